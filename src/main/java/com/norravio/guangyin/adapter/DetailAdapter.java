/*
 * Shows a list of image sources in a RecyclerView, with one ImageView per row. Each row is loaded
 * through Glide from the string at that position. The list comes in through setItems, and each
 * row's layout is inflated from the context given to the constructor.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norravio.guangyin.R;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.ViewHolder> {


    private final Context context;
    private List<String> items = new ArrayList<>();

    public DetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.adapter_item_detail, parent, false);

        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide replaces any request still pending on a recycled ImageView, so a row shows only
        // this position's image.
        Glide.with(context).load(items.get(position)).into(holder.mDetailIv);

    }

    @Override
    public int getItemCount() {
        // setItems accepts null, and a null list counts as empty, so the RecyclerView shows no
        // rows.
        return items != null ? items.size() : 0;
    }

    /**
     * 内部类
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_detail_iv)
        ImageView mDetailIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
