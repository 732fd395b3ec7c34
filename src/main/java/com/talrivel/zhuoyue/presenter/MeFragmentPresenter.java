/*
 * Drives the personal-center screen: user profile, promoter (agent) status check, coupon listing
 * and coupon claiming. Each method resets the static ParameterUtils map, adds the user id (and
 * coupon ids when claiming), signs the map, calls MeFragmentModel with the authorization code,
 * signature and timestamp, and registers the subscription. The handlers differ in how they treat
 * errors. The profile request restores the content view without a message, and the promoter check
 * reports the error text. The coupon list always ends in showCouponData or applyResult. Claiming
 * shows a loading view first and toasts the server message.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.MeFragmentContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.MeFragmentModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.TreeMap;

public class MeFragmentPresenter extends BasePresenter<MeFragmentContract.View> implements MeFragmentContract.Presenter {


    private final MeFragmentModel meFragmentModel;
    private final Context mContext;
    public MeFragmentPresenter(Context mContext){
        this.mContext=mContext;
        this.meFragmentModel=new MeFragmentModel();
    }

    @Override
    public void getUserInfo() {
        ParameterUtils.resetParams();
        // The user id is read from preferences here and again for the request argument, so both
        // copies come from the same stored value.
        ParameterUtils.putParams("userId",String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(
                meFragmentModel.getPersonalData(Address.AUTHORIZATION_CODE,
                        ParameterUtils.getSign(paramsMap)
                ,paramsMap.get(Constant.TIME_STAMP)
                , String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY)))
                .subscribe(new io.reactivex.functions.Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        if (entity.isSuccess()){
                            mView.showDataSuccess(entity);
                            mView.showContentView();
                        }else {
                            // Both branches show the content view. The failure branch also passes
                            // the server message to showDataError.
                            mView.showContentView();
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror","获取个人数据异常:"+throwable.getMessage());
                        // A thrown error is only logged and the content view is restored. The view
                        // gets no error message.
                        mView.showContentView();

                    }
                }));
    }

    @Override
    public void checkAgentUser() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(
                meFragmentModel.checkAgentUser(Address.AUTHORIZATION_CODE,
                        ParameterUtils.getSign(paramsMap)
                        ,paramsMap.get(Constant.TIME_STAMP)
                        , String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY)))
                        .subscribe(baseBean -> {
                            if(baseBean.isSuccess()) {
                                // The whole response bean goes to the view. No content-view change
                                // is made here.
                                mView.showCheckAgentSuccess(baseBean);
                            }else{
                                mView.showDataError(baseBean.getMessage());
                            }
                        }, throwable -> {
                            Log.e("zqerror","校验推广员状态异常:"+throwable.getMessage());
                            // The error text shown to the user includes the throwable's own
                            // message, and then the content view is restored.
                            mView.showDataError("校验推广员状态异常:"+throwable.getMessage());
                            mView.showContentView();
                        }));
    }

    @Override
    public void getCouponList(String userId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(meFragmentModel.getUsersCouponList(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(paramsMap)
                ,paramsMap.get(Constant.TIME_STAMP),userId)
                .subscribe(couponEntities -> {
                    if (couponEntities.isSuccess()){
                        // A null or empty coupon list is treated like a failed response. For
                        // example, success with an empty entity calls applyResult, not
                        // showCouponData.
                        if (couponEntities.getEntity()!=null&&!couponEntities.getEntity().isEmpty()){
                            mView.showCouponData(couponEntities.getEntity());
                        }else{
                            mView.applyResult();
                        }
                    }else {
                        mView.applyResult();
                    }

                },throwable -> {
                    // Errors also end in applyResult, so each call reaches exactly one of
                    // showCouponData or applyResult.
                    mView.applyResult();
                }));
    }


    @Override
    public void takeCourseCoupon(String userId, String couponId, boolean isw) {
        // The loading view is shown before the request, and both the result and the error handler
        // replace it with the content view.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        // The coupon id string is signed under the key "couponIds" and is also sent as its own
        // argument.
        ParameterUtils.putParams("couponIds",couponId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(
                meFragmentModel.takeCourseCoupon(Address.AUTHORIZATION_CODE,
                        ParameterUtils.getSign(paramsMap)
                        ,paramsMap.get(Constant.TIME_STAMP)
                        , userId
                        ,couponId).subscribe(couponTakeEntityPublicEntity -> {
                    mView.showContentView();
                    if (couponTakeEntityPublicEntity.isSuccess()){
                        mView.takeCouponSuccess(isw);
                        // The server message is toasted on both success and failure. Only success
                        // calls takeCouponSuccess.
                        ToastUtil.showShort(couponTakeEntityPublicEntity.getMessage());
                    }else {
                        ToastUtil.showShort(couponTakeEntityPublicEntity.getMessage());
                    }
            },throwable -> {
                    mView.showContentView();
            }));
    }
}
