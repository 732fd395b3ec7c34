// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members zhuoyue calls.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/** An adapter whose header entities use their own layout and {@link #convertHead}. */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int getDefItemViewType(int dataPosition) {
        T item = mData.get(dataPosition);
        return item != null && item.isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    View inflateItemView(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return mLayoutInflater.inflate(sectionHeadResId, parent, false);
        }
        return super.inflateItemView(parent, viewType);
    }

    @Override
    void bindItem(K holder, int viewType, T item) {
        if (viewType == SECTION_HEADER_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
