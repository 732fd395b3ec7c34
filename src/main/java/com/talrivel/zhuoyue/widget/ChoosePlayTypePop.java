/*
 * Asks whether to play an item as video or as audio, then forwards the stored item details to one
 * listener. setData must be called before a choice is tapped, because onClick sends whatever the
 * fields hold, which is false, 0 or null if never set. A back press dismisses the popup, an
 * outside touch does not, and getClickToDismissView supplies no view.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

public class ChoosePlayTypePop extends BasePopupWindow implements View.OnClickListener {

	private boolean isCatalog;
	private boolean isVideo;
    private int index;
    private String catalogName;
    private String downloadId;
    private String videoCode;
    private String imageUrl;

    /**
     * The values are kept until the next call, and each call replaces all seven.
     */
    public void setData(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String videoCode, String imageUrl) {
        this.isCatalog = isCatalog;
        this.isVideo = isVideo;
        this.index = index;
        this.catalogName = catalogName;
        this.downloadId = downloadId;
        this.videoCode = videoCode;
        this.imageUrl = imageUrl;
    }

	private OnChoosePlayClickListener onChoosePlayClickListener;

	private View groupView;

	public void setOnChoosePlayClickListener(OnChoosePlayClickListener onChoosePlayClickListener) {
		this.onChoosePlayClickListener = onChoosePlayClickListener;
	}

	public ChoosePlayTypePop(Context context) {
		super(context);
		setBackPressEnable(true);
		setDismissWhenTouchOuside(false);
		bindEvent();
	}


	/**
	 * Listeners are attached only if groupView is already inflated when the constructor calls
	 * this.
	 */
	private void bindEvent() {
		if (groupView != null) {
			groupView.findViewById(R.id.change_play_video).setOnClickListener(this);
			groupView.findViewById(R.id.change_play_audio).setOnClickListener(this);
			groupView.findViewById(R.id.change_play_cancel).setOnClickListener(this);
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
		groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_choose_type_exit, null);
		return groupView;
	}

	@Override
	public View initAnimaView() {
		return groupView.findViewById(R.id.change_play_pop_card_view);
	}

	@Override
	public void onClick(View v) {
		try {
			Callback.onClick_ENTER(v);
		} catch (Exception e) {}
		// Video sends isVideo true and audio sends false, whatever the stored isVideo holds, and
		// both then dismiss. Cancel only dismisses, and any other id falls to default.
		switch (v.getId()) {
			case R.id.change_play_video:
				onChoosePlayClickListener.onChoosePlayClick(isCatalog, true, index, catalogName, downloadId, videoCode, imageUrl);
				dismiss();
				break;
			case R.id.change_play_audio:
				onChoosePlayClickListener.onChoosePlayClick(isCatalog, false, index, catalogName, downloadId, videoCode, imageUrl);
				dismiss();
				break;
			case R.id.change_play_cancel:
				dismiss();
                break;
            default:
                break;
        }
        Callback.onClick_EXIT();
    }

    public interface OnChoosePlayClickListener {
        void onChoosePlayClick(boolean isCatalog, boolean isVideo, int index,
                               String catalogName, String downloadId, String videoCode, String imageUrl);
    }
}
