/*
 * Loads one page of an agent's accumulated settlement periods and passes the outcome to the view.
 * The parameters are collected in ParameterUtils, which is static, then signed, and the model
 * request is registered through addSubscription. The success handler looks at the success flag,
 * whether the list is empty, and the page number, and picks one of four view outcomes: data, end
 * of pages, empty, or error.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.SettlementCenterContract;
import com.talrivel.zhuoyue.entity.SettlementListEntity;
import com.talrivel.zhuoyue.model.SettlementCenterModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SettlementCenterPresenter extends BasePresenter<SettlementCenterContract.View> implements SettlementCenterContract.Presenter {

    private final Context mContext;
    private final SettlementCenterModel settlementCenterModel;

    public SettlementCenterPresenter(Context mContext) {
        this.mContext = mContext;
        this.settlementCenterModel = new SettlementCenterModel();
    }

    /**
     * 查询累计结算周期列表
     */
    @Override
    public void querySettlementList(String agentId, String currentPage) {
        // The static parameter store is cleared first, so the map signed below holds only these
        // keys plus any that ParameterUtils adds itself, such as the timestamp read at the call.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("agentId", agentId);
        ParameterUtils.putParams("currentPage", currentPage);
        // A non-numeric page throws NumberFormatException here, before any request is sent; the
        // number then separates an empty first page from an empty later page.
        int page = Integer.parseInt(currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The signature and timestamp come from the same map, so they describe the same parameter
        // set.
        addSubscription(settlementCenterModel.querySettlementList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), agentId, currentPage).subscribe(new Consumer<SettlementListEntity>() {
            @Override
            public void accept(SettlementListEntity settlementListEntity) throws Exception {
                if (settlementListEntity.isSuccess() && settlementListEntity.getEntity().getSettlementList() != null
                        && settlementListEntity.getEntity().getSettlementList().size() != 0) {
                    mView.showContentView();
                    mView.showDataSuccess(settlementListEntity);

                } else if (settlementListEntity.isSuccess() && (settlementListEntity.getEntity().getSettlementList() == null ||
                        settlementListEntity.getEntity().getSettlementList().size() == 0) && page != 1) {
                    // An empty list on a later page, for example page 3, means paging has run out
                    // rather than that there is no data.
                    mView.applyResult();
                } else if (settlementListEntity.isSuccess() && (settlementListEntity.getEntity().getSettlementList() == null ||
                        settlementListEntity.getEntity().getSettlementList().size() == 0) && page == 1) {
                    mView.showEmptyView("没有累计结算的明细");
                } else {
                    // Reached only when isSuccess is false, and shows the server's message.
                    mView.showDataError(settlementListEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("查询累计结算周期列表异常:" + throwable.getMessage());
                Log.e("zqerror", "查询累计结算周期列表异常:" + throwable.getMessage());
                // After a request failure the error is shown and the content view is restored.
                mView.showContentView();
            }
        }));
    }
}
