/*
 * Shows a bottom sheet of share targets and shares a web page through ShareSDK using the url,
 * title, text and image passed to the constructor. The targets are WeChat, WeChat Moments, QQ and
 * QZone, plus an invite or screenshot entry. show builds the dialog lazily. Each target button
 * checks that its client is installed, fills the shared ShareParams, shares with this object as
 * listener, then drops the dialog so the next show rebuilds it. ShareSDK results arrive in
 * onComplete, onError or onCancel, which post a Message through UIHandler. handleMessage then
 * shows a success, failure or cancel toast chosen by arg1.
 */
package com.talrivel.zhuoyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.HashMap;

public class BottomDialog implements PlatformActionListener, Handler.Callback {

    private final static int MSG_TOAST = 1;
    private final static int MSG_ACTION_CCALLBACK = 2;
    private final static int MSG_CANCEL_NOTIFY = 3;


    private String shareUrl;
    private String title;
    private String info;
    private String shareImageUrl;
    private Dialog dialog;
    /**
     * One ShareParams is reused by every button and created again each time the dialog is built.
     */
    private Platform.ShareParams sp;
    private OnShareClickListener onShareClickListener;

    /**
     * Values for the type argument of show.
     */
    public static final int NORMAL = 0;//普通模式
    public static final int INVITE_CARD = 1;//邀请卡片
    public static final int SCREENSHOT = 2;//课程截图

    public BottomDialog() {
    }

    public BottomDialog(String url, String title, String text, String imgUrl) {
        this.shareUrl = url;
        this.title = title;
        this.info = text;
        this.shareImageUrl = imgUrl;
        Log.i("wtf", "shareUrl:" + url);
        Log.i("wtf", "title:" + title);
        Log.i("wtf", "info:" + text);
        Log.i("wtf", "shareImageUrl:" + imgUrl);
    }

    /**
     * type takes effect only when the dialog is built. If the dialog still exists, for example
     * after a back press closed it, it is shown again with the look it was built with.
     */
    public void show(final Context context, int type) {
        if (dialog == null) {
            sp = new Platform.ShareParams();
            dialog = new Dialog(context, R.style.bottom_dialog);
            View root = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_layout, null);
            TextView wechatTv = root.findViewById(R.id.wechat);
            TextView friendsZoneTv = root.findViewById(R.id.friends_zone);
            TextView qqTv = root.findViewById(R.id.qq);
            TextView qZoneTv = root.findViewById(R.id.q_zone);
            TextView inviteCardTv = root.findViewById(R.id.invite_card);
            // NORMAL hides the extra entry but keeps its space; INVITE_CARD keeps the layout
            // default; SCREENSHOT changes its label and top icon.
            if (type == NORMAL) {
                inviteCardTv.setVisibility(View.INVISIBLE);
            } else if (type == INVITE_CARD) {

            } else if (type == SCREENSHOT) {
                inviteCardTv.setText("生成长图片");
                Drawable top = ContextCompat.getDrawable(context, R.drawable.screen_shot);
                // setCompoundDrawables does not size the drawable, so its bounds are set to its
                // minimum size first.
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                inviteCardTv.setCompoundDrawables(null, top, null, null);
            }
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialogStyle);
            // No decor padding, plus the MATCH_PARENT width below, makes the sheet span the full
            // width at the bottom.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialog.setContentView(root);
            dialog.show();
            wechatTv.setOnClickListener(v -> {
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(title);
                    // The WeChat targets take the link through setUrl, and the QQ targets through
                    // setTitleUrl.
                    sp.setUrl(shareUrl);
                    sp.setText(info);
                    sp.setImageUrl(shareImageUrl);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(this);
                    wechat.share(sp);
                } else {
                    ToastUtil.showShort("请安装微信客户端");
                }
                // The dialog is closed whether or not the client is installed.
                dismissDialog();
            });

            friendsZoneTv.setOnClickListener(v -> {
                if (ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(title);
                    sp.setUrl(shareUrl);
                    sp.setText(info);
                    sp.setImageUrl(shareImageUrl);
                    Platform wechatFrd = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatFrd.setPlatformActionListener(this);
                    wechatFrd.share(sp);
                } else {
                    ToastUtil.showShort("请安装微信客户端");
                }
                dismissDialog();

            });
            qqTv.setOnClickListener(v -> {
                if (ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(title);
                    sp.setTitleUrl(shareUrl);
                    sp.setText(info);
                    sp.setImageUrl(shareImageUrl);
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(this);
                    qq.share(sp);
                } else {
                    ToastUtil.showShort("请安装QQ客户端");
                }
                dismissDialog();
            });
            qZoneTv.setOnClickListener(v -> {
                if (ShareSDK.getPlatform(QZone.NAME).isClientValid()) {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(title);
                    sp.setTitleUrl(shareUrl);
                    sp.setText(info);
                    sp.setImageUrl(shareImageUrl);
                    Platform qq = ShareSDK.getPlatform(QZone.NAME);
                    qq.setPlatformActionListener(this);
                    qq.share(sp);
                } else {
                    ToastUtil.showShort("请安装QQ客户端");
                }
                dismissDialog();
            });
            inviteCardTv.setOnClickListener(v -> {
                // The dialog is closed only when a listener is set; otherwise the tap does
                // nothing.
                if (onShareClickListener != null) {
                    onShareClickListener.onInviteClick();
                    dismissDialog();
                }
            });
        } else {
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next show build the dialog again with the new type.
            dialog = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.i("qqqqqqq", "分享handleMessage: " + msg);
        // The result is read from arg1 because what is always MSG_ACTION_CCALLBACK. Example:
        // onCancel sets arg1 to 3, which matches MSG_CANCEL_NOTIFY and shows the cancel toast.
        int what = msg.arg1;

        switch (what) {
            case MSG_TOAST: {
                ToastUtil.showShort("分享成功");
            }
            break;
            case MSG_ACTION_CCALLBACK: {
                ToastUtil.showShort("分享失败");
            }
            break;
            case MSG_CANCEL_NOTIFY: {
                ToastUtil.showShort("分享取消");
            }
            break;
        }
        return false;
    }


    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        // 成功
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        // Success is encoded as arg1 = MSG_TOAST, arg2 carries the action code, and obj carries
        // the platform.
        msg.arg1 = MSG_TOAST;
        msg.arg2 = arg1;
        msg.obj = arg0;
        // The toast is shown through UIHandler and this callback rather than directly from the
        // ShareSDK callback.
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        // 失败
        Log.i("qqqqqqq", "onError: " + arg2.getMessage());
        Log.i("qqqqqqq", "onError: " + arg2.toString());
        arg2.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        // 2 is the value of MSG_ACTION_CCALLBACK, which handleMessage reads as failure; obj
        // carries the Throwable.
        msg.arg1 = 2;
        msg.arg2 = arg1;
        msg.obj = arg2;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        // 取消
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        // 3 is the value of MSG_CANCEL_NOTIFY, which handleMessage reads as cancel.
        msg.arg1 = 3;
        msg.arg2 = arg1;
        msg.obj = arg0;
        UIHandler.sendMessage(msg, this);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onInviteClick();
    }

}
