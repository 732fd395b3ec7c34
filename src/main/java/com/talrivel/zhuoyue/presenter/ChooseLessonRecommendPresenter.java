/*
 * Fetches the two data sets of the course-selection recommendation tab, the recommended course
 * list and the banner, and hands each to the view. Both methods read the stored user id, build and
 * sign parameters through the static ParameterUtils, and register their subscriptions with
 * addSubscription. The recommendation handler merges two possible list fields of the response into
 * one, so the view always reads courseMapList, and the isCustom flag records which field it came
 * from. Thrown errors reach the view as an error message that includes the throwable's text.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ChooseLessonRecommendContract;
import com.talrivel.zhuoyue.model.ChooseLessonRecommendModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * @name：ChooseLessonRecommendPresenter
 * @desc：选课---推荐列表的P层
 */
public class ChooseLessonRecommendPresenter extends BasePresenter<ChooseLessonRecommendContract.View> implements ChooseLessonRecommendContract.Presenter {
    private final Context mContext;
    private final ChooseLessonRecommendModel chooseLessonRecommendModel;

    public ChooseLessonRecommendPresenter(Context mContext) {
        this.mContext = mContext;
        chooseLessonRecommendModel = new ChooseLessonRecommendModel();
    }

    @Override
    public void getRecommendData() {
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // A stored id of -1 is replaced by "0" before it is signed and sent, so the request never
        // carries -1.
        if (userId.equals("-1")) {
            userId = "0";
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The signature and the timestamp come from the same map, so the timestamp sent matches
        // the signed one.
        TreeMap<String, String> pathMap = ParameterUtils.getParamsMap();
        addSubscription(chooseLessonRecommendModel.getRecommendList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(pathMap), pathMap.get(Constant.TIME_STAMP), userId)
                .subscribe(chooseRecommendEntity -> {
                    if (chooseRecommendEntity.isSuccess() && chooseRecommendEntity.getEntity() != null) {
                        // courseMapList takes priority: when both lists are present, isCustom
                        // becomes true and groomCourseList is ignored.
                        if (chooseRecommendEntity.getEntity().getCourseMapList() != null) {
                            chooseRecommendEntity.getEntity().setIsCustom(true);
                            mView.showDataSuccess(chooseRecommendEntity);
                            mView.showContentView();
                        } else if (chooseRecommendEntity.getEntity().getGroomCourseList() != null) {
                            chooseRecommendEntity.getEntity().setIsCustom(false);
                            // Copying groomCourseList into courseMapList lets the view render
                            // either response shape from one field, and isCustom set to false
                            // records that the fallback list was used.
                            chooseRecommendEntity.getEntity().setCourseMapList(chooseRecommendEntity.getEntity().getGroomCourseList());
                            mView.showDataSuccess(chooseRecommendEntity);
                            mView.showContentView();
                        } else {
                            // With neither list present, the empty view is shown and applyResult
                            // is still called.
                            mView.showEmptyView("暂时没有推荐课程,请稍后再来");
                            mView.applyResult();
                        }
                    } else {
                        mView.showDataError(chooseRecommendEntity.getMessage());
                    }
                }, throwable -> {
                    // The error text joins a fixed prefix with throwable.getMessage(), which can
                    // be null and then appears as "null".
                    mView.showDataError("选课数据异常:" + throwable.getMessage());
                    Log.e("zqerror", "获取选课---推荐课程列表异常:" + throwable.getMessage());
                })

        );
    }

    @Override
    public void getBnnerData() {
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (userId.equals("-1")) {
            userId = "0";
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> pathMap = ParameterUtils.getParamsMap();
        addSubscription(chooseLessonRecommendModel.getBanner(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(pathMap), pathMap.get(Constant.TIME_STAMP))
                .subscribe(chooseBannerEntity -> {
                    // Unlike the recommendation list, only isSuccess is checked before the banner
                    // response is handed to the view.
                    if (chooseBannerEntity.isSuccess()) {
                        mView.showBannerSuccess(chooseBannerEntity);
                    } else {
                        mView.showDataError(chooseBannerEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError("选课数据异常:" + throwable.getMessage());
                    Log.e("zqerror", "获取选课---轮播图异常:" + throwable.getMessage());
                })

        );
    }
}
