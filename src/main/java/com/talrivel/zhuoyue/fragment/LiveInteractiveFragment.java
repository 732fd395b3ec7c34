/*
 * Shows a horizontal list of classes bound to a course and turns the bottom-bar buttons of a
 * course page or live page into question, feedback, download, share and advisory actions. initView
 * reads the course id, course type and live flag from the arguments and wires up the list.
 * initData registers with EventBus, attaches the presenter and asks it for the classes, which come
 * back through setClassBindingCourse. The chosen chapter, whether it allows questions, the
 * answering teacher, share info and the directory arrive later as EventBus events and are kept in
 * fields that onViewClicked reads on each tap. Several buttons cast the host activity to
 * CourseDetailActivity or LiveDetailNewAct, so they assume that host.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.AdvisoryActivity;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.DownloadSelectActivity;
import com.talrivel.zhuoyue.activity.FeedBackActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.PutQuestionActivity;
import com.talrivel.zhuoyue.adapter.CourseClassAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.community.ClassDetailsActivity;
import com.talrivel.zhuoyue.contract.LiveInteractiveContract;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.CourseDetailToOtherMessage;
import com.talrivel.zhuoyue.entity.DirectoryMessage;
import com.talrivel.zhuoyue.entity.LiveInteractiveEntity;
import com.talrivel.zhuoyue.entity.QaEvent;
import com.talrivel.zhuoyue.entity.UpdateQusEvent;
import com.talrivel.zhuoyue.main.LiveDetailNewAct;
import com.talrivel.zhuoyue.presenter.LiveInteractivePresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.widget.BottomDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract view so LiveInteractivePresenter, created by getPresenter, can push the
 * class list and results back into this fragment.
 */
