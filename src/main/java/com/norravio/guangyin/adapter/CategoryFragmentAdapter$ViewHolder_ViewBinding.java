/*
 * Connects a CategoryFragmentAdapter.ViewHolder to its item view. The constructor looks up the
 * required LinearLayout by id and stores it in the holder, and unbind clears that field again.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class CategoryFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryFragmentAdapter.ViewHolder target;

  public CategoryFragmentAdapter$ViewHolder_ViewBinding(CategoryFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCategoryLl = Utils.findRequiredViewAsType(source, R.id.m_category_ll, "field 'mCategoryLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryFragmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryLl = null;
  }
}
