/*
 * Builds item_invite_number rows for invited users. Fixed fallback text replaces a missing
 * nickname or creation time, the value is prefixed with a plus sign, and the avatar loads with a
 * placeholder drawable.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.InviteNumberDTO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteNumberAdapter extends BaseQuickAdapter<InviteNumberDTO.DataBean.ListBean, BaseViewHolder> {

    public InviteNumberAdapter(List<InviteNumberDTO.DataBean.ListBean> data) {
        super(R.layout.item_invite_number, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteNumberDTO.DataBean.ListBean item) {
        // isNotEmpty rejects both null and empty strings, so either case falls through to the
        // fixed fallback text.
        if (ObjectUtils.isNotEmpty(item.getNickName())) {
            helper.setText(R.id.tv_nickname, item.getNickName());
        } else {
            helper.setText(R.id.tv_nickname, "昵称");
        }
        if (ObjectUtils.isNotEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_create_time, item.getCreateTime());
        } else {
            helper.setText(R.id.tv_create_time, "xxxx-xx-xx xx:xx:xx");
        }

        helper.setText(R.id.tv_invite_code, "+"+item.getValue());
        CircleImageView circleImageView = helper.getView(R.id.civ_head);
              // icon_zwt shows while the avatar loads, which also replaces the image left over in
              // a recycled row.
              Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.icon_zwt).into(circleImageView);
    }
}
