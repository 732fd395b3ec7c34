/*
 * Shows one question's detail page: the asker's post and photos, the answer section, the list of
 * attenders and a paged comment list. initData reads the question id, attaches the header to the
 * comment adapter and asks the presenter for the detail. showQuestionTeacherData fills the header
 * and uses handleData to pick a layout from isFree and completeStatus. That layout requests the
 * attender list, and showAttendData then loads comment page 1 when the answer panel is visible.
 * The paging, refresh and ask-button logic share currentPage, isLoadMore, netUserId, teacherId and
 * the visibility of allowPayLayout. Comment, follow-up and EventBus callbacks all restart this
 * chain from the detail request.
 */
package com.talrivel.zhuoyue.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.QuestionAskjListAdapter;
import com.talrivel.zhuoyue.adapter.QuestionDetailAdapter;
import com.talrivel.zhuoyue.adapter.UserAvatarsAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.QuestionDetailContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.QuestionAttendEntity;
import com.talrivel.zhuoyue.entity.QuestionDetailEntity;
import com.talrivel.zhuoyue.entity.QuestionListEntity;
import com.talrivel.zhuoyue.entity.QuestionTeacherDetailEntity;
import com.talrivel.zhuoyue.presenter.QuestionDetailPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.SeriousEdit;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 问答详情页
 */
