/*
 * Binds rental orders into item_my_lease_list rows of a BaseQuickAdapter list. Each row gets a
 * product image loaded by Glide, the name, the introduction, the monthly rent and a status label
 * mapped from a string code. Taps on ll_main are registered as child clicks, so the owning screen
 * handles them through the adapter's child-click listener and not the plain item click.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MyLeaseListDTO;

import java.util.List;

public class MyLeaseListAdapter extends BaseQuickAdapter<MyLeaseListDTO.DataBean.ListBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and rows are inflated from item_my_lease_list,
     * the same layout OccupyOrderAdapter uses.
     */
    public MyLeaseListAdapter(List<MyLeaseListDTO.DataBean.ListBean> data) {
        super(R.layout.item_my_lease_list,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyLeaseListDTO.DataBean.ListBean item) {
        // The registration is repeated on every bind because holders are reused; it routes ll_main
        // taps to the child-click listener.
        helper.addOnClickListener(R.id.ll_main);
        ImageView imageView = helper.getView(R.id.iv_shop);
        Glide.with(mContext).load(item.getImgUrl()).into(imageView);
        // Rent is joined as-is between "¥" and "/月", so a rent of "299" shows as "¥299/月".
        helper.setText(R.id.tv_title,item.getProductName())
                .setText(R.id.tv_description,item.getIntroduce())
                .setText(R.id.tv_money,"¥"+item.getRent()+"/月");
        // Status is a string code. A String switch throws NullPointerException when getStatus() is
        // null. A code not listed leaves tv_status empty, not a recycled row's label.
        switch (item.getStatus())
        {
            case "1":
                helper.setText(R.id.tv_status,"待付款");
                break;
            case "9":
                helper.setText(R.id.tv_status,"已申请退款");
                break;
            case "10":
                helper.setText(R.id.tv_status,"租赁完成");
                break;
            case "12":
                helper.setText(R.id.tv_status,"已申请还机");
                break;
            case "7":
                helper.setText(R.id.tv_status,"已换货");
                break;
            case "8":
                helper.setText(R.id.tv_status,"租赁中");
                break;
            case "4":
                helper.setText(R.id.tv_status,"待评论");
                break;
            case "2":
                helper.setText(R.id.tv_status,"待发货");
                break;
            case "3":
                helper.setText(R.id.tv_status,"待收货");
                break;
            case "5":
                helper.setText(R.id.tv_status,"已取消");
                break;
            case "6":
                helper.setText(R.id.tv_status,"已退款");
                break;
            default:
                helper.setText(R.id.tv_status,"");
                break;
        }
    }
}
