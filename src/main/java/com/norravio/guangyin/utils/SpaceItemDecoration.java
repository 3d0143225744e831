/*
 * Adds fixed pixel gaps around every RecyclerView item, the same for all positions.
 */
package com.norravio.guangyin.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around grid items: half of leftRight on each side, topBottom below (pixels).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets half of leftRight on both sides, so two neighbours together sit leftRight
        // apart. Integer division drops an odd pixel: 15 gives 7 on each side. No top offset is
        // set.
        outRect.left = leftRight / 2;
        outRect.right = leftRight / 2;
        outRect.bottom = topBottom;
    }
}
