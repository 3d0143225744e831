/*
 * Lists the member's saved receiving addresses and lets the user pick, edit, delete or add one.
 * The items list backs AddressAdapter, and requestReceiverAddress refills it from the server on
 * initData and on every onResume, so changes made in AddAddressActivity appear on return. The
 * "from" extra decides what a row tap does: "1" ignores it, "0" returns the address with result
 * 1000, and any other value returns it with result 2000. A missing extra also takes the 2000 path,
 * and both returning cases finish the screen. Deleting sends the row's id with del_flag "1" and
 * reloads the list on success.
 */
package com.norravio.guangyin.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.adapter.AddressAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class ReceiveAddressActivity extends BaseActivity {
    /**
     * Result code sent back to the caller when the screen was opened with from = "0".
     */
    private final static int RESULT_SELECT_ADDRESS_CODE = 1000;
    /**
     * Result code for taps when from is absent or has any value other than "0" or "1".
     */
    private final static int RESULT_ADDRESS_CODE = 2000;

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
    @BindView(R.id.rcAddress)
    RecyclerView rcAddress;

    private AddressAdapter mAddressAdapter;
    /**
     * Handed to the adapter in initView and refilled in place by requestReceiverAddress; the
     * positions the adapter reports index into this list.
     */
    private List<Data> items = new ArrayList<>();
    /**
     * Reused for the add-address navigation and for the result Intent set on row selection.
     */
    private Intent intent;
    /**
     * Read once in initView from the launching Intent; null when the caller passed no "from"
     * extra.
     */
    private String from;

    /**
     * Reloads every time the screen returns to the foreground, for example after adding or editing
     * an address in AddAddressActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestReceiverAddress();
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("地址管理");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("添加新地址");
        mRightTv.setTextColor(getResources().getColor(R.color.text_black_333333));
        from = getIntent().getStringExtra("from");
        mAddressAdapter = new AddressAdapter(this);
        mAddressAdapter.setItems(items);
        rcAddress.setLayoutManager(new LinearLayoutManager(this));
        rcAddress.setAdapter(mAddressAdapter);
        intent = new Intent();
        mAddressAdapter.setOnItemClickedListener(new AddressAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View v, int position) {
                if (from != null && from.equals("1")) {//此入口下地址不可点击

                } else if (from != null && from.equals("0")) {
                    // The caller gets the address together with code 1000.
                    intent.putExtra("address", items.get(position));
                    setResult(RESULT_SELECT_ADDRESS_CODE, intent);
                    finish();
                } else {
                    // Reached when from is null as well, so a launch without the extra still
                    // returns the tapped address.
                    intent.putExtra("address", items.get(position));
                    setResult(RESULT_ADDRESS_CODE, intent);
                    finish();
                }

            }

            @Override
            public void onEditViewClicked(View v, int position) {
                // Uses a fresh Intent so extras on the shared field are not sent along; type "1"
                // with the "Address" extra opens the editor on this row, while the add button
                // sends type "0".
                Intent intent = new Intent();
                intent.setClass(ReceiveAddressActivity.this, AddAddressActivity.class);
                intent.putExtra("Address", items.get(position));
                intent.putExtra("type","1");
                startActivity(intent);
            }

            @Override
            public void onDeleteViewClicked(View v, int position) {
                // Only the id is sent; the row stays until the reload after a successful delete.
                requestDeleteAddress(items.get(position).id);
            }
        });
    }

    @Override
    public void initData() {
        requestReceiverAddress();
    }

    /**
     * Fetches the member's address list and replaces the adapter's rows with it.
     */
    private void requestReceiverAddress() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestReceiverAddress(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(ReceiveAddressActivity.this, "收货地址：" + JSON.toJSONString(responseBean.data));
                // The response is cast without a check to a list of Data, matching what the
                // adapter displays.
                List<Data> data = (List<Data>) responseBean.data;
                // A null list leaves the current rows on screen unchanged, while an empty list
                // clears them.
                if (data != null) {
                    items.clear();
                    items.addAll(data);
                    mAddressAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ReceiveAddressActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                // A "401" code calls showTip; other codes are only logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ReceiveAddressActivity.this, "请求失败");
            }
        });
    }

    @OnClick({R.id.m_back_iv, R.id.m_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                intent.setClass(ReceiveAddressActivity.this, AddAddressActivity.class);
                // Type "0" with no "Address" extra tells AddAddressActivity to create an entry
                // rather than edit one.
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_receive_address;
    }


    /**
     * Deletes one address by sending it through the add-address request with del_flag set to "1".
     */
    public void requestDeleteAddress(String id) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        paramInfo.id = id;
        paramInfo.del_flag = "1";
        // On success it shows a toast and reloads the whole list from the server instead of
        // removing the row locally.
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestAddReceiverAddress(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(ReceiveAddressActivity.this, "添加新地址：" + JSON.toJSONString(responseBean.data));
                ToastUtil.showShort("删除成功");
                requestReceiverAddress();
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ReceiveAddressActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ReceiveAddressActivity.this, "请求失败");
            }
        });
    }
}
