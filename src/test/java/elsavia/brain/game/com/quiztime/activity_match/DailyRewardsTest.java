/*
 * Opens the match list as the seed user and checks that the chance machine and the chance card
 * each pay out once and refuse a second try on the same day. Both the server's client2 row and a
 * second visit on screen are checked.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;

/** The daily chance machine and the daily chance card, opened from the match list. */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardsTest {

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
        app.close();
    }

    @Test
    public void oneSpinADay() {
        app.tap("iv_chanceMashin");
        app.tap("tv_spin");
        assertTrue(app.describe(), app.describe().startsWith("ChanceMashin: ") && app.describe().contains("برنده شدید"));
        String today = app.server.today();
        // The spin marks the server row with "vip" plus the server's date.
        assertEquals("vip" + today, app.server.client2("seed-user-1").get("vipDay").getAsString());
        String[] det4 = app.server.client2("seed-user-1").get("det4").getAsString().split(":");
        // The prize may land in field 1 or field 5 of det4; only the sum of the two being positive
        // is required.
        assertTrue(Integer.parseInt(det4[1]) + Integer.parseInt(det4[5]) > 0);

        // The machine is finished and settled so that the list is on top again before the second
        // tap.
        app.top().finish();
        app.settle();
        app.tap("iv_chanceMashin");
        assertTrue(app.describe(), app.describe().contains("ماشین شانس امروز را قبلا استفاده کرده اید."));
    }

    @Test
    public void oneChanceCardADay() {
        app.tap("iv_package");
        app.tap("tv_card1");
        assertTrue(app.describe(), app.describe().startsWith("ChanceCards_DF") && app.describe().contains("1 بلیط طلایی"));
        // packagePrize holds the server's date, and field 1 of det4 is set to 1, matching the one
        // golden ticket shown.
        assertEquals(app.server.today(), app.server.client2("seed-user-1").get("packagePrize").getAsString());
        assertEquals("1", app.server.client2("seed-user-1").get("det4").getAsString().split(":")[1]);

        app.tap("tv_close");
        app.tap("iv_package");
        assertTrue(app.describe(), app.describe().contains("کارت شانس امروز را قبلا دریافت کرده اید."));
    }
}
