/*
 * Hosts a course's detail screen: a custom video player above four tabbed fragments that exchange
 * messages with it over the default EventBus. The presenter fetches the course directory, which is
 * posted as a sticky event and used to pick the first playable node; the chosen node lives in
 * changeDirUIMap as course, chapter and sub-section indices. Playing a node runs startCourse, then
 * the presenter's checkPlay, then getVideoPlayCode, and onPlayCodeSuccess sends video through
 * NSKUtils to the player while audio, documents and live sessions open other screens. A one-second
 * timer samples the play position, and study records are saved when switching nodes, on completion
 * and on destroy.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.baijiahulian.livecore.LiveSDK;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.CourseDetailViewPagerAdapter;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.CourseDirPlayContract;
import com.talrivel.zhuoyue.course96k.LocalVideoPlayActivity;
import com.talrivel.zhuoyue.entity.AddRecordTimeEntity;
import com.talrivel.zhuoyue.entity.CheckDownloadEvent;
import com.talrivel.zhuoyue.entity.CheckExamEvent;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity.DirectoryEntity;
import com.talrivel.zhuoyue.entity.CourseDetailToOtherMessage;
import com.talrivel.zhuoyue.entity.CourseFrgToAcMessage;
import com.talrivel.zhuoyue.entity.CourseMessage;
import com.talrivel.zhuoyue.entity.DirectoryMessage;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.entity.UpdateQusEvent;
import com.talrivel.zhuoyue.exam.acticity.ExamBeginAcitivity;
import com.talrivel.zhuoyue.fragment.CourseDetailDirectoryFragment;
import com.talrivel.zhuoyue.fragment.CourseDetailFeedbackFragment;
import com.talrivel.zhuoyue.fragment.CourseDetailFragment;
import com.talrivel.zhuoyue.fragment.LiveInteractiveFragment;
import com.talrivel.zhuoyue.presenter.CourseDirPlayPresenter;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NSKUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.CourseIsOverPop;
import com.talrivel.zhuoyue.widget.CoursePayPop;
import com.talrivel.zhuoyue.widget.GotoCourseExamPop;
import com.talrivel.zhuoyue.widget.OffLineCoursePop;
import com.talrivel.zhuoyue.widget.SampleControlVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情页面的公用Activity
 */
