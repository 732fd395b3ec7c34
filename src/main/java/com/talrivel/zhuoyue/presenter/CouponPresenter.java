/*
 * Loads the signed-in user's coupons page by page, and for one coupon the items it applies to,
 * passing each result to the attached view. Both requests build parameters through the static
 * ParameterUtils map. That map is reset, filled, signed and then read back for its timestamp, so
 * those calls must stay in that order and must not interleave with another request's build. Each
 * resulting subscription is handed to addSubscription from the base presenter.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.CouponContract;
import com.talrivel.zhuoyue.entity.CouponEntity;
import com.talrivel.zhuoyue.model.CouponModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter {

    private final Context mContext;
    private final CouponModel couponModel;
    /**
     * Read once in the constructor, with Constant.USERDEFAULTID when nothing is stored; being
     * final, it keeps that value for the presenter's lifetime.
     */
    private final String userId;

    public CouponPresenter(Context context) {
        mContext = context;
        couponModel = new CouponModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    /**
     * 获取优惠券列表
     *
     * @param pageIndex
     */
    @Override
    public void getCouponList(String pageIndex) {
        // Parsed before any request, so a non-numeric page throws here; the number only decides
        // between the end-of-list and empty outcomes below.
        int page = Integer.parseInt(pageIndex);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", pageIndex);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        // Signature and timestamp come from the same map, so the request carries the timestamp
        // that was signed.
        addSubscription(couponModel.getCouponDatas(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), userId, pageIndex).subscribe(new Consumer<CouponEntity>() {
            @Override
            public void accept(CouponEntity couponEntityBaseEntity) throws Exception {
                // A success with coupons shows them. A success with none on a later page (for
                // example page 3) means the list has ended; on page 1 it shows the empty view. An
                // unsuccessful response shows its message.
                if (couponEntityBaseEntity.isSuccess() && couponEntityBaseEntity.getEntity() != null && couponEntityBaseEntity.getEntity().getList().size() != 0) {
                    mView.showContentView();
                    mView.showCouponData(couponEntityBaseEntity);
                } else if (couponEntityBaseEntity.isSuccess() && (couponEntityBaseEntity.getEntity() == null || couponEntityBaseEntity.getEntity().getList().size() == 0) && page != 1) {
                    mView.applyResult();//没有更多优惠卷了
                } else if (couponEntityBaseEntity.isSuccess() && (couponEntityBaseEntity.getEntity() == null || couponEntityBaseEntity.getEntity().getList().size() == 0) && page == 1) {
                    mView.showEmptyView("暂时没有可用的优惠券");
                } else {
                    mView.showDataError(couponEntityBaseEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取优惠券列表异常:" + throwable.getMessage());
                // A transport failure offers retry instead of an error message.
                mView.showRetryView();
            }
        }));
    }

    /**
     * 获取优惠券适用课程
     *
     * @param couponId
     */
    @Override
    public void getCouponShopData(String couponId, int position) {
        // Every outcome (data, empty, unsuccessful or error) replaces this loading view with
        // showContentView.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("couponId", couponId);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        addSubscription(couponModel.getCouponShopData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), couponId).subscribe(couponShopDataEntityEntityResponse -> {
            mView.showContentView();
            if (couponShopDataEntityEntityResponse.isSuccess()) {
                // Null or empty results and unsuccessful responses change nothing else; position
                // tells the view which coupon the data belongs to.
                if (couponShopDataEntityEntityResponse.getEntity() == null || couponShopDataEntityEntityResponse.getEntity().isEmpty()) {
                    return;
                }
                mView.setCouponShopData(couponShopDataEntityEntityResponse.getEntity(), position);
            }
        }, throwable -> {
            mView.showContentView();
            Log.i("wtf", "Throwable:" + throwable.getMessage());
        }));
    }
}
