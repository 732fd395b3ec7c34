/*
 * Full-screen answer-card popup for course exercises, showing the cards in a six-column grid
 * through CourseExamCardAdapter. Tapping a card dismisses the popup and reports that card's
 * getTrueIndex to the listener; the close button only dismisses. Callers refresh the grid through
 * updateCardIsClick after the answer state changes.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.CourseExamCardAdapter;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课程练习答题卡
 */
public class CourseExamCardPop extends BasePopupWindow {

    private final CourseExamCardAdapter cardAdapter;
    /**
     * May stay null; card taps then only dismiss the popup.
     */
    private OnCardItemClickLister onCardItemClickLister;

    public CourseExamCardPop(Context context, ArrayList<ExamCardEntity> cards) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back key and outside touches both dismiss the popup.
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.exam_card_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        cardAdapter = new CourseExamCardAdapter(R.layout.item_exam_card, cards);
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            if (onCardItemClickLister != null) {
                // Sends the tapped card's getTrueIndex rather than its adapter position.
                onCardItemClickLister.onCardItemClick(cards.get(position).getTrueIndex());
            }
        });
        recyclerView.setAdapter(cardAdapter);
        findViewById(R.id.exam_card_close).setOnClickListener(v -> dismiss());
    }

    /**
     * 题目作答状态变化后刷新答题卡
     */
    public void updateCardIsClick() {
        // Rebinds every card from the adapter's current data.
        cardAdapter.notifyDataSetChanged();
    }

    public void setOnCardItemClickListener(OnCardItemClickLister onCardItemClickLister) {
        this.onCardItemClickLister = onCardItemClickLister;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_card);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public interface OnCardItemClickLister {
        /**
         * @param position 题号(从1开始)
         */
        void onCardItemClick(int position);
    }
}
