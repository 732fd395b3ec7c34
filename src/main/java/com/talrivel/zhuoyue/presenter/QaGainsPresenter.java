/*
 * Presenter for Q&A earnings: it loads a paged list of earnings and requests a withdrawal, each
 * through QaGainsModel with a freshly signed ParameterUtils map. That map holds the user id read
 * from preferences at construction. The list reply also updates the public isLoadMore flag, which
 * is readable from outside to tell whether another page exists.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.QaGainsContract;
import com.talrivel.zhuoyue.model.QaGainsModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.TreeMap;

public class QaGainsPresenter extends BasePresenter<QaGainsContract.View> implements QaGainsContract.Presenter {

    private String userId;
    private QaGainsModel qaGainsModel;
    /**
     * Set only by getQaGainsList from the reply's page count; it stays false until the first
     * successful reply.
     */
    public boolean isLoadMore;

    public QaGainsPresenter(Context context) {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        qaGainsModel = new QaGainsModel();
    }

    @Override
    public void getQaGainsList(int currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(qaGainsModel.getQaGainsList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP)
                , userId, currentPage).subscribe(qaGainsListEntity -> {
            if (qaGainsListEntity.isSuccess()) {
                int totalPage = qaGainsListEntity.getEntity().getPages();
                // For example, with 3 pages, currentPage 2 gives true and currentPage 3 gives
                // false; the flag is updated even when the list is empty.
                isLoadMore = totalPage > currentPage;
                // A null or empty list shows the empty view and calls applyResult instead of
                // passing the entity on.
                if (qaGainsListEntity.getEntity().getList() != null && !qaGainsListEntity.getEntity().getList().isEmpty()) {
                    mView.setQaGainsList(qaGainsListEntity.getEntity());
                } else {
                    mView.showEmptyView("目前还没有收益哦");
                    mView.applyResult();
                }
            } else {
                mView.showDataError(qaGainsListEntity.getMessage());
            }

        }, throwable -> {
            mView.showDataError(throwable.getMessage());
            Log.i("wtf", "throwable：" + throwable.getMessage());
        }));
    }

    @Override
    public void getQaGains() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(qaGainsModel.getQaGains(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId)
                .subscribe(getCash -> {
                    if (getCash.isSuccess()) {
                        // Only a message equal to this exact success text goes to setQaGains; any
                        // other message in a successful reply is shown as a toast instead.
                        if (getCash.getEntity().getMessage().equals("围观收益提取成功")) {
                            mView.setQaGains(getCash.getEntity().getMessage());
                        } else {
                            ToastUtil.showShort(getCash.getEntity().getMessage());
                        }
                    } else {
                        // Both a failed reply and a thrown error call applyResult, but the thrown
                        // error shows no message.
                        mView.applyResult();
                        ToastUtil.showShort(getCash.getMessage());
                    }
                }, throwable -> {
                    mView.applyResult();
                }));
    }
}
