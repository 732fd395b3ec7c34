/*
 * Loads the data for the course-selection screen: the vocation category tree and the user's
 * subject list. Each request method fills and signs the parameter map held by ParameterUtils,
 * builds a network Observable from a model, hands it to that model's local-cache wrapper keyed by
 * a DynamicKeyCons value plus the user id, and subscribes. A successful result goes to the view
 * and the content view is shown, and a failed result shows the server message. An error shows a
 * no-network message when offline and the retry view otherwise. Every subscription is registered
 * through addSubscription from BasePresenter.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.cacheprovider.DynamicKeyCons;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.MajorSelectContract;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.model.LearningModel;
import com.talrivel.zhuoyue.model.MajorSelectModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class MajorSelectPresenter extends BasePresenter<MajorSelectContract.View> implements MajorSelectContract.Presenter {

    /**
     * Package-private, unlike the other fields. It serves only getVocationData.
     */
    MajorSelectModel majorSelectModel=new MajorSelectModel();
    private final Context mContext;
    private final String userId;
    private final LearningModel learningModel = new LearningModel();

    public MajorSelectPresenter(Context context) {
        this.mContext=context;
        // The id is read once here, so both requests and both cache keys use the id that was
        // stored when the presenter was built. The int from preferences becomes its decimal
        // string, so 42 is sent as "42".
        userId= String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY));
    }
    @Override
    public void getVocationData() {
        // ParameterUtils is used only through static calls, so it is reset first to drop
        // parameters left over from an earlier request. The map fetched next still supplies the
        // timestamp entry that is sent and signed.
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The signature and the timestamp both come from the same map instance, so they match each
        // other.
        Observable<VocationNewEntity> observableNet = majorSelectModel.getVocationDataNew(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP));

        // The network Observable is passed in without a subscription. Only the Observable returned
        // by the cache wrapper is subscribed here.
        addSubscription(
                majorSelectModel.getLocalVocationDataNew(observableNet, DynamicKeyCons.VOCATIONAL,userId)
                    .subscribe(new Consumer<VocationNewEntity>() {
                        @Override
                        public void accept(VocationNewEntity entity) throws Exception {
                            if (entity.getSuccess()) {
                                Log.i("ceshisuccess", entity.getEntity().get("0").size() + "----111--size");
                                mView.showDataSuccess(entity);
                                mView.showContentView();
                            }else {
                                mView.showDataError(entity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("zqerror","获取选课---分类列表异常:"+throwable.getMessage());
                            // The offline check runs only after a failure. It separates a missing
                            // connection, which gets a message, from any other error, which gets
                            // the retry view.
                            if (!NetWorkUtils.isNetConnected(mContext)) {
                                mView.showDataError("没有网络连接,请检查网络!");
                            } else {
                                mView.showRetryView();
                            }
                        }
                    })
        );


    }

    @Override
    public void querySubjectList() {
        ParameterUtils.resetParams();
        // The user id is the only signed parameter here, and it is also passed separately as the
        // last request argument.
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        Observable<AllSubjectEntity> observableNet = learningModel.querySubjectList(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                userId);
        // The cache key pairs QUERY_SUBJECTLIST with the user id, so different users have separate
        // cached subject lists.
        addSubscription(
                learningModel.queryLocalSubjectList(observableNet, DynamicKeyCons.QUERY_SUBJECTLIST, userId)
                .subscribe(new Consumer<AllSubjectEntity>() {
            @Override
            public void accept(AllSubjectEntity entity) throws Exception {
                if (entity.isSuccess()){
                    //显示科目列表
                    mView.showAllData(entity);
                    mView.showContentView();
                }else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror","搜索一级专 业异常:"+throwable.getMessage());
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                } else {
                    mView.showRetryView();
                }
            }
        }));
    }
}
