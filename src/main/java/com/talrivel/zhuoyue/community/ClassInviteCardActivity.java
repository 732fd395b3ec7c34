/*
 * Shows an invite card: the class name from the intent extras, the user's name and avatar from
 * preferences, and a QR code that encodes the share URL passed under Constant.URL. A long press on
 * the QR code vibrates briefly, then snapshots the whole window to a JPEG on external storage and
 * adds it to the system gallery.
 */
package com.talrivel.zhuoyue.community;

import android.app.Service;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.githang.statusbar.StatusBarCompat;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.QRCodeUtil;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.UriUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Function: 班级邀请卡
 */
@SuppressWarnings("ALL")
public class ClassInviteCardActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.QR_code)
    ImageView QRCode;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_head)
    SimpleDraweeView userHead;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_invite_card;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object entity) {

    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.col_DE9F1B));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            className.setText(bundle.getString(Constant.CLASS_NAME));
        }
        userName.setText(PreferencesUtils.getString(this, Constant.USER_NAME_KEY));

        //设置头像
        userHead.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, PreferencesUtils.getString(this, Constant.USER_HEAD_URL)));

        titleBack.setOnClickListener(view -> finish());
        // The QR bitmap encodes the URL extra, with 400 given to QRCodeUtil as its size argument.
        Bitmap mBitmap = QRCodeUtil.createQRCodeBitmap(bundle.getString(Constant.URL), 400);
        QRCode.setImageBitmap(mBitmap);
        QRCode.setOnLongClickListener(view -> {
            //实现震动效果
            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            // No initial delay, then a vibration of 100 ms; the repeat index -1 plays the pattern
            // once.
            long[] pattern = {0, 100};
            vibrator.vibrate(pattern, -1);
            //保存图片
            saveImageToGallery();
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Captures the decor view's drawing cache, so the saved image is everything on screen, title
     * bar included. A failed file write prints the error and returns without a toast. The success
     * toast shows only after both the file write and the gallery insert succeed.
     */
    public void saveImageToGallery() {
        View rootview = this.getWindow().getDecorView();
        rootview.setDrawingCacheEnabled(true);
        Bitmap drawingCache = rootview.getDrawingCache();
        //保存图片
        File cache = new File(Environment.getExternalStorageDirectory(), "images");
        if (!cache.exists()) {
            cache.mkdir();
        }

        // The fixed file name means every save overwrites the previous card.
        File cacheFile = new File(cache, "班级邀请卡" + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(cacheFile);
            // JPEG at quality 100, written straight into the file stream.
            drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //把文件插入到系统图库
        try {
            // Copies the saved file into MediaStore under the given title, so the image exists
            // both in the "images" folder and in the gallery.
            MediaStore.Images.Media.insertImage(this.getContentResolver(),
                    cacheFile.getAbsolutePath(), "班级邀请卡.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        ToastUtil.showShort("保存成功！");
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void applyResult() {

    }
}
