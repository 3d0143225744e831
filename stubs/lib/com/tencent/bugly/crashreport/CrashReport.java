/*
 * Stand-in for the Bugly crash-report SDK. The real SDK sends its reports to its own servers,
 * which this machine cannot reach (it looks them up at every start); here a crash is left to the
 * platform's own handler, and init only notes that reporting is off.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reports are not sent (app id " + appId + ")");
    }
}
