/*
 * Lists earlier search words in a grid. setItems swaps in the list, getCount and getItem read it
 * by index, and getView recycles a single-text cell and puts the record's keyWord into it.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of earlier search words (keyWord).
 */
public class HistorySearchAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts as an empty list, so getCount returns 0 until the owner calls setItems.
     */
    private List<Data> items = new ArrayList<>();

    public HistorySearchAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
        // The inflated layout's root is itself the TextView. That is why the cast below works on
        // the whole cell without a findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_history_search, parent, false);
        }
        ((TextView) convertView).setText(items.get(position).keyWord);
        return convertView;
    }
}
