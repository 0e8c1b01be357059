/*
 * Lists consumption orders in item_mine_consumer_card_list rows with product name, introduction,
 * market price, an issue counter and the product image loaded by Glide. A status code from "1" to
 * "7" picks the status label, and taps on ll_content are reported as child clicks.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.ComsumptionOrderQueryDTO;

import java.util.List;

public class MineConsumerCardListAdapter extends BaseQuickAdapter<ComsumptionOrderQueryDTO.DataBean.ListBean, BaseViewHolder> {

    public MineConsumerCardListAdapter(List<ComsumptionOrderQueryDTO.DataBean.ListBean> data) {
        super(R.layout.item_mine_consumer_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComsumptionOrderQueryDTO.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.ll_content);

        ImageView iv_shop_pic=helper.getView(R.id.iv_shop_pic);
        // The price gets a yuan sign prefix. The counter reads returned over total issues, so 2 of
        // 6 renders as "2/6期".
        helper.setText(R.id.tv_shop_title,item.getProductName())
                .setText(R.id.tv_description,item.getIntroduce())
                .setText(R.id.tv_price,"¥"+item.getMarketAmount())
                .setText(R.id.tv_date,item.getReturnSeveralIssues()+"/"+item.getSeveralIssues()+"期");
        Glide.with(mContext).load(item.getImgUrl()).into(iv_shop_pic);
        // Each code maps to one fixed label, and an unlisted code leaves tv_type unchanged. A null
        // status throws NullPointerException in this String switch.
        switch (item.getStatus()) {
            case "1":
                helper.setText(R.id.tv_type, "待付款");
                break;
            case "2":
                helper.setText(R.id.tv_type,  "待守约");
                break;
            case "3":
                helper.setText(R.id.tv_type,  "使用中");
                break;
            case "4":
                helper.setText(R.id.tv_type, "申请退款");
                break;
            case "5":
                helper.setText(R.id.tv_type,   "已完成");
                break;
            case "6":
                helper.setText(R.id.tv_type,  "已退款");
                break;
            case "7":
                helper.setText(R.id.tv_type, "取消订单");
                break;
        }



    }
}
