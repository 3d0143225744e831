/*
 * Shows every review of one product in a vertical list. initView binds the title, background and
 * status bar, and hands the adapter the activity's own items list. initData requests the reviews
 * only when the launching intent carried a product code. A successful response is appended to that
 * same list and the adapter is told to redraw, so the adapter and the callback share one list.
 * Each of the three response paths closes the loading indicator, and the back arrow closes the
 * screen.
 */
package com.norravio.guangyin.activity.commodity;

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
import com.norravio.guangyin.adapter.AllEvaluationAdapter;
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

/**
 * 全部评价界面
 */
public class AllEvaluationActivity extends BaseActivity {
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
    @BindView(R.id.m_all_evaluation_rv)
    RecyclerView mAllEvaluationRv;
    private AllEvaluationAdapter mEvaluationAdapter;
    private String mProductCode;
    /**
     * Review rows read by the adapter; initView passes this list to it, and the request callback
     * later adds to it before refreshing.
     */
    private List<Data> items = new ArrayList<>();

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("全部评价");
        // The extra is null when the caller did not put a "productCode" string into the intent;
        // initData checks for that.
        mProductCode = getIntent().getStringExtra("productCode");
        mEvaluationAdapter = new AllEvaluationAdapter(this);
        mEvaluationAdapter.setItems(items);
        mAllEvaluationRv.setLayoutManager(new LinearLayoutManager(this));
        mAllEvaluationRv.setAdapter(mEvaluationAdapter);
    }

    @Override
    public void initData() {
        // Without a product code no request is made, no loading indicator is shown, and the list
        // stays empty.
        if (mProductCode != null) {
            requestProductComment();
        }
    }

    /**
     * Shows the loading indicator, sends the product code as the only request parameter, and
     * routes the reply to one of three callbacks; each callback hides the indicator first, so none
     * leaves it on screen.
     */
    private void requestProductComment() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.productCode = mProductCode;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestProductComment(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                hideLoading();
                LogUtil.d(AllEvaluationActivity.this, "宝贝评价：" + JSON.toJSONString(response));
                // The response data is used as the review list; a null list leaves the screen as
                // it was.
                List<Data> comment_list = (List<Data>) response.data;
                if (comment_list != null) {
                    // New rows are appended after any already present, and then the whole list is
                    // redrawn.
                    items.addAll(comment_list);
                    mEvaluationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String t) {
                hideLoading();
                LogUtil.d(AllEvaluationActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                // Only code "401" shows the tip; every other code is just logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(AllEvaluationActivity.this, "请求失败");
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_all_evaluation;
    }

    /**
     * The id check repeats the binding, which is registered for the back arrow alone.
     */
    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }
}
