/*
 * Keeps the description and URL from the constructor until onCreate binds the views and fills in
 * the description. onViewClicked starts a view intent for the URL only when the upgrade view was
 * clicked, and dismisses the dialog in every case.
 */
package com.norravio.guangyin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norravio.guangyin.R;

/**
 * Offers a new app version: shows its description; "upgrade" opens the download URL in the
 * browser, the cross closes the dialog.
 */
public class ShowUpdateDialog extends Dialog {
    TextView mDescTv;
    ImageView mCancleIv;
    TextView mTipTv;
    TextView mUpgradeTv;
    private final String desc;
    private final String url;

    public ShowUpdateDialog(Context context, String desc, String url) {
        super(context, R.style.DialogTheme);
        this.desc = desc;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_update);
        ButterKnife.bind(this);
        mDescTv.setText(desc);
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.m_upgrade_tv) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed because the dialog's context may not be an activity, and starting
            // an activity from a non-activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        dismiss();
    }
}
