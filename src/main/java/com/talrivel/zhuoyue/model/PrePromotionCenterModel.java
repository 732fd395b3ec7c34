/*
 * Wraps two promotion-agent requests: accepting the agent user agreement and checking whether the
 * user is already an agent. Both pass their values to RetrofitUtil.getDemoApi() unchanged. They
 * return Observables that subscribe on the IO scheduler and emit on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PrePromotionCenterModel {

    /**
     * 同意代理用户协议
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @return
     */
    public Observable<BaseBean<Integer>> openExtension(String authorizationCode, String sign,
                                                       String timeStamp) {
        // The agreement call sends no userId. Its reply is a BaseBean carrying an Integer payload
        // rather than the shared PublicEntity used by openAgentUser.
        Observable<BaseBean<Integer>> openExtension = RetrofitUtil.getDemoApi()
                .openExtension(authorizationCode, sign, timeStamp);
        return openExtension.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 判断是否开通代理
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @return
     */
    public Observable<PublicEntity> openAgentUser(String authorizationCode, String sign,
                                                  String timeStamp, String userId) {
        Observable<PublicEntity> openAgentUser = RetrofitUtil.getDemoApi()
                .openAgentUser(authorizationCode, sign, timeStamp, userId);
        return openAgentUser.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

}
