/*
 * Pairs two argument-free Presenter calls with a View that is typed on BaseBean<Integer> and adds
 * nothing.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.BaseBean;

public interface PrePromotionCenterContract {

    interface Presenter {
        void openAgentUser();

        void openExtension();
    }

    interface View extends BaseViewI<BaseBean<Integer>> {

    }
}
