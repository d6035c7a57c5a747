/*
 * Exercises several SDK classes under Robolectric with a plain Application. A FundTypeRequest job
 * is run through execute against a MockWebServer, the two list adapters bind bank cards and banks,
 * CardQueryTask and AgreementListRequest parse lists, and ViewUtils builds a button colour list.
 * Models are built by hand with the card and bank helpers at the bottom, and bound text is read
 * through text(). The first test also sets the static UrlConfig URLs and reads ShadowLog, so those
 * values are shared with anything that runs after it.
 */
package com.zenbevio.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.adapter.BankCardAdapter;
import com.zenbevio.secure.adapter.BankItemAdapter;
import com.zenbevio.secure.model.AgreementItem;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.task.AgreementListRequest;
import com.zenbevio.secure.task.CardQueryTask;
import com.zenbevio.secure.task.FundTypeRequest;
import com.zenbevio.secure.task.ResultCode;
import com.zenbevio.secure.ui.UrlConfig;
import com.zenbevio.secure.ui.ViewUtils;
import com.zenbevio.secure.view.ResourceTables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Config(application = Application.class) uses the framework Application in place of the app's own
 * class, so none of the app's start-up code runs before these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaySdkTest {

    /**
     * The fund channel job, run as a caller would (execute on an anonymous FundTypeRequest), with
     * the servers pointed at a local mock server. Everything up to the HTTP call is real, but
     * HttpPoster's setRequestMethod("") (a hidden string) throws ProtocolException, so no request
     * leaves; the network error text is no JSON, so the task ends with a null result and neither
     * onSuccess nor onFailure is called.
     */
    @Test
    public void fundTypeJobRunsInBackgroundButNoRequestLeavesWithTheHiddenMethod() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"payChnl\":\"CHNL\"}"));
        server.start();
        // Both static URLs point into the mock server, so any request the task sent would show up
        // in getRequestCount.
        UrlConfig.SERVER_URL = server.url("/server/").toString();
        UrlConfig.PAY_SERVER_URL = server.url("/pay_server/").toString();
        // The finally block shuts the server down even when an assertion fails.
        try {
            OrderInfo order = new OrderInfo();
            order.cardDetail = new CardDetail();
            order.cardDetail.flagPayProduct = "0";
            order.cardDetail.fundNo = "F001";
            // Final one-slot arrays and lists let the anonymous subclass record, from inside its
            // overrides, which thread ran and what arrived.
            final Thread[] backgroundThread = new Thread[1];
            final List<Object> handled = new ArrayList<Object>();
            final List<String> callbacks = new ArrayList<String>();
            FundTypeRequest task = new FundTypeRequest(RuntimeEnvironment.getApplication(), order) {
                @Override
                protected Object runInBackground(Object[] params) {
                    // Records the thread that runs the background step before the real work is
                    // delegated to.
                    backgroundThread[0] = Thread.currentThread();
                    return super.runInBackground(params);
                }

                @Override
                protected void handleResult(JSONObject json) {
                    // Notes whether the handler runs on the main looper, then the JSON it
                    // received, before the base handling runs.
                    handled.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other");
                    handled.add(json);
                    super.handleResult(json);
                }

                @Override
                public void onPayChannelReceived(String chann) {
                    callbacks.add("channel " + chann);
                }

                @Override
                public void onFailure(JSONObject json, String code, String msg) {
                    callbacks.add("failure " + code);
                }
            };
            // Clearing the log first leaves only this job's HttpRequest entries to count.
            ShadowLog.clear();

            task.execute();
            // get waits up to ten seconds for the background result, which is null here.
            assertNull(task.get(10, TimeUnit.SECONDS));
            // Idling the main looper delivers the posted result to handleResult.
            shadowOf(Looper.getMainLooper()).idle();

            // The background step ran on a thread other than the main one.
            assertNotSame(Looper.getMainLooper().getThread(), backgroundThread[0]);
            // handleResult ran exactly once, on the main looper, with a null JSON.
            assertEquals(Arrays.asList((Object) "main", null), handled);
            assertTrue(callbacks.isEmpty());
            // No request reached the mock server.
            assertEquals(0, server.getRequestCount());
            // HttpPoster answered its network error text, which is no JSON; nor is the format
            // error text RequestSender builds in its place (sdk-notes slip 1: both are logged)
            List<String> errors = new ArrayList<String>();
            // Only error-level entries under the HttpRequest tag are kept, in the order they were
            // logged.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpRequest")) {
                if (item.type == Log.ERROR) {
                    errors.add(item.msg);
                }
            }
            // The list itself is the failure message, so a wrong count prints what was logged.
            assertEquals(errors.toString(), 2, errors.size());
            // Each message is also the assertion text, so a mismatch shows the full entry.
            assertTrue(errors.get(0), errors.get(0).contains(ResultCode.NETWORK_ERROR.msg));
            assertTrue(errors.get(1), errors.get(1).contains(ResultCode.RET_DATA_FORMATE_ERROR.msg));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Binds BankCardAdapter and BankItemAdapter to hand-built models and reads text and visibility
     * from the inflated rows.
     */
    @Test
    public void adaptersBindBankNamesCardTailsAndLabels() {
        Context context = RuntimeEnvironment.getApplication();
        // The helper's last two arguments are cardType and recentlyUsed: the credit card is type
        // "1" and recently used, the debit card type "0" and not.
        BankCard credit = card("招商银行", "6225880012341234", "1", "1");
        BankCard debit = card("工商银行", "6222020098765678", "0", "0");
        OrderInfo order = new OrderInfo();
        // The debit card is the order's current card, and it is the row expected to show the
        // same-card label below.
        order.card = debit;
        BankCardAdapter cards = new BankCardAdapter(context, order);
        cards.setData(Arrays.asList(debit, credit));

        // Four rows come from two cards plus two further rows. Row 0 is the first header, and the
        // credit card, though second in the data, appears at row 1, ahead of the debit card at row
        // 3.
        assertEquals(4, cards.getCount());
        // getView is called with no convertView and no parent, so each call inflates a fresh row.
        assertEquals(ResourceTables.Strings.groupOneTitle,
                text(cards.getView(0, null, null), ResourceTables.Ids.headerTitleText));
        View creditRow = cards.getView(1, null, null);
        assertEquals("招商银行", text(creditRow, ResourceTables.Ids.bankNameText));
        // Only the card's last four digits are shown, after a fixed prefix.
        assertEquals("尾号1234", text(creditRow, ResourceTables.Ids.cardNumberText));
        // The recently used credit card gets the highlighted label.
        assertEquals(ResourceTables.Strings.highlightedCardLabel,
                text(creditRow, ResourceTables.Ids.cardStatusText));
        View debitRow = cards.getView(3, null, null);
        assertEquals("尾号5678", text(debitRow, ResourceTables.Ids.cardNumberText));
        assertEquals(ResourceTables.Strings.sameCardLabel,
                text(debitRow, ResourceTables.Ids.cardStatusText));

        // Going by the expectations below, status "0" marks an open bank and "1" a closed one.
        BankItem open = bank("工商银行", "01020000", "0");
        BankItem closed = bank("建设银行", "01050000", "1");
        BankItemAdapter banks = new BankItemAdapter(context);
        banks.setItems(Arrays.asList(open, closed));
        // setSelected gets a new object whose fields match open, and open's row still shows the
        // check, so selection is matched by field values, not by identity.
        banks.setSelected(bank("工商银行", "01020000", "0"));
        View openRow = banks.getView(0, null, null);
        View closedRow = banks.getView(1, null, null);
        assertEquals("工商银行", text(openRow, ResourceTables.Ids.bankItemName));
        // The selected open bank shows its check mark and hides the status text.
        assertEquals(View.VISIBLE, openRow.findViewById(ResourceTables.Ids.bankItemCheck).getVisibility());
        assertEquals(View.GONE, openRow.findViewById(ResourceTables.Ids.bankItemStatus).getVisibility());
        // The closed bank's row is disabled and shows its status instead of a check.
        assertFalse(closedRow.isEnabled());
        assertEquals(View.VISIBLE, closedRow.findViewById(ResourceTables.Ids.bankItemStatus).getVisibility());
        assertEquals(View.GONE, closedRow.findViewById(ResourceTables.Ids.bankItemCheck).getVisibility());
    }

    /**
     * sdk-notes slip 12: an element of the list that is no JSON object is skipped (card query) or
     * gives an empty item (agreements) instead of repeating the element before it.
     */
    @Test
    public void listElementsThatAreNoObjectsDoNotRepeatThePreviousOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two slots catch the lists that each callback hands over.
        final List<?>[] found = new List<?>[2];
        // onSuccess is called directly with a parsed JSONObject, so no job runs and no network is
        // touched; each list holds one object followed by the number 7.
        new CardQueryTask(context, new OrderInfo(), "") {
            @Override
            public void onNoCard() {
            }

            @Override
            public void onCardList(List bankList, String cardNo) {
                found[0] = bankList;
            }
        }.onSuccess(new JSONObject("{\"cardList\":[{\"bankname\":\"A\"},7]}"));
        new AgreementListRequest(context, "", new OrderInfo(), "01020000", true) {
            @Override
            public void onAgreementsLoaded(List<AgreementItem> agreements) {
                found[1] = agreements;
            }
        }.onSuccess(new JSONObject("{\"agreement_list\":[{\"agreement_title\":\"T\"},7]}"));

        // The card query keeps only the one object element.
        assertEquals(1, found[0].size());
        // The agreement list keeps both positions, and the second is an item with no fields set,
        // so its title is null.
        assertEquals(2, found[1].size());
        assertNull(((AgreementItem) found[1].get(1)).title);
    }

    /**
     * sdk-notes slip 8: a disabled button keeps its disabled text colour when its window has no
     * focus.
     */
    @Test
    public void disabledButtonColourDoesNotDependOnWindowFocus() {
        // An empty state set means neither enabled nor window-focused, and it must resolve to the
        // fifth argument, not the sixth.
        int disabled = 5;
        int fallback = 6;
        assertEquals(disabled, ViewUtils.createButtonColorStateList(1, 2, 3, 4, disabled, fallback)
                .getColorForState(new int[] {}, 0));
    }

    /**
     * Returns the string shown by the TextView with the given id inside a bound row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds a BankCard with only these four fields set; in these tests cardType and recentlyUsed
     * are "0" or "1".
     */
    private static BankCard card(String bankName, String cardNo, String cardType, String recent) {
        BankCard card = new BankCard();
        card.bankName = bankName;
        card.cardNo = cardNo;
        card.cardType = cardType;
        card.recentlyUsed = recent;
        return card;
    }

    /**
     * Builds a BankItem whose cardType is always "0"; its status is "0" for an open bank or "1"
     * for a closed one.
     */
    private static BankItem bank(String name, String bankCode, String status) {
        BankItem item = new BankItem();
        item.name = name;
        item.bankCode = bankCode;
        item.cardType = "0";
        item.status = status;
        return item;
    }
}
