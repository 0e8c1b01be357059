// Stand-in for VerticalRollingTextView's DataSetAdapter (com.xiaosu.view.text.DataSetAdapter), written from the
// app's calls (HomeFragment): wraps the notice list; text(item) gives the line shown for an item.
package com.xiaosu.view.text;

import java.util.List;

public abstract class DataSetAdapter<T> {

    private final List<T> mData;

    public DataSetAdapter(List<T> data) {
        mData = data;
    }

    protected abstract CharSequence text(T data);

    int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    CharSequence getText(int index) {
        return text(mData.get(index));
    }
}
