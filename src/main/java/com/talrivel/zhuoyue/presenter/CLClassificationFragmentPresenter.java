/*
 * Loads the two lists a course-classification screen shows: vocation categories straight from the
 * server, and the subject list through LearningModel's local lookup. Both requests are signed with
 * no business parameters, and both failure handlers separate a missing network connection, shown
 * as a message, from other failures, shown as the retry view.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.cacheprovider.DynamicKeyCons;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.CLClassificationFragmentContract;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;
import com.talrivel.zhuoyue.model.CLClassificationFragmentModel;
import com.talrivel.zhuoyue.model.LearningModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class CLClassificationFragmentPresenter extends BasePresenter<CLClassificationFragmentContract.View> implements CLClassificationFragmentContract.Presenter {

    CLClassificationFragmentModel cLClassificationFragmentModel = new CLClassificationFragmentModel();

    private final Context mContext;

    /**
     * Read once in the constructor from preferences and passed with every subject-list request.
     */
    private final String userId;
    private final LearningModel learningModel = new LearningModel();

    public CLClassificationFragmentPresenter(Context mContext) {
        this.mContext = mContext;
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

    }

    @Override
    public void getVocationData() {
        ParameterUtils.resetParams();
        // Called after reset so the signed map carries only what noParams adds, including the
        // timestamp read back below.
        ParameterUtils.noParams();
        TreeMap treeMap = ParameterUtils.getParamsMap();
        addSubscription(cLClassificationFragmentModel.getVocationData(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(treeMap),
                (String) treeMap.get(Constant.TIME_STAMP)
        ).subscribe(vocationNewEntity -> {
            // The content view is shown only on success; an unsuccessful response just reports its
            // message.
            if (vocationNewEntity.getSuccess()) {
                mView.showDataSuccess(vocationNewEntity);
                mView.showContentView();
            } else {
                mView.showDataError(vocationNewEntity.getMessage());
            }
        }, throwable -> {
            Log.e("zqerror", "获取选课---分类列表异常:" + throwable.getMessage());
            // The connection is checked only after a failure: offline gives a readable message,
            // any other error offers a retry.
            if (!NetWorkUtils.isNetConnected(mContext)) {
                mView.showDataError("没有网络连接,请检查网络!");
            } else {
                mView.showRetryView();
            }
        }));
    }

    @Override
    public void querySubjectList() {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Builds the server request but does not subscribe to it here; it is handed to
        // queryLocalSubjectList below.
        Observable<AllSubjectEntity> observable = learningModel.querySubjectList(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId);
        // The subscribed result comes from queryLocalSubjectList, which receives the server
        // observable together with the QUERY_SUBJECTLIST key and the user id.
        addSubscription(learningModel.queryLocalSubjectList(
                observable,
                DynamicKeyCons.QUERY_SUBJECTLIST, userId)
                .subscribe(new Consumer<AllSubjectEntity>() {
                    @Override
                    public void accept(AllSubjectEntity allSubjectEntity) throws Exception {
                        if (allSubjectEntity.isSuccess()) {
                            mView.showAllData(allSubjectEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(allSubjectEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "搜索一级专 业异常:" + throwable.getMessage());
                        // Same offline check as getVocationData, so both lists fail the same way.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showRetryView();
                        }


                    }
                }));
    }


}
