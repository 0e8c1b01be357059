/*
 * Shows question entries in the same item_help_center layout as the help-center topic list,
 * filling tv_content with the entry's name. Taps on ll_content are reported through the
 * child-click listener.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.QuestionDTO;

import java.util.List;

public class HelpQuestionAdapter extends BaseQuickAdapter<QuestionDTO.DataBean.ListBean, BaseViewHolder> {

    public HelpQuestionAdapter(List<QuestionDTO.DataBean.ListBean> data) {
        super(R.layout.item_help_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDTO.DataBean.ListBean item) {
          helper
                  .setText(R.id.tv_content,item.getName());
          helper.addOnClickListener(R.id.ll_content);
    }
}
