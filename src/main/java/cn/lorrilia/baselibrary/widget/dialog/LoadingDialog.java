/*
 * Wraps a bare ProgressBar in a titleless dialog that outside taps do not close; show and hide are
 * guarded, so repeated calls do nothing extra.
 */
package cn.lorrilia.baselibrary.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request runs. The activity is kept so the dialog is not shown over a
 * finishing one.
 */
public class LoadingDialog extends Dialog {

    private Activity mActivity;

    public LoadingDialog(Context context, Activity activity) {
        super(context);
        this.mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        // The finishing check keeps a late request callback from adding a window to an activity
        // that is going away.
        if (!mActivity.isFinishing() && !isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
