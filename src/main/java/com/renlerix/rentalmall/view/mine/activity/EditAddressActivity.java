/*
 * Form screen that adds a new delivery address or edits an existing one, chosen by the "status"
 * intent extra. In edit mode ("2") the fields are pre-filled from intent extras. The province,
 * city and district lists are loaded once from GetJsonDataUtil into parallel nested lists. Tapping
 * the area field opens a three-column picker that writes the chosen text and districtId. Submit
 * validates the form, then sends an add request (code 14) or an update request (code 18); the
 * Handler parses the reply and closes the screen on status "0".
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.GetJsonDataUtil;
import com.renlerix.rentalmall.entity.AreaListDTO;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.request.Api;

import java.util.ArrayList;
import java.util.Map;

public class EditAddressActivity extends BaseActivity {

    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    EditText mEdtName;
    EditText mEdtPhone;
    TextView mTvArea;
    EditText mEdtDetailAddress;
    CheckBox mCheckBox;
    Button mBtnSubmit;
    /**
     * District id sent with both requests. It comes from the "districtId" extra in edit mode or
     * from the picker, and checkAddress rejects an empty value.
     */
    private String districtId;
    /**
     * Default flag sent to the server: "1" for default, "0" otherwise. In add mode it is only
     * assigned once the checkbox changes.
     */
    private String mCheckType;
    /**
     * Cached result of getAreaMap. getAreaList reads the same map through a local variable.
     */
    private Map areaMap;
    private ArrayList<AreaListDTO> provinceItems;
    /**
     * Indexed as [province][city], matching provinceItems by position.
     */
    private ArrayList<ArrayList<GetJsonDataUtil.TempBean>> cityItems;
    /**
     * Indexed as [province][city][district]. The picker's selected indices are resolved against
     * this list.
     */
    private ArrayList<ArrayList<ArrayList<GetJsonDataUtil.TempBean>>> areaItems;
    private ArrayList<ArrayList<String>> cityItemsId;
    private ArrayList<ArrayList<ArrayList<String>>> areaItemsId;
    private ArrayList<AreaListDTO> provinceItemsId;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_address;
    }

    /**
     * Api is created with the handler first so every response is routed to handleMessage. initData
     * runs before initCheckBox, so its setChecked call happens before the listener is attached;
     * that is why initData assigns mCheckType itself.
     */
    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("填写收货地址");
        mApi = new Api(handler, this);
        initData();
        initCheckBox();
        getAreaList();
    }

    private void initData() {
        // Only status "2" pre-fills; any other status leaves the form empty.
        if (getIntent().getStringExtra("status").equals("2")) {
            mEdtName.setText(getIntent().getStringExtra("name"));
            mEdtPhone.setText(getIntent().getStringExtra("phone"));
            mEdtDetailAddress.setText(getIntent().getStringExtra("address"));
            mTvArea.setText(getIntent().getStringExtra("regions"));
            districtId = getIntent().getStringExtra("districtId");
            // Either branch copies the raw "isDefault" extra into mCheckType; only "1" ticks the
            // box.
            if (getIntent().getStringExtra("isDefault").equals("1")) {
                mCheckBox.setChecked(true);
                mCheckType = getIntent().getStringExtra("isDefault");
            } else {
                mCheckBox.setChecked(false);
                mCheckType = getIntent().getStringExtra("isDefault");
            }
        }
    }

    private void initCheckBox() {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //默认地址
                    mCheckType = "1";
                } else {
                    //非默认地址
                    mCheckType = "0";
                }
            }
        });

    }

    //获取省市区三级联动数据
    private void getAreaList() {
        //获取省市区
        Map areaMap = getAreaMap();
        // Map keys "province", "city" and "area" hold the entries used for names and ids. "city1"
        // and "area1" hold the string lists shown in the picker columns, so all of them must stay
        // index-aligned.
        provinceItems = (ArrayList<AreaListDTO>) areaMap.get("province");
        cityItems = (ArrayList<ArrayList<GetJsonDataUtil.TempBean>>) areaMap.get("city");
        areaItems = (ArrayList<ArrayList<ArrayList<GetJsonDataUtil.TempBean>>>) areaMap.get("area");
        cityItemsId = (ArrayList<ArrayList<String>>) areaMap.get("city1");
        areaItemsId = (ArrayList<ArrayList<ArrayList<String>>>) areaMap.get("area1");


    }

    //抽地址的方法
    public Map getAreaMap() {
        // Rebuilds the area data on each call and replaces the cached field.
        areaMap = new GetJsonDataUtil().getAreaSelectData(this);
        return areaMap;
    }

    /**
     * The displayed columns come from the province names plus cityItemsId and areaItemsId, while
     * the selection is resolved through provinceItems, cityItems and areaItems at the same
     * indices.
     */
    private void selectorCity(ArrayList<AreaListDTO> provinceItems, ArrayList<ArrayList<GetJsonDataUtil.TempBean>> cityItems, ArrayList<ArrayList<ArrayList<GetJsonDataUtil.TempBean>>> areaItems, ArrayList<ArrayList<String>> cityItemsId, ArrayList<ArrayList<ArrayList<String>>> areaItemsId, TextView tvAreaCode) {


        OptionsPickerView pickerViews = new OptionsPickerBuilder(this, new

                OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View
                            v) {
                        // Example: indices 0, 1, 2 read provinceItems[0], cityItems[0][1] and
                        // areaItems[0][1][2], and the area text becomes the three names joined
                        // with no separator.
                        String provinceName = provinceItems.get(options1).getN();
                        String provinceId = provinceItems.get(options1).getID();
                        String cityName = cityItems.get(options1).get(option2).name;
                        String cityId = cityItems.get(options1).get(option2).id;
                        String districtName = areaItems.get(options1).get(option2).get(options3).name;
                        //保存区ID
                        districtId = areaItems.get(options1).get(option2).get(options3).id;
                        tvAreaCode.setText(provinceName + cityName + districtName);
                    }
                }).setTitleText("选择省市区").build();
        ArrayList<String> _provinceItems = new ArrayList<>();
        ArrayList<String> _provinceItemsId = new ArrayList<>();
        ArrayList<ArrayList<String>> _cityItems = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> _areaItems = new ArrayList<>();
        // Copies the province names in order, so column index i still maps to provinceItems[i].
        for (int i = 0; i < provinceItems.size(); i++) {
            _provinceItems.add(provinceItems.get(i).getN());
            _provinceItemsId.add(provinceItems.get(i).getID());
        }
        pickerViews.setPicker(_provinceItems, cityItemsId, areaItemsId);
        pickerViews.show();
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own toast. The phone must
     * be exactly 11 characters and then pass RegexUtils.isMobileExact. The detail address may be
     * at most 30 characters: 30 passes, 31 fails.
     */
    private boolean checkAddress() {
        if (ObjectUtils.isEmpty(mEdtName.getText().toString())) {
            ToastUtils.showShort("请输入收货人名字!");
            return false;
        } else if (ObjectUtils.isEmpty(mEdtPhone.getText().toString())) {
            ToastUtils.showShort("请输入收货人联系电话!");
            return false;
        } else if (mEdtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!RegexUtils.isMobileExact(mEdtPhone.getText().toString())) {
            Toast.makeText(this, "请输入正确的手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (ObjectUtils.isEmpty(mEdtDetailAddress.getText().toString())) {
            ToastUtils.showShort("请输入详细收货地址!");
            return false;
        } else if (mEdtDetailAddress.getText().toString().length() > 30) {
            ToastUtils.showShort("收货地址过长");
            return false;
        } else if (ObjectUtils.isEmpty(districtId)) {
            Toast.makeText(this, "请选择所在地区!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 == -1 are ignored entirely, with no toast.
            if (msg.arg1 != -1) {
                // msg.what echoes the request code passed to Api: 14 for add, 18 for update.
                switch (msg.what) {
                    case 14:
                        CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        // Status "0" means success and closes the screen; any other status shows
                        // the server's error text and keeps the form open for retry.
                        if (commonDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("新增地址成功!");
                            finish();
                        } else {
                            ToastUtils.showShort(commonDTO.getError());
                        }
                        break;
                    case 18:
                        CommonDTO commonDTO1 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (commonDTO1.getStatus().equals("0")) {
                            ToastUtils.showShort("修改地址成功!");
                            finish();
                        } else {
                            ToastUtils.showShort(commonDTO1.getError());
                        }
                        break;
                }
            }
        }
    };

    /**
     * Bound to the back, area and submit views by EditAddressActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_area:
                selectorCity(provinceItems, cityItems, areaItems, cityItemsId, areaItemsId, mTvArea);
                break;
            case R.id.btn_submit:
                //因为用同一个activity添加和修改，所以分两种情况
                if (checkAddress()) {
                    // Status "1" adds; every other status, including "2", updates the address
                    // identified by the "id" extra.
                    if (getIntent().getStringExtra("status").equals("1")) {
                        mApi.getAddressAdd(14,
                                districtId,
                                mEdtDetailAddress.getText().toString(),
                                mEdtName.getText().toString(),
                                mEdtPhone.getText().toString(),
                                mCheckType);
                    } else {
                        mApi.getAddressUpdate(18,
                                districtId,
                                mEdtDetailAddress.getText().toString(),
                                mEdtName.getText().toString(),
                                mEdtPhone.getText().toString(),
                                mCheckType,
                                getIntent().getStringExtra("id"));
                    }

                }
                break;
            default:
                break;
        }
    }
}
