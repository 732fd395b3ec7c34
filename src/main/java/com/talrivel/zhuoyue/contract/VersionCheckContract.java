/*
 * Declares the presenter and view for checking the app version, with results typed
 * VersionCheckEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.VersionCheckEntity;

public interface VersionCheckContract {
    interface Presenter {

        void checkVersion();

    }

    interface View extends BaseViewI<VersionCheckEntity> {

    }
}
