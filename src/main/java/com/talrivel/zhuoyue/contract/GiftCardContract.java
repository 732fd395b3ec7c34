/*
 * Pairs a View typed on GiftCardEntity with a Presenter that lists cards by user id or activates a
 * card number. Its paging values are passed as strings.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.GiftCardEntity;

/**
 * 功能：礼品卡回调
 */
public interface GiftCardContract {
    interface View extends BaseViewI<GiftCardEntity>{
        void showGiftCardData(GiftCardEntity giftCardEntity);
    }
    interface Presenter{
        void getGiftCardList(String userId);
        void activationCard(String pageNO,String pageSize,String cardNO);
    }

}
