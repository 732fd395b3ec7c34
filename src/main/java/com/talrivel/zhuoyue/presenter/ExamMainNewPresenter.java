/*
 * Fetches two sets of data for the exam home screen, each with one signed request that uses the
 * stored user id. getMajorTv reports only successful responses to the view and just logs
 * exceptions. getExamData passes both failed responses and exceptions to showDataError. The two
 * methods share the static ParameterUtils map, so each one resets and fills it immediately before
 * signing.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ExamMainNewContract;
import com.talrivel.zhuoyue.entity.ExamMajorTvEntity;
import com.talrivel.zhuoyue.exam.model.ExamMainModel;
import com.talrivel.zhuoyue.model.ExamMainNewModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExamMainNewPresenter extends BasePresenter<ExamMainNewContract.View> implements ExamMainNewContract.Presenter {

    private ExamMainNewModel examSitesModel;
    private ExamMainModel examMainModel;
    private final Context context;

    public ExamMainNewPresenter(Context context) {
        this.context = context;
        this.examSitesModel = new ExamMainNewModel();
        this.examMainModel = new ExamMainModel();
    }

    @Override
    public void getMajorTv() {
        // The user id is read from preferences twice: once for the signed map and once as the
        // request argument. Both reads have to give the same value for the signature to match what
        // is sent.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> oMap = ParameterUtils.getParamsMap();

        addSubscription(examSitesModel.getMajorTv(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(oMap), oMap.get(Constant.TIME_STAMP), String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY))).subscribe(new Consumer<ExamMajorTvEntity>() {
            @Override
            public void accept(ExamMajorTvEntity entity) throws Exception {
                // A response with isSuccess false leads to no view call at all, so the view keeps
                // whatever it showed before.
                if (entity.isSuccess()) {
                    mView.onMajorTvSuccess(entity);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Exceptions are only logged; the view is never told.
                Log.e("zqerror", "登录异常:" + e.getMessage());
            }
        }));
    }

    /**
     * 获取考试数据
     */
    @Override
    public void getExamData() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> oMap = ParameterUtils.getParamsMap();
        addSubscription(examMainModel.getExamData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(oMap), oMap.get(Constant.TIME_STAMP), String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY))).subscribe(examDataEntity -> {
            if (examDataEntity.isSuccess()) {
                mView.onExamDataSuccess(examDataEntity);
            } else {
                Log.i("wtf", "获取考试首页数据失败");
                mView.showDataError(examDataEntity.getMessage());
            }
        }, throwable -> {
            Log.e("zqerror", "获取考试首页数据异常:" + throwable.getMessage());
            // Any exception is shown to the user as a fixed no-connection message, not its own
            // text, whatever its cause.
            mView.showDataError("没有网络连接,请检查网络!");

        }));
    }

}
