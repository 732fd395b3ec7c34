/*
 * Drives the teacher detail screen with three independent signed requests: the teacher's paged
 * question list, the teacher's profile and the teacher's paged course list. Each method resets the
 * static ParameterUtils map, fills it with the values it then passes to the model, signs it and
 * subscribes. On success it shows the content view; otherwise it calls showDataError. The user id
 * is read from preferences once, in the constructor, and only the question-list request sends it.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ExpertDetailActivityContract;
import com.talrivel.zhuoyue.model.ExpertDetailActivityModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExpertDetailActivityPresenter extends BasePresenter<ExpertDetailActivityContract.View> implements ExpertDetailActivityContract.Presenter {
    private final ExpertDetailActivityModel expertDetailActivityModel;
    private final Context mContext;
    /**
     * Stored as an int and converted to a string each time it goes into a request.
     */
    private final int userId;

    public ExpertDetailActivityPresenter(Context context) {
        this.mContext = context;
        this.expertDetailActivityModel = new ExpertDetailActivityModel();
        this.userId = PreferencesUtils.getInt(context, Constant.USERIDKEY);
    }

    /**
     * Loads one page of the teacher's questions. currentPage is a page number as a string, and the
     * code treats "1" as the first page.
     */
    @Override
    public void getExperDetailData(String teacherId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        ParameterUtils.putParams("userId", String.valueOf(userId));
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> oMap = ParameterUtils.getParamsMap();

        addSubscription(expertDetailActivityModel.getExperQuestionByTeacherId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(oMap), oMap.get(Constant.TIME_STAMP), teacherId, String.valueOf(userId), currentPage).subscribe(knowExpertListEntity -> {
            // The page string is parsed only after the response arrives, and it decides how an
            // empty list is reported. For example, currentPage "1" with no items calls
            // showExperAmmountEmpty, while "3" with no items calls applyResult instead.
            int currentPageValue = Integer.parseInt(currentPage);
            // A missing entity counts as a failure even when isSuccess is true, and the server
            // message is shown.
            if (knowExpertListEntity.isSuccess() && knowExpertListEntity.getEntity() != null) {
                mView.showContentView();
                if (currentPageValue == 1) {
                    if (knowExpertListEntity.getEntity().getList() == null || knowExpertListEntity.getEntity().getList().isEmpty()) {
                        mView.showExperAmmountEmpty();
                    } else {
                        mView.showDataSuccess(knowExpertListEntity);
                    }
                } else {
                    if (knowExpertListEntity.getEntity().getList() == null || knowExpertListEntity.getEntity().getList().isEmpty()) {
                        mView.applyResult();
                    } else {
                        mView.showDataSuccess(knowExpertListEntity);
                    }
                }
            } else {
                mView.showDataError(knowExpertListEntity.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Exceptions go to the view and are logged twice under the same tag, with two
                // different texts.
                mView.showDataError("获取讲师详情异常:" + throwable.getMessage());
                Log.e("zqerror", "获取讲师问题列表异常:" + throwable.getMessage());
                Log.e("zqerror", "获取讲师详情异常:" + throwable.getMessage());
            }
        }));
    }

    /**
     * 获取讲师信息
     */
    @Override
    public void getExperInfoData(final String teacherId) {
        // Only teacherId is signed and sent; this request carries no user id.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        TreeMap<String, String> oMap = ParameterUtils.getParamsMap();
        addSubscription(expertDetailActivityModel.getTeacherInfoData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(oMap), oMap.get(Constant.TIME_STAMP), teacherId).subscribe(teacherDetailEntity -> {
            if (teacherDetailEntity.isSuccess() && teacherDetailEntity.getEntity() != null) {
                mView.showContentView();
                mView.showTeacherInfoSuccess(teacherDetailEntity);
            } else {
                mView.showDataError(teacherDetailEntity.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("获取讲师详情数据异常:" + throwable.getMessage());
                Log.e("zqerror", "获取讲师详情数据异常:" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void getTeacherCourseListData(String teacherId, String currentPage) {
        //获取讲师的课程列表
        ParameterUtils.resetParams();
        // The single teacherId is signed under the key teacherIds, and the model receives the same
        // id, so the signed and sent values agree.
        ParameterUtils.putParams("teacherIds", teacherId);
        // isNotTypeKey is fixed to the string "false" in both the signed map and the model call;
        // changing one without the other would make them differ.
        ParameterUtils.putParams("isNotTypeKey", "false");
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> hMap = ParameterUtils.getParamsMap();

        addSubscription(expertDetailActivityModel.getCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(hMap), hMap.get(Constant.TIME_STAMP), teacherId, "false",
                        currentPage)
                .subscribe(courseListEntity -> {
                    // Unlike the question list, no empty-page check is made here; any non-null
                    // entity goes to showTeacherCourseListSuccess.
                    if (courseListEntity.isSuccess() && courseListEntity.getEntity() != null) {
                        mView.showContentView();
                        mView.showTeacherCourseListSuccess(courseListEntity);
                    } else {
                        mView.showDataError(courseListEntity.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取讲师课程列表数据异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取讲师课程列表数据异常:" + throwable.getMessage());
                    }
                }));
    }


}
