/*
 * Presenter for the promotion center screen: it fetches promotion data, popularize summary data
 * and a paged extension list through PromotionCenterModel and turns each reply into calls on the
 * attached view. Each request is registered with addSubscription, and replies reach mView through
 * a success consumer and an error consumer. The user id is read once from preferences at
 * construction and used by getPromotionCenterData, while the other two requests take the id as an
 * argument. getPopularizeMainData and extension first rebuild the shared ParameterUtils map, then
 * sign it and pass the signature and its timestamp to the model, so the reset must come before the
 * puts and the signing after them.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PromotionCenterContract;
import com.talrivel.zhuoyue.entity.ExtensionEntity;
import com.talrivel.zhuoyue.entity.PromotionDataEntity;
import com.talrivel.zhuoyue.model.PromotionCenterModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.TreeMap;

public class PromotionCenterPresenter extends BasePresenter<PromotionCenterContract.View> implements PromotionCenterContract.Presenter {
    private final Context mContext;
    private final PromotionCenterModel promotionCenterModel;
    private final String userId;
    private boolean isLoadMore;

    public PromotionCenterPresenter(Context context) {
        this.mContext = context;
        promotionCenterModel = new PromotionCenterModel();
        // The stored int id is turned into text once; because the field is final, a later change
        // in preferences does not reach this presenter.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getPromotionCenterData(String currentPage) {
        addSubscription(promotionCenterModel.getPromotionData(userId, currentPage)
                .subscribe(new Consumer<PromotionDataEntity>() {
                    @Override
                    public void accept(PromotionDataEntity entity) throws Exception {
                        // Success here needs both the extension part and the public part of the
                        // reply to report success, as checked in isDataSuccess.
                        boolean isSuccess = isDataSuccess(entity);
                        int currentPage = entity.getCurrentPage();
                        // listSize stays 0 when the extension entity or its list is null, so a
                        // missing list is handled the same as an empty one.
                        int listSize = 0;
                        ExtensionEntity.Entity extensionData = entity.getExtensionEntity().getEntity();
                        if (extensionData != null) {
                            List<ExtensionEntity.Entity.EntityBean> list = extensionData.getList();
                            if (list != null) {
                                listSize = list.size();
                            }
                        }
                        // Items present shows the content; an empty list beyond page 1 still
                        // delivers the data and calls applyResult; an empty list on page 1 shows
                        // the empty view. For example, a successful page 3 with an empty list
                        // takes the second branch, and a successful page 1 with an empty list
                        // takes the third.
                        if (isSuccess && (listSize != 0)) {
                            mView.showContentView();
                            mView.showDataSuccess(entity);
                        } else if (isSuccess && (currentPage != 1)) {
                            mView.showDataSuccess(entity);
                            mView.applyResult();
                        } else {
                            if (isSuccess) {
                                mView.showDataSuccess(entity);
                                mView.showEmptyView("没有相应的推广课程,请稍后再来");
                            } else {
                                // When the public part failed, the data is still handed to the
                                // view before the error; when only the extension part failed, just
                                // its message is shown.
                                if (!entity.getPublicEntity().isSuccess()) {
                                    mView.showDataSuccess(entity);
                                    mView.showDataError(entity.getPublicEntity().getMessage());
                                } else if (!entity.getExtensionEntity().isSuccess()) {
                                    mView.showDataError(entity.getExtensionEntity().getMessage());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showContentView();
                        mView.showDataError("获取推广中心数据异常,请稍后重试");
                        Log.e("zqerror", "获取推广中心数据异常:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getPopularizeMainData(String userId) {
        // Resetting first keeps parameters from an earlier request out of this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(promotionCenterModel.getPopularizeMainData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId)
                .subscribe(popularizeMainDataEntity -> {
                    if (popularizeMainDataEntity.isSuccess()) {
                        mView.setPopularizeMainData(popularizeMainDataEntity);
                    } else {
                        mView.showDataError(popularizeMainDataEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError("获取推广中心数据异常,请稍后重试");
                    Log.e("zqerror", "获取推广中心数据异常:" + throwable.getMessage());
                }));
    }

    @Override
    public void extension(String userId, String currentPage) {
        // Both currentPage and userId go into the signed map, matching the two values passed to
        // the model.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(promotionCenterModel.extension(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, currentPage)
                .subscribe(extensionEntity -> {
                    if (extensionEntity.isSuccess()) {
                        // A reply with entries is shown. In every empty case applyResult is
                        // called, but the empty view appears only when the page is "1".
                        if (extensionEntity.getEntity().getList().size() > 0) {
                            mView.showContentView();
                            mView.setExtension(extensionEntity);
                        } else {
                            // The page is compared as text, so a value such as "01" does not count
                            // as the first page.
                            if (currentPage.equals("1")) {
                                mView.showEmptyView("没有相应的推广课程,请稍后再来");
                            }
                            mView.showContentView();
                            mView.applyResult();
                        }

                    } else {
                        // A failed reply shows the retry view as well as the message, while the
                        // thrown-error path below only reports a message.
                        mView.showContentView();
                        mView.showRetryView();
                        mView.showDataError(extensionEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showContentView();
                    mView.showDataError("获取推广中心数据异常,请稍后重试");
                    Log.e("zqerror", "获取推广中心数据异常:" + throwable.getMessage());
                }));
    }

    /**
     * Both parts must succeed; if either reports false, the reply counts as a failure and the
     * branches above decide which message to show.
     */
    private boolean isDataSuccess(PromotionDataEntity entity) {
        return entity.getExtensionEntity().isSuccess() && entity.getPublicEntity().isSuccess();
    }
}
