/*
 * Loads the catalog of one live course for a user and passes the reply to the attached view. The
 * request parameters go into the static ParameterUtils map, which is then signed, and the model
 * receives that signature and the timestamp read from the same map. The subscription is handed to
 * addSubscription so the base presenter holds it.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.LiveDetailNewCatalogFrgContract;
import com.talrivel.zhuoyue.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.zhuoyue.model.LiveDetailNewCatalogFrgModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LiveDetailNewCatalogFrgPresenter extends BasePresenter<LiveDetailNewCatalogFrgContract.View>
        implements LiveDetailNewCatalogFrgContract.Presenter {
    private LiveDetailNewCatalogFrgModel frgModel;
    private Context mContext;

    public LiveDetailNewCatalogFrgPresenter(Context context) {
        this.mContext = context;
        frgModel = new LiveDetailNewCatalogFrgModel();
    }

    @Override
    public void getLiveCourseCatalog(int userId, int courseId) {
        // ParameterUtils is called statically by every presenter here, so it is reset first to
        // keep keys from an earlier request out of this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId + "");
        ParameterUtils.putParams("courseId", courseId + "");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The signature covers the map built above, so the userId and courseId passed to the model
        // must match the ones put into it; they are signed as strings and sent as ints.
        addSubscription(frgModel.getLiveDetailCatalogData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, courseId)
                .subscribe(new Consumer<LiveCourseDetailCatalogEntity>() {
                    @Override
                    public void accept(LiveCourseDetailCatalogEntity entity) throws Exception {
                        // A reply whose success flag is false goes to showDataError with the
                        // server's message.
                        if (entity.isSuccess()) {
                            mView.showDataSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A request error is only logged, so the view gets no callback on this
                        // path.
                        Log.i("qqqqq", "获取直播详情目录错误" + throwable.getMessage());
                    }
                }));

    }
}
