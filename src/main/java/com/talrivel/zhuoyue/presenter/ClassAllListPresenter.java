/*
 * Serves the "all classes" list, which is paged and can be filtered by class name, and lets the
 * user join a class. getClassAllList signs the page and the optional name with ParameterUtils. It
 * then passes the model's remote observable through getLocalClassAllList, together with the page
 * and the user id, and maps the result onto content, end-of-list, empty or retry states. The
 * public isLoadMore flag is rewritten on each list response, so callers can decide whether to
 * request another page. addClass signs the user and class ids and reports either success or the
 * server's message.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ClassAllListContract;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.model.ClassAllListModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * @name：ClassAllListPresenter
 * @desc：全部班级的presenter
 **/
public class ClassAllListPresenter extends BasePresenter<ClassAllListContract.View> implements ClassAllListContract.Presenter {
    private Context mContext;
    private ClassAllListModel model;
    /**
     * Set by each list response: true only when the entity reports more pages than the requested
     * page, and false when the entity is null.
     */
    public boolean isLoadMore;

    public ClassAllListPresenter(Context context) {
        this.mContext = context;
        model = new ClassAllListModel();
    }

    @Override
    public void getClassAllList(String className, int currentPage) {
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // An empty or null name is left out of the signed parameters, so an unfiltered request
        // signs only the page; the name is still passed to the model as given.
        if (!TextUtils.isEmpty(className)) {
            ParameterUtils.putParams("className", className);
        }
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> pathMap = ParameterUtils.getParamsMap();
        Observable<ClassAllEntity> classAllList = model.getClassAllList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(pathMap), pathMap.get(Constant.TIME_STAMP),
                className, currentPage);
        // The subscription is to the observable returned by getLocalClassAllList, which receives
        // the remote observable plus the page and user id as strings; the remote observable is not
        // subscribed to directly here.
        addSubscription(model.getLocalClassAllList(classAllList, String.valueOf(currentPage), userId)
                .subscribe(new Consumer<ClassAllEntity>() {
                    @Override
                    public void accept(ClassAllEntity classAllEntity) throws Exception {
                        // Example: with getPages() equal to 3, currentPage 2 gives true and
                        // currentPage 3 gives false.
                        if (classAllEntity.getEntity() != null && classAllEntity.getEntity().getPages() > currentPage) {
                            isLoadMore = true;
                        } else {
                            isLoadMore = false;
                        }
                        // Checks run in order. A non-empty list is shown as content. A successful
                        // response with no entity on a later page only calls applyResult. A
                        // successful first page with no entity or an empty list shows the empty
                        // view. Any other response, including one without success, shows the retry
                        // view and the server message.
                        if (classAllEntity.isSuccess() && classAllEntity.getEntity() != null && classAllEntity.getEntity().getList() != null && classAllEntity.getEntity().getList().size() != 0) {
                            mView.showDataSuccess(classAllEntity);
                            mView.showContentView();
                        } else if (classAllEntity.isSuccess() && classAllEntity.getEntity() == null && currentPage != 1) {
                            mView.applyResult();
                        } else if (classAllEntity.isSuccess() && (classAllEntity.getEntity() == null || classAllEntity.getEntity().getList().size() == 0) && currentPage == 1) {
                            mView.showEmptyView("还没有任何班级呢");
                        } else {
                            mView.showRetryView();
                            mView.showDataError(classAllEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When offline, the error only shows a message; otherwise the error is
                        // logged, a generic message is shown and the content view is shown again.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接!请检查网络");
                        } else {
                            Log.e("zqerror", "获取全部班级列表异常:" + throwable.getMessage());
                            mView.showDataError("网络数据异常");
                            mView.showContentView();
                        }
                    }
                }));
    }

    @Override
    public void addClass(String classId) {
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // Both ids go into the signature and are also passed unchanged to the model call.
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("classId", classId);
        TreeMap<String, String> pathMap = ParameterUtils.getParamsMap();
        addSubscription(model.addClass(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(pathMap), pathMap.get(Constant.TIME_STAMP), userId, classId)
                .subscribe(new Consumer<AddClassEntity>() {
                    @Override
                    public void accept(AddClassEntity addClassEntity) throws Exception {
                        if (addClassEntity.isSuccess()) {
                            mView.onAddClassSuccess(addClassEntity);
                        } else {
                            mView.showDataError(addClassEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error while joining is logged and the content view is shown,
                        // with no message to the user.
                        mView.showContentView();
                        Log.e("zqerror", "加入班级异常:" + throwable.getMessage());
                    }
                }));
    }
}
