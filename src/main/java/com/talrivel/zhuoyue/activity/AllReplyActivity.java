/*
 * Shows one reply at the top of a list, shows its child replies below it page by page, and lets
 * the user post a new child reply from a bottom dialog. Extras from the launching intent fill the
 * header and supply the ids sent with every request. currentPage and isLoadMore are shared between
 * the refresh-layout callbacks and the presenter result callbacks. Pulling down, or a successful
 * comment, resets to page 1. Pulling up asks for the next page. Each result then either replaces
 * or extends the adapter data.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.AllReplayAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.AllReplyContract;
import com.talrivel.zhuoyue.entity.AllReplyEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.AllReplyPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.SeriousEdit;

import java.util.ArrayList;

/**
 * description: 全部回复列表
 */

public class AllReplyActivity extends BaseActivity<AllReplyPresenter,AllReplyEntity> implements AllReplyContract.View, View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, AllReplayAdapter.OnNickNameClickListener {
    /**
     * Assigned only in getPresenter, so getPresenter must have run before initView or
     * reloadActivity use this field.
     */
    private AllReplyPresenter allReplyPresenter;
    RecyclerView allReplyRecylcerView;
    BGARefreshLayout allReplyRefresh;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    /**
     * Page number sent with each list request, starting at 1. showDataSuccess reads it to choose
     * between replacing and appending the list.
     */
    private int currentPage = 1;
    /**
     * While true, load-more gestures send no request. applyResult sets it; a pull-down refresh or
     * a successful comment clears it.
     */
    private boolean isLoadMore;
    private View headView;
    /**
     * Id of the reply whose children are listed. It is also the parent id for every comment posted
     * from this screen.
     */
    private int replyId;
    private AllReplayAdapter allReplayAdapter;
    private SimpleDraweeView headAvatar;
    private TextView headName;
    private TextView headDate;
    private TextView headContent;
    private ImageView headComment;
    private int questionId;
    private int toUserId;
    private String replyDate;
    private String avatarUrl;
    private String questionName;
    private String questionContent;
    /**
     * Backing list handed to the adapter. initView creates it only if it is still null.
     */
    private ArrayList<AllReplyEntity.EntityBean.ListBean> childReplyList;

