/*
 * Looks up the views of an upload-screenshot layout under a root view and assigns them to fields
 * of an UploadScreenShotActivityNew, then clears those fields again in unbind. Five views get
 * debounced click listeners that all call the activity's onViewClicked with the tapped view. The
 * clickable views are also kept in this object's own fields, which unbind uses to detach the
 * listeners after it has nulled the activity's fields. Binding must happen once the layout exists,
 * and unbind may run only once.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;

public class UploadScreenShotActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private UploadScreenShotActivityNew target;

  /**
   * Copies of the clickable views that outlive the activity's nulled fields during unbind, so
   * their listeners can still be removed.
   */
  private View downloadPic1ClickView;

  private View downloadPic2ClickView;

  private View backClickView;

  private View commitClickView;

  private View copyClickView;

  public UploadScreenShotActivityNew_ViewBinding(UploadScreenShotActivityNew target) {
    // The decor view is the lookup root, so setContentView must have run first or the lookups find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public UploadScreenShotActivityNew_ViewBinding(final UploadScreenShotActivityNew target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong view class, and binding
    // stops there. For instance, if m_pic2_iv were missing, mPic1Iv and the first download
    // listener stay set while every later field stays unset.
    target.mPic1Iv = Utils.findRequiredViewAsType(source, R.id.m_pic1_iv, "field 'mPic1Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_download_pic1_tv, "field 'mDownloadPic1Tv' and method 'onViewClicked'");
    target.mDownloadPic1Tv = Utils.castView(view, R.id.m_download_pic1_tv, "field 'mDownloadPic1Tv'", TextView.class);
    downloadPic1ClickView = view;
    // The listener holds target through the anonymous class and ignores quick repeated taps, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPic2Iv = Utils.findRequiredViewAsType(source, R.id.m_pic2_iv, "field 'mPic2Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_download_pic2_tv, "field 'mDownloadPic2Tv' and method 'onViewClicked'");
    target.mDownloadPic2Tv = Utils.castView(view, R.id.m_download_pic2_tv, "field 'mDownloadPic2Tv'", TextView.class);
    downloadPic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    // Assigned without a class check, since partLine is typed as View.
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
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.m_prompt_tv, "field 'mPromptTv'", TextView.class);
    target.mCopyPromptTv = Utils.findRequiredViewAsType(source, R.id.m_copy_prompt_tv, "field 'mCopyPromptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "field 'mCopyTv' and method 'onViewClicked'");
    target.mCopyTv = Utils.castView(view, R.id.m_copy_tv, "field 'mCopyTv'", TextView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderNumberEt = Utils.findRequiredViewAsType(source, R.id.m_order_number_et, "field 'mOrderNumberEt'", EditText.class);
  }

  @Override
  public void unbind() {
    UploadScreenShotActivityNew target = this.target;
    // Clearing target first means any second unbind throws IllegalStateException instead of
    // running again on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic1Iv = null;
    target.mDownloadPic1Tv = null;
    target.mPic2Iv = null;
    target.mDownloadPic2Tv = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mFirstUploadGv = null;
    target.mSecondUploadGv = null;
    target.mCommitTv = null;
    target.mPromptTv = null;
    target.mCopyPromptTv = null;
    target.mCopyTv = null;
    target.mOrderNumberEt = null;

    // Listeners are set to null so the views no longer reach the activity through the captured
    // target.
    downloadPic1ClickView.setOnClickListener(null);
    downloadPic1ClickView = null;
    downloadPic2ClickView.setOnClickListener(null);
    downloadPic2ClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
  }
}
