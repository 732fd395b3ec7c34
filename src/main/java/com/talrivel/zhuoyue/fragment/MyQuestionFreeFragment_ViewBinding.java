/*
 * Binds MyQuestionFreeFragment's recycler view and refresh layout by id from its inflated view,
 * and clears both fields on unbind so the fragment stops holding them.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class MyQuestionFreeFragment_ViewBinding<T extends MyQuestionFreeFragment> implements Unbinder {
    protected T target;

    public MyQuestionFreeFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.myQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_question_recyclerView, "field 'myQuestionRecyclerView'", RecyclerView.class);
        // The refresh layout bound here has the same id that the fragment's injectTarget returns.
        target.myQuestionRefresh = Utils.findRequiredViewAsType(source, R.id.my_question_refresh, "field 'myQuestionRefresh'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myQuestionRecyclerView = null;
        target.myQuestionRefresh = null;

        this.target = null;
    }
}
