/*
 * Renders saved addresses with the recipient name, phone number, and region text followed by the
 * street address. The check box is ticked only when isDefault is "1". Taps on the check box and on
 * the edit, delete and content areas are reported to the screen's item child click listener.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.AddressManagerDTO;

import java.util.List;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressManagerDTO.DataBean.ListBean, BaseViewHolder> {


    public AddressManagerAdapter(List<AddressManagerDTO.DataBean.ListBean> data) {
        super(R.layout.item_address_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManagerDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getAcceptName())
        .setText(R.id.tv_phone, item.getMobile())
        .setText(R.id.tv_address_detail, item.getRegions()+item.getAddress());
        // Both branches set the box, so a recycled row never keeps the previous item's tick.
        if(item.getIsDefault().equals("1")){
            helper.setChecked(R.id.check_box,true);
        }else{
            helper.setChecked(R.id.check_box,false);
        }
        helper.addOnClickListener(R.id.check_box);
        helper.addOnClickListener(R.id.ll_address_edit);
        helper.addOnClickListener(R.id.ll_address_delect);
        helper.addOnClickListener(R.id.ll_content);
    }
}
