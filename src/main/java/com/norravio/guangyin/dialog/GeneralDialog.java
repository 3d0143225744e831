/*
 * Builds a dialog from collected settings. The Builder stores the title, content and each button's
 * text and listener. build() then inflates the layout, fills the texts and wires or hides the two
 * buttons. Button listeners receive the dialog so they can dismiss it; a click never dismisses on
 * its own.
 */
package com.norravio.guangyin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norravio.guangyin.R;

/**
 * Title, text and up to two buttons, built with GeneralDialog.Builder. A button whose setter was
 * not called is hidden.
 */
public class GeneralDialog extends Dialog {
    public GeneralDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * The dialog from the latest build(); the button handlers read this field at click time.
         */
        private GeneralDialog dialog;
        OnButtonClickListener positiveBtnOnClickListener;
        OnButtonClickListener negativeBtnOnClickListener;
        private String positiveBtnText;
        private String negativeBtnText;
        private String titleText;
        private String contentText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setPositiveButton(String text, OnButtonClickListener onClickListener) {
            this.positiveBtnText = text;
            this.positiveBtnOnClickListener = onClickListener;
            return this;
        }

        public Builder setNegativeButton(String text, OnButtonClickListener onClickListener) {
            this.negativeBtnText = text;
            this.negativeBtnOnClickListener = onClickListener;
            return this;
        }

        /**
         * Each call inflates a fresh dialog with the LogisticsDialog style; nothing is shown until
         * the caller calls show().
         */
        public GeneralDialog build() {
            dialog = new GeneralDialog(context, R.style.LogisticsDialog);
            dialog.setContentView(R.layout.layout_general_dialog);
            TextView mTitleTv = dialog.findViewById(R.id.m_title_tv);
            TextView mContentTv = dialog.findViewById(R.id.m_content_tv);
            TextView mPositiveTv = dialog.findViewById(R.id.m_positive_tv);
            TextView mNegativeTv = dialog.findViewById(R.id.m_negative_tv);
            // An unset title or content is null, which TextView shows as empty text.
            mTitleTv.setText(titleText);
            mContentTv.setText(contentText);
            // Visibility depends on the listener, not the text. setPositiveButton with a null
            // listener hides the button, while a listener with null text shows an empty button.
            if (positiveBtnOnClickListener != null) {
                mPositiveTv.setText(positiveBtnText);
                mPositiveTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positiveBtnOnClickListener.onClick(dialog);
                    }
                });
            } else {
                mPositiveTv.setVisibility(View.GONE);
            }
            if (negativeBtnOnClickListener != null) {
                mNegativeTv.setText(negativeBtnText);
                mNegativeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        negativeBtnOnClickListener.onClick(dialog);
                    }
                });
            } else {
                mNegativeTv.setVisibility(View.GONE);
            }
            return dialog;
        }
    }

    public interface OnButtonClickListener {
        void onClick(Dialog dialog);
    }
}
