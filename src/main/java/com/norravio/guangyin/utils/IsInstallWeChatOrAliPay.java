/*
 * Checks whether any installed app can open an Alipay link, by asking the package manager to
 * resolve a view intent for that scheme.
 */
package com.norravio.guangyin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Whether a payment app is installed.
 */
public class IsInstallWeChatOrAliPay {

    /**
     * True if some app handles the Alipay scheme "alipays://".
     */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // resolveActivity returns null when no activity matches, so false means no app handles the
        // scheme.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
