/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.talrivel.zhuoyue.presenter;

public class SplashActivityPresenter {
}
