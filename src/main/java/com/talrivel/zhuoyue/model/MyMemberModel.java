/*
 * Builds three membership requests: the user's own membership, the list of memberships, and a
 * paged purchase record. Each comes as an Observable taken from RetrofitUtil.getDemoApi(). Every
 * method forwards its arguments untouched, then applies subscribeOn(Schedulers.io()) followed by
 * observeOn(AndroidSchedulers.mainThread()). The request work is therefore scheduled off the main
 * thread, while emissions and errors reach the subscriber on the main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.UserMemberBuyRecord;
import com.talrivel.zhuoyue.entity.UserMemberEntity;
import com.talrivel.zhuoyue.entity.UserMemberListEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMemberModel {
    public Observable<UserMemberEntity> queryMyMember(String authorizationCode,
                                                      String sign, String timeStamp, String userId) {
        Observable<UserMemberEntity> myMemberList = RetrofitUtil.getDemoApi()
                .queryMyMember(authorizationCode, sign, timeStamp, userId);
        return myMemberList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * Unlike the other two calls, no userId is sent here; only the authorization code, sign and
     * timestamp go out.
     */
    public Observable<UserMemberListEntity> queryUserMemberList(String authorizationCode,
                                                                String sign, String timeStamp) {
        Observable<UserMemberListEntity> myMemberList = RetrofitUtil.getDemoApi()
                .queryUserMemberList(authorizationCode, sign, timeStamp);
        return myMemberList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }
    public Observable<UserMemberBuyRecord>userMemberBuyRecord(String authorizationCode, String
            sign, String timeStamp, String userId, String currentPage) {
        Observable<UserMemberBuyRecord> myCourseList = RetrofitUtil.getDemoApi().userMemberBuyRecord
                (authorizationCode, sign, timeStamp, userId, currentPage);
        return myCourseList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }
}
