/*
 * Pairs a Presenter that lists free live sessions by user, type, page index and keyword, and
 * reserves one by id, with a View that gets the reservation result separately.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface FreeLiveContract {

    interface View extends BaseViewI<FreeLiveEntity> {
        void showReservationSuccess(PublicEntity publicEntity);
    }

    interface Presenter {
        void getFreeLiveList(String userId, String type, String pageIndex, String keyword);

        void reservation(String userId, String id);
    }


}
