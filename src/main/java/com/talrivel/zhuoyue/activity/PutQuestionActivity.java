/*
 * Lets the user ask a teacher a question. initData reads the teacher, course, package and catalog
 * ids from the intent and requests the teacher's question categories, which showDataSuccess turns
 * into radio buttons. submit checks the text and the category, then either sends the question at
 * once or first compresses the chosen photos with Luban and uploads them; updateImg joins the
 * returned paths and only then calls putQuestion. showPutQuestionSuccess opens SubmitOrderActivity
 * for a question with a price above zero and otherwise toasts success, closing the screen in both
 * cases. Photos are picked through the nine-photo layout, a storage and camera permission check,
 * and the BGA picker and preview activities.
 */
package com.talrivel.zhuoyue.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PutQuestionContract;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PutQuestionEntity;
import com.talrivel.zhuoyue.entity.QuestionClassificationEntity;
import com.talrivel.zhuoyue.presenter.PutQuestionPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 向讲师(问答专家)提问:选择问题分类、填写问题、可附图片、可匿名;收费问题提交后前去支付
 */
public class PutQuestionActivity extends BaseActivity<PutQuestionPresenter, QuestionClassificationEntity>
        implements PutQuestionContract.View, BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    private EditText putQuestionContent;
    private BGASortableNinePhotoLayout putQuestionImgSet;
    private CheckBox putQuestionAnonymous;
    private RadioGroup putQuestionTypeGroup;
    private PutQuestionPresenter putQuestionPresenter;
    /**
     * Falls back to Constant.TEACHERID_DEFAULT when the intent has no teacher extra, and is sent
     * as a string both to load categories and with the question.
     */
    private int teacherId;
    /**
     * These three stay null when the intent lacks the extra, and are passed to the presenter as
     * they are.
     */
    private String courseId;
    private String packageId;
    private String catalogId;
    /**
     * Collects compressed photos for one submit; compressWithLs replaces it with a new list, and
     * the upload starts once its size reaches the number of picked photos.
     */
    private ArrayList<File> files;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.put_question_stateView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_question;
    }

    @Override
    public PutQuestionPresenter getPresenter() {
        // initView calls putQuestionPresenter directly, so it depends on this method having
        // created the presenter before initView runs.
        putQuestionPresenter = new PutQuestionPresenter(this);
        return putQuestionPresenter;
    }

    @Override
    protected void initView() {
        putQuestionPresenter.attachView(this, this);
        putQuestionContent = findViewById(R.id.put_question_content);
        putQuestionAnonymous = findViewById(R.id.put_question_anonymous);
        putQuestionTypeGroup = findViewById(R.id.put_question_type_group);
        putQuestionImgSet = findViewById(R.id.put_question_img_set);
        //最多4张图片,可多选、可拖拽排序
        putQuestionImgSet.setMaxItemCount(4);
        putQuestionImgSet.setEditable(true);
        putQuestionImgSet.setPlusEnable(true);
        putQuestionImgSet.setSortable(true);
        // Makes this activity receive the layout's add, delete and tap callbacks, which open the
        // picker, remove a photo or open the preview.
        putQuestionImgSet.setDelegate(this);
        findViewById(R.id.put_question_back).setOnClickListener(v -> finish());
        findViewById(R.id.put_question_btn).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        teacherId = getIntent().getIntExtra(Constant.TEACHERID_KEY, Constant.TEACHERID_DEFAULT);
        courseId = extraString("courseId");
        packageId = extraString("packageId");
        catalogId = extraString("catalogId");
        // The categories arrive in showDataSuccess. A failure arrives in showDataError.
        putQuestionPresenter.getQuestionClassification(String.valueOf(teacherId));
    }

    /**
     * 课程、章节id由不同页面以int或String传入
     */
    private String extraString(String key) {
        // Bundle.get is used instead of a typed getter so either type works: an int 12 and a
        // String "12" both come back as "12", while a missing bundle or key gives null.
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    protected void reloadActivity() {
        // Reloading re-reads the intent extras and requests the categories again.
        initData();
    }

    @Override
    public void setAdapter() {

    }

    /**
     * 问题分类
     */
    @Override
    public void showDataSuccess(QuestionClassificationEntity entity) {
        // Old buttons are removed first so a reload does not duplicate categories. With a null
        // list the group stays empty, and submit then lets the question through without a
        // category.
        putQuestionTypeGroup.removeAllViews();
        if (entity.getEntity() == null) {
            return;
        }
        for (QuestionClassificationEntity.EntityBean type : entity.getEntity()) {
            RadioButton button = new RadioButton(this);
            // A unique id lets the RadioGroup track the checked button and lets putQuestion find
            // that button again.
            button.setId(View.generateViewId());
            // The tag carries the category id that putQuestion reads back as typeId.
            button.setTag(type.getId());
            button.setText(type.getName());
            putQuestionTypeGroup.addView(button);
        }
    }

    private void submit() {
        // The text is trimmed first, so input of only spaces is rejected as empty.
        if (TextUtils.isEmpty(putQuestionContent.getText().toString().trim())) {
            showShortToast("请输入问题描述");
            return;
        }
        // A category is required only when at least one category button exists.
        if (putQuestionTypeGroup.getChildCount() > 0 && putQuestionTypeGroup.getCheckedRadioButtonId() == View.NO_ID) {
            showShortToast("请选择问题分类");
            return;
        }
        ArrayList<String> photos = putQuestionImgSet.getData();
        // Without photos the question is sent now. With photos, sending continues asynchronously
        // from updateImg after the upload.
        if (photos.isEmpty()) {
            putQuestion(null);
        } else {
            compressWithLs(photos);
        }
    }

    private void putQuestion(String imgPath) {
        // With nothing checked the id is View.NO_ID, the lookup returns null, and typeId is sent
        // as null.
        View checked = putQuestionTypeGroup.findViewById(putQuestionTypeGroup.getCheckedRadioButtonId());
        String typeId = checked == null ? null : String.valueOf(checked.getTag());
        // Anonymity is sent as "1" or "0". The trimmed text is the same value that submit
        // validated.
        putQuestionPresenter.putQuestion(putQuestionAnonymous.isChecked() ? "1" : "0", typeId, String.valueOf(teacherId),
                putQuestionContent.getText().toString().trim(), imgPath, packageId, courseId, catalogId);
    }

    @Override
    public void showPutQuestionSuccess(PutQuestionEntity putQuestionEntity) {
        showContentView();
        PutQuestionEntity.EntityBean question = putQuestionEntity.getEntity();
        // A null entity or a price of 0 counts as a free question and only shows the success
        // toast.
        if (question != null && question.getPrice() > 0) {
            //收费问题,前去支付
            Bundle bundle = new Bundle();
            bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_QA);
            bundle.putInt(Constant.QUESTIONID_KEY, question.getId());
            startActivity(SubmitOrderActivity.class, bundle);
        } else {
            showShortToast("提问成功");
        }
        finish();
    }

    /**
     * 图片上传成功后提交问题
     */
    @Override
    public void updateImg(ImgEntity imgEntity) {
        // Map values are joined with commas in the map's iteration order: entries "a.jpg" and
        // "b.jpg" give "a.jpg,b.jpg". An empty map gives "", not null.
        StringBuilder imgPath = new StringBuilder();
        for (Map.Entry<String, String> entry : imgEntity.getEntity().entrySet()) {
            if (imgPath.length() > 0) {
                imgPath.append(",");
            }
            imgPath.append(entry.getValue());
        }
        putQuestion(imgPath.toString());
    }

    private void compressWithLs(List<String> photos) {
        // A new list on every call keeps files from an earlier attempt from counting toward the
        // upload.
        files = new ArrayList<>();
        // Compressed output goes to the PICCACHE folder under external storage, and mkdirs creates
        // that folder if it is missing.
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        new File(path).mkdirs();
        // ignoreBy(100) leaves files at or below 100 KB uncompressed. onSuccess fires once per
        // photo.
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file);
                        // The upload starts only when every photo has compressed. If one photo
                        // fails, the count never reaches the total, so neither the upload nor the
                        // question is sent.
                        if (files.size() == photos.size()) {
                            putQuestionPresenter.updateImg(files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The only feedback on a failed compression is this toast, and the
                        // question is not sent.
                        ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());
                    }
                }).launch();
    }

    /**
     * After the user grants the permissions, EasyPermissions runs this method again, so the picker
     * opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker may add only the free slots: with a limit of 4 and 1 photo already
            // chosen, up to 3 more. Camera shots are stored under the same PICCACHE folder.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this,
                    new File(Environment.getExternalStorageDirectory(), Address.PICCACHE),
                    putQuestionImgSet.getMaxItemCount() - putQuestionImgSet.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // Shows the rationale text and asks for storage and camera together. A refusal ends in
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only when the picker returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            putQuestionImgSet.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW && data != null) {
            putQuestionImgSet.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing the photo from the layout also removes it from the list that submit reads.
        putQuestionImgSet.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens at the tapped position and gets the current photos as both its full
        // and its selected list.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, putQuestionImgSet.getMaxItemCount(),
                models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The toast appears only when this denial belongs to the photo-picker request.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            ToastUtil.showShort("您拒绝了选择图片所需要的相关权限!");
        }
    }

    @Override
    public void showDataError(String message) {
        // Showing the content view again keeps a failed request from leaving the screen on its
        // loading state.
        showContentView();
        showShortToast(message);
    }

    @Override
    public void applyResult() {

    }
}
