/*
 * Binds an advisory screen's view to AdvisoryEntity results; neither side adds methods of its own.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AdvisoryEntity;

public interface AdvisoryContract {

    interface View extends BaseViewI<AdvisoryEntity> {
    }

    interface Presenter {
    }
}
