/*
 * Renders referred members with a circular avatar loaded by URL through Glide. Each row shows the
 * join time, total rebate, total consumption and last rebate date. When no last rebate date is
 * set, the row shows "暂无" (none yet) instead.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.DistributionDTO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DistributionAdapter extends BaseQuickAdapter<DistributionDTO.DataBean.ListBean, BaseViewHolder> {


    public DistributionAdapter( List<DistributionDTO.DataBean.ListBean> data) {
        super(R.layout.item_distribution, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionDTO.DataBean.ListBean item) {
        CircleImageView imageView =helper.getView(R.id.civ_head);
        helper.setText(R.id.tv_join_time, "加入时间:"+item.getCreateTime())
        .setText(R.id.tv_rebate_amount, "返佣总额:"+item.getSumReturn())
        .setText(R.id.tv_consumption_money, "消费总额:"+item.getSumConsumption());
        // ObjectUtils.isEmpty counts null and an empty string alike, so both show the placeholder.
        if(ObjectUtils.isEmpty(item.getFinalReturnDate())){
            helper.setText(R.id.tv_final_rebate_time, "最后返佣:"+"暂无");
        }else{
            helper.setText(R.id.tv_final_rebate_time, "最后返佣:"+item.getFinalReturnDate());
        }
        Glide.with(mContext).load(item.getAvatar()).into(imageView);

    }
}
