/*
 * Checks for a newer app version on request. getUpdateMsg sends an empty ParamInfo through the
 * update request, and the success callback compares the returned version code with the build's
 * own. ShowUpdateDialog opens only when the server's code is higher. Failures and refusals are
 * only logged, so an up-to-date or unreachable server leaves the screen untouched.
 */
package com.norravio.guangyin.utils;

import android.app.Activity;
import android.content.Context;

import com.norravio.guangyin.BuildConfig;
import com.norravio.guangyin.dialog.ShowUpdateDialog;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;

/**
 * Asks systemConfig/getSystemApp for the newest app version. The answer's Data holds the version
 * code in propertyValue, the download URL in url and the release notes in content. When that
 * version is higher than BuildConfig.VERSION_CODE, ShowUpdateDialog offers the download.
 */
public class UpdateAppManager {
    private final Context context;

    /**
     * type is 1 from the one caller, the check at start, which stays silent when up to date.
     */
    public UpdateAppManager(Context context, int type) {
        this.context = context;
    }

    public void getUpdateMsg() {
        ParamInfo paramInfo = new ParamInfo();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestUpdateApp(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data data = (Data) responseBean.data;
                // A dialog cannot be shown over a finishing activity, so a response that arrives
                // while the screen is closing is dropped.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // Example: propertyValue " 33 " trims to 33, and with a build code of 32 the
                // dialog appears. A missing or non-numeric value becomes -1 and never shows it.
                if (data != null && versionCode(data.propertyValue) > BuildConfig.VERSION_CODE) {
                    new ShowUpdateDialog(context, data.content, data.url).show();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // UpdateAppManager.this makes LogUtil tag the line with this class's simple name.
                LogUtil.d(UpdateAppManager.this, "update check failed: " + errMsg);
            }

            @Override
            public void onDefeat(String code, String msg) {
                LogUtil.d(UpdateAppManager.this, "update check refused: " + code + " " + msg);
            }
        });
    }

    private static int versionCode(String value) {
        try {
            // RuntimeException covers both NumberFormatException for bad text and
            // NullPointerException for a null value.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
