/*
 * Binds nine views of an upload-screenshot layout onto fields of an UploadScreenShotActivity and
 * hooks three of them, back, the right-hand text and commit, to its onViewClicked method. The
 * constructor fills the activity's fields and keeps the three clickable views for itself; unbind
 * nulls the fields and then detaches those listeners. The layout must be set before binding, and
 * unbind can be called only once.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;

public class UploadScreenShotActivity_ViewBinding implements Unbinder {
  private UploadScreenShotActivity target;

  /**
   * Kept so unbind can remove the three listeners after the activity's own fields are nulled.
   */
  private View backClickView;

  private View rightTvClickView;

  private View commitClickView;

  public UploadScreenShotActivity_ViewBinding(UploadScreenShotActivity target) {
    // Searches from the decor view, so the content view must be set beforehand or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public UploadScreenShotActivity_ViewBinding(final UploadScreenShotActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws at once, leaving every later field unbound.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    backClickView = view;
    // The debounced listener captures target and forwards each accepted tap to onViewClicked with
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The right-hand image is only bound, with no click listener.
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mFirstUploadGv = Utils.findRequiredViewAsType(source, R.id.m_first_upload_gv, "field 'mFirstUploadGv'", GridViewForScrollView.class);
    target.mSecondUploadGv = Utils.findRequiredViewAsType(source, R.id.m_second_upload_gv, "field 'mSecondUploadGv'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadScreenShotActivity target = this.target;
    // Target is cleared first, so a repeated unbind throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mFirstUploadGv = null;
    target.mSecondUploadGv = null;
    target.mCommitTv = null;

    // Removing the listeners releases the views' hold on the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
