/*
 * Shows a class's detail page: a header with the class name, summary, up to two teacher members
 * and counts, a join-or-post button, and a paged topic list that supports pull-to-refresh and
 * load-more. initData reads the class id from the intent extras, wires the listeners and the
 * adapter, then requests the details and page 1 of topics. The results come back through the
 * contract view callbacks (showDataSuccess, onTopicListResult, onEmpty, onCourseInfoSuccess,
 * applyResult), which fill the shared topicList and header. The details callback also requests the
 * linked course. That course data feeds the JoinClassPop shown when joining fails, and the popup's
 * click opens that course.
 */
package com.talrivel.zhuoyue.community;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.adapter.ClassDetailsListAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ClassDetailsContract;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassDetailEntity;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.presenter.ClassDetailsPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.BottomDialog;
import com.talrivel.zhuoyue.widget.JoinClassPop;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Function: 班级详情
 */
@SuppressWarnings("ALL")
public class ClassDetailsActivity extends BaseActivity<ClassDetailsPresenter, ClassDetailEntity> implements ClassDetailsContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, JoinClassPop.OnJoinClickListener {

    @BindView(R.id.class_detail_back)
    ImageView classDetailBack;
    @BindView(R.id.class_detail_share)
    ImageView classDetailShare;
    @BindView(R.id.class_detail_avatar)
    SimpleDraweeView classDetailAvatar;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.class_details_refresh)
    BGARefreshLayout classDetailsRefresh;
    @BindView(R.id.class_details_list)
    RecyclerView classDetailsListView;
    @BindView(R.id.add_class)
    LinearLayout addClass;

    /**
     * Assigned only in getPresenter(); initData and every refresh or click handler dereference it,
     * so getPresenter must have run before initData.
     */
    private ClassDetailsPresenter presenter;
    /**
     * Read from the intent extras in initData; it stays null when no extras were passed and is
     * still sent to the presenter.
     */
    private String classId;

    //当前页
    private int currentPage = 1;
    /**
     * Pull-to-refresh header created by RefreshUtil and installed on classDetailsRefresh in
     * initData.
     */
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    private ClassDetailsListAdapter adapter;

    /**
     * className and classIcon come from the intent extras, while shareUrl and classInfo are only
     * filled by showDataSuccess, so sharing before details arrive passes nulls to the dialog.
     */
    private String className, classInfo, shareUrl, classIcon;

    //定义一个列表接收话题数据
    private List<ClassTopicListEntity.EntityBean.ListBean> topicList = new ArrayList<>();
    private android.view.View footerView;
    /**
     * Taken from the class details and sent back with presenter.addClass when the user joins.
     */
    private int classesType;
    /**
     * Stays null until onCourseInfoSuccess, so a join failure before the course info arrives shows
     * no popup.
     */
    private JoinClassPop joinClassPop;
    private int courseId;
    private CourseDetailEntity.DetailEntity courseData;
    boolean isFree;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_details;
    }

    @Override
    public void setAdapter() {

    }

    /**
     * Chains a second request for the linked course, then builds a fresh header each time details
     * arrive. Member slots: null or zero members hide the layout; one member fills only the second
     * slot; two fill both and reveal the first slot. Any other count matches no branch and leaves
     * the slots as the layout defines them. The join button label is also set here from the joined
     * flag.
     */
    @Override
    public void showDataSuccess(ClassDetailEntity classDetailEntity) {
        //获取课程
        courseId = classDetailEntity.getEntity().getClasses().getCourseId();
        // The reply arrives in onCourseInfoSuccess, which builds the join popup and stores
        // courseData for onJoinClassClick.
        presenter.getCourseInfo(String.valueOf(courseId));
        classesType = classDetailEntity.getEntity().getClasses().getClassesType();

        android.view.View headerView = getLayoutInflater().inflate(R.layout.class_details_header_layout, null, false);
        TextView name = headerView.findViewById(R.id.class_details_name);
        TextView sysUserName1 = headerView.findViewById(R.id.class_sysUser_name1);
        TextView sysUserName2 = headerView.findViewById(R.id.class_sysUser_name2);
        TextView info = headerView.findViewById(R.id.class_details_info);
        TextView memberTopic = headerView.findViewById(R.id.class_details_member_topic);
        LinearLayout sysUserLayout = headerView.findViewById(R.id.class_details_sysUser_layout);
        SimpleDraweeView sysUserIcon1 = headerView.findViewById(R.id.class_sysUser_icon1);
        SimpleDraweeView sysUserIcon2 = headerView.findViewById(R.id.class_sysUser_icon2);

        name.setText(classDetailEntity.getEntity().getClasses().getName());
        info.setText(classDetailEntity.getEntity().getClasses().getSummary());
        shareUrl = classDetailEntity.getEntity().getShareUrl();
        classInfo = classDetailEntity.getEntity().getClasses().getSummary();
        if (classDetailEntity.getEntity().getMemberList() != null) {
            if (classDetailEntity.getEntity().getMemberList().size() == 0) {
                sysUserLayout.setVisibility(View.GONE);
            } else if (classDetailEntity.getEntity().getMemberList().size() == 1) {
                // A single member goes into the second slot; the first icon and name are left
                // untouched.
                sysUserIcon2.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, classDetailEntity.getEntity().getMemberList().get(0).getMember().getImageMap().getMobileUrlMap().getLarge()));
                sysUserName2.setText(classDetailEntity.getEntity().getMemberList().get(0).getMember().getTeacherName());
            } else if (classDetailEntity.getEntity().getMemberList().size() == 2) {
                sysUserIcon2.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, classDetailEntity.getEntity().getMemberList().get(0).getMember().getImageMap().getMobileUrlMap().getLarge()));
                sysUserName2.setText(classDetailEntity.getEntity().getMemberList().get(0).getMember().getTeacherName());

                sysUserIcon1.setVisibility(View.VISIBLE);
                sysUserName1.setVisibility(View.VISIBLE);
                sysUserIcon1.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, classDetailEntity.getEntity().getMemberList().get(1).getMember().getImageMap().getMobileUrlMap().getLarge()));
                sysUserName1.setText(classDetailEntity.getEntity().getMemberList().get(1).getMember().getTeacherName());
            }
        } else {
            sysUserLayout.setVisibility(View.GONE);
        }

        // The label text set here is compared literally in the addClass click handler, so these
        // strings must match "加入班级" there.
        if (classDetailEntity.getEntity().isJoined()) {
            addImg.setImageResource(R.drawable.topic);
            addTv.setText("发表话题");
        } else {
            addImg.setImageResource(R.drawable.add_class);
            addTv.setText("加入班级");
        }


        memberTopic.setText(MessageFormat.format("已加入{0}个学员，共{1}个话题", classDetailEntity.getEntity().getClasses().getStudentCount(), classDetailEntity.getEntity().getClasses().getTopicCount()));
        // Replaces the previous header, so a refresh, which calls getClassDetails again, does not
        // stack headers.
        adapter.setHeaderView(headerView);

        Log.e("wtf", "setHeaderView");
    }

    /**
     * Order matters: the presenter is attached and the adapter is created before the two requests
     * are sent, because showDataSuccess and onTopicListResult both use the adapter.
     */
    @Override
    protected void initData() {
        presenter.attachView(this, this);
        showLoadingView();
        classDetailsRefresh.setDelegate(this);
        //创建下拉刷新頭
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        //设置下拉刷新
        classDetailsRefresh.setRefreshViewHolder(refreshHolder);

        // Without extras, classId, className and classIcon stay null and the avatar is not set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            classId = bundle.getString(Constant.CLASS_ID_KEY);
            className = bundle.getString(Constant.CLASS_NAME);
            classIcon = bundle.getString(Constant.USER_HEAD_URL);
            classDetailAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, classIcon));
        }

        classDetailBack.setOnClickListener(view -> finish());

        // Each tap builds a new bottom dialog from the current share fields; its share action
        // opens the invite card with the class name and share URL.
        classDetailShare.setOnClickListener(view -> {
            BottomDialog bottomDialog = new BottomDialog(shareUrl, className, classInfo, classIcon);
            bottomDialog.show(ClassDetailsActivity.this, 1);
            bottomDialog.setOnShareClickListener(() -> {
                Bundle bundle1 = new Bundle();
                bundle1.putString(Constant.CLASS_NAME, className);
                bundle1.putString(Constant.URL, shareUrl);
                startActivity(ClassInviteCardActivity.class, bundle1);
            });
        });

        // The button's current label picks the action. For "加入班级", a stored user id other than -1
        // means logged in and triggers the join request, otherwise login opens. Any other label
        // opens topic publishing for this class.
        addClass.setOnClickListener(view -> {
            if (addTv.getText().toString().trim().equals("加入班级")) {
                if (PreferencesUtils.getInt(ClassDetailsActivity.this, Constant.USERIDKEY) != -1) {
                    presenter.addClass(classId, classesType);
                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString(Constant.CLASS_ID_KEY, classId);
                startActivity(PublishTopicActivity.class, bundle1);
            }
        });


        // Built with the shared topicList and className, so className must already be read from
        // the extras.
        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList, className);
        adapter.setOnItemClickListener(this);
        // Image taps inside a topic go through the permission-checked preview.
        adapter.setOnImageClickListener(this::photoPreviewWrapper);
        //设置动画
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        classDetailsListView.setLayoutManager(new LinearLayoutManager(ClassDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        classDetailsListView.setAdapter(adapter);

        // Details and the first topic page are requested independently; their replies may arrive
        // in either order.
        presenter.getClassDetails(classId);
        presenter.getClassTopicList(classId, currentPage);
    }

    @Override
    public void showDataError(String message) {

    }

    /**
     * Appends one page; correctness of order relies on refresh and reload clearing the list before
     * re-requesting page 1.
     */
    @Override
    public void onTopicListResult(ClassTopicListEntity classTopicListEntity) {
        topicList.addAll(classTopicListEntity.getEntity().getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the button flips to the post state; the header counts are not refetched.
     */
    @Override
    public void onAddClassSuccess(AddClassEntity entity) {
        showShortToast("加入成功");
        addImg.setImageResource(R.drawable.topic);
        addTv.setText("发表话题");
    }

    @Override
    public void onAddClassFailed() {
        if (joinClassPop != null) {
            joinClassPop.showPopupWindow();
        }
    }

    /**
     * Adds the empty-hint footer only when the adapter reports exactly one footer. After it is
     * added the count becomes two, so repeated empty replies do not add it again.
     */
    @Override
    public void onEmpty() {
        if (adapter.getFooterLayoutCount() == 1) {
            footerView = getLayoutInflater().inflate(R.layout.empty_footer_layout, null, false);
            TextView emptyTv = footerView.findViewById(R.id.empty_tv);
            emptyTv.setText("亲，快快发表话题吧~~~");
            adapter.addFooterView(footerView);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Same reset as pull-to-refresh: clears the list without notifying, and the adapter is redrawn
     * when the page-1 result arrives.
     */
    @Override
    protected void reloadActivity() {
        topicList.clear();
        currentPage = 1;
        presenter.getClassDetails(classId);
        presenter.getClassTopicList(classId, currentPage);
    }

    /**
     * Stops both indicators regardless of which one was running, so one call ends either a refresh
     * or a load-more.
     */
    @Override
    public void applyResult() {
        classDetailsRefresh.endRefreshing();
        classDetailsRefresh.endLoadingMore();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.class_details_refresh);
    }

    /**
     * Creates a new presenter on every call and overwrites the field, so earlier instances are no
     * longer referenced here.
     */
    @Override
    public ClassDetailsPresenter getPresenter() {
        presenter = new ClassDetailsPresenter(this);
        return presenter;
    }

    /**
     * Restarts paging: clears topics, resets to page 1 and reloads the details as well, which also
     * rebuilds the header.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉重新加载数据
        topicList.clear();
        currentPage = 1;
        presenter.getClassDetails(classId);
        presenter.getClassTopicList(classId, currentPage);
    }

    /**
     * Returns true to keep the load-more indicator running until applyResult ends it. It returns
     * false when presenter.isMore is false, so no request is sent. Example: after page 3, isMore
     * true moves currentPage to 4 and requests it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (presenter.isMore) {
            currentPage += 1;
            presenter.getClassTopicList(classId, currentPage);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        // Reads the adapter's data, which is topicList.
        List<ClassTopicListEntity.EntityBean.ListBean> data = adapter.getData();
        // A look permission of 1 opens the topic directly; any other value needs a stored user id
        // other than -1. For example, permission 0 with id -1 shows a toast and opens login
        // instead.
        if (data.get(position).getLookPermission() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.CLASS_ID_KEY, classId);
            bundle.putString(Constant.CLASS_NAME, className);
            bundle.putString(Constant.USER_HEAD_URL, classIcon);
            bundle.putString(Constant.TOPIC_ID, String.valueOf(data.get(position).getId()));
            startActivity(TopicDetailsActivity.class, bundle);
        } else {
            if (PreferencesUtils.getInt(ClassDetailsActivity.this, Constant.USERIDKEY) != -1) {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.CLASS_ID_KEY, classId);
                bundle.putString(Constant.CLASS_NAME, className);
                bundle.putString(Constant.USER_HEAD_URL, classIcon);
                bundle.putString(Constant.TOPIC_ID, String.valueOf(data.get(position).getId()));
                startActivity(TopicDetailsActivity.class, bundle);
            } else {
                showShortToast("该话题需要登陆后浏览");
                startActivity(LoginActivity.class, bundleHere);
            }
        }

    }

    //照片预览
    private BGANinePhotoLayout pendingPhotoLayout;

    /**
     * EasyPermissions calls this once the permission for this request code is granted; it retries
     * the preview with the layout saved before asking.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewAfterPermission() {
        photoPreviewWrapper(pendingPhotoLayout);
    }

    /**
     * Stores the layout first so the permission callback can retry it; a null layout clears the
     * pending one and does nothing.
     */
    private void photoPreviewWrapper(BGANinePhotoLayout ninePhotoLayout) {
        pendingPhotoLayout = ninePhotoLayout;
        if (ninePhotoLayout == null) {
            return;
        }
        // 图片保存的文件夹
        File downLoadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(ClassDetailsActivity.this, perms)) {
            // One image opens a single-image preview of the clicked item. More than one opens the
            // whole list at the clicked position. Zero opens nothing.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(ClassDetailsActivity.this, downLoadDir, ninePhotoLayout.getCurrentClickItem()));
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(ClassDetailsActivity.this, downLoadDir, ninePhotoLayout.getData(), ninePhotoLayout.getCurrentClickItemPosition()));
            }
        } else {
            EasyPermissions.requestPermissions(ClassDetailsActivity.this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * Links the permission request above to the annotated retry method.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;

    /**
     * Opens the linked course using courseData from onCourseInfoSuccess. The popup that triggers
     * this only exists after that callback, so courseData is set by then. The status is passed as
     * a string, and "classDetails" marks where the jump came from.
     */
    @Override
    public void onJoinClassClick() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseData.getEntity().getCourseTypeKey());
        bundle.putString(Constant.COURSE_IMG_KEY, courseData.getEntity().getImageMap().getMobileUrlMap().getLarge());
        bundle.putString(Constant.COURSE_NAME, courseData.getEntity().getCourseName());
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putString(Constant.JAMP_TYPE_ID, "classDetails");
        bundle.putString("is_sold_out", courseData.getEntity().getStatus() + "");
        startActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void onCourseInfoSuccess(CourseDetailEntity.DetailEntity data) {
        // A new popup replaces the previous one on each course reply, with this activity as its
        // join listener.
        joinClassPop = new JoinClassPop(ClassDetailsActivity.this, isFree);
        joinClassPop.setOnJoinClickListener(this);

        courseData = data;
    }
}
