/*
 * Lists the promoters under the current agent. Each row shows the agent user name, the customer
 * count, the creation time and the total income.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.AgentUserListBean;

import java.util.List;

/**
 * 分销中心下属推广人Adapter
 */
public class SubordinatePromoterAdapter extends BaseQuickAdapter<AgentUserListBean.AgentUserBean, BaseViewHolder> {

    public SubordinatePromoterAdapter(int layoutResId, List<AgentUserListBean.AgentUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentUserListBean.AgentUserBean item) {
        // The income text is the sum price from the agent-income object with a plus sign in front,
        // so 30 shows as +30. The agent income must not be null.
        helper.setText(R.id.agent_name, item.getAgentUserName())
                .setText(R.id.agent_num, String.valueOf(item.getCustomerNum()))
                .setText(R.id.income_date, item.getCreateTime())
                .setText(R.id.income_price, "+" + item.getAgentIncome().getIncomeSumPrice());
    }
}
