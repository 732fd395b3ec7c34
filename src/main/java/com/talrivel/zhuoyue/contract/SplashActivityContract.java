/*
 * Declares the splash contract; only the presenter has a method, checkService.
 */
package com.talrivel.zhuoyue.contract;

public interface SplashActivityContract {
    interface View {

    }

    interface Presenter {
        void checkService();

    }

    interface Model {

    }
}
