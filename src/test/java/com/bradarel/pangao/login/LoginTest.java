/*
 * Drives the log-in, registration, password-reset, share-login and agreement screens under
 * Robolectric against the test server inherited from JobTest, checking the toasts, saved
 * preferences and started activities that each action produces. Helpers fill EditTexts, tap views
 * and wait for the next toast, so each test reads as a user flow. Accounts are either seeded
 * straight through HTTP posts (register) or created through the screens, and results are checked
 * both on screen and in server.store, which is always read under its own lock. The last test stops
 * the server first and expects the network-error toast from every request.
 */
package com.bradarel.pangao.login;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.bradarel.pangao.JobTest;
import com.bradarel.pangao.MainActivity;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.login.BookActivity;
import com.bradarel.pangao.modules.login.activity.ForgetPwdActivity;
import com.bradarel.pangao.modules.login.activity.LoginActivity;
import com.bradarel.pangao.modules.login.activity.RegisterActivity;
import com.bradarel.pangao.modules.login.activity.RegisterNextActivity;
import com.bradarel.pangao.modules.login.activity.WelcomeActivity;
import com.bradarel.pangao.util.SPManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends JobTest {

    /**
     * Two numbers that both pass the phone check; OTHER is needed only where a second account must
     * exist.
     */
    private static final String PHONE = "13800138000";
    private static final String OTHER = "18612345678";

    /**
     * Sets the text in one call, so the screen's input checks see the whole value at once, as the
     * button-enabling asserts rely on.
     */
    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Expected messages come from the app's own resources, so the tests follow any change of
     * wording there.
     */
    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Reads the value the screens store through SPManager; the tests check "isLogin" and
     * "accountNum".
     */
    private String pref(String key) {
        return SPManager.getSPManager().getString(key);
    }

    private String password(String phone) {
        // Holds the store's lock like every other store read here; get(phone) is null for an
        // unregistered number, so call this only after that phone is registered.
        synchronized (server.store) {
            return (String) server.store.users.get(phone).get("loginPwd");
        }
    }

    /** Taps id and waits for the next toast, which it returns. */
    private String tap(Activity screen, int id) throws Exception {
        // The count is taken before the click, so a toast shown earlier cannot satisfy the wait
        // and be returned instead.
        int shown = ShadowToast.shownToastCount();
        click(screen.getWindow().getDecorView(), id);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /**
     * Fills both fields before tapping, so the button is enabled and the tap reaches the log-in
     * request.
     */
    private String logIn(LoginActivity login, String phone, String pwd) throws Exception {
        type(login, R.id.et_phone_login, phone);
        type(login, R.id.et_pwd_login, pwd);
        return tap(login, R.id.btn_sure_login);
    }

    /** Taps "get code" and waits until the screen holds the code the server sent to phone. */
    private String getCode(Activity screen, int id, String phone) throws Exception {
        click(screen.getWindow().getDecorView(), id);
        // The private "code" field is read by reflection; once it is non-null the send-code reply
        // has reached the screen, and the value is then taken from the server rather than the UI.
        waitFor(() -> ReflectionHelpers.getField(screen, "code") != null);
        return server.code(phone);
    }

    private void register(String phone, String pwd) throws Exception {
        // Seeds an account without the UI by requesting a code first and then registering, the
        // same order the screens use.
        post("userInfo/sendNoteCode.do", "accountNumber", phone);
        post("userInfo/register.do", "accountNumber", phone, "loginPwd", pwd, "reLoginPwd", pwd);
    }

    private RegisterNextActivity registerNext(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterNextActivity.class).putExtra("phone", phone);
        // setup() runs the lifecycle up to resumed, so the views exist before the test types into
        // them; the "phone" extra stands in for the number RegisterActivity would pass on.
        return Robolectric.buildActivity(RegisterNextActivity.class, intent).setup().get();
    }

    private String registerNext(RegisterNextActivity next, String code, String pwd, String pwd2) throws Exception {
        type(next, R.id.et_surecode_registernext, code);
        type(next, R.id.et_pwd_registernext, pwd);
        type(next, R.id.et_pwd2_registernext, pwd2);
        // Fills the code and both password fields, then taps next and returns the resulting toast.
        return tap(next, R.id.btn_next_registernext);
    }

    @Test
    public void logInOpensTheTabsOnlyWithTheRightPassword() throws Exception {
        register(PHONE, "abc123");
        LoginActivity login = open(LoginActivity.class);
        Button button = login.findViewById(R.id.btn_sure_login);
        type(login, R.id.et_phone_login, PHONE);
        // With only the phone typed the button stays disabled; a four-character password is enough
        // to enable it.
        assertFalse(button.isEnabled());
        type(login, R.id.et_pwd_login, "abc1");
        assertTrue(button.isEnabled());

        // A wrong password gives the failure toast, leaves isLogin at "no" and keeps the screen
        // open.
        assertEquals(string(R.string.login_not_ok), logIn(login, PHONE, "abc999"));
        assertEquals("no", pref("isLogin"));
        assertFalse(login.isFinishing());

        assertEquals(string(R.string.login_ok), logIn(login, PHONE, "abc123"));
        assertTrue(login.isFinishing());
        assertEquals("yes", pref("isLogin"));
        assertEquals(PHONE, pref("accountNum"));
        // a MainActivity already below (log-in from the Me tab) is replaced, not stacked
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        next(MainActivity.class);
    }

    @Test
    public void registerWithTheSmsCodeThenLogInWithThatPassword() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_edit_register, PHONE);
        click(register.getWindow().getDecorView(), R.id.btn_next_register);
        RegisterNextActivity next = next(RegisterNextActivity.class);
        String code = getCode(next, R.id.tv_getcode_registernext, PHONE);
        // The resend label starts at 60 seconds and the second wait proves it counts down by one.
        assertEquals("60秒后重发", text(next.getWindow().getDecorView(), R.id.tv_getcode_registernext));
        waitFor(() -> text(next.getWindow().getDecorView(), R.id.tv_getcode_registernext).equals("59秒后重发"));

        assertEquals("注册成功", registerNext(next, code, "abc123", "abc123"));
        assertEquals("abc123", password(PHONE));
        // Registering does not log the user in; it leads to LoginActivity instead.
        assertNotEquals("yes", pref("isLogin"));
        LoginActivity login = next(LoginActivity.class);
        assertEquals(string(R.string.login_ok), logIn(login, PHONE, "abc123"));
        next(MainActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetAndOnlyTheNewOneLogsIn() throws Exception {
        register(PHONE, "abc123");
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.et_phone_forget, PHONE);
        String code = getCode(forget, R.id.tv_getcode_forget, PHONE);
        type(forget, R.id.et_surecode_forget, code);
        type(forget, R.id.et_pwd_forget, "xyz789");
        assertEquals("密码修改成功", tap(forget, R.id.btn_next_forget));
        assertTrue(forget.isFinishing());

        LoginActivity login = open(LoginActivity.class);
        // After the reset the old password is refused and only the new one succeeds.
        assertEquals(string(R.string.login_not_ok), logIn(login, PHONE, "abc123"));
        assertEquals(string(R.string.login_ok), logIn(login, PHONE, "xyz789"));
    }

    @Test
    public void theWeiboWeChatAndQqIconsLogInThroughShareLogin() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        int[] icons = {R.id.iv_weibo_register, R.id.iv_weichat_register, R.id.iv_qq_register};
        try {
            for (int i = 0; i < icons.length; i++) {
                // The property sets the uid each share login reports, so uid0, uid1 and uid2 tell
                // the three icons apart; finally clears it so later tests are unaffected.
                System.setProperty("sharesdk.userId", "uid" + i);
                assertEquals("返回的信息登录成功", tap(login, icons[i]));
                // Each successful share login opens RegisterActivity.
                next(RegisterActivity.class);
            }
        } finally {
            System.clearProperty("sharesdk.userId");
        }
        synchronized (server.store) {
            // The server records share uids in arrival order, one per icon tap.
            assertEquals("[uid0, uid1, uid2]", server.store.shareUids.toString());
        }
    }

    @Test
    public void theAgreementOpensFromRegisterWithItsTitleAndAddress() {
        // The agreement link on the second register screen opens BookActivity with the protocol
        // title and loads its page into the WebView.
        click(registerNext(PHONE).getWindow().getDecorView(), R.id.tv_book_registernext);
        BookActivity book = next(BookActivity.class);
        assertEquals(string(R.string.regist_protocol), text(book.getWindow().getDecorView(), R.id.text_view_center));
        assertEquals("https://m.hupu.com/", shadowOf((WebView) book.findViewById(R.id.web_book_register)).getLastLoadedUrl());
    }

    @Test
    public void aPhoneOrPasswordThatFailsTheRulesIsRefusedWithItsMessage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        assertEquals(string(R.string.phone_not_ok), logIn(login, "17012345678", "abc123"));
        // The password containing "!" is refused with pwd_not_OK, and neither refusal closes the
        // screen.
        assertEquals(string(R.string.pwd_not_OK), logIn(login, PHONE, "abc!23"));
        assertFalse(login.isFinishing());

        RegisterActivity register = open(RegisterActivity.class);
        // Ten digits, one short of PHONE's eleven; the screen refuses it and starts no activity.
        type(register, R.id.et_edit_register, "1381234567");
        assertEquals(string(R.string.phone_not_ok), tap(register, R.id.btn_next_register));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RegisterNextActivity next = registerNext(PHONE);
        String code = getCode(next, R.id.tv_getcode_registernext, PHONE);
        int shown = ShadowToast.shownToastCount();
        assertEquals(string(R.string.pwd_not_OK), registerNext(next, code, "abc", "abc"));
        // Exactly one toast per tap, so a refused password is reported once.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        // Matching-rule passwords that differ from each other give sec_pwd_not_OK.
        assertEquals(string(R.string.sec_pwd_not_OK), registerNext(next, code, "abc123", "abc124"));

        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.et_phone_forget, "123");
        assertEquals(string(R.string.phone_not_ok), tap(forget, R.id.tv_getcode_forget));
        type(forget, R.id.et_surecode_forget, "1");
        type(forget, R.id.et_pwd_forget, "ab");
        assertEquals(string(R.string.pwd_not_OK), tap(forget, R.id.btn_next_forget));
        synchronized (server.store) {
            // None of the refused attempts reached registration, so the server holds no user.
            assertTrue(server.store.users.isEmpty());
        }
    }

    @Test
    public void onlyTheCodeSentToThatPhonePassesAndARefusedRegistrationStaysLoggedOut() throws Exception {
        register(PHONE, "abc123");
        // Both accounts exist, so registering PHONE again must be refused by the server.
        register(OTHER, "abc123");
        RegisterNextActivity next = registerNext(PHONE);
        String code = getCode(next, R.id.tv_getcode_registernext, PHONE);
        int shown = ShadowToast.shownToastCount();
        // Appending "0" makes a wrong code; it is refused with a single toast.
        assertEquals(string(R.string.surecode_not_OK), registerNext(next, code + "0", "xyz789", "xyz789"));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        // the phone is taken: the server's message, and the user is not logged in
        assertEquals("该手机号已注册", registerNext(next, code, "xyz789", "xyz789"));
        assertNotEquals("yes", pref("isLogin"));
        assertFalse(next.isFinishing());

        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.et_phone_forget, PHONE);
        code = getCode(forget, R.id.tv_getcode_forget, PHONE);
        type(forget, R.id.et_surecode_forget, code + "0");
        type(forget, R.id.et_pwd_forget, "xyz789");
        assertEquals(string(R.string.surecode_not_OK), tap(forget, R.id.btn_next_forget));
        // PHONE's code with another phone typed afterwards
        type(forget, R.id.et_surecode_forget, code);
        // The code sent to PHONE is typed and the number then changed to OTHER; the reset is still
        // refused.
        type(forget, R.id.et_phone_forget, OTHER);
        assertEquals(string(R.string.surecode_not_OK), tap(forget, R.id.btn_next_forget));
        // Neither refused reset changed a stored password.
        assertEquals("abc123", password(PHONE));
        assertEquals("abc123", password(OTHER));
    }

    @Test
    public void withTheServerDownEachRequestTellsTheUserOfTheNetworkError() throws Exception {
        String err = string(R.string.netWorkErr);
        RegisterNextActivity next = registerNext(PHONE);
        // Both codes are fetched while the server is still up, since sending a code needs it.
        String code = getCode(next, R.id.tv_getcode_registernext, PHONE);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.et_phone_forget, PHONE);
        String resetCode = getCode(forget, R.id.tv_getcode_forget, PHONE);
        LoginActivity login = open(LoginActivity.class);
        // From here on every request fails, and each screen must show netWorkErr.
        server.stop();

        assertEquals(err, logIn(login, PHONE, "abc123"));
        System.setProperty("sharesdk.userId", "uid0");
        try {
            assertEquals(err, tap(login, R.id.iv_weibo_register));
        } finally {
            System.clearProperty("sharesdk.userId");
        }
        assertFalse(login.isFinishing());
        assertEquals(err, registerNext(next, code, "abc123", "abc123"));
        // Asking for a new code also fails with the network error.
        assertEquals(err, tap(next, R.id.tv_getcode_registernext));
        assertFalse(next.isFinishing());
        type(forget, R.id.et_surecode_forget, resetCode);
        type(forget, R.id.et_pwd_forget, "xyz789");
        assertEquals(err, tap(forget, R.id.btn_next_forget));
        assertFalse(forget.isFinishing());
        // No failed request started any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        int shown = ShadowToast.shownToastCount();
        // Opening WelcomeActivity makes a request of its own, which also ends in the network-error
        // toast.
        open(WelcomeActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(err, toast());
    }
}
