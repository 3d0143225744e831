/*
 * Backs a grid of icon-and-label cells from two parallel arrays set separately: a String array of
 * labels and an int array of drawable resource ids. getCount follows the label array. getView
 * recycles or inflates a cell, fills both views from the same index, and then calls the bindImage
 * hook so a subclass can adjust the icon.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravio.guangyin.R;

/**
 * Grid of icon + label cells, read by position from two arrays of the same length. OptionAdapter
 * reuses it for the chat board.
 */
public class MineOrderAdapter extends BaseAdapter {

    protected final Context context;
    private String[] infos;
    private int[] images;

    public MineOrderAdapter(Context context) {
        this.context = context;
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
    }

    public void setImages(int[] images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // Only infos sets the count, so images must hold at least as many entries. With 3 labels,
        // positions 0 to 2 are read from both arrays.
        return infos == null ? 0 : infos.length;
    }

    @Override
    public Object getItem(int position) {
        return infos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_option, parent, false);
        }
        ImageView optionIv = convertView.findViewById(R.id.m_option_iv);
        TextView optionTv = convertView.findViewById(R.id.m_option_tv);
        optionIv.setImageResource(images[position]);
        optionTv.setText(infos[position]);
        // Runs on every bind, after the image resource is set and including recycled cells, so a
        // subclass's changes are applied again each time.
        bindImage(optionIv);
        return convertView;
    }

    /**
     * Lets OptionAdapter size and style the icon.
     */
    protected void bindImage(ImageView optionIv) {
    }
}
