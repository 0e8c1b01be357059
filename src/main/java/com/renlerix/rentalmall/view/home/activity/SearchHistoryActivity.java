/*
 * Shows the user's stored search history as tappable tags and sends a keyword to
 * MallShopListActivity. initViews creates the RecordsDao, starts an asynchronous history load
 * (initData) and then builds the tag adapter and listeners in initView. A search typed into the
 * box, from the keyboard action or the search text, is saved through addRecords and then launched;
 * tapping a tag launches that record directly. Deleting one record or all records goes through a
 * confirmation dialog, and the tags are reloaded when the DAO's NotifyDataChanged callback reruns
 * initData. onDestroy closes the DAO's database and drops that callback.
 */
package com.renlerix.rentalmall.view.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.Dao.RecordsDao;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 搜索页面
 */
public class SearchHistoryActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.edit_query)
    EditText mEditQuery;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    // 搜索记录标题
    @BindView(R.id.tv_history_hint)
    TextView mTvHistoryHint;
    // 清空历史搜索图标
    @BindView(R.id.clear_all_records)
    ImageView mClearAllRecords;
    // 搜索记录
    @BindView(R.id.fl_search_records)
    TagFlowLayout mFlSearchRecords;
    // arrow
    @BindView(R.id.iv_arrow)
    ImageView moreArrow;
    @BindView(R.id.ll_history_content)
    LinearLayout mHistoryContent;

    private RecordsDao mRecordsDao;
    /**
     * Passed as the count to getRecordsByNumber each time initData loads history.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Replaced, not refilled, by the list the DAO returns on every load; the tag click and
     * long-click handlers index into it by position, and that matches the tags because the adapter
     * is given this same list.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Created in initView, after initData has already started, which is why the load result
     * null-checks it.
     */
    private TagAdapter mRecordsAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_history;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.ll_search).statusBarColor(R.color.color_ffffff).statusBarDarkFont(true).init();
        // Must exist before initData, which queries it on a background thread.
        mRecordsDao = new RecordsDao(SearchHistoryActivity.this, "a");
        // The load result is delivered through the main-thread scheduler as a later message, so it
        // cannot run before initViews returns and initView has created the adapter.
        initData();
        initView();
        mEditQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_NULL also covers a hardware Enter key, which sends no editor action. Its key up
                // comes here too after the key down searched, and is only consumed.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                // For a hardware Enter the key-down event reaches here as IME_NULL and searches;
                // its key-up was already consumed above.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String keyword = mEditQuery.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showShort("请输入搜索内容");
                        // Returning false leaves the action unconsumed, so the keyboard's default
                        // handling can still run.
                        return false;
                    }
                    // 保存数据
                    mRecordsDao.addRecords(keyword);
                    Intent intent = new Intent(SearchHistoryActivity.this, MallShopListActivity.class);
                    // Both "type" and "productType" carry the productType extra this activity was
                    // started with, and "title" and "keyword" both carry the search text; the
                    // class ids are sent empty.
                    intent.putExtra("type", getIntent().getStringExtra("productType"));
                    intent.putExtra("title", keyword);
                    intent.putExtra("productType", getIntent().getStringExtra("productType"));
                    intent.putExtra("keyword", keyword);
                    intent.putExtra("classId", "");
                    intent.putExtra("parentClassId", "");
                    startActivity(intent);
                    // Finishing removes the search page from the back stack, so Back from the
                    // result list skips it.
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false so the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(SearchHistoryActivity.this).inflate(R.layout.history, mFlSearchRecords, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlSearchRecords.setAdapter(mRecordsAdapter);
        mFlSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override public void onTagClick(View view, int position, FlowLayout parent) {
                // The tapped record fills the box and the cursor moves to its end; unlike a typed
                // search, it is not passed to addRecords again.
                mEditQuery.setText("");
                mEditQuery.setText(recordList.get(position));
                mEditQuery.setSelection(mEditQuery.length());
                Intent intent = new Intent(SearchHistoryActivity.this, MallShopListActivity.class);
                intent.putExtra("type", getIntent().getStringExtra("productType"));
                intent.putExtra("title", recordList.get(position));
                intent.putExtra("productType", getIntent().getStringExtra("productType"));
                intent.putExtra("keyword", recordList.get(position));
                intent.putExtra("classId", "");
                intent.putExtra("parentClassId", "");
                startActivity(intent);
                finish();
            }
        });
        mFlSearchRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                showDialog("确定要删除该条历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing here redraws the tags; the list is reloaded only when the DAO's
                        // NotifyDataChanged callback, registered below, runs initData.
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }
                });
            }
        });
        // Runs after every layout pass, so the arrow follows the current tag count and limit mode.
        mFlSearchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                boolean isOverflow = mFlSearchRecords.isOverFlow();
                // The arrow shows only while the layout is in limited mode and its tags overflow;
                // once the limit is off it stays hidden.
                if (mFlSearchRecords.isLimit() && isOverflow) {
                    moreArrow.setVisibility(View.VISIBLE);
                } else {
                    moreArrow.setVisibility(View.GONE);
                }

            }
        });

        moreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the limit off and redrawing shows every tag; the next layout pass then
                // hides the arrow because isLimit is false.
                mFlSearchRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = mEditQuery.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("请输入搜索内容");
                } else {
                    // 保存数据
                    mRecordsDao.addRecords(keyword);
                    Intent intent = new Intent(SearchHistoryActivity.this, MallShopListActivity.class);
                    intent.putExtra("type", getIntent().getStringExtra("productType"));
                    intent.putExtra("title", keyword);
                    intent.putExtra("productType", getIntent().getStringExtra("productType"));
                    intent.putExtra("keyword", keyword);
                    intent.putExtra("classId", "");
                    intent.putExtra("parentClassId", "");
                    startActivity(intent);
                    SearchHistoryActivity.this.finish();
                }
            }
        });

        // Any DAO data change reloads the history list; the listener is removed in onDestroy.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });
    }

    /**
     * The negative button has no listener, so it only dismisses the dialog.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SearchHistoryActivity.this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", positiveListener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }


    /**
     * Reads the records on an io thread and emits them once, without onComplete; the consumer then
     * swaps the list and redraws on the main thread.
     */
    private void initData() {

        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                List<String> recordsByNumber = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
                e.onNext(recordsByNumber);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> records) throws Exception {
                        // Clears the previous list, which is also the adapter's current data,
                        // before pointing the field at the newly returned list.
                        recordList.clear();
                        recordList = records;
                        // A null or empty result hides the whole history container; for example,
                        // after deleting the last record the next load returns no records and the
                        // container goes away.
                        if (recordList == null || recordList.size() == 0) {
                            mHistoryContent.setVisibility(View.GONE);
                        } else {
                            mHistoryContent.setVisibility(View.VISIBLE);
                        }
                        if (mRecordsAdapter != null) {
                            // The adapter is handed the new list itself, so positions used by the
                            // tag listeners index the same data that is drawn.
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });


    }

    /**
     * ll_back closes the page; clear_all_records asks for confirmation before deleting all
     * history.
     */
    @OnClick({R.id.ll_back, R.id.tv_search, R.id.clear_all_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.clear_all_records:
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores limited mode so the arrow logic applies again to records added
                        // later.
                        mFlSearchRecords.setLimit(true);
                        mRecordsDao.deleteUsernameAllRecords();
                        mEditQuery.setText("");
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the DAO's database and drops the listener registered in initView before the
        // activity is torn down.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }
}