public class LiveInteractiveFragment extends BaseFragment<LiveInteractivePresenter, LiveInteractiveEntity>
        implements LiveInteractiveContract.View {

    @BindView(R.id.live_class_list_view)
    RecyclerView liveClassListView;

    private CourseClassAdapter courseClassAdapter;

    private int courseId;
    private String courseType;
    private boolean isLive; //是否是直播
    private int isQa;//0不能提问，否则为指定导师id+1
    private String catalogId;//目录id
    private int liveCatalogId;//直播目录id
    private boolean isLiveQa;//直播目录下是否能提问
    private int liveTeacherId;//直播提问指定老师
    /**
     * Set only by sticky events whose what is 120; stays null until one arrives, which the share
     * and download branches check for.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    /**
     * Passed unchanged to DownloadSelectActivity; stays null until a sticky DirectoryMessage with
     * what 21 arrives.
     */
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    private int index;//点击目录选择下载的目录
    @BindView(R.id.ll_top)
    RadioGroup llTop;
    @BindView(R.id.course_detail_bottom_line)
    RadioGroup bottomLine;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_live_interactive;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from LoginActivity updates the login checks before
        // the next tap.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    @Override
    protected void initView() {
        // Without arguments the fields keep their defaults: courseId 0, courseType null and isLive
        // false. The PACKAGE comparisons later call equals on courseType, so callers are expected
        // to pass COURSE_TYPE_KEY.
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getInt(Constant.COURSEID, 0);
            courseType = bundle.getString(Constant.COURSE_TYPE_KEY, "");
            isLive=bundle.getBoolean("isLive",false);
        }
        courseClassAdapter = new CourseClassAdapter();
        // A horizontal layout puts all classes in one sideways-scrolling row.
        liveClassListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        liveClassListView.setAdapter(courseClassAdapter);
        // Opens the tapped class's detail page with its id, name and small mobile image URL. A
        // null item is ignored.
        courseClassAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view1, position) -> {
            LiveInteractiveEntity.EntityBean item = courseClassAdapter.getItem(position);
            if (item != null) {
                Bundle bundle1 = new Bundle();
                bundle1.putString(Constant.CLASS_ID_KEY, item.getId());
                bundle1.putString(Constant.CLASS_NAME, item.getName());
                bundle1.putString(Constant.USER_HEAD_URL,item.getImageMap().getMobileUrlMap().getSmall());
                startActivity(ClassDetailsActivity.class, bundle1);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The isRegistered guard stops a second initData from registering twice, which EventBus
        // rejects with an exception. Registering here also delivers any sticky DirectoryMessage,
        // CourseDetailToOtherMessage or QaEvent posted earlier.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mPresenter.attachView(this, getActivity());
        showLoadingView();
        // The loading view stays until the presenter calls setClassBindingCourse or applyResult,
        // and each of those switches to the content view.
        mPresenter.getClassBindingCourse(String.valueOf(courseId));
        // Live courses show the llTop group and hide the course-detail bottom group, so only one
        // set of buttons can be reached.
        if(isLive){
            llTop.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClassBindingCourse(List<LiveInteractiveEntity.EntityBean> entityBeans) {
        showContentView();
        // setNewData replaces the whole list instead of appending to it.
        courseClassAdapter.setNewData(entityBeans);
    }

    @Override
    public void applyResult() {
        showContentView();
    }

    @Override
    public void unRegisterSomething() {
        // Matches the registration in initData; the guard makes repeated calls do nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int injectTarget() {
        return R.id.live_interactive_content;
    }

    @Override
    public LiveInteractivePresenter getPresenter() {
        return new LiveInteractivePresenter();
    }

    @Override
    public void showDataSuccess(LiveInteractiveEntity data) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void doRetry() {

    }

    @OnClick({R.id.live_qus, R.id.live_test, R.id.live_form, R.id.course_detail_directory_download_rbt, R.id.course_detail_directory_feedback_rbt, R.id.course_detail_directory_share_rbt, R.id.course_detail_directory_advisory, R.id.course_detail_directory_question_rbt, R.id.rb_feedback, R.id.rb_share, R.id.rb_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.live_qus://提问
                if (localUserId == Constant.USERDEFAULTID) {//若是未登录，则跳转到登录界面
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // Live courses are checked against the QaEvent fields, not catalogId and isQa.
                    if(isLive){
                            // liveCatalogId is 0 until a QaEvent arrives, so before then every tap
                            // shows the playing-chapter toast.
                            if(liveCatalogId<1){
                                showShortToast("只能向正在播放的章节问答专家提问");
                                return;
                            }else{
                                if(!isLiveQa){
                                    showShortToast("该章节不允许提问!");
                                }else{
                                    Intent questisonS = new Intent();
                                    questisonS.setClass(getActivity(), PutQuestionActivity.class);
                                    // The teacher id is sent as received, because liveTeacherId is
                                    // not stored with the plus-one offset that isQa uses.
                                    questisonS.putExtra(Constant.TEACHERID_KEY, liveTeacherId);
                                    questisonS.putExtra("courseId", courseId);
                                    questisonS.putExtra("catalogId", liveCatalogId);
                                    startActivity(questisonS);
                                }
                            }
                    }else{
                        // The non-live path assumes a CourseDetailActivity host and reads its
                        // course ids directly.
                        CourseDetailActivity activity = (CourseDetailActivity) getActivity();
                        // catalogId is only ever set through String.valueOf on an int, so parseInt
                        // cannot hit a bad format. isEmpty covers the null it holds before any
                        // chapter event.
                        if (TextUtils.isEmpty(catalogId)||Integer.parseInt(catalogId)<1) {
                            showShortToast("只能向正在播放的章节问答专家提问");
                        } else if (isQa == 0) {
                            showShortToast("该章节不允许提问!");
                        } else {
                            Intent questisonS = new Intent();
                            questisonS.setClass(getActivity(), PutQuestionActivity.class);
                            // isQa stores the teacher id plus one: teacher 7 is stored as 8 and
                            // sent here as 7.
                            questisonS.putExtra(Constant.TEACHERID_KEY, isQa - 1);
                            // For a package, the host's packCourseId goes out as courseId and its
                            // courseId as packageId; otherwise only courseId is sent.
                            if (courseType.equals("PACKAGE")) {
                                questisonS.putExtra("courseId", activity.packCourseId);
                                questisonS.putExtra("packageId", activity.courseId);
                            } else {
                                questisonS.putExtra("courseId", activity.courseId);
                            }
                            // The chapter id is sent here as a String, while the live path sends
                            // an int.
                            questisonS.putExtra("catalogId", catalogId);
                            startActivity(questisonS);
                        }
                    }

                }
                break;
            case R.id.course_detail_directory_advisory://咨询
                Bundle bundle = new Bundle();
                // The advisory page gets the CourseDetailActivity host's webUrl under the WEB_URL
                // key.
                bundle.putString("WEB_URL", ((CourseDetailActivity) getActivity()).webUrl);
                startActivity(AdvisoryActivity.class, bundle);
                break;
            case R.id.course_detail_directory_download_rbt://下载
                if (localUserId == Constant.USERDEFAULTID) {//若是未登录，则跳转到登录界面
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    Bundle downloadBundle = new Bundle();
                    // index is the chapter last chosen through a Message with what 24, or 0 if
                    // none came; directoryEntity may still be null.
                    downloadBundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                    downloadBundle.putInt(Constant.COURSE_DIR_INDEX, index);
                    downloadBundle.putInt(Constant.COURSEID, courseId);
                    // Without share info the order number is sent as null.
                    downloadBundle.putString(Constant.ORDER_NUM_KEY, courseDetailToOtherMessage != null ? courseDetailToOtherMessage.orderNo : null);
                    startActivity(DownloadSelectActivity.class, downloadBundle);

                }
                break;
            case R.id.course_detail_directory_feedback_rbt://反馈
                if (localUserId == Constant.USERDEFAULTID) {//若是未登录，则跳转到登录界面
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // The purchase flag from the host is checked before the chapter, so a course
                    // that is not bought never reaches the chapter check.
                    if (!((CourseDetailActivity) getActivity()).isBuy) {//是否购买
                        showShortToast("请购买后再评价!");
                    } else {
                        if (!TextUtils.isEmpty(catalogId)&&Integer.parseInt(catalogId)>=1) {
                            Intent feedbackS = new Intent(getActivity(), FeedBackActivity.class);
                            feedbackS.putExtra(Constant.COURSEID, courseId);
                            // FeedBackActivity gets the chapter id parsed to an int.
                            feedbackS.putExtra(Constant.CATALOG_ID, Integer.parseInt(catalogId));
                            startActivity(feedbackS);
                        } else {
                            showShortToast("只能向正在播放的章节问答专家提问");
                        }
                    }
                }
                break;
            // Applies the same checks and extras as the non-live branch of live_qus, without the
            // isLive split.
            case R.id.course_detail_directory_question_rbt://提问
                if (localUserId == Constant.USERDEFAULTID) {//若是未登录，则跳转到登录界面
                    startActivity(LoginActivity.class, bundleHere);
                } else if (TextUtils.isEmpty(catalogId)||Integer.parseInt(catalogId)<1) {
                    showShortToast("只能向正在播放的章节问答专家提问");
                } else if (isQa == 0) {
                    showShortToast("该章节不允许提问!");
                } else {
                    CourseDetailActivity questionActivity = (CourseDetailActivity) getActivity();
                    Intent questionIntent = new Intent();
                    questionIntent.setClass(getActivity(), PutQuestionActivity.class);
                    questionIntent.putExtra(Constant.TEACHERID_KEY, isQa - 1);
                    if (courseType.equals("PACKAGE")) {
                        questionIntent.putExtra("courseId", questionActivity.packCourseId);
                        questionIntent.putExtra("packageId", questionActivity.courseId);
                    } else {
                        questionIntent.putExtra("courseId", questionActivity.courseId);
                    }
                    questionIntent.putExtra("catalogId", catalogId);
                    startActivity(questionIntent);
                }
                break;
            case R.id.course_detail_directory_share_rbt://分享
                // Does nothing until a share event with what 120 has been stored.
                if (courseDetailToOtherMessage != null) {
                    new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName,
                            courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl).show(getActivity(), 0);
                }
                break;
            // These buttons hand off to the LiveDetailNewAct host; only feedback checks login
            // here, while share and consult go straight through.
            case R.id.rb_feedback:
                if (localUserId == Constant.USERDEFAULTID) {//若是未登录，则跳转到登录界面
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    ((LiveDetailNewAct)  getActivity()).feedback();
                }
                break;
            case R.id.rb_share:
                ((LiveDetailNewAct)  getActivity()).share();
                break;
            case R.id.rb_consult:
                ((LiveDetailNewAct)  getActivity()).openAdvisory();
                break;
            default:
                break;
        }
    }

    /**
     * Non-sticky, so only updates posted while the fragment is registered reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQus(UpdateQusEvent updateQusEvent) {
        if (updateQusEvent.isQa()) {
            // The teacher id is stored plus one so that 0 can mean no questions; teacher 0 becomes
            // 1.
            isQa = updateQusEvent.getTeacherId() + 1;
        } else {
            isQa = 0;
        }
        // Replaces the chapter that the question and feedback buttons use.
        catalogId = String.valueOf(updateQusEvent.getCatalogId());
    }

    //获取章节目录信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getParentActivityData(DirectoryMessage directoryMessage) {
        // Messages with any other what value are ignored and keep the previous directory.
        if (directoryMessage.what == 21) {
            directoryEntity = directoryMessage.directoryEntity;
        }
    }

    //获取目录选中结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDirCatalogId(Message message) {
        // Receives every android.os.Message posted on the bus but only acts on what 24. obj must
        // be an Integer chapter id, arg1 becomes the download index and arg2 is copied into isQa
        // unchanged.
        if (message.what == 24) {
            int catalogId1 = (int) message.obj;
            index = message.arg1;
            isQa = message.arg2;
            catalogId = String.valueOf(catalogId1);
        }
    }

    //获取分享的信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage detailToOtherMessage) {
        // Other what values are ignored, so share info is only replaced by a what 120 event.
        if (detailToOtherMessage.what == 120) {
            courseDetailToOtherMessage = detailToOtherMessage;
        }
    }

    /**
     * Sticky and unfiltered: every QaEvent overwrites all three live fields, and the latest one
     * posted before registration is delivered as soon as the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onQaEvent(QaEvent qaEvent) {
        liveCatalogId = qaEvent.getLiveCatalogId();
        liveTeacherId = qaEvent.getLiveTeacherId();
        isLiveQa = qaEvent.isLiveQa();
    }
}
