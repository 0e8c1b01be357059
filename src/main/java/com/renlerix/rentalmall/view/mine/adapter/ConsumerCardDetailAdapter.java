/*
 * Renders the installments of a consumption order with the repayment date, the period as current
 * over total, the rent, and a status label.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.ConsumptionOrderDetailLogDTO;

import java.util.List;

public class ConsumerCardDetailAdapter extends BaseQuickAdapter<ConsumptionOrderDetailLogDTO.DataBean.ListBean, BaseViewHolder> {


    public ConsumerCardDetailAdapter(List<ConsumptionOrderDetailLogDTO.DataBean.ListBean> data) {
        super(R.layout.item_card_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumptionOrderDetailLogDTO.DataBean.ListBean item) {
        LinearLayout llContent = helper.getView(R.id.ll_content);
        // With current period 3 and rentCreation 12, the period column shows "3/12".
        helper.setText(R.id.tv_time, item.getRepaymentDate())
                .setText(R.id.tv_rdate, item.getCurrentPeriod()+"/"+item.getRentCreation())
                .setText(R.id.tv_price, item.getRent());
        // Status 1 means not recharged, 2 recharged and 3 overdue; any other value leaves
        // tv_status as it was.
        switch (item.getStatus()){
            case "1":
                helper.setText(R.id.tv_status,"未充值");
                break;
            case "2":
                helper.setText(R.id.tv_status,"已充值");
                break;
            case "3":
                helper.setText(R.id.tv_status,"已逾期");
                break;
        }
    }
}
