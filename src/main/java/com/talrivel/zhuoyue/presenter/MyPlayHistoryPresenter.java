/*
 * Loads the signed-in user's study history page by page and tells the view whether another page
 * can follow. The user id is read once at construction, so this presenter keeps sending that id
 * even if preferences change later. Each request signs the user id and page through
 * ParameterUtils' shared map before MyPlayHistoryModel is called.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.MyPlayHistoryContract;
import com.talrivel.zhuoyue.model.MyPlayHistoryModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 学习记录
 */

public class MyPlayHistoryPresenter extends BasePresenter<MyPlayHistoryContract.View> implements MyPlayHistoryContract.Presenter {

    private final MyPlayHistoryModel changeUserInfoModel;
    private final String userId;

    private final Context mContext;
    /**
     * Public flag that is true when the server reports more pages than the one just loaded. It is
     * set before showDataSuccess, so the view sees the new value inside that call.
     */
    public boolean isLoad;


    public MyPlayHistoryPresenter(Context context) {
        changeUserInfoModel = new MyPlayHistoryModel();
        mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getDataList(String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);
        addSubscription(
                changeUserInfoModel
                        .getDataList(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP), userId, currentPage)
                        .subscribe(entity -> {
                            if (entity.isSuccess()) {
                                // For example, pages 3 with currentPage "2" gives 3 > 2, so isLoad
                                // is true, while currentPage "3" gives false. A non-numeric
                                // currentPage makes parseInt throw inside this success callback.
                                if (entity.getEntity().getPages() > Integer.parseInt(currentPage)) {
                                    isLoad = true;
                                } else {
                                    isLoad = false;
                                }
                                mView.showContentView();
                                mView.showDataSuccess(entity);
                            } else {
                                // An unsuccessful reply shows the server's message in the empty
                                // view.
                                mView.showEmptyView(entity.getMessage());
                            }
                        }, throwable -> {
                            if (!NetWorkUtils.isNetConnected(mContext)) {
                                mView.showDataError("没有网络连接,请检查网络!");
                            } else {
                                mView.showDataError("学习记录异常:" + throwable.getMessage());
                                mView.showContentView();
                                Log.e("zqerror", "学习记录异常:" + throwable.getMessage());
                            }
                        }));
    }
}
