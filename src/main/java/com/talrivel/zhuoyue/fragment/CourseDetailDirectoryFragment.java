/*
 * Shows the chapter directory of a course, or of each course inside a package, as an expandable
 * list, and turns row taps into EventBus messages for the hosting activity. A sticky
 * DirectoryMessage supplies the directory; generateDatas builds one flat list per course, and
 * index picks which list the adapter shows. changeDirUI moves the selection and course from
 * outside, while the previous/next buttons step through courses. Shared state (isBuy, catalogId,
 * isQa, index) is filled by events and row clicks and then gates the feedback, question, download
 * and exam actions. initMyData relies on the adapter, courseType and reusable messages that
 * initData creates.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.AdvisoryActivity;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.DownloadSelectActivity;
import com.talrivel.zhuoyue.activity.FeedBackActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.PutQuestionActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.adapter.CourseDetailDirectoryAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.entity.AddRecordTimeEntity;
import com.talrivel.zhuoyue.entity.CheckExamEvent;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.CourseDetailToOtherMessage;
import com.talrivel.zhuoyue.entity.CourseFrgToAcMessage;
import com.talrivel.zhuoyue.entity.CourseMessage;
import com.talrivel.zhuoyue.entity.DirectoryMessage;
import com.talrivel.zhuoyue.entity.UpdateQusEvent;
import com.talrivel.zhuoyue.exam.acticity.ExamBeginAcitivity;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.widget.BottomDialog;
import com.talrivel.zhuoyue.widget.CoursePayPop;
import com.talrivel.zhuoyue.widget.OpenExamPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnDirClickListener so the adapter reports directory row taps back through onDirClick.
 */
public class CourseDetailDirectoryFragment extends BaseFragment implements CourseDetailDirectoryAdapter.OnDirClickListener {

    /**
     * Becomes true only when a CourseFrgToAcMessage with what 1102 arrives and is never reset
     * here; feedback and exams need it.
     */
    private boolean isBuy;
    RecyclerView courseDetailDirectoryRecyclerView;
    RelativeLayout directoryTitle;
    RadioButton courseDetailDirectoryDownloadRbt;
    RadioButton courseDetailDirectoryFeedbackRbt;
    RadioButton courseDetailDirectoryShareRbt;
    TextView dirCourseName;
    RadioButton course_detail_directory_question_rbt;
    private CourseDetailEntity.DirectoryEntity directoryEntity, directoryEntity1;

    /**
     * Per-course lists of level-0 catalog items, rebuilt in place by generateDatas; dirsList
     * points at this same object.
     */
    private ArrayList<ArrayList<MultiItemEntity>> dirsDatas;

    private CourseDetailDirectoryAdapter courseDetailDirectoryAdapter;

    private LinearLayoutManager manager;
    private HashMap changeDirUIMap;
    private List<MultiItemEntity> dirDatas;
    /**
     * Position of the course currently shown within the directory entity list; it is always 0 for
     * a single course with one entry.
     */
    private int index = 0;
    private ArrayList<ArrayList<MultiItemEntity>> dirsList;

    private int courseId, packCourseId;

    private List<MultiItemEntity> level0ItemEntities;
    private CourseMessage courseMessage;
    private Message updateFeedMsg;
    /**
     * Stays -1 until a row is tapped or an UpdateQusEvent arrives, so the feedback and question
     * checks (catalogId < 1) refuse until a chapter is chosen.
     */
    private int catalogId = -1;
    private String courseType = "";
    private CourseDetailToOtherMessage courseDetailToOtherMessage;

    /**
     * Encodes the teacher as teacherId + 1 so that 0 can mean questions are not allowed; for
     * example teacherId 7 is stored as 8 and sent to PutQuestionActivity as 7.
     */
    private int isQa;

    private static CourseDetailDirectoryFragment instance;

