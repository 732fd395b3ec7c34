/*
 * Lets a user write a topic for a class, choose its type, viewing and comment permissions, attach
 * up to four images, and publish it through the presenter. On submit, the title and content are
 * checked first. Without images, the topic is published at once with a null image string. With
 * images, they are compressed, uploaded with updateImg, and published once the presenter calls
 * back updateImg with the uploaded image map. The picker listeners fill the shared fields typeStr,
 * powerStr and commentStr, which are read only when the publish call is made. initData uses the
 * presenter field assigned in getPresenter, so getPresenter must run first.
 */
package com.talrivel.zhuoyue.community;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PublishTopicContract;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.MyClassListRefreshEvent;
import com.talrivel.zhuoyue.entity.PublishTopicEntity;
import com.talrivel.zhuoyue.entity.TopicTypeEntity;
import com.talrivel.zhuoyue.presenter.PublishTopicPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.widget.EditTextWithScrollView;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the contract's view, receiving presenter callbacks such as setClassesTopicType,
 * updateImg, applyResult, showDataSuccess and showDataError. It is also the delegate for the
 * nine-photo grid's add, delete and preview taps.
 */
public class PublishTopicActivity extends BaseActivity<PublishTopicPresenter, PublishTopicEntity>
        implements PublishTopicContract.View, BGASortableNinePhotoLayout.Delegate {

    /**
     * Enforced by watcherTitle; the counter text hardcodes the same 40, so both must change
     * together.
     */
    private static final int MAX_NUM_TITLE = 40;
    /**
     * Enforced by watcherContent; its counter text hardcodes 5000 to match.
     */
    private static final int MAX_NUM_CONTENT = 5000;
    @BindView(R.id.word_num)
    TextView wordNum;
    @BindView(R.id.content_word_num)
    TextView contentWordNum;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.input_title)
    EditTextWithScrollView inputTitle;
    @BindView(R.id.input_content)
    EditTextWithScrollView inputContent;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.power)
    TextView power;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.put_topic_imgSet)
    BGASortableNinePhotoLayout putTopicImgSet;
    private PublishTopicPresenter presenter;
    private OptionsPickerView typePickerView, powerPickerView, commentPickerView;
    /**
     * powerStr and commentStr start at "1", the code of each picker's first option, so publishing
     * without opening those pickers sends "1". typeStr stays null until the topic types arrive.
     */
    private String classId, typeStr, powerStr = "1", commentStr = "1", topicImages = "";
    /**
     * Replaced with a new list after each photo pick and by compressWithLs, which fills it with
     * compressed files; applyResult clears it.
     */
    private ArrayList<File> files;
    /**
     * Set on submit when images exist; compression only triggers the upload while this is true,
     * and applyResult resets it.
     */
    private boolean isClickPhoto;//是否点击了上传图片按钮

    @Override
    public PublishTopicPresenter getPresenter() {
        // Builds a new presenter on every call and stores it in the field that every other method
        // uses.
        presenter = new PublishTopicPresenter(this);
        return presenter;
    }

    @Override
    public void applyResult() {
        showShortToast("发布成功!");
        isClickPhoto = false;
        if (files != null) {
            files.clear();
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_topic;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {
        // Attaches the view before initData issues any presenter request, including the type
        // request at the end.
        presenter.attachView(this, this);
        initPowerPicker();
        initCommentPicker();
        // Requires the launching intent to carry extras with the class id; getExtras() returns
        // null when there are none, which would throw here.
        classId = getIntent().getExtras().getString(Constant.CLASS_ID_KEY);
        // Four matches the selection limit passed to the photo picker in choicePhotoWrapper.
        putTopicImgSet.setMaxItemCount(4);
        putTopicImgSet.setEditable(true);
        putTopicImgSet.setPlusEnable(true);
        putTopicImgSet.setSortable(true);
        putTopicImgSet.setDelegate(this);
        inputTitle.addTextChangedListener(watcherTitle);
        inputContent.addTextChangedListener(watcherContent);
        // typePickerView is only built after the types arrive, so it can be null here; the power
        // and comment pickers are built earlier in initData and need no check.
        type.setOnClickListener(view -> {
            if (typePickerView != null)
                typePickerView.show();
        });
        power.setOnClickListener(view -> powerPickerView.show());
        comment.setOnClickListener(view -> commentPickerView.show());
        wordNum.setOnClickListener(view -> finish());
        submit.setOnClickListener(view -> {
            String title = inputTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                showShortToast("标题不能为空");
                return;
            }
            String content = inputContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showShortToast("内容不能为空");
                return;
            }
            Log.e("wtf", "continue");
            // The grid's current image paths, in the order shown, after any sorting or deletion.
            ArrayList<String> data = putTopicImgSet.getData();
            if (data.size() > 0) {
                isClickPhoto = true;
                // With images, publishing is deferred: it happens in updateImg after compression
                // and upload finish.
                compressWithLs(data);
                Log.e("wtf", "compressWithLs");
            } else {
                // No images: publish right away, passing null for the image string.
                presenter.publishTopic(inputContent.getText().toString().trim(),
                        inputTitle.getText().toString().trim(), classId, typeStr, commentStr, null, powerStr);
                Log.e("wtf", "publishTopic");
            }
        });

        addImg.setOnClickListener(view -> {
            choicePhotoWrapper();
        });
        // The answer arrives in setClassesTopicType, which builds the type picker.
        presenter.getClassesTopicType(classId);
    }

    @Override
    public void showDataSuccess(PublishTopicEntity object) {
        // On success, shows the server message, closes the screen, and posts a
        // MyClassListRefreshEvent on the default EventBus for its subscribers.
        showShortToast(object.getMessage());
        finish();
        EventBus.getDefault().post(new MyClassListRefreshEvent());
    }

    @Override
    public void setClassesTopicType(List<TopicTypeEntity.EntityBean> entity) {
        // The list must be non-empty, because initTypePicker reads its first element.
        initTypePicker(entity);
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
    }

    TextWatcher watcherTitle = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Editing inside afterTextChanged fires the watcher again; on that second pass the
            // length is at most 40, so nothing more is deleted. For example, pasting 45 characters
            // removes indices 40 to 45 and the counter shows "40/40字".
            if (editable.length() > MAX_NUM_TITLE) {
                editable.delete(MAX_NUM_TITLE, editable.length());
            }
            int length = editable.length();
            wordNum.setText(MessageFormat.format("{0}/40字", length));
        }
    };
    TextWatcher watcherContent = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Uses the same truncation as the title: 5003 characters are cut to 5000, and the
            // re-entrant call then only updates the counter.
            if (editable.length() > MAX_NUM_CONTENT) {
                editable.delete(MAX_NUM_CONTENT, editable.length());
            }
            int length = editable.length();
            contentWordNum.setText(MessageFormat.format("{0}/5000字", length));
        }
    };

    /**
     * 初始化评论权限
     */
    private void initCommentPicker() {
        // The labels map to codes by position: "自由回复" gives "1" and "仅限本班同学回复" gives "2".
        List<String> list = new ArrayList<>();
        list.add("自由回复");
        list.add("仅限本班同学回复");
        commentPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                comment.setText(list.get(options1));
                // The switch matches on the label text, so the list entries and the case strings
                // must stay identical, or commentStr keeps its old value.
                switch (list.get(options1)) {
                    case "自由回复":
                        commentStr = "1";
                        break;
                    case "仅限本班同学回复":
                        commentStr = "2";
                        break;
                }
            }
        }).setLayoutRes(R.layout.pickerview_select_type, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own cancel and confirm buttons. On confirm,
                // returnData hands the current wheel selection to the select listener above, and
                // then the picker is dismissed.
                final TextView program_cancel = (TextView) v.findViewById(R.id.program_cancel);
                final TextView program_ok = (TextView) v.findViewById(R.id.program_ok);
                TextView type = (TextView) v.findViewById(R.id.type);
                type.setText("选择话题评论权限");
                program_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentPickerView.dismiss();
                    }
                });
                program_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentPickerView.returnData();
                        commentPickerView.dismiss();
                    }
                });
            }
        }).build();
        commentPickerView.setPicker(list);
    }

    /**
     * 初始化浏览权限
     */
    private void initPowerPicker() {
        // Codes follow the position in the list: indices 0, 1 and 2 become powerStr "1", "2" and
        // "3".
        List<String> list = new ArrayList<>();
        list.add("自由浏览");
        list.add("登陆后浏览");
        list.add("仅限本班同学浏览");
        powerPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                power.setText(list.get(options1));
                // As in the comment picker, this matches on the label text, so any label change
                // must be made in both places.
                switch (list.get(options1)) {
                    case "自由浏览":
                        powerStr = "1";
                        break;
                    case "登陆后浏览":
                        powerStr = "2";
                        break;
                    case "仅限本班同学浏览":
                        powerStr = "3";
                        break;
                }
            }
        }).setLayoutRes(R.layout.pickerview_select_type, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView program_cancel = (TextView) v.findViewById(R.id.program_cancel);
                final TextView program_ok = (TextView) v.findViewById(R.id.program_ok);
                TextView type = (TextView) v.findViewById(R.id.type);
                type.setText("选择话题浏览权限");
                program_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        powerPickerView.dismiss();
                    }
                });
                program_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        powerPickerView.returnData();
                        powerPickerView.dismiss();
                    }
                });
            }
        }).build();
        powerPickerView.setPicker(list);
    }

    /**
     * 初始化话题类型
     */
    private void initTypePicker(final List<TopicTypeEntity.EntityBean> list) {
        // Names are collected in the same order as list, so options1 indexes both the displayed
        // name and its entity.
        List<String> entity = new ArrayList<>();
        for (TopicTypeEntity.EntityBean entityBean : list) {
            entity.add(entityBean.getName());
        }
        // Defaults the type to the first entry's value, so submitting without opening the picker
        // still sends a type. An empty list throws here.
        typeStr = list.get(0).getValue();
        // Selecting an option updates both the visible label and the value sent on publish.
        typePickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            type.setText(list.get(options1).getName());
            typeStr = list.get(options1).getValue();
            Log.i("wtf", "typeStr：" + typeStr);
        }).setLayoutRes(R.layout.pickerview_select_type, v -> {
            final TextView program_cancel = (TextView) v.findViewById(R.id.program_cancel);
            final TextView program_ok = (TextView) v.findViewById(R.id.program_ok);
            TextView type = (TextView) v.findViewById(R.id.type);
            type.setText("选择话题类型");
            program_cancel.setOnClickListener(view -> typePickerView.dismiss());
            program_ok.setOnClickListener(view -> {
                typePickerView.returnData();
                typePickerView.dismiss();
            });
        }).build();
        typePickerView.setPicker(entity);
    }


    //////////////////////////////图片选择
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * Identifies the preview screen opened from a grid item; its result replaces the grid
     * contents.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;


    /**
     * 选择图片，包装了权限检查，保证只有取得权限后才会去选择图片
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;

    /**
     * When the permission request with code 1 is granted, EasyPermissions calls this method again,
     * so the picker opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The folder the picker uses for photos taken with the camera.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
            // Limits a single pick to four images.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir
                    , 4, null, false);
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are appended to the grid's existing data rather than replacing it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            files = new ArrayList<>();
            ArrayList<String> selectedImages = BGAPhotoPickerActivity.getSelectedImages(data);
            putTopicImgSet.addMoreData(selectedImages);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // The preview returns the selection as edited there, and it overwrites the grid's
            // data.
            putTopicImgSet.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the grid's plus cell goes through the same permission-checked picker as the add
        // button.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String
            model, ArrayList<String> models) {
        // Removes only the tapped cell; nothing is compressed or uploaded until submit.
        putTopicImgSet.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped position, passing the grid's current paths and its
        // four-item limit.
        Intent photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.newIntent(this,
                putTopicImgSet.getMaxItemCount(),
                models, models, position, false);
        startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * Compresses each path with Luban into getPath(), and the compressed list is also stored in
     * files. Luban leaves files below the ignoreBy size (100 KB) uncompressed.
     */
    private void compressWithLs(List<String> photos) {
        final ArrayList<File> compressed = new ArrayList<>();
        files = compressed;
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        compressed.add(file);
                        // onSuccess runs once per image, so the upload starts only when the count
                        // reaches the number of photos. For example, with three photos it starts
                        // on the third success. After an onError the count never reaches that
                        // number, so nothing is uploaded or published.
                        if (compressed.size() == photos.size()) {
                            if (isClickPhoto) {
                                presenter.updateImg(compressed);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only reported to the user; the submit button can be
                        // pressed again to retry.
                        ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());
                    }
                }).launch();
    }

    /**
     * Builds the cache path under external storage and tries to create it; the path is returned
     * whether mkdirs created the folder or it already existed.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    @Override
    public void updateImg(ImgEntity object) {
        showShortToast(object.getMessage());
        StringBuilder sb = new StringBuilder(new String());
        for (Map.Entry<String, String> entry : object.getEntity().entrySet()) {
            Log.i("wtf", "发表话题图片上传成功：Key = " + entry.getKey() + ", Value = " + entry.getValue());
            // The entry keyed "1" is appended without a leading comma and all others with one. For
            // example, iterating {"1": a, "2": b} in that order gives "a,b".
            if (entry.getKey().equals("1")) {
                sb.append(entry.getValue());
            } else {
                sb.append(",").append(entry.getValue());
            }
        }
        Log.i("wtf", "发表话题的图片集：" + sb.toString());
        Log.i("wtf", "typeStr：" + typeStr);
        Log.i("wtf", "commentStr：" + commentStr);
        Log.i("wtf", "powerStr：" + powerStr);
        Log.i("wtf", "sb.toString()：" + sb.toString());
        // Re-reads and trims the current title and content, so edits made while the upload was
        // running are included in the publish.
        presenter.publishTopic(inputContent.getText().toString().trim(),
                inputTitle.getText().toString().trim(),
                classId, typeStr, commentStr, sb.toString(), powerStr);
    }
}
