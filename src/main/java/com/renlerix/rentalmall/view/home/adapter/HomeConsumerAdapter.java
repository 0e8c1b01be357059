/*
 * Binds each consumption product from the home response to one item_home_consumer_card row,
 * loading its image with Glide and filling in the name, a ¥-prefixed price and the description.
 */
package com.renlerix.rentalmall.view.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.HomeDTO;

import java.util.List;

public class HomeConsumerAdapter extends BaseQuickAdapter<HomeDTO.DataBean.ConsumptionProductListBean, BaseViewHolder> {
    public HomeConsumerAdapter(List<HomeDTO.DataBean.ConsumptionProductListBean> data) {
        super(R.layout.item_home_consumer_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDTO.DataBean.ConsumptionProductListBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // Glide ties the request to the adapter's context and swaps in icon_zwt if the image fails
        // to load; the price is the raw value after a ¥ sign, with no formatting.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .error(R.drawable.icon_zwt)
                .into(iv_pic);
        helper.setText(R.id.tv_name, item.getProductName())
        .setText(R.id.tv_price,"¥"+item.getPrice())
        ;
        helper.setText(R.id.tv_description, item.getIntroduce());
    }
}
