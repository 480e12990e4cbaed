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
    public void leaderBoardRanksByPoints() {
        app.tap("iv_leader");
        // seed points: مریم 15200, سارا (this user) 12500, علی 9800, رضا 7100
        assertTrue(app.describe(), app.describe().contains(
                "رتبه شما: 2 | 1 | مریم | 15,200 | 2 | سارا | 12,500 | 3 | علی | 9,800 | 4 | رضا | 7,100"));
    }

    @Test
    public void yesterdaysWinners() {
        app.tap("lay_yesterdayWinner");
        String screen = app.describe();
        // Most right answers first, with the prizes of the ranks.
        assertTrue(screen, screen.startsWith("Yesterday: "));
        assertTrue(screen, screen.contains("مسابقه ورزشی ورزشی | 1 | مریم | 30,000 تومان | 1 | 5 | 2 | سارا | 15,000 تومان"));
        assertTrue(screen, screen.contains("لیگ تصویری گردشگری گردشگری تصویری | 1 | رضا"));
        // Today's matches, which List shows, are still today's.
        assertEquals(101, Main.todayMatchArray.get(0).getLeagueId());
    }
}
