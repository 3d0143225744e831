/*
 * Robolectric tests that drive the account screens as a user would, starting each flow from the
 * launcher intent or from the screen that opens it. Afterwards they check the stored login and the
 * Global fields. Helpers from AccountTest sign in, open activities, type, click and wait for
 * conditions. ShopState.codeFor gives the verification code expected for a phone number. The tests
 * change and depend on the stored login and on a server reached over HTTP, so several sign in
 * first to start from a known state.
 */
package com.norravio.guangyin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.chat.ChatActivity;
import com.norravio.guangyin.activity.mine.AboutUsActivity;
import com.norravio.guangyin.activity.mine.ChangePasswordActivity;
import com.norravio.guangyin.activity.login.ProtocolActivity;
import com.norravio.guangyin.activity.login.ForgetPasswordActivity;
import com.norravio.guangyin.activity.login.RegisterActivity;
import com.norravio.guangyin.activity.login.LoginActivity;
import com.norravio.guangyin.activity.login.SplashActivity;
import com.norravio.guangyin.activity.mine.SettingActivity;
import com.norravio.guangyin.dialog.RemoteLoginDialog;
import com.norravio.guangyin.dialog.ShowUpdateDialog;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.tcp.client.YunLanTcpClient;
import com.personal.baseutils.utils.MD5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.ShopState;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs and the stored login across a restart, each from where the app starts it. */
public class AccountJobsTest extends AccountTest {

    private static Intent launcher() {
        Context c = RuntimeEnvironment.getApplication();
        // The launcher intent is what the system starts when the app icon is tapped, so each flow
        // begins where a user's would.
        return c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
    }

    private static <T extends Dialog> T shown(Class<T> cls) {
        // Waits until a dialog of the class is both created and showing, because network callbacks
        // may show it later.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> cls.isInstance(d) && d.isShowing()));
        // reduce keeps the last match, so the newest instance is returned when earlier ones of
        // that class remain in the shown list.
        return cls.cast(ShadowDialog.getShownDialogs().stream().filter(cls::isInstance).reduce((a, b) -> b).get());
    }

    @Test
    public void appStartGoesThroughSplashToMain() {
        signIn();
        // Discards the activity start left over from signing in, so the assertions below see only
        // what the launch starts.
        next();
        LoginActivity login = open(LoginActivity.class, launcher());
        // With a stored login, LoginActivity finishes at once and hands over to the splash.
        assertTrue(login.isFinishing());
        SplashActivity splash = open(SplashActivity.class, next());
        // Nothing else starts until the splash countdown runs.
        assertNull(next());
        // Two seconds of main-looper time let the splash delay elapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextName());
        assertTrue(splash.isFinishing());

        // leaving the splash with Back before its countdown ends opens nothing
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(next());
    }

