/*
 * Base for dialogs whose subclass supplies the theme, the layout and whether a touch outside
 * cancels. onCreate fixes a title-less style with the subclass theme before the dialog is built.
 * onCreateView applies the outside-touch rule, inflates the layout without attaching it, and hands
 * the view to initComponent before returning it.
 */
package com.talrivel.zhuoyue.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment基类, 由子类提供布局、样式和点击外部是否关闭
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, setStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(setCanceledOnTouchOutside());
        View view = inflater.inflate(setContentView(), container, false);
        initComponent(view, savedInstanceState);
        return view;
    }

    protected abstract void initComponent(View view, Bundle savedInstanceState);

    protected abstract boolean setCanceledOnTouchOutside();

    /**
     * 布局id
     */
    protected abstract int setContentView();

    /**
     * 样式id
     */
    protected abstract int setStyle();
}
