/*
 * Shows the recommended-course screen: a banner carousel and a non-scrolling list of recommended
 * courses, both filled through a ChooseLessonRecommendPresenter. initData attaches this fragment
 * to the presenter and requests the recommend list and the banner images. The presenter answers
 * through showDataSuccess, showBannerSuccess or showDataError. Once the fragment has been paused,
 * each onResume calls initData again with the bundle it last received, so the page reloads on
 * return. Clicks on a course, the customize button or the more link open other activities, using a
 * shared Bundle that carries course fields and a classification map received over EventBus.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.CourseListActivity;
import com.talrivel.zhuoyue.activity.GuideChooseLessonActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.adapter.RecommendCourselAdapter;
import com.talrivel.zhuoyue.adapter.RecommendTimeLimitAdapter;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.ChooseLessonRecommendContract;
import com.talrivel.zhuoyue.entity.ChooseBannerEntity;
import com.talrivel.zhuoyue.entity.RecommendEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.presenter.ChooseLessonRecommendPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.GlideImageLoader;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseLessonRecommendFragment extends BaseFragment<ChooseLessonRecommendPresenter, RecommendEntity>
        implements ChooseLessonRecommendContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Shared instance returned by getInstance; it is created on the first request and reused
     * afterwards.
     */
    private static ChooseLessonRecommendFragment recommendFragment;
    RecyclerView recommendCourseRec;
    Banner banner;
    TextView beginPersonalCustom;
    LinearLayout beginRecommendToPersonal;
    TextView courseRecommendMore;
    private RecommendTimeLimitAdapter recommendTimeLimitAdapter;
    private ChooseLessonRecommendPresenter chooseLessonRecommendPresenter;
    Unbinder unbinder;
    private RecommendCourselAdapter courselAdapter;
    /**
     * Backing list handed to courselAdapter in initView; showDataSuccess later swaps the adapter's
     * data through setNewData.
     */
    private List<RecommendEntity.EntityBean.CourseMapListBean> recommendDatas;
    /**
     * Created in initView and reused by every click, so values put by one click stay in it for
     * later launches unless they are overwritten.
     */
    private Bundle bundle;
    private Bundle bundle1;
    /**
     * Stays true until the first onPause; onResume checks it to skip the reload until the fragment
     * has been paused once.
     */
    private boolean isFirst = true;
    /**
     * Classification map set by getClassificationData; it is null until a matching message arrives
     * and is passed unchanged to CourseListActivity by the more link.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> datas;
    /**
     * Bundle from the latest initData call, replayed by onResume when it refreshes the page.
     */
    private Bundle firstBundle;


    /**
     * Retry re-requests only the recommend list; banner data is not requested again here.
     */
    @Override
    protected void doRetry() {
        chooseLessonRecommendPresenter.getRecommendData();
    }

    /**
     * The null check runs under a class lock, so concurrent first callers all receive the same
     * object.
     */
    public static ChooseLessonRecommendFragment getInstance() {
        synchronized (ChooseLessonRecommendFragment.class) {
            if (recommendFragment == null) {
                recommendFragment = new ChooseLessonRecommendFragment();
            }
        }
        return recommendFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_chooselesson_recommend;
    }

    @Override
    protected int injectTarget() {
        return R.id.recommend_stateView;
    }

    /**
     * Makes a new presenter on each call and stores it in chooseLessonRecommendPresenter, the
     * field every other method uses for its requests.
     */
    @Override
    public ChooseLessonRecommendPresenter getPresenter() {
        chooseLessonRecommendPresenter = new ChooseLessonRecommendPresenter(getActivity());
        return chooseLessonRecommendPresenter;
    }

    @Override
    public void setAdapter() {

    }

    /**
     * The isRegistered check keeps a repeated initView from registering with EventBus twice; the
     * banner is set to autoplay with a 2000 ms delay, and an empty list is bound to the course
     * adapter.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bundle = new Bundle();
        banner.setIndicatorGravity(6)
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.Default)
                .isAutoPlay(true)
                .setDelayTime(2000);
        // When the fragment instance outlives its view, the existing list is reused and emptied,
        // so the rebuilt list starts with no courses.
        if (recommendDatas == null) {
            recommendDatas = new ArrayList<>();
            recommendDatas.clear();
        } else {
            recommendDatas.clear();
        }

        recommendCourseRec.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        courselAdapter = new RecommendCourselAdapter(R.layout.item_recommend_course, recommendDatas);
        // Taps on a course row go to onItemClick below.
        courselAdapter.setOnItemClickListener(this);
        recommendCourseRec.setAdapter(courselAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until onPause has run once; after that, each resume re-attaches the view and
        // reloads both the recommend list and the banner.
        if (!isFirst) {
            //当该fragment不是第一启动時，刷新推荐页面
            initData(firstBundle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Saved so that onResume can call initData again with the same argument.
        firstBundle=bundle;
        bundle1 = new Bundle();
        // Attaching before the two requests lets the presenter deliver their results to this view;
        // a refresh re-attaches each time.
        chooseLessonRecommendPresenter.attachView(this, getActivity());
        showLoadingView();
        chooseLessonRecommendPresenter.getRecommendData();
        chooseLessonRecommendPresenter.getBnnerData();
    }


    /**
     * Autoplay is started here and stopped in onStop, so the banner only rotates while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }


    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void showDataError(String message) {
        showShortToast(message);
    }

    /**
     * Collects one image URL per banner entity, in the entity order, and restarts the banner with
     * that list; a null entity list leaves the banner as it was.
     */
    @Override
    public void showBannerSuccess(ChooseBannerEntity bannerEntity) {
        if (bannerEntity.getEntity() != null) {
            List<String> urls = new ArrayList<>();
            List<ChooseBannerEntity.EntityBean> beans = bannerEntity.getEntity();
            for (int i = 0; i < beans.size(); i++) {
                urls.add(beans.get(i).getImageMap().getUrl());
            }
            banner.setImages(urls);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
        }
    }

    /**
     * Hides the personalize prompt when the entity reports isIsCustom as true and shows it
     * otherwise, then replaces the adapter's list with the returned courses.
     */
    @Override
    public void showDataSuccess(RecommendEntity recommendEntity) {
        if (recommendEntity.getEntity().isIsCustom()) {
            beginRecommendToPersonal.setVisibility(View.GONE);
        } else {
            beginRecommendToPersonal.setVisibility(View.VISIBLE);
        }
        courselAdapter.setNewData(recommendEntity.getEntity().getCourseMapList());
    }

    /**
     * Hides the same prompt that showDataSuccess toggles, regardless of the current state.
     */
    @Override
    public void applyResult() {
        beginRecommendToPersonal.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread for every posted Message; only what == 22 is used, and its obj is
     * cast without a check to the classification map, replacing any earlier map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClassificationData(Message message) {
        if (message.what == 22) {
            datas = (HashMap<String, List<VocationNewEntity.chilllBean>>) message.obj;
        }
    }

    /**
     * Receives clicks from both the customize button and the more link. The customize button opens
     * login when the stored user id equals the default id, and otherwise opens the guided course
     * chooser. The more link opens the course list with the classification map and course id 0.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.begin_personal_custom:
                if (PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY) == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    startActivity(GuideChooseLessonActivity.class, bundleHere);
                }
                break;
            case R.id.course_recommend_more:
                bundle.putSerializable(Constant.VOCATIONKEY, datas);
                bundle.putInt(Constant.COURSEID, 0);
                startActivity(CourseListActivity.class, bundle);
                break;
        }
    }

    /**
     * position indexes the adapter's current data; the tapped course's id, type key, large mobile
     * image URL and name are copied into the shared bundle before the detail screen opens.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<RecommendEntity.EntityBean.CourseMapListBean> dataList = adapter.getData();
        bundle.putInt(Constant.COURSEID, dataList.get(position).getId());
        bundle.putString(Constant.COURSE_TYPE_KEY, dataList.get(position).getCourseTypeKey());
        bundle.putString(Constant.COURSE_IMG_KEY, dataList.get(position).getImageMap().getMobileUrlMap().getLarge());
        bundle.putString(Constant.COURSE_NAME, dataList.get(position).getCourseName());
        startActivity(CourseDetailActivity.class, bundle);
    }
}
