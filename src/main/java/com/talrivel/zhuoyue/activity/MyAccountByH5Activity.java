/*
 * Shows the user's account page as web content inside an AgentWeb view, with the login token sent
 * as a cookie. The page script calls back into the app through a JsCallBack registered as
 * "android". Those calls can close the screen, open the recharge popup, start WeChat authorization
 * or write to the log. ShareSDK reports the authorization result to a listener, which posts a
 * message to a main-looper handler. When authorization completes, the handler passes the WeChat
 * user id back to the page by calling its appBindAccountWxNextFn function. Pause, resume and
 * destroy are forwarded to AgentWeb, and destroy also wipes cookies and the disk cache.
 */
package com.talrivel.zhuoyue.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.githang.statusbar.StatusBarCompat;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.JsCallBack;
import com.talrivel.zhuoyue.widget.RechargePop;

import java.util.HashMap;

public class MyAccountByH5Activity extends BaseActivity {

    /**
     * Message codes the ShareSDK listener sends to the handler, one for each authorization
     * outcome.
     */
    private static final int MSG_CANCEL = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_COMPLETE = 3;

    @BindView(R.id.h5_root_view)
    FrameLayout h5RootView;

    @BindView(R.id.h5_dialog_view)
    View h5DialogView;
    private AgentWeb mAgentWeb;
    private RechargePop rechargePop;

    /**
     * Because the handler is bound to the main looper, its code, including the JavaScript call,
     * runs on the main thread whichever thread sends the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), message -> {
        switch (message.what) {
            case MSG_CANCEL:
                Log.i("wtf", "取消");
                break;
            case MSG_ERROR:
                // obj holds a Throwable only for MSG_ERROR; the other codes put the Platform
                // there.
                String errorMsg = "失败:" + ((Throwable) message.obj).getMessage();
                Log.i("wtf", "Throwable:" + errorMsg);
                break;
            case MSG_COMPLETE:
                Platform platform = (Platform) message.obj;
                // Hands the authorized WeChat user id to the page by calling
                // appBindAccountWxNextFn.
                mAgentWeb.getJsAccessEntrace().quickCallJs("appBindAccountWxNextFn", platform.getDb().getUserId());
                break;
        }
        return false;
    });

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#f1624d"));
        rechargePop = new RechargePop(this);
        // The chosen price travels to RechargeActivity as a double under Constant.RECHARGE_PRICE.
        rechargePop.setOnRechargeItemClickLister(price -> {
            Bundle bundle = new Bundle();
            bundle.putDouble(Constant.RECHARGE_PRICE, price);
            startActivity(RechargeActivity.class, bundle);
        });
        String url = Address.H5URL + "mobile/uc/account/myAccount";
        // Both cookies are set for the H5 host before go(url) loads the page.
        AgentWebConfig.syncCookie(Address.H5URL, "msid=" + DemoApplication.userLoginToken);
        AgentWebConfig.syncCookie(Address.H5URL, "noMobile=1");
        // A width and height of -1 equal LayoutParams.MATCH_PARENT, so the web view fills
        // h5RootView.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(h5RootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.main_color))
                .createAgentWeb()
                .ready()
                .go(url);

        JsCallBack jsCallBack = new JsCallBack();
        jsCallBack.setOnJsActionListener(new JsCallBack.OnJsActionListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onRecharge() {
                rechargePop.showPopupWindow(h5DialogView);
            }

            @Override
            public void onBindingWithWechat() {
                bindingWithWechat();
            }

            @Override
            public void onJsLog(String content) {
                Log.i("wtf", "JS Log：" + content);
            }
        });
        // The page script reaches the listener above only through the object registered here under
        // the name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", jsCallBack);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause work, and it is resumed in the
        // same order.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes all cookies, including the msid token cookie synced in initData.
        AgentWebConfig.clearDiskCache(this);
        AgentWebConfig.removeAllCookies();
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key event first; the activity's default handling runs only if AgentWeb
        // does not consume it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts WeChat authorization through ShareSDK. Each callback turns its outcome into a Message
     * so the result is handled on the main thread by the handler.
     */
    private void bindingWithWechat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = new Message();
                msg.what = MSG_COMPLETE;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = MSG_ERROR;
                msg.arg2 = i;
                msg.obj = throwable;
                handler.sendMessage(msg);
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = MSG_CANCEL;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }
        });
        wechat.authorize();
    }

    /**
     * This screen gets its data from the web page, so the base-class data hooks below are left
     * empty.
     */
    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_account_by_h5_activity;
    }

    @Override
    protected void reloadActivity() {

    }
}
