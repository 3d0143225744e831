/*
 * Fills the six view fields of an AllEvaluationAdapter.ViewHolder from one inflated row and nulls
 * them again on unbind.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;

public class AllEvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private AllEvaluationAdapter.ViewHolder target;

    @UiThread
    public AllEvaluationAdapter$ViewHolder_ViewBinding(AllEvaluationAdapter.ViewHolder target, View source) {
        // Every lookup below is required, so a row layout missing any of these ids throws here,
        // during holder construction.
        this.target = target;

        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
        // Kept as a plain View with no cast, so the divider may be any view type.
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
        target.mEvaluationPicGv = Utils.findRequiredViewAsType(source, R.id.m_evaluation_pic_gv, "field 'mEvaluationPicGv'", GridViewForScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AllEvaluationAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently clearing fields on a holder that may have
        // been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mNameTv = null;
        target.mContentTv = null;
        target.partLine = null;
        target.mTimeTv = null;
        target.mEvaluationPicGv = null;
    }
}
