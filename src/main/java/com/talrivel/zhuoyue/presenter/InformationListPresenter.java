/*
 * Loads the list of information categories and pages of items within one category for the attached
 * view. Each request clears the shared static ParameterUtils store, fills a sorted map, signs it,
 * and sends the key, signature and that map's timestamp through InformationListModel. The Rx
 * subscription is registered with the base presenter. getTypeList writes the private key and a
 * fresh timestamp into the map itself, while getDataList only adds its two query fields. In
 * getDataList's success handler, the caller's page number separates an empty first page from the
 * end of the list.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.InformationListContract;
import com.talrivel.zhuoyue.entity.InformationDataListEntity;
import com.talrivel.zhuoyue.entity.InformationTypeListEntity;
import com.talrivel.zhuoyue.model.InformationListModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class InformationListPresenter extends BasePresenter<InformationListContract.View> implements
        InformationListContract.Presenter {
    private final InformationListModel informationListModel;
    private final Context mContext;
    private final String userId;

    public InformationListPresenter(Context context) {
        this.mContext = context;
        informationListModel = new InformationListModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getTypeList() {
        // No request fields are added after the reset. Instead, the private key and a current
        // timestamp are written straight into the map before it is signed.
        ParameterUtils.resetParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        paramsMap.put(Constant.PRIVATEKEY, Address.AUTHORIZATION_CODE);
        // This timestamp is the one read back by paramsMap.get and sent with the request, so the
        // sent value matches the signed one.
        paramsMap.put(Constant.TIME_STAMP, TimeUtils.getCurrentTimeString());
        addSubscription(informationListModel.getTypeList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP)).subscribe(new
                                                                                                                                                                    Consumer<InformationTypeListEntity>() {
                                                                                                                                                                        @Override
                                                                                                                                                                        public void accept(InformationTypeListEntity entity) throws Exception {
                                                                                                                                                                            // Success shows content before passing the
                                                                                                                                                                            // categories on. A non-success reply only shows the
                                                                                                                                                                            // server's message, with no view switch.
                                                                                                                                                                            if (entity.isSuccess()) {
                                                                                                                                                                                mView.showContentView();
                                                                                                                                                                                mView.showTypeListSuccess(entity);
                                                                                                                                                                            } else {
                                                                                                                                                                                mView.showDataError(entity.getMessage());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }, new
                                                                                                                                                                        Consumer<Throwable>
                                                                                                                                                                            () {
                                                                                                                                                                        @Override
                                                                                                                                                                        public
                                                                                                                                                                        void accept
                                                                                                                                                                        (Throwable throwable) throws Exception {
                                                                                                                                                                            // A transport failure is logged and switches the
                                                                                                                                                                            // view to retry, without passing any message.
                                                                                                                                                                            Log.e("zqerror",
                                                                                                                                                                                    "查询学业信息异常:" + throwable.getMessage());
                                                                                                                                                                            mView
                                                                                                                                                                                    .showRetryView();
                                                                                                                                                                        }
                                                                                                                                                                    }));
    }

    /**
     * currentPage is the page number sent to the server as text. page is the caller's int, used
     * only in the success handler to treat the first page differently.
     */
    @Override
    public void getDataList(String currentPage, String typeId, int page) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("typeId", typeId);
        // The map is read only after both fields are put, so the signature covers both.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(informationListModel.getDataList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), currentPage,
                typeId).subscribe(new Consumer<InformationDataListEntity>() {
            @Override
            public void accept(InformationDataListEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    // && binds tighter than ||, so this reads (entity present and list non-empty)
                    // or page == 1. Example: page 1 with an empty list still reaches
                    // showDataListSuccess, so the view gets an empty first page, while page 3 with
                    // an empty list yields the no-more-items message. On page 1 a null entity also
                    // passes, because the left side is false before getList is ever called.
                    if (entity.getEntity() != null && entity.getEntity().getList().size() != 0 || page == 1) {
                        mView.showContentView();
                        mView.showDataListSuccess(entity);
                    } else {
                        // Here the message marks the end of paging on a later page; it is not a
                        // server error.
                        mView.showDataError("没有更多资讯");
                    }
                } else {
                    // When the reply reports failure, the server's message is shown whatever the
                    // page.
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A transport failure is logged and the view switches to retry, on any page.
                Log.e("zqerror", "查询学业信息异常:" + throwable.getMessage());
                mView.showRetryView();
            }
        }));
    }
}
