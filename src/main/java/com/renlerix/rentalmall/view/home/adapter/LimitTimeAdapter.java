/*
 * Binds coupon products from the home response to item_home_limit_time rows. The sell price
 * appears struck through as the old price and the rush price as the current one, followed by the
 * sold count and remaining stock.
 */
package com.renlerix.rentalmall.view.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.HomeDTO;

import java.util.List;

public class LimitTimeAdapter extends BaseQuickAdapter<HomeDTO.DataBean.CouponProductListBean, BaseViewHolder> {
    public LimitTimeAdapter( List<HomeDTO.DataBean.CouponProductListBean> data) {
        super(R.layout.item_home_limit_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDTO.DataBean.CouponProductListBean item) {

        ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        tv_old_price.setText("¥"+item.getSellPrice());
        // Anti-aliasing is passed in with strike-through because setFlags overwrites all of the
        // paint's existing flags.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        // Here icon_zwt is a placeholder shown while the image loads, not an error drawable as in
        // the other home adapters.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .placeholder(R.drawable.icon_zwt)
                .into(iv_shop_pic);

        helper.setText(R.id.tv_shop_title, item.getProductName())
                .setText(R.id.tv_now_price, "¥"+item.getRushPrice())
                .setText(R.id.tv_month_number, "月售"+item.getHasSold())
                .setText(R.id.tv_only_left, "仅剩"+item.getAmount()+"份");

    }
}
