/*
 * Shows one shopping tab's product classes in a three-column grid, with an auto-scrolling banner
 * as its header, and opens a product list when a class is tapped. initViews creates the Api with
 * this fragment's handler, reads the arguments bundle, prepares the grid and sends the banner
 * request. Each reply comes back to the handler as a message. The banner reply fills imgs and ids,
 * then requests the classes using the tab's "index" and "mall_type" arguments. The class reply
 * adds the rows and builds the banner header from the stored banner reply.
 */
package com.renlerix.rentalmall.view.cashmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.conpoment.utils.GlideImageLoader;
import com.renlerix.rentalmall.entity.BannerQueryDTO;
import com.renlerix.rentalmall.entity.CategoryParentDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.cashmall.adapter.CategoryAdapter;
import com.renlerix.rentalmall.view.main.activity.BannerWebActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Package-visible so CategoryFragment_ViewBinding can set it; unbind sets it back to null, and
     * the handler checks for that before touching any view.
     */
    RecyclerView mRvCategory;
    private CategoryAdapter mCategoryAdapter;
    /**
     * Holds the last class reply parsed by the handler.
     */
    CategoryParentDTO mCategoryParentDTO;
    private Banner mBanner;
    /**
     * Holds the last banner reply; initAddView passes it to initBanner, and the banner click reads
     * its entries by page position.
     */
    private BannerQueryDTO mBannerQueryDTO;
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Fragment arguments, read once in initViews: "index" and "mall_type" feed the class request,
     * and "productType" picks the extras for a class tap.
     */
    private Bundle bundle;
    /**
     * msg.what carries the request code given to each mApi call: 38 for the banner and 39 for the
     * categories. Replies with arg1 of -1 are dropped without any message; a failed banner request
     * still asks for the categories.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dropped: a reply that comes after the page's view is gone (its views unbound).
            if (mRvCategory == null) {
                return;
            }
            switch (msg.arg1) {
                case -1:
                    if (msg.what == 38) mApi.getCategoryParent(39,bundle.getString("index"),bundle.getString("mall_type"),0,0);
                    break;
                default:
                    switch (msg.what) {
                        case 38:
                            mBannerQueryDTO = mGson.fromJson(msg.obj.toString(),BannerQueryDTO.class);
                            // Only status "0" uses the data. Any other status shows the reply's
                            // error text as a toast and leaves imgs and ids as they were.
                            if (mBannerQueryDTO.getStatus().equals("0")){
                                // imgs, ids and getData() share one index order. The banner click
                                // relies on that order to map a page position back to its entry.
                                // A rebuilt view asks again, so the last reply's entries go first.
                                imgs.clear();
                                ids.clear();
                                for (int i =0;i<mBannerQueryDTO.getData().size();i++){
                                    imgs.add(mBannerQueryDTO.getData().get(i).getImgUrl());
                                    ids.add(mBannerQueryDTO.getData().get(i).getId());
                                }
                            }else {
                                ToastUtils.showShort(mBannerQueryDTO.getError());
                            }
                            // The classes are asked for once the banner is known, since their
                            // reply builds the banner header.
                            mApi.getCategoryParent(39,bundle.getString("index"),bundle.getString("mall_type"),0,0);
                            break;
                        case 39:
                            mCategoryParentDTO = mGson.fromJson(msg.obj.toString(),CategoryParentDTO.class);
                            if (mCategoryParentDTO.getStatus().equals("0")){
                                // addData appends to what the adapter already holds; it starts
                                // with no rows, since it is built with null.
                                mCategoryAdapter.addData(mCategoryParentDTO.getData().getList());
                                // The banner header is built only after a successful class reply,
                                // so the banner never shows without the class list.
                                initAddView();
                            }else {
                                ToastUtils.showShort(mCategoryParentDTO.getError());
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };
    @Override
    protected int getContentView() {
        return R.layout.fragment_category;
    }

    @Override
    public void initImmersionBar() {

    }
    @Override
    protected void initViews() {
        // The Api posts every reply to handler, so it has to exist before any request is sent.
        mApi = new Api(handler,getActivity());
        // Read before any request goes out, because the handler reads "index" and "mall_type" from
        // it when the banner reply arrives.
        bundle = getArguments();//获取传递进来的配置信息
        // The grid and its adapter are set up before the requests, since the class reply adds rows
        // to that adapter.
        initRv();
        initApi();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initApi(){
        // The banner first; its reply (38) asks for this tab's classes (39) from the fragment
        // arguments.
        mApi.getBannerQuery(38,"7");
    }

    private void initRv(){
        mRvCategory.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mRvCategory.setHasFixedSize(false);
        // The adapter starts empty; rows come only from a successful class reply.
        mCategoryAdapter = new CategoryAdapter(null);
        mRvCategory.setAdapter(mCategoryAdapter);
        // Taps on child views of a class row are routed to onItemChildClick below.
        mCategoryAdapter.setOnItemChildClickListener(this);
    }

    private void initAddView(){
        // Inflated with the grid as parent but not attached (false), so it gets layout params that
        // suit the list; addHeaderView attaches it.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_category_banner, mRvCategory, false);
        mBanner = headView.findViewById(R.id.banner);
        // imgs has to be filled by the banner reply before this point, because initBanner hands
        // that list to the banner.
        initBanner(mBannerQueryDTO);
        // 添加头部
        mCategoryAdapter.addHeaderView(headView);
    }

    /**
     * Gives the banner the imgs list and starts auto-scrolling at one page every ten seconds
     * (10000 ms). A click reads the entry at the page position from the given reply. This works
     * because imgs was filled from that reply's data in the same order.
     */
    private void initBanner(BannerQueryDTO mBannerQueryDTO){
        mBanner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setDelayTime(10000)
                .setImages(imgs)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // An entry with an empty or null jump type does nothing on tap, and
                        // neither do types "1" and "3".
                        if (ObjectUtils.isNotEmpty(mBannerQueryDTO.getData().get(position).getJumpType())){
                            switch (mBannerQueryDTO.getData().get(position).getJumpType()){
                                case "1":
                                    break;
                                case "2":
                                    Intent homeIntetn = new Intent(getActivity(), BannerWebActivity.class);
                                    homeIntetn.putExtra("url",mBannerQueryDTO.getData().get(position).getUrl());
                                    startActivity(homeIntetn);
                                    break;
                                case "3":

                                    break;
                                case "4":
                                    Intent homeIntetnBanner = new Intent(getActivity(), BannerWebActivity.class);
                                    // Opens the details page at the base URL for the entry's id;
                                    // for id "12" the path ends in html/banner-details.html?id=12.
                                    homeIntetnBanner.putExtra("url",Api.getBaseUrl(getActivity()) + "html/banner-details.html?id="+mBannerQueryDTO.getData().get(position).getId());
                                    startActivity(homeIntetnBanner);
                                    break;
                            }
                        }
                    }
                }).start();
    }

    /**
     * Only the ll_content child of a class row reacts. A "productType" of "1" opens the list with
     * type and productType "1", and any other value uses "3". In both cases the tapped class's
     * name goes in as title and its id as classId, with empty keyword and parentClassId.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_content:
                if (bundle.getString("productType").equals("1")){
                    Intent intent = new Intent(getActivity(), MallShopListActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("title", mCategoryAdapter.getData().get(position).getClassName());
                    intent.putExtra("productType","1");
                    intent.putExtra("keyword","");
                    intent.putExtra("classId", mCategoryAdapter.getData().get(position).getId());
                    intent.putExtra("parentClassId","");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), MallShopListActivity.class);
                    intent.putExtra("type","3");
                    intent.putExtra("title", mCategoryAdapter.getData().get(position).getClassName());
                    intent.putExtra("productType","3");
                    intent.putExtra("keyword","");
                    intent.putExtra("classId", mCategoryAdapter.getData().get(position).getId());
                    intent.putExtra("parentClassId","");
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

}
