/*
 * Pairs one argument-free Presenter query with a View typed on CheckAgentAccountEntity that adds
 * nothing.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CheckAgentAccountEntity;

public interface PreSettlementAccountContract {

    interface Presenter {

        void queryAgentUserAccount();
    }

    interface View extends BaseViewI<CheckAgentAccountEntity> {

    }
}
