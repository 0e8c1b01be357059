/*
 * Renders balance log entries as a title, a creation time and a signed amount.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.AccountListLogDTO;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<AccountListLogDTO.DataBean.ListBean, BaseViewHolder> {


    public BalanceDetailAdapter(List<AccountListLogDTO.DataBean.ListBean> data) {
        super(R.layout.item_fraction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListLogDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getAssociationTypeStr())
                .setText(R.id.tv_create_time, item.getCreateTime());
        // An inOrOut of "1" marks money going out and gets a minus sign, and every other value
        // gets a plus; an amount of 12.50 with inOrOut "1" shows "-12.50".
        if(item.getInOrOut().equals("1")){
            helper.setText(R.id.tv_amount,"-"+item.getAmount());
        }else{
            helper.setText(R.id.tv_amount,"+"+item.getAmount());
        }
    }
}
