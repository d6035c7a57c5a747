/*
 * Robolectric tests that build each wallet screen from the intent its caller would send, answer
 * its network calls from a local test server made fresh for each test, then drive its widgets and
 * check both what the screen shows and the form fields the server recorded. Helpers find the
 * newest popup, wait for list rows or for the pay password popup, and step drawer slides by hand.
 * The three payment tests share one order: an order request is answered with payType, businessId
 * and code, those three plus the typed password go to the wallet pay path, and the screen
 * finishing marks the end of the flow.
 */
package com.privoria.shipper.activity.wallet;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.TestServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet screens (withdraw, transfer, bank cards, wallet overview, bills, deposits and their
 * history), each opened with the intent its caller builds and driven against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    /**
     * Request paths the wallet screens call; a test sets answers on the ones its screen reads and
     * then checks the recorded form of the ones it posts to.
     */
    private static final String BANK_CARDS = "/m/user/purse/getBankCard.page";
    private static final String WITHDRAW = "/m/user/purse/doCashBalan.page";
    private static final String WALLET_PAY = "/m/user/purse/doPay.page";
    private static final String TRANSFER_HISTORY = "/m/user/purse/getGrioBalanToBankCardHistory.page";
    private static final String VERIFY_NAME = "/m/user/purse/getAccountInfo.page";
    private static final String TO_WALLET = "/m/user/purse/doGrioBalanToWallet.page";
    private static final String TO_BANK = "/m/user/purse/doGrioBalanToBankCard.page";
    private static final String OPENING_BANKS = "/pay/tenpayBankCode/getAll.page";
    private static final String PROVINCES = "/pay/tenpayAreaCode/getAllProvince.page";
    private static final String CITIES = "/pay/tenpayAreaCode/getCity.page";
    private static final String ADD_BANK = "/m/user/purse/doAddBankCard.page";
    private static final String WALLET = "/m/user/purse/toVipCenter.page";
    private static final String BILLS = "/m/user/purse/getPayBill.page";
    private static final String DEPOSITS = "/m/user/purse/getDepositDetailList.page";
    private static final String UNFREEZE = "/m/user/purse/doApplyUnfreezeDeposit.page";
    private static final String DEPOSIT_HISTORY = "/m/user/purse/getDepositHistoryList.page";

    /**
     * As a JUnit rule the server is set up before and taken down after every test, so answers and
     * recorded requests never carry over between tests.
     */
    @Rule
    public final TestServer server = new TestServer();

    /** The intent MyFragment's wallet entries build for a verified user with a pay password. */
    static Intent fromMyFragment(Class<?> screen) {
        // Every wallet screen here is opened with the same four extras; the balance is passed as
        // text, so a screen that shows it gets exactly the characters put here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("sumMoney", "128.50");
        intent.putExtra("userId", "u-17");
        intent.putExtra("shipperUsername", "13800000000");
        intent.putExtra("memberType", "person");
        return intent;
    }

    /**
     * Idling first runs the work a click posted, so the popup it opens already exists; with no
     * popup shown at all this call throws.
     */
    private static View latestPopup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Waits for the list in a popup to show its rows. */
    private static ListView rowsOf(View popup, int listId) throws Exception {
        // A ListView has child views only once its adapter holds data and a layout pass has run,
        // so a row count above zero means the server's answer reached the list.
        final ListView list = popup.findViewById(listId);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        return list;
    }

    /** Waits for the pay password popup that the server's order answer opens. */
    private static View passwordPopup() throws Exception {
        // Idling inside the condition lets the order answer's callback run on each poll; matching
        // on the pay_password field tells the password popup apart from an earlier popup, such as
        // the card list, that may still be the latest one.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idle();
                PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return latest != null && latest.getContentView().findViewById(R.id.pay_password) != null;
            }
        });
        return latestPopup();
    }

    /** Types the pay password into the password popup, taps pay, and waits until the screen closes. */
    private static void payAndWaitForClose(final Activity activity, String password) throws Exception {
        // The flow ends when the activity starts finishing; the callers read the recorded pay form
        // only after this returns.
        View pop = passwordPopup();
        ((EditText) pop.findViewById(R.id.pay_password)).setText(password);
        pop.findViewById(R.id.pay_button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Same as the server helper of the same name; it replaces the field's whole text, so calling
     * it twice keeps only the second value.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Looks the id up from the window's decor view, so it finds views anywhere in the screen's
     * window.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Works for a list row as well as a screen, because the row view itself is taken as the root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Withdraws to the only card the server lists and follows the order answer into the pay
     * request.
     */
    @Test
    public void withdrawToABoundCard() throws Exception {
        // The single card has id 12 and an account ending in 1234; both show up again below, in
        // the label and in the withdraw form.
        server.answer(BANK_CARDS, true, "", "[{\"id\":12,\"bankName\":\"工商银行\",\"bankAccount\":\"6222020200001234\"}]");
        server.answer(WITHDRAW, true, "", "{\"payType\":\"cash\",\"businessId\":555,\"code\":\"W-9\"}");
        server.answer(WALLET_PAY, true, "提现申请已提交", "null");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                fromMyFragment(WithdrawActivity.class)).setup().get();
        // Tapping the bank row opens a popup listing the cards; the radio button of the first row
        // selects it.
        activity.findViewById(R.id.withdraw_bank_part).performClick();
        ListView cards = rowsOf(latestPopup(), R.id.bank_card_listview);
        cards.getChildAt(0).findViewById(R.id.choose_bank_radio_button).performClick();
        // Running the main looper lets the selection reach the bank label before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The label joins the bank name with the account's last four digits, 1234 taken from
        // 6222020200001234.
        assertEquals("工商银行(尾号1234)", text(activity, R.id.withdraw_bank));
        type(activity, R.id.withdraw_money, "."); // no amount yet, no fee
        type(activity, R.id.withdraw_money, "1500");
        // The fee is recalculated as the amount changes: typing 1500 shows 4.00, while the bare
        // dot typed before it must not make the screen fail.
        assertEquals("4.00", text(activity, R.id.withdraw_handling_charge));
        type(activity, R.id.withdraw_phone, "13911112222");
        type(activity, R.id.withdraw_remark, "运费结余");
        activity.findViewById(R.id.withdraw_button).performClick();
        // The popup repeats the amount exactly as typed, 1500 with no decimals added.
        assertEquals("1500", text(passwordPopup(), R.id.pay_money));
        payAndWaitForClose(activity, "246810");

        // The card is sent under backinfo by its id, 12, not by its account number.
        Map<String, String> withdraw = server.form(WITHDRAW);
        assertEquals("12", withdraw.get("backinfo"));
        assertEquals("运费结余", withdraw.get("comments"));
        assertEquals("13911112222", withdraw.get("sendMobile"));
        assertEquals("1500", withdraw.get("acceptSum"));
        // The pay request carries the three fields the withdraw answer returned (cash, 555, W-9)
        // along with the password typed into the popup.
        Map<String, String> pay = server.form(WALLET_PAY);
        assertEquals("cash", pay.get("payType"));
        assertEquals("555", pay.get("businessId"));
        assertEquals("W-9", pay.get("code"));
        assertEquals("246810", pay.get("password"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The payee is checked by login name before any money moves; the transfer then goes through
     * the same pay popup as a withdrawal.
     */
    @Test
    public void transferToAnotherWalletAfterCheckingThePayee() throws Exception {
        server.answer(TRANSFER_HISTORY, true, "", "{\"list\":[]}");
        // A type of person is what makes the screen show the personal info block and keep the
        // company block hidden, as checked below.
        server.answer(VERIFY_NAME, true, "", "{\"type\":\"person\",\"name\":\"王五\",\"cell\":\"13912345678\"}");
        server.answer(TO_WALLET, true, "", "{\"payType\":\"transfer\",\"businessId\":556,\"code\":\"T-1\"}");
        server.answer(WALLET_PAY, true, "转账成功", "null");
        final TransferActivity activity = Robolectric.buildActivity(TransferActivity.class,
                fromMyFragment(TransferActivity.class)).setup().get();

        type(activity, R.id.transfer_wallet_name, "wangwu");
        activity.findViewById(R.id.transfer_rectify).performClick();
        // The name field stays empty until the check answer arrives, so its first text marks the
        // callback as done.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.transfer_name).length() > 0;
            }
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.transfer_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.transfer_company_info).getVisibility());
        assertEquals("王五", text(activity, R.id.transfer_name));
        // The payee's phone is masked: the first three and last four digits are kept and the
        // middle four become asterisks.
        assertEquals("139****5678", text(activity, R.id.transfer_phone));
        // The check request sends the name typed above under logonName.
        assertEquals("wangwu", server.form(VERIFY_NAME).get("logonName"));

        type(activity, R.id.transfer_money, "50");
        activity.findViewById(R.id.transfer_wallet_button).performClick();
        payAndWaitForClose(activity, "246810");

        // The transfer order sends the same login name again, so the name that was checked is the
        // one that gets paid.
        Map<String, String> transfer = server.form(TO_WALLET);
        assertEquals("wangwu", transfer.get("logonName"));
        assertEquals("50", transfer.get("amount"));
        Map<String, String> pay = server.form(WALLET_PAY);
        assertEquals("transfer", pay.get("payType"));
        assertEquals("556", pay.get("businessId"));
        assertEquals("T-1", pay.get("code"));
        assertEquals("246810", pay.get("password"));
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills a card transfer from a saved payee and checks that reopening the place list without
     * picking anything leaves the place as it was.
     */
    @Test
    public void transferToACardOfAPayeeFromTheHistory() throws Exception {
        server.answer(TRANSFER_HISTORY, true, "", "{\"list\":[{\"acceptTypeCode\":\"1\",\"acceptName\":\"李四\","
                + "\"backAccount\":\"6222020200009876\",\"branchName\":\"工商银行\",\"bankProvinceCode\":\"44\",\"bankCityCode\":\"4401\"}]}");
        // The opening-bank list puts a different bank first, so the code sent later has to be
        // found by name and not taken from the first row.
        server.answer(OPENING_BANKS, true, "", "[{\"code\":\"CCB\",\"name\":\"建设银行\"},{\"code\":\"ICBC\",\"name\":\"工商银行\"}]");
        server.answer(CITIES, true, "", "[{\"provincecode\":\"44\",\"provincename\":\"广东省\",\"citycode\":\"4401\",\"cityname\":\"广州市\"}]");
        server.answer(TO_BANK, true, "", "{\"payType\":\"transfer\",\"businessId\":557,\"code\":\"T-2\"}");
        server.answer(WALLET_PAY, true, "转账成功", "null");
        final TransferActivity activity = Robolectric.buildActivity(TransferActivity.class,
                fromMyFragment(TransferActivity.class)).setup().get();
        // The screen sends these three requests while it opens; waiting for all of them, then
        // settling, keeps their late callbacks from overwriting fields filled below.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.request(TRANSFER_HISTORY) != null && server.request(OPENING_BANKS) != null
                        && server.request(CITIES) != null;
            }
        });
        TestServer.settle();

        // The second radio switches the screen to transfer to a bank card, the form that has the
        // history button.
        activity.findViewById(R.id.transfer_radio2).performClick();
        activity.findViewById(R.id.transfer_history).performClick();
        ListView payees = rowsOf(latestPopup(), R.id.bank_card_listview);
        payees.getChildAt(0).findViewById(R.id.history_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The history row fills the payee name, the bank and the place; the place text is looked
        // up from codes 44 and 4401 in the cities answer, giving province name then city name.
        assertEquals("李四", text(activity, R.id.transfer_bank_name));
        assertEquals("工商银行", text(activity, R.id.transfer_bank_kaihuhang));
        assertEquals("广东省广州市", text(activity, R.id.transfer_bank_place));
        // the place list is opened again and closed with no city picked: the place stays
        server.answer(PROVINCES, true, "", "[{\"provincecode\":\"11\",\"provincename\":\"北京市\"}]");
        // Reopening the place list asks for provinces, answered just above; the popup is then
        // dismissed with no row picked.
        activity.findViewById(R.id.transfer_bank_place_layout).performClick();
        rowsOf(latestPopup(), R.id.bank_province_listview);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        type(activity, R.id.transfer_bank_money, "."); // no amount yet
        type(activity, R.id.transfer_bank_money, "200");
        type(activity, R.id.transfer_bank_memo, "运费");
        type(activity, R.id.transfer_bank_phone, "13911112222");
        activity.findViewById(R.id.transfer_bank_bt).performClick();
        payAndWaitForClose(activity, "246810");

        // acceptTypeCode, the codes 44 and 4401 and the account number come from the history row;
        // backinfoCode is ICBC because the bank name matches the second opening bank, not the
        // first one, CCB.
        Map<String, String> transfer = server.form(TO_BANK);
        assertEquals("1", transfer.get("acceptTypeCode"));
        assertEquals("李四", transfer.get("acceptName"));
        assertEquals("ICBC", transfer.get("backinfoCode"));
        assertEquals("工商银行", transfer.get("backinfo"));
        assertEquals("44", transfer.get("bankProvinceCode"));
        assertEquals("4401", transfer.get("bankCityCode"));
        assertEquals("6222020200009876", transfer.get("backAccount"));
        assertEquals("200", transfer.get("acceptSum"));
        assertEquals("557", server.form(WALLET_PAY).get("businessId"));
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An empty card list shows its empty-state message, and its toolbar leads to the add screen,
     * which is then filled from three popups.
     */
    @Test
    public void aBankCardIsAddedFromTheEmptyCardList() throws Exception {
        server.answer(BANK_CARDS, true, "", "[]");
        server.answer(OPENING_BANKS, true, "", "[{\"code\":\"ICBC\",\"name\":\"工商银行\"}]");
        server.answer(PROVINCES, true, "", "[{\"provincecode\":\"44\",\"provincename\":\"广东省\"}]");
        server.answer(CITIES, true, "", "[{\"provincecode\":\"44\",\"provincename\":\"广东省\",\"citycode\":\"4401\",\"cityname\":\"广州市\"}]");
        server.answer(ADD_BANK, true, "添加成功", "null");
        // With an empty array answered, the list screen shows the no-data layout instead of rows.
        final BankActivity list = Robolectric.buildActivity(BankActivity.class, fromMyFragment(BankActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(list, R.id.no_data_content).length() > 0;
            }
        });
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals("银行卡在哪里？赶快来添加吧！！", text(list, R.id.no_data_content));

        list.findViewById(R.id.toolbar_right_layout).performClick();
        // The started intent is caught and used to build the add screen, since Robolectric does
        // not launch it on its own.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());
        final AddBankCardActivity activity = Robolectric.buildActivity(AddBankCardActivity.class, next).setup().get();

        activity.findViewById(R.id.add_new_bank_type_line).performClick();
        // The first type button selects the personal account type, sent as bankAccountType 1
        // below.
        latestPopup().findViewById(R.id.bank_type1).performClick();
        activity.findViewById(R.id.add_new_bank_zhihang_line).performClick();
        // The opening-bank popup fills its list from the server, so its rows are waited for before
        // the first one is tapped.
        ListView banks = rowsOf(latestPopup(), R.id.popwindow_choose_bank_listview);
        banks.getChildAt(0).findViewById(R.id.listview_choose_bank_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.add_new_location_part).performClick();
        // The location popup's city list is filled from the cities answer; clicking the first city
        // sets both the province and the city.
        ListView cities = rowsOf(latestPopup(), R.id.bank_city_listview);
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        assertEquals("个人", text(activity, R.id.add_newbank_type));
        assertEquals("工商银行", text(activity, R.id.add_newbank_kaihuhang));
        assertEquals("广东省广州市", text(activity, R.id.add_newbank_location));

        type(activity, R.id.add_new_bank_number, "6222020200005678");
        type(activity, R.id.add_new_bank_account, "张三");
        type(activity, R.id.add_new_bank_remark, "工资卡");
        activity.findViewById(R.id.add_new_bank_button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // The province and city go out as both code and name; the branch, never typed, is sent as
        // an empty string instead of being left out.
        Map<String, String> add = server.form(ADD_BANK);
        assertEquals("1", add.get("bankAccountType"));
        assertEquals("ICBC", add.get("bankCode"));
        assertEquals("工商银行", add.get("bankName"));
        assertEquals("44", add.get("bankProvinceCode"));
        assertEquals("广东省", add.get("bankProvinceName"));
        assertEquals("4401", add.get("bankCityCode"));
        assertEquals("广州市", add.get("bankCityName"));
        assertEquals("", add.get("bankSubbranchName"));
        assertEquals("6222020200005678", add.get("bankAccount"));
        assertEquals("张三", add.get("bankAccountName"));
        assertEquals("工资卡", add.get("remarks"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Withdraw stays closed until the wallet answer has arrived; after that each cell opens its
     * screen with extras copied from the answer.
     */
    @Test
    public void walletOverviewShowsTheBalancesAndOpensWithdrawAndDeposits() throws Exception {
        server.answer(WALLET, true, "", "{\"subPswFlag\":true,\"logonUser\":{\"userId\":\"u-17\",\"logonName\":\"13800000000\"},"
                + "\"vipCenter\":{\"balanceNum\":128.5,\"depositTotal\":300.0,\"totalsend\":5,\"usedsend\":2,\"unusedsend\":3,"
                + "\"totalRec\":4,\"usedRec\":1,\"unusedRec\":3}}");
        // The wallet answer is held back until release, so the tap below lands while the screen
        // has no wallet data yet.
        server.hold();
        final MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        activity.findViewById(R.id.wallet_withdraw).performClick(); // before the wallet has arrived
        // With no wallet data the withdraw tap must start nothing at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        server.release();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.wallet_account_remain).length() > 0;
            }
        });
        // Both amounts are shown as the number's plain text, 128.5 and 300.0, with no padding to
        // two decimals.
        assertEquals("128.5", text(activity, R.id.wallet_account_remain));
        assertEquals("300.0", text(activity, R.id.wallet_honest_remain));
        // Each coupon count is shown as the number, a space and the unit.
        assertEquals("5 张", text(activity, R.id.wallet_coupon_send_all_num));
        assertEquals("2 张", text(activity, R.id.wallet_coupon_send_used));
        assertEquals("3 张", text(activity, R.id.wallet_coupon_send_unused));
        assertEquals("4 张", text(activity, R.id.wallet_coupon_receive_all_num));
        assertEquals("1 张", text(activity, R.id.wallet_coupon_receive_used));
        assertEquals("3 张", text(activity, R.id.wallet_coupon_receive_unused));

        activity.findViewById(R.id.wallet_withdraw).performClick();
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw extras come from the wallet answer: sumMoney from balanceNum, and userId
        // and shipperUsername from logonUser.
        assertEquals("128.5", withdraw.getStringExtra("sumMoney"));
        assertEquals("u-17", withdraw.getStringExtra("userId"));
        assertEquals("13800000000", withdraw.getStringExtra("shipperUsername"));

        activity.findViewById(R.id.wallet_unfreeze).performClick();
        Intent deposits = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnfreezeActivity.class.getName(), deposits.getComponent().getClassName());
        // The deposit screen is given depositTotal as honestMoney, in the same text form the
        // overview shows.
        assertEquals("300.0", deposits.getStringExtra("honestMoney"));

        // the recharge cell opens the recharge screen as withdraw opens its own
        activity.findViewById(R.id.wallet_recharge).performClick();
        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("128.5", recharge.getStringExtra("sumMoney"));
        assertEquals("u-17", recharge.getStringExtra("userId"));
        assertEquals("13800000000", recharge.getStringExtra("shipperUsername"));
    }

    /**
     * Only the first page is asked for, and each row field shows one value of the answer.
     */
    @Test
    public void billListShowsTheFirstPage() throws Exception {
        server.answer(BILLS, true, "", "{\"pages\":2,\"list\":[{\"orderNumber\":\"PO-20240501\",\"rendCompany\":\"顺达物流\","
                + "\"application\":\"流通\",\"balance\":128.5,\"transactionCost\":200.0,\"comments\":\"钱包充值\",\"gmtCreate\":0}]}");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class, fromMyFragment(BillActivity.class)).setup().get();
        // Looper time is moved on first so work the screen posts when it opens can run before
        // waiting on the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final RecyclerView bills = activity.findViewById(R.id.bill_supply_recyclerview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bills.getChildCount() > 0;
            }
        });
        // The first bill request asks for page 1, even though the answer reports two pages.
        assertEquals("1", server.form(BILLS).get("pageNum"));
        View row = bills.getChildAt(0);
        assertEquals("PO-20240501", text(row, R.id.bill_order_number));
        assertEquals("顺达物流", text(row, R.id.bill_account));
        assertEquals("流通", text(row, R.id.bill_info));
        // Balance and deal amount are formatted differently: 128.5 shows as 128.50, while 200.0
        // keeps its plain text.
        assertEquals("128.50", text(row, R.id.bill_balance));
        assertEquals("200.0", text(row, R.id.bill_deal_money));
        assertEquals("钱包充值", text(row, R.id.bill_remark));
    }

    /** Taps opener, then the day in the month calendar of the dialog it opens. */
    private static void pickDay(View opener, String day) {
        // Idling after the tap lets the calendar dialog be shown before its cells are searched.
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> cells = new ArrayList<>();
        // findViewsWithText matches any cell whose text contains the day, so 5 also finds 15 and
        // 25; the exact comparison below picks the single cell reading 5.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(cells, day, View.FIND_VIEWS_WITH_TEXT);
        for (View cell : cells) {
            if (day.equals(((TextView) cell).getText().toString())) {
                cell.performClick();
                break;
            }
        }
        // Idling again lets the click's result reach the start date field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric draws no frames: the drawer's slide is run here frame by frame until it rests. */
    private static void slideDrawer(Activity activity) {
        // Fifty steps of 20 ms move the looper about one second, long enough for the slide to
        // finish; computeScroll after each step moves the drawer as a drawn frame would.
        DrawerLayout drawer = activity.findViewById(R.id.unfreeze_history_drawerlayout);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /**
     * Opens the search drawer from the toolbar and steps it fully open before its fields are used.
     */
    private static void openSearch(Activity activity) {
        activity.findViewById(R.id.toolbar_right_layout).performClick();
        slideDrawer(activity);
    }

    /** Taps search in the drawer and waits for the history request it sends. */
    private Map<String, String> search(Activity activity) throws Exception {
        // The count of history forms taken before the tap makes the form at that index the one
        // this search sent, not an earlier one.
        final int before = server.forms(DEPOSIT_HISTORY).size();
        activity.findViewById(R.id.search_button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.forms(DEPOSIT_HISTORY).size() > before;
            }
        });
        // After the request the drawer's slide is stepped to rest, so the next openSearch starts
        // from a still drawer.
        slideDrawer(activity);
        return server.forms(DEPOSIT_HISTORY).get(before);
    }

    /**
     * The field shows the month without padding and the day as picked, while the search sends both
     * padded to two digits; a reset, or a search already made, clears the date so the next search
     * sends an empty value.
     */
    @Test
    public void depositHistorySearchSendsOnlyTheDatesShown() throws Exception {
        server.answer(DEPOSIT_HISTORY, true, "", "{\"pages\":1,\"list\":[]}");
        // Both patterns fix the day as the literal 5 and take only year and month from today,
        // matching a tap on the cell 5 of the current month.
        String fifth = new SimpleDateFormat("yyyy-M-5", Locale.CHINA).format(new Date());
        String fifthSent = new SimpleDateFormat("yyyy-MM-05", Locale.CHINA).format(new Date());
        // as the deposit screen's history icon opens it
        Activity activity = Robolectric.buildActivity(UnfreezeHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnfreezeHistoryActivity.class)).setup().get();
        // The history request sent when the screen opens is waited for, so the search counts taken
        // later start from a settled state.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.request(DEPOSIT_HISTORY) != null;
            }
        });

        // a start date picked and then reset
        openSearch(activity);
        pickDay(activity.findViewById(R.id.search_start_date), "5");
        assertEquals(fifth, text(activity, R.id.search_start_date));
        // Reset clears the shown date, and the search that follows sends an empty string for it.
        activity.findViewById(R.id.search_reset_button).performClick();
        assertEquals("", text(activity, R.id.search_start_date));
        assertEquals("", search(activity).get("depositDateBegin_DATE"));

        // a search by start date, then one more with the cleared drawer
        openSearch(activity);
        pickDay(activity.findViewById(R.id.search_start_date), "5");
        // Searching right after a pick sends the padded form of the date.
        assertEquals(fifthSent, search(activity).get("depositDateBegin_DATE"));
        openSearch(activity);
        // The drawer comes back empty after a search, so a second search without picking sends no
        // date.
        assertEquals("", text(activity, R.id.search_start_date));
        assertEquals("", search(activity).get("depositDateBegin_DATE"));
    }

    /**
     * A deposit row is unfrozen from the list, then the two toolbar buttons open the search drawer
     * and the history screen.
     */
    @Test
    public void aDepositIsUnfrozenFromTheDepositList() throws Exception {
        server.answer(DEPOSITS, true, "", "{\"pages\":1,\"list\":[{\"id\":41,\"depositFrozenType\":\"0\",\"businessType\":\"2\","
                + "\"depositFrozenNum\":300.0,\"gmtCreate\":0}]}");
        server.answer(UNFREEZE, true, "解冻申请已提交", "null");
        // as the wallet overview opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnfreezeActivity.class);
        intent.putExtra("sumMoney", "128.5");
        intent.putExtra("honestMoney", "300.0");
        UnfreezeActivity activity = Robolectric.buildActivity(UnfreezeActivity.class, intent).setup().get();
        // The remaining deposit comes from the honestMoney extra and is shown as soon as setup
        // ends, with no request needed.
        assertEquals("300.0", text(activity, R.id.unfreeze_remained));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final RecyclerView deposits = activity.findViewById(R.id.unfreeze_supply_recyclerview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return deposits.getChildCount() > 0;
            }
        });
        // The first page is asked for through the query string, so the page number is part of the
        // recorded path itself.
        assertEquals("/m/user/purse/getDepositDetailList.page?pageNum=1", server.request(DEPOSITS).getPath());
        final View row = deposits.getChildAt(0);
        // These labels are what the screen shows for depositFrozenType 0 and businessType 2 in the
        // answer.
        assertEquals("解冻", text(row, R.id.unfreeze_type));
        assertEquals("个人保证金", text(row, R.id.unfreeze_project));
        assertEquals("300.0", text(row, R.id.unfreeze_money));

        // Once the unfreeze answer is handled, the button parts of the row are hidden; their going
        // away marks the end of the request.
        row.findViewById(R.id.unfreeze_button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row.findViewById(R.id.unfreeze_button_parts).getVisibility() == View.GONE;
            }
        });
        // The row's id, 41, is the only thing that identifies the deposit to unfreeze.
        assertEquals("41", server.form(UNFREEZE).get("id"));
        assertEquals("解冻申请已提交", ShadowToast.getTextOfLatestToast());

        // 搜索 opens the search drawer, 历史记录 the unfreeze history
        final DrawerLayout drawer = activity.findViewById(R.id.unfreeze_drawerLayout);
        final View search = activity.findViewById(R.id.unfreeze_search_view);
        // The first toolbar button starts the drawer's slide; the condition polls until the search
        // view counts as open.
        activity.findViewById(R.id.toolbar_right_layout1).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // nothing is drawn here, so the drawer's slide is stepped as each drawn frame would
                drawer.computeScroll();
                return drawer.isDrawerOpen(search);
            }
        });
        // The second toolbar button starts the history screen with no check on the list first.
        activity.findViewById(R.id.toolbar_right_layout2).performClick();
        assertEquals(UnfreezeHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
