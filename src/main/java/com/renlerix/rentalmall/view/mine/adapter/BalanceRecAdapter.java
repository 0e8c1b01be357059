/*
 * Renders balance records whose association type picks the label and icon and whose inOrOut picks
 * the sign of the amount. Each row's ll_content area is registered as a child click. Icons are
 * local drawables loaded through Glide with the adapter's context.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.BalanceDTO;

import java.util.List;

public class BalanceRecAdapter extends BaseQuickAdapter<BalanceDTO.DataBean.ListBean, BaseViewHolder> {


    public BalanceRecAdapter(List<BalanceDTO.DataBean.ListBean> data) {
        super(R.layout.item_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDTO.DataBean.ListBean item) {
        ImageView imageView= helper.getView(R.id.iv_type_pic);
        // Codes 10 to 14 map to recharge, consumption, rebate, withdrawal and cancelled
        // withdrawal; any other code leaves the label and icon as they were.
        switch (item.getAssociationType()){
            case "10":
                helper.setText(R.id.tv_type_name, "充值");
                // Glide loads the drawable resource into the row's icon view.
                Glide.with(mContext).load(R.drawable.icon_balance_recharge).into(imageView);
                break;
            case "11":
                helper.setText(R.id.tv_type_name, "消费");
                Glide.with(mContext).load(R.drawable.icon_balance_consumption).into(imageView);
                break;
            case "12":
                helper.setText(R.id.tv_type_name, "返佣");
                Glide.with(mContext).load(R.drawable.icon_balance_rebate).into(imageView);
                break;
            case "13":
                helper.setText(R.id.tv_type_name, "提现");
                Glide.with(mContext).load(R.drawable.icon_balance_withdraw).into(imageView);
                break;
            case "14":
                helper.setText(R.id.tv_type_name, "取消提现");
                Glide.with(mContext).load(R.drawable.icon_balance_unwithdraw).into(imageView);
                break;
        }
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        // "1" shows a minus sign and "2" a plus sign; any other value leaves tv_amount as it was.
        switch (item.getInOrOut()){
            case "1":
                helper.setText(R.id.tv_amount,"-"+item.getAmount());
                break;
            case "2":
                helper.setText(R.id.tv_amount,"+"+item.getAmount());
                break;
        }
        helper.addOnClickListener(R.id.ll_content);
    }
}
