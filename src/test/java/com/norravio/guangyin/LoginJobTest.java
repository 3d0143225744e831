/*
 * Signs in and checks that the splash screen starts and Global.phone is set. It then logs in twice
 * through LoginActivity: first typing the credentials with remember-password checked, then with
 * the fields left as the screen fills them.
 */
package com.norravio.guangyin;

import android.content.Context;
import android.widget.CheckBox;

import com.norravio.guangyin.activity.login.LoginActivity;
import com.norravio.guangyin.activity.login.SplashActivity;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends AppTest {

    @Test
    public void logInOpensTheSplashScreen() {
        signIn();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, Global.phone);

        // with the password remembered, it is not kept as typed, and the filled-in login still works
        Context app = RuntimeEnvironment.getApplication();
        // Each pass clears the stored userInfo first; the second pass types nothing, so its login
        // uses only what the screen fills in by itself.
        for (int i = 0; i < 2; i++) {
            SPUtils.remove(app, "userInfo");
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            if (i == 0) {
                type(login, R.id.m_username_et, PHONE);
                type(login, R.id.m_password_et, PASSWORD);
                ((CheckBox) login.findViewById(R.id.m_remember_password_cb)).setChecked(true);
            }
            ((CheckBox) login.findViewById(R.id.m_protocol_cb)).setChecked(true);
            click(login, R.id.m_commit_tv);
            // The login has answered once its loading dialog is hidden.
            waitFor(() -> !login.mLoadingDialog.isShowing());
            assertNotNull(stored());
            // No value in the guangyin_share_data preferences may equal the password as typed.
            assertFalse(app.getSharedPreferences("guangyin_share_data", Context.MODE_PRIVATE).getAll().containsValue(PASSWORD));
        }
    }
}
