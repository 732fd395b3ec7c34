/*
 * Collects images for an exam error-correction report and shows a submit button in the title bar;
 * tapping that button only shows a toast. Tapping the add cell of the nine-photo layout runs
 * choicePhotoWrapper. If storage and camera permissions are held, it opens the photo picker;
 * otherwise it asks for them through EasyPermissions. Permission results pass through
 * onRequestPermissionsResult, so a full grant re-runs the annotated picker method. In
 * onActivityResult, picked images are appended to the layout and images returned from preview
 * replace its whole list.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ExamErrorCorrectionActoivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        BGASortableNinePhotoLayout.Delegate {

    /**
     * View fields are filled by the matching _ViewBinding constructor and set back to null by its
     * unbind.
     */
    ImageView publicTitleBack;
    TextView publicTitle;
    ImageView publicTitleRight;
    RelativeLayout publicTitleRel;
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    /**
     * Shares the value 1 with REQUEST_CODE_CHOOSE_PHOTO without clashing, since permission codes
     * only reach the permission callbacks and never onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        // 设置拖拽排序控件的代理
        mPhotosSnpl.isEditable();
        mPhotosSnpl.isPlusEnable();
        // Registering the delegate routes add, delete and item taps on the photo grid to the three
        // callbacks below.
        mPhotosSnpl.setDelegate(this);

        publicTitleRight.setVisibility(View.VISIBLE);
        publicTitle.setText(R.string.exam_error_cirrection);
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_error_cirrection;
    }

    @Override
    public void showDataSuccess(Object t) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    /**
     * Reached through the debounced listeners that the binding class puts on the back and right
     * title icons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_title_back:
                finish();
                break;
            case R.id.public_title_right:
                Toast.makeText(this,"提交" , Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                           String model, ArrayList<String> models) {
        // Removes the image by its grid index; the layout keeps the remaining order.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     String model, ArrayList<String> models) {
        // Passes the current list as both the full and the selected set and opens at the tapped
        // index, so preview can drop images; the result returns under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models,
                models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * The picker is limited to the free slots: with a maximum of 9 and 4 images shown, it accepts
     * at most 5 more.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        String[] perms = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots taken inside the picker are saved under the BGAPhotoPickerTakePhoto
            // folder on external storage.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this,
                    new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"),
                    mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false),
                    REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER,
                    perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, EasyPermissions never learns the outcome, so neither
        // onPermissionsDenied nor the annotated retry would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 转发到 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo-picker request gets a denial toast; other codes are ignored.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are appended only on RESULT_OK, while the preview branch replaces the
        // whole list with the preview's selection.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }
}
