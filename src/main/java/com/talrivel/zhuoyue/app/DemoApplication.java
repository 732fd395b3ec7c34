/*
 * Sets up process-wide state at start. It hands the application to Callback.onCreate, keeps the
 * application in a static context, initialises Fresco and Logger, and restores the saved login
 * token into userLoginToken.
 */
package com.talrivel.zhuoyue.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.orhanobut.logger.Logger;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;

public class DemoApplication extends Application {

    /**
     * Holds the application object itself; getAppContext returns it.
     */
    public static Context mContext;
    //登录后的sessionId
    public static String userLoginToken;
    //题库是否封存: "1"单卖 "2"会员专享
    public static String sealSwitch;

    @Override
    public void onCreate() {
        super.onCreate();
        Callback.onCreate(this);
        mContext = this;
        // Fresco must be initialised before any SimpleDraweeView used by the adapters is inflated.
        Fresco.initialize(this);
        Logger.init();
        userLoginToken = PreferencesUtils.getString(this, Constant.USER_LOGIN_TOKEN);
    }

    public static Context getAppContext() {
        return mContext;
    }
}
