/*
 * Shows the shopping cart grouped by store. Each outer row is a store Data entry with a select
 * icon and a nested list of its products, driven by a new GoodsAdapter on each bind. Selection
 * lives in the entries' status strings, "1" for selected and "0" otherwise. Product taps flip a
 * product's status here, mark its store selected when all of that store's products are, and post
 * select-all changes on RxBus. Price and count changes for selected products go to the
 * OnCountListener, and redraws are posted to the application handler.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.ViewHolder> {
    private final Context context;
    /**
     * Store entries; each entry's products list holds the goods shown in its nested list.
     */
    private List<Data> items = new ArrayList<>();
    private List<Data> list = new ArrayList<>();
    private OnViewClickedListener mOnViewClickedListener = null;
    /**
     * Replaced by a fresh GoodsAdapter on every bind, so this field refers only to the adapter of
     * the last bound store.
     */
    private GoodsAdapter mGoodsAdapter;
    /**
     * Written by the product tap handler while it scans one store's products; one field is shared
     * by all stores.
     */
    private boolean isSelectStore = false;
    private OnCountListener mOnCountListener = null;
    double price =0.0;

    public ShoppingCarAdapter(Context context) {

        this.context = context;
        mGoodsAdapter = new GoodsAdapter(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_shopping_car, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mStoreNameTv.setText(items.get(position).merchantName);

        // Only "1" and "0" change the icon; any other status leaves whatever image the view
        // already had.
        if (items.get(position).status.equals("1")) {
            holder.mGoodsSelectIv.setImageResource(R.mipmap.icon_protocol_checked);
        } else if (items.get(position).status.equals("0")) {
            holder.mGoodsSelectIv.setImageResource(R.mipmap.icon_protocol_normal);
        }

        // A tap on the store icon is passed on with this row's position; this adapter changes no
        // status for it.
        holder.mGoodsSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnViewClickedListener != null) {
                    mOnViewClickedListener.onViewClicked(view, position);
                }
            }
        });

        // Each bind gets a new nested adapter so each row shows its own products; when products is
        // null, no items are set on it.
        mGoodsAdapter = new GoodsAdapter(context);
        holder.mGoodsInfoRv.setLayoutManager(new LinearLayoutManager(context));
        if (items.get(position).products != null) {
            mGoodsAdapter.setItems(items.get(position).products);
        }
        holder.mGoodsInfoRv.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnViewClickedListener(new GoodsAdapter.OnViewClickedListener() {
            @Override
            public void onViewClicked(View view, int goodsPosition, int count) {
                // Tapping a selected product deselects it, also sets its store's status to "0",
                // and posts DONT_SELECT_ALL on RxBus.
                if (items.get(position).products.get(goodsPosition).status.equals("1")) {
                    items.get(position).products.get(goodsPosition).status = "0";
                    isSelectStore = false;
                    items.get(position).status = "0";
                    // Integer.parseInt throws NumberFormatException if num is not a plain integer
                    // string.
                    int num = Integer.parseInt(items.get(position).products.get(goodsPosition).num);
                    // The price change is salePrice times num, negated: salePrice "9.90" with num
                    // "2" gives -19.8. BigDecimal keeps the product exact until doubleValue
                    // converts it.
                    double price = new BigDecimal(items.get(position).products.get(goodsPosition).salePrice).multiply(BigDecimal.valueOf(num)).negate().doubleValue();
                    RxBus.get().post("DONT_SELECT_ALL","Dont_Select_All");
                    if (mOnCountListener != null) {
                        // For a deselect, both count and price go to the listener as negative
                        // values.
                        mOnCountListener.onCount(goodsPosition, -count,price);
                    }
                } else {
                    items.get(position).products.get(goodsPosition).status = "1";
                    int num = Integer.parseInt(items.get(position).products.get(goodsPosition).num);
                    double price = new BigDecimal(items.get(position).products.get(goodsPosition).salePrice).multiply(BigDecimal.valueOf(num)).doubleValue();
                    // The store counts as selected only if every product now has status "1"; the
                    // loop stops at the first one that does not. For product statuses 1, 1, 0
                    // isSelectStore ends false.
                    for (int j = 0; j <items.get(position).products.size(); j++) {
                        if (!items.get(position).products.get(j).status.equals("1")) {
                            isSelectStore = false;
                            break;
                        } else {
                            isSelectStore = true;
                        }
                    }
                    if (isSelectStore) {
                        items.get(position).status = "1";
                        // "Select all" is ticked only when every store is now selected.
                        boolean isSelectAll = true;
                        for (Data store : items) {
                            isSelectAll = isSelectAll && "1".equals(store.status);
                        }
                        if (isSelectAll) {
                            RxBus.get().post("SELECT_ALL","Select_All");
                        }
                        // This redraw is posted in addition to the one after the if/else, so a
                        // store that becomes fully selected is redrawn by both.
                        BaseApplication.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        items.get(position).status = "0";
                    }

                    if (mOnCountListener != null) {
                        mOnCountListener.onCount(goodsPosition, count,price);
                    }
                }
                // notifyDataSetChanged is posted rather than called, so it runs on a later pass of
                // the handler's looper after this callback returns; every product tap redraws all
                // store rows.
                BaseApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onGoodsCountChanged(int goodsPosition, double price, int count) {
                // Count changes from the nested list reach the listener only for products whose
                // status is "1"; changes to unselected products are dropped.
                if ((mOnCountListener != null) && "1".equals(items.get(position).products.get(goodsPosition).status)) {
                    mOnCountListener.onCount(goodsPosition, count, price);
                }
            }
        });
    }

    /**
     * position is the product's index within its store, not the store row index; price is negative
     * when a product is deselected.
     */
    public interface OnCountListener {
        void onCount(int position, int count,double price);
    }

    public void setOnCountListener(OnCountListener mOnCountListener) {
        this.mOnCountListener = mOnCountListener;
    }

    public interface OnViewClickedListener {
        void onViewClicked(View view, int position);
    }

    public void setOnViewClickedListener(OnViewClickedListener mOnViewClickedListener) {
        this.mOnViewClickedListener = mOnViewClickedListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_goods_select_iv)
        ImageView mGoodsSelectIv;
        @BindView(R.id.m_store_name_tv)
        TextView mStoreNameTv;
        @BindView(R.id.m_goods_info_rv)
        RecyclerView mGoodsInfoRv;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's list, so the status edits above write into the caller's own Data objects.
     */
    public void setItems(List<Data> items) {
        this.items = items;
    }
}
