/*
 * Shows help-center topics as rows in item_help_center, putting each entry's theme into
 * tv_content. Taps on the ll_content container are reported as child clicks for the hosting screen
 * to handle.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.HelpCenterDTO;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterDTO.DataBean.ListBean, BaseViewHolder> {

    public HelpCenterAdapter(List<HelpCenterDTO.DataBean.ListBean> data) {
        super(R.layout.item_help_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterDTO.DataBean.ListBean item) {
          helper
                  .setText(R.id.tv_content,item.getTheme());
          helper.addOnClickListener(R.id.ll_content);
    }
}
