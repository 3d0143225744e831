/*
 * Supplies the picture cells for an evaluation's grid from a list of image strings. For each cell
 * it reuses or inflates the cell view, keeps the holder in the view's tag, and loads the image
 * through Glide with rounded corners. The default head icon shows as a placeholder until the load
 * completes, and item ids are the positions.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravio.guangyin.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluationPictureAdapter extends BaseAdapter {
    private final Context context;
    private List<String> items = new ArrayList<>();

    public EvaluationPictureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setItems(List<String> items) {
        this.items = items;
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
        ViewHolder holder;

        // Reusing the holder stored in the tag skips a second view lookup on recycled cells.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_evaluation_pic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // RoundedCorners takes its radius in pixels, so the corners are 10 px whatever the screen
        // density.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(10));
        // The placeholder fills the cell right away, so a recycled cell does not keep showing its
        // old picture while the new one loads.
        Glide.with(context).load(items.get(position)).apply(options).placeholder(context.getResources().getDrawable(R.mipmap.icon_default_head)).into(holder.mEvaluationPicIv);

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.m_evaluation_pic_iv)
        ImageView mEvaluationPicIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