    /**
     * Lazily creates one shared instance under a class lock; later calls return that same
     * fragment.
     */
    public static CourseDetailDirectoryFragment getInstance() {
        synchronized (CourseDetailDirectoryFragment.class) {
            if (instance == null) {
                instance = new CourseDetailDirectoryFragment();
            }
        }
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored user id on every resume so a login done in another screen is seen by
        // the USERDEFAULTID checks below.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    @Override
    protected int injectTarget() {
        return R.id.dir_stateView;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coursedetail_directory;
    }

    @Override
    protected void initView() {
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The isRegistered check avoids registering twice if initData runs again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        showLoadingView();
        courseType = getArguments().getString(Constant.COURSE_TYPE_KEY);
        // The title bar holding the previous/next course controls is shown only for package
        // courses; an empty or other type hides it.
        if (!TextUtils.isEmpty(courseType)) {
            if (courseType.equals(Constant.PACKAGE)) {
                directoryTitle.setVisibility(View.VISIBLE);
            } else {
                directoryTitle.setVisibility(View.GONE);
            }
        } else {
            directoryTitle.setVisibility(View.GONE);
        }
        // Both messages are created once and reused on every click, so receivers get the same
        // objects with updated fields.
        courseMessage = new CourseMessage();
        courseMessage.flag = 24;
        updateFeedMsg = new Message();
        updateFeedMsg.what = 24;

        // Reuses the existing list when the view is rebuilt; the adapter starts empty until
        // directory data arrives.
        if (dirDatas == null) {
            dirDatas = new ArrayList<>();
        } else {
            dirDatas.clear();
        }
        courseDetailDirectoryAdapter = new CourseDetailDirectoryAdapter(dirDatas, getActivity());
        courseDetailDirectoryAdapter.setOnDirClickListener(this);
        courseDetailDirectoryRecyclerView.setAdapter(courseDetailDirectoryAdapter);
        courseDetailDirectoryRecyclerView.setLayoutManager(manager);
        courseDetailDirectoryAdapter.expandAll();

    }


    /**
     * Sticky, so a directory posted before this fragment registered is still delivered; only what
     * 21 is handled, and a null entity shows the empty view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getParentActivityData(DirectoryMessage directoryMessage) {
        if (directoryMessage.directoryEntity != null) {
            if (directoryMessage.what == 21) {
                Log.i("yeyeye", "目录收到数据");
                directoryEntity = directoryMessage.directoryEntity;
                courseId = directoryMessage.courseId;
                initMyData();
            }
        } else {
            showEmptyView("该课程没有有效的目录");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        if (courseDetailToOtherMessage.what == 120) {
            this.courseDetailToOtherMessage = courseDetailToOtherMessage;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDirUI(Message msg) {
        // A 1103 message carries a map of indices (course, catalog, sub-catalog) plus an
        // is-catalog flag; each key must hold an Integer, since the casts unbox them.
        if (msg.what == 1103) {
            changeDirUIMap = (HashMap) msg.obj;
            int dirLevel1 = (int) changeDirUIMap.get(Constant.DIR_LEVEL_1);
            int dirLevel2 = (int) changeDirUIMap.get(Constant.DIR_LEVEL_2);
            int dirLevel3 = (int) changeDirUIMap.get(Constant.DIR_LEVEL_3);

            int isCatalog = (int) changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
            moveToIndexCourse(isCatalog, dirLevel1, dirLevel2, dirLevel3);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQus(UpdateQusEvent event) {
        if (event.isQa()) {
            // Uses the same teacherId + 1 encoding as onDirClick, so 0 still means no questions.
            isQa = event.getTeacherId() + 1;
        } else {
            isQa = 0;
        }
        catalogId = event.getCatalogId();
    }

    /**
     * Precondition: directoryEntity is set and index is inside its entity list; the package course
     * id is taken only for package courses.
     */
    private void initMyData() {
        dirCourseName.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
        if (courseType.equals(Constant.PACKAGE)) {
            packCourseId = directoryEntity.getEntity().get(index).getId();
        }
        // The directory is rebuilt from directoryEntity, then the list for the current index is
        // shown fully expanded.
        dirsList = generateDatas();
        if (dirsList.size() == 0) {
            showEmptyView("该课程没有有效的目录");
        } else {
            showContentView();
        }
        courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
        courseDetailDirectoryAdapter.expandAll();

    }

    /**
     * Builds one list per course in the entity list, for example two courses with 3 and 5 catalogs
     * give lists of 3 and 5 level-0 items.
     */
    private ArrayList<ArrayList<MultiItemEntity>> generateDatas() {
        if (dirsDatas == null) {
            dirsDatas = new ArrayList<>();
        } else {
            // Clears rather than replaces, so dirsList, which holds this same object, sees the new
            // contents.
            dirsDatas.clear();
        }
        List<CourseDetailEntity.DirectoryEntity.EntityBean> entity = directoryEntity.getEntity();
        for (int i = 0; i < entity.size(); i++) {
            ArrayList<MultiItemEntity> entities = new ArrayList<>();
            List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogListBeans = entity.get(i).getCourse().getCatalogList();
            for (int j = 0; j < catalogListBeans.size(); j++) {
                entities.add(catalogListBeans.get(j));
                // Attach sub catalogs once so the adapter can expand them
                if (catalogListBeans.get(j).getSubCatalogList() != null && !catalogListBeans.get(j).hasSubItem()) {
                    for (int k = 0; k < catalogListBeans.get(j).getSubCatalogList().size(); k++) {
                        catalogListBeans.get(j).addSubItem(catalogListBeans.get(j).getSubCatalogList().get(k));
                    }
                }
            }
            dirsDatas.add(entities);
        }
        return dirsDatas;
    }


    /**
     * Dispatches on the clicked view id; login, purchase and chapter checks each return early with
     * a toast or the login screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_detail_directory_advisory:
                if (getActivity() != null) {
                    // The advisory URL is read from the hosting CourseDetailActivity, so this cast
                    // assumes that host.
                    String webUrl = ((CourseDetailActivity) getActivity()).webUrl;
                    if (!TextUtils.isEmpty(webUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_URL", webUrl);
                        startActivity(AdvisoryActivity.class, bundle);
                    } else {
                        showShortToast("暂时没有咨询");
                    }
                }
                break;
            case R.id.course_detail_directory_download_rbt:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                Bundle bundle = new Bundle();
                // Passes the whole directory, the current course index and course id, plus the
                // order number if share info has arrived, otherwise null.
                bundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                bundle.putInt(Constant.COURSE_DIR_INDEX, index);
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putString(Constant.ORDER_NUM_KEY, courseDetailToOtherMessage != null ? courseDetailToOtherMessage.orderNo : null);
                startActivity(DownloadSelectActivity.class, bundle);
                break;
            case R.id.course_detail_directory_feedback_rbt:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                // Feedback needs login, a purchase, and a chosen chapter, checked in that order.
                if (!isBuy) {
                    showShortToast("请购买后再评价");
                    return;
                }
                if (catalogId < 1) {
                    showShortToast("请选择章节后再评价");
                    return;
                }
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                intent.putExtra(Constant.COURSEID, courseId);
                intent.putExtra(Constant.CATALOG_ID, catalogId);
                startActivity(intent);
                break;
            case R.id.course_detail_directory_share_rbt:
                if (courseDetailToOtherMessage != null)
                    new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl).show(getActivity(), 0);
                break;
            case R.id.dir_title_last:
            case R.id.dir_title_last_tv:
                lastCourse();//上一门
                break;
            case R.id.dir_title_next:
            case R.id.dir_title_next_tv:
                nextCourse();//下一门
                break;
            case R.id.course_detail_directory_question_rbt:
                // Questions need a chosen chapter and a nonzero isQa; the teacher id is decoded by
                // subtracting 1.
                if (catalogId < 1) {
                    showShortToast("请选择章节后再提问!");
                    return;
                }
                if (isQa == 0) {
                    showShortToast("该章节不允许提问!");
                    return;
                }
                CourseDetailActivity activity = (CourseDetailActivity) getActivity();
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), PutQuestionActivity.class);
                // 老师id
                intent2.putExtra(Constant.TEACHERID_KEY, isQa - 1);
                // Compares with the literal "PACKAGE"; for packages the host activity's
                // packCourseId goes out as courseId and its courseId as packageId.
                if (courseType.equals("PACKAGE")) {
                    intent2.putExtra("courseId", activity.packCourseId);
                    intent2.putExtra("packageId", activity.courseId);
                } else {
                    intent2.putExtra("courseId", activity.courseId);
                }
                //章节id
                intent2.putExtra("catalogId", catalogId);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the target row as checked by its id: a sub-catalog at
     * [dirLevel1][dirLevel2][dirLevel3] when ISCATALOG_NO, a catalog at [dirLevel1][dirLevel2]
     * when ISCATALOG_YES.
     */
    private void moveToIndexCourse(int isCatalog, int dirLevel1, int dirLevel2, int dirLevel3) {
        //子目录
        if (isCatalog == Constant.ISCATALOG_NO) {
            courseDetailDirectoryAdapter.setCheckId(directoryEntity.getEntity().get(dirLevel1).getCourse().getCatalogList().get(dirLevel2).getSubCatalogList().get(dirLevel3).getId());
        } else if (isCatalog == Constant.ISCATALOG_YES) {//目录
            courseDetailDirectoryAdapter.setCheckId(directoryEntity.getEntity().get(dirLevel1).getCourse().getCatalogList().get(dirLevel2).getId());
        }
        courseDetailDirectoryAdapter.notifyDataSetChanged();
        // Switching to another course rebuilds the list through initMyData; staying in the same
        // course only redraws the check mark.
        if (index == dirLevel1) {
            return;
        } else {
            // For example with index 0 and dirLevel1 1, index becomes 1 and the second course's
            // catalogs are shown.
            index = dirLevel1;
        }
        initMyData();

    }

    private void nextCourse() {
        // With 3 courses, index 2 is the last and only shows the toast; an unloaded or empty
        // directory is treated the same way.
        if (dirsList == null || dirsList.size() <= 0) {
            showShortToast("已经是最后一个课程!");
        } else if (index == dirsList.size() - 1) {
            showShortToast("已经是最后一个课程!");
        } else if (index < dirsList.size() - 1) {
            index++;

            dirCourseName.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
            // Unlike initMyData, the package course id is updated here whatever the course type.
            packCourseId = directoryEntity.getEntity().get(index).getId();
            courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
            courseDetailDirectoryAdapter.expandAll();
        }
    }

    private void lastCourse() {
        // Index 0 is the first course, so stepping back stops there with a toast.
        if (index == 0) {
            showShortToast("已经是第一个课程!");
        } else if (index > 0) {
            index--;

            dirCourseName.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
            packCourseId = directoryEntity.getEntity().get(index).getId();
            courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
            courseDetailDirectoryAdapter.expandAll();
        }

    }


    @Override
    protected void doRetry() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    /**
     * 注销
     */
    @Override
    public void unRegisterSomething() {
        // Checks registration first so calling this more than once does not fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); // unregister
        }
    }

