/*
 * Forwards a non-empty course search key to SearchModel with this presenter as the callback; an
 * empty key goes straight to the view's fault instead.
 */
package com.talrivel.zhuoyue.presenter;

import android.text.TextUtils;

import com.talrivel.zhuoyue.contract.SearchContract;
import com.talrivel.zhuoyue.model.SearchModel;

public class SearchPresenter implements SearchContract.Presenter ,SearchModel.SearchCallback{
    private SearchContract.View view;
    private SearchContract.Model model;

    public SearchPresenter(SearchContract.View view) {
        this.view = view;
        this.model = new SearchModel();
    }

    @Override
    public void findCourse(String setKye) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the model.
        if(!TextUtils.isEmpty(setKye)){
            model.findCourse(setKye,this);
        }else{
            view.fault("");
        }
    }

    @Override
    public void succes(String json) {
    }

    @Override
    public void fault(String errer) {
    }
}
