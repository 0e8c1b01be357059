/*
 * Binds a list of strings to item_credits rows, but convert sets no views, so each row shows its
 * layout as inflated.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;

import java.util.List;

public class CreditsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CreditsAdapter( List<String> data) {
        super(R.layout.item_credits, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
