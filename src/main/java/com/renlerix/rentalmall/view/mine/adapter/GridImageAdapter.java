/*
 * Lists picked photos in a RecyclerView grid, with one extra cell at the end that starts picking
 * more. The item count and the add cell both come from list and selectMax: the cell at index
 * list.size() is the add cell, and it exists only while the list is below the cap. Binding decides
 * per position which of the two child views shows and which listener the whole cell receives.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlerix.rentalmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the after-sales and lease forms: the picked pictures, then an "add" cell while fewer than
 * selectMax are shown. A picture tap goes to the OnItemClickListener, the add cell to the onAddPicClickListener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private Context mContext;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Replaced by reference in setList, so the adapter reads the caller's list and shows its
     * changes after a notify call.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Starts at 0, which hides the add cell until setSelectMax is called.
     */
    private int selectMax;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give 4 cells, the last one being the add cell; nine
        // pictures give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // True only for the extra cell, because the pictures take indexes 0 to size-1.
        boolean addCell = position == list.size();
        // Both visibilities are set every time because a recycled holder may last have shown the
        // other kind of cell.
        holder.mTvAdd.setVisibility(addCell ? View.VISIBLE : View.GONE);
        holder.mIvImage.setVisibility(addCell ? View.GONE : View.VISIBLE);
        if (addCell) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            // Loads the picked file path, cropped to fill the square image view.
            Glide.with(mContext).load(list.get(position).getPath()).centerCrop().into(holder.mIvImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so the index stays right after
                    // items are removed or moved.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImage;
        TextView mTvAdd;

        ViewHolder(View view) {
            super(view);
            mIvImage = view.findViewById(R.id.iv_image);
            mTvAdd = view.findViewById(R.id.tv_add);
        }
    }
}
