/*
 * Shows an about screen. initData writes the app version, prefixed with "v", into aboutVersion and
 * makes the back image finish the activity. It also makes the button start SplashActivity with
 * MOVE_TO_SPLASH set true in the bundle. The data callbacks and other BaseActivity hooks are left
 * empty, and there is no presenter.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.VersionUtils;

/**
 * name：关于我们
 */
public class SysAboutActivity extends BaseActivity {

    /**
     * Filled by SysAboutActivity_ViewBinding; they must be set before initData runs, or the calls
     * there fail on null.
     */
    TextView aboutVersion;
    ImageView sysAboutBack;
    Button sysMoveSplash;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object respData) {

    }

    @Override
    public void showDataError(String tag) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_about;
    }

    @Override
    protected void initData() {
        // For example, a version name of 1.2.0 is shown as v1.2.0.
        aboutVersion.setText("v" + VersionUtils.getVersionName(this));
        sysAboutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sysMoveSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The flag travels in the bundle handed to startActivity along with the target
                // class.
                bundle.putBoolean(Constant.MOVE_TO_SPLASH, true);
                startActivity(SplashActivity.class, bundle);
            }
        });
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }
}
