/*
 * Connects an EvaluationPictureAdapter.ViewHolder to its cell view. The constructor finds the
 * required ImageView by id and stores it in the holder, and unbind nulls that field.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class EvaluationPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationPictureAdapter.ViewHolder target;

  public EvaluationPictureAdapter$ViewHolder_ViewBinding(EvaluationPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mEvaluationPicIv = Utils.findRequiredViewAsType(source, R.id.m_evaluation_pic_iv, "field 'mEvaluationPicIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluationPictureAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvaluationPicIv = null;
  }
}
