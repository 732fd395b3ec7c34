/*
 * Drops a classification list down from the top, reports the chosen entry's position and name to
 * one listener, then dismisses. The constructor finds views in the created popup, builds the
 * adapter from the whole map plus its "0" entry, and wires both the adapter callback and the all
 * button to that same listener. The listener must be set before a tap.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.CourseListClassificationAdapter;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.util.DimensUtils;

import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ClassificationPop extends BasePopupWindow {
    private final CourseListClassificationAdapter classificationAdapter;
    private OnSubjectItemClickListener listener;

	private String type;

    public interface OnSubjectItemClickListener{
        void onSubjectItemClick(int position, String name);
    }
    public void setOnSubjectItemClickListener(OnSubjectItemClickListener listener){
        this.listener = listener;
    }

    /**
     * type is compared with equals, so it must be non-null. The map's "0" entry is passed as the
     * top-level list, and it is null if that key is absent.
     */
    public ClassificationPop(Context context, HashMap<String, List<VocationNewEntity.chilllBean>> strhashMap, String type) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
		this.type = type;
		RecyclerView recyclerview = (RecyclerView) findViewById(R.id.popup_classification_recyclerView);
        List<VocationNewEntity.chilllBean> stringList = strhashMap.get("0");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        classificationAdapter = new CourseListClassificationAdapter(R.layout.item_chooselesson_classification_vocational, strhashMap, stringList);
        recyclerview.setAdapter(classificationAdapter);
        classificationAdapter.setOnClassificationClickListener(new CourseListClassificationAdapter.OnClassificationClickListener() {
            @Override
            public void onClassificationClick(int position, String name) {
                listener.onSubjectItemClick(position, name);
                dismiss();
            }
        });
		// When type equals "examreal", the all button is hidden, but its handler is still set. A
		// click on it reports position 0 and the name "全部".
		TextView allTv = (TextView) findViewById(R.id.all_tv);
		if (type.equals("examreal")){
			allTv.setVisibility(View.GONE);
		}
		allTv.setOnClickListener(view -> {
			listener.onSubjectItemClick(0, "全部");
			dismiss();
		});
    }

    @Override
    protected Animation initShowAnimation() {
        // The anima view slides down from 600 dp above (as converted by DimensUtils.dipToPx) to
        // its resting place in 250 ms.
        TranslateAnimation animation = new TranslateAnimation(
                0, 0, -DimensUtils.dipToPx(getContext(), 600), 0);
        animation.setDuration(250);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // The exit runs the same path in reverse in 250 ms. The OvershootInterpolator makes the
        // view pass its end point before it settles.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 600));
        animation.setDuration(250);
        animation.setInterpolator(new OvershootInterpolator());
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // Returns the popup's root view as the view that dismisses on click, alongside
        // setDismissWhenTouchOuside(true) from the constructor.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_classification_from_top);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

}
