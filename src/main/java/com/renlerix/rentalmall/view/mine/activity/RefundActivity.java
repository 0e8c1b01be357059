/*
 * Runs the after-sales request screen for one order item: it shows the item from intent extras,
 * lets the user pick a service type, picks images and uploads each one, then submits the request.
 * Uploads and the submission both go through mApi, tagged with request codes 87 and 95, and their
 * replies come back to the Handler at the bottom, which branches on msg.what. Each successful
 * upload appends {"imgUrl": url} to imgArry, and the submit call sends that array. feedType starts
 * empty and is set only by the picker callback, so checkRefund blocks submission until a type is
 * chosen.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.UpFilesDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefundActivity extends BaseActivity {
    /**
     * These view fields are assigned by RefundActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable between binding and unbinding.
     */
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    ImageView mIvShop;
    TextView mTvShopTitle;
    TextView mTvType;
    TextView mTvMoney;
    TextView mTvNumber;
    TextView mTvFeedType;
    LinearLayout mLlType;
    EditText mEdtRefundQuestion;
    LinearLayout mLlMoney;
    LinearLayout mLlFksm;
    EditText mEdtFeedDetail;
    RecyclerView mPhotoRv;
    Button mBtnSubmit;

    @Override
    protected int getContentView() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initViews() {
        // The Api gets this activity's handler, so replies to every request made through mApi
        // arrive in handler.handleMessage below.
        mApi = new Api(handler, this);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        mTvTitle.setText("申请退款");
        initAdapter();
        // The order of mFeedList fixes the picker indices: index 0 maps to feedType "1" and index
        // 1 to feedType "2" in the picker callback.
        mFeedList.add("退款");
        mFeedList.add("换货");
        initData();
    }

    private void initData() {
        // Every value comes from intent extras; if an extra is missing, getStringExtra gives null,
        // so the concatenations below would show "¥null" or "xnull".
        Glide.with(this).load(getIntent().getStringExtra("img")).into(mIvShop);
        mTvShopTitle.setText(getIntent().getStringExtra("name"));
        mTvType.setText(getIntent().getStringExtra("spectext"));
        mTvMoney.setText("¥" + getIntent().getStringExtra("price"));
        mTvNumber.setText("x" + getIntent().getStringExtra("quantity"));
    }

    private boolean checkRefund() {
        // feedType is "" until the picker's select callback sets it, so a tap on submit only shows
        // a toast until a service type is picked.
        if (feedType.equals("")) {
            ToastUtils.showShort("请选择售后方式");
            return false;
        }
        return true;
    }

    /**
     * 点击添加图片跳转
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Request code 188 is matched in onActivityResult; with both the minimum and maximum set
        // to 1, each gallery trip returns exactly one image.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(RefundActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 只选图片
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(2)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .withAspectRatio(1, 1)// 裁剪比例
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .forResult(188);

        }
    };

    /**
     * maxSelectNum is passed to the adapter as its item cap, while each gallery call itself is
     * limited to one image.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter mGridImageAdapter;
    private int themeId;
    private List<String> mFeedList = new ArrayList<>();

    private void initAdapter() {
        // themeId is used only to style the external image preview in the item click handler.
        themeId = R.style.picture_default_style;
        mGridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mGridImageAdapter.setList(selectList);
        mGridImageAdapter.setSelectMax(maxSelectNum);
        mPhotoRv.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // position indexes imageList, which the adapter displays after the first pick; the
            // media type picks image, video or audio preview.
            if (imageList.size() > 0) {
                LocalMedia media = imageList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(RefundActivity.this).themeStyle(themeId).openExternalPreview(position, imageList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(RefundActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(RefundActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }

    /**
     * selectList is replaced on every pick result, imageList accumulates all picks for the grid,
     * and imgList and imgArry gain entries only when an upload reply succeeds.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    List<LocalMedia> imageList = new ArrayList<>();
    List<String> imgList = new ArrayList<>();
    private JSONArray imgArry = new JSONArray();
    int imgc = 1;
    int x = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (result not OK) changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Appending instead of replacing keeps earlier picks in the grid, so after two
                    // picks imageList holds two items.
                    imageList.addAll(selectList);
                    if (selectList.size() != 0) {
                        imgc = selectList.size();
                        x = 0;
                    }
                    // 上传压缩后的图片
                    for (LocalMedia m : selectList) {
                        // The compressed file is uploaded because the picker was opened with
                        // compress(true); each file becomes a separate request with code 87,
                        // answered asynchronously.
                        String compressPath = m.getCompressPath();
                        File f = new File(compressPath);

                        mApi.getFiles(87, f);
                    }

                    // This points the adapter at imageList, replacing the selectList reference
                    // given in initAdapter.
                    mGridImageAdapter.setList(imageList);
                    mGridImageAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (checkRefund()) {
                    // The order and log identifiers come from intent extras; imgArry holds only
                    // uploads whose replies have already arrived.
                    mApi.getExchangeReturnGoods(95, getIntent().getStringExtra("orderId"),
                            getIntent().getStringExtra("orderType"), getIntent().getStringExtra("orderLogId"),
                            feedType, mEdtRefundQuestion.getText().toString(), mEdtFeedDetail.getText().toString(), imgArry);
                }
                break;
            case R.id.tv_feed_type:
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(RefundActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        mTvFeedType.setText(mFeedList.get(options1));
                        if (mFeedList.get(options1).equals("退款")) {
                            feedType = "1";
                        } else if (mFeedList.get(options1).equals("换货")) {
                            feedType = "2";
                        }
                    }
                })
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            }
                        })

                        .setTitleText("售后方式")
                        .setDividerColor(Color.BLACK)
                        .setSubmitColor(Color.BLACK)
                        .setCancelColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(16)
                        .build();

                pvOptions.setPicker(mFeedList);
                pvOptions.show();
                break;
            // ll_money and ll_fksm have click listeners bound, but their cases do nothing.
            case R.id.ll_money:
                break;
            case R.id.ll_fksm:
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * feedType holds "" before any pick, or "1" or "2" after one.
     */
    private String feedType = "";

    /**
     * 处理网络请求结果
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 equal to -1 are dropped before any parsing.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 87:
                    UpFilesDTO upFilesDTO = mGson.fromJson(msg.obj.toString(), UpFilesDTO.class);
                    // Status "0" counts as success: the URL goes into imgList and into imgArry as
                    // {"imgUrl": url}; any other status toasts the returned error.
                    if (upFilesDTO.getStatus().equals("0")) {
                        imgList.add(upFilesDTO.getUrl());
                        try {
                            JSONObject object = new JSONObject();
                            object.put("imgUrl", upFilesDTO.getUrl());
                            imgArry.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtils.showShort(upFilesDTO.getError());
                    }
                    break;
                case 95:
                    CommonDTO dto = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    // On success the screen finishes and opens RefundResultActivity; on failure it
                    // stays open with the error shown.
                    if (dto.getStatus().equals("0")) {
                        ToastUtils.showShort("申请成功");
                        finish();
                        startActivity(new Intent(RefundActivity.this, RefundResultActivity.class));
                    } else {
                        ToastUtils.showShort(dto.getError());
                    }
                    break;
            }
        }
    };
}