    @Test
    public void restartRestoresTheStoredUser() {
        signIn();
        Data user = (Data) stored();
        // The globals are cleared as in a fresh process, so the values checked below can only come
        // from the store that BaseApplication.onCreate reads.
        Global.memberCode = null;
        Global.phone = "";
        Global.token = "";
        ((BaseApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("100003", Global.memberCode);
        assertEquals(PHONE, Global.phone);
        assertEquals(user.token, Global.token);
    }

    @Test
    public void registerWithTheCodeThenLogIn() {
        LoginActivity login = open(LoginActivity.class, launcher());
        click(login, R.id.m_to_register_tv);
        Activity reg = open(RegisterActivity.class, next());
        type(reg, R.id.m_phone_et, "13900000009");
        click(reg, R.id.m_get_verify_code_tv);
        // The toast comes from a network callback, so its text is awaited rather than read at
        // once.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.m_verify_code_et, ShopState.codeFor("13900000009"));
        type(reg, R.id.m_password_et, "abc123");
        click(reg, R.id.m_commit_tv);
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reg.isFinishing());
        logIn("13900000009", "abc123");
        Data user = (Data) stored();
        // A member who registered without a name gets the default display name in the stored
        // login.
        assertEquals("匿名用户", user.memberName);
        assertEquals("13900000009", Global.phone);
    }

    @Test
    public void resetPasswordWithTheCode() {
        LoginActivity login = open(LoginActivity.class, launcher());
        click(login, R.id.m_forget_pwd_tv);
        Activity forget = open(ForgetPasswordActivity.class, next());
        type(forget, R.id.m_phone_et, PHONE);
        click(forget, R.id.m_code_tv);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.m_code_et, ShopState.codeFor(PHONE));
        click(forget, R.id.m_commit_tv);
        // Submitting without a new password is rejected immediately with a toast, since no wait is
        // needed to read it.
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.m_pwd1_et, "654321");
        type(forget, R.id.m_pwd2_et, "654321");
        click(forget, R.id.m_commit_tv);
        // Finishing the screen signals that the reset succeeded; logging in with the new password
        // then proves it.
        waitFor(forget::isFinishing);
        logIn(PHONE, "654321");
        assertNotNull(stored());
    }

    @Test
    public void agreementShowsTheSystemText() {
        LoginActivity login = open(LoginActivity.class, launcher());
        click(login, R.id.m_protocol_tv);
        Activity protocol = open(ProtocolActivity.class, next());
        TextView text = protocol.findViewById(R.id.m_protocol_tv);
        waitFor(() -> text.getText().toString().contains("隐私政策"));
        assertTrue(text.getText().toString().contains("用户协议"));
    }

    @Test
    public void changePasswordThenBackToLogin() {
        signIn();
        next();
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.m_change_password_rl);
        Activity change = open(ChangePasswordActivity.class, next());
        type(change, R.id.m_old_password_et, PASSWORD);
        type(change, R.id.m_new_password_et, "654321");
        type(change, R.id.m_confirm_password_et, "654321");
        click(change, R.id.m_commit_tv);
        // A successful change clears the stored login, and LoginActivity is started next.
        waitFor(() -> stored() == null);
        assertEquals(LoginActivity.class.getName(), nextName());
        // The member row must hold the MD5 hex of the new password, the same form the app sends.
        assertEquals(MD5Util.encrypt("654321"), memberRow(PHONE).get("pwd"));
    }

    @Test
    public void settingsAboutUsAndLogout() {
        signIn();
        next();
        open(MainActivity.class, null);
        // Waits for the chat connection, so the logout below runs while the link is open.
        waitFor(() -> YunLanTcpClient.getInstance().bConnected);
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.m_about_us_rl);
        Activity about = open(AboutUsActivity.class, next());
        TextView text = about.findViewById(R.id.m_about_tv);
        waitFor(() -> text.getText().toString().contains("本地生活服务平台"));
        click(setting, R.id.m_commit_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the dialog logs out: the stored login and the member code are cleared, and
        // the login screen starts.
        confirm.findViewById(R.id.m_positive_tv).performClick();
        assertEquals(LoginActivity.class.getName(), nextName());
        assertNull(stored());
        assertNull(Global.memberCode);
        // the next member's message tab links the chat under its own code
        logIn("13800000002", PASSWORD);
        next();
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> YunLanTcpClient.getInstance().bConnected && "100001".equals(YunLanTcpClient.senderCode));
        click(main, R.id.m_tip_rl);
        ChatActivity chat = open(ChatActivity.class, next());
        type(chat, R.id.m_input_et, "你好");
        click(chat, R.id.m_send_tv);
        // The chats table must get a row under the sender's member code with the typed text.
        waitFor(() -> rows("chats").stream().anyMatch(c -> "100001".equals(c.get("memberCode")) && "你好".equals(c.get("message"))));
        // its receipt reaches the screen before the link closes, not during the next test
        waitFor(() -> ChatJobTest.item(chat, c -> "你好".equals(c.text) && "OK".equals(c.messageStatus)) != null);
        // disconnect then closedSocket shut the link, so no connection carries over into other
        // tests.
        YunLanTcpClient.getInstance().disconnect();
        YunLanTcpClient.getInstance().closedSocket();
    }

    @Test
    public void mainOffersTheNewerVersion() {
        signIn();
        next();
        open(MainActivity.class, null);
        ShowUpdateDialog update = shown(ShowUpdateDialog.class);
        // The release notes from the update answer must appear in the dialog.
        assertEquals("修复已知问题，优化购物体验。", ((TextView) update.findViewById(R.id.m_desc_tv)).getText().toString());
        tap(update.findViewById(R.id.m_upgrade_tv));
        Intent browse;
        // Intents started before the download are skipped until the view intent appears.
        while ((browse = next()) != null && !Intent.ACTION_VIEW.equals(browse.getAction())) {
        }
        // The view intent must carry the download url from the update answer.
        assertTrue(browse.getData().toString().endsWith("/files/app-32.apk"));
    }

    @Test
    public void staleTokenSendsBackToLogin() throws Exception {
        signIn();
        next();
        // A second login for the same phone, made directly over HTTP on the port from
        // stub.http.port, gives the member a new token and leaves the app's token stale.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:"
                + Integer.getInteger("stub.http.port", 18080) + "/member/login").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"phone\":\"" + PHONE + "\",\"pwd\":\"" + MD5Util.encrypt(PASSWORD) + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        // The next screen's request carries the old token, and the answer brings up
        // RemoteLoginDialog.
        open(AboutUsActivity.class, null);
        RemoteLoginDialog tip = shown(RemoteLoginDialog.class);
        // Confirming must clear the stored login, start LoginActivity and close the dialog.
        tip.findViewById(R.id.positive).performClick();
        assertEquals(LoginActivity.class.getName(), nextName());
        assertNull(stored());
        assertFalse(tip.isShowing());
        // the login screen's requests no longer carry the dead token
        TextView text = open(ProtocolActivity.class, null).findViewById(R.id.m_protocol_tv);
        waitFor(() -> text.getText().toString().contains("隐私政策"));
    }
}
