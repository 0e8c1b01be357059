/*
 * Shows a two-column grid of recommended products on the home screen and reloads it every time the
 * fragment resumes. initViews creates the Api with this fragment's handler and builds the empty
 * grid and its click listener. onResume then sends the query, and the handler either replaces the
 * grid's contents with each successful reply or toasts the server's error. Tapping an item opens
 * ShopDetailActivity for that product.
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

public class HomePointRecFragment extends BaseFragment {
    RecyclerView mRvHomeRecommend;

    private HomeRecommendAdapter mHomeRecommendAdapter;
    private int page=1;
    private int pageSize=20;
    @Override
    protected int getContentView() {
        return R.layout.fragment_home_point_rec;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initViews() {
        // The handler writes into mHomeRecommendAdapter, so the grid is built here, before
        // onResume sends a request.
        mApi = new Api(handler, getActivity());
        //推荐列表
        initRecommendRecyclerview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back to the screen refetches the
        // list.
        initApi();
    }

    private void initApi() {
         // Tag 34 is the value handleMessage matches. The last two arguments are literal zeros,
         // not the page and pageSize fields.
         mApi.getHomeProductQuery(34, "2", "", "1",0,0);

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
                        // Emptying the list before adding makes each reply replace the grid
                        // instead of appending to it, so repeated resumes don't duplicate items.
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

            mHomeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("type", "5");
                    // The id comes from the adapter's current data at the tapped position.
                    intent.putExtra("id", mHomeRecommendAdapter.getData().get(position).getId());
                    intent.putExtra("mallType","2");
                    startActivity(intent);
                }
            });

    }

}
