/*
 * Binds shopping-cart lines through the project's CommonAdapter: checkbox state, image, name,
 * quantity, spec, and a line total of unit price times quantity. Every tap on a part of a row is
 * forwarded to one ItemClickListener with the row's position. The callbacks call the listener
 * without a null check, so setOnItemClickListener must be called before the rows can be tapped.
 */
package com.renlerix.rentalmall.view.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.ShopCartDTO;
import com.renlerix.rentalmall.viewholder.CommonAdapter;
import com.renlerix.rentalmall.viewholder.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCartAdapter extends CommonAdapter<ShopCartDTO.DataBean.ListBean> {

    private ItemClickListener listener;
    /**
     * Formats line totals with exactly two decimals.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    public ShopCartAdapter(Context context, List<ShopCartDTO.DataBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShopCartDTO.DataBean.ListBean item) {
        // A checkId of "0" means unchecked; any other value checks the box.
        if (item.getCheckId().equals("0"))
        {
            holder.setChecked(R.id.check_box,false);
        }else {
            holder.setChecked(R.id.check_box,true);
        }

        ImageView picView = holder.getView(R.id.iv_shop_cart_pic);
        Glide.with(mContext).load(item.getImgUrl()).into(picView);
        holder.setText(R.id.tv_shop_cart_title,item.getProductName());
        holder.setText(R.id.tv_num,item.getQuantity());
        holder.setText(R.id.tv_shop_type,item.getSpecText());
        // Price and quantity are strings parsed on every bind; "12.5" and "3" give 37.5, shown as
        // "￥ 37.50". A value that does not parse throws NumberFormatException.
        holder.setText(R.id.tv_shop_price,"￥ "+df.format(Double.valueOf(item.getSellPrice()) * Integer.valueOf(item.getQuantity())) );
        EasySwipeMenuLayout easySwipeMenuLayout = holder.getView(R.id.es);
        holder.setOnClickListener(R.id.rl_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the tap happens, not captured at bind
                // time.
                listener.ItemContentClickListener(v,holder.getPosition());

            }
        });
        holder.setOnClickListener(R.id.check_box, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemClickListener(v,holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before the delete is reported, so the reused row does
                // not stay swiped open.
                easySwipeMenuLayout.resetStatus();
                listener.ItemDeleteClickListener(v,holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemReduceClickListener(v,holder.getPosition());

            }
        });
        holder.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemAddClickListener(v,holder.getPosition());

            }
        });

    }


    /**
     * Callbacks for each tappable part: the content area, the checkbox, the swipe delete button,
     * minus and plus. Each receives the tapped view and the row position.
     */
    public interface ItemClickListener{
        void ItemContentClickListener(View view,int postion);
        void ItemClickListener(View view,int postion);
        void ItemDeleteClickListener(View view,int postion);
        void ItemReduceClickListener(View view,int postion);
        void ItemAddClickListener(View view,int postion);
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

}
