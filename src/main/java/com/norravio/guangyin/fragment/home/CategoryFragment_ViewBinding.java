/*
 * Connects CategoryFragment's RecyclerView field to the view with id m_category_rv and clears that
 * field again in unbind.
 */
package com.norravio.guangyin.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a RecyclerView, so a layout mismatch fails
        // while binding.
        target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.m_category_rv, "field 'mCategoryRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        if (target == null) {
            // A second unbind throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCategoryRv = null;
    }
}
