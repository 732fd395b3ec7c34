/*
 * Loads the in-class exercise for one catalog entry of a course and submits the user's answers.
 * Each goes through a signed request whose result is passed to the view. Both methods build the
 * sign with the static ParameterUtils builder before calling CourseExamModel: reset, put the
 * fields, read the map back, then sign it and take its timestamp. Both use the user id read from
 * preferences at construction.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.CourseExamContract;
import com.talrivel.zhuoyue.entity.CourseExamEntity;
import com.talrivel.zhuoyue.entity.ExamForCourseEntity;
import com.talrivel.zhuoyue.model.CourseExamModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class CourseExamPresenter extends BasePresenter<CourseExamContract.View> implements CourseExamContract.Presenter {
    private final Context mContext;
    private final CourseExamModel courseExamModel;
    /**
     * Read once in the constructor and used for every request, so a later change to the stored id
     * is not seen by this presenter.
     */
    private final String userId;

    public CourseExamPresenter(Context context) {
        mContext = context;
        courseExamModel = new CourseExamModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void getCourseExam(String courseId, String userId, String catalogId) {
        //获取课程随堂目录
        ParameterUtils.resetParams();
        // The userId argument of this method is not used. this.userId goes into both the signed
        // map and the request, so the two always match.
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("userId", this.userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(courseExamModel.getCourseExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), courseId, catalogId, this.userId).subscribe(new Consumer<CourseExamEntity>() {
            @Override
            public void accept(CourseExamEntity courseExamDetailEntity) throws Exception {
                if (courseExamDetailEntity.isSuccess()) {
                    // A successful response without an entity counts as no exercise, so the empty
                    // view is shown rather than an error.
                    if (courseExamDetailEntity.getEntity() != null) {
                        mView.showDataSuccess(courseExamDetailEntity);
                        mView.showContentView();
                    } else {
                        mView.showCommentEmptyView();
                    }
                } else {
                    mView.showDataError(courseExamDetailEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Any thrown error switches to the network-error view. A failed response, by
                // contrast, shows the server message.
                Log.e("zqerror", "获取课程随堂目录异常:" + e.getMessage());
                mView.showNetErrorView();
            }
        }));
    }

    @Override
    public void saveCourseExam(String courseId, String catalogId, String submitJson) {
        //随堂练习交卷
        ParameterUtils.resetParams();
        // Only courseId, catalogId and userId are signed. submitJson is sent with the request but
        // never put into the map, so the sign does not cover it.
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(courseExamModel.saveCourseExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), courseId, catalogId, userId, submitJson).subscribe(new Consumer<ExamForCourseEntity>() {
            @Override
            public void accept(ExamForCourseEntity examForCourseEntity) throws Exception {
                // On success the result goes to showExamFinishData without a showContentView call.
                // Failed responses and thrown errors show a message and then clear the loading
                // state.
                if (examForCourseEntity.isSuccess()) {
                    mView.showExamFinishData(examForCourseEntity);
                } else {
                    mView.showDataError(examForCourseEntity.getMessage());
                    mView.showContentView();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Log.e("zqerror", "随堂练习交卷异常:" + e.getMessage());
                mView.showDataError("随堂练习交卷异常:" + e.getMessage());
                mView.showContentView();
            }
        }));
    }
}
