/*
 * Loads one information list for a given article id and passes the result to the attached view.
 * The request is built in the shared static ParameterUtils store, signed, and sent through the
 * model. The Rx subscription is registered with the base presenter.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.InformationListFragmentContract;
import com.talrivel.zhuoyue.entity.InformationListEntity;
import com.talrivel.zhuoyue.model.InformationListFragmentModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class InformationListFragmentPresenter extends BasePresenter<InformationListFragmentContract.View> implements
        InformationListFragmentContract.Presenter {
    private final InformationListFragmentModel informationListModel;
    private final Context mContext;


    public InformationListFragmentPresenter(Context context) {
        this.mContext = context;
        informationListModel = new InformationListFragmentModel();
    }

    @Override
    public void getInformationList(String articeId) {
        // The reset keeps keys left by any earlier request sharing ParameterUtils out of this
        // signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("articleId", articeId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(informationListModel.getInformationListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                articeId).subscribe(new Consumer<InformationListEntity>() {
            @Override
            public void accept(InformationListEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    // The content view is shown before the data is handed over, and only when the
                    // reply reports success. A failed reply just reports the server message.
                    mView.showContentView();
                    mView.showDataSuccess(entity);
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Transport failures are only logged and turn the view to retry mode. Unlike a
                // non-success reply, no error text reaches the view.
                Log.e("zqerror", "查询学业信息异常:" + throwable.getMessage());
                mView.showRetryView();
            }
        }));
    }

}
