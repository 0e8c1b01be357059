/*
 * Binds recommended lease products to the shared item_home_recommend row: image through Glide,
 * product name, and rent prefixed with a yuan sign, for example ¥99.
 */
package com.renlerix.rentalmall.view.lease.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.LeaseRecDTO;

import java.util.List;

public class LeaseRecAdapter extends BaseQuickAdapter<LeaseRecDTO.DataBean.ListBean, BaseViewHolder> {

    public LeaseRecAdapter(List<LeaseRecDTO.DataBean.ListBean> list) {
        super(R.layout.item_home_recommend, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseRecDTO.DataBean.ListBean item) {
        ImageView mIvShopPic = helper.getView(R.id.iv_shop_pic);
        Glide.with(mContext).load(item.getImgUrl()).into(mIvShopPic);
        helper.setText(R.id.tv_shop_title, item.getProductName())
                .setText(R.id.tv_shop_price, "¥" + item.getRent());
        // The lease-time label is made visible on every bind, so a recycled row always shows it.
        helper.setVisible(R.id.tv_lease_time, true);
    }
}
