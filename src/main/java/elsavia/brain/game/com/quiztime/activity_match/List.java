/*
 * Runs the match home screen from static state shared through Main and MainActivity. onCreate
 * binds the views and fills the timed league panels and today's matches from Main's lists. It then
 * starts a chain of server requests that ends in updateUI and updateMain. Every request goes
 * through getData or postData: these wrap it in a Progress_Dialog, count attempts in the shared
 * MainActivity.tryCounter and pass failures to tryAgainMethod, which resends until tryCounterLimit
 * and then calls the caller's onTryFinished. The MethodFinished callbacks are nested, so each
 * request starts only after the one before it has succeeded. updateUI starts the general countdown
 * of configTimer_, whose ticks rerun the same chain at intervals and hand over to startFinishTime
 * at the day's end.
 */
package elsavia.brain.game.com.quiztime.activity_match;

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
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityAuto_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityClients_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityControl_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityFcm_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityGeneralInfo_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityHistory_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityLeague_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityMessage_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityPrize_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityPurchase_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityReceipt_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityRobots_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityServerSpeedTest_isTest;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityVerify_isTest;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import android.net.Uri;
import android.view.KeyEvent;
import com.bumptech.glide.Glide;
import elsavia.brain.game.com.quiztime.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quiztime.model.FcmModel;
import android.graphics.Color;
import elsavia.brain.game.com.quiztime.dialog.FinishTime_Dialog;
import elsavia.brain.game.com.quiztime.activity.LevelsActivity;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Teach0_DF;
import android.util.Log;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;
import android.animation.Animator;
import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import elsavia.brain.game.com.quiztime.adapet_match.HistoryMatchUserAdapter;
import elsavia.brain.game.com.quiztime.adapet_match.LeagueAdapter;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Avatar_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.ChanceCards_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.ContactUs_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Setting_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Wallet_DF;
import elsavia.brain.game.com.quiztime.model_match.MessageModel;
import com.easyandroidanimations.library.FlipHorizontalAnimation;
import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.ParallelAnimatorListener;
import com.easyandroidanimations.library.ScaleInAnimation;
import elsavia.brain.game.com.quiztime.dialog.Prize_Dialog;
import com.google.gson.Gson;

