/*
 * Fills item_category cells from the class list of a cash-home reply, using the same cell layout
 * as CategoryAdapter.
 */
package com.renlerix.rentalmall.view.cashmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.CashHomeDTO;

import java.util.List;

/**
 * Class grid in the points-mall header; a tap on ll_content reaches the child-click listener.
 */
public class IntegralSubTypeAdapter extends BaseQuickAdapter<CashHomeDTO.DataBean.ClassListBean, BaseViewHolder> {

    public IntegralSubTypeAdapter(List<CashHomeDTO.DataBean.ClassListBean> data) {
        super(R.layout.item_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashHomeDTO.DataBean.ClassListBean item) {
        // Added on every bind, so a tap on ll_content reaches the adapter's child-click listener
        // with the cell's position.
        helper.addOnClickListener(R.id.ll_content);
        helper.setText(R.id.tv_type_name, item.getClassName());
    }
}
