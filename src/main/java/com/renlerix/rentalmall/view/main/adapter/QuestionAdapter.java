/*
 * Shows a two-level question list in one RecyclerView. BaseMultiItemQuickAdapter picks the layout
 * from each item's getItemType. Level-one rows act as headers that expand or collapse on tap, and
 * level-two rows only show their title. An item typed LEVEL_ONE must be a QuestionOne and one
 * typed LEVEL_TWO must be a QuestionTwo, or the casts in convert throw.
 */
package com.renlerix.rentalmall.view.main.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.QuestionOne;
import com.renlerix.rentalmall.entity.QuestionTwo;

import java.util.List;

public class QuestionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    /**
     * Type codes registered in the constructor; an entity's getItemType must return one of these
     * for its layout to be found.
     */
    public static final int LEVEL_ONE = 0;
    public static final int LEVEL_TWO = 1;

    private Context mContext;

    public QuestionAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.mContext = context;
        addItemType(LEVEL_ONE, R.layout.item_question_one);
        addItemType(LEVEL_TWO, R.layout.item_question_two);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()){
            case LEVEL_ONE:
                final QuestionOne one = (QuestionOne) item;
                helper.setText(R.id.tv_question_one,one.title);
                // The listener is replaced on every bind. The position is read when the click
                // happens, not when the row is bound, because expanding or collapsing other rows
                // shifts positions.
                helper.getView(R.id.ll_question_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = helper.getAdapterPosition();
                        // The header's own expanded flag decides the direction, so a second tap on
                        // the same header undoes the first.
                        if (one.isExpanded()){
                            collapse(position,true);
                        }else {
                            expand(position,true);
                        }
                    }
                });
                break;
            case LEVEL_TWO:
                QuestionTwo two = (QuestionTwo) item;
                helper.setText(R.id.tv_question_two,two.getTitle());
                break;
        }
    }
}
