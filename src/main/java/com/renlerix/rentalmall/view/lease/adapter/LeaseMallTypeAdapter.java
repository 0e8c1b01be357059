/*
 * Binds each lease category to the item_cash_mall_type row layout, setting its class name as the
 * label and loading its image URL into the row's image view through Glide.
 */
package com.renlerix.rentalmall.view.lease.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.LeaseHomeDTO;

import java.util.List;

public class LeaseMallTypeAdapter extends BaseQuickAdapter<LeaseHomeDTO.DataBean.ClassListBean, BaseViewHolder> {

    public LeaseMallTypeAdapter(List<LeaseHomeDTO.DataBean.ClassListBean> list) {
        super(R.layout.item_cash_mall_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseHomeDTO.DataBean.ClassListBean item) {
        helper.setText(R.id.tv_type_name, item.getClassName());
        ImageView mIvTypeImg = helper.getView(R.id.iv_type_pic);
        // Glide is tied to the adapter's context, so image loads follow that context's lifecycle.
        Glide.with(mContext).load(item.getImgUrl()).into(mIvTypeImg);
    }
}
