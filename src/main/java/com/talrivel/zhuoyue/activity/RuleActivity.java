/*
 * Shows a rules explanation: it sets the toolbar title, renders the "explain" string from the
 * launching intent's extras into a text view with the RichText library, and closes when the back
 * arrow is tapped.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

/**
 * 规则说明Activity
 *
 */
public class RuleActivity extends BaseActivity {
    ImageView toolbarPublicBack;
    TextView toolbarPublicTitle;
    TextView explainTv;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rule;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        toolbarPublicTitle.setText("规则说明");
        // Requires the intent to carry extras; without them getExtras() returns null and this line
        // throws.
        String str = getIntent().getExtras().getString("explain");
        RichText.from(str).into(explainTv);
    }

    @Override
    protected void reloadActivity() {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void showDataError(String massage) {

    }

    @Override
    public void showDataSuccess(Object o) {

    }

    @Override
    public void applyResult() {

    }
}