    @Override
    public void onDirClick(boolean isCatalog, int pIndex, int cIndex, int id, String courseName,
                           String content, String qusIds, boolean isQa, int teacherId) {
        // Every tap needs a logged-in user; otherwise the login screen opens and nothing else is
        // updated.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        // Only rows with content notify the host; an empty row still updates the feedback message
        // and the selected chapter below.
        if (!TextUtils.isEmpty(content)) {
            notifyParentActivity(isCatalog, pIndex, cIndex, id, courseName, qusIds);
        } else {
            ToastUtil.showShort("该节未上传任何内容");
        }
        // The posted message carries the row id in obj, the course index in arg1 and the encoded
        // teacher (or 0) in arg2.
        updateFeedMsg.obj = id;
        updateFeedMsg.arg1 = index;
        if (isQa) {
            this.isQa = teacherId + 1;
            updateFeedMsg.arg2 = this.isQa;
        } else {
            this.isQa = 0;
            updateFeedMsg.arg2 = 0;
        }
        EventBus.getDefault().post(updateFeedMsg);
        // Set after notifyParentActivity so the listening record posted there still carries the
        // previously selected chapter.
        this.catalogId = id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckExamEvent(CheckExamEvent event) {
        // Audio events are ignored here; others go through the login, purchase and question
        // checks.
        if (!event.isAudio()) {
            checkToCourseExam(event.getCatalogId(), event.getMaterialId(), event.getQuestionIds(), event.isCatalog(), event.isSame(), event.isAuto());
        }
    }

    private void notifyParentActivity(boolean isCatalog, int pIndex, int cIndex, int id, String courseName, String qusIds) {
        // 保存上次的听课信息;
        EventBus.getDefault().post(new AddRecordTimeEntity(
                courseId,
                catalogId,
                packCourseId,
                0L));
        Log.i("wtf", "qusIds:" + qusIds);
        // courseMessage is the single instance from initData, overwritten and reposted on each
        // call.
        courseMessage.id = id;
        courseMessage.qusIds = qusIds;
        courseMessage.courseName = courseName;
        courseMessage.parentIndex = pIndex;
        courseMessage.subIndex = cIndex;
        courseMessage.courseIndex = index;
        Log.i("zqin", "索引" + pIndex + "----" + cIndex);
        courseMessage.isCatalog = isCatalog;
        EventBus.getDefault().post(courseMessage);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailInfoIsBuy(CourseFrgToAcMessage courseFrgToAcMessage) {
        if (courseFrgToAcMessage.what == 1102) {
            isBuy = true;
        }
    }

    /**
     * 开始考试
     */
    public void checkToCourseExam(int catalogId, int materialId, String quesIds, boolean isCatalog, boolean isSame, boolean isAutoExam) {
        if (localUserId != Constant.USERDEFAULTID) {//登录
            if (isBuy) {//购买
                if (!TextUtils.isEmpty(quesIds)) {
                    // Auto exams start only after the user taps through the OpenExamPop; others
                    // open the exam screen directly.
                    if (isAutoExam) {
                        OpenExamPop openExamPop = new OpenExamPop(getActivity());
                        openExamPop.setOnExamExitClickListener(new OpenExamPop.OnExamExitClickListener() {
                            @Override
                            public void onExamExitClick() {
                                Bundle bundle = new Bundle();
                                bundle.putInt(Constant.COURSEID, courseId);
                                bundle.putInt(Constant.CATALOG_ID, catalogId);
                                if (courseType.equals(Constant.PACKAGE)) {
                                    bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
                                } else {
                                    // Non-package courses pass -1 as the package course id.
                                    bundle.putInt(Constant.PACKCOURSE_ID, -1);
                                }
                                bundle.putBoolean("Course", true);

                                startActivity(ExamBeginAcitivity.class, bundle);
                            }
                        });
                        openExamPop.showPopupWindow();
                    } else {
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
                    }

                } else {
                    // With no question ids, isSame suppresses the toast; otherwise the text
                    // depends on whether the target is a chapter or a section.
                    if (isSame)
                        return;
                    String msg;
                    if (isCatalog) {
                        msg = "该章节还没有上传课程!";
                    } else {
                        msg = "该小节还没有上传课程!";
                    }
                    showShortToast(msg);
                }
            } else {

                // Without a purchase, a pay popup offers the order screen with the course id,
                // course type and a course order type.
                CoursePayPop coursePayPop = new CoursePayPop(getActivity());
                coursePayPop.setOnPayClickListener(() ->
                        startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                                .putData(Constant.COURSEID, courseId)
                                .putData(Constant.COURSE_TYPE_KEY, courseType)
                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end()));

                coursePayPop.showPopupWindow();
            }
        } else {
            startActivity(LoginActivity.class, bundleHere);
        }
    }

}
