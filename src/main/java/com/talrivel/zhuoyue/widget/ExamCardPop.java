/*
 * Full-screen answer-card popup that lays out exam questions grouped by type in a six-column grid,
 * with group headers filling a whole row and each question one cell. The caller's section list is
 * kept and read by the span lookup, the click handler, updateCard and isExitUnFinishQuestion.
 * Tapping a question closes the popup and reports its question number; the caller marks answers
 * through updateCard and can ask whether any question is still open.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.adapter.ExamCardAdapter;
import com.talrivel.zhuoyue.exam.entity.ExamCardSection;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 考试答题卡(按题型分组)
 */
public class ExamCardPop extends BasePopupWindow {

    /**
     * Caller's list, held by reference; headers and questions are interleaved in display order, so
     * adapter positions index it directly.
     */
    private final List<ExamCardSection> cards;
    private final ExamCardAdapter cardAdapter;
    private OnCardItemClickLister onCardItemClickLister;

    public ExamCardPop(Context context, List<ExamCardSection> cards) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        this.cards = cards;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.exam_card_recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a header at position 0 spans all 6 columns and takes its own row, and
                // the questions after it fill one column each, wrapping every 6.
                return cards.get(position).isHeader ? 6 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        cardAdapter = new ExamCardAdapter(R.layout.item_exam_card, R.layout.item_exam_card_head, cards);
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExamCardSection section = cards.get(position);
            // Header taps are ignored and leave the popup open.
            if (section.isHeader) {
                return;
            }
            dismiss();
            if (onCardItemClickLister != null) {
                // Passes trueIndex (1-based) rather than the adapter position, which also counts
                // header rows.
                onCardItemClickLister.onCardItemClick(section.t.getTrueIndex());
            }
        });
        recyclerView.setAdapter(cardAdapter);
        findViewById(R.id.exam_card_close).setOnClickListener(v -> dismiss());
    }

    /**
     * 更新某道题的作答状态
     *
     * @param trueIndex 题号(从1开始)
     * @param finish    是否已作答
     */
    public void updateCard(int trueIndex, boolean finish) {
        // Scans every entry and updates each question whose trueIndex matches, so duplicates all
        // change and an unknown number changes nothing; the whole adapter is then refreshed.
        for (ExamCardSection section : cards) {
            if (!section.isHeader && section.t.getTrueIndex() == trueIndex) {
                section.t.setFinish(finish);
            }
        }
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * @return 是否存在未作答的题目
     */
    public boolean isExitUnFinishQuestion() {
        // Returns true at the first unanswered question; an empty list, or one holding only
        // headers, gives false.
        for (ExamCardSection section : cards) {
            if (!section.isHeader && !section.t.isFinish()) {
                return true;
            }
        }
        return false;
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
