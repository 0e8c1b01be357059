/*
 * Fills each row of a vip-type list from item_vip_type: Glide loads the entry's image URL into
 * iv_head, and the entry's name goes into tv_title. The base adapter owns the data list and calls
 * convert once for each row it binds.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.RankLevelDTO;

import java.util.List;

public class VipTypeAdapter extends BaseQuickAdapter<RankLevelDTO.DataBean.ExplainListBean, BaseViewHolder> {

    public VipTypeAdapter(List<RankLevelDTO.DataBean.ExplainListBean> data) {
        super(R.layout.item_vip_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankLevelDTO.DataBean.ExplainListBean item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        TextView textView = helper.getView(R.id.tv_title);
        Glide.with(mContext).load(item.getImgUrl()).into(imageView);
        textView.setText(item.getName());
    }


}
