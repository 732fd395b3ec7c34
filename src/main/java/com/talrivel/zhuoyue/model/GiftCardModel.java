/*
 * Wraps two gift-card requests, listing a user's cards page by page and activating a card by
 * number and password, as Observables on RetrofitUtil.getDemoApi(). Both run on the io scheduler
 * and deliver on the Android main thread. Both return GiftCardEntity, so one result handler can
 * read either reply. No state is kept between calls.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.GiftCardEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftCardModel {

    /**
     * Only currentPage is sent; there is no pageSize argument, so the page length is whatever the
     * API uses.
     */
    public Observable<GiftCardEntity> getGiftCardDatas(String authorizationCode,
                                         String sign,
                                         String timeStamp,
                                         String userId,
                                         String currentPage) {
        return RetrofitUtil.getDemoApi()
                .getGiftCardList(authorizationCode,
                        sign,
                        timeStamp,
                        userId,
                        currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * cardNumber, cardPassword and type go through unchecked, so empty values reach the request as
     * they are.
     */
    public Observable<GiftCardEntity> activationCard(String authorizationCode,
                                       String sign,
                                       String timeStamp,
                                       String userId,
                                       String cardNumber,
                                       String cardPassword,
                                       String type) {
        return RetrofitUtil.getDemoApi()
                .activationCard(authorizationCode,
                        sign,
                        timeStamp,
                        userId,
                        cardNumber,
                        cardPassword,
                        type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
