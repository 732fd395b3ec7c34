/*
 * Shows one topic with its class badge, like and comment counters, a header built from the topic
 * (title, author, rich-text body, photo grid) and a paged list of comments below it. initData
 * reads the class and topic ids from the intent extras and asks the presenter for the first
 * comment page and for the topic details. The presenter answers through callbacks such as
 * showDataSuccess, onDetailsSuccess, onLikeSuccess and onCommentSuccess. currentPage is shared by
 * the refresh delegate and those callbacks: refreshing or posting a comment resets it to 1 so the
 * list is replaced, and loading more raises it so results are appended. Report, like, comment and
 * reply first compare the stored user id with the default id and send guests to the login screen,
 * and image taps from the grid and the rich text both go through photoPreviewWrapper, which asks
 * for storage permission before previewing.
 */
package com.talrivel.zhuoyue.community;

import android.Manifest;
import android.graphics.drawable.Drawable;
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
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.adapter.TopicDetailsListAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.TopicDetailsContract;
import com.talrivel.zhuoyue.entity.LikeTopicEntity;
import com.talrivel.zhuoyue.entity.TopicDetailsEntity;
import com.talrivel.zhuoyue.entity.TopicEntity;
import com.talrivel.zhuoyue.presenter.TopicDetailsPresenter;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.ReportPop;
import com.talrivel.zhuoyue.widget.SeriousEdit;
import com.talrivel.zhuoyue.widget.ShareDialog;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.ig.DefaultImageDownloader;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 话题详情界面
 */

