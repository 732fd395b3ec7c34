/*
 * Watches a text field and, after each edit, shows in textCount how many characters remain under
 * Constant.MAX_INPUT_COUNT, enabling the button while there is text and disabling it when the
 * field is empty.
 */
package com.talrivel.zhuoyue.community;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ToastUtil;

class TopicDetailsActivityClosure3x1 implements TextWatcher {

    final TopicDetailsActivityClosure3 outer;
    final TextView textCount;
    final Button button;

    TopicDetailsActivityClosure3x1(TopicDetailsActivityClosure3 outer, TextView textCount, Button button) {
        this.outer = outer;
        this.textCount = textCount;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Remaining characters: if the limit were 200, five typed characters give 195; text past
        // the limit makes this negative.
        int i = Constant.MAX_INPUT_COUNT - s.length();
        textCount.setText(String.valueOf(i));
        // At exactly the limit only the toast appears and the button keeps its state.
        if (i == 0) {
            ToastUtil.show(outer.activity.getResources().getString(R.string.over_flow_max_input), Toast.LENGTH_SHORT);
        } else if (i < Constant.MAX_INPUT_COUNT) {
            button.setEnabled(true);
        } else if (i == Constant.MAX_INPUT_COUNT) {
            button.setEnabled(false);
        }
    }
}
