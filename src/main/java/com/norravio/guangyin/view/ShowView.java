/*
 * Builds an info icon above a grey caption, centred in a vertical layout and hidden at
 * construction. show makes it visible and hide takes it out of the layout again.
 */
package com.norravio.guangyin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty state over a list ("no data"), hidden until show(type). Every caller passes 1.
 */
public class ShowView extends LinearLayout {

    public ShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView imageIv = new ImageView(context);
        imageIv.setImageResource(android.R.drawable.ic_menu_info_details);
        TextView textTv = new TextView(context);
        textTv.setText("暂无数据");
        textTv.setTextColor(Color.parseColor("#999999"));
        textTv.setGravity(Gravity.CENTER);
        addView(imageIv);
        addView(textTv);
        // GONE rather than INVISIBLE, so the hidden view takes no space in its parent.
        setVisibility(GONE);
    }

    public void show(int type) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
