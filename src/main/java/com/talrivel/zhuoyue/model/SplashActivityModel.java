/*
 * Declares no fields or methods, so it holds no state.
 */
package com.talrivel.zhuoyue.model;

public class SplashActivityModel {
}
