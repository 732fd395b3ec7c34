/*
 * Confirms a cache clear. "No" dismisses the popup, while "yes" calls the one registered listener
 * and leaves the popup open, so closing it after yes is left to the listener's side. A back press
 * or an outside touch dismisses it.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

public class ClearCachePop extends BasePopupWindow implements View.OnClickListener {

	private View groupView;
	private OnClearCacheListener onClearCacheListener;

	public void setOnClearCacheListener(OnClearCacheListener onClearCacheListener) {
		this.onClearCacheListener = onClearCacheListener;
	}

	public ClearCachePop(Context context) {
		super(context);
		setBackPressEnable(true);
		setDismissWhenTouchOuside(true);
		bindEvent();
	}


	/**
	 * Listeners are attached only if groupView is already inflated when the constructor calls
	 * this.
	 */
	private void bindEvent() {
		if (groupView != null) {
			groupView.findViewById(R.id.clear_no).setOnClickListener(this);
			groupView.findViewById(R.id.clear_yes).setOnClickListener(this);
		}
	}

	@Override
	protected Animation initShowAnimation() {
		return getDefaultScaleAnimation();
	}

	@Override
	public View getClickToDismissView() {
		return null;
	}

	@Override
	public View onCreatePopupView() {
		groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_clear_cache, null);
		return groupView;
	}

	@Override
	public View initAnimaView() {
		return groupView.findViewById(R.id.group_pop_card_view);
	}

	@Override
	public void onClick(View v) {
		try {
			Callback.onClick_ENTER(v);
		} catch (Exception e) {}
		// clear_no only dismisses, and clear_yes only notifies the listener, which must be set
		// before the tap.
		switch (v.getId()) {
			case R.id.clear_no:
				dismiss();
				break;
			case R.id.clear_yes:
				onClearCacheListener.onClearClick();
				break;
		}
		Callback.onClick_EXIT();
	}

	public interface OnClearCacheListener {
		void onClearClick();
	}
}
