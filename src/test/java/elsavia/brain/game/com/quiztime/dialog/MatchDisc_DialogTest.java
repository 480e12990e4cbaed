/*
 * Opens MatchDisc_Dialog with the same arguments the match list gives it, then checks what
 * tv_start leads to under each account, version, time and balance state. The helpers work as a
 * set. with() makes changed copies of cached models, and client() edits seed-user-1's server row
 * before the dialog is opened. open() builds the argument bundle from a MatchModel and shows the
 * dialog over the top activity. topDialog() and requests() read back the outcome. Each test
 * presets state, taps, and checks the dialog or activity now on top, the server row, a notice's
 * text or a request count.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;

import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Froshgah;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.activity_match.Question;
import elsavia.brain.game.com.quiztime.activity_match.WinnerBoard;
import elsavia.brain.game.com.quiztime.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Sentence_DF;
import elsavia.brain.game.com.quiztime.model.GeneralInfoModel;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MatchDisc_Dialog as the match list opens it, over the app signed in as seed-user-1 at 10:00.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDisc_DialogTest {
    /**
     * Used only to build the fixed server clock at 20:30 local time in the league-end test.
     */
    private static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");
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

    /** A copy of a model (or general info) with one field changed. */
    public static <T> T with(T model, String field, Object value) {
        Gson gson = new Gson();
        JsonObject o = gson.toJsonTree(model).getAsJsonObject();
        o.add(field, gson.toJsonTree(value));
        // The unchecked cast holds because fromJson was given the model's own runtime class.
        @SuppressWarnings("unchecked")
        T copy = (T) gson.fromJson(o, model.getClass());
        return copy;
    }

    /** Changes the server's row of seed-user-1. */
    private void client(String field, Object value) {
        // Reads the row, changes one field and writes the whole row back with putClient2, so
        // requests made after this see the new value.
        JsonObject row = app.server.client2("seed-user-1");
        row.add(field, new Gson().toJsonTree(value));
        app.server.putClient2(row);
    }

    /** Opens the dialog as List's start methods do. */
    private void open(ArrayList<MatchModel> array, int no) {
        MatchModel m = array.get(no);
        Bundle bundle = new Bundle();
        bundle.putInt("MatchNo", no);
        bundle.putString("MatchType", m.getType());
        bundle.putInt("MatchTime", m.getAnswerTime());
        bundle.putInt("MatchSubject", m.getLeagueSubject());
        bundle.putInt("End", Integer.parseInt(m.getDet2()));
        MatchDisc_Dialog dialog = new MatchDisc_Dialog();
        dialog.setArguments(bundle);
        dialog.show(((FragmentActivity) app.top()).getSupportFragmentManager(), "DIALOG FRAGMENT");
        app.settle();
    }

    private DialogFragment topDialog() {
        ArrayList<DialogFragment> shown = app.dialogs();
        // The last dialog in the driver's list is taken as the one on top. An empty list gives
        // null, which tests compare against to prove that every dialog closed.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private int requests(String route) {
        // Counts exact "GET route" entries made since setUp, so tests compare a count taken before
        // and after a tap, or expect exactly one.
        return Collections.frequency(app.server.requests(), "GET " + route);
    }

    @Test
    public void headerPrizesAndPrizePanel() {
        open(Main.todayMatchArray, 0);
        assertEquals("عمومی", text("tv_subject"));
        assertEquals("50,000  تومان", text("tv_prize"));
        assertEquals("بلیط روزانه", text("tv_product"));
        // Opening the dialog for today's match 0 has set the number of questions to 5.
        assertEquals(5, Main.nuOfQuestionAtFirst);
        assertEquals(3, ((RecyclerView) app.find("liv")).getAdapter().getItemCount());
        // Tapping lay_barge makes the prize panel visible and changes the label of the toggle.
        app.tap("lay_barge");
        assertEquals(View.VISIBLE, app.find("lay_prize").getVisibility());
        assertEquals("کمتــر", text("tv_barge"));
    }

    @Test
    public void winnerTableOpensTheBoard() {
        open(Main.todayMatchArray, 0);
        app.tap("tv_winnerTable");
        assertTrue(app.top() instanceof WinnerBoard);
    }

    @Test
    public void forcedUpdateShowsVersionDialogInstead() {
        Main.generalInfoModels.set(0, with(Main.generalInfoModels.get(0), "isUpdateForce", 1));
        // With a forced update and a server version one above the app's, tap start. The
        // getClient2ByToken count must not change, which proves start stopped before asking for
        // the account. The version is set back right after the tap.
        MainActivity.serverVersionCode = MainActivity.appVersionCode + 1;
        open(Main.todayMatchArray, 0);
        int before = requests("getClient2ByToken");
        app.tap("tv_start");
        MainActivity.serverVersionCode = MainActivity.appVersionCode;
        assertTrue(topDialog() instanceof Version_DF);
        assertEquals(before, requests("getClient2ByToken"));
    }

    @Test
    public void accountInUseElsewhereSignsOut() {
        // An authToken that differs from the one signed in makes start sign out: MainActivity
        // comes to the top, HaveAuth is false and AuthToken is removed.
        client("authToken", "another-device");
        open(Main.todayMatchArray, 0);
        app.tap("tv_start");
        assertTrue(app.top() instanceof MainActivity);
        assertFalse(Hawk.get("HaveAuth", true));
        assertFalse(Hawk.contains("AuthToken"));
    }

    @Test
    public void noNameAsksForOneAndRegistersIt() {
        // With det1 and det3 both empty, start asks for a name through GetName_Dialog. OK must
        // store the name, set det3 to "1", broadcast the "Sign" action and leave no dialog open.
        client("det1", "");
        client("det3", "");
        open(Main.todayMatchArray, 0);
        app.tap("tv_start");
        assertTrue(topDialog() instanceof GetName_Dialog);
        app.type("et_name", "نیما");
        app.tap("btn_ok");
        assertEquals("نیما", app.server.client2("seed-user-1").get("name").getAsString());
        assertEquals("1", app.server.client2("seed-user-1").get("det3").getAsString());
        boolean sign = false;
        // Searches every broadcast the Robolectric application recorded for the "Sign" action.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sign |= "Sign".equals(intent.getAction());
        }
        assertTrue(sign);
        assertEquals(null, topDialog());
    }

    @Test
    public void missingAvatarAndEmailAreAskedForAndSaved() {
        // An avatar of 0 and an empty email make start open Sentence_DF. Saving must write avatar
        // 3 and the typed email to the server row and close the dialog.
        client("avatar", 0);
        client("email", "");
        open(Main.todayMatchArray, 0);
        app.tap("tv_start");
        assertTrue(topDialog() instanceof Sentence_DF);
        app.tap("iv_avatar3");
        app.type("et_email", "nima@example.com");
        app.tap("btn_save");
        assertEquals(3, app.server.client2("seed-user-1").get("avatar").getAsInt());
        assertEquals("nima@example.com", app.server.client2("seed-user-1").get("email").getAsString());
        assertEquals(null, topDialog());
    }

    @Test
    public void rejectedNameLeadsToTheAccountAndBlockedAccountIsRefused() {
        // det1 "-1" brings up a notice whose OK leads to Accont_DF, while det1 "-2" only shows a
        // toast. The dismiss in between clears the first dialog so topDialog cannot return it
        // later.
        client("det1", "-1");
        open(Main.todayMatchArray, 0);
        app.tap("tv_start");
        assertTrue(app.describe().contains("نام کاربری شما تایید نشد"));
        app.tap("btn_ok");
        assertTrue(topDialog() instanceof Accont_DF);
        topDialog().dismiss();
        client("det1", "-2");
        open(Main.todayMatchArray, 0);
        app.tap("tv_start");
        assertEquals("کاربر گرامی : حساب شما مسدود است!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leagueOverAfterTheMatchEnd() {
        // Match 2 ends at 20:00.
        app.server.setClock(Clock.fixed(LocalDate.now(TEHRAN).atTime(20, 30).atZone(TEHRAN).toInstant(), TEHRAN));
        // The server clock is fixed at 20:30, after match 1's end, so start shows the league-over
        // notice.
        open(Main.todayMatchArray, 1);
        app.tap("tv_start");
        assertTrue(app.describe().contains("لیگ تمام شد."));
    }

    @Test
    public void withoutGemOrTicketTheNoticeLeadsToTheShop() {
        // A gem balance of 0 blocks this pictorial match, and a ticket balance of 0 blocks today's
        // match. Each shows its own notice, and btn_yes on the ticket notice opens Froshgah.
        client("jem", 0);
        open(Main.qPictorialModelArray, 0);
        app.tap("tv_start");
        assertTrue(app.describe().contains("جم ندارید"));
        topDialog().dismiss();
        client("ticket", 0);
        open(Main.todayMatchArray, 0);
        app.tap("tv_start");
        assertTrue(app.describe().contains("بلیط روزانه ندارید"));
        app.tap("btn_yes");
        assertTrue(app.top() instanceof Froshgah);
    }

    @Test
    public void declinedPurchaseFreesTheStartAgain() {
        client("ticket", 0);
        open(Main.todayMatchArray, 0);
        app.tap("tv_start");
        // Refusing the purchase must hide progress_wait, so a second tap on start runs the checks
        // again and brings back the same notice.
        app.tap("btn_no");
        assertEquals(View.GONE, app.find("progress_wait").getVisibility());
        app.tap("tv_start");
        assertTrue(app.describe().contains("بلیط روزانه ندارید"));
    }

    @Test
    public void startOpensTheQuestionScreenOnceForTheSubject() {
        // Routes and subjects are paired by index: subject 25 must call getPicFootballQuestionById
        // and 28 getPicEnglishQuestionById, each exactly once.
        String[] routes = {"getPicFootballQuestionById", "getPicEnglishQuestionById"};
        int[] subjects = {25, 28};
        for (int i = 0; i < 2; i++) {
            // A minute per question: no question runs out while the test looks.
            Main.pictorialModelArray.set(0, with(with(Main.pictorialModelArray.get(0), "leagueSubject", subjects[i]), "answerTime", 60));
            open(Main.pictorialModelArray, 0);
            app.tap("tv_start");
            assertTrue(app.top() instanceof Question);
            assertEquals(subjects[i], app.top().getIntent().getIntExtra("MatchSubject", 0));
            assertEquals(1, requests(routes[i]));
            // Finishing Question and settling returns to the list, so the next loop's open() has a
            // FragmentActivity on top.
            app.top().finish();
            app.settle();
        }
    }

    @Test
    public void allSubjectLeagueLetsTheUserChooseThePictureSubjects() {
        // With subject choice allowed and match 0 given subject 31, start opens GetSubject_Dialog
        // and not the question screen.
        Main.generalInfoModels.set(0, with(Main.generalInfoModels.get(0), "isAlowUserSellectSubjectInAllSubjectLeague", 1));
        Main.todayMatchArray.set(0, with(Main.todayMatchArray.get(0), "leagueSubject", 31));
        open(Main.todayMatchArray, 0);
        app.tap("tv_start");
        assertTrue(topDialog() instanceof GetSubject_Dialog);
        // 25, 26, 28 and 32 start ticked; only 27 stays.
        for (String id : new String[]{"ch_subject25", "ch_subject26", "ch_subject27", "ch_subject28", "ch_subject32"}) {
            // performClick toggles each box, so clicking all five inverts them. The choice is
            // saved in Hawk per subject, and Question opens with subject 27 after one
            // getPicTorismQuestionById request.
            app.find(id).performClick();
        }
        app.tap("btn_ok");
        assertTrue(app.top() instanceof Question);
        assertEquals(27, app.top().getIntent().getIntExtra("MatchSubject", 0));
        assertTrue(Hawk.get("Subject27", false));
        assertFalse(Hawk.get("Subject25", true));
        assertEquals(1, requests("getPicTorismQuestionById"));
    }
}
