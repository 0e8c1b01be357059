package com.renlerix.rentalmall.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A question of a product's FAQ: the expandable first-level row of QuestionAdapter.
 */
public class QuestionOne extends AbstractExpandableItem<QuestionTwo> implements MultiItemEntity {

    public String title;

    public QuestionOne(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
