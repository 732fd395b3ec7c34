/*
 * Declares a Presenter for a membership screen with two argument-free queries and a purchase
 * record lookup by user id. The View is typed on UserMemberListEntity and has callbacks for member
 * status and the purchase record.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.UserMemberBuyRecord;
import com.talrivel.zhuoyue.entity.UserMemberEntity;
import com.talrivel.zhuoyue.entity.UserMemberListEntity;

public interface MyMemberContract {

    interface View extends BaseViewI<UserMemberListEntity> {

        void showIsMember(UserMemberEntity memberEntity);

        void userMemberBuyRecordResult(UserMemberBuyRecord userMemberBuyRecord);
    }

    interface Presenter {

        void queryUserMemberList();

        void queryMyMember();

        void userMemberBuyRecord(String userId);
    }


}
