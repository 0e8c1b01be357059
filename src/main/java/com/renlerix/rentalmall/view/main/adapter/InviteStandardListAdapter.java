/*
 * Binds each invite-standard product into item_shoplist_invite_standrad through BaseQuickAdapter's
 * convert callback. Glide loads the picture, and the title, selling price, invite threshold,
 * monthly sales and remaining stock are shown as prefixed text. The cost price is drawn struck
 * through as the old price.
 */
package com.renlerix.rentalmall.view.main.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MallShopListDTO;

import java.util.List;

/**
 * 邀请标准商品列表adapter
 */
public class InviteStandardListAdapter extends BaseQuickAdapter<MallShopListDTO.DataBean.ListBean,BaseViewHolder> {
    public InviteStandardListAdapter(List<MallShopListDTO.DataBean.ListBean> data) {
        super(R.layout.item_shoplist_invite_standrad,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallShopListDTO.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_shop_pic);
        TextView textView = helper.getView(R.id.tv_old_price);
        // Glide loads the image asynchronously and binds the load to mContext, so the picture may
        // appear after the text fields are already set.
        Glide.with(mContext).load(item.getImgUrl()).into(imageView);

        helper.setText(R.id.tv_shop_title,item.getProductName())
                .setText(R.id.tv_now_price,"¥"+item.getSellPrice())
                .setText(R.id.tv_invite_code,"邀请值达"+item.getSatisfy()+"可购买")
                .setText(R.id.tv_month_number,"月售"+item.getHasSold())
                .setText(R.id.tv_only_left,"仅剩"+item.getAmount()+"份");

        textView.setText("¥"+item.getCostPrice());
        // setFlags replaces all paint flags, so anti-aliasing is passed again next to
        // strike-through; for example, a cost price of 99 shows as a crossed-out "¥99". The flags
        // are set on every bind, so recycled rows look the same.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }
}
