/*
 * Declares the presenter and view for the paged list of child agent users, typed
 * BaseBean<AgentUserListBean>, with page number and size as strings.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AgentUserListBean;
import com.talrivel.zhuoyue.entity.BaseBean;

public interface SubordinatePromoterContract {
    interface Presenter {
        void queryChildAgentUserList(String pageNumber, String pageSize);
    }

    interface View extends BaseViewI<BaseBean<AgentUserListBean>> {

    }
}
