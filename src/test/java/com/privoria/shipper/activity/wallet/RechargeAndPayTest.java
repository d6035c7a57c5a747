/*
 * Drives the recharge screens and the pay screen under Robolectric against TestServer, which
 * answers request paths and records the forms the app posts. Helpers open a screen with its server
 * answers set, wait for its asynchronous loads, and work the card popup and password entry, so
 * each test adds only the answers and clicks for its own case. The recharge tests check the
 * password validation request, the JSON src field of the recharge request and the refusal of large
 * amounts. The pay tests check what the balance and UnionPay choices post and how a refusal is
 * shown, and the last test binds a new UnionPay card through two further screens.
 */
package com.privoria.shipper.activity.wallet;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privoria.shipper.R;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.yinlian.AddYinLianBankActivity;
import com.privoria.shipper.activity.yinlian.BindConfimActivity;
import com.privoria.shipper.bean.InitPayData;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharge and the pay screen, each driven as the user reaches it, against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeAndPayTest {
    /**
     * Request paths that TestServer answers and records, so each test can set an answer before
     * opening a screen and read the posted form afterwards.
     */
    private static final String CARD_LIST = "/services/payService/llpayCardList";
    private static final String RECHARGE = "/services/payService/acctRecharge";
    private static final String PAY_PASSWORD = "/m/user/purse/doRechargeValidate.page";
    private static final String PAY_INIT = "/m/user/userBalanceT/toPay.page";
    private static final String PAY = "/m/user/userBalanceT/doPay.page";
    private static final String UNIONPAY_CARDS = "/m/pay/unionpayBind/getBindJSON.page";
    private static final String VALID_CARD = "/m/pay/unionpayBind/validCardNo.page";
    private static final String BIND_CARD = "/m/pay/unionpayBind/doBindCard.page";
    private static final String BIND_CONFIRM = "/m/pay/unionpayBind/doBindConfirm.page";

    @Rule
    public final TestServer server = new TestServer();

    /**
     * Answers the card list with one card and opens RechargeActivity from the same intent the
     * wallet tests use. It waits for the card list request, because that request leaves after
     * setup returns, and checks that its JSON src carries the user's id, logon name and member
     * type before handing the activity to the test.
     */
    private RechargeActivity openRechargeWithOneCard() throws Exception {
        server.answerBody(CARD_LIST, "{\"cardBinList\":[{\"bankName\":\"招商银行\",\"cardNo\":\"6789\",\"noAgree\":\"AG-501\"}]}");
        final RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class,
                WalletScreensTest.fromMyFragment(RechargeActivity.class)).setup().get();
        assertEquals("128.50", ((TextView) activity.findViewById(R.id.recharge_balance)).getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return server.form(CARD_LIST) != null;
            }
        });
        JSONObject src = new JSONObject(server.form(CARD_LIST).get("src"));
        assertEquals("u-17", src.getString("userId"));
        assertEquals("13800000000", src.getString("logonName"));
        assertEquals("person", src.getString("memberType"));
        return activity;
    }

    /** Opens the card list popup and taps the first card in it. */
    private static void chooseFirstCard(RechargeActivity activity) throws Exception {
        activity.findViewById(R.id.recharge_bank_line).performClick();
        // The popup appears through posted work on the main looper, so the looper is idled before
        // asking Robolectric for the latest popup window.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final ListView cards = popup.getContentView().findViewById(R.id.bank_card_listview);
        // The list is filled after the card request returns, so the test waits for the first row
        // before tapping it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cards.getChildCount() > 0;
            }
        });
        assertEquals(1, cards.getChildCount());
        cards.getChildAt(0).findViewById(R.id.choose_bank_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a card closes the popup; the chosen card then shows on the screen as the bank
        // name followed by the last digits in brackets.
        assertFalse(popup.isShowing());
    }

    /** Types the pay password into the password popup and taps its pay button. */
    private static void enterPayPassword(String password) {
        // The password popup opens from the recharge button's click through the looper, so idling
        // first makes it the latest popup window.
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.pay_password)).setText(password);
        pop.findViewById(R.id.pay_button).performClick();
    }

    @Test
    public void rechargeWithABoundCardReachesThePayerAndShowsItsUnpaidAnswer() throws Exception {
        // A true status on the password check lets the recharge go on to ask for an order, and the
        // order id comes back in llpayApply.
        server.answer(PAY_PASSWORD, true, "", "null");
        server.answerBody(RECHARGE, "{\"llpayApply\":\"order-4711\",\"message\":\"\"}");
        final RechargeActivity activity = openRechargeWithOneCard();

        chooseFirstCard(activity);
        assertEquals("招商银行(6789)", ((TextView) activity.findViewById(R.id.recharge_bank)).getText().toString());
        ((EditText) activity.findViewById(R.id.recharge_money)).setText("200");
        activity.findViewById(R.id.recharge_button).performClick();
        enterPayPassword("246810");

        // ProgressDialog is itself an AlertDialog, so the loading dialog is ruled out explicitly;
        // otherwise the wait could stop while the request is still running.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                return latest instanceof AlertDialog && latest.isShowing()
                        && !(latest instanceof android.app.ProgressDialog);
            }
        });
        assertEquals("246810", server.form(PAY_PASSWORD).get("payPassword"));
        JSONObject src = new JSONObject(server.form(RECHARGE).get("src"));
        assertEquals("u-17", src.getString("userId"));
        assertEquals("13800000000", src.getString("logonName"));
        assertEquals("person", src.getString("memberType"));
        assertEquals("200", src.getString("tradingAmt"));
        assertEquals("AG-501", src.getString("noAgree"));
        // The chosen card is sent only by its agreement number noAgree ("AG-501"); cardNo goes out
        // empty rather than as "6789".
        assertEquals("", src.getString("cardNo"));

        // the stand-in payer answers unpaid; the screen shows that answer and stays open
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(shown).getTitle().toString());
        assertEquals("支付未完成", shadowOf(shown).getMessage().toString());
        assertFalse(activity.isFinishing());
        // The screen stays open and keeps its default result; only a code of 3 is ruled out.
        assertFalse(shadowOf(activity).getResultCode() == 3);
    }

    @Test
    public void theLianLianCardShownFirstIsTheOneChargedOnTheOtherRechargeScreen() throws Exception {
        server.answerBody(CARD_LIST, "{\"cardBinList\":[{\"bankName\":\"招商银行\",\"cardNo\":\"6789\",\"noAgree\":\"AG-501\"}]}");
        server.answer(PAY_PASSWORD, true, "", "null");
        server.answerBody(RECHARGE, "{\"llpayApply\":\"order-4712\",\"message\":\"\"}");
        final RechargeActivity1 activity = Robolectric.buildActivity(RechargeActivity1.class,
                WalletScreensTest.fromMyFragment(RechargeActivity1.class)).setup().get();
        final TextView card = activity.findViewById(R.id.lianlian_bank_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return card.getText().length() > 0;
            }
        });
        assertEquals("招商银行(6789)", card.getText().toString());

        // the user chooses LianLian with the card shown, without opening the card list
        activity.findViewById(R.id.lianlian_bank_layout).performClick();
        ((EditText) activity.findViewById(R.id.add_recharge_money)).setText("200");
        activity.findViewById(R.id.recharge_button).performClick();
        payWithPassword(activity, "246810");
        // This screen's answer dialog is not checked, so the test waits for the recharge request
        // itself before reading the forms.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.form(RECHARGE) != null;
            }
        });
        assertEquals("246810", server.form(PAY_PASSWORD).get("payPassword"));
        JSONObject src = new JSONObject(server.form(RECHARGE).get("src"));
        assertEquals("200", src.getString("tradingAmt"));
        assertEquals("AG-501", src.getString("noAgree"));
        assertEquals("", src.getString("cardNo"));
    }

    @Test
    public void aWrongPayPasswordStopsTheRechargeBeforeAnOrderIsAskedFor() throws Exception {
        // A false status with a message: the screen shows the message as a toast and must not go
        // on to the recharge request.
        server.answer(PAY_PASSWORD, false, "支付密码错误", "null");
        final RechargeActivity activity = openRechargeWithOneCard();
        chooseFirstCard(activity);
        ((EditText) activity.findViewById(R.id.recharge_money)).setText("200");
        activity.findViewById(R.id.recharge_button).performClick();
        enterPayPassword("111111");

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The sleep and idle give any later recharge request time to arrive; checking at once
        // could pass only because a request had not yet been sent.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.form(RECHARGE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAmountOverTenThousandIsRefusedAndCleared() throws Exception {
        RechargeActivity activity = openRechargeWithOneCard();
        EditText money = activity.findViewById(R.id.recharge_money);
        money.setText("10000.01");
        shadowOf(Looper.getMainLooper()).idle();
        // This dialog is the support library's AlertDialog, not the framework one the pay tests
        // wait for, so it is cast and read through its own message view.
        android.support.v7.app.AlertDialog refusal = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("充值金额超过1万，请登录示例平台官网，进入“我的钱包”中进行充值！",
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // Confirming the refusal empties the amount field, so an over-limit amount cannot be sent.
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", money.getText().toString());
    }

    /** The intent the oil card screen (and the insurance screens) build from the server's InitPayData. */
    private static Intent payIntent() {
        // InitPayData is built with Gson from the same kind of JSON the server returns, with code
        // "OC-1"; the pay request later sends the server's "OC-2" instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("initPay", new Gson().fromJson("{\"payType\":\"oilCard\",\"businessId\":9001,\"code\":\"OC-1\"}",
                InitPayData.class));
        return intent;
    }

    /**
     * Sets the init answer (balance 500.0, amount 300.0) and one UnionPay card with id 31, then
     * opens the pay screen. The amount and card come from two separate requests, so the wait needs
     * both texts filled. The init form must echo the three fields from the intent.
     */
    private PayActivity openPayWithBalance() throws Exception {
        server.answer(PAY_INIT, true, "", "{\"payType\":\"oilCard\",\"code\":\"OC-2\",\"balanceNum\":500.0,"
                + "\"businessId\":9001,\"amt\":300.0,\"couponInfo\":[]}");
        server.answer(UNIONPAY_CARDS, true, "", "[{\"id\":31,\"bankName\":\"中国银行\",\"cardNo\":\"4321\"}]");
        final PayActivity activity = Robolectric.buildActivity(
                PayActivity.class, payIntent()).setup().get();
        final TextView amount = activity.findViewById(R.id.pay_amount);
        final TextView card = activity.findViewById(R.id.yinlian_bank_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return amount.getText().length() > 0 && card.getText().length() > 0;
            }
        });
        assertEquals("中国银行(4321)", card.getText().toString());
        Map<String, String> init = server.form(PAY_INIT);
        assertEquals("oilCard", init.get("payType"));
        assertEquals("9001", init.get("businessId"));
        assertEquals("OC-1", init.get("code"));
        assertEquals("300.0", amount.getText().toString());
        // The balance is shown as the number followed by the yuan sign in brackets: 500.0 gives
        // "(500.0元)".
        assertEquals("(500.0元)", ((TextView) activity.findViewById(R.id.pay_balance)).getText().toString());
        return activity;
    }

    /** Types the password into the pay screen's password dialog and taps the dialog's own pay button. */
    private static void payWithPassword(Activity activity, String password) {
        // The password dialog appears through the looper after the pay button's click, so it is
        // idled before the field is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View field = activity.getWindow().getDecorView().findViewById(R.id.pay_password);
        assertNotNull("the password dialog is shown", field);
        // the dialog's own pay button: the first one found going up from its password field
        View holder = field;
        // The activity has its own pay button with the same id, so the search starts at the field
        // and climbs parents until it reaches one that holds a pay button; the first one found is
        // the dialog's.
        while (holder.findViewById(R.id.pay_button) == null) {
            holder = (View) holder.getParent();
        }
        ((EditText) field).setText(password);
        holder.findViewById(R.id.pay_button).performClick();
    }

    @Test
    public void anOrderIsPaidFromTheWalletBalance() throws Exception {
        server.answer(PAY, true, "支付成功", "null");
        final PayActivity activity = openPayWithBalance();

        // Choosing the balance row before paying sends balance "1" with no UnionPay card id.
        activity.findViewById(R.id.pay_balance_layout).performClick();
        activity.findViewById(R.id.pay_button).performClick();
        payWithPassword(activity, "135790");

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Map<String, String> pay = server.form(PAY);
        assertEquals("oilCard", pay.get("payType"));
        assertEquals("9001", pay.get("businessId"));
        // The code sent with the payment comes from the init answer ("OC-2"), not from the intent
        // ("OC-1").
        assertEquals("OC-2", pay.get("code"));
        assertEquals("1", pay.get("balance"));
        assertEquals("false", pay.get("coupon"));
        assertEquals("135790", pay.get("password"));
        assertFalse(pay.containsKey("unionpayBindId"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The screen finishes after the toast without setting a result, so the result code stays
        // 0.
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    @Test
    public void choosingTheBankRowAgainAfterBalancePaysWithTheShownCard() throws Exception {
        server.answer(PAY, true, "支付成功", "null");
        final PayActivity activity = openPayWithBalance();

        // Choosing the bank row after the balance row switches the check mark to the card, and the
        // payment then sends balance "16" along with card id 31.
        activity.findViewById(R.id.pay_balance_layout).performClick();
        activity.findViewById(R.id.yinlian_bank_layout).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yinlian_checked_image).getVisibility());
        activity.findViewById(R.id.pay_button).performClick();
        payWithPassword(activity, "135790");

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Map<String, String> pay = server.form(PAY);
        // "16" is the value the screen sends when the card row is chosen after the balance row.
        assertEquals("16", pay.get("balance"));
        assertEquals("31", pay.get("unionpayBindId"));
        assertEquals("135790", pay.get("password"));
    }

    @Test
    public void aRefusedPaymentShowsTheServersAnswerAndKeepsThePayScreen() throws Exception {
        server.answer(PAY, false, "余额不足", "null");
        final PayActivity activity = openPayWithBalance();

        // No payment row is tapped before paying, and the server's refusal message appears as a
        // toast.
        activity.findViewById(R.id.pay_button).performClick();
        payWithPassword(activity, "135790");

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "余额不足".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(activity.isFinishing());
        // The password field is still in the window, so the password dialog stays open after a
        // refusal.
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.pay_password));
    }

    @Test
    public void aUnionPayCardIsBoundFromThePayScreenWithTheSmsCode() throws Exception {
        // The card check answers with the bank details that the bind request must then carry along
        // with the fields the user types.
        server.answer(VALID_CARD, true, "", "{\"bankFlag\":\"BOC\",\"cardType\":\"DEBIT\",\"bankName\":\"中国银行\","
                + "\"bankImg\":\"boc.png\"}");
        server.answer(BIND_CARD, true, "", "\"BIND-77\"");
        server.answer(BIND_CONFIRM, true, "绑定成功", "null");
        // An empty card list makes the screen show the add-card control, which the wait below
        // waits for along with the card request.
        server.answer(UNIONPAY_CARDS, true, "", "[]");
        server.answer(PAY_INIT, true, "", "{\"payType\":\"oilCard\",\"code\":\"OC-2\",\"businessId\":9001,\"amt\":300.0}");
        PayActivity pay = Robolectric.buildActivity(
                PayActivity.class, payIntent()).setup().get();
        final View add = pay.findViewById(R.id.yinlian_bank_add);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return server.form(UNIONPAY_CARDS) != null && add.getVisibility() == View.VISIBLE;
            }
        });
        add.performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(AddYinLianBankActivity.class.getName(), next.getComponent().getClassName());

        final AddYinLianBankActivity form = Robolectric.buildActivity(AddYinLianBankActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.add_card_number)).setText("6216600000001234567");
        ((EditText) form.findViewById(R.id.add_name)).setText("张三");
        ((EditText) form.findViewById(R.id.add_id_card_account)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.add_phone_number)).setText("13900001111");
        form.findViewById(R.id.add_new_bank_button).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it and check where it goes.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(form).peekNextStartedActivity() != null;
            }
        });
        // The typed card number goes first to the card check and again to the bind request.
        assertEquals("6216600000001234567", server.form(VALID_CARD).get("cardNo"));
        Map<String, String> bind = server.form(BIND_CARD);
        assertEquals("BOC", bind.get("bankFlag"));
        assertEquals("DEBIT", bind.get("cardType"));
        assertEquals("中国银行", bind.get("bankName"));
        assertEquals("boc.png", bind.get("bankImg"));
        assertEquals("6216600000001234567", bind.get("cardNo"));
        assertEquals("张三", bind.get("accName"));
        assertEquals("11010519491231002X", bind.get("accId"));
        assertEquals("13900001111", bind.get("mobile"));

        Intent confirmIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(BindConfimActivity.class.getName(), confirmIntent.getComponent().getClassName());
        final BindConfimActivity confirm = Robolectric.buildActivity(BindConfimActivity.class, confirmIntent).setup().get();
        ((EditText) confirm.findViewById(R.id.yinlian_phone_code)).setText("608213");
        confirm.findViewById(R.id.bind_new_bank_button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return confirm.isFinishing();
            }
        });
        Map<String, String> done = server.form(BIND_CONFIRM);
        // The id sent with the confirmation is the bind request's answer, "BIND-77", and the SMS
        // code goes with it as verifyCode.
        assertEquals("BIND-77", done.get("id"));
        assertEquals("608213", done.get("verifyCode"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful confirmation finishes the card form as well as the confirmation screen.
        assertTrue("the card form is closed too", form.isFinishing());
    }
}
