/*
 * Drives the exam-history screen: each public method builds a signed request for one endpoint of
 * the exam model and routes the server reply to the view. Every request follows the same order:
 * clear the shared parameter map in ParameterUtils, add the fields, compute a sign over the sorted
 * map, then pass the sign, the map's timestamp and the same fields to the model. The resulting
 * subscription goes to addSubscription, and the lambdas call mView, so a view must be attached
 * before replies arrive. Failed replies show their server message. Thrown errors lead to a network
 * message, a retry view or only a log, depending on the method.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamMyHistoryContract;
import com.talrivel.zhuoyue.exam.model.ExamMyHistoryModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamMyHistoryPresenter extends BasePresenter<ExamMyHistoryContract.View> implements ExamMyHistoryContract.Presenter {
    private final ExamMyHistoryModel examMyHistoryModel;
    private final Context mContext;
    /**
     * Read once at construction from preferences as an int and kept as text; if no id is stored
     * the default id is used, and a change made later is not seen by this instance.
     */
    private final String userId;

    public ExamMyHistoryPresenter(Context mContext) {
        this.mContext = mContext;
        examMyHistoryModel = new ExamMyHistoryModel();
        userId = (String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID)));
    }

    @Override
    public void getExamHistory(String currentPage, int order, int type) {
        // The parameter map is shared static state, so it must be reset first; otherwise fields
        // from a previous request would be included in the sign computed below.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed before the request is sent so the reply can tell the first page from later ones;
        // a non-numeric currentPage throws here and no request is made.
        int parseInt = Integer.parseInt(currentPage);
        ParameterUtils.putParams("order", String.valueOf(order));
        ParameterUtils.putParams("type", String.valueOf(type));
        // The sign is computed over this map while the model receives the fields as separate
        // arguments, so the keys put above and the values passed below must stay in step.
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examMyHistoryModel.getExamHistory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), userId, currentPage, String.valueOf(order), String.valueOf(type)).subscribe(entity -> {
            if (entity.isSuccess()) {
                if (parseInt == 1) {//如果是第一页
                    // An empty first page means the user has no records at all, so the empty view
                    // replaces the list.
                    if (entity.getEntity() == null || entity.getEntity().getList().isEmpty()) {
                        mView.showEmptyView("没有考试记录,先去做几套题吧!");
                    } else {
                        mView.showContentView();
                        mView.showDataSuccess(entity);
                    }
                } else {
                    // On later pages an empty list marks the end of paging: applyResult is called
                    // and the content view stays shown, e.g. asking for page 3 of a two-page
                    // history lands here.
                    if (entity.getEntity() == null || entity.getEntity().getList().isEmpty()) {
                        mView.applyResult();
                        mView.showContentView();
                    } else {
                        mView.showContentView();
                        mView.showDataSuccess(entity);
                    }
                }
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            Log.e("zqerror", "获取历史考试记录列表异常:" + e.getMessage());
            // When a thrown error comes while offline, a network message is shown; when the device
            // is connected, the retry view is offered instead.
            if (!NetWorkUtils.isNetConnected(mContext)) {
                mView.showDataError("没有网络连接,请检查网络!");
            } else {
                mView.showRetryView();
            }
        }));
    }

    @Override
    public void getExamReport(String examRecordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examMyHistoryModel.getExamReport(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), examRecordId, userId).subscribe(entity -> {
            // Unlike the history call, the report has no empty-data branch; a successful reply
            // goes straight to the analysis view.
            if (entity.isSuccess()) {
                mView.showExamAnalysisData(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            Log.e("zqerror", "获取历史考试记录查看报告异常:" + e.getMessage());
            if (!NetWorkUtils.isNetConnected(mContext)) {
                mView.showDataError("没有网络连接,请检查网络!");
            } else {
                mView.showRetryView();
            }
        }));
    }

    @Override
    public void startAgainExam(String examRecordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examMyHistoryModel.startAgainExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), userId, examRecordId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showExam(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            // Here a thrown error shows its raw message, with no network check or retry view.
            mView.showDataError(e.getMessage());
        }));
    }

    @Override
    public void getExamQuestion(int type, int examRecordId, int currentPage) {
        Log.i("wtf", "examRecordId:" + examRecordId);
        Log.i("wtf", "type:" + type);
        // The loading view is shown before the request, and every outcome below, whether success,
        // failure or thrown error, switches back to the content view.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("type", String.valueOf(type));
        ParameterUtils.putParams("examRecordId", String.valueOf(examRecordId));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examMyHistoryModel.getExamQuestion(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), userId, String.valueOf(type), String.valueOf(examRecordId), String.valueOf(currentPage)).subscribe(entity -> {
            if (entity.isSuccess()) {

                mView.setExamQuestion(entity);
                mView.showContentView();
            } else {
                mView.showContentView();
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            // A thrown error only restores the content view and logs; the user sees no error
            // message.
            mView.showContentView();
            Log.i("zqerror", "获取试题解析异常" + e.getMessage());
        }));
    }
}
