/*
 * Shows a popup with four options and turns each tap into an integer code that goes to one
 * registered listener. onCreatePopupView inflates the layout and keeps it in sexView, which
 * bindEvent, getClickToDismissView and initAnimaView all read. The listener must be set before any
 * option is tapped.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

public class ChangeSexPop extends BasePopupWindow implements View.OnClickListener {

	private View sexView;
	private OnSexClickListener onSexClickListener;

	public void setOnSexClickListener(OnSexClickListener onSexClickListener) {
		this.onSexClickListener = onSexClickListener;
	}

	public ChangeSexPop(Context context) {
		super(context);
		bindEvent();
	}


	/**
	 * Listeners are attached only if sexView is already inflated when the constructor calls this.
	 * Otherwise the options get no click handler from here.
	 */
	private void bindEvent() {
		if (sexView != null) {
			sexView.findViewById(R.id.change_sex_boy).setOnClickListener(this);
			sexView.findViewById(R.id.change_sex_girl).setOnClickListener(this);
			sexView.findViewById(R.id.change_sex_screat).setOnClickListener(this);
			sexView.findViewById(R.id.change_sex_cancel).setOnClickListener(this);
		}
	}

	@Override
	protected Animation initShowAnimation() {
		return getDefaultScaleAnimation();
	}

	@Override
	public View getClickToDismissView() {
		return sexView.findViewById(R.id.click_to_dismiss);
	}

	@Override
	public View onCreatePopupView() {
		sexView = LayoutInflater.from(getContext()).inflate(R.layout.popup_change_sex, null);
		return sexView;
	}

	@Override
	public View initAnimaView() {
		return sexView.findViewById(R.id.sex_pop_card_view);
	}

	@Override
	public void onClick(View v) {
		// Any exception from the enter hook is swallowed, so the tap still reaches the switch.
		try {
			Callback.onClick_ENTER(v);
		} catch (Exception e) {}
		// The codes are boy 1, girl 2, change_sex_screat 0 and cancel 3, so tapping cancel calls
		// onSexClick(3). No branch dismisses the popup itself.
		switch (v.getId()) {
			case R.id.change_sex_boy:
				onSexClickListener.onSexClick(1);
				break;
			case R.id.change_sex_girl:
				onSexClickListener.onSexClick(2);
				break;
			case R.id.change_sex_screat:
				onSexClickListener.onSexClick(0);
				break;
			case R.id.change_sex_cancel:
				onSexClickListener.onSexClick(3);
				break;
		}
		Callback.onClick_EXIT();
	}

	public interface OnSexClickListener {
		void onSexClick(int sex);
	}
}
