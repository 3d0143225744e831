package com.norravio.guangyin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty/error state over a list. Hidden until show(type): 1 = no data, anything else = load
 * failed.
 */
public class ShowView extends LinearLayout {
    private final ImageView mImageIv;
    private final TextView mTextTv;

    public ShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImageIv = new ImageView(context);
        mTextTv = new TextView(context);
        mTextTv.setTextColor(Color.parseColor("#999999"));
        mTextTv.setGravity(Gravity.CENTER);
        addView(mImageIv);
        addView(mTextTv);
        setVisibility(GONE);
    }

    public void show(int type) {
        if (type == 1) {
            mImageIv.setImageResource(android.R.drawable.ic_menu_info_details);
            mTextTv.setText("暂无数据");
        } else {
            mImageIv.setImageResource(android.R.drawable.ic_dialog_alert);
            mTextTv.setText("加载失败");
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
