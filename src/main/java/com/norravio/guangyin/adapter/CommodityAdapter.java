/*
 * Lists products in a RecyclerView. setItems hands in a list of Data, and getItemCount reports the
 * list's full size. onBindViewHolder fills each row with the product logo, loaded through Glide,
 * plus the product name, sale price and merchant name. A tap anywhere on a row is forwarded with
 * its adapter position to the listener set through setOnItemClickListener, if one is set.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：商品内容
 */
public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {


    private final Context context;
    private List<Data> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public CommodityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.adapter_item_commodity, parent, false);

        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(CommodityAdapter.ViewHolder holder, int position) {
        // Glide loads the logo asynchronously into the holder's ImageView, so a recycled row gets
        // this item's image request instead of the one it had before.
        Glide.with(context).load(items.get(position).productLogo).into(holder.mCommodityIv);
        holder.mCommodityNameTv.setText(items.get(position).productName);
        holder.mPriceTv.setText(items.get(position).salePrice);
        holder.mStoreNameTv.setText(items.get(position).merchantName);

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on a row are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(view, position);
                }
            }
        });
    }

    /**
     * 内部类
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_commodity_iv)
        ImageView mCommodityIv;
        @BindView(R.id.m_commodity_name_tv)
        TextView mCommodityNameTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        @BindView(R.id.m_store_name_tv)
        TextView mStoreNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件监听
     */
    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView, so new data shows
     * only after the caller refreshes the adapter.
     */
    public void setItems(List<Data> items) {
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