public class QuestionDetailActivity extends BaseActivity<QuestionDetailPresenter, PublicEntity> implements QuestionDetailContract.View, View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BGANinePhotoLayout.Delegate, QuestionDetailAdapter.CommentClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;
    @BindView(R.id.question_detail_back)
    ImageView questionDetailBack;
    @BindView(R.id.question_detail_recyclerView)
    RecyclerView questionDetailRecyclerView;
    @BindView(R.id.question_detail_refresh)
    BGARefreshLayout questionDetailRefresh;
    @BindView(R.id.question_detail_comment_num)
    TextView questionDetailCommentNum;
    @BindView(R.id.question_detail_comment)
    LinearLayout questionDetailComment;
    @BindView(R.id.question_detail_like_img)
    ImageView questionDetailLikeImg;
    @BindView(R.id.question_detail_islike)
    TextView questionDetailIslike;
    @BindView(R.id.question_detail_like)
    LinearLayout questionDetailLike;
    /**
     * This bottom bar holds the comment and like buttons. Both expired-question branches hide it.
     */
    @BindView(R.id.question_detail_botoom_btn)
    LinearLayout questionDetailBotoomBtn;
    /**
     * This is the 1-based page of the comment list. Every full reload sets it back to 1, so
     * showQuestionListData replaces the list instead of appending to it.
     */
    private int currentPage = 1;
    /**
     * While this is true, onBGARefreshLayoutBeginLoadingMore returns false and requests nothing.
     * applyResult sets it. Reloads and the expired branches clear it.
     */
    private boolean isLoadMore;// 设置判断上拉加载状态的标志位

    /**
     * These header views are created once in getHeaderView from initData. They stay null until
     * then, and every show* callback writes into them.
     */
    private View headView;
    private SimpleDraweeView userAvatar;
    private TextView userName, userAskTime, questionDes;
    private BGANinePhotoLayout questionImg;
    private SimpleDraweeView teacherAvatar;
    private TextView teacherName, teacherAskTime, yesAsk, noAsk;
    private TextView qusPrice, payOneLook;
    private LinearLayout noAllow, yesAllow;
    private RecyclerView teacherPhotoRecyclerView;
    private UserAvatarsAdapter userAvatarsAdapter;
    private List<QuestionDetailEntity.LookData.EntityBean> userAvatars;
    private QuestionDetailPresenter questionDetailPresenter;
    private QuestionDetailAdapter questionDetailAdapter;
    /**
     * This comes from the launching intent, or Constant.QUESTIONID_DEFAULT when the extra is
     * absent. It is sent to the presenter as a String on every request.
     */
    private int questionId;
    /**
     * This is the asker's user id from the latest detail response. It is compared with localUserId
     * to choose the asker layout and to decide what the ask button does. It stays 0 before the
     * first response.
     */
    private int netUserId;
    private QuestionAskjListAdapter questionAskjListAdapter;
    private RecyclerView askReplayRecyclerView;
    /**
     * This is the answering teacher's id. It is only overwritten when a response carries a teacher
     * map. While it is 0, the ask button does nothing for a non-asker.
     */
    private int teacherId;
    private TextView lookNum;
    private LinearLayout allowPayLayout;
    private TextView askDes, payLookNum;
    private RecyclerView payTeacherPhotoRecyclerView;
    private TextView questionListNum;
    private TextView askBtn;
    /**
     * This local copy of the like count is seeded from each detail response. showLikeSuccess then
     * moves it up or down without refetching.
     */
    private int thumbNum;
    private TextView tvAskHint;
    /**
     * This is the backing list for the nine-photo layout. It is reused across reloads and cleared
     * before each refill.
     */
    private ArrayList<String> questionPhotos;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.question_detail_stateView);
    }

    @Override
    protected void reloadActivity() {
        // Only the detail is refetched. The attender list and comments follow through the callback
        // chain started by showQuestionTeacherData.
        questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
    }

    @Override
    public QuestionDetailPresenter getPresenter() {
        // A new presenter is built and stored on each call. initView and every later request use
        // the stored field, so this must run before initView.
        questionDetailPresenter = new QuestionDetailPresenter(this);
        return questionDetailPresenter;
    }


    @Override
    protected void initView() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        // unRegisterSomething undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        questionDetailPresenter.attachView(this, this);
        if (userAvatars != null) {
            userAvatars = new ArrayList<>();
        }
        // Pull-down and load-more both report to this activity through the delegate. The comment
        // adapter is attached later, in initData.
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        questionDetailRefresh.setRefreshViewHolder(refreshHolder);
        questionDetailRefresh.setDelegate(this);
        questionDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 设置主布局
     */
    private View getHeaderView() {
        // The header is inflated with no parent because the adapter adds it as its header view.
        // Every lookup below stores into a field that the response callbacks later fill.
        headView = getLayoutInflater().inflate(R.layout.head_question_detail_one, null, false);
        //问答提问
        userAvatar = headView.findViewById(R.id.question_detail_ueser_avatar);
        userName = headView.findViewById(R.id.question_detail_userName);
        userAskTime = headView.findViewById(R.id.question_detail_put_time);
        questionDes = headView.findViewById(R.id.question_detail_describe);
        questionImg = headView.findViewById(R.id.question_detail_nine_photo);
        //回答
        teacherAvatar = headView.findViewById(R.id.question_detail_teacher_avatar);
        teacherName = headView.findViewById(R.id.question_detail_teacherName);
        teacherAskTime = headView.findViewById(R.id.question_detail_ask_time);
        yesAsk = headView.findViewById(R.id.question_detail_ask_yes);
        noAsk = headView.findViewById(R.id.question_detail_ask_no);
        askBtn = headView.findViewById(R.id.question_detail_ask_btn);
        // askBtn and payOneLook both route to onClick, which tells them apart by view id.
        askBtn.setOnClickListener(this);
        tvAskHint = headView.findViewById(R.id.tv_ask_hint);
        //不允许旁听
        noAllow = headView.findViewById(R.id.question_detail_no_allow_layout);
        //允许旁听
        yesAllow = headView.findViewById(R.id.question_detail_allow_layout);
        qusPrice = headView.findViewById(R.id.question_detail_price);
        payOneLook = headView.findViewById(R.id.question_detail_pay_ask);
        payOneLook.setOnClickListener(this);
        lookNum = headView.findViewById(R.id.question_detail_total_look_count);
        teacherPhotoRecyclerView = headView.findViewById(R.id.question_detail_teacher_photos_recyclerView);
        // Both horizontal avatar strips disable horizontal scrolling in their layout managers, so
        // the avatars stay fixed in one row.
        teacherPhotoRecyclerView.setHasFixedSize(true);
        teacherPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            //禁止recyclerView横向滑动
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The visibility of this answer panel acts as a switch. Pull-down refresh, load-more and
        // the comment request in showAttendData all proceed only while it is VISIBLE.
        allowPayLayout = headView.findViewById(R.id.question_detail_allow_pay_layout);
        askDes = headView.findViewById(R.id.question_detail_ask_describe);
        askReplayRecyclerView = headView.findViewById(R.id.question_detail_replay_recyclerView);
        askReplayRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        payLookNum = headView.findViewById(R.id.question_detail_pay_total_look_count);
        payTeacherPhotoRecyclerView = headView.findViewById(R.id.question_detail_pay_teacher_photos_recyclerView);
        payTeacherPhotoRecyclerView.setHasFixedSize(true);
        payTeacherPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            //禁止recyclerView横向滑动
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        questionListNum = headView.findViewById(R.id.question_detail_total_question_num);
        return headView;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        questionId = intent.getIntExtra(Constant.QUESTIONID_KEY, Constant.QUESTIONID_DEFAULT);
        // The photo list is created on the first run and only cleared on later runs, so the
        // nine-photo layout can keep the same list instance.
        if (questionPhotos == null) {
            questionPhotos = new ArrayList<>();
        } else {
            questionPhotos.clear();
        }
        questionDetailAdapter = new QuestionDetailAdapter(R.layout.item_parent_comment);
        // The header must exist before any response arrives, because showQuestionTeacherData
        // writes into the fields created here.
        questionDetailAdapter.setHeaderView(getHeaderView());
        questionDetailAdapter.setOnItemChildClickListener(this);
        questionDetailAdapter.setOnCommentClickListener(this);
        questionDetailRecyclerView.setAdapter(questionDetailAdapter);
        // The loading state shows first, and the detail request then starts the chain: detail,
        // then attenders, then comments.
        showLoadingView();
        questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
    }


    /**
     * 针对不同的情况，加载不同的界面效果和内容
     * completeStatus = 1是过期；
     * completeStatus = 2是，未过期
     * isAttender也不同
     *
     * @param completeStatus
     * @param entity
     */
    private void initIsCompleteLayout(int completeStatus, QuestionTeacherDetailEntity entity, boolean isAttender) {
        // This handles questions where isFree is 2. completeStatus 1 is treated as expired and
        // shows the no-answer views. completeStatus 2 is split three ways: the asker, an existing
        // attender, or anyone else, who sees the pay-to-listen panel. Any other status leaves the
        // views unchanged.
        switch (completeStatus) {
            //过期
            case 1:
                // In the expired branch the answer, the ask button and the bottom bar are hidden,
                // and the no-answer views are shown. This branch does not touch the pull-down
                // state.
                askBtn.setVisibility(View.GONE);
                teacherAskTime.setText("");
                yesAsk.setVisibility(View.GONE);
                yesAllow.setVisibility(View.GONE);
                noAsk.setVisibility(View.VISIBLE);
                noAllow.setVisibility(View.VISIBLE);
                questionDetailBotoomBtn.setVisibility(View.GONE);
                Log.i("zqrefre", "这里生效: 1");
                isLoadMore = false;
                break;
            //未过期
            case 2:
                askBtn.setVisibility(View.VISIBLE);
                teacherAskTime.setText(entity.getEntity().getReplyTime() + "");
                // A logged-in user gets pull-down refresh and a guest (USERDEFAULTID) does not.
                // The attender and other-viewer branches below set it again.
                if (localUserId != Constant.USERDEFAULTID) {
                    questionDetailRefresh.setPullDownRefreshEnable(true);
                } else {
                    Log.i("zqrefre", "这里生效: 2");
                    questionDetailRefresh.setPullDownRefreshEnable(false);
                }
                // These ids are kept for onClick. netUserId decides between the follow-up dialog
                // and opening PutQuestionActivity.
                netUserId = entity.getEntity().getUserId();
                if (entity.getEntity().getTeacherMap() != null) {
                    teacherId = entity.getEntity().getTeacherMap().getId();
                }
                //提问的人
                if (netUserId == localUserId) {
                    // The asker sees the full answer panel. The ask button becomes the follow-up
                    // action and the hint is shown; handleData hid the hint before this call.
                    yesAllow.setVisibility(View.GONE);
                    allowPayLayout.setVisibility(View.VISIBLE);
                    askBtn.setText(getResources().getString(R.string.again_qust));
                    tvAskHint.setVisibility(View.VISIBLE);
                    RichText.from(entity.getEntity().getReplyContext()).autoFix(true).into(askDes);
                    // A new adapter is built on every response from the follow-up list in that
                    // response.
                    questionAskjListAdapter = new QuestionAskjListAdapter(R.layout.item_question_ask, entity.getEntity().getQaAddList());
                    askReplayRecyclerView.setAdapter(questionAskjListAdapter);
                    payLookNum.setText(String.valueOf(entity.getEntity().getAttendNum()));
                    // The asker sees the reply count as a plain number, such as 3. The attender
                    // branch shows it in brackets, such as (3).
                    questionListNum.setText(String.valueOf(entity.getEntity().getReplyNum()));
                    questionDetailCommentNum.setText(String.valueOf(entity.getEntity().getReplyNum()));
                    // Because allowPayLayout is now visible, showAttendData will also load comment
                    // page 1.
                    questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                } else {
                    //已经是旁听者
                    if (isAttender) {
                        // An attender has already paid, so the pay panel is hidden and the answer
                        // panel and ask button are shown.
                        yesAllow.setVisibility(View.GONE);
                        if (askBtn.getVisibility() == View.GONE) {
                            askBtn.setVisibility(View.VISIBLE);
                        }
                        if (allowPayLayout.getVisibility() == View.GONE) {
                            allowPayLayout.setVisibility(View.VISIBLE);
                        }
                        questionDetailRefresh.setPullDownRefreshEnable(true);
                        askBtn.setText(getResources().getString(R.string.put_qust));
                        RichText.from(entity.getEntity().getReplyContext()).autoFix(true).into(askDes);
                        questionAskjListAdapter = new QuestionAskjListAdapter(R.layout.item_question_ask, entity.getEntity().getQaAddList());
                        askReplayRecyclerView.setAdapter(questionAskjListAdapter);
                        payLookNum.setText(String.valueOf(entity.getEntity().getAttendNum()));
                        questionListNum.setText("(" + entity.getEntity().getReplyNum() + ")");
                        questionDetailCommentNum.setText(String.valueOf(entity.getEntity().getReplyNum()));
                        questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                    } else {
                        // Anyone who is neither the asker nor an attender gets the pay-to-listen
                        // panel with its price and attender count. The ask button and pull-down
                        // refresh are turned off.
                        askBtn.setVisibility(View.GONE);
                        noAllow.setVisibility(View.GONE);
                        if (yesAllow.getVisibility() == View.GONE) {
                            yesAllow.setVisibility(View.VISIBLE);
                        }
                        Log.i("zqrefre", "这里生效: 3");
                        questionDetailRefresh.setPullDownRefreshEnable(false);
                        teacherAskTime.setText(entity.getEntity().getReplyTime());
                        if (yesAsk.getVisibility() == View.GONE) {
                            yesAsk.setVisibility(View.VISIBLE);
                        }
                        qusPrice.setText(String.valueOf(entity.getEntity().getPrice()));
                        lookNum.setText(String.valueOf(entity.getEntity().getAttendNum()));
                        questionDetailCommentNum.setText(String.valueOf(entity.getEntity().getReplyNum()));
                        // showAttendData fills the avatar strip of the visible yesAllow panel.
                        // Comments load only if allowPayLayout is visible.
                        questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                    }

                }
                break;
        }
    }


    @Override
    public void applyResult() {
        // This stops both indicators. Setting isLoadMore stops later load-more pulls from
        // requesting pages until a reload clears the flag.
        isLoadMore = true;
        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String msg) {
        // Both indicators are stopped so the refresh layout does not keep spinning after a failed
        // request.
        ToastUtil.showShort(msg);
        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }

    @OnClick({R.id.question_detail_back, R.id.question_detail_comment, R.id.question_detail_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question_detail_back:
                finish();
                break;
            case R.id.question_detail_comment:
                // Guests are sent to LoginActivity with bundleHere instead of opening the dialog.
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // An empty name keeps the input's default hint. The 0 ids are passed on as "0"
                    // for parentId and toUserId.
                    showCommentDialog("", 0, 0);
                }
                break;
            case R.id.question_detail_like:
                //没有登录时跳转到登录页面
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // Each tap toggles the like on the server. showLikeSuccess updates the icon
                    // and count from the reply message.
                    questionDetailPresenter.questionLike(String.valueOf(localUserId), String.valueOf(questionId));
                }
                break;
        }
    }

    /**
     * 该弹窗是问题评论和回复弹窗的共用dialog
     */
    private void showCommentDialog(String name, int parentId, int toUserId) {
        // The question-comment dialog and the reply dialog share this code. name only changes the
        // hint. parentId and toUserId go unchanged to the presenter's comment call. Touching
        // outside does not cancel the dialog; the linearLayout click dismisses it.
        NiceDialog.init()
                .setLayoutId(R.layout.course_commit_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        SeriousEdit view = holder.getView(R.id.edit_input);
                        Button button = holder.getView(R.id.send_cotense);
                        TextView text_count = holder.getView(R.id.text_count);
                        LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                        linearLayout.setOnClickListener(v -> dialog.dismiss());
                        if (!TextUtils.isEmpty(name)) {
                            view.setHint("回复:" + name);
                        }
                        view.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // remaining is the limit minus the typed length. With a limit of
                                // 10: typing 3 characters shows 7 and enables the send button,
                                // clearing the text shows 10 and disables it, and typing 10 shows
                                // 0 with a toast while the button stays as it was.
                                int length = Constant.MAX_INPUT_COUNT - s.length();
                                text_count.setText(String.valueOf(length));
                                if (length == 0) {
                                    showShortToast(getResources().getString(R.string.over_flow_max_input));
                                } else if (length < Constant.MAX_INPUT_COUNT) {
                                    button.setEnabled(true);
                                } else if (length == Constant.MAX_INPUT_COUNT) {
                                    button.setEnabled(false);
                                }
                            }
                        });
                        button.setOnClickListener(v -> {
                            // Trimmed-empty input only shows a toast. The dialog is dismissed
                            // either way. A successful send goes to showCommentSuccess, which
                            // reloads from page 1.
                            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                                showShortToast("请输入评论内容！");
                            } else {
                                questionDetailPresenter.comment(String.valueOf(questionId), view.getText().toString().trim(), String.valueOf(parentId), String.valueOf(toUserId));
                            }
                            dialog.dismiss();
                        });
                        // Posting defers the keyboard request until the input view has been
                        // attached to the dialog window.
                        view.post(() -> {
                            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            manager.showSoftInput(view, 0);
                        });
                    }
                })
                .setShowBottom(true)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    /**
     * 在当前问题详情界面再次追问
     */
    private void clickAgainAsk() {
        // This uses the same layout and counter rules as showCommentDialog, but relabels the
        // header and sends through againAsk. Success goes to showAgainAskSuccess, which reloads
        // the page from its first comment page.
        NiceDialog.init()
                .setLayoutId(R.layout.course_commit_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        SeriousEdit view = holder.getView(R.id.edit_input);
                        Button button = holder.getView(R.id.send_cotense);
                        TextView text_count = holder.getView(R.id.text_count);
                        TextView ask_again = holder.getView(R.id.ask_again);
                        ask_again.setText("追问");
                        LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                        linearLayout.setOnClickListener(v -> dialog.dismiss());
                        view.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                int length = Constant.MAX_INPUT_COUNT - s.length();
                                text_count.setText(String.valueOf(length));
                                if (length == 0) {
                                    showShortToast(getResources().getString(R.string.over_flow_max_input));
                                } else if (length < Constant.MAX_INPUT_COUNT) {
                                    button.setEnabled(true);
                                } else if (length == Constant.MAX_INPUT_COUNT) {
                                    button.setEnabled(false);
                                }
                            }
                        });
                        button.setOnClickListener(v -> {
                            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                                showShortToast("请输入追问内容！");
                            } else {
                                questionDetailPresenter.againAsk(String.valueOf(questionId), view.getText().toString().trim());
                            }
                            dialog.dismiss();
                        });
                        view.post(() -> {
                            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            manager.showSoftInput(view, 0);
                        });
                    }
                })
                .setShowBottom(true)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    //头部布局中的问答相关按钮
    @Override
    public void onClick(View v) {
        // These two buttons live in the header, which is why they use this listener and not the
        // ButterKnife one.
        switch (v.getId()) {
            //旁听
            case R.id.question_detail_pay_ask:
                // Guests go to login. Others go to SubmitOrderActivity with the question id and
                // the attend order type. updateAgain reloads the page when the matching EventBus
                // message arrives.
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    //前往结算界面
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.QUESTIONID_KEY, questionId);
                    bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_ATTEND);
                    startActivity(SubmitOrderActivity.class, bundle);
                }
                break;
            case R.id.question_detail_ask_btn:
                //提问者在当前问题界面再次追问
                if (netUserId == localUserId) {
                    // netUserId comes from the latest response, so only the asker gets the
                    // follow-up dialog here.
                    clickAgainAsk();
                } else {
                    //非提问者向老师提问,老师id不为0时才跳转
                    if (teacherId != 0) {
                        // A non-asker goes to PutQuestionActivity for the teacher who answered.
                        // When teacherId is 0 the tap does nothing.
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.TEACHERID_KEY, teacherId);
                        startActivity(PutQuestionActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //只有回答内容布局显示时才重新加载数据
        if (allowPayLayout.getVisibility() == View.VISIBLE) {
            // The page goes back to 1 and the detail is requested again, which in turn reloads
            // attenders and comments. isLoadMore is cleared so paging works again.
            currentPage = 1;
            questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
            isLoadMore = false;
        } else {
            // When the answer panel is hidden, nothing is loaded and the indicator is stopped at
            // once.
            questionDetailRefresh.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //上拉用来控制评论的加载
        if (allowPayLayout.getVisibility() == View.VISIBLE) {
            // Returning false means no load-more starts. This happens after applyResult has set
            // the flag, or when the answer panel is hidden.
            if (isLoadMore) {
                return false;
            }
            // After page 1, the first pull requests page 2. showQuestionListData then appends
            // because currentPage is no longer 1.
            currentPage++;
            questionDetailPresenter.getCommentListByQuestionId(currentPage, String.valueOf(questionId));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showDataSuccess(PublicEntity publicEntity) {

    }

    /**
     * 动态适配器的主布局中图片点击事件
     *
     * @param ninePhotoLayout
     * @param view
     * @param position
     * @param model
     * @param models
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Every tap in the question's photo grid goes through the permission-checked preview.
        photoPreviewWrapper(ninePhotoLayout);
    }


    /**
     * 图片预览，需要写sd卡权限
     */
    private BGANinePhotoLayout pendingPhotoLayout;

    /**
     * EasyPermissions calls this for REQUEST_CODE_PERMISSION_PHOTO_PREVIEW once the permission is
     * granted. It retries the preview with the stored layout.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewAfterPermission() {
        photoPreviewWrapper(pendingPhotoLayout);
    }

    private void photoPreviewWrapper(BGANinePhotoLayout mCurrentClickNpl) {
        // The layout is stored before the null check, so a null argument also clears the pending
        // layout.
        pendingPhotoLayout = mCurrentClickNpl;
        if (mCurrentClickNpl == null) {
            return;
        }
        // This is the directory passed to the preview screen as its save location:
        // Address.PICCACHE under external storage.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // One photo opens the single-image preview. Several photos open the list preview at
            // the clicked position. An empty grid opens nothing.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            // When permission is missing, the request is made and the preview waits for
            // photoPreviewAfterPermission.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }


    /**
     * 子列表的评论点击
     *
     * @param nickName
     * @param id
     * @param userId
     */
    @Override
    public void onNickNameClick(String nickName, int id, int userId) {
        // This opens the reply dialog addressed to the clicked name, with its comment id and user
        // id.
        showCommentDialog(nickName, id, userId);
    }

    /**
     * 子列表的回复点击
     *
     * @param toNickName
     * @param parentId
     * @param toUserId
     */
    @Override
    public void onToNickNameClick(String toNickName, int parentId, int toUserId) {
        // This uses the same dialog as onNickNameClick, passing the parent comment id and the user
        // being replied to.
        showCommentDialog(toNickName, parentId, toUserId);
    }

    /**
     * 查看全部评论
     *
     * @param nickName
     * @param create_date
     * @param userImg
     * @param replyContext
     * @param replyId
     * @param toUserId
     */
    @Override
    public void onCheckAllCommentClick(String nickName, String create_date, String userImg, String replyContext, int replyId, int toUserId) {
        // The bundle carries the reply's display fields, its id and the question id.
        // AllReplyActivity can then show the thread without another lookup.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.TARGET_REPLY_ID, replyId);
        bundle.putString(Constant.USER_NAME_KEY, nickName);
        bundle.putString(Constant.REPLY_DATE, create_date);
        bundle.putString(Constant.AVATAR_URL, userImg);
        bundle.putString(Constant.QUESTION_CONTENT, replyContext);
        bundle.putInt(Constant.QUESTIONID_KEY, questionId);
        bundle.putInt(Constant.TO_USER_ID, toUserId);
        startActivity(AllReplyActivity.class, bundle);
    }

    /**
     * This fills the asker part of the header, the photos, the answerer and the like state. It
     * then delegates the answer layout to handleData and stops both refresh indicators.
     */
    @Override
    public void showQuestionTeacherData(QuestionTeacherDetailEntity teacherData) {
        //加载问答人的头像以及其它内容
        if (teacherData.getEntity().getUser().getAvatar() != null) {
            // A null avatar path falls back to the local default avatar resource.
            userAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, teacherData.getEntity().getUser().getAvatar()));
        } else {
            userAvatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }
        // The displayed name is the nickname if present, else the mobile number, else the email.
        // For example, an empty nickname with mobile "138" shows "138".
        String nickname = teacherData.getEntity().getUser().getNickname();
        String email = teacherData.getEntity().getUser().getEmail();
        String mobile = teacherData.getEntity().getUser().getMobile();
        //用户名如果没有则为手机号，如果手机号为空，则为邮箱
        if (!TextUtils.isEmpty(nickname)) {
            userName.setText(teacherData.getEntity().getUser().getNickname());
        } else {
            if (!TextUtils.isEmpty(mobile)) {
                userName.setText(mobile);
            } else {
                userName.setText(email);
            }
        }
        userAskTime.setText(teacherData.getEntity().getCreateTime());
        questionDes.setText(teacherData.getEntity().getContext());
        // imageStr is a comma-separated list of photos. For example, "a.jpg,b.jpg" becomes two
        // grid items. An empty string leaves the cleared list unused.
        String imageStr = teacherData.getEntity().getImageStr();
        if (questionPhotos != null) {
            questionPhotos.clear();
        }
        //如果有图片，处理图片
        if (!TextUtils.isEmpty(imageStr)) {
            String[] questionPhotoStrings = imageStr.split(",");
            questionPhotos.addAll(Arrays.asList(questionPhotoStrings));
            questionImg.setDelegate(this);
            questionImg.setData(questionPhotos);
        }
        //问答回答人
        if (teacherData.getEntity().getTeacherMap() != null) {
            // With a teacher map, the large mobile image and the teacher's name are shown. Without
            // one, the default avatar and a fixed label are used.
            teacherAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, teacherData.getEntity().getTeacherMap().getImageMap().getMobileUrlMap().getLarge()));
            teacherName.setText(teacherData.getEntity().getTeacherMap().getTeacherName());
        } else {
            teacherAvatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            teacherName.setText("系统管理员");
        }
        //这里处理主评论的点赞
        if (teacherData.getEntity().isThumber()) {
            // The like icon comes from the server's isThumber flag. Later toggles only change it
            // in showLikeSuccess.
            questionDetailLikeImg.setBackgroundResource(R.drawable.question_details_liked);
        } else {
            questionDetailLikeImg.setBackgroundResource(R.drawable.question_details_like);
        }

        questionDetailIslike.setText(String.valueOf(teacherData.getEntity().getThumbNum()));
        // The count is kept for showLikeSuccess, which adjusts it locally without refetching.
        thumbNum = teacherData.getEntity().getThumbNum();

        int completeStatus = teacherData.getEntity().getCompleteStatus();
        int isFree = teacherData.getEntity().getIsFree();
        boolean isAttender = teacherData.getEntity().isAttender();

        // handleData decides which of the answer, pay or no-answer panels to show.
        handleData(isFree, completeStatus, teacherData, isAttender);

        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }


    /**
     * 根据是否过期以及是否允许旁听处理显示数据
     *
     * @param isFree
     * @param completeStatus
     * @param Data
     */
    private void handleData(int isFree, int completeStatus, QuestionTeacherDetailEntity Data, boolean isAttender) {
        // The hint is hidden first because only the asker branches turn it back on. isFree 1 and 3
        // take initIsFreeLayout and 2 takes initIsCompleteLayout. Any other value leaves the
        // panels as they were.
        tvAskHint.setVisibility(View.GONE);
        switch (isFree) {
            //不允许旁听
            case 1:
            case 3:
                initIsFreeLayout(completeStatus, Data, isAttender);
                break;
            //允许旁听
            case 2:
                initIsCompleteLayout(completeStatus, Data, isAttender);
                break;
            default:
                break;
        }
    }

    /**
     * isFree为1或3时，按是否过期分别处理
     *
     * @param completeStatus
     * @param data
     * @param isAttender
     */
    private void initIsFreeLayout(int completeStatus, QuestionTeacherDetailEntity data, boolean isAttender) {
        // This handles isFree 1 or 3. Expired questions get the same no-answer views as in
        // initIsCompleteLayout, and pull-down refresh is also turned off. Unexpired questions show
        // the answer panel to every viewer, without the pay panel.
        switch (completeStatus) {
            //过期啦
            case 1:
                askBtn.setVisibility(View.GONE);
                teacherAskTime.setText("");
                yesAsk.setVisibility(View.GONE);
                yesAllow.setVisibility(View.GONE);
                noAsk.setVisibility(View.VISIBLE);
                noAllow.setVisibility(View.VISIBLE);
                questionDetailBotoomBtn.setVisibility(View.GONE);
                Log.i("zqrefre", "这里生效:4");
                questionDetailRefresh.setPullDownRefreshEnable(false);
                isLoadMore = false;
                break;
            case 2:
                //没有过期的，需要进一步判断是不是提问者自己
                teacherAskTime.setText(data.getEntity().getReplyTime());
                if (localUserId != Constant.USERDEFAULTID) {
                    questionDetailRefresh.setPullDownRefreshEnable(true);
                } else {
                    Log.i("zqrefre", "这里生效: 5");
                    questionDetailRefresh.setPullDownRefreshEnable(false);
                }
                netUserId = data.getEntity().getUserId();
                if (data.getEntity().getTeacherMap() != null) {
                    teacherId = data.getEntity().getTeacherMap().getId();
                }
                //提问的人
                if (netUserId == localUserId) {
                    // The asker layout matches the one in initIsCompleteLayout, except that
                    // yesAllow is not hidden here.
                    allowPayLayout.setVisibility(View.VISIBLE);
                    askBtn.setText(getResources().getString(R.string.again_qust));
                    tvAskHint.setVisibility(View.VISIBLE);
                    RichText.from(data.getEntity().getReplyContext()).autoFix(true).into(askDes);
                    questionAskjListAdapter = new QuestionAskjListAdapter(R.layout.item_question_ask, data.getEntity().getQaAddList());
                    askReplayRecyclerView.setAdapter(questionAskjListAdapter);
                    payLookNum.setText(String.valueOf(data.getEntity().getAttendNum()));
                    questionListNum.setText(String.valueOf(data.getEntity().getReplyNum()));
                    questionDetailCommentNum.setText(String.valueOf(data.getEntity().getReplyNum()));
                    questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                } else {
                    // Any other viewer sees the answer directly. The ask button appears only when
                    // a teacher is attached, because onClick needs a non-zero teacherId.
                    if (data.getEntity().getTeacherMap() != null) {
                        askBtn.setVisibility(View.VISIBLE);
                        askBtn.setText(getResources().getString(R.string.put_qust));
                    } else {
                        askBtn.setVisibility(View.GONE);
                    }
                    noAllow.setVisibility(View.GONE);
                    allowPayLayout.setVisibility(View.VISIBLE);
                    // This turns pull-down on even for a guest, overriding the check made earlier
                    // in this branch.
                    questionDetailRefresh.setPullDownRefreshEnable(true);
                    RichText.from(data.getEntity().getReplyContext()).autoFix(true).into(askDes);
                    questionAskjListAdapter = new QuestionAskjListAdapter(R.layout.item_question_ask, data.getEntity().getQaAddList());
                    askReplayRecyclerView.setAdapter(questionAskjListAdapter);
                    payLookNum.setText(String.valueOf(data.getEntity().getAttendNum()));
                    questionListNum.setText("(" + data.getEntity().getReplyNum() + ")");
                    questionDetailCommentNum.setText(String.valueOf(data.getEntity().getReplyNum()));
                    // Because allowPayLayout is visible, showAttendData will start comment page 1.
                    questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                }
                break;
        }
    }

    /**
     * 拿到问答评论列表接口
     *
     * @param commentData
     */
    @Override
    public void showQuestionListData(QuestionListEntity commentData) {
        // Page 1 replaces the adapter data, as after any reload. Later pages are appended below
        // the existing comments.
        if (currentPage == 1) {
            questionDetailAdapter.setNewData(commentData.getEntity().getList());
        } else {
            questionDetailAdapter.addData(commentData.getEntity().getList());
        }
        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }

    @Override
    public void showAttendData(QuestionAttendEntity attendData) {
        //有几个参与者就有几张头像
        userAvatarsAdapter = new UserAvatarsAdapter(R.layout.item_user_avatar, attendData.getEntity().getAttendList());
        // Only a visible panel gets the avatars, so the strip inside a hidden panel keeps its old
        // adapter.
        if (yesAllow.getVisibility() == View.VISIBLE) {
            teacherPhotoRecyclerView.setAdapter(userAvatarsAdapter);
        }
        // This is the point where comments start loading after a detail reload. Without a visible
        // answer panel, no comment request is made.
        if (allowPayLayout.getVisibility() == View.VISIBLE) {
            payTeacherPhotoRecyclerView.setAdapter(userAvatarsAdapter);
            currentPage = 1;
            questionDetailPresenter.getCommentListByQuestionId(currentPage, String.valueOf(questionId));
        }
    }

    @Override
    public void showCommentSuccess(PublicEntity publicEntity) {
        // After a comment is posted, the whole page reloads from the first page so the new comment
        // and counts appear.
        currentPage = 1;
        questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
        isLoadMore = false;
    }

    @Override
    public void showLikeSuccess(PublicEntity publicEntity) {
        // The server's reply text decides the direction. The cancel message decrements the count;
        // any other message is treated as a new like.
        if (publicEntity.getMessage().equals("取消点赞成功")) {
            questionDetailLikeImg.setBackgroundResource(R.drawable.question_details_like);
            thumbNum--;
        } else {
            questionDetailLikeImg.setBackgroundResource(R.drawable.question_details_liked);
            thumbNum++;
        }
        // Only the display is clamped. For example, with thumbNum 0 a cancel stores -1 and shows
        // 0.
        questionDetailIslike.setText(String.valueOf(thumbNum > 0 ? thumbNum : 0));
    }

    /**
     * 支付旁听后刷新问题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgain(android.os.Message message) {
        // Only messages whose what equals 1104 trigger the reload. MAIN thread mode lets the
        // request start straight from the UI thread.
        if (message.what == 1104) {
            currentPage = 1;
            questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
        }
    }

    @Override
    public void showAgainAskSuccess(PublicEntity publicEntity) {
        // After a follow-up succeeds, the detail reloads so the new entry shows in the follow-up
        // list rebuilt by the layout methods.
        currentPage = 1;
        questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
        isLoadMore = false;
    }

    /**
     * 一级评论点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is a top-level comment. Its id becomes parentId and its author's id
        // becomes toUserId in the reply dialog.
        QuestionListEntity.EntityBean.ListBean listBean = (QuestionListEntity.EntityBean.ListBean) adapter.getItem(position);
        //弹出对话框
        String nickName = "";
        // The name falls back from nickname, to mobile number, to email, and finally to a fixed
        // anonymous label. The chosen name only sets the dialog hint.
        if (!TextUtils.isEmpty(listBean.getUserMap().getNickname())) {
            nickName = listBean.getUserMap().getNickname();
        } else if (TextUtils.isEmpty(listBean.getUserMap().getNickname()) && !TextUtils.isEmpty(listBean.getUserMap().getMobile())) {
            nickName = listBean.getUserMap().getMobile();
        } else if (TextUtils.isEmpty(listBean.getUserMap().getNickname()) && TextUtils.isEmpty(listBean.getUserMap().getMobile()) && !TextUtils.isEmpty(listBean.getUserMap().getEmail())) {
            nickName = listBean.getUserMap().getEmail();
        } else {
            nickName = "匿名学员";
        }
        showCommentDialog(nickName, listBean.getId(), listBean.getUserMap().getId());
    }


    @Override
    public int getLayoutId() {
        // This layout must contain every view bound by @BindView, including the state view
        // returned by injectTarget.
        return R.layout.activity_question_detail;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void unRegisterSomething() {
        // The guard makes this harmless if initView never registered, and it pairs with the
        // guarded register there.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
