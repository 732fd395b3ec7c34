// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.OptionsPickerView (library not served): a single
// column on android.widget.NumberPicker, shown under the custom layout in a bottom Dialog.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {
    private final Dialog dialog;
    private final NumberPicker picker;
    private final OnOptionsSelectListener listener;
    private final View customView;
    private int itemCount;

    public interface OnOptionsSelectListener {
        /** options1 is the picked index; options2/options3 are always 0 (one column). */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        Context context = builder.context;
        listener = builder.listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // The custom layout needs no particular ids here: its first NumberPicker, found depth
        // first, becomes the column, and one is added under the layout when it has none; the
        // library instead looks up its wheel container by id inside the custom layout.
        customView = builder.layoutRes != 0 ? LayoutInflater.from(context).inflate(builder.layoutRes, root, false) : null;
        NumberPicker found = customView == null ? null : findPicker(customView);
        if (customView != null) {
            root.addView(customView);
        }
        if (found == null) {
            found = new NumberPicker(context);
            root.addView(found, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        picker = found;
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (customView != null && builder.customListener != null) {
            builder.customListener.customLayout(customView);
        }
        // The library by default lays the picker over the activity's own content view; this stub
        // shows it in a Dialog instead.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A NumberPicker the custom layout may already hold for the column. */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NumberPicker p = findPicker(group.getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Items are shown by IPickerViewData.getPickerViewText(), others by toString(). */
    public void setPicker(List<?> items) {
        itemCount = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, itemCount)];
        labels[0] = "";
        for (int i = 0; i < itemCount; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the picked index to the OnOptionsSelectListener. */
    public void returnData() {
        if (listener != null && itemCount > 0) {
            listener.onOptionsSelect(picker.getValue(), 0, 0, customView);
        }
    }
}
