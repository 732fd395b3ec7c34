package com.talrivel.zhuoyue.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.AdvisoryActivity;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.CourseListActivity;
import com.talrivel.zhuoyue.activity.DateCheckInActivity;
import com.talrivel.zhuoyue.activity.InformationDetailsActivity;
import com.talrivel.zhuoyue.activity.InformationListActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyMsgActivity;
import com.talrivel.zhuoyue.adapter.MainNewChoiceCourseAdapter;
import com.talrivel.zhuoyue.adapter.MainNewFreeLiveAdapter;
import com.talrivel.zhuoyue.adapter.MainNewHotCourseAdapter;
import com.talrivel.zhuoyue.adapter.MainNewHotLiveNewAdapter;
import com.talrivel.zhuoyue.adapter.MainNewProjectAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.StudyNewContract;
import com.talrivel.zhuoyue.entity.ChooseBannerEntity;
import com.talrivel.zhuoyue.entity.HomeRefreshEvent;
import com.talrivel.zhuoyue.entity.LastPlayHistoryEntity;
import com.talrivel.zhuoyue.entity.StudyNewEntity;
import com.talrivel.zhuoyue.entity.StudyNewFreeLiveEntity;
import com.talrivel.zhuoyue.entity.StudyNewMajorEntity;
import com.talrivel.zhuoyue.entity.UserUnreadMsgEntity;
import com.talrivel.zhuoyue.presenter.StudyNewPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.GlideImageLoader;
import com.talrivel.zhuoyue.util.GlideUtil;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.widget.ObservableScrollView;
import com.talrivel.zhuoyue.widget.VerticalTextview;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.talrivel.zhuoyue.util.Constant.COURSEID;
import static com.talrivel.zhuoyue.util.Constant.COURSE_IMG_KEY;
import static com.talrivel.zhuoyue.util.Constant.COURSE_NAME;
import static com.talrivel.zhuoyue.util.Constant.COURSE_PLAY_HISTORY_TIME;
import static com.talrivel.zhuoyue.util.Constant.COURSE_TYPE_KEY;
import static com.talrivel.zhuoyue.util.Constant.LASTHITORY;
import static com.talrivel.zhuoyue.util.Constant.USERDEFAULTID;
import static com.talrivel.zhuoyue.util.Constant.USERIDKEY;

/**
 * 首页
 */
