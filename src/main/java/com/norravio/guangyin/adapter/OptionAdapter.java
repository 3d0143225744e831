/*
 * Extends the icon grid by overriding its bindImage hook. setSize and setType only store values,
 * and each bind applies them to the icon.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norravio.guangyin.utils.ConstantUtil;

/**
 * Chat board grid (album, camera, ...): MineOrderAdapter's cells with an icon size in dp and a
 * type ("1" puts the icon on a white tile).
 */
public class OptionAdapter extends MineOrderAdapter {

    private String type;
    private int width;
    private int height;

    public OptionAdapter(Context context) {
        super(context);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected void bindImage(ImageView optionIv) {
        // The size is applied only when both values are positive, so the default of 0 keeps the
        // layout's own size. For example, setSize(40, 40) gives 40dp squares, converted to pixels
        // by ConstantUtil.dip2px.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = optionIv.getLayoutParams();
            params.width = ConstantUtil.dip2px(width);
            params.height = ConstantUtil.dip2px(height);
            optionIv.setLayoutParams(params);
        }
        // Any other type, including null, leaves the icon's background as inflated.
        if ("1".equals(type)) {
            optionIv.setBackgroundColor(Color.WHITE);
        }
    }
}
