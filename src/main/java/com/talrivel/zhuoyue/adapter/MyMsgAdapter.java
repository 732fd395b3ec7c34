/*
 * Lists messages with an unread dot and, in edit mode, a checkbox on each row. Checked state lives
 * in a set of message ids rather than on the rows, so it survives view recycling; setIsAll,
 * setCkVisable and getCheckedItem all work on that set. Marking read is local: positions recorded
 * by setPosRead hide the dot without changing a message's status.
 */
package com.talrivel.zhuoyue.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.MsgEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的消息列表,编辑状态下可勾选删除
 */
public class MyMsgAdapter extends BaseQuickAdapter<MsgEntity.EntityBean.ListBean, BaseViewHolder> {

    /**
     * Edit-mode flag; while it is true, every row shows its checkbox.
     */
    private boolean ckVisable;
    /**
     * 勾选的消息id
     */
    private final Set<Integer> checkedIds = new HashSet<>();
    /**
     * 本次已点开(已读)的位置
     */
    private final Set<Integer> readPositions = new HashSet<>();

    public MyMsgAdapter(int layoutResId, List<MsgEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity.EntityBean.ListBean item) {
        //状态为1时为未读
        boolean unread = item.getStatus() == 1 && !readPositions.contains(helper.getAdapterPosition());
        // A message with status 1 shows the dot unless its current adapter position was marked
        // read through setPosRead. Positions are not ids, so a mark no longer matches if rows
        // move. Taps on item_msg_layout go to the adapter's child-click listener.
        helper.setText(R.id.item_msg_content, item.getContent())
                .setText(R.id.item_msg_time, item.getAddTime())
                .setVisible(R.id.item_msg_unread, unread)
                .setGone(R.id.item_msg_ckb, ckVisable)
                .addOnClickListener(R.id.item_msg_layout);
        CheckBox checkBox = helper.getView(R.id.item_msg_ckb);
        // The old listener is cleared first so that setChecked on a recycled row does not add or
        // remove the previous row's id.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedIds.contains(item.getId()));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedIds.add(item.getId());
            } else {
                checkedIds.remove(item.getId());
            }
        });
    }

    /**
     * 是否显示勾选框(编辑状态),退出编辑时清除勾选
     */
    public void setCkVisable(boolean ckVisable) {
        // These setters do not notify the adapter; rows show the change only after the caller
        // refreshes them.
        this.ckVisable = ckVisable;
        if (!ckVisable) {
            checkedIds.clear();
        }
    }

    /**
     * 全选/全不选
     */
    public void setIsAll(boolean isAll) {
        checkedIds.clear();
        if (isAll) {
            // Selecting all adds every id in mData; deselecting leaves the set empty.
            for (MsgEntity.EntityBean.ListBean bean : mData) {
                checkedIds.add(bean.getId());
            }
        }
    }

    public void setPosRead(int position, boolean read) {
        if (read) {
            readPositions.add(position);
        } else {
            readPositions.remove(position);
        }
    }

    /**
     * @return 勾选的消息id,以逗号分隔
     */
    public String getCheckedItem() {
        StringBuilder builder = new StringBuilder();
        // Walks mData, so ids come out in list order with commas only between them. Example:
        // checked ids 4 and 9 give "4,9". With nothing checked, the result is the empty string.
        for (MsgEntity.EntityBean.ListBean bean : mData) {
            if (checkedIds.contains(bean.getId())) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(bean.getId());
            }
        }
        return builder.toString();
    }
}
