/*
 * Inflates an item_lease_shop row for each string in the list. convert binds nothing, so rows show
 * only the layout's own content.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;

import java.util.List;

public class LeaseShopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LeaseShopAdapter(List<String> data) {
        super(R.layout.item_lease_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
