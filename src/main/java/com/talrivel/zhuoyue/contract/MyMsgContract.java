/*
 * Pairs a Presenter that lists messages, changes their status or removes them with a View typed on
 * MsgEntity that adds nothing.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.MsgEntity;

public interface MyMsgContract {

    interface View extends BaseViewI<MsgEntity> {

    }

    interface Presenter {

        void getMsgList(String userId);

        void changeMsgStatus(String id, String idObject);

        void removeMsg(String id);
    }


}
