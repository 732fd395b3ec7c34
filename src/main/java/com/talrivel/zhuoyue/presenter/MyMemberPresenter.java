/*
 * Loads the signed-in user's membership status, the list of member plans and the paged record of
 * membership purchases, and hands each result to the attached view. Each query builds its request
 * parameters in ParameterUtils' shared static map in a fixed order (reset, put, read back, sign).
 * It then passes the signature, the map's timestamp entry and the raw values to MyMemberModel and
 * registers the resulting subscription through addSubscription. The user id is cached in a field
 * at construction and is refreshed only by userMemberBuyRecord, so queryMyMember sends whichever
 * value was stored last.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.MyMemberContract;
import com.talrivel.zhuoyue.model.MyMemberModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 我的会员
 */

public class MyMemberPresenter extends BasePresenter<MyMemberContract.View> implements MyMemberContract.Presenter {

    private final MyMemberModel myMemberModel;
    private final Context mContext;
    /**
     * Not final: it is set in the constructor from preferences and overwritten each time
     * userMemberBuyRecord runs.
     */
    private String userId;

    public MyMemberPresenter(Context context) {
        mContext = context;
        myMemberModel = new MyMemberModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void queryMyMember() {
        // The request is signed over the map's contents, so the reset comes before the put. The
        // timestamp handed to the model is read from that same signed map.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);
        addSubscription(
                myMemberModel
                        .queryMyMember(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP), userId)
                        .subscribe(entity -> {
                            if (entity.isSuccess()) {
                                mView.showContentView();
                                mView.showIsMember(entity);
                            } else {
                                mView.showDataError(entity.getMessage());
                            }
                        }, throwable -> {
                            // On a failed call the view only leaves its loading state; no error
                            // text is shown.
                            Log.e("zqerror", "查询我的会员异常" + throwable.getMessage());
                            mView.showContentView();
                        }));
    }

    @Override
    public void queryUserMemberList() {
        ParameterUtils.resetParams();
        // No user id is sent here; only what noParams places in the map is signed.
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);
        addSubscription(
                myMemberModel
                        .queryUserMemberList(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP))
                        .subscribe(entity -> {
                            if (entity.isSuccess()) {
                                mView.showDataSuccess(entity);
                                mView.showContentView();
                            } else {
                                mView.showDataError(entity.getMessage());
                                mView.showContentView();
                            }
                        }, throwable -> {
                            Log.e("zqerror", "查询我的会员列表异常" + throwable.getMessage());
                            mView.showDataError("查询我的会员列表异常" + throwable.getMessage());
                            mView.showContentView();
                        }));
    }

    @Override
    public void userMemberBuyRecord(String currentPage) {
        // currentPage must be a decimal integer string, or parseInt throws before any request is
        // made. The parsed value is captured by the callback below to choose how the reply is
        // shown.
        int page = Integer.parseInt(currentPage);
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);
        addSubscription(
                myMemberModel
                        .userMemberBuyRecord(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP), userId, currentPage)
                        .subscribe(entity -> {
                            if (entity.isSuccess() && entity.getEntity() != null) {
                                mView.showContentView();
                                // The first page is always passed on, even with an empty list, so
                                // the view can replace its contents. A later page with a null or
                                // empty list calls applyResult instead; for example, page 3
                                // returning no rows signals that there is nothing more to append.
                                if (page == 1) {
                                    mView.userMemberBuyRecordResult(entity);
                                } else {
                                    if (entity.getEntity().getList() != null && !entity.getEntity().getList().isEmpty()) {
                                        mView.userMemberBuyRecordResult(entity);
                                    } else {
                                        mView.applyResult();
                                    }
                                }
                            } else {
                                // An unsuccessful reply, or one without an entity, just ends the
                                // loading state, with no message.
                                mView.showContentView();
                            }
                        }, throwable -> {
                            Log.e("zqerror", "查询我的会员列表异常" + throwable.getMessage());
                            mView.showDataError("查询我的会员列表异常" + throwable.getMessage());
                            mView.showContentView();
                        }));
    }
}
