/*
 * Drives the login screen and the two chains it opens (registration ending in company
 * certification, and password recovery) under Robolectric, against a TestServer rule. Canned JSON
 * replies are registered per request path before the click that triggers them. Each test types
 * into EditTexts and clicks buttons, then checks the form fields the server received, the toasts,
 * the next started activity and the shared preferences. Asynchronous results are awaited through
 * waitFor, using Callable conditions from toast, opened or inline classes. The open helper takes
 * the next started intent and builds the screen it names, so each step of a chain is created from
 * the intent the previous screen started.
 */
package com.privoria.shipper.activity.login;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.MainActivity2;
import com.privoria.shipper.activity.certification.CompanyCertificationActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The login screen and the two chains it opens (registration up to the company certification, password
 * recovery), driven through their views against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * Request paths with replies registered per test; the login path serves both the login screen
     * and the automatic login that follows registration.
     */
    private static final String LOGIN = "/m/user/owner_user_login_submit.page";
    private static final String CERTIFY = "/m/user/gcompany/user_verify_company_submit.page";
    /**
     * Login reply data shared by two tests; the registration test swaps memberType with replace,
     * which changes only that value because "person" occurs once in the text.
     */
    private static final String LOGIN_DATA = "{\"userId\":\"u1\",\"logonName\":\"zhangsan\",\"realName\":\"张三\","
            + "\"companyName\":\"某某物流\",\"memberType\":\"person\",\"roles\":[{\"id\":-30}],\"orgs\":[{\"id\":9}]}";

    /**
     * JUnit applies this rule around every test method, and it requires the field to be public.
     */
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Wraps a reply in the envelope the app reads: code 200, a status flag, a message, the data
     * and details.isMember. The message is pasted in without escaping, so it must hold no quote or
     * backslash, and data is inserted as raw JSON text. For example, answer(LOGIN, false, "x",
     * "null") registers
     * {"code":200,"status":false,"message":"x","data":null,"details":{"isMember":true}}.
     */
    private void answer(String path, boolean status, String message, String data) {
        server.answerBody(path, "{\"code\":200,\"status\":" + status + ",\"message\":\"" + message
                + "\",\"data\":" + data + ",\"details\":{\"isMember\":true}}");
    }

    /**
     * Condition that holds once the newest toast's text equals text; only the latest toast is
     * compared, so a matching toast that was later replaced does not count.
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
     * Holds once from has started any activity; peekNextStartedActivity leaves the intent queued,
     * so a later getNextStartedActivity or open still finds it.
     */
    private static Callable<Boolean> opened(final Activity from) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        };
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Takes the next intent started by from, checks that it targets screen, and builds screen from
     * that same intent through setup, so extras set by the previous screen reach the new one. It
     * throws a NullPointerException if nothing was started, so an asynchronous start must be
     * awaited with opened first.
     */
    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void loginSendsNameAndPasswordKeepsTheSessionAndOpensMainScreen() throws Exception {
        // The Set-Cookie header lets the test check the stored session; only the name=value part,
        // without Path, is expected back in shipperCookie.
        server.answer(LOGIN, new MockResponse().addHeader("Set-Cookie", "JSESSIONID=s1; Path=/")
                .setBody("{\"code\":200,\"status\":true,\"message\":\"登录成功\",\"data\":" + LOGIN_DATA
                        + ",\"details\":{\"isMember\":true}}"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_number, "zhangsan");
        type(login, R.id.login_password, "abc123");
        login.findViewById(R.id.login_button).performClick();

        Map<String, String> form = server.sent(LOGIN);
        assertEquals("zhangsan", form.get("logonName"));
        assertEquals("abc123", form.get("password")); // sent as typed, not hashed
        // The login reply is handled asynchronously, so the next activity is read only after one
        // has been started.
        waitFor(opened(login));
        assertEquals(MainActivity2.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        android.content.SharedPreferences prefs = ShipperApplication.mSharedPreferences;
        assertEquals("JSESSIONID=s1", prefs.getString("shipperCookie", null));
        assertEquals("zhangsan", prefs.getString("shipperUsername", null));
        assertEquals("abc123", prefs.getString("shipperPassword", null));
        assertEquals("u1", prefs.getString("shipperUserId", null));
        // showName joins realName and logonName as realName(logonName).
        assertEquals("张三(zhangsan)", prefs.getString("showName", null));
        assertTrue(prefs.getBoolean("isIntroduceRole", false));
        // The defaults are chosen so that a missing key fails: 0 for sysOrgId, false for the flags
        // expected true, and true for isNeedLogin.
        assertEquals(9L, prefs.getLong("sysOrgId", 0));
        assertTrue(prefs.getBoolean("isMember", false));
        assertFalse(prefs.getBoolean("isNeedLogin", true));
        // logonUser holds the reply's data as JSON text; only the userId pair is checked, not the
        // exact serialisation.
        assertTrue(prefs.getString("logonUser", "").contains("\"userId\":\"u1\""));
    }

    @Test
    public void loginAsksForThePasswordThenShowsTheServersRefusal() throws Exception {
        answer(LOGIN, false, "用户名或密码错误", "null");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_number, "zhangsan");
        // With the password still empty, validation happens locally and synchronously: the toast
        // is read without waiting, and focus moves to the password field.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_password).hasFocus());

        type(login, R.id.login_password, "wrong1");
        login.findViewById(R.id.login_button).performClick();
        // The refused attempt still sends the typed password; only the server's status false keeps
        // the screen from moving on.
        assertEquals("wrong1", server.sent(LOGIN).get("password"));
        waitFor(toast("用户名或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // The refused login must leave no saved password; the null default shows the key was never
        // written.
        assertNull(ShipperApplication.mSharedPreferences.getString("shipperPassword", null));
    }

    @Test
    public void aServerErrorOnLoginClosesTheLoadingDialogAndSaysSo() throws Exception {
        // A bare 500 with no body, to exercise the HTTP error path rather than a status false
        // reply.
        server.answer(LOGIN, new MockResponse().setResponseCode(500));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_number, "zhangsan");
        type(login, R.id.login_password, "abc123");
        login.findViewById(R.id.login_button).performClick();
        waitFor(toast("服务器错误：500"));
        // The latest dialog is the loading dialog shown during the request; it must be dismissed
        // on failure as well as on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 加载中... is gone
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerGetsSmsCodeThenRegistersCompanyAndOpensCertification() throws Exception {
        // All three replies are needed before starting, because a successful registration logs in
        // on its own.
        answer("/m/user/reg_send_verify.page", true, "验证码已发送", "null");
        answer("/m/user/owner_user_register_submit.page", true, "注册成功", "null");
        answer(LOGIN, true, "登录成功", LOGIN_DATA.replace("person", "company"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register).performClick();
        RegisterActivity register = open(RegisterActivity.class, login);

        type(register, R.id.register_phone, "13812345678");
        register.findViewById(R.id.register_get_code).performClick();
        Map<String, String> code = server.sent("/m/user/reg_send_verify.page");
        assertEquals("13812345678", code.get("phone"));
        // validCode is derived from the phone: the recovery test expects the same value for the
        // same number.
        assertEquals("4c0115d39ddea1eba5a7cdf8edfc18a9", code.get("validCode")); // MD5 of the phone
        waitFor(toast("验证码已发送"));
        // The countdown on the code button starts at 60s once the send has succeeded, so it is
        // read after the toast.
        assertEquals("60s", ((TextView) register.findViewById(R.id.register_get_code)).getText().toString());

        type(register, R.id.register_username, "shipper01");
        type(register, R.id.register_company_name, "某某物流");
        type(register, R.id.register_password, "abc123");
        type(register, R.id.register_password_again, "abc123");
        type(register, R.id.register_code, "246810");
        register.findViewById(R.id.register_button).performClick();
        Map<String, String> form = server.sent("/m/user/owner_user_register_submit.page");
        // memberType is company although no field on this screen sets it.
        assertEquals("company", form.get("memberType"));
        assertEquals("shipper01", form.get("logonName"));
        assertEquals("某某物流", form.get("companyName"));
        assertEquals("abc123", form.get("password"));
        assertEquals("abc123", form.get("confirm_password"));
        assertEquals("13812345678", form.get("cell"));
        assertEquals("246810", form.get("userActkey"));
        // then it logs the new account in and goes on to the company certification
        assertEquals("shipper01", server.sent(LOGIN).get("logonName"));
        waitFor(opened(register));
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(CompanyCertificationActivity.class.getName(), next.getComponent().getClassName());
        // The company name reaches certification as an intent extra.
        assertEquals("某某物流", next.getStringExtra("companyName"));
        assertTrue(register.isFinishing());

        // the certification it opens: refused without a licence, sent with the photo the picker hands back
        answer("/m/user/gcompany/user_verify_company.page", true, "", "{\"company\":{\"id\":5,"
                + "\"workAreaName\":\"上海上海市浦东新区\",\"workAddress\":\"世纪大道1号\",\"workProvinceCode\":\"31000\","
                + "\"workCityCode\":\"310000100\",\"workCountyCode\":\"310000100015\"},"
                + "\"companyContact\":{\"contactPerson\":\"张三\",\"cell\":\"13812345678\"}}");
        answer(CERTIFY, true, "提交成功", "null");
        final CompanyCertificationActivity certify =
                Robolectric.buildActivity(CompanyCertificationActivity.class, next).setup().get();
        final ImageView licence = certify.findViewById(R.id.certification_manage_license);
        // The placeholder's ConstantState is kept so that a picked image can be detected: a
        // drawable decoded from a photo carries a different ConstantState object.
        final Drawable.ConstantState placeholder = licence.getDrawable().getConstantState();
        // Waits until the load reply has filled the form, so the submit below sees the loaded
        // company data.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) certify.findViewById(R.id.certification_phone)).length() > 0;
            }
        });
        certify.findViewById(R.id.certification_button).performClick();
        // Submitting without a licence is refused locally, so the toast is read at once.
        assertEquals("请上传营业执照!", ShadowToast.getTextOfLatestToast());
        licence.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 相机, writing through the app's FileProvider
        ShadowActivity.IntentForResult camera = shadowOf(certify).getNextStartedActivityForResult();
        // The test plays the camera's part: it writes a 60x40 PNG through the content resolver to
        // the output URI, then returns RESULT_OK with null data, as a camera writing to
        // EXTRA_OUTPUT does.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.privoria.shipper.fileProvider", output.getAuthority());
        try (OutputStream out = certify.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        shadowOf(certify).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return licence.getDrawable().getConstantState() != placeholder;
            }
        });
        licence.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 相册
        // Second pick through the gallery item, which starts the photo picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(certify).getNextStartedActivityForResult();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(233, picker.requestCode);
        File photo = new File(certify.getCacheDir(), "licence.png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The picker result carries the chosen file paths as a string list under SELECTED_PHOTOS.
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(certify).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return licence.getDrawable().getConstantState() != placeholder;
            }
        });
        certify.findViewById(R.id.certification_button).performClick();
        // The submit runs after image handling, so the test polls until the server has recorded
        // the request.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.request(CERTIFY) != null;
            }
        });
        RecordedRequest sent = server.request(CERTIFY);
        // Form values travel as query parameters, while the image goes in the multipart body as a
        // part named image.
        assertEquals("某某物流", sent.getRequestUrl().queryParameter("companyName"));
        assertEquals("310000100015", sent.getRequestUrl().queryParameter("workCountyCode"));
        assertEquals("张三", sent.getRequestUrl().queryParameter("contactMan"));
        assertTrue(sent.getBody().readUtf8().contains("name=\"image\";filename=\""));
        // A successful certification leads on to the main screen.
        waitFor(opened(certify));
        assertEquals(MainActivity2.class.getName(),
                shadowOf(certify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordFindsAccountChecksSmsCodeAndSetsNewPassword() throws Exception {
        // Replies for the four recovery steps: account lookup, SMS send, code check and password
        // change.
        answer("/m/user/doFindPswExist.page", true, "", "{\"logonName\":\"shipper01\",\"cell\":\"13812345678\"}");
        answer("/m/user/doFindPswSendSms.page", true, "验证码已发送", "null");
        answer("/m/user/doFindPswValidate.page", true, "", "null");
        answer("/m/user/doFindPswChange.page", true, "密码修改成功", "null");
        // Seeds a saved password so that the end of the test can check that recovery removes it.
        ShipperApplication.saveSharedPreferences("shipperPassword", "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forget).performClick();
        FindPasswordExistActivity exist = open(FindPasswordExistActivity.class, login);

        type(exist, R.id.find_pass_exist_username, "13812345678");
        exist.findViewById(R.id.find_pass_exist_button).performClick();
        // The lookup sends whatever was typed as logonName, here a phone number.
        assertEquals("13812345678", server.sent("/m/user/doFindPswExist.page").get("logonName"));
        waitFor(opened(exist));
        FindPasswordSendActivity send = open(FindPasswordSendActivity.class, exist);
        // The phone from the lookup reply is shown masked: 13812345678 keeps 138 and 5678 and
        // hides the middle four digits.
        assertEquals("138****5678", ((TextView) send.findViewById(R.id.find_pass_send_phone)).getText().toString());

        send.findViewById(R.id.find_pass_send_get_code).performClick();
        Map<String, String> sms = server.sent("/m/user/doFindPswSendSms.page");
        // logonName and phone come from the lookup reply, not from this screen, which shows only
        // the masked number.
        assertEquals("shipper01", sms.get("logonName"));
        assertEquals("13812345678", sms.get("phone"));
        assertEquals("4c0115d39ddea1eba5a7cdf8edfc18a9", sms.get("validCode"));
        waitFor(toast("验证码已发送"));
        type(send, R.id.find_pass_send_code, "135790");
        send.findViewById(R.id.find_pass_send_button).performClick();
        assertEquals("135790", server.sent("/m/user/doFindPswValidate.page").get("smsCode"));
        waitFor(opened(send));
        FindPasswordSetActivity set = open(FindPasswordSetActivity.class, send);

        type(set, R.id.find_pass_set_pass, "new456");
        type(set, R.id.find_pass_set_again, "new456");
        set.findViewById(R.id.find_pass_set_button).performClick();
        Map<String, String> change = server.sent("/m/user/doFindPswChange.page");
        // The change request combines values from every earlier step: account and phone from the
        // lookup, and the SMS code typed on the send screen.
        assertEquals("shipper01", change.get("logonName"));
        assertEquals("13812345678", change.get("phone"));
        assertEquals("135790", change.get("smsCode"));
        assertEquals("new456", change.get("passwordNew"));
        assertEquals("new456", change.get("passwordNewAgain"));
        waitFor(toast("密码修改成功"));
        // After the change, the flow returns to the login screen and closes the set screen.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
        // the old saved password must not be used for the next automatic login
        assertNull(ShipperApplication.mSharedPreferences.getString("shipperPassword", null));
    }
}
