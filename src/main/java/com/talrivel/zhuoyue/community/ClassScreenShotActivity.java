/*
 * Shows a community topic as a shareable card and lets the user save or share it. initData reads a
 * TopicEntity from the intent extras and fills in the title, author, a time-and-views line, the
 * HTML body, the author avatar and a QR code of the share URL. The save button draws the whole
 * ScrollView into a bitmap, writes it as a JPEG under external storage and then adds it to the
 * MediaStore. The share button opens a ShareDialog using two more strings from the same extras
 * bundle.
 */
package com.talrivel.zhuoyue.community;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.entity.TopicEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.QRCodeUtil;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.ShareDialog;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassScreenShotActivity extends BaseActivity {
    /**
     * No view field is assigned in this class, so each one must already be bound before initData
     * runs, because initData uses them without checks.
     */
    ImageView classDetailBack;
    ScrollView screenLayout;
    ImageView screenQR;
    TextView screenTopicTitle;
    TextView saveScreenShot;
    SimpleDraweeView screenTopicIcon;
    /**
     * 分享
     */
    TextView saveScreenShare;
    TextView screenTopicUserName;
    TextView screenTopicInfo;
    TextView screenTopicContent;
    /**
     * Read from the "topicData" extra, and every displayed value comes from its nested topic.
     */
    private TopicEntity topicData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_screen_shot;
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initData() {
        classDetailBack.setOnClickListener(view -> finish());
        // The share lambda keeps this bundle and reads "shareUrl" and "shareImageUrl" from it only
        // when the button is tapped.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            topicData = (TopicEntity) bundle.getSerializable("topicData");
        }

        screenTopicTitle.setText(topicData.getEntity().getTopic().getTitle());
        screenTopicUserName.setText(topicData.getEntity().getTopic().getCreateUser().getNickname());
        // For a lookNum of 35, the line reads as the create time, two spaces, then "浏览 35". If
        // lookNum is numeric, MessageFormat groups its digits by locale, so 1234 shows as 1,234.
        screenTopicInfo.setText(MessageFormat.format("{0}  浏览 {1}", topicData.getEntity().getTopic().getCreateTime(), topicData.getEntity().getTopic().getLookNum()));
        RichText.fromHtml(topicData.getEntity().getTopic().getContent()).into(screenTopicContent);
        // The QR code encodes the share URL at a requested size of 400.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(topicData.getEntity().getShareUrl(), 400);
        screenQR.setImageBitmap(qrCodeBitmap);
        screenTopicIcon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, topicData.getEntity().getTopic().getCreateUser().getAvatar()));
        saveScreenShot.setOnClickListener(view -> getScrollViewBitmap(screenLayout));
        saveScreenShare.setOnClickListener(view -> {
            // The topic title is passed as both the second and third arguments.
            ShareDialog shareDialog = new ShareDialog(bundle.getString("shareUrl"), topicData.getEntity().getTopic().getTitle(), topicData.getEntity().getTopic().getTitle(), bundle.getString("shareImageUrl"));
            shareDialog.show(this,0);
        });
    }

    @Override
    public void showDataSuccess(Object result) {

    }

    /**
     * Formats epoch milliseconds as month-day and hour:minute, with no year.
     */
    private String timeFormat(long timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(new Date(timeStr));
    }

    public void getScrollViewBitmap(ScrollView scrollView) {
        // The summed child heights give the full scrolled content height, not just the visible
        // viewport height.
        int h = 0;
        Bitmap bitmap;
        // 累加所有子视图高度，得到完整内容高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Log.e("wtf", "实际高度:" + h);
        Log.e("wtf", " 高度:" + scrollView.getHeight());
        // ARGB_8888 uses four bytes per pixel, so a 1080 by 3000 capture needs about 13 MB.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        File fileDirs = new File(Environment.getExternalStorageDirectory(), "images");
        if (!fileDirs.exists()) {
            // mkdir creates only the single "images" level directly under the storage root.
            fileDirs.mkdir();
        }
        // The file name is fixed, so each save overwrites the previous card.
        File file = new File(fileDirs, "班级邀请卡.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG has no alpha channel, so any transparent areas are lost even at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returning here skips both the MediaStore insert and the success toast.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            // insertImage adds the saved file to the gallery, and the Uri it returns is ignored.
            MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), "班级邀请卡.jpg", null);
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
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String message) {

    }
}
