/*
 * Opens the shop from the match list and buys a golden ticket twice, with StoreBilling first
 * unpaid and then paid, comparing the server's ticket count each time. Leaving the shop then
 * brings up the list's discount offer, and its prices are checked.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import billing.StoreBilling;
import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;

/** The shop: unpaid and paid purchases, and leaving it arms the list's discount offer. */
@RunWith(RobolectricTestRunner.class)
public class FroshgahTest {

    private AppDriver app;

    @Before
    public void openList() {
        app = new AppDriver();
        app.signIn("seed-user-1");
        app.startApp();
        app.tap("iv_playGame");
    }

    @After
    public void close() {
        // The paid flag is static in StoreBilling, so it is cleared after each test; otherwise a
        // paid state would carry into the next one.
        StoreBilling.setPaid(false);
        app.close();
    }

    @Test
    public void buyGoldenTicket() {
        app.tap("iv_froshgah");
        assertTrue(app.describe(), app.describe().contains("1 بلیط طلایی | 15,000 تومان"));
        app.tap("tv_buy");
        assertTrue(app.describe(), app.describe().contains("خرید انجام نشد."));
        // An unpaid purchase leaves the server's count at 2.
        assertEquals(2, app.server.client2("seed-user-1").get("goldenTicket").getAsInt());

        StoreBilling.setPaid(true);
        app.tap("tv_buy");
        assertTrue(app.describe(), app.describe().contains("خرید 1 بلیط طلایی انجام شد."));
        // The same tap with payment succeeds, taking the count from 2 to 3.
        assertEquals(3, app.server.client2("seed-user-1").get("goldenTicket").getAsInt());

        app.tap("tv_back");
        // Back on the list, which resumes.
        assertTrue(app.describe(), app.describe().startsWith("Notice_Dialog over List: تخفیف شگفت انگیز"));
        app.tap("btn_yes");
        assertTrue(app.describe(), app.describe().contains("100 سکه (35 درصد تخفیف) | 225,000 تومان | 146,000 تومان"));
    }
}
