/*
 * Sets up process-wide state at startup. It keeps the application context and a main-thread
 * Handler in statics, seeds Global phone and token from preferences, and initialises the crash
 * viewer, network layer, GreenDao and xUtils. When a stored user record exists, it connects the
 * TCP client on a background thread, with the member code as its token. Static getters then hand
 * out the context, handler and DAO session, and getProxy builds one video-cache proxy lazily.
 */
package com.norravio.guangyin;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.personal.baseutils.utils.SPUtils;
import com.personal.baseutils.utils.Utils;
import com.simple.spiderman.SpiderMan;
import com.tencent.bugly.crashreport.CrashReport;
import com.norravio.guangyin.dao.db.DaoMaster;
import com.norravio.guangyin.dao.db.DaoSession;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.Api;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.tcp.client.YunLanTcpClient;
import com.norravio.tcp.exception.ServiceException;

import org.xutils.x;

public class BaseApplication extends Application {
    private static Context context;
    private static Handler sHandler;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The handler is created in onCreate, which runs on the main thread, so it posts to the
        // main looper.
        sHandler = new Handler();

        String phone = (String) SPUtils.get(context, "phone", "");
        String token = (String) SPUtils.get(context, "token", "");
        if (!Utils.isEmpty(phone)) {
            Global.phone = phone;
        }
        if (!Utils.isEmpty(token)) {
            Global.token = token;
        }
        SpiderMan.init(this);
        NetWorkManager.getInstance().init();

        initGreenDao();

        //初始化xutils
        x.Ext.init(BaseApplication.this);
        x.Ext.setDebug(false);

        // The stored record is read after the separate phone key, so its phone wins: a preference
        // phone "A" with a record phone "B" leaves Global.phone as "B".
        Data userInfo = (Data) SPUtils.get(BaseApplication.this, "userInfo", null);
        if (userInfo != null) {

            Global.memberCode = userInfo.memberCode;
            Global.phone = userInfo.phone;

            //登录之后自动连接socket
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String ip = Api.socketIp;
                    int port = Api.socketPort;
                    String token = userInfo.memberCode;
                    Log.d("token", "run: " + token);
                    int timeOutMillis = Api.socketTimeBlock;
                    try {
                        // A ServiceException is only printed, and no retry follows here.
                        YunLanTcpClient.getInstance().init(ip, port, timeOutMillis, token, TestBean.class);
                    } catch (ServiceException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    private HttpProxyCacheServer proxy;
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires the context's application to be a BaseApplication. The proxy is made
        // on the first call and the same one is returned afterwards.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        HttpProxyCacheServer currentProxy = app.proxy;
        if (currentProxy == null) {
            currentProxy = app.newProxy();
            app.proxy = currentProxy;
        }
        return currentProxy;
    }
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * 配置greendao
     */
    private void initGreenDao() {
        // 创建一个DevOpenHelper，这个辅助类帮我们创建了一个SQLiteOpenHelper。
        // 这里我们给数据库设置上一个文件名
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "guangyin_chat.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // The session lives in a static field, so getDaoSession returns null until this has run in
        // onCreate.
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 获取全局的handler
     */
    public static Handler getHandler() {
        return sHandler;
    }

    /**
     * 获取全局的上下文
     */
    public static Context getAppContext() {
        return context;
    }

}
