/*
 * Drives a form that files either a repair request or a machine-return request for one lease
 * order, chosen by the "status" intent extra. On start it asks the Api for the user's default
 * address and the order's details. Replies arrive on the shared handler, whose case labels use the
 * same numbers passed to each call, and fill the header views and the address id. In repair mode,
 * images from the picker are uploaded one by one and their returned URLs are gathered into three
 * fields that submit sends with the question text. In return mode submit sends the chosen time,
 * and an unpaid balance opens payment instead of closing.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.PickerViewUtils;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.LeaseOrderDetailDTO;
import com.renlerix.rentalmall.entity.ReturnMachineDTO;
import com.renlerix.rentalmall.entity.UpFilesDTO;
import com.renlerix.rentalmall.entity.UserDefAddressDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 申请维修/还机页面
 */
public class ApplyLeaseActivity extends BaseActivity {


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
    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_choose_address)
    TextView mTvChooseAddress;
    @BindView(R.id.tv_name_phone)
    TextView mTvNamePhone;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.ll_choose_address)
    LinearLayout mLlChooseAddress;
    @BindView(R.id.edt_question)
    EditText mEdtQuestion;
    @BindView(R.id.ll_question)
    LinearLayout mLlQuestion;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_choose_time)
    LinearLayout mLlChooseTime;
    @BindView(R.id.photoRv)
    RecyclerView mPhotoRv;
    @BindView(R.id.ll_choose_pic)
    LinearLayout mLlChoosePic;
    @BindView(R.id.tv_lease_sku)
    TextView mTvLeaseSku;
    /**
     * Name and address text returned by the address picker; used only to fill the two address text
     * views.
     */
    private String address;
    private String name;

    @Override
    protected int getContentView() {

        return R.layout.activity_apply_lease;
    }

    @Override
    protected void initViews() {
        // mApi is handed the handler field, which already exists because it is built at
        // construction, and must be assigned before initApi issues requests.
        mApi = new Api(handler, this);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true).init();

        // The "status" extra must be present, since a missing one makes equals throw. "1" selects
        // repair mode, which shows the photo row; any other value hides the question box and shows
        // the time row for a return.
        if (getIntent().getStringExtra("status").equals("1")){
            mTvTitle.setText(getIntent().getStringExtra("title"));
            mLlChoosePic.setVisibility(View.VISIBLE);
        }else {
            mTvTitle.setText(getIntent().getStringExtra("title"));
            mLlQuestion.setVisibility(View.GONE);
            mLlChooseTime.setVisibility(View.VISIBLE);

        }
        initApi();
        initAdapter();
    }

    private void initApi(){
        // 17 and 77 match the case labels in handler, so each reply is parsed by its own branch.
        mApi.getUserAddressDef(17);
        mApi.getLeaseOrderDetail(77,getIntent().getStringExtra("orderId"));
    }
    /**
     * Picker theme set in initAdapter and used when previewing images.
     */
    private int themeId;
    /**
     * Passed to the grid adapter as its selection maximum; the gallery itself opens for exactly
     * one image per tap.
     */
    private int maxSelectNum = 3;
    private GridImageAdapter mGridImageAdapter;
    /**
     * selectList holds only the latest picker result and is replaced in onActivityResult, while
     * imageList accumulates every picked image and is what the grid shows and previews index into.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    List<LocalMedia> imageList = new ArrayList<>();
    private void initAdapter(){
        themeId = R.style.picture_default_style;
        mGridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter starts on the empty selectList; onActivityResult later switches it to
        // imageList.
        mGridImageAdapter.setList(selectList);
        mGridImageAdapter.setSelectMax(maxSelectNum);
        mPhotoRv.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Positions index imageList, so a tap before anything is picked does nothing.
                if (imageList.size() > 0) {
                    LocalMedia media = imageList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ApplyLeaseActivity.this).themeStyle(themeId).openExternalPreview(position, imageList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ApplyLeaseActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ApplyLeaseActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 添加图片事件监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Min and max of 1 make each tap yield one image, and compress(true) gives each item the
        // compressed path that onActivityResult uploads; 188 is the request code checked there.
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ApplyLeaseActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .withAspectRatio(1,1)
                    .scaleEnabled(true)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    /**
     * Address id sent with both submissions; set by the default-address reply or the address
     * picker, and null if neither has arrived.
     */
    private String id;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies whose arg1 is -1 are dropped without any message to the user.
            if (msg.arg1 != -1) {
                switch (msg.what){
                    case 17:
                        UserDefAddressDTO userDefAddressDTO = mGson.fromJson(msg.obj.toString(), UserDefAddressDTO.class);
                        // Status "0" means success here and in each case below; otherwise the
                        // reply's error text is toasted.
                        if (userDefAddressDTO.getStatus().equals("0")){
                            // With no default address only the "choose address" prompt is shown
                            // and id keeps its previous value.
                            if (ObjectUtils.isEmpty(userDefAddressDTO.getData())){
                                mTvChooseAddress.setVisibility(View.VISIBLE);
                            }else {
                                id = userDefAddressDTO.getData().getId();
                                mTvAddressDetail.setVisibility(View.VISIBLE);
                                // Regions and address are joined with no separator; the name and
                                // mobile on the next line are split by five spaces.
                                mTvAddressDetail.setText(userDefAddressDTO.getData().getRegions()+userDefAddressDTO.getData().getAddress());
                                mTvNamePhone.setVisibility(View.VISIBLE);
                                mTvNamePhone.setText(userDefAddressDTO.getData().getAcceptName()+"     "+userDefAddressDTO.getData().getMobile());
                            }

                        }else {
                            ToastUtils.showShort(userDefAddressDTO.getError());
                        }
                        break;
                    case 77:
                        LeaseOrderDetailDTO leaseOrderDetailDTO = mGson.fromJson(msg.obj.toString(), LeaseOrderDetailDTO.class);
                        if (leaseOrderDetailDTO.getStatus().equals("0")){
                            Glide.with(ApplyLeaseActivity.this).load(leaseOrderDetailDTO.getData().getImgUrl()).into(mIvShop);
                            mTvShopTitle.setText(leaseOrderDetailDTO.getData().getProductName());
                            mTvLeaseSku.setText(leaseOrderDetailDTO.getData().getSkuName());
                            // Rent is shown per month, e.g. rent "199" gives "¥199/月".
                            mTvMoney.setText("¥"+leaseOrderDetailDTO.getData().getRent()+"/月");
                        }else {
                            ToastUtils.showShort(leaseOrderDetailDTO.getError());
                        }
                        break;
                    case 87:
                        UpFilesDTO upFilesDTO = mGson.fromJson(msg.obj.toString(), UpFilesDTO.class);
                        if (upFilesDTO.getStatus().equals("0")){
                            // URLs are appended in the order successful replies arrive.
                            imgList.add(upFilesDTO.getUrl());
                            // Maps the first three URLs onto the three submit fields and blanks
                            // the unused ones; e.g. after two uploads imgUrl and imgUrl1 are set
                            // and imgUrl2 is "". A fourth URL reaches default and leaves all three
                            // as they were.
                            switch (imgList.size()) {
                                case 1:
                                    imgUrl = imgList.get(0);
                                    imgUrl1 = "";
                                    imgUrl2 = "";
                                    break;
                                case 2:
                                    imgUrl = imgList.get(0);
                                    imgUrl1 = imgList.get(1);
                                    imgUrl2 = "";
                                    break;
                                case 3:
                                    imgUrl = imgList.get(0);
                                    imgUrl1 = imgList.get(1);
                                    imgUrl2 = imgList.get(2);
                                    break;
                                default:
                                    break;
                            }

                        }else{
                            ToastUtils.showShort(upFilesDTO.getError());
                        }
                        break;
                    case 88:
                        CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        // A successful repair submission closes the form.
                        if (commonDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("申请维修已提交");
                            finish();
                        } else {
                            ToastUtils.showShort(commonDTO.getError());
                        }
                        break;
                    case 89:
                        ReturnMachineDTO returnMachineDTO = mGson.fromJson(msg.obj.toString(), ReturnMachineDTO.class);
                        if (returnMachineDTO.getStatus().equals("0")) {
                            // The surplus is compared as the string "0", so any other text, even
                            // "0.00", takes the payment path.
                            if (returnMachineDTO.getData().getSurplusAmount().equals("0")){
                                ToastUtils.showShort("申请还机已提交");
                                finish();
                            }else{
                                ToastUtils.showLong("请支付完剩余租金！");
                                // PayActivity gets the order id, the surplus as the amount and the
                                // still-order number from the reply, plus fixed type extras; this
                                // activity stays open behind it.
                                Intent intent = new Intent(ApplyLeaseActivity.this, PayActivity.class);
                                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                                intent.putExtra("money", returnMachineDTO.getData().getSurplusAmount());
                                intent.putExtra("mall_status", "6");
                                intent.putExtra("orderNo", returnMachineDTO.getData().getStillOrderNo());
                                intent.putExtra("payTypes", "3");
                                intent.putExtra("orderType", "3");
                                intent.putExtra("consumptionType", "");
                                startActivity(intent);
                            }

                        } else {
                            ToastUtils.showShort(returnMachineDTO.getError());
                        }
                        break;
                    default:
                        break;
                }


            }
        }
    };



    @OnClick({R.id.ll_back, R.id.ll_choose_address,R.id.btn_submit,R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_choose_address:
                // Request code 0 is what the address branch of onActivityResult checks.
                startActivityForResult(new Intent(this,AddressManagerActivity.class),0);
                break;
            case R.id.btn_submit:
                // Mode is read from the intent again here, so the same "status" rule as initViews
                // decides which request goes out.
                if (getIntent().getStringExtra("status").equals("1")){
                    // If no upload has succeeded, the three URL fields are still null when sent.
                    mApi.repairOrder(88,getIntent().getStringExtra("orderId"),id,imgUrl,imgUrl1,imgUrl2,mEdtQuestion.getText().toString());
                }else {


                    // Sends mTvTime's text as displayed, whatever the date picker wrote there.
                    mApi.returnMachine(89,getIntent().getStringExtra("orderId"),id,mTvTime.getText().toString());

                }

                break;
            case R.id.tv_time:
                // The picker is given mTvTime directly, and submit later reads its text.
                PickerViewUtils.selectorDate(this,mTvTime);
                break;
            default:
                break;
        }
    }
    /**
     * URLs from successful uploads; never cleared, so it only grows while the activity lives.
     */
    List<String> imgList = new ArrayList<>();
    private JSONArray imgArry = new JSONArray();
    /**
     * imgUrl, imgUrl1 and imgUrl2 are derived from imgList in handler case 87.
     */
    private String imgUrl;
    private String imgUrl1;
    private String imgUrl2;
    int imgc = 1;//图片数量的控制变量
    int x = 0;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== Activity.RESULT_OK) {
            switch (requestCode){
                case 188:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    imageList.addAll(selectList);
                    if (selectList.size() != 0) {
                        imgc = selectList.size();
                        x = 0;
                    }
                    // Each item is uploaded from its compressed copy under tag 87; a null compress
                    // path would make new File throw.
                    for (LocalMedia localMedia : selectList) {
                        String path = localMedia.getCompressPath();
                        File file = new File(path);
                        mApi.getFiles(87, file);
                    }
                    // After the uploads are queued the grid switches to imageList and redraws.
                    mGridImageAdapter.setList(imageList);
                    mGridImageAdapter.notifyDataSetChanged();
                    break;

            }
        }else if (requestCode==0 && data!=null){
            Bundle bundle =data.getExtras();
            id = bundle.getString("id");
            name = bundle.getString("name");
            address = bundle.getString("address");
            // The picked name and address replace the shown values, the prompt is hidden and both
            // rows are shown.
            mTvNamePhone.setText(name);
            mTvAddressDetail.setText(address);
            mTvChooseAddress.setVisibility(View.GONE);
            mTvNamePhone.setVisibility(View.VISIBLE);
            mTvAddressDetail.setVisibility(View.VISIBLE);
        }
    }
}
