/*
 * Fills the five view fields of an EvaluationAdapter.ViewHolder from the row view: the avatar
 * ImageView, two TextViews, a divider and a GridViewForScrollView. unbind clears all five fields
 * again.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;

public class EvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationAdapter.ViewHolder target;

  public EvaluationAdapter$ViewHolder_ViewBinding(EvaluationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
    // partLine is found with findRequiredView, without a type check, because the holder keeps it
    // as a plain View.
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mCommentsGv = Utils.findRequiredViewAsType(source, R.id.m_comments_gv, "field 'mCommentsGv'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    EvaluationAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mContentTv = null;
    target.partLine = null;
    target.mCommentsGv = null;
  }
}
