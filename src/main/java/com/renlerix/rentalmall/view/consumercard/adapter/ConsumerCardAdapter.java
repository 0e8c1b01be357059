/*
 * Fills one item_consumer_card row per list entry: it registers the row's ll_main for child
 * clicks, loads the image URL into iv_card_pic with Glide, and puts the product name, the price
 * with a ¥ prefix and the introduction into the three text views.
 */
package com.renlerix.rentalmall.view.consumercard.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.ConsumerCardQueryDTO;

import java.util.List;

public class ConsumerCardAdapter extends BaseQuickAdapter<ConsumerCardQueryDTO.DataBean.ListBean,BaseViewHolder> {

    public ConsumerCardAdapter(List<ConsumerCardQueryDTO.DataBean.ListBean> data) {
        super(R.layout.item_consumer_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerCardQueryDTO.DataBean.ListBean item) {
        // Without this registration, taps on ll_main never reach
        // ConsumerCardFragment.onItemChildClick.
        helper.addOnClickListener(R.id.ll_main);
        ImageView view = helper.getView(R.id.iv_card_pic);
        Glide.with(mContext).load(item.getImgUrl()).into(view);
        helper.setText(R.id.tv_shop_title,item.getProductName())
                .setText(R.id.tv_shop_price,"¥"+item.getPrice())
                .setText(R.id.tv_description,item.getIntroduce());

    }
}
