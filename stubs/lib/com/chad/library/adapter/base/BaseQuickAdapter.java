// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter).
// Rows are: the header views (one vertical container), then the data items (layoutResId inflated,
// convert() per item) or, with no data, the empty view, then a load-more footer. Binding a row
// within preLoadNumber of the end asks the RequestLoadMoreListener for more (posted to the
// RecyclerView), once per load, until loadMoreEnd. A failed load shows a footer that retries on tap.
// Holders are always plain BaseViewHolder, so K must be BaseViewHolder (as all callers use it).
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 1;
    private static final int HEADER_VIEW = 1, LOADING_VIEW = 2, EMPTY_VIEW = 3;
    private static final int LOAD_DEFAULT = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private TextView footer;
    private RecyclerView recyclerView;
    private RequestLoadMoreListener loadMoreListener;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private boolean loadMoreEnable;
    private boolean loadMoreEndGone;
    private int loadMoreStatus = LOAD_DEFAULT;
    private int preLoadNumber = 1;
    private int animationType;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        // Load-more stays off here after setEnableLoadMore(false); the library's setNewData turns
        // it back on whenever a load-more listener is set.
        loadMoreStatus = LOAD_DEFAULT;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public int addHeaderView(View header, int index) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A negative index puts the header first here, while the library appends at the end for
        // any index out of range.
        index = Math.max(0, Math.min(index, headerLayout.getChildCount()));
        headerLayout.addView(header, index);
        notifyDataSetChanged();
        return index;
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public void setPreLoadNumber(int preLoadNumber) {
        // Stored as given; the library ignores values below 2, so 0 or a negative value keeps the
        // default of 1.
        this.preLoadNumber = preLoadNumber;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_DEFAULT);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_FAIL);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** @param gone true hides the footer instead of showing the end text */
    public void loadMoreEnd(boolean gone) {
        loadMoreEndGone = gone;
        setLoadMoreStatus(LOAD_END);
    }

    public void openLoadAnimation(int animationType) {
        // Only ALPHAIN animates here; the library's scale and slide-in types give no animation in
        // this stub.
        this.animationType = animationType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Kept for callers; no child view of a row is registered for clicks here. */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    private int headerCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int emptyCount() {
        return data.isEmpty() && emptyLayout != null ? 1 : 0;
    }

    private int footerCount() {
        boolean hidden = loadMoreStatus == LOAD_END && loadMoreEndGone;
        return loadMoreEnable && loadMoreListener != null && !data.isEmpty() && !hidden ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The header still counts while the empty view shows; by default the library then shows
        // the empty view alone.
        return headerCount() + data.size() + emptyCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return HEADER_VIEW;
        position -= headerCount();
        if (position < data.size()) return 0;
        return emptyCount() == 1 ? EMPTY_VIEW : LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW) {
            view = detach(headerLayout);
        } else if (viewType == EMPTY_VIEW) {
            view = detach(emptyLayout);
        } else if (viewType == LOADING_VIEW) {
            footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreStatus == LOAD_FAIL) requestLoadMore();
                }
            });
            view = footer;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        final K holder = (K) new BaseViewHolder(view);
        if (viewType == 0) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - headerCount();
                    if (onItemClickListener != null && position >= 0) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == 0) {
            convert(holder, data.get(position - headerCount()));
        } else if (type == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(loadMoreStatus == LOAD_FAIL ? "加载失败，点击重试"
                    : loadMoreStatus == LOAD_END ? "没有更多数据了" : "正在加载...");
        }
        if (loadMoreStatus == LOAD_DEFAULT && footerCount() == 1 && position >= getItemCount() - preLoadNumber) {
            loadMoreStatus = LOAD_LOADING;
            // Posted: the listener usually changes the data, which is not allowed during a bind.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (animationType == ALPHAIN && holder.getItemViewType() == 0 && position > lastAnimatedPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        if (view.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) view.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? 1 : manager.getSpanCount();
                }
            });
        }
    }

    private void requestLoadMore() {
        loadMoreStatus = LOAD_LOADING;
        if (footer != null) footer.setText("正在加载...");
        loadMoreListener.onLoadMoreRequested();
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        notifyDataSetChanged();
    }

    private static View detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }
}
