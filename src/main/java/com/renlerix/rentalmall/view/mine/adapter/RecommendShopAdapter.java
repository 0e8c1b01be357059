package com.renlerix.rentalmall.view.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MallShopListDTO;

import java.util.List;

/**
 * Shop cards for item_home_recommend. Clicks on ll_content go to the child-click listener.
 */
public class RecommendShopAdapter extends BaseQuickAdapter<MallShopListDTO.DataBean.ListBean, BaseViewHolder> {

    public RecommendShopAdapter(List<MallShopListDTO.DataBean.ListBean> data) {
        super(R.layout.item_home_recommend,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallShopListDTO.DataBean.ListBean item) {
        ImageView shopPic = helper.getView(R.id.iv_shop_pic);
        ImageView integralLogo = helper.getView(R.id.iv_integral_logo);
        Glide.with(mContext).load(item.getImgUrl()).into(shopPic);
        // Product type "1" shows a ¥ price. Type "2" is a points product, shown with the integral
        // logo and a bare number; any other row hides the logo a recycled row may still show.
        // Other types set neither title nor price.
        integralLogo.setVisibility(View.GONE);
        if (item.getProductType().equals("1"))
        {
            helper.setText(R.id.tv_shop_title,item.getProductName())
                    .setText(R.id.tv_shop_price,"¥"+item.getSellPrice());
        }else if (item.getProductType().equals("2"))
        {
            integralLogo.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_shop_title,item.getProductName())
                    .setText(R.id.tv_shop_price,item.getSellPrice());
        }
        helper.addOnClickListener(R.id.ll_content);

    }
}
