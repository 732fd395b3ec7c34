// Stand-in for hongyang FlowLayout (not served): only the members zhuoyue calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout filled by a {@link TagAdapter}; a tap toggles the tag's checked state (seen by
 * state_checked selectors of the tag view) and is reported to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * The selection is kept only in this set and is lost when the view is recreated; the library's
     * TagFlowLayout saves it in onSaveInstanceState.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        onChanged();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    /** Rebuilds all tags from the adapter and clears the selection. */
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        // Every rebuild starts with no tag checked, whereas the library checks again the positions
        // given to TagAdapter.setSelectedList.
        selected.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.count(); i++) {
            View tagView = adapter.getView(this, i, adapter.item(i));
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            TagView holder = new TagView(getContext());
            holder.setLayoutParams(lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp));
            tagView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagView.setDuplicateParentStateEnabled(true);
            tagView.setClickable(false);
            holder.addView(tagView);
            final int position = i;
            // Any number of tags can be checked here, whereas the library honors a max_select
            // limit and, when that limit is one, moves the check to the tag just tapped.
            holder.setOnClickListener(v -> {
                holder.setChecked(!holder.isChecked());
                if (holder.isChecked()) {
                    selected.add(position);
                } else {
                    selected.remove(position);
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(holder, position, TagFlowLayout.this);
                }
            });
            addView(holder);
        }
    }

    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
