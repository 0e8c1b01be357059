/*
 * Binds mall product entries to the same item_home_recommend layout, in the same way as
 * HomeRecommendAdapter. Product type "1" hides the integral logo and shows a ¥ sell price. Type
 * "2" shows the logo and the raw point value.
 */
package com.renlerix.rentalmall.view.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MallShopListDTO;

import java.util.List;

public class MallShopCommonAdapter extends BaseQuickAdapter<MallShopListDTO.DataBean.ListBean, BaseViewHolder> {
    public MallShopCommonAdapter(List<MallShopListDTO.DataBean.ListBean> data) {
        super(R.layout.item_home_recommend, data);



    }


    @Override
    protected void convert(BaseViewHolder helper, MallShopListDTO.DataBean.ListBean item) {
        ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
        ImageView iv_integral_logo = helper.getView(R.id.iv_integral_logo);
        Glide.with(mContext)
                .load(item.getImgUrl())
                .into(iv_shop_pic);
        // Any type other than "1" or "2" skips both branches, so a recycled row keeps the title,
        // price and logo visibility it last had; only the image is refreshed.
        if (item.getProductType().equals("1")) {
            iv_integral_logo.setVisibility(View.GONE);
            helper.setText(R.id.tv_shop_title, item.getProductName())
                    .setText(R.id.tv_shop_price, "¥" + item.getSellPrice());

        } else if (item.getProductType().equals("2")) {

            iv_integral_logo.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_shop_title, item.getProductName())
                    .setText(R.id.tv_shop_price, item.getPoint());

        }



    }



}
