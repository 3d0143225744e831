package com.norravio.guangyin;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norravio.guangyin.activity.login.LoginActivity;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import standin.ChatServer;
import standin.ShopServer;
import standin.ShopState;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-ins on loopback (ports from the pom's settings), a fresh shop
 * state and fresh process statics for each test, and waiting for the app's HTTP answers, which
 * arrive on the main looper as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded customer. */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    @BeforeClass
    public static void startStandIns() {
        ShopServer.start(Integer.getInteger("stub.http.port", 18080));
        ChatServer.start(Integer.getInteger("stub.tcp.port", 18011));
    }

    private static volatile Throwable uncaught;

    @Before
    public void freshState() throws IllegalAccessException {
        // a crash on a worker thread fails the test instead of letting the crash reporter end the JVM
        uncaught = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { uncaught = e; e.printStackTrace(); });
        ShopState.reset();
        // sounds play as on a device: Robolectric's MediaPlayer.create gives null without media info
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        for (Field f : Global.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class && !f.getName().equals("APP_ID")) {
                f.set(null, f.getName().equals("token") || f.getName().equals("phone") ? "" : null);
            }
        }
        NetWorkManager.getInstance().init();
    }

    @After
    public void noCrash() throws Throwable {
        if (uncaught != null) {
            throw uncaught;
        }
    }

    /** Runs the main looper until the condition holds, while the stand-ins answer on their threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs the seeded customer in through the login screen, as a person would. */
    protected static void signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.m_username_et)).setText(PHONE);
        ((EditText) login.findViewById(R.id.m_password_et)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.m_protocol_cb)).setChecked(true);
        login.findViewById(R.id.m_commit_tv).performClick();
        waitFor(() -> SPUtils.get(RuntimeEnvironment.getApplication(), "userInfo", null) != null);
    }

    /** Starts an activity through its whole create/start/resume and lets its first answers arrive. */
    protected static <T extends Activity> T open(Class<T> cls, android.content.Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
