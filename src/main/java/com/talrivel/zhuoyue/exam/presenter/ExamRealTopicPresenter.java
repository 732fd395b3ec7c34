/*
 * Backs the past-exam screen. It loads category data, pages through the exam list, starts a chosen
 * exam and creates a free enrollment order. Each method resets and fills ParameterUtils, signs the
 * map, and passes the sign, timestamp and values to ExamRealTopicModel, or to
 * CLClassificationFragmentModel for categories. The user id is read once in the constructor.
 * Errors from the category and list loads are logged and then checked against NetWorkUtils to
 * choose which view to show.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamRealTopicContract;
import com.talrivel.zhuoyue.exam.model.ExamRealTopicModel;
import com.talrivel.zhuoyue.model.CLClassificationFragmentModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamRealTopicPresenter extends BasePresenter<ExamRealTopicContract.View> implements ExamRealTopicContract.Presenter {
    private final ExamRealTopicModel examRealTopicModel;
    private final Context mContext;
    private final String userId;
    /**
     * Used only by getVocationData, to fetch the category data for the filter.
     */
    private final CLClassificationFragmentModel clClassificationFragmentModel;

    public ExamRealTopicPresenter(Context mContext) {
        this.mContext = mContext;
        examRealTopicModel = new ExamRealTopicModel();
        clClassificationFragmentModel = new CLClassificationFragmentModel();
        userId = (String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID)));
    }


    @Override
    public void getVocationData() {
        ParameterUtils.resetParams();
        // No request values are put, so the map is filled only by noParams before it is read and
        // signed.
        ParameterUtils.noParams();
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(clClassificationFragmentModel.getVocationData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP)).subscribe(entity -> {
            if (entity.getSuccess()) {
                mView.showVocationData(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            Log.e("zqerror", "获取真题列表---分类数据异常:" + e.getMessage());
            // With no connection, the user gets a no-network message. Otherwise the failure only
            // restores the content view.
            if (!NetWorkUtils.isNetConnected(mContext)) {
                mView.showDataError("没有网络连接,请检查网络!");
            } else {
               mView.showContentView();
            }
        }));
    }

    @Override
    public void getExamListData(String currentPage, String order, String subjectIds, String year) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        // The page is parsed before the request so the subscriber can tell the first page from
        // later ones. A non-numeric currentPage throws NumberFormatException here, before any
        // request is sent.
        int parseInt = Integer.parseInt(currentPage);
        // A null filter is left out of the signed map but is still passed to the model as null.
        if (order != null) {
            ParameterUtils.putParams("order", order);
        }
        if (subjectIds != null) {
            ParameterUtils.putParams("subjectIds", subjectIds);
        }
        if (year != null) {
            ParameterUtils.putParams("year", year);
        }
        ParameterUtils.putParams("userId", userId);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examRealTopicModel.getExamListData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), currentPage, order, subjectIds, year, userId).subscribe(entity -> {
            // A successful response with a non-empty list shows the data. If the list is missing
            // or empty on a later page, such as "3", the method calls applyResult and restores the
            // content. If it is empty on page "1", it shows the empty view with a fixed message.
            // An unsuccessful response shows its message.
            if (entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList().size() != 0) {
                mView.showContentView();
                mView.showDataSuccess(entity);
            } else if (entity.isSuccess() && (entity.getEntity() == null || entity.getEntity().getList().size() == 0) && parseInt != 1) {
                mView.applyResult();
                mView.showContentView();
            } else if (entity.isSuccess() && (entity.getEntity() == null || entity.getEntity().getList().size() == 0) && parseInt == 1) {
                mView.showEmptyView("真题尚未上传,请稍后");
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            Log.e("zqerror", "获取真题列表异常:" + e.getMessage());
            if (!NetWorkUtils.isNetConnected(mContext)) {
                // A missing connection gets the full network-error view. Any other failure just
                // restores the content view.
                mView.showNetErrorView();
            } else {
                mView.showContentView();
            }
        }));
    }

    @Override
    public void startTrueExam(String examId) {
        // Neither branch changes the loading state. The view gets either the exam entity or the
        // error message.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examId", examId);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examRealTopicModel.startTrueExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), userId, examId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showTrueExam(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            mView.showDataError(e.getMessage());
        }));
    }

    @Override
    public void createFreeOrder(String examId, String payType, String shopData, String orderForm) {
        ParameterUtils.resetParams();
        // The signed keys are userId, payType, shopData and orderForm, passed to the model in that
        // same order after the sign and timestamp.
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("payType", payType);
        ParameterUtils.putParams("shopData", shopData);
        ParameterUtils.putParams("orderForm", orderForm);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examRealTopicModel.createFreeOrder(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), userId, payType, shopData, orderForm).subscribe(entity -> {
            if (entity.isSuccess()) {
                // On success the view gets a fixed confirmation string rather than data from the
                // entity.
                mView.freeJoinSuccess("报名成功！");
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            mView.showDataError(e.getMessage());
        }));
    }

}
