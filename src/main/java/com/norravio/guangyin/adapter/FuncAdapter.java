/*
 * Feeds a grid of Data category cells from a list that setItems replaces. getView reuses a
 * recycled cell when the grid offers one and otherwise inflates a new one. It then loads the logo
 * image and sets the merchantType text.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Home grid of first-level categories: icon (logo) and name (merchantType). Clicks are handled by
 * the grid's item click listener.
 */
public class FuncAdapter extends BaseAdapter {

    private final Context context;
    private List<Data> items = new ArrayList<>();

    public FuncAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Checks for null, so a null list passed to setItems gives an empty grid instead of an
        // exception here.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation happens only for new cells. A recycled convertView keeps its layout and
            // just gets new content below.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_func, parent, false);
        }
        ImageView funcIv = convertView.findViewById(R.id.m_func_iv);
        TextView funcTv = convertView.findViewById(R.id.m_func_tv);
        // Glide loads the image asynchronously into the reused ImageView, replacing any earlier
        // request on that view.
        Glide.with(context).load(items.get(position).logo).into(funcIv);
        funcTv.setText(items.get(position).merchantType);
        return convertView;
    }
}
