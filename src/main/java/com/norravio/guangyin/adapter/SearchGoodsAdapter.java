/*
 * Lists search results, one row per Data entry, showing its logo, name, description, merchant and
 * price, and reports taps through a listener. The host supplies the rows with setItems and the
 * listener with setOnItemClickListener. onBindViewHolder reads the entry at the bound position and
 * attaches a click handler that passes that position on. The stored listener has the type of the
 * interface declared on SystemNoticeAdapter, not the one declared here.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder> {

    private final Context context;
    private List<Data> items = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called, and taps made before that are ignored.
     */
    private SystemNoticeAdapter.OnItemClickListener mOnItemClickListener = null;

    public SearchGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_search_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rounds the image corners to a 10 pixel radius before showing it.
        Glide.with(context)
                .load(items.get(position).productLogo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(holder.mGoodsHeadIv);
        holder.mGoodNameTv.setText(items.get(position).productName);
        holder.mSpecificationTv.setText(items.get(position).describes);
        holder.mStoreNameTv.setText(items.get(position).merchantName);
        // The currency sign is placed before salePrice, so "12.50" is shown as ￥12.50.
        holder.mPriceTv.setText("￥" + items.get(position).salePrice);
        // Each bind replaces the row's click listener, which captures position at bind time, so
        // the reported index is the one from the latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public void setOnItemClickListener(SystemNoticeAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_goods_head_iv)
        ImageView mGoodsHeadIv;
        @BindView(R.id.m_good_name_tv)
        TextView mGoodNameTv;
        @BindView(R.id.m_specification_tv)
        TextView mSpecificationTv;
        @BindView(R.id.m_store_name_tv)
        TextView mStoreNameTv;
        @BindView(R.id.m_arrow_iv)
        ImageView mArrowIv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Keeps the caller's list itself; call a notify method afterwards for the change to appear.
     */
    public void setItems(List<Data> items) {
        this.items = items;
    }
}