public class CourseDetailActivity extends BaseActivity<CourseDirPlayPresenter, CourseDetailEntity> implements CourseDirPlayContract.View, NSKUtils.NskStandardResultUrlListener, StandardVideoAllCallBack,
        SampleControlVideo.AnswerClickListener, SampleControlVideo.StuTimeNotify, SampleControlVideo.OnClickNextCourseListener, SampleControlVideo.AudioClickListener, LockClickListener,
        GotoCourseExamPop.OnGotoCourseExamClickListener, LiveSDKWithUI.LiveSDKEnterRoomListener, SampleControlVideo.OnClickCenterPlayListener {
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static CourseDetailActivity instance;
    ImageView back;
    SlidingTabLayout courseDetailTablayout;
    SampleControlVideo videoView;
    ViewPager courseDetailViewpager;
    /**
     * tab标题集合
     */
    private List titleNameList;
    /**
     * tab对应的fragment集合
     */
    private List fmList;
    /**
     * Built by getPresenter; initView attaches this view to it, and every server request in the
     * class goes through this field.
     */
    private CourseDirPlayPresenter courseDirPlayPresenter;
    private String videoCode;
    private int totalTime;
    /**
     * Current directory selection. DIR_LEVEL_1 indexes the directory entity list, DIR_LEVEL_2 the
     * chapter list of that course, and DIR_LEVEL_3 the chapter's sub-sections (-1 when the chapter
     * itself is selected). DIR_LEVEL_ISCATALOG says whether the chapter or its sub-section is the
     * node. It stays null until showCourseDirData receives a directory, and onActivityResult may
     * replace it with the map the audio screen returns.
     */
    private Map<String, Integer> changeDirUIMap;
    /**
     * 课程Id
     */
    public int courseId;
    /**
     * 课程类型
     */
    public String courseType;
    private String classId;
    private String courseName;
    private String courseImgUrl;
    /**
     * 课目录详情数据
     */
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    /**
     * 所属的套餐课程的ID
     */
    public int packCourseId;
    /**
     * catalogId is the node being checked or played. prevCatalogId is the node just before it in
     * reading order, 0 for the very first, and is sent to checkPlay. teacherId comes from the
     * node's material and gates questions.
     */
    private int teacherId, catalogId, prevCatalogId;
    /**
     * 主讲老师
     */
    private String teacherName;
    /**
     * 是否购买
     */
    public boolean isBuy;
    private String orderNo;
    private String videoUrl;
    public String webUrl;
    public String isFreeStr = "";
    /**
     * Whole seconds into the current video, refreshed once a second by runnable; onDestroy and
     * onAutoComplete report this value to the study record.
     */
    public int currentPlayPosition;
    public int currentPlayTotal;

    private String VIDEO_TAG = "zqvideo";
    private OrientationUtils orientationUtils;

    private boolean isPlay;
    private boolean isPause;
    /**
     * 是否有老师答疑
     */
    private boolean isQa;
    private GotoCourseExamPop gotoCourseExamPop;
    /**
     * Indices of an exam node found by getNextCatalogId, kept until the exam popup's button is
     * pressed so onGotoCourseExamClick can move the selection onto it; isLevel_2 and isLevel_3
     * tell which of the indices apply.
     */
    private int tempCatalogIndex;//自动播放的章节节点
    private int tempSubCatalogIndex;//自动播放的小节节点
    private boolean isLevel_2;//是否是二级节点
    private boolean isLevel_3;
    /**
     * 用于分享课程的类
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    private DirectoryMessage directoryMessage;
    private String stringExtra;
    /**
     * Resume data from the caller: a catalogId of 0 means nothing to resume, and the time is
     * consumed once in nskStandardResultUrl and then cleared.
     */
    private int playHisToryCatalogId;
    private long playHisToryTime;
    private int playHisToryTimeCurrentDuration;
    private String qusIds;
    /**
     * Set by getNextCatalogId when the next node is an exam, so callers show the exam popup
     * instead of calling startCourse.
     */
    private boolean isNextExam;//下一节是否为考试

    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_detail_viewpager);
    }

    @Override
    public CourseDirPlayPresenter getPresenter() {
        // Each call builds a new presenter and overwrites the field, so later requests use
        // whichever instance was returned last.
        courseDirPlayPresenter = new CourseDirPlayPresenter(this);
        return courseDirPlayPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.BLACK);
        instance = this;
    }

    @Override
    protected void initView() {
        RecordStudyTools.getInstance().savePageCount("2");
        // Registration happens before the intent is read, and any sticky
        // CourseDetailToOtherMessage already on the bus is delivered to getShareInfo as soon as
        // the register call runs.
        courseDirPlayPresenter.attachView(this, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getIntentData();
        initTablayout();
        initVideoPlayer();
        gotoCourseExamPop = new GotoCourseExamPop(this);
        gotoCourseExamPop.setOnGotoCourseExamClickListener(this);
        // Created here and first used when onPrepared posts runnable; onDestroy clears its queue.
        handlerTime = new Handler();
    }

    /**
     * 读取界面跳转传入的数据
     */
    private void getIntentData() {
        // An absent extra yields Constant.DEFAULT_COURSEID; the empty view is shown, but the rest
        // of setup still runs with that id.
        courseId = getIntent().getIntExtra(Constant.COURSEID, Constant.DEFAULT_COURSEID);
        if (courseId == Constant.DEFAULT_COURSEID) {
            showEmptyView("没有有效的课程");
        }
        courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
        teacherName = getIntent().getStringExtra(Constant.COURSE_TEACHER);
        courseImgUrl = getIntent().getStringExtra(Constant.COURSE_IMG_KEY);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);

        // When the caller passes "2", a popup is shown whose confirm button closes this screen;
        // any other value, or no extra, continues normally.
        stringExtra = getIntent().getStringExtra("is_sold_out");
        if (stringExtra != null) {
            if (stringExtra.equals("2")) {

                final CourseIsOverPop courseIsOverPop = new CourseIsOverPop(this);
                courseIsOverPop.setYesOnclickListener(new CourseIsOverPop.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        //销毁操作
                        courseIsOverPop.dismiss();
                        finish();
                    }
                });
                courseIsOverPop.show();
            }
        }


        // Both default to 0, which showCourseDirData and nskStandardResultUrl treat as no history
        // to resume.
        playHisToryCatalogId = getIntent().getIntExtra("catalogId", 0);
        playHisToryTime = getIntent().getLongExtra(Constant.COURSE_PLAY_HISTORY_TIME, 0);

        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
    }

    /**
     * 初始化tablayout，viewpager，依赖fragment
     */
    private void initTablayout() {
        String[] topTabs = getResources().getStringArray(R.array.courseDetailTopTab);
        titleNameList = new ArrayList();
        // Only the first four entries of the courseDetailTopTab array are used; an array shorter
        // than four throws ArrayIndexOutOfBoundsException here.
        titleNameList.add(topTabs[0]);
        titleNameList.add(topTabs[1]);
        titleNameList.add(topTabs[2]);
        titleNameList.add(topTabs[3]);

        fmList = new ArrayList();
        // One Bundle instance is shared by all four fragments, carrying course id, class id,
        // course type and, when present, the order number.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
        if (orderNo != null && !TextUtils.isEmpty(orderNo)) {
            bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
        }

        CourseDetailDirectoryFragment courseDetailDirectoryFragment = new CourseDetailDirectoryFragment();
        CourseDetailFragment courseDetailFragment = new CourseDetailFragment();
        CourseDetailFeedbackFragment courseDetailFeedbackFragment = new CourseDetailFeedbackFragment();
        LiveInteractiveFragment fragment = new LiveInteractiveFragment();
        courseDetailFragment.setArguments(bundle);
        courseDetailFeedbackFragment.setArguments(bundle);
        courseDetailDirectoryFragment.setArguments(bundle);
        fragment.setArguments(bundle);

        fmList.add(courseDetailFragment);
        fmList.add(courseDetailDirectoryFragment);
        fmList.add(courseDetailFeedbackFragment);
        fmList.add(fragment);
        CourseDetailViewPagerAdapter adapter = new CourseDetailViewPagerAdapter(getSupportFragmentManager(), fmList, titleNameList);
        // With the limit equal to the page count, none of the four fragments is destroyed when the
        // user swipes away from it.
        courseDetailViewpager.setOffscreenPageLimit(fmList.size());
        courseDetailViewpager.setAdapter(adapter);
        courseDetailTablayout.setViewPager(courseDetailViewpager);
        back.setOnClickListener(view -> finish());  //点击左上角返回按钮退出课程
    }

    /**
     * 初始化视频播放器
     */
    private void initVideoPlayer() {
        // The controls are skinned first, then options and orientation handling are built, then
        // this activity's listeners and the back button are hooked.
        resolveNormalVideoUI();
        initVideoBuilderMode();
        videoView.setLockClickListener(this);
        videoView.setAudioClickListener(this);
        videoView.setOnClickNextCourseListener(this);
        videoView.setOnAnswerClickListener(this);
        videoView.setStuTimeNotify(this);
        videoView.setOnClickCenterListener(this);
        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The course image is shown as the placeholder until a video source is loaded.
        SimpleDraweeView coverView = new SimpleDraweeView(this); //加载视频缩略图像
        coverView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, courseImgUrl));
        videoView.setThumbImageView(coverView);

    }

    /**
     * 目录选择位置初始化
     */
    private void initDirUIMap() {
        // A fresh map is built each time a directory arrives, resetting every index to 0, and
        // fromDirFirst then moves it onto the first node with content.
        changeDirUIMap = new HashMap<>();
        changeDirUIMap.put(Constant.DIR_LEVEL_1, 0);
        changeDirUIMap.put(Constant.DIR_LEVEL_2, 0);
        changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, 0);//默认 章节目录
        fromDirFirst();
    }

    /**
     * 请求课程目录
     */
    @Override
    protected void initData() {
        directoryMessage = new DirectoryMessage();
        // The course id is passed for both arguments of getCourseDirectory; the answer arrives in
        // showCourseDirData.
        courseDirPlayPresenter.getCourseDirectory(String.valueOf(courseId), String.valueOf(courseId));
    }

    @Override
    public void showCourseDirData(CourseDetailEntity.DirectoryEntity entity) {
        // Only a non-null entity fills directoryMessage, sets what to 21 and creates
        // changeDirUIMap; the null path posts the message as it already stands.
        if (entity != null) {
            directoryEntity = entity;
            directoryMessage.what = 21;
            directoryMessage.courseType = courseType;
            directoryMessage.teacherName = teacherName;
            directoryMessage.courseId = courseId;
            directoryMessage.directoryEntity = directoryEntity;
            // Posted sticky, so a fragment that registers later still receives the last directory;
            // unRegisterSomething clears it.
            EventBus.getDefault().postSticky(directoryMessage);
            initDirUIMap();
        } else {
            EventBus.getDefault().postSticky(directoryMessage);
        }
        // Resume lookup runs after the map is built, because the message findCurrentPlayCatalog
        // posts ends in getChildFragmentData, which writes into changeDirUIMap.
        if (playHisToryCatalogId != 0) {
            findCurrentPlayCatalog();
        }
    }

    private void findCurrentPlayCatalog() {
        // Searches every course's chapters and their sub-sections for playHisToryCatalogId and
        // posts a flag-24 CourseMessage, the flag getChildFragmentData acts on, so a match starts
        // playback. Example: a match at sub-section 2 of chapter 1 in course 0 posts courseIndex
        // 0, parentIndex 1, subIndex 2 and isCatalog false.
        if (directoryEntity != null) {

            List<DirectoryEntity.EntityBean> lists = directoryEntity.getEntity();
            for (int i = 0; i < lists.size(); i++) {
                DirectoryEntity.EntityBean entityBean = lists.get(i);
                if (entityBean.getCourse() != null) {
                    if (entityBean.getCourse().getCatalogList() != null) {
                        List<DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = entityBean.getCourse().getCatalogList();
                        for (int j = 0; j < catalogList.size(); j++) {
                            int id = catalogList.get(j).getId();
                            if (playHisToryCatalogId == id) {
                                CourseMessage courseMessage = new CourseMessage();
                                courseMessage.flag = 24;
                                courseMessage.id = playHisToryCatalogId;
                                courseMessage.courseName = catalogList.get(j).getCatalogName();
                                courseMessage.parentIndex = j;
                                courseMessage.subIndex = -1;
                                courseMessage.courseIndex = i;
                                courseMessage.isCatalog = true;
                                EventBus.getDefault().post(courseMessage);

                                // This break exits only the chapter loop; the course loop keeps
                                // running, so another course holding the same id posts a second
                                // message.
                                break;
                            } else {
                                if (catalogList.get(j).getSubCatalogList() != null) {
                                    for (int k = 0; k < catalogList.get(j).getSubCatalogList().size(); k++) {
                                        DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogList.get(j).getSubCatalogList().get(k);
                                        int subId = subCatalogListBean.getId();
                                        if (playHisToryCatalogId == subId) {
                                            CourseMessage courseMessage = new CourseMessage();
                                            courseMessage.flag = 24;
                                            courseMessage.id = playHisToryCatalogId;
                                            courseMessage.courseName = subCatalogListBean.getCatalogName();
                                            courseMessage.parentIndex = j;
                                            courseMessage.subIndex = k;
                                            courseMessage.courseIndex = i;
                                            courseMessage.isCatalog = false;
                                            EventBus.getDefault().post(courseMessage);
                                            // Exits only the sub-section loop; later chapters of
                                            // this course are still scanned.
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                    }

                }
            }
        }
    }

    @Override
    public void onCenterClick() {
        // Guests are sent to login with bundleHere. A logged-in user with no resolved URL starts
        // the selected node through the permission check; otherwise the loaded video restarts.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            if (TextUtils.isEmpty(videoUrl)) {
                startCourse();
            } else {
                videoView.restartPlay();
            }
        }
    }

    /**
     * 开始播放课程
     */
    private void startCourse() {
        // This outer catch receives the NullPointerException raised when changeDirUIMap or one of
        // its values is null, for example before any directory arrived, and only prints it.
        try {
            //判断是否有选中的有效目录
            if (changeDirUIMap.get(Constant.DIR_LEVEL_1) != -1 && changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) != -1) {
                // Bad indices or missing material inside the directory end here as a toast instead
                // of a request.
                try {
                    // packCourseId becomes the id of the course at DIR_LEVEL_1, the entry that
                    // holds the selected node.
                    DirectoryEntity.EntityBean.CourseBean directoryEntityBean = directoryEntity.getEntity().get(changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
                    packCourseId = directoryEntityBean.getId();
                    // A DIR_LEVEL_ISCATALOG value of 0 plays the chapter at DIR_LEVEL_2 itself;
                    // any other value plays sub-section DIR_LEVEL_3 of that chapter.
                    if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == 0) {//判断是否有三级目录
                        int sec = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                        catalogId = directoryEntityBean.getCatalogList().get(sec).getId();
                        isQa = directoryEntityBean.getCatalogList().get(sec).getMaterial().isTeacherQuestion();
                        teacherId = directoryEntityBean.getCatalogList().get(sec).getMaterial().getTeacherId();
                        // The first chapter has no predecessor (0). Otherwise the previous
                        // chapter's last sub-section is used, or that chapter itself when it has
                        // none. Example: sec 2, where chapter 1 has sub-sections with ids 31, 32
                        // and 33, gives prevCatalogId 33.
                        if (sec == 0) {//当前第一个小节
                            prevCatalogId = 0;
                        } else {
                            DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = directoryEntityBean.getCatalogList().get(sec - 1);
                            if (catalogListBean.getSubCatalogList() != null) {//有三级目录
                                prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                            } else {
                                prevCatalogId = catalogListBean.getId();
                            }
                        }

                    } else {
                        int sec = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                        int third = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                        catalogId = directoryEntityBean.getCatalogList().get(sec).getSubCatalogList().get(third).getId();
                        isQa = directoryEntityBean.getCatalogList().get(sec).getSubCatalogList().get(third).getMaterial().isTeacherQuestion();
                        teacherId = directoryEntityBean.getCatalogList().get(sec).getSubCatalogList().get(third).getMaterial().getTeacherId();
                        // The first sub-section of the first chapter gets 0, and the first
                        // sub-section of a later chapter takes the previous chapter's last node as
                        // above. Any other sub-section takes its sibling before it, e.g. third 3
                        // gives the id of sub-section 2.
                        if (third == 0) {//当前第一个小节
                            if (sec == 0) {//当前第一个章节
                                prevCatalogId = 0;
                            } else {
                                DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = directoryEntityBean.getCatalogList().get(sec - 1);
                                if (catalogListBean.getSubCatalogList() != null) {//有三级目录
                                    prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                                } else {
                                    prevCatalogId = catalogListBean.getId();
                                }
                            }
                        } else {
                            prevCatalogId = directoryEntityBean.getCatalogList().get(sec).getSubCatalogList().get(third - 1).getId();
                        }
                    }

                    // The permission answer arrives later in checkPlaySuccess, while the directory
                    // highlight and question state are pushed immediately.
                    courseDirPlayPresenter.checkPlay(String.valueOf(packCourseId), String.valueOf(catalogId), String.valueOf(courseId), String.valueOf(prevCatalogId));//检验权限
                    changeDirUIState();
                    EventBus.getDefault().post(new UpdateQusEvent(isQa, teacherId, catalogId));
                } catch (Exception e) {
                    Logger.i(e.getMessage());
                    showShortToast("没有有效的课程!");
                }
            } else {
                showShortToast("没有有效的课程!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Seek position handed back by the audio screen in onActivityResult; getChildFragmentData
     * resets it to 0, so a newly picked node does not start at the audio position.
     */
    private int audioCurrentDuration;

    @Override
    public void checkPlaySuccess(final PlayInfoEntity entity) {
        // Any non-zero needBuy stops here with a purchase popup whose button opens the order
        // screen, and a value of 2 changes its title to say the viewing period has expired.
        // Otherwise the node plays only if the server allows play or audition, and the returned
        // sign is exchanged for a play code.
        boolean isPlayCourse = entity.getEntity().isPlay();
        boolean audition = entity.getEntity().isAudition();
        int needBuy = entity.getEntity().getNeedBuy();
        if (needBuy != 0) {
            final CoursePayPop coursePayPop = new CoursePayPop(this);
            coursePayPop.setOnPayClickListener(() -> startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                    .putData(Constant.COURSEID, Integer.valueOf(courseId))
                    .putData(Constant.COURSE_TYPE_KEY, courseType)
                    .putData(Constant.CLASS_ID_KEY, classId)
                    .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                    .end()));
            if (needBuy == 2) {
                coursePayPop.setTitle("此课程观看有效期已到，请重新购买再次学习！");
            }
            coursePayPop.showPopupWindow();
            return;
        }

        if (isPlayCourse || audition) {
            courseDirPlayPresenter.getVideoPlayCode(entity.getEntity().getSign());
        } else {
            ToastUtil.showShort("请先完成上一节的学习");
        }
    }

    /**
     * Walks courses, then chapters, then sub-sections and stops at the first node with a positive
     * materialId, marking ISCATALOG_YES for a chapter and ISCATALOG_NO for a sub-section.
     * DIR_LEVEL_1 is written before each course is searched, so when nothing matches it ends at
     * the last course with the other indices unchanged. Example: chapter 0 has materialId 0 and
     * its sub-sections have ids 0 and 57, which gives DIR_LEVEL_2 0 and DIR_LEVEL_3 1.
     */
    private void fromDirFirst() {//定位第一个有内容的目录
        try {
            List<DirectoryEntity.EntityBean> list = directoryEntity.getEntity();
            for (int i = 0; i < list.size(); i++) {
                changeDirUIMap.put(Constant.DIR_LEVEL_1, i);
                List<DirectoryEntity.EntityBean.CourseBean.CatalogListBean> sub_list = directoryEntity.getEntity().get(i).getCourse().getCatalogList();
                for (int j = 0; j < sub_list.size(); j++) {
                    int material_id = sub_list.get(j).getMaterialId();
                    if (material_id > 0) {//章节本身有内容

                        changeDirUIMap.put(Constant.DIR_LEVEL_2, j);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                        return;
                    } else {//查找小节
                        // A chapter with no material and no sub-section list throws here; the
                        // catch only logs, leaving the search stopped at that chapter.
                        List<DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean> third = sub_list.get(j).getSubCatalogList();

                        for (int k = 0; k < third.size(); k++) {
                            int third_material_id = third.get(k).getMaterialId();
                            if (third_material_id > 0) {
                                changeDirUIMap.put(Constant.DIR_LEVEL_2, j);
                                changeDirUIMap.put(Constant.DIR_LEVEL_3, k);
                                changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }

    }

    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity entity) {
        // Dispatches on material type; a key matching none of the four types opens nothing, and a
        // null key throws.
        String materialTypeKey = entity.getEntity().getMaterialTypeKey();
        if (materialTypeKey.equals(Constant.VIDEO)) {//视频
            videoCode = entity.getEntity().getMaterial().getPlayUrl();
            courseName = entity.getEntity().getCatalogName();
            // The play code is resolved by NSKUtils, which answers through nskStandardResultUrl or
            // nskStandardError.
            NSKUtils.getInstance().setNskStandardResultUrlListener(this, videoCode);

        } else if (materialTypeKey.equals(Constant.AUDIO)) {//音频
            moveToAudioPlay(entity);

        } else if (materialTypeKey.equals(Constant.LIVE)) {//直播
            int playState = entity.getEntity().getLivePlayState(); //直播回放状态
            int replay = entity.getEntity().getReplay();
            // State 3 with replay 1 takes the replay path and state 1 enters the live room; any
            // other combination opens nothing.
            if (playState == 3 && replay == 1) {  //直播回放
                if ("VIDEO".equals(materialTypeKey)) {
                    String name = entity.getEntity().getCatalogName();
                    String code = entity.getEntity().getBackCode();
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.COURSE_NAME, name);
                    bundle.putString(Constant.DOWNLOAD_VIDEOCODE, code);
                    bundle.putBoolean("isLiveBack", true);
                    startActivity(LocalVideoPlayActivity.class, bundle); //播放录制视频
                } else if ("LIVE".equals(materialTypeKey)) {
                    String url = entity.getPlayer();
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_URL", url);
                        bundle.putString("title", "在线回放");
                        startActivity(AdvisoryActivity.class, bundle); //网页播放回放
                    }

                }

            } else if (playState == 1) {
                String domainName = entity.getDomainName();
                String userName = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                LiveSDK.customEnvironmentPrefix = domainName;//设置域名
                LiveRoomActivity.setShouldShowTechSupport(false);//隐藏技术支持
                // The student code from the material identifies the room entry, and an empty
                // stored user name falls back to "Android用户"; enter-room callbacks return to this
                // activity as the listener.
                LiveSDKWithUI.enterRoom(this, entity.getEntity().getMaterial().getStudentCode(), TextUtils.isEmpty(userName) ? "Android用户" : userName, this);
            }
        } else if (materialTypeKey.equals(Constant.ARTICLE)) {//文档
            moveToDocPage(entity);
        }
    }

    /**
     * 接收购买状态或订单号后开始播放
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailIsBuy(Message message) {
        // A what of 1101 carries the bought flag as a Boolean, and 1102 carries an order number
        // String; both then start the selected node. An obj of another type fails the cast with
        // ClassCastException.
        if (message.what == 1101) {
            isBuy = (boolean) message.obj;
            startCourse();
        } else if (message.what == 1102) {
            orderNo = (String) message.obj;
            startCourse();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChildFragmentData(CourseMessage message) {
        // The node's indices replace the current selection before startCourse runs; subIndex is
        // stored as it arrives, -1 for chapter nodes from findCurrentPlayCatalog.
        if (message.flag == 24) {
            courseName = message.courseName;
            catalogId = message.id;
            changeDirUIMap.put(Constant.DIR_LEVEL_1, message.courseIndex);
            if (message.isCatalog) {
                changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
            } else {
                changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
            }
            changeDirUIMap.put(Constant.DIR_LEVEL_2, message.parentIndex);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, message.subIndex);
            audioCurrentDuration = 0;
            qusIds = message.qusIds;
            startCourse();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage message) {
        // Only what 120 is kept; it is forwarded as SHARE_MESSAGE to the audio and document
        // screens.
        if (message.what == 120) {
            courseDetailToOtherMessage = message;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailInfoIsBuy(CourseFrgToAcMessage message) {
        // Unlike getDetailIsBuy, this marks the course bought and stores the order number and
        // teacher without starting playback.
        if (message.what == 1102) {
            isBuy = true;
            orderNo = message.orderNo;
            teacherId = message.teacherId;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDownloadEvent(CheckDownloadEvent event) {
        // Audio downloads are ignored here. A logged-in buyer opens the PDF viewer, a logged-in
        // non-buyer gets the purchase popup, and a guest goes to login.
        if (event.isAudio()) {
            return;
        }

        if (localUserId != Constant.USERDEFAULTID) {
            if (isBuy) {
                Intent intent = new Intent(this, PDFViewActivity.class);
                intent.putExtra("PDF_URL", event.getUrl());
                intent.putExtra("PDF_NAME", event.getName());
                startActivity(intent);
            } else {
                CoursePayPop coursePayPop = new CoursePayPop(this);
                coursePayPop.setOnPayClickListener(() -> startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                        .putData(Constant.COURSEID, Integer.valueOf(courseId))
                        .putData(Constant.COURSE_TYPE_KEY, courseType)
                        .putData(Constant.CLASS_ID_KEY, classId)
                        .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                        .end()));
                coursePayPop.showPopupWindow();
            }
        } else {
            startActivity(LoginActivity.class, bundleHere);
        }
    }


    /**
     * 进入文档详情页面
     */
    private void moveToDocPage(PlayCodeInfoEntity entity) {
        Log.i("yzLog", entity.getEntity().getCatalogName());
        // ORDER_NUM_KEY carries packCourseId on this route, not orderNo, and the study count and
        // catalog id are boxed to Integer for the builder.
        startActivity(DocDetailActivity.class, BundleFactory.builder()
                .putData(Constant.COURSE_NAME, entity.getEntity().getCatalogName())
                .putData(Constant.COURSE_URL_KEY, entity.getEntity().getMaterial().getPlayUrl())
                .putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                .putData(Constant.COURSE_TIME, entity.getEntity().getMaterial().getCreateTime())
                .putData(Constant.COURSE_STU_NUM, Integer.valueOf(entity.getEntity().getStudyNum()))
                .putData(Constant.COURSE_CONTENT, entity.getEntity().getMaterial().getArticleContext())
                .putData(Constant.COURSEID, Integer.valueOf(courseId))
                .putData(Constant.CATALOG_ID, Integer.valueOf(entity.getEntity().getId()))
                .putData(Constant.ORDER_NUM_KEY, Integer.valueOf(packCourseId))
                .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage)
                .end());
    }

    /**
     * 进入音频播放页面
     */
    private void moveToAudioPlay(PlayCodeInfoEntity entity) {
        videoCode = entity.getEntity().getMaterial().getPlayUrl();
        courseName = entity.getEntity().getCatalogName();


        // The audio screen receives the whole directory and the current index map along with the
        // node; COURSE_CURRENT_DURATION_KEY is fixed at 1000 on this route.
        Bundle bundle = BundleFactory.builder()
                .putData(Constant.COURSE_NAME, courseName)
                .putData(Constant.COURSE_URL_KEY, videoCode)
                .putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                .putData(Constant.COURSEID, courseId)
                .putData(Constant.CATALOG_ID, entity.getEntity().getId())
                .putData(Constant.COURSE_DIR_DATA, directoryEntity)
                .putData(Constant.ORDER_NUM_KEY, orderNo)
                .putData(Constant.COURSE_TYPE_KEY, Constant.AUDIO)
                .putData(Constant.COURSE_CURRENT_DURATION_KEY, 1000)
                .putData("IS_BUY", isBuy)
                .putData(Constant.DIR_INDEX_INFO, changeDirUIMap)
                .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage)
                .end();

        // PACKCOURSE_ID is -1 for non-package courses; a null courseType throws
        // NullPointerException here.
        if (courseType.equals(Constant.PACKAGE)) {
            bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
        } else {
            bundle.putInt(Constant.PACKCOURSE_ID, -1);
        }
        bundle.putString("WEB_URL", webUrl);
        startActivity(AudioPlayActivity.class, bundle);
    }


    @Override
    public void onGotoCourseExamClick() {
        // Moves the selection onto the exam node noted by getNextCatalogId before opening the
        // exam. The branches are tested in order, so with isLevel_3 set and tempCatalogIndex 0
        // only the sub-section index changes, and only that branch posts the UI update. catalogId
        // already holds the exam node's id.
        if (isLevel_3 && tempCatalogIndex == 0) {//播放三节的第0节
            changeDirUIMap.put(Constant.DIR_LEVEL_3, tempSubCatalogIndex);
            changeDirUIState();
        } else if (isLevel_2 && !isLevel_3) {//不播放第三节时
            changeDirUIMap.put(Constant.DIR_LEVEL_2, tempCatalogIndex);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, -1);
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
        } else if (isLevel_2 && isLevel_3) {
            changeDirUIMap.put(Constant.DIR_LEVEL_2, tempCatalogIndex);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
        }
        // The exam screen gets the course id, the exam node's catalogId, and the package id or -1.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putInt(Constant.CATALOG_ID, catalogId);
        if (courseType.equals(Constant.PACKAGE)) {
            bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
        } else {
            bundle.putInt(Constant.PACKCOURSE_ID, -1);
        }
        bundle.putBoolean("Course", true);
        startActivity(ExamBeginAcitivity.class, bundle);
        gotoCourseExamPop.dismiss();
    }

    /**
     * 修改目录选择UI
     */
    private void changeDirUIState() {
        // The map object itself is posted under what 1103, not a copy, so a subscriber that keeps
        // it sees later index changes.
        Message message = new Message();
        message.what = 1103;
        message.obj = changeDirUIMap;
        EventBus.getDefault().post(message);
    }

    @Override
    public void nskStandardResultUrl(String playerUrl) {
        // Start position has a set priority: a position from the audio screen first, then the
        // one-time history position from the intent (cleared after use), otherwise the beginning.
        // The screen's overlay back button is hidden once a video starts.
        videoUrl = playerUrl;
        Log.i(VIDEO_TAG, "96K解析后地址:" + videoUrl);
        videoView.getCenterPlay().setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        if (audioCurrentDuration != 0) {
            videoView.startSeekToPlay(videoUrl, courseName, isBuy, audioCurrentDuration);
        } else {
            if (playHisToryTime != 0) {
                videoView.startSeekToPlay(videoUrl, courseName, isBuy, ((int) playHisToryTime));
                playHisToryTimeCurrentDuration = 0;
                playHisToryTime = 0;
            } else {
                videoView.getCenterPlay().setVisibility(View.GONE);
                videoView.startPlay(videoUrl, courseName, isBuy);
            }
        }
        // The LASTHITORY preference is set to true for every resolved video.
        PreferencesUtils.putBoolean(this, Constant.LASTHITORY, true);
    }

    @Override
    public void nskStandardError(String msg) {
        Log.e(VIDEO_TAG, "96K解析地址异常:" + msg);
        showShortToast("源文件解析错误,请稍后重试");
    }

    @Override
    public void showDataSuccess(CourseDetailEntity entity) {

    }

    @Override
    public void showDataError(String msg) {
        // Errors are matched by text: one containing "未购买" opens the purchase popup, the logout
        // string resource opens the logout dialog, and anything else is toasted. A null msg
        // throws.
        if (msg.contains("未购买")) {
            CoursePayPop coursePayPop = new CoursePayPop(this);
            coursePayPop.setOnPayClickListener(() -> {
                ToastUtil.showShort("购买");
                startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                        .putData(Constant.COURSEID, Integer.valueOf(courseId))
                        .putData(Constant.COURSE_TYPE_KEY, courseType)
                        .putData(Constant.CLASS_ID_KEY, classId)
                        .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                        .end());
            });
            coursePayPop.showPopupWindow();
        } else if (getResources().getString(R.string.logout).equals(msg)) {
            showLogoutDialog();
        } else {
            showShortToast(msg);
        }
    }


    /**
     * Matched in onActivityResult together with result code 604 to accept state returned from
     * AudioPlayActivity.
     */
    private int requestCode = 603;

    @Override
    public void applyResult() {

    }

    @Override
    public void onClick(View v, int currentPlayPosition) {
        // Only positions above 2000 hand over to audio; at 2000 or less the click does nothing.
        // The bundle carries the video code, position, study time, directory and index map, and
        // AudioPlayActivity is started for a result.
        if (currentPlayPosition > 2000) {
            Bundle bundle = BundleFactory.builder()
                    .putData(Constant.COURSE_URL_KEY, videoCode)
                    .putData(Constant.COURSE_CURRENT_DURATION_KEY, currentPlayPosition)
                    .putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                    .putData(Constant.COURSE_DIR_DATA, directoryEntity)
                    .putData(Constant.COURSE_NAME, courseName)
                    .putData(Constant.COURSE_TYPE_KEY, Constant.VIDEO)
                    .putData(Constant.STU_TIME, totalTime)
                    .putData(Constant.CATALOG_ID, catalogId)
                    .putData(Constant.COURSEID, courseId)
                    .putData(Constant.ORDER_NUM_KEY, orderNo)
                    .putData("IS_BUY", isBuy)
                    .putData(Constant.DIR_INDEX_INFO, changeDirUIMap)
                    .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage)
                    .end();
            if (courseType.equals(Constant.PACKAGE)) {
                bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
            } else {
                bundle.putInt(Constant.PACKCOURSE_ID, -1);
            }
            bundle.putString("WEB_URL", webUrl);
            bundle.putBoolean(Constant.IS_QUESTION, isQa);
            bundle.putInt(Constant.TEACHERID_KEY, teacherId);
            bundle.putInt(Constant.CATALOG_ID, catalogId);
            startActivityForResult(AudioPlayActivity.class, bundle, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned map replaces the selection through an unchecked cast, and
        // audioCurrentDuration makes nskStandardResultUrl resume at the audio position once
        // startCourse resolves the URL. Null data or a bad cast lands in the catch, which pauses
        // the video.
        if (resultCode == 604 && requestCode == this.requestCode) {
            try {
                changeDirUIMap = (HashMap<String, Integer>) data.getSerializableExtra(Constant.DIR_INDEX_INFO);
                audioCurrentDuration = data.getIntExtra(Constant.AUDIO_VIDEO_DURATION, 0);
                courseName = data.getStringExtra(Constant.COURSE_NAME);
                catalogId = data.getIntExtra(Constant.CATALOG_ID, 0);
                changeDirUIState();
                startCourse();
            } catch (Exception e) {
                videoView.videoPause();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stuTimeNotify(int stuTime) {
        // Study time reported by the player, forwarded as STU_TIME when switching to audio.
        totalTime = stuTime;
    }

    @Override
    public void onClickNextCourse() {
        // The ids are captured before getNextCatalogId overwrites catalogId, so the record is
        // saved for the node just left. When the next node is an exam, only the popup appears, and
        // an exception skips the record entirely.
        int mCouserId = this.courseId;
        int mCurrentCatalogId = this.catalogId;
        int mPackCourseId = this.packCourseId;
        try {
            isNextExam = false;
            getNextCatalogId();
            if (!isNextExam) {
                startCourse();
            }
        } catch (Exception e) {
            showShortToast("下一个课程不是有效的课程!");
            e.printStackTrace();
            return;
        }
        addRecordTime(new AddRecordTimeEntity(mCouserId, mCurrentCatalogId, mPackCourseId, 0));
    }

    /**
     * 获取下一节目录的信息
     */
    private void getNextCatalogId() {
        // Moves to the next node in reading order: the next sub-section in this chapter, otherwise
        // the next chapter (itself if it has material, or else its first sub-section). A node with
        // materialId 0 and non-empty question ids is an exam: its ids are stored, isNextExam is
        // set and the popup shows. A node with neither gets a toast, and a null map value throws
        // to the caller on unboxing.
        Integer first = changeDirUIMap.get(Constant.DIR_LEVEL_1);
        Integer sec = changeDirUIMap.get(Constant.DIR_LEVEL_2);
        Integer third = changeDirUIMap.get(Constant.DIR_LEVEL_3);
        Integer dirLevel = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
        List<DirectoryEntity.EntityBean> entity = directoryEntity.getEntity();
        // Example: a chapter with 4 sub-sections and third 1 checks sub-section 2; third 3 with a
        // later chapter checks chapter sec+1. At the last sub-section of the last chapter neither
        // branch matches and the selection is left as it was.
        if (dirLevel == Constant.ISCATALOG_NO) {//有三级目录时
            //若当前子小节还未到最后一个
            if (third < entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().size() - 1) {
                //判断下一节的的目录信息是否为课程
                if (entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().get(third + 1).getMaterialId() > 0) {
                    catalogId = entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().get(third + 1).getId();
                    isQa = entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().get(third + 1).getMaterial().isTeacherQuestion();
                    teacherId = entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().get(third + 1).getMaterial().getTeacherId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, third + 1);
                    changeDirUIState();
                } else if (entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().get(third + 1).getMaterialId() == 0 &&
                        !TextUtils.isEmpty(entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().get(third + 1).getQuestionIds())) {
                    // Exam sub-section in the same chapter: only isLevel_3 and the sub index are
                    // set, and tempCatalogIndex keeps its earlier value.
                    isLevel_3 = true;
                    tempSubCatalogIndex = third + 1;
                    catalogId = entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().get(third + 1).getId();
                    isQa = entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().get(third + 1).getMaterial().isTeacherQuestion();
                    teacherId = entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().get(third + 1).getMaterial().getTeacherId();
                    isNextExam = true;
                    gotoCourseExamPop.showPopupWindow();
                } else {
                    showShortToast("该小节没有上传内容!");
                }
            } else if (third == entity.get(first).getCourse().getCatalogList().get(sec).getSubCatalogList().size() - 1 && sec < entity.get(first).getCourse().getCatalogList().size() - 1) {
                //判断下一级目录所需要的信息
                DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entity.get(first).getCourse().getCatalogList().get(sec + 1);
                //判断是否有三级目录
                if (catalogListBean.getMaterialId() > 0) {
                    // The next chapter has its own material, so it is selected as a chapter node
                    // with sub-section index -1.
                    catalogId = catalogListBean.getId();
                    isQa = catalogListBean.getMaterial().isTeacherQuestion();
                    teacherId = catalogListBean.getMaterial().getTeacherId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_2, sec + 1);
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, -1);
                    changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                    changeDirUIState();
                } else if (catalogListBean.getMaterialId() == 0 && !TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                    // The next chapter is an exam: isLevel_2 alone is set with sub index -1, so
                    // onGotoCourseExamClick selects it as a chapter.
                    isLevel_3 = false;
                    isLevel_2 = true;
                    tempCatalogIndex = sec + 1;
                    tempSubCatalogIndex = -1;
                    catalogId = catalogListBean.getId();
                    isQa = catalogListBean.getMaterial().isTeacherQuestion();
                    teacherId = catalogListBean.getMaterial().getTeacherId();
                    isNextExam = true;
                    gotoCourseExamPop.showPopupWindow();
                } else {
                    // A next chapter with neither material nor questions falls through to its
                    // first sub-section; a missing sub-section list throws into this catch, which
                    // shows a toast.
                    try {
                        //判断是否有三级目录
                        if (catalogListBean.getSubCatalogList().get(0).getMaterialId() > 0) {
                            DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogListBean.getSubCatalogList().get(0);
                            catalogId = subCatalogListBean.getId();
                            isQa = subCatalogListBean.getMaterial().isTeacherQuestion();
                            teacherId = subCatalogListBean.getMaterial().getTeacherId();
                            changeDirUIMap.put(Constant.DIR_LEVEL_2, sec + 1);
                            changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                            changeDirUIState();
                        } else if (catalogListBean.getSubCatalogList().get(0).getMaterialId() == 0 && !TextUtils.isEmpty(catalogListBean.getSubCatalogList().get(0).getQuestionIds())) {
                            // Exam at the first sub-section of the next chapter: both level flags
                            // are set, with sub index 0.
                            isLevel_3 = true;
                            isLevel_2 = true;
                            tempCatalogIndex = sec + 1;
                            tempSubCatalogIndex = 0;
                            catalogId = catalogListBean.getSubCatalogList().get(0).getId();
                            isQa = catalogListBean.getSubCatalogList().get(0).getMaterial().isTeacherQuestion();
                            teacherId = catalogListBean.getSubCatalogList().get(0).getMaterial().getTeacherId();
                            isNextExam = true;
                            gotoCourseExamPop.showPopupWindow();
                        } else {
                            showShortToast("该小节没有上传内容!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showShortToast("没有有效的课程!");
                    }

                }

            }
        } else if (dirLevel == Constant.ISCATALOG_YES) {
            // From a chapter node the step goes into the same chapter's first sub-section with sec
            // unchanged; a chapter without sub-sections throws, and the catch reports that the
            // chapter is finished.
            DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entity.get(first).getCourse().getCatalogList().get(sec);
            try {
                //判断是否有三级目录
                if (catalogListBean.getSubCatalogList().get(0).getMaterialId() > 0) {
                    DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean = catalogListBean.getSubCatalogList().get(0);
                    catalogId = subCatalogListBean.getId();
                    isQa = subCatalogListBean.getMaterial().isTeacherQuestion();
                    teacherId = subCatalogListBean.getMaterial().getTeacherId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_2, sec);
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                    changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                    changeDirUIState();
                } else if (catalogListBean.getSubCatalogList().get(0).getMaterialId() == 0 && !TextUtils.isEmpty(catalogListBean.getSubCatalogList().get(0).getQuestionIds())) {
                    isLevel_3 = true;
                    isLevel_2 = true;
                    tempCatalogIndex = sec;
                    tempSubCatalogIndex = 0;
                    catalogId = catalogListBean.getSubCatalogList().get(0).getId();
                    isQa = catalogListBean.getSubCatalogList().get(0).getMaterial().isTeacherQuestion();
                    teacherId = catalogListBean.getSubCatalogList().get(0).getMaterial().getTeacherId();
                    isNextExam = true;
                    gotoCourseExamPop.showPopupWindow();
                } else {
                    showShortToast("该小节没有上传内容!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showShortToast("该章节播放完毕,没有下一个有效的课程!");
            }
        }

    }

    @Override
    public void onAnswerClick() {
        // A teacherId of 0 refuses questions; otherwise PutQuestionActivity receives only the
        // teacher id.
        if (teacherId == 0) {
            showShortToast("当前课程讲师不允许提问");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.TEACHERID_KEY, teacherId);
            startActivity(PutQuestionActivity.class, bundle);
        }
    }

    @Override
    public void onError(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // localUserId is refreshed from preferences on return, so the login checks in
        // onCenterClick and onCheckDownloadEvent use the current value; a Message with what 1104
        // is then posted.
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        Message message = new Message();
        message.what = 1104;
        EventBus.getDefault().post(message);
    }

    @Override
    public void childOnResume() {
        isPause = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player when the screen leaves the foreground; isPause gates
        // onConfigurationChanged.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        isPause = true;

    }

    @Override
    public void unRegisterSomething() {
        // Teardown runs in order: the player's handler, a player release only after a video was
        // prepared, the orientation listener, then the EventBus registration.
        videoView.destroyHandler();
        if (isPlay) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            // Clears every sticky event on the default bus, including the directory and share
            // messages, so the next screen that registers does not receive them.
            EventBus.getDefault().removeAllStickyEvents();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRecordTime(AddRecordTimeEntity event) {

        // These guards are the same as in onDestroy and onAutoComplete: guests (user id below 1)
        // are skipped, packCourseId falls back to courseId when unset, and invalid ids are
        // skipped. The method is also an EventBus subscriber.
        if (PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY) < 1) {
            return;
        }

        if (packCourseId < 1) {
            packCourseId = courseId;
        }

        if (catalogId < 1 || courseId < 1) {
            return;
        }
        // Milliseconds become whole seconds, and under 30 nothing is saved: 29,999 ms gives 29 and
        // returns, while 45,300 ms gives 45, saved with FINISH_NO. The ids come from the event,
        // the position from the player.
        int currentPositionWhenPlaying = videoView.getCurrentPositionWhenPlaying() / 1000;
        if (currentPositionWhenPlaying < 30) {
            return;
        } else {
            Log.i("qqqqqqqqq", "addRecordTime: 切换视频时调用学习记录接口:" + currentPositionWhenPlaying);
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(event.getCourseId()), String.valueOf(event.getCatalogId()), String.valueOf(currentPositionWhenPlaying), "VIDEO", Constant.FINISH_NO, String.valueOf(event.getPackCourseId()));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sampling runnable is removed first, so it stops reading videoView.
        handlerTime.removeCallbacksAndMessages(null);

        if (PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY) < 1) {
            return;
        }

        if (packCourseId < 1) {
            packCourseId = courseId;
        }

        if (catalogId < 1 || courseId < 1) {
            return;
        }

        Log.i("qqqqqqqqq", "getCurrentPositionWhenPlaying:" + currentPlayPosition);
        // The last sampled second count is saved, not a fresh player read; e.g. 31 saves and 30
        // does not.
        if (currentPlayPosition > 30) {
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(currentPlayPosition), "VIDEO", Constant.FINISH_NO, String.valueOf(packCourseId));
            Log.i("qqqqqqqqq", "onDestroy: 退出页面并且市场进度条超过30秒： 调用播放记录接口:" + currentPlayTotal);

        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns the orientation helper to portrait. If the player was in window
        // fullscreen, backFromWindowFull leaves it and the key is consumed; otherwise normal back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reschedules itself every 1000 ms once onPrepared posts it, converting the player position
     * from milliseconds to whole seconds; it stops only when onDestroy clears handlerTime.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentPlayPosition = videoView.getCurrentPositionWhenPlaying() / 1000;
            handlerTime.postDelayed(this, 1000);
        }
    };
    private Handler handlerTime;

    private void resolveNormalVideoUI() {
        // The fullscreen icons and back icon are swapped in, the speed and answer buttons are
        // hidden, and the audio-switch button is shown.
        videoView.setEnlargeImageRes(R.drawable.videoplayer_full_screen);
        videoView.setShrinkImageRes(R.drawable.videoplayer_full_screen_out);
        videoView.getBackButton().setBackgroundResource(R.drawable.back);
        videoView.getSpeenBtn().setVisibility(View.GONE);
        videoView.getChangeAudioBtn().setVisibility(View.VISIBLE);
        videoView.getVideoAnswerBtn().setVisibility(View.GONE);
    }

    /**
     * 构建
     */
    public void initVideoBuilderMode() {
        initVideo();
        GSYVideoOptionBuilder gsyVideoOption = getGSYVideoOptionBuilder();
        gsyVideoOption.build(getGSYVideoPlayer());
    }

    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The builder starts with an empty URL and title, because the source is supplied later
        // through startPlay or startSeekToPlay. It sets no caching, touch gestures on, no auto
        // rotation, a fullscreen lock and seek ratio 1, with every player callback routed to this
        // activity.
        return new GSYVideoOptionBuilder()
                .setUrl("")
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setStandardVideoAllCallBack(this);
    }

    /**
     * Creates the orientation helper disabled, so rotation happens only through the fullscreen
     * button, which rotates and enters window fullscreen. It must run before onPrepared, which
     * throws when orientationUtils is null.
     */
    public void initVideo() {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    orientationUtils.resolveByClick();
                    //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    getGSYVideoPlayer().startWindowFullscreen(CourseDetailActivity.this, true, true);
                }
            });
        }
    }

    /**
     * 获取播放器
     *
     * @return
     */
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        // The layout's custom player serves as the standard GSY player for every library call in
        // this class.
        return videoView;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        //不开启外部旋转
        orientationUtils.setEnable(false);
        // isPlay lets teardown release the player and lets onConfigurationChanged forward
        // rotation; the timer begins sampling one second later.
        isPlay = true;

        handlerTime.postDelayed(runnable, 1000);//实时计算观看时间
    }

    public void qaTeacher() {
        // Questions need a selected node (catalogId 1 or more) that allows them. For "PACKAGE"
        // courses the extras carry packCourseId as "courseId" and this course's id as "packageId".
        if (catalogId < 1) {
            showShortToast("请选择章节后再提问!");
        } else {
            if (!isQa) {
                showShortToast("该章节不允许提问!");
            } else {
                Intent intent = new Intent();
                intent.setClass(CourseDetailActivity.this, PutQuestionActivity.class);//intent到下一个Activity
                intent.putExtra(Constant.TEACHERID_KEY, teacherId);
                if (courseType.equals("PACKAGE")) {
                    intent.putExtra("courseId", packCourseId);
                    intent.putExtra("packageId", courseId);
                } else {
                    intent.putExtra("courseId", courseId);
                }
                intent.putExtra("catalogId", catalogId);
                startActivity(intent);
            }
        }
    }

    private void checkExamEvent(int catalogId, int qusCount, String qusIds, boolean isMin, boolean isAll) {

        Log.i("wtf", "ActqusIds:" + this.qusIds);
        EventBus.getDefault().post(new CheckExamEvent(catalogId, qusCount, qusIds, isMin, isAll, false, true));

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Leaving fullscreen returns the orientation helper to portrait.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is forwarded to the player only after a video was prepared and while isPause is
        // false.
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    /**
     * These player callbacks only log their name under VIDEO_TAG; onPrepared, onQuitFullscreen and
     * onAutoComplete are the ones that act.
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStartError");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickResume");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickSeekbarFullscreen");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

        Log.e(VIDEO_TAG, "onAutoComplete");

        // After the same guards as addRecordTime, completion saves a FINISH_YES record with the
        // last sampled seconds.
        if (PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY) < 1) {
            return;
        }

        if (packCourseId < 1) {
            packCourseId = courseId;
        }

        if (catalogId < 1 || courseId < 1) {
            return;
        }

        Log.i("qqqqqqqqq", "getCurrentPositionWhenPlaying:" + currentPlayPosition);
        RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(currentPlayPosition), "VIDEO", Constant.FINISH_YES, String.valueOf(packCourseId));
        Log.i("qqqqqqqqq", "onAutoComplete: 视频自动播放完成： 调用播放记录接口:" + currentPlayPosition);


        // When getIsLand returns 1, the fullscreen button is clicked to leave fullscreen and
        // playback does not advance; in portrait the player advances the same way
        // onClickNextCourse does.
        if (orientationUtils.getIsLand() == 1) {
            videoView.getCurrentPlayer().getFullscreenButton().performClick();
        } else {
            if (catalogId != -1) {
                // The captured ids keep the record on the completed node after getNextCatalogId
                // moves catalogId.
                int mCouserId = this.courseId;
                int mCurrentCatalogId = this.catalogId;
                int mPackCourseId = this.packCourseId;
                try {
                    isNextExam = false;
                    getNextCatalogId();
                    if (!isNextExam) {
                        startCourse();
                    }
                } catch (Exception e) {
                    showShortToast("下一个课程不是有效的课程!");
                    e.printStackTrace();
                    return;
                }
                addRecordTime(new AddRecordTimeEntity(mCouserId, mCurrentCatalogId, mPackCourseId, 0));
            }
        }
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickStartThumb");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickBlank");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onClickBlankFullscreen");
    }


    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onEnterFullscreen");
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onQuitSmallWidget");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onEnterSmallWidget");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onTouchScreenSeekLight");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Log.e(VIDEO_TAG, "onPlayError");
    }

    @Override
    public void onClick(View v, boolean lock) {
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    public void popOffLine() {
        // Shows the offline popup, whose finish button closes this screen.
        OffLineCoursePop offLineCoursePop = new OffLineCoursePop(this);
        offLineCoursePop.showPopupWindow();
        offLineCoursePop.setOnFinishClickListener(() -> finish());
    }

    public void feedback() {
        // Only bought courses can be reviewed; FeedBackActivity receives the course id and the
        // current catalog id.
        if (isBuy) {
            Intent intent = new Intent(this, FeedBackActivity.class);
            intent.putExtra(Constant.COURSEID, courseId);
            intent.putExtra(Constant.CATALOG_ID, catalogId);
            startActivity(intent);
        } else {
            showShortToast("请购买后再评价!");
        }
    }

}
