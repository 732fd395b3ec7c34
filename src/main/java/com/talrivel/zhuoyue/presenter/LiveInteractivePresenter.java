/*
 * Asks the backend which class is bound to a course and routes the answer to the view.
 * setClassBindingCourse is called only when a successful reply holds a non-empty list. Every other
 * outcome, including a request error, ends in applyResult.
 */
package com.talrivel.zhuoyue.presenter;

import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.LiveInteractiveContract;
import com.talrivel.zhuoyue.model.LiveInteractiveModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;

import java.util.TreeMap;

public class LiveInteractivePresenter extends BasePresenter<LiveInteractiveContract.View> implements LiveInteractiveContract.Presenter {

    private LiveInteractiveModel model=new LiveInteractiveModel();
    @Override
    public void getClassBindingCourse(String courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        // The signed map holds courseId and any common fields ParameterUtils adds, including the
        // timestamp read back from it on the next line.
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(model.getClassBindingCourse(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), courseId).subscribe(entity -> {
            if (entity.isSuccess()) {
                // A successful reply with a null or empty entity is handled like a failure. The
                // view then takes the same applyResult path as for any other reply without a
                // binding.
                if(entity.getEntity()==null||entity.getEntity().isEmpty()){
                    mView.applyResult();
                }else {
                    mView.setClassBindingCourse(entity.getEntity());
                }
            } else {
                mView.applyResult();
            }
        }, throwable -> {
            // A request error also calls applyResult, so the view gets a callback on every path
            // and not only on replies.
            mView.applyResult();
            Log.i("wtf", "getClassBindingCourse:" + throwable.getMessage());
        }));
    }
}
