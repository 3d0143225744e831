/*
 * Shows Data store records in a RecyclerView and opens the store screen itself instead of
 * reporting taps. setItems replaces the list, and onCreateViewHolder inflates a row whose four
 * views ViewHolder finds once. onBindViewHolder loads the merchant logo with Glide and sets the
 * name, main projects and store type. It then sets a tap handler that starts StoreDetailActivity.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.commodity.StoreDetailActivity;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Store search results (logo, name, main projects, store type). A tap opens the store.
 */
public class SearchStoreAdapter extends RecyclerView.Adapter<SearchStoreAdapter.ViewHolder> {

    private final Context context;
    private List<Data> items = new ArrayList<>();

    public SearchStoreAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_search_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Data data = items.get(position);
        // Glide replaces any pending load on a recycled ImageView, so an old logo request does not
        // land on the new row.
        Glide.with(context).load(data.merchantLogo).into(holder.mLogoIv);
        holder.mNameTv.setText(data.merchantName);
        holder.mMainProjectsTv.setText(data.mainProjects);
        holder.mMerchantTypeTv.setText(data.merchantType);
        holder.itemView.setOnClickListener(v -> {
            // Starts the activity from this adapter's context. The store is identified only by the
            // merchantCode extra.
            Intent intent = new Intent(context, StoreDetailActivity.class);
            // The item is looked up when the tap happens, not at bind time, so the code comes from
            // the list held at that moment.
            intent.putExtra("merchantCode", items.get(position).merchantCode);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mLogoIv;
        TextView mNameTv;
        TextView mMainProjectsTv;
        TextView mMerchantTypeTv;

        ViewHolder(View itemView) {
            super(itemView);
            mLogoIv = itemView.findViewById(R.id.m_logo_iv);
            mNameTv = itemView.findViewById(R.id.m_name_tv);
            mMainProjectsTv = itemView.findViewById(R.id.m_main_projects_tv);
            mMerchantTypeTv = itemView.findViewById(R.id.m_merchant_type_tv);
        }
    }
}
