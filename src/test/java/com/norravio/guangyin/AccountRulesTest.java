/*
 * Checks the account screens' refusals. Each test drives a screen through AppTest's open, type and
 * click helpers, then checks the latest toast. It also checks that nothing was stored, started or
 * written to ShopState. Login is checked field by field, and a wrong password goes through
 * AccountTest.logIn. Registration is tried with a code that cannot match. A password change is
 * tried with a wrong old password after signIn.
 */
package com.norravio.guangyin;

import android.app.Activity;
import android.widget.CheckBox;

import com.norravio.guangyin.activity.login.LoginActivity;
import com.norravio.guangyin.activity.login.RegisterActivity;
import com.norravio.guangyin.activity.mine.ChangePasswordActivity;
import com.norravio.guangyin.globle.Global;
import com.personal.baseutils.utils.MD5Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.ShopState;

import static org.junit.Assert.*;

/** The checks the account jobs rest on: login fields, wrong password, verify code, old password. */
public class AccountRulesTest extends AccountTest {

    @Test
    public void loginFieldsAndProtocolAreChecked() {
        LoginActivity login = open(LoginActivity.class, null);
        // With both fields empty the account toast comes first; the toasts that follow show the
        // checks run account, then password, then protocol.
        click(login, R.id.m_commit_tv);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.m_username_et, PHONE);
        click(login, R.id.m_commit_tv);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.m_password_et, PASSWORD);
        ((CheckBox) login.findViewById(R.id.m_protocol_cb)).setChecked(false);
        // Both fields are filled but the protocol box is cleared, so the request must never start:
        // no loading dialog and no started screen.
        click(login, R.id.m_commit_tv);
        assertEquals("请先阅读并同意用户服务与隐私协议", ShadowToast.getTextOfLatestToast());
        assertFalse(login.mLoadingDialog.isShowing());
        // next() takes the queued start off the queue, and null means the login screen started
        // nothing.
        assertNull(next());
    }

    @Test
    public void wrongPasswordIsRefused() {
        // 000000 differs from the seeded PASSWORD, so the server refuses it; logIn returns only
        // once the loading dialog has closed, so the checks below see the finished answer.
        LoginActivity login = logIn(PHONE, "000000");
        assertNull(stored());
        // freshState set the token to the empty string, and a refused login leaves it that way.
        assertEquals("", Global.token);
        assertFalse(login.isFinishing());
        assertNull(next());
    }

    @Test
    public void registerRefusesAMismatchedCode() {
        Activity reg = open(RegisterActivity.class, null);
        type(reg, R.id.m_phone_et, "13900000008");
        click(reg, R.id.m_get_verify_code_tv);
        // Waiting for the sent toast makes sure ShopState has issued a code for this phone before
        // codeFor reads it.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Types whichever of two values differs from the issued code, so the code never matches:
        // an issued 000000 makes it type 111111.
        type(reg, R.id.m_verify_code_et, "000000".equals(ShopState.codeFor("13900000008")) ? "111111" : "000000");
        type(reg, R.id.m_password_et, "abc123");
        click(reg, R.id.m_commit_tv);
        assertEquals("验证码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        assertNull(memberRow("13900000008"));
    }

    @Test
    public void wrongOldPasswordKeepsThePassword() {
        // signIn saves the seeded customer's login first, so the change screen has a signed-in
        // user.
        signIn();
        Activity change = open(ChangePasswordActivity.class, null);
        type(change, R.id.m_old_password_et, "000000");
        type(change, R.id.m_new_password_et, "654321");
        type(change, R.id.m_confirm_password_et, "654321");
        click(change, R.id.m_commit_tv);
        assertEquals("旧密码不正确", ShadowToast.getTextOfLatestToast());
        assertNotNull(stored());
        // The member row still holds the MD5 of the old password, so the refused change wrote
        // nothing.
        assertEquals(MD5Util.encrypt(PASSWORD), memberRow(PHONE).get("pwd"));
    }
}
