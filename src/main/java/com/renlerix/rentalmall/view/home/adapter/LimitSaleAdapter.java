/*
 * Binds flash-sale list entries to item_limit_sale rows. It fills the sale progress bar, titles
 * and prices, sets the buy button's label and background from the sale state, and toggles the
 * member tag. It also registers ll_content for the adapter's child-click callback. The progress
 * bar and the buy button depend on string fields that must hold numbers or one of the known state
 * codes.
 */
package com.renlerix.rentalmall.view.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.SaleProgressView;
import com.renlerix.rentalmall.entity.LimitMallQueryDTO;

import java.util.List;

public class LimitSaleAdapter extends BaseQuickAdapter<LimitMallQueryDTO.DataBean.ListBean, BaseViewHolder> {
    public LimitSaleAdapter(List<LimitMallQueryDTO.DataBean.ListBean> data) {
        super(R.layout.item_limit_sale, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LimitMallQueryDTO.DataBean.ListBean item) {
        ImageView iv_limit_pic = helper.getView(R.id.iv_limit_pic);
        TextView tv_buy = helper.getView(R.id.tv_buy);
        TextView tv_limit_old_price = helper.getView(R.id.tv_limit_old_price);
        TextView tv_limit_type = helper.getView(R.id.tv_limit_type);
        tv_limit_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        SaleProgressView saleProgressView = helper.getView(R.id.spv);
        // The total is the remaining amount plus the sold count, so amount "30" and hasSold "70"
        // give a bar of 100 with 70 filled; a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        saleProgressView.setTotalAndCurrentCount(Integer.valueOf(item.getAmount())+Integer.valueOf(item.getHasSold()), Integer.valueOf(item.getHasSold()));
        // The title and the subtitle both get the product name; the struck-through old price is
        // the sell price and the current price is the rush price.
        helper.setText(R.id.tv_limit_title, item.getProductName())
                .setText(R.id.tv_sub_title, item.getProductName())
                .setText(R.id.tv_limit_price,"¥"+item.getRushPrice())
                .setText(R.id.tv_limit_old_price,"¥"+item.getSellPrice());

        //秒杀商品图片
        Glide.with(mContext)
                .load(item.getImgUrl())
                .into(iv_limit_pic);

        // "1" shows the grey not-started state, "2" the yellow buy button and "3" the grey ended
        // state. Any other value leaves tv_buy with whatever text and background it last had.
        switch (item.getMall_type()){
            case "1":
                tv_buy.setText("未开始");
                tv_buy.setBackgroundResource(R.drawable.shape_cor_99gery);
                break;
            case "2":
                tv_buy.setText("马上抢");
                tv_buy.setBackgroundResource(R.drawable.shape_cor_yellow);
                break;
            case "3":
                tv_buy.setText("已结束");
                tv_buy.setBackgroundResource(R.drawable.shape_cor_99gery);
                break;
        }


        //会员是否享受标签
        if (item.getIsCardVip().equals("1")) {
            tv_limit_type.setVisibility(View.VISIBLE);
        }else {
            tv_limit_type.setVisibility(View.INVISIBLE);
        }

        // Taps on ll_content are not handled here; they reach whatever item child click listener
        // the caller sets on this adapter.
        helper.addOnClickListener(R.id.ll_content);

    }
}
