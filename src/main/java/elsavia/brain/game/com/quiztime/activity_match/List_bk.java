/*
 * Declares an Activity that holds many views, timers, handlers and Tapsell ad objects as fields,
 * with a few helpers that act on them. A CountDownTimer that restarts itself bounces the ads icon.
 * closeBarge collapses the history panel to its wrapped size and brings the bottom menu, profile
 * and play sections back into view. Four inner BroadcastReceivers bring outside events in: one
 * refreshes signs and flags a pending discount dialog, one closes the task on a "yes" reply, one
 * writes the network state into MainActivity.isConnected, and one ignores what it gets. Static
 * fields hold question data shared across instances.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity.SathInfoModel;
import elsavia.brain.game.com.quiztime.dialog.InternetConnection_Dialog;
import elsavia.brain.game.com.quiztime.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quiztime.model_match.QuestionModel;

/**
 * Extends ActivityEnhanced and handles view clicks as a View.OnClickListener. The inner receivers
 * are non-static, so each must be created from an instance of this class and reaches that
 * instance's fields and methods directly.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {

    /**
     * These static fields belong to the class, not to one screen instance. They last across
     * recreations of the activity for the life of the process, and any code can change them.
     * counter and counterQuestion start at -1, and questions starts as an empty list rather than
     * null.
     */
    public static QuestionModel currentQuestion;
    public static int questionNu;
    public static ArrayList<Integer> questionRand;
    public static int questionSathNu;
    public static boolean showLeagueNormal;
    public static boolean showLeagueTiming;
    public static String thisToken;
    public static ArrayList<QuestionModel> questions = new ArrayList<>();
    public static int counter = -1;
    public static int counterQuestion = -1;
    /**
     * Ad state comes in parallel sets, one suffixed _GTicket and one _Ticket. Each set has its own
     * ad, request options, show options, request, show and reward listeners and Tapsell reference.
     * When changing one flow, update the field with the same suffix, not its twin.
     */
    private TapsellAd add_GTicket;
    private TapsellAd add_Ticket;
    private ImageView ads;
    private TextView adsText;
    private LottieAnimationView birds;
    private ImageView ch_passingSath1;
    private ImageView ch_passingSath2;
    private ImageView ch_passingSath3;
    private ImageView ch_passingSath4;
    private LottieAnimationView clock1;
    private LottieAnimationView clock2;
    private LottieAnimationView clock3;
    private LottieAnimationView clock4;
    /**
     * Public, so code outside this class can register or unregister it. Its onReceive only writes
     * MainActivity.isConnected.
     */
    public ConnectionCheckReceiver connectionInternetCheck;
    private CountDownTimer countDownTimer;
    private int counterUpdate;
    private int counterUpdate1;
    private int counterUpdate2;
    private int counterUpdate3;
    private int counterUpdate4;
    private int counterUpdate_;
    private int counterUpdate_5;
    private int counterUpdate_6;
    private int def;
    private int def1;
    private int def2;
    private int def3;
    private int def4;
    private int def_;
    private int def_5;
    private int def_6;
    private int end;
    private int end1;
    private int end2;
    private int end3;
    private int end4;
    private int end_;
    private int end_5;
    private int end_6;
    FragmentManager fm;
    TextView h0;
    private TextView h0Ad;
    TextView h0_;
    TextView h0_5;
    TextView h0_6;
    TextView h1;
    private TextView h1Ad;
    TextView h1_;
    TextView h1_0;
    TextView h1_1;
    TextView h1_5;
    TextView h1_6;
    TextView h2_0;
    TextView h2_1;
    TextView h3_0;
    TextView h3_1;
    TextView h4_0;
    TextView h4_1;
    /**
     * Each Handler field has a Runnable field with the same suffix (handler1 and runnable1,
     * handlerMatch1 and runnableMatch1, handlerVid and runnableVid). Keep each pair together when
     * changing one side.
     */
    private Handler handler;
    private Handler handler1;
    private Handler handler2;
    private Handler handler3;
    private Handler handler4;
    private Handler handlerMatch1;
    private Handler handlerMatch2;
    Handler handlerVid;
    private Handler handler_;
    private LottieAnimationView hat1;
    private LottieAnimationView hat2;
    private LottieAnimationView hat3;
    private LottieAnimationView hat4;
    private LinearLayoutCompat header;
    private ImageView home;
    private int hour;
    private int hour1;
    private int hour2;
    private int hour3;
    private int hour4;
    private int hour_;
    private int hour_5;
    private int hour_6;
    private IntentFilter intentFilter;
    IntentFilter intentFilter1;
    private IntentFilter intentFilter10;
    private InternetConnection_Dialog internetConnection_dialog;
    private LinearLayoutCompat isTestLayout;
    private LinearLayoutCompat isTestLayout0;
    ImageView iv_arrow;
    ImageView iv_avatar;
    private ImageView iv_backSath1;
    private ImageView iv_backSath2;
    private ImageView iv_backSath3;
    private ImageView iv_backSath4;
    ImageView iv_card;
    private LottieAnimationView iv_challenge;
    ImageView iv_chanceMashin;
    ImageView iv_exitProfile;
    private ImageView iv_froshgah;
    ImageView iv_jon;
    private ImageView iv_kif;
    private ImageView iv_leader;
    private ImageView iv_leaguePrize1;
    private ImageView iv_leaguePrize2;
    private ImageView iv_leaguePrize3;
    private ImageView iv_leaguePrize4;
    private ImageView iv_leagueSubject1;
    private ImageView iv_leagueSubject2;
    private ImageView iv_leagueSubject3;
    private ImageView iv_leagueSubject4;
    ImageView iv_matchToday_logo1;
    ImageView iv_matchToday_logo2;
    ImageView iv_matchTomorrow_logo1;
    ImageView iv_matchTomorrow_logo2;
    ImageView iv_message;
    private ImageView iv_package;
    private ImageView iv_product1;
    private ImageView iv_product1_;
    private ImageView iv_product2;
    private ImageView iv_product2_;
    private ImageView iv_product3;
    private ImageView iv_product3_;
    private ImageView iv_product4_;
    private ImageView iv_profile;
    ImageView iv_quizcraft;
    private ImageView iv_sathPic1;
    private ImageView iv_sathPic2;
    private ImageView iv_sathPic3;
    private ImageView iv_sathPic4;
    ImageView iv_setting;
    ImageView iv_wallet;
    private ImageView iv_winner1;
    private ImageView iv_winner2;
    private ImageView iv_winner3;
    private ImageView iv_winner4;
    private LinearLayoutCompat l2;
    LinearLayoutCompat lay1;
    LinearLayoutCompat lay2;
    private LinearLayoutCompat lay_ads;
    LinearLayoutCompat lay_barge;
    LinearLayoutCompat lay_chalesh;
    RelativeLayout lay_chalesh0;
    LinearLayoutCompat lay_coin;
    LinearLayoutCompat lay_diamond;
    LinearLayoutCompat lay_dots;
    LinearLayoutCompat lay_froshgah;
    private LinearLayoutCompat lay_goldenTicket;
    RelativeLayout lay_history;
    LinearLayoutCompat lay_jem;
    LinearLayoutCompat lay_kif;
    private LinearLayoutCompat lay_leader;
    private RelativeLayout lay_league1;
    private RelativeLayout lay_league2;
    private RelativeLayout lay_league3;
    private RelativeLayout lay_league4;
    LinearLayoutCompat lay_match1;
    LinearLayoutCompat lay_match2;
    private LinearLayoutCompat lay_newChance;
    LinearLayoutCompat lay_onePlayer;
    LinearLayoutCompat lay_prizes;
    LinearLayoutCompat lay_pro;
    LinearLayoutCompat lay_profile;
    private LinearLayoutCompat lay_quizcraft;
    private LinearLayoutCompat lay_res1;
    private LinearLayoutCompat lay_res2;
    private LinearLayoutCompat lay_res3;
    private LinearLayoutCompat lay_res4;
    private LinearLayoutCompat lay_startLeague1;
    private LinearLayoutCompat lay_startLeague2;
    private LinearLayoutCompat lay_startLeague3;
    private LinearLayoutCompat lay_startLeague4;
    LinearLayoutCompat lay_startMatch1;
    LinearLayoutCompat lay_startMatch2;
    RelativeLayout lay_tamasha;
    TextView lay_ticket;
    LinearLayoutCompat lay_timer;
    private LinearLayoutCompat lay_timerAd;
    LinearLayoutCompat lay_timerMatch1;
    LinearLayoutCompat lay_timerMatch2;
    LinearLayoutCompat lay_timer_;
    private LinearLayoutCompat lay_timer_league1;
    private LinearLayoutCompat lay_timer_league2;
    private LinearLayoutCompat lay_timer_league3;
    private LinearLayoutCompat lay_timer_league4;
    LinearLayoutCompat lay_todayTitle;
    LinearLayoutCompat lay_tomorrow1;
    LinearLayoutCompat lay_tomorrow2;
    LinearLayoutCompat lay_tomorrowTitle;
    private RelativeLayout lay_watchVidForGTicket;
    private LinearLayoutCompat lay_watchVidForTicket;
    LinearLayoutCompat lay_yesterdayWinner;
    private ImageView learn;
    RecyclerView liv;
    private RecyclerView liv1;
    TextView m0;
    private TextView m0Ad;
    TextView m0_;
    TextView m0_5;
    TextView m0_6;
    TextView m1;
    private TextView m1Ad;
    TextView m1_;
    TextView m1_0;
    TextView m1_1;
    TextView m1_5;
    TextView m1_6;
    TextView m2_0;
    TextView m2_1;
    TextView m3_0;
    TextView m3_1;
    TextView m4_0;
    TextView m4_1;
    private MatchDisc_Dialog matchDisc_dialog;
    private LinearLayoutCompat menuBottom;
    private int min;
    private int min1;
    private int min2;
    private int min3;
    private int min4;
    private int min_;
    private int min_5;
    private int min_6;
    ExitReceiver myExitReceiver;
    private int now;
    private int now1;
    private int now2;
    private int now3;
    private int now4;
    private int now_;
    private int now_5;
    private int now_6;
    LinearLayoutCompat onePlayer;
    private TapsellAdRequestOptions options_GTicket;
    private TapsellAdRequestOptions options_Ticket;
    ImageView owl;
    private TextView p1;
    private TextView p2;
    private TextView p3;
    private TextView p4;
    TextView pm;
    private LinearLayoutCompat point;
    LinearLayoutCompat profile;
    private Progress_Dialog progress_dialog;
    ProgressBar progress_loadingGT;
    ProgressBar progress_loadingT;
    TextView quizCraftAd1;
    TextView quizCraftAd2;
    /**
     * Public and left null until assigned, unlike the static questions list, which starts empty.
     */
    public ArrayList<HistoryUserPlayModel> reverseArrayList;
    private Runnable runnable;
    private Runnable runnable1;
    private Runnable runnable2;
    private Runnable runnable3;
    private Runnable runnable4;
    private Runnable runnableMatch1;
    private Runnable runnableMatch2;
    Runnable runnableVid;
    private Runnable runnable_;
    TextView s0;
    private TextView s0Ad;
    TextView s0_;
    TextView s0_5;
    TextView s0_6;
    TextView s1;
    private TextView s1Ad;
    TextView s1_;
    TextView s1_0;
    TextView s1_1;
    TextView s1_5;
    TextView s1_6;
    TextView s2_0;
    TextView s2_1;
    TextView s3_0;
    TextView s3_1;
    TextView s4_0;
    TextView s4_1;
    private RelativeLayout sath1;
    private RelativeLayout sath2;
    private RelativeLayout sath3;
    private RelativeLayout sath4;
    /**
     * Typed as EmptyReceiver, whose onReceive does nothing, so a broadcast delivered to it has no
     * effect.
     */
    private EmptyReceiver sathReceived;
    private ScrollView scroll;
    private int sec;
    private int sec1;
    private int sec2;
    private int sec3;
    private int sec4;
    private int sec_;
    private int sec_5;
    private int sec_6;
    private TapsellShowOptions showOptions_GTicket;
    private TapsellShowOptions showOptions_Ticket;
    /**
     * Holds the SignReceived instance, whose broadcasts can set needShowDiscountDialog.
     */
    private SignReceived signReceived;
    private int t;
    private int t1;
    private int t2;
    private int t3;
    private int t4;
    private int t_;
    private int t_5;
    private int t_6;
    private EmptyHolder tapsellVideoAdClass_GTicket;
    private TapsellAdRequestListener tapsellAdRequestListener_GTicket;
    private TapsellAdRequestListener tapsellAdRequestListener_Ticket;
    private TapsellAdShowListener tapsellAdShowListener_GTicket;
    private TapsellAdShowListener tapsellAdShowListener_Ticket;
    private TapsellRewardListener tapsellRewardListener_GTicket;
    private TapsellRewardListener tapsellRewardListener_Ticket;
    private Tapsell tapsell_GTicket;
    private Tapsell tapsell_Ticket;
    TextView tv_chalesh;
    TextView tv_coin;
    private TextView tv_control_isTest;
    TextView tv_delletAllHistory;
    TextView tv_diamond;
    TextView tv_dollarPrize;
    TextView tv_euroPrize;
    private TextView tv_fcm_isTest;
    TextView tv_foroshgah;
    private TextView tv_generalInfo_isTest;
    private TextView tv_givePrize1;
    private TextView tv_givePrize2;
    private TextView tv_givePrize3;
    private TextView tv_givePrize4;
    TextView tv_goldenTicket;
    TextView tv_goldenTicketHawk;
    TextView tv_golden_ticket;
    TextView tv_history;
    private TextView tv_history_isTest;
    TextView tv_jem;
    TextView tv_kif;
    private TextView tv_leader;
    TextView tv_leaderBoard;
    private TextView tv_leaguePrize1;
    private TextView tv_leaguePrize2;
    private TextView tv_leaguePrize3;
    private TextView tv_leaguePrize4;
    private TextView tv_leagueSubject1;
    private TextView tv_leagueSubject2;
    private TextView tv_leagueSubject3;
    private TextView tv_leagueSubject4;
    private TextView tv_league_isTest;
    private TextView tv_levelDo1;
    private TextView tv_levelDo2;
    private TextView tv_levelDo3;
    private TextView tv_levelDo4;
    TextView tv_matchNOPlayer1;
    TextView tv_matchNOPlayer2;
    TextView tv_matchToday_prize1;
    TextView tv_matchToday_prize2;
    TextView tv_matchToday_subject1;
    TextView tv_matchToday_subject2;
    TextView tv_matchTomorrow_prize1;
    TextView tv_matchTomorrow_prize2;
    TextView tv_matchTomorrow_subject1;
    TextView tv_matchTomorrow_subject2;
    TextView tv_messageSign;
    private TextView tv_message_isTest;
    TextView tv_name;
    TextView tv_newChance;
    TextView tv_newChanceHawk;
    private TextView tv_nuOfPlayers1;
    private TextView tv_nuOfPlayers2;
    private TextView tv_nuOfPlayers3;
    private TextView tv_nuOfPlayers4;
    TextView tv_onePlayer;
    TextView tv_package;
    TextView tv_packageSign;
    TextView tv_point;
    private TextView tv_prize_isTest;
    TextView tv_pro;
    private TextView tv_productCount1;
    private TextView tv_productCount2;
    private TextView tv_productCount3;
    private TextView tv_productCount4;
    TextView tv_profile;
    TextView tv_progress;
    private TextView tv_purchase_isTest;
    private TextView tv_receipt_isTest;
    private TextView tv_robots_isTest;
    TextView tv_roulleteSign;
    private TextView tv_sath1;
    private TextView tv_sath2;
    private TextView tv_sath3;
    private TextView tv_sath4;
    private TextView tv_speedTest_isTest;
    private TextView tv_startLeague1;
    private TextView tv_startLeague2;
    private TextView tv_startLeague3;
    private TextView tv_startLeague4;
    TextView tv_startMatch;
    TextView tv_startMatch1;
    TextView tv_startMatch2;
    TextView tv_stock;
    private TextView tv_subject1;
    private TextView tv_subject2;
    private TextView tv_subject3;
    private TextView tv_subject4;
    TextView tv_tamasha;
    TextView tv_teach;
    TextView tv_ticket;
    TextView tv_ticketHawk;
    TextView tv_timer;
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_title4;
    TextView tv_today;
    TextView tv_tomanPrize;
    TextView tv_tomorrow;
    TextView tv_totalEarn;
    private TextView tv_totalPrizeSath1;
    private TextView tv_totalPrizeSath2;
    private TextView tv_totalPrizeSath3;
    private TextView tv_totalPrizeSath4;
    TextView tv_totalTodayPrize;
    TextView tv_totalTomorrowPrize;
    private TextView tv_user_isTest;
    private TextView tv_verify_isTest;
    TextView twodot0;
    private TextView twodot0Ad;
    TextView twodot0_;
    TextView twodot0_5;
    TextView twodot0_6;
    TextView twodot1;
    private TextView twodot1Ad;
    TextView twodot1_;
    TextView twodot1_0;
    TextView twodot1_1;
    TextView twodot1_5;
    TextView twodot1_6;
    TextView twodot2_0;
    TextView twodot2_1;
    TextView twodot3_0;
    TextView twodot3_1;
    TextView twodot4_0;
    TextView twodot4_1;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private LinearLayoutCompat wallet;
    /**
     * sath, lvl and subLevel all start at 0.
     */
    private int sath = 0;
    private int lvl = 0;
    private int subLevel = 0;
    /**
     * Created eagerly when the instance is constructed, so each of the four models is non-null
     * from the start, before any data is put in it.
     */
    private SathInfoModel sathInfoModel1 = new SathInfoModel();
    private SathInfoModel sathInfoModel2 = new SathInfoModel();
    private SathInfoModel sathInfoModel3 = new SathInfoModel();
    private SathInfoModel sathInfoModel4 = new SathInfoModel();
    /**
     * These ids and the app key are copied from MainActivity's static fields when this instance is
     * constructed. A later reassignment of those static fields does not reach an instance that
     * already exists.
     */
    public String tapsellVideoZoneIdForTicketPrize = MainActivity.tapsellVideoZoneIdForTicketPrize;
    /**
     * Starts false and timerNow starts at 0; both are instance state, so they reset whenever a new
     * activity instance is made.
     */
    private boolean isHandlerVidRun = false;
    private int timerNow = 0;
    private String tapsellVideoZoneId = MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey = MainActivity.tapsellAppKey;
    public String tapsellVideoZoneIdForContinueTamrin = MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin = MainActivity.tapsellVideoZoneIdForExtraTamrin;
    public String tapsellVideoZoneIdForGTicketPrize = MainActivity.tapsellVideoZoneIdForGTicketPrize;
    int backPress = 0;
    boolean lockPage = false;
    private int vidTimeSlap = 3600;
    private int vidCountMax = 4;
    /**
     * Groups digits in threes with the default locale's separator and no decimals. For example,
     * 1234567 formats as "1,234,567" under an English locale, and 12.6 rounds to "13" with the
     * default HALF_EVEN mode.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");
    /**
     * All completion and open-state flags start false and belong to this instance only.
     */
    boolean isFinishDialogOpen = false;
    boolean isFinishedLeague1 = false;
    boolean isFinishedLeague2 = false;
    boolean isFinishedLeague3 = false;
    boolean isFinishedLeague4 = false;
    boolean isFinishedMatch1 = false;
    boolean isFinishedMatch2 = false;
    boolean isHistoryOpened = false;
    boolean isProfileOpened = false;
    /**
     * Set to true only by SignReceived when its intent carries the FromFroshgah extra. Nothing in
     * this class sets it back to false.
     */
    private boolean needShowDiscountDialog = false;

    // Bounces the ads icon every 12 seconds.
    private void adsTimerAnimate() {
        // Each run is a one-shot 12000 ms countdown whose 1000 ms ticks do nothing. onFinish calls
        // adsTimerAnimate again, which starts a fresh timer and stores it in countDownTimer. The
        // loop never ends by itself; only cancelling the timer currently held in that field stops
        // it.
        countDownTimer = new CountDownTimer(12000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // The field still points at this timer here, because the next one is created two
                // lines below. The countdown has already ended, so this cancel has no visible
                // effect on the finished run.
                countDownTimer.cancel();
                // The 500 ms bounce is far shorter than the 12 s gap, so bounces on the icon never
                // overlap.
                YoYo.with(Techniques.Bounce).duration(500).playOn(ads);
                // This call only schedules a new timer and returns, so the repetition does not
                // deepen the call stack.
                adsTimerAnimate();
            }
        }.start();
    }

    /**
     * Returns the history panel to its closed state. It undoes the expanded size, hides the list
     * and its delete-all option, and fades the surrounding controls back in. It ends by clearing
     * isHistoryOpened so other code can tell the panel is closed.
     */
    private void closeBarge() {
        tv_delletAllHistory.setVisibility(View.GONE);

        // The profile fade-in has an empty end callback, so its 1000 ms animation changes only
        // alpha and never visibility.
        YoYo.with(Techniques.FadeIn).duration(1000).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
            }
        }).playOn(profile);
        // menuBottom becomes VISIBLE only when its 500 ms fade-in ends. Until then, the animation
        // plays on a view that may still be hidden.
        YoYo.with(Techniques.FadeIn).duration(500).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                menuBottom.setVisibility(View.VISIBLE);
            }
        }).playOn(menuBottom);

        // The cast assumes lay_history's layout params are RelativeLayout.LayoutParams, which
        // holds when its parent is a RelativeLayout; any other type throws ClassCastException.
        // Width and height go back to WRAP_CONTENT, shrinking the panel to its contents.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lay_history.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // These margins are raw pixels, not dp, so 45 takes a different physical width on screens
        // of different density.
        layoutParams.leftMargin = 45;
        layoutParams.rightMargin = 45;
        layoutParams.bottomMargin = 5;

        // Passing the modified params back through setLayoutParams makes the view request a new
        // layout pass with the new size and margins.
        lay_history.setLayoutParams(layoutParams);
        // The arrow turns to 180 degrees, and the header text is reset to its fixed label.
        iv_arrow.setRotation(180);
        tv_history.setText("تاریخچه بازی");
        liv1.setVisibility(View.GONE);
        isHistoryOpened = false;

        // The one-player and pro sections are made visible again next to the collapsed panel.
        lay_onePlayer.setVisibility(View.VISIBLE);
        lay_pro.setVisibility(View.VISIBLE);

    }

    /**
     * Has no members. Its only shown use is as the type of tapsellVideoAdClass_GTicket.
     */
    private class EmptyHolder {

    }

    /**
     * Calls updateSigns on every broadcast, whatever the intent carries, and only then checks for
     * the FromFroshgah extra.
     */
    public class SignReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateSigns();

            // Only the extra's presence matters: any non-null value sets the flag. An intent
            // without it leaves an earlier true value unchanged.
            if (intent.getStringExtra("FromFroshgah")!=null) {
                needShowDiscountDialog=true;
            }

        }
    }

    /**
     * Listens for one reply carried in the RESPONCE string extra and closes the task when that
     * reply is "yes".
     */
    public class ExitReceiver extends BroadcastReceiver {

        @Override

        public void onReceive(Context context, Intent intent) {

            // Unregisters before reading the intent, so each registration handles at most one
            // broadcast, whatever the reply. Unregistering a receiver that is not registered on
            // that context makes Android throw IllegalArgumentException.
            context.unregisterReceiver(this);

            String message = intent.getStringExtra("RESPONCE");

            // compareTo returns 0 only for an exact, case-sensitive match, so "Yes" or "yes "
            // closes nothing. Because the receiver is already unregistered, a reply that does not
            // match still ends listening.
            if (message.compareTo("yes") == 0) {

                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                finishAffinity();

            }

        }

    }

    /**
     * Turns each broadcast it gets into a fresh read of the active network and stores the result
     * in the static MainActivity.isConnected.
     */
    public class ConnectionCheckReceiver extends BroadcastReceiver {

        @Override

        public void onReceive(Context context, Intent intent) {


            // Uses the enclosing activity's getSystemService, not the context argument, so the
            // result comes from the activity instance the receiver was created from.
            ConnectivityManager con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = con.getActiveNetworkInfo();

            // getActiveNetworkInfo returns null when there is no default network, which counts as
            // disconnected. A network that is still connecting counts as connected; for example,
            // Wi-Fi in the middle of joining sets isConnected to true.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                MainActivity.isConnected = true;
            } else {
                MainActivity.isConnected = false;
            }
        }
    }

    /**
     * Does nothing with any broadcast it receives. Its only shown use is as the type of
     * sathReceived.
     */
    public class EmptyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

}
