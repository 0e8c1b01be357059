/*
 * Binds mall product list entries to item_home_recommend rows, branching on product type. Type "1"
 * shows a ¥ sell price with the integral logo hidden. Type "2" shows the raw point value with the
 * logo visible. An image load is requested for every item, with no error drawable.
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

public class HomeRecommendAdapter extends BaseQuickAdapter<MallShopListDTO.DataBean.ListBean, BaseViewHolder> {
    public HomeRecommendAdapter(List<MallShopListDTO.DataBean.ListBean> data) {
        super(R.layout.item_home_recommend, data);



    }


    @Override
    protected void convert(BaseViewHolder helper, MallShopListDTO.DataBean.ListBean item) {
        ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
        ImageView iv_integral_logo = helper.getView(R.id.iv_integral_logo);
        Glide.with(mContext)
                .load(item.getImgUrl())
                .into(iv_shop_pic);
        // Only types "1" and "2" are handled; any other type leaves the title, price and logo as
        // the recycled row last set them.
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
