/*
 * Shows one comment as a header above a paged list of its replies, and lets a user reply to that
 * comment or to any listed reply through a bottom dialog. Intent extras fill the header and supply
 * the topic, reply and id values used for every request. Requests go through the presenter, and
 * results come back through the contract's view callbacks. currentPage is shared by refresh,
 * load-more and post-comment handling: refreshes and new comments clear the list and restart at
 * page 1, while load-more appends the next page.
 */
package com.talrivel.zhuoyue.community;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.adapter.AllCommentAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.ClassCommentContract;
import com.talrivel.zhuoyue.entity.AllCommentEntity;
import com.talrivel.zhuoyue.presenter.ClassCommentPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.SeriousEdit;

/**
 * One instance is both the contract view that receives loaded data and the refresh-layout delegate
 * that receives pull and load-more gestures.
 */
public class ClassAllCommentActivity extends BaseActivity<ClassCommentPresenter, AllCommentEntity> implements ClassCommentContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

	@BindView(R.id.back)
	ImageView back;

	@BindView(R.id.all_comment_list_view)
	RecyclerView allCommentListView;

	@BindView(R.id.all_comment_list_refresh)
	BGARefreshLayout allCommentListRefresh;

	/**
	 * Page number sent with the next list request; starts at 1, goes up by one on each load-more
	 * and is reset to 1 whenever the list is rebuilt.
	 */
	private int currentPage = 1;
	/**
	 * topicId and targetReplyId choose which reply list is fetched; they are read from intent
	 * extras in initData and stay null when no extras are given.
	 */
	private String topicId;
	private String targetReplyId;
	private AllCommentAdapter adapter;
	/**
	 * Target sent when the header's reply icon is used; replies to a listed item send that item's
	 * id instead, while rootId is sent unchanged in both cases.
	 */
	private long targetId;
	private long rootId;
	private ClassCommentPresenter presenter;

	@Override
	public ClassCommentPresenter getPresenter() {
		// Builds a new presenter on each call and stores it in the field used by initData, the
		// refresh callbacks and both send buttons. That field is assigned nowhere else, so this
		// must run before any of those uses.
		presenter = new ClassCommentPresenter(this);
		return presenter;
	}

	@Override
	public void applyResult() {
		// Ends both animations, since a finished request may have started from either a refresh or
		// a load-more.
		allCommentListRefresh.endRefreshing();
		allCommentListRefresh.endLoadingMore();
	}

	@Override
	public void setAdapter() {

	}

	@Override
	protected View injectTarget() {
		return findViewById(R.id.all_comment_list_refresh);
	}

	@Override
	protected void reloadActivity() {

	}

	@Override
	protected void initData() {
		// Inflated with no parent and later added as the adapter's header, so it scrolls together
		// with the replies.
		View headerView = LayoutInflater.from(this).inflate(R.layout.all_comment_header_layout, null);
		SimpleDraweeView headerUserIcon = (SimpleDraweeView) headerView.findViewById(R.id.header_user_icon);
		TextView headerUserName = (TextView) headerView.findViewById(R.id.header_user_name);
		ImageView headerReplyComment = (ImageView) headerView.findViewById(R.id.header_reply_comment);
		TextView headerCommentDate = (TextView) headerView.findViewById(R.id.header_comment_date);
		TextView headerCommentContent = (TextView) headerView.findViewById(R.id.header_comment_content);

		headerReplyComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A stored user id equal to the default id counts as not logged in, so the login
				// screen opens instead of the reply dialog.
				if (PreferencesUtils.getInt(ClassAllCommentActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
					NiceDialog.init()
							.setLayoutId(R.layout.course_commit_layout)
							.setConvertListener(new ViewConvertListener() {
								@Override
								public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
									SeriousEdit editInput = (SeriousEdit) holder.getView(R.id.edit_input);
									Button sendCotense = (Button) holder.getView(R.id.send_cotense);
									TextView textCount = (TextView) holder.getView(R.id.text_count);
									LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linearLayout);
									linearLayout.setOnClickListener(view -> {
										dialog.dismiss();
									});
									editInput.addTextChangedListener(new TextWatcher() {
										@Override
										public void beforeTextChanged(CharSequence s, int start, int count, int after) {

										}

										@Override
										public void onTextChanged(CharSequence s, int start, int before, int count) {

										}

										@Override
										public void afterTextChanged(Editable s) {
											// The counter shows characters left. With empty text,
											// remain equals the maximum and send is disabled. Any
											// length between empty and the maximum enables it. At
											// exactly the maximum, only a toast is shown and the
											// button keeps its current state.
											int input = s.length();
											int remain = Constant.MAX_INPUT_COUNT - input;
											textCount.setText(String.valueOf(remain));
											if (remain == 0) {
												ToastUtil.show(getResources().getString(R.string.over_flow_max_input), 0);
											} else if (remain < Constant.MAX_INPUT_COUNT) {
												sendCotense.setEnabled(true);
											} else if (remain == Constant.MAX_INPUT_COUNT) {
												sendCotense.setEnabled(false);
											}
										}
									});
									sendCotense.setOnClickListener(view -> {

										// Input that is empty after trimming shows a prompt
										// instead of posting. The dialog is dismissed in both
										// branches.
										if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
											ToastUtil.show("请输入评论内容！", 0);
										} else {
											// A reply to the header comment uses targetId from the
											// intent extras.
											presenter.commentTopic(topicId, targetId, editInput.getText().toString().trim(), rootId);
										}
										dialog.dismiss();
									});
									// Posting the keyboard request defers it until the edit view
									// has been laid out in the dialog, so showSoftInput has a view
									// to attach to.
									editInput.post(() -> {
										InputMethodManager inputMethodManager =
												(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
										inputMethodManager.showSoftInput(editInput, 0);
									});
								}

							})
							.setShowBottom(true)
							.setOutCancel(false)
							.show(getSupportFragmentManager());
				} else {
					startActivity(LoginActivity.class, bundleHere);
				}
			}
		});

		// With no extras, the header stays blank and the ids stay null or zero, but the first page
		// is still requested below.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			topicId = bundle.getString(Constant.TOPIC_ID);
			targetReplyId = bundle.getString(Constant.TARGET_REPLY_ID);
			targetId = bundle.getLong("targetId");
			rootId = bundle.getLong("rootId");

			headerUserIcon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, bundle.getString(Constant.USER_HEAD_URL)));
			headerUserName.setText(bundle.getString(Constant.USER_NAME_KEY));
			headerCommentDate.setText(bundle.getString(Constant.TIME_STAMP));
			headerCommentContent.setText(bundle.getString(Constant.TEXT));
		}

		// Relies on the presenter field set in getPresenter; attachView runs before the first
		// request on the page-1 call below.
		presenter.attachView(this, this);
		allCommentListView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new AllCommentAdapter();
		// The header is added before setAdapter, so it shows from the first layout pass.
		adapter.addHeaderView(headerView);
		allCommentListView.setAdapter(adapter);
		// Initial load of page 1; later pages come only through
		// onBGARefreshLayoutBeginLoadingMore.
		presenter.getAllComment(topicId, targetReplyId, currentPage);
		back.setOnClickListener(view -> finish());
		allCommentListRefresh.setDelegate(this);
		BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
		allCommentListRefresh.setRefreshViewHolder(refreshViewHolder);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The tapped reply's entity gives the target id for the new comment.
				AllCommentEntity.EntityBean.ListBean listBean = (AllCommentEntity.EntityBean.ListBean) adapter.getData().get(position);
				if (PreferencesUtils.getInt(ClassAllCommentActivity.this,
						Constant.USERIDKEY) != Constant.USERDEFAULTID) {
					NiceDialog.init()
							.setLayoutId(R.layout.course_commit_layout)
							.setConvertListener(new ViewConvertListener() {
								@Override
								public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
									SeriousEdit editInput = (SeriousEdit) holder.getView(R.id.edit_input);
									Button sendCotense = (Button) holder.getView(R.id.send_cotense);
									TextView textCount = (TextView) holder.getView(R.id.text_count);
									LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linearLayout);
									linearLayout.setOnClickListener(view -> {
										dialog.dismiss();
									});
									editInput.addTextChangedListener(new TextWatcher() {
										@Override
										public void beforeTextChanged(CharSequence s, int start, int count, int after) {

										}

										@Override
										public void onTextChanged(CharSequence s, int start, int before, int count) {

										}

										@Override
										public void afterTextChanged(Editable s) {
											int input = s.length();
											int remain = Constant.MAX_INPUT_COUNT - input;
											textCount.setText(String.valueOf(remain));
											if (remain == 0) {
												ToastUtil.show(getResources().getString(R.string.over_flow_max_input), 0);
											} else if (remain < Constant.MAX_INPUT_COUNT) {
												sendCotense.setEnabled(true);
											} else if (remain == Constant.MAX_INPUT_COUNT) {
												sendCotense.setEnabled(false);
											}
										}
									});
									sendCotense.setOnClickListener(view -> {

										if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
											ToastUtil.show("请输入评论内容！", 0);
										} else {
											// A reply to a listed item targets that item's id but
											// keeps the header's rootId.
											presenter.commentTopic(topicId, listBean.getId(), editInput.getText().toString().trim(), rootId);
										}
										dialog.dismiss();
									});
									editInput.post(() -> {
										InputMethodManager inputMethodManager =
												(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
										inputMethodManager.showSoftInput(editInput, 0);
									});
								}

							})
							.setShowBottom(true)
							.setOutCancel(false)
							.show(getSupportFragmentManager());
				} else {
					startActivity(LoginActivity.class, bundleHere);
				}
			}
		});
	}

	@Override
	public void showDataSuccess(AllCommentEntity obj) {
		// Appends rather than replaces, so each page lands after the ones already shown. The
		// refresh and new-comment paths clear the list first so that page 1 starts from an empty
		// list.
		adapter.addData(obj.getEntity().getList());
	}

	@Override
	public void showDataError(String msg) {
		showShortToast(msg);
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// Clearing and notifying before the request keeps the reloaded page 1 from being appended
		// after the old rows.
		adapter.getData().clear();
		adapter.notifyDataSetChanged();
		currentPage = 1;
		presenter.getAllComment(topicId, targetReplyId, currentPage);
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// The presenter's isMore flag decides. For example, on page 2 with more data, page 3 is
		// requested and true is returned. Returning false tells the layout that no load-more has
		// started.
		if (presenter.isMore) {
			currentPage++;
			presenter.getAllComment(topicId, targetReplyId, currentPage);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onCommentSuccess(String msg) {
		// After a successful post, the list is rebuilt from page 1 so the new comment appears in
		// it.
		ToastUtil.showShort(msg);
		adapter.getData().clear();
		adapter.notifyDataSetChanged();
		currentPage = 1;
		presenter.getAllComment(topicId, targetReplyId, currentPage);
	}

	@Override
	public int getLayoutId() {
		// Layout that must contain the back, all_comment_list_view and all_comment_list_refresh
		// ids bound above.
		return R.layout.activity_class_all_comment;
	}
}
