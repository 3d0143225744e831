// Stand-in for com.simple.spiderman.SpiderMan: init() installs an uncaught-exception handler that
// logs the crash with its stack trace, then hands it on to the handler that was there before.
// (The real library also shows the crash on screen; that page is left out.)
package com.simple.spiderman;

import android.content.Context;
import android.util.Log;

public class SpiderMan {
    public static void init(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final String app = context.getPackageName();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e("SpiderMan", app + " crashed in thread " + t.getName(), e);
                if (previous != null) previous.uncaughtException(t, e);
            }
        });
    }
}
