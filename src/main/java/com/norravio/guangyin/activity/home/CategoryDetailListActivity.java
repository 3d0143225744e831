/*
 * Lists the merchants in one second-level category. initView reads the category id and display
 * name from the launching intent, sets the title, and attaches the items list to a vertical
 * RecyclerView adapter. initData sends the request, which reads the id set in initView, so
 * initView has to run first. A successful response appends rows to that list and refreshes the
 * adapter. A failure only ends the loading state and logs; a 401 result also calls showTip.
 */
package com.norravio.guangyin.activity.home;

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
import com.norravio.guangyin.adapter.CategoryDetailListAdapter;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailListActivity extends BaseActivity {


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
    @BindView(R.id.m_category_detail_rv)
    RecyclerView mCategoryDetailRv;

    /**
     * The second-level category id from the intent extra "id". It is sent as merchantTypeSecond
     * and is null when the extra is absent.
     */
    private String id;
    private CategoryDetailListAdapter mCategoryDetailListAdapter;
    /**
     * Handed to the adapter in initView. Responses are appended here before notifyDataSetChanged.
     */
    private List<Data> items = new ArrayList<>();
    /**
     * The display name from the "merchantType" extra. It is used only as the title, and only when
     * present.
     */
    private String merchantType;

    @Override
    public int setLayout() {
        return R.layout.activity_category_detail_list;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));

        id = getIntent().getStringExtra("id");
        merchantType = getIntent().getStringExtra("merchantType");
        if (merchantType != null) {
            mTitleTv.setText(merchantType);
        }

        mCategoryDetailListAdapter = new CategoryDetailListAdapter(this);
        mCategoryDetailListAdapter.setItem(items);
        mCategoryDetailRv.setLayoutManager(new LinearLayoutManager(this));
        mCategoryDetailRv.setAdapter(mCategoryDetailListAdapter);
    }

    @Override
    public void initData() {
        requestCategoryDetailList();
    }

    private void requestCategoryDetailList() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        // Uses the same endpoint as LuminousWordsActivity, but keyed by merchantTypeSecond instead
        // of merchantType.
        paramInfo.merchantTypeSecond = id;

        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance()
                .getRequest().requestMerchantTypeList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean t) {
                hideLoading();
                LogUtil.d(CategoryDetailListActivity.this, "商品详情：" + JSON.toJSONString(t));
                // The response payload is cast to Data, and its nested data list holds the rows. A
                // null list leaves the screen unchanged.
                Data data = (Data) t.data;
                List<Data> list = data.data;
                if (list != null) {
                    // Appends rather than replaces. A second request would therefore show every
                    // row twice.
                    items.addAll(list);
                    mCategoryDetailListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(CategoryDetailListActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                // Only code "401" triggers showTip. Every other code is just logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(CategoryDetailListActivity.this, "请求失败");
            }
        });
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        // The switch has one case, so only the back image closes the screen.
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }
}
