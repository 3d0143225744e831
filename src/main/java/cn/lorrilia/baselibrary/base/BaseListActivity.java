/*
 * Generic list screen in which T is the row type and P a response wrapper. init() builds the
 * adapter, layout manager, headers and read-all button, then calls initParams() so the subclass
 * can fill mInterfaceName, mClass and mParams, and then makes the first request through
 * refreshData(). With load-more on, refreshData() resets to page 1 and loadMoreDataPage() posts
 * the shared mParams, which hold the page number under mCurrPageName. Scrolling to the end
 * advances mCurrentPage until it passes mTotalPage from the last response. With load-more off,
 * loadData() fetches one unpaged array instead.
 */
package cn.lorrilia.baselibrary.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lorrilia.baselibrary.R;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseListActivity<T, P> extends BaseActivity {
    /**
     * The 1-based page last requested: refreshData resets it to 1, load-more raises it, and a
     * failed page request lowers it again.
     */
    private int mCurrentPage = 1;
    /**
     * The total page count from the latest page response. It is 0 until a response arrives, so a
     * load-more before that ends at once (the page rises to 2, and 2 > 0).
     */
    private int mTotalPage = 0;
    /**
     * The row class handed to the HTTP layer to parse each item; it needs to be set in
     * initParams() before the first request.
     */
    protected Class<T> mClass;
    protected List<T> mData;
    protected BaseListActivity<T, P>.ListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mErrorMsg;
    private View mErrorView;
    /*刷新控件*/
    private SwipeRefreshLayout mSwipeRefreshLayout;
    protected String mInterfaceName;
    /**
     * The request body shared by every call; the paging code overwrites only the mCurrPageName
     * entry.
     */
    protected HashMap<String, String> mParams;
    private TextView mTvReadAll;
    /**
     * The wrapper class used by loadMoreData(), which reads rows and the page count through
     * getData() and getPage().
     */
    protected Class<P> mPageClass;
    /**
     * The key of the page-number parameter. Change it through setPageName() inside initParams() so
     * that the first request already uses it.
     */
    protected String mCurrPageName = "currPage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).fitsSystemWindows(true).init();
        init();
    }

    /**
     * 绑定list条目数据
     *
     * @param helper view
     * @param t      data
     */
    protected abstract void initHolder(BaseViewHolder helper, T t);

    /**
     * 初始化布局item 布局文件
     *
     * @return layoutId
     */
    protected abstract int initItemLayout();

    /**
     * 初始设置参数
     */
    protected abstract void initParams();

    /**
     * 添加头布局
     *
     * @param recyclerView 列表
     */
    protected List<View> addHeaderView(RecyclerView recyclerView) {
        return null;
    }

    private void init() {
        mData = new ArrayList<>();
        mParams = new HashMap<>();
        mAdapter = new ListAdapter(initItemLayout(), mData);
        //滑动时预加载条数
        mAdapter.setPreLoadNumber(8);
        // The layout from getLayoutResId() must contain these ids, or the calls below throw.
        mRecyclerView = findViewById(R.id.m_all_evaluation_rv);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mTvReadAll = findViewById(R.id.tv_all_read);
        if (isVerticalLayout()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            GridLayoutManager manager = new GridLayoutManager(this, gridLayoutSpan());
            mRecyclerView.setLayoutManager(manager);
        }

        if (addHeaderView(mRecyclerView) != null) {
            // addHeaderView() is called a second time here, and each view is inserted at index 0,
            // so the returned list ends up reversed on screen: [A, B] shows B above A.
            for (View addHeaderViews : addHeaderView(mRecyclerView)) {
                mAdapter.addHeaderView(addHeaderViews, 0);
            }
        }

        if (isReadAll()) {
            mTvReadAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAllRead();
                }
            });
            mTvReadAll.setVisibility(View.VISIBLE);
        } else {
            mTvReadAll.setVisibility(View.GONE);
        }

        // Runs before the adapter is attached to the RecyclerView.
        initRecyclerView(mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
        // initView must come before refreshData, because the offline branch of refreshData writes
        // into mErrorMsg and shows mErrorView, both of which are created here.
        initView();
        // initParams runs just before the first request, so mInterfaceName, mClass and mParams are
        // in place when it is sent.
        initParams();
        refreshData();
        if (isOpenRefresh()) {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        if (isOpenLoadMore()) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Pull-to-refresh is disabled while another page loads, so a refresh cannot
                    // reset mCurrentPage mid-request; the page callbacks re-enable it.
                    enableRefresh(false);
                    if (NetworkUtils.isConnected()) {
                        mCurrentPage += 1;
                        // For example, with mTotalPage 3, a load-more at page 3 raises the counter
                        // to 4, which ends paging without a request. The counter stays at 4 until
                        // refreshData resets it.
                        if (mCurrentPage > mTotalPage) {
                            enableRefresh(true);
                            mAdapter.loadMoreEnd();
                        } else {
                            mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                            loadMoreDataPage();
                        }
                    } else {
                        // When offline the page counter is not advanced, so the next attempt asks
                        // for the same page.
                        mAdapter.loadMoreFail();
                        enableRefresh(true);
                    }
                }
            }, mRecyclerView);
        }

        // Each hook is called twice, and the listener that gets set is the one returned by the
        // second call.
        if (onItemClick() != null) {
            mAdapter.setOnItemClickListener(onItemClick());
        }

        if (onItemChildClick() != null) {
            mAdapter.setOnItemChildClickListener(onItemChildClick());
        }
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        test();
    }

    /**
     * 测试用
     */
    public void test() {

    }

    /**
     * Replaces the adapter rows directly, with no request and no change to the paging state.
     */
    public void testItems(List<T> list) {
        mAdapter.setNewData(list);
    }

    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return null;
    }

    protected BaseQuickAdapter.OnItemChildClickListener onItemChildClick() {
        return null;
    }

    /**
     * 设置页数参数名
     *
     * @param pageName
     */
    public void setPageName(String pageName) {
        this.mCurrPageName = pageName;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The error view is built once; setErrorView reuses it and changes only its message.
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(254, 139, 0));
        mErrorView = getLayoutInflater()
                .inflate(R.layout.net_error_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView mRetryButton = mErrorView.findViewById(R.id.retry_button);
        mErrorMsg = mErrorView.findViewById(R.id.error_text);
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    private void enableLoadMore(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    private void enableRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    private void loadData() {
        // Unpaged request: the whole response is one array of mClass, which replaces the adapter
        // rows each time.
        HttpRequest.post(mInterfaceName).params(mParams).bindLifecycle(this).executeArray(mClass, new SimpleHttpCallBack<T>() {
            @Override
            public void onStart() {
                super.onStart();
                mSwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onSuccess(ArrayList<T> beans) {
                super.onSuccess(beans);
                doSomethingWithData(beans);
                // A null or empty result clears the old rows and switches to the empty layout.
                if (beans == null || beans.size() == 0) {
                    mAdapter.setNewData(null);
                    setEmptyView();
                } else {
                    mAdapter.setNewData(beans);
                }
                // This receives the adapter's list after the update, not the raw response.
                onLoadDataComplete(mAdapter.getData());
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                mSwipeRefreshLayout.setRefreshing(false);
                setErrorView(e.getMessage());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 设置错误页面
     *
     * @param mErrorMessage
     */
    private void setErrorView(String mErrorMessage) {
        mErrorMsg.setText(mErrorMessage);
        mAdapter.setEmptyView(mErrorView);
    }

    /**
     * 设置空页面
     */
    private void setEmptyView() {
        mAdapter.setEmptyView(R.layout.empty_view_layout, (ViewGroup) mRecyclerView.getParent());
    }

    protected void doSomethingWithData(@Nullable List<T> beans) {

    }

    protected void onLoadDataComplete(List t) {

    }

    private void loadMoreDataPage() {
        HttpRequest.post(mInterfaceName).params(mParams).bindLifecycle(this).executePage(mClass, new SimpleHttpCallBack<T>() {
            @Override
            public void onStart() {
                super.onStart();
                // The swipe spinner shows only for page 1; later pages rely on the adapter's
                // load-more footer.
                if (mCurrentPage == 1) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSuccess(ResultPageListBean<T> result) {
                super.onSuccess(result);

                List<T> list = result.getList();
                doSomethingWithData(list);
                // The total is refreshed on every response, so the load-more check uses the latest
                // count.
                mTotalPage = result.getTotalPage();
                if (list == null || list.size() == 0) {
                    // An empty page 1 clears the old rows; an empty later page ends load-more.
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(null);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    setEmptyView();
                } else {
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(list);
                        // A first page with fewer than 10 rows is treated as the only page, and
                        // the end footer is hidden. The threshold is fixed and not tied to any
                        // page-size parameter.
                        if (list.size() < 10) {
                            mAdapter.loadMoreEnd(true);
                        }
                    } else {
                        mAdapter.addData(list);
                    }
                    mAdapter.loadMoreComplete();
                }
                onLoadDataComplete(mAdapter.getData());
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                if (mCurrentPage == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    enableLoadMore(true);
                }
                enableRefresh(true);
                mAdapter.loadMoreFail();
                // Stepping back lets the next load-more request the failed page again: if page 3
                // fails the counter drops to 2, and the next scroll asks for 3. A failed page 1
                // leaves the counter at 0, so the next load-more asks for page 1.
                mCurrentPage -= 1;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // refreshData disabled load-more, and it is re-enabled here only after a page-1
                // request ends.
                if (mCurrentPage == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    enableLoadMore(true);
                }
                enableRefresh(true);
            }
        });
    }

    /**
     * 加载list数据
     */
    private void loadMoreData() {
        HttpRequest.post(mInterfaceName).params(mParams).bindLifecycle(this).execute(mPageClass, new SimpleHttpCallBack<P>() {
            @Override
            public void onStart() {
                super.onStart();
                if (mCurrentPage == 1) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSuccess(P p) {
                super.onSuccess(p);
                // The subclass sees the raw wrapper first, before the rows and page count are read
                // from it.
                onRequestLoadMoreComplete(p);

                List<T> result = getData(p);
                doSomethingWithData(result);
                mTotalPage = getPage(p);
                if (result == null || result.size() == 0) {
                    // An empty page 1 clears the old rows; an empty later page ends load-more.
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(null);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    setEmptyView();
                } else {
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(result);
                        if (result.size() < 10) {
                            mAdapter.loadMoreEnd(true);
                        }
                    } else {
                        mAdapter.addData(result);
                    }
                    mAdapter.loadMoreComplete();
                }
                onLoadDataComplete(mAdapter.getData());
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Same paging recovery as loadMoreDataPage, but without the toast.
                if (mCurrentPage == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    enableLoadMore(true);
                }
                enableRefresh(true);
                mAdapter.loadMoreFail();
                mCurrentPage -= 1;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (mCurrentPage == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    enableLoadMore(true);
                }
                enableRefresh(true);
            }
        });
    }

    /**
     * 刷新界面数据
     */
    protected void refreshData() {
        // Load-more is off during a reload, so a scroll cannot advance the page while page 1 is
        // pending; the page-1 callbacks turn it back on.
        enableLoadMore(false);
        if (NetworkUtils.isConnected()) {
            if (isOpenLoadMore()) {
                mCurrentPage = 1;
                mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                loadMoreDataPage();
            } else {
                loadData();
            }
        } else {
            // When offline, the old rows are cleared and the error view, with its retry button,
            // takes their place.
            mAdapter.setNewData(null);
            enableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            setErrorView("无网络连接,请检查你的网络");
        }
    }

    /**
     * 全部已读
     */
    public void clickAllRead() {

    }

    /**
     * 返回分页数据集合
     *
     * @return List<Bean>
     */
    protected abstract List<T> getData(P p);

    /**
     * 获取分页总页数
     */
    protected abstract int getPage(P p);

    /**
     * 加载成功后需要对数据做一些处理
     *
     * @param p 范型
     */
    protected void onRequestLoadMoreComplete(P p) {

    }

    /**
     * 是否可以刷新
     *
     * @return true 刷新
     */
    protected boolean isOpenRefresh() {
        /*启动刷新*/
        return true;
    }

    /**
     * 是否开启加载更多
     *
     * @return true 分页加载
     */
    protected boolean isOpenLoadMore() {
        /*启动加载更多*/
        return true;
    }

    /**
     * 是否纵向布局
     *
     * @return true 纵向
     */
    protected boolean isVerticalLayout() {
        /*设置为true代表着纵向，false代表着网格*/
        return true;
    }

    /**
     * 是否显示全部已读按钮
     *
     * @return true 显示
     */
    public boolean isReadAll() {
        /*是否有全部已读的按钮*/
        return false;
    }

    /**
     * 条目分割线
     *
     * @return RecyclerView.ItemDecoration
     */
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    /**
     * @return 布局界面
     */
    @Override
    protected int getLayoutResId() {
        // A subclass overriding this must supply a layout with the list, refresh and read-all ids
        // used in init(), plus the title bar ids while showTitleBar() is true.
        return R.layout.common_list_layout;
    }

    /**
     * 自定义RecyclerView
     *
     * @param recyclerView recyclerView
     */
    protected void initRecyclerView(RecyclerView recyclerView) {

    }

    /**
     * 设置展示方式
     * <p>
     * 1  一行展示一列
     * 2  一行展示两列
     *
     * @return int
     */
    protected int gridLayoutSpan() {
        // Read only when isVerticalLayout() returns false.
        return 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar setup made in onCreate.
        ImmersionBar.with(this).destroy();
    }

    /**
     * An adapter that hands each row bind to the subclass's initHolder(); as an inner class it can
     * call the activity's methods directly.
     */
    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        ListAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T t) {
            initHolder(helper, t);
        }
    }

}
