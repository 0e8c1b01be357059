// Stand-in for BaseRecyclerViewAdapterHelper v2 (com.chad.library.adapter.base.entity.MultiItemEntity), written
// from the app's calls: QuestionAdapter switches on getItemType(); BaseMultiItemQuickAdapter picks the layout by it.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
