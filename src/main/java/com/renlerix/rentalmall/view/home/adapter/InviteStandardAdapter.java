/*
 * Binds cash products from the home response to item_home_invite_standrad rows, showing a
 * struck-through cost price, the sell price, the sold count, the remaining stock and the invite
 * value needed to buy.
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

public class InviteStandardAdapter extends BaseQuickAdapter<HomeDTO.DataBean.CashProductListBean, BaseViewHolder> {
    public InviteStandardAdapter( List<HomeDTO.DataBean.CashProductListBean> data) {
        super(R.layout.item_home_invite_standrad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDTO.DataBean.CashProductListBean item) {

        ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        tv_old_price.setText("¥"+item.getCostPrice());
        // setFlags replaces the paint's whole flag set, so anti-aliasing is passed in together
        // with strike-through to keep the text smooth.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        Glide.with(mContext)
                .load(item.getImgUrl())

                .error(R.drawable.icon_zwt)
                .into(iv_shop_pic);

        // Every label is built by plain concatenation with no formatting, so an item with amount 5
        // shows 仅剩5份 and one with satisfy 20 shows 邀请值达20可购买.
        helper.setText(R.id.tv_shop_title, item.getProductName())
                .setText(R.id.tv_now_price, "¥"+item.getSellPrice())
                .setText(R.id.tv_month_number, "月售"+item.getHasSold())
                .setText(R.id.tv_only_left, "仅剩"+item.getAmount()+"份")
                .setText(R.id.tv_satisfy, "邀请值达"+item.getSatisfy()+"可购买");

    }
}
