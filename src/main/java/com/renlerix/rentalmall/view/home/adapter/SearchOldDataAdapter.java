/*
 * Supplies a list of strings to an AdapterView, one search_olddata_item row per string, and reuses
 * recycled rows through a view holder kept in each row's tag.
 */
package com.renlerix.rentalmall.view.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlerix.rentalmall.R;

import java.util.ArrayList;

public class SearchOldDataAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list = new ArrayList<>();

    public SearchOldDataAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        // The caller's list is stored by reference in place of the empty default, so later changes
        // to it appear after notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder vh;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in its tag supplies the TextView without another findViewById.
        if (convertView == null) {
            vh = new ViewHolder();
            view = View.inflate(context, R.layout.search_olddata_item, null);
            vh.tv = view.findViewById(R.id.text);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        vh.tv.setText(list.get(position));
        return view;
    }

    public class ViewHolder {
        TextView tv;
    }
}
