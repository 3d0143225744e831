// Stand-in for SmartRefreshLayout 1.x: the RefreshLayout interface handed to the refresh callbacks.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares only the three finish calls; the library's RefreshLayout declares many more.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
