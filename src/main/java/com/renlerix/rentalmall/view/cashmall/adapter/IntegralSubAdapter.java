/*
 * Fills item_home_recommend cells from shop-list reply entries; no click listeners are registered
 * here.
 */
package com.renlerix.rentalmall.view.cashmall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MallShopListDTO;

import java.util.List;

/**
 * Points products: picture, name and points with the points logo.
 */
public class IntegralSubAdapter extends BaseQuickAdapter<MallShopListDTO.DataBean.ListBean, BaseViewHolder> {

    public IntegralSubAdapter(List<MallShopListDTO.DataBean.ListBean> data) {
        super(R.layout.item_home_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallShopListDTO.DataBean.ListBean item) {
        ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
        // Glide loads the image URL into this cell's own ImageView with the adapter's context, so
        // a recycled cell gets its new picture.
        Glide.with(mContext).load(item.getImgUrl()).into(iv_shop_pic);
        // The logo is made visible on every bind, and the points value goes into the tv_shop_price
        // field.
        helper.setVisible(R.id.iv_integral_logo, true)
                .setText(R.id.tv_shop_title, item.getProductName())
                .setText(R.id.tv_shop_price, item.getPoint());
    }
}
