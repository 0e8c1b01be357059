/*
 * Lists the user's messages in a paged, pull-to-refresh RecyclerView and, when a message is
 * tapped, fetches its detail and opens the screen it points to. Requests go through mApi, created
 * in initViews with the handler below, and each reply comes back to handleMessage under the code
 * it was requested with. List replies append a page to mMsgAdapter; detail replies clear and
 * reload the list and then call initMsgJump. page, mTotal and mMsgDetailDTO are shared by the
 * request methods, the refresh callbacks and the handler. mApi must exist before initApi runs, and
 * mMsgAdapter must exist before the first list reply is handled.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.ActivityCollector;
import com.renlerix.rentalmall.entity.MsgDetailDTO;
import com.renlerix.rentalmall.entity.MsgListDTO;
import com.renlerix.rentalmall.event.MainEvent;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.adapter.MsgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 消息中心
 */
public class MsgActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {


    //当前页
    private int page = 1;
    // 每页条数
    private int pageSize = 20;


    /**
     * Holds the last detail reply, because initMsgJump reads it after handleMessage has parsed it.
     */
    private MsgDetailDTO mMsgDetailDTO;

    /**
     * Page count as totalCount / pageSize in floating point, for example 45 / 20 = 2.25; it stays
     * 0 until the first list reply, so earlier load-more pulls are just closed.
     */
    private double mTotal;
    /**
     * Only set by showPopupWindow; the popup's button dismisses through it.
     */
    private PopupWindow mPopupWindow;
    private MsgAdapter mMsgAdapter;


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_main:
                mApi.getMsgDetail(99, mMsgAdapter.getData().get(position).getId());
                break;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initViews() {
        // The handler passed here is where every reply from mApi arrives, so mApi must be created
        // before initApi.
        mApi = new Api(handler, this);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true).init();
        mTvTitle.setText("消息中心");
        // initApi is called before initRv creates mMsgAdapter, which relies on the list reply not
        // reaching handleMessage until initRv has run.
        initApi();
        initRv();
    }

    private void initApi() {
        // Requests the current page of pageSize rows; the reply is appended, so callers reset page
        // and the adapter first when they want a fresh list.
        mApi.getMsgList(98, page, pageSize);
    }

    private void initRv() {
        mRvMsg.setLayoutManager(new LinearLayoutManager(this));
        mRvMsg.setHasFixedSize(false);
        // Starts empty; rows only come from addData in the handler.
        mMsgAdapter = new MsgAdapter(null);
        mRvMsg.setAdapter(mMsgAdapter);
        mMsgAdapter.setOnItemChildClickListener(this);
        mMsgAdapter.bindToRecyclerView(mRvMsg);
        // bindToRecyclerView comes first because setEmptyView needs the adapter attached to a
        // RecyclerView to inflate the empty layout.
        mMsgAdapter.setEmptyView(R.layout.empty_msg);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    // 按消息的 type / type2 / type3 跳转到对应页面
    private void initMsgJump() {
        // A combination of keys not matched below opens nothing and leaves this screen showing the
        // reloaded list.
        switch (mMsgDetailDTO.getData().getType()) {
            case "1":
                switch (mMsgDetailDTO.getData().getType2()) {
                    case "1":
                        startActivity(new Intent(this, MemberLevelActivity.class));
                        break;
                    case "2":
                        // Type 1 with type2 2, 4 or 5 all take this same path: post
                        // MainEvent("2"), start MainActivity, then call
                        // ActivityCollector.removeAllActivity; type2 3 has no case.
                        EventBus.getDefault().post(new MainEvent("2"));
                        startActivity(new Intent(this, MainActivity.class));
                        ActivityCollector.removeAllActivity();
                        break;
                    case "4":
                        EventBus.getDefault().post(new MainEvent("2"));
                        startActivity(new Intent(this, MainActivity.class));
                        ActivityCollector.removeAllActivity();
                        break;
                    case "5":
                        EventBus.getDefault().post(new MainEvent("2"));
                        startActivity(new Intent(this, MainActivity.class));
                        ActivityCollector.removeAllActivity();
                        break;
                }
                break;
            case "2":
                //订单
                switch (mMsgDetailDTO.getData().getType2()) {
                    case "1":
                        // type3 4 takes priority over the order id: it goes to MainActivity with
                        // MainEvent("1") even when an order id is present.
                        if (mMsgDetailDTO.getData().getType3().equals("4")) {
                            EventBus.getDefault().post(new MainEvent("1"));
                            startActivity(new Intent(this, MainActivity.class));
                            ActivityCollector.removeAllActivity();
                        } else if (ObjectUtils.isNotEmpty(mMsgDetailDTO.getData().getOrderId())) {
                            Intent intent = new Intent(this, OrderDetailActivity.class);
                            intent.putExtra("orderId", mMsgDetailDTO.getData().getOrderId());
                            // mall_type is the order type minus two, for example orderType "5"
                            // sends "3"; any other order type sends no mall_type.
                            switch (mMsgDetailDTO.getData().getOrderType()) {
                                case "3":
                                    intent.putExtra("mall_type", "1");
                                    break;
                                case "4":
                                    intent.putExtra("mall_type", "2");
                                    break;
                                case "5":
                                    intent.putExtra("mall_type", "3");
                                    break;
                                case "6":
                                    intent.putExtra("mall_type", "4");
                                    break;
                            }
                            startActivity(intent);
                        }
                        break;
                    case "2":
                        // Lease messages with type3 4 open the lease list; otherwise an order id
                        // opens that lease in MyLeaseActivity.
                        if (mMsgDetailDTO.getData().getType3().equals("4")) {
                            startActivity(new Intent(this, LeaseListActivity.class));
                        } else if (ObjectUtils.isNotEmpty(mMsgDetailDTO.getData().getOrderId())) {
                            Intent intent = new Intent(this, MyLeaseActivity.class);
                            intent.putExtra("id", mMsgDetailDTO.getData().getOrderId());
                            startActivity(intent);
                        }
                        break;
                    case "3":
                        if (ObjectUtils.isNotEmpty(mMsgDetailDTO.getData().getOrderId())) {
                            Intent intent = new Intent(this, ConsumerCardDetailActivity.class);
                            intent.putExtra("orderId", mMsgDetailDTO.getData().getOrderId());
                            startActivity(intent);
                        }
                        break;
                    case "4":
                        // Only type3 1 does anything for type2 4.
                        if (mMsgDetailDTO.getData().getType3().equals("1")) {
                            EventBus.getDefault().post(new MainEvent("1"));
                            startActivity(new Intent(this, MainActivity.class));
                            ActivityCollector.removeAllActivity();
                        }
                        break;
                }
                break;
            case "3":
                //商品详情
                if (ObjectUtils.isNotEmpty(mMsgDetailDTO.getData().getProductId())) {
                    // Each product type maps to its own fixed pair of type and mallType extras,
                    // for example productType "2" sends type "3" and mallType "5"; other product
                    // types open nothing.
                    switch (mMsgDetailDTO.getData().getProductType()) {
                        case "1":
                            Intent intent = new Intent(this, ShopDetailActivity.class);
                            intent.putExtra("type", "4");
                            intent.putExtra("id", mMsgDetailDTO.getData().getProductId());
                            intent.putExtra("mallType", "3");
                            startActivity(intent);
                            break;
                        case "2":
                            Intent intent2 = new Intent(this, ShopDetailActivity.class);
                            intent2.putExtra("type", "3");
                            intent2.putExtra("id", mMsgDetailDTO.getData().getProductId());
                            intent2.putExtra("mallType", "5");
                            startActivity(intent2);
                            break;
                        case "3":
                            Intent intent3 = new Intent(this, ShopDetailActivity.class);
                            intent3.putExtra("type", "6");
                            intent3.putExtra("id", mMsgDetailDTO.getData().getProductId());
                            intent3.putExtra("mallType", "1");
                            startActivity(intent3);
                            break;
                        case "4":
                            Intent intent4 = new Intent(this, ShopDetailActivity.class);
                            intent4.putExtra("type", "5");
                            intent4.putExtra("id", mMsgDetailDTO.getData().getProductId());
                            intent4.putExtra("mallType", "2");
                            startActivity(intent4);
                            break;
                        case "5":
                            Intent intent5 = new Intent(this, ShopDetailActivity.class);
                            intent5.putExtra("type", "1");
                            intent5.putExtra("id", mMsgDetailDTO.getData().getProductId());
                            intent5.putExtra("mallType", "6");
                            startActivity(intent5);
                            break;
                        case "6":
                            Intent intent6 = new Intent(this, ShopDetailActivity.class);
                            intent6.putExtra("type", "2");
                            intent6.putExtra("id", mMsgDetailDTO.getData().getProductId());
                            intent6.putExtra("mallType", "4");
                            startActivity(intent6);
                            break;
                    }
                }
                break;
            case "4":
                //租赁详情
                if (ObjectUtils.isNotEmpty(mMsgDetailDTO.getData().getOrderId())) {
                    // Here the order id is checked once for both branches; type2 1 opens
                    // MyLeaseActivity for type3 1 and EachRepayActivity for any other type3.
                    switch (mMsgDetailDTO.getData().getType2()) {
                        case "1":
                            if (mMsgDetailDTO.getData().getType3().equals("1")) {
                                Intent intent = new Intent(this, MyLeaseActivity.class);
                                intent.putExtra("id", mMsgDetailDTO.getData().getOrderId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(this, EachRepayActivity.class);
                                intent.putExtra("orderId", mMsgDetailDTO.getData().getOrderId());
                                startActivity(intent);
                            }
                            break;
                        case "2":
                            Intent intent = new Intent(this, ConsumerCardDetailActivity.class);
                            intent.putExtra("orderId", mMsgDetailDTO.getData().getOrderId());
                            startActivity(intent);
                            break;
                    }
                }
                break;
            case "5":
                // Type 5 posts MainEvent("1") and closes this screen instead of starting another
                // one.
                EventBus.getDefault().post(new MainEvent("1"));
                finish();
                break;
            case "6":
                //积分记录
                startActivity(new Intent(this, MyIntegralActivity.class));
                break;
        }
    }

    /**
     * 98: 消息列表，99: 消息详情；arg1 为 -1 时只结束刷新/加载
     */
    private Handler handler = new Handler() {
        // Created with no looper argument while the activity is built, so it runs on the main
        // thread and can touch views directly.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A list reply ends the refresh or load-more that asked for it, whether it failed, was
            // refused or brought a page.
            if (msg.what == 98) {
                mSmartRefresh.finishLoadMore();
                mSmartRefresh.finishRefresh();
                // A page that failed is asked for again by the next pull up.
                if (msg.arg1 == -1 && page > 1) page--;
            }
            // Everything below parses msg.obj as JSON, so it only runs for replies not marked with
            // arg1 -1.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 98:
                        MsgListDTO msgListDTO = mGson.fromJson(msg.obj.toString(), MsgListDTO.class);
                        if (msgListDTO.getStatus().equals("0")) {
                            // Appends rather than replaces, so the refresh and detail paths must
                            // clear the adapter before asking for page 1.
                            mMsgAdapter.addData(msgListDTO.getData().getList());
                            // With totalCount 40 this gives 2.0, and onLoadMore stops once page
                            // reaches 2; with 41 it gives 2.05, which allows a third page.
                            mTotal = (Double.valueOf(msgListDTO.getData().getTotalCount())) / pageSize;
                        } else {
                            ToastUtils.showShort(msgListDTO.getError());
                            // A refused page is asked for again by the next pull up.
                            if (page > 1) page--;
                        }
                        break;
                    case 99:
                        //消息详情
                        mMsgDetailDTO = mGson.fromJson(msg.obj.toString(), MsgDetailDTO.class);
                        if (mMsgDetailDTO.getStatus().equals("0")) {
                            // The list is cleared and page 1 requested again before initMsgJump,
                            // which may start another screen or finish this one.
                            page = 1;
                            mMsgAdapter.setNewData(null);
                            // The message content is shown as a toast rather than through
                            // showPopupWindow.
                            ToastUtils.showShort(mMsgDetailDTO.getData().getContent());
                            initApi();
                            initMsgJump();
                        } else {
                            ToastUtils.showShort(mMsgDetailDTO.getError());
                        }
                        break;
                }
            }
        }
    };


    /**
     * Shows title and content in a full-screen focusable popup and dims this window to 40% opacity
     * until the popup is dismissed.
     */
    public void showPopupWindow(String title, String content) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_msg, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // Restores full opacity however the popup closes: through its button, an outside touch or
        // back.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        Button btn_know = contentView.findViewById(R.id.btn_know);
        tv_content.setText(content);
        tv_title.setText(title);
        btn_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it; an empty
        // BitmapDrawable supplies one that draws nothing.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_mall_shop_list, null);
        mPopupWindow.showAtLocation(rootView, Gravity.RIGHT, 0, 0);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // Only ll_back is bound to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Compared against the fractional page count: with mTotal 2.25, pages 1 and 2 each load
        // one more page, and at page 3 the load-more spinner is just closed.
        if (page < mTotal) {
            page++;
            initApi();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the adapter before the request keeps the page 1 reply from being appended after
        // the old rows.
        page = 1;
        mMsgAdapter.setNewData(null);
        initApi();
    }


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.rv_msg)
    RecyclerView mRvMsg;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
}
