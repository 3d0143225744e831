/*
 * Lazy-loaded list fragment that fills a RecyclerView from a server request, with swipe-to-refresh
 * and optional paged load-more. No setup happens in onCreateView beyond inflating. init runs on
 * first visibility and builds the adapter, layout manager, headers, empty and error views and
 * request params, then calls refreshData. refreshData picks a paged request (loadMoreDataPage)
 * when isOpenLoadMore is true, or a single unpaged request (loadData). mCurrentPage and mTotalPage
 * are shared between the load-more listener and the paged callbacks: the listener advances the
 * page, a response sets the total, and a failure rolls the page back.
 */
package cn.lorrilia.baselibrary.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRecyclerListFragment<T, P> extends BaseLazyFragment {

    /**
     * Only the adapter's starting list; once a response arrives the shown code reads rows back
     * through mAdapter.getData().
     */
    protected List<T> mData;
    protected ListAdapter mAdapter;
    /**
     * Request body for every call; initParams fills it and the page key under mCurrPageName is
     * rewritten on each refresh and load-more.
     */
    protected HashMap<String, String> mParams;
    /**
     * Both request paths parse items with this class, so a subclass must set it, like
     * mInterfaceName, before the first refreshData inside init.
     */
    protected Class<T> mClass;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mErrorView;
    private TextView mErrorMsg;
    private View mEmptyView;
    protected String mInterfaceName;
    /**
     * One-based; reset to 1 on each paged refresh.
     */
    private int mCurrentPage = 1;
    /**
     * Stays 0 until the first paged response, so a load-more before that moves to page 2, which is
     * above 0, and ends load-more at once.
     */
    private int mTotalPage = 0;
    /**
     * Key the page number is sent under; subclasses can rename it for a different API.
     */
    protected String mCurrPageName = "currPage";

    protected Class<P> mPageClass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        mRecyclerView = mView.findViewById(R.id.m_all_evaluation_rv);
        mSwipeRefreshLayout = mView.findViewById(R.id.swipe_refresh_layout);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * getBundle runs first so a subclass can read its arguments before the adapter is built and
     * the first request goes out.
     */
    private void init() {
        mData = new ArrayList<>();
        mParams = new HashMap<>();
        getBundle(getArguments());
        mAdapter = new ListAdapter(initItemLayout(), mData);
        // Asks for the next page when the user scrolls to within 8 rows of the end.
        mAdapter.setPreLoadNumber(8);
        if (isVerticalLayout()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridLayoutSpan()));
        }
        // Each header is inserted at index 0, so for a returned list [A, B] B ends up above A.
        if (addHeaderView(mRecyclerView) != null)
            for (View view : addHeaderView(mRecyclerView)) {
                mAdapter.addHeaderView(view, 0);
            }
        initRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Builds the empty and error views before refreshData, because an offline first refresh
        // already calls setErrorView.
        initView();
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
                    // Swipe refresh is switched off while a later page loads so a pull cannot
                    // reset the page to 1 mid-request; every path below turns it back on.
                    enableRefresh(false);
                    if (NetworkUtils.isConnected()) {
                        mCurrentPage++;
                        // With mTotalPage 3, a load-more from page 3 raises mCurrentPage to 4,
                        // which is above 3, so load-more ends and no request is sent.
                        if (mCurrentPage > mTotalPage) {
                            enableRefresh(true);
                            mAdapter.loadMoreEnd();
                        } else {
                            mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                            loadMoreDataPage();
                        }
                    } else {
                        // Offline, the page is not advanced, so the failed footer retries the same
                        // page.
                        mAdapter.loadMoreFail();
                        enableRefresh(true);
                    }
                }
            }, mRecyclerView);
        }
        // Each click hook is called once to test for null and again to install it; returning null
        // leaves clicks unhandled.
        if (onItemClick() != null) mAdapter.setOnItemClickListener(onItemClick());
        if (onItemChildClick() != null)
            mAdapter.setOnItemChildClickListener(onItemChildClick());
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        test();
    }

    protected void testItems(List<T> items) {
        mAdapter.setNewData(items);
    }

    private void initView() {
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView emptyImage = mEmptyView.findViewById(R.id.empty_image);
        TextView emptyText = mEmptyView.findViewById(R.id.empty_text);
        initEmptyView(emptyText, emptyImage);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0XFE, 0X8B, 0X00));

        mErrorView = getLayoutInflater().inflate(R.layout.net_error_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView retryButton = mErrorView.findViewById(R.id.retry_button);
        mErrorMsg = mErrorView.findViewById(R.id.error_text);
        retryButton.setOnClickListener(new View.OnClickListener() {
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
        // Unpaged mode: one request whose whole result replaces the list.
        HttpRequest.post(mInterfaceName)
                .params(mParams)
                .bindLifecycle(this)
                .executeArray(mClass, new SimpleHttpCallBack<T>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onSuccess(ArrayList<T> response) {
                        super.onSuccess(response);
                        // The hook gets the raw response before the empty check, so it may receive
                        // null or an empty list.
                        doSomethingWithData(response);
                        if (response != null && response.size() != 0) {
                            mAdapter.setNewData(response);
                        } else {
                            mAdapter.setNewData(null);
                            setEmptyView();
                        }
                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The adapter shows its empty view only while it has no rows, so this
                        // error view appears over an empty list.
                        setErrorView(e.getMessage() + "请点击重试");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void setErrorView(String description) {
        mErrorMsg.setText(description);
        mAdapter.setEmptyView(mErrorView);
    }


    private void setEmptyView() {
        mAdapter.setEmptyView(mEmptyView);
    }

    private void loadMoreDataPage() {
        HttpRequest.post(mInterfaceName)
                .params(mParams)
                .bindLifecycle(this)
                .executePage(mClass, new SimpleHttpCallBack<T>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the first page shows the swipe spinner; later pages use the
                        // adapter's load-more footer.
                        if (mCurrentPage == 1) mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<T> response) {
                        super.onSuccess(response);
                        List<T> itemList = response.getList();
                        doSomethingWithData(itemList);
                        // The total comes from each response, so the stop point follows the
                        // server's latest count.
                        mTotalPage = response.getTotalPage();
                        if (itemList != null && itemList.size() != 0) {
                            if (mCurrentPage == 1) {
                                mAdapter.setNewData(itemList);
                                // A first page with fewer than 10 rows is treated as the whole
                                // list; for example 7 rows end load-more with the footer hidden,
                                // whatever mTotalPage says.
                                if (itemList.size() < 10)
                                    mAdapter.loadMoreEnd(true);
                            } else {
                                mAdapter.addData(itemList);
                            }
                            mAdapter.loadMoreComplete();
                        } else {
                            // Empty: page 1 clears the old rows, a later page ends load-more.
                            if (mCurrentPage == 1) mAdapter.setNewData(null);
                            else mAdapter.loadMoreEnd();
                            setEmptyView();
                        }
                        // Receives every row now in the adapter, not just this page.
                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Shows a fixed server-error text and drops the exception message; once
                        // rows exist it stays hidden behind them.
                        setErrorView("服务器出错");
                        // The page-1 check has to come before the decrement below, or a first-page
                        // failure would read page 0 and leave the spinner running.
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            enableLoadMore(true);
                        }
                        enableRefresh(true);
                        mAdapter.loadMoreFail();
                        // Steps back so the next load-more asks for the same page again; a failure
                        // on page 3 sets it to 2, and the next scroll requests 3 again.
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
     * 这里是获取没有统一格式的数据，也即没有把返回的数据list和page定义到公共的response里面，是系统另外创建的内部业务的response模型
     */
    private void loadMoreData() {
        HttpRequest.post(mInterfaceName)
                .params(mParams)
                .bindLifecycle(this)
                .execute(mPageClass, new SimpleHttpCallBack<P>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (mCurrentPage == 1) mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onSuccess(P response) {
                        super.onSuccess(response);
                        onRequestLoadMoreComplete(response);
                        List<T> itemList = getData(response);
                        doSomethingWithData(itemList);
                        mTotalPage = getPage(response);
                        if (itemList != null && itemList.size() != 0) {
                            if (mCurrentPage == 1) {
                                mAdapter.setNewData(itemList);
                                if (itemList.size() < 10)
                                    mAdapter.loadMoreEnd(true);
                            } else {
                                mAdapter.addData(itemList);
                            }
                            mAdapter.loadMoreComplete();
                        } else {
                            // Empty: page 1 clears the old rows, a later page ends load-more.
                            if (mCurrentPage == 1) mAdapter.setNewData(null);
                            else mAdapter.loadMoreEnd();
                            setEmptyView();
                        }
                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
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
     * Load-more is disabled first so the footer cannot fire while page 1 is loading; the page-1
     * callbacks and the offline branch turn it back on.
     */
    protected void refreshData() {
        enableLoadMore(false);
        if (NetworkUtils.isConnected()) {
            if (isOpenLoadMore()) {
                mCurrentPage = 1;
                mParams.put(mCurrPageName, String.valueOf(1));
                loadMoreDataPage();
            } else {
                loadData();
            }
        } else {
            // Offline, rows are cleared so the error view, which is the adapter's empty view,
            // becomes visible with its retry button.
            mAdapter.setNewData(null);
            enableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            setErrorView("无网络连接,请点击重试");
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // All setup waits until the fragment is first shown, so hidden pages send no request.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private boolean isVerticalLayout() {
        return true;
    }

    protected int gridLayoutSpan() {
        return 2;
    }

    protected List<View> addHeaderView(RecyclerView recyclerView) {
        return null;
    }

    protected void onRequestLoadMoreComplete(P response) {

    }

    /**
     * Called after each successful load in both modes with the adapter's full row list.
     */
    protected void onLoadDataComplete(List listBeans) {

    }

    /**
     * 需要进行请求后处理的数据
     */
    protected void doSomethingWithData(List<T> itemList) {

    }

    protected abstract int getPage(P response);

    protected abstract List<T> getData(P response);

    /**
     * Receives getArguments(), which is null when the fragment was created without arguments.
     */
    protected abstract void getBundle(Bundle bundle);

    /**
     * Runs after mParams exists and before the first refresh; a page key set here is overwritten
     * by refreshData in paged mode.
     */
    protected abstract void initParams();

    protected abstract int initItemLayout();

    /**
     * Called from ListAdapter.convert to bind each row.
     */
    protected abstract void initHolder(BaseViewHolder holder, T item);

    /**
     * Runs after the layout manager and headers are set and before the adapter is attached.
     */
    protected void initRecyclerView(RecyclerView recyclerView) {

    }

    /**
     * Lets a subclass fill in the text and image of the empty-list view.
     */
    protected void initEmptyView(TextView emptyText, ImageView emptyImage) {

    }

    protected void viewAttachedToWindow(BaseViewHolder holder) {

    }

    protected void viewDetachedFromWindow(BaseViewHolder holder) {

    }

    protected void test() {

    }

    /**
     * True selects paged requests and the load-more listener; false selects a single loadData call
     * with no footer. Both init and refreshData read it, so it should not change over the
     * fragment's life.
     */
    protected boolean isOpenLoadMore() {
        return true;
    }

    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return null;
    }

    protected BaseQuickAdapter.OnItemChildClickListener onItemChildClick() {
        return null;
    }

    /**
     * False disables the swipe layout at setup, though the load-more callbacks call
     * enableRefresh(true).
     */
    protected boolean isOpenRefresh() {
        return true;
    }

    /**
     * Inner class so each bind and attach or detach event reaches the fragment's overridable
     * hooks.
     */
    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        ListAdapter(int layoutResId, List<T> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            initHolder(helper, item);
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            viewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            viewDetachedFromWindow(holder);
        }
    }
}
