/*
 * Drives a course-activation screen: it fetches the courses under an activation record and submits
 * a chosen set of course ids for activation, reporting each outcome to the view. Both requests
 * follow the same path. They clear and refill the shared ParameterUtils parameters, sign them, and
 * pass the authorization code, signature, timestamp and fields to ActivationCourseModel. They then
 * subscribe through addSubscription and route the result to mView. The user id is read once from
 * preferences at construction and reused for every request.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ActivationCourseContract;
import com.talrivel.zhuoyue.entity.ActivationEntity;
import com.talrivel.zhuoyue.model.ActivationCourseModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ActivationCoursePresenter extends BasePresenter<ActivationCourseContract.View> implements ActivationCourseContract.Presenter {
    private final ActivationCourseModel activationCourseModel;
    private final Context mContext;
    /**
     * Preferences integer held as a string; it is final, so it stays fixed for the lifetime of
     * this presenter.
     */
    private final String userId;

    public ActivationCoursePresenter(Context context) {
        this.mContext = context;
        this.activationCourseModel = new ActivationCourseModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void getActivationList(String userId, String recordId) {
        // The loading view goes up before the request, and each outcome replaces it: content on
        // success, empty plus an error on a rejected response, retry on a failure.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", this.userId);
        ParameterUtils.putParams("recordId", recordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp is read from the same map that was signed, so signature and timestamp come
        // from one set of values. The id sent is the one read from preferences at construction.
        Observable<ActivationEntity> activationListObservable = activationCourseModel.getActivationList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), this.userId, recordId);
        addSubscription(activationListObservable.subscribe(entity -> {
            if (entity.isSuccess()) {
                try {
                    mView.showDataSuccess(entity);
                    mView.showContentView();
                } catch (Exception e) {
                    Log.e("zqerror", "获取激活课程列表p层异常" + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                mView.showEmptyView("暂无激活课程");
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> {
            Log.e("zqerror", "获取激活套餐下课程列表异常----" + throwable.getMessage());
            mView.showRetryView();
        }));
    }

    @Override
    public void activationComb(String courseIds, String recordId) {
        // Unlike getActivationList, no loading view is raised. A network failure only restores the
        // content view and logs, with no message shown to the user.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseIds", courseIds);
        ParameterUtils.putParams("recordId", recordId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        Observable<ActivationEntity> entityObservable = activationCourseModel.activationComb(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), courseIds, recordId, userId);
        addSubscription(entityObservable.subscribe(new Consumer<ActivationEntity>() {
            @Override
            public void accept(ActivationEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    try {
                        mView.onActivationSuccess(entity.getMessage());
                    } catch (Exception e) {
                        Log.e("zqerror", "激活课程异常:" + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showContentView();
                Log.e("zqerror", "激活课程异常:" + throwable.getMessage());
            }
        }));
    }
}
