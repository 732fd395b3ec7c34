/*
 * Lists the courses inside a package and lets the user tick the ones to activate. getPresenter
 * creates the presenter and keeps it in a field. initView attaches it and sets up the adapter over
 * the shared activationList. initData (and reloadActivity) read the course id and record id from
 * the intent and ask the presenter for the list. showDataSuccess appends the returned courses and
 * refreshes the adapter. The activate button sends the ticked course ids with the record id.
 * onActivationSuccess shows the reply and closes the screen.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.ActivationListAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.ActivationCourseContract;
import com.talrivel.zhuoyue.entity.ActivationEntity;
import com.talrivel.zhuoyue.presenter.ActivationCoursePresenter;
import com.talrivel.zhuoyue.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class ActivationCourseActivity extends BaseActivity<ActivationCoursePresenter, ActivationEntity> implements ActivationCourseContract.View {

    RecyclerView activationListView;
    ImageView titleBack;
    TextView activation;
    TextView courseName;
    private ActivationListAdapter activationListAdapter;
    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged is enough to show
     * new rows.
     */
    private List<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean> activationList = new ArrayList<>();
    private ActivationCoursePresenter activationCoursePresenter;
    /**
     * Order record id from the ORDER_NUM extra, 0 if absent; sent with both the list request and
     * the activation request.
     */
    private int recordId;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activation_layout);
    }

    @Override
    protected void reloadActivity() {
        // Repeats the request made in initData, with the same intent extras.
        recordId = getIntent().getIntExtra(Constant.ORDER_NUM, 0);
        activationCoursePresenter.getActivationList(String.valueOf(getIntent().getIntExtra(Constant.COURSEID, 0)), String.valueOf(recordId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_course;
    }

    @Override
    public ActivationCoursePresenter getPresenter() {
        // Stored because initView, initData and the click handler all call through this field
        // rather than the returned value.
        activationCoursePresenter = new ActivationCoursePresenter(this);
        return activationCoursePresenter;
    }

    @Override
    protected void initView() {
        activationCoursePresenter.attachView(this, this);
        activationListAdapter = new ActivationListAdapter(R.layout.item_activation_list, activationList);
        activationListAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        activationListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        activationListView.setAdapter(activationListAdapter);
        titleBack.setOnClickListener(view -> {
            finish();
        });
        activation.setOnClickListener(view -> {
            // Joins the ids of ticked rows with commas, each followed by one; ticking ids 3 and 7
            // gives "3,7," including the trailing comma.
            StringBuilder builder = new StringBuilder();
            int size = activationList.size();
            boolean isChecks = false;
            for (int i = 0; i < size; i++) {
                if (activationList.get(i).isCheck()) {
                    builder.append(activationList.get(i).getCourse().getId());
                    builder.append(",");
                    isChecks = true;
                }
            }
            // The request is sent only if at least one row is ticked; otherwise a toast asks the
            // user to choose a package.
            if (isChecks) {
                activationCoursePresenter.activationComb(String.valueOf(builder), String.valueOf(recordId));
            } else {
                showShortToast("请选择需要激活套餐");
            }
        });
        // String concatenation prints "null" after the prefix if the COURSE_NAME extra is missing.
        courseName.setText("[套餐]" + getIntent().getStringExtra(Constant.COURSE_NAME));
    }

    @Override
    protected void initData() {
        Log.i("zq", "激活套餐列表courseId : " + getIntent().getIntExtra(Constant.COURSEID, 0));
        recordId = getIntent().getIntExtra(Constant.ORDER_NUM, 0);
        activationCoursePresenter.getActivationList(String.valueOf(getIntent().getIntExtra(Constant.COURSEID, 0)), String.valueOf(recordId));
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(ActivationEntity date) {
        ActivationEntity.EntityBean activationEntity = date.getEntity();
        List<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean> mapListBeans = activationEntity.getCourse().getPackageCourseMapList();
        // Adds to whatever the list already holds rather than replacing it.
        activationList.addAll(mapListBeans);
        activationListAdapter.notifyDataSetChanged();
    }


    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void onActivationSuccess(String jsonResult) {
        // The server reply text is shown as the toast before the screen closes.
        showShortToast(jsonResult);
        finish();
    }
}
