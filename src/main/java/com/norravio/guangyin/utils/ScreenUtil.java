/*
 * Detects the soft keyboard by listening to every global layout of a root view. Each pass measures
 * how much of the screen the visible window frame leaves out at the bottom, and an open flag makes
 * listeners hear onOpen and onClose only on transitions. observe must be called before any layout
 * pass, since the listener reads root.
 */
package com.norravio.guangyin.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Soft-keyboard watcher: compares the visible window frame with the root view's height on every
 * layout pass and reports open (with the keyboard height in px) and close once per change.
 */
public class ScreenUtil {
    private final Activity activity;
    private OnInputActionListener listener;
    private View root;
    private boolean open;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = root.getRootView().getHeight();
            // Example: a root view height of 2000 px and a visible frame bottom of 1200 give 800
            // px hidden. That is above 2000/4 = 500, so the keyboard counts as open with height
            // 800.
            int keyboardHeight = screenHeight - r.bottom;
            // More than a quarter of the screen hidden counts as the keyboard.
            if (keyboardHeight > screenHeight / 4) {
                // The open flag suppresses repeat onOpen calls while the keyboard stays up across
                // further layouts.
                if (!open) {
                    open = true;
                    if (listener != null) listener.onOpen(keyboardHeight);
                }
            } else if (open) {
                open = false;
                if (listener != null) listener.onClose();
            }
        }
    };

    public ScreenUtil(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnInputActionListener listener) {
        this.listener = listener;
    }

    public void observe(View root) {
        this.root = root;
        // The same listener instance is added here and removed in disObserve, so removal only
        // works because layoutListener is a single field.
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void disObserve(View root) {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public interface OnInputActionListener {
        void onOpen(int keyboardHeight);

        void onClose();
    }
}
