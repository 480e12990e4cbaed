/*
 * Tests the match list, List, launched directly with general info already loaded instead of
 * through MainActivity, against the server's seed data and a fixed clock. setUp fixes the clock,
 * sets MainActivity's static settings and signs in. open then loads general info with a
 * Progress_Dialog request, waits in idle, applies any field changes and launches List. Tests drive
 * the screen with tap, which clicks and then idles, and read the views, the recorded started
 * intents and the dialog fragments that are showing.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.adapet_match.HistoryMatchUserAdapter;
import elsavia.brain.game.com.quiztime.adapet_match.LeagueAdapter;
import elsavia.brain.game.com.quiztime.dialog.FinishTime_Dialog;
import elsavia.brain.game.com.quiztime.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Prize_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Teach0_DF;
import elsavia.brain.game.com.quiztime.model.GeneralInfoModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The match list against the server stand-in, as MainActivity's chain leaves it: general info
 * loaded, the user (seed-user-1) signed in on this device. The server's clock is fixed at 23:30,
 * Tehran time, unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

    private AppDriver app;
    /**
     * Set by open; a second open replaces it with a new List.
     */
    private List list;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Fixed before anything else so that every request sees 23:30.
        clock(23, 30);
        // MainActivity's chain normally sets these statics; List is launched without it, so they
        // are set here and for every test.
        MainActivity.baseUrl = app.server.baseUrl();
        MainActivity.isTest = false;
        MainActivity.needSendedFcm = false;
        MainActivity.market = 1;
        MainActivity.tryCounter = 0;
        MainActivity.isIr = true;
        // Static day-play count and league flags, cleared so that they don't carry over from
        // another test.
        Main.dayPlay = 0;
        List.showLeagueNormal = false;
        List.showLeagueTiming = false;
        app.signIn("seed-user-1");
        // Both flags true keep the tutorial and the tutorial offer from opening; tests that want
        // them delete the first or set the second false.
        Hawk.put("Teach_Main", true);
        Hawk.put("ShowCase_Main", true);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void clock(int hour, int minute) {
        ZoneId tehran = ZoneId.of("Asia/Tehran");
        // The date comes from the real clock in Tehran and only the time of day is fixed: clock(0,
        // 10) gives 00:10 today.
        app.server.setClock(Clock.fixed(LocalDate.now(tehran).atTime(hour, minute).atZone(tehran).toInstant(), tehran));
    }

    /** Loads general info as MainActivity's chain does; change, if given, edits its row first. */
    private void open(String... change) {
        // The listeners do nothing; the request fills Main.generalInfoModels, which info then
        // reads.
        new Progress_Dialog("getGeneralInfo", 0, false).setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override public void onDataReceived() { }
            @Override public void onDataError() { }
        });
        // The response has to arrive before info edits the row, so idle runs first.
        idle();
        info(change);
        list = app.launch(List.class, new Intent());
    }

    /** Edits fields of the loaded general info row. */
    private void info(String... change) {
        // The row goes through Gson so that any field can be set by its JSON name; values are
        // given as strings and converted when Gson reads the row back, so "5" fills a numeric
        // field.
        JsonObject row = new Gson().toJsonTree(Main.generalInfoModels.get(0)).getAsJsonObject();
        // Arguments come in name-value pairs; an odd count throws on the last name.
        for (int i = 0; i < change.length; i += 2) {
            row.addProperty(change[i], change[i + 1]);
        }
        Main.generalInfoModels.set(0, new Gson().fromJson(row, GeneralInfoModel.class));
    }

    /** Lets the requests and timers run, without opening the activities the app starts. */
    private void idle() {
        // Each round sleeps 10 ms of real time so that the request threads can answer, then runs
        // 100 ms of the main looper's posted work and timers: about 6 seconds of looper time in
        // all.
        for (int i = 0; i < 60; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void tap(String id) {
        // Clicks the view found by its id name, then idles so that requests and dialogs caused by
        // the click settle.
        app.find(id).performClick();
        idle();
    }

    private Intent started() {
        // Each call takes the next recorded started intent, so two calls read two launches in
        // order; the result is null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // Compares the resource id the drawable was created from, not the drawable itself.
        return shadowOf(((ImageView) list.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background(int id) {
        return shadowOf(list.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T shown(Class<T> type) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // A fragment that was dismissed but is still in the manager is skipped; null means no
            // such dialog is on screen.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (T) f;
            }
        }
        return null;
    }

    /** The client's det4 holds the days with a match played. */
    private void playedDays(int days) {
        JsonObject client = app.server.client2("seed-user-1");
        // det4 with the day count in field 10 and the server's date in field 11.
        client.addProperty("det4", "0:0::0::0::1:3:0:" + days + ":" + app.server.today());
        app.server.putClient2(client);
    }

    @Test
    public void loadChainFillsTheScreen() {
        // Teach_Main is removed so that the first-run tutorial shows; the end of the test checks
        // that it was set back to true.
        Hawk.delete("Teach_Main");
        // Three played days, fewer than the five that fiveDaysOfPlayGiveAGoldenTicket rewards.
        playedDays(3);
        open();
        assertEquals("سارا", text(R.id.tv_name));
        assertEquals("250", text(R.id.tv_coin));
        assertEquals("2+", text(R.id.tv_goldenTicket));
        assertEquals(R.mipmap.card2, image(R.id.iv_card));
        assertEquals(R.mipmap.avatar_lot3, image(R.id.iv_avatar));
        assertEquals(R.drawable.blue500, background(R.id.view3));
        assertEquals(R.drawable.green100, background(R.id.view4));
        // today's two matches (the second closed at 20:00), tomorrow's two, and their sums
        assertEquals(StaticUtils.getMatchNameById(1), text(R.id.tv_matchToday_subject1));
        assertEquals("50,000 تومان", text(R.id.tv_matchToday_prize1));
        assertEquals("شروع", text(R.id.tv_startMatch1));
        assertFalse(list.findViewById(R.id.tv_startMatch2).isEnabled());
        assertEquals("90,000 تومان", text(R.id.tv_totalTodayPrize));
        assertEquals(StaticUtils.getMatchNameById(3), text(R.id.tv_matchTomorrow_subject1));
        assertEquals("90,000 تومان", text(R.id.tv_totalTomorrowPrize));
        // the four timed league cards: QPictorial, DPictorial, Pictorial and the fourth League
        assertEquals("لیگ حدس تصویر", text(R.id.tv_title1));
        assertEquals("لیگ تصویری روزانه", text(R.id.tv_title2));
        assertEquals("لیگ تصویری سینما", text(R.id.tv_title3));
        assertEquals("لیگ همه موضوعات", text(R.id.tv_title4));
        assertEquals("شروع", text(R.id.tv_startLeague4));
        // the day's countdown in its last hour shows the minutes left
        assertEquals("29 دقیقه", text(R.id.h1_));
        // level cards: the user is on level 1
        assertEquals("6/300", text(R.id.tv_levelDo1));
        assertEquals("0/300", text(R.id.tv_levelDo2));
        // first run: the tutorial is shown once
        assertNotNull(shown(Teach0_DF.class));
        assertTrue(Hawk.get("Teach_Main", false));
    }

    @Test
    public void startMatchAndLeagueOpenTheirDescription() {
        open();
        tap("tv_startMatch1");
        Bundle b = shown(MatchDisc_Dialog.class).getArguments();
        assertEquals("Match", b.getString("MatchType"));
        assertEquals(0, b.getInt("MatchNo"));
        // 86399 is 24 × 3600 − 1 seconds.
        assertEquals(86399, b.getInt("End"));
        // The match dialog is dismissed and idled away so that shown finds the league dialog next
        // rather than this one.
        shown(MatchDisc_Dialog.class).dismissAllowingStateLoss();
        idle();
        tap("tv_startLeague1");
        b = shown(MatchDisc_Dialog.class).getArguments();
        assertEquals("QPictorial", b.getString("MatchType"));
        assertEquals(12, b.getInt("MatchSubject"));
    }

    @Test
    public void closedMatchOpensItsWinnerBoard() {
        open();
        // At 23:30 the second match is past its close, so its row starts WinnerBoard instead of a
        // description; MatchNo is zero-based, 1 for the second match.
        tap("lay_startMatch2");
        Intent intent = started();
        assertEquals(WinnerBoard.class.getName(), intent.getComponent().getClassName());
        assertEquals("Match", intent.getStringExtra("MatchType"));
        assertEquals(1, intent.getIntExtra("MatchNo", -1));
    }

    @Test
    public void historyPanelListsPlaysAndDeleteIsRequested() {
        open();
        tap("tv_history");
        RecyclerView liv1 = list.findViewById(R.id.liv1);
        assertTrue(liv1.getAdapter() instanceof HistoryMatchUserAdapter);
        // The panel lists exactly the user's rows in the server's histories.
        assertEquals(plays(), liv1.getAdapter().getItemCount());
        tap("tv_delletAllHistory");
        tap("btn_yes");
        assertTrue(app.server.requests().contains("GET deleteHistoryByToken"));
        assertTrue(app.server.requests().contains("POST postMessage"));
        // The request is recorded in Hawk under a key holding today's date, and the local list is
        // emptied.
        assertTrue(Hawk.get("RequestHistoryDelete" + Main.today, false));
        assertEquals(0, Main.historyUserPlayModelArray.size());
        // All but today: today's play still counts on today's board.
        assertEquals(1, plays());
    }

    private int plays() {
        // Counts the server's history rows whose userToken is the seed user.
        int n = 0;
        for (JsonObject h : app.server.rows("histories")) {
            n += h.get("userToken").getAsString().equals("seed-user-1") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void fiveDaysOfPlayGiveAGoldenTicket() {
        playedDays(5);
        open();
        assertNotNull(shown(Prize_Dialog.class));
        // The prize resets the day count to 0 and stores a ticket under today's key; on the server
        // det4 starts with 1 ticket and today's date and ends with 0 days and the date.
        assertEquals(0, Main.dayPlay);
        assertEquals(Integer.valueOf(1), Hawk.get("goldenTicket" + Main.today, 0));
        String det4 = app.server.client2("seed-user-1").get("det4").getAsString();
        assertTrue(det4.startsWith("0:1:" + Main.today) && det4.endsWith(":0:" + Main.today));
        tap("btn_ok");
        assertEquals("هدیه 5 روز بازی شما واریز شد.(مهلت استفاده فقط امروز)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endOfDayDialogReloadsTheDayAndShowsTheDailyMessage() {
        // 00:10 is just after midnight, so the list opens with FinishTime_Dialog.
        clock(0, 10);
        open();
        assertNotNull(shown(FinishTime_Dialog.class));
        tap("btn_ok");
        assertTrue(app.server.requests().contains("GET getHistoryUserPlayByToken"));
        // still within the prize ceremony, so the end-of-day notice comes back over the message
        Notice_Dialog message = shown(Notice_Dialog.class);
        assertTrue(AppDriver.texts(message.getDialog().getWindow().getDecorView()).contains("امروز هم با یک بازی شروع کنید."));
        // Clicking OK records in Hawk, under today's key, that the daily message was dismissed.
        message.getDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(Hawk.get("DailyMessage" + Main.today, false));
    }

    @Test
    public void failedEndOfDayReloadKeepsTheDialogForAnotherTry() {
        clock(0, 10);
        open();
        // With the server stopped, the reload behind OK fails, so the error toast shows and the
        // dialog stays open for another try.
        app.server.stop();
        tap("btn_ok");
        assertEquals("خطای ارتباط با سرور", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(FinishTime_Dialog.class));
    }

    @Test
    public void failedResyncKeepsTheDayCountdownGoing() {
        open("det3", "5");
        // The server is stopped once the list is up, so the list's later requests fail and idle
        // runs their retries out.
        app.server.stop();
        idle();
        // The resync's retries ran out; the user leaves the retry prompt.
        info("det3", "300");
        tap("btn_no");
        String left = text(R.id.h1_);
        // 65 seconds of looper time passes a full minute, so a running countdown must change its
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertNotEquals(left, text(R.id.h1_));
    }

    @Test
    public void closedListStopsItsCountdown() {
        open();
        TextView countdown = list.findViewById(R.id.h1_);
        // The list is finished and settled, so the view's text stays the same only if the
        // countdown stopped with it.
        list.finish();
        app.settle();
        String left = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals(left, countdown.getText().toString());
    }

    @Test
    public void prizesOnlyInEuroShowWithoutALeadingPlus() {
        JsonArray matches = app.server.seed("matches");
        for (JsonElement e : matches) {
            JsonObject m = e.getAsJsonObject();
            // Today's Match rows get prize 0 and the other rows get another currency, so only
            // prizes in that one currency remain to be summed.
            if (m.get("dayOffset").getAsInt() == 0) {
                if (m.get("type").getAsString().equals("Match")) m.addProperty("prize", 0);
                else m.addProperty("curency", "یورو");
            }
        }
        app.server.setSeed("matches", matches);
        open();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_tomanPrize).getVisibility());
        // the picture leagues' 3 x 25,000 and the challenge's 100,000
        assertEquals("175,000 یورو", text(R.id.tv_tomanPrize));
    }

    @Test
    public void storeFourOpensTheShopWhenNoLocationCheckIsNeeded() {
        // Store 4 opens the shop directly; both the shop icon and the coin counter start Froshgah.
        MainActivity.market = 4;
        open();
        tap("iv_froshgah");
        assertEquals(Froshgah.class.getName(), started().getComponent().getClassName());
        tap("lay_coin");
        assertEquals(Froshgah.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void signFromTheShopOffersTheDiscount() {
        open();
        Intent sign = new Intent("Sign");
        // The package is set so that the broadcast goes only to this app; the pause and resume
        // that follow let onResume show the discount offer.
        sign.setPackage(list.getPackageName());
        sign.putExtra("FromFroshgah", "1");
        list.sendBroadcast(sign);
        idle();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        idle();
        assertTrue(app.describe().contains("تخفیف شگفت انگیز"));
        tap("btn_yes");
        assertEquals(Froshgah_takhfif.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void pushTokenIsRegisteredWhenNeeded() {
        // With the flag set and a token given, the list posts the token and then clears the flag.
        MainActivity.needSendedFcm = true;
        MainActivity.fcmToken = "fcm-1";
        open();
        assertTrue(app.server.requests().contains("POST postFcm"));
        assertFalse(MainActivity.needSendedFcm);
    }

    @Test
    public void quizCraftAndCustomAdOpenTheirLinks() {
        // Two features are turned on in general info before launch, each with its link; each tap
        // starts an ACTION_VIEW intent for that link.
        open("activeQuizCraftLinkStore1", "1", "quizCraftLinkStore1", "https://store.example/quizcraft",
                "isActiveCustomAds", "1", "customeAdsLink1", "https://ads.example/offer");
        tap("lay_quizcraft");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://store.example/quizcraft", intent.getDataString());
        tap("lay_ads");
        assertEquals("https://ads.example/offer", started().getDataString());
    }

    @Test
    public void backAsksAndYesEndsTheApp() {
        open();
        // Back is delivered straight to onKeyDown, which opens Exit_DF.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertNotNull(shown(Exit_DF.class));
        tap("btn_yes");
        assertTrue(list.isFinishing());
    }

    @Test
    public void tutorialOfferShowsTheTutorialOnYes() {
        // ShowCase_Main false makes the list offer the tutorial when it opens.
        Hawk.put("ShowCase_Main", false);
        open();
        assertTrue(app.describe().contains("نیاز به آموزش داری؟"));
        tap("btn_yes");
        assertNotNull(shown(Teach0_DF.class));
    }

    @Test
    public void connectivityChangeUpdatesTheFlag() {
        open();
        // The flag is set true first, so false after the broadcast shows that the list's receiver
        // ran.
        MainActivity.isConnected = true;
        shadowOf((ConnectivityManager) list.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        list.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(MainActivity.isConnected);
    }

    @Test
    public void accountInUseElsewhereSignsOut() {
        // A token the server doesn't hold for the user: the list sends the user back to
        // MainActivity, shows a toast, sets HaveAuth false and removes AuthToken entirely.
        Hawk.put("AuthToken", "an-older-session");
        open();
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("ورود به حساب کاربری فقط با یک کاربر مجاز است!!", ShadowToast.getTextOfLatestToast());
        assertFalse(Hawk.get("HaveAuth", true));
        assertFalse(Hawk.contains("AuthToken"));
    }

    @Test
    public void normalLeagueModeListsTheLeagues() {
        // leagueTimeMode 0 replaces the timed league cards with a RecyclerView of the four leagues
        // and hides lay_league1.
        open("leagueTimeMode", "0");
        RecyclerView liv1 = list.findViewById(R.id.liv1);
        assertEquals(View.VISIBLE, liv1.getVisibility());
        assertTrue(liv1.getAdapter() instanceof LeagueAdapter);
        assertEquals(4, liv1.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.lay_league1).getVisibility());
    }

    @Test
    public void leaguesOpenPlayAndRankAsTheirOwnLeague() {
        open();
        // The fourth timed card opens the description for subject 33.
        tap("tv_startLeague4");
        assertEquals(StaticUtils.getMatchNameById(33), ((TextView) app.find("tv_subject")).getText().toString());
        shown(MatchDisc_Dialog.class).dismissAllowingStateLoss();
        // The league list's second row, League 202 (subject 5), played to its winner board.
        open("leagueTimeMode", "0");
        RecyclerView liv1 = list.findViewById(R.id.liv1);
        // The view holder exists only for a row that is laid out; row 1 is on screen right after
        // launch.
        liv1.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_disc).performClick();
        app.settle();
        assertEquals(StaticUtils.getMatchNameById(5), ((TextView) app.find("tv_subject")).getText().toString());
        app.tap("tv_start");
        // Each question runs out unanswered.
        for (int i = 0; i < 10 && app.top() instanceof Question; i++) {
            app.settle();
        }
        assertTrue(app.top() instanceof WinnerBoard);
        assertEquals("لیگ تاریخ " + StaticUtils.getMatchNameById(5), ((TextView) app.find("tv_subject")).getText().toString());
        ArrayList<JsonObject> histories = app.server.rows("histories");
        // The newest history row is this play, saved as the seed user's with league id 202.
        JsonObject play = histories.get(histories.size() - 1);
        assertEquals("seed-user-1", play.get("userToken").getAsString());
        assertEquals(202, play.get("leagueId").getAsInt());
    }
}
