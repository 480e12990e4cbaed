/*
 * Checks the winner board for league 101 against the seed plays listed in the class comment.
 * open() launches WinnerBoard with the MatchType, MatchNo and End extras. play() posts one more
 * history row through Progress_Dialog's postHistoryUserPlay route and settles, so the server holds
 * that row before any board is opened. The tests cover the ranking order and prizes, the user's
 * own rank line, the cup-permission panel, the countdown, what happens once End has passed,
 * stopping the countdown on finish, and the connectivity flag.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;





import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.MatchDisc_DialogTest;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.model_match.HistoryUserPlayModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WinnerBoard, signed in as seed-user-1 at 10:00. Seed plays of match 101: seed-user-3 5 right
 * answers in 2 plays, seed-user-2 4 in 1, seed-user-4 2 in 1.
 */
@RunWith(RobolectricTestRunner.class)
public class WinnerBoardTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.signIn("seed-user-1");
        app.startApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * End is a time of day in seconds: 86399 is 23:59:59 and 12 * 3600 is noon.
     */
    private void open(String type, int no, int end) {
        Intent intent = new Intent();
        intent.putExtra("MatchType", type);
        intent.putExtra("MatchNo", no);
        intent.putExtra("End", end);
        app.launch(WinnerBoard.class, intent);
    }

    /**
     * Every posted row is for league 101 on Main.today with the name "x,,1,0". The listener is
     * null, so the reply is ignored and only the server row matters.
     */
    private void play(String token, int rightAnswer, int nuOfPlay) {
        new Progress_Dialog("postHistoryUserPlay", new HistoryUserPlayModel(token, 101, "", "x,,1,0", 1, "تومان",
                nuOfPlay, rightAnswer, Main.today), 0).setDataReceiveListener(null);
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void ranksByRightAnswersThenFewerPlaysWithPrizesAndTheUsersRank() {
        // With the seeds, seed-user-5 now has 4 right in 3 plays and seed-user-2 gains a row with
        // 1 right in 2 plays. The expected order keeps seed-user-2 second, above seed-user-5, who
        // matches seed-user-2's 4 right in fewer plays only on paper. Prizes of 30000, 15000, 5000
        // and 0 follow the four places.
        play("seed-user-5", 4, 3);
        play("seed-user-2", 1, 2);
        open("Match", 0, 86399);
        String order = "";
        for (int i = 0; i < Main.winnerModelArray.size(); i++) {
            order += Main.winnerModelArray.get(i).getUserToken() + ":" + Main.winnerModelArray.get(i).getPrize() + " ";
        }
        assertEquals("seed-user-3:30000 seed-user-2:15000 seed-user-5:5000 seed-user-4:0 ", order);
        // Besides the static list, the RecyclerView adapter must show all four board entries.
        assertEquals(4, ((RecyclerView) app.find("liv")).getAdapter().getItemCount());
        // Not on the board: more than the history's 5 rows (the board has 4).
        assertEquals("سارا", text("tv_userName"));
        assertEquals(">5", text("tv_rank"));
        assertEquals("0 تومان", text("tv_prize"));
        // iv_back finishes the board, so some other activity is on top afterwards.
        app.tap("iv_back");
        assertFalse(app.top() instanceof WinnerBoard);
    }

    @Test
    public void cupPermissionPanelAndABoardWithoutPlays() {
        // Swaps match 0 for a copy whose det3 is "0", made with MatchDisc_DialogTest.with. The
        // board then shows lay_notPermition, and tv_cupPermition reads "0".
        Main.todayMatchArray.set(0, MatchDisc_DialogTest.with(Main.todayMatchArray.get(0), "det3", "0"));
        open("Match", 0, 86399);
        assertEquals(View.VISIBLE, app.find("lay_notPermition").getVisibility());
        assertEquals("0", text("tv_cupPermition"));
        // No seed plays exist for this type, so the rank bound drops to ">0" with a prize of 0.
        open("DPictorial", 0, 86399);
        assertEquals(">0", text("tv_rank"));
        assertEquals("0 تومان", text("tv_prize"));
    }

    @Test
    public void countdownToTheEndThenBackToTheList() {
        open("Match", 0, 12 * 3600);
        // 10:00 plus the seconds that passed: 1:59:4x left.
        assertEquals("0", text("hourTens"));
        assertEquals("1", text("hourOnes"));
        assertEquals("5", text("minuteTens"));
        // An End five seconds after 10:00 is reached while the board opens, so the board finishes
        // and List is on top.
        open("Match", 0, 10 * 3600 + 5);
        assertTrue(app.top() instanceof List);
    }

    @Test
    public void boardClosedWithoutBackStopsItsCountdown() {
        // The board is closed with finish() and not iv_back. Reading secondOnes between two
        // settles checks that the countdown stops updating once the activity is gone.
        open("Match", 0, 12 * 3600);
        TextView seconds = (TextView) app.find("secondOnes");
        app.top().finish();
        app.settle();
        String left = seconds.getText().toString();
        app.settle();
        assertEquals(left, seconds.getText().toString());
    }

    @Test
    public void connectivityReceiverKeepsTheConnectionFlag() {
        open("Match", 0, 86399);
        // The flag is cleared first so the broadcast with the default active network must set it
        // back to true. Clearing the network through the shadow ConnectivityManager must then make
        // the next broadcast set it to false.
        MainActivity.isConnected = false;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();
        assertTrue(MainActivity.isConnected);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();
        assertFalse(MainActivity.isConnected);
    }
}
