/*
 * Form screen for one receiving address, used both to add a new address and to edit an existing
 * one. initView picks the mode from the intent and, when editing, fills the inputs and the cached
 * region names and codes from the passed Data. The picker dialog sets the region fields and
 * requestEditAddress reads them. The save button checks the four inputs in order and sends a
 * single request for both modes, which differ only in whether id is set.
 */
package com.norravio.guangyin.activity.mine;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.dialog.ChooseCityDialog;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.ToastUtil;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_name_et)
    EditText mNameEt;
    @BindView(R.id.m_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.m_arrow_phone_iv)
    ImageView mArrowPhoneIv;
    @BindView(R.id.m_area_tv)
    TextView mAreaTv;
    @BindView(R.id.m_area_detail_et)
    EditText mAreaDetailEt;
    @BindView(R.id.m_arrow_area_iv)
    ImageView mArrowAreaIv;
    @BindView(R.id.m_default_address_switch)
    Switch mDefaultAddressSwitch;
    /**
     * Region names and codes that the request sends. They come from the edited address or from the
     * last picker choice, and stay null when adding until a region is picked.
     */
    private String mPrivince;
    private String mCity;
    private String mArea;
    /**
     * Server id of the edited address. It stays null when adding, so an add request goes out with
     * a null id.
     */
    private String id;
    private String mPrivinceId;
    private String mCityId;
    private String mAreaId;
    /**
     * "0" adds a new address, "1" edits the one passed as "Address".
     */
    private String mType;

    @Override
    public int setLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(AddAddressActivity.this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("修改地址");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("保存");
        mRightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        // ReceiveAddressActivity sends type "0" to add (no "Address" extra) and "1" to edit.
        mType = getIntent().getStringExtra("type");
        // Any value other than "1", a missing extra included, counts as adding: the title changes
        // and the form stays empty.
        if (!"1".equals(mType)) {
            mTitleTv.setText("添加新地址");
            return;
        }
        // Edit mode expects a Data under "Address". Its fields fill both the inputs and the cached
        // region values, so saving without changes sends them back as they were.
        Data data = (Data) getIntent().getSerializableExtra("Address");
        id = data.id;
        mNameEt.setText(data.receiveName);
        mPhoneEt.setText(data.receivePhone);
        // The three names are joined with no separator, the same form the picker writes.
        mAreaTv.setText(data.provinceName + data.cityName + data.areaName);
        mPrivince = data.provinceName;
        mCity = data.cityName;
        mArea = data.areaName;
        mPrivinceId = data.provinceCode;
        mCityId = data.cityCode;
        mAreaId = data.areaCode;
        mAreaDetailEt.setText(data.location);
        // Only status "1" means default; any other value, null included, leaves the switch off.
        if ("1".equals(data.status)) {
            mDefaultAddressSwitch.setChecked(true);
        } else {
            mDefaultAddressSwitch.setChecked(false);
        }
    }

    @OnClick({R.id.m_back_iv, R.id.m_area_tv, R.id.m_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_area_tv:
                //弹出地址选择器
                showChooseCityDialog();
                break;
            case R.id.m_right_tv:
                // The checks run in field order and stop at the first empty input, so one tap
                // shows at most one toast.
                String name = mNameEt.getText().toString();
                String phone = mPhoneEt.getText().toString();
                String area = mAreaTv.getText().toString();
                String detailArea = mAreaDetailEt.getText().toString();
                boolean isDefault = mDefaultAddressSwitch.isChecked();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("请输入手机号码");
                    return;
                }
                // This check reads the shown area text rather than the cached codes.
                if (TextUtils.isEmpty(area)) {
                    ToastUtil.showShort("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(detailArea)) {
                    ToastUtil.showShort("请输入详细地址");
                    return;
                }
                // The region names and codes come from the cached fields, not from the area text.
                requestEditAddress(name, phone, detailArea, isDefault);
                break;
        }
    }

    private void showChooseCityDialog() {
        ChooseCityDialog tipDialog = new ChooseCityDialog(this);
        tipDialog.setIssetdata(true);
        tipDialog.setTitle("选择所在地区");
        // The listener overwrites all six region fields together and rewrites the shown text, so
        // after a pick the names and codes sent all come from that one choice.
        tipDialog.setOnAddressListener(new ChooseCityDialog.OnAddressListener() {
            @Override
            public void onClick(String privnce, String privnceId, String city, String cityId, String area, String areaId) {
                mPrivince = privnce;
                mCity = city;
                mArea = area;
                mPrivinceId = privnceId;
                mCityId = cityId;
                mAreaId = areaId;
                mAreaTv.setText(privnce + city + area);
            }
        });
        // The dialog is anchored to the area text, at the bottom of the window with no offset.
        tipDialog.showAtLocation(mAreaTv, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds one ParamInfo from the form and the cached fields and posts it. The switch maps to
     * status "1" for default and "0" otherwise.
     */
    private void requestEditAddress(String name, String phone, String areaDetail, boolean isDef) {
        showLoading();
        ParamInfo params = new ParamInfo();
        params.id = id;
        params.memberCode = Global.memberCode;
        params.receiveName = name;
        params.receivePhone = phone;
        params.provinceName = mPrivince;
        params.cityName = mCity;
        params.areaName = mArea;
        params.provinceCode = mPrivinceId;
        params.cityCode = mCityId;
        params.areaCode = mAreaId;
        params.location = areaDetail;
        if (isDef) {
            params.status = "1";
        } else {
            params.status = "0";
        }

        // The same endpoint serves both modes. On success the toast wording follows mType and the
        // screen closes.
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestAddReceiverAddress(params), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                hideLoading();
                LogUtil.d(AddAddressActivity.this, "添加新地址：" + JSON.toJSONString(response.data));
                ToastUtil.showShort("1".equals(mType) ? "编辑成功" : "添加成功");
                finish();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(AddAddressActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                // A 401 shows the tip. In every failure case the form stays open with its input,
                // so the user can retry.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(AddAddressActivity.this, "请求失败");
            }
        });
    }
}
