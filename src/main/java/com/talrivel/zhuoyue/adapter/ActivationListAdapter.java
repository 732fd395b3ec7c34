/*
 * Binds each course of an activation-code package to a row with its name and a check icon, and
 * keeps each item's check flag in step with that icon. Each bind resets the flag from the required
 * value, so required courses (required == 1) start checked and the others unchecked. A tap toggles
 * only non-required courses. The selection lives in the items' check flags, not in the adapter.
 */
package com.talrivel.zhuoyue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.ActivationEntity;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.List;

/**
 * 激活码兑换
 */

public class ActivationListAdapter extends BaseQuickAdapter<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean, BaseViewHolder> {
    public ActivationListAdapter(int layoutResId, List<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean> data) {
        super(layoutResId, data);

    }

    /**
     * Runs each time a row is bound, so a course the user checked by tapping goes back to the
     * default from getRequired() when its row is bound again.
     */
    @Override
    protected void convert(BaseViewHolder helper, ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean item) {
        helper.setText(R.id.name, item.getCourse().getCourseName());
        ImageView view = helper.getView(R.id.select);
        // 必选课程（1）默认选中，其余默认不选
        if (item.getRequired() == 1) {
            view.setImageResource(R.drawable.register_sel);
            item.setCheck(true);
        } else {
            view.setImageResource(R.drawable.register_sel_null);
            item.setCheck(false);
        }

        // The lambda captures this row's item and ImageView, and each branch sets icon and flag
        // together so the two stay in agreement.
        view.setOnClickListener(view1 -> {
            //必选课程不可取消，其余切换选中状态
            if (item.getRequired() == 1) {
                ToastUtil.showShort("该课程是必选项");
            } else {
                if (item.isCheck()) {
                    view.setImageResource(R.drawable.register_sel_null);
                    item.setCheck(false);
                } else {
                    view.setImageResource(R.drawable.register_sel);
                    item.setCheck(true);
                }
            }
        });
    }
    private OnSelectClickListener onSelectClickListener;
    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }
    public interface OnSelectClickListener {
        void onSelectClick();
    }
}
