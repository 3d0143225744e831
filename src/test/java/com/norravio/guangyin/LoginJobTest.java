package com.norravio.guangyin;

import com.norravio.guangyin.activity.login.SplashActivity;
import com.norravio.guangyin.globle.Global;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends AppTest {

    @Test
    public void logInOpensTheSplashScreen() {
        signIn();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, Global.phone);
    }
}
