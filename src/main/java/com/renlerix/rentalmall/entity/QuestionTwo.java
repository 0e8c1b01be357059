package com.renlerix.rentalmall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An answer of a product's FAQ: the second-level row of QuestionAdapter.
 */
public class QuestionTwo implements MultiItemEntity {

    private String title;

    /** The second text is not shown anywhere. */
    public QuestionTwo(String title, String content) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
