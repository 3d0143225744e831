/*
 * Connects ChangePasswordActivity's annotated fields to the views under a given root. Taps on the
 * back icon and the commit button are sent to onViewClicked through debouncing listeners. All
 * binding happens in the constructor, and unbind undoes it exactly once by nulling every field and
 * detaching both listeners.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind runs; null after that marks the binding as cleared.
     */
    private ChangePasswordActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view7f080127;
    private View view7f080147;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // When no root is given, the activity's window decor view is searched, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
        view7f080127 = view;
        // DebouncingOnClickListener drops taps that arrive in rapid succession before it calls
        // doClick, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up and cast to the field's type; a type
        // mismatch fails here, at bind time.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        // Fields declared as plain View need no cast, so findRequiredView is used directly.
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mOldPasswordEt = Utils.findRequiredViewAsType(source, R.id.m_old_password_et, "field 'mOldPasswordEt'", EditText.class);
        target.mOldPasswordRl = Utils.findRequiredViewAsType(source, R.id.m_old_password_rl, "field 'mOldPasswordRl'", RelativeLayout.class);
        target.mPartLine1 = Utils.findRequiredView(source, R.id.m_part_line_1, "field 'mPartLine1'");
        target.mNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.m_new_password_et, "field 'mNewPasswordEt'", EditText.class);
        target.mNewPasswordRl = Utils.findRequiredViewAsType(source, R.id.m_new_password_rl, "field 'mNewPasswordRl'", RelativeLayout.class);
        target.mPartLine2 = Utils.findRequiredView(source, R.id.m_part_line_2, "field 'mPartLine2'");
        target.mConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.m_confirm_password_et, "field 'mConfirmPasswordEt'", EditText.class);
        target.mConfirmPasswordRl = Utils.findRequiredViewAsType(source, R.id.m_confirm_password_rl, "field 'mConfirmPasswordRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
        target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
        view7f080147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mBackIv = null;
        target.mTitleTv = null;
        target.mRightIv = null;
        target.mRightTv = null;
        target.partLine = null;
        target.mRootCl = null;
        target.mOldPasswordEt = null;
        target.mOldPasswordRl = null;
        target.mPartLine1 = null;
        target.mNewPasswordEt = null;
        target.mNewPasswordRl = null;
        target.mPartLine2 = null;
        target.mConfirmPasswordEt = null;
        target.mConfirmPasswordRl = null;
        target.mCommitTv = null;

        // Listeners are detached before the stored references are dropped, so the views can no
        // longer call back into the activity.
        view7f080127.setOnClickListener(null);
        view7f080127 = null;
        view7f080147.setOnClickListener(null);
        view7f080147 = null;
    }
}
