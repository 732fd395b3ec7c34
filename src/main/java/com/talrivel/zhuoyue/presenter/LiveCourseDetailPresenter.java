/*
 * Presenter for the live course detail screen: it sends signed requests through two models and
 * reports each outcome to the view held in mView. Every request follows one order: resetParams on
 * ParameterUtils, put the request fields, take the parameter map, then compute the sign from that
 * map and read the timestamp entry from the same map. Each resulting subscription is passed to
 * addSubscription. Video playback takes two chained calls: first a play sign, then, only when
 * purchase is not needed, the play code.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.LiveCourseDetailContract;
import com.talrivel.zhuoyue.entity.LiveCourseDetailEntity;
import com.talrivel.zhuoyue.model.CourseDetailModel;
import com.talrivel.zhuoyue.model.LiveCourseDetailModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LiveCourseDetailPresenter extends BasePresenter<LiveCourseDetailContract.View> implements LiveCourseDetailContract.Presenter {
    private LiveCourseDetailModel detailModel;
    private Context mContext;

    public LiveCourseDetailPresenter(Context context) {
        this.mContext = context;
        detailModel = new LiveCourseDetailModel();
        courseDetailModel = new CourseDetailModel();
        // The stored user id is read from preferences once, here, and is used by createFreeOrder
        // and getVideoPlayCode; getLiveDetailData uses its own userId argument instead, which
        // shadows this field.
        userId = String.valueOf(PreferencesUtils.getInt(this.mContext, Constant.USERIDKEY));
    }

    /**
     * Declared below the constructor but assigned inside it, so both final fields are set before
     * any request method can run.
     */
    private final CourseDetailModel courseDetailModel;
    private final String userId;

    @Override
    public void getLiveDetailData(int userId, int courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId + "");
        ParameterUtils.putParams("courseId", courseId + "");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The sign covers the same userId and courseId that are passed to the model, so the
        // request values and the signed values match.
        addSubscription(detailModel.getLiveDetailData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                userId, courseId)
                .subscribe(new Consumer<LiveCourseDetailEntity>() {
                    @Override
                    public void accept(LiveCourseDetailEntity entity) throws Exception {
                        // A reply that is not successful shows its message through the same error
                        // path as a network or parsing failure.
                        if (entity.isSuccess()) {
                            mView.showDataSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, throwable -> mView.showDataError(throwable.getMessage())));
    }

    @Override
    public void createFreeOrder(String payType, String shopData, String orderForm) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("payType", payType);
        ParameterUtils.putParams("shopData", shopData);
        ParameterUtils.putParams("orderForm", orderForm);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(
                courseDetailModel.createFreeOrder(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, payType, shopData, orderForm)
                        .subscribe(entity -> {
                            // On success only showBuyFeeResult is called, and the order entity is
                            // not passed to the view.
                            if (entity.isSuccess())  {
                                mView.showBuyFeeResult();
                            } else {
                                mView.showDataError(entity.getMessage());
                            }
                        }, throwable -> mView.showDataError(throwable.getMessage()))
        );
    }

    @Override
    public void getVideoPlayCode(String courseId, String videoId, String bugCourseId, String videoEvaluateId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", courseId);
        // The local argument names differ from the request keys: videoId is sent as catalogId,
        // bugCourseId as buyCourseId, and videoEvaluateId as prevCatalogId.
        ParameterUtils.putParams("catalogId", videoId);
        ParameterUtils.putParams("buyCourseId", bugCourseId);
        ParameterUtils.putParams("prevCatalogId", videoEvaluateId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(detailModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                courseId, videoId, userId, bugCourseId, videoEvaluateId)
                .flatMap(entity -> {
                    // A missing entity or a null sign throws, which ends the chain in the error
                    // consumer so the view shows that reply's message.
                    if (entity.getEntity() != null) {
                        String sign = entity.getEntity().getSign();
                        if (sign != null) {
                            //获取到playsign之后判断是否需要购买 0可以调用获取播放地址 1不可以
                            if (entity.getEntity().getNeedBuy() == 0) {
                                // The parameters are reset again, so the second sign is computed
                                // only over the palySign entry and never includes the first
                                // request's fields.
                                ParameterUtils.resetParams();
                                ParameterUtils.putParams("palySign", sign);
                                TreeMap<String, String> playParams = ParameterUtils.getParamsMap();
                                return detailModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(playParams), playParams.get(Constant.TIME_STAMP), sign);
                            } else if (entity.getEntity().getNeedBuy() == 1) {
                                ToastUtil.showShort("还未购买此课程，建议立即购买此课，学习更多章节！");
                            } else {
                                ToastUtil.showShort("此课程观看有效期已到，请重新购买再次学习！");
                            }
                        } else {
                            throw new Exception(entity.getMessage());
                        }
                    } else {
                        throw new Exception(entity.getMessage());
                    }
                    // The empty observable completes without emitting, so neither view callback
                    // below runs for these cases.
                    return Observable.empty();
                })
                .subscribe(entity -> {
                    // The entity here is the play-code reply from the second request; the
                    // play-sign reply never reaches this consumer.
                    if (entity.isSuccess()) {
                        mView.onPlayCodeSuccess(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> mView.showDataError(throwable.getMessage())));
    }


}
