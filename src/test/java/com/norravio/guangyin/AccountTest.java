/*
 * Adds the login steps the account tests share on top of AppTest: logIn fills and submits the
 * login screen with the protocol ticked, and nextName names the screen the app started.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.widget.CheckBox;

import com.norravio.guangyin.activity.login.LoginActivity;

/** Shared steps of the account tests: the next screen's name and a login through the login screen. */
public abstract class AccountTest extends AppTest {

    static String nextName() {
        Intent i = next();
        // The intent is taken off the queue, so a second call sees the following start or null.
        return i == null ? null : i.getComponent().getClassName();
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
}
