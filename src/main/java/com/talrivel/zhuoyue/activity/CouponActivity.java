/*
 * Shows the user's coupons and gift cards as two swipeable tabs and offers a dialog for claiming
 * new coupons. Pressing the claim button shows a loading view and asks CouponActivityPresenter for
 * the list belonging to the stored user ID. showCouponData opens or refreshes the single
 * TakeCouponDialog, whose callbacks send claim requests back through the presenter.
 * takeCouponSuccess then either fetches the list again, which lands in showCouponData and only
 * updates the open dialog, or closes the dialog after a claim-all.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.StudyTabFragmentAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.CouponActivityContract;
import com.talrivel.zhuoyue.entity.CouponActivityEntity;
import com.talrivel.zhuoyue.fragment.CouponFragment;
import com.talrivel.zhuoyue.fragment.GiftCardFragment;
import com.talrivel.zhuoyue.presenter.CouponActivityPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.widget.TakeCouponDialog;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity<CouponActivityPresenter, CouponActivityEntity> implements CouponActivityContract.View {

    ImageView myCouponBack;
    SlidingTabLayout couponTablayout;
    ViewPager couponViewpager;
    private ArrayList titleNameList;
    private ArrayList fmList;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;
    /**
     * Created once in initView and reused. Its isVisible state decides whether showCouponData
     * shows it or only swaps in new data.
     */
    private TakeCouponDialog takeCouponDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.coupon_viewpager);
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, this);
        takeCouponDialog = new TakeCouponDialog();
        initTablayout();
    }

    @Override
    protected void initData() {

    }
    /*
     优惠券和礼品卡两个标签页
     */

    private void initTablayout() {
        // 添加tab标题内容
        String[] couponTitle = getResources().getStringArray(R.array.coupons);
        // R.array.coupons needs at least two entries. Titles are paired with fragments by index,
        // so this order must match fmList.
        titleNameList = new ArrayList();
        titleNameList.add(couponTitle[0]);
        titleNameList.add(couponTitle[1]);

        fmList = new ArrayList();
        fmList.add(new CouponFragment());
        fmList.add(new GiftCardFragment());
        // The adapter is built only once; if the tabs are set up again, the first fragment and
        // title lists are kept.
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, titleNameList);
        }
        couponViewpager.setAdapter(studyTabFragmentAdapter);
        couponTablayout.setViewPager(couponViewpager);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_coupon_back:
                finish();
                break;
            case R.id.my_take_coupon:
                // showContentView in showCouponData and in applyResult hides this loading view
                // again.
                showLoadingView();
                mPresenter.getCouponList(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
                break;
            default:
        }
    }

    @Override
    public void showDataSuccess(CouponActivityEntity data) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void applyResult() {
        showContentView();

    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public CouponActivityPresenter getPresenter() {
        return new CouponActivityPresenter();
    }

    @Override
    public void showCouponData(List<CouponActivityEntity.EntityBean> data) {
        showContentView();
        if (!takeCouponDialog.isVisible()) {
            takeCouponDialog.setCouponData(data);
            // A new listener is attached each time the dialog opens. A single claim passes one
            // couponId with false; claim-all passes couponIds with true.
            takeCouponDialog.setOnTakeCouponListener(new TakeCouponDialog.OnTakeCouponListener() {
                @Override
                public void onTakeCoupon(String couponId) {
                    mPresenter.takeCourseCoupon(String.valueOf(PreferencesUtils.getInt(CouponActivity.this, Constant.USERIDKEY)),couponId,false);
                    Log.i("wtf", "id："+couponId);
                }

                @Override
                public void onTakeAllCoupon(String couponIds) {
                    mPresenter.takeCourseCoupon(String.valueOf(PreferencesUtils.getInt(CouponActivity.this, Constant.USERIDKEY)),couponIds,true);

                    Log.i("wtf", "ids："+couponIds);
                }
            });
            takeCouponDialog.show(getSupportFragmentManager(), "TakeCouponDialog");
        } else {
            takeCouponDialog.setCouponData(data);
        }
    }

    @Override
    public void takeCouponSuccess(boolean isTakeAllCoupon) {//是否领取全部
        // After a single claim the list is fetched again, so the still-open dialog receives the
        // refreshed data through showCouponData.
        if (!isTakeAllCoupon) {//未领取全部时刷新列表
            mPresenter.getCouponList(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));

        } else {
            takeCouponDialog.cancel();
        }
    }
}
