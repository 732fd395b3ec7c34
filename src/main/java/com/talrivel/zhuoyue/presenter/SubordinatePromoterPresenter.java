/*
 * Fetches one page of subordinate promoters for an agent and sends the reply to the view. The
 * request follows a fixed order. It resets the shared ParameterUtils map, puts agentId and
 * currentPage, reads the map, and signs it. The sign and the map's timestamp entry then go to the
 * model call, and its subscription is handed to addSubscription. The reply is sorted by success
 * flag, list contents and page number.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.SubordinatePromoterContract;
import com.talrivel.zhuoyue.model.SubordinatePromoterModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;

import java.util.TreeMap;

public class SubordinatePromoterPresenter extends BasePresenter<SubordinatePromoterContract.View> implements SubordinatePromoterContract.Presenter {
    private final SubordinatePromoterModel subordinatePromoterModel;
    private final Context mContext;

    public SubordinatePromoterPresenter(Context mContext) {
        this.mContext = mContext;
        subordinatePromoterModel = new SubordinatePromoterModel();
    }

    @Override
    public void queryChildAgentUserList(String agentId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("agentId", agentId);
        ParameterUtils.putParams("currentPage", currentPage);
        // Integer.parseInt throws NumberFormatException for a non-numeric page such as "" or "a",
        // before any request is made. The parsed value is used only inside the reply handler to
        // tell the first page from later ones.
        int current=Integer.parseInt(currentPage);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(subordinatePromoterModel.queryChildAgentUserList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), agentId, currentPage)
                .subscribe(bean -> {
                    // A successful reply with a non-empty list shows content. A null list past
                    // page 1 only calls applyResult. A null or empty list on page 1 shows the
                    // empty view. An empty but non-null list on page 2 or later matches none of
                    // these and reaches the last branch, as does any failed reply.
                    if (bean.isSuccess() && bean.getEntity().getList() != null && bean.getEntity().getList().size()!=0) {
                        mView.showContentView();
                        mView.showDataSuccess(bean);
                    } else if (bean.isSuccess() && bean.getEntity().getList() == null && current!= 1) {
                        mView.applyResult();
                    } else if (bean.isSuccess() && (bean.getEntity().getList() == null || bean.getEntity().getList().size()==0) && current == 1) {
                        mView.showEmptyView("您还没有下级推广员呢,快去推广课程吧");
                    } else {
                        mView.showDataError(bean.getMessage());
                    }
                }, error -> {
                    // Transport or parsing errors are logged under the tag "zqerror" and swap the
                    // screen for the retry view; no error text reaches the view.
                    Log.e("zqerror", "下级推广员列表数据获取异常:" + error.getMessage());
                    mView.showRetryView();
                })
        );
    }
}
