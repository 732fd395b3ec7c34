/*
 * Pairs a view typed on ClassTopicListEntity with a presenter that loads hot topics by a page
 * string, or topics chosen by an int selector and a page. The view also has an empty-data callback
 * and receives a user name.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;

public interface ClassHotContract {

    interface View extends BaseViewI<ClassTopicListEntity> {
        void onDataEmpty(ClassTopicListEntity classTopicListEntity);

        void setUserName(String userName);
    }

    interface Presenter {
        void getHotClassList(String currentPage);

        void getMyTopic(int which, int currentPage);
    }
}
