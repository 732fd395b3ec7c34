/*
 * Fills in the comment-input dialog for a topic. Tapping the outer layout closes the dialog. A
 * text watcher is attached to the input, and it is also given the counter view and the send
 * button. Sending passes the trimmed text to the activity's presenter and then closes the dialog.
 * The soft keyboard is raised once the input view can take it.
 */
package com.talrivel.zhuoyue.community;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.widget.SeriousEdit;

class TopicDetailsActivityClosure3 extends ViewConvertListener {
    final TopicDetailsActivity activity;

    TopicDetailsActivityClosure3(TopicDetailsActivity topicDetailsActivity) {
        activity = topicDetailsActivity;
    }

    @Override
    public void convertView(final ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
        final SeriousEdit seriousEdit = (SeriousEdit) viewHolder.getView(R.id.edit_input);
        final Button btn = (Button) viewHolder.getView(R.id.send_cotense);
        final TextView tv = (TextView) viewHolder.getView(R.id.text_count);
        ((LinearLayout) viewHolder.getView(R.id.linearLayout)).setOnClickListener(v -> baseNiceDialog.dismiss());
        // The watcher is built with this listener, the counter text view and the send button, and
        // runs on every edit of the input.
        seriousEdit.addTextChangedListener(new TopicDetailsActivityClosure3x1(this, tv, btn));
        btn.setOnClickListener(v -> {
            // Whitespace-only input counts as empty, so "   " shows a toast instead of posting.
            // The dialog is dismissed in both branches.
            if (TextUtils.isEmpty(seriousEdit.getText().toString().trim())) {
                ToastUtil.show("请输入评论内容！", 0);
            } else {
                // Both long arguments are fixed at zero here; only the topic id and the trimmed
                // text vary between calls.
                activity.presenter.commentTopic(activity.topicId, 0L, seriousEdit.getText().toString().trim(), 0L);
            }
            baseNiceDialog.dismiss();
        });
        // Posting defers the keyboard request until the edit view's queued work runs after it is
        // attached, so showSoftInput has a live view to target.
        seriousEdit.post(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(seriousEdit, 0);
        });
    }
}
