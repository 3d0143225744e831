/*
 * Shows one page of category cells in a RecyclerView. The full list and the page index arrive
 * together through setItems, and getItemCount limits the cell count to that page's six-item slice.
 * Binding only attaches a click handler, which forwards to the listener set by setClickListener.
 * No item data is put into the cells here; the list's size alone decides how many cells appear.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragmentAdapter extends RecyclerView.Adapter<CategoryFragmentAdapter.ViewHolder> {

    /**
     * Zero-based page index. It is set only together with items in setItems, because getItemCount
     * needs both values.
     */
    private int mPageCount;
    private final Context context;
    private CategoryClickListener mCategoryClickListener = null;
    private List<Data> items = new ArrayList<>();

    public CategoryFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_category_fragment, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mCategoryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCategoryClickListener != null) {
                    // Passes the position within this page (0 to 5), not an index into the full
                    // list. The matching list index is mPageCount * 6 + position; for example,
                    // cell 2 on page 1 is item 8.
                    mCategoryClickListener.itemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Page mPageCount (counted from 0) holds the next six items. Example: 14 items give 6, 6
        // and 2 cells on pages 0, 1 and 2, and an empty list gives none.
        return Math.max(0, Math.min(6, items.size() - mPageCount * 6));
    }

    /**
     * 内部类
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_category_ll)
        LinearLayout mCategoryLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件监听器
     */
    public interface CategoryClickListener {
        void itemClick(View view, int position);
    }

    public void setClickListener(CategoryClickListener listener) {
        this.mCategoryClickListener = listener;
    }

    /**
     * Keeps the caller's list and page without notifying the RecyclerView, so a new page or list
     * only shows after the caller refreshes the adapter.
     */
    public void setItems(List<Data> items, int mPageCount) {
        this.items = items;
        this.mPageCount = mPageCount;
    }
}
