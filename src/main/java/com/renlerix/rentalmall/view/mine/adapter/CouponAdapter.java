/*
 * Renders coupons with the discount amount, a minimum-spend line, an expiry line and a title taken
 * from the coupon type. The status then sets the left panel's colour and the action button's text
 * and background. Only ll_content is registered as a child click.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.CouponDTO;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponDTO.DataBean.ListBean, BaseViewHolder> {


    public CouponAdapter(List<CouponDTO.DataBean.ListBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponDTO.DataBean.ListBean item) {
        LinearLayout llCouponLeft = helper.getView(R.id.ll_coupon_left);
        TextView tvConfirmReceipt = helper.getView(R.id.tv_confirm_receipt);
        helper.setText(R.id.tv_money, item.getAvailableDiscount())
                .setText(R.id.tv_description, "满"+item.getFullReduction()+"可用")
                .setText(R.id.tv_expired_time, item.getInvalidTime()+"过期");
        // Type 0 is a general coupon, 1 a first-rent coupon and 2 a cash-mall coupon; any other
        // type leaves the title as it was.
        switch (item.getCouponType()){
            case "0":
                helper.setText(R.id.tv_coupon_title, "通用优惠券");
                break;
            case "1":
                helper.setText(R.id.tv_coupon_title, "首期租金优惠券");
                break;
            case "2":
                helper.setText(R.id.tv_coupon_title, "现金商城优惠券");
                break;
        }

        // Status 1 (unused) gets a yellow panel and a "去使用" (use) button; 2 (used) and 3 (expired)
        // share the grey styling and differ only in the button text.
        switch (item.getStatus()){
            case "1":
                //未使用 左侧背景设置成黄色
                llCouponLeft.setBackgroundResource(R.drawable.shape_cor_yellow);
                tvConfirmReceipt.setText("去使用");
                // Context.getDrawable is available from API level 21.
                tvConfirmReceipt.setBackground(mContext.getDrawable(R.drawable.shape_cor_main));
                break;
            case "2":
                //已使用 左侧背景设置成灰色
                llCouponLeft.setBackgroundResource(R.drawable.shape_cor_99gery);
                tvConfirmReceipt.setText("已使用");
                tvConfirmReceipt.setBackground(mContext.getDrawable(R.drawable.shape_cor_1499gery));
                break;
            case "3":
                //已过期  左侧背景设置成灰色
                llCouponLeft.setBackgroundResource(R.drawable.shape_cor_99gery);
                tvConfirmReceipt.setText("已过期");
                tvConfirmReceipt.setBackground(mContext.getDrawable(R.drawable.shape_cor_1499gery));
                break;
        }
        helper.addOnClickListener(R.id.ll_content);
    }
}
