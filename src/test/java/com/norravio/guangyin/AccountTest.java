package com.norravio.guangyin;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norravio.guangyin.activity.login.LoginActivity;
import com.norravio.guangyin.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.ShopState;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests: typing, the next screen, the stand-in's SMS inbox and members. */
public abstract class AccountTest extends AppTest {

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextName() {
        Intent i = next();
        return i == null ? null : i.getComponent().getClassName();
    }

    static Object stored() {
        return SPUtils.get(RuntimeEnvironment.getApplication(), "userInfo", null);
    }

    /** Logs in through the login screen and waits until its request has finished. */
    static LoginActivity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.m_username_et, phone);
        type(login, R.id.m_password_et, password);
        ((CheckBox) login.findViewById(R.id.m_protocol_cb)).setChecked(true);
        click(login, R.id.m_commit_tv);
        waitFor(() -> !login.mLoadingDialog.isShowing());
        return login;
    }

    /** The code the stand-in "texted" to the phone (the user reads it off the SMS). */
    static String smsCode(String phone) throws Exception {
        java.lang.reflect.Field f = ShopState.class.getDeclaredField("codes");
        f.setAccessible(true);
        return ((Map<String, String>) f.get(null)).get(phone);
    }

    /** The stand-in's member row for a phone, or null. */
    static Map<String, Object> member(String phone) throws Exception {
        java.lang.reflect.Method m = ShopState.class.getDeclaredMethod("find", String.class, String.class, String.class);
        m.setAccessible(true);
        return (Map<String, Object>) m.invoke(null, "members", "phone", phone);
    }
}
