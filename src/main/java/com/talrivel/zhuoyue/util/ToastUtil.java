/*
 * Shows toasts through one Toast kept in a static field. It is created from the application
 * context on first use and then reused with new text and duration. Each public method resolves its
 * text, looking it up by string resource id when given an int, and shows that shared toast.
 */
package com.talrivel.zhuoyue.util;

import android.content.Context;
import android.widget.Toast;

import com.talrivel.zhuoyue.app.DemoApplication;

/**
 * Toast统一管理类
 */
public class ToastUtil {

    private static Toast toast, toast2;


    private static Toast initToast(CharSequence text, int duration) {
    	if (toast == null) {
	    	toast = Toast.makeText(DemoApplication.getAppContext(), text, duration);
    	} else {
    		toast.setText(text);
    		toast.setDuration(duration);
    	}
		return toast;
    }
    
    public static void showShort(CharSequence content) {
    	initToast(content,Toast.LENGTH_SHORT).show();
    }
    public static void showShort(int content) {
		initToast(DemoApplication.getAppContext().getResources().getText(content),Toast.LENGTH_SHORT).show();
	}
    public static void showLong(CharSequence content) {
    	initToast(content, Toast.LENGTH_LONG).show();
    }
    public static void showLong(int content) {
    	initToast(DemoApplication.getAppContext().getResources().getText(content), Toast.LENGTH_LONG).show();
    }
    public static void show(CharSequence content, int duration) {
    	initToast(content, duration).show();
    }
    /**
     * The given context is used only to look up the string. The Toast itself still comes from the
     * application context.
     */
    public static void show(Context context, int content, int duration) {
    	initToast(context.getResources().getText(content), duration).show();
    }
}
