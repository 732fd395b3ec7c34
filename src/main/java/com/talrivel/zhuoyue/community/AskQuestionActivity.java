/*
 * Screen that only supplies its layout, activity_ask_question, to BaseActivity. Every other
 * override is empty and injectTarget returns null, so data callbacks such as showDataSuccess have
 * no visible effect.
 */
package com.talrivel.zhuoyue.community;

import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;

public class AskQuestionActivity extends BaseActivity {
	@Override
	protected View injectTarget() {
		return null;
	}

	@Override
	protected void initToolbar()
	{

	}

	@Override
	protected void initData()
	{

	}

	@Override
	public void applyResult()
	{

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_ask_question;
	}

	@Override
	protected void reloadActivity()
	{

	}

	@Override
	public void setAdapter()
	{

	}

	@Override
	public void showDataSuccess(Object obj)
	{

	}

	@Override
	public void showDataError(String msg)
	{

	}


}
