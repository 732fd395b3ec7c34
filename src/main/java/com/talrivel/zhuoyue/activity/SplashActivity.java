/*
 * Runs the launch screen, which either shows a welcome image and moves on to MainActivity after
 * three seconds or shows a three-page guide built in code. initView builds the guide pages and
 * reads an intent flag that marks a repeat view of the guide. initData picks the path from that
 * flag and from a first-install preference, which it switches off when first shown. One Handler
 * holds the delayed actions and onDestroy cancels them, and the back key exits the app except on a
 * repeat view.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.SplashViewPagerAdapter;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.AppManager;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_viewPager)
    ViewPager splashViewPager;
    @BindView(R.id.splash_welcome_simg)
    SimpleDraweeView splashWelcomeSimg;
    private SimpleDraweeView splash_img_start;
    private SimpleDraweeView splash_img_center;
    private View splash_pager_end;
    private List<View> viewsList;
    /**
     * True when the screen was opened only to review the guide; the go button then closes just
     * this screen, and back behaves normally.
     */
    private boolean once_show;
    /**
     * Holds the 3-second delayed actions so onDestroy can cancel them.
     */
    private final Handler handler = new Handler();

    

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void initView() {
        setHalfTransparent();//沉浸时的处理
        //判断当前启动模式为正常启动
        if (!isTaskRoot()) { // 当前activity不是从启动单例启动
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) { // 当前应该是在从快捷方式启动
                    // Finishing here, before any view setup, keeps a second splash from starting
                    // inside a task that already has activities under it.
                    finish();
                    return;
                }
            }
        }
        once_show = getIntent().getBooleanExtra(Constant.MOVE_TO_SPLASH, false);//获取intent中添加的flag
        // Four local drawables as URIs: three guide pages and the welcome image.
        Uri uri = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.viewone);
        Uri uri1 = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.viewtwo);
        Uri uri2 = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.viewthree);
        Uri uri3 = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.splash_img);


        viewsList = new ArrayList<>();

        splash_img_start = new SimpleDraweeView(this);
        splash_img_start.setImageURI(uri);
        splash_img_center = new SimpleDraweeView(this);
        splash_img_center.setImageURI(uri1);
        // The last page is inflated from a layout because it carries both an image and the go
        // button.
        splash_pager_end = LayoutInflater.from(this).inflate(R.layout.splash_pager_end, null); 
        SimpleDraweeView splash_img_end = splash_pager_end.findViewById(R.id.splash_img_end);
        LinearLayout splash_btn_go = splash_pager_end.findViewById(R.id.splash_btn_go);

        splash_btn_go.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On a repeat view only this screen closes; otherwise the go button opens
                // MainActivity and finishes the splash.
                if (once_show) {
                    finish();
                } else {
                    toNextActivity();
                }
            }
        });
        splashWelcomeSimg.setImageURI(uri3);
        splash_img_end.setImageURI(uri2);

        // The order added here is the page order handed to the pager adapter.
        viewsList.add(splash_img_start);
        viewsList.add(splash_img_center);
        viewsList.add(splash_pager_end);
    }

    @Override
    protected void initData() {
        if (!once_show) {
            //判断是不是第一次启动展示引导页
            boolean firstInstall = PreferencesUtils.getBoolean(this, Constant.FIRSTINSTALL, true);
            if (firstInstall) {
                // The flag is cleared before the guide appears, so leaving during the delay still
                // skips the guide on the next launch.
                PreferencesUtils.putBoolean(this, Constant.FIRSTINSTALL, false);
                // After 3 seconds the welcome image gives way to the guide; on this path only the
                // final page's button moves on to MainActivity.
                handler.postDelayed(() -> {
                    splashWelcomeSimg.setVisibility(View.GONE);
                    splashViewPager.setAdapter(new SplashViewPagerAdapter(viewsList));
                }, 3000);
            } else {//如果不是第一次启动，直接跳到下一个页面
                splashViewPager.setVisibility(View.GONE);
                splashWelcomeSimg.setVisibility(View.VISIBLE);
                // Returning users see only the welcome image for 3 seconds before the main screen
                // opens.
                handler.postDelayed(() -> toNextActivity(), 3000);
            }
        } else {//如果是再次查看引导页，直接显示viewPager
            splashWelcomeSimg.setVisibility(View.GONE);
            splashViewPager.setVisibility(View.VISIBLE);
            splashViewPager.setAdapter(new SplashViewPagerAdapter(viewsList));
        }
    }

    private void toNextActivity() {
        startActivity(MainActivity.class);//从splash页面直接转到主页面
        // Finishing keeps the splash out of the back stack.
        finish();

    }

    //隐藏底部手机按键
    protected void hideBottomUIMenu() {
        // From API 12 to 18 this passes View.GONE as the visibility flags; from API 19 it hides
        // the navigation and status bars in sticky immersive mode, so they hide again after a
        // swipe reveals them.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts; repeats from holding the key fall through to default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!once_show) {
                // On the normal launch path, back hands over to AppManager's AppExit and consumes
                // the key.
                AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void initToolbar() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setAdapter() {

    }


    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void applyResult() {

    }



    @Override
    public void onDestroy() {
        // Drops every pending delayed action so none touches views or starts MainActivity after
        // this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void unRegisterSomething() {
        Log.i("zqlife", "SplashActivity销毁");
    }
}
