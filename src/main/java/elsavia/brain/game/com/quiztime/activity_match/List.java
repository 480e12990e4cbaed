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

/**
 * Inside this package the simple name List means this activity, so java.util.List has to be
 * written fully qualified here. This activity also handles its own view clicks.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {

    /**
     * Runs on every sign update broadcast and refreshes the badge counters before looking at the
     * extra.
     */
    public class SignReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateSigns();
            // Any non-null value for this extra sets the flag, so the content of the value does
            // not matter.
            if (intent.getStringExtra("FromFroshgah") != null) {
                // This is the only place shown that sets the flag.
                needShowDiscountDialog = true;
            }
        }
    }

    public class MyExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself on the first reply, before reading it, so each registration
            // handles one answer only and it must be registered again before the next exit prompt.
            context.unregisterReceiver(this);
            // Only the exact, case-sensitive reply "yes" ends the app. Any other reply leaves this
            // screen open.
            if (intent.getStringExtra("RESPONCE").compareTo("yes") == 0) {
                // finishAffinity closes this activity and every activity below it in the task with
                // the same affinity, not just this screen.
                finishAffinity();
            }
        }
    }

    /**
     * Recomputes connectivity on each network change broadcast.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the activity's context rather than the broadcast context, so the lookup is tied
            // to this screen.
            ConnectivityManager internetManager = (ConnectivityManager) List.this.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, so the null
            // check below reports offline.
            NetworkInfo activeInternetInfo = internetManager.getActiveNetworkInfo();
            // This writes the static flag shared with MainActivity, so other screens see the
            // result. A connection that is still being set up also counts as connected.
            MainActivity.isConnected = activeInternetInfo != null
                    && activeInternetInfo.isConnectedOrConnecting();

            boolean isOnline = MainActivity.isConnected;
        }
    }

    /**
     * Refreshes the level cards. When the general info list is empty it is loaded first, and the
     * cards update once the load is done.
     */
    public class SathReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Fetch the general info first when it has not been loaded yet
            if (Main.generalInfoModels.size()>0)
                updateSath();
            else
                getData("getGeneralInfo", new MethodFinished() {
                    // Called only after the fetch completes, so updateSath never runs against an
                    // empty generalInfoModels list on this path.
                    @Override
                    public void onMethodFinished() {
                        updateSath();
                    }
                    // Nothing needs to happen when the attempt ends, so this callback is left
                    // empty.
                    @Override
                    public void onTryFinished() {
                    }
                },true, true);
            // Runs right away on every broadcast, without waiting for the general info fetch above
            // to finish.
            updateSigns();
        }
    }

    /**
     * Holds the flags for one video ad request (whether it completed, whether it rewarded, and
     * which screen asked for it), so a new request can start from fresh values.
     */
    private class TapselVideoAdClass_GTicket {
        boolean showCompleteDialog = false;
        boolean completedd = false;
        boolean rewarded = false;
        String requestFrom = "";
        Context context;

        private TapselVideoAdClass_GTicket(Context context) {
            this.context = context;
            // A new Tapsell instance is created each time this holder is built, which replaces
            // whatever instance the field held before.
            tapsell_Ticket = new Tapsell();
        }
    }

    /**
     * These fields are static, so their values are shared by every instance of this activity and
     * outlive it for the life of the process.
     */
    public static QuestionModel currentQuestion;
    public static int questionNu;
    public static ArrayList<Integer> questionRand;
    public static int questionSathNu;
    public static boolean showLeagueNormal;
    public  static boolean showLeagueTiming;
    public  static String thisToken;
    /**
     * Created once per process and shared across instances, so entries from an earlier screen stay
     * until something clears them.
     */
    public static ArrayList<QuestionModel> questions = new ArrayList<>();
    /**
     * Both counters start at -1, one below the first list index 0.
     */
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
    private CountDownTimer countDownTimer;
    private int counterUpdate;
    private int counterUpdate1;
    private int counterUpdate2;
    private int counterUpdate3;
    private int counterUpdate4;
    private int counterUpdate_;
    private int counterUpdate_5;
    private int counterUpdate_6;
    private int def,def1,def2,def3,def4,def_,def_5,def_6;
    private int end,end1,end2,end3,end4,end_,end_5,end_6;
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
    private int hour,hour1,hour2,hour3,hour4,hour_,hour_5,hour_6;
    private IntentFilter intentFilter;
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
    private int sec,sec1,sec2,sec3,sec4,sec_,sec_5,sec_6;
    private TapsellShowOptions showOptions_GTicket;
    private TapsellShowOptions showOptions_Ticket;
    private SignReceived signReceived;
    private int t,t1,t2,t3,t4,t_,t_5,t_6;
    private TapselVideoAdClass_GTicket tapselVideoAdClass_GTicket;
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
     * The four level models are created up front, so these fields are never null even before any
     * level data arrives.
     */
    private SathInfoModel sathInfoModel1 = new SathInfoModel();
    private SathInfoModel sathInfoModel2 = new SathInfoModel();
    private SathInfoModel sathInfoModel3 = new SathInfoModel();
    private SathInfoModel sathInfoModel4 = new SathInfoModel();
    /**
     * The zone ids and key are copied from MainActivity when this activity instance is
     * constructed. Later changes to MainActivity's fields are not seen until a new instance is
     * created.
     */
    public String tapsellVideoZoneIdForTicketPrize = MainActivity.tapsellVideoZoneIdForTicketPrize;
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
     * Groups whole numbers in thousands using the default locale's separator and shows no fraction
     * digits. For example, 1234567 becomes "1,234,567" in an English locale and 1234.6 becomes
     * "1,235". Values longer than nine digits still print all of their digits, so 1234567890
     * becomes "1,234,567,890".
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");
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
     * SignReceived sets this when the broadcast came from the shop.
     */
    private boolean needShowDiscountDialog = false;
}
