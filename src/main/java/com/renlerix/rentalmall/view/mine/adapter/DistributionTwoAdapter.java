/*
 * Binds each distribution entry to an item_distribution row. Join time, total rebate and total
 * consumption are written as labelled text, and the last rebate date falls back to fixed text when
 * it is missing. The avatar is loaded into a circular image view with Glide.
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

public class DistributionTwoAdapter extends BaseQuickAdapter<DistributionDTO.DataBean.ListBean, BaseViewHolder> {

    public DistributionTwoAdapter(List<DistributionDTO.DataBean.ListBean> data) {
        super(R.layout.item_distribution, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionDTO.DataBean.ListBean item) {
        CircleImageView civ_head=helper.getView(R.id.civ_head);
        helper
                .setText(R.id.tv_join_time,"加入时间:"+item.getCreateTime())
                .setText(R.id.tv_rebate_amount,"返佣总额:"+item.getSumReturn())
                .setText(R.id.tv_consumption_money,"消费总额:"+item.getSumConsumption());
        // ObjectUtils.isEmpty treats both null and an empty string as missing, so either shows the
        // fallback label instead of a bare prefix.
        if (ObjectUtils.isEmpty(item.getFinalReturnDate())){
            helper.setText(R.id.tv_final_rebate_time,"最后返佣:暂无");
        }else {
            helper.setText(R.id.tv_final_rebate_time,"最后返佣:"+item.getFinalReturnDate());
        }
        Glide.with(mContext).load(item.getAvatar()).into(civ_head);
    }
}
