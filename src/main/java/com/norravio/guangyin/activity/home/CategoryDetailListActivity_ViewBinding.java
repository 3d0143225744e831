/*
 * Binds CategoryDetailListActivity's views by id under a root view, and throws if any view is
 * missing or has the wrong type. It attaches a debounced click listener to the back image that
 * calls onViewClicked. unbind may be called once: it clears the activity's view fields, removes
 * that listener, and throws if called again.
 */
package com.norravio.guangyin.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class CategoryDetailListActivity_ViewBinding implements Unbinder {
  private CategoryDetailListActivity target;

  /**
   * Only the back image gets a listener, so it is the one view kept here for unbind to detach.
   */
  private View view7f080127;

  public CategoryDetailListActivity_ViewBinding(CategoryDetailListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryDetailListActivity_ViewBinding(final CategoryDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    view7f080127 = view;
    // The debounced listener drops a second click that comes right after the first, so finish is
    // not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    // Only the RecyclerView is bound here. Its layout manager and adapter are set afterwards by
    // the activity's initView.
    target.mCategoryDetailRv = Utils.findRequiredViewAsType(source, R.id.m_category_detail_rv, "field 'mCategoryDetailRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mCategoryDetailRv = null;

    view7f080127.setOnClickListener(null);
    view7f080127 = null;
  }
}
