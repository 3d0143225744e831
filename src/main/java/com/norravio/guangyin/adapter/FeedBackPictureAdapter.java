/*
 * Feeds feedback pictures to an adapter view, with an extra add slot at the end while fewer than
 * count pictures are held. The host sets count and the list of paths or URLs, then receives taps
 * through OnChooseListener: onChoose(index, false) from the add slot and onChoose(position, true)
 * from a picture's close icon. getView builds each cell through a ViewHolder cached in the view
 * tag. It loads entries containing "http" by URL and all other entries as local files through
 * GlideLoader.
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
import com.norravio.guangyin.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackPictureAdapter extends BaseAdapter {
    Context context;
    /**
     * Maximum number of pictures; with the default 0 and a non-null list, getCount returns 0.
     */
    private int count;
    OnChooseListener choiceListener = null;
    private List<String> items = new ArrayList<>();

    public void setChoiceListener(OnChooseListener choiceListener) {
        this.choiceListener = choiceListener;
    }


    public interface OnChooseListener {
        void onChoose(int position, boolean isDelete);
    }

    public FeedBackPictureAdapter(Context context) {
        this.context = context;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The list must not be null because each entry is logged first; the reference itself is kept
     * as the adapter's list.
     */
    public void setItems(List<String> items) {
        for (String item : items) {
            LogUtil.d(this, "Items：" + item);
        }
        this.items = items;
    }

    @Override
    public int getCount() {
        // Starts at 1 so a null list still shows one cell. Example with count 3: two items give 3
        // (two pictures plus the add slot), three items give 3, and five are capped to 3.
        int size = 1;
        if (items != null) {
            size = items.size();
            if (size < count) {
                size = items.size() + 1;
            } else {
                size = count;
            }
        }
        return size;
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Recycled cells keep their holder in the view tag, so inflation and binding happen once
        // per cell view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_feed_back_pic, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (items == null || items.size() < 0) {
            holder.mCloseIv.setVisibility(View.GONE);
            holder.mPicIv.setClickable(true);
            holder.mPicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (choiceListener != null) {
                        choiceListener.onChoose(0, false);
                    }
                }
            });
        } else {
            // Only the cell right after the last picture becomes the add slot, and only while
            // under the limit; with count 3 and two items, position 2 is the add slot.
            if (position == items.size() && position < count) {
                holder.mCloseIv.setVisibility(View.GONE);
                holder.mPicFl.setClickable(true);
                holder.mPicFl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (choiceListener != null) {
                            choiceListener.onChoose(items.size(), false);
                        }
                    }
                });
                // Hidden here and shown again in the other branch, because a recycled cell may
                // have been either kind.
                holder.mPicIv.setVisibility(View.GONE);
            } else {
                holder.mPicFl.setClickable(false);
                holder.mCloseIv.setVisibility(View.VISIBLE);
                holder.mCloseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (choiceListener != null) {
                            // Close icon asks the listener to delete the picture at that position.
                            choiceListener.onChoose(position, true);
                        }
                    }
                });
                holder.mPicFl.setClickable(false);
                holder.mPicIv.setVisibility(View.VISIBLE);

                // The context must be an Activity or the cast throws ClassCastException.
                if (items.get(position).contains("http")) {
                    GlideLoader.init((Activity) context).applyDefault().load(items.get(position)).into(holder.mPicIv);
                } else {
                    GlideLoader.init((Activity) context).applyDefault().load(new File(items.get(position))).into(holder.mPicIv);
                }
            }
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
            ButterKnife.bind(this, view);
        }
    }
}
