/*
 * Shows the discover page: initData sets the toolbar title and hides the back arrow, and taps on
 * the entry rows open other screens. DiscoverFragment_ViewBinding fills the view fields and gives
 * the rows click listeners that pass the tapped view into onViewClicked. onViewClicked switches on
 * that view's id to pick which activity to start.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.CourseListActivity;
import com.talrivel.zhuoyue.activity.InformationListActivity;
import com.talrivel.zhuoyue.activity.TeacherActivity;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.main.LiveListNewAct;

public class DiscoverFragment extends BaseFragment{


    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // toolbarPublicTitle and toolbarPublicBack must already be bound when initData runs, or
        // these calls throw a NullPointerException.
        toolbarPublicTitle.setText("发现");
        toolbarPublicBack.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_discover;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void showFragment() {

    }

    ImageView toolbarPublicBack;
    TextView toolbarPublicTitle;

    /**
     * Each case builds an explicit Intent from getContext() and starts that activity on top of the
     * host; getContext() returns null once the fragment is detached.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_discover_teacher:
                startActivity(new Intent(getContext(),TeacherActivity.class));
                break;
            case R.id.ll_discover_news:
                startActivity(new Intent(getContext(),InformationListActivity.class));
                break;
            case R.id.ll_discover_course:
                startActivity(new Intent(getContext(),CourseListActivity.class));
                break;
            case R.id.ll_discover_live:
                startActivity(new Intent(getContext(), LiveListNewAct.class));
                break;
        }
    }
}