public class StudyNewFragment extends BaseFragment<StudyNewPresenter, StudyNewEntity> implements StudyNewContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.user_head)
    ImageView userHeadImage;
    @BindView(R.id.all_lin)
    RelativeLayout all_lin;
    @BindView(R.id.user_name)
    TextView userNameTv;
    @BindView(R.id.count_receive_affiche)
    TextView countReceiveAffiche;
    @BindView(R.id.rec_live)
    RecyclerView recLive;
    @BindView(R.id.rec_type)
    RecyclerView recType;
    @BindView(R.id.rec_course_selected)
    RecyclerView recCourseSelected;
    @BindView(R.id.rec_course_hot)
    RecyclerView recCourseHot;
    @BindView(R.id.rec_course_free)
    RecyclerView recCourseFree;
    @BindView(R.id.course_tv_select)
    TextView courseTvSelect;
    @BindView(R.id.course_tv_hot)
    TextView courseTvHot;
    @BindView(R.id.course_refresh)
    BGARefreshLayout courseListRefresh;
    @BindView(R.id.broadcast_tv)
    VerticalTextview broadcast_tv;
    @BindView(R.id.hot_live_layout)
    LinearLayout hotLiveLayout;
    @BindView(R.id.hot_live_tv)
    TextView hotLiveTv;
    @BindView(R.id.icon_broadcast)
    ImageView iconBroadcast;
    @BindView(R.id.to_live_list_icon)
    LinearLayout toLiveListIcon;
    @BindView(R.id.free_layout)
    LinearLayout freeLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.course_more)
    LinearLayout course_more;
    @BindView(R.id.live_free_more)
    LinearLayout live_free_more;
    @BindView(R.id.class_more)
    ImageView classMore;
    @BindView(R.id.last_history_lin)
    LinearLayout lastHistoryLin;
    @BindView(R.id.last_history_img)
    ImageView lastHistoryImg;
    @BindView(R.id.last_history_name)
    TextView lastHistoryName;
    @BindView(R.id.last_history_title)
    TextView lastHistoryTitle;
    @BindView(R.id.last_history_toStudy)
    TextView lastHistoryToStudy;
    @BindView(R.id.broad_more)
    TextView broad_more;
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @BindView(R.id.cancel_icon)
    ImageView cancel_icon;

    @BindView(R.id.course_hot_more)
    LinearLayout course_hot_more;

    @BindView(R.id.nodata_live_hot)
    LinearLayout nodata_liveHot;//限时或者热门直播列表
    @BindView(R.id.nodata_course_hot)
    LinearLayout nodata_courseHot;//课程热门列表
    @BindView(R.id.nodata_course_selected)
    LinearLayout nodata_courseSelected;//精选列表

    @BindView(R.id.nodata_free)
    LinearLayout nodata_free;//免费直播列表

    private StudyNewPresenter studyNewPresenter;
    private ProgressDialog progressDialog;
    //精选课程
    private List<StudyNewEntity.EntityBean.ChoiceCourseListBean> choiceCourseList;
    //热门课程
    private List<StudyNewEntity.EntityBean.HotCourseListBean> hotCourseList;
    //直播课程
    private List<StudyNewEntity.EntityBean.HotLiveCourseListBean> hotLiveList;
    //免费直播
    private List<StudyNewFreeLiveEntity.EntityBean> freeLiveList;
    private List<StudyNewMajorEntity.EntityBean.SubjectListBean> subjectList;
    private List<StudyNewMajorEntity.EntityBean.ArticleListBean> articleList;
    //精品课程适配器
    private MainNewChoiceCourseAdapter choiceCourseAdapter;
    //热门课程适配器
    private MainNewHotCourseAdapter hotCourseAdapter;
    //直播适配器
    private MainNewHotLiveNewAdapter typeAdapter;
    //免费直播
    private MainNewFreeLiveAdapter freeLiveAdapter;
    //主项目
    private MainNewProjectAdapter projectAdapter;
    //头条数据载体
    private ArrayList<String> titleList = new ArrayList<>();
    //列表刷新、加载更多
    private boolean isLoadMore;

    //上次播放的解析
    private LastPlayHistoryEntity.EntityBean palyHistoryData;

    private boolean isPlayData = false;
    private boolean isdown;
    private int isDownNum = 0;
    private long hTimess;
    //进入动画
    private Animation animationIn;
    private Animation animationOut;
    private boolean isHistoryData;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_study_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int injectTarget() {
        return R.id.all_lin;
    }

    @Override
    public StudyNewPresenter getPresenter() {
        // studyNewPresenter is assigned only here, so the calls in initView and the callbacks
        // depend on this having run first. Each call creates a new presenter and replaces the
        // field.
        studyNewPresenter = new StudyNewPresenter(getActivity());
        return studyNewPresenter;
    }


    @Override
    protected void initView() {
        // The dialog is created once and reused. Every success callback and showDataError
        // dismisses it, so the first response to arrive hides it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();
        } else {
            progressDialog.show();
        }
        RecordStudyTools.getInstance().savePageCount("1");
        studyNewPresenter.attachView(this, getActivity());//初始化p层相关

        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        // Banner height follows a 2.875:1 ratio of the screen width less 40 px. On a 1080 px wide
        // screen that is (1080 - 40) / 2.875 ≈ 361.7, truncated to 361 px. The padding below then
        // keeps 30 px clear on each side.
        params.height = (int) ((params.width - 40) / 2.875);
        banner.setPadding(30, 0, 30, 0);
        banner.setLayoutParams(params);

        BGAMeiTuanRefreshViewHolder holder = RefreshUtil.getRefreshHolder(true);

        courseListRefresh.setRefreshViewHolder(holder);
        courseListRefresh.setDelegate(this);

        banner.setIndicatorGravity(7);
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        studyNewPresenter.getLiveCourseListData();//精品课程+直播+热门教程
        studyNewPresenter.getMajorList();
        studyNewPresenter.getFreeLive();
        studyNewPresenter.getBanner();
        // Only a logged-in user asks for the unread count. For a guest the badge is hidden.
        if (localUserId != USERDEFAULTID) {
            studyNewPresenter.getUserUnReadMsg();
        } else {
            countReceiveAffiche.setVisibility(View.GONE);
        }
        // Clears the "history bar dismissed" flag each time the view is built. A dismissal made
        // with cancel_icon therefore lasts only until the next initView.
        PreferencesUtils.putBoolean(getActivity(), LASTHITORY, false);
        animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_close); // 先隐藏
        animationIn = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_show); // 先显示
        // Shows the last-played bar while the user scrolls up and hides it at the top (t == 0) or
        // while scrolling down. The slide-in animation runs only when the bar goes from hidden to
        // visible, so repeated scroll events don't restart it.
        observableScrollView.setScrollViewListener((scrollView, l, t, oldl, oldt) -> {

            // Guests never get the bar, and neither do users whose history has no bought course
            // (isHistoryData). In both cases the listener leaves the bar's visibility untouched.
            if (localUserId == USERDEFAULTID) {
                return;
            }
            if (isHistoryData == true) {
                return;
            }

            View child = scrollView.getChildAt(0);
            int childHight = child.getHeight();
            int observerHight = scrollView.getHeight();
            if (localUserId != USERDEFAULTID) {
                if (isPlayData) {
                    // Once cancel_icon has set this flag, scrolling keeps the bar hidden whatever
                    // the direction.
                    if (PreferencesUtils.getBoolean(getActivity(), LASTHITORY, false) == true) {
                        lastHistoryLin.setVisibility(View.GONE);
                    } else {
                        if (t == 0) {
                            lastHistoryLin.setVisibility(View.GONE);
                        } else if (oldt > t) {
                            if (lastHistoryLin.getVisibility() != View.VISIBLE) {
                                lastHistoryLin.startAnimation(animationIn);
                            }
                            lastHistoryLin.setVisibility(View.VISIBLE);
                        } else {
                            lastHistoryLin.setVisibility(View.GONE);
                        }
                    }
                } else {
                    lastHistoryLin.setVisibility(View.GONE);
                }
            } else {
                lastHistoryLin.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user id is reread from preferences on every resume. Logging in or out on another
        // screen is then reflected in the badge, the history bar and the click handlers below.
        localUserId = PreferencesUtils.getInt(getActivity(), USERIDKEY);
        // Auto-scroll is restarted only when headlines have been loaded, since
        // showMajorListSuccess fills titleList.
        if (titleList.size() != 0) {
            broadcast_tv.startAutoScroll();
        }
        if (localUserId != USERDEFAULTID) {
            studyNewPresenter.getUserUnReadMsg();
        } else {
            countReceiveAffiche.setVisibility(View.GONE);
        }
        if (localUserId != USERDEFAULTID) {
            // The history request is asynchronous. isPlayData still holds the result of the
            // previous response, so the bar shown on resume reflects the last known history.
            studyNewPresenter.getPlayHistory();
            if (isPlayData) {
                if (PreferencesUtils.getBoolean(getActivity(), LASTHITORY, false) == true) {
                    lastHistoryLin.setVisibility(View.GONE);
                } else {
                    lastHistoryLin.setVisibility(View.VISIBLE);
                    lastHistoryLin.startAnimation(animationIn);
                }
            }
        } else {
            lastHistoryLin.setVisibility(View.GONE);
        }
        studyNewPresenter.getUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Headline auto-scroll stops while paused and is restarted in onResume.
        broadcast_tv.stopAutoScroll();
    }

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

    @OnClick({R.id.user_head, R.id.public_title_right, R.id.public_title_checkIn, R.id.to_live_list_icon, R.id.broad_more, R.id.course_more,
                 R.id.live_free_more, R.id.last_history_toStudy, R.id.btn_search, R.id.cancel_icon, R.id.course_hot_more,R.id.class_more})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.user_head:
                //切换Tab
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).changeFrgTab(4);
                }
                break;
            case R.id.public_title_right:
                // Guests are sent to login instead of the message list.
                if (localUserId == USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                startActivity(MyMsgActivity.class);
                break;
            case R.id.public_title_checkIn:
                //没登陆且有网络时先去登陆
                if (localUserId == USERDEFAULTID) {
                    if (NetWorkUtils.isNetConnected(getActivity())) {
                        startActivity(LoginActivity.class, bundleHere);
                        return;
                    }
                }
                startActivity(DateCheckInActivity.class);
                break;
            case R.id.to_live_list_icon://直播的列表
                startActivity(LiveListNewAct.class);
                break;
            case R.id.broad_more://资讯列表
                startActivity(InformationListActivity.class);
                break;
            // Both "more" buttons open the full course list with course id 0.
            case R.id.course_more://点击课程列表更多操作直接到列表
            case R.id.class_more:
                bundle = new Bundle();
                bundle.putInt(COURSEID, 0);
                startActivity(CourseListActivity.class, bundle);
                break;
            case R.id.course_hot_more:
                bundle = new Bundle();
                bundle.putInt(COURSEID, 0);
                startActivity(CourseListActivity.class, bundle);
                break;
            case R.id.live_free_more:
                startActivity(LiveListNewAct.class);
                break;
            case R.id.last_history_toStudy:
                // palyHistoryData stays null until a history response with a non-null entity
                // arrives.
                if (palyHistoryData == null) {
                    ToastUtil.showShort("暂时没有学习记录");
                    return;
                }
                bundle = new Bundle();
                bundle.putInt(COURSEID, palyHistoryData.getBuyCourse().getId());
                bundle.putString(COURSE_TYPE_KEY, palyHistoryData.getBuyCourse().getCourseTypeKey());
                bundle.putString(COURSE_IMG_KEY, palyHistoryData.getBuyCourse().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(COURSE_NAME, palyHistoryData.getBuyCourse().getCourseName());
                bundle.putInt("catalogId", palyHistoryData.getCourseCatalog().getId());
                if (palyHistoryData.getDurationMap() != null) {
                    // Converts the stored h/m/s strings to milliseconds: h*3,600,000 + m*60,000 +
                    // s*1,000. For "1", "2", "3" that gives 3,600,000 + 120,000 + 3,000 =
                    // 3,723,000 ms. Each part must be a decimal integer string.
                    hTimess = Long.parseLong(palyHistoryData.getDurationMap().getH()) * 60 * 60 * 1000 + Long.parseLong(palyHistoryData.getDurationMap().getM()) * 60 * 1000 + Long.parseLong(palyHistoryData.getDurationMap().getS()) * 1000;
                } else {
                    // Without a duration map the detail screen receives 0 as the play position.
                    hTimess = 0;
                }
                bundle.putLong(COURSE_PLAY_HISTORY_TIME, hTimess);
                startActivity(CourseDetailActivity.class, bundle);
                break;
            case R.id.btn_search:
                startActivity(CourseListActivity.class);
                break;
            case R.id.cancel_icon:
                lastHistoryLin.setVisibility(View.GONE);
                // Persists the dismissal so the scroll listener and onResume both keep the bar
                // hidden.
                PreferencesUtils.putBoolean(getActivity(), LASTHITORY, true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeRefresh(HomeRefreshEvent change) {
        // Both a name and a head URL are required. If either is empty, the logged-out name and
        // default avatar are shown.
        if (TextUtils.isEmpty(change.getUserName()) || TextUtils.isEmpty(change.getHeadUrl())) {
            userNameTv.setText("未登录");
            userHeadImage.setImageResource(R.drawable.me_default_avatar);
        } else {
            userNameTv.setText(change.getUserName());
            GlideUtil.loadCircleHeadImage(change.getHeadUrl(), userHeadImage);
        }

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(StudyNewEntity successData) {

    }

    @Override
    protected void showFragment() {

    }

    @Override
    public void showDataError(String error) {
        // Only an error text equal to the logout string opens MainActivity's logout dialog. Any
        // error still dismisses the loading dialog.
        if (getResources().getString(R.string.logout).equals(error)) {
            ((MainActivity) getActivity()).showLogoutDialog();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void applyResult() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        isLoadMore = true;
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    protected void doRetry() {
        studyNewPresenter.getLiveCourseListData();//精品课程+直播+热门教程
        studyNewPresenter.getMajorList();
        studyNewPresenter.getFreeLive();
        studyNewPresenter.getBanner();
        if (localUserId != USERDEFAULTID) {
            studyNewPresenter.getUserUnReadMsg();
        } else {
            countReceiveAffiche.setVisibility(View.GONE);
        }
    }

    /**
     * 直播+热门教程列表
     *
     * @param studyNewEntity
     */
    @Override
    public void showLiveCourseListSuccess(StudyNewEntity studyNewEntity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (hotLiveList != null) {
            // The old lists are emptied before the fields point to the new response lists. A new
            // adapter is built for each response rather than the old one being updated.
            hotLiveList.clear();
        }
        if (choiceCourseList != null) {
            choiceCourseList.clear();
        }
        if (hotCourseList != null) {
            hotCourseList.clear();
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();

        hotLiveList = studyNewEntity.getEntity().getHotLiveCourseList();
        choiceCourseList = studyNewEntity.getEntity().getChoiceCourseList();
        hotCourseList = studyNewEntity.getEntity().getHotCourseList();

        // One Intent and one Bundle are created per response and reused by every item click in the
        // three lists below. Extras from an earlier click stay in them unless they are overwritten
        // or removed.
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recLive.setLayoutManager(linearLayoutManager);
        // With no hot live courses the whole section, its header and its placeholder are hidden.
        // Unlike the course lists, no empty-state view is shown.
        if (hotLiveList.size() != 0) {
            recLive.setVisibility(View.VISIBLE);
            hotLiveLayout.setVisibility(View.VISIBLE);
            typeAdapter = new MainNewHotLiveNewAdapter(getActivity(), hotLiveList);
            recLive.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new MainNewHotLiveNewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, MainNewHotLiveNewAdapter.ViewName viewName, int position) {
                    intent.setClass(getActivity(), LiveDetailNewAct.class);
                    // The live detail screen takes the id from dataTypeMap under the extra name
                    // "courseId".
                    intent.putExtra("courseId", hotLiveList.get(position).getDataTypeMap().getId());
                    startActivity(intent);
                }
            });
        } else {
            recLive.setVisibility(View.GONE);
            hotLiveLayout.setVisibility(View.GONE);
            nodata_liveHot.setVisibility(View.GONE);
        }

        // Vertical scrolling and nested scrolling are turned off so that the list lays out at full
        // height. The outer ObservableScrollView then handles all scrolling, which the history bar
        // listener relies on.
        recCourseSelected.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recCourseSelected.setNestedScrollingEnabled(false);
        // An empty featured list hides the RecyclerView and shows its no-data placeholder.
        if (choiceCourseList.size() != 0) {
            recCourseSelected.setVisibility(View.VISIBLE);
            nodata_courseSelected.setVisibility(View.GONE);
            choiceCourseAdapter = new MainNewChoiceCourseAdapter(getActivity(), R.layout.item_main_new_selected_course, choiceCourseList);
            recCourseSelected.setAdapter(choiceCourseAdapter);
            choiceCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
                // This bundle is shared with the hot-course listener and reused across clicks. A
                // hot-course click leaves "is_sold_out" in it, so it is removed here before a
                // featured course is opened.
                bundle.remove("is_sold_out");
                bundle.putInt(Constant.COURSEID, choiceCourseList.get(position).getDataTypeMap().getId());
                bundle.putString(Constant.COURSE_TYPE_KEY, choiceCourseList.get(position).getDataTypeMap().getCourseTypeKey());
                bundle.putString(Constant.COURSE_IMG_KEY, choiceCourseList.get(position).getDataTypeMap().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, choiceCourseList.get(position).getDataTypeMap().getCourseName());
                startActivity(CourseDetailActivity.class, bundle);
            });
        } else {
            recCourseSelected.setVisibility(View.GONE);
            nodata_courseSelected.setVisibility(View.VISIBLE);
        }

        recCourseHot.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recCourseHot.setNestedScrollingEnabled(false);
        // An empty hot list hides the RecyclerView and shows its no-data placeholder.
        if (hotCourseList.size() != 0) {
            recCourseHot.setVisibility(View.VISIBLE);
            nodata_courseHot.setVisibility(View.GONE);
            hotCourseAdapter = new MainNewHotCourseAdapter(getActivity(), R.layout.item_main_new_selected_course, hotCourseList);
            recCourseHot.setAdapter(hotCourseAdapter);
            hotCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
                bundle.putInt(Constant.COURSEID, hotCourseList.get(position).getDataTypeMap().getId());
                bundle.putString(Constant.COURSE_TYPE_KEY, hotCourseList.get(position).getDataTypeMap().getCourseTypeKey());
                bundle.putString(Constant.COURSE_IMG_KEY, hotCourseList.get(position).getDataTypeMap().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, hotCourseList.get(position).getDataTypeMap().getCourseName());
                // The course status is passed as a string, for example 2 becomes "2".
                bundle.putString("is_sold_out", "" + hotCourseList.get(position).getStatus());
                startActivity(CourseDetailActivity.class, bundle);
            });
        } else {
            recCourseHot.setVisibility(View.GONE);
            nodata_courseHot.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 专业分类
     *
     * @param majorEntity
     */
    @Override
    public void showMajorListSuccess(StudyNewMajorEntity majorEntity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (subjectList != null) {
            subjectList.clear();
        }
        if (articleList != null) {
            articleList.clear();
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        subjectList = majorEntity.getEntity().getSubjectList();
        articleList = majorEntity.getEntity().getArticleList();
        // Four subject icons per row, with vertical scrolling left to the outer scroll view.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recType.setLayoutManager(gridLayoutManager);
        recType.setNestedScrollingEnabled(false);
        projectAdapter = new MainNewProjectAdapter(R.layout.item_main_new_type, subjectList);
        recType.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt(COURSEID, subjectList.get(position).getId());
            bundle.putString(COURSE_NAME, subjectList.get(position).getSubjectName());
            startActivity(CourseListActivity.class, bundle);
        });

        // Headlines are rebuilt from scratch on every response, so a refresh never duplicates
        // titles. The position passed to the click listener indexes articleList in the same order.
        titleList.clear();
        for (int i = 0; i < articleList.size(); i++) {
            titleList.add(articleList.get(i).getDataTypeMap().getTitle());
        }
        broadcast_tv.setTextList(titleList);
        broadcast_tv.setText(12, 5, getResources().getColor(R.color.col_121212));
        // Each headline stays for 3000 ms, and the switch animation lasts 300 ms.
        broadcast_tv.setTextStillTime(3000);
        broadcast_tv.setAnimTime(300);
        broadcast_tv.startAutoScroll();
        broadcast_tv.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("articleId", articleList.get(position).getDataTypeMap().getId());
                intent.setClass(getActivity(), InformationDetailsActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * 免费直播
     *
     * @param studyNewFreeLiveEntity
     */
    @Override
    public void showFreeLiveSuccess(StudyNewFreeLiveEntity studyNewFreeLiveEntity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (freeLiveList != null) {
            freeLiveList.clear();
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        // The entity may be null. In that case both the list and its section are hidden below.
        freeLiveList = studyNewFreeLiveEntity.getEntity();

        recCourseFree.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recCourseFree.setNestedScrollingEnabled(false);
        if (freeLiveList != null) {
            if (freeLiveList.size() != 0) {
                recCourseFree.setVisibility(View.VISIBLE);
                freeLayout.setVisibility(View.VISIBLE);
                freeLiveAdapter = new MainNewFreeLiveAdapter(R.layout.item_main_free_live_list, freeLiveList);
                recCourseFree.setAdapter(freeLiveAdapter);
                freeLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Guests are sent to login before entering a free live room.
                        if (localUserId == USERDEFAULTID) {
                            startActivity(LoginActivity.class, bundleHere);
                        } else {
                            // The tech-support option is turned off before entering the room.
                            LiveRoomActivity.setShouldShowTechSupport(false);
                            String name = PreferencesUtils.getString(getActivity(), Constant.USER_NAME_KEY);
                            // The stored user name is used as the display name in the room, with
                            // "Android用户" used when none is stored.
                            LiveSDKWithUI.enterRoom(getActivity(), freeLiveList.get(position).getStudentCode(), TextUtils.isEmpty(name) ? "Android用户" : name, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                @Override
                                public void onError(String s) {
                                    showShortToast(s);
                                }
                            });
                        }
                    }
                });



            } else {
                freeLayout.setVisibility(View.GONE);
                recCourseFree.setVisibility(View.GONE);
            }
        } else {
            recCourseFree.setVisibility(View.GONE);
            freeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 首页banner数据
     *
     * @param chooseBannerEntity
     */
    @Override
    public void showBannerSuccess(ChooseBannerEntity chooseBannerEntity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        // A null entity leaves the banner showing whatever images it had before.
        if (null == chooseBannerEntity.getEntity()) {

        } else {
            List bannerImages = new ArrayList();
            List<ChooseBannerEntity.EntityBean> bannerList = chooseBannerEntity.getEntity();
            for (int i = 0; i < bannerList.size(); i++) {
                bannerImages.add(bannerList.get(i).getImageMap().getUrl());
            }
            banner.setImages(bannerImages);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // bannerList is the list from this response, so a click maps to the same index
                    // as the image shown.
                    ChooseBannerEntity.EntityBean bannerBean = bannerList.get(position);
                    int redirectType = bannerBean.getRedirectType();
                    // Redirect types 1 and 3 open the banner's page URL in a web screen, and every
                    // other type opens a course. Types 2, 4, 5 and 6 map to VIDEO, LIVE, COLUMNS
                    // and PACKAGE. Any other type sends an empty type key.
                    if (redirectType != 1 && redirectType != 3) {
                        int courseId = bannerBean.getCourseId();
                        String key = "";
                        if (redirectType == 2) {//视频
                            key = "VIDEO";
                        } else if (redirectType == 4) {//直播
                            key = "LIVE";
                        } else if (redirectType == 5) {//专栏
                            key = "COLUMNS";
                        } else if (redirectType == 6) {//套餐
                            key = "PACKAGE";
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.COURSEID, courseId);
                        bundle.putString(Constant.COURSE_TYPE_KEY, key);
                        bundle.putString(Constant.COURSE_IMG_KEY, bannerBean.getImageMap().getUrl());
                        // Only live courses go to the live detail screen, and all other keys go to
                        // the course detail screen.
                        if ("LIVE".equals(key)) {
                            startActivity(LiveDetailNewAct.class, bundle);
                        } else {
                            startActivity(CourseDetailActivity.class, bundle);
                        }
                    } else {
                        RecordStudyTools.getInstance().savePageCount("8");
                        //通知跳转
                        String pageUrl = bannerBean.getPageUrl();
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_URL", pageUrl);
                        bundle.putString("title", "详情");
                        startActivity(AdvisoryActivity.class, bundle);
                    }

                }
            });
            banner.start();
        }
    }


    /**
     * 上次播放解析
     *
     * @param lastPlayHistoryEntity
     */
    @Override
    public void showHistorySuccess(LastPlayHistoryEntity lastPlayHistoryEntity) {
        // A null entity only clears isPlayData and leaves palyHistoryData as it was, so the "go
        // study" button can still open the previous course.
        if (lastPlayHistoryEntity.getEntity() != null) {
            isPlayData = true;
            palyHistoryData = lastPlayHistoryEntity.getEntity();
            if (lastPlayHistoryEntity.getEntity().getBuyCourse() != null) {
                isHistoryData = false;
                if (lastPlayHistoryEntity.getEntity().getBuyCourse().getCourseName() != null) {
                    lastHistoryTitle.setText(lastPlayHistoryEntity.getEntity().getBuyCourse().getCourseName());
                }
                lastHistoryName.setText(lastPlayHistoryEntity.getEntity().getCourseCatalog().getCatalogName());
                GlideUtil.loadCourseImage(lastPlayHistoryEntity.getEntity().getBuyCourse().getImageMap().getMobileUrlMap().getLarge(), lastHistoryImg);
            } else {
                // History without a bought course hides the bar. It also sets isHistoryData, which
                // makes the scroll listener stop changing the bar.
                isHistoryData = true;
                lastHistoryLin.setVisibility(View.GONE);
            }
        } else {
            isPlayData = false;
        }
    }

    @Override
    public void showHistoryError() {
        lastHistoryLin.setVisibility(View.GONE);
    }

    /**
     * 获取未读消息的通知
     *
     * @param entity
     */
    @Override
    public void showUserUnReadMsg(UserUnreadMsgEntity entity) {
        // 0 hides the badge, and 100 or more shows "99+". Any other value, including a negative
        // one, is shown as is.
        int noReadMsg = entity.getEntity();
        if (noReadMsg == 0) {
            countReceiveAffiche.setVisibility(View.GONE);
        } else {
            if (noReadMsg >= 100) {
                countReceiveAffiche.setVisibility(View.VISIBLE);
                countReceiveAffiche.setText("99+");
            } else {
                countReceiveAffiche.setVisibility(View.VISIBLE);
                countReceiveAffiche.setText("" + noReadMsg);
            }
        }
    }


    /**
     * 获取个人信息
     *
     * @param headUrl  头像
     * @param realName 姓名
     */
    @Override
    public void showUserInfo(String headUrl, String realName) {
        userNameTv.setText(realName);
        GlideUtil.loadCircleHeadImage(headUrl, userHeadImage);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // isLoadMore is false during a pull-to-refresh and is set back to true in applyResult.
        isLoadMore = false;
        studyNewPresenter.getLiveCourseListData();//精品课程+直播+热门教程
        studyNewPresenter.getMajorList();//专业分类
        studyNewPresenter.getFreeLive();
        studyNewPresenter.getBanner();
        if (localUserId != USERDEFAULTID) {
            studyNewPresenter.getUserUnReadMsg();
        } else {
            countReceiveAffiche.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false means load-more never starts. Only pull-to-refresh reloads the page.
        return false;
    }
}
