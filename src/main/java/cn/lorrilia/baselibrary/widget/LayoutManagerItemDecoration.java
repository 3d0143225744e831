/*
 * Adds pixel gaps between the items of a RecyclerView that uses a plain LinearLayoutManager, while
 * grid and other managers keep zero offsets. The spacing is given in dp and converted to pixels
 * once, at construction. The class's own orientation value, not the layout manager's, picks which
 * rule getItemOffsets applies.
 */
package cn.lorrilia.baselibrary.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class LayoutManagerItemDecoration extends RecyclerView.ItemDecoration {

    private final int decoration;
    private int orientation;

    public LayoutManagerItemDecoration(int orientation, int decoration) {
        this.orientation = orientation;
        // Example: 8 dp on a screen of density 2 gives 16 px for every offset set below.
        this.decoration = ConvertUtils.dp2px(decoration);
    }

    public LayoutManagerItemDecoration(int decoration) {
        this.orientation = LinearLayoutManager.VERTICAL;
        this.decoration = ConvertUtils.dp2px(decoration);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int last = state.getItemCount() - 1;
        int position = parent.getChildLayoutPosition(view);
        // A view with no layout position keeps the zero offsets set by super.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so it has to be excluded by name, and its
        // offsets stay zero.
        if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
            if (orientation == OrientationHelper.VERTICAL) {
                // Vertical: every item gets the gap below it, and the first also gets it above.
                // With 16 px and three items, item 0 has 16 top and 16 bottom, and items 1 and 2
                // have only 16 bottom.
                outRect.set(0, 0, 0, decoration);
                if (position == 0) {
                    outRect.set(0, decoration, 0, decoration);
                }
            } else {
                // Horizontal: the gap goes on the right of each item except the last, so no gap
                // trails the end of the list.
                if (position == last) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, decoration, 0);
                }
            }
        }
    }
}
