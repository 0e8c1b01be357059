/*
 * Shows the user's delivery addresses in a paged, pull-to-refresh list where each row can be made
 * the default, deleted after confirmation, edited, or picked and handed back to the caller. Every
 * server call goes through mApi with a request code, and the reply comes back through handler,
 * which parses the JSON and updates the adapter, page and mTotal. page and mTotal are the paging
 * state shared by onRefresh, onLoadMore and handler: a refresh resets to page 1 and clears the
 * list, and load-more advances page only while it is below mTotal. Picking a row puts its id, name
 * and address on the activity's own starting intent as the result and finishes.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.AddressManagerDTO;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.AddressManagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The activity itself is the listener for row child clicks, pull-to-refresh and load-more, all
 * registered in initRecyclerview.
 */
public class AddressManagerActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Package-private so AddressManagerActivity_ViewBinding, in the same package, can assign these
     * views.
     */
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    RecyclerView mRvAddress;
    SmartRefreshLayout mSmartRefresh;
    Button mBtnSubmit;
    private AddressManagerAdapter mAddressManagerAdapter;
    /**
     * Number of pages as a fraction: 45 addresses with pageSize 20 gives 2.25, so onLoadMore asks
     * for page 2 (1 < 2.25) and page 3 (2 < 2.25), then stops (3 < 2.25 is false); it stays 0
     * until the first list reply, so earlier pull-ups only end the indicator.
     */
    private double mTotal;
    /**
     * One-based, and always the page the last list request asked for.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Results of mApi calls arrive here, and message.what is the request code passed to each call:
     * 12 for the list, 13 for delete, 16 for default. A message with arg1 of -1 is otherwise
     * ignored; it only finishes the refresh and load-more indicators.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.arg1 != -1){
                    switch (message.what){
                        //获取收货地址列表
                        case 12:
                            AddressManagerDTO mAddressManagerDTO = mGson.fromJson(message.obj.toString(), AddressManagerDTO.class);
                            // The indicators are finished on every reply. On a status other than
                            // "0" only a toast is shown.
                            mSmartRefresh.finishLoadMore();
                            mSmartRefresh.finishRefresh();
                            if (mAddressManagerDTO.getStatus().equals("0")){
                                // Page 1 replaces what is shown; a later page is appended to it.
                                if (page == 1) {
                                    mAddressManagerAdapter.setNewData(null);
                                }
                                // Items from the reply are added after those already shown, so
                                // pages build up in order.
                                mAddressManagerAdapter.addData(mAddressManagerDTO.getData().getList());
                                // Cast before dividing so the remainder is kept; integer division
                                // would give 2 for 45 items and lose the third page.
                                mTotal = (double) mAddressManagerDTO.getData().getCount() / pageSize;
                            } else {
                                ToastUtils.showShort(mAddressManagerDTO.getError());
                                // A refused page is asked for again by the next pull up.
                                if (page > 1) page--;

                            }
                            break;

                        //删除地址
                        case 13:
                            CommonDTO mCommonDTO = mGson.fromJson(message.obj.toString(), CommonDTO.class);
                            if (mCommonDTO.getStatus().equals("0")){
                                // The refresh runs onRefresh, which clears the list and reloads
                                // page 1, so the deleted row vanishes without local removal.
                                mSmartRefresh.autoRefresh();
                                ToastUtils.showShort("删除成功");
                            } else {
                                ToastUtils.showShort(mCommonDTO.getError());

                            }
                            break;

                        //设默认地址
                        case 16:
                            CommonDTO mCommonDTO1 = mGson.fromJson(message.obj.toString(), CommonDTO.class);
                            if (mCommonDTO1.getStatus().equals("0")){
                                // Reloads from page 1, where the new default now comes first,
                                // without the refresh animation.
                                page = 1;
                                initApi();

                            } else {
                                ToastUtils.showShort(mCommonDTO1.getError());

                            }
                            break;


                    }
            } else {
                mSmartRefresh.finishLoadMore();
                mSmartRefresh.finishRefresh();
                // A page that failed is asked for again by the next pull up.
                if (message.what == 12 && page > 1) page--;
            }

        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initViews() {

        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("管理收货地址");


        // The handler given here is where replies land, so this must come before any request is
        // sent.
        mApi=new Api(handler,this);

        initRecyclerview();

        initApi();

        // Shows the refresh indicator and, through onRefresh, requests page 1 again.
        mSmartRefresh.autoRefresh();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from EditAddressActivity reloads page 1, so an address just added or changed
        // shows; on the first resume the refresh started in initViews is still running.
        mSmartRefresh.autoRefresh();
    }

    private void initApi() {
        // Code 12 is what routes the reply to the list case in handler.
        mApi.getAddressManager(12,page,pageSize);

    }

    private void initRecyclerview() {

        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mRvAddress.setHasFixedSize(false);
        mAddressManagerAdapter=new AddressManagerAdapter(null);
        mRvAddress.setAdapter(mAddressManagerAdapter);
        mAddressManagerAdapter.setOnItemChildClickListener(this);
        // Binding the adapter to the list comes before setting the empty view by layout id, which
        // the adapter inflates for the list.
        mAddressManagerAdapter.bindToRecyclerView(mRvAddress);
        mAddressManagerAdapter.setEmptyView(R.layout.empty_address);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.btn_submit:
                Intent intent=new Intent(AddressManagerActivity.this, EditAddressActivity.class);
                // "1" opens the edit screen empty, for a new address; the row edit below sends "2"
                // with the address's fields.
                intent.putExtra("status","1");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.check_box:
                // The chosen row's id goes with code 16; on success handler reloads page 1
                // quietly.
                mApi.getAddressDef(16,mAddressManagerAdapter.getData().get(position).getId());
                break;
            case R.id.ll_address_delect:
                new AlertDialog.Builder(AddressManagerActivity.this)
                        .setMessage("删除地址将无法恢复，确认删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Runs only on confirmation; the row's id is read at that point,
                                // with code 13 so the reply lands in the delete case.
                                mApi.getAddressDelect(13,mAddressManagerAdapter.getData().get(position).getId());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setTitle("删除地址")
                        .create().show();
                break;

            case R.id.ll_address_edit:
                Intent intent=new Intent(AddressManagerActivity.this, EditAddressActivity.class);
                intent.putExtra("status","2");
                intent.putExtra("id",mAddressManagerAdapter.getData().get(position).getId());
                intent.putExtra("address",mAddressManagerAdapter.getData().get(position).getAddress());
                intent.putExtra("regions",mAddressManagerAdapter.getData().get(position).getRegions());
                intent.putExtra("name",mAddressManagerAdapter.getData().get(position).getAcceptName());
                intent.putExtra("phone",mAddressManagerAdapter.getData().get(position).getMobile());
                intent.putExtra("isDefault",mAddressManagerAdapter.getData().get(position).getIsDefault());
                intent.putExtra("districtId",mAddressManagerAdapter.getData().get(position).getDistrictId());
                startActivity(intent);

                break;

            case R.id.ll_content:
                // The result is written onto the intent that started this activity, not a new one.
                Intent intent1=getIntent();
                intent1.putExtra("id",mAddressManagerAdapter.getData().get(position).getId());
                // Name and mobile are joined with five spaces into one line of text; regions and
                // address below are joined with no separator.
                intent1.putExtra("name",mAddressManagerAdapter.getData().get(position).getAcceptName()+"     "+mAddressManagerAdapter.getData().get(position).getMobile());
                intent1.putExtra("address",mAddressManagerAdapter.getData().get(position).getRegions()+mAddressManagerAdapter.getData().get(position).getAddress());
                // Result code 0 is what the caller receives with the picked address.
                this.setResult(0,intent1);
                AddressManagerActivity.this.finish();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops once page reaches mTotal; see mTotal for the worked numbers.
        if (page<mTotal){
            page++;
            initApi();
        }else {
            // With nothing left to load, the indicator still has to be ended or it keeps spinning.
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // Clearing at once keeps old rows from showing while page 1 loads.
        mAddressManagerAdapter.setNewData(null);
        initApi();
    }
}
