/*
 * Shows a paged list of the user's play history with pull-to-refresh and load-more. initData
 * attaches the presenter, sets up the list and adapter, registers the refresh delegate and
 * requests page 1. The presenter answers through showDataSuccess or showDataError, which replace
 * or append rows depending on the shared page counter. Tapping a row's exam or study button packs
 * course data and a playback position into a Bundle, then opens either the exam report or the
 * course detail screen.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.MyPlayHistoryAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.MyPlayHistoryContract;
import com.talrivel.zhuoyue.entity.MyPlayHistoryEntity;
import com.talrivel.zhuoyue.presenter.MyPlayHistoryPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;

public class MyPlayHisToryAct extends BaseActivity<MyPlayHistoryPresenter, MyPlayHistoryEntity> implements MyPlayHistoryContract.View {
	ImageView toolbarPublicBack;
	TextView toolbarPublicTitle;
	RecyclerView recPlau;
	BGARefreshLayout courseListRefresh;
	RelativeLayout courseListStateView;
	LinearLayout llLiveListActivity;
	private MyPlayHistoryAdapter adapter;
	/**
	 * Set in getPresenter and used from initData onward, so getPresenter must have run before
	 * initData or the presenter is null.
	 */
	private MyPlayHistoryPresenter presenter;
	/**
	 * Page number of the latest request. Refresh resets it to 1 and load-more increments it;
	 * showDataSuccess reads it to choose between replacing and appending rows.
	 */
	private int page = 1;

	@Override
	public void setAdapter() {}

	@Override
	public int getLayoutId() {
		return R.layout.act_my_paly_history;
	}

	@Override
	public MyPlayHistoryPresenter getPresenter() {
		presenter = new MyPlayHistoryPresenter(this);
		return presenter;
	}

	@Override
	protected View injectTarget() {
		return findViewById(R.id.course_list_stateView);
	}

	@Override
	protected void initData() {
		presenter.attachView(this, this);
		toolbarPublicTitle.setText("学习记录");
		recPlau.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		recPlau.setNestedScrollingEnabled(false);
		adapter = new MyPlayHistoryAdapter(R.layout.item_my_play_history);
		recPlau.setAdapter(adapter);
		// Fires for clicks on child views inside a row; a row whose item is null is ignored.
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			MyPlayHistoryEntity.EntityBean.ListBean listBean = (MyPlayHistoryEntity.EntityBean.ListBean) adapter.getItem(position);
			if(listBean != null){
				switch(view.getId()){
					case R.id.goto_exam:
						// A passed record opens the exam report with its record id, submit time
						// and score. Any other record opens the course detail screen instead.
						if (listBean.isPass()) { // 通过
							Bundle bundle = new Bundle();
							bundle.putString("examRecordId", listBean.getPracticeId());
							bundle.putString("examTime", listBean.getUpdateTime());// 考试提交时间
							bundle.putString("scorePercent", listBean.getScorePercent());
							bundle.putInt(Constant.COURSEID, listBean.getBuyCourse().getId());
							bundle.putString(Constant.COURSE_TYPE_KEY, listBean.getBuyCourse().getCourseTypeKey());
							bundle.putString(Constant.COURSE_IMG_KEY, listBean.getBuyCourse().getImageMap().getMobileUrlMap().getLarge());
							bundle.putString(Constant.COURSE_NAME, listBean.getBuyCourse().getCourseName());
							bundle.putInt("catalogId", listBean.getCourseCatalog().getId());
							if(listBean.getDurationMap() != null){
								// Converts the hour, minute and second strings to milliseconds.
								// For example, H "1", M "2", S "3" gives 3,600,000 + 120,000 +
								// 3,000 = 3,723,000. A part that is not a number makes
								// Long.parseLong throw NumberFormatException.
								hTimess = Long.parseLong(listBean.getDurationMap().getH()) * 60L * 60L * 1000L + Long.parseLong(listBean.getDurationMap().getM()) * 60L * 1000L + Long.parseLong(listBean.getDurationMap().getS()) * 1000L;
							}else{
								// With no duration map, the position passed on is 0.
								hTimess = 0L;
							}
							bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME, hTimess);
							startActivity(CourseExamReportActivity.class, bundle);
						} else { // 不通过
							// 详情（视频）
							if(listBean.getBuyCourse() != null){
								Bundle bundle = new Bundle();
								bundle.putInt(Constant.COURSEID, listBean.getBuyCourse().getId());
								bundle.putString(Constant.COURSE_TYPE_KEY, listBean.getBuyCourse().getCourseTypeKey());
								bundle.putString(Constant.COURSE_IMG_KEY, listBean.getBuyCourse().getImageMap().getMobileUrlMap().getLarge());
								bundle.putString(Constant.COURSE_NAME, listBean.getBuyCourse().getCourseName());
								bundle.putInt("catalogId", listBean.getCourseCatalog().getId());
								if(listBean.getDurationMap() != null){
									hTimess = Long.parseLong(listBean.getDurationMap().getH()) * 60L * 60L * 1000L + Long.parseLong(listBean.getDurationMap().getM()) * 60L * 1000L + Long.parseLong(listBean.getDurationMap().getS()) * 1000L;
								}else{
									hTimess = 0L;
								}
								bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME, hTimess);
								startActivity(CourseDetailActivity.class, bundle);
							}else {
								ToastUtil.show("记录数据异常",0);
							}
						}
						break;
					// The study button opens course detail whatever the pass state, using the same
					// extras as the not-passed exam path.
					case R.id.toStudy:
						// 详情（视频）
						if(listBean.getBuyCourse() != null){
							Bundle bundle = new Bundle();
							bundle.putInt(Constant.COURSEID, listBean.getBuyCourse().getId());
							bundle.putString(Constant.COURSE_TYPE_KEY, listBean.getBuyCourse().getCourseTypeKey());
							bundle.putString(Constant.COURSE_IMG_KEY, listBean.getBuyCourse().getImageMap().getMobileUrlMap().getLarge());
							bundle.putString(Constant.COURSE_NAME, listBean.getBuyCourse().getCourseName());
							bundle.putInt("catalogId", listBean.getCourseCatalog().getId());
							if(listBean.getDurationMap() != null){
								hTimess = Long.parseLong(listBean.getDurationMap().getH()) * 60L * 60L * 1000L + Long.parseLong(listBean.getDurationMap().getM()) * 60L * 1000L + Long.parseLong(listBean.getDurationMap().getS()) * 1000L;
							}else{
								hTimess = 0L;
							}
							bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME, hTimess);
							startActivity(CourseDetailActivity.class, bundle);
						}else {
							ToastUtil.show("记录数据异常",0);
						}
						break;
				}
			}
			
		});
		BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
		courseListRefresh.setRefreshViewHolder(refreshViewHolder);
		courseListRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
			@Override
			public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
				// Refresh restarts from the first page, so showDataSuccess replaces the rows
				// rather than appending them.
				page = 1;
				presenter.getDataList(String.valueOf(page));
			}
			
			@Override
			public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

				// presenter.isLoad gates paging; returning false tells the layout that no
				// load-more was started.
				if (presenter.isLoad) {
					page++;
					presenter.getDataList(String.valueOf(page));
					return true;
				}
                return false;
			}
		});
		presenter.getDataList(String.valueOf(page));
	}

	/**
	 * Holds the last computed playback position in milliseconds; each click recomputes it before
	 * putting it in the Bundle.
	 */
	private long hTimess;
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void applyResult() {
		
	}

	@Override
	public void showDataSuccess(MyPlayHistoryEntity entity) {
		// Page 1 replaces the list and later pages are appended. For example, a load-more that
		// moved page to 2 adds its rows after page 1's rows.
		if (page == 1) {
			adapter.setNewData(entity.getEntity().getList());
		} else {
			adapter.addData(entity.getEntity().getList());
		}
		// Both end calls run on success and on error, so whichever of refresh or load-more was in
		// progress is stopped.
		courseListRefresh.endRefreshing();
		courseListRefresh.endLoadingMore();
	}

	@Override
	public void showDataError(String msg) {
		courseListRefresh.endRefreshing();
		courseListRefresh.endLoadingMore();
	}

	/**
	 * Called through the view binding when the toolbar back view is clicked.
	 */
	public void onViewClicked() {
		finish();
	}

	@Override
	protected void reloadActivity() { }

}
