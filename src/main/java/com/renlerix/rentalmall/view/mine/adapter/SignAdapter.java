/*
 * Renders the daily sign-in strip: each day shows its date, or "今天" for the entry numbered "4",
 * plus the points it awards. Signed days get a filled circle with white text; unsigned days get an
 * outlined circle with teal text. Taps on ll_sign go to the child-click listener.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.SignQueryDTO;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<SignQueryDTO.DataBean, BaseViewHolder> {

    public SignAdapter(List<SignQueryDTO.DataBean> data) {
        super(R.layout.item_integral_sign,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SignQueryDTO.DataBean item) {
        LinearLayout layout = helper.getView(R.id.ll_sign);
        TextView signPoint = helper.getView(R.id.tv_sign_point);
        if (item.getNumber().equals("4"))
        {
            helper.setText(R.id.tv_sign_time,"今天");
        }else {
            helper.setText(R.id.tv_sign_time,item.getMonthDay());
        }

        // Both branches set the text and colour, so a recycled cell never keeps the previous day's
        // style.
        if (item.isIsSign())
        {
            layout.setBackgroundResource(R.drawable.shape_circle_main);
            signPoint.setText("+"+item.getIntegral());
            signPoint.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            layout.setBackgroundResource(R.drawable.shape_circle_line_main);
            signPoint.setText("+"+item.getIntegral());
            signPoint.setTextColor(Color.parseColor("#7dc3c3"));
        }
        helper.addOnClickListener(R.id.ll_sign);
    }
}
