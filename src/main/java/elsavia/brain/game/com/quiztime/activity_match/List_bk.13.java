/*
 * Builds the match-list screen: it binds views by resource id, shows either an admin test panel or
 * the normal header, and renders up to four timed league cards and up to two of today's matches
 * from static model lists held in Main. Which views appear and which activities the links open
 * depend on the static flags MainActivity.isTest and MainActivity.market, and on the first entry
 * of Main.generalInfoModels. After the screen is drawn, a chain of server requests runs in order:
 * getDateTime, then getClient2ByToken, then either a local sign-out or a fetch of today's and
 * tomorrow's matches followed by updateUI and updateMain. Each request starts only when the one
 * before it succeeds, so a failure at any step quietly ends the chain.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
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

import elsavia.brain.game.com.quiztime.Hawk;

/**
 * Implements View.OnClickListener, so every view registered with `this` sends its taps to this
 * activity's onClick handler. Views given their own anonymous listener bypass that handler.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {
    /**
     * Set to true when the league time mode read in onCreate is "0". When true, the liv1 list is
     * made visible. It is static, so its value stays after this activity is gone, and it keeps its
     * old value if the mode string is neither "0" nor "1".
     */
    public static boolean showLeagueNormal;
    /**
     * Set to true when the league time mode is "1". When true, the four timed league cards are
     * filled from Main.leagueModelArray. It is static like showLeagueNormal, and the two flags are
     * always set as a pair, one true and one false.
     */
    public static boolean showLeagueTiming;
    private ImageView ads;
    private TextView adsText;
    private LottieAnimationView birds;
    private ImageView ch_passingSath1, ch_passingSath2, ch_passingSath3, ch_passingSath4;
    /**
     * Filled lazily with getSupportFragmentManager() just before it is first needed, either to
     * show the learn dialog or to look up the "Open" dialog when the match data arrives.
     */
    FragmentManager fm;
    TextView h0, h0_, h0_5, h0_6, h1, h1_, h1_0, h1_1, h1_5, h1_6,
            h2_0, h2_1, h3_0, h3_1, h4_0, h4_1;
    private LinearLayoutCompat header;
    private ImageView home;
    /**
     * Matches broadcasts whose action is "Sign". It is built in onCreate and registered together
     * with signReceived.
     */
    private IntentFilter intentFilter;
    /**
     * isTestLayout0 and header are toggled as a pair: test mode shows the admin panel and hides
     * the header, and normal mode does the opposite.
     */
    private LinearLayoutCompat isTestLayout, isTestLayout0;
    ImageView iv_arrow, iv_avatar;
    private ImageView iv_backSath1, iv_backSath2, iv_backSath3, iv_backSath4;
    ImageView iv_card, iv_chanceMashin;
    private ImageView iv_froshgah, iv_kif, iv_leader;
    private ImageView iv_leaguePrize1, iv_leaguePrize2, iv_leaguePrize3, iv_leaguePrize4;
    private ImageView iv_leagueSubject1, iv_leagueSubject2, iv_leagueSubject3, iv_leagueSubject4;
    ImageView iv_matchToday_logo1, iv_matchToday_logo2,
            iv_matchTomorrow_logo1, iv_matchTomorrow_logo2, iv_message;
    private ImageView iv_package;
    private ImageView iv_product1_, iv_product2_, iv_product3_, iv_product4_;
    private ImageView iv_profile;
    ImageView iv_quizcraft;
    private ImageView iv_sathPic1, iv_sathPic2, iv_sathPic3, iv_sathPic4;
    ImageView iv_setting, iv_wallet;
    private LinearLayoutCompat l2, lay_ads;
    LinearLayoutCompat lay_barge, lay_coin, lay_diamond, lay_froshgah;
    private LinearLayoutCompat lay_goldenTicket;
    RelativeLayout lay_history;
    LinearLayoutCompat lay_jem, lay_kif;
    private LinearLayoutCompat lay_leader;
    private RelativeLayout lay_league1, lay_league2, lay_league3, lay_league4;
    LinearLayoutCompat lay_match1,
            lay_match2;
    private LinearLayoutCompat lay_newChance;
    LinearLayoutCompat lay_onePlayer, lay_prizes, lay_pro, lay_profile;
    private LinearLayoutCompat lay_quizcraft;
    private LinearLayoutCompat lay_res1, lay_res2, lay_res3, lay_res4;
    private LinearLayoutCompat lay_startLeague1, lay_startLeague2, lay_startLeague3, lay_startLeague4;
    LinearLayoutCompat lay_startMatch1, lay_startMatch2, lay_timer,
            lay_timerMatch1, lay_timerMatch2, lay_timer_;
    private LinearLayoutCompat lay_timer_league1, lay_timer_league2, lay_timer_league3, lay_timer_league4;
    LinearLayoutCompat lay_todayTitle, lay_tomorrow1, lay_tomorrow2,
            lay_tomorrowTitle, lay_yesterdayWinner;
    private ImageView learn;
    /**
     * Hidden at the start of the league setup and shown again only when showLeagueNormal is true.
     */
    private RecyclerView liv1;
    TextView m0, m0_, m0_5, m0_6, m1, m1_, m1_0, m1_1, m1_5, m1_6, m2_0;
    ImageView owl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so that the activity is set up before the window flags and
        // the content view are changed.
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView, so the layout is inflated into a window
        // that has already lost its status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The content view must be set before any findViewById call. Without it, every lookup
        // below would return null and the first listener registration would throw.
        setContentView(2131492906);

        // The views below come in four parallel groups, numbered 1 to 4. Each group binds the same
        // kind of view for one slot, and updateSath fills them once the general info is available.
        sath1 = findViewById(2131297576);
        sath2 = findViewById(2131297577);
        sath3 = findViewById(2131297578);
        sath4 = findViewById(2131297579);

        ch_passingSath1 = findViewById(2131296452);
        ch_passingSath2 = findViewById(2131296453);
        ch_passingSath3 = findViewById(2131296454);
        ch_passingSath4 = findViewById(2131296455);

        iv_backSath1 = findViewById(2131296933);
        iv_backSath2 = findViewById(2131296934);
        iv_backSath3 = findViewById(2131296935);
        iv_backSath4 = findViewById(2131296936);

        iv_sathPic1 = findViewById(2131297046);
        iv_sathPic2 = findViewById(2131297047);
        iv_sathPic3 = findViewById(2131297048);
        iv_sathPic4 = findViewById(2131297049);

        tv_totalPrizeSath1 = findViewById(2131298162);
        tv_totalPrizeSath2 = findViewById(2131298163);
        tv_totalPrizeSath3 = findViewById(2131298164);
        tv_totalPrizeSath4 = findViewById(2131298165);

        tv_levelDo1 = findViewById(2131298033);
        tv_levelDo2 = findViewById(2131298034);
        tv_levelDo3 = findViewById(2131298035);
        tv_levelDo4 = findViewById(2131298036);

        tv_subject1 = findViewById(2131298137);
        tv_subject2 = findViewById(2131298138);
        tv_subject3 = findViewById(2131298139);
        tv_subject4 = findViewById(2131298140);

        tv_sath1 = findViewById(2131298113);
        tv_sath2 = findViewById(2131298114);
        tv_sath3 = findViewById(2131298115);
        tv_sath4 = findViewById(2131298116);

        p1 = findViewById(2131297395);
        p2 = findViewById(2131297396);
        p3 = findViewById(2131297397);
        p4 = findViewById(2131297398);

        lay_res1 = findViewById(2131297169);
        lay_res2 = findViewById(2131297170);
        lay_res3 = findViewById(2131297171);
        lay_res4 = findViewById(2131297172);

        menuBottom = findViewById(2131297316);
        home = findViewById(R.id.home);
        learn = findViewById(2131297224);

        ads = findViewById(2131296335);
        lay_ads = findViewById(2131297094);
        adsText = findViewById(2131296336);

        isTestLayout = findViewById(2131296902);
        isTestLayout0 = findViewById(2131296903);
        header = findViewById(2131296841);

        // The admin-panel links. Each one opens a single test activity and can only be seen when
        // isTestLayout0 is visible.
        tv_fcm_isTest = findViewById(2131297994);
        tv_purchase_isTest = findViewById(2131298098);
        tv_message_isTest = findViewById(2131298052);
        tv_receipt_isTest = findViewById(2131298103);
        tv_control_isTest = findViewById(2131297976);
        tv_user_isTest = findViewById(2131298192);
        tv_verify_isTest = findViewById(2131298193);
        tv_robots_isTest = findViewById(2131298108);
        tv_generalInfo_isTest = findViewById(2131297995);
        tv_league_isTest = findViewById(2131298027);
        tv_prize_isTest = findViewById(2131298087);
        tv_speedTest_isTest = findViewById(2131298124);
        tv_history_isTest = findViewById(2131298009);

        // MainActivity.isTest decides the top of the screen: test builds get the admin link panel
        // in place of the normal header.
        if (!MainActivity.isTest) {
            isTestLayout0.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        } else {
            isTestLayout0.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
        }

        // Asks through Notice_Dialog before running showTutorialFromLearn on confirm. Cancel and
        // onShown do nothing.
        learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click effect plays before the dialog is built, so the tap gives feedback
                // even if building or showing the dialog fails.
                AppUtils.playClickEffect(learn, List_bk.this);
                try {
                    // The fragment manager is fetched only the first time and then reused by later
                    // taps and by the match-data callback.
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    Notice_Dialog noticeDialog = new Notice_Dialog("", "نیاز به آموزش داری؟", 2131624108, false, 0, false, true, new Notice_Dialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            showTutorialFromLearn();
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShown() {

                        }
                    });
                    // The dialog is shown with an empty tag. The surrounding catch swallows any
                    // exception, such as FragmentManager refusing to show a dialog after the state
                    // has been saved, so a failed tap simply has no effect.
                    noticeDialog.show(fm, "");
                } catch (Exception e) {
                }
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(home, List_bk.this);
                // Opens MainActivity without calling finish(), so this screen stays on the back
                // stack underneath it.
                Intent intent = new Intent(List_bk.this, MainActivity.class);
                startActivity(intent);

            }
        });

        // The admin handlers all follow the same pattern: play the click effect on the tapped
        // view, then start one test activity. None of them passes extras.
        tv_fcm_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_fcm_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityFcm_isTest.class);
                startActivity(intent);
            }
        });

        tv_purchase_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_purchase_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityPurchase_isTest.class);
                startActivity(intent);

            }
        });


        tv_message_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_message_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityMessage_isTest.class);
                startActivity(intent);
            }
        });

        tv_control_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_control_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityControl_isTest.class);
                startActivity(intent);
            }
        });

        tv_receipt_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_receipt_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityReceipt_isTest.class);
                startActivity(intent);
            }
        });

        tv_user_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_user_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityClients_isTest.class);
                startActivity(intent);
            }
        });

        tv_league_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_league_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityLeague_isTest.class);
                startActivity(intent);
            }
        });

        tv_prize_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_prize_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityPrize_isTest.class);
                startActivity(intent);
            }
        });

        tv_verify_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_verify_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityVerify_isTest.class);
                startActivity(intent);
            }
        });

        tv_robots_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_robots_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityRobots_isTest.class);
                startActivity(intent);
            }
        });

        tv_generalInfo_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_generalInfo_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityGeneralInfo_isTest.class);
                startActivity(intent);
            }
        });

        tv_speedTest_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_speedTest_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityServerSpeedTest_isTest.class);
                startActivity(intent);
            }
        });

        tv_history_isTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(tv_history_isTest, List_bk.this);
                Intent intent = new Intent(List_bk.this, ActivityHistory_isTest.class);
                startActivity(intent);
            }
        });

        // If general info was loaded earlier, updateSath runs right away. Otherwise it is fetched
        // first, and updateSath runs only on success; a failed fetch leaves the four slots
        // unfilled.
        if (Main.generalInfoModels.size() > 0) {
            updateSath();
        } else {
            getData("getGeneralInfo", new DataCallback() {
                @Override
                public void onSuccess() {
                    updateSath();
                }

                @Override
                public void onFailure() {

                }
            }, true, true);
        }

        // Registers signReceived for broadcasts with the "Sign" action. Its handler runs for as
        // long as the receiver stays registered.
        intentFilter = new IntentFilter("Sign");
        signReceived = new SignReceived();
        registerReceiver(signReceived, intentFilter);


        pm = findViewById(2131297421);
        // Both video settings are copied from the first general-info entry, so that list must hold
        // at least one element when this line runs.
        vidTimeSlap = Main.generalInfoModels.get(0).getVidTimeSlap();
        vidCountMax = Main.generalInfoModels.get(0).getVidCountMax();

        quizCraftAd1 = findViewById(2131297456);
        quizCraftAd2 = findViewById(2131297457);

        lay_timer_ = findViewById(2131297190);
        lay_timer = findViewById(2131297187);

        profile = findViewById(2131297433);
        onePlayer = findViewById(2131297386);
        lay_history = findViewById(2131297114);
        lay_barge = findViewById(2131297101);
        lay_onePlayer = findViewById(2131297149);
        lay_pro = findViewById(2131297159);
        tv_onePlayer = findViewById(2131298074);
        tv_pro = findViewById(2131298088);
        tv_delletAllHistory = findViewById(2131297983);
        // The history-delete button is handled by this activity's onClick, not by an anonymous
        // listener.
        tv_delletAllHistory.setOnClickListener(this);
        tv_roulleteSign = findViewById(2131298109);
        iv_setting = findViewById(2131297051);
        iv_wallet = findViewById(2131297066);
        tv_stock = findViewById(2131298134);
        iv_quizcraft = findViewById(2131297041);
        lay_quizcraft = findViewById(2131297164);
        iv_chanceMashin = findViewById(2131296949);
        iv_message = findViewById(2131296985);
        iv_card = findViewById(2131296939);
        iv_avatar = findViewById(2131296922);
        iv_arrow = findViewById(2131296921);
        tv_history = findViewById(2131298008);
        tv_kif = findViewById(2131298013);
        lay_kif = findViewById(2131297118);
        iv_kif = findViewById(2131296966);
        owl = findViewById(2131297393);
        point = findViewById(2131297426);
        wallet = findViewById(2131298290);
        l2 = findViewById(2131297074);
        tv_name = findViewById(2131298056);

        // These five views send their taps to this activity's onClick, which tells them apart by
        // the view passed in.
        owl.setOnClickListener(this);
        point.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        wallet.setOnClickListener(this);
        l2.setOnClickListener(this);

        lay_profile = findViewById(2131297160);
        iv_profile = findViewById(2131297038);
        tv_profile = findViewById(2131298096);
        tv_newChance = findViewById(2131298060);
        tv_coin = findViewById(2131297975);
        tv_jem = findViewById(2131298012);
        tv_diamond = findViewById(2131297987);
        tv_messageSign = findViewById(2131298051);
        tv_packageSign = findViewById(2131298076);
        iv_package = findViewById(2131296998);
        iv_froshgah = findViewById(2131296957);

        birds = findViewById(2131296376);
        iv_chanceMashin = findViewById(2131296949);
        iv_message = findViewById(2131296985);


        // Prize views for three currencies, grouped under lay_prizes. Nothing here writes to them;
        // they only get bound.
        tv_tomanPrize = findViewById(2131298157);
        tv_dollarPrize = findViewById(2131297988);
        tv_euroPrize = findViewById(2131297990);
        lay_prizes = findViewById(2131297158);


        tv_point = findViewById(2131298080);
        tv_totalEarn = findViewById(2131298160);
        lay_leader = findViewById(2131297129);
        iv_leader = findViewById(2131296967);
        tv_leader = findViewById(2131298014);

        // Shortcut, profile, history, message, shop and leader views all send their taps to the
        // shared onClick handler.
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

        view1 = findViewById(2131298275);
        view2 = findViewById(2131298276);
        view3 = findViewById(2131298277);
        view4 = findViewById(2131298278);
        view5 = findViewById(2131298279);

        scroll = findViewById(2131297585);


        // League card 1. The three blocks after it bind the same set of views for cards 2 to 4,
        // and each card is filled from the leagueModelArray entry at index card number minus one.
        tv_title1 = findViewById(2131298151);
        tv_nuOfPlayers1 = findViewById(2131298067);
        tv_leaguePrize1 = findViewById(2131298017);
        tv_leagueSubject1 = findViewById(2131298022);
        iv_leagueSubject1 = findViewById(2131296975);
        iv_leaguePrize1 = findViewById(2131296970);
        tv_startLeague1 = findViewById(2131298127);
        lay_startLeague1 = findViewById(2131297179);
        lay_league1 = findViewById(2131297130);
        lay_timer_league1 = findViewById(2131297191);
        tv_givePrize1 = findViewById(2131298000);
        tv_productCount1 = findViewById(2131298091);
        iv_product1_ = findViewById(2131297034);

        tv_title2 = findViewById(2131298152);
        tv_nuOfPlayers2 = findViewById(2131298068);
        tv_leaguePrize2 = findViewById(2131298018);
        tv_leagueSubject2 = findViewById(2131298023);
        iv_leagueSubject2 = findViewById(2131296976);
        iv_leaguePrize2 = findViewById(2131296971);
        tv_startLeague2 = findViewById(2131298128);
        lay_startLeague2 = findViewById(2131297180);
        lay_league2 = findViewById(2131297131);
        lay_timer_league2 = findViewById(2131297192);
        tv_givePrize2 = findViewById(2131298001);
        tv_productCount2 = findViewById(2131298092);
        iv_product2_ = findViewById(2131297035);

        tv_title3 = findViewById(2131298153);
        tv_nuOfPlayers3 = findViewById(2131298069);
        tv_leaguePrize3 = findViewById(2131298019);
        tv_leagueSubject3 = findViewById(2131298024);
        iv_leagueSubject3 = findViewById(2131296977);
        iv_leaguePrize3 = findViewById(2131296972);
        tv_startLeague3 = findViewById(2131298129);
        lay_startLeague3 = findViewById(2131297181);
        lay_league3 = findViewById(2131297132);
        lay_timer_league3 = findViewById(2131297193);
        tv_givePrize3 = findViewById(2131298002);
        tv_productCount3 = findViewById(2131298093);
        iv_product3_ = findViewById(2131297036);

        tv_title4 = findViewById(2131298154);
        tv_nuOfPlayers4 = findViewById(2131298070);
        tv_leaguePrize4 = findViewById(2131298020);
        tv_leagueSubject4 = findViewById(2131298025);
        iv_leagueSubject4 = findViewById(2131296978);
        iv_leaguePrize4 = findViewById(2131296973);
        tv_startLeague4 = findViewById(2131298130);
        lay_startLeague4 = findViewById(2131297182);
        lay_league4 = findViewById(2131297133);
        lay_timer_league4 = findViewById(2131297194);
        tv_givePrize4 = findViewById(2131298003);
        tv_productCount4 = findViewById(2131298094);
        iv_product4_ = findViewById(2131297037);

        // The two cards for today's matches. Their visibility is decided by the size of
        // Main.todayMatchArray further down.
        lay_match1 = findViewById(2131297137);
        lay_match2 = findViewById(2131297138);

        liv1 = findViewById(2131297249);

        lay_froshgah = findViewById(2131297110);
        lay_yesterdayWinner = findViewById(2131297210);
        iv_froshgah = findViewById(2131296957);
        iv_setting = findViewById(2131297051);
        tv_goldenTicket = findViewById(2131298006);
        tv_goldenTicketHawk = findViewById(2131298007);
        lay_goldenTicket = findViewById(2131297113);
        tv_coin = findViewById(2131297975);
        tv_jem = findViewById(2131298012);
        tv_diamond = findViewById(2131297987);
        lay_coin = findViewById(2131297103);
        lay_jem = findViewById(2131297117);
        lay_diamond = findViewById(2131297106);
        // The diamond, coin and jem layouts send their taps to onClick, as their text views do
        // later on.
        lay_diamond.setOnClickListener(this);
        lay_coin.setOnClickListener(this);
        lay_jem.setOnClickListener(this);

        tv_newChance = findViewById(2131298060);
        tv_newChanceHawk = findViewById(2131298061);
        lay_newChance = findViewById(2131297142);

        // Views for the start buttons, the today and tomorrow sections, and the per-match timers.
        // configTimer_match1 and configTimer_match2 use the timer layouts once the matches are
        // filled.
        tv_startMatch1 = findViewById(2131298131);
        tv_startMatch2 = findViewById(2131298132);
        tv_today = findViewById(2131298155);
        tv_tomorrow = findViewById(2131298158);
        lay_startMatch1 = findViewById(2131297183);
        lay_startMatch2 = findViewById(2131297184);
        lay_tomorrow1 = findViewById(2131297200);
        lay_tomorrow2 = findViewById(2131297201);
        lay_todayTitle = findViewById(2131297199);
        lay_todayTitle = findViewById(2131297199);
        lay_tomorrowTitle = findViewById(2131297202);
        lay_timerMatch1 = findViewById(2131297188);
        lay_timerMatch2 = findViewById(2131297189);
        tv_totalTodayPrize = findViewById(2131298166);
        tv_totalTomorrowPrize = findViewById(2131298167);

        tv_matchToday_subject1 = findViewById(2131298042);
        tv_matchToday_prize1 = findViewById(2131298040);
        tv_matchToday_subject2 = findViewById(2131298043);
        tv_matchToday_prize2 = findViewById(2131298041);
        iv_matchToday_logo1 = findViewById(2131296981);
        iv_matchToday_logo2 = findViewById(2131296982);
        tv_matchNOPlayer1 = findViewById(2131298038);
        tv_matchNOPlayer2 = findViewById(2131298039);
        tv_matchTomorrow_subject1 = findViewById(2131298046);
        tv_matchTomorrow_prize1 = findViewById(2131298044);
        tv_matchTomorrow_subject2 = findViewById(2131298047);
        tv_matchTomorrow_prize2 = findViewById(2131298045);
        iv_matchTomorrow_logo1 = findViewById(2131296983);
        iv_matchTomorrow_logo2 = findViewById(2131296984);

        h1_ = findViewById(2131296827);
        h0_ = findViewById(2131296823);
        m1_ = findViewById(2131297268);
        m0_ = findViewById(2131297264);
        s1_ = findViewById(2131297564);
        s0_ = findViewById(2131297560);
        twodot0_ = findViewById(2131298202);
        twodot1_ = findViewById(2131298206);

        h1 = findViewById(2131296826);
        h0 = findViewById(2131296822);
        m1 = findViewById(2131297267);
        m0 = findViewById(2131297263);
        s1 = findViewById(2131297563);
        s0 = findViewById(2131297559);
        twodot0 = findViewById(2131298201);
        twodot1 = findViewById(2131298205);

        h1_5 = findViewById(2131296830);
        h0_5 = findViewById(2131296824);
        m1_5 = findViewById(2131297271);
        m0_5 = findViewById(2131297265);
        s1_5 = findViewById(2131297567);
        s0_5 = findViewById(2131297561);
        twodot0_5 = findViewById(2131298203);
        twodot1_5 = findViewById(2131298209);

        h1_6 = findViewById(2131296831);
        h0_6 = findViewById(2131296825);
        m1_6 = findViewById(2131297272);
        m0_6 = findViewById(2131297266);
        s1_6 = findViewById(2131297568);
        s0_6 = findViewById(2131297562);
        twodot0_6 = findViewById(2131298204);
        twodot1_6 = findViewById(2131298210);

        h1_1 = findViewById(2131296829);
        h1_0 = findViewById(2131296828);
        m1_1 = findViewById(2131297270);
        m1_0 = findViewById(2131297269);
        s1_1 = findViewById(2131297566);
        s1_0 = findViewById(2131297565);
        twodot1_0 = findViewById(2131298207);
        twodot1_1 = findViewById(2131298208);

        h2_1 = findViewById(2131296834);
        h2_0 = findViewById(2131296833);
        m2_1 = findViewById(2131297274);
        m2_0 = findViewById(2131297273);
        s2_1 = findViewById(2131297570);
        s2_0 = findViewById(2131297569);
        twodot2_0 = findViewById(2131298211);
        twodot2_1 = findViewById(2131298212);

        h3_1 = findViewById(2131296837);
        h3_0 = findViewById(2131296836);
        m3_1 = findViewById(2131297276);
        m3_0 = findViewById(2131297275);
        s3_1 = findViewById(2131297572);
        s3_0 = findViewById(2131297571);
        twodot3_0 = findViewById(2131298213);
        twodot3_1 = findViewById(2131298214);

        h4_1 = findViewById(2131296839);
        h4_0 = findViewById(2131296838);
        m4_1 = findViewById(2131297278);
        m4_0 = findViewById(2131297277);
        s4_1 = findViewById(2131297574);
        s4_0 = findViewById(2131297573);
        twodot4_0 = findViewById(2131298215);
        twodot4_1 = findViewById(2131298216);


        pm.setText(Main.generalInfoModels.get(0).getShortMessageInListActivity());

        // The market number picks which of the four store flags controls the quizcraft shortcut. A
        // flag equal to 1 shows it and any other value hides it. If market is outside 1 to 4, no
        // branch runs and the layout keeps its inflated visibility.
        if (MainActivity.market == 1) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore1() != 1) {
                lay_quizcraft.setVisibility(View.GONE);
            } else {
                lay_quizcraft.setVisibility(View.VISIBLE);
            }
        } else if (MainActivity.market == 2) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore2() != 1) {
                lay_quizcraft.setVisibility(View.GONE);
            } else {
                lay_quizcraft.setVisibility(View.VISIBLE);
            }
        } else if (MainActivity.market == 3) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore3() != 1) {
                lay_quizcraft.setVisibility(View.GONE);
            } else {
                lay_quizcraft.setVisibility(View.VISIBLE);
            }
        } else if (MainActivity.market == 4) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore4() != 1) {
                lay_quizcraft.setVisibility(View.GONE);
            } else {
                lay_quizcraft.setVisibility(View.VISIBLE);
            }
        }

        // League time mode "0" selects the plain list and "1" selects the timed cards. Any other
        // string changes neither flag, so the values left by an earlier instance, or false on
        // first use, still apply.
        if (MainActivity.isTest) {
            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("0")) {
                showLeagueNormal = true;
                showLeagueTiming = false;
            } else if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                showLeagueNormal = false;
                showLeagueTiming = true;
            }
        } else {
            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("0")) {
                showLeagueNormal = true;
                showLeagueTiming = false;
            } else if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                showLeagueNormal = false;
                showLeagueTiming = true;
            }
        }

        // In test mode, getIsTest is requested, and on success today's date is stored in
        // Main.dateIsTest. A failure is ignored and leaves the earlier date in place.
        if (MainActivity.isTest) {
            getData("getIsTest", new DataCallback() {
                @Override
                public void onSuccess() {
                    Main.dateIsTest = Main.today;
                }

                @Override
                public void onFailure() {

                }
            }, false, false);
        }

        // Every league view is hidden first and then shown according to the mode flags. If both
        // flags are false, no league content appears at all.
        liv1.setVisibility(View.GONE);

        lay_league1.setVisibility(View.GONE);
        lay_league2.setVisibility(View.GONE);
        lay_league3.setVisibility(View.GONE);
        lay_league4.setVisibility(View.GONE);

        if (showLeagueNormal) {
            liv1.setVisibility(View.VISIBLE);
        }
        if (showLeagueTiming) {
            // Each card needs the list to be larger than its index: card 1 needs size > 0 and card
            // 4 needs size > 3. With two leagues, for example, cards 1 and 2 show and cards 3 and
            // 4 stay gone.
            if (Main.leagueModelArray.size() > 0) {
                lay_league1.setVisibility(View.VISIBLE);
                setBack(Main.leagueModelArray.get(0).getLeagueSubject(), lay_league1);
                // An active value of exactly 1 shows the start text at full opacity. Any other
                // value dims both the text and its layout to 0.3, but tapping them still works.
                if (Main.leagueModelArray.get(0).getActive() == 1) {
                    tv_startLeague1.setAlpha(1);
                } else {
                    tv_startLeague1.setAlpha(0.3f);
                    lay_startLeague1.setAlpha(0.3f);
                }
                tv_title1.setText(Main.leagueModelArray.get(0).getLeagueName());
                tv_nuOfPlayers1.setText(String.valueOf(Main.leagueModelArray.get(0).getNuOfPlayers()));
                // The pattern "###,###,###" groups digits in threes using the default locale's
                // grouping separator. For example, a prize of 1500000 with currency X becomes
                // "1,500,000 X".
                String prizeText = new DecimalFormat("###,###,###").format(Main.leagueModelArray.get(0).getPrize()) + " " + Main.leagueModelArray.get(0).getCurency();
                tv_leaguePrize1.setText(prizeText);
                tv_leagueSubject1.setText(AppUtils.getSubjectTitle(Main.leagueModelArray.get(0).getLeagueSubject()));
                iv_leagueSubject1.setImageResource(AppUtils.getSubjectIconRes(Main.leagueModelArray.get(0).getLeagueSubject()));
                // The currency is compared with one fixed string to choose between two prize
                // icons. Every other currency value gets the second icon.
                if (Main.leagueModelArray.get(0).getCurency().equals("دلار")) {
                    iv_leaguePrize1.setImageResource(2131624017);
                } else {
                    iv_leaguePrize1.setImageResource(2131624379);
                }
                // A league number of 0 is written back into the shared model as 1, so the product
                // count never shows 0 and later readers of the model also see 1. Negative numbers
                // pass through unchanged.
                if (Main.leagueModelArray.get(0).getLeagueNo() == 0) {
                    Main.leagueModelArray.get(0).setLeagueNo(1);
                }
                tv_productCount1.setText(String.valueOf(Main.leagueModelArray.get(0).getLeagueNo()));

                // The table name picks the product background: "goldenTicket" and "jem" have their
                // own images, and every other name falls through to the third one.
                if (Main.leagueModelArray.get(0).getTableName().equals("goldenTicket")) {
                    iv_product1_.setBackgroundResource(2131624107);
                } else if (Main.leagueModelArray.get(0).getTableName().equals("jem")) {
                    iv_product1_.setBackgroundResource(2131624050);
                } else {
                    iv_product1_.setBackgroundResource(2131624333);
                }

                // Sets up the countdown for card 1 after its texts are filled. The later cards
                // call their timer setup before their league number is normalised.
                configTimer_league1();

                // Tapping the text always calls startLeague1, whatever its alpha or enabled state.
                tv_startLeague1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.playClickEffect(lay_startLeague1, List_bk.this);
                        startLeague1();
                    }
                });

                lay_startLeague1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.playClickEffect(lay_startLeague1, List_bk.this);
                        // Tapping the layout checks whether the start text is enabled. If it is,
                        // the league starts; if not, the winner board opens for this league
                        // instead.
                        if (tv_startLeague1.isEnabled()) {
                            startLeague1();
                        } else {
                            Intent winnerIntent = new Intent(List_bk.this, WinnerBoard.class);

                            // Test builds open WinnerBoard0, while every other build opens
                            // WinnerBoard.
                            if (MainActivity.isTest) {
                                winnerIntent = new Intent(List_bk.this, WinnerBoard0.class);
                            } else {
                                winnerIntent = new Intent(List_bk.this, WinnerBoard.class);
                            }

                            // The winner board gets the league's type, its index in
                            // leagueModelArray (0 for this card), its answer time and its subject.
                            // Each card passes its own index as MatchNo.
                            winnerIntent.putExtra("MatchType", Main.leagueModelArray.get(0).getType());
                            winnerIntent.putExtra("MatchNo", 0);
                            winnerIntent.putExtra("MatchTime", Main.leagueModelArray.get(0).getAnswerTime());
                            winnerIntent.putExtra("MatchSubject", Main.leagueModelArray.get(0).getLeagueSubject());
                            winnerIntent.putExtra("MatchTime", Main.leagueModelArray.get(0).getAnswerTime());
                            startActivity(winnerIntent);
                        }
                    }
                });
            } else {
                lay_league1.setVisibility(View.GONE);
            }

            // Card 2 follows the same steps as card 1 using index 1, and it is shown only when at
            // least two leagues exist.
            if (Main.leagueModelArray.size() > 1) {
                lay_league2.setVisibility(View.VISIBLE);
                setBack(Main.leagueModelArray.get(1).getLeagueSubject(), lay_league2);
                if (Main.leagueModelArray.get(1).getActive() == 1) {
                    tv_startLeague2.setAlpha(1);
                } else {
                    tv_startLeague2.setAlpha(0.3f);
                    lay_startLeague2.setAlpha(0.3f);
                }
                tv_title2.setText(Main.leagueModelArray.get(1).getLeagueName());
                tv_nuOfPlayers2.setText(String.valueOf(Main.leagueModelArray.get(1).getNuOfPlayers()));
                String prizeText = new DecimalFormat("###,###,###").format(Main.leagueModelArray.get(1).getPrize()) + " " + Main.leagueModelArray.get(1).getCurency();
                tv_leaguePrize2.setText(prizeText);
                tv_leagueSubject2.setText(AppUtils.getSubjectTitle(Main.leagueModelArray.get(1).getLeagueSubject()));
                iv_leagueSubject2.setImageResource(AppUtils.getSubjectIconRes(Main.leagueModelArray.get(1).getLeagueSubject()));
                if (Main.leagueModelArray.get(1).getCurency().equals("دلار")) {
                    iv_leaguePrize2.setImageResource(2131624017);
                } else {
                    iv_leaguePrize2.setImageResource(2131624379);
                }
                configTimer_league2();
                if (Main.leagueModelArray.get(1).getLeagueNo() == 0) {
                    Main.leagueModelArray.get(1).setLeagueNo(1);
                }
                tv_productCount2.setText(String.valueOf(Main.leagueModelArray.get(1).getLeagueNo()));
                if (Main.leagueModelArray.get(1).getTableName().equals("goldenTicket")) {
                    iv_product2_.setBackgroundResource(2131624107);
                } else if (Main.leagueModelArray.get(1).getTableName().equals("jem")) {
                    iv_product2_.setBackgroundResource(2131624050);
                } else {
                    iv_product2_.setBackgroundResource(2131624333);
                }

                tv_startLeague2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.playClickEffect(lay_startLeague2, List_bk.this);
                        startLeague2();
                    }
                });

                lay_startLeague2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.playClickEffect(lay_startLeague2, List_bk.this);
                        if (tv_startLeague2.isEnabled()) {
                            startLeague2();
                        } else {
                            Intent winnerIntent = new Intent(List_bk.this, WinnerBoard.class);

                            if (MainActivity.isTest) {
                                winnerIntent = new Intent(List_bk.this, WinnerBoard0.class);
                            } else {
                                winnerIntent = new Intent(List_bk.this, WinnerBoard.class);
                            }

                            winnerIntent.putExtra("MatchType", Main.leagueModelArray.get(1).getType());
                            // MatchNo is 1 here, matching this card's position in
                            // leagueModelArray.
                            winnerIntent.putExtra("MatchNo", 1);
                            winnerIntent.putExtra("MatchTime", Main.leagueModelArray.get(1).getAnswerTime());
                            winnerIntent.putExtra("MatchSubject", Main.leagueModelArray.get(1).getLeagueSubject());
                            winnerIntent.putExtra("MatchTime", Main.leagueModelArray.get(1).getAnswerTime());
                            startActivity(winnerIntent);
                        }
                    }
                });
            } else {
                lay_league2.setVisibility(View.GONE);
            }

            // Card 3 uses index 2 and needs at least three leagues.
            if (Main.leagueModelArray.size() > 2) {
                lay_league3.setVisibility(View.VISIBLE);
                setBack(Main.leagueModelArray.get(2).getLeagueSubject(), lay_league3);
                if (Main.leagueModelArray.get(2).getActive() == 1) {
                    tv_startLeague3.setAlpha(1);
                } else {
                    tv_startLeague3.setAlpha(0.3f);
                    lay_startLeague3.setAlpha(0.3f);
                }
                tv_title3.setText(Main.leagueModelArray.get(2).getLeagueName());
                tv_nuOfPlayers3.setText(String.valueOf(Main.leagueModelArray.get(2).getNuOfPlayers()));
                String prizeText = new DecimalFormat("###,###,###").format(Main.leagueModelArray.get(2).getPrize()) + " " + Main.leagueModelArray.get(2).getCurency();
                tv_leaguePrize3.setText(prizeText);
                tv_leagueSubject3.setText(AppUtils.getSubjectTitle(Main.leagueModelArray.get(2).getLeagueSubject()));
                iv_leagueSubject3.setImageResource(AppUtils.getSubjectIconRes(Main.leagueModelArray.get(2).getLeagueSubject()));
                if (Main.leagueModelArray.get(2).getCurency().equals("دلار")) {
                    iv_leaguePrize3.setImageResource(2131624017);
                } else {
                    iv_leaguePrize3.setImageResource(2131624379);
                }
                configTimer_league3();
                if (Main.leagueModelArray.get(2).getLeagueNo() == 0) {
                    Main.leagueModelArray.get(2).setLeagueNo(1);
                }
                tv_productCount3.setText(String.valueOf(Main.leagueModelArray.get(2).getLeagueNo()));
                if (Main.leagueModelArray.get(2).getTableName().equals("goldenTicket")) {
                    iv_product3_.setBackgroundResource(2131624107);
                } else if (Main.leagueModelArray.get(2).getTableName().equals("jem")) {
                    iv_product3_.setBackgroundResource(2131624050);
                } else {
                    iv_product3_.setBackgroundResource(2131624333);
                }

                tv_startLeague3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.playClickEffect(lay_startLeague3, List_bk.this);
                        startLeague3();
                    }
                });

                lay_startLeague3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.playClickEffect(lay_startLeague3, List_bk.this);
                        if (tv_startLeague3.isEnabled()) {
                            startLeague3();
                        } else {
                            Intent winnerIntent = new Intent(List_bk.this, WinnerBoard.class);

                            if (MainActivity.isTest) {
                                winnerIntent = new Intent(List_bk.this, WinnerBoard0.class);
                            } else {
                                winnerIntent = new Intent(List_bk.this, WinnerBoard.class);
                            }

                            winnerIntent.putExtra("MatchType", Main.leagueModelArray.get(2).getType());
                            // MatchNo is 2 here, matching this card's position in
                            // leagueModelArray.
                            winnerIntent.putExtra("MatchNo", 2);
                            winnerIntent.putExtra("MatchTime", Main.leagueModelArray.get(2).getAnswerTime());
                            winnerIntent.putExtra("MatchSubject", Main.leagueModelArray.get(2).getLeagueSubject());
                            winnerIntent.putExtra("MatchTime", Main.leagueModelArray.get(2).getAnswerTime());
                            startActivity(winnerIntent);
                        }
                    }
                });
            } else {
                lay_league3.setVisibility(View.GONE);
            }

            // Card 4 uses index 3 and needs at least four leagues. Any entries beyond the fourth
            // are not shown.
            if (Main.leagueModelArray.size() > 3) {
                lay_league4.setVisibility(View.VISIBLE);
                setBack(Main.leagueModelArray.get(3).getLeagueSubject(), lay_league4);
                if (Main.leagueModelArray.get(3).getActive() == 1) {
                    tv_startLeague4.setAlpha(1);
                } else {
                    tv_startLeague4.setAlpha(0.3f);
                    lay_startLeague4.setAlpha(0.3f);
                }
                tv_title4.setText(Main.leagueModelArray.get(3).getLeagueName());
                tv_nuOfPlayers4.setText(String.valueOf(Main.leagueModelArray.get(3).getNuOfPlayers()));
                String prizeText = new DecimalFormat("###,###,###").format(Main.leagueModelArray.get(3).getPrize()) + " " + Main.leagueModelArray.get(3).getCurency();
                tv_leaguePrize4.setText(prizeText);
                tv_leagueSubject4.setText(AppUtils.getSubjectTitle(Main.leagueModelArray.get(3).getLeagueSubject()));
                iv_leagueSubject4.setImageResource(AppUtils.getSubjectIconRes(Main.leagueModelArray.get(3).getLeagueSubject()));
                if (Main.leagueModelArray.get(3).getCurency().equals("دلار")) {
                    iv_leaguePrize4.setImageResource(2131624017);
                } else {
                    iv_leaguePrize4.setImageResource(2131624379);
                }
                configTimer_league4();
                if (Main.leagueModelArray.get(3).getLeagueNo() == 0) {
                    Main.leagueModelArray.get(3).setLeagueNo(1);
                }
                tv_productCount4.setText(String.valueOf(Main.leagueModelArray.get(3).getLeagueNo()));
                if (Main.leagueModelArray.get(3).getTableName().equals("goldenTicket")) {
                    iv_product4_.setBackgroundResource(2131624107);
                } else if (Main.leagueModelArray.get(3).getTableName().equals("jem")) {
                    iv_product4_.setBackgroundResource(2131624050);
                } else {
                    iv_product4_.setBackgroundResource(2131624333);
                }

                tv_startLeague4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.playClickEffect(lay_startLeague4, List_bk.this);
                        startLeague4();
                    }
                });

                lay_startLeague4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.playClickEffect(lay_startLeague4, List_bk.this);
                        if (tv_startLeague4.isEnabled()) {
                            startLeague4();
                        } else {
                            Intent winnerIntent = new Intent(List_bk.this, WinnerBoard.class);

                            if (MainActivity.isTest) {
                                winnerIntent = new Intent(List_bk.this, WinnerBoard0.class);
                            } else {
                                winnerIntent = new Intent(List_bk.this, WinnerBoard.class);
                            }

                            winnerIntent.putExtra("MatchType", Main.leagueModelArray.get(3).getType());
                            // MatchNo is 3 here, matching this card's position in
                            // leagueModelArray.
                            winnerIntent.putExtra("MatchNo", 3);
                            winnerIntent.putExtra("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
                            winnerIntent.putExtra("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
                            winnerIntent.putExtra("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
                            startActivity(winnerIntent);
                        }
                    }
                });
            } else {
                lay_league4.setVisibility(View.GONE);
            }
        }

        // Today's matches: with none, the title and both cards are hidden, and with one, only card
        // 1 is filled and card 2 is hidden. If there are more than two, none of these branches
        // runs, so the cards keep their inflated visibility.
        if (Main.todayMatchArray.size() == 0) {
            lay_todayTitle.setVisibility(View.GONE);
            lay_match1.setVisibility(View.GONE);
            lay_match2.setVisibility(View.GONE);
        } else if (Main.todayMatchArray.size() == 1) {
            lay_todayTitle.setVisibility(View.VISIBLE);
            lay_match1.setVisibility(View.VISIBLE);
            // YoYo plays the Landing animation over 150 ms each time a match card appears.
            YoYo.with(Techniques.Landing).duration(150).playOn(lay_match1);
            tv_matchToday_subject1.setText(AppUtils.getSubjectTitle(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchToday_prize1.setText(df.format(Main.todayMatchArray.get(0).getPrize()) + " " + Main.todayMatchArray.get(0).getCurency());
            iv_matchToday_logo1.setImageResource(AppUtils.getSubjectIconRes(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));
            lay_match2.setVisibility(View.GONE);
            configTimer_match1();
        }

        // This is a separate if rather than an else-if. Because the size checks 0, 1 and 2 cannot
        // overlap, at most one branch runs.
        if (Main.todayMatchArray.size() == 2) {
            lay_todayTitle.setVisibility(View.VISIBLE);
            lay_match1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing).duration(150).playOn(lay_match1);
            tv_matchToday_subject1.setText(AppUtils.getSubjectTitle(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchToday_prize1.setText(df.format(Main.todayMatchArray.get(0).getPrize()) + " " + Main.todayMatchArray.get(0).getCurency());
            iv_matchToday_logo1.setImageResource(AppUtils.getSubjectIconRes(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));
            configTimer_match1();
            lay_match2.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing).duration(150).playOn(lay_match2);
            tv_matchToday_subject2.setText(AppUtils.getSubjectTitle(Main.todayMatchArray.get(1).getLeagueSubject()));
            tv_matchToday_prize2.setText(df.format(Main.todayMatchArray.get(1).getPrize()) + " " + Main.todayMatchArray.get(1).getCurency());
            iv_matchToday_logo2.setImageResource(AppUtils.getSubjectIconRes(Main.todayMatchArray.get(1).getLeagueSubject()));
            tv_matchNOPlayer2.setText(String.valueOf(Main.todayMatchArray.get(1).getNuOfPlayers()));
            configTimer_match2();
        }

        // Registers the remaining shop, winner, mode, settings, ticket, currency and new-chance
        // views with the shared onClick handler.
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

        // Both the start layouts and the start texts for the two match cards go to onClick, so a
        // tap anywhere on a card's button has the same effect.
        lay_startMatch1.setOnClickListener(this);
        tv_startMatch1.setOnClickListener(this);
        lay_startMatch2.setOnClickListener(this);
        tv_startMatch2.setOnClickListener(this);

        // This anonymous listener replaces the `this` listener registered on lay_onePlayer
        // earlier, so tapping it switches the panels here instead of calling onClick. It hides the
        // profile panel and the bird animation, shows onePlayer and clears isProfileOpened.
        lay_onePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickEffect(lay_onePlayer, List_bk.this);
                profile.setVisibility(View.GONE);
                birds.setVisibility(View.GONE);
                onePlayer.setVisibility(View.VISIBLE);
                isProfileOpened = false;
            }
        });

        // getRecyptByToken is sent with empty callbacks. Neither its success nor its failure
        // changes anything in this method.
        getData("getRecyptByToken", new DataCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        }, false, false);


        // Start of the request chain. getClient2ByToken is requested only after getDateTime
        // succeeds, and a failure at either step ends the chain without any message to the user.
        getData("getDateTime", new DataCallback() {
            @Override
            public void onSuccess() {

                getData("getClient2ByToken", new DataCallback() {
                    @Override
                    public void onSuccess() {
                        // An empty phone field is filled with a description of the device
                        if (Main.clients2.get(0).getPhone().isEmpty()) {
                            // These defaults are used whenever reading a Build field or the device
                            // model throws. "NotAvalable" stands in for the text values and 0 for
                            // the SDK level.
                            String device = "NotAvalable", os = "NotAvalable";
                            int sdk = 0;

                            try {
                                os = Build.VERSION.RELEASE;
                            } catch (Exception e) {
                                os = "NotAvalable";
                            }

                            try {
                                sdk = Build.VERSION.SDK_INT;
                            } catch (Exception e) {
                                sdk = 0;
                            }

                            try {
                                device = AppUtils.getDeviceModel();
                            } catch (Exception e) {
                                device = "NotAvalable";
                            }

                            try {
                                // Builds a single summary line. For example, market 2, device M,
                                // release 13, SDK 33 and version code 45 give "Sto.2 dev.M Ver.13
                                // Sdk.33 AppVer.45".
                                Main.userDevicePeroperty = "Sto." + MainActivity.market +
                                        " dev." + device +
                                        " Ver." + os +
                                        " Sdk." + sdk +
                                        " AppVer." + MainActivity.appVersionCode;
                            } catch (Exception e) {
                                Main.userDevicePeroperty = "NotEvalable";
                            }

                            // The summary is stored in the phone field and isBaba is set to 0
                            // before the client is posted with updateClient2. Because this runs
                            // only while the phone field is empty, the next load skips the whole
                            // block. The post result is ignored.
                            Main.clients2.get(0).setPhone(Main.userDevicePeroperty);
                            Main.clients2.get(0).setIsBaba(0);

                            postData("updateClient2", Main.clients2.get(0), new DataCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure() {

                                }
                            }, true, true);
                        }

                        // In test mode, exitMatch is cleared before it is checked, so test
                        // sessions never take the sign-out branch.
                        if (MainActivity.isTest) {
                            Main.exitMatch = false;
                        }

                        if (Main.exitMatch) {
                            // Signed in elsewhere: go back home and reset the locally stored user data
                            Intent intent = new Intent(List_bk.this, MainActivity.class);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                            Hawk.put("HaveAuth", false);
                            Hawk.delete("USERCODE");
                            Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                            Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                            Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                            Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);

                            // Resets the word and pack counters, and dates the ticket counter to
                            // yesterday with its counts set to zero.
                            Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                            Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                            Hawk.put("vforticket_date", Main.yesterday);
                            Hawk.put("vforticket_count", 0);
                            Hawk.put("vforticket_limite_count", 0);
                            // These keys end with today's date, so only today's golden-ticket,
                            // ticket and new-chance entries are removed, and entries stored under
                            // other dates stay.
                            Hawk.delete("goldenTicket" + Main.today);
                            Hawk.delete("ticket" + Main.today);
                            Hawk.delete("newChance" + Main.today);
                            Hawk.delete("AuthToken");
                            // exitMatch is cleared so the next successful client fetch does not
                            // run the sign-out again.
                            Main.exitMatch = false;
                        } else {
                            // Today's matches are fetched first, and tomorrow's only after that
                            // succeeds. The screen refresh waits for both, and a failure in either
                            // one leaves the existing views as they are.
                            getData("getMatchByDate", new DataCallback() {
                                @Override
                                public void onSuccess() {
                                    getData("getMatchTomorrow", new DataCallback() {
                                        @Override
                                        public void onSuccess() {
                                            if (fm == null) {
                                                fm = getSupportFragmentManager();
                                            }
                                            // A dialog still shown under the tag "Open" is closed
                                            // before the refresh. dismissAllowingStateLoss avoids
                                            // an exception if the activity state has already been
                                            // saved.
                                            Fragment fragment = fm.findFragmentByTag("Open");
                                            if (fragment != null) {
                                                DialogFragment dialogFragment = (DialogFragment) fragment;
                                                dialogFragment.dismissAllowingStateLoss();
                                            }
                                            // updateUI runs first and updateMain second, and both
                                            // run only once both match lists have been fetched.
                                            updateUI();
                                            updateMain();
                                        }

                                        @Override
                                        public void onFailure() {

                                        }
                                    }, false, false);
                                }

                                @Override
                                public void onFailure() {

                                }
                            }, false, false);
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                }, false, false);
            }

            @Override
            public void onFailure() {

            }
        }, true, false);
    }
}
