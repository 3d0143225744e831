/*
 * Lists one store's Data product records in a RecyclerView. setItems replaces the list, and
 * onCreateViewHolder inflates a row whose logo, name and price views ViewHolder keeps.
 * onBindViewHolder fills those views and sets a tap handler that passes the bound position to an
 * optional listener, so the screen can act on the chosen product.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Products of one store (logo, name, price). Taps report the position.
 */
public class StoreDetailAdapter extends RecyclerView.Adapter<StoreDetailAdapter.ViewHolder> {

    private final Context context;
    private List<Data> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public StoreDetailAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_store_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Data data = items.get(position);
        Glide.with(context).load(data.productLogo).into(holder.mLogoIv);
        holder.mNameTv.setText(data.productName);
        // The price text is the yen sign followed by salePrice as string concatenation renders it,
        // with no rounding or formatting. For example, a salePrice of 12.5 shows ¥12.5.
        holder.mPriceTv.setText("¥" + data.salePrice);
        // Replaced on every bind. A missing listener makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The only channel for product taps. The receiver maps the position back to its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mLogoIv;
        TextView mNameTv;
        TextView mPriceTv;

        ViewHolder(View itemView) {
            super(itemView);
            mLogoIv = itemView.findViewById(R.id.m_logo_iv);
            mNameTv = itemView.findViewById(R.id.m_name_tv);
            mPriceTv = itemView.findViewById(R.id.m_price_tv);
        }
    }
}
