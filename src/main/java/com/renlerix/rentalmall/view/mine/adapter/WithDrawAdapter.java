/*
 * Binds withdrawal records to item_deposit_log rows. Each row shows the amount received, the
 * amount applied for with its fee, the time and the payee account, then a status label chosen from
 * the status code. Only pending records show a cancel button, and taps on it reach the adapter's
 * child-click listener.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.WithDrawListDTO;

import java.util.List;

public class WithDrawAdapter extends BaseQuickAdapter<WithDrawListDTO.DataBean.ListBean, BaseViewHolder> {


    public WithDrawAdapter(List<WithDrawListDTO.DataBean.ListBean> data) {
        super(R.layout.item_deposit_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawListDTO.DataBean.ListBean item) {
        helper.setText(R.id.realityAmount, "到账" + item.getRealityAmount())
                .setText(R.id.info, "（提现" + item.getApplyAmount() + "，其中" + item.getFee() + "为平台手续费）")
                .setText(R.id.time, item.getApplyTime()).
                setText(R.id.tv_account, "到账账户：" + item.getApplyName());
        // Rows are recycled, so the cancel button is hidden first; otherwise a row reused from a
        // pending record would keep showing it.
        helper.setGone(R.id.btnCancel, false);
        // Codes other than 1 to 4 set no status text here.
        switch (item.getStatus()) {

            case "1": //提现中
                helper.setGone(R.id.btnCancel, true);
                helper.setText(R.id.status, "等待处理");
                helper.addOnClickListener(R.id.btnCancel);
                break;
            case "2"://提现成功
                helper.setText(R.id.status, "提现成功");
                break;
            case "3": //提现失败
                helper.setText(R.id.status, "提现失败");
                break;
            case "4": //已取消提现
                helper.setText(R.id.status, "已取消");

        }

    }


}
