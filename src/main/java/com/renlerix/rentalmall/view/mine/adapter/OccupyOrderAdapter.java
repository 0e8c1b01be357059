/*
 * Renders occupied lease orders into the same item_my_lease_list row as the lease list: a
 * Glide-loaded image, the product name, the introduction, "¥rent/月" and a status label. Status
 * codes 1 to 10 map to the same labels as in the lease list. Taps on ll_main are registered as
 * child clicks for the owning screen to handle.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.OccupyOrderDTO;

import java.util.List;

public class OccupyOrderAdapter extends BaseQuickAdapter<OccupyOrderDTO.DataBean.LeaseOrderListBean, BaseViewHolder> {

    public OccupyOrderAdapter(List<OccupyOrderDTO.DataBean.LeaseOrderListBean> data) {
        super(R.layout.item_my_lease_list,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OccupyOrderDTO.DataBean.LeaseOrderListBean item) {
        helper.addOnClickListener(R.id.ll_main);
        ImageView imageView = helper.getView(R.id.iv_shop);
        Glide.with(mContext).load(item.getImgUrl()).into(imageView);
        helper.setText(R.id.tv_title,item.getProductName())
                .setText(R.id.tv_description,item.getIntroduce())
                .setText(R.id.tv_money,"¥"+item.getRent()+"/月");
        // Status is a string code switched by value. A null status makes the switch throw
        // NullPointerException, and codes outside 1 to 10 set no text.
        switch (item.getStatus())
        {
            case "7":
                helper.setText(R.id.tv_status,"已换货");
                break;
            case "8":
                helper.setText(R.id.tv_status,"租赁中");
                break;
            case "9":
                helper.setText(R.id.tv_status,"已申请退款");
                break;
            case "10":
                helper.setText(R.id.tv_status,"租赁完成");
                break;
            case "1":
                helper.setText(R.id.tv_status,"待付款");
                break;
            case "2":
                helper.setText(R.id.tv_status,"待发货");
                break;
            case "3":
                helper.setText(R.id.tv_status,"待收货");
                break;
            case "4":
                helper.setText(R.id.tv_status,"待评论");
                break;
            case "5":
                helper.setText(R.id.tv_status,"已取消");
                break;
            case "6":
                helper.setText(R.id.tv_status,"已退款");
                break;
        }
    }
}
