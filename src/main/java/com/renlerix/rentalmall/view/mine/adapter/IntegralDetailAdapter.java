/*
 * Renders points-history rows. An association-type code picks both a type label and an icon loaded
 * through Glide, and the creation time is shown as is. An in/out code decides whether the amount
 * appears as a deduction or an addition. The two switches are independent, so an entry can match
 * one and not the other.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.IntegralDTO;

import java.util.List;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDTO.DataBean.ListBean, BaseViewHolder> {
    public IntegralDetailAdapter(List<IntegralDTO.DataBean.ListBean> data) {
        super(R.layout.item_my_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDTO.DataBean.ListBean item) {
        ImageView imageView=helper.getView(R.id.iv_type_pic);
        // Codes "1" to "5" each change the label and the icon together, and any other code sets
        // neither view. A null code throws NullPointerException, as any switch on a null String
        // does.
        switch (item.getAssociationType()){
            case "1":
                helper.setText(R.id.tv_type_name,"积分兑换");
                Glide.with(mContext).load(R.drawable.icon_integral_exchange).into(imageView);
                break;
            case "2":
                helper.setText(R.id.tv_type_name,"推荐奖励");
                Glide.with(mContext).load(R.drawable.icon_integral_invite).into(imageView);
                break;
            case "3":
                helper.setText(R.id.tv_type_name,"消费返积分");
                Glide.with(mContext).load(R.drawable.icon_integrak_xffjf).into(imageView);
                break;
            case "4":
                helper.setText(R.id.tv_type_name,"退款扣除积分");
                Glide.with(mContext).load(R.drawable.icon_integral_tkkcjf).into(imageView);
                break;
            case "5":
                helper.setText(R.id.tv_type_name,"签到奖励");
                Glide.with(mContext).load(R.drawable.icon_integral_sign).into(imageView);
                break;
        }
            helper.setText(R.id.tv_create_time, item.getCreateTime());
            // "1": points spent, "2": points earned
            switch (item.getInOrOut()) {
                case "1":
                    // An amount of 20 shows as "-20" under code "1" and as "+20" under code "2".
                    helper.setText(R.id.tv_point, "-" + item.getAmount());
                    break;
                case "2":
                    helper.setText(R.id.tv_point, "+" + item.getAmount());
                    break;
            }
    }
}
