/*
 * Shows a paged list of live courses in a pull-to-refresh RecyclerView, filtered by a subject
 * pop-up and ordered by a sort pop-up. initData attaches the presenter, builds the arrow
 * animations, wires the refresh layout and sort pop-up, then requests the subject tree and page 1.
 * The presenter answers through showVocationData, showDataSuccess, showDataError and applyResult.
 * The filter fields and currentPage are shared by every callback, and any filter change reloads
 * from page 1. currentClick records which pop-up opened last, so the one dismiss listener restores
 * the right arrow and label.
 */
package com.talrivel.zhuoyue.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.MainNewTypeAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.LiveListNewActContract;
import com.talrivel.zhuoyue.entity.LiveCourseListEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.presenter.LiveListNewActPresenter;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.widget.ClassificationPop;
import com.talrivel.zhuoyue.widget.SortPop;

import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 直播列表
 *
 */
public class LiveListNewAct extends BaseActivity<LiveListNewActPresenter, LiveCourseListEntity> implements LiveListNewActContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, SortPop.OnSortClickListener, ClassificationPop.OnSubjectItemClickListener, BaseQuickAdapter.OnItemClickListener {

    ImageView toolbarPublicBack;
    TextView toolbarPublicTitle;
    RecyclerView recLive;
    TextView classificationText;
    ImageView classificationImage;
    LinearLayout classificationLayout;
    TextView sortText;
    ImageView sortImage;
    LinearLayout sortLayout;
    TextView courseListTitleBottomLine;
    BGARefreshLayout courseListRefresh;
    private MainNewTypeAdapter typeAdapter;
    /**
     * One-based page sent to the presenter. Page 1 replaces the list and higher pages append to
     * it.
     */
    private int currentPage = 1;
    /**
     * While true, load-more is refused. applyResult sets it and a pull-down refresh clears it.
     */
    private boolean isLoadMore;
    /**
     * An empty string means no subject filter. onSubjectItemClick sets it to the chosen id as
     * text.
     */
    private String subjectIds = "";
    private String courseName = "";
    /**
     * Starts at 0 until a sort item is picked. onSortClick holds the mapping.
     */
    private int orderType;
    /**
     * 0 means no pop-up opened yet, 1 means classification and 2 means sort. The shared dismiss
     * listener reads it.
     */
    private int currentClick = 0;
    /**
     * Stays null until showVocationData arrives. The classification pop-up exists only once this
     * is set.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> datasVoactionkey;
    private SortPop sortPop;
    private ClassificationPop classificationPop;
    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;


    /**
     * Rotates the arrow from 180 back to 0 degrees. It clears any running animation first so the
     * two rotations don't overlap. It needs buildDismissArrowAnima to have run.
     */
    private void startDismissArrowAnima(ImageView iv) {
        if (iv == null) {
            return;
        }
        iv.clearAnimation();
        iv.startAnimation(dismissArrowAnima);
    }

