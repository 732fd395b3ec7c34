/*
 * Keeps the context and a new AdvisoryModel from construction and defines no methods beyond its
 * constructor, so all its behaviour comes from BasePresenter.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.contract.AdvisoryContract;
import com.talrivel.zhuoyue.model.AdvisoryModel;

public class AdvisoryPresenter extends BasePresenter<AdvisoryContract.View> implements AdvisoryContract.Presenter {
    private Context mContext;
    private AdvisoryModel model;

    public AdvisoryPresenter(Context context) {
        this.mContext = context;
        this.model = new AdvisoryModel();
    }
}
