/*
 * Renders a list of replies as a single spannable text. Each reply is a run of colored clickable
 * spans for the author, an optional reply target and the comment, and an optional trailing span
 * offers to show all. The style setters only store values and return this, so they must be called
 * before setData, which builds the text and sets it once. Span taps and plain taps are told apart
 * through the spanClicked flag.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论下的回复列表:"昵称 @ 被回复人：内容",昵称与内容可点击,超出行数时显示"查看更多"
 */
public class CommentListTextView extends AppCompatTextView {

    /**
     * Counts reply entries, not laid-out text lines: setData shows at most this many replies.
     */
    private int maxlines = Integer.MAX_VALUE;
    private String moreStr = "";
    private String talkStr = "@";
    private int nameColor = 0xff999999;
    private int commentColor = 0xff000000;
    private int talkColor = 0xff3e83e5;
    private final List<CommentInfo> infos = new ArrayList<>();
    private onCommentListener listener;
    /**
     * Set by any span tap and cleared by the view's click listener, so a span tap does not also
     * report onOtherClick; this relies on the span's onClick running before the view's click for
     * the same tap.
     */
    private boolean spanClicked;

    public CommentListTextView(Context context) {
        super(context);
        init();
    }

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // LinkMovementMethod sends taps on to the ClickableSpans; a highlight color of 0 hides the
        // tint that would otherwise appear on the tapped text.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
        setOnClickListener(v -> {
            if (!spanClicked && listener != null) {
                listener.onOtherClick();
            }
            // Reset after every view click, so the next plain tap reports onOtherClick again.
            spanClicked = false;
        });
    }

    public CommentListTextView setMaxlines(int maxlines) {
        this.maxlines = maxlines;
        return this;
    }

    public CommentListTextView setMoreStr(String moreStr) {
        this.moreStr = moreStr;
        return this;
    }

    public CommentListTextView setNameColor(int nameColor) {
        this.nameColor = nameColor;
        return this;
    }

    public CommentListTextView setCommentColor(int commentColor) {
        this.commentColor = commentColor;
        return this;
    }

    public CommentListTextView setTalkStr(String talkStr) {
        this.talkStr = talkStr;
        return this;
    }

    public CommentListTextView setTalkColor(int talkColor) {
        this.talkColor = talkColor;
        return this;
    }

    public void setonCommentListener(onCommentListener listener) {
        this.listener = listener;
    }

    public void setData(List<CommentInfo> data) {
        infos.clear();
        if (data != null) {
            // A null list leaves infos empty, and the view then shows empty text.
            infos.addAll(data);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int count = Math.min(infos.size(), maxlines);
        for (int i = 0; i < count; i++) {
            final int position = i;
            final CommentInfo info = infos.get(i);
            append(builder, info.getNickname(), nameColor, () -> listener.onNickNameClick(position, info));
            if (!TextUtils.isEmpty(info.getTonickname())) {
                append(builder, " " + talkStr + " ", talkColor, null);
                append(builder, info.getTonickname(), nameColor, () -> listener.onToNickNameClick(position, info));
            }
            append(builder, "：" + (info.getComment() == null ? "" : info.getComment()), commentColor,
                    () -> listener.onCommentItemClick(position, info));
            // A newline goes between replies, and after the last shown reply only when the more
            // span follows: 5 replies with maxlines 3 give three lines plus moreStr, while 2
            // replies give two lines and no trailing newline.
            if (i < count - 1 || infos.size() > maxlines) {
                builder.append("\n");
            }
        }
        if (infos.size() > maxlines) {
            // With the default empty moreStr, append adds nothing, so only the trailing newline
            // remains.
            append(builder, moreStr, talkColor, () -> listener.onCheckAllClick());
        }
        setText(builder);
    }

    private void append(SpannableStringBuilder builder, String text, int color, Runnable onClick) {
        // Null or empty text is skipped, so a missing nickname adds no span.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Set even when onClick is null, as it is for the talkStr span, so a tap on that
                // text still suppresses onOtherClick.
                spanClicked = true;
                if (onClick != null && listener != null) {
                    onClick.run();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the span's text in its own color and without the default link underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * One reply: setData reads nickname, tonickname and comment, and the ids travel with the item
     * to the listener callbacks.
     */
    public static class CommentInfo {
        private int nickNameId;
        private int tonickNameId;
        private String nickname;
        private String tonickname;
        private String comment;

        public int getNickNameId() {
            return nickNameId;
        }

        public CommentInfo setNickNameId(int nickNameId) {
            this.nickNameId = nickNameId;
            return this;
        }

        public int getTonickNameId() {
            return tonickNameId;
        }

        public CommentInfo setTonickNameId(int tonickNameId) {
            this.tonickNameId = tonickNameId;
            return this;
        }

        public String getNickname() {
            return nickname;
        }

        public CommentInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public String getTonickname() {
            return tonickname;
        }

        public CommentInfo setTonickname(String tonickname) {
            this.tonickname = tonickname;
            return this;
        }

        public String getComment() {
            return comment;
        }

        public CommentInfo setComment(String comment) {
            this.comment = comment;
            return this;
        }
    }

    /**
     * position is the reply's index in the list passed to setData; onOtherClick fires for taps
     * that hit no span.
     */
    public interface onCommentListener {
        void onNickNameClick(int position, CommentInfo info);

        void onToNickNameClick(int position, CommentInfo info);

        void onCommentItemClick(int position, CommentInfo info);

        void onCheckAllClick();

        void onOtherClick();
    }
}
