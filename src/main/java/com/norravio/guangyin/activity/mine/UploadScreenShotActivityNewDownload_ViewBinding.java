/*
 * Binds the views of an upload-screenshot layout onto fields of an
 * UploadScreenShotActivityNewDownload, wires five of them to its onViewClicked method, and undoes
 * all of it in unbind. The constructor looks each id up under a root view and stores the result in
 * the activity's field. For each clickable view it also keeps a private reference so unbind can
 * later detach that view's listener. Construct once after the layout is in place, then call unbind
 * at most once, because a second call throws.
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

public class UploadScreenShotActivityNewDownload_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private UploadScreenShotActivityNewDownload target;

  /**
   * Private handles on the five clickable views, kept apart from the activity's fields because
   * unbind nulls those fields first yet still needs these views to remove their listeners.
   */
  private View downloadPic1ClickView;

  private View downloadPic2ClickView;

  private View backClickView;

  private View commitClickView;

  private View copyClickView;

  public UploadScreenShotActivityNewDownload_ViewBinding(UploadScreenShotActivityNewDownload target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public UploadScreenShotActivityNewDownload_ViewBinding(final UploadScreenShotActivityNewDownload target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, naming the quoted
    // description; castView throws when the view is not of the given class. For example, a layout
    // with no m_copy_tv stops binding at that step, so mOrderNumberEt and the copy listener are
    // never set.
    target.mPic1Iv = Utils.findRequiredViewAsType(source, R.id.m_pic1_iv, "field 'mPic1Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_download_pic1_tv, "field 'mDownloadPic1Tv' and method 'onViewClicked'");
    target.mDownloadPic1Tv = Utils.castView(view, R.id.m_download_pic1_tv, "field 'mDownloadPic1Tv'", TextView.class);
    downloadPic1ClickView = view;
    // The anonymous listener captures target, so the view holds the activity until unbind clears
    // it; debouncing drops rapid repeat taps so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so one handler method serves all five clickable views.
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
    // Bound as a plain View, so no type check is made for partLine.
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
    UploadScreenShotActivityNewDownload target = this.target;
    // Nulling target before any other step makes unbind one-shot: a second call sees null and
    // throws rather than touching the views again.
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

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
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
