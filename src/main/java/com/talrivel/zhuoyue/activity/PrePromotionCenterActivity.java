/*
 * Shows a count from PrePromotionCenterPresenter and lets the user apply through it. initData
 * attaches this activity and calls openExtension; success fills regesitCount in showDataSuccess,
 * and errors become a toast in showDataError. The apply button calls openAgentUser, and
 * applyResult confirms with a toast and closes the screen.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.PrePromotionCenterContract;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.presenter.PrePromotionCenterPresenter;
import com.talrivel.zhuoyue.util.ToastUtil;

public class PrePromotionCenterActivity extends BaseActivity<PrePromotionCenterPresenter, BaseBean<Integer>> implements PrePromotionCenterContract.View {

    /**
     * Assigned by PrePromotionCenterActivity_ViewBinding from R.id.regesit_count; null until that
     * binding has run.
     */
    TextView regesitCount;
    /**
     * Set only in getPresenter; initData and onViewClicked dereference it, so getPresenter must
     * have run before either of them.
     */
    private PrePromotionCenterPresenter prePromotionCenterPresenter;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.stateView);
    }

    @Override
    public PrePromotionCenterPresenter getPresenter() {
        prePromotionCenterPresenter = new PrePromotionCenterPresenter(this);
        return prePromotionCenterPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_promotion_center;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData() {
        prePromotionCenterPresenter.attachView(this, this);
        prePromotionCenterPresenter.openExtension();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(BaseBean<Integer> result) {
        // The entity goes through String.valueOf, so an entity of 12 is shown as "12".
        regesitCount.setText(String.valueOf(result.getEntity()));
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void applyResult() {
        ToastUtil.showShort("申请推广员成功，请耐心等待");
        finish();
    }

    /**
     * Called by the listeners that the binding class installs; ids other than the two listed fall
     * through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_coupon_back:
                finish();
                break;
            case R.id.regesit_imeadtly:
                prePromotionCenterPresenter.openAgentUser();
                break;
        }
    }
}
