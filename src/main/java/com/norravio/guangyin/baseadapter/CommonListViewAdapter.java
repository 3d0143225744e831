/*
 * Multi-type ListView adapter whose rows are AbsCommonItem objects, each supplying its own layout,
 * view type and holder logic. Callers fill the list through add, update, remove and set methods;
 * most non-lazy ones call notifyDataSetChanged, while the lazy ones and clearItems only edit the
 * list, so several edits can share one refresh. getView asks the row's item for its layout, holder
 * and initView on first inflation and for updateView on every bind. It then passes the finished
 * view to an optional animation listener.
 */
package com.norravio.guangyin.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：通用适配器
 */
public class CommonListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Ceiling for the view type count; the constructor clamps larger requests to it.
     */
    private static final byte MAX_ITEMS = 12;
    /**
     * Returned by getViewTypeCount; ListView needs every item's getHolderType to lie between 0 and
     * this value minus one.
     */
    private int typeCount;
    /**
     * Holds the current row's type, overwritten at the start of every getView call.
     */
    private int holderType;
    /**
     * Rows in display order: ListView position N is index N here.
     */
    private ArrayList<AbsCommonItem> absCommonItems;

    /**
     * @param context
     * @param typeCount 自定义布局类型总数最多12种
     */
    public CommonListViewAdapter(Context context, int typeCount) {
        this.context = context;
        // Example: a request for 15 becomes 12, while 5 stays 5.
        this.typeCount = typeCount > MAX_ITEMS ? MAX_ITEMS : typeCount;
        absCommonItems = new ArrayList<>();
    }

    public void addItem(AbsCommonItem item) {
        if (item == null) {
            return;
        }
        // Goes through lazyAddItem so the duplicate check applies, then refreshes even when
        // nothing was added.
        lazyAddItem(item);
        //这自己选择
        notifyDataSetChanged();
    }

    public void addItems(List<? extends AbsCommonItem> items) {
        if (items == null) {
            return;
        }
        // One refresh after the whole batch instead of one per item; null elements are dropped by
        // lazyAddItem.
        for (AbsCommonItem item : items) {
            lazyAddItem(item);
        }
        //这自己选择
        notifyDataSetChanged();
    }

    public void lazyAddItem(AbsCommonItem item) {
        if (item == null) {
            return;
        }
        // contains compares with equals, so adding an item equal to one already listed changes
        // nothing; without an equals override that means the same instance.
        if (!absCommonItems.contains(item)) {
            absCommonItems.add(item);
        }
    }

    public void updateItem(int index, AbsCommonItem item) {
        lazyUpdateItem(index, item);
        notifyDataSetChanged();
    }

    public void lazyUpdateItem(int index, AbsCommonItem item) {
        // Negative indexes and null items are ignored; an index at or past the size reaches
        // ArrayList.set, which throws IndexOutOfBoundsException.
        if (index >= 0 && item != null) {
            absCommonItems.set(index, item);
        }
    }

    public void removeItem(AbsCommonItem item) {
        // Refreshes whether or not the item was in the list.
        lazyRemoveItem(item);
        //这自己选择
        notifyDataSetChanged();
    }

    public void lazyRemoveItem(AbsCommonItem item) {
        if (item != null && absCommonItems.contains(item)) {
            // Removes only the first entry equal to item.
            absCommonItems.remove(item);
        }
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored, and then no refresh happens.
        if (position > -1 && position < absCommonItems.size()) {
            absCommonItems.remove(position);
            //这自己选择
            notifyDataSetChanged();
        }
    }

    public void setItems(List<? extends AbsCommonItem> items) {
        // A null list leaves the rows untouched; a non-null one replaces them all without the
        // duplicate check, so equal items can appear twice.
        if (items != null) {
            absCommonItems.clear();
            absCommonItems.addAll(items);
            //这自己选择
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        // Empties the list without notifyDataSetChanged, so the caller refreshes before the
        // ListView next draws.
        if (absCommonItems != null) {
            absCommonItems.clear();
        }
    }

    public ArrayList<AbsCommonItem> getAbsCommonItems() {
        // The live list, not a copy; edits made through it skip both the duplicate check and the
        // refresh.
        return absCommonItems;
    }

    @Override
    public int getCount() {
        return absCommonItems.size();
    }

    @Override
    public Object getItem(int position) {
        return absCommonItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取当前布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // Each item picks its own view type, which ListView uses to pass getView only recycled
        // views of that same type.
        return absCommonItems.get(position).getHolderType();
    }

    /**
     * 设置布局种类
     */
    @Override
    public int getViewTypeCount() {
        return typeCount;
    }

    /**
     * Optional; while null, getView returns views without animation.
     */
    private OnAdapterAnimationListener adapterAnimationListener;

    public void setAdapterAnimationListener(OnAdapterAnimationListener adapterAnimationListener) {
        this.adapterAnimationListener = adapterAnimationListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OnAbsViewHolderListener absViewHolder;
        holderType = getItemViewType(position);
        // Only holder types 0 to 11 are matched; a row of any other type returns convertView as
        // passed, without inflation or binding.
        if (holderType == 0) {
            if (convertView == null) {
                // First use of a view: inflate the item's layout, build its holder, and let
                // initView wire the holder to the views once.
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                // The holder rides on the view so a recycled view can skip the lookups in
                // initView.
                convertView.setTag(absViewHolder);
            } else {
                // The cast relies on ListView recycling views only within one view type, so this
                // tag holds a holder from an item of this type.
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            // Runs on fresh and recycled views alike, so all per-row data binding belongs in
            // updateView, not initView.
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (1 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (2 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (3 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (4 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (5 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (6 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (7 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (8 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (9 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (10 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        } else if (11 == holderType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(absCommonItems.get(position).getLayoutId(), null);
                absViewHolder = absCommonItems.get(position).initViewHolder();
                absCommonItems.get(position).initView(position, convertView, absViewHolder);
                convertView.setTag(absViewHolder);
            } else {
                absViewHolder = (OnAbsViewHolderListener) convertView.getTag();
            }
            absCommonItems.get(position).updateView(position, convertView, absViewHolder);
        }
        //加入动画
        if (adapterAnimationListener != null) {
            // Runs on every getView, including rebinds while scrolling, and receives the view
            // about to be returned.
            adapterAnimationListener.onAnim(this, position, convertView, parent);
        }
        return convertView;
    }

    /**
     * Gets the adapter, row position, bound view and parent on each getView; DefaultAnimation
     * reads the adapter's count to choose rows.
     */
    public interface OnAdapterAnimationListener {
        void onAnim(CommonListViewAdapter adapter, int position, View itemView, ViewGroup parent);

    }
}
