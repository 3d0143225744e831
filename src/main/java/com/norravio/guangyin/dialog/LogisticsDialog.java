/*
 * Builds a white-backed dialog that shows a title and a shipment number, with a cancel icon and a
 * copy action that call back into the caller. Callers set the texts and both listeners on Builder,
 * then call build. build inflates the layout, wires the clicks and fills in the texts. The
 * returned dialog is a GeneralDialog rather than an instance of the enclosing class, and build
 * does not show it.
 */
package com.norravio.guangyin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravio.guangyin.R;

public class LogisticsDialog extends Dialog {
    public LogisticsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * Reassigned on every build. The click handlers read this field when clicked, so after a
         * second build the first dialog's handlers pass the newer dialog.
         */
        private GeneralDialog dialog;
        OnButtonClickListener negativeBtnOnClickListener;
        OnCopyButtonClickListener copyBtnOnClickListener;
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

        public Builder setNegativeButton(OnButtonClickListener onClickListener) {
            this.negativeBtnOnClickListener = onClickListener;
            return this;
        }
        public Builder setCopyButton(OnCopyButtonClickListener onClickListener) {
            this.copyBtnOnClickListener = onClickListener;
            return this;
        }

        /**
         * Both listeners are called without a null check, so each one must be set before its view
         * is clicked.
         */
        public GeneralDialog build() {
            dialog = new GeneralDialog(context, R.style.LogisticsDialog);
            dialog.setContentView(R.layout.layout_logistics_dialog);
            LinearLayout mRootLl = dialog.findViewById(R.id.m_root_ll);
            ImageView mCancelIv = dialog.findViewById(R.id.m_cancel_iv);
            TextView mShipmentNumberTv = dialog.findViewById(R.id.m_shipment_number_tv);
            TextView mCopyTv = dialog.findViewById(R.id.m_copy_tv);
            TextView mTitleTv = dialog.findViewById(R.id.m_title_tv);
            mCancelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the cancel icon does not dismiss the dialog by itself; closing it
                    // is left to the listener.
                    negativeBtnOnClickListener.onClick(dialog);
                }
            });
            mCopyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // contentText is read when the click happens, so a later setContentText on
                    // this builder changes what is copied but not the number already shown.
                    copyBtnOnClickListener.onCopyClicked(dialog,contentText);
                }
            });
            mShipmentNumberTv.setText(contentText);
            mTitleTv.setText(titleText);
            mRootLl.setBackgroundColor(context.getResources().getColor(R.color.white));
            return dialog;
        }
    }

    public interface OnButtonClickListener {
        void onClick(Dialog dialog);
    }

    public interface OnCopyButtonClickListener {
        void onCopyClicked(Dialog dialog, String text);
    }
}
