/*
 * Binds push-message rows with type name, time and content, and registers ll_main for child
 * clicks. A red dot is shown to the left of the title depending on the read flag.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MsgListDTO;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgListDTO.DataBean.ListBean, BaseViewHolder> {


    public MsgAdapter(List<MsgListDTO.DataBean.ListBean> data) {
        super(R.layout.item_message_push, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListDTO.DataBean.ListBean item) {
        helper.setText(R.id.title,item.getTypeName())
                .setText(R.id.time,item.getCreateTime())
                .setText(R.id.msg,item.getContent());
        TextView textView=helper.getView(R.id.title);
        helper.addOnClickListener(R.id.ll_main);
        // A flag of "1" shows the dot and any other value clears it, so a recycled row never keeps
        // an old dot. setCompoundDrawables needs explicit bounds, hence the 50 by 50 box. A null
        // flag throws, since equals is called on it.
        if (item.getHasRead().equals("1")){
            Drawable drawableLeft = mContext.getDrawable(R.drawable.ic_red_point);
            drawableLeft.setBounds( 0, 0, 50, 50);
            textView.setCompoundDrawables(drawableLeft, null, null, null);
        }else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }
}
