/*
 * Loads the agent's income summary, pages of income detail records, and a settlement figure for a
 * given source. All three requests reset the shared ParameterUtils map, put their fields, and sign
 * the resulting map. The sign and the map's timestamp entry are passed to TotalIncomeModel. userId
 * is taken from preferences at construction and used by the summary and settlement calls. The
 * detail list is keyed by an agentUserId the caller supplies.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.TotalIncomeContract;
import com.talrivel.zhuoyue.entity.SettlementIncomeEntity;
import com.talrivel.zhuoyue.model.TotalIncomeModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class TotalIncomePresenter extends BasePresenter<TotalIncomeContract.View> implements TotalIncomeContract.Presenter {
    private final Context mContext;
    private final TotalIncomeModel totalIncomeModel;
    /**
     * The preference int is converted to a string once; a stored id of 7 is always sent as "7" by
     * this instance.
     */
    private final String userId;

    public TotalIncomePresenter(Context mContext) {
        this.mContext = mContext;
        totalIncomeModel = new TotalIncomeModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * The loading view is shown before the request. Both a failed reply and a thrown error end on
     * the retry view with an error message, so the summary screen is never left loading.
     */
    @Override
    public void queryAgentIncome() {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(totalIncomeModel.queryAgentIncome(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId)
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.showDataSuccess(bean);
                    } else {
                        mView.showDataError(bean.getMessage());
                        mView.showRetryView();
                    }
                }, error -> {
                    mView.showDataError("收益中心:异常:" + error.getMessage());
                    mView.showRetryView();
                }));
    }

    @Override
    public void queryIncomeInfoList(int agentUserId, int currentPage) {
        ParameterUtils.resetParams();
        // The int arguments are converted to strings both for signing and for the model call.
        // agentUserId 12 and page 3 become "12" and "3", so the signed and sent values agree.
        ParameterUtils.putParams("agentUserId", String.valueOf(agentUserId));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(totalIncomeModel.queryIncomeInfoList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), String.valueOf(agentUserId), String.valueOf(currentPage))
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // On page 1, a null or empty list replaces the screen with the empty view.
                        // Otherwise the content view is shown and the list is passed on.
                        if (currentPage == 1) {
                            if (bean.getEntity().getList() == null || bean.getEntity().getList().isEmpty()) mView.showEmptyView("暂时没有有效的收益明细");
                            else {
                                mView.showContentView();
                                mView.showIncomeList(bean);
                            }
                        } else {
                            // Past page 1, an empty or null list only calls applyResult, so rows
                            // already shown remain. A non-empty page is passed to showIncomeList
                            // like the first one.
                            if (bean.getEntity().getList() != null && !bean.getEntity().getList().isEmpty()) {
                                mView.showContentView();
                                mView.showIncomeList(bean);
                            } else {
                                mView.applyResult();
                            }
                        }
                    } else {
                        // A failed reply on any page, the first or a later one, swaps to the retry
                        // view.
                        mView.showDataError(bean.getMessage());
                        mView.showRetryView();
                    }
                }, error -> {
                    mView.showDataError("收益中心:异常:" + error.getMessage());
                    mView.showRetryView();
                }));
    }

    /**
     * The settlement request signs userId and settlementFrom. A successful reply is passed whole
     * to showSettlementDataSuccess.
     */
    @Override
    public void settlementIncomeInfo(int settlementFrom) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // Appending "" gives the decimal string, so 2 becomes "2" in the signed map, while the
        // model call receives the int itself.
        ParameterUtils.putParams("settlementFrom", settlementFrom + "");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(totalIncomeModel.settlementIncomeInfo(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, settlementFrom)
                .subscribe(new Consumer<SettlementIncomeEntity>() {
                    @Override
                    public void accept(SettlementIncomeEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.showSettlementDataSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("结算账户,计算价格异常::" + throwable.getMessage());
                        Log.e("zqerror", "结算账户,计算价格异常::" + throwable.getMessage());
                        // Unlike the two list requests, an error here restores the content view
                        // instead of showing the retry view. The income screen stays visible with
                        // the message shown.
                        mView.showContentView();
                    }
                }));
    }
}
