/*
 * Loads the paged free live-lecture list and books a lecture for the current user, reporting
 * results to the view. Both requests follow the same order: reset ParameterUtils' shared
 * parameters, add fields, read the map's timestamp and sign it, then call the model with the
 * signature, timestamp and raw values. The user id is read once from preferences in the
 * constructor and reused for the list lookup and for booking. List responses are sorted into
 * content, end of pages, empty or error states using the page number.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.FreeLiveContract;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.FreeLiveModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * Describe:免费直播P层
 */

public class FreeLivePresenter extends BasePresenter<FreeLiveContract.View> implements FreeLiveContract.Presenter {
    private final FreeLiveModel freeLiveModel;

    private final Context mContext;
    /**
     * Read once at construction, so a user change after the presenter is built is not seen by this
     * instance.
     */
    private final String userId;

    public FreeLivePresenter(Context context) {
        this.mContext = context;
        freeLiveModel = new FreeLiveModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getFreeLiveList(String year, String month, String day, final String currentPage) {
        // The page string is parsed first, so a non-numeric value throws NumberFormatException
        // before any request is built; the parsed number only drives the result branches below.
        final int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("year", year);
        ParameterUtils.putParams("month", month);
        // The day argument is signed under the key date.
        ParameterUtils.putParams("date", day);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        String timeStamp = map.get(Constant.TIME_STAMP);
        String sign = ParameterUtils.getSign(map);
        // The network observable is only built here; it is handed to getLocalFreeLiveListData with
        // the page and user id, and that call's result is what gets subscribed.
        Observable<FreeLiveEntity> freeLiveListData = freeLiveModel.getFreeLiveListData(Address.AUTHORIZATION_CODE,
                sign, timeStamp, year, month, day, currentPage);
        addSubscription(freeLiveModel.getLocalFreeLiveListData(freeLiveListData, String.valueOf(currentPage), String.valueOf(userId))
                .subscribe(new Consumer<FreeLiveEntity>() {
                    @Override
                    public void accept(FreeLiveEntity freeLiveEntity) throws Exception {
                        // Branch order matters: a non-empty list shows content; a null entity past
                        // page 1 calls applyResult; on page 1 a null entity or empty list shows
                        // the empty view; anything else, including a server failure or an empty
                        // list on a later page, shows the message. For example page 3 with a null
                        // entity calls applyResult, while page 1 with an empty list shows the
                        // empty view.
                        if (freeLiveEntity.isSuccess() && freeLiveEntity.getEntity() != null && freeLiveEntity.getEntity().getList().size() != 0) {
                            mView.showContentView();
                            mView.showDataSuccess(freeLiveEntity);
                        } else if (freeLiveEntity.isSuccess() && freeLiveEntity.getEntity() == null && page != 1) {
                            mView.applyResult();
                        } else if (freeLiveEntity.isSuccess() && (freeLiveEntity.getEntity() == null || freeLiveEntity.getEntity().getList().size() == 0) && page == 1) {
                            mView.showEmptyView("暂无免费直播");
                            mView.showDataError(Constant.FREE_EMPTY);
                        } else {
                            mView.showDataError(freeLiveEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取免费讲座列表异常:" + throwable.getMessage());
                        // Load failures pick the view by connectivity: with no network the network
                        // error view, otherwise a retry view.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showNetErrorView();
                        } else {
                            mView.showRetryView();
                        }
                    }
                }));
    }

    @Override
    public void reservation(String courseOpenId, String courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("openId", courseOpenId);
        // Only openId and userId are signed; courseId goes to the model call but is not in the
        // signed parameters.
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        String timeStamp = map.get(Constant.TIME_STAMP);
        String sign = ParameterUtils.getSign(map);
        addSubscription(freeLiveModel.saveCourseOpenBespeak(Address.AUTHORIZATION_CODE,
                sign, timeStamp, courseOpenId, courseId, userId)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if (publicEntity.isSuccess()) {
                            mView.showReservationSuccess(publicEntity);
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed booking is only logged and the content view restored; no error
                        // message reaches the view.
                        Log.e("zqerror", "预约讲座异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));

    }
}
