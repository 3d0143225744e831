// Stand-in for com.hjq.toast.ToastUtils: show() puts up a plain android Toast.
// The real library needs an init(Application) call, which this app never makes. Without a
// dependency on the app, the plainest way to get the Application is the framework's own
// ActivityThread.currentApplication(); it is hidden from the public SDK, so it is called by name.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(final CharSequence text) {
        final Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A Toast must be made on a looper thread; callers may be on a worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each call queues a new Toast; the library reuses one, so new text replaces the
                // shown one.
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