    @Override
    protected View injectTarget() {
        // Hands the refresh layout to the base class as its target view.
        return findViewById(R.id.all_reply_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Requests again whatever page currentPage points to, so a reload keeps the current page
        // instead of resetting to 1.
        allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_reply;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public AllReplyPresenter getPresenter() {
        allReplyPresenter = new AllReplyPresenter(this);
        return allReplyPresenter;
    }

    @Override
    protected void initView() {
        allReplyPresenter.attachView(this, this);
        // Each int extra that is missing falls back to -1, and that value is then sent as-is in
        // requests.
        replyId = getIntent().getIntExtra(Constant.TARGET_REPLY_ID, -1);
        questionId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
        toUserId = getIntent().getIntExtra(Constant.TO_USER_ID, -1);
        questionName = getIntent().getStringExtra(Constant.USER_NAME_KEY);
        replyDate = getIntent().getStringExtra(Constant.REPLY_DATE);
        avatarUrl = getIntent().getStringExtra(Constant.AVATAR_URL);
        questionContent = getIntent().getStringExtra(Constant.QUESTION_CONTENT);
        // Must run before addHeaderView below, because it creates headView.
        initHead();
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        allReplyRefresh.setRefreshViewHolder(refreshHolder);
        allReplyRefresh.setDelegate(this);
        allReplyRecylcerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (childReplyList == null) {
            childReplyList = new ArrayList<>();
        }
        allReplayAdapter = new AllReplayAdapter(R.layout.item_all_reply, childReplyList);
        // The header takes the first adapter position, above the child replies.
        allReplayAdapter.addHeaderView(headView);
        allReplayAdapter.setOnNickNameClickListener(this);
        allReplyRecylcerView.setAdapter(allReplayAdapter);
    }

    private void initHead() {
        getHeaderView();
    }

    private void getHeaderView() {
        // Inflated without a parent because the adapter attaches it as the header.
        headView = getLayoutInflater().inflate(R.layout.head_all_reply, null, false);
        headAvatar = headView.findViewById(R.id.all_replay_avatar_simg);
        headName = headView.findViewById(R.id.all_reply_name);
        headDate = headView.findViewById(R.id.all_reply_date);
        headContent = headView.findViewById(R.id.all_reply_content);
        headComment = headView.findViewById(R.id.all_replay_comment);
        headComment.setOnClickListener(this);
        headName.setText(questionName);
        headDate.setText(replyDate);
        // A null or empty avatar URL falls back to the bundled default avatar image.
        if (!TextUtils.isEmpty(avatarUrl)) {
            headAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, avatarUrl));
        } else {
            headAvatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));

        }
        headContent.setText(questionContent);
    }

    @Override
    protected void initData() {

        showLoadingView();
        allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(AllReplyEntity allReplyEntity) {
        // Page 1 means a pull-down refresh, the first load, or a reload after commenting, and its
        // results replace the list. Later pages are appended. Both indicators are stopped because
        // either gesture may have started the request.
        if (currentPage == 1) {
            allReplayAdapter.setNewData(allReplyEntity.getEntity().getList());
        } else {
            allReplayAdapter.addData(allReplyEntity.getEntity().getList());
        }
        allReplyRefresh.endLoadingMore();
        allReplyRefresh.endRefreshing();
    }

    @Override
    public void applyResult() {
        // Load-more stays blocked until onBGARefreshLayoutBeginRefreshing or showCommentSuccess
        // clears this flag.
        isLoadMore = true;
        allReplyRefresh.endLoadingMore();
        allReplyRefresh.endRefreshing();
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
        allReplyRefresh.endLoadingMore();
        allReplyRefresh.endRefreshing();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // The header's comment icon opens a reply to the header author, using toUserId from the
        // intent.
        showCommentDialog(questionName, replyId, toUserId);
    }

    @Override
    public void onNickNameClick(String tag, int replyId) {

        // The top reply stays the parent, and the id the adapter passes fills the dialog's
        // toUserId slot.
        showCommentDialog(tag, this.replyId, replyId);
    }

    @Override
    public void onToNickNameClick(String tag, int replyId) {
        showCommentDialog(tag, this.replyId, replyId);
    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Resetting to page 1 makes showDataSuccess replace the data instead of appending to it.
        currentPage = 1;
        allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When isLoadMore is set, nothing is requested and the method returns false. Otherwise the
        // page advances, for example from 1 to 2, that page is requested, and the method returns
        // true.
        if (isLoadMore) {
            return false;
        } else {
            currentPage++;
            allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
            return true;
        }
    }

    /**
     * string only supplies the hint name. parentId and toUserId are passed to presenter.comment as
     * strings, together with questionId.
     */
    private void showCommentDialog(String string, int parentId, int toUserId) {
        NiceDialog.init()
                .setLayoutId(R.layout.course_commit_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                        SeriousEdit editText = holder.getView(R.id.edit_input);
                        Button sendButton = holder.getView(R.id.send_cotense);
                        final TextView text_count = holder.getView(R.id.text_count);
                        LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                        // Tapping this outer layout closes the dialog without sending anything.
                        linearLayout.setOnClickListener(v -> {
                            baseNiceDialog.dismiss();
                        });
                        // The "回复:" hint is shown only when a name was given.
                        if (!TextUtils.isEmpty(string)) {
                            editText.setHint("回复:" + string);
                        }
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                int currentLength = editable.length();
                                // Remaining characters are MAX_INPUT_COUNT minus the typed length,
                                // and text_count shows that number.
                                int overFlowCount = Constant.MAX_INPUT_COUNT - currentLength;
                                text_count.setText(String.valueOf(overFlowCount));
                                // When none remain, only a toast is shown and the button state is
                                // left as it was. If some text is present, send is enabled. If the
                                // field is empty, so the remaining count equals the maximum, send
                                // is disabled.
                                if (overFlowCount == 0) {
                                    showShortToast(getResources().getString(R.string.over_flow_max_input));
                                } else if (overFlowCount < Constant.MAX_INPUT_COUNT) {
                                    sendButton.setEnabled(true);
                                } else if (overFlowCount == Constant.MAX_INPUT_COUNT) {
                                    sendButton.setEnabled(false);
                                }
                            }
                        });
                        sendButton.setOnClickListener(v -> {
                            // Text made only of whitespace counts as empty. The dialog closes
                            // whether or not a comment is sent.
                            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                showShortToast("请输入评论内容！");
                            } else {
                                allReplyPresenter.comment(String.valueOf(questionId), editText.getText().toString().trim(), String.valueOf(parentId), String.valueOf(toUserId));
                            }
                            baseNiceDialog.dismiss();
                        });
                        // Posted to the edit field so the keyboard request runs after the field is
                        // attached and laid out.
                        editText.post(() -> {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.showSoftInput(editText, 0);
                        });
                    }
                })
                .setShowBottom(true)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void showCommentSuccess(PublicEntity publicEntity) {
        // After a post, the list reloads from page 1 so the new reply appears, and load-more is
        // allowed again.
        currentPage = 1;

        allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public void unRegisterSomething() {
        // Drops the refresh holder reference when the base class unregisters.
        refreshHolder = null;
    }
}
