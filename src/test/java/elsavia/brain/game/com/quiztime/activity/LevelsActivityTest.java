/*
 * Opens level 1 as the seed user through the list and checks the stage's two outcomes: three right
 * answers pass it, and one wrong answer leads to the retry screen. openLevel asserts the starting
 * stage and diamonds, so each test begins from stage 6 with 0 diamonds.
 */
package elsavia.brain.game.com.quiztime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;

/** A stage of level 1, opened from the list's first level card (seed user: lvl 3, stage 6). */
@RunWith(RobolectricTestRunner.class)
public class LevelsActivityTest {

    private AppDriver app;

    @Before
    public void openLevel() {
        app = new AppDriver();
        app.signIn("seed-user-1");
        // The static Main.clients2 is emptied before the app starts, so that only what this start
        // loads is in it.
        Main.clients2.clear();
        app.startApp();
        app.tap("iv_playGame");
        app.tap("sath1");
        assertTrue(app.describe(), app.describe().startsWith("LevelsActivity: سطح 1 |"));
        assertTrue(app.describe(), app.describe().contains("مرحله: 6/300 | الماس: 0"));
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void stagePassed() {
        for (int i = 0; i < 3; i++) {
            // List.currentQuestion is read again on each pass because every answer brings a new
            // question; three right answers take the stage from 6 to 7 and the diamonds from 0 to
            // 1.
            app.tap("tv_answer" + List.currentQuestion.getRightAnswer());
        }
        assertTrue(app.describe(), app.describe().contains("مرحله: 7/300 | الماس: 1"));
        assertTrue(app.describe(), app.describe().contains("مرحله با موفقیت انجام شد."));
        // The server's det4 for the user must now match this colon-separated pattern, so the pass
        // was saved there and not only on screen.
        assertTrue(app.server.client2("seed-user-1").get("det4").getAsString().matches("1:.*:1:3:1:.*"));

        app.tap("tv_back");
        // Back on the list, which resumes.
        assertEquals("7/300", ((TextView) app.top().findViewById(R.id.tv_levelDo1)).getText().toString());
    }

    @Test
    public void stageFailedAndTriedAgain() {
        // Answers are numbered 1 to 4, so right % 4 + 1 is always a wrong one: a right answer of 2
        // gives 3, and 4 gives 1.
        app.tap("tv_answer" + (List.currentQuestion.getRightAnswer() % 4 + 1));
        assertTrue(app.describe(), app.describe().contains("پاسخ اشتباه بود. مرحله را دوباره امتحان کنید. | دوباره امتحان کن"));
        app.tap("tv_tryAgain");
        assertTrue(app.describe(), app.describe().contains("مرحله: 6/300 | الماس: 0 | 1) "));
        // After trying again, the sub-level is back to 0 and the server's det4 is still empty, so
        // the failure was never saved.
        assertEquals(0, Main.subLevel);
        assertEquals("", app.server.client2("seed-user-1").get("det4").getAsString());
    }
}
