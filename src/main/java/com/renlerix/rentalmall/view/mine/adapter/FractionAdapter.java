/*
 * Lists value-record entries in item_fraction rows, showing the type text, the creation time and
 * the value prefixed with a plus sign.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.RecomendedValuesDTO;

import java.util.List;

public class FractionAdapter extends BaseQuickAdapter<RecomendedValuesDTO.DataBean.ListBean, BaseViewHolder> {

    public FractionAdapter(List<RecomendedValuesDTO.DataBean.ListBean> data) {
        super(R.layout.item_fraction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecomendedValuesDTO.DataBean.ListBean item) {
              // A value of 5 renders as "+5". The sign is fixed here whatever the value is.
              helper
                .setText(R.id.tv_title,item.getTypeStr())
                .setText(R.id.tv_create_time,item.getCreateTime())
                .setText(R.id.tv_amount,"+"+item.getValue());
    }
}