public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter, TopicDetailsEntity> implements TopicDetailsContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, OnImageClickListener {
    /**
     * Assigned in getPresenter; every request in this class goes through this field.
     */
    TopicDetailsPresenter presenter;
    RecyclerView commentListView;
    BGARefreshLayout commentListRefresh;
    ImageView back;
    ImageView report;
    TextView className;
    SimpleDraweeView classIcon;
    LinearLayout toClassLin;
    TextView topicCommentNum;
    TextView topicLikeNum;
    ImageView topicShareNum;
    private TopicDetailsListAdapter adapter;
    private TopicDetailsEntity entity;
    /**
     * Page of comments last requested; 1 means the adapter's list is replaced rather than appended
     * to.
     */
    private int currentPage = 1;
    /**
     * Filled by onDetailsSuccess; together with isReply it decides whether the current user may
     * comment.
     */
    private boolean isJoined;
    /**
     * Reply permission from the topic details; the value 2 restricts commenting to users for whom
     * isJoined is true.
     */
    private int isReply;
    private TopicEntity.EntityBean.TopicBean.ClassesBean classesData;
    private View footerView;
    private String classId;
    /**
     * Local counters seeded from the details response and adjusted after each like or comment, so
     * the counters update without fetching the details again.
     */
    private int tempLikeNum;
    private int tempCommentNum;
    /**
     * Same object as topicData; kept for the like state and for onViewClicked, and null until the
     * details arrive.
     */
    private TopicEntity dataDetails;
    /**
     * Stays null until onDetailsSuccess runs, so a share opened earlier gets null url and title.
     */
    private String shareUrl;
    private String title;
    String topicId;
    private TopicEntity topicData;
    /**
     * Taken from the intent extras and reused as the image for sharing and for the screenshot
     * screen.
     */
    private String shareImageUrl;
    private ImageFixCallback imageFixCallback;
    /**
     * Request code tying the permission request in photoPreviewWrapper to
     * photoPreviewAfterPermission.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;
    /**
     * Arguments of the last preview attempt, saved so the preview can be repeated once permission
     * is granted.
     */
    private BGANinePhotoLayout pendingPhotosSnpl;
    private String pendingCurrent;

    @Override
    public void applyResult() {
        // Stops both indicators, so whichever of refresh or load-more was running ends.
        commentListRefresh.endRefreshing();
        commentListRefresh.endLoadingMore();
    }

    @Override
    public TopicDetailsPresenter getPresenter() {
        // Each call builds a new presenter and replaces the field.
        presenter = new TopicDetailsPresenter(this);
        return presenter;
    }

    @Override
    protected View injectTarget() {
        // Gives the base class the refresh layout as its target view.
        return findViewById(R.id.comment_list_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Repeats the request for the current page without resetting it to 1.
        presenter.getTopicDetailsComment(classId, topicId, currentPage);
    }

    @Override
    protected void initData() {
        // Attaches the view before any request below is sent.
        presenter.attachView(this, this);

        // The RichText cache directory is set here, before onDetailsSuccess renders the topic
        // body.
        RichText.initCacheDir(this);
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {
            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                // Forces every image to a 600 by 600 box, whatever its real size.
                sizeHolder.setSize(600, 600);
            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                holder.setSize(width, height);//拿到图片实际的大小并赋值
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }
        };
        Bundle bundleExtra = getIntent().getExtras();
        // Without extras, classId and topicId stay null and neither request is sent.
        if (bundleExtra != null) {
            classId = bundleExtra.getString(Constant.CLASS_ID_KEY);
            topicId = bundleExtra.getString(Constant.TOPIC_ID);
            shareImageUrl = bundleExtra.getString(Constant.USER_HEAD_URL);
            // The two requests are independent, so comments may arrive before or after the header.
            presenter.getTopicDetailsComment(classId, topicId, currentPage);
            presenter.getTopicDetails(topicId);
        }
        back.setOnClickListener(v -> finish());
        report.setOnClickListener(v -> {
            // A stored user id equal to the default id means nobody is logged in, so the user is
            // sent to login instead.
            if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                ReportPop reportPop = new ReportPop(TopicDetailsActivity.this);
                // The popup hands back the typed text and the chosen reason; it closes as soon as
                // the report is sent, before any result arrives.
                reportPop.setOnReportClickListener((content, selectStr) -> {
                    presenter.topicReport(selectStr, topicId, content);
                    reportPop.dismiss();
                });
                reportPop.showPopupWindow();
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }

        });

        // This activity handles both pull-to-refresh and load-more through the delegate methods
        // below.
        commentListRefresh.setDelegate(this);

        //刷新器
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        commentListRefresh.setRefreshViewHolder(refreshViewHolder);
        //适配器
        adapter = new TopicDetailsListAdapter(R.layout.item_topic_comment_list, TopicDetailsActivity.this);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        commentListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentListView.setAdapter(adapter);
        // Callbacks from comment rows: replying opens an input dialog, tapping a first-level
        // comment opens its full thread.
        adapter.setOnReplyClickListener(new TopicDetailsListAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(String targetReplyId, String rootId, int itemPosition) {
                if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                    // With reply permission 2, only users who have joined the class may comment;
                    // others get a toast and no dialog.
                    if (isReply == 2) {
                        if (!isJoined) {
                            ToastUtil.showShort("该话题仅本班同学评论");
                            return;
                        }
                    }
                    // Bottom sheet dialog that closes when tapped outside; its send button posts a
                    // reply to the tapped comment.
                    NiceDialog.init()
                            .setLayoutId(R.layout.course_commit_layout)     //设置dialog布局文件
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                    SeriousEdit edit_input = holder.getView(R.id.edit_input);
                                    Button send_cotense = holder.getView(R.id.send_cotense);
                                    final TextView text_count = holder.getView(R.id.text_count);
                                    LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                                    // Tapping the dialog's outer container closes it.
                                    linearLayout.setOnClickListener(view -> dialog.dismiss());
                                    edit_input.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            // i is the number of characters still allowed, so 3
                                            // typed characters show MAX_INPUT_COUNT - 3. At 0 a
                                            // toast warns and the button keeps its earlier state;
                                            // between 0 and the limit the button is enabled; an
                                            // empty field gives i equal to the limit and disables
                                            // it.
                                            int i = Constant.MAX_INPUT_COUNT - s.length();
                                            text_count.setText(String.valueOf(i));
                                            if (i == 0) {
                                                ToastUtil.show(getResources().getString(R.string.over_flow_max_input), Toast.LENGTH_SHORT);
                                            } else if (i < Constant.MAX_INPUT_COUNT) {
                                                send_cotense.setEnabled(true);
                                            } else if (i == Constant.MAX_INPUT_COUNT) {
                                                send_cotense.setEnabled(false);
                                            }
                                        }
                                    });

                                    send_cotense.setOnClickListener(view -> {
                                        // The check uses trimmed text, so input of only spaces is
                                        // refused; the dialog closes in both branches.
                                        if (TextUtils.isEmpty(edit_input.getText().toString().trim())) {
                                            ToastUtil.show("请输入评论内容！", Toast.LENGTH_SHORT);
                                        } else {
                                            // Both ids arrive as strings and are parsed to long,
                                            // so a non-numeric id throws NumberFormatException.
                                            presenter.commentTopic(topicId, Long.valueOf(targetReplyId), edit_input.getText().toString().trim(), Long.valueOf(rootId));
                                        }
                                        dialog.dismiss();
                                    });
                                    // Posted so the keyboard is requested only after the input
                                    // view is attached and can take focus.
                                    edit_input.post(() -> {
                                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        inputManager.showSoftInput(edit_input, 0);
                                    });
                                }

                            })
                            .setShowBottom(true)
                            .setOutCancel(true)
                            .show(getSupportFragmentManager());
                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            }

            @Override
            public void onCommentClick(long targetReplyId, long rootId, int itemPosition, boolean isFirstComment) {
                if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                    if (isFirstComment) {
                        // The adapter's header view takes position 0, so list position 3 maps to
                        // data index 2.
                        int i = itemPosition - 1;
                        Bundle bundle = new Bundle();
                        bundle.putString(Constant.TOPIC_ID, topicId);
                        // The thread screen gets the comment's id, author avatar and name, time
                        // and text, plus the raw target and root ids as longs.
                        bundle.putString(Constant.TARGET_REPLY_ID, String.valueOf(adapter.getData().get(i).getId()));
                        bundle.putString(Constant.USER_HEAD_URL, adapter.getData().get(i).getUser().getAvatar());
                        bundle.putString(Constant.USER_NAME_KEY, adapter.getData().get(i).getUser().getNickname());
                        bundle.putString(Constant.TIME_STAMP, adapter.getData().get(i).getCreateTime());
                        bundle.putString(Constant.TEXT, adapter.getData().get(i).getContent());
                        bundle.putLong("targetId", targetReplyId);
                        bundle.putLong("rootId", rootId);
                        startActivity(ClassAllCommentActivity.class, bundle);
                    }
                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            }
        });


        // Commenting on the topic itself follows the same login and permission checks as replying,
        // with the dialog built by a separate listener.
        topicCommentNum.setOnClickListener(v -> {
            if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                if (isReply == 2) {
                    if (!isJoined) {
                        ToastUtil.showShort("该话题仅本班同学评论");
                        return;
                    }
                }
                NiceDialog.init()
                        .setLayoutId(R.layout.course_commit_layout)     //设置dialog布局文件
                        .setConvertListener(new TopicDetailsActivityClosure3(this))
                        .setShowBottom(true)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
        });
        topicLikeNum.setOnClickListener(v -> {
            if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                // The server toggles the like; onLikeSuccess adjusts the counter from the returned
                // flag.
                presenter.likeTopic(topicId);
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
        });
        topicShareNum.setOnClickListener(v -> {
            // The topic title is passed both as title and as description of the share.
            ShareDialog shareDialog = new ShareDialog(shareUrl, title, title, shareImageUrl);
            shareDialog.show(TopicDetailsActivity.this, 2);
            // The screenshot option opens ClassScreenShotActivity with the whole topic and the
            // share urls.
            shareDialog.setOnShareClickListener(() -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("topicData", topicData);
                bundle.putString("shareUrl", shareUrl);
                bundle.putString("shareImageUrl", shareImageUrl);
                startActivity(ClassScreenShotActivity.class, bundle);
            });
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void showDataSuccess(TopicDetailsEntity entity) {
        // Removes the empty-list footer added by onEmpty once comments arrive.
        if (adapter.getFooterLayoutCount() == 1) {
            adapter.removeAllFooterView();
        }
        this.entity = entity;
        // Page 1 replaces the list and scrolls to position 1, the first comment after the header;
        // later pages are appended.
        if (currentPage == 1) {
            adapter.setNewData(entity.getEntity().getList());
            commentListView.smoothScrollToPosition(1);
        } else {
            adapter.addData(entity.getEntity().getList());
        }
    }

    @Override
    public void showDataError(String message) {
        showShortToast(message);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always starts again from page 1.
        currentPage = 1;
        presenter.getTopicDetailsComment(classId, topicId, currentPage);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isMore comes from the presenter; returning false tells the layout there is nothing more
        // to load, while true keeps its indicator going until applyResult.
        if (presenter.isMore) {
            ++currentPage;
            presenter.getTopicDetailsComment(classId, topicId, currentPage);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCommentSuccess(String entity) {
        showShortToast(entity);
        // The counter is raised locally, then page 1 is reloaded so the new comment appears in the
        // list.
        tempCommentNum++;
        topicCommentNum.setText(String.valueOf(tempCommentNum));
        currentPage = 1;
        presenter.getTopicDetailsComment(classId, topicId, currentPage);
    }

    @Override
    public void onLikeSuccess(LikeTopicEntity t) {
        // The flag gives the state after the toggle: a counter of 7 becomes 8 on a like and
        // returns to 7 on the next tap.
        if (t.getEntity().isLikeFlag()) {
            tempLikeNum++;
        } else {
            tempLikeNum--;
        }
        // The icon is swapped to match the new like state.
        if (t.getEntity().isLikeFlag()) {
            Drawable drawable = getResources().getDrawable(R.drawable.question_like);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.question_unlike);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(drawable, null, null, null);
        }
        topicLikeNum.setText(String.valueOf(tempLikeNum));
        showShortToast(t.getMessage());
    }

    @Override
    public void onDetailsSuccess(TopicEntity topic) {
        // Stored for the permission check done before every comment or reply.
        isReply = topic.getEntity().getTopic().getReplyPermission();
        isJoined = topic.getEntity().isJoined();
        dataDetails = topic;
        classIcon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, topic.getEntity().getTopic().getClasses().getImageMap().getMobileUrlMap().getLarge()));
        className.setText(topic.getEntity().getTopic().getClasses().getName());
        topicData = topic;
        // The counts arrive as strings: they are shown directly and parsed into the temp counters
        // below, where a non-numeric value throws NumberFormatException.
        topicCommentNum.setText(topic.getEntity().getTopic().getReplyNum());
        // The initial like icon follows whether the current user has already liked the topic.
        if (dataDetails.getEntity().isLiked()) {
            Drawable drawable = getResources().getDrawable(R.drawable.question_like);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.question_unlike);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(drawable, null, null, null);
        }
        topicLikeNum.setText(topic.getEntity().getTopic().getLikeNum());
        tempCommentNum = Integer.valueOf(topic.getEntity().getTopic().getReplyNum());
        tempLikeNum = Integer.valueOf(topic.getEntity().getTopic().getLikeNum());
        // Share url and title are set only here, so sharing depends on this response.
        shareUrl = topic.getEntity().getShareUrl();
        title = topic.getEntity().getTopic().getTitle();
        // Header view built from the topic and added above the comments at the end of this method.
        View view = getLayoutInflater().inflate(R.layout.topic_details_head_view, null, false);
        TextView details_title = (TextView) view.findViewById(R.id.details_title);
        TextView details_user_name = (TextView) view.findViewById(R.id.details_user_name);
        TextView details_info = (TextView) view.findViewById(R.id.details_info);
        TextView details_content = (TextView) view.findViewById(R.id.details_content);
        BGANinePhotoLayout mPhotosSnpl = (BGANinePhotoLayout) view.findViewById(R.id.topic_detail_pic);
        // The images arrive as one comma-separated string, so "a.jpg,b.jpg" gives two grid items;
        // an empty string leaves the grid without data.
        String topicImages = topic.getEntity().getTopic().getTopicImages();
        if (!TextUtils.isEmpty(topicImages)) {
            String[] split = topicImages.split(",");
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(split));
            // The grid passes itself and a null url, so the preview reads the clicked item from
            // the grid.
            mPhotosSnpl.setDelegate((BGANinePhotoLayout.Delegate) (photoContainerLayout, view1, position, model, models) -> {
                photoPreviewWrapper(mPhotosSnpl, null);
            });
            mPhotosSnpl.setData(strings);
        }
        SimpleDraweeView details_icon = (SimpleDraweeView) view.findViewById(R.id.details_icon);
        details_title.setText(topic.getEntity().getTopic().getTitle());
        details_user_name.setText(topic.getEntity().getTopic().getCreateUser().getNickname());
        // Shows the creation time and the view count on one line.
        details_info.setText(MessageFormat.format("{0}  浏览 {1}", topic.getEntity().getTopic().getCreateTime(), topic.getEntity().getTopic().getLookNum()));
        // Renders the topic body into details_content with images fitted to the view; image taps
        // go to imageClicked and failed images show the placeholder.
        RichText
                .from(topic.getEntity().getTopic().getContent())
                .scaleType(ImageHolder.ScaleType.fit_center)//缩放类型
                .clickable(true)  //开启图片点击
                .resetSize(true) //重新计算并设置图片默认大小
                .autoPlay(true)
                .errorImage(new DrawableGetter() { //加载错误图片
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        //设置加载错误图片
                        return getResources().getDrawable(R.drawable.richtext_placeholder);
                    }
                })
                .imageClick(this)
                .singleLoad(true)
                .imageDownloader(new DefaultImageDownloader())
                .into(details_content);
        Log.e("wtf", "content:" + topic.getEntity().getTopic().getContent());
        details_icon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, topic.getEntity().getTopic().getCreateUser().getAvatar()));
        // Adding the header shifts every comment's adapter position by one, which onCommentClick
        // accounts for.
        adapter.addHeaderView(view);
    }

    @Override
    public void onReportSuccess(String message) {
        showShortToast(message);
    }

    @Override
    public void onEmpty() {
        // A footer is already present, so a second empty notice is not stacked.
        if (adapter.getFooterLayoutCount() == 1) {
            return;
        }
        // Footer shown while there are no comments; showDataSuccess removes it when data arrives.
        footerView = getLayoutInflater().inflate(R.layout.empty_footer_layout, null, false);
        TextView tv = footerView.findViewById(R.id.empty_tv);
        tv.setText("亲，快快评论吧~~~");
        adapter.addFooterView(footerView);
    }

    @Override
    public void setAdapter() {

    }

    private String timeFormat(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // Previews just the tapped url, with no grid.
        photoPreviewWrapper(null, imageUrls.get(position));
    }

    @Override
    public void unRegisterSomething() {
        // Releases RichText's state for this activity and its shared resources.
        RichText.clear(this);
        RichText.recycle();
    }

    public void onViewClicked() {
        // Uses the class from the topic details, which are null until onDetailsSuccess has run.
        classesData = dataDetails.getEntity().getTopic().getClasses();
        startActivity(ClassDetailsActivity.class,
                BundleFactory.builder()
                        .putData(Constant.CLASS_ID_KEY, String.valueOf(classesData.getId()))
                        .putData(Constant.CLASS_NAME, classesData.getName())
                        .putData(Constant.USER_HEAD_URL, classesData.getImageMap().getMobileUrlMap().getLarge())
                        .end());
    }

    /**
     * 预览图片（需要动态权限）
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewAfterPermission() {
        // EasyPermissions calls this after the permission with this request code is granted, and
        // the saved arguments replay the last preview attempt.
        photoPreviewWrapper(pendingPhotosSnpl, pendingCurrent);
    }

    private void photoPreviewWrapper(BGANinePhotoLayout mPhotosSnpl, String current) {
        // Saved before the permission check so that a granted request can repeat this exact call.
        pendingPhotosSnpl = mPhotosSnpl;
        pendingCurrent = current;
        if (mPhotosSnpl != null) {
            // Folder on external storage passed to the preview screen as its download location.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                // One image opens a single preview and several open a gallery at the clicked
                // position; an empty grid starts nothing.
                if (mPhotosSnpl.getItemCount() == 1) {
                    // 预览单张图片
                    startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mPhotosSnpl.getCurrentClickItem()));
                } else if (mPhotosSnpl.getItemCount() > 1) {
                    // 预览多张图片
                    startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mPhotosSnpl.getData(), mPhotosSnpl.getCurrentClickItemPosition()));
                }
            } else {
                // Without permission the user is asked, and the preview waits for the grant
                // callback.
                EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
            }
        } else {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                // Previews the single url from the rich text.
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, current));
            } else {
                EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
            }
        }

    }
}
