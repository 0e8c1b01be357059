/*
 * Shows a two-column grid of recommended lease products on the home screen, fetched once when the
 * views are set up. initViews creates the Api with this fragment's handler and sends the request.
 * The handler parses a successful reply into mLeaseRecDTO and only then builds the grid from it; a
 * refused reply shows the server's error as a toast. Tapping an item opens ShopDetailActivity for
 * that product.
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
import com.renlerix.rentalmall.entity.LeaseRecDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.lease.adapter.LeaseRecAdapter;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;

public class HomeLeaseRecFragment extends BaseFragment  {
    RecyclerView mRvHomeRecommend;

    private LeaseRecAdapter mLeaseRecAdapter;
    private LeaseRecDTO mLeaseRecDTO;
    private int page=1;
    private int pageSize=20;
    private double mTotal;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_lease_rec;
    }

    @Override
    protected void initViews() {
        // mApi and mGson are inherited from the base fragment. The Api is given this handler, and
        // replies come back through it.
        mApi = new Api(handler, getActivity());
        initApi();
    }

    /**
     * Sends one recommendation query tagged 48, which is the value handleMessage matches in
     * msg.what. The other arguments are passed as they stand.
     */
    private void initApi() {
        //推荐列表
        mApi.getLeaseProductQuery(48,"","",0,0,"","","","","1","","");
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message whose arg1 is -1 is dropped before its body is parsed, so it causes no
            // toast and no grid update.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 48: //推荐列表
                    mLeaseRecDTO = mGson.fromJson(msg.obj.toString(), LeaseRecDTO.class);
                    if (mLeaseRecDTO.getStatus().equals("0")) {
                        // The grid and its adapter are created here, from the parsed data, not in
                        // initViews, so nothing is shown until a successful reply arrives.
                        initMallRecommendRv();
                        // mTotal is the reported total count divided by pageSize, which is 20.
                        mTotal = mLeaseRecDTO.getData().getTotalCount() / pageSize;
                    } else {
                        ToastUtils.showShort(mLeaseRecDTO.getError());
                    }
                    break;
            }
        }
    };

    @Override
    public void initImmersionBar() {

    }
    private void initMallRecommendRv() {
        mRvHomeRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvHomeRecommend.setHasFixedSize(true);
        // The adapter starts empty and is filled with the reply's list two lines below.
        mLeaseRecAdapter = new LeaseRecAdapter(null);
        mRvHomeRecommend.setAdapter(mLeaseRecAdapter);
        mLeaseRecAdapter.addData(mLeaseRecDTO.getData().getList());
        mLeaseRecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("type", "4");
                // The id is read from the adapter's current data at the tapped position, so it
                // belongs to the row that was shown.
                intent.putExtra("id", mLeaseRecAdapter.getData().get(position).getId());
                intent.putExtra("mallType","3");
                startActivity(intent);
            }
        });
    }

}
