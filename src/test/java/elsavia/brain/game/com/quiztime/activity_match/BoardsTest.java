/*
 * Opens the match list as the seed user, then checks the leaderboard, with the user's rank and the
 * row backgrounds, and the yesterday-winners screen. Every test starts from the list that openList
 * opens.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;

/** The leaderboard and yesterday's winners, opened from the match list. */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest {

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
    public void leaderBoardShowsTheUsersPlace() {
        app.tap("iv_leader");
        // seed points: مریم 15200, then this user, سارا 12500
        assertEquals("رتبه شما: 2", ((TextView) app.find("tv_userRank")).getText().toString());
        LinearLayout rows = (LinearLayout) app.find("lay_leaders");
        // The top row and the second row, where rank 2 falls, get different backgrounds.
        assertEquals(R.drawable.orange301, shadowOf(rows.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.green301, shadowOf(rows.getChildAt(1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void yesterdaysWinners() {
        app.tap("lay_yesterdayWinner");
        // The description joins the visible texts with " | ", so the contains checks also fix
        // their order.
        String screen = app.describe();
        // Most right answers first, with the prizes of the ranks.
        assertTrue(screen, screen.startsWith("Yesterday: "));
        assertTrue(screen, screen.contains("مسابقه ورزشی | 1 | مریم | 30,000 تومان | 1 | 5 | 2 | سارا | 15,000 تومان"));
        assertTrue(screen, screen.contains("لیگ تصویری گردشگری | 1 | رضا"));
        // Today's matches, which List shows, are still today's.
        assertEquals(101, Main.todayMatchArray.get(0).getLeagueId());
    }
}
