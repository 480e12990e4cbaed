/*
 * Robolectric tests of the wallet dialog, driven through AppDriver and checked both on screen and
 * in the in-memory GameServer's rows. Tests that need other account data change the seed-user-1
 * row with client2 and putClient2 before openWallet, so the app loads the changed row at start.
 * Conversions post to the tabdil route, which adds the count to the client field named by the SKU.
 * Payout requests post messages, and the last test stops the server to force the retry path.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.server.GameServer;

/**
 * The wallet, opened from the match list as seed-user-1 (earned 60,000, one receipt of 20,000,
 * 2 golden tickets), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Wallet_DFTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void openWallet() {
        app.signIn("seed-user-1");
        app.startApp();
        app.tap("iv_playGame");
        app.tap("wallet");
        assertTrue(app.describe(), app.describe().startsWith("Wallet_DF"));
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private int signs() {
        int n = 0;
        for (Intent in : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("Sign".equals(in.getAction())) n++;
        }
        return n;
    }

    @Test
    public void balanceGoldenTicketConversionAndClose() {
        openWallet();
        // The balance is the 60,000 earned less the 20,000 receipt.
        assertEquals("40,000 تومان", text("tv_stock"));
        assertEquals("درآمد کل شما: 60,000 تومان", text("tv_totalEarn"));

        // 3 golden tickets at the wallet's 10 % off: the dialog hands back 3 x 3600, read as 3 tickets.
        app.tap("lay_toGoldenTicket");
        // The two plus taps bring the count to the 3 that the server adds.
        app.tap("btn_plus");
        app.tap("btn_plus");
        app.tap("btn_ok");
        // tabdil adds the count to the seed's 2 tickets: 2 + 3 = 5.
        assertEquals(5, app.server.client2("seed-user-1").get("goldenTicket").getAsInt());
        // 40,000 − 3 × 3,600 = 40,000 − 10,800 = 29,200.
        assertEquals("29,200 تومان", text("tv_stock"));
        RecyclerView liv = (RecyclerView) app.find("liv");
        // These are the seed receipt plus the one tabdil wrote for this conversion.
        assertEquals(2, liv.getAdapter().getItemCount());
        // Newest receipt first.
        assertTrue(app.describe(), app.describe().indexOf("(تبدیل) خرید 3 بلیط طلایی") < app.describe().indexOf("20,000"));
        int signs = signs();
        // The conversion has already sent at least one Sign, and the close below must add exactly
        // one more.
        assertTrue(signs >= 1);

        app.tap("iv_close");
        assertTrue(app.describe(), !app.describe().startsWith("Wallet_DF"));
        assertEquals(signs + 1, signs());
    }

    @Test
    public void extraChanceAndJemConversions() {
        GameServer server = app.server;
        JsonObject row = server.client2("seed-user-1");
        row.addProperty("goldenTicket", 7);
        server.putClient2(row);
        openWallet();

        app.tap("lay_toExtraJon");
        // Pressing OK without plus taps buys the dialog's starting count. Its price, 40,000 −
        // 37,480 = 2,520, comes off the balance.
        app.tap("btn_ok");
        assertEquals(2, server.client2("seed-user-1").get("newChance").getAsInt());
        assertEquals("37,480 تومان", text("tv_stock"));

        // 7 golden tickets allow 2 jem; the total the dialog hands back is read as 2 jem.
        app.tap("lay_toJem");
        app.tap("btn_plus");
        app.tap("btn_plus");
        app.tap("btn_ok");
        JsonObject client = server.client2("seed-user-1");
        // tabdil takes 3 × 2 = 6 of the 7 tickets, leaving 1, and adds 2 to jem. A jem receipt
        // costs 0, so the balance stays 37,480.
        assertEquals(5, client.get("jem").getAsInt());
        assertEquals(1, client.get("goldenTicket").getAsInt());
        assertEquals("37,480 تومان", text("tv_stock"));

        // With 1 ticket left, less than the 3 a jem costs, the tap only shows the price toast.
        app.tap("lay_toJem");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("بهای هر جم 3 بلیط طلایی است."));
    }

    @Test
    public void payoutOnceADayWithBankDetails() {
        openWallet();
        app.tap("tv_tasviyeh");
        assertEquals("لطفا حساب کاربری خود را تکمیل کنید.", ShadowToast.getTextOfLatestToast());

        // Main.clients2 holds the app's loaded client, so the bank details go to the app's side
        // only; the server row is not changed here.
        Main.clients2.get(0).setShebaOwnerName("سارا");
        Main.clients2.get(0).setSheba("IR000000000000000000000001");
        app.tap("tv_tasviyeh");
        assertEquals("در حال تسویه", text("tv_tasviyeh"));
        ArrayList<JsonObject> messages = app.server.rows("messages");
        // The seed list holds one message, so rows 1 and 2 are the two the payout posted: the
        // user's request with the raw balance, then a line ending in the separated amount.
        assertEquals(3, messages.size());
        assertEquals("سارا:درخواست تسویه: مبلغ موجودی: 40000  تومان", messages.get(1).get("message").getAsString());
        assertEquals(1, messages.get(1).get("fromUser").getAsInt());
        assertTrue(messages.get(2).get("message").getAsString().endsWith("مبلغ تسویه: 40,000 تومان "));

        // A second request in the same run only shows a toast and posts nothing.
        app.tap("tv_tasviyeh");
        assertEquals("درخواست تسویه شما قبلا ارسال شده است.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, app.server.rows("messages").size());
    }

    @Test
    public void payoutBelowMinimumIsRefused() {
        JsonObject row = app.server.client2("seed-user-1");
        // 40,000 earned less the 20,000 receipt leaves 20,000, exactly the limit, and the payout
        // is refused.
        row.addProperty("totalEarn", 40000);
        app.server.putClient2(row);
        openWallet();
        app.tap("tv_tasviyeh");
        assertEquals("درخواست تسویه برای مبالغ بالای 20000 تومان امکانپذیر است", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPayoutPostIsRetriedAsPostWithItsBody() {
        JsonObject row = app.server.client2("seed-user-1");
        row.addProperty("sheba", "IR000000000000000000000001");
        row.addProperty("shebaOwnerName", "سارا");
        app.server.putClient2(row);
        openWallet();

        // The server goes away: every automatic retry fails, then the user is asked.
        app.server.stop();
        app.tap("tv_tasviyeh");
        // The second server loads only the seed files, so the retried message lands at index 1.
        GameServer second = GameServer.start();
        try {
            MainActivity.baseUrl = second.baseUrl();
            app.tap("btn_yes");
            // postMessage stores only on POST, since a GET for it answers 404. Finding the row
            // shows the retry went out as a POST with the original body, sent to the baseUrl set
            // just before.
            assertEquals("سارا:درخواست تسویه: مبلغ موجودی: 40000  تومان", second.rows("messages").get(1).get("message").getAsString());
            assertEquals("در حال تسویه", text("tv_tasviyeh"));
        } finally {
            // Stopped in finally so its port is freed even when an assertion fails.
            second.stop();
        }
    }
}
