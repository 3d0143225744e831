/*
 * Shows the messages tab: two notice badges, for system and order notices, filled from counts
 * fetched over HTTP, and a list of the newest chat record with each contact, read from the local
 * database. initView sets up the header, list and adapter and fires both count requests. If no TCP
 * client connection is open yet, it starts one on a worker thread. initData and refreshData each
 * load chat rows on a worker thread and post them one at a time to the UI thread, where the loads
 * counter discards rows from a load that has been superseded. Bus events on "refresh" and
 * "REFRESH_NOTICE" re-run the chat load and the count requests; tapping a chat row opens a chat
 * screen and tapping a notice row opens the notice list.
 */
package com.norravio.guangyin.fragment;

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
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.BaseFragment;
import com.norravio.guangyin.R;
import com.norravio.guangyin.TestBean;
import com.norravio.guangyin.activity.chat.ChatActivity;
import com.norravio.guangyin.activity.message.SystemNoticeActivity;
import com.norravio.guangyin.adapter.MessageAdapter;
import com.norravio.guangyin.adapter.SystemNoticeAdapter;
import com.norravio.guangyin.dao.ChatInfo;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.Api;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.GreenDaoUtils;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.tcp.client.YunLanTcpClient;
import com.norravio.tcp.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {

    /**
     * These fields are filled by the view binder from the layout returned by setLayoutId and are
     * null again after unbinding.
     */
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
    @BindView(R.id.m_system_notice_num_tv)
    TextView mSystemNoticeNumTv;
    @BindView(R.id.m_system_message_content_tv)
    TextView mSystemMessageContentTv;
    @BindView(R.id.m_order_notice_num_tv)
    TextView mOrderNoticeNumTv;
    @BindView(R.id.m_order_content_tv)
    TextView mOrderContentTv;
    @BindView(R.id.m_system_notice_ll)
    LinearLayout mSystemNoticeLl;
    @BindView(R.id.m_order_notice_ll)
    LinearLayout mOrderNoticeLl;
    @BindView(R.id.m_message_rv)
    RecyclerView mMessageRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by both notice rows; each tap resets the target class and overwrites the same two
     * extras, so no value from an earlier tap is carried over.
     */
    private Intent intent;
    private MessageAdapter mMessageAdapter;
    /**
     * Backing list for the adapter; rows are added to it and it is cleared only on the UI thread,
     * which keeps it in step with notifyDataSetChanged.
     */
    private List<ChatInfo> items = new ArrayList<>();
    /** Counts the loads of items; only the latest may append rows. */
    private int loads;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(getActivity(), mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("消息");
        mBackIv.setVisibility(View.GONE);
        intent = new Intent();
        mMessageAdapter = new MessageAdapter(getActivity());
        mMessageAdapter.setItems(items);
        mMessageRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageRv.setAdapter(mMessageAdapter);
        //SmartRefreshLayout设置下拉刷新和上拉加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
        // The two count requests run independently and each updates only its own badge, so the
        // order in which they complete does not matter.
        requestSystemNoticeNum();
        requestOrderNoticeNum();
        // pos indexes this fragment's items list, the one handed to the adapter above, so the
        // extras sent match the tapped row only while both show the same contents.
        mMessageAdapter.setOnItemClickListener(new SystemNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ChatActivity.class);
                intent.putExtra("receiveMemberCode", items.get(pos).memberCode);
                intent.putExtra("receiveMemberName", items.get(pos).memberName);
                intent.putExtra("receiveMemberLogo", items.get(pos).logo);
                intent.putExtra("lastTime", items.get(pos).time);
                startActivity(intent);
            }
        });
        //连接Tcp服务
        if (!YunLanTcpClient.getInstance().bConnected) {
            // The client is initialised on a new thread so the connection attempt stays off the UI
            // thread; a ServiceException is only printed and is not retried here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Address, port, timeout and the member code all come from static globals, so
                    // Global.memberCode must already be set when this tab is first set up.
                    String strIp = Api.socketIp;
                    int nPort = Api.socketPort;
                    String strNum = Global.memberCode;
                    int nTimeout = Api.socketTimeBlock;
                    try {
                        YunLanTcpClient.getInstance().init(strIp, nPort, nTimeout, strNum, TestBean.class);
                    } catch (ServiceException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    protected void initData() {
        // Taking a fresh number here marks every row still queued from an older load as stale.
        int load = ++loads;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This local list shadows the field, which the worker reaches only as
                // MessageFragment.this.items inside the posted task, so the adapter's list is
                // touched only on the UI thread.
                List<ChatInfo> items = GreenDaoUtils.findAllChatRecord(Global.memberCode);
                List<ChatInfo> noneReadRecord = GreenDaoUtils.getNoneReadRecord();
                for (ChatInfo info : items) {
                    // For each conversation the newest record with that contact is fetched; three
                    // contacts give three rows, posted in the order the database returns them.
                    ChatInfo last = GreenDaoUtils.getLastChat(Global.memberCode, info.memberCode);
                    for (ChatInfo noneRead : noneReadRecord) {
                        // The unread count is copied from the unread-summary entry with the same
                        // member code. If none matches, the record keeps whatever count it already
                        // had; if several match, the last one wins.
                        if (last.getMemberCode().equals(noneRead.memberCode)) {
                            last.setNotReadNum(noneRead.notReadNum);
                        }
                    }
                    // Each row is appended, and the adapter refreshed, on the UI thread, unless a
                    // later load has started since.
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: initData takes load 1 and refreshData then takes load 2;
                            // rows posted afterwards by the first worker see loads == 2 and are
                            // dropped.
                            if (load == loads) {
                                MessageFragment.this.items.add(last);
                                mMessageAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 刷新聊天列表
     *
     * @param from 刷新通知
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void refreshData(String from) {
        // Only the "chat" source reloads; other strings on the "refresh" tag are ignored. The list
        // is cleared on the main thread before the worker refills it, and an earlier worker's rows
        // are dropped.
        if (from.equals("chat")) {
            items.clear();
            // The same load-and-post steps as in initData follow, so a change to one should be
            // made in the other as well.
            int load = ++loads;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<ChatInfo> items = GreenDaoUtils.findAllChatRecord(Global.memberCode);
                    List<ChatInfo> noneReadRecord = GreenDaoUtils.getNoneReadRecord();
                    for (ChatInfo info : items) {
                        ChatInfo last = GreenDaoUtils.getLastChat(Global.memberCode, info.memberCode);
                        for (ChatInfo noneRead : noneReadRecord) {
                            if (last.getMemberCode().equals(noneRead.memberCode)) {
                                last.setNotReadNum(noneRead.notReadNum);
                            }
                        }
                        BaseApplication.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (load == loads) {
                                    MessageFragment.this.items.add(last);
                                    mMessageAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * 刷新通知（订单、系统）
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("REFRESH_NOTICE")
    })
    public void refreshNotice(String from) {
        // The argument is ignored; any post on this tag re-requests both counts.
        requestSystemNoticeNum();
        requestOrderNoticeNum();
    }

    @OnClick({R.id.m_order_notice_ll, R.id.m_system_notice_ll})
    public void onViewClicked(View view) {
        // Both branches use the shared Intent; the "from" extra is "1" for system notices and "2"
        // for order notices, and the title differs to match.
        switch (view.getId()) {
            case R.id.m_system_notice_ll:
                intent.setClass(getActivity(), SystemNoticeActivity.class);
                intent.putExtra("title", "系统通知");
                intent.putExtra("from", "1");
                startActivity(intent);
                break;
            case R.id.m_order_notice_ll:
                intent.setClass(getActivity(), SystemNoticeActivity.class);
                intent.putExtra("title", "订单通知");
                intent.putExtra("from", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取订单消息通知总数量
     */
    private void requestOrderNoticeNum() {
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        LogUtil.d(this, "paramInfo.memberCode --> " + paramInfo.memberCode);
        // getInstance is called only for its effect and its result is discarded; the request
        // itself is built by the static getRequest.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestOrderNoticeNum(paramInfo), new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // hideLoading runs on success, failure and defeat alike, so a loading
                        // indicator shown earlier is cleared whatever the outcome.
                        hideLoading();
                        LogUtil.d(MessageFragment.this, "请求成功" + JSON.toJSONString(responseBean));
                        //注意，此处不能用int直接接收，否则转换异常
                        int count = (int) (double) responseBean.data;
                        // A zero or negative count hides the badge instead of showing "0".
                        if (count <= 0) {
                            mOrderNoticeNumTv.setVisibility(View.GONE);
                        } else {
                            mOrderNoticeNumTv.setVisibility(View.VISIBLE);
                            mOrderNoticeNumTv.setText(count + "");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        LogUtil.d(MessageFragment.this, "获取订单消息数量请求失败");
                    }

                    @Override
                    public void onDefeat(String code, String message) {
                        hideLoading();
                        // A "401" code also shows the fragment's tip; any other code is only
                        // logged, and message is not used.
                        if (code.equals("401")) showTip();
                        LogUtil.d(MessageFragment.this, "获取订单消息数量请求失败");
                    }
                }
        );
    }

    /**
     * 获取系统消息通知总数量
     */
    private void requestSystemNoticeNum() {
        // Built the same way as the order request, but the count goes to the system-notice badge.
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestSystemNoticeNum(paramInfo), new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        LogUtil.d(MessageFragment.this, "请求成功" + JSON.toJSONString(responseBean));
                        //注意，此处不能用int直接接收，否则转换异常
                        int count = (int) (double) responseBean.data;
                        if (count <= 0) {
                            mSystemNoticeNumTv.setVisibility(View.GONE);
                        } else {
                            mSystemNoticeNumTv.setVisibility(View.VISIBLE);
                            mSystemNoticeNumTv.setText(count + "");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        LogUtil.d(MessageFragment.this, "获取系统消息数量请求失败");
                    }

                    @Override
                    public void onDefeat(String code, String message) {
                        hideLoading();
                        // As for orders, only a "401" code shows the tip.
                        if (code.equals("401")) showTip();
                        LogUtil.d(MessageFragment.this, "获取系统消息数量请求失败");
                    }
                }
        );
    }
}
