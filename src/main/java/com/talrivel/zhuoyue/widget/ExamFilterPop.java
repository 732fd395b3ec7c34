/*
 * Top-sliding year filter. The constructor builds tag labels, a leading "all" entry from resources
 * followed by consecutive years, and shows them in a TagFlowLayout through the inner adapter. OK
 * maps the flow layout's selected index back to its label, hands it to the listener and dismisses.
 * The constructor looks up views right after super(context), so it depends on the base class
 * having already built the layout from onCreatePopupView.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.DimensUtils;
import com.talrivel.zhuoyue.util.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 菜单
 */
public class ExamFilterPop extends BasePopupWindow {

    private final TagFlowLayout yearFlowlayout;
    private OnFilterOKClickListener onFilterOKClickListener;

    public void setOnFilterOKClickListener(OnFilterOKClickListener onFilterOKClickListener) {
        this.onFilterOKClickListener = onFilterOKClickListener;
    }

    public ExamFilterPop(final Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        // Added to the system year as an exclusive loop bound, so the last year listed is two past
        // the current one.
        int size = 3;
        // The string from getSysYear must parse as an integer, or parseInt throws
        // NumberFormatException.
        int sysYear = Integer.parseInt(TimeUtils.getSysYear());
        final List<String> yearDatas = new ArrayList<>();
        yearDatas.add(context.getResources().getString(R.string.all_course));
        // Years start at this fixed value, and the "all" label sits at index 0, so index i holds
        // year 2014 + i - 1. If the system year is ten past this start, the loop adds 13 years and
        // the list holds 14 labels.
        int year = 2014;
        for (int i = year; i < sysYear + size; i++) {
            yearDatas.add(String.valueOf(i));
        }
        yearFlowlayout = (TagFlowLayout) findViewById(R.id.filter_year_flowlayout);
        TagFlowLayoutAdapter yearAdapter = new TagFlowLayoutAdapter(yearDatas, yearFlowlayout);
        yearFlowlayout.setAdapter(yearAdapter);
        // A tag tap takes no extra action here beyond returning true.
        yearFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        findViewById(R.id.filter_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty when nothing is selected, so the listener gets "" for no choice.
                // When several indices are selected, the last one the set yields wins.
                String year = "";
                for (Integer integer : yearFlowlayout.getSelectedList()) {
                    year = yearDatas.get(integer);
                }
                // Called without a null check, so a listener must be set before OK is tapped.
                onFilterOKClickListener.onFilterOKClick(year);
                dismiss();
            }
        });
        findViewById(R.id.filter_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the tags from the adapter; this is the filter's reset action.
                yearFlowlayout.onChanged();
            }
        });
    }

    public interface OnFilterOKClickListener {
        /**
         * 点击确定
         *
         * @param year
         */
        void onFilterOKClick(String year);
    }


    /**
     * Inflates each label into its own TextView from item_filter_course_list_tv. Passing the flow
     * layout as parent with attachToRoot false gives the item proper layout params and leaves
     * attaching to the flow layout.
     */
    public class TagFlowLayoutAdapter extends TagAdapter<String> {

        private final TagFlowLayout flowLayout;

        public TagFlowLayoutAdapter(List<String> datas, TagFlowLayout flowLayout) {
            super(datas);
            this.flowLayout = flowLayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, String text) {
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_course_list_tv, flowLayout, false);
            tv.setText(text);
            return tv;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the animated view from 600dp above its resting place down into place over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0, -DimensUtils.dipToPx(getContext(), 600),
                0);
        translateAnimation.setDuration(250);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Moves back up by the same 600dp. OvershootInterpolator carries it past the end point
        // before it settles.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0, 0,
                -DimensUtils.dipToPx(getContext(), 600));
        translateAnimation.setDuration(250);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        return translateAnimation;
    }


    @Override
    public View getClickToDismissView() {
        // Gives the base class the whole popup view as its click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_filter_from_top);
    }

    @Override
    public View initAnimaView() {
        // popup_anima is the view the show and exit animations move.
        return findViewById(R.id.popup_anima);
    }
}
