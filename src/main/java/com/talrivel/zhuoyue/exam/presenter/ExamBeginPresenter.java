/*
 * Presenter for the exam screens: each public method builds and signs a set of request parameters,
 * calls an exam model and subscribes to its result, then turns the outcome into calls on the
 * attached view. Every request follows the same order: clear the ParameterUtils store, put the
 * parameters, take the sorted map, sign it, and send the map's timestamp with the authorization
 * code. Subscriptions go through addSubscription so the base presenter holds them. A successful
 * reply, a failed reply and a thrown error each lead to their own view calls.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamBeginContract;
import com.talrivel.zhuoyue.exam.entity.ExamQusDetailsEntity;
import com.talrivel.zhuoyue.exam.model.ExamBeginModel;
import com.talrivel.zhuoyue.exam.model.ExamErrorTestModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamBeginPresenter extends BasePresenter<ExamBeginContract.View> implements ExamBeginContract.Presenter {

    private final Context mContext;

    private final ExamBeginModel examBeginModel;

    /**
     * Read once at construction, so a user change stored later in preferences is not seen by this
     * instance.
     */
    private final String userId;

    private final ExamErrorTestModel examErrorTestModel;

    public ExamBeginPresenter(Context context) {
        this.mContext = context;
        examBeginModel = new ExamBeginModel();
        examErrorTestModel = new ExamErrorTestModel();
        // The stored id is an int and falls back to the default constant when none is stored. It
        // becomes a string because every request sends its parameters as strings.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void startExam(String id) {
        // Loading is shown before the request, and each branch below replaces it with the content
        // view or the empty view.
        mView.showLoadingView();
        // Clears parameters left by an earlier request so they are not signed along with this one.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", id);
        // The map is a TreeMap, so its keys are in sorted order when the signature is computed.
        // The timestamp passed next is read from this same map, which keeps the sent value and the
        // signed one together.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examBeginModel.startExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, id)
                .subscribe(examQusDetailsEntity -> {
                    // A failed reply still carries its message, so it goes to the view as error
                    // data after the empty view is shown.
                    if (examQusDetailsEntity.isSuccess()) {
                        mView.showDataSuccess(examQusDetailsEntity);
                        mView.showContentView();
                    } else {
                        mView.showEmptyView("没有对应的课题数据,请稍后再来");
                        mView.showExamErrorData(examQusDetailsEntity);
                    }
                }, throwable -> {
                    mView.showEmptyView("没有对应的课题数据,请稍后再来");
                    ExamQusDetailsEntity error = new ExamQusDetailsEntity();
                    error.setMessage("考试没有可用的试题");
                    mView.showExamErrorData(error);
                    Log.i("zqerror", "获取考试数据异常" + throwable.getMessage());
                }));
    }

    @Override
    public void getExamQuestion(int type, int id, int i) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("type", String.valueOf(type));
        ParameterUtils.putParams("examRecordId", String.valueOf(id));
        // The page index i is sent as currentPage. Type and id are also turned into strings, both
        // for signing and for the call.
        ParameterUtils.putParams("currentPage", String.valueOf(i));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examBeginModel.getExamQuestion(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, String.valueOf(type), String.valueOf(id), String.valueOf(i))
                .subscribe(examTestEntity -> {
                    if (examTestEntity.isSuccess()) {
                        mView.setExamQuestion(examTestEntity);
                        mView.showContentView();
                    } else {
                        // Unlike startExam, a failed reply here ends in the content view rather
                        // than the empty view, with the server's message shown.
                        mView.showDataError(examTestEntity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    // A thrown error only restores the content view and logs it; the view gets no
                    // error message.
                    mView.showContentView();
                    Log.i("zqerror", "获取考试试题异常" + throwable.getMessage());
                }));
    }

    @Override
    public void getCourseExam(String courseId, String testPager, String catalogId) {
        // No loading view is shown before this request.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examBeginModel.getNewCourseExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), courseId, catalogId, userId)
                .subscribe(examQuestionClassEntity -> {
                    if (examQuestionClassEntity.isSuccess()) {
                        // A successful reply with a null entity is treated as having nothing to
                        // show and goes to the comment-empty view.
                        if (examQuestionClassEntity.getEntity() != null) {
                            mView.showDataSuccess(examQuestionClassEntity);
                            mView.showContentView();
                        } else {
                            mView.showCommentEmptyView();
                        }

                    } else {
                        mView.showDataError(examQuestionClassEntity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    // This is the only request that maps a thrown error to the network error view.
                    Log.e("zqerror", "获取随堂练习数据异常:" + throwable.getMessage());
                    mView.showNetErrorView();
                }));
    }

    @Override
    public void saveCourseExam(String courseId, String catalogId, String id) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", id);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examBeginModel.saveCourseExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), courseId, catalogId, userId, id)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        // On success the whole entity goes to the view, and no content-view call
                        // follows.
                        mView.saveCourseExam(entity);

                    } else {
                        mView.showDataError(entity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    // The thrown error's message is logged and also appended to the text shown to
                    // the user.
                    Log.e("zqerror", "随堂练习交卷异常:" + throwable.getMessage());
                    mView.showDataError("随堂练习交卷异常:" + throwable.getMessage());
                    mView.showContentView();
                }));
    }

    @Override
    public void getExamCard(int id) {
        // The loading view set here is cleared by the content-view call in every branch below.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", String.valueOf(id));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examBeginModel.getExamCard(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, String.valueOf(id))
                .subscribe(examCardEntity -> {
                    if (examCardEntity.isSuccess()) {
                        mView.setExamCard(examCardEntity);
                        mView.showContentView();
                    } else {
                        // A failed reply shows a fixed message instead of the server's own
                        // message.
                        mView.showDataError("服务器开小差了~~~,请稍后重试");
                        mView.showContentView();
                    }
                }, throwable -> {
                    mView.showContentView();
                    Log.i("zqerror", "获取考试试题异常" + throwable.getMessage());
                }));
    }

    @Override
    public void saveQuestionRecord(String id, String recordId, String substring) {
        // Runs without a loading view, and a successful save is only logged.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", id);
        ParameterUtils.putParams("questionRecordId", recordId);
        // substring is sent as the userAnswer value and as the matching argument to the model.
        ParameterUtils.putParams("userAnswer", substring);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examBeginModel.saveQuestionRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, id, recordId, substring)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("zqerror", "保存答案成功");
                    } else {
                        Log.e("zqerror", "保存答案失败");
                        // Failure is reported to the view but the content view is not touched,
                        // since no loading state was entered.
                        mView.showDataError(entity.getMessage());
                    }

                }, throwable -> {
                    Log.e("zqerror", "保存答案异常" + throwable.getMessage());
                    mView.showDataError("保存答案异常:" + throwable.getMessage());
                }));
    }

    @Override
    public void saveExamRecord(String id, String time, String status) {
        // Unlike the other requests, the success path never calls showContentView, so it is up to
        // the view to leave the loading state.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", id);
        ParameterUtils.putParams("examTime", time);
        ParameterUtils.putParams("status", status);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examBeginModel.saveExamRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, id, time, status)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.saveExamRecordSuccess(entity);
                    } else if (!entity.isSuccess()){
                        // A failed save still calls applyResult, so the view carries on with its
                        // result handling even when the record was not stored.
                        mView.showDataError(entity.getMessage());
                        mView.applyResult();
                    }
                }, throwable -> {
                    // A thrown error also calls applyResult, and it restores the content view as
                    // well, which the failed-reply branch above does not do.
                    mView.showDataError("服务器开小差了~~~,请稍后重试");
                    mView.applyResult();
                    mView.showContentView();
                    Log.e("zqerror", "保存考试记录异常" + throwable.getMessage());
                }));
    }


}
