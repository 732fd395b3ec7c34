package com.talrivel.zhuoyue.model;

/**
 * Description: <AdvisoryModel><br>
 */
public class AdvisoryModel {
}
