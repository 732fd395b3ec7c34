/*
 * Lets the user report an error on an exam question: the question id comes from the launching
 * intent, up to four images can be picked into a sortable grid, and a description is typed in. On
 * submit, if there are images and a description, the images are compressed with Luban, handed to
 * the presenter's updateImg, and the image values received back in updateImg(ImgEntity) are joined
 * with commas and sent with the description; otherwise the description is sent with no images. The
 * files list and the isClickPhoto flag are shared by the submit handler, the compression callbacks
 * and applyResult, which resets them and closes the screen.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.exam.contract.ErrorCorrectionContract;
import com.talrivel.zhuoyue.exam.presenter.ErrorCorrectionPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.KeyBoardUtils;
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
 * 考试中心:考试纠错
 */

public class ErrorCorrectionActivity extends BaseActivity<ErrorCorrectionPresenter, PublicEntity>
        implements ErrorCorrectionContract.View, BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {


    EditText errorCorrectionDescribe;
    BGASortableNinePhotoLayout errorCorrectionImgSet;
    EditText errorCorrectionUserNum;
    /**
     * Both request codes are 1, but one is matched only in onActivityResult and the other only in
     * the permission callbacks, so they do not collide.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    /**
     * 预览界面
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private ErrorCorrectionPresenter errorCorrectionPresenter;

    private int questionId;
    /**
     * Holds the compressed outputs; its size is compared with the grid's image count to tell when
     * every compression has finished.
     */
    private ArrayList<File> files;
    /**
     * Set only by the submit button and checked in the compression callback, so compressed images
     * are uploaded only after a submit.
     */
    private boolean isClickPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_correction;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.error_correction_stateView);
    }

    @Override
    public ErrorCorrectionPresenter getPresenter() {
        // initView calls attachView on the field stored here, so this must run before initView.
        errorCorrectionPresenter = new ErrorCorrectionPresenter(this);
        return errorCorrectionPresenter;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        // The grid is limited to four images, matching the maximum passed to the photo picker.
        errorCorrectionPresenter.attachView(this,this);
        /**
         * 图片可保存个数为4，第一个添加点击事件  图片可多选   图片可拖拽
         */
        errorCorrectionImgSet.setMaxItemCount(4);
        errorCorrectionImgSet.setEditable(true);
        errorCorrectionImgSet.setPlusEnable(true);
        errorCorrectionImgSet.setSortable(true);
        errorCorrectionImgSet.setDelegate(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        /**
         * 题目Id
         */
        questionId = intent.getIntExtra(Constant.EXAM_QUESTION_ID_KEY,0);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PublicEntity publicEntity) {

    }

    @Override
    public void showDataError(String message) {
        showShortToast(message);
    }

    @Override
    public void applyResult() {
        showShortToast("成功提交");
        KeyBoardUtils.closeSoftInputKeyboard(ErrorCorrectionActivity.this);
        // Resets the shared submit state before the screen closes.
        isClickPhoto = false;
        if (files != null) {
            files.clear();
        }
        finish();
    }

    /**
     * EasyPermissions calls this method again once the permissions for this request code are
     * granted, which is why onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this,
                    /**
                     * 图片缓存保存的文件夹，这里设置里SD卡
                     */
                    new File(Environment.getExternalStorageDirectory(), Address.PICCACHE),
                    /**
                     * 照片选择的最大数量
                     */
                    4, null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Newly picked images are added only on an OK result; files is also reset here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            /**
             * 此处是存放UI  压缩后的图片
             */
            files = new ArrayList<>();
            ArrayList<String> selectedImages = BGAPhotoPickerActivity.getSelectedImages(data);
            //这里是返回点击的图片
            errorCorrectionImgSet.addMoreData(selectedImages);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            errorCorrectionImgSet.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    private void compressWithLs(List<String> photos) {

        // Luban calls onSuccess once per image, and ignoreBy(100) leaves files under 100 KB
        // uncompressed.
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                //设置压缩后文件存储位置
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file);
                        // Upload fires when the last compression lands: with three images in the
                        // grid, the third onSuccess makes the size 3 == 3. If any image fails,
                        // onError runs instead, the count never matches, and nothing is uploaded.
                        if (files.size() == errorCorrectionImgSet.getData().size()) {
                            if (isClickPhoto) {
                                errorCorrectionPresenter.updateImg(files);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());
                    }
                }).launch();
    }

    //     设置压缩后文件存储位置的存储位置
    private String getPath() {
        // Creates the directory if it is missing; the same path is returned whether or not mkdirs
        // succeeds.
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_question_back:
                finish();
                break;
            case R.id.put_error_question_btn:
                ArrayList<String> data = errorCorrectionImgSet.getData();
                // Both images and a non-empty description are needed for the image path. For
                // example, images with an empty description, or a description with no images, both
                // go straight to errorCurrection with null images.
                if (data.size() > 0 && !TextUtils.isEmpty(errorCorrectionDescribe.getText().toString())) {
                    isClickPhoto = true;
                    // A new list is made on every submit, so outputs from an earlier attempt are
                    // not counted toward the completion check.
                    files = new ArrayList<>();
                    compressWithLs(data);
                } else {
                    errorCorrectionPresenter.errorCurrection(String.valueOf(questionId), errorCorrectionDescribe.getText().toString(), null);
                }

                break;
        }
    }

    @Override
    public void updateImg(ImgEntity entity) {
        StringBuilder stringBuilder = new StringBuilder();
        // Appending an empty string leaves the builder at length 0, so no comma is written before
        // the first value.
        stringBuilder.append(new String());
        // Values are joined in the map's iteration order, e.g. values "a" and "b" become "a,b";
        // keys are only logged.
        for (Map.Entry<String, String> entry : entity.getEntity().entrySet()) {
            Log.i("wtf", "题目纠错图片上传成功：Key = " + entry.getKey() + ", Value = " + entry.getValue());
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(entry.getValue());

        }
        errorCorrectionPresenter.errorCurrection(String.valueOf(questionId), errorCorrectionDescribe.getText().toString(), stringBuilder.toString());
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add cell goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        errorCorrectionImgSet.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped position with the current images; the result is handled
        // by the REQUEST_CODE_PHOTO_PREVIEW branch of onActivityResult.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, errorCorrectionImgSet.getMaxItemCount(),
                models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the picker's permission request shows this toast; other request codes are ignored.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            ToastUtil.showShort("您拒绝了修改头像所需要的相关权限!");
        }
    }
}
