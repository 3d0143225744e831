/*
 * Finds each annotated view of `SearchActivity` by ID within a root view and assigns it to the
 * corresponding field. The back icon and the search text each get a debounced click listener that
 * calls `onViewClicked` with the tapped view. The history grid gets an item listener that forwards
 * only the tapped position to `onItemClicked`. `unbind` nulls every field, removes all three
 * listeners and clears the stored views. After that, the binding can't be used again.
 */
package com.norravio.guangyin.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which uses this to reject a second call.
   */
  private SearchActivity target;

  private View backIvView;

  /**
   * Kept so `unbind` can remove the grid's item-click listener after the activity field is already
   * null.
   */
  private View historySearchGvView;

  private View searchTvView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the decor view, so the activity's layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // This required lookup fails with an error naming the field and method if the layout lacks the
    // ID.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.m_cancel_iv, "field 'mCancelIv'", ImageView.class);
    // The grid is used both as a field and as a source of item clicks, so the looked-up view is
    // cast and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.m_history_search_gv, "field 'mHistorySearchGv' and method 'onItemClicked'");
    target.mHistorySearchGv = Utils.castView(view, R.id.m_history_search_gv, "field 'mHistorySearchGv'", GridViewForScrollView.class);
    historySearchGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Item clicks use a plain listener, not the debouncing one, so rapid taps on history entries
      // each reach `onItemClicked`.
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClicked(position);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.m_search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    // Shares `onViewClicked` with the back icon; the activity tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mHistorySearchLl = Utils.findRequiredViewAsType(source, R.id.m_history_search_ll, "field 'mHistorySearchLl'", LinearLayout.class);
    target.mSearchResultLl = Utils.findRequiredViewAsType(source, R.id.m_search_result_ll, "field 'mSearchResultLl'", LinearLayout.class);
    target.mTabLayoutTl = Utils.findRequiredViewAsType(source, R.id.m_tab_layout_tl, "field 'mTabLayoutTl'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling `unbind` twice throws `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mCancelIv = null;
    target.mHistorySearchGv = null;
    target.mInputEt = null;
    target.mSearchTv = null;
    target.mHistorySearchLl = null;
    target.mSearchResultLl = null;
    target.mTabLayoutTl = null;
    target.viewPager = null;

    // All three listeners are removed; the grid needs an `AdapterView` cast because its listener
    // is an item-click listener, not a click listener.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ((AdapterView<?>) historySearchGvView).setOnItemClickListener(null);
    historySearchGvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
