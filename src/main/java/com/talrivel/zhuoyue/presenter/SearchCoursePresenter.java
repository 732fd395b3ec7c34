/*
 * Loads the course list, job categories and class search results from the server and lets the user
 * join a class, passing each outcome to the bound view. Every method follows the same steps: reset
 * the static ParameterUtils parameters, put this call's values, read back the sorted map, sign it,
 * and pass the sign and the map's timestamp entry to a model call. The resulting subscription is
 * then registered with addSubscription. Success handlers branch on the entity's success flag and,
 * for paged lists, on the page number to choose between the content, empty, paging and error
 * views.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.CourseListContract;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.model.CLClassificationFragmentModel;
import com.talrivel.zhuoyue.model.ClassAllListModel;
import com.talrivel.zhuoyue.model.CourseListModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 课程综合展示
 */

public class SearchCoursePresenter extends BasePresenter<CourseListContract.View> implements CourseListContract.Presenter {

    private final CourseListModel courseListModel;
    private final Context mContext;
    /**
     * Read once from preferences in the constructor and kept as a string, so a user id saved after
     * this presenter is built is not seen by addClass.
     */
    private final String userId;
    private final CLClassificationFragmentModel clClassificationFragmentModel;
    private final ClassAllListModel classAllListModel;

    public SearchCoursePresenter(Context mContext) {
        this.courseListModel = new CourseListModel();
        this.clClassificationFragmentModel = new CLClassificationFragmentModel();
        this.classAllListModel = new ClassAllListModel();
        this.mContext = mContext;
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * 获取课程列表
     */

    @Override
    public void getCourseListData(String currentPage, String orderType, String courseName, String subjectIds, String year, String courseTypeKey) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        // The page is parsed before any request, so a non-numeric currentPage throws
        // NumberFormatException here and nothing is sent; the parsed value later selects the
        // empty-result behaviour.
        int page = Integer.parseInt(currentPage);
        // Null filters are left out of the signed map but are still passed as null to the model
        // call below.
        if (orderType != null) {
            ParameterUtils.putParams("orderType", orderType);
        }
        if (courseName != null) {
            ParameterUtils.putParams("courseName", courseName);
        }
        if (subjectIds != null) {
            ParameterUtils.putParams("subjectIds", subjectIds);
        }
        if (year != null) {
            ParameterUtils.putParams("year", year);
        }
        if (courseTypeKey != null) {
            ParameterUtils.putParams("courseTypeKey", courseTypeKey);
        }
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp sent with the request is read from the same map the sign was computed
        // over.
        addSubscription(courseListModel.getCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), currentPage, orderType, courseName, subjectIds, year, courseTypeKey).subscribe(new Consumer<CourseListEntity>() {
            @Override
            public void accept(CourseListEntity courseListEntity) throws Exception {
                // A response without the success flag, or with no entity, goes to showDataError
                // with the server's message.
                if (courseListEntity.isSuccess() && courseListEntity.getEntity() != null) {
                    mView.showContentView();
                    // An empty or null list on page 1 means no course matches, so the empty view
                    // is shown; on a later page, e.g. currentPage "3" returning no items, only
                    // applyResult is called and no data or empty view is shown.
                    if (page == 1) {
                        if (courseListEntity.getEntity().getList() == null || courseListEntity.getEntity().getList().isEmpty()) {
                            mView.showEmptyView("没有相应的课程,请稍后再来");
                        } else {
                            mView.showDataSuccess(courseListEntity);
                        }
                    } else {
                        if (courseListEntity.getEntity().getList() == null || courseListEntity.getEntity().getList().isEmpty()) {
                            mView.applyResult();
                        } else {
                            mView.showDataSuccess(courseListEntity);
                        }
                    }
                } else {
                    mView.showDataError(courseListEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error from the stream is logged and switches the screen to the retry view,
                // whatever the page.
                Log.e("zqerror", "获取课程列表---课程数据异常:" + throwable.getMessage());
                mView.showRetryView();
            }
        }));
    }

    /**
     * 获取分类数据的逻辑
     */

    @Override
    public void getVocationData() {
        ParameterUtils.resetParams();
        // The category request carries no business parameters of its own, only the sign and
        // timestamp built from this parameter set.
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(clClassificationFragmentModel.getVocationData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP)).subscribe(new Consumer<VocationNewEntity>() {
            @Override
            public void accept(VocationNewEntity vocationEntity) throws Exception {
                if (vocationEntity.getSuccess()) {
                    mView.showVocationData(vocationEntity);
                } else {
                    mView.showDataError(vocationEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取课程列表---分类数据异常:" + throwable.getMessage());
                // A failure while offline shows a no-network error; any other failure is only
                // logged and the content view restored, so the user sees no error.
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                } else {
                    mView.showContentView();
                }
            }
        }));
    }

    /**
     * 获取所有班级列表
     */

    @Override
    public void getClassAllList(String className, int currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("className", className);
        // The page goes into the signed map as a string while the int itself is passed to the
        // model.
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(classAllListModel.getClassAllList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), className, currentPage).subscribe(new Consumer<ClassAllEntity>() {
            @Override
            public void accept(ClassAllEntity classAllEntity) throws Exception {
                // Branch order matters: a non-empty list is handled first; a success with no
                // entity on a page after the first ends paging; on page 1 a success with no entity
                // or an empty list shows the empty view. For example, page 1 with a null entity
                // skips the first two branches and reaches the empty view. A response whose
                // success flag is false falls through to showDataError.
                if (classAllEntity.isSuccess() && classAllEntity.getEntity() != null && classAllEntity.getEntity().getList() != null && classAllEntity.getEntity().getList().size() != 0) {
                    mView.showClassListData(classAllEntity);
                    mView.showContentView();
                    // applyResult runs on every success branch and on both failure paths, but not
                    // when the server reports failure.
                    mView.applyResult();
                } else if (classAllEntity.isSuccess() && classAllEntity.getEntity() == null && currentPage != 1) {
                    mView.applyResult();
                } else if (classAllEntity.isSuccess() && (classAllEntity.getEntity() == null || classAllEntity.getEntity().getList().size() == 0) && currentPage == 1) {
                    mView.showEmptyView("没有找到对应的班级");
                    mView.applyResult();
                }else {
                    mView.showDataError(classAllEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Offline failures show the network error view; other failures are logged and show
                // the retry view.
                if(!NetWorkUtils.isNetConnected(mContext)){
                    mView.showNetErrorView();
                    mView.applyResult();
                }else{
                    Log.e("zqerror","获取查找班级列表异常:"+throwable.getMessage());
                    mView.showRetryView();
                    mView.applyResult();
                }
            }
        }));
    }

    /**
     * 加入班级
     */

    @Override
    public void addClass(String classId) {
        ParameterUtils.resetParams();
        // The userId captured in the constructor is both signed here and passed to the model.
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("classId", classId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(classAllListModel.addClass(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId, classId).subscribe(new Consumer<AddClassEntity>() {
            @Override
            public void accept(AddClassEntity addClassEntity) throws Exception {
                if (addClassEntity.isSuccess()) {
                    mView.onAddClassSuccess(addClassEntity);
                }else {
                    mView.showDataError(addClassEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed join request only restores the content view and logs; no error message
                // reaches the user.
                mView.showContentView();
                Log.e("zqerror","加入班级异常:"+throwable.getMessage());
            }
        }));
    }

}
