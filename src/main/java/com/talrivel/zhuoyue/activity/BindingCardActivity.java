/*
 * Card-binding screen that only inflates its layout; each lifecycle override calls super first and
 * then reports the event through the agent's Callback. The no-argument onCreate has a different
 * signature from the framework callback, so it reports only when some code calls it directly.
 */
package com.talrivel.zhuoyue.activity;

import android.app.Activity;
import android.os.Bundle;

import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;

/**
 * 绑定卡
 */
public class BindingCardActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set during the framework onCreate; this override does not call Callback.
        setContentView(R.layout.activity_binding_card);
    }

    // Lifecycle hooks reported to the PelroVo agent
    public void onCreate() {
        Callback.onCreate(this);
    }

    @Override
    public void onPause() {
        // Each override below calls super before Callback, so the agent is notified only after the
        // framework step has completed without throwing.
        super.onPause();
        Callback.onPause(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Callback.onPostCreate(this, savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Callback.onPostResume(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Callback.onRestart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Callback.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Callback.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Callback.onStop(this);
    }
}
