/*
 * Renders favourited products: the image is loaded by URL with Glide, the name is set, and the
 * price line and points logo depend on the product type. Four child views per row are registered
 * for child clicks, so the screen's listener tells them apart by view id.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.RoundImageView;
import com.renlerix.rentalmall.entity.CollectionQueryDTO;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionQueryDTO.DataBean.ListBean, BaseViewHolder> {


    public CollectionAdapter(List<CollectionQueryDTO.DataBean.ListBean> data) {
        super(R.layout.item_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionQueryDTO.DataBean.ListBean item) {
        RoundImageView iv_shop = helper.getView(R.id.iv_shop);
        ImageView ivIntegralLogo = helper.getView(R.id.iv_integral_logo);
        // Loads the product image from its URL into the rounded image view.
        Glide.with(mContext).load(item.getImgUrl()).into(iv_shop);
        helper.setText(R.id.tv_title, item.getProductName());

        // Type "2" shows the point value with no ¥ sign and makes the points logo visible. Every
        // other type shows the ¥ sell price, without the logo a recycled row may still show.
        ivIntegralLogo.setVisibility(View.GONE);
        if(item.getType().equals("1")){
            helper.setText(R.id.tv_money,"¥"+item.getSellPrice());
        }else if(item.getType().equals("2")){
            helper.setText(R.id.tv_money,item.getPoint());
            ivIntegralLogo.setVisibility(View.VISIBLE);
        }else if(item.getType().equals("4")){
            helper.setText(R.id.tv_money,"¥"+item.getSellPrice());
        }else{
            helper.setText(R.id.tv_money,"¥"+item.getSellPrice());
        }

        // Which action each of these four ids triggers is decided by the screen's
        // OnItemChildClickListener, not here.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnClickListener(R.id.es);
    }
}
