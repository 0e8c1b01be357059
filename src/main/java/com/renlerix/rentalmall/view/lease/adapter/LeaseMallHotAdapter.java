/*
 * Binds each hot lease item in a list to the item_cash_mall_hot row layout, showing its product
 * name, a monthly rent label and an image loaded asynchronously by Glide.
 */
package com.renlerix.rentalmall.view.lease.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.RoundImageView;
import com.renlerix.rentalmall.entity.LeaseHomeDTO;

import java.util.List;

public class LeaseMallHotAdapter extends BaseQuickAdapter<LeaseHomeDTO.DataBean.LeaseListBean, BaseViewHolder> {

    public LeaseMallHotAdapter(List<LeaseHomeDTO.DataBean.LeaseListBean> list) {
        super(R.layout.item_cash_mall_hot, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseHomeDTO.DataBean.LeaseListBean item) {
        // The price label adds a yuan sign and a per-month suffix; with a rent of 99 it reads
        // ¥99/月.
        helper.setText(R.id.tv_lease_title, item.getProductName())
                .setText(R.id.tv_lease_price, "¥" + item.getRent() + "/月");
        RoundImageView mIvLease = helper.getView(R.id.iv_lease_pic);
        Glide.with(mContext).load(item.getImgUrl()).into(mIvLease);
    }
}
