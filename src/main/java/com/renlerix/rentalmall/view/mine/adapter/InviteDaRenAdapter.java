/*
 * Fills item_daren ranking rows with each entry's nickname, invite count and rank, then loads the
 * avatar into a circular image view with Glide.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.DaRenDTO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteDaRenAdapter extends BaseQuickAdapter<DaRenDTO.DataBean.ListBean, BaseViewHolder> {

    public InviteDaRenAdapter(List<DaRenDTO.DataBean.ListBean> data) {
        super(R.layout.item_daren, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaRenDTO.DataBean.ListBean item) {
                CircleImageView civ_head=helper.getView(R.id.civ_head);
                helper
                .setText(R.id.tv_nickname,item.getNickName())
                .setText(R.id.tv_invite_number,item.getNumber())
                .setText(R.id.tv_rank,item.getRankNumber());
                // No placeholder is set here, unlike the invite list adapter, so the view shows no
                // drawable until the avatar loads.
                Glide.with(mContext).load(item.getAvatar()).into(civ_head);
    }
}
