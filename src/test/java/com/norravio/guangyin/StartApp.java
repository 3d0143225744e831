/*
 * Starts the shop HTTP server and the chat TCP server once through @BeforeClass, then launches the
 * app's launcher activity under Robolectric. It dumps the text of every visible TextView to
 * stdout. main runs the class through JUnitCore, so it also works outside surefire.
 */
package com.norravio.guangyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ChatServer;
import standin.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a person would, on Robolectric (this app's host): the HTTP and TCP stand-ins
 * on loopback, then the launcher activity; prints what the screen shows. Run by
 * `mvn -q test-compile exec:java`; not a test of its own (surefire runs only *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startStandIns() {
        // Ports come from -Dstub.http.port and -Dstub.tcp.port, or 18080 and 18011 by default.
        ShopServer.start(Integer.getInteger("stub.http.port", 18080));
        ChatServer.start(Integer.getInteger("stub.tcp.port", 18011));
    }

    @Test
    public void launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the activity started
        // follows the manifest and not a name in this class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                loadClass(intent.getComponent().getClassName()), intent).setup().get();
        // Runs the work posted during setup before the screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Launched " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Empty text falls back to the hint, so empty fields still print their prompt.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                // Views without an id print no name, since getResourceEntryName cannot resolve
                // NO_ID.
                String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
                System.out.println(view.getClass().getSimpleName() + id + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
        // Exits with 1 when any failure was reported, so a calling script can check the result.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
