/*
 * Fetches a download play code for one course catalog entry using two chained requests. The first
 * request is signed over the user, course, catalog, purchase and previous-catalog ids and asks the
 * model for a play sign. flatMap then signs that value alone and requests the play code, and the
 * result goes to the view. A missing entity or sign aborts the chain by throwing, which shows a
 * toast and ends in the error handler.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.DownloadSelectContract;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.model.CourseDirPlayModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.TreeMap;

public class DownloadSelectPresenter extends BasePresenter<DownloadSelectContract.View> implements DownloadSelectContract.Presenter {
    private final Context context;
    private String userId;
    private CourseDirPlayModel courseDirPlayModel;



    public DownloadSelectPresenter(Context context) {
        this.context = context;
        // Read once here and reused for every request this presenter makes.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        courseDirPlayModel = new CourseDirPlayModel();


    }
    @Override
    public void getResDownloadCode(String courseId, String catalogId, String buyCourseId, String prevCatalogId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);
        // The map is a raw TreeMap, which is why the timestamp is cast to String below.
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), (String) paramsMap.get(Constant.TIME_STAMP), courseId, catalogId, userId, buyCourseId, prevCatalogId).flatMap((Function<PlayInfoEntity, ObservableSource<PlayCodeInfoEntity>>) playInfoEntity -> {
            // A reply with no entity, or with an entity whose sign is null, becomes an exception
            // carrying the server message. The error consumer then reports it instead of a code
            // being requested.
            if (playInfoEntity.getEntity() == null) {

                ToastUtil.show(playInfoEntity.getMessage(), 0);
                throw new Exception(playInfoEntity.getMessage());

            }
            String palySign = playInfoEntity.getEntity().getSign();

            if (palySign == null) {
                ToastUtil.show(playInfoEntity.getMessage(), 0);

                throw new Exception(playInfoEntity.getMessage());
            }
            // The first request's sign is already computed, so the set can be reset and reused.
            // The second sign covers only palySign, not the ids above.
            ParameterUtils.resetParams();
            ParameterUtils.putParams("palySign", palySign);
            TreeMap<String, String> paramsMap1 = ParameterUtils.getParamsMap();

            return courseDirPlayModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap1), paramsMap1.get(Constant.TIME_STAMP), palySign);
        }).subscribe(playCodeInfoEntity -> {
                    if (playCodeInfoEntity.isSuccess()) {
                        mView.onCodeSuccess(playCodeInfoEntity);
                    } else {
                        mView.showDataError(playCodeInfoEntity.getMessage());
                    }
                },
                throwable -> {
                    // Exceptions thrown inside the flatMap arrive here too, so a missing sign
                    // produces both the toast and this prefixed message.
                    mView.showDataError("获取课程播放码异常:" + throwable.getMessage());
                    mView.showContentView();
                }));
    }
}
