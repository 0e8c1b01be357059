/*
 * Inflates one item_inquiry_step row per logistics data entry. convert binds nothing, so each row
 * shows only what the layout itself defines.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.InquiryLogisticsDTO;

import java.util.List;

public class InquiryLogisticsAdapter extends BaseQuickAdapter<InquiryLogisticsDTO.DataBean, BaseViewHolder> {

    public InquiryLogisticsAdapter(List<InquiryLogisticsDTO.DataBean> data) {
        super(R.layout.item_inquiry_step, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryLogisticsDTO.DataBean item) {

    }
}
