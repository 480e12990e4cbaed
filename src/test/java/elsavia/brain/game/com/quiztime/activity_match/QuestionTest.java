/*
 * Plays match screens end to end through an AppDriver that signs in seed-user-1 before each test,
 * starts the app and closes it afterwards. Each test taps views by id, uses settle() to let queued
 * work and timers run, then checks the top activity and the rows held by the driver's server. One
 * test goes from the match list through three timed questions to the winner board and checks the
 * saved history row. The other sets the static List and Main state by hand, launches the discovery
 * screen directly and checks its back-press confirmation.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;




import java.util.ArrayList;
import java.util.Arrays;

import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The question screens, signed in as seed-user-1 at 10:00.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    private AppDriver app;

    @Before
    public void setUp() {
        // Signing in comes before startApp, so the app starts in the seed-user-1 session the class
        // comment describes.
        app = new AppDriver();
        app.signIn("seed-user-1");
        app.startApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * The found view is cast to TextView, so passing the id of any other kind of view throws
     * ClassCastException.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void playsAMatchFromTheListToTheWinnerBoard() {
        app.tap("iv_playGame");
        app.tap("tv_startMatch1");
        app.tap("tv_start");
        assertTrue(app.top() instanceof Question);
        // The first question is left unanswered until its time runs out: it counts as wrong.
        assertEquals("1 / 3", text("tv_counter"));
        // Nothing is tapped here; settle() lets the pending question time run out, which moves the
        // counter on.
        app.settle();
        assertEquals("2 / 3", text("tv_counter"));
        // Tapping the view whose id ends in the right-answer number answers correctly. The next
        // line reads List.currentQuestion again because the first tap has moved it to the third
        // question.
        app.tap("tv_answer" + List.currentQuestion.getRightAnswer());
        app.tap("tv_answer" + List.currentQuestion.getRightAnswer());
        assertTrue(app.top() instanceof WinnerBoard);
        // Two right answers tie with seed-user-4's play; the higher card goes first.
        assertEquals("سارا", text("tv_userName"));
        assertEquals("3", text("tv_rank"));
        assertEquals("5000 تومان", text("tv_prize"));
        // Scans every history row and keeps the last one for seed-user-1 in league 101, so a
        // repeated play would leave the newest row in play.
        JsonObject play = null;
        for (JsonObject row : app.server.rows("histories")) {
            if (row.get("userToken").getAsString().equals("seed-user-1") && row.get("leagueId").getAsInt() == 101) {
                play = row;
            }
        }
        assertEquals("سارا,,3,0", play.get("name").getAsString());
        assertEquals(2, play.get("rightAnswer").getAsInt());
        assertEquals(1, play.get("nuOfPlay").getAsInt());
        // Checks the ticket balance after one play, with no settle in between.
        assertEquals(0, app.server.client2("seed-user-1").get("ticket").getAsInt());
        // The day's first match counts toward the list's five-day gift.
        assertTrue(app.server.client2("seed-user-1").get("det4").getAsString().endsWith(":1:" + Main.today));
    }

    @Test
    public void backAsksBeforeGivingUpAndDiscoveryPaysAGoldenTicket() {
        // Because the screen is launched directly and not through the list, these statics are set
        // by hand so the run does not depend on what an earlier test left in them.
        Main.nuOfQuestionAtFirst = 5;
        List.questionRand = new ArrayList<>(Arrays.asList(2, 1, 3));
        List.counter = 0;
        List.counterQuestion = 0;
        List.questionNu = 2;
        Intent intent = new Intent();
        intent.putExtra("MatchType", "DPictorial");
        intent.putExtra("MatchNo", 0);
        intent.putExtra("MatchTime", 20);
        intent.putExtra("MatchSubject", 33);
        app.launch(QuestionDiscovery.class, intent);
        // Launching the screen must already have fetched a question over getSathQuestionById and
        // set goldenTicket to 1 on the server.
        assertTrue(app.server.requests().contains("GET getSathQuestionById"));
        assertEquals(1, app.server.client2("seed-user-1").get("goldenTicket").getAsInt());
        // Back plus settle brings up a confirmation. btn_no keeps QuestionDiscovery on top, and a
        // second back answered with btn_yes leaves for MainActivity.
        app.top().onBackPressed();
        app.settle();
        app.tap("btn_no");
        assertTrue(app.top() instanceof QuestionDiscovery);
        app.top().onBackPressed();
        app.settle();
        app.tap("btn_yes");
        assertFalse(app.top() instanceof QuestionDiscovery);
        assertTrue(app.top() instanceof MainActivity);
    }
}
