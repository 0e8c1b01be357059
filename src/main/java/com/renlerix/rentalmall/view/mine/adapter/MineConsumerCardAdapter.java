/*
 * Shows the user's cards in item_mine_consumercard rows with the card number and a background
 * chosen by card type. Three child views are registered for clicks, so the hosting screen can tell
 * which area was tapped.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MyCardListDTO;

import java.util.List;

public class MineConsumerCardAdapter extends BaseQuickAdapter<MyCardListDTO.DataBean.ListBean, BaseViewHolder> {

    public MineConsumerCardAdapter(List<MyCardListDTO.DataBean.ListBean> data) {
        super(R.layout.item_mine_consumercard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCardListDTO.DataBean.ListBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_content);
        helper.setText(R.id.tv_card_no,item.getCardNo());
        // Type "1" and an empty or null type share icon_zgsh_bg, and "2" uses icon_zgsy_bg. Any
        // other value sets no background here. Calling equals on the literal keeps a null type
        // from throwing.
        if ("1".equals(item.getCardType())){
            relativeLayout.setBackgroundResource(R.drawable.icon_zgsh_bg);
        }else if ("2".equals(item.getCardType())){
            relativeLayout.setBackgroundResource(R.drawable.icon_zgsy_bg);
        }else if (ObjectUtils.isEmpty(item.getCardType())){
            relativeLayout.setBackgroundResource(R.drawable.icon_zgsh_bg);
        }
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.rl_content);
    }
}
