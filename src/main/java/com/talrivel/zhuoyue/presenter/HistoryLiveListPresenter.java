/*
 * Fetches one page of past live sessions and books a session for the current user, routing each
 * result to view callbacks. Both requests first rebuild the parameters held in ParameterUtils,
 * then sign them and pass the signature, the timestamp from the same map and the raw arguments to
 * HistoryLiveModel. Each resulting subscription is registered through addSubscription. The user id
 * is read once, when the presenter is built.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.HistoryLiveListContract;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.HistoryLiveModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class HistoryLiveListPresenter extends BasePresenter<HistoryLiveListContract.View> implements
        HistoryLiveListContract.Presenter {
    private Context mContext;
    private HistoryLiveModel model;
    public boolean isMore = true;
    private String userId;

    public HistoryLiveListPresenter(Context context) {
        this.mContext = context;
        model = new HistoryLiveModel();
        // The id is cached here, so a user change after construction is not seen by later
        // requests.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getHistoryList(String year, String date, String month, String currentPage) {
        // Reset comes first so leftover values from an earlier request are not included in this
        // signature; the sign and timestamp must be read from the map after all puts.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("year", String.valueOf(year));
        ParameterUtils.putParams("date", String.valueOf(date));
        ParameterUtils.putParams("month", String.valueOf(month));
        ParameterUtils.putParams("userId", String.valueOf(userId));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getHistoryLiveList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), year, date, month
                , userId, currentPage).subscribe(new Consumer<FreeLiveEntity>() {
            @Override
            public void accept(FreeLiveEntity entity) throws Exception {
                if (entity.isSuccess() && entity.getEntity() != null) {
                    // The first page is always shown, even with an empty list, so the view can
                    // draw it; a later page with a null or empty list calls applyResult instead,
                    // ending loading with nothing appended.
                    if (entity.getEntity().getPageNum() == 1) {
                        mView.showContentView();
                        mView.showDataSuccess(entity);
                    } else {
                        if (entity.getEntity().getList() == null || entity.getEntity().getList().isEmpty()) {
                            mView.applyResult();
                        } else {
                            mView.showContentView();
                            mView.showDataSuccess(entity);
                        }
                    }
                } else {
                    // Reached when the success flag is false or the payload is null; the view
                    // switches to retry and shows the server message.
                    mView.showRetryView();
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showRetryView();
                mView.showDataError("获取历史直播异常:" + throwable.getMessage());
                Log.e("zqerror", "获取历史直播异常:" + throwable.getMessage());
                // On a thrown error the view gets both the retry state and applyResult, so a
                // pending load-more also ends.
                mView.applyResult();
            }
        }));
    }

    @Override
    public void reservation(String openId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("openId", openId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.saveCourseOpenBespeak(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), openId, userId)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        // The content view is restored before the success check, so both outcomes
                        // leave the page visible.
                        mView.showContentView();
                        if (entity.isSuccess()) {
                            mView.showReservationSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed booking is only logged; the user sees no error text, only the
                        // restored content view.
                        Log.e("zqerror", "预约直播异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
