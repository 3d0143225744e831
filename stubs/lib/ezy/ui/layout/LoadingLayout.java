// Stand-in for ezy.ui.layout.LoadingLayout: a FrameLayout over its content that can show an error
// page (message text plus a retry button, built in code) in place of the content.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private final LinearLayout errorPage;
    private final TextView errorText;
    private final Button retryButton;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        errorPage = new LinearLayout(context);
        errorPage.setOrientation(LinearLayout.VERTICAL);
        errorPage.setGravity(Gravity.CENTER);
        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setText("重试");
        errorPage.addView(errorText);
        errorPage.addView(retryButton);
        errorPage.setVisibility(GONE);
    }

    public LoadingLayout setErrorText(String text) {
        errorText.setText(text);
        return this;
    }

    public LoadingLayout setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
        return this;
    }

    /** Hides every other child and shows the error page on top. */
    public void showError() {
        if (errorPage.getParent() == null) {
            addView(errorPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == errorPage ? VISIBLE : GONE);
        }
    }
}
