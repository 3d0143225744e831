/*
 * Displays a read-only product list, each row showing the logo, name, optional description, price,
 * sales count and merchant name from a Data entry. The caller supplies the list through setItems;
 * rows are inflated once per holder and filled on each bind, with no click handling.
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

public class LuminousWordsAdapter extends RecyclerView.Adapter<LuminousWordsAdapter.ViewHolder> {
    private List<Data> items = new ArrayList<>();
    private final Context context;

    public LuminousWordsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself; it must not be null, since getItemCount calls size on it.
     */
    public void setItems(List<Data> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; the RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_luminous_words, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The logo is drawn with 10-pixel rounded corners through a Glide bitmap transform.
        Glide.with(context).load(items.get(position).productLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.mGoodsHeadIv);
        holder.mGoodNameTv.setText(items.get(position).productName);
        // Visibility is set in both branches because a recycled holder may still carry the state
        // of an earlier row.
        if (items.get(position).describe != null) {
            holder.mSpecificationTv.setVisibility(View.VISIBLE);
            holder.mSpecificationTv.setText(items.get(position).describe);
        } else {
            holder.mSpecificationTv.setVisibility(View.GONE);
        }
        // The price gets a yuan sign and the sold count a fixed label; both values are joined as
        // given, with no formatting.
        holder.mPriceTv.setText("￥" + items.get(position).salePrice);
        holder.mSoldNumTv.setText("已售：" + items.get(position).saleCount);
        holder.mStoreNameTv.setText(items.get(position).merchantName);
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
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        @BindView(R.id.m_sold_num_tv)
        TextView mSoldNumTv;
        @BindView(R.id.m_store_name_tv)
        TextView mStoreNameTv;
        @BindView(R.id.m_arrow_iv)
        ImageView mArrowIv;
        @BindView(R.id.m_specification_tv)
        TextView mSpecificationTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
