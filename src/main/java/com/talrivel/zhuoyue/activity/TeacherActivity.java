/*
 * Hosts ChooseLessonExperFragment in the R.id.fragment container of activity_teacher. initData
 * adds it only when no fragment tagged teacher_Fragment_tag exists, so if the fragment manager
 * restores the fragment after the activity is recreated, no second copy is added. The back view
 * iv_back finishes the activity, and the data callbacks and other hooks are empty.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.fragment.ChooseLessonExperFragment;

public class TeacherActivity extends BaseActivity {
    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initData() {
        Fragment chooseLessonExperFragment = getSupportFragmentManager().findFragmentByTag("teacher_Fragment_tag");
        if (chooseLessonExperFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The tag must match the one passed to findFragmentByTag above, or each recreation
            // would add another fragment.
            transaction.add(R.id.fragment, ChooseLessonExperFragment.getInstance(), "teacher_Fragment_tag");
            transaction.commit();
        }
    }


    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
