/*
 * Declares a Presenter that queries child subjects by parentIds and saves a user's chosen ids,
 * both passed as strings. The View is typed on PublicEntity and has a separate callback for the
 * child subject list.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AllChildSubjectEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface GuideChooseLessonContract {
    interface Presenter {
        //查询所有子专业
        void querySubjectByParentIds(String parentIds);

        //保存用户选择的专业
        void setUserSubjectData(String ids,String userId);
    }

    interface View extends BaseViewI<PublicEntity> {
        //全部专业成功返回
        void showAllChildData(AllChildSubjectEntity childSubjectEntity);
    }
}
