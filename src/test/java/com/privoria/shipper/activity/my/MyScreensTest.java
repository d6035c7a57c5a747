/*
 * Drives the settings screen and the screens it opens through Robolectric, against the local
 * server the TestServer rule provides. Each test registers canned answers with server.answer
 * before building SettingActivity. It then clicks views and follows each started intent into the
 * next screen with open. Finally it checks the form the server received through server.sent, the
 * toasts and the saved preferences. Server replies come back off the main flow, so each result
 * that depends on one is awaited through waitFor with a condition, not read at once.
 */
package com.privoria.shipper.activity.my;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.login.LoginActivity;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okio.Okio;

/**
 * The settings screen as the "my" tab opens it, and the screens it leads to: logout, setting and
 * changing the pay password, binding a phone, and the version check; each against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    /**
     * Paths used by several tests. The settings screen asks HAS_PAY_PASSWORD as soon as it is
     * built, so every test answers that path first, even when it never touches the pay password.
     */
    private static final String HAS_PAY_PASSWORD = "/m/user/accountPayPw.page";
    private static final String PAY_CODE = "/m/user/pay_password_send_verify.page";
    private static final String PAY_SUBMIT = "/m/user/pay_password_reset_submit.page";

    /**
     * As a JUnit rule on an instance field, a new server is made for each test, so answers
     * registered in one test never reach another.
     */
    @Rule
    public final TestServer server = new TestServer();

    /**
     * The condition stays false until the latest toast has exactly this text; while no toast
     * exists, text.equals(null) is simply false.
     */
    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /**
     * The cast throws ClassCastException if the id is not an EditText; setText goes straight into
     * the field, as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each started screen can
     * be opened only once. The screen is rebuilt with that same intent so its extras carry over,
     * and a null intent (nothing started) fails with a NullPointerException.
     */
    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    // the settings screen as MyFragment opens it for a verified company member
    private SettingActivity settings() throws Exception {
        // The extras mirror what the "my" tab passes for a verified company member; the screen may
        // hide rows for other member types.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        intent.putExtra("isPass", true);
        intent.putExtra("memberType", "company");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Matches the request the screen makes when created, so each test starts after it; the
        // returned form is not needed here.
        server.sent(HAS_PAY_PASSWORD);
        return setting;
    }

    @Test
    public void logoutDropsTheSessionAndOpensLogin() throws Exception {
        // A true status with "null" data is read as "a pay password exists";
        // changesPayPasswordOnceOneIsSet shows the rows that follow from it.
        server.answer(HAS_PAY_PASSWORD, true, "", "null");
        // The preferences a login leaves behind, so logout has something to remove.
        ShipperApplication.saveSharedPreferences("shipperCookie", "JSESSIONID=s1");
        ShipperApplication.saveSharedPreferences("shipperUsername", "zhangsan");
        ShipperApplication.saveSharedPreferences("shipperPassword", "abc123");
        ShipperApplication.saveSharedPreferences("showName", "张三(zhangsan)");
        ShipperApplication.saveSharedPreferences("isNeedLogin", false);
        final SettingActivity setting = settings();

        setting.findViewById(R.id.setting_login_out).performClick();
        SharedPreferences prefs = ShipperApplication.mSharedPreferences;
        // Logout removes the cookie and the shown name but sets the password to "" instead of
        // removing it. The username is kept, and isNeedLogin is switched to true.
        assertNull(prefs.getString("shipperCookie", null));
        assertEquals("", prefs.getString("shipperPassword", null));
        assertNull(prefs.getString("showName", null));
        assertTrue(prefs.getBoolean("isNeedLogin", false));
        assertEquals("zhangsan", prefs.getString("shipperUsername", null)); // kept for the login form
        assertEquals(LoginActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // The settings screen finishes itself, so going back from login does not return to it.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void loginPasswordChangeDropsTheSavedSessionAndOpensLogin() throws Exception {
        server.answer(HAS_PAY_PASSWORD, true, "", "null");
        server.answer("/m/user/user_password_reset_submit.page", true, "密码修改成功", "null");
        ShipperApplication.saveSharedPreferences("shipperCookie", "JSESSIONID=s1");
        ShipperApplication.saveSharedPreferences("shipperPassword", "abc123");
        SettingActivity setting = settings();
        setting.findViewById(R.id.setting_reset_password).performClick();
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, setting);

        type(reset, R.id.change_pass_old, "abc123");
        type(reset, R.id.change_pass_new, "abc456");
        type(reset, R.id.change_pass_again, "abc456");
        reset.findViewById(R.id.change_pass_commit).performClick();
        // The old and new passwords go to the server under pswdOld and pswdNew, as typed.
        Map<String, String> form = server.sent("/m/user/user_password_reset_submit.page");
        assertEquals("abc123", form.get("pswdOld"));
        assertEquals("abc456", form.get("pswdNew"));
        // The toast follows the server's reply, so the preferences are checked only after it has
        // shown.
        waitFor(toast("密码修改成功"));
        SharedPreferences prefs = ShipperApplication.mSharedPreferences;
        assertNull(prefs.getString("shipperCookie", null));
        // Unlike logout, the password is removed outright here, so it reads as null rather than
        // "".
        assertNull(prefs.getString("shipperPassword", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setsPayPasswordWithSmsCode() throws Exception {
        // A false status means no pay password is set yet, so the settings screen offers the "set"
        // row.
        server.answer(HAS_PAY_PASSWORD, false, "未设置支付密码", "null");
        server.answer(PAY_CODE, true, "验证码已发送", "null");
        server.answer(PAY_SUBMIT, true, "支付密码设置成功", "null");
        SettingActivity setting = settings();
        setting.findViewById(R.id.setting_pay_password).performClick();
        SetPayPasswordActivity pay = open(SetPayPasswordActivity.class, setting);

        pay.findViewById(R.id.set_pay_pass_to_get_code).performClick();
        server.sent(PAY_CODE);
        waitFor(toast("验证码已发送"));
        // Read right after the code toast, so the countdown still shows its first value of 60
        // seconds.
        assertEquals("60s", text(pay, R.id.set_pay_pass_to_get_code));
        type(pay, R.id.set_pay_pass_code, "112233");
        type(pay, R.id.set_pay_pass_new, "pay123");
        type(pay, R.id.set_pay_pass_again, "pay123");
        pay.findViewById(R.id.set_pay_pass_button).performClick();
        Map<String, String> form = server.sent(PAY_SUBMIT);
        // A first pay password has no old one, so pswdOld is sent as an empty string next to the
        // SMS code.
        assertEquals("", form.get("pswdOld"));
        assertEquals("112233", form.get("verifyCode"));
        assertEquals("pay123", form.get("pswdNew"));
        waitFor(toast("支付密码设置成功"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void changesPayPasswordOnceOneIsSet() throws Exception {
        server.answer(HAS_PAY_PASSWORD, true, "", "null");
        server.answer(PAY_CODE, true, "验证码已发送", "null");
        server.answer(PAY_SUBMIT, true, "支付密码修改成功", "null");
        final SettingActivity setting = settings();
        // Which row is visible is decided only once the HAS_PAY_PASSWORD reply arrives. The test
        // therefore waits for the "set" row to go before checking the "change" row.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return setting.findViewById(R.id.setting_pay_password).getVisibility() == View.GONE;
            }
        });
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_change_pay_password).getVisibility());
        setting.findViewById(R.id.setting_change_pay_password).performClick();
        ResetPayPasswordActivity pay = open(ResetPayPasswordActivity.class, setting);

        pay.findViewById(R.id.change_pay_pass_get_code).performClick();
        server.sent(PAY_CODE);
        waitFor(toast("验证码已发送"));
        type(pay, R.id.change_pay_pass_old, "pay123");
        type(pay, R.id.change_pay_pass_code, "445566");
        type(pay, R.id.change_pay_pass_new, "pay456");
        type(pay, R.id.change_pay_pass_again, "pay456");
        pay.findViewById(R.id.change_pay_pass_commit).performClick();
        Map<String, String> form = server.sent(PAY_SUBMIT);
        // Changing sends the old pay password, the SMS code and the new password together in one
        // submit.
        assertEquals("pay123", form.get("pswdOld"));
        assertEquals("445566", form.get("verifyCode"));
        assertEquals("pay456", form.get("pswdNew"));
        waitFor(toast("支付密码修改成功"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void bindsANewPhoneWithSmsCodeAndLoginPassword() throws Exception {
        server.answer(HAS_PAY_PASSWORD, false, "", "null");
        // The binding page answers with the current phone as a JSON string.
        server.answer("/m/user/phoneBinding.page", true, "", "\"13812345678\"");
        server.answer("/m/user/phone_bind_send_verify.page", true, "验证码已发送", "null");
        server.answer("/m/user/phone_bind_submit.page", true, "绑定成功", "null");
        SettingActivity setting = settings();
        setting.findViewById(R.id.setting_bing_phone).performClick();
        final BindPhoneActivity bind = open(BindPhoneActivity.class, setting);
        // The shown number keeps the first three and last four digits and masks the middle four:
        // 13812345678 becomes 138****5678.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "138****5678".equals(text(bind, R.id.bind_current_phone));
            }
        });

        bind.findViewById(R.id.bind_get_code).performClick();
        server.sent("/m/user/phone_bind_send_verify.page");
        waitFor(toast("验证码已发送"));
        type(bind, R.id.bind_edit_code, "778899");
        type(bind, R.id.bind_new_phone, "13987654321");
        type(bind, R.id.bind_login_password, "abc123");
        bind.findViewById(R.id.bind_commit).performClick();
        Map<String, String> form = server.sent("/m/user/phone_bind_submit.page");
        // The new phone, the SMS code and the login password are all sent in one form.
        assertEquals("13987654321", form.get("phone"));
        assertEquals("778899", form.get("verifyCode"));
        assertEquals("abc123", form.get("logonPwd"));
        waitFor(toast("绑定成功"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void versionCheckOffersTheNewerVersion() throws Exception {
        server.answer(HAS_PAY_PASSWORD, false, "", "null");
        // The server offers v4.1.0 with a download path relative to the server, a memo and
        // requisite 0; the app itself shows v4.0.2.
        server.answer("/m/system/getAppUpdateInfo.page", true, "",
                "{\"version\":\"v4.1.0\",\"path\":\"/apk/shipper.apk\",\"memo\":\"修复问题\",\"requisite\":0}");
        SettingActivity setting = settings();
        // The first child of the "more" row is its label, checked to read the expected word.
        View moreRow = ((ViewGroup) setting.findViewById(R.id.setting_more)).getChildAt(0);
        assertEquals("更多", ((TextView) moreRow).getText().toString()); // the row shows its word
        setting.findViewById(R.id.setting_more).performClick();
        MoreActivity more = open(MoreActivity.class, setting);
        more.findViewById(R.id.my_version_layout).performClick();
        VersionActivity version = open(VersionActivity.class, more);
        assertEquals("版本号：v4.0.2", text(version, R.id.version_number));

        version.findViewById(R.id.version_update).performClick();
        Map<String, String> form = server.sent("/m/system/getAppUpdateInfo.page");
        // The request carries a fixed type of "21" and the installed version, v4.0.2.
        assertEquals("21", form.get("type"));
        assertEquals("v4.0.2", form.get("version"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The message is fixed text with the server's memo appended after the line break.
        assertEquals("有新版本更新，是否更新？\n更新内容为:修复问题", shadowOf(dialog).getMessage().toString());
        // With the dialog showing, the version screen stays open.
        assertFalse(version.isFinishing());

        // 立即更新: the APK is downloaded and handed to the installer through the app's FileProvider
        server.answerBody("/apk/shipper.apk", "APK");
        // Storage permissions are granted up front, so the download does not wait on a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final ShadowActivity shadow = shadowOf(version);
        // The download runs after the click, so the test polls. peekNextStartedActivity does not
        // consume the intent, which lets getNextStartedActivity take it afterwards.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadow.peekNextStartedActivity() != null;
            }
        });
        Intent install = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the app's FileProvider authority, not a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.privoria.shipper.fileProvider", install.getData().getAuthority());
        // Reading through the content resolver checks that the URI resolves to the downloaded file
        // and that its bytes are the ones served.
        try (InputStream apk = version.getContentResolver().openInputStream(install.getData())) {
            assertEquals("APK", Okio.buffer(Okio.source(apk)).readUtf8()); // what the installer reads
        }
    }
}
