/*
 * Binds purchase orders into item_order_list, where each row holds a header, a nested list of its
 * goods and a set of action buttons. On each bind the goods container is cleared and refilled with
 * one inflated item_order_in_detail view per order item. The status code then sets the status
 * label and picks which action buttons appear. All buttons start hidden and each case reveals its
 * own. All buttons and ll_main are registered as child clicks for the owning screen.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.CashOrderListDTO;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<CashOrderListDTO.DataBean.ListBean, BaseViewHolder> {

    public OrderListAdapter(List<CashOrderListDTO.DataBean.ListBean> data) {
        super(R.layout.item_order_list,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CashOrderListDTO.DataBean.ListBean item) {
        LinearLayout contentLayout = helper.getView(R.id.ll_content);
        helper.setText(R.id.tv_order_sn,"订单号: "+item.getOrderNo());
        // Mall type "2" is a points order, totalled in points. Any other type is totalled in money
        // with a fixed zero-freight note. With quantity 3 and point 200 the line reads "共3件商品
        // 合计：200积分". A null mall type throws NullPointerException.
        if (item.getMall_type().equals("2"))
        {
            helper.setText(R.id.tv_order_number,"共"+item.getQuantity()+"件商品"+" 合计："+item.getPoint()+"积分");
        }else {
            helper.setText(R.id.tv_order_number,"共"+item.getQuantity()+"件商品"+" 合计：¥"+item.getOrderAmount()+"(含运费￥0.0)");
        }
        // The container must be cleared first because the holder is reused; without this, each
        // bind would append goods below the previous order's.
        contentLayout.removeAllViews();

        if (ObjectUtils.isNotEmpty(item.getItemList()))
        {
            for (int i = 0; i < item.getItemList().size(); i++) {
                // A fresh child is inflated with no parent for every item. Its iv_integral_logo
                // therefore starts with the layout's own visibility, and the code only needs to
                // turn it on for points items.
                ViewGroup childContentView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_order_in_detail, null);
                ImageView ivShop = childContentView.findViewById(R.id.iv_shop);
                ImageView ivIntegralLogo = childContentView.findViewById(R.id.iv_integral_logo);
                TextView tvShopTitle = childContentView.findViewById(R.id.tv_shop_title);
                TextView tvType = childContentView.findViewById(R.id.tv_type);
                TextView tvMoney = childContentView.findViewById(R.id.tv_money);
                TextView tvNumber = childContentView.findViewById(R.id.tv_number);
                Glide.with(mContext).load(item.getItemList().get(i).getImgUrl()).into(ivShop);
                tvShopTitle.setText(item.getItemList().get(i).getProductName());
                tvType.setText(item.getItemList().get(i).getSpecText());
                // Each item's own mall type picks its price: "2" shows the points value beside the
                // integral logo, "3" shows the rush price, and any other type shows the sell
                // price; both money prices get a "¥" prefix.
                if (item.getItemList().get(i).getMall_type().equals("2")) {
                    ivIntegralLogo.setVisibility(View.VISIBLE);
                    tvMoney.setText(item.getItemList().get(i).getPoint());
                } else if (item.getItemList().get(i).getMall_type().equals("3")) {
                    tvMoney.setText("¥" + item.getItemList().get(i).getRushPrice());
                } else {
                    tvMoney.setText("¥" + item.getItemList().get(i).getSellPrice());
                }

                tvNumber.setText("x" + item.getItemList().get(i).getQuantity());
                contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                contentLayout.addView(childContentView);

            }
        }
        // setGone(id, false) hides every action button so the switch below starts with none
        // visible. The switch only ever turns buttons on, so without this reset a recycled row
        // would keep the buttons of its earlier order.
        helper.setGone(R.id.tv_pay,false)
                .setGone(R.id.tv_cancel,false)
                .setGone(R.id.tv_detail,false)
                .setGone(R.id.tv_evaluation,false)
                .setGone(R.id.tv_delect,false)
                .setGone(R.id.tv_confirm_receipt,false)
                .setGone(R.id.tv_remind,false);
        helper.addOnClickListener(R.id.ll_main);
        helper.addOnClickListener(R.id.tv_delect);
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_remind);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_evaluation);
        helper.addOnClickListener(R.id.tv_confirm_receipt);
        helper.addOnClickListener(R.id.tv_pay);
        // Each status code sets the header label and reveals its buttons; for example "1" shows
        // pay and cancel, and "3" shows confirm-receipt and detail. Codes outside 1 to 10 show no
        // buttons.
        switch (item.getStatus())
        {
            case "1":
                helper.setText(R.id.tv_order_type,"待支付");
                helper.setVisible(R.id.tv_pay,true).setVisible(R.id.tv_cancel,true);
                break;
            case "2":
                helper.setText(R.id.tv_order_type,"待发货");
                helper.setVisible(R.id.tv_remind,true).setVisible(R.id.tv_detail,true);
                break;
            case "3":
                helper.setText(R.id.tv_order_type,"待收货");
                helper.setVisible(R.id.tv_confirm_receipt,true).setVisible(R.id.tv_detail,true);
                break;
            case "4":
                helper.setText(R.id.tv_order_type,"待评价");
                helper.setVisible(R.id.tv_evaluation,true).setVisible(R.id.tv_detail,true);
                break;
            case "5":
                helper.setText(R.id.tv_order_type,"已取消");
                helper.setVisible(R.id.tv_delect,true).setVisible(R.id.tv_detail,true);
                break;
            case "6":
                helper.setText(R.id.tv_order_type,"已退款");
                helper.setVisible(R.id.tv_detail,true);
                break;
            case "7":
                helper.setText(R.id.tv_order_type,"同意换货");
                helper.setVisible(R.id.tv_detail,true);
                break;
            case "8":
                helper.setText(R.id.tv_order_type,"已完成");
                helper.setVisible(R.id.tv_delect,true).setVisible(R.id.tv_detail,true);
                break;
            case "9":
                helper.setText(R.id.tv_order_type,"已申请退款");
                helper.setVisible(R.id.tv_delect,true).setVisible(R.id.tv_detail,true);
                break;
            case "10":
                helper.setText(R.id.tv_order_type,"已申退退货");
                helper.setVisible(R.id.tv_delect,true).setVisible(R.id.tv_detail,true);
                break;
        }

    }
}
