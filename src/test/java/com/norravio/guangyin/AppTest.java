/*
 * Sets up every Robolectric test of the app. The shop and chat servers start once per class on
 * loopback ports from system properties. Before each test, ShopState, Global's String statics and
 * the network client are reset. Tests drive screens with open, type, click and tap, and block with
 * waitFor, which idles the main looper so HTTP answers from worker threads get delivered. After
 * each test, every activity still alive leaves RxBus along with its fragments, and an exception
 * caught on another thread is rethrown to fail the test.
 */
package com.norravio.guangyin;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hwangjr.rxbus.RxBus;
import com.norravio.guangyin.activity.login.LoginActivity;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.Api;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.ChatServer;
import standin.ShopServer;
import standin.ShopState;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-ins on loopback (ports from the pom's settings), a fresh shop
 * state and fresh process statics for each test, waiting for the app's HTTP answers, which
 * arrive on the main looper as on a device, and the steps several job groups share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded customer. */
    protected static final String PHONE = "13800000000";
    /**
     * The seeded customer's password; the member row keeps it as its MD5.
     */
    protected static final String PASSWORD = "123456";
    /** The shop stand-in's address, from the settings. */
    private static final String SHOP = Api.baseUrl;

    @BeforeClass
    public static void startStandIns() {
        // The ports default to 18080 and 18011 when the properties are unset, and both servers
        // serve every test of the class.
        ShopServer.start(Integer.getInteger("stub.http.port", 18080));
        ChatServer.start(Integer.getInteger("stub.tcp.port", 18011));
    }

    /**
     * Written from whichever thread crashes and read on the test thread in noCrash, hence
     * volatile.
     */
    private static volatile Throwable uncaught;
    /** Activities of this test not yet destroyed: their event subscriptions end with the test. */
    private final List<Activity> alive = new ArrayList<>();

    @Before
    public void freshState() throws IllegalAccessException {
        // a crash on a worker thread fails the test instead of letting the crash reporter end the JVM
        uncaught = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { uncaught = e; e.printStackTrace(); });
        ShopState.reset();
        // The callback fills this test instance's alive list, so only screens created during this
        // test are unsubscribed afterwards.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { alive.add(a); }
            @Override public void onActivityDestroyed(Activity a) { alive.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
        // sounds play as on a device: Robolectric's MediaPlayer.create gives null without media info
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Clears every public static String of Global except APP_ID: token and phone become empty
        // strings and the rest null, so an earlier test's login cannot leak in;
        // wrongPasswordIsRefused relies on the token reading as the empty string.
        for (Field f : Global.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class && !f.getName().equals("APP_ID")) {
                f.set(null, f.getName().equals("token") || f.getName().equals("phone") ? "" : null);
            }
        }
        // Every test starts with the shop reachable; a test may call reachable(false) afterwards.
        reachable(true);
    }

    /** The app's next requests go to the shop stand-in, or to a closed loopback port. */
    protected static void reachable(boolean shop) {
        // Nothing listens on loopback port 1, so requests sent there fail with a connection error.
        Api.baseUrl = shop ? SHOP : "http://127.0.0.1:1/";
        // init runs after the assignment so the client is built with the new baseUrl.
        NetWorkManager.getInstance().init();
    }

    @After
    public void noCrash() throws Throwable {
        // no screen of this test hears the next one's RxBus events
        for (Activity a : alive) {
            // Fragments are unsubscribed as well, since they can hold their own RxBus
            // subscriptions.
            unsubscribe(a);
            if (a instanceof FragmentActivity) {
                ((FragmentActivity) a).getSupportFragmentManager().getFragments().forEach(AppTest::unsubscribe);
            }
        }
        // Rethrown only after the unsubscribes, so a crashing test still leaves no screen
        // subscribed.
        if (uncaught != null) {
            throw uncaught;
        }
    }

    private static void unsubscribe(Object screen) {
        try {
            RxBus.get().unregister(screen);
        } catch (IllegalArgumentException notSubscribed) {
            // it never subscribed, or has already left
        }
        // Child fragments are only reached while the fragment is attached, because
        // getChildFragmentManager throws for a fragment without a host.
        if (screen instanceof Fragment && ((Fragment) screen).getHost() != null) {
            ((Fragment) screen).getChildFragmentManager().getFragments().forEach(AppTest::unsubscribe);
        }
    }

    /** Runs the main looper until the condition holds, while the stand-ins answer on their threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds; the condition is checked after every idle, so one that
        // already holds returns after a single idle and no sleep.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out waiting");
            }
            try {
                // The 10 ms pause gives the servers' threads time to answer between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the app's answers of the next ms milliseconds arrive. */
    protected static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Reuses waitFor with a clock condition, so the looper keeps running; for ms of 200 it
        // idles about every 10 ms until 200 ms have passed, and ms above 10000 hits waitFor's
        // timeout and fails.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Logs the seeded customer in through the login screen, as a person would. */
    protected static void signIn() {
        // Waits for stored() rather than for the dialog, so it returns only once the login was
        // saved; a refused login makes it fail after ten seconds.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.m_username_et, PHONE);
        type(login, R.id.m_password_et, PASSWORD);
        ((CheckBox) login.findViewById(R.id.m_protocol_cb)).setChecked(true);
        login.findViewById(R.id.m_commit_tv).performClick();
        waitFor(() -> stored() != null);
    }

    /** Starts an activity through its whole create/start/resume and lets its first answers arrive. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup takes the activity through create, start and resume; the extra idle runs work
        // those steps posted and any answers already back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap on a view, then the main looper runs (ButterKnife takes taps again only after that). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view under v that shows exactly this text, or null. */
    protected static View byText(View v, String text) {
        // Searches depth-first in child order and matches the whole text, so a view whose text
        // only contains the string is not returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static Fragment fragment(FragmentActivity activity, Class<?> cls) {
        // Only the activity's own fragments are searched, not child fragments; when none is of the
        // class the test fails with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The next activity the app has started (taken off the queue), or null. */
    protected static Intent next() {
        // Each call removes the intent it returns, so a null here means no start is left in the
        // queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The login the app has stored, or null. */
    protected static Object stored() {
        // userInfo is the key the login is saved under; the null default marks that nothing was
        // saved.
        return SPUtils.get(RuntimeEnvironment.getApplication(), "userInfo", null);
    }

    /** A copy of one of the shop stand-in's tables ("members", "carts", "orders", ...); its rows are the live ones. */
    protected static List<Map<String, Object>> rows(String table) {
        // Copies under the ShopState.class lock, so the list is taken in one step against other
        // holders of that lock; the maps in it are the same objects, so changing a row changes the
        // server's data.
        synchronized (ShopState.class) {
            return new ArrayList<>(ShopState.table(table));
        }
    }

    /** The shop stand-in's member row for a phone, or null. */
    protected static Map<String, Object> memberRow(String phone) {
        return ShopState.find("members", "phone", phone);
    }
}
