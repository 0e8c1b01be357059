/*
 * Shows a product's spec groups. Each row holds the group name and a three-column grid of its
 * values in a nested SimpleRecAdapter. When a value is tapped, the nested listener marks only that
 * value as selected within its group and redraws the grid. It then walks every group in this
 * adapter's list, gathers the ids of all selected values into a comma-joined string, and posts
 * that string on the default EventBus as an EventBusCarrier with event type "1". The selection
 * state lives in the isClick flags of the shared entity objects, so it persists across rebinds.
 */
package com.renlerix.rentalmall.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.EventBusCarrier;
import com.renlerix.rentalmall.entity.ProductDetailDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecskuRecAdapter extends RecyclerView.Adapter<SpecskuRecAdapter.MyViewHolder> {

    Context context;

    private static String TAG = SpecskuRecAdapter.class.getSimpleName();
    private OnitemClickListener listener;

    public SpecskuRecAdapter(Context context,OnitemClickListener listener) {
        this.context = context;
        this.listener=listener;
    }
    /**
     * Top-level spec groups. The nested value listeners read this list directly when they build
     * the selection string.
     */
    private List<ProductDetailDTO.DataBean.SkuSpecsBean> list = new ArrayList<>();

    public void addData(List<ProductDetailDTO.DataBean.SkuSpecsBean> mList) {
        list = mList;
        notifyDataSetChanged();
    }

    @Override
    public SpecskuRecAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(viewGroup.getContext(), R.layout.specsku_rec_item, null);
        SpecskuRecAdapter.MyViewHolder holder = new SpecskuRecAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SpecskuRecAdapter.MyViewHolder myViewHolder, int position) {
        myViewHolder.name.setText(list.get(position).getName());
        // Each bind hands the group's children to the row's nested adapter, so a recycled row
        // shows the new group's values.
        myViewHolder.adapter.addData(list.get(position).getChildren());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        /**
         * Created once per holder in recyclerConfig and reused on every bind.
         */
        private SimpleRecAdapter adapter;
        private TextView name;


        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            recyclerView = view.findViewById(R.id.recycle_view);
            recyclerConfig();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap reports only its position; taps on values go through the nested
                    // listener below.
                    listener.itemClick( getLayoutPosition());
                }
            });
        }

        private void recyclerConfig() {
            // Three value chips per grid row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            //创建adapter
            adapter = new SimpleRecAdapter(context, new SimpleRecAdapter.OnitemClickListener() {
                @Override
                public void itemClick(int position, List<ProductDetailDTO.DataBean.SkuSpecsBean.ChildrenBean> mlist) {
                    // Single choice within a group: tapping position 1 of three values leaves the
                    // flags false, true, false.
                    for (int i=0;i<mlist.size();i++){
                        if (i==position){
                            mlist.get(i).setClick(true);
                        }else {
                            mlist.get(i).setClick(false);
                        }
                    }
                    adapter.setData(mlist);
                    // Ids are collected across all groups, not only the tapped one, so choices
                    // made in other groups are kept; for example, id 5 picked in group A and id 9
                    // in group B give ",5,9".
                    String strspecsll="";
                    //list是一级数据
                        for (int j=0;j<list.size();j++) {
                            //list[i].children//二级数据  是mlist
                            for (int k=0;k<list.get(j).getChildren().size();k++){
                                if (list.get(j).getChildren().get(k).isClick()){
                                    strspecsll+=","+list.get(j).getChildren().get(k).getId();
                                }
                            }
                        }
                   // Drops the leading comma, so ",5,9" becomes "5,9".
                   String strspecs= strspecsll.substring(1,strspecsll.length());
                    Log.e(TAG, "itemClick: "+strspecs );
                    EventBusCarrier carrier = new EventBusCarrier();
                    // Subscribers receiving EventBusCarrier use type "1" to tell this
                    // spec-selection event apart.
                    carrier.setEventType("1");
                    carrier.setObject(strspecs);
                    EventBus.getDefault().post(carrier);
                }
            });
            recyclerView.setAdapter(adapter);

        }
    }
    /**
     * 创建一个回调接口
     */
    public interface OnitemClickListener {
        void itemClick( int position);
    }

}
