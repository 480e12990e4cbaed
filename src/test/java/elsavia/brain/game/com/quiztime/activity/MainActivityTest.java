/*
 * Starts MainActivity through AppDriver and checks its startup chain against the server's logged
 * requests and the values kept in Hawk. The tests cover a new user, a returning user, a session
 * that belongs to another device, version blocking, closed matches, sign-up and restore, the
 * offline retry, and the music, logo and Back controls. setUp resets MainActivity's static
 * counters. signIn and editSeed only take effect when they run before startApp, because the chain
 * reads their values at start.
 */
package elsavia.brain.game.com.quiztime.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import androidx.fragment.app.DialogFragment;
import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.G;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quiztime.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment.PrivacyPolicy_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Teach0_DF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private AppDriver app;

    @Before
    public void setUp() {
        // These are static fields, so they are set back for each test and a value from an earlier
        // start cannot carry over.
        MainActivity.isFirstInMain = 0;
        MainActivity.tryCounter = 0;
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void signIn(String authToken) {
        // Writes the three Hawk keys of a registered user for the seed user code; the token can be
        // one the server doesn't hold for that user, which makes the session look like it belongs
        // to another device.
        Hawk.put("USERCODE", "seed-user-1");
        Hawk.put("AuthToken", authToken);
        Hawk.put("HaveAuth", true);
    }

    private DialogFragment topDialog() {
        // The last dialog in the list is taken as the one on top; with none open this throws an
        // index error.
        return app.dialogs().get(app.dialogs().size() - 1);
    }

    private void editSeed(String kind, String field, Object value) {
        JsonArray rows = app.server.seed(kind);
        // Only the first row of the kind is changed, and the value is stored as a string (2
        // becomes "2"); the whole array is then written back so that the server serves it.
        rows.get(0).getAsJsonObject().addProperty(field, value.toString());
        app.server.setSeed(kind, rows);
    }

    @Test
    public void newUserLoadsTheChainThenPlayShowsAndTheTipMovesOn() {
        MainActivity main = app.startApp();
        // An exact, ordered list, so any request added to or reordered in a new user's chain fails
        // this test.
        assertEquals(Arrays.asList("GET getNewToken", "GET getGeneralInfo", "GET getSentence", "GET getVersion",
                "GET getDateTime", "GET getMatchByDate", "GET getMatchTomorrow"), app.server.requests());
        assertFalse(Hawk.get("USERCODE", "").isEmpty());
        assertEquals(app.server.today(), Main.today);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_playGame).getVisibility());
        assertEquals("%100", ((TextView) main.findViewById(R.id.tv_percent)).getText().toString());

        int tip = Hawk.get("lastMsg", 0);
        assertEquals(Hawk.get("msg" + tip, ""), ((TextView) main.findViewById(R.id.tv_msg)).getText().toString());
        MainActivity again = app.startApp();
        // A second start moves the tip to tip % 22 + 1: 5 becomes 6, and 22 wraps to 1.
        assertEquals(tip % 22 + 1, (int) Hawk.get("lastMsg", 0));
        assertEquals(Hawk.get("msg" + (tip % 22 + 1), ""), ((TextView) again.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void returningUserRunsTheRegisteredChain() {
        signIn("seed-auth-1");
        MainActivity main = app.startApp();
        // containsAll checks that these requests are present but not their order or what else was
        // sent.
        assertTrue(app.server.requests().containsAll(Arrays.asList("GET getClientByToken", "GET getClient2ByToken",
                "GET getHistoryUserPlayByToken", "GET getMatchTomorrow")));
        assertTrue(Hawk.get("HaveAuth", false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_playGame).getVisibility());

        app.tap("iv_playGame");
        assertTrue(app.top() instanceof List);
    }

    @Test
    public void anAccountInUseElsewhereIsSignedOut() {
        // This token is not the seed user's, so the chain signs the user out: HaveAuth becomes
        // false and AuthToken is emptied.
        signIn("auth-of-another-device");
        app.startApp();
        assertFalse(Hawk.get("HaveAuth", true));
        assertEquals("", Hawk.get("AuthToken", ""));
        assertFalse(Main.exitMatch);
    }

    @Test
    public void getVersionBlocksTheStoreOrOffersTheUpdate() {
        signIn("seed-auth-1");
        // A det2 of "0-1" makes the start finish the activity and store Active false; "1-2" with
        // versionCode 2 shows Version_DF instead.
        editSeed("versions", "det2", "0-1");
        MainActivity blocked = app.startApp();
        assertTrue(blocked.isFinishing());
        assertFalse(Hawk.get("Active", true));

        editSeed("versions", "det2", "1-2");
        editSeed("versions", "versionCode", 2);
        app.startApp();
        assertTrue(topDialog() instanceof Version_DF);
    }

    @Test
    public void playWhenTheMatchesAreClosedShowsANotice() {
        // With activeMatches 0, Play shows a notice and MainActivity stays on top.
        editSeed("generalInfo", "activeMatches", 0);
        app.startApp();
        app.tap("iv_playGame");
        assertTrue(topDialog() instanceof Notice_Dialog);
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void signUpMakesANewAccountAndAFoundAccountIsRestored() {
        app.startApp();
        app.tap("iv_playGame");
        assertTrue(topDialog() instanceof PrivacyPolicy_DF);
        // Accepting the policy creates the account: the user code is stored, and the server's row
        // for it holds the same token as Hawk.
        app.tap("iv_download");
        String userCode = Hawk.get("USERCODE", "");
        assertEquals(Hawk.get("AuthToken", ""), app.server.client2(userCode).get("authToken").getAsString());
        app.tap("btn_ok");
        assertTrue(app.top() instanceof List);
        assertTrue(Hawk.get("HaveAuth", false));

        // The same device after the app's data is cleared: its account is found and restored.
        RuntimeEnvironment.getApplication().getSharedPreferences("Hawk", Context.MODE_PRIVATE).edit().clear().commit();
        MainActivity.isFirstInMain = 0;
        app.startApp();
        app.tap("iv_playGame");
        app.tap("iv_download");
        app.tap("btn_ok");
        assertTrue(app.top() instanceof List);
        // The same user code comes back, and the stored token equals the one the server row holds
        // after the restore.
        assertEquals(userCode, Hawk.get("USERCODE", ""));
        JsonObject account = app.server.client2(userCode);
        assertEquals(account.get("authToken").getAsString(), Hawk.get("AuthToken", ""));
    }

    @Test
    public void offlinePlayOffersARetryThatWorksOnceOnline() {
        app.startApp();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be put back before the retry.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Both the active info and the network list are cleared so that the app finds no
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        app.tap("iv_playGame");
        assertTrue(topDialog() instanceof TryAgain_Dialog);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, the retry goes on to the privacy policy, as a first tap on Play
        // would.
        app.tap("btn_yes");
        assertTrue(topDialog() instanceof PrivacyPolicy_DF);
    }

    @Test
    public void musicLogoAndBack() {
        MainActivity main = app.startApp();
        G g = (G) main.getApplication();
        assertTrue(g.getMp_Menu().isPlaying());
        app.tap("iv_music");
        // MUSIC is stored as 0 or 1, the player stops and starts with it, and the icon switches to
        // music_off and back.
        assertEquals(0, (int) Hawk.get("MUSIC", -1));
        assertFalse(g.getMp_Menu().isPlaying());
        assertEquals(R.mipmap.music_off, shadowOf(((android.widget.ImageView) main.findViewById(R.id.iv_music)).getDrawable()).getCreatedFromResId());
        app.tap("iv_music");
        assertEquals(1, (int) Hawk.get("MUSIC", -1));
        assertTrue(g.getMp_Menu().isPlaying());

        app.tap("iv_quizlogo");
        assertTrue(topDialog() instanceof Teach0_DF);
        // The tutorial is closed first so that Back reaches the activity and opens Exit_DF rather
        // than closing the dialog.
        app.tap("btn_close");

        app.back();
        assertTrue(topDialog() instanceof Exit_DF);
        app.tap("btn_yes");
        assertTrue(main.isFinishing());
    }
}
