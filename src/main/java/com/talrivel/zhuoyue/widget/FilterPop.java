/*
 * Slides a course filter panel down from the top, with one tag group for course kind and one for
 * year. The constructor builds the labels and their query values and binds each list to a
 * TagFlowLayout through TagFlowLayoutAdapter. It then wires the confirm and clear buttons. Confirm
 * maps the chosen tag index in each group to a value, passes type and year to the
 * OnFilterOKClickListener and dismisses the panel; clear resets both groups. The listener must be
 * set before confirm is tapped.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.DimensUtils;
import com.talrivel.zhuoyue.util.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课程筛选的弹框
 */
public class FilterPop extends BasePopupWindow {

    private final TagFlowLayout yearFlowlayout;
    private final TagFlowLayout typeFlowlayout;
    private OnFilterOKClickListener onFilterOKClickListener;

    public FilterPop(final Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        //课程大类
        final List<String> typedatas = new ArrayList<>();
        typedatas.add(context.getResources().getString(R.string.all_course));
        typedatas.add(context.getResources().getString(R.string.video_course));
        typedatas.add(context.getResources().getString(R.string.packet_course));
        typedatas.add(context.getResources().getString(R.string.article_course));
        typedatas.add(context.getResources().getString(R.string.column_course));
        //课程大类对应的值
        final List<String> typelists = new ArrayList<>();
        typelists.add("");
        typelists.add(Constant.VIDEO);
        typelists.add(Constant.PACKAGE);
        typelists.add(Constant.ARTICLE);
        typelists.add(Constant.COLUMNS);

        // Years run from 2014 up to two past the current year. With a current year of 2024, the
        // loop yields 2014 to 2026, which is thirteen entries after the leading all label.
        int sysYear = Integer.parseInt(TimeUtils.getSysYear());
        final List<String> yearlists = new ArrayList<>();
        yearlists.add(context.getResources().getString(R.string.all_course));
        for (int i = 2014; i < sysYear + 3; i++) {
            yearlists.add(String.valueOf(i));
        }
        typeFlowlayout = (TagFlowLayout) findViewById(R.id.filter_type_flowlayout);
        typeFlowlayout.setAdapter(new TagFlowLayoutAdapter(typedatas, typeFlowlayout));
        typeFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        yearFlowlayout = (TagFlowLayout) findViewById(R.id.filter_year_flowlayout);
        yearFlowlayout.setAdapter(new TagFlowLayoutAdapter(yearlists, yearFlowlayout));
        yearFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        findViewById(R.id.filter_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Callback.onClick_ENTER(v);
                } catch (Exception e) {}
                String type = "";
                // If several tags are selected, the last one in the set's iteration order wins;
                // with none selected, type stays empty.
                Set<Integer> selectedList = typeFlowlayout.getSelectedList();
                for (Integer s : selectedList) {
                    type = typelists.get(s);
                }

                String year = "";
                Set<Integer> yearSelected = yearFlowlayout.getSelectedList();
                for (Integer s : yearSelected) {
                    // Unlike type, index 0 here yields the all label's text itself, while no
                    // selection leaves year empty.
                    year = yearlists.get(s);
                }

                onFilterOKClickListener.onFilterOKClick(type, year);
                // The listener runs before dismiss, so the panel is still showing while the filter
                // is applied.
                dismiss();
                Callback.onClick_EXIT();
            }
        });
        findViewById(R.id.filter_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Callback.onClick_ENTER(v);
                } catch (Exception e) {}
                // onChanged makes each layout rebuild its tags from the adapter, which is how the
                // clear button drops the current picks.
                typeFlowlayout.onChanged();
                yearFlowlayout.onChanged();
                Callback.onClick_EXIT();
            }
        });
    }

    public void setOnFilterOKClickListener(OnFilterOKClickListener onFilterOKClickListener) {
        this.onFilterOKClickListener = onFilterOKClickListener;
    }

    /**
     * Inflates one TextView per label. The layout passed in is kept so that each item gets that
     * layout's parameters without being attached, since the returned view is added by
     * TagFlowLayout.
     */
    public class TagFlowLayoutAdapter extends TagAdapter<String> {

        private final TagFlowLayout flowLayout;

        public TagFlowLayoutAdapter(List<String> datas, TagFlowLayout typeFlowlayout) {
            super(datas);
            this.flowLayout = typeFlowlayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            TextView tv = (TextView) mInflater.inflate(R.layout.item_filter_course_list_tv,
                    flowLayout, false);
            tv.setText(s);
            return tv;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 600 dp above its resting place and slides down in 250 ms; the exit animation
        // mirrors this upward with an overshoot curve.
        Animation animation = new TranslateAnimation(0, 0,
                -DimensUtils.dipToPx(getContext(), 600), 0);
        animation.setDuration(250);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        Animation animation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 600));
        animation.setDuration(250);
        animation.setInterpolator(new OvershootInterpolator());
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup root is handed over as the click-to-dismiss view, unlike the exit
        // popups, which hand over none.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_filter_from_top);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    public interface OnFilterOKClickListener {
        void onFilterOKClick(String type, String year);
    }
}
