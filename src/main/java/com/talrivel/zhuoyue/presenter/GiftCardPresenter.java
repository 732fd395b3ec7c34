/*
 * Loads a user's gift cards page by page and activates a card by number and password, turning each
 * server reply into calls on the view. Both requests follow one order: clear the shared
 * ParameterUtils parameters, add the request fields, read the timestamp from that map, sign it,
 * then pass the sign, timestamp and the same values to GiftCardModel. Each resulting subscription
 * is handed to addSubscription. The user id is read once in the constructor, so a value stored
 * later is not picked up by this instance.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.GiftCardContract;
import com.talrivel.zhuoyue.entity.GiftCardEntity;
import com.talrivel.zhuoyue.model.GiftCardModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class GiftCardPresenter extends BasePresenter<GiftCardContract.View> implements GiftCardContract.Presenter {

    private GiftCardModel couponModel;
    private String userId;

    private Context mContext;


    public GiftCardPresenter(Context context) {
        this.mContext = context;
        couponModel = new GiftCardModel();
        // The stored int id becomes text, falling back to Constant.USERDEFAULTID when nothing is
        // stored.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }


    @Override
    public void getGiftCardList(final String currentPage) {
        // A non-numeric currentPage throws here, before any request is built; page is used only to
        // tell page 1 apart from later pages.
        final int page = Integer.parseInt(currentPage);
        // Clearing first keeps fields from an earlier request out of the signed map.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The timestamp comes from the same map that is signed, so the value sent matches the one
        // in the signature.
        String timeStamp = map.get(Constant.TIME_STAMP);
        String sign = ParameterUtils.getSign(map);
        addSubscription(couponModel.getGiftCardDatas(Address.AUTHORIZATION_CODE,
                sign, timeStamp, userId, currentPage)
                .subscribe(new Consumer<GiftCardEntity>() {
                    @Override
                    public void accept(GiftCardEntity giftCardEntity) throws Exception {
                        // Outcomes: a successful non-empty list is shown. A successful empty or
                        // missing list means no further data on a later page, for example page
                        // "3", and means an empty view on page 1. Any unsuccessful reply shows the
                        // server message.
                        if (giftCardEntity.isSuccess() && giftCardEntity.getEntity() != null && giftCardEntity.getEntity().getList().size() != 0) {
                            mView.showContentView();
                            mView.showGiftCardData(giftCardEntity);
                        } else if (giftCardEntity.isSuccess() && (giftCardEntity.getEntity() == null || giftCardEntity.getEntity().getList().size() == 0) && page != 1) {
                            mView.applyResult();
                        } else if (giftCardEntity.isSuccess() && (giftCardEntity.getEntity() == null || giftCardEntity.getEntity().getList().size() == 0) && page == 1) {
                            mView.showEmptyView("暂时没有礼卡数据");
                        } else {
                            mView.showDataError(giftCardEntity.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取礼卡列表异常:" + throwable.getMessage());
                        // Thrown errors, unlike unsuccessful replies, lead to the retry view.
                        mView.showRetryView();
                    }
                }));
    }

    @Override
    public void activationCard(String courseOpenId, String code, String codePwd) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("id", courseOpenId);
        // Only the card number and password are checked; each failure shows a message, restores
        // the content view and sends nothing.
        if (TextUtils.isEmpty(code)) {
            mView.showDataError("卡号不能为空!");
            mView.showContentView();
            return;
        }
        if (TextUtils.isEmpty(codePwd)) {
            mView.showDataError("密码不能为空!");
            mView.showContentView();
            return;
        }
        ParameterUtils.putParams("code", code);
        ParameterUtils.putParams("codePwd", codePwd);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        String timeStamp = map.get(Constant.TIME_STAMP);
        String sign = ParameterUtils.getSign(map);
        addSubscription(couponModel.activationCard(Address.AUTHORIZATION_CODE,
                sign, timeStamp, userId, courseOpenId, code, codePwd)
                .subscribe(new Consumer<GiftCardEntity>() {
                    @Override
                    public void accept(GiftCardEntity giftCardEntity) throws Exception {
                        // The content view is restored after success, failure and thrown errors
                        // alike.
                        if (giftCardEntity.isSuccess()) {
                            mView.showDataSuccess(giftCardEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(giftCardEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "激活礼卡异常:" + throwable.getMessage());
                        mView.showDataError("激活礼卡异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
