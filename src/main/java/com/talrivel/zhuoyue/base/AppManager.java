/*
 * Keeps a process-wide stack of open activities so that all screens of one class, or every screen,
 * can be finished. BaseActivity adds each activity in onCreate and removes it in onDestroy.
 */
package com.talrivel.zhuoyue.base;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity管理类: 保存已打开的Activity, 用于关闭指定界面和退出应用
 */
public class AppManager {

    /**
     * Created eagerly, so getAppManager always returns this same instance.
     */
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Finishes every open instance whose class equals cls exactly; subclasses do not match.
        // Entries leave the stack only when each activity's onDestroy calls removeActivity.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Clearing right away drops the references without waiting for each onDestroy.
        activityStack.clear();
    }

    /**
     * 退出应用
     *
     * @param killProcess 是否同时结束进程
     */
    public void AppExit(Context context, boolean killProcess) {
        finishAllActivity();
        // With killProcess false, only the activities are finished and the process keeps running.
        if (killProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
