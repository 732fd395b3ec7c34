/*
 * Loads the signed-in user's questions page by page, filtered by queryType. It reports each page,
 * an end-of-list signal or an empty view to the attached view. The user id is fixed at
 * construction, and isLoad records after each reply whether more pages remain.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.MyQuestionContract;
import com.talrivel.zhuoyue.model.MyQuestionModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class MyQuestionPresenter extends BasePresenter<MyQuestionContract.View> implements MyQuestionContract.Presenter {

    private final MyQuestionModel myQuestionModel;

    /**
     * Public flag read after a reply: true when the server's page count exceeds the requested
     * page.
     */
    public boolean isLoad;
    private final Context mContext;
    private final String userId;


    public MyQuestionPresenter(Context context) {
        mContext = context;
        myQuestionModel = new MyQuestionModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getMyQuestionData(String currentPage, String queryType) {
        // Parsed before the request, so a non-numeric currentPage throws here; the value picks the
        // branch in the callback.
        int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("queryType", queryType);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);
        addSubscription(myQuestionModel
                .getMyQuestionList(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP), userId, currentPage, queryType)
                .subscribe(entity -> {
                    // isLoad is updated before any branch is chosen, even for an unsuccessful
                    // reply. For example, pages 4 with currentPage "4" sets it to false.
                    if (entity.getEntity().getPages() > Integer.parseInt(currentPage)) {
                        isLoad = true;
                    } else {
                        isLoad = false;
                    }

                    if (entity.isSuccess() && entity.getEntity().getList() != null && entity.getEntity().getList().size() != 0) {
                        mView.showContentView();
                        mView.showDataSuccess(entity);
                    } else if (entity.isSuccess() && entity.getEntity().getList() == null && page != 1) {
                        mView.applyResult();
                    } else if (entity.isSuccess() && (entity.getEntity().getList() == null || entity.getEntity().getList().size() == 0) && page == 1) {
                        mView.showEmptyView("没有相应的问答数据");
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    Log.e("zqerror", "获取我的问答数据异常:" + throwable.getMessage());
                    // Every failed call offers a retry, with no connectivity check.
                    mView.showRetryView();
                }));
    }
}
