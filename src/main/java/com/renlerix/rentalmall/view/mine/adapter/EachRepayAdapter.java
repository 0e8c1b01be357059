/*
 * Renders one repayment row per instalment: due date, period as current over total, rent amount,
 * and a status label chosen from a string code. The status code also decides whether the pay
 * button shows and whether rent and status are highlighted. The hosting screen learns of pay taps
 * through the child click registered on tv_pay.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.LeaseOrderLogQueryDTO;

import java.util.List;

public class EachRepayAdapter extends BaseQuickAdapter<LeaseOrderLogQueryDTO.DataBean.ListBean, BaseViewHolder> {

    public EachRepayAdapter(List<LeaseOrderLogQueryDTO.DataBean.ListBean> data) {
        super(R.layout.item_each_repay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseOrderLogQueryDTO.DataBean.ListBean item) {
        TextView tv_rent=helper.getView(R.id.tv_rent);
        TextView tv_repay_status=helper.getView(R.id.tv_repay_status);
        // The period reads as current/total, so current 3 of 12 shows "3/12". Concatenating the
        // rent with a string turns it into text, so the CharSequence overload of setText is used.
        helper
                .setText(R.id.tv_time,item.getRepaymentDate())
                .setText(R.id.tv_period,item.getCurrentPeriod()+"/"+item.getRentCreation())
                .setText(R.id.tv_rent,item.getRent()+"");
        // Statuses "1" and "2" remove the pay button. "3" and "4" show it, since setGone(id, true)
        // makes the view visible. Only "3" turns the rent and status text red; a recycled row
        // starts from the plain colour. A null status throws NullPointerException in the switch.
        tv_rent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tv_repay_status.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        switch (item.getStatus()){
            case "1":
                helper.setText(R.id.tv_repay_status,"未还款");
                helper.setGone(R.id.tv_pay,false);
                break;
            case "2":
                helper.setText(R.id.tv_repay_status,"已还款");
                helper.setGone(R.id.tv_pay,false);
                break;
            case "3":
                helper.setText(R.id.tv_repay_status,"已逾期");
                helper.setVisible(R.id.tv_pay,true);
                tv_rent.setTextColor(mContext.getResources().getColor(R.color.color_DF2E0E));
                tv_repay_status.setTextColor(mContext.getResources().getColor(R.color.color_DF2E0E));
                break;
            case "4":
                helper.setText(R.id.tv_repay_status,"待还款");
                helper.setGone(R.id.tv_pay,true);
                break;
        }
        // Registering tv_pay routes its taps to the adapter's OnItemChildClickListener. This
        // happens for every status, including those where the button is gone.
        helper.addOnClickListener(R.id.tv_pay);
    }
}
