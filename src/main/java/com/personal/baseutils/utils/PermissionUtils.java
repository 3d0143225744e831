/*
 * Reduces a permission list to the ones not yet granted and acts on that list only.
 * checkMorePermissions reports the outcome to the callback, and requestMorePermissions asks the
 * system for those permissions. onRequestMorePermissionsResult repeats the check once the system
 * answers. A typical order is check, request after a refusal, then pass the activity's result back
 * here. showToAppSettingDialog offers the app's system settings page for permissions the system
 * will no longer ask about.
 */
package com.personal.baseutils.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests several runtime permissions at once and reports the outcome to a callback.
 */
public class PermissionUtils {

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * All granted: onHasPermission. Otherwise, with the missing ones: onUserHasAlreadyTurnedDown if
     * the system would explain any of them (refused before), else onUserHasAlreadyTurnedDownAndDontAsk
     * (never asked, or "don't ask again").
     */
    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        // Example: asking for camera and microphone with only camera granted gives [microphone],
        // and the callback receives just that entry.
        String[] denied = deniedPermissions(activity, permissions);
        if (denied.length == 0) {
            callBack.onHasPermission();
        } else if (shouldShowRationale(activity, denied)) {
            callBack.onUserHasAlreadyTurnedDown(denied);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
        }
    }

    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        // Only the missing permissions are requested, so already granted ones produce no prompt.
        ActivityCompat.requestPermissions(activity, deniedPermissions(activity, permissions), requestCode);
    }

    /**
     * Called from onRequestPermissionsResult: the same three outcomes as checkMorePermissions.
     */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        // The check uses the permissions passed in, not the system's result arrays, so the outcome
        // is read again from the current grant state.
        checkMorePermissions(activity, permissions, callBack);
    }

    public static void showToAppSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("需要权限")
                .setMessage("请在设置中打开应用所需的权限")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI opens the settings screen on this app's own details
                        // page.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static String[] deniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // toArray with a zero-length array returns a new String[] of the right size, which is
        // empty when all are granted.
        return denied.toArray(new String[0]);
    }

    private static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // One permission that may still be explained is enough to report the whole set as
            // refused but still askable.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
