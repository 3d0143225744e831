/*
 * Connects AllEvaluationActivity to its layout. The constructor looks up each annotated view by id
 * under a root view, casts it to the field's type, and stores it on the activity. It also
 * registers a click listener on the back arrow that calls the activity's onViewClicked. unbind
 * reverses this once: it clears the fields and removes the listener, and a second call throws.
 */
package com.norravio.guangyin.activity.commodity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class AllEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, which marks the bindings as cleared.
     */
    private AllEvaluationActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View backIvView;

    public AllEvaluationActivity_ViewBinding(AllEvaluationActivity target) {
        // Uses the window's decor view as the root, so every id must be found somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public AllEvaluationActivity_ViewBinding(final AllEvaluationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
        backIvView = view;
        // The debouncing listener passes the clicked view through, so onViewClicked can check its
        // id.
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
        target.mAllEvaluationRv = Utils.findRequiredViewAsType(source, R.id.m_all_evaluation_rv, "field 'mAllEvaluationRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllEvaluationActivity target = this.target;
        // Rejects a second unbind instead of clearing the same fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mTitleTv = null;
        target.mRightIv = null;
        target.mRightTv = null;
        target.partLine = null;
        target.mRootCl = null;
        target.mAllEvaluationRv = null;

        // Removes the listener so the back arrow no longer calls back into this activity.
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
