/*
 * Shows the home screen's recommended products in a two-column grid and reloads them on every
 * resume. initViews creates the Api with the handler and builds the grid. onResume sends the query
 * tagged 34 for page 1 with 20 items. The handler swaps the grid's contents for each successful
 * reply or toasts the server's error. Because status is only ever "1", every item tap takes the
 * branch that opens ShopDetailActivity with the tapped product's id.
 */
package com.renlerix.rentalmall.view.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.entity.MallShopListDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.home.adapter.HomeRecommendAdapter;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的推荐商品
 */
public class HomeRecommendFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView mRvHomeRecommend;
    private HomeRecommendAdapter mHomeRecommendAdapter;
    private List<String> list1 = new ArrayList<>();
    // The list holds points products (productType "2"), which open as type "5".
    private String status = "1";
    private int page=1;
    private int pageSize=20;


    @Override
    protected int getContentView() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void initViews() {
        // The adapter must exist before any reply arrives, so the grid is built here and not when
        // the first list comes back.
        mApi = new Api(handler, getActivity());
        //推荐列表
        initRecommendRecyclerview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resends the query, so the list is refetched whenever the screen comes back.
        initApi();
    }

    private void initApi() {

        // page and pageSize are never changed in this class, so each request asks for page 1 with
        // 20 items.
        mApi.getHomeProductQuery(34, "2", "0", "1",page,pageSize);
    }

    @Override
    public void initImmersionBar() {

    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 34:
                    MallShopListDTO mallShopListDTO = mGson.fromJson(msg.obj.toString(), MallShopListDTO.class);
                    if (mallShopListDTO.getStatus().equals("0")) {
                        // setNewData(null) empties the list first, so each reply replaces the old
                        // rows instead of being appended.
                        mHomeRecommendAdapter.setNewData(null);
                        mHomeRecommendAdapter.addData(mallShopListDTO.getData().getList());
                    } else {
                        ToastUtils.showShort(mallShopListDTO.getError());
                    }
                    break;

            }
        }
    };

    private void initRecommendRecyclerview() {
        mRvHomeRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvHomeRecommend.setHasFixedSize(true);
        mHomeRecommendAdapter = new HomeRecommendAdapter(null);
        mRvHomeRecommend.setAdapter(mHomeRecommendAdapter);
        // Child-view clicks are sent to onItemChildClick below, which does nothing with them.
        mHomeRecommendAdapter.setOnItemChildClickListener(this);

        // status picks the item click target: empty opens ShopDetailActivity with type "4" and "1"
        // opens it with type "5", the tapped product's id and mallType "2". Any other value leaves
        // item clicks without a listener.
        if (status.equals("")) {
            mHomeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("type", "4");
                    startActivity(intent);
                }
            });

        } else if (status.equals("1")) {
            mHomeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("type", "5");
                    // The id is read from the adapter's current data at the tapped position.
                    intent.putExtra("id", mHomeRecommendAdapter.getData().get(position).getId());
                    intent.putExtra("mallType", "2");
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Required by OnItemChildClickListener. Child clicks registered in initRecommendRecyclerview
     * end here with no effect.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
