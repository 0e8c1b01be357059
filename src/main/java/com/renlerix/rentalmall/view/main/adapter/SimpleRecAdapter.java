/*
 * Lists the values of one spec group as selectable chips. A value whose isClick is true gets the
 * main-colour background with white text; the others get dark grey with black text. The adapter
 * keeps the caller's list reference rather than a copy. Each chip tap hands the tapped position
 * and that same list to OnitemClickListener, so the listener can change the flags and pass the
 * list back through setData.
 */
package com.renlerix.rentalmall.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.ProductDetailDTO;

import java.util.ArrayList;
import java.util.List;

public class SimpleRecAdapter extends RecyclerView.Adapter<SimpleRecAdapter.MyViewHolder> {

    Context context;

    private static String TAG = SimpleRecAdapter.class.getSimpleName();
    private OnitemClickListener listener;

    public SimpleRecAdapter(Context context,OnitemClickListener listener) {
        this.context = context;
        this.listener=listener;
    }
    private List<ProductDetailDTO.DataBean.SkuSpecsBean.ChildrenBean> list = new ArrayList<>();

    /**
     * Stores the given reference itself and redraws; a null list makes getItemCount return 0.
     */
    public void addData(List<ProductDetailDTO.DataBean.SkuSpecsBean.ChildrenBean> mList) {
        list = mList;
        notifyDataSetChanged();
    }

    public void setData(List<ProductDetailDTO.DataBean.SkuSpecsBean.ChildrenBean> mList) {
        notifyDataSetChanged();
        list=mList;
    }


    @Override
    public SimpleRecAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(viewGroup.getContext(), R.layout.simple_rec_item, null);
        SimpleRecAdapter.MyViewHolder holder = new SimpleRecAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SimpleRecAdapter.MyViewHolder myViewHolder,final int position) {
        myViewHolder.name.setText(list.get(position).getName());
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous item's selected look.
        if (list.get(position).isClick()){
            myViewHolder.name.setBackgroundResource(R.drawable.shape_five_cor_main);
            myViewHolder.name.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        }else {
            myViewHolder.name.setBackgroundResource(R.drawable.shape_five_cor_dark_gery);
            myViewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        protected TextView name;


        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so it reflects the row's current
                    // place. The list passed is the same object this adapter draws from.
                    listener.itemClick( getLayoutPosition(),list);
                }
            });
        }
    }
    /**
     * 创建一个回调接口
     */
    public interface OnitemClickListener {
        void itemClick( int position, List<ProductDetailDTO.DataBean.SkuSpecsBean.ChildrenBean>  mlist);
    }


}
