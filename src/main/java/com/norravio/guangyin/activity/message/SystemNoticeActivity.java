/*
 * Lists system or order notices in a pull-to-refresh RecyclerView and opens NoticeDetailActivity
 * for a tapped item. The title extra decides which list endpoint selectType calls, while the from
 * extra is only handed on to the detail screen. Every load appends server results to items and
 * notifies the adapter, so each reload path clears items first to avoid duplicates. A
 * REFRESH_NOTICE event, posted by the detail screen after a successful load, triggers the same
 * clear-and-reload.
 */
package com.norravio.guangyin.activity.message;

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
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.adapter.SystemNoticeAdapter;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.view.ShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知界面
 *
 */
public class SystemNoticeActivity extends BaseActivity {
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
    @BindView(R.id.m_show_ll)
    ShowView mShowLl;
    @BindView(R.id.m_system_notice_rv)
    RecyclerView mSystemNoticeRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SystemNoticeAdapter mSystemNoticeAdapter;

    /**
     * Kept from the Intent only to forward to NoticeDetailActivity, where "1" picks the system
     * detail request and "2" picks the order one.
     */
    private String from;

    private int currPage = 1;
    /**
     * Also used as the switch key in selectType, and given to the adapter.
     */
    private String title;
    /**
     * This list feeds the adapter and is the source for item clicks. The request callbacks append
     * to it and the reload paths clear it.
     */
    private List<Data> items = new ArrayList<>();

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));

        Intent intent = getIntent();
        from = intent.getStringExtra("from");//1表示系统通知，2表示订单通知
        title = intent.getStringExtra("title");

        if (title != null) {
            mTitleTv.setText(title);
        }

        mSystemNoticeAdapter = new SystemNoticeAdapter(this);
        // The adapter is set up before any data arrives, starting from the empty items list.
        mSystemNoticeAdapter.setItems(items, title);

        mSystemNoticeRv.setLayoutManager(new LinearLayoutManager(this));
        mSystemNoticeRv.setAdapter(mSystemNoticeAdapter);

        // position indexes items, so the list and the adapter must stay in step. The detail screen
        // gets the item's id and title plus this screen's from.
        mSystemNoticeAdapter.setOnItemClickListener(new SystemNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(SystemNoticeActivity.this, NoticeDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                intent.putExtra("title", items.get(position).title);
                intent.putExtra("from", from);
                startActivity(intent);
            }


        });
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            // Load-more only ends the footer animation; no further page is requested.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            // Clears the list and reloads with isShow false, so no loading dialog appears.
            // finishRefresh runs right after the request is sent, not when its response arrives.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                //开始请求数据
                currPage = 1;
                if (items != null) {
                    items.clear();
                    mSystemNoticeAdapter.notifyDataSetChanged();
                }
                selectType(false);
                refreshLayout.finishRefresh();
            }
        });

        // The first load happens here with the loading dialog shown; the refresh listener is
        // attached before it.
        if (items != null) {
            items.clear();
        }
        selectType(true);
    }
    //刷新列表
    @Subscribe(tags = {@Tag("REFRESH_NOTICE")}, thread = EventThread.MAIN_THREAD)
    public void refreshNotice(String flag) {
        currPage = 1;
        if (items != null) {
            items.clear();
            mSystemNoticeAdapter.notifyDataSetChanged();
        }

        selectType(true);
    }
    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }


    //系统通知列表
    private void requestSystemNotice(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        ParamInfo paramInfo = new ParamInfo();
        // The system list request sends the member code both as propertyKey and as memberCode; the
        // order list sends only memberCode.
        paramInfo.propertyKey = Global.memberCode;
        paramInfo.memberCode = Global.memberCode;

        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestSystemNotice(paramInfo), new HttpRequestCallback<List<Data>>() {
            @Override
            public void onSuccess(ResponseBean<List<Data>> responses) {
                hideLoading();
                LogUtil.d(SystemNoticeActivity.this, "请求成功" + JSON.toJSONString(responses));
                List<Data> data = responses.data;
                // A null data list leaves items unchanged. Otherwise the results are appended,
                // which is why callers clear items beforehand.
                if (data != null) {
                    items.addAll(data);
                    mSystemNoticeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(SystemNoticeActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String msg) {
                hideLoading();
                // Only error code "401" leads to showTip. Every failure path hides the loading
                // dialog, even when isShow was false.
                if (errorCode.equals("401")){
                    showTip();
                }
                LogUtil.d(SystemNoticeActivity.this, "请求失败");
            }
        });
    }

    //订单通知列表
    private void requestOrderNotice(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;

        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestOrderNotice(paramInfo), new HttpRequestCallback<List<Data>>() {
            @Override
            public void onSuccess(ResponseBean<List<Data>> responses) {
                hideLoading();
                LogUtil.d(SystemNoticeActivity.this, "请求成功" + JSON.toJSONString(responses));
                List<Data> data = responses.data;
                if (data != null) {
                    items.addAll(data);
                    mSystemNoticeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(SystemNoticeActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String msg) {
                hideLoading();
                if (errorCode.equals("401")){
                    showTip();
                }
                LogUtil.d(SystemNoticeActivity.this, "请求失败");
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_system_notice;
    }

    /**
     * Chooses the endpoint by the exact title text. A title matching neither case string sends no
     * request, and the switch needs a non-null title.
     */
    public void selectType(boolean isShow) {
        switch (title) {
            case "系统通知": {
                requestSystemNotice(isShow);
                break;
            }

            case "订单通知": {
                requestOrderNotice(isShow);
                break;
            }


        }
    }
}