    /**
     * Built once: a half turn about the view's centre over 450 ms. fillAfter keeps the arrow
     * pointing up after the animation ends.
     */
    private void buildShowArrowAnima() {
        if (showArrowAnima != null) {
            return;
        }
        showArrowAnima = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        showArrowAnima.setDuration(450);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) {
            return;
        }
        dismissArrowAnima = new RotateAnimation(180, 0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        dismissArrowAnima.setDuration(450);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    /**
     * Shared by both pop-ups. onBeforeDismiss starts the reverse rotation while the pop-up is
     * still visible, and onDismiss restores the grey label and the plain arrow drawable.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @SuppressLint("ObjectAnimatorBinding")
        @Override
        public boolean onBeforeDismiss() {
            if (currentClick == 1) {
                startDismissArrowAnima(classificationImage);
            } else if (currentClick == 2) {
                startDismissArrowAnima(sortImage);
            }
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            if (currentClick == 1) {
                classificationText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                classificationImage.setBackgroundResource(R.drawable.down_arrow);

            } else if (currentClick == 2) {
                sortText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                sortImage.setBackgroundResource(R.drawable.down_arrow);
            }
        }
    };

    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_list_stateView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_live_list_new;
    }

    private LiveListNewActPresenter presenter;

    @Override
    public LiveListNewActPresenter getPresenter() {
        // initData dereferences this field, so it relies on getPresenter having been called before
        // initData.
        presenter = new LiveListNewActPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbarPublicTitle.setText("直播列表");
        // The adapter starts with no data, and showDataSuccess fills it.
        typeAdapter = new MainNewTypeAdapter(this, R.layout.item_main_new_hot_live_list,null,localUserId);
        typeAdapter.setOnItemClickListener(this);
        recLive.setAdapter(typeAdapter);
    }

    @Override
    protected void initData() {
        // The view is attached before any request, so presenter callbacks have a target.
        presenter.attachView(this, this);
        buildShowArrowAnima();
        buildDismissArrowAnima();
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(refreshHolder);
        courseListRefresh.setDelegate(this);
        recLive.setHasFixedSize(true);
        recLive.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        sortPop = new SortPop(this);
        sortPop.setOnDismissListener(onDismissListener);
        sortPop.setOnSortClickListener(this);
        // Subject data loads separately. Until it arrives, tapping classification only shows a
        // retry toast.
        presenter.getVocationData();
        presenter.getLiveCourseList(subjectIds, courseName, orderType, currentPage);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(LiveCourseListEntity resultInfo) {
        // Page 1, from first load, refresh or filter change, replaces the items, and later pages
        // append. Both indicators are stopped because either gesture may have started the request.
        if (currentPage==1) {
            typeAdapter.setNewData(resultInfo.getEntity().getList());
        } else {
            typeAdapter.addData(resultInfo.getEntity().getList());
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
        // Rolls the page back so the next load-more asks for the same page again. For example, if
        // page 3 fails, currentPage becomes 2 and the next load-more requests 3 again.
        if (currentPage > 1) {
            currentPage--;
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void startShowArrowAnima(ImageView iv, TextView tv) {
        if (iv == null) {
            return;
        }
        iv.clearAnimation();
        iv.startAnimation(showArrowAnima);
        tv.setTextColor(getResources().getColor(R.color.col_3e83e5));
        iv.setBackgroundResource(R.drawable.down_arrow_bule);
    }

    @Override
    public void applyResult() {
        // Blocks further load-more until the next pull-down refresh, and stops both indicators.
        isLoadMore = true;
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_public_back:
                finish();
                break;
            case R.id.classification_layout:
                // classificationPop is created together with datasVoactionkey, so this check also
                // guards against a null pop-up.
                if (null != datasVoactionkey) {
                    currentClick = 1;
                    if (!classificationPop.isShowing()) {
                        startShowArrowAnima(classificationImage, classificationText);
                    }
                    classificationPop.showPopupWindow(courseListTitleBottomLine);
                } else {
                    showShortToast("请检查网络并重试");
                }
                break;
            case R.id.sort_layout:
                currentClick = 2;
                if (!sortPop.isShowing()) {
                    startShowArrowAnima(sortImage, sortText);
                }
                sortPop.showPopupWindow(courseListTitleBottomLine);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAdapter() {

    }

    /**
     * Keeps the current subject, name and order, and restarts from the first page. It does not
     * clear isLoadMore.
     */
    private void getLiveCourseAgain() {
        currentPage = 1;
        presenter.getLiveCourseList(subjectIds, courseName, orderType, currentPage);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        getLiveCourseAgain();
        // Re-enables load-more after a refresh, even if applyResult had blocked it.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to enter the loading state. Otherwise the
        // next page is requested and true is returned.
        if (isLoadMore) {
            return false;
        } else {
            currentPage++;
            presenter.getLiveCourseList(subjectIds, courseName, orderType, currentPage);
            return true;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, cast to the list item type. The course id
        // is passed to the detail screen under "courseId".
        LiveCourseListEntity.EntityBean.ListBean listBean = (LiveCourseListEntity.EntityBean.ListBean) adapter.getData().get(position);
        int courseId = listBean.getId();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        startActivity(LiveDetailNewAct.class, bundle);
    }

    @Override
    public void onSortClick(int sortType) {
        // The sort index and orderType are not the same number: 1 sends 2, 2 sends 1, 3 sends 3
        // and 4 sends 4. Labels sort4 and sort3 go with 3 and 4. Any other index is ignored, with
        // no reload.
        switch (sortType) {
            case 1:
                sortText.setText(getResources().getString(R.string.sort1));
                orderType = 2;
                getLiveCourseAgain();
                break;
            case 2:
                sortText.setText(getResources().getString(R.string.sort2));
                orderType = 1;
                getLiveCourseAgain();
                break;
            case 3:
                sortText.setText(getResources().getString(R.string.sort4));
                orderType = 3;
                getLiveCourseAgain();
                break;
            case 4:
                sortText.setText(getResources().getString(R.string.sort3));
                orderType = 4;
                getLiveCourseAgain();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSubjectItemClick(int id, String name) {
        // Id 0 clears the filter. For example, id 12 becomes "12". The chosen name is shown either
        // way.
        subjectIds = "";
        if (id != 0) {
            subjectIds = id + "";
        }
        classificationText.setText(name);
        getLiveCourseAgain();
    }

    @Override
    public void showVocationData(VocationNewEntity vocationEntity) {
        // The classification pop-up is built only here. A later call replaces it along with its
        // listeners.
        datasVoactionkey = vocationEntity.getEntity();
        classificationPop = new ClassificationPop(this, datasVoactionkey, "live");
        classificationPop.setOnDismissListener(onDismissListener);
        classificationPop.setOnSubjectItemClickListener(this);
    }

}
