/*
 * Feeds a grid of screenshot thumbnails plus one trailing add cell, capped at count cells. The
 * host supplies image paths or URLs with setItems and the cap with setCount, then reacts through
 * OnChooseListener. A tap on the add cell reports onChoose(items.size(), false), and a tap on a
 * thumbnail's close icon reports onChoose(position, true). The adapter never changes the list
 * itself, so the host edits it and refreshes the grid.
 */
package com.norravio.guangyin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.glide.GlideLoader;
import com.norravio.guangyin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传截图
 */

public class UploadScreenShotAdapter extends BaseAdapter {
    /**
     * Receives add and delete taps; while it is null, taps do nothing.
     */
    OnChooseListener choiceListener = null;

    public void setChoiceListener(OnChooseListener listener) {
        choiceListener = listener;
    }

    public interface OnChooseListener {
        void onChoose(int position, boolean isDel);
    }


    /**
     * Cap on cells shown; left at 0, getCount returns 0 for any non-null list.
     */
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    Context context;
    private List<String> items = new ArrayList<>();

    /**
     * Keeps the caller's list by reference, so the caller's later edits show after a refresh; null
     * sends getView to the single-cell fallback.
     */
    public void setItems(List<String> items) {
        this.items = items;

    }

    public UploadScreenShotAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (items != null) {
            // With count 3, two items give 3 cells, the last being the add cell; three or more
            // items give exactly 3 thumbnails and no add cell.
            return items.size() < count ? items.size() + 1 : count;
        }
        // A null list still shows one cell, drawn by the fallback branch of getView.
        return 1;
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
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            //给View添加一个格子布局
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_upload_screen_shot, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //是最后一个item，使用加号图片
        if (items != null && items.size() >= 0) {
            // The add cell is the one just past the last item, and it exists only while the cap
            // leaves room for it.
            if (position == items.size() && position < count) {
                holder.mCloseIv.setVisibility(View.GONE);
                holder.mPicFl.setClickable(true);
                holder.mPicFl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (choiceListener != null) {
                            //position是加号图片的位置,就是返回迄今为止有 position 张图片
                            choiceListener.onChoose(items.size(), false);
                        }

                    }
                });
                holder.mPicIv.setVisibility(View.GONE);
            }
            // 不是最后一个item，直接加载图片
            else {
                // A recycled add cell keeps its frame click listener, so turning clickable off
                // keeps taps on a thumbnail's frame from reaching it.
                holder.mPicFl.setClickable(false);
                holder.mCloseIv.setVisibility(View.VISIBLE);
                holder.mCloseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (choiceListener != null) {
                            choiceListener.onChoose(position, true);
                        }
                    }
                });

                holder.mPicFl.setClickable(false);
                holder.mPicIv.setVisibility(View.VISIBLE);
                // Any string containing "http" loads as a URL; anything else is read as a local
                // file path.
                if (items.get(position).contains("http")) {
                    // The cast requires the adapter's context to be an Activity; any other Context
                    // throws ClassCastException here.
                    GlideLoader.init((Activity) context).applyDefault()
                            .load(items.get(position)).into(holder.mPicIv);
                } else {
                    GlideLoader.init((Activity) context).applyDefault().load(new File(items.get(position))).into(holder.mPicIv);
                }

            }
        } else {
            // Reached only after setItems(null); the picture itself becomes the button and reports
            // 0 existing images.
            holder.mCloseIv.setVisibility(View.GONE);
            holder.mPicFl.setOnClickListener(null);
            holder.mPicIv.setVisibility(View.VISIBLE);
            holder.mPicIv.setClickable(true);
            holder.mPicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (choiceListener != null) {
                        //没有图片，返回0
                        choiceListener.onChoose(0, false);
                    }
                }
            });

        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.m_close_iv)
        ImageView mCloseIv;
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_pic_fl)
        FrameLayout mPicFl;

        ViewHolder(View view) {
            // Fills the three @BindView fields from the item view; the returned unbinder is not
            // kept, so the fields stay set for the view's lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
