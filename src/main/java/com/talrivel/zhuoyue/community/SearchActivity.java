/*
 * Gives the base activity the search screen's layout and implements the search contract's view
 * callbacks. Every callback, including the search, result, error and data ones, has an empty body,
 * so nothing that reaches this activity through them changes what is shown.
 */
package com.talrivel.zhuoyue.community;

import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.SearchContract;

public class SearchActivity extends BaseActivity implements SearchContract.View{

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected View injectTarget() {
        // Returns null, so no view is offered as the target.
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void searchCallback(String entity) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void fault(String message) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object model) {

    }

    @Override
    public void showDataError(String des) {

    }
}
