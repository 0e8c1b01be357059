/*
 * Binds each sub-class entry of a category reply to an item_category cell showing its class name.
 */
package com.renlerix.rentalmall.view.cashmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.CategoryParentDTO;

import java.util.List;

/**
 * Sub-class grid of CategoryFragment; a tap on ll_content reaches the fragment's child-click listener.
 */
public class CategoryAdapter extends BaseQuickAdapter<CategoryParentDTO.DataBean.ListBean, BaseViewHolder> {

    public CategoryAdapter(List<CategoryParentDTO.DataBean.ListBean> data) {
        super(R.layout.item_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryParentDTO.DataBean.ListBean item) {
        // Registered on every bind, so recycled cells keep the ll_content click that the adapter
        // reports with the cell's position.
        helper.addOnClickListener(R.id.ll_content);
        helper.setText(R.id.tv_type_name, item.getClassName());
    }
}