/**
 * Home screen of the match section. It lists the four stages of the match mode, the timed leagues,
 * and today's and tomorrow's matches (at most two of each), with the player's coin, jem, golden
 * ticket and new-chance counts, balances, card and avatar, today's prize totals and the five-day
 * play markers. It switches between the normal header and the test tools layout, and runs the
 * custom ad, the exit prompt, and the match and prize dialogs.
 *
 * Each stage panel shows progress, prize total and subject, and opens its levels only while it is
 * the current stage given by Main.sath. Each league start reads the first entry of its model list
 * in Main, except startLeague4, which reads index 3.
 *
 * Each league and match shows its state and, while it is open, a countdown to its end. A general
 * countdown runs to the end of the day's leagues: it polls the server to refresh match data and
 * check the session, and it shows the finish-time dialog when it ends. Every countdown compares
 * the current time against an end time in seconds and is updated every second by its own Handler
 * and Runnable.
 *
 * This activity is the click listener of most of its views, and onClick routes on the view id.
 * Most branches fetch fresh server data through getData before they open a dialog or activity.
 * Inside this package the simple name List means this activity, so java.util.List has to be
 * written fully qualified here.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {

    /**
     * Listens for the "Sign" broadcast that onCreate registers. Each broadcast redraws the header
     * counters and the package, roulette and message marks through updateSigns. An extra
     * "FromFroshgah" with any non-null value also sets needShowDiscountDialog, which the next
     * onResume reads to show the discount notice.
     */
    public class SignReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // updateSigns runs before the flag is set, so the header is already current when
            // onResume later shows the discount notice.
            updateSigns();
            if (intent.getStringExtra("FromFroshgah") != null) {
                needShowDiscountDialog = true;
            }
        }
    }

    /**
     * Answers the exit prompt opened from onKeyDown, which registers a fresh instance for "EXIT"
     * on each back press. Only the value "yes" in the extra "RESPONCE" closes the task. The extra
     * has to be present, since compareTo is called on it directly.
     */
    public class MyExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver removes itself before it reads the answer, so one instance handles one
            // answer. onDestroy unregisters it again inside a catch for the case where it is
            // already gone.
            context.unregisterReceiver(this);
            if (intent.getStringExtra("RESPONCE").compareTo("yes") == 0) {
                // finishAffinity finishes this activity and every activity below it in the same
                // task, not just this screen.
                finishAffinity();
            }
        }
    }

    /**
     * Keeps the shared flag MainActivity.isConnected current while the activity is started.
     * onStart registers the receiver and onStop removes it, so no update arrives while the screen
     * is stopped.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager internetManager = (ConnectivityManager) List.this.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInternetInfo = internetManager.getActiveNetworkInfo();
            // The flag is false when there is no active network at all (the info is null) and true
            // while the active network is connected or still connecting.
            MainActivity.isConnected = activeInternetInfo != null
                    && activeInternetInfo.isConnectedOrConnecting();
        }
    }

    public class SathReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Fetch the general info first when it has not been loaded yet
            if (Main.generalInfoModels.size()>0)
                updateSath();
            else
                getData("getGeneralInfo", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        updateSath();
                    }
                    @Override
                    public void onTryFinished() {
                    }
                },true, true);
            updateSigns();
        }
    }

    private class TapsellVideoAdClass_GTicket {
        boolean showCompleteDialog = false;
        boolean completed = false;
        boolean rewarded = false;
        String requestFrom = "";
        Context context;

        private TapsellVideoAdClass_GTicket(Context context) {
            this.context = context;
            tapsell_Ticket = new Tapsell();
        }
    }

    public static QuestionModel currentQuestion;
    public static int questionNu;
    public static ArrayList<Integer> questionRand;
    public static int questionSathNu;
    /**
     * Static league display mode, chosen in onCreate from leagueTimeMode. "0" selects the recycler
     * list of normal leagues and "1" selects the four timed panels. Any other value leaves both
     * flags as they were, which is false for a fresh process. Other screens can read these flags
     * because they are static.
     */
    public static boolean showLeagueNormal;
    public  static boolean showLeagueTiming;
    /**
     * Set from the signed-in client's token just before the deleteHistoryByToken request. It is
     * public and static, so it can be read outside this instance.
     */
    public  static String thisToken;
    public static ArrayList<QuestionModel> questions = new ArrayList<>();
    public static int counter = -1;
    public static int counterQuestion = -1;
    private TapsellAd add_GTicket;
    private TapsellAd add_Ticket;
    private ImageView ads;
    private TextView adsText;
    private LottieAnimationView birds;
    private ImageView ch_passingSath1;
    private ImageView ch_passingSath2;
    private ImageView ch_passingSath3;
    private ImageView ch_passingSath4;
    private LottieAnimationView clock1, clock2, clock3, clock4;
    public ConnectionInternetCheck connectionInternetCheck;
    /**
     * The repeating timer that makes the custom ad bounce. adsTimerAnimate replaces it on every
     * cycle, and onDestroy cancels the one held here.
     */
    private CountDownTimer countDownTimer;
    /**
     * Tick counters, one per countdown. The finally block of each runnable posts the next tick
     * only while its counter is non-zero. The general countdown also compares its counter with
     * det3 to decide when to resync with the server.
     */
    private int counterUpdate;
    private int counterUpdate1;
    private int counterUpdate2;
    private int counterUpdate3;
    private int counterUpdate4;
    private int counterUpdate_;
    private int counterUpdate_5;
    private int counterUpdate_6;
    /**
     * Remaining seconds for each countdown, recomputed on every tick as end minus now. A negative
     * value means the deadline has passed, and the tick then locks its panel.
     */
    private int def,def1,def2,def3,def4,def_,def_5,def_6;
    /**
     * Deadlines in seconds since midnight. The leagues and matches parse theirs from their model's
     * det2, and the general countdown parses its end from general info det1.
     */
    private int end,end1,end2,end3,end4,end_,end_5,end_6;
    /**
     * Fragment manager shared by every dialog on the screen. Most callers fetch it lazily with a
     * null check, and showNotice can be asked to fetch it again.
     */
    private FragmentManager fm;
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
     * One Handler per countdown: league panels 1 to 4, the two matches of today, and the general
     * countdown in handler_. onDestroy removes the pending runnable of each one.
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
    private LottieAnimationView hat1, hat2, hat3, hat4;
    private LinearLayoutCompat header;
    private ImageView home;
    /**
     * The time fields hold seconds of the day, and the derived fields hold the remaining hours,
     * minutes and seconds. now_5/now_6 and end_5/end_6 are seconds since midnight. For example,
     * 14:30:15 gives 14*3600 + 30*60 + 15 = 52215.
     */
    private int hour,hour1,hour2,hour3,hour4,hour_,hour_5,hour_6;
    /**
     * Filter for the "Sign" broadcast that SignReceived handles.
     */
    private IntentFilter intentFilter;
    /**
     * Filter for the "EXIT" answer of the exit prompt. onKeyDown creates a new one on each back
     * press.
     */
    IntentFilter intentFilter1;
    private IntentFilter intentFilter10;
    private InternetConnection_Dialog internetConnection_dialog;
    private LinearLayoutCompat isTestLayout, isTestLayout0;
    ImageView iv_arrow;
    ImageView iv_avatar;
    private ImageView iv_backSath1, iv_backSath2, iv_backSath3, iv_backSath4;
    ImageView iv_card;
    private LottieAnimationView iv_challenge;
    ImageView iv_chanceMashin;
    ImageView iv_exitProfile;
    private ImageView iv_froshgah;
    ImageView iv_jon;
    private ImageView iv_kif;
    private ImageView iv_leader;
    private ImageView iv_leaguePrize1, iv_leaguePrize2, iv_leaguePrize3, iv_leaguePrize4;
    private ImageView iv_leagueSubject1, iv_leagueSubject2, iv_leagueSubject3, iv_leagueSubject4;
    ImageView iv_matchToday_logo1;
    ImageView iv_matchToday_logo2;
    ImageView iv_matchTomorrow_logo1;
    ImageView iv_matchTomorrow_logo2;
    ImageView iv_message;
    private ImageView iv_package;
    private ImageView iv_product1, iv_product1_, iv_product2, iv_product2_, iv_product3, iv_product3_, iv_product4_;
    private ImageView iv_profile;
    ImageView iv_quizcraft;
    private ImageView iv_sathPic1, iv_sathPic2, iv_sathPic3, iv_sathPic4;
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
    private RelativeLayout lay_league1, lay_league2, lay_league3, lay_league4;
    LinearLayoutCompat lay_match1;
    LinearLayoutCompat lay_match2;
    private LinearLayoutCompat lay_newChance;
    LinearLayoutCompat lay_onePlayer;
    LinearLayoutCompat lay_prizes;
    LinearLayoutCompat lay_pro;
    LinearLayoutCompat lay_profile;
    private LinearLayoutCompat lay_quizcraft;
    private LinearLayoutCompat lay_res1, lay_res2, lay_res3, lay_res4;
    private LinearLayoutCompat lay_startLeague1, lay_startLeague2, lay_startLeague3, lay_startLeague4;
    LinearLayoutCompat lay_startMatch1;
    LinearLayoutCompat lay_startMatch2;
    RelativeLayout lay_tamasha;
    TextView lay_ticket;
    LinearLayoutCompat lay_timer;
    private LinearLayoutCompat lay_timerAd;
    LinearLayoutCompat lay_timerMatch1;
    LinearLayoutCompat lay_timerMatch2;
    LinearLayoutCompat lay_timer_;
    private LinearLayoutCompat lay_timer_league1, lay_timer_league2, lay_timer_league3, lay_timer_league4;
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
    private int min,min1,min2,min3,min4,min_,min_5,min_6;
    MyExitReceiver myExitReceiver;
    /**
     * Time values are in seconds since midnight, and def1 is end1 minus now1. The h/m/s fields are
     * derived from def1 on each tick. The countdown shown for league 3 is end3 - now3.
     */
    private int now,now1,now2,now3,now4,now_,now_5,now_6;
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
    TextView quizCraftAd1,quizCraftAd2;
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
    private SathReceived sathReceived;
    private ScrollView scroll;
    /**
     * Seconds part of each remaining time, after whole hours and minutes are taken off. For
     * example, 3725 seconds leaves 5.
     */
    private int sec,sec1,sec2,sec3,sec4,sec_,sec_5,sec_6;
    private TapsellShowOptions showOptions_GTicket;
    private TapsellShowOptions showOptions_Ticket;
    private SignReceived signReceived;
    /**
     * Remainder of the remaining seconds after whole hours, from which minutes and seconds are
     * then split. For example, 3725 gives t = 125, so min = 2 and sec = 5.
     */
    private int t,t1,t2,t3,t4,t_,t_5,t_6;
    private TapsellVideoAdClass_GTicket tapsellVideoAdClass_GTicket;
    private TapsellAdRequestListener tapsellAdRequestListener_GTicket;
    private TapsellAdRequestListener tapsellAdRequestListener_Ticket;
    private TapsellAdShowListener tapsellAdShowListener_GTicket;
    private TapsellAdShowListener tapsellAdShowListener_Ticket;
    private TapsellRewardListener tapsellRewardListener_GTicket;
    private TapsellRewardListener tapsellRewardListener_Ticket;
    private Tapsell tapsell_GTicket;
    private Tapsell tapsell_Ticket;
    private TextView tv_Auto_isTest;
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
    private TextView tv_givePrize1, tv_givePrize2, tv_givePrize3, tv_givePrize4;
    TextView tv_goldenTicket;
    TextView tv_goldenTicketHawk;
    TextView tv_golden_ticket;
    TextView tv_history;
    private TextView tv_history_isTest;
    TextView tv_jem;
    TextView tv_kif;
    private TextView tv_leader;
    TextView tv_leaderBoard;
    private TextView tv_leaguePrize1, tv_leaguePrize2, tv_leaguePrize3, tv_leaguePrize4;
    private TextView tv_leagueSubject1, tv_leagueSubject2, tv_leagueSubject3, tv_leagueSubject4;
    private TextView tv_league_isTest;
    private TextView tv_levelDo1, tv_levelDo2, tv_levelDo3, tv_levelDo4;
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
    private TextView tv_nuOfPlayers1, tv_nuOfPlayers2, tv_nuOfPlayers3, tv_nuOfPlayers4;
    TextView tv_onePlayer;
    TextView tv_package;
    TextView tv_packageSign;
    TextView tv_point;
    private TextView tv_prize_isTest;
    TextView tv_pro;
    private TextView tv_productCount1, tv_productCount2, tv_productCount3, tv_productCount4;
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
    private TextView tv_startLeague1, tv_startLeague2, tv_startLeague3, tv_startLeague4;
    TextView tv_startMatch;
    TextView tv_startMatch1;
    TextView tv_startMatch2;
    TextView tv_stock;
    private TextView tv_subject1, tv_subject2, tv_subject3, tv_subject4;
    TextView tv_tamasha;
    TextView tv_teach;
    TextView tv_ticket;
    TextView tv_ticketHawk;
    TextView tv_timer;
    private TextView tv_title1, tv_title2, tv_title3, tv_title4;
    TextView tv_today;
    TextView tv_tomanPrize;
    TextView tv_tomorrow;
    TextView tv_totalEarn;
    private TextView tv_totalPrizeSath1, tv_totalPrizeSath2, tv_totalPrizeSath3, tv_totalPrizeSath4;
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
    private View view1, view2, view3, view4, view5;
    private LinearLayoutCompat wallet;

    private int sath = 0;
    private int lvl = 0;
    private int subLevel = 0;

    /**
     * Stage descriptors, empty until updateSath replaces them with the JSON stored in general
     * info. They supply each stage's active flag, prize total and subject.
     */
    private SathInfoModel sathInfoModel1 = new SathInfoModel();
    private SathInfoModel sathInfoModel2 = new SathInfoModel();
    private SathInfoModel sathInfoModel3 = new SathInfoModel();
    private SathInfoModel sathInfoModel4 = new SathInfoModel();
    public String tapsellVideoZoneIdForTicketPrize = MainActivity.tapsellVideoZoneIdForTicketPrize;
    private boolean isHandlerVidRun = false;
    private int timerNow = 0;

    private String tapsellVideoZoneId = MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey = MainActivity.tapsellAppKey;
    public String tapsellVideoZoneIdForContinueTamrin = MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin = MainActivity.tapsellVideoZoneIdForExtraTamrin;
    public String tapsellVideoZoneIdForGTicketPrize = MainActivity.tapsellVideoZoneIdForGTicketPrize;
    /**
     * Back press count. onKeyDown raises it and sets it back to zero on the same press, so every
     * back press opens the exit prompt.
     */
    int backPress = 0;
    boolean lockPage = false;
    /**
     * Video limits taken from general info in onCreate. The defaults of 3600 and 4 last only until
     * then.
     */
    private int vidTimeSlap = 3600;
    private int vidCountMax = 4;
    /**
     * Groups digits by threes. For example, 1234567 is formatted as "1,234,567". Several methods
     * assign a new equal instance, and updateMain uses its own local copy.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");
    /**
     * This is true while the finish dialog is pending or shown. It guards the general countdown:
     * startFinishTime is not called again and ticks stop being posted.
     */
    boolean isFinishDialogOpen = false;
    /**
     * Set once a countdown has locked its panel. From then on the runnable stops posting itself,
     * and the lock is not done a second time. Each new instance of the activity starts with them
     * false.
     */
    boolean isFinishedLeague1 = false;
    boolean isFinishedLeague2 = false;
    boolean isFinishedLeague3 = false;
    boolean isFinishedLeague4 = false;
    boolean isFinishedMatch1 = false;
    boolean isFinishedMatch2 = false;
    /**
     * Open or closed state of the history panel and of the profile view. The toggles in onClick
     * read and flip these flags. False means the history list is collapsed; closeBarge always sets
     * it back to false.
     */
    boolean isHistoryOpened = false;
    boolean isProfileOpened = false;

    /**
     * Set by SignReceived when the broadcast comes from the store. onResume shows the discount
     * notice while it is true. A yes or no answer clears it; an OK leaves it set, so the notice
     * returns on the next resume.
     */
    private boolean needShowDiscountDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window goes fullscreen before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById below looks up an id in this layout, so it has to be inflated first.
        setContentView(R.layout.activity_list_match);
        sath1 = findViewById(R.id.sath1) ;
        sath2 = findViewById(R.id.sath2) ;
        sath3 = findViewById(R.id.sath3);
        sath4 = findViewById(R.id.sath4);
        ch_passingSath1 = findViewById(R.id.ch_passingSath1) ;
        ch_passingSath2 = findViewById(R.id.ch_passingSath2) ;
        ch_passingSath3 = findViewById(R.id.ch_passingSath3);
        ch_passingSath4 = findViewById(R.id.ch_passingSath4);
        iv_backSath1 = findViewById(R.id.iv_backSath1) ;
        iv_backSath2 = findViewById(R.id.iv_backSath2) ;
        iv_backSath3 = findViewById(R.id.iv_backSath3);
        iv_backSath4 = findViewById(R.id.iv_backSath4);
        iv_sathPic1 = findViewById(R.id.iv_sathPic1) ;
        iv_sathPic2 = findViewById(R.id.iv_sathPic2) ;
        iv_sathPic3 = findViewById(R.id.iv_sathPic3);
        iv_sathPic4 = findViewById(R.id.iv_sathPic4);
        tv_totalPrizeSath1 = findViewById(R.id.tv_totalPrizeSath1);
        tv_totalPrizeSath2 = findViewById(R.id.tv_totalPrizeSath2);
        tv_totalPrizeSath3 = findViewById(R.id.tv_totalPrizeSath3);
        tv_totalPrizeSath4 = findViewById(R.id.tv_totalPrizeSath4);
        tv_levelDo1 = findViewById(R.id.tv_levelDo1);
        tv_levelDo2 = findViewById(R.id.tv_levelDo2);
        tv_levelDo3 = findViewById(R.id.tv_levelDo3);
        tv_levelDo4 = findViewById(R.id.tv_levelDo4);
        tv_subject1 = findViewById(R.id.tv_subject1);
        tv_subject2 = findViewById(R.id.tv_subject2);
        tv_subject3 = findViewById(R.id.tv_subject3);
        tv_subject4 = findViewById(R.id.tv_subject4);
        tv_sath1 = findViewById(R.id.tv_sath1);
        tv_sath2 = findViewById(R.id.tv_sath2);
        tv_sath3 = findViewById(R.id.tv_sath3);
        tv_sath4 = findViewById(R.id.tv_sath4);
        p1 = findViewById(R.id.p1);
        p2 = findViewById(R.id.p2);
        p3 = findViewById(R.id.p3);
        p4 = findViewById(R.id.p4);

        lay_res1 = findViewById(R.id.lay_res1);
        lay_res2 = findViewById(R.id.lay_res2);
        lay_res3 = findViewById(R.id.lay_res3);
        lay_res4 = findViewById(R.id.lay_res4);

        menuBottom = findViewById(R.id.menuBottom);

        home = findViewById(R.id.home);
        learn = findViewById(R.id.learn);
        ads = findViewById(R.id.ads);
        lay_ads = findViewById(R.id.lay_ads);
        adsText = findViewById(R.id.adsText);

        isTestLayout = findViewById(R.id.isTestLayout);
        isTestLayout0 = findViewById(R.id.isTestLayout0);
        header = findViewById(R.id.header);
        tv_fcm_isTest = findViewById(R.id.tv_fcm_isTest);
        tv_purchase_isTest = findViewById(R.id.tv_purchase_isTest);
        tv_message_isTest = findViewById(R.id.tv_message_isTest);
        tv_receipt_isTest = findViewById(R.id.tv_receipt_isTest);
        tv_control_isTest = findViewById(R.id.tv_control_isTest);
        tv_user_isTest = findViewById(R.id.tv_user_isTest);
        tv_verify_isTest = findViewById(R.id.tv_verify_isTest);
        tv_robots_isTest = findViewById(R.id.tv_robots_isTest);
        tv_generalInfo_isTest = findViewById(R.id.tv_generalInfo_isTest);
        tv_league_isTest = findViewById(R.id.tv_league_isTest);
        tv_prize_isTest = findViewById(R.id.tv_prize_isTest);
        tv_speedTest_isTest = findViewById(R.id.tv_speedTest_isTest);
        tv_history_isTest = findViewById(R.id.tv_history_isTest);

        // In test mode the test tools bar takes the place of the normal header. The test buttons
        // get their listeners either way, but they can only be reached while the bar is visible.
        if (!MainActivity.isTest){
            isTestLayout0.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        }else {
            isTestLayout0.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
        }

        // The learn button asks first. Only a yes opens the tutorial dialog, and unlike the
        // question in updateUI, the answer is not stored.
        learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(learn, List.this);
                try {
                    // fm is fetched only once and then kept in the field, where later dialogs
                    // reuse it.
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    // Only the yes answer acts, by running showTutorialFromLearn. No and ok close
                    // the dialog with no further effect.
                    DialogFragment dialog = new Notice_Dialog("","نیاز به آموزش داری؟", R.mipmap.noche,false,0,
                            false,true,new Notice_Dialog.PublicNoticeListener(){
                        @Override
                        public void onYesClicked() {
                            showTutorialFromLearn();
                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onOkClicked() {

                        }
                    });
                    dialog.show(fm, "");
                }catch (Exception e){

                }
            }
        });
        // MainActivity is started without finishing this screen, so the match screen stays on the
        // back stack under it.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(home, List.this);
                startActivity(new Intent(List.this,MainActivity.class));
            }
        });

        // Each test button animates and then opens its own test activity. None of them passes
        // extras.
        tv_fcm_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_fcm_isTest, List.this);
                startActivity(new Intent(List.this,ActivityFcm_isTest.class));
            }
        });
        tv_purchase_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_purchase_isTest, List.this);
                startActivity(new Intent(List.this,ActivityPurchase_isTest.class));
            }
        });
        tv_message_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_message_isTest, List.this);
                startActivity(new Intent(List.this,ActivityMessage_isTest.class));
            }
        });
        tv_control_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_control_isTest, List.this);
                startActivity(new Intent(List.this,ActivityControl_isTest.class));
            }
        });
        tv_receipt_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_receipt_isTest, List.this);
                startActivity(new Intent(List.this,ActivityReceipt_isTest.class));
            }
        });
        tv_user_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_user_isTest, List.this);
                startActivity(new Intent(List.this,ActivityClients_isTest.class));
            }
        });

        tv_league_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_league_isTest, List.this);
                startActivity(new Intent(List.this,ActivityLeague_isTest.class));
            }
        });

        tv_prize_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_prize_isTest, List.this);
                startActivity(new Intent(List.this,ActivityPrize_isTest.class));
            }
        });
        tv_verify_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_verify_isTest, List.this);
                startActivity(new Intent(List.this,ActivityVerify_isTest.class));
            }
        });
        // This view is looked up here, next to its listener, rather than with the other test
        // buttons above.
        tv_Auto_isTest = findViewById(R.id.tv_Auto_isTest);
        tv_Auto_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_Auto_isTest, List.this);
                startActivity(new Intent(List.this, ActivityAuto_isTest.class));
            }
        });
        tv_robots_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_robots_isTest, List.this);
                startActivity(new Intent(List.this,ActivityRobots_isTest.class));
            }
        });
        tv_generalInfo_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_generalInfo_isTest, List.this);
                startActivity(new Intent(List.this,ActivityGeneralInfo_isTest.class));
            }
        });
        tv_speedTest_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_speedTest_isTest, List.this);
                startActivity(new Intent(List.this,ActivityServerSpeedTest_isTest.class));
            }
        });
        tv_history_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_history_isTest, List.this);
                startActivity(new Intent(List.this,ActivityHistory_isTest.class));
            }
        });



        // The stage panels need general info. When the list is still empty it is fetched first,
        // with the progress dialog shown, and updateSath runs once the fetch has succeeded.
        if (Main.generalInfoModels.size() > 0){
            updateSath();
        }else{
            getData("getGeneralInfo", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    updateSath();
                }

                @Override
                public void onTryFinished() {

                }
            } , true , true);
        }

        // register the "Sign" broadcast receiver
        intentFilter = new IntentFilter("Sign");
        // Registered as not exported, so only broadcasts sent from inside the app reach it.
        signReceived = new SignReceived();
        ContextCompat.registerReceiver(this,
                signReceived,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        pm = findViewById(R.id.pm);
        // The banner text and the video limits come from the first general info entry.
        pm.setText(Main.generalInfoModels.get(0).getShortMessageInListActivity());
        vidTimeSlap = Main.generalInfoModels.get(0).getVidTimeSlap();
        vidCountMax = Main.generalInfoModels.get(0).getVidCountMax();
        quizCraftAd1 = findViewById(R.id.quizCraftAd1);
        quizCraftAd2 = findViewById(R.id.quizCraftAd2);

        lay_timer_ = findViewById(R.id.lay_timer_);
        lay_timer = findViewById(R.id.lay_timer);
        profile = findViewById(R.id.profile);
        onePlayer = findViewById(R.id.onePlayer);
        lay_history = findViewById(R.id.lay_history);
        lay_barge = findViewById(R.id.lay_barge);
        lay_onePlayer = findViewById(R.id.lay_onePlayer);
        lay_pro = findViewById(R.id.lay_pro);
        tv_onePlayer = findViewById(R.id.tv_onePlayer);
        tv_pro = findViewById(R.id.tv_pro);



        tv_delletAllHistory = findViewById(R.id.tv_delletAllHistory);
        // This activity is the listener, so taps on these views go to onClick and are routed there
        // by view id.
        tv_delletAllHistory.setOnClickListener(this);
        tv_roulleteSign = findViewById(R.id.tv_roulleteSign);
        iv_setting = findViewById(R.id.iv_setting);
        iv_wallet = findViewById(R.id.iv_wallet);
        tv_stock = findViewById(R.id.tv_stock);
        iv_quizcraft = findViewById(R.id.iv_quizcraft);
        lay_quizcraft = findViewById(R.id.lay_quizcraft);
        iv_chanceMashin = findViewById(R.id.iv_chanceMashin);
        iv_message = findViewById(R.id.iv_message);
        iv_card = findViewById(R.id.iv_card);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_arrow = findViewById(R.id.iv_arrow);
        tv_history = findViewById(R.id.tv_history);
        tv_kif = findViewById(R.id.tv_kif);
        lay_kif = findViewById(R.id.lay_kif);
        iv_kif = findViewById(R.id.iv_kif);
        owl = findViewById(R.id.owl);
        point = findViewById(R.id.point);
        wallet = findViewById(R.id.wallet);
        l2 = findViewById(R.id.l2);
        tv_name = findViewById(R.id.tv_name);

        // The owl opens the tutorial, while the point box and the name open the account dialog.
        owl.setOnClickListener(this);
        point.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        wallet.setOnClickListener(this);
        l2.setOnClickListener(this);

        lay_profile = findViewById(R.id.lay_profile);
        iv_profile = findViewById(R.id.iv_profile);
        tv_profile = findViewById(R.id.tv_profile);
        tv_newChance = findViewById(R.id.tv_newChance);
        tv_coin = findViewById(R.id.tv_coin);
        tv_jem = findViewById(R.id.tv_jem);
        tv_diamond = findViewById(R.id.tv_diamond);
        tv_messageSign = findViewById(R.id.tv_messageSign);
        tv_packageSign = findViewById(R.id.tv_packageSign);
        iv_package = findViewById(R.id.iv_package);
        iv_froshgah = findViewById(R.id.iv_froshgah);
        birds = findViewById(R.id.birds);
        iv_chanceMashin = findViewById(R.id.iv_chanceMashin);
        iv_message = findViewById(R.id.iv_message);

        tv_tomanPrize = findViewById(R.id.tv_tomanPrize);
        tv_dollarPrize = findViewById(R.id.tv_dollarPrize);
        tv_euroPrize = findViewById(R.id.tv_euroPrize);
        lay_prizes = findViewById(R.id.lay_prizes);

        tv_point = findViewById(R.id.tv_point);
        tv_totalEarn = findViewById(R.id.tv_totalEarn);
        lay_leader = findViewById(R.id.lay_leader);
        iv_leader = findViewById(R.id.iv_leader);
        tv_leader = findViewById(R.id.tv_leader);

        lay_quizcraft.setOnClickListener(this);
        lay_kif.setOnClickListener(this);
        tv_kif.setOnClickListener(this);
        iv_kif.setOnClickListener(this);
        tv_profile.setOnClickListener(this);
        iv_profile.setOnClickListener(this);
        lay_history.setOnClickListener(this);
        lay_barge.setOnClickListener(this);
        iv_message.setOnClickListener(this);

        iv_chanceMashin.setOnClickListener(this);
        iv_froshgah.setOnClickListener(this);

        iv_arrow.setOnClickListener(this);
        iv_avatar.setOnClickListener(this);
        tv_history.setOnClickListener(this);
        lay_leader.setOnClickListener(this);
        iv_leader.setOnClickListener(this);
        tv_leader.setOnClickListener(this);
        iv_package.setOnClickListener(this);



        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        view5 = findViewById(R.id.view5);

        scroll = findViewById(R.id.scroll);

        tv_title1 = findViewById(R.id.tv_title1);
        tv_nuOfPlayers1 = findViewById(R.id.tv_nuOfPlayers1);
        tv_leaguePrize1 = findViewById(R.id.tv_leaguePrize1);
        tv_leagueSubject1 = findViewById(R.id.tv_leagueSubject1);
        iv_leagueSubject1 = findViewById(R.id.iv_leagueSubject1);
        iv_leaguePrize1 = findViewById(R.id.iv_leaguePrize1);
        tv_startLeague1 = findViewById(R.id.tv_startLeague1);
        lay_startLeague1 = findViewById(R.id.lay_startLeague1);
        lay_league1 = findViewById(R.id.lay_league1);
        lay_timer_league1 = findViewById(R.id.lay_timer_league1);
        tv_givePrize1 = findViewById(R.id.tv_givePrize1);
        tv_productCount1 = findViewById(R.id.tv_productCount1);
        iv_product1_ = findViewById(R.id.iv_product1_);
        tv_title2 = findViewById(R.id.tv_title2);
        tv_nuOfPlayers2 = findViewById(R.id.tv_nuOfPlayers2);
        tv_leaguePrize2 = findViewById(R.id.tv_leaguePrize2);
        tv_leagueSubject2 = findViewById(R.id.tv_leagueSubject2);
        iv_leagueSubject2 = findViewById(R.id.iv_leagueSubject2);
        iv_leaguePrize2 = findViewById(R.id.iv_leaguePrize2);
        tv_startLeague2 = findViewById(R.id.tv_startLeague2);
        lay_startLeague2 = findViewById(R.id.lay_startLeague2);
        lay_league2 = findViewById(R.id.lay_league2);
        lay_timer_league2 = findViewById(R.id.lay_timer_league2);
        tv_givePrize2 = findViewById(R.id.tv_givePrize2);
        tv_productCount2 = findViewById(R.id.tv_productCount2);
        iv_product2_ = findViewById(R.id.iv_product2_);
        tv_title3 = findViewById(R.id.tv_title3);
        tv_nuOfPlayers3 = findViewById(R.id.tv_nuOfPlayers3);
        tv_leaguePrize3 = findViewById(R.id.tv_leaguePrize3);
        tv_leagueSubject3 = findViewById(R.id.tv_leagueSubject3);
        iv_leagueSubject3 = findViewById(R.id.iv_leagueSubject3);
        iv_leaguePrize3 = findViewById(R.id.iv_leaguePrize3);
        tv_startLeague3 = findViewById(R.id.tv_startLeague3);
        lay_startLeague3 = findViewById(R.id.lay_startLeague3);
        lay_league3 = findViewById(R.id.lay_league3);
        lay_timer_league3 = findViewById(R.id.lay_timer_league3);
        tv_givePrize3 = findViewById(R.id.tv_givePrize3);
        tv_productCount3 = findViewById(R.id.tv_productCount3);
        iv_product3_ = findViewById(R.id.iv_product3_);
        tv_title4 = findViewById(R.id.tv_title4);
        tv_nuOfPlayers4 = findViewById(R.id.tv_nuOfPlayers4);
        tv_leaguePrize4 = findViewById(R.id.tv_leaguePrize4);
        tv_leagueSubject4 = findViewById(R.id.tv_leagueSubject4);
        iv_leagueSubject4 = findViewById(R.id.iv_leagueSubject4);
        iv_leaguePrize4 = findViewById(R.id.iv_leaguePrize4);
        tv_startLeague4 = findViewById(R.id.tv_startLeague4);
        lay_startLeague4 = findViewById(R.id.lay_startLeague4);
        lay_league4 = findViewById(R.id.lay_league4);
        lay_timer_league4 = findViewById(R.id.lay_timer_league4);
        tv_givePrize4 = findViewById(R.id.tv_givePrize4);
        tv_productCount4 = findViewById(R.id.tv_productCount4);
        iv_product4_ = findViewById(R.id.iv_product4_);

        lay_match1 = findViewById(R.id.lay_match1);
        lay_match2 = findViewById(R.id.lay_match2);

        liv1 = findViewById(R.id.liv1);

        lay_froshgah = findViewById(R.id.lay_froshgah);
        lay_yesterdayWinner = findViewById(R.id.lay_yesterdayWinner);
        iv_froshgah = findViewById(R.id.iv_froshgah);
        iv_setting = findViewById(R.id.iv_setting);
        tv_goldenTicket = findViewById(R.id.tv_goldenTicket);
        tv_goldenTicketHawk = findViewById(R.id.tv_goldenTicketHawk);
        lay_goldenTicket= findViewById(R.id.lay_goldenTicket);
        tv_coin = findViewById(R.id.tv_coin);
        tv_jem = findViewById(R.id.tv_jem);
        tv_diamond = findViewById(R.id.tv_diamond);
        lay_coin = findViewById(R.id.lay_coin);
        lay_jem = findViewById(R.id.lay_jem);
        lay_diamond = findViewById(R.id.lay_diamond);

        lay_diamond.setOnClickListener(this);
        lay_coin.setOnClickListener(this);
        lay_jem.setOnClickListener(this);

        tv_newChance = findViewById(R.id.tv_newChance);
        tv_newChanceHawk = findViewById(R.id.tv_newChanceHawk);
        lay_newChance= findViewById(R.id.lay_newChance);




        tv_startMatch1 = findViewById(R.id.tv_startMatch1);
        tv_startMatch2 = findViewById(R.id.tv_startMatch2);
        tv_today = findViewById(R.id.tv_today);
        tv_tomorrow = findViewById(R.id.tv_tomorrow);
        
        lay_startMatch1= findViewById(R.id.lay_startMatch1);
        lay_startMatch2= findViewById(R.id.lay_startMatch2);
        lay_tomorrow1= findViewById(R.id.lay_tomorrow1);
        lay_tomorrow2= findViewById(R.id.lay_tomorrow2);
        lay_todayTitle= findViewById(R.id.lay_todayTitle);
        lay_tomorrowTitle= findViewById(R.id.lay_tomorrowTitle);
        lay_timerMatch1= findViewById(R.id.lay_timerMatch1);
        lay_timerMatch2= findViewById(R.id.lay_timerMatch2);

        tv_totalTodayPrize =findViewById(R.id.tv_totalTodayPrize);
        tv_totalTomorrowPrize =findViewById(R.id.tv_totalTomorrowPrize);

        tv_matchToday_subject1 = findViewById(R.id.tv_matchToday_subject1);
        tv_matchToday_prize1 = findViewById(R.id.tv_matchToday_prize1);
        tv_matchToday_subject2 = findViewById(R.id.tv_matchToday_subject2);
        tv_matchToday_prize2 = findViewById(R.id.tv_matchToday_prize2);
        iv_matchToday_logo1 = findViewById(R.id.iv_matchToday_logo1);
        iv_matchToday_logo2 = findViewById(R.id.iv_matchToday_logo2);
        tv_matchNOPlayer1 = findViewById(R.id.tv_matchNOPlayer1);
        tv_matchNOPlayer2 = findViewById(R.id.tv_matchNOPlayer2);
        tv_matchTomorrow_subject1 = findViewById(R.id.tv_matchTomorrow_subject1);
        tv_matchTomorrow_prize1 = findViewById(R.id.tv_matchTomorrow_prize1);
        tv_matchTomorrow_subject2 = findViewById(R.id.tv_matchTomorrow_subject2);
        tv_matchTomorrow_prize2 = findViewById(R.id.tv_matchTomorrow_prize2);
        iv_matchTomorrow_logo1 = findViewById(R.id.iv_matchTomorrow_logo1);
        iv_matchTomorrow_logo2 = findViewById(R.id.iv_matchTomorrow_logo2);

        // TimerViews
        h1_ = findViewById(R.id.h1_);
        // Views of the general countdown. Each tick of configTimer_ hides every part but h1_ and
        // writes the whole remaining time into it as one text.
        h0_ = findViewById(R.id.h0_);
        m1_ = findViewById(R.id.m1_);
        m0_ = findViewById(R.id.m0_);
        s1_ = findViewById(R.id.s1_);
        s0_ = findViewById(R.id.s0_);
        twodot0_ = findViewById(R.id.twodot0_);
        twodot1_ = findViewById(R.id.twodot1_);
        h1 = findViewById(R.id.h1);
        h0 = findViewById(R.id.h0);
        m1 = findViewById(R.id.m1);
        m0 = findViewById(R.id.m0);
        this.s1 = findViewById(R.id.s1);
        s0 = findViewById(R.id.s0);
        twodot0 = findViewById(R.id.twodot0);
        twodot1= findViewById(R.id.twodot1);
        // Views of today's first match countdown. itIsActiveMatch1 writes only into h1_5 and hides
        // the rest.
        h1_5 = findViewById(R.id.h1_5);
        h0_5 = findViewById(R.id.h0_5);
        m1_5 = findViewById(R.id.m1_5);
        m0_5 = findViewById(R.id.m0_5);
        s1_5 = findViewById(R.id.s1_5);
        s0_5 = findViewById(R.id.s0_5);
        twodot0_5 = findViewById(R.id.twodot0_5);
        twodot1_5= findViewById(R.id.twodot1_5);
        // Views of today's second match countdown, driven the same way through h1_6.
        h1_6 = findViewById(R.id.h1_6);
        h0_6 = findViewById(R.id.h0_6);
        m1_6 = findViewById(R.id.m1_6);
        m0_6 = findViewById(R.id.m0_6);
        s1_6 = findViewById(R.id.s1_6);
        s0_6 = findViewById(R.id.s0_6);
        twodot0_6 = findViewById(R.id.twodot0_6);
        twodot1_6 = findViewById(R.id.twodot1_6);



        // Views of league panel 1's countdown. itIsActiveLeague1 writes the remaining time into
        // h1_1 and hides the other parts on every tick.
        h1_1 = findViewById(R.id.h1_1);
        h1_0 = findViewById(R.id.h1_0);
        m1_1 = findViewById(R.id.m1_1);
        m1_0= findViewById(R.id.m1_0);
        s1_1 = findViewById(R.id.s1_1);
        s1_0 = findViewById(R.id.s1_0);
        twodot1_0 = findViewById(R.id.twodot1_0);
        twodot1_1= findViewById(R.id.twodot1_1);

        // League panel 2's countdown views. Only h2_1 shows text.
        h2_1 = findViewById(R.id.h2_1);
        h2_0 = findViewById(R.id.h2_0);
        m2_1 = findViewById(R.id.m2_1);
        m2_0 = findViewById(R.id.m2_0);
        s2_1 = findViewById(R.id.s2_1);
        s2_0 = findViewById(R.id.s2_0);
        twodot2_0 = findViewById(R.id.twodot2_0);
        twodot2_1 = findViewById(R.id.twodot2_1);

        // League panel 3's countdown views. Only h3_1 shows text.
        h3_1 = findViewById(R.id.h3_1);
        h3_0 = findViewById(R.id.h3_0);
        m3_1 = findViewById(R.id.m3_1);
        m3_0 = findViewById(R.id.m3_0);
        s3_1 = findViewById(R.id.s3_1);
        s3_0 = findViewById(R.id.s3_0);
        twodot3_0 = findViewById(R.id.twodot3_0);
        twodot3_1 = findViewById(R.id.twodot3_1);

        // League panel 4's countdown views. Only h4_1 shows text.
        h4_1 = findViewById(R.id.h4_1);
        h4_0 = findViewById(R.id.h4_0);
        m4_1 = findViewById(R.id.m4_1);
        m4_0 = findViewById(R.id.m4_0);
        s4_1 = findViewById(R.id.s4_1);
        s4_0 = findViewById(R.id.s4_0);
        twodot4_0 = findViewById(R.id.twodot4_0);
        twodot4_1 = findViewById(R.id.twodot4_1);


        // The product link panel shows for markets 1 to 4 according to that market's flag in
        // general info. Any other market value leaves the panel as the layout defines it.
        if(MainActivity.market == 1){
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore1() == 1){
                lay_quizcraft.setVisibility(View.VISIBLE);
            }else {
                lay_quizcraft.setVisibility(View.GONE);
            }
        }else if(MainActivity.market == 2){
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore2() == 1){
                lay_quizcraft.setVisibility(View.VISIBLE);
            }else {
                lay_quizcraft.setVisibility(View.GONE);
            }
        }else if(MainActivity.market == 3){
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore3() == 1){
                lay_quizcraft.setVisibility(View.VISIBLE);
            }else {
                lay_quizcraft.setVisibility(View.GONE);
            }
        }
        else if(MainActivity.market == 4){
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore4() == 1){
                lay_quizcraft.setVisibility(View.VISIBLE);
            }else {
                lay_quizcraft.setVisibility(View.GONE);
            }
        }
        // Both branches map leagueTimeMode the same way: "0" selects normal leagues and "1"
        // selects timed panels.
        if(MainActivity.isTest){
            if(Main.generalInfoModels.get(0).getLeagueTimeMode().equals("0")){
                showLeagueNormal = true;
                showLeagueTiming = false;
            }else if(Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")){
                showLeagueNormal = false;
                showLeagueTiming = true;
            }
        }else{
            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("0")){
                showLeagueNormal = true;
                showLeagueTiming = false;
            }else if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")){
                showLeagueNormal = false;
                showLeagueTiming = true;
            }
        }
        // get the test date
        if (MainActivity.isTest){
            // Test mode fetches its date without a progress dialog. On success it copies
            // Main.today into Main.dateIsTest.
            getData("getIsTest", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    Main.dateIsTest = Main.today;
                }

                @Override
                public void onTryFinished() {

                }
            } , false , false);
        }

        // Every league view starts hidden, and only the views of the chosen mode are shown again
        // below.
        liv1.setVisibility(View.GONE);
        lay_league1.setVisibility(View.GONE);
        lay_league2.setVisibility(View.GONE);
        lay_league3.setVisibility(View.GONE);
        lay_league4.setVisibility(View.GONE);
        if (showLeagueNormal){
            liv1.setVisibility(View.VISIBLE);

        }
        if (showLeagueTiming){
            // Timed panel 1 is built from entry 0 of qPictorialModelArray and stays hidden when
            // that list is empty.
            if (Main.qPictorialModelArray.size() > 0) {
                lay_league1.setVisibility(View.VISIBLE);

                setBack(Main.qPictorialModelArray.get(0).getLeagueSubject(), lay_league1);

                // An inactive league dims its start button to 30 percent opacity. Its listeners
                // are still attached, so it stays clickable.
                if (Main.qPictorialModelArray.get(0).getActive() == 1) {
                    lay_startLeague1.setAlpha(1f);
                } else {
                    lay_startLeague1.setAlpha((float) 0.3);
                }

                tv_title1.setText(Main.qPictorialModelArray.get(0).getLeagueName());
                tv_nuOfPlayers1.setText(String.valueOf(Main.qPictorialModelArray.get(0).getNuOfPlayers()));


                // The prize is formatted with grouping and then followed by its currency text. For
                // example, 2500000 becomes "2,500,000" and then the currency.
                df = new DecimalFormat("###,###,###");
                String prize = df.format(Main.qPictorialModelArray.get(0).getPrize()) + " " + Main.qPictorialModelArray.get(0).getCurency();

                tv_leaguePrize1.setText(prize);
                String subjectSuffix = "";
                // Only a dollar league adds a fixed suffix after the subject name. Every other
                // currency shows the bare name.
                if (Main.qPictorialModelArray.get(0).getCurency().equals("دلار")){
                    subjectSuffix = " تار ";
                }

                tv_leagueSubject1.setText(StaticUtils.getMatchNameById(Main.qPictorialModelArray.get(0).getLeagueSubject()) + subjectSuffix);
                iv_leagueSubject1.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(0).getLeagueSubject()));

                // A QPictorial league replaces the subject logo with its own picture.
                if (Main.qPictorialModelArray.get(0).getType().equals("QPictorial")){
                    iv_leagueSubject1.setImageResource(R.mipmap.guesslogo);
                }
                if (Main.qPictorialModelArray.get(0).getCurency().equals("دلار")) {
                    iv_leaguePrize1.setImageResource(R.mipmap.dolar);
                } else {
                    iv_leaguePrize1.setImageResource(R.mipmap.toman1);
                }
                // A league number of 0 is written back as 1 on the shared model, so this panel and
                // any other reader of the model see at least 1.
                if ( Main.qPictorialModelArray.get(0).getLeagueNo() == 0){
                    Main.qPictorialModelArray.get(0).setLeagueNo(1);
                }
                tv_productCount1.setText(String.valueOf(Main.qPictorialModelArray.get(0).getLeagueNo()));
                // configTimer_league1 decides whether the league is open, locked or finished and
                // starts its countdown. The click listeners below read tv_startLeague1.isEnabled
                // at tap time, so they follow whatever state it sets.
                configTimer_league1();
                tv_startLeague1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague1, List.this);
                        startLeague1();
                    }
                });

                // While the start text is enabled, a tap on the button opens the league
                // description. Once the league is locked or finished it opens the winner board
                // instead, WinnerBoard0 in test mode. The board is passed the type, number 0, the
                // answer time and the subject.
                lay_startLeague1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague1, List.this);
                        if (tv_startLeague1.isEnabled()) {
                            startLeague1();
                        } else {
                            Intent intent = null;
                            if (MainActivity.isTest){
                                intent = new Intent(List.this, WinnerBoard0.class);
                            }else{
                                intent = new Intent(List.this, WinnerBoard.class);
                            }

                            intent.putExtra("MatchType", Main.qPictorialModelArray.get(0).getType());
                            intent.putExtra("MatchNo", 0);
                            intent.putExtra("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());
                            intent.putExtra("MatchSubject", Main.qPictorialModelArray.get(0).getLeagueSubject());

                            startActivity(intent);
                        }
                    }
                });
                // The prize shortcut is wired only in test mode. configTimer_league1 also shows it
                // only in test mode, after the deadline has passed.
                if (MainActivity.isTest) {
                    tv_givePrize1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StaticUtils.btnClickAnimate(tv_givePrize1, List.this);
                            startActivity(new Intent(List.this, ActivityControl_isTest.class));
                        }
                    });
                }

            } else {
                lay_league1.setVisibility(View.GONE);

            }
            // Timed panel 2 is built from entry 0 of dPictorialModelArray, with the same steps as
            // panel 1.
            if (Main.dPictorialModelArray.size() > 0) {
                lay_league2.setVisibility(View.VISIBLE);

                setBack(Main.dPictorialModelArray.get(0).getLeagueSubject(), lay_league2);

                if (Main.dPictorialModelArray.get(0).getActive() == 1) {
                    lay_startLeague2.setAlpha(1f);
                } else {
                    lay_startLeague2.setAlpha((float) 0.3);
                }

                tv_title2.setText(Main.dPictorialModelArray.get(0).getLeagueName());
                tv_nuOfPlayers2.setText(String.valueOf(Main.dPictorialModelArray.get(0).getNuOfPlayers()));

                df = new DecimalFormat("###,###,###");
                String prize2 = df.format(Main.dPictorialModelArray.get(0).getPrize()) + " " + Main.dPictorialModelArray.get(0).getCurency();

                tv_leaguePrize2.setText(prize2);
                String subjectSuffix = "";
                if (Main.dPictorialModelArray.get(0).getCurency().equals("دلار")){
                    subjectSuffix = " پازلی ";
                }

                tv_leagueSubject2.setText(StaticUtils.getMatchNameById(Main.dPictorialModelArray.get(0).getLeagueSubject()) + subjectSuffix);
                iv_leagueSubject2.setImageResource(StaticUtils.getMatchLogoById(Main.dPictorialModelArray.get(0).getLeagueSubject()));
                if (Main.dPictorialModelArray.get(0).getCurency().equals("دلار")) {
                    iv_leaguePrize2.setImageResource(R.mipmap.dolar);
                } else {
                    iv_leaguePrize2.setImageResource(R.mipmap.toman1);
                }
                if ( Main.dPictorialModelArray.get(0).getLeagueNo() == 0){
                    Main.dPictorialModelArray.get(0).setLeagueNo(1);
                }
                tv_productCount2.setText(String.valueOf(Main.dPictorialModelArray.get(0).getLeagueNo()));
                configTimer_league2();
                tv_startLeague2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague2, List.this);
                        startLeague2();
                    }
                });

                lay_startLeague2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague2, List.this);
                        if (tv_startLeague2.isEnabled()) {
                            startLeague2();
                        } else {
                            Intent intent = null;
                            if (MainActivity.isTest){
                                intent = new Intent(List.this, WinnerBoard0.class);
                            }else{
                                intent = new Intent(List.this, WinnerBoard.class);
                            }

                            intent.putExtra("MatchType", Main.dPictorialModelArray.get(0).getType());
                            intent.putExtra("MatchNo", 0);
                            intent.putExtra("MatchTime", Main.dPictorialModelArray.get(0).getAnswerTime());
                            intent.putExtra("MatchSubject", Main.dPictorialModelArray.get(0).getLeagueSubject());

                            startActivity(intent);
                        }
                    }
                });
                if (MainActivity.isTest) {
                    tv_givePrize2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StaticUtils.btnClickAnimate(tv_givePrize2, List.this);
                            startActivity(new Intent(List.this, ActivityControl_isTest.class));
                        }
                    });
                }
            } else {
                lay_league2.setVisibility(View.GONE);
            }
            // Timed panel 3 is built from entry 0 of pictorialModelArray. For the QPictorial type,
            // fixed text and a fixed logo replace the subject text and the subject logo.
            if (Main.pictorialModelArray.size() > 0) {
                lay_league3.setVisibility(View.VISIBLE);

                setBack(Main.pictorialModelArray.get(0).getLeagueSubject(), lay_league3);
                if (Main.pictorialModelArray.get(0).getActive() == 1) {

                    lay_startLeague3.setAlpha(1f);
                } else {
                    lay_startLeague3.setAlpha((float) 0.3);

                }
                tv_title3.setText(Main.pictorialModelArray.get(0).getLeagueName());
                tv_nuOfPlayers3.setText(String.valueOf(Main.pictorialModelArray.get(0).getNuOfPlayers()));



                df = new DecimalFormat("###,###,###");
                String prize3 = df.format(Main.pictorialModelArray.get(0).getPrize()) + " " + Main.pictorialModelArray.get(0).getCurency();
                tv_leaguePrize3.setText(prize3);

                String subjectSuffix = "";
                if (Main.pictorialModelArray.get(0).getCurency().equals("دلار")){
                    subjectSuffix = " پازلی ";
                }

                tv_leagueSubject3.setText(StaticUtils.getMatchNameById(Main.pictorialModelArray.get(0).getLeagueSubject()) + subjectSuffix);

                if (Main.pictorialModelArray.get(0).getType().equals("QPictorial")){
                    tv_leagueSubject3.setText("(حدس تصویر)");
                }
                iv_leagueSubject3.setImageResource(StaticUtils.getMatchLogoById(Main.pictorialModelArray.get(0).getLeagueSubject()));
                if (Main.pictorialModelArray.get(0).getType().equals("QPictorial")){
                    iv_leagueSubject3.setImageResource(R.mipmap.jem);
                }
                if (Main.pictorialModelArray.get(0).getCurency().equals("دلار")) {
                    iv_leaguePrize3.setImageResource(R.mipmap.dolar);
                } else {
                    iv_leaguePrize3.setImageResource(R.mipmap.toman1);
                }
                // Here the timer is configured before the league number is adjusted. The order
                // does not matter, since configTimer_league3 does not read the league number.
                configTimer_league3();
                if ( Main.pictorialModelArray.get(0).getLeagueNo() == 0){
                    Main.pictorialModelArray.get(0).setLeagueNo(1);
                }
                tv_productCount3.setText(String.valueOf(Main.pictorialModelArray.get(0).getLeagueNo()));
                tv_startLeague3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague3, List.this);
                        startLeague3();
                    }
                });

                lay_startLeague3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague3, List.this);
                        if (tv_startLeague3.isEnabled()) {
                            startLeague3();
                        } else {
                            Intent intent = null;
                            if (MainActivity.isTest){
                                intent = new Intent(List.this, WinnerBoard0.class);
                            }else{
                                intent = new Intent(List.this, WinnerBoard.class);
                            }

                            intent.putExtra("MatchType", Main.pictorialModelArray.get(0).getType());
                            intent.putExtra("MatchNo", 0);
                            intent.putExtra("MatchTime", Main.pictorialModelArray.get(0).getAnswerTime());
                            intent.putExtra("MatchSubject", Main.pictorialModelArray.get(0).getLeagueSubject());
                            startActivity(intent);
                        }
                    }
                });
                if (MainActivity.isTest) {
                    tv_givePrize3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StaticUtils.btnClickAnimate(tv_givePrize3, List.this);
                            startActivity(new Intent(List.this, ActivityControl_isTest.class));
                        }
                    });
                }
            } else {
                lay_league3.setVisibility(View.GONE);

            }
            // Timed panel 4 needs at least four leagues, reads index 3, and passes 3 as MatchNo to
            // the winner board.
            if (Main.leagueModelArray.size() > 3) {
                lay_league4.setVisibility(View.VISIBLE);

                setBack(Main.leagueModelArray.get(3).getLeagueSubject(), lay_league4);

                if (Main.leagueModelArray.get(3).getActive() == 1) {
                    lay_startLeague4.setAlpha(1f);
                } else {
                    lay_startLeague4.setAlpha((float) 0.3);
                }

                tv_title4.setText(Main.leagueModelArray.get(3).getLeagueName());
                ///تعداد شرکت کننده ها
                tv_nuOfPlayers4.setText(String.valueOf(Main.leagueModelArray.get(3).getNuOfPlayers()));

                df = new DecimalFormat("###,###,###");
                String prize5 = df.format(Main.leagueModelArray.get(3).getPrize()) + " " + Main.leagueModelArray.get(3).getCurency();
                tv_leaguePrize4.setText(prize5);
                String subjectSuffix = "";
                if (Main.leagueModelArray.get(3).getCurency().equals("دلار")){
                    subjectSuffix = " پازلی ";
                }

                tv_leagueSubject4.setText(StaticUtils.getMatchNameById(Main.leagueModelArray.get(3).getLeagueSubject()) + subjectSuffix);
                iv_leagueSubject4.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(3).getLeagueSubject()));
                if (Main.leagueModelArray.get(3).getCurency().equals("دلار")) {
                    iv_leaguePrize4.setImageResource(R.mipmap.dolar);
                } else {
                    iv_leaguePrize4.setImageResource(R.mipmap.toman1);
                }
                configTimer_league4();
                if ( Main.leagueModelArray.get(3).getLeagueNo() == 0){
                    Main.leagueModelArray.get(3).setLeagueNo(1);
                }
                tv_productCount4.setText(String.valueOf(Main.leagueModelArray.get(3).getLeagueNo()));
                tv_startLeague4.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague4, List.this);
                        startLeague4();
                    }
                });

                lay_startLeague4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague4, List.this);
                        if (tv_startLeague4.isEnabled()) {
                            startLeague4();
                        } else {
                            Intent intent = null;
                            if (MainActivity.isTest){
                                intent = new Intent(List.this, WinnerBoard0.class);
                            }else{
                                intent = new Intent(List.this, WinnerBoard.class);
                            }
                            intent.putExtra("MatchType", Main.leagueModelArray.get(3).getType());
                            intent.putExtra("MatchNo", 3);
                            intent.putExtra("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
                            intent.putExtra("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
                            startActivity(intent);
                        }
                    }
                });
                if (MainActivity.isTest) {
                    tv_givePrize4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StaticUtils.btnClickAnimate(tv_givePrize4, List.this);
                            startActivity(new Intent(List.this, ActivityControl_isTest.class));
                        }
                    });
                }
            } else {
                lay_league4.setVisibility(View.GONE);

            }
        }

        // Today's matches are drawn for a count of 0, 1 or 2. With three or more, neither branch
        // matches, and the rows keep the visibility they had.
        if (Main.todayMatchArray.size() == 0) {
            lay_todayTitle.setVisibility(View.GONE);
            lay_match1.setVisibility(View.GONE);
            lay_match2.setVisibility(View.GONE);
        } else if (Main.todayMatchArray.size() == 1) {
            lay_todayTitle.setVisibility(View.VISIBLE);
            lay_match1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match1);
            tv_matchToday_subject1.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchToday_prize1.setText(df.format(Main.todayMatchArray.get(0).getPrize()) + " " + Main.todayMatchArray.get(0).getCurency());
            iv_matchToday_logo1.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));
            lay_match2.setVisibility(View.GONE);
            // The countdown starts only for a match that exists, and each match reads its own
            // entry of todayMatchArray.
            configTimer_match1();
        }

        if (Main.todayMatchArray.size() == 2) {

            lay_todayTitle.setVisibility(View.VISIBLE);
            lay_match1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match1);
            tv_matchToday_subject1.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchToday_prize1.setText(df.format(Main.todayMatchArray.get(0).getPrize()) + " " + Main.todayMatchArray.get(0).getCurency());
            iv_matchToday_logo1.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));
            configTimer_match1();
            lay_match2.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match2);
            tv_matchToday_subject2.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(1).getLeagueSubject()));
            tv_matchToday_prize2.setText(df.format(Main.todayMatchArray.get(1).getPrize()) + " " + Main.todayMatchArray.get(1).getCurency());
            iv_matchToday_logo2.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(1).getLeagueSubject()));
            tv_matchNOPlayer2.setText(String.valueOf(Main.todayMatchArray.get(1).getNuOfPlayers()));
            configTimer_match2();

        }


        lay_froshgah.setOnClickListener(this);
        lay_yesterdayWinner.setOnClickListener(this);
        iv_froshgah.setOnClickListener(this);

        lay_onePlayer.setOnClickListener(this);
        lay_pro.setOnClickListener(this);

        iv_setting.setOnClickListener(this);

        tv_goldenTicket.setOnClickListener(this);
        tv_goldenTicketHawk.setOnClickListener(this);
        lay_goldenTicket.setOnClickListener(this);
        tv_coin.setOnClickListener(this);
        tv_jem.setOnClickListener(this);
        tv_diamond.setOnClickListener(this);
        tv_newChance.setOnClickListener(this);
        tv_newChanceHawk.setOnClickListener(this);
        lay_newChance.setOnClickListener(this);
        lay_startMatch1.setOnClickListener(this);
        tv_startMatch1.setOnClickListener(this);
        lay_startMatch2.setOnClickListener(this);
        tv_startMatch2.setOnClickListener(this);

        // This listener replaces the one set to this activity a few lines above, so a tap always
        // closes the profile and shows the one-player view. The toggle branch in onClick is
        // reached only through the direct onClick call in updateUI.
        lay_onePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(lay_onePlayer, List.this);
                profile.setVisibility(View.GONE);
                birds.setVisibility(View.GONE);
                onePlayer.setVisibility(View.VISIBLE);
                isProfileOpened = false;
            }
        });

        // Receipts are requested without a dialog and with no follow-up step.
        getData("getRecyptByToken", new MethodFinished() {
            @Override
            public void onMethodFinished() {

            }

            @Override
            public void onTryFinished() {

            }
        } , false , false);

        // Startup chain: date and time, then the client, then today's and tomorrow's matches, and
        // finally updateUI and updateMain. Each step starts only after the previous one has
        // succeeded. The empty onTryFinished handlers mean that a failure ends the chain after the
        // retry dialog.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                getData("getClient2ByToken", new MethodFinished() {

                    @Override
                    public void onMethodFinished() {
                     // check UserDevicePeroperty
                        {
                            // An empty phone field is filled with a device description and sent
                            // with updateClient2. The description has the form "Sto.<market>
                            // dev.<device> Ver.<release> Sdk.<sdk> AppVer.<code>", and any part
                            // that cannot be read falls back to its placeholder.
                            if (Main.clients2.get(0).getPhone().isEmpty()){
                                String androidVersion = "NotAvalable";
                                int sdk = 0;
                                String deviceName = "NotAvalable";
                                try {
                                    androidVersion = Build.VERSION.RELEASE; // Android version
                                } catch (Exception e) {
                                    androidVersion = "NotAvalable";
                                }
                                try {
                                    sdk = Build.VERSION.SDK_INT; // SDK version
                                } catch (Exception e) {
                                    sdk = 0;
                                }
                                try {
                                    deviceName = StaticUtils.getDeviceName(); // Device name
                                } catch (Exception e) {
                                    deviceName = "NotAvalable";
                                }

                                try {
                                    Main.userDevicePeroperty = "Sto." + MainActivity.market + " dev." + deviceName + " Ver." + androidVersion + " Sdk." + sdk + " AppVer." + MainActivity.appVersionCode;
                                } catch (Exception e) {
                                    Main.userDevicePeroperty = "NotEvalable";
                                }
                                Main.clients2.get(0).setPhone(Main.userDevicePeroperty);
                                Main.clients2.get(0).setIsBaba(0);

                                postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {

                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            }
                        }

                        // Test mode clears the session exit flag, so it never takes the sign-out
                        // path.
                        if (MainActivity.isTest) {
                            Main.exitMatch = false;
                        }
                        // Sign-out path: MainActivity opens with a toast, then the stored auth and
                        // progress keys are reset to their starting values. Today's ticket, golden
                        // ticket and new-chance keys and the auth token are deleted, and the flag
                        // is cleared. This screen itself is not finished.
                        if (Main.exitMatch){
                            startActivity(new Intent(List.this, MainActivity.class));
                            Toast.makeText(getApplicationContext(),"ورود به حساب کاربری فقط با یک کاربر مجاز است!!",Toast.LENGTH_LONG).show();
                            /// delete tickets

                            Hawk.put("HaveAuth", false);
                            Hawk.delete("USERCODE");
                            Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                            Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                            Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                            Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);
                            Hawk.put("TOTAL_HIDEN_WORD_FINDED",0);
                            Hawk.put("EXTRA_PACK_COUNT_FINDED",1);
                            Hawk.put("vforticket_date",Main.yesterday);
                            Hawk.put("vforticket_count",0);
                            Hawk.put("vforticket_limite_count",0);
                            Hawk.delete("goldenTicket"+Main.today);
                            Hawk.delete("ticket"+Main.today);
                            Hawk.delete("newChance"+Main.today);
                            Hawk.delete("AuthToken");
                            Main.exitMatch = false;

                        }else {

                            getData("getMatchByDate", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    getData("getMatchTomorrow", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            if (fm == null) {
                                                fm = getSupportFragmentManager();
                                            }
                                            // The getDateTime step at the head of the chain was
                                            // shown under the "Open" tag. Its dialog is dismissed
                                            // here, allowing state loss, before the screen is
                                            // redrawn.
                                            Fragment prev = fm.findFragmentByTag("Open");
                                            if (prev != null) {
                                                DialogFragment dialog = (DialogFragment) prev;
                                                dialog.dismissAllowingStateLoss();
                                            }


                                            // updateUI redraws the counters and matches and starts
                                            // the general countdown. updateMain then draws the day
                                            // markers, the prize totals and the profile.
                                            updateUI();


                                            updateMain();


                                        }

                                        @Override
                                        public void onTryFinished() {

                                        }
                                    }, false, false);

                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);

                        }
                    }




                    @Override
                    public void onTryFinished() {

                    }
                }, false ,false);



            }

            @Override
            public void onTryFinished() {

            }
    },true , false);


    }

    //////////////////////////matches
    private void startLeague4() {
        // Opens the description dialog for league index 3. The dialog gets the number, the type,
        // the answer time, the subject and the deadline parsed from det2. A missing entry or a
        // deadline that does not parse is caught, and then no dialog opens.
        try {

            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 3);
            bundle.putString("MatchType", Main.leagueModelArray.get(3).getType());
            bundle.putInt("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
            bundle.putInt("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.leagueModelArray.get(3).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }

    }

    /**
     * Same as startLeague4, but for entry 0 of pictorialModelArray, with MatchNo 0.
     */
    private void startLeague3() {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 0);
            bundle.putString("MatchType", Main.pictorialModelArray.get(0).getType());
            bundle.putInt("MatchTime", Main.pictorialModelArray.get(0).getAnswerTime());
            bundle.putInt("MatchSubject", Main.pictorialModelArray.get(0).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.pictorialModelArray.get(0).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }
    }

    /**
     * Same as startLeague4, but for entry 0 of dPictorialModelArray, with MatchNo 0.
     */
    private void startLeague2() {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 0);
            bundle.putString("MatchType", Main.dPictorialModelArray.get(0).getType());
            bundle.putInt("MatchTime", Main.dPictorialModelArray.get(0).getAnswerTime());
            bundle.putInt("MatchSubject", Main.dPictorialModelArray.get(0).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.dPictorialModelArray.get(0).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }
    }

    /**
     * Same as startLeague4, but for entry 0 of qPictorialModelArray, with MatchNo 0.
     */
    private void startLeague1() {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 0);
            bundle.putString("MatchType", Main.qPictorialModelArray.get(0).getType());
            bundle.putInt("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());
            bundle.putInt("MatchSubject", Main.qPictorialModelArray.get(0).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.qPictorialModelArray.get(0).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }
    }


    ///////////////////////////////

    private void setBack(int subjectId, View view) {
        // Picks a panel background by subject id. Ids 12, 31, 33 and 50 share one image, 30 reuses
        // image 26's background, and any id not listed leaves the current background in place.
        switch (subjectId) {
            case 1:
                view.setBackgroundResource(R.mipmap.league_back1);
                break;
            case 2:
                view.setBackgroundResource(R.mipmap.league_back2);
                break;
            case 3:
                view.setBackgroundResource(R.mipmap.league_back3);
                break;
            case 4:
                view.setBackgroundResource(R.mipmap.league_back4);
                break;
            case 5:
                view.setBackgroundResource(R.mipmap.league_back5);
                break;
            case 6:
                view.setBackgroundResource(R.mipmap.league_back6);
                break;
            case 7:
                view.setBackgroundResource(R.mipmap.league_back7);
                break;
            case 8:
                view.setBackgroundResource(R.mipmap.league_back8);
                break;
            case 9:
                view.setBackgroundResource(R.mipmap.league_back9);
                break;
            case 10:
                view.setBackgroundResource(R.mipmap.league_back10);
                break;
            case 11:
                view.setBackgroundResource(R.mipmap.league_back11);
                break;
            case 12:
            case 31:
                view.setBackgroundResource(R.mipmap.backl2);
                break;
            case 13:
                view.setBackgroundResource(R.mipmap.league_back13);
                break;
            case 14:
                view.setBackgroundResource(R.mipmap.league_back14);
                break;
            case 15:
                view.setBackgroundResource(R.mipmap.league_back15);
                break;
            case 16:
                view.setBackgroundResource(R.mipmap.league_back16);
                break;
            case 17:
                view.setBackgroundResource(R.mipmap.league_back17);
                break;
            case 18:
                view.setBackgroundResource(R.mipmap.league_back18);
                break;
            case 19:
                view.setBackgroundResource(R.mipmap.league_back19);
                break;
            case 20:
                view.setBackgroundResource(R.mipmap.league_back20);
                break;
            case 21:
                view.setBackgroundResource(R.mipmap.league_back21);
                break;
            case 22:
                view.setBackgroundResource(R.mipmap.league_back22);
                break;
            case 23:
                view.setBackgroundResource(R.mipmap.league_back23);
                break;
            case 24:
                view.setBackgroundResource(R.mipmap.league_back24);
                break;
            case 25:
                view.setBackgroundResource(R.mipmap.league_back25);
                break;
            case 26:
                view.setBackgroundResource(R.mipmap.league_back26);
                break;
            case 27:
                view.setBackgroundResource(R.mipmap.league_back27);
                break;
            case 28:
                view.setBackgroundResource(R.mipmap.league_back28);
                break;
            case 33:
            case 50:
                view.setBackgroundResource(R.mipmap.backl2);
                break;
            case 29:
                view.setBackgroundResource(R.mipmap.rank_null);
                break;
            case 30:
                view.setBackgroundResource(R.mipmap.league_back26);
                break;

        }
    }




    @Override
    protected void onResume() {
        super.onResume();

        // The leaderboard entry is updated on every resume, so a changed general info flag takes
        // effect when the user comes back to this screen.
        leaderboardSet();
        // Market 4 hides the custom ad and the product link on every resume, whatever the general
        // info flags say.
        if (MainActivity.market == 4) {
            ads.setVisibility(View.GONE);
            lay_ads.setVisibility(View.INVISIBLE);
            lay_quizcraft.setVisibility(View.GONE);

        } else {
            if (Main.generalInfoModels.get(0).getIsActiveCustomAds() == 1) {
                ads.setVisibility(View.VISIBLE);
                adsText.setVisibility(View.VISIBLE);
                lay_ads.setVisibility(View.VISIBLE);

                // Glide loads the ad picture from the link in general info into the ad image.
                Glide.with(this).load(Main.generalInfoModels.get(0).getCustomeAdsPictureLink()).into(ads);
                adsText.setText(Main.generalInfoModels.get(0).getCustomAdsText());
                lay_ads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_ads, List.this);


                        StaticUtils.btnClickAnimate(lay_ads, List.this);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The link is chosen by market, and a null link for the current market
                        // falls through to the next test. If none matches, an empty string is
                        // parsed, and any failure to start the viewer is caught.
                        intent.setData(Uri.parse(
                                MainActivity.market == 1 && Main.generalInfoModels.get(0).getCustomeAdsLink1() != null? Main.generalInfoModels.get(0).getCustomeAdsLink1() :
                                        MainActivity.market == 2 && Main.generalInfoModels.get(0).getCustomeAdsLink2() != null? Main.generalInfoModels.get(0).getCustomeAdsLink2() :
                                                MainActivity.market == 3 && Main.generalInfoModels.get(0).getCustomeAdsLink3() != null? Main.generalInfoModels.get(0).getCustomeAdsLink3() :
                                                        MainActivity.market == 4 && Main.generalInfoModels.get(0).getCustomeAdsLink4() != null? Main.generalInfoModels.get(0).getCustomeAdsLink4() : ""));

                        try {
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                });
                // The bounce loop starts each time a resume finds the custom ad active.
                adsTimerAnimate();

            } else {
                ads.setVisibility(View.INVISIBLE);
                adsText.setVisibility(View.INVISIBLE);
                lay_ads.setVisibility(View.INVISIBLE);
            }
        }


        //////////////////////////
        if (MainActivity.needSendedFcm) {
            if (MainActivity.isTest) {
                Toast.makeText(List.this, "send Fcm", Toast.LENGTH_SHORT).show();
            }
            // Each value has its own try, so a missing client leaves only that value as its
            // placeholder. For example, an empty clients2 list sends "no name", "no token" and "no
            // username".
            String name = "no name", token = "no token", username = "no username";
            int market = -1;

            try {
                name = Main.clients2.get(0).getName();
            } catch (Exception e) {

            }
            try {
                token = Main.clients2.get(0).getToken();

            } catch (Exception e) {

            }
            try {
                market = MainActivity.market;

            } catch (Exception e) {

            }
            try {
                username = Main.clients2.get(0).getUsername();

            } catch (Exception e) {

            }
            if (Main.generalInfoModels.get(0).getIsFullIR() == 0) {
                postData("postFcm", new FcmModel(name,token, MainActivity.fcmToken, Main.today,
                        Main.today, 1, market,username,0,0,0,0,"0","0","0"), new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        MainActivity.needSendedFcm = false;
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, false, false);
            }

        }

        /////////////////

        if(Main.clients2.size() > 0) {
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_jem.setText(String.valueOf(Main.jem));
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket()+"+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance()+"+");
            StaticUtils.extractDet4Params();
            tv_diamond.setText(String.valueOf(Main.diamond));
            fillDailyRes();

        }

        // Stage panels are redrawn on every resume, and general info is fetched first if it is
        // missing.
        if(Main.generalInfoModels.size() > 0) {
            updateSath();
        } else {
            getData("getGeneralInfo", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    updateSath();
                }

                @Override
                public void onTryFinished() {

                }
            },true, true);
        }
        updateSigns();

        if (needShowDiscountDialog) {
            try {
                if (fm == null) {
                    fm = getSupportFragmentManager();
                }
                new Notice_Dialog("تخفیف شگفت انگیز",
                        "100 سکه \n225,000 تومان\nبا تخفیف 35 درصدی\n فقط (146,000 تومان)\n هدیه خرید گردونه شانس VIP\nاز دستش نده!",
                       R.mipmap.noche,false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onYesClicked() {
                        // On market 4 with the IP check on, the discount store opens only when
                        // getGeo sets isIr. Otherwise a toast says the store is unavailable. The
                        // other markets open it directly.
                        if (MainActivity.market == 4 && MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                            getData("getGeo", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (MainActivity.isIr) {
                                        startActivity(new Intent(List.this, Froshgah_takhfif.class));
                                    } else {
                                        Toast.makeText(List.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                    }

                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(List.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                }
                            },false, false);
                        } else {
                            startActivity(new Intent(List.this, Froshgah_takhfif.class));
                        }

                        needShowDiscountDialog = false;
                    }

                    @Override
                    public void onOkClicked() {

                    }

                    @Override
                    public void onNoClicked() {
                        needShowDiscountDialog = false;
                    }
                }).show(fm, "DIALOG FRAGMENT");
            } catch (Exception e) {

            }
        }
    }


    /**
     * A 12-second timer with empty ticks. When it finishes, it bounces the ad for 500 ms and calls
     * this method again, so the bounce repeats every 12 seconds until onDestroy cancels the
     * current timer.
     */
    private void adsTimerAnimate() {

        countDownTimer = new CountDownTimer(12000, 1000) {
            @Override
            public void onTick(long leftTimeInMilliseconds) {

            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                YoYo.with(Techniques.Bounce).duration(500).playOn(ads);
                adsTimerAnimate();
            }

        }.start();

    }

    /**
     * Daily counters are reset when their stored day differs from today. For example, a
     * goldenTicketD of the previous day sets goldenTicket to 0 and goldenTicketD to today. Only
     * the golden ticket and chance counts are displayed here; the plain ticket count is reset but
     * not shown.
     */
    private void fillDailyRes() {

        StaticUtils.extractDet4Params();
        if(Main.goldenTicketD.compareTo(Main.today) != 0) {
            Main.goldenTicket = 0;
            Main.goldenTicketD = Main.today;
        }

        if(Main.ticketD.compareTo(Main.today) != 0) {
            Main.ticket = 0;
            Main.ticketD = Main.today;
        }

        if(Main.chanceD.compareTo(Main.today) != 0) {
            Main.chance = 0;
            Main.chanceD = Main.today;
        }

        tv_goldenTicketHawk.setText(String.valueOf(Main.goldenTicket));

        tv_newChanceHawk.setText(String.valueOf(Main.chance));

    }



    @Override
    public void onBackPressed() {

        // The default back handling runs first, and only then are the countdown callbacks removed.
        super.onBackPressed();


        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (handler1 != null) {
            handler1.removeCallbacks(runnable1);
        }
        if (handler2 != null) {
            handler2.removeCallbacks(runnable2);
        }
        if (handler3 != null) {
            handler3.removeCallbacks(runnable3);
        }
        if (handler4 != null) {
            handler4.removeCallbacks(runnable4);
        }
        if (handlerMatch1 != null) {
            handlerMatch1.removeCallbacks(runnableMatch1);
        }
        if (handlerMatch2 != null) {
            handlerMatch2.removeCallbacks(runnableMatch2);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press registers a new exit receiver and shows the exit dialog. The count is
        // set back to zero at once, so the second-press branch is never reached. The method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress = backPress + 1;
            if (backPress == 1) {
                backPress = 0;
                myExitReceiver = new MyExitReceiver();
                intentFilter1 = new IntentFilter("EXIT");
                ContextCompat.registerReceiver(this,myExitReceiver,intentFilter1,ContextCompat.RECEIVER_NOT_EXPORTED);
                // Sets the shared flag isFirstInMain to 0 before the prompt opens.
                MainActivity.isFirstInMain = 0;

                try {
                    FragmentManager fm = getSupportFragmentManager();
                    Exit_DF exit_df = new Exit_DF();
                    if (fm != null) {
                        exit_df.show(fm, "Dialof Fragment");

                    }
                } catch (Exception e) {

                }
            }

        }
        return false;
    }



    /**
     * Compares now, in seconds since midnight, with the league's deadline from det2. For example,
     * 21:00:00 gives 75600, and with det2 "79200" the league is open with 3600 seconds left. Past
     * the deadline, det3 "0" locks the panel and det3 "1" marks it finished. Any other det3 leaves
     * the button as it was.
     */
    private void configTimer_league1() {

        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league1);

        now1 = Main.hour * 3600 + Main.minute * 60 + Main.secound;

        end1 = Integer.parseInt(Main.qPictorialModelArray.get(0).getDet2());

        // An open league enables the start button, lets a tap anywhere on the panel open the
        // description, and starts the per-second countdown.
        if (now1 <= end1) {
            lay_timer_league1.setVisibility(View.VISIBLE);
            tv_startLeague1.setEnabled(true);
            tv_startLeague1.setText("شروع");
            lay_startLeague1.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague1.setEnabled(true);
            tv_givePrize1.setVisibility(View.GONE);

            lay_league1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_league1, List.this);
                    startLeague1();
                }
            });
            itIsActiveLeague1();
        } else if (now1 > end1) {
            StaticUtils.btnClickAnimate(lay_league1, this);
            lay_league1.setEnabled(false);
            if (MainActivity.isTest) {
                tv_givePrize1.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize1.setVisibility(View.GONE);
            }

            // Locked and finished both hide the timer and disable the start text. Only a finished
            // league keeps its button enabled, so a tap still reaches the winner board.
            if (Main.qPictorialModelArray.get(0).getDet3().equals("0")) {
                lay_timer_league1.setVisibility(View.INVISIBLE);
                tv_startLeague1.setEnabled(false);
                tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague1.setBackgroundResource(R.mipmap.locked);
                lay_startLeague1.setEnabled(false);

            } else if (Main.qPictorialModelArray.get(0).getDet3().equals("1")){
                lay_timer_league1.setVisibility(View.INVISIBLE);
                tv_startLeague1.setEnabled(false);
                tv_startLeague1.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague1.setBackgroundResource(R.mipmap.finished);
                lay_startLeague1.setEnabled(true);

                if (MainActivity.isTest) {
                    tv_givePrize1.setVisibility(View.VISIBLE);
                } else {
                    tv_givePrize1.setVisibility(View.GONE);
                }
            }
        }
    }




    /**
     * Same decision as configTimer_league1, for entry 0 of dPictorialModelArray.
     */
    private void configTimer_league2() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league2);

        now2 = Main.hour*3600 + Main.minute*60 + Main.secound;
        end2 = Integer.parseInt(Main.dPictorialModelArray.get(0).getDet2());
        if (now2 <= end2) {
            lay_timer_league2.setVisibility(View.VISIBLE);
            tv_startLeague2.setEnabled(true);
            tv_startLeague2.setText("شروع");
            //START LEAGUE 2
            lay_startLeague2.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague2.setEnabled(true);
            tv_givePrize2.setVisibility(View.GONE);
            lay_league2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.btnClickAnimate(lay_league2,List.this);
                    startLeague2();
                }
            });
            itIsActiveLeague2();
        } else if (now2 > end2) {
            lay_league2.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league2,this);
            if (MainActivity.isTest) {
                tv_givePrize2.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize2.setVisibility(View.GONE);
            }

            if (Main.dPictorialModelArray.get(0).getDet3().equals("0")) {
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("قفل شــد");
                //********  LOCK LEAGUE 2
                lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                lay_startLeague2.setEnabled(false);


            } else if (Main.dPictorialModelArray.get(0).getDet3().equals("1")) {
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("پــایان");


                //FINISHED LEAGUE 2
                lay_startLeague2.setBackgroundResource(R.mipmap.finished);

                lay_startLeague2.setEnabled(true);
                if (MainActivity.isTest) {
                    tv_givePrize2.setVisibility(View.VISIBLE);
                } else {
                    tv_givePrize2.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Same decision as configTimer_league1, for entry 0 of pictorialModelArray. The locked case
     * also disables the start text a second time.
     */
    private void configTimer_league3() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league3);

        now3 = Main.hour*3600 + Main.minute*60 + Main.secound;
        end3 = Integer.parseInt(Main.pictorialModelArray.get(0).getDet2());
        if (now3 <= end3) {
            lay_timer_league3.setVisibility(View.VISIBLE);
            tv_startLeague3.setEnabled(true);
            tv_startLeague3.setText("شروع");
            //START LEAGUE 3
            lay_startLeague3.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague3.setEnabled(true);
            tv_givePrize3.setVisibility(View.GONE);
            lay_league3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.btnClickAnimate(lay_league3,List.this);
                    startLeague3();
                }
            });
            itIsActiveLeague3();
        } else if (now3 > end3) {
            lay_league3.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league3,this);
            if (MainActivity.isTest) {
                tv_givePrize3.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize3.setVisibility(View.GONE);
            }

            if (Main.pictorialModelArray.get(0).getDet3().equals("0")) {
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("قفل شــد");
                //********  LOCK LEAGUE 3
                lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                lay_startLeague3.setEnabled(false);
                tv_startLeague3.setEnabled(false);

            } else if (Main.pictorialModelArray.get(0).getDet3().equals("1")) {
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("پــایان");


                //FINISHED LEAGUE 3
                lay_startLeague3.setBackgroundResource(R.mipmap.finished);

                lay_startLeague3.setEnabled(true);

                if (MainActivity.isTest) {
                    tv_givePrize3.setVisibility(View.VISIBLE);
                } else {
                    tv_givePrize3.setVisibility(View.GONE);
                }

            }

        }
    }
    /**
     * Same decision as configTimer_league1, for leagueModelArray index 3.
     */
    private void configTimer_league4() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league4);

        now4 = Main.hour*3600 + Main.minute*60 + Main.secound;
        end4 = Integer.parseInt(Main.leagueModelArray.get(3).getDet2());
        if (now4 <= end4) {
            lay_timer_league4.setVisibility(View.VISIBLE);
            tv_startLeague4.setEnabled(true);
            tv_startLeague4.setText("شروع");
            //START LEAGUE 4
            lay_startLeague4.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague4.setEnabled(true);
            tv_givePrize4.setVisibility(View.GONE);
            lay_league4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.btnClickAnimate(lay_league4,List.this);
                    startLeague4();
                }
            });
            itIsActiveLeague4();
        } else if (now4 > end4) {
            lay_league4.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league4,this);
            if (MainActivity.isTest) {
                tv_givePrize4.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize4.setVisibility(View.GONE);
            }

            if (Main.leagueModelArray.get(3).getDet3().equals("0")) {
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("قفل شــد");
                //********  LOCK LEAGUE 4
                lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                lay_startLeague4.setEnabled(false);
                tv_startLeague4.setEnabled(false);

            } else if (Main.leagueModelArray.get(3).getDet3().equals("1")) {
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("پــایان");


                //FINISHED LEAGUE 4
                lay_startLeague4.setBackgroundResource(R.mipmap.finished);

                lay_startLeague4.setEnabled(true);

                if (MainActivity.isTest) {
                    tv_givePrize4.setVisibility(View.VISIBLE);
                } else {
                    tv_givePrize4.setVisibility(View.GONE);
                }

            }

        }
    }
    /**
     * Countdown for league panel 1. The first tick is posted one second after the call. Each tick
     * moves now1 on by one second instead of reading the clock, then splits the remaining time
     * into hours, minutes and seconds.
     */
    private void itIsActiveLeague1(){

        def1 = end1 - now1;

        hour1 = 0;
        t1 = 0;
        min1 = 0;
        sec1 = 0;
        // The counter starts at zero. The first tick raises it, and from then on the finally block
        // keeps posting.
        counterUpdate1 = 0;
        handler1 = new Handler();
        runnable1 = new Runnable() {


            @Override
            public void run() {
                try {

                    ++now1;

                    // we have to set the time left
                    def1 = end1 - now1;
                    // For example, def1 = 3725 gives hour1 1, t1 125, min1 2 and sec1 5.
                    hour1 = def1 / 3600;
                    t1 = def1 % 3600;
                    min1 = t1 / 60;
                    sec1 = t1 % 60;

                    // Only h1_1 is kept visible, and it carries the whole remaining time as one
                    // text.
                    h1_0.setVisibility(View.GONE);
                    m1_1.setVisibility(View.GONE);
                    m1_0.setVisibility(View.GONE);
                    s1_1.setVisibility(View.GONE);
                    s1_0.setVisibility(View.GONE);
                    twodot1_0.setVisibility(View.GONE);
                    twodot1_1.setVisibility(View.GONE);


                    String timeLeft = "";

                    // At one hour or more the text shows hours and minutes in white. Under an hour
                    // it shows minutes only, and in the last minute seconds only, alternating
                    // between red and yellow on even and odd seconds.
                    if (hour1 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h1_1,List.this);
                        h1_1.setTextColor(Color.WHITE);
                        timeLeft = String.valueOf(hour1) + " ساعت و " + String.valueOf(min1) + " دقیقه";
                    } else if (hour1 == 0) {
                        if (min1 == 0) {
                            timeLeft = String.valueOf(sec1) + " ثانیه";
                        } else {
                            timeLeft = String.valueOf(min1) + " دقیقه";
                        }

                        // blink the last hour's countdown between red and yellow
                        if(sec1%2==0){
                            h1_1.setTextColor(Color.RED);
                        }else{
                            h1_1.setTextColor(Color.YELLOW);
                        }
                    }


                    h1_1.setText(timeLeft);

                    // update the counter for status
                    counterUpdate1++;


                    // A negative part means the deadline has passed. For example, def1 = -1 gives
                    // sec1 = -1. At def1 = 0 every part is zero, so the panel still shows 0
                    // seconds for that tick.
                    if (hour1 / 10 < 0 || hour1 % 10 < 0 || min1 / 10 < 0 || min1 % 10 < 0 || sec1 / 10 < 0 || sec1 % 10 < 0) {
                        //FINISHED
                        StaticUtils.btnClickAnimate(lay_league1, List.this);


                        // The lock is skipped only in test mode with exitFinishTime set. In that
                        // case the countdown keeps ticking past the deadline and shows negative
                        // values, for example -2 minutes for def1 = -125.
                        if (!MainActivity.isTest||!MainActivity.exitFinishTime) {

                            if(handler1!=null){
                                handler1.removeCallbacks(runnable1);
                            }
                            // The flag stops the finally block from posting further ticks.
                            isFinishedLeague1=true;

                            h1_0.setText(" ");
                            h1_1.setText(" ");
                            m1_0.setText(" ");
                            m1_1.setText(" ");
                            s1_0.setText(" ");
                            s1_1.setText(" ");
                            lay_timer_league1.setVisibility(View.INVISIBLE);
                            lay_league1.setEnabled(false);
                            tv_startLeague1.setEnabled(false);
                            lay_startLeague1.setEnabled(false);
                            tv_startLeague1.setText("قفل شــد");
                            lay_startLeague1.setBackgroundResource(R.mipmap.locked);

                        }
                    } else if ((now1 - end1) > 0 && (now1 - end1) <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishedLeague1) {

                        if(!MainActivity.isTest||!MainActivity.exitFinishTime) {
                            StaticUtils.btnClickAnimate(lay_league1, List.this);
                            if (handler1 != null) {
                                handler1.removeCallbacks(runnable1);
                            }
                            isFinishedLeague1 = true;
                            h1_0.setText(" ");
                            h1_1.setText(" ");
                            m1_0.setText(" ");
                            m1_1.setText(" ");
                            s1_0.setText(" ");
                            s1_1.setText(" ");
                            lay_timer_league1.setVisibility(View.INVISIBLE);
                            lay_league1.setEnabled(false);
                            tv_startLeague1.setEnabled(false);
                            lay_startLeague1.setEnabled(false);
                            tv_startLeague1.setText("قفل شــد");
                            lay_startLeague1.setBackgroundResource(R.mipmap.locked);
                        }

                    }

                } catch (Exception e) {
                    // ignored; the timer is rescheduled below
                } finally {
                    //also call the same runnable to call it at regular interval
                    if (counterUpdate1 != 0&&!isFinishedLeague1){
                        // This runs even after an exception, so a failing tick does not end the
                        // loop. Only isFinishedLeague1 stops it once the first tick has raised the
                        // counter.
                        handler1.postDelayed(runnable1, 1000);
                    }
                }

            }
        };

        // The first tick is delayed by one second, so the panel keeps its layout text until then.
        handler1.postDelayed(runnable1, 1000);

    }
    /**
     * Countdown for league panel 2, built the same way as itIsActiveLeague1 on now2, end2 and the
     * h2_1 view.
     */
    private void itIsActiveLeague2(){

        def2 = end2 - now2;

        hour2 = 0;
        t2 = 0;
        min2 = 0;
        sec2 = 0;
        counterUpdate2 = 0;
        handler2 = new Handler();
        runnable2 = new Runnable() {


            @Override
            public void run() {
                try {

                    ++now2;

                    // we have to set the time left
                    def2 = end2 - now2;
                    hour2 = def2 / 3600;
                    t2 = def2 % 3600;
                    min2 = t2 / 60;
                    sec2 = t2 % 60;

                    h2_0.setVisibility(View.GONE);
                    m2_1.setVisibility(View.GONE);
                    m2_0.setVisibility(View.GONE);
                    s2_1.setVisibility(View.GONE);
                    s2_0.setVisibility(View.GONE);
                    twodot2_0.setVisibility(View.GONE);
                    twodot2_1.setVisibility(View.GONE);


                    String timeLeft = "";

                    if (hour2 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h2_1,List.this);
                        h2_1.setTextColor(Color.WHITE);
                        timeLeft = String.valueOf(hour2) + " ساعت و " + String.valueOf(min2) + " دقیقه";
                    } else if (hour2 == 0) {
                        if (min2 == 0) {
                            timeLeft = String.valueOf(sec2) + " ثانیه";
                        } else {
                            timeLeft = String.valueOf(min2) + " دقیقه";
                        }

                        // blink the last hour's countdown between red and yellow
                        if(sec2%2==0){
                            h2_1.setTextColor(Color.RED);
                        }else{
                            h2_1.setTextColor(Color.YELLOW);
                        }
                    }


                    h2_1.setText(timeLeft);

                    // update the counter for status
                    counterUpdate2++;


                    // As in panel 1, any negative part means that the deadline has passed and that
                    // the panel is locked.
                    if (hour2 / 10 < 0 || hour2 % 10 < 0 || min2 / 10 < 0 || min2 % 10 < 0 || sec2 / 10 < 0 || sec2 % 10 < 0) {
                        //FINISHED
                        StaticUtils.btnClickAnimate(lay_league2, List.this);


                        if (!MainActivity.isTest||!MainActivity.exitFinishTime) {

                            if(handler2!=null){
                                handler2.removeCallbacks(runnable2);
                            }
                            isFinishedLeague2=true;

                            h2_0.setText(" ");
                            h2_1.setText(" ");
                            m2_0.setText(" ");
                            m2_1.setText(" ");
                            s2_0.setText(" ");
                            s2_1.setText(" ");
                            lay_timer_league2.setVisibility(View.INVISIBLE);
                            lay_league2.setEnabled(false);
                            tv_startLeague2.setEnabled(false);
                            lay_startLeague2.setEnabled(false);
                            tv_startLeague2.setText("قفل شــد");
                            lay_startLeague2.setBackgroundResource(R.mipmap.locked);

                            }
                    } else if ((now2 - end2) > 0 && (now2 - end2) <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishedLeague2) {

                        if(!MainActivity.isTest||!MainActivity.exitFinishTime) {
                            StaticUtils.btnClickAnimate(lay_league2, List.this);
                            if (handler2 != null) {
                                handler2.removeCallbacks(runnable2);
                            }
                            isFinishedLeague2 = true;
                            h2_0.setText(" ");
                            h2_1.setText(" ");
                            m2_0.setText(" ");
                            m2_1.setText(" ");
                            s2_0.setText(" ");
                            s2_1.setText(" ");
                            lay_timer_league2.setVisibility(View.INVISIBLE);
                            lay_league2.setEnabled(false);
                            tv_startLeague2.setEnabled(false);
                            lay_startLeague2.setEnabled(false);
                            tv_startLeague2.setText("قفل شــد");
                            lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                        }

                    }

                } catch (Exception e) {
                    // ignored; the timer is rescheduled below
                } finally {
                    //also call the same runnable to call it at regular interval
                    if (counterUpdate2 != 0&&!isFinishedLeague2){
                        // The loop repeats every second until isFinishedLeague2 is set.
                        handler2.postDelayed(runnable2, 1000);
                    }
                }

            }
        };

        handler2.postDelayed(runnable2, 1000);

    }


    /**
     * Countdown for league panel 3. Under an hour it alternates between white and yellow, and the
     * test below is inverted: all parts non-negative means the league is still running.
     */
    private void itIsActiveLeague3() {

        def3 = end3 - now3;
        hour3 = t3 = min3 = sec3 = 0;
        counterUpdate3 = 0;

        handler3 = new Handler();
        runnable3 = new Runnable() {
            @Override
            public void run() {
                try {
                    now3++;
                    def3 = end3 - now3;
                    hour3 = def3 / 3600;
                    t3 = def3 % 3600;
                    min3 = t3 / 60;
                    sec3 = t3 % 60;

                    h3_0.setVisibility(View.GONE);
                    m3_1.setVisibility(View.GONE);
                    m3_0.setVisibility(View.GONE);
                    s3_1.setVisibility(View.GONE);
                    s3_0.setVisibility(View.GONE);
                    twodot3_0.setVisibility(View.GONE);
                    twodot3_1.setVisibility(View.GONE);

                    String timerLeague3 = "";
                    if ( hour3 > 0 ) {
                        StaticUtils.btnClickAnimateNoSoundNoVib( h3_1, List.this );
                        h3_1.setTextColor( Color.WHITE );
                        timerLeague3 = String.valueOf(hour3) + " ساعت و "
                                + String.valueOf(min3) + " دقیقه";
                    } else if (hour3 == 0) {

                        if (min3 == 0) {
                            timerLeague3 = String.valueOf(sec3) + " ثانیه";
                        } else {
                            timerLeague3 = String.valueOf(min3) + " دقیقه";
                        }

                        if ((sec3 % 2) == 0) {
                            h3_1.setTextColor( Color.WHITE );
                        } else {
                            h3_1.setTextColor( Color.YELLOW );
                        }
                    }
                    h3_1.setText( timerLeague3 );


                    counterUpdate3++;
                    // A non-negative remaining time keeps the loop going. The else branch is
                    // reached once the deadline has passed.
                    if (hour3 / 10 >= 0 && (hour3 % 10) >= 0 &&
                            min3 / 10 >= 0 && (min3 % 10) >= 0 &&
                            sec3 / 10 >= 0 && (sec3 % 10) >= 0){

                        if ( now3-end3>0 && now3-end3<=Integer.parseInt( Main.generalInfoModels.get(2).getDet2() ) && !isFinishedLeague3 ) {

                            if (MainActivity.isTest && MainActivity.exitFinishTime ){
                                // nothing ;)
                            } else {
                                StaticUtils.btnClickAnimate( lay_league3, List.this );
                                if ( handler3 != null )
                                    handler3.removeCallbacks(runnable3);
                                isFinishedLeague3 = true;

                                h3_0.setText( " " );
                                h3_1.setText( " " );
                                m3_0.setText( " " );
                                m3_1.setText( " " );
                                s3_0.setText( " " );
                                s3_1.setText( " " );
                                lay_timer_league3.setVisibility( View.INVISIBLE );
                                lay_league3.setEnabled( false );
                                tv_startLeague3.setEnabled( false );
                                tv_startLeague3.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                                lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                                lay_startLeague3.setEnabled( false );
                                tv_startLeague3.setEnabled( false );
                            }
                        }

                    } else {
                        // Past the deadline the panel is locked and the loop stops, unless test
                        // mode with exitFinishTime keeps it running.
                        StaticUtils.btnClickAnimate( lay_league3, List.this );
                        if (MainActivity.isTest && MainActivity.exitFinishTime ){
                            // nothing ;)
                        } else {
                            if ( handler3 != null )
                                handler3.removeCallbacks( runnable3 );
                            isFinishedLeague3 = true;

                            h3_0.setText( " " );
                            h3_1.setText( " " );
                            m3_0.setText( " " );
                            m3_1.setText( " " );
                            s3_0.setText( " " );
                            s3_1.setText( " " );
                            lay_timer_league3.setVisibility( View.INVISIBLE );
                            lay_league3.setEnabled( false );
                            tv_startLeague3.setEnabled( false );
                            tv_startLeague3.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                            lay_startLeague3.setEnabled( false );
                            tv_startLeague3.setEnabled( false );
                        }
                    }

                } catch (Exception ignored) {

                } finally {
                    // The next tick is posted only while the counter is non-zero and the league is
                    // not finished.
                    if ((counterUpdate3) != 0 && !isFinishedLeague3)
                        handler3.postDelayed( runnable3, 1000 );
                }
            }
        };
        handler3.postDelayed( runnable3, 1000 );
    }





    /**
     * Countdown for league panel 4, the same as panel 3 but on now4, end4 and h4_1.
     */
    private void itIsActiveLeague4() {

        def4 = end4 - now4;
        hour4 = t4 = min4 = sec4 = 0;
        counterUpdate4 = 0;

        handler4 = new Handler();
        runnable4 = new Runnable() {
            @Override
            public void run() {
                try {
                    now4++;
                    def4 = end4 - now4;
                    hour4 = def4 / 3600;
                    t4 = def4 % 3600;
                    min4 = t4 / 60;
                    sec4 = t4 % 60;

                    h4_0.setVisibility(View.GONE);
                    m4_1.setVisibility(View.GONE);
                    m4_0.setVisibility(View.GONE);
                    s4_1.setVisibility(View.GONE);
                    s4_0.setVisibility(View.GONE);
                    twodot4_0.setVisibility(View.GONE);
                    twodot4_1.setVisibility(View.GONE);

                    String timerLeague4 = "";
                    if ( hour4 > 0 ) {
                        StaticUtils.btnClickAnimateNoSoundNoVib( h4_1, List.this );
                        h4_1.setTextColor( Color.WHITE );
                        timerLeague4 = String.valueOf(hour4) + " ساعت و "
                                + String.valueOf(min4) + " دقیقه";
                    } else if (hour4 == 0) {
                        if (min4 == 0) {
                            timerLeague4 = String.valueOf(sec4) + " ثانیه";
                        } else {
                            timerLeague4 = String.valueOf(min4) + " دقیقه";
                        }
                        if ((sec4 % 2) == 0) {
                            h4_1.setTextColor( Color.WHITE );
                        } else {
                            h4_1.setTextColor( Color.YELLOW );
                        }
                    }
                    h4_1.setText( timerLeague4 );


                    counterUpdate4++;
                    if (hour4 / 10 >= 0 && (hour4 % 10) >= 0 &&
                            min4 / 10 >= 0 && (min4 % 10) >= 0 &&
                            sec4 / 10 >= 0 && (sec4 % 10) >= 0){

                        if ( now4-end4>0 && now4-end4<=Integer.parseInt( Main.generalInfoModels.get(3).getDet2() ) && !isFinishedLeague4 ) {
                            if (MainActivity.isTest && MainActivity.exitFinishTime ){
                                // nothing ;)
                            } else {
                                StaticUtils.btnClickAnimate( lay_league4, List.this );
                                if ( handler4 != null )
                                    handler4.removeCallbacks(runnable4);
                                isFinishedLeague4 = true;

                                h4_0.setText( " " );
                                h4_1.setText( " " );
                                m4_0.setText( " " );
                                m4_1.setText( " " );
                                s4_0.setText( " " );
                                s4_1.setText( " " );
                                lay_timer_league4.setVisibility( View.INVISIBLE );
                                lay_league4.setEnabled( false );
                                tv_startLeague4.setEnabled( false );
                                lay_startLeague4.setEnabled( false );
                                tv_startLeague4.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                                lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                            }
                        }

                    } else {
                        // Past the deadline, panel 4 is locked the same way as panel 3.
                        StaticUtils.btnClickAnimate( lay_league4, List.this );
                        if (MainActivity.isTest && MainActivity.exitFinishTime ){
                            // nothing ;)
                        } else {
                            if ( handler4 != null )
                                handler4.removeCallbacks(runnable4);
                            isFinishedLeague4 = true;

                            h4_0.setText( " " );
                            h4_1.setText( " " );
                            m4_0.setText( " " );
                            m4_1.setText( " " );
                            s4_0.setText( " " );
                            s4_1.setText( " " );
                            lay_timer_league4.setVisibility( View.INVISIBLE );
                            lay_league4.setEnabled( false );
                            tv_startLeague4.setEnabled( false );
                            lay_startLeague4.setEnabled( false );
                            tv_startLeague4.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception ignored) {

                } finally {
                    if ((counterUpdate4) != 0 && !isFinishedLeague4)
                        handler4.postDelayed( runnable4, 1000 );
                }
            }
        };
        handler4.postDelayed( runnable4, 1000 );
    }


    /**
     * Decides the state of today's first match from entry 0's det2 deadline. An open match enables
     * its button with the started background and starts its countdown. Past the deadline, det3 "0"
     * locks it and "1" marks it finished with the button left enabled for the winner board.
     */
    private void configTimer_match1() {

        YoYo.with( Techniques.Landing ).duration(150).playOn(lay_timerMatch1);

        now_5 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        end_5 = Integer.parseInt( Main.todayMatchArray.get(0).getDet2() );

        if (now_5 <= end_5){
            lay_timerMatch1.setVisibility(View.VISIBLE);

            tv_startMatch1.setEnabled(true);
            tv_startMatch1.setText("شروع");
            lay_startMatch1.setBackgroundResource(R.mipmap.started);
            lay_startMatch1.setEnabled(true);

            lay_match1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_match1, List.this);
                    startMatch1();
                }
            });

            itIsActiveMatch1();

        } else if (now_5 > end_5){
            StaticUtils.btnClickAnimate( lay_match1, List.this );
            lay_match1.setEnabled(false);

            if (Main.todayMatchArray.get(0).getDet3().equals("0")){
                lay_timerMatch1.setVisibility( View.INVISIBLE );

                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                lay_startMatch1.setEnabled( false );
            } else if (Main.todayMatchArray.get(0).getDet3().equals("1")) {
                lay_timerMatch1.setVisibility( View.INVISIBLE );
                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startMatch1.setBackgroundResource(R.mipmap.finished);
                lay_startMatch1.setEnabled( true );
            }
        }
    }

    /**
     * Same decision as configTimer_match1, for entry 1 of todayMatchArray.
     */
    private void configTimer_match2() {

        YoYo.with( Techniques.Landing ).duration(150).playOn(lay_timerMatch2);

        now_6 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        end_6 = Integer.parseInt( Main.todayMatchArray.get(1).getDet2() );

        if (now_6 <= end_6){
            lay_timerMatch2.setVisibility(View.VISIBLE);

            tv_startMatch2.setEnabled(true);
            tv_startMatch2.setText("شروع");
            lay_startMatch2.setBackgroundResource(R.mipmap.started);
            lay_startMatch2.setEnabled(true);

            lay_match2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_match2, List.this);
                    startMatch2();
                }
            });

            itIsActiveMatch2();

        } else if (now_6 > end_6){
            StaticUtils.btnClickAnimate( lay_match2, List.this );
            lay_match2.setEnabled(false);

            if (Main.todayMatchArray.get(1).getDet3().equals("0")){
                lay_timerMatch2.setVisibility( View.INVISIBLE );

                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");

                lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                lay_startMatch2.setEnabled( false );
            } else if (Main.todayMatchArray.get(1).getDet3().equals("1")) {
                lay_timerMatch2.setVisibility( View.INVISIBLE );
                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startMatch2.setBackgroundResource(R.mipmap.finished);
                lay_startMatch2.setEnabled( true );
            }
        }
    }

    /**
     * Countdown for today's first match. It works like the league countdowns but writes into h1_5
     * and alternates between white and yellow in the last hour.
     */
    private void itIsActiveMatch1() {
        def_5 = end_5 - now_5;
        hour_5 = 0;
        t_5 = 0;
        min_5 = 0;
        sec_5 = 0;
        counterUpdate_5 = 0;
        handlerMatch1 = new Handler();
        runnableMatch1 = new Runnable() {
            @Override
            public void run() {
                try {
                    now_5++;
                    def_5 = end_5 - now_5;
                    hour_5 = def_5 / 3600;
                    t_5 = def_5 % 3600;
                    min_5 = t_5 / 60;
                    sec_5 = t_5 % 60;
                    h0_5.setVisibility(View.GONE);
                    m1_5.setVisibility(View.GONE);
                    m0_5.setVisibility(View.GONE);
                    s1_5.setVisibility(View.GONE);
                    s0_5.setVisibility(View.GONE);
                    twodot0_5.setVisibility(View.GONE);
                    twodot1_5.setVisibility(View.GONE);
                    String jami = "";
                    if (hour_5 > 0) {
                        h1_5.setTextColor(Color.WHITE);
                        jami = String.valueOf(hour_5) + " ساعت و " + String.valueOf(min_5) + " دقیقه";
                    } else if (hour_5 == 0) {
                        if (min_5 == 0) {
                            jami = String.valueOf(sec_5) + " ثانیه";
                        } else {
                            jami = String.valueOf(min_5) + " دقیقه";
                        }
                        if (sec_5 % 2 == 0) {
                            h1_5.setTextColor(Color.WHITE);
                        } else {
                            h1_5.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_5.setText(jami);
                    counterUpdate_5++;
                    // A non-negative remaining time keeps ticking. Once it turns negative, the
                    // else branch locks the match unless test mode with exitFinishTime is set.
                    if (hour_5 / 10 >= 0 && hour_5 % 10 >= 0 && min_5 / 10 >= 0 && min_5 % 10 >= 0 && sec_5 / 10 >= 0 && sec_5 % 10 >= 0) {
                        if ((now_5 - end_5) > 0 && now_5 - end_5 <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishedMatch1) {
                            if ((!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                                StaticUtils.btnClickAnimate(lay_match1, List.this);
                                if (handlerMatch1 != null) {
                                    handlerMatch1.removeCallbacks(runnableMatch1);
                                }
                                isFinishedMatch1 = true;
                                h1_5.setText(" ");
                                h1_5.setText(" ");
                                m1_5.setText(" ");
                                m1_5.setText(" ");
                                s1_5.setText(" ");
                                s1_5.setText(" ");
                                lay_timerMatch1.setVisibility(View.INVISIBLE);
                                lay_match1.setEnabled(false);
                                tv_startMatch1.setEnabled(false);
                                lay_startMatch1.setEnabled(false);
                                tv_startMatch1.setText("قفل شــد");
                                lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                            }
                        }
                    } else {
                        // Past the deadline the panel animates, then the timer is hidden, the
                        // match row and its buttons are disabled, and the locked background is
                        // set.
                        StaticUtils.btnClickAnimate(lay_match1, List.this);
                        if ((!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                            if (handlerMatch1 != null) {
                                handlerMatch1.removeCallbacks(runnableMatch1);
                            }
                            isFinishedMatch1 = true;
                            h1_5.setText(" ");
                            h1_5.setText(" ");
                            m1_5.setText(" ");
                            m1_5.setText(" ");
                            s1_5.setText(" ");
                            s1_5.setText(" ");
                            lay_timerMatch1.setVisibility(View.INVISIBLE);
                            lay_match1.setEnabled(false);
                            tv_startMatch1.setEnabled(false);
                            lay_startMatch1.setEnabled(false);
                            tv_startMatch1.setText("قفل شــد");
                            lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception ex) {
                    // errors are ignored; the next tick is scheduled below
                } finally {
                    // Posting stops once isFinishedMatch1 is set. An exception thrown before the
                    // first increment also stops it, because the counter is still zero then.
                    if (counterUpdate_5 != 0) {
                        if (!isFinishedMatch1) {
                            handlerMatch1.postDelayed(runnableMatch1, 1000);
                        }
                    }
                }
            }
        };
        handlerMatch1.postDelayed(runnableMatch1, 1000);
    }

    /**
     * Countdown for today's second match, the same as match 1 on now_6, end_6 and h1_6.
     */
    private void itIsActiveMatch2() {
        def_6 = end_6 - now_6;
        hour_6 = 0;
        t_6 = 0;
        min_6 = 0;
        sec_6 = 0;
        counterUpdate_6 = 0;
        handlerMatch2 = new Handler();
        runnableMatch2 = new Runnable() {
            @Override
            public void run() {
                try {
                    now_6++;
                    def_6 = end_6 - now_6;
                    hour_6 = def_6 / 3600;
                    t_6 = def_6 % 3600;
                    min_6 = t_6 / 60;
                    sec_6 = t_6 % 60;
                    h0_6.setVisibility(View.GONE);
                    m1_6.setVisibility(View.GONE);
                    m0_6.setVisibility(View.GONE);
                    s1_6.setVisibility(View.GONE);
                    s0_6.setVisibility(View.GONE);
                    twodot0_6.setVisibility(View.GONE);
                    twodot1_6.setVisibility(View.GONE);
                    String jami = "";
                    if (hour_6 > 0) {
                        h1_6.setTextColor(Color.WHITE);
                        jami = String.valueOf(hour_6) + " ساعت و " + String.valueOf(min_6) + " دقیقه";
                    } else if (hour_6 == 0) {
                        if (min_6 == 0) {
                            jami = String.valueOf(sec_6) + " ثانیه";
                        } else {
                            jami = String.valueOf(min_6) + " دقیقه";
                        }
                        if (sec_6 % 2 == 0) {
                            h1_6.setTextColor(Color.WHITE);
                        } else {
                            h1_6.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_6.setText(jami);
                    counterUpdate_6++;
                    if (hour_6 / 10 >= 0 && hour_6 % 10 >= 0 && min_6 / 10 >= 0 && min_6 % 10 >= 0 && sec_6 / 10 >= 0 && sec_6 % 10 >= 0) {
                        if ((now_6 - end_6) > 0 && now_6 - end_6 <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishedMatch2) {
                            if ((!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                                StaticUtils.btnClickAnimate(lay_match2, List.this);
                                if (handlerMatch2 != null) {
                                    handlerMatch2.removeCallbacks(runnableMatch2);
                                }
                                isFinishedMatch2 = true;
                                h1_6.setText(" ");
                                h1_6.setText(" ");
                                m1_6.setText(" ");
                                m1_6.setText(" ");
                                s1_6.setText(" ");
                                s1_6.setText(" ");
                                lay_timerMatch2.setVisibility(View.INVISIBLE);
                                lay_match2.setEnabled(false);
                                tv_startMatch2.setEnabled(false);
                                lay_startMatch2.setEnabled(false);
                                tv_startMatch2.setText("قفل شــد");
                                lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                            }
                        }
                    } else {
                        StaticUtils.btnClickAnimate(lay_match2, List.this);
                        if ((!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                            if (handlerMatch2 != null) {
                                handlerMatch2.removeCallbacks(runnableMatch2);
                            }
                            isFinishedMatch2 = true;
                            h1_6.setText(" ");
                            h1_6.setText(" ");
                            m1_6.setText(" ");
                            m1_6.setText(" ");
                            s1_6.setText(" ");
                            s1_6.setText(" ");
                            lay_timerMatch2.setVisibility(View.INVISIBLE);
                            lay_match2.setEnabled(false);
                            tv_startMatch2.setEnabled(false);
                            lay_startMatch2.setEnabled(false);
                            tv_startMatch2.setText("قفل شــد");
                            lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception ex) {
                    // errors are ignored; the next tick is scheduled below
                } finally {
                    if (counterUpdate_6 != 0) {
                        if (!isFinishedMatch2) {
                            handlerMatch2.postDelayed(runnableMatch2, 1000);
                        }
                    }
                }
            }
        };
        handlerMatch2.postDelayed(runnableMatch2, 1000);
    }

    /**
     * General countdown to the end of the day's leagues, det1 in seconds since midnight. It is
     * started from updateUI once getDateTime has succeeded, and starting it again replaces the
     * previous loop.
     */
    private void configTimer_() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_);
        now_ = (Main.hour * 3600) + (Main.minute * 60) + Main.secound;
        end_ = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        def_ = end_ - now_;
        hour_ = 0;
        t_ = 0;
        min_ = 0;
        sec_ = 0;
        counterUpdate_ = 0;
        // A loop restarted after a failed resync stops here, so only the new one ticks.
        if (handler_ != null)
            handler_.removeCallbacks(runnable_);
        // A new Handler and Runnable are created on each call, so onDestroy and the resync always
        // remove the current pair.
        handler_ = new Handler();
        runnable_ = new Runnable() {
            @Override
            public void run() {
                try {
                    now_++;
                    def_ = end_ - now_;
                    hour_ = def_ / 3600;
                    t_ = def_ % 3600;
                    min_ = t_ / 60;
                    sec_ = t_ % 60;
                    h0_.setVisibility(View.GONE);
                    m1_.setVisibility(View.GONE);
                    m0_.setVisibility(View.GONE);
                    s1_.setVisibility(View.GONE);
                    s0_.setVisibility(View.GONE);
                    twodot0_.setVisibility(View.GONE);
                    twodot1_.setVisibility(View.GONE);
                    String jami = "";
                    // Hours and minutes in white while an hour or more is left. Under an hour the
                    // text alternates between white and yellow.
                    if (hour_ > 0) {
                        h1_.setTextColor(Color.WHITE);
                        jami = String.valueOf(hour_) + " ساعت و " + String.valueOf(min_) + " دقیقه";
                    } else if (hour_ == 0) {
                        if (min_ == 0) {
                            jami = String.valueOf(sec_) + " ثانیه";
                        } else {
                            jami = String.valueOf(min_) + " دقیقه";
                        }
                        if (sec_ % 2 == 0) {
                            h1_.setTextColor(Color.WHITE);
                        } else {
                            h1_.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_.setText(jami);
                    counterUpdate_++;
                    if (hour_ / 10 >= 0 && hour_ % 10 >= 0 && min_ / 10 >= 0 && min_ % 10 >= 0 && sec_ / 10 >= 0 && sec_ % 10 >= 0) {
                        // Two cases open the finish dialog. The first is a non-negative remaining
                        // time while now_ is no later than det2 seconds after midnight. For
                        // example, with det2 "1800", a tick at 00:10:00 (now_ 600) opens it.
                        // isFinishDialogOpen makes sure it opens only once.
                        if (now_ <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen) {
                            if ((!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                                if (handler_ != null) {
                                    handler_.removeCallbacks(runnable_);
                                }
                                isFinishDialogOpen = true;
                                h0_.setText(" ");
                                h1_.setText(" ");
                                m0_.setText(" ");
                                m1_.setText(" ");
                                s0_.setText(" ");
                                s1_.setText(" ");
                                startFinishTime();
                            }
                        }
                    } else {
                        // The second case is a negative remaining time, meaning that det1 has
                        // passed. Both cases stop the loop before they show the dialog.
                        if ((!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                            if (handler_ != null) {
                                handler_.removeCallbacks(runnable_);
                            }
                            isFinishDialogOpen = true;
                            h0_.setText(" ");
                            h1_.setText(" ");
                            m0_.setText(" ");
                            m1_.setText(" ");
                            s0_.setText(" ");
                            s1_.setText(" ");
                            startFinishTime();
                        }
                    }
                    // periodically resync time, account and matches with the server
                    if (counterUpdate_ == Integer.parseInt(Main.generalInfoModels.get(0).getDet3())) {
                        if (handler_ != null) {
                            handler_.removeCallbacks(runnable_);
                        }
                        // With the counter back at zero, the finally block below posts no next
                        // tick. The countdown stays stopped while the server calls run: their
                        // success restarts it through updateUI, and a call whose retries run out
                        // restarts this loop, which tries again at the next resync.
                        counterUpdate_ = 0;
                        getData("getDateTime", new MethodFinished() {

                            @Override
                            public void onMethodFinished() {
                                getData("getClient2ByToken", new MethodFinished() {

                                    @Override
                                    public void onMethodFinished() {
                                        if (MainActivity.isTest) {
                                            Main.exitMatch = false;
                                        }
                                        // A session taken over elsewhere signs the user out here
                                        // as well. No repost follows, so the countdown stays
                                        // stopped.
                                        if (Main.exitMatch) {
                                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                            Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                            Hawk.put("HaveAuth", false);
                                            Hawk.delete("USERCODE");
                                            Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                                            Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                                            Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                                            Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);
                                            Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                                            Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                                            Hawk.put("vforticket_date", Main.yesterday);
                                            Hawk.put("vforticket_count", 0);
                                            Hawk.put("vforticket_limite_count", 0);
                                            Hawk.delete("goldenTicket" + Main.today);
                                            Hawk.delete("ticket" + Main.today);
                                            Hawk.delete("newChance" + Main.today);
                                            Hawk.delete("AuthToken");
                                            Main.exitMatch = false;
                                        } else {
                                            getData("getMatchByDate", new MethodFinished() {

                                                @Override
                                                public void onMethodFinished() {
                                                    getData("getMatchTomorrow", new MethodFinished() {

                                                        @Override
                                                        public void onMethodFinished() {
                                                            // updateUI fetches the time again and restarts this
                                                            // countdown through configTimer_ with a fresh now_.
                                                            updateUI();
                                                            YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_);
                                                        }

                                                        @Override
                                                        public void onTryFinished() {
                                                            // When the retries run out, this runnable is posted
                                                            // again, so the countdown goes on with its own time
                                                            // and tries again at the next resync.
                                                            handler_.postDelayed(runnable_, 1000);
                                                        }
                                                    }, false, false);
                                                }

                                                @Override
                                                public void onTryFinished() {
                                                    handler_.postDelayed(runnable_, 1000);
                                                }
                                            }, false, false);
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {
                                        handler_.postDelayed(runnable_, 1000);
                                    }
                                }, false, false);
                            }

                            @Override
                            public void onTryFinished() {
                                handler_.postDelayed(runnable_, 1000);
                            }
                        }, false, false);
                    }
                } catch (Exception ex) {
                    // errors are ignored; the next tick is scheduled below
                } finally {
                    if (counterUpdate_ != 0) {
                        if (!isFinishDialogOpen) {
                            handler_.postDelayed(runnable_, 1000);
                        }
                    }
                }
            }
        };
        handler_.postDelayed(runnable_, 1000);
    }

    private void configTimer()
    {
        YoYo.with( Techniques.Landing ).duration(150).playOn( lay_timer );

        now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        end = Integer.parseInt( Main.generalInfoModels.get( 0 ).getDet1() );

        def      = end - now;
        hour     = 0;
        t        = 0;
        min      = 0;
        sec      = 0;
        counterUpdate = 0;

        // A loop restarted after a failed resync stops here, so only the new one ticks.
        if (handler != null)
            handler.removeCallbacks(runnable);
        handler = new Handler();

        runnable = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    now++;
                    def = end - now;
                    hour = def / 3600;
                    t = def % 3600;
                    min = t / 60;
                    sec = t % 60;

                    h0.setVisibility( View.GONE );
                    m1.setVisibility( View.GONE );
                    m0.setVisibility( View.GONE );
                    s1.setVisibility( View.GONE );
                    s0.setVisibility( View.GONE );

                    twodot0.setVisibility( View.GONE );
                    twodot1.setVisibility( View.GONE );

                    String timeText = "";

                    if(hour > 0)
                    {
                        h1.setTextColor( Color.BLACK );
                        timeText = String.valueOf(hour) + " ساعت و " + String.valueOf(min) + " دقیقه";
                    }
                    else if(hour == 0)
                    {
                        timeText = min == 0 ? String.valueOf(sec) + " ثانیه" : String.valueOf(min) + " دقیقه";

                        // blink the remaining time once per second
                        if(sec % 2 == 0)
                            h1.setTextColor( Color.BLACK );
                        else
                            h1.setTextColor( Color.YELLOW );

                    }

                    h1.setText( timeText );

                    counterUpdate++;

                    if( (hour/10 >= 0) && (hour%10 >= 0) && (min/10 >= 0) && (min%10 >= 0) && (sec/10 >= 0) && (sec%10 >= 0) )
                    {
                        if( now <= Integer.parseInt( Main.generalInfoModels.get( 0 ).getDet2() ) && !isFinishDialogOpen && !(MainActivity.isTest && MainActivity.exitFinishTime))
                        {
                            if (handler != null)
                                handler.removeCallbacks(runnable);//stop update timer!

                            isFinishDialogOpen = true;
                            h0.setText( " " );
                            h1.setText( " " );
                            m0.setText( " " );
                            m1.setText( " " );
                            s0.setText( " " );
                            s1.setText( " " );
                            startFinishTime();
                        }
                    }
                    else
                    {
                        if( !(MainActivity.isTest && MainActivity.exitFinishTime) )
                        {
                            if (handler != null)
                                handler.removeCallbacks(runnable);//stop update timer!

                            isFinishDialogOpen = true;
                            h0.setText(" ");
                            h1.setText(" ");
                            m0.setText(" ");
                            m1.setText(" ");
                            s0.setText(" ");
                            s1.setText(" ");
                            startFinishTime();
                        }
                    }

                    // Every det3 ticks (one per second), the timer stops and the server data is
                    // refreshed. For example, det3 = 60 refreshes once a minute. counterUpdate is
                    // reset to 0, so the finally block does not repost. A request whose retries run
                    // out restarts the loop from its onTryFinished.
                    if( counterUpdate == Integer.parseInt(Main.generalInfoModels.get(0).getDet3()) )
                    {
                        if (handler != null)
                            handler.removeCallbacks(runnable);//stop update

                        counterUpdate = 0;

                        getData( "getDateTime", new MethodFinished()
                        {
                            @Override
                            public void onMethodFinished()
                            {
                                getData( "getClient2ByToken", new MethodFinished()
                                {
                                    @Override
                                    public void onMethodFinished()
                                    {
                                        if( MainActivity.isTest )
                                            Main.exitMatch = false;

                                        if( Main.exitMatch )
                                        {
                                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                            Toast.makeText( getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG ).show();
                                            Hawk.put( "HaveAuth", false );
                                            Hawk.delete( "USERCODE" );
                                            Hawk.put( "USER_COIN", MainActivity.userCoinAtFirst );
                                            Hawk.put( "USER_SEASON", MainActivity.userSeasonAtFirst );
                                            Hawk.put( "USER_BOOK", MainActivity.userBookAtFirst );
                                            Hawk.put( "USER_LEVEL", MainActivity.userLevelAtFirst );
                                            Hawk.put( "TOTAL_HIDEN_WORD_FINDED", 0 );
                                            Hawk.put( "EXTRA_PACK_COUNT_FINDED", 1 );
                                            Hawk.put( "vforticket_date", Main.yesterday );
                                            Hawk.put( "vforticket_count", 0 );
                                            Hawk.put( "vforticket_limite_count", 0 );
                                            Hawk.delete( "goldenTicket" + Main.today );
                                            Hawk.delete( "ticket" + Main.today );
                                            Hawk.delete( "newChance" + Main.today );
                                            Hawk.delete( "AuthToken" );
                                            Main.exitMatch = false;
                                        }
                                        else
                                        {
                                            getData( "getMatchByDate", new MethodFinished()
                                            {
                                                @Override
                                                public void onMethodFinished()
                                                {
                                                    getData( "getMatchTomorrow", new MethodFinished()
                                                    {
                                                        @Override
                                                        public void onMethodFinished()
                                                        {
                                                            updateUI();

                                                            YoYo.with( Techniques.Landing ).duration(150).playOn( lay_timer );
                                                        }

                                                        @Override
                                                        public void onTryFinished() { handler.postDelayed(runnable, 1000); }

                                                    }, false, false );
                                                }

                                                @Override
                                                public void onTryFinished() { handler.postDelayed(runnable, 1000); }

                                            }, false, false );
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() { handler.postDelayed(runnable, 1000); }

                                }, false, false );
                            }

                            @Override
                            public void onTryFinished() { handler.postDelayed(runnable, 1000); }

                        }, false, false );
                    }
                }
                catch(Exception e) { }
                finally
                {
                    // This runs even after an exception was swallowed, so a bad tick does not end
                    // the loop. Reposting stops in three cases: a server refresh reset
                    // counterUpdate to 0 (a refresh step whose retries run out posts the loop
                    // again), the finish dialog is open, or an exception was thrown before
                    // counterUpdate was incremented on a tick where it was 0.
                    if( counterUpdate != 0 && !isFinishDialogOpen )
                    {
                        handler.postDelayed(runnable, 1000);//update timer
                    }
                }
            }
        };

        handler.postDelayed(runnable, 1000);
    }

    /**
     * Shows the day's end notice under the tag "FinishTimeDialog". The message gives the ceremony
     * length as det2 divided by 60; for example, 1800 seconds gives "30" minutes. Its OK button
     * runs the long refresh chain below.
     */
    private void startFinishTime()
    {
        try
        {
            if(fm==null)
                fm = getSupportFragmentManager();

            String time = String.valueOf( Integer.parseInt( Main.generalInfoModels.get( 0 ).getDet2() ) / 60 );

            new FinishTime_Dialog( "اتمام لیگ های امروز", "همه لیگ ها ساعت 12 شب تمام می شوند. مراسم اهدا جوایز" + time + " دقیقه طول می کشد و لیگ های جدید شروع می شود.",
                                   R.mipmap.noche, false, 0, false, false, new FinishTime_Dialog.PublicNoticeListener()
            {
                @Override
                public void onOkClicked()
                {
                    // OK chain: time, client, client2, session check, general info, play history,
                    // time again, and today's matches. Only the last success closes the notice and
                    // clears isFinishDialogOpen.
                    getData( "getDateTime", new MethodFinished()
                    {
                        @Override
                        public void onMethodFinished()
                        {
                            getData( "getClientByToken", new MethodFinished()
                            {
                                @Override
                                public void onMethodFinished()
                                {
                                    getData( "getClient2ByToken", new MethodFinished()
                                    {
                                        @Override
                                        public void onMethodFinished()
                                        {
                                            // As elsewhere, test mode clears the session exit flag
                                            // before it is checked.
                                            if( MainActivity.isTest )
                                                Main.exitMatch = false;

                                            if( Main.exitMatch )
                                            {
                                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                                Toast.makeText( getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG ).show();
                                                Hawk.put( "HaveAuth", false );
                                                Hawk.delete( "USERCODE" );
                                                Hawk.put( "USER_COIN", MainActivity.userCoinAtFirst );
                                                Hawk.put( "USER_SEASON", MainActivity.userSeasonAtFirst );
                                                Hawk.put( "USER_BOOK", MainActivity.userBookAtFirst );
                                                Hawk.put( "USER_LEVEL", MainActivity.userLevelAtFirst );
                                                Hawk.put( "TOTAL_HIDEN_WORD_FINDED", 0 );
                                                Hawk.put( "EXTRA_PACK_COUNT_FINDED", 1 );
                                                Hawk.put( "vforticket_date", Main.yesterday );
                                                Hawk.put( "vforticket_count", 0 );
                                                Hawk.put( "vforticket_limite_count", 0 );
                                                Hawk.delete( "goldenTicket" + Main.today );
                                                Hawk.delete( "ticket" + Main.today );
                                                Hawk.delete( "newChance" + Main.today );
                                                Hawk.delete( "AuthToken" );
                                                Main.exitMatch = false;
                                            }
                                            else
                                            {
                                                getData( "getGeneralInfo", new MethodFinished()
                                                {
                                                    @Override
                                                    public void onMethodFinished()
                                                    {
                                                        getData( "getHistoryUserPlayByToken", new MethodFinished()
                                                        {
                                                            @Override
                                                            public void onMethodFinished()
                                                            {
                                                                getData( "getDateTime", new MethodFinished()
                                                                {
                                                                    @Override
                                                                    public void onMethodFinished()
                                                                    {
                                                                        getData( "getMatchByDate", new MethodFinished()
                                                                        {
                                                                            @Override
                                                                            public void onMethodFinished()
                                                                            {
                                                                                StaticUtils.btnClickAnimate(lay_prizes, List.this);

                                                                                // close the finish dialog if it is showing
                                                                                if(fm==null)
                                                                                    fm = getSupportFragmentManager();

                                                                                // This closes the dialog shown under the tag
                                                                                // "FinishTimeDialog", if it is present.
                                                                                Fragment prev = fm.findFragmentByTag("FinishTimeDialog");
                                                                                if (prev != null)
                                                                                    ((DialogFragment)prev).dismissAllowingStateLoss();

                                                                                // updateUI redraws the screen and restarts the
                                                                                // general countdown. The flag is cleared after that
                                                                                // call, so configTimer_ can open the notice again on
                                                                                // a later day's end.
                                                                                updateUI();

                                                                                isFinishDialogOpen = false;

                                                                                //read daily message and show it if not showed previously
                                                                                if (!Hawk.get("DailyMessage" + Main.today, false) )
                                                                                {

                                                                                    try
                                                                                    {
                                                                                        if(fm==null)
                                                                                            fm = getSupportFragmentManager();
                                                                                        new Notice_Dialog( "", Main.generalInfoModels.get( 0 ).getDailyMessage(), R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener()
                                                                                        {
                                                                                            @Override
                                                                                            public void onOkClicked()
                                                                                            {
                                                                                                // The daily message is marked as seen for today only
                                                                                                // when OK is pressed, so another way of closing it
                                                                                                // shows it again after the next refresh.
                                                                                                Hawk.put( "DailyMessage" + Main.today, true );
                                                                                            }

                                                                                            @Override public void onYesClicked(){}
                                                                                            @Override public void onNoClicked(){}

                                                                                        }).show(fm, "DIALOG FRAGMENT");
                                                                                    }
                                                                                    catch(Exception e){}
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onTryFinished()
                                                                            {
                                                                                // A failure at any step stops the chain here, and
                                                                                // isFinishDialogOpen remains true: the finish dialog
                                                                                // stays open, and its OK tries again.
                                                                                Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                                                                // The attempt counter is reset, so the next request
                                                                                // starts with a full set of retries.
                                                                                MainActivity.tryCounter = 0;
                                                                            }

                                                                        }, false, false );
                                                                    }

                                                                    @Override
                                                                    public void onTryFinished()
                                                                    {
                                                                        Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                                                        MainActivity.tryCounter = 0;
                                                                    }

                                                                }, false, false );
                                                            }

                                                            @Override
                                                            public void onTryFinished()
                                                            {
                                                                Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                                                MainActivity.tryCounter = 0;
                                                            }

                                                        }, false, false );
                                                    }

                                                    @Override
                                                    public void onTryFinished()
                                                    {
                                                        Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                                        MainActivity.tryCounter = 0;
                                                    }

                                                }, false, false );
                                            }
                                        }

                                        @Override
                                        public void onTryFinished()
                                        {
                                            Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                            MainActivity.tryCounter = 0;
                                        }

                                    }, false, false );
                                }

                                @Override
                                public void onTryFinished()
                                {
                                    Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                    MainActivity.tryCounter = 0;
                                }

                            }, false, false );
                        }

                        @Override
                        public void onTryFinished()
                        {
                            Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                            MainActivity.tryCounter = 0;
                        }

                    }, false, false );
                }

                @Override
                public void onNoClicked() { }

                @Override
                public void onYesClicked() { }

            }).show(fm, "FinishTimeDialog");
        }
        catch (Exception e)
        {
            // Any failure while building or showing the notice is only printed to the log.
            e.printStackTrace();
        }
    }

    // Refreshes the four stage panels from the stored stage data and wires their click handlers.
    private void updateSath() {

        // Each stage descriptor is parsed by Gson from its JSON string in general info.
        sathInfoModel1 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath1Info());
        sathInfoModel2 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath2Info());
        sathInfoModel3 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath3Info());
        sathInfoModel4 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath4Info());

        // Progress on the current stage counts three sublevels per level. For example, Main.lvl 5
        // and Main.subLevel 2 give (5 - 1) * 3 + 2 = 14, shown as "14/300".
        int lvl = ((Main.lvl - 1) * 3) + Main.subLevel;
        // Only stage 1's visibility follows its active flag here. Stages 2 to 4 keep their layout
        // visibility.
        if (sathInfoModel1.getIsActiveSath() == 1) {
            sath1.setVisibility(View.VISIBLE);
        } else {
            sath1.setVisibility(View.GONE);
        }

        // Main.sath is the current stage. Earlier stages show gray text, a golden background, a
        // check picture, "300/300" and a hidden result row. The current stage is blue with a book
        // picture and the computed progress. Later stages are black with a lock and "0/300".
        if (Main.sath == 1) {
            tv_levelDo1.setTextColor(Color.BLUE);
            tv_totalPrizeSath1.setTextColor(Color.BLUE);
            tv_sath1.setTextColor(Color.BLUE);
            tv_subject1.setTextColor(Color.BLUE);
            p1.setTextColor(Color.BLUE);

            tv_levelDo2.setTextColor(Color.BLACK);
            tv_totalPrizeSath2.setTextColor(Color.BLACK);
            tv_sath2.setTextColor(Color.BLACK);
            tv_subject2.setTextColor(Color.BLACK);
            p2.setTextColor(Color.BLACK);

            tv_levelDo3.setTextColor(Color.BLACK);
            tv_totalPrizeSath3.setTextColor(Color.BLACK);
            tv_sath3.setTextColor(Color.BLACK);
            tv_subject3.setTextColor(Color.BLACK);
            p3.setTextColor(Color.BLACK);

            tv_levelDo4.setTextColor(Color.BLACK);
            tv_totalPrizeSath4.setTextColor(Color.BLACK);
            tv_sath4.setTextColor(Color.BLACK);
            tv_subject4.setTextColor(Color.BLACK);
            p4.setTextColor(Color.BLACK);

            ch_passingSath1.setImageResource(R.mipmap.ok1);
            ch_passingSath2.setImageResource(R.mipmap.ok4);
            ch_passingSath3.setImageResource(R.mipmap.ok4);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.book);
            iv_sathPic2.setImageResource(R.mipmap.lock2);
            iv_sathPic3.setImageResource(R.mipmap.lock2);
            iv_sathPic4.setImageResource(R.mipmap.lock2);

            tv_levelDo1.setText(String.valueOf(lvl) + "/300");
            tv_levelDo2.setText("0/300");
            tv_levelDo3.setText("0/300");
            tv_levelDo4.setText("0/300");

            sath1.setBackgroundResource(R.mipmap.withicon_);
            sath2.setBackgroundResource(R.mipmap.withicon_);
            sath3.setBackgroundResource(R.mipmap.withicon_);
            sath4.setBackgroundResource(R.mipmap.withicon_);

            lay_res1.setVisibility(View.VISIBLE);
            lay_res2.setVisibility(View.VISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        } else if (Main.sath == 2) {
            tv_levelDo1.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath1.setTextColor(Color.DKGRAY);
            tv_sath1.setTextColor(Color.DKGRAY);
            tv_subject1.setTextColor(Color.DKGRAY);
            p1.setTextColor(Color.DKGRAY);

            tv_levelDo2.setTextColor(Color.BLUE);
            tv_totalPrizeSath2.setTextColor(Color.BLUE);
            tv_sath2.setTextColor(Color.BLUE);
            tv_subject2.setTextColor(Color.BLUE);
            p2.setTextColor(Color.BLUE);

            tv_levelDo3.setTextColor(Color.BLACK);
            tv_totalPrizeSath3.setTextColor(Color.BLACK);
            tv_sath3.setTextColor(Color.BLACK);
            tv_subject3.setTextColor(Color.BLACK);
            p3.setTextColor(Color.BLACK);

            tv_levelDo4.setTextColor(Color.BLACK);
            tv_totalPrizeSath4.setTextColor(Color.BLACK);
            tv_sath4.setTextColor(Color.BLACK);
            tv_subject4.setTextColor(Color.BLACK);
            p4.setTextColor(Color.BLACK);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok1);
            ch_passingSath3.setImageResource(R.mipmap.ok4);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.book);
            iv_sathPic3.setImageResource(R.mipmap.lock2);
            iv_sathPic4.setImageResource(R.mipmap.lock2);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText(String.valueOf(lvl) + "/300");
            tv_levelDo3.setText("0/300");
            tv_levelDo4.setText("0/300");

            sath1.setBackgroundResource(R.mipmap.gold_);
            sath2.setBackgroundResource(R.mipmap.withicon_);
            sath3.setBackgroundResource(R.mipmap.withicon_);
            sath4.setBackgroundResource(R.mipmap.withicon_);

            lay_res1.setVisibility(View.INVISIBLE);
            lay_res2.setVisibility(View.VISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        } else if (Main.sath == 3) {

            tv_levelDo1.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath1.setTextColor(Color.DKGRAY);
            tv_sath1.setTextColor(Color.DKGRAY);
            tv_subject1.setTextColor(Color.DKGRAY);
            p1.setTextColor(Color.DKGRAY);

            tv_levelDo2.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath2.setTextColor(Color.DKGRAY);
            tv_sath2.setTextColor(Color.DKGRAY);
            tv_subject2.setTextColor(Color.DKGRAY);
            p2.setTextColor(Color.DKGRAY);

            tv_levelDo3.setTextColor(Color.BLUE);
            tv_totalPrizeSath3.setTextColor(Color.BLUE);
            tv_sath3.setTextColor(Color.BLUE);
            tv_subject3.setTextColor(Color.BLUE);
            p3.setTextColor(Color.BLUE);

            tv_levelDo4.setTextColor(Color.BLACK);
            tv_totalPrizeSath4.setTextColor(Color.BLACK);
            tv_sath4.setTextColor(Color.BLACK);
            tv_subject4.setTextColor(Color.BLACK);
            p4.setTextColor(Color.BLACK);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok2);
            ch_passingSath3.setImageResource(R.mipmap.ok1);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.chek1);
            iv_sathPic3.setImageResource(R.mipmap.book);
            iv_sathPic4.setImageResource(R.mipmap.lock2);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText(String.valueOf(lvl) + "/300");
            tv_levelDo4.setText("0/300");

            sath1.setBackgroundResource(R.mipmap.gold_);
            sath2.setBackgroundResource(R.mipmap.gold_);
            sath3.setBackgroundResource(R.mipmap.withicon_);
            sath4.setBackgroundResource(R.mipmap.withicon_);

            lay_res1.setVisibility(View.INVISIBLE);
            lay_res2.setVisibility(View.INVISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        } else if (Main.sath == 4) {

            tv_levelDo1.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath1.setTextColor(Color.DKGRAY);
            tv_sath1.setTextColor(Color.DKGRAY);
            tv_subject1.setTextColor(Color.DKGRAY);
            p1.setTextColor(Color.DKGRAY);

            tv_levelDo2.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath2.setTextColor(Color.DKGRAY);
            tv_sath2.setTextColor(Color.DKGRAY);
            tv_subject2.setTextColor(Color.DKGRAY);
            p2.setTextColor(Color.DKGRAY);

            tv_levelDo3.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath3.setTextColor(Color.DKGRAY);
            tv_sath3.setTextColor(Color.DKGRAY);
            tv_subject3.setTextColor(Color.DKGRAY);
            p3.setTextColor(Color.DKGRAY);

            tv_levelDo4.setTextColor(Color.BLUE);
            tv_totalPrizeSath4.setTextColor(Color.BLUE);
            tv_sath4.setTextColor(Color.BLUE);
            tv_subject4.setTextColor(Color.BLUE);
            p4.setTextColor(Color.BLUE);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok2);
            ch_passingSath3.setImageResource(R.mipmap.ok2);
            ch_passingSath4.setImageResource(R.mipmap.ok1);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.chek1);
            iv_sathPic3.setImageResource(R.mipmap.chek1);
            iv_sathPic4.setImageResource(R.mipmap.book);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText("300/300");
            tv_levelDo4.setText(String.valueOf(lvl) + "/300");

            sath1.setBackgroundResource(R.mipmap.gold_);
            sath2.setBackgroundResource(R.mipmap.gold_);
            sath3.setBackgroundResource(R.mipmap.gold_);
            sath4.setBackgroundResource(R.mipmap.withicon_);

            lay_res1.setVisibility(View.INVISIBLE);
            lay_res2.setVisibility(View.INVISIBLE);
            lay_res3.setVisibility(View.INVISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        } else if (Main.sath == 5) {

            tv_levelDo1.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath1.setTextColor(Color.DKGRAY);
            tv_sath1.setTextColor(Color.DKGRAY);
            tv_subject1.setTextColor(Color.DKGRAY);
            p1.setTextColor(Color.DKGRAY);

            tv_levelDo2.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath2.setTextColor(Color.DKGRAY);
            tv_sath2.setTextColor(Color.DKGRAY);
            tv_subject2.setTextColor(Color.DKGRAY);
            p2.setTextColor(Color.DKGRAY);

            tv_levelDo3.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath3.setTextColor(Color.DKGRAY);
            tv_sath3.setTextColor(Color.DKGRAY);
            tv_subject3.setTextColor(Color.DKGRAY);
            p3.setTextColor(Color.DKGRAY);

            tv_levelDo4.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath4.setTextColor(Color.DKGRAY);
            tv_sath4.setTextColor(Color.DKGRAY);
            tv_subject4.setTextColor(Color.DKGRAY);
            p4.setTextColor(Color.DKGRAY);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok2);
            ch_passingSath3.setImageResource(R.mipmap.ok2);
            ch_passingSath4.setImageResource(R.mipmap.ok2);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.chek1);
            iv_sathPic3.setImageResource(R.mipmap.chek1);
            iv_sathPic4.setImageResource(R.mipmap.chek1);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText("300/300");
            tv_levelDo4.setText("300/300");

            sath1.setBackgroundResource(R.mipmap.gold_);
            sath2.setBackgroundResource(R.mipmap.gold_);
            sath3.setBackgroundResource(R.mipmap.gold_);
            sath4.setBackgroundResource(R.mipmap.gold_);

            lay_res1.setVisibility(View.INVISIBLE);
            lay_res2.setVisibility(View.INVISIBLE);
            lay_res3.setVisibility(View.INVISIBLE);
            lay_res4.setVisibility(View.INVISIBLE);

        }

        // The prize totals are always labelled in toman, whatever the stage model holds.
        tv_totalPrizeSath1.setText(df.format(sathInfoModel1.getTotalPrize()) + " تومان");
        tv_totalPrizeSath2.setText(df.format(sathInfoModel2.getTotalPrize()) + " تومان");
        tv_totalPrizeSath3.setText(df.format(sathInfoModel3.getTotalPrize()) + " تومان");
        tv_totalPrizeSath4.setText(df.format(sathInfoModel4.getTotalPrize()) + " تومان");

        tv_subject1.setText(StaticUtils.getSathSubject(sathInfoModel1.getSubject()));
        tv_subject2.setText(StaticUtils.getSathSubject(sathInfoModel2.getSubject()));
        tv_subject3.setText(StaticUtils.getSathSubject(sathInfoModel3.getSubject()));
        tv_subject4.setText(StaticUtils.getSathSubject(sathInfoModel4.getSubject()));

        // A tap on the current stage opens LevelsActivity with the extra "sath" set to 1. Every
        // other value of Main.sath shows the solved notice here, with an extra toast in test mode.
        sath1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(iv_sathPic1, List.this);
                StaticUtils.btnClickAnimate(sath1, List.this);

                if (Main.sath == 1) {
                    startActivity(new Intent(List.this, LevelsActivity.class).putExtra("sath", 1));
                } else {

                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("حل شده!",
                                "این سطح را قبلا بازی کرده اید.",
                                R.mipmap.noche, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                }
            }
        });

        // Stage 2 opens levels only when it is current. A lower Main.sath shows the locked notice,
        // which points to stage 1, and a higher one shows the solved notice.
        sath2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(iv_sathPic2, List.this);
                StaticUtils.btnClickAnimate(sath2, List.this);

                if (Main.sath == 2) {
                    startActivity(new Intent(List.this, LevelsActivity.class).putExtra("sath", 2));
                } else if (Main.sath < 2) {
                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "ابتدا سطح 1 را کامل کنید!", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("قفل است!",
                                "ابتدا سطح 1 را کامل کنید!",
                                R.mipmap.lock2, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                } else if (Main.sath > 2) {

                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("حل شده!",
                                "این سطح را قبلا بازی کرده اید.",
                                R.mipmap.noche, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                }
            }
        });

        // Stage 3 follows the same three-way rule as stage 2, and its locked notice points to
        // stage 2.
        sath3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(iv_sathPic3, List.this);
                StaticUtils.btnClickAnimate(sath3, List.this);

                if (Main.sath == 3) {
                    startActivity(new Intent(List.this, LevelsActivity.class).putExtra("sath", 3));
                } else if (Main.sath < 3) {
                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "ابتدا سطح 2 را کامل کنید!", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("قفل است!",
                                "ابتدا سطح 2 را کامل کنید!",
                                R.mipmap.lock2, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                } else if (Main.sath > 3) {

                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("حل شده!",
                                "این سطح را قبلا بازی کرده اید.",
                                R.mipmap.noche, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                }
            }
        });

        // Stage 4 follows the same three-way rule, and its locked notice points to stage 3.
        sath4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                StaticUtils.btnClickAnimate(iv_sathPic4, List.this);
                StaticUtils.btnClickAnimate(sath4, List.this);

                if (Main.sath == 4) {
                    startActivity(new Intent(List.this, LevelsActivity.class).putExtra("sath", 4));
                } else if (Main.sath < 4) {
                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "ابتدا سطح 3 را کامل کنید!", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("قفل است!",
                                "ابتدا سطح 3 را کامل کنید!",
                                R.mipmap.lock2, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                } else if (Main.sath > 4) {

                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("حل شده!",
                                "این سطح را قبلا بازی کرده اید.",
                                R.mipmap.noche, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    private void updateUI() {
        // In the normal league mode liv1 lists every league of the day; a tap on a row's bt_disc
        // opens that league's description, with the row's position as MatchNo.
        if (showLeagueNormal && Main.leagueModelArray.size() > 0) {
            // The list is rebuilt on every call, so a refresh shows the latest league models.
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(liv1);
            LeagueAdapter adapter = new LeagueAdapter(this, Main.leagueModelArray, new LeagueAdapter.OnMatchClickListener() {
                @Override
                public void onMatchButtonClick(View view, int position) {
                    if (view.getId() == R.id.bt_disc) {
                        try {
                            if (fm == null)
                                fm = getSupportFragmentManager();
                            matchDisc_dialog = new MatchDisc_Dialog();
                            Bundle b = new Bundle();
                            b.putInt("MatchNo", position);
                            b.putString("MatchType", "League");
                            b.putInt("MatchTime", Main.leagueModelArray.get(position).getAnswerTime());
                            b.putInt("MatchSubject", Main.leagueModelArray.get(position).getLeagueSubject());
                            b.putInt("End", Integer.parseInt(Main.generalInfoModels.get(0).getDet1()));
                            matchDisc_dialog.setArguments(b);
                            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // The layout is reversed, so the first league is placed at the bottom of the list. The
            // offset scroll of 20 pixels applies to position 0.
            LinearLayoutManager layoutManager = new LinearLayoutManager(List.this, RecyclerView.VERTICAL, true);
            layoutManager.scrollToPositionWithOffset(0, 20);
            liv1.setLayoutManager(layoutManager);
            liv1.setAdapter(adapter);
        }
        // The product ad texts and the market flags are applied on every refresh. Here market 4
        // always hides the link, without reading its flag.
        quizCraftAd1.setText(Main.generalInfoModels.get(0).getQuizCraftAd1());
        quizCraftAd2.setText(Main.generalInfoModels.get(0).getQuizCraftAd2());
        if (MainActivity.market == 1) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore1() == 1) {
                lay_quizcraft.setVisibility(View.VISIBLE);
            } else {
                lay_quizcraft.setVisibility(View.GONE);
            }
        } else if (MainActivity.market == 2) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore2() == 1) {
                lay_quizcraft.setVisibility(View.VISIBLE);
            } else {
                lay_quizcraft.setVisibility(View.GONE);
            }
        } else if (MainActivity.market == 3) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore3() == 1) {
                lay_quizcraft.setVisibility(View.VISIBLE);
            } else {
                lay_quizcraft.setVisibility(View.GONE);
            }
        } else if (MainActivity.market == 4) {
            lay_quizcraft.setVisibility(View.GONE);
        }
        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(tv_newChance);
        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(tv_coin);
        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(tv_jem);
        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(tv_goldenTicket);
        // These lines read clients2 entry 0 directly, so updateUI expects the client to be loaded
        // before it is called.
        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
        tv_jem.setText(String.valueOf(Main.jem));
        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
        fillDailyRes();
        // Main.today is shown as characters five and six, a slash, then characters seven and
        // eight. For example, "12345678" would show "56/78".
        tv_today.setText(Main.today.substring(4, 6)
                .concat("/").concat(Main.today.substring(6, 8)));
        int totalPrize = 0;
        // Today's total adds every match prize, whatever its currency, and is labelled in toman.
        for (int i = 0; i < Main.todayMatchArray.size(); i++) {
            totalPrize = totalPrize + Main.todayMatchArray.get(i).getPrize();
        }
        df = new DecimalFormat("###,###,###");
        tv_totalTodayPrize.setText(df.format(totalPrize) + " تومان");
        // A tomorrow string that is too short throws in substring, which is caught and turned into
        // a toast.
        try {
            tv_tomorrow.setText(Main.tomorrow.substring(4, 6).concat("/")
                    .concat(Main.tomorrow.substring(6, 8)));
        } catch (Exception e) {
            Toast.makeText(this, "tomorrow Date wrong format", Toast.LENGTH_SHORT).show();
        }
        totalPrize = 0;
        for (int i = 0; i < Main.tomorrowMatchArray.size(); i++) {
            totalPrize = totalPrize + Main.tomorrowMatchArray.get(i).getPrize();
        }
        df = new DecimalFormat("###,###,###");
        tv_totalTomorrowPrize.setText(df.format(totalPrize) + " تومان");

        // Today's rows are redrawn with the same rules as in onCreate. Here only the button state
        // is set, and no countdown is started.
        if (Main.todayMatchArray.size() == 0) {
            lay_todayTitle.setVisibility(View.GONE);
            lay_match1.setVisibility(View.GONE);
            lay_match2.setVisibility(View.GONE);
        } else if (Main.todayMatchArray.size() == 1) {
            lay_todayTitle.setVisibility(View.VISIBLE);
            lay_match1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match1);
            tv_matchToday_subject1.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchToday_prize1.setText(df.format(Main.todayMatchArray.get(0).getPrize())
                    + " " + Main.todayMatchArray.get(0).getCurency());
            iv_matchToday_logo1.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));

            lay_match2.setVisibility(View.GONE);

            now_5 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
            end_5 = Integer.parseInt(Main.todayMatchArray.get(0).getDet2());
            if (now_5 <= end_5) {
                lay_timerMatch1.setVisibility(View.VISIBLE);
                tv_startMatch1.setEnabled(true);
                tv_startMatch1.setText("شروع");
                lay_startMatch1.setBackgroundResource(R.mipmap.started);
                lay_startMatch1.setEnabled(true);
            } else if (now_5 > end_5) {
                lay_match1.setEnabled(false);
                StaticUtils.btnClickAnimate(lay_match1, List.this);
                if (Main.todayMatchArray.get(0).getDet3().equals("0")) {
                    lay_timerMatch1.setVisibility(View.INVISIBLE);
                    tv_startMatch1.setEnabled(false);
                    tv_startMatch1.setText("قفل شــد");
                    lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                    lay_startMatch1.setEnabled(false);
                } else if (Main.todayMatchArray.get(0).getDet3().equals("1")) {
                    lay_timerMatch1.setVisibility(View.INVISIBLE);
                    tv_startMatch1.setEnabled(false);
                    tv_startMatch1.setText("پــایان");
                    lay_startMatch1.setBackgroundResource(R.mipmap.finished);
                    lay_startMatch1.setEnabled(true);
                }
            }
        }

        if (Main.todayMatchArray.size() == 2) {
            lay_todayTitle.setVisibility(View.VISIBLE);
            lay_match1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match1);
            tv_matchToday_subject1.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchToday_prize1.setText(df.format(Main.todayMatchArray.get(0).getPrize())
                    + " " + Main.todayMatchArray.get(0).getCurency());
            iv_matchToday_logo1.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));

            now_5 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
            end_5 = Integer.parseInt(Main.todayMatchArray.get(0).getDet2());
            if (now_5 <= end_5) {
                lay_timerMatch1.setVisibility(View.VISIBLE);
                tv_startMatch1.setEnabled(true);
                tv_startMatch1.setText("شروع");
                lay_startMatch1.setBackgroundResource(R.mipmap.started);
                lay_startMatch1.setEnabled(true);
            } else if (now_5 > end_5) {
                lay_match1.setEnabled(false);
                StaticUtils.btnClickAnimate(lay_match1, List.this);
                if (Main.todayMatchArray.get(0).getDet3().equals("0")) {
                    lay_timerMatch1.setVisibility(View.INVISIBLE);
                    tv_startMatch1.setEnabled(false);
                    tv_startMatch1.setText("قفل شــد");
                    lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                    lay_startMatch1.setEnabled(false);
                } else if (Main.todayMatchArray.get(0).getDet3().equals("1")) {
                    lay_timerMatch1.setVisibility(View.INVISIBLE);
                    tv_startMatch1.setEnabled(false);
                    tv_startMatch1.setText("پــایان");
                    lay_startMatch1.setBackgroundResource(R.mipmap.finished);
                    lay_startMatch1.setEnabled(true);
                }
            }

            lay_match2.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match2);
            tv_matchToday_subject2.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(1).getLeagueSubject()));
            tv_matchToday_prize2.setText(df.format(Main.todayMatchArray.get(1).getPrize())
                    + " " + Main.todayMatchArray.get(1).getCurency());
            iv_matchToday_logo2.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(1).getLeagueSubject()));
            tv_matchNOPlayer2.setText(String.valueOf(Main.todayMatchArray.get(1).getNuOfPlayers()));

            now_6 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
            end_6 = Integer.parseInt(Main.todayMatchArray.get(1).getDet2());
            if (now_6 <= end_6) {
                lay_timerMatch2.setVisibility(View.VISIBLE);
                tv_startMatch2.setEnabled(true);
                tv_startMatch2.setText("شروع");
                lay_startMatch2.setBackgroundResource(R.mipmap.started);
                lay_startMatch2.setEnabled(true);
            } else if (now_6 > end_6) {
                lay_match2.setEnabled(false);
                StaticUtils.btnClickAnimate(lay_match2, List.this);
                if (Main.todayMatchArray.get(1).getDet3().equals("0")) {
                    lay_timerMatch2.setVisibility(View.INVISIBLE);
                    tv_startMatch2.setEnabled(false);
                    tv_startMatch2.setText("قفل شــد");
                    lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                    lay_startMatch2.setEnabled(false);
                } else if (Main.todayMatchArray.get(1).getDet3().equals("1")) {
                    lay_timerMatch2.setVisibility(View.INVISIBLE);
                    tv_startMatch2.setEnabled(false);
                    tv_startMatch2.setText("پــایان");
                    lay_startMatch2.setBackgroundResource(R.mipmap.finished);
                    lay_startMatch2.setEnabled(true);
                }
            }
        }

        // Tomorrow shows up to two rows of subject, prize and logo, with no timers and no start
        // buttons.
        if (Main.tomorrowMatchArray.size() == 0) {
            lay_tomorrowTitle.setVisibility(View.GONE);
            lay_tomorrow1.setVisibility(View.GONE);
            lay_tomorrow2.setVisibility(View.GONE);
        } else if (Main.tomorrowMatchArray.size() == 1) {
            lay_tomorrowTitle.setVisibility(View.VISIBLE);
            lay_tomorrow1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_tomorrow1);
            tv_matchTomorrow_subject1.setText(StaticUtils.getMatchNameById(Main.tomorrowMatchArray.get(0).getLeagueSubject()));
            tv_matchTomorrow_prize1.setText(df.format(Main.tomorrowMatchArray.get(0).getPrize())
                    + " " + Main.tomorrowMatchArray.get(0).getCurency());
            iv_matchTomorrow_logo1.setImageResource(StaticUtils.getMatchLogoById(Main.tomorrowMatchArray.get(0).getLeagueSubject()));

            lay_tomorrow2.setVisibility(View.GONE);
        }
        if (Main.tomorrowMatchArray.size() == 2) {
            lay_tomorrowTitle.setVisibility(View.VISIBLE);
            lay_tomorrow1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_tomorrow1);
            tv_matchTomorrow_subject1.setText(StaticUtils.getMatchNameById(Main.tomorrowMatchArray.get(0).getLeagueSubject()));
            tv_matchTomorrow_prize1.setText(df.format(Main.tomorrowMatchArray.get(0).getPrize())
                    + " " + Main.tomorrowMatchArray.get(0).getCurency());
            iv_matchTomorrow_logo1.setImageResource(StaticUtils.getMatchLogoById(Main.tomorrowMatchArray.get(0).getLeagueSubject()));

            lay_tomorrow2.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_tomorrow2);
            tv_matchTomorrow_subject2.setText(StaticUtils.getMatchNameById(Main.tomorrowMatchArray.get(1).getLeagueSubject()));
            tv_matchTomorrow_prize2.setText(df.format(Main.tomorrowMatchArray.get(1).getPrize())
                    + " " + Main.tomorrowMatchArray.get(1).getCurency());
            iv_matchTomorrow_logo2.setImageResource(StaticUtils.getMatchLogoById(Main.tomorrowMatchArray.get(1).getLeagueSubject()));
        }

        // configTimer_ runs only after the getDateTime request reports success. When its retries
        // run out, a countdown stopped for a resync goes on with the time it has.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                configTimer_();

            }

            @Override
            public void onTryFinished() {
                if (handler_ != null)
                    handler_.postDelayed(runnable_, 1000);
            }
        }, false, false);

        // On the first visit the tutorial opens at once and Teach_Main and VIB are stored. After
        // that, the tutorial question appears on every updateUI until a no answer stores
        // ShowCase_Main. A yes opens the one-player view and the tutorial but stores nothing.
        if (Hawk.get("Teach_Main", false)) {
            if (Hawk.get("ShowCase_Main", false) == false) {
                try {
                    if (fm == null)
                        fm = getSupportFragmentManager();
                    Notice_Dialog noticeDialog = new Notice_Dialog("",
                            "نیاز به آموزش داری؟",
                            R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {
                            // Called directly, so this goes through the toggle branch of onClick
                            // and not through the view's replacement listener.
                            onClick(lay_onePlayer);
                            showTutorial();
                        }

                        @Override
                        public void onNoClicked() {
                            Hawk.put("ShowCase_Main", true);
                        }

                        @Override
                        public void onOkClicked() {

                        }
                    });
                    noticeDialog.show(fm, "");
                } catch (Exception unused) {

                }
            }
        } else {
            try {
                if (fm == null)
                    fm = getSupportFragmentManager();
                Teach0_DF teach0_DF = new Teach0_DF();
                teach0_DF.show(fm, "");
                Hawk.put("Teach_Main", true);
                Hawk.put("VIB", false);
            } catch (Exception unused) {

            }

        }
    }

    /**
     * Shows the tutorial dialog with an empty tag, and swallows any failure.
     */
    private void showTutorial() {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            Teach0_DF teach0_DF = new Teach0_DF();
            teach0_DF.show(fm, "");
        } catch (Exception unused) {

        }
    }

    /**
     * Same behaviour as showTutorial.
     */
    private void showTutorialFromLearn() {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            Teach0_DF teach0_DF = new Teach0_DF();
            teach0_DF.show(fm, "");
        } catch (Exception unused) {

        }
    }


    /**
     * The connectivity receiver is registered only while the activity is started. onStop removes
     * it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        connectionInternetCheck = new ConnectionInternetCheck();
        ContextCompat.registerReceiver(this, connectionInternetCheck,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This matches the registration in onStart. Without it, a new receiver would be registered
        // on each start and the old ones would never be removed.
        unregisterReceiver(connectionInternetCheck);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacks(runnable);

        if (handler1 != null)
            handler1.removeCallbacks(runnable1);
        if (handler2 != null)
            handler2.removeCallbacks(runnable2);
        if (handler3 != null)
            handler3.removeCallbacks(runnable3);
        if (handler4 != null)
            handler4.removeCallbacks(runnable4);
        if (handlerMatch1 != null)
            handlerMatch1.removeCallbacks(runnableMatch1);
        if (handlerMatch2 != null)
            handlerMatch2.removeCallbacks(runnableMatch2);
        if (handler_ != null)
            handler_.removeCallbacks(runnable_);
        // The ad's bounce loop re-arms itself, so its timer is cancelled too.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // The exit receiver unregisters itself on its broadcast, so it may be gone already.
        if (myExitReceiver != null)
            try { unregisterReceiver(myExitReceiver); } catch (IllegalArgumentException e) { }
    }

    /**
     * Sends an object under a request name through a Progress_Dialog, which is always shown.
     * tryCounter++ passes the current attempt count and then raises it. Success resets the count
     * and calls onMethodFinished. A failure is moved to the UI thread and passed to tryAgainMethod
     * with the same arguments.
     */
    private void postData(String method, Object obj, final MethodFinished methodFinished, final boolean open, final boolean close) {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            Progress_Dialog progress_dialog = new Progress_Dialog(method, obj, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, obj, methodFinished, open, close);
                        }
                    });
                }
            });
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception unused) {

        }
    }



    /**
     * Decides what happens after a failed request. Below the limit it resends at once. For
     * example, with a limit of 3, attempts run with counts 0, 1 and 2. At the limit it calls
     * onTryFinished first and then shows the retry dialog. Retry resets the count and sends the
     * same request again, while exit only resets the count.
     */
    private void tryAgainMethod(final String request, final String method, final Object obj
            , final MethodFinished methodFinished, final boolean open, final boolean close) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    if (request.equals("post")) postData(method, obj, methodFinished, open, close);
                    else getData(method, methodFinished, open, close);
                } else {

                    // onTryFinished runs before the user picks an option. Callers that repost a
                    // countdown there keep ticking even if the user later presses retry.
                    methodFinished.onTryFinished();

                    try {
                        if (fm == null)
                            fm = getSupportFragmentManager();

                        new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false
                                , 0, false, true, "تلاش مجدد", "خروج", "",
                                new TryAgain_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onYesClicked() {
                                        MainActivity.tryCounter = 0;
                                        if (request.equals("get"))
                                            getData(method, methodFinished, open, close);
                                        else if (request.equals("post"))
                                            postData(method, obj, methodFinished, open, close);
                                    }

                                    @Override
                                    public void onNoClicked() {
                                        MainActivity.tryCounter = 0;
                                    }

                                    @Override
                                    public void onOkClicked() {

                                    }
                                }).show(fm, "");
                    } catch (Exception e) {
                    }

                }
            }
        });

    }




    /**
     * Starts a named request through a Progress_Dialog that takes the close flag. The open flag
     * only decides whether the dialog is shown, under the tag "Open" that onCreate later
     * dismisses. Success resets the shared attempt count and calls onMethodFinished, and errors go
     * to tryAgainMethod as a "get".
     */
    private void getData(final String method, final MethodFinished methodFinished, final boolean open, final boolean close) {

        try {
            if (fm == null)
                fm = getSupportFragmentManager();

            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, close);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, open, close);
                }
            });

            if (open)
                progress_dialog.show(fm, "Open");
        } catch (Exception e) {
        }
    }

    /**
     * Taps on views that use this activity as listener arrive here. Every tap first animates the
     * tapped view, and then one branch is picked by view id.
     */
    @Override
    public void onClick(View view) {
        StaticUtils.btnClickAnimate(view,this);
        if(view.getId()==R.id.owl ){
            try {
                if(fm==null)fm=getSupportFragmentManager();
                Teach0_DF teach_df = new Teach0_DF();teach_df.show(fm,"");
            }catch (Exception e){}
        }else if(view.getId()==R.id.point ||view.getId()==R.id.tv_name ){
            try {
                if(fm==null)fm=getSupportFragmentManager();
                Accont_DF accont_df = new Accont_DF();accont_df.show(fm,"DIALOG FRAGMENT");
            }catch (Exception e){}
        }else if(view.getId()==R.id.wallet ||view.getId()==R.id.l2 ){
            // The wallet opens only after the receipts have been fetched, with the progress dialog
            // shown.
            getData("getRecyptByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if(fm==null)fm=getSupportFragmentManager();
                        new Wallet_DF().show(fm, "DIALOG FRAGMENT");
                    }catch (Exception e){

                    }

                }
                @Override
                public void onTryFinished() {
                }
            }, true, true);
        }else if(view.getId()==R.id.lay_quizcraft){
            // Opens the product page of the current market's store. If no app can handle the link,
            // a toast asks the user to install that store.
            if(MainActivity.market==1 ){
                //cafeBazar

                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore1()));
                try {
                    startActivity(viewIntent);
                } catch (Exception e) {

                    Toast.makeText(this,"جهت دیدن محصولات ، لطفا کافه بازار را نصب کنید",Toast.LENGTH_SHORT).show();
                }
            }else if(MainActivity.market==2 ){
                //myket
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore2()));
                try {
                    startActivity(viewIntent);
                } catch (Exception e) {

                    Toast.makeText(this,"جهت دیدن محصولات ، لطفا مایکت را نصب کنید",Toast.LENGTH_SHORT).show();
                }
            }else if(MainActivity.market==3 ){
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore3()));
                try {
                    startActivity(viewIntent);
                } catch (Exception e) {

                    Toast.makeText(this,"جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید",Toast.LENGTH_SHORT).show();
                }
            }else if(MainActivity.market==4 ){
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore4()));
                try {
                    startActivity(viewIntent);
                } catch (Exception e) {

                    Toast.makeText(this,"جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید",Toast.LENGTH_SHORT).show();
                }
            }

        }else if(view.getId()==R.id.lay_pro ){
            // Switches between the profile and the one-player view and keeps isProfileOpened in
            // step.
            if(isProfileOpened){
                profile.setVisibility(View.INVISIBLE);birds.setVisibility(View.GONE);onePlayer.setVisibility(View.VISIBLE);isProfileOpened=false;
            }else{
                profile.setVisibility(View.VISIBLE);birds.setVisibility(View.VISIBLE);onePlayer.setVisibility(View.GONE);isProfileOpened=true;
            }
        }else if(view.getId()==R.id.lay_onePlayer ){
            // Reached through the direct onClick call in updateUI, since a tap on this view goes
            // to its own listener instead.
            if(isProfileOpened){
                profile.setVisibility(View.INVISIBLE);birds.setVisibility(View.GONE);onePlayer.setVisibility(View.VISIBLE);isProfileOpened=false;
            }else{
                profile.setVisibility(View.VISIBLE);birds.setVisibility(View.VISIBLE);onePlayer.setVisibility(View.GONE);isProfileOpened=true;
            }
        }else if(view.getId()==R.id.tv_delletAllHistory ){
            // After confirmation it deletes the history on the server and then posts a message to
            // the user. Only when both succeed does it mark today's request in Hawk, disable the
            // button, clear the local list and close the history panel.
            try {
                if(fm==null)fm=getSupportFragmentManager();
                new Notice_Dialog("کاربر عزیز", "آیا به درخواست شما تمام تاریخچه مسابقات (بجز امروز) حذف شوند؟", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                    @Override

                    public void onOkClicked(){}

                    @Override
                    public void onNoClicked(){}

                    @Override
                    public void onYesClicked() {
                        thisToken = Main.clients2.get(0).getToken();
                        getData("deleteHistoryByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                Toast.makeText(List.this, "تاریخچه با موفقیت حذف شد.", Toast.LENGTH_SHORT).show();
                                MessageModel messageModel = new MessageModel(0, 0, Main.clients2.get(0).getToken(), 2, Main.clients2.get(0).getName() + ":" + "به درخواست شما تاریخچه رقابتهای شما حذف شد.", 1,Main.today);
                                postData("postMessage", messageModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        Toast.makeText(List.this, "درخواست حذف تاریخچه ارسال شد.", Toast.LENGTH_LONG).show();
                                        Hawk.put("RequestHistoryDelete" + Main.today, true);
                                        StaticUtils.btnClickAnimate(tv_delletAllHistory,List.this);
                                        tv_delletAllHistory.setText("درخواست حذف");
                                        tv_delletAllHistory.setEnabled(false);
                                        Main.historyUserPlayModelArray.clear();
                                        // The history panel is open whenever this button can be
                                        // seen, so the simulated tap closes it.
                                        tv_history.callOnClick();
                                    }
                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            }
                            @Override
                            public void onTryFinished() {

                            }
                        }, true, true);
                    }
                }).show(fm,"DIALOG FRAGMENT");
            }catch (Exception e){}
        }else if(view.getId()==R.id.iv_kif || view.getId()==R.id.tv_kif || view.getId()==R.id.lay_kif ){
            // The receipts are fetched first, then the wallet opens, the same as for the wallet
            // button.
            getData("getRecyptByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if(fm==null)fm=getSupportFragmentManager();
                        new Wallet_DF().show(fm, "DIALOG FRAGMENT");
                    }catch (Exception e){

                    }

                }
                @Override
                public void onTryFinished() {

                }
            }, true, true);

        }else if(view.getId()==R.id.iv_arrow || view.getId()==R.id.tv_history || view.getId()==R.id.lay_barge ){
            // Switches the history panel. Opening fetches the history first, and an empty history
            // only shows a notice that closes after 2500 ms.
            if(!isHistoryOpened){
                getData("getHistoryUserPlayByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    if(Main.historyUserPlayModelArray.size()<=0){
                        showNotice(fm==null,"سابقه ای از مسابقات شما یافت نشد. با شرکت در مسابقات جوایز نقدی دریافت کنید.",2500,"DIALOG FRAGMENT");
                    }else{
                    YoYo.with(Techniques.FadeOut)
                                .duration(1000)
                                .onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                    }
                                })
                                .playOn(profile);
                    YoYo.with(Techniques.FadeOut)
                            .duration(500)
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                    menuBottom.setVisibility(View.GONE);
                                }
                            })
                            .playOn(menuBottom);
                    // The panel grows to fill the screen with margins of 90, 90 and 150.
                    // closeBarge restores the smaller margins.
                    final RelativeLayout.LayoutParams layoutParamBarge = (RelativeLayout.LayoutParams) lay_history.getLayoutParams();
                    layoutParamBarge.width= RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParamBarge.height= RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParamBarge.leftMargin=90;
                    layoutParamBarge.rightMargin=90;
                    layoutParamBarge.bottomMargin=150;
                    lay_history.setLayoutParams(layoutParamBarge);

                    iv_arrow.setRotation(360);
                    tv_history.setText("بستن");
                    // Copies the list in reverse, so the last entry comes first. For example, [a,
                    // b, c] becomes [c, b, a].
                    reverseArrayList = new ArrayList<>();
                    int i = Main.historyUserPlayModelArray.size() - 1;
                    for (HistoryUserPlayModel h : Main.historyUserPlayModelArray) {
                        reverseArrayList.add(Main.historyUserPlayModelArray.get(i));
                        i--;
                    }

                    HistoryMatchUserAdapter historyMatchUserAdapter = new HistoryMatchUserAdapter(List.this, reverseArrayList);
                        // liv1 is reused for the history rows and loses the league adapter until
                        // updateUI sets it again.
                        liv1.setLayoutManager(new LinearLayoutManager(List.this));
                        liv1.setAdapter(historyMatchUserAdapter);
                        tv_delletAllHistory.setVisibility(View.VISIBLE);
                        // Today's delete request key is created as false if absent. When it is
                        // true, the button stays disabled with its request label.
                        if(!Hawk.contains("RequestHistoryDelete" + Main.today))
                            Hawk.put("RequestHistoryDelete" + Main.today,false);

                        if(Hawk.get("RequestHistoryDelete" + Main.today,true)) {
                            tv_delletAllHistory.setEnabled(false);
                            tv_delletAllHistory.setText("درخواست حذف");
                        }else{
                            tv_delletAllHistory.setEnabled(true);
                            tv_delletAllHistory.setText("حذف همه");
                        }

                        lay_history.setVisibility(View.VISIBLE);
                        liv1.setVisibility(View.VISIBLE);
                        isHistoryOpened = true;
                        lay_onePlayer.setVisibility(View.GONE);
                        lay_pro.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTryFinished() {
                }
            }, true, true);

            }else
                closeBarge();

        }else if(view.getId()==R.id.iv_message){
            // Fetches messages and opens the contact dialog. The dismiss listener that refreshes
            // the marks is attached only if getDialog returns a dialog right after show.
            getData("getMessageByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if (fm == null)fm = getSupportFragmentManager();
                        ContactUs_DF contactUsDf = new ContactUs_DF();
                        contactUsDf.show(fm, "DIALOG Fragment");
                        if (contactUsDf.getDialog()!=null){
                            contactUsDf.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    updateSigns();
                                }
                            });
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void onTryFinished() {
                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    MainActivity.tryCounter = 0;
                }
            }, true, true);
        }else if(view.getId()==R.id.iv_chanceMashin){
            // An account status of "-2" cannot use the chance machine. Any other status fetches
            // the time and the client, checks the session, and then applies the VIP rules.
            if(Main.clients2.get(0).getDet1().trim().equals("-2")){
                Toast.makeText(this,"شما امکان استفاده از گردونه شانس را ندارید", Toast.LENGTH_SHORT).show();
            }else {
                getData("getDateTime", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        getData("getClient2ByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                if(Main.exitMatch){
                                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                    Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                    Hawk.put("HaveAuth",false);
                                    Hawk.delete("USERCODE");
                                    Hawk.put("USER_COIN",MainActivity.userCoinAtFirst);
                                    Hawk.put("USER_SEASON",MainActivity.userSeasonAtFirst);
                                    Hawk.put("USER_BOOK",MainActivity.userBookAtFirst);
                                    Hawk.put("USER_LEVEL",MainActivity.userLevelAtFirst);
                                    Hawk.put("TOTAL_HIDEN_WORD_FINDED",0);
                                    Hawk.put("EXTRA_PACK_COUNT_FINDED",1);
                                    Hawk.put("vforticket_date",Main.yesterday);
                                    Hawk.put("vforticket_count",0);
                                    Hawk.put("vforticket_limite_count",0);
                                    Hawk.delete("goldenTicket"+Main.today);
                                    Hawk.delete("ticket"+Main.today);
                                    Hawk.delete("newChance"+Main.today);
                                    Hawk.delete("AuthToken");
                                    Main.exitMatch=false;

                                }else {
                                    // A VIP client always opens the machine. A value of "vip" plus
                                    // today means it was used today, and any other "vip" value
                                    // opens it. Otherwise a numeric value after today means it was
                                    // used, and one before today opens it. For example, with today
                                    // "100", a vip of "99" opens. A vip that does not parse counts
                                    // as 0 and opens.
                                    if (Main.clients2.get(0).getVip() > 0) {
                                        Intent intent = new Intent(List.this, ChanceMashin.class);
                                        startActivity(intent);
                                    } else if (Main.vip.startsWith("vip")) {
                                        if (Main.vip.equals("vip" + Main.today))
                                            showNotice(fm != null, "ماشین شانس امروز را قبلا استفاده کرده اید.", 0, "");
                                        else {
                                            Intent intent = new Intent(List.this, ChanceMashin.class);
                                            startActivity(intent);
                                        }

                                    } else if (Main.vip.equals(Main.today) == false) {
                                        int vipDay = 0;
                                        try {
                                            vipDay = Integer.parseInt(Main.vip);
                                        } catch (Exception e) {

                                        }

                                        if (vipDay > Integer.parseInt(Main.today))
                                            showNotice(fm != null, "ماشین شانس امروز را قبلا استفاده کرده اید.", 0, "");
                                        else if (vipDay < Integer.parseInt(Main.today)) {
                                            Intent intent = new Intent(List.this, ChanceMashin.class);
                                            startActivity(intent);
                                        } else
                                            Toast.makeText(List.this, "وضعیت نامشخص ... ", Toast.LENGTH_SHORT).show();

                                    } else {
                                        Intent intent = new Intent(List.this, ChanceMashin.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                            @Override
                            public void onTryFinished() {
                                Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                MainActivity.tryCounter = 0;
                            }
                        }, true, true);
                    }

                    @Override
                    public void onTryFinished() {
                        Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        MainActivity.tryCounter = 0;
                    }
                }, true, true);
            }
        }else if(view.getId()==R.id.iv_package){

        // The chance card flow runs its own session check, with the test override. A packagePrize
        // equal to today, or one that parses to a later or equal number, shows the
        // already-received notice. Anything earlier fetches the time and the prizes before it
        // opens the card dialog.
        getData("getClient2ByToken", new MethodFinished() {
            @Override
            public void onMethodFinished() {

                if(MainActivity.isTest)Main.exitMatch=false;

                if(Main.exitMatch){
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                    Hawk.put("HaveAuth",false);
                    Hawk.delete("USERCODE");
                    Hawk.put("USER_COIN",MainActivity.userCoinAtFirst);
                    Hawk.put("USER_SEASON",MainActivity.userSeasonAtFirst);
                    Hawk.put("USER_BOOK",MainActivity.userBookAtFirst);
                    Hawk.put("USER_LEVEL",MainActivity.userLevelAtFirst);
                    Hawk.put("TOTAL_HIDEN_WORD_FINDED",0);
                    Hawk.put("EXTRA_PACK_COUNT_FINDED",1);
                    Hawk.put("vforticket_date",Main.yesterday);
                    Hawk.put("vforticket_count",0);
                    Hawk.put("vforticket_limite_count",0);
                    Hawk.delete("goldenTicket"+Main.today);
                    Hawk.delete("ticket"+Main.today);
                    Hawk.delete("newChance"+Main.today);
                    Hawk.delete("AuthToken");
                    Main.exitMatch=false;
                }else {
                    if (Main.packagePrize.compareTo(Main.today) == 0)
                        showNotice(fm == null, "کارت شانس امروز را قبلا دریافت کرده اید.", 0, "DIALOG FRAGMENT");
                    else {

                        int packDate = 0;

                        try {
                            // A packagePrize that does not parse stays 0, which is earlier than
                            // today, so the prizes are fetched.
                            packDate = Integer.parseInt(Main.packagePrize);
                        } catch (Exception e) {

                        }

                        if (packDate < Integer.parseInt(Main.today)) {

                            getData("getDateTime", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    getData("getPackagePrizes", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            try {
                                                if (fm == null) fm = getSupportFragmentManager();

                                                ChanceCards_DF chanceCardsDf = new ChanceCards_DF();
                                                chanceCardsDf.show(fm, "Dialog Fragment");
                                            } catch (Exception e) {

                                            }
                                        }

                                        @Override
                                        public void onTryFinished() {
                                            Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                            MainActivity.tryCounter = 0;
                                        }
                                    }, false, false);
                                }
                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    MainActivity.tryCounter = 0;
                                }
                            }, true, true);
                        } else
                            showNotice(fm == null, "کارت شانس امروز را قبلا دریافت کرده اید.", 0, "DIALOG FRAGMENT");
                    }
                }
            }
            @Override
            public void onTryFinished() {
                Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                MainActivity.tryCounter = 0;
            }
        }, true, true);

        }else if(view.getId()==R.id.iv_leader || view.getId()==R.id.lay_leader || view.getId()==R.id.tv_leader){
            StaticUtils.btnClickAnimate(lay_leader,this);
            startActivity(new Intent(this,LeaderBoard.class));

        }else if(view.getId()==R.id.iv_froshgah || view.getId()==R.id.lay_froshgah){

            // A blocked account cannot open the store. On market 4 the version is fetched first
            // and the geo check decides, while other markets set isIr to true and open the store
            // directly.
            if(Main.clients2.get(0).getDet1().trim().equals("-2")){
                Toast.makeText(this,"شما امکان استفاده از فروشگاه را ندارید", Toast.LENGTH_SHORT).show();
            }else {
                if(MainActivity.market==4){
                    getData("getVersion", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (MainActivity.market == 4 && MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                getData("getGeo", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (MainActivity.isIr) {
                                            startActivity(new Intent(List.this, Froshgah.class));
                                        } else {
                                            Toast.makeText(List.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {
                                        Toast.makeText(List.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                    }
                                }, false, false);
                            } else {
                                startActivity(new Intent(List.this, Froshgah.class));
                            }
                        }
                        @Override
                        public void onTryFinished() {

                        }
                    },true,true);
                }else{

                    MainActivity.isIr=true;
                    startActivity(new Intent(this, Froshgah.class));
                }
            }

        }else if(view.getId()==R.id.iv_avatar){
            StaticUtils.btnClickAnimate(iv_avatar,this);
            try {
                if(fm==null)fm=getSupportFragmentManager();
                Avatar_DF avatarDf = new Avatar_DF();avatarDf.show(fm,"Dialog Fragment");
            }catch (Exception e){

            }
        }
        else if(view.getId()==R.id.lay_yesterdayWinner){
            startActivity(new Intent(this,Yesterday.class));
        }else if(view.getId()==R.id.iv_setting){
            try {
                if(fm==null)fm=getSupportFragmentManager();
                Setting_DF settingDf = new Setting_DF();
                settingDf.show(fm,"Dialog Fragment");

                if (settingDf.getDialog()!=null){
                    settingDf.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            updateSigns();
                        }
                    });
                }

            }catch (Exception e){
            }
        }
        else if(view.getId()== R.id.lay_diamond || view.getId()==R.id.tv_diamond){
            // The diamond counter only shows an information notice.
            try {
                if(fm==null)fm=getSupportFragmentManager();
                    new Notice_Dialog("کاربر عزیز","با حل مراحل بازی تک نفره 1200 الماس دریافت می کنید و می توانید در لیگ قهرمانان با جوایز دلاری شرکت کنید.", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {

                        @Override
                        public void onOkClicked() {

                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onYesClicked() {

                        }
                    }).show(fm,"DIALOG FRAGMENT");
            }catch (Exception e){}
        }
        else if(view.getId()== R.id.tv_goldenTicket || view.getId()==R.id.tv_goldenTicketHawk || view.getId()==R.id.lay_goldenTicket
                 || view.getId()== R.id.tv_coin || view.getId()==R.id.lay_coin
                || view.getId()==R.id.tv_newChance || view.getId()==R.id.tv_newChanceHawk || view.getId()==R.id.lay_newChance){


            // The currency counters go to the store, with the same blocked-account and market 4
            // rules as the store button.
            if(Main.clients2.get(0).getDet1().trim().equals("-2")){
                Toast.makeText(this,"شما امکان استفاده از فروشگاه را ندارید", Toast.LENGTH_SHORT).show();
            }else {
                if(MainActivity.market==4){
                    getData("getVersion", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (MainActivity.market == 4 && MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                getData("getGeo", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (MainActivity.isIr) {
                                            startActivity(new Intent(List.this, Froshgah.class));
                                        } else {
                                            Toast.makeText(List.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {
                                        Toast.makeText(List.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                    }
                                }, false, false);
                            } else {
                                startActivity(new Intent(List.this, Froshgah.class));
                            }
                        }
                        @Override
                        public void onTryFinished() {

                        }
                    },true,true);
                }else{

                    MainActivity.isIr=true;
                    startActivity(new Intent(this, Froshgah.class));
                }
            }




        }
        else if(view.getId()== R.id.lay_jem || view.getId()==R.id.tv_jem){
            // The jem counter refreshes the client, then the receipts, and then opens the wallet.
            StaticUtils.btnClickAnimate(lay_jem,this);
            StaticUtils.btnClickAnimate(tv_totalEarn,this);


            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    getData("getRecyptByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            try {
                                if(fm==null)fm=getSupportFragmentManager();
                                new Wallet_DF().show(fm, "DIALOG FRAGMENT");
                            }catch (Exception e){

                            }

                        }
                        @Override
                        public void onTryFinished() {
                        }
                    }, true, true);
                }
                @Override
                public void onTryFinished() {

                }
            },true,true);

        }
        else if(view.getId()== R.id.tv_startMatch1){
            StaticUtils.btnClickAnimate(lay_startMatch1,this);
            startMatch1();
        }
        else if(view.getId()== R.id.lay_startMatch1){
            // While the start text is enabled the description opens. A locked or finished match
            // opens the winner board instead, with type "Match" and number 0.
            StaticUtils.btnClickAnimate(lay_startMatch1,this);

            if(tv_startMatch1.isEnabled())
                startMatch1();
            else{
                StaticUtils.btnClickAnimate(lay_startMatch1,this);
                Intent intent;

                if(MainActivity.isTest)
                    intent=new Intent(this,WinnerBoard0.class);
                else
                    intent=new Intent(this,WinnerBoard.class);

                intent.putExtra("MatchType", "Match");
                intent.putExtra("MatchNo",0);
                intent.putExtra("MatchTime",Main.todayMatchArray.get(0).getAnswerTime());
                intent.putExtra("MatchSubject", Main.todayMatchArray.get(0).getLeagueSubject());
                startActivity(intent);

            }
        }
        else if(view.getId()== R.id.tv_startMatch2){
            StaticUtils.btnClickAnimate(lay_startMatch2,this);
            startMatch2();
        }
        else if(view.getId()== R.id.lay_startMatch2){
            StaticUtils.btnClickAnimate(lay_startMatch2,this);
            // The same rule for the second match, with number 1.
            if(tv_startMatch2.isEnabled())
                startMatch2();
            else{
                StaticUtils.btnClickAnimate(lay_startMatch2,this);
                Intent intent;

                if(MainActivity.isTest)
                    intent=new Intent(this,WinnerBoard0.class);
                else
                    intent=new Intent(this,WinnerBoard.class);

                intent.putExtra("MatchType", "Match");
                intent.putExtra("MatchNo",1);
                intent.putExtra("MatchTime",Main.todayMatchArray.get(1).getAnswerTime());
                intent.putExtra("MatchSubject", Main.todayMatchArray.get(1).getLeagueSubject());
                startActivity(intent);
            }
        }
    }

    /**
     * Callback pair for every request on this screen. onMethodFinished runs after success.
     * onTryFinished runs once when the retries run out, before the retry dialog's answer.
     */
    interface MethodFinished {
        void onMethodFinished();
        void onTryFinished();
    }

    /**
     * Opens the description for today's second match with type "Match" and number 1. Unlike
     * startMatch1, a failure is shown as a toast with the exception text.
     */
    private void startMatch2() {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 1);
            bundle.putString("MatchType", "Match");
            bundle.putInt("MatchTime", Main.todayMatchArray.get(1).getAnswerTime());
            bundle.putInt("MatchSubject", Main.todayMatchArray.get(1).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.todayMatchArray.get(1).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
            Toast.makeText(List.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the description for today's first match with type "Match", number 0 and the det2
     * deadline. A failure is swallowed and no dialog opens.
     */
    private void startMatch1() {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 0);
            bundle.putString("MatchType", "Match");
            bundle.putInt("MatchTime", Main.todayMatchArray.get(0).getAnswerTime());
            bundle.putInt("MatchSubject", Main.todayMatchArray.get(0).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.todayMatchArray.get(0).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    private void updateMain() {
        // All five day markers are first reset to green, so a smaller dayPlay than before is drawn
        // correctly.
        view1.setBackgroundResource(R.drawable.green100);
        view2.setBackgroundResource(R.drawable.green100);
        view3.setBackgroundResource(R.drawable.green100);
        view4.setBackgroundResource(R.drawable.green100);
        view5.setBackgroundResource(R.drawable.green100);
        // Flip the day markers one after another, one per day played. The callbacks read this copy,
        // since a fifth day resets Main.dayPlay below before they run.
        final int dayPlay = Main.dayPlay;
        ParallelAnimator parallelAnimator = new ParallelAnimator();
        parallelAnimator.add(new ScaleInAnimation(view1)).add(new ScaleInAnimation(view2))
                .add(new ScaleInAnimation(view3)).add(new ScaleInAnimation(view4))
                .add(new ScaleInAnimation(view5)).setDuration(200).setListener(new ParallelAnimatorListener() {
            @Override
            public void onAnimationEnd(ParallelAnimator animator) {
                // Each flip starts only after the previous animation ends and only while
                // dayPlay exceeds the marker's index. For example, dayPlay 3 turns view1 to
                // view3 blue, one after another, and leaves view4 and view5 green.
                if (dayPlay > 0) {
                    view1.setBackgroundResource(R.drawable.blue500);
                    ParallelAnimator parallelAnimator = new ParallelAnimator();
                    parallelAnimator.add(new FlipHorizontalAnimation(view1).setDuration(200)).setListener(new ParallelAnimatorListener() {
                        @Override
                        public void onAnimationEnd(ParallelAnimator animator1) {
                            if (dayPlay > 1) {
                                view2.setBackgroundResource(R.drawable.blue500);
                                ParallelAnimator parallelAnimator = new ParallelAnimator();
                                parallelAnimator.add(new FlipHorizontalAnimation(view2).setDuration(200)).setListener(new ParallelAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(ParallelAnimator animator2) {
                                        if (dayPlay > 2) {
                                            view3.setBackgroundResource(R.drawable.blue500);
                                            ParallelAnimator parallelAnimator = new ParallelAnimator();
                                            parallelAnimator.add(new FlipHorizontalAnimation(view3).setDuration(200)).setListener(new ParallelAnimatorListener() {
                                                @Override
                                                public void onAnimationEnd(ParallelAnimator animator3) {
                                                    if (dayPlay > 3) {
                                                        view4.setBackgroundResource(R.drawable.blue500);
                                                        ParallelAnimator parallelAnimator = new ParallelAnimator();
                                                        parallelAnimator.add(new FlipHorizontalAnimation(view4).setDuration(200)).setListener(new ParallelAnimatorListener() {
                                                            @Override
                                                            public void onAnimationEnd(ParallelAnimator animator4) {
                                                                if (dayPlay > 4) {
                                                                    view5.setBackgroundResource(R.drawable.blue500);
                                                                    ParallelAnimator parallelAnimator = new ParallelAnimator();
                                                                    parallelAnimator.add(new FlipHorizontalAnimation(view5).setDuration(200)).setListener(new ParallelAnimatorListener() {
                                                                        @Override
                                                                        public void onAnimationEnd(ParallelAnimator animator5) {

                                                                        }
                                                                    }).animate();
                                                                }
                                                            }
                                                        }).animate();
                                                    }
                                                }
                                            }).animate();
                                        }
                                    }
                                }).animate();
                            }
                        }
                    }).animate();
                }
            }
        }).animate();

        // The reset, the per-day counter and the server update below run straight after the
        // scale-in starts. The flip callbacks run later, as each animation ends, and read the
        // copy taken before the reset.
        if (Main.dayPlay >= 5) {
            Main.dayPlay = 0;
            // Five played days give one golden ticket. The per-day Hawk counter and
            // Main.goldenTicket are each raised by 1, and the latter is reset first if its day is
            // stale. det4 is rebuilt, and the client is sent with updateClient2, whose success
            // shows the prize dialog.
            Hawk.put("goldenTicket" + Main.today, Hawk.get("goldenTicket" + Main.today, 0) + 1);
            if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                Main.goldenTicket = 0;
                Main.goldenTicketD = Main.today;
            }
            Main.goldenTicket += 1;
            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
            MethodFinished finishedUpdateClients = new MethodFinished() {

                @Override
                public void onMethodFinished() {

                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        new Prize_Dialog("دریافت هدیه 5 روز بازی", "تعداد 1 بلیط طلایی", R.mipmap.noche, R.mipmap.news, false, 0, true, false, new Prize_Dialog.PublicNoticeListener() {
                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onOkClicked() {
                                Toast.makeText(List.this, "هدیه 5 روز بازی شما واریز شد.(مهلت استفاده فقط امروز)", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onYesClicked() {

                            }
                        }).show(fm, "");
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onTryFinished() {

                }
            };
            postData("updateClient2", Main.clients2.get(0), finishedUpdateClients, true, true);
        }

        updateSigns();
        int tomanTotal = 0;
        int dollarTotal = 0;
        int euroTotal = 0;
        // The prize totals are added by currency text across the three timed lists. Entries with
        // any other currency text are not counted.
        for (int i = 0; i < Main.dPictorialModelArray.size(); i++) {

            switch (Main.dPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    tomanTotal += Main.dPictorialModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    dollarTotal += Main.dPictorialModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    euroTotal += Main.dPictorialModelArray.get(i).getPrize();
                    break;
            }
        }
        for (int i = 0; i < Main.qPictorialModelArray.size(); i++) {
            switch (Main.qPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    tomanTotal += Main.qPictorialModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    dollarTotal += Main.qPictorialModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    euroTotal += Main.qPictorialModelArray.get(i).getPrize();
                    break;
            }
        }
        for (int i = 0; i < Main.pictorialModelArray.size(); i++) {

            switch (Main.pictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    tomanTotal += Main.pictorialModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    dollarTotal += Main.pictorialModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    euroTotal += Main.pictorialModelArray.get(i).getPrize();
                    break;
            }

        }
        // Today's matches are always counted as toman, and at most two of them.
        if (Main.todayMatchArray.size() != 0) {
            if (Main.todayMatchArray.size() == 1) {
                tomanTotal += Main.todayMatchArray.get(0).getPrize();
            } else if (Main.todayMatchArray.size() == 2) {
                tomanTotal += Main.todayMatchArray.get(0).getPrize();
                tomanTotal += Main.todayMatchArray.get(1).getPrize();
            }
        }
        // The challenge prize is counted only when there is exactly one challenge.
        if (Main.chaleshModelArray.size() != 0) {
            if (Main.chaleshModelArray.size() == 1) {
                switch (Main.chaleshModelArray.get(0).getCurency()) {
                    case "تومان":
                        tomanTotal += Main.chaleshModelArray.get(0).getPrize();
                        break;
                    case "دلار":
                        dollarTotal += Main.chaleshModelArray.get(0).getPrize();
                        break;
                    case "یورو":
                        euroTotal += Main.chaleshModelArray.get(0).getPrize();
                        break;
                }

            }
        }
        DecimalFormat df = new DecimalFormat("###,###,###");
        // The label is built toman first, then euro, then dollar. For example, 5000 toman and 10
        // euro give "5,000 تومان + 10 یورو", and 10 euro alone gives "10 یورو". It is hidden only
        // when there is no prize at all.
        tv_tomanPrize.setVisibility(View.VISIBLE);
        if (tomanTotal > 0) {
            tv_tomanPrize.setText(df.format(tomanTotal) + " تومان");
        } else {
            tv_tomanPrize.setText("");
        }
        String tempS = (tv_tomanPrize.length() > 0 ? " + " : "") + df.format(euroTotal) + " یورو";
        if (euroTotal > 0) {
            tv_tomanPrize.setText(tv_tomanPrize.getText().toString().concat(tempS));
        }
        tempS = (tv_tomanPrize.length() > 0 ? " + " : "") + df.format(dollarTotal) + " دلار";
        if (dollarTotal > 0) {
            tv_tomanPrize.setText(tv_tomanPrize.getText().toString().concat(tempS));
        }
        if (tv_tomanPrize.length() == 0) {
            tv_tomanPrize.setVisibility(View.GONE);
        }

        // The name line follows the account status in det1. Only "0" shows the real name, and a
        // value not listed leaves the text as it was.
        if (Main.clients2.get(0).getDet1().trim().equals("")) {
            tv_name.setText("نیاز به تکمیل حساب کاربری");
        } else if (Main.clients2.get(0).getDet1().trim().equals("1")) {
            tv_name.setText("درحال بررسی نام کاربر");
        } else if (Main.clients2.get(0).getDet1().trim().equals("0")) {
            tv_name.setText(Main.clients2.get(0).getName());
        } else if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
            tv_name.setText("نیاز به اصلاح حساب کاربری");
        } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
            tv_name.setText("حساب مسدود است!");
        }
        tv_point.setText("امتیاز: ".concat(df.format(Main.clients2.get(0).getUserPoint())));
        tv_totalEarn.setText(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
        int totalReceipt = 0;
        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
            totalReceipt = totalReceipt + Main.recyptModelArray.get(i).getCost();
        }
        // Balance is total earnings minus the sum of the receipt costs. For example, 50000 minus
        // 20000 and 10000 leaves 20000.
        int stock = Main.clients2.get(0).getTotalEarn() - totalReceipt;
        tv_stock.setText(df.format(stock) + " تومان");
        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
        tv_jem.setText(String.valueOf(Main.jem));

        // Cards 1 to 9 and avatars 0 to 8 have pictures. Other values keep the previous image.
        switch (Main.clients2.get(0).getCard()) {
            case 1:
                iv_card.setImageResource(R.mipmap.card1);
                break;
            case 2:
                iv_card.setImageResource(R.mipmap.card2);
                break;
            case 3:
                iv_card.setImageResource(R.mipmap.card3);
                break;
            case 4:
                iv_card.setImageResource(R.mipmap.card4);
                break;
            case 5:
                iv_card.setImageResource(R.mipmap.card5);
                break;
            case 6:
                iv_card.setImageResource(R.mipmap.card6);
                break;
            case 7:
                iv_card.setImageResource(R.mipmap.card7);
                break;
            case 8:
                iv_card.setImageResource(R.mipmap.card8);
                break;
            case 9:
                iv_card.setImageResource(R.mipmap.card9);
                break;
        }
        switch (Main.clients2.get(0).getAvatar()) {
            case 0:
                iv_avatar.setImageResource(R.mipmap.avatar_default);
                break;
            case 1:
                iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                break;
            case 2:
                iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                break;
            case 3:
                iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                break;
            case 4:
                iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                break;
            case 5:
                iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                break;
            case 6:
                iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                break;
            case 7:
                iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                break;
            case 8:
                iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                break;
        }
        // The birds and the history panel become visible once the profile has been filled.
        birds.setVisibility(View.VISIBLE);
        lay_history.setVisibility(View.VISIBLE);
    }

    /**
     * When refreshFm is false, the dialog goes to the fm already held. If fm is still null, show
     * throws, and the catch drops the dialog silently.
     */
    private void showNotice(boolean refreshFm, String message, int closeTime, String tag) {
        try {
            if (refreshFm) {
                fm = getSupportFragmentManager();
            }
            new Notice_Dialog("", message, R.mipmap.noche, false, closeTime, true, false, new Notice_Dialog.PublicNoticeListener() {
                @Override
                public void onNoClicked() {

                }

                @Override
                public void onOkClicked() {

                }

                @Override
                public void onYesClicked() {

                }
            }).show(fm, tag);
        } catch (Exception e) {
        }
    }

    /**
     * Undoes the history panel's open state: the profile and the bottom menu fade in, the panel
     * returns to wrap size with margins of 45, 45 and 5, the arrow turns back, liv1 is hidden, and
     * the flag is cleared.
     */
    private void closeBarge() {
        tv_delletAllHistory.setVisibility(View.GONE);
        YoYo.with(Techniques.FadeIn)
                .duration(1000).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
            }
        }).playOn(profile);
        YoYo.with(Techniques.FadeIn)
                .duration(500).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                menuBottom.setVisibility(View.VISIBLE);
            }
        }).playOn(menuBottom);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lay_history.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = 45;
        layoutParams.rightMargin = 45;
        layoutParams.bottomMargin = 5;
        lay_history.setLayoutParams(layoutParams);
        iv_arrow.setRotation(180);
        tv_history.setText("تاریخچه بازی");
        liv1.setVisibility(View.GONE);
        isHistoryOpened = false;
        lay_onePlayer.setVisibility(View.VISIBLE);
        lay_pro.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws the header counts and the avatar, and fetches the client first when none is loaded.
     * It then sets the package, roulette and message marks. Several callers use it: onCreate,
     * onResume, the broadcast and the dialog dismiss listeners.
     */
    private void updateSigns() {
        StaticUtils.btnClickAnimate(iv_avatar, List.this);
        if (Main.clients2.size() > 0) {
            switch (Main.clients2.get(0).getAvatar()) {
                case 0:
                    iv_avatar.setImageResource(R.mipmap.avatar_default);
                    break;
                case 1:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                    break;
                case 2:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                    break;
                case 3:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                    break;
                case 4:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                    break;
                case 5:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                    break;
                case 6:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                    break;
                case 7:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                    break;
                case 8:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                    break;
            }
            tv_point.setText("امتیاز: ".concat(df.format(Main.clients2.get(0).getUserPoint())));
            tv_totalEarn.setText(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
            int cost = 0;
            for (int m = 0; m < Main.recyptModelArray.size(); m++) {
                cost += Main.recyptModelArray.get(m).getCost();
            }
            int stockAmount = Main.clients2.get(0).getTotalEarn() - cost;
            tv_stock.setText(df.format(stockAmount) + " تومان");
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_jem.setText(String.valueOf(Main.jem));
        } else {
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    switch (Main.clients2.get(0).getAvatar()) {
                        case 0:
                            iv_avatar.setImageResource(R.mipmap.avatar_default);
                            break;
                        case 1:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                            break;
                        case 2:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                            break;
                        case 3:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                            break;
                        case 4:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                            break;
                        case 5:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                            break;
                        case 6:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                            break;
                        case 7:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                            break;
                        case 8:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                            break;
                    }
                    tv_point.setText("امتیاز: ".concat(df.format(Main.clients2.get(0).getUserPoint())));
                    tv_totalEarn.setText(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
                    int cost = 0;
                    for (int m = 0; m < Main.recyptModelArray.size(); m++) {
                        cost += Main.recyptModelArray.get(m).getCost();
                    }
                    int stockAmount = Main.clients2.get(0).getTotalEarn() - cost;
                    tv_stock.setText(df.format(stockAmount) + " تومان");
                    tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                    tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                    tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                    tv_jem.setText(String.valueOf(Main.jem));
                }

                @Override
                public void onTryFinished() {

                }
            }, true, true);
        }

        // An empty packagePrize fetches the client before the marks are set. Otherwise they are
        // set at once from the values already held.
        if (Main.packagePrize.isEmpty()) {
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    int packageNum_int = 0, vipNum_int = 0;
                    try {
                        packageNum_int = Integer.parseInt(Main.packagePrize);
                    } catch (Exception ignored) {
                    }

                    // The package mark is hidden when packagePrize equals today or parses to a
                    // number of today or later. For example, with today "200", a value of "150"
                    // shows the mark.
                    if (Main.packagePrize.compareTo(Main.today) == 0 || packageNum_int >= Integer.parseInt(Main.today)) {
                        tv_packageSign.setVisibility(View.GONE);
                    } else {
                        tv_packageSign.setVisibility(View.VISIBLE);
                    }

                    if (Main.clients2.size() > 0) {
                        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                        tv_jem.setText(String.valueOf(Main.jem));

                        StaticUtils.extractDet4Params();
                        tv_diamond.setText(String.valueOf(Main.diamond));
                        fillDailyRes();

                        if (Main.clients2.get(0).getDet1().trim().equals("")) {
                            tv_name.setText("نیاز به تکمیل حساب کاربری");
                        } else if (Main.clients2.get(0).getDet1().trim().equals("1")) {
                            tv_name.setText("درحال بررسی نام کاربر");
                        } else if (Main.clients2.get(0).getDet1().trim().equals("0")) {
                            tv_name.setText(Main.clients2.get(0).getName());
                        } else if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
                            tv_name.setText("نیاز به اصلاح حساب کاربری");
                        } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                            tv_name.setText("حساب مسدود است!");
                        }
                    }

                    if (Main.clients2.size() > 0) {
                        // The roulette mark is green for a VIP client or a vip equal to today. It
                        // is hidden for "vip" plus today or a later numeric value, and red for any
                        // other "vip" value or an earlier one.
                        if (Main.clients2.get(0).getVip() > 0) {
                            tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                        } else {
                            if (Main.vip.startsWith("vip")) {
                                if (Main.vip.equals("vip" + Main.today)) {
                                    tv_roulleteSign.setVisibility(View.GONE);
                                } else {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                                }
                            } else {
                                if (Main.vip.equals(Main.today)) {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                                } else {
                                    try {
                                        vipNum_int = Integer.parseInt(Main.vip);
                                    } catch (Exception ignored) {
                                    }
                                    if (vipNum_int > Integer.parseInt(Main.today)) {
                                        tv_roulleteSign.setVisibility(View.GONE);
                                    } else {
                                        if (vipNum_int < Integer.parseInt(Main.today)) {
                                            tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                                        } else if (vipNum_int == Integer.parseInt(Main.today)) {
                                            tv_roulleteSign.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    int packageNum_int1 = 0;
                    try {
                        packageNum_int1 = Integer.parseInt(Main.packagePrize);
                    } catch (Exception ignored) {
                    }
                    if (Main.packagePrize.compareTo(Main.today) == 0 || packageNum_int1 >= Integer.parseInt(Main.today)) {
                        tv_packageSign.setVisibility(View.GONE);
                    } else {
                        tv_packageSign.setVisibility(View.VISIBLE);
                    }

                    // The message mark shows while there are more messages than the count stored
                    // under "MessageCount", which defaults to 0.
                    if (Main.messageModelArray.size() > Hawk.get("MessageCount", 0)) {
                        tv_messageSign.setVisibility(View.VISIBLE);
                    } else {
                        tv_messageSign.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTryFinished() {

                }
            }, false, false);
        } else {
            int packageNum_int = 0, vipNum_int = 0;
            try {
                packageNum_int = Integer.parseInt(Main.packagePrize);
            } catch (Exception ignored) {
            }

            if (Main.packagePrize.compareTo(Main.today) == 0 || packageNum_int >= Integer.parseInt(Main.today)) {
                tv_packageSign.setVisibility(View.GONE);
            } else {
                tv_packageSign.setVisibility(View.VISIBLE);
            }

            if (Main.clients2.size() > 0) {
                tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                tv_jem.setText(String.valueOf(Main.jem));

                StaticUtils.extractDet4Params();
                tv_diamond.setText(String.valueOf(Main.diamond));
                fillDailyRes();
                tv_point.setText("امتیاز: ".concat(df.format(Main.clients2.get(0).getUserPoint())));

                if (Main.clients2.get(0).getDet1().trim().equals("")) {
                    tv_name.setText("نیاز به تکمیل حساب کاربری");
                } else if (Main.clients2.get(0).getDet1().trim().equals("1")) {
                    tv_name.setText("درحال بررسی نام کاربر");
                } else if (Main.clients2.get(0).getDet1().trim().equals("0")) {
                    tv_name.setText(Main.clients2.get(0).getName());
                } else if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
                    tv_name.setText("نیاز به اصلاح حساب کاربری");
                } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                    tv_name.setText("حساب مسدود است!");
                }
            }


            if (Main.clients2.size() > 0) {
                if (Main.clients2.get(0).getVip() > 0) {
                    tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                } else {
                    if (Main.vip.startsWith("vip")) {
                        if (Main.vip.equals("vip" + Main.today)) {
                            tv_roulleteSign.setVisibility(View.GONE);
                        } else {
                            tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                        }
                    } else {
                        if (Main.vip.equals(Main.today)) {
                            tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                        } else {
                            try {
                                vipNum_int = Integer.parseInt(Main.vip);
                            } catch (Exception ignored) {
                            }
                            if (vipNum_int > Integer.parseInt(Main.today)) {
                                tv_roulleteSign.setVisibility(View.GONE);
                            } else {
                                if (vipNum_int < Integer.parseInt(Main.today)) {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                                } else if (vipNum_int == Integer.parseInt(Main.today)) {
                                    tv_roulleteSign.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

            int packageNum_int1 = 0;
            try {
                packageNum_int1 = Integer.parseInt(Main.packagePrize);
            } catch (Exception ignored) {
            }
            if (Main.packagePrize.compareTo(Main.today) == 0 || packageNum_int1 >= Integer.parseInt(Main.today)) {
                tv_packageSign.setVisibility(View.GONE);
            } else {
                tv_packageSign.setVisibility(View.VISIBLE);
            }

            if (Main.messageModelArray.size() > Hawk.get("MessageCount", 0)) {
                tv_messageSign.setVisibility(View.VISIBLE);
            } else {
                tv_messageSign.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns one stage's JSON string from general info into a SathInfoModel with Gson.
     */
    private SathInfoModel getSathInfoFromJson(String response) {
        SathInfoModel model;
        Gson gson = new Gson();
        model = gson.fromJson(response, SathInfoModel.class);
        return model;
    }

    /**
     * Test mode always shows the leaderboard entry. Otherwise the entry follows the
     * isActiveLeaderBoard flag of general info.
     */
    private void leaderboardSet() {
        if (MainActivity.isTest) {
            lay_leader.setVisibility(View.VISIBLE);
            return;
        }
        if (Main.generalInfoModels.get(0).getIsActiveLeaderBoard() == 1) {
            lay_leader.setVisibility(View.VISIBLE);
        } else {
            lay_leader.setVisibility(View.GONE);
        }
    }
}
