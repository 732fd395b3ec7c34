/*
 * Declares an empty presenter and a view typed on PublicEntity that adds no callbacks of its own.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface ClassContract {

    interface View extends BaseViewI<PublicEntity> {
    }

    interface Presenter {
    }
}
