/*
 * Checks that the package's launch intent resolves to LoginActivity, and that the screen, set up
 * from that same intent, shows the username, password, protocol checkbox and commit views.
 */
package com.norravio.guangyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norravio.guangyin.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app starts at its launcher activity, the login screen, as a person's tap would start it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheLoginFields() {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the launch intent from the manifest through the package manager, as a home screen
        // would.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Each cast also fails the test with ClassCastException if the view has another type.
        assertNotNull((EditText) activity.findViewById(R.id.m_username_et));
        assertNotNull((EditText) activity.findViewById(R.id.m_password_et));
        assertNotNull((CheckBox) activity.findViewById(R.id.m_protocol_cb));
        assertNotNull((TextView) activity.findViewById(R.id.m_commit_tv));
    }
}
