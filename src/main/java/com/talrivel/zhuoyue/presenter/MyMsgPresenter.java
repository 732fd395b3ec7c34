/*
 * Loads the signed-in user's messages page by page, changes a message's status and deletes
 * messages, reporting each outcome to the attached view. Each call builds its parameters in
 * ParameterUtils' shared static map (reset, put, read, sign) and passes the signature and the
 * map's timestamp to MyMsgModel, keeping the subscription through addSubscription. Some outcomes
 * are reported as fixed marker strings through showDataError ("no_msg", "update_list") rather than
 * as error text. On a failed call, NetWorkUtils decides whether the view is told there is no
 * connection or gets another response.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.MyMsgContract;
import com.talrivel.zhuoyue.model.MyMsgModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class MyMsgPresenter extends BasePresenter<MyMsgContract.View> implements MyMsgContract.Presenter {
    private final MyMsgModel myMsgModel;
    private final Context mContext;


    public MyMsgPresenter(Context context) {
        mContext = context;
        myMsgModel = new MyMsgModel();
    }

    @Override
    public void getMsgList(String currentPage) {
        // The user id is read from preferences on every call, so a change of signed-in user takes
        // effect at the next page load.
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // parseInt throws on a non-numeric currentPage before any request is sent; the parsed page
        // picks the branch in the callback.
        int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);
        addSubscription(
                myMsgModel
                        .getMsgList(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP), userId, currentPage)
                        .subscribe(entity -> {
                            // Branches are tested in order: a success with a non-empty list is
                            // shown as content. For example, page 2 with a null entity goes to
                            // applyResult, while page 1 with a null entity or an empty list shows
                            // the empty view and also sends the "no_msg" marker.
                            if (entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList().size() != 0) {
                                mView.showContentView();
                                mView.showDataSuccess(entity);
                            } else if (entity.isSuccess() && entity.getEntity() == null && page != 1) {
                                mView.applyResult();
                            } else if (entity.isSuccess() && (entity.getEntity() == null || entity.getEntity().getList().size() == 0) && page == 1) {
                                mView.showEmptyView("系统没有给您发过任何消息哦~~~");
                                mView.showDataError("no_msg");
                            } else {
                                mView.showDataError(entity.getMessage());
                            }
                        }, throwable -> {
                            Log.e("zqerror", "获取我的消息列表异常:" + throwable.getMessage());
                            // A failed call shows the no-network view when offline and the retry
                            // view otherwise.
                            if (!NetWorkUtils.isNetConnected(mContext)) {
                                mView.showNetErrorView();
                            } else {
                                mView.showRetryView();
                            }
                        }));
    }

    @Override
    public void changeMsgStatus(String id, String userId) {
        // Unlike the other calls, the user id comes from the caller, not from preferences, and
        // both id and userId are signed.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);
        addSubscription(
                myMsgModel
                        .changeMsgStatus(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP), id, userId)
                        .subscribe(entity -> {
                            if (entity.isSuccess()) {
                                try {
                                    // Success is reported as the "update_list" marker. The try
                                    // block keeps an exception thrown by the view inside this
                                    // callback, where it is only logged.
                                    mView.showDataError("update_list");
                                    mView.showContentView();
                                } catch (Exception e) {
                                    Log.i("yeyeye", e.getMessage());
                                    e.printStackTrace();
                                }
                            } else {
                                mView.showDataError(entity.getMessage());
                            }

                        }, throwable -> {
                            Log.e("zqerror", "改变消息状态异常:" + throwable.getMessage());
                            if (!NetWorkUtils.isNetConnected(mContext)) {
                                mView.showDataError("没有网络连接,请检查网络!");
                            } else {
                                // Failures while online are not reported; the view only leaves its
                                // loading state.
                                mView.showContentView();
                            }
                        }));
    }

    @Override
    public void removeMsg(String id) {
        // An empty or null id stops here with a prompt, so no request is built or sent.
        if (TextUtils.isEmpty(id)) {
            mView.showDataError("您还没有选择任何消息!");
            return;
        }
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // Only the message id is signed and sent.
        ParameterUtils.putParams("id", id);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);
        addSubscription(
                myMsgModel
                        .removeMsg(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP), id)
                        .subscribe(entity -> {
                                    if (entity.isSuccess()) {
                                        try {
                                            mView.applyResult();
                                            mView.showContentView();
                                        } catch (Exception e) {
                                            Log.i("yeyeye", e.getMessage());
                                            e.printStackTrace();
                                        }
                                    } else {
                                        mView.showDataError(entity.getMessage());
                                    }
                                }
                                , throwable -> {
                                    Log.e("zqerror", "获取我的消息列表异常:" + throwable.getMessage());
                                    if (!NetWorkUtils.isNetConnected(mContext)) {
                                        mView.showDataError("没有网络连接,请检查网络!");
                                    } else {
                                        // Failures never call applyResult. The view gets the
                                        // no-network text when offline and a retry prompt
                                        // otherwise.
                                        mView.showDataError("删除失败,请重试");
                                    }
                                }));
    }
}
