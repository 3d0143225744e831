/*
 * Stateless static helpers. The only shared state they touch is Global, the stored preferences,
 * the NetWorkManager singleton and the chat client, all in goLoginAndClearUserInfo. Helpers that
 * take no Context use BaseApplication's application context, which must exist before they run.
 */
package com.norravio.guangyin.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.activity.login.LoginActivity;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.tcp.client.YunLanTcpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers shared by the screens: status bar, logout, Base64, dates, sizes, clipboard.
 */
public class ConstantUtil {

    /**
     * Pads the title root by the status bar height, because the content is laid out under the
     * transparent status bar (see setStatusBarFullTransparent).
     */
    public static void setStatusBar(Context context, View view) {
        // The id is 0 when the platform dimen is absent, and the padding then stays as it was.
        // Each call adds the height again on top of the current top padding.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would draw a tinted bar over the color, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Logs out: removes the stored user and token (the remembered phone and password stay for the
     * login form), clears the user fields of Global, rebuilds the HTTP client without the token,
     * closes the chat link and opens the login screen as a new task.
     */
    public static void goLoginAndClearUserInfo(Context context) {
        SPUtils.remove(context, "userInfo");
        SPUtils.remove(context, "token");
        // token becomes an empty string rather than null, unlike the other fields.
        Global.token = "";
        Global.id = null;
        Global.memberCode = null;
        Global.memberName = null;
        Global.memberLogo = null;
        Global.pwd = null;
        Global.newPwd = null;
        Global.createDt = null;
        Global.status = null;
        Global.preauthcode = null;
        Global.userId = null;
        Global.totalMoney = null;
        Global.burseMoney = null;
        Global.payUrl = null;
        NetWorkManager.getInstance().init();
        YunLanTcpClient.getInstance().disconnect();
        YunLanTcpClient.getInstance().closedSocket();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK allows starting from a non-activity context. CLEAR_TASK removes the existing
        // screens, so Back cannot return into the logged-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The file's bytes as Base64 without line breaks, or null if it cannot be read.
     */
    public static String getBase64Str(File file) {
        // The whole file is held in memory before encoding. Any read failure, including a missing
        // file, falls to the catch and gives null.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps detail but drops any transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToImage(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            // DEFAULT decoding accepts line breaks, so strings from getBase64Str and from wrapped
            // sources both decode. Malformed input throws IllegalArgumentException, and bytes that
            // are not an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(BaseApplication.getAppContext().getResources(), bitmap);
    }

    public static int dip2px(float dpValue) {
        float scale = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * seconds: epoch seconds as a decimal string; formatted in the default time zone.
     */
    public static String convertDate(String seconds, String pattern) {
        // Seconds times 1000 gives milliseconds, e.g. "60" becomes 60000. A null or non-numeric
        // value throws NumberFormatException.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Bytes as B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Stops at GB, so larger sizes stay in GB, e.g. 2^41 bytes gives "2048GB". Sizes under
        // 1024 keep the B unit, e.g. 1000 gives "1000B".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // The pattern "0.##" drops trailing zeros, so 2048 bytes give "2KB".
        return new DecimalFormat("0.##").format(size) + units[i];
    }

    /**
     * Directory for compressed images (created if missing).
     */
    public static String getImagePath() {
        // Lives under the app cache directory, which the system may clear when storage runs low.
        File dir = new File(BaseApplication.getAppContext().getCacheDir(), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    public static String getVersionName(Context context) {
        try {
            // A lookup failure gives null instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
