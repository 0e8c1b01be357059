/*
 * Keeps two parallel lists, titles and fragments, that addPage grows together, so a title's index
 * is its page's index. loadClasses stores the two type strings and sends a request whose reply
 * comes back through the handler as message 39. A successful reply turns each class into a
 * CategoryFragment page, with its id and the stored types as arguments. Pages are only ever
 * appended.
 */
package com.renlerix.rentalmall.view.cashmall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.renlerix.rentalmall.entity.CategoryParentDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.cashmall.fragment.CategoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages under a tab bar: the pages added first, then, once loadClasses is answered, one
 * CategoryFragment per top-level class of a mall, showing that class's sub-classes.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private CategoryParentDTO mCategoryParentDTO;
    private String mMallType;
    private String mProductType;

    /**
     * Created with the adapter, so replies are handled on the thread that built it; a message with
     * arg1 -1 is dropped with no toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                // 39 is the request code loadClasses passes to getCategoryParent, so only that
                // reply is handled.
                case 39:
                    mCategoryParentDTO = new Gson().fromJson(msg.obj.toString(), CategoryParentDTO.class);
                    // Status "0" appends one page per listed class; any other status shows the
                    // reply's error text and adds nothing.
                    if (mCategoryParentDTO.getStatus().equals("0")) {
                        addClasses(mCategoryParentDTO.getData().getList());
                    } else {
                        ToastUtils.showShort(mCategoryParentDTO.getError());
                    }
                    break;
            }
        }
    };

    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addPage(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
        // Notifying here lets the pager, and a tab bar set up on it, pick up each new page.
        notifyDataSetChanged();
    }

    /**
     * Asks for the top-level classes of the mall; mallType and productType go to each CategoryFragment.
     */
    public void loadClasses(Context context, String mallType, String productType) {
        // Stored before the request so that addClasses, which runs on the reply, can put them in
        // each page's arguments.
        mMallType = mallType;
        mProductType = productType;
        new Api(handler, context).getCategoryParent(39, "", mallType, 0, 0);
    }

    private void addClasses(List<CategoryParentDTO.DataBean.ListBean> list) {
        for (CategoryParentDTO.DataBean.ListBean item : list) {
            CategoryFragment fragment = new CategoryFragment();
            Bundle bundle = new Bundle();
            // Each page gets its class id under "index"; for example, a reply with classes A and B
            // after one added page gives pages 0 (added), 1 (A) and 2 (B).
            bundle.putString("index", item.getId());
            bundle.putString("mall_type", mMallType);
            bundle.putString("productType", mProductType);
            fragment.setArguments(bundle);
            addPage(item.getClassName(), fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Counted from the titles; the fragment list always has the same size because addPage adds
        // to both.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
