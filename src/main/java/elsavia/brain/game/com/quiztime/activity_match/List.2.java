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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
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

/**
 * Screen that lists the timed leagues and today's matches, and switches between the normal header
 * and the test tools layout. Many of its views pass this activity as their click listener.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {
    /**
     * These flags are static, so their values outlive this activity instance and carry over into
     * the next onCreate until reassigned.
     */
    public static boolean showLeagueNormal = false;
    public static boolean showLeagueTiming = false;
    private ImageView ads;
    private TextView adsText;
    private LottieAnimationView birds;
    private ImageView ch_passingSath1;
    private ImageView ch_passingSath2;
    private ImageView ch_passingSath3;
    private ImageView ch_passingSath4;
    private FragmentManager fm;
    TextView h0;
    TextView h0_;
    TextView h0_5;
    TextView h0_6;
    TextView h1;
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
    private LinearLayoutCompat header;
    private ImageView home;
    private IntentFilter intentFilter;
    private LinearLayoutCompat isTestLayout;
    private LinearLayoutCompat isTestLayout0;
    ImageView iv_arrow;
    ImageView iv_avatar;
    private ImageView iv_backSath1;
    private ImageView iv_backSath2;
    private ImageView iv_backSath3;
    private ImageView iv_backSath4;
    ImageView iv_card;
    ImageView iv_chanceMashin;
    private ImageView iv_froshgah;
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
    private ImageView iv_product1_;
    private ImageView iv_product2_;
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
    private LinearLayoutCompat l2;
    private LinearLayoutCompat lay_ads;
    LinearLayoutCompat lay_barge;
    LinearLayoutCompat lay_coin;
    LinearLayoutCompat lay_diamond;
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
    LinearLayoutCompat lay_timer;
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
    LinearLayoutCompat lay_yesterdayWinner;
    private ImageView learn;
    private RecyclerView liv1;
    TextView m0;
    TextView m0_;
    TextView m0_5;
    TextView m0_6;
    TextView m1;
    TextView m1_;
    TextView m1_0;
    TextView m1_1;
    TextView m1_5;
    TextView m1_6;
    TextView m2_0;
    ImageView owl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is inflated into a window
        // that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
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

        // Test mode shows the test tools layout in place of the normal header. The two are never
        // visible together.
        if (!MainActivity.isTest){
            isTestLayout0.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        }else {
            isTestLayout0.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
        }

        learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(learn, List.this);
                try {
                    // The fragment manager is fetched on first use and reused by later dialog
                    // calls.
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    // Only the yes answer acts, by running showCastMethod2. No and ok close the
                    // dialog with no further effect.
                    DialogFragment dialog = new Notice_Dialog("","نیاز به آموزش داری؟", R.mipmap.noche,false,0,
                            false,true,new Notice_Dialog.PublicNoticeListener(){
                        @Override
                        public void onYesClicked() {
                            showCastMethod2();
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
        // MainActivity is started without finishing this activity, so List stays on the back
        // stack.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(home, List.this);
                startActivity(new Intent(List.this,MainActivity.class));
            }
        });

        // Each test button plays the press animation and then opens its matching _isTest activity.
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
        // tv_Auto_isTest is looked up here rather than with the other test views, so the lookup
        // must stay before this listener is set.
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



        // Cached general info is used at once. Otherwise it is fetched first, and updateSath runs
        // from the completion callback.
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
        signReceived = new SignReceived();
        // RECEIVER_NOT_EXPORTED keeps the "Sign" receiver from being reachable by other apps. The
        // instance is kept in a field so the same object can be unregistered later.
        ContextCompat.registerReceiver(this,
                signReceived,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        pm = findViewById(R.id.pm);
        // These reads take entry 0 directly, so generalInfoModels must hold at least one entry
        // when this line runs.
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
        h1_5 = findViewById(R.id.h1_5);
        h0_5 = findViewById(R.id.h0_5);
        m1_5 = findViewById(R.id.m1_5);
        m0_5 = findViewById(R.id.m0_5);
        s1_5 = findViewById(R.id.s1_5);
        s0_5 = findViewById(R.id.s0_5);
        twodot0_5 = findViewById(R.id.twodot0_5);
        twodot1_5= findViewById(R.id.twodot1_5);
        h1_6 = findViewById(R.id.h1_6);
        h0_6 = findViewById(R.id.h0_6);
        m1_6 = findViewById(R.id.m1_6);
        m0_6 = findViewById(R.id.m0_6);
        s1_6 = findViewById(R.id.s1_6);
        s0_6 = findViewById(R.id.s0_6);
        twodot0_6 = findViewById(R.id.twodot0_6);
        twodot1_6 = findViewById(R.id.twodot1_6);



        h1_1 = findViewById(R.id.h1_1);
        h1_0 = findViewById(R.id.h1_0);
        m1_1 = findViewById(R.id.m1_1);
        m1_0= findViewById(R.id.m1_0);
        s1_1 = findViewById(R.id.s1_1);
        s1_0 = findViewById(R.id.s1_0);
        twodot1_0 = findViewById(R.id.twodot1_0);
        twodot1_1= findViewById(R.id.twodot1_1);

        h2_1 = findViewById(R.id.h2_1);
        h2_0 = findViewById(R.id.h2_0);
        m2_1 = findViewById(R.id.m2_1);
        m2_0 = findViewById(R.id.m2_0);
        s2_1 = findViewById(R.id.s2_1);
        s2_0 = findViewById(R.id.s2_0);
        twodot2_0 = findViewById(R.id.twodot2_0);
        twodot2_1 = findViewById(R.id.twodot2_1);

        h3_1 = findViewById(R.id.h3_1);
        h3_0 = findViewById(R.id.h3_0);
        m3_1 = findViewById(R.id.m3_1);
        m3_0 = findViewById(R.id.m3_0);
        s3_1 = findViewById(R.id.s3_1);
        s3_0 = findViewById(R.id.s3_0);
        twodot3_0 = findViewById(R.id.twodot3_0);
        twodot3_1 = findViewById(R.id.twodot3_1);

        h4_1 = findViewById(R.id.h4_1);
        h4_0 = findViewById(R.id.h4_0);
        m4_1 = findViewById(R.id.m4_1);
        m4_0 = findViewById(R.id.m4_0);
        s4_1 = findViewById(R.id.s4_1);
        s4_0 = findViewById(R.id.s4_0);
        twodot4_0 = findViewById(R.id.twodot4_0);
        twodot4_1 = findViewById(R.id.twodot4_1);


        // Market values 1 to 4 each pick their own store flag, and a flag of 1 shows the
        // quiz-craft entry. Any other market value leaves lay_quizcraft at its layout default.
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
        // leagueTimeMode "0" selects the plain league list and "1" selects the timed cards. Any
        // other value leaves both static flags as they were, from an earlier instance or their
        // false defaults.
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
            // In test mode the test date is requested. On completion Main.dateIsTest takes the
            // value of Main.today at that moment.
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

        // All league views are hidden first and then shown by the flags. If neither flag is set,
        // no league section appears.
        liv1.setVisibility(View.GONE);
        lay_league1.setVisibility(View.GONE);
        lay_league2.setVisibility(View.GONE);
        lay_league3.setVisibility(View.GONE);
        lay_league4.setVisibility(View.GONE);
        if (showLeagueNormal){
            liv1.setVisibility(View.VISIBLE);

        }
        if (showLeagueTiming){
            // Each timed-league card comes from its own source. Card one uses the first entry of
            // qPictorialModelArray, card two dPictorialModelArray, card three pictorialModelArray,
            // and card four the fourth entry of leagueModelArray. An empty source hides only its
            // own card.
            if (Main.qPictorialModelArray.size() > 0) {
                lay_league1.setVisibility(View.VISIBLE);

                setBack(Main.qPictorialModelArray.get(0).getLeagueSubject(), lay_league1);

                if (Main.qPictorialModelArray.get(0).getActive() == 1) {
                    lay_startLeague1.setAlpha(1f);
                } else {
                    // An inactive league is dimmed to 30% opacity but keeps its click listeners.
                    lay_startLeague1.setAlpha((float) 0.3);
                }

                tv_title1.setText(Main.qPictorialModelArray.get(0).getLeagueName());
                tv_nuOfPlayers1.setText(String.valueOf(Main.qPictorialModelArray.get(0).getNuOfPlayers()));


                // The pattern groups digits in threes using the default locale's symbols. For
                // example, 1500000 with an English locale becomes "1,500,000", and the currency
                // text is appended after a space.
                df = new DecimalFormat("###,###,###");
                String prize = df.format(Main.qPictorialModelArray.get(0).getPrize()) + " " + Main.qPictorialModelArray.get(0).getCurency();

                tv_leaguePrize1.setText(prize);
                // The subject suffix is added only when the currency equals the same value that
                // selects the dolar icon below. Any other currency leaves the subject name
                // unchanged.
                String curency = "";
                if (Main.qPictorialModelArray.get(0).getCurency().equals("دلار")){
                    curency = " تار ";
                }

                tv_leagueSubject1.setText(StaticUtils.getMatchNameById(Main.qPictorialModelArray.get(0).getLeagueSubject()) + curency);
                iv_leagueSubject1.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(0).getLeagueSubject()));

                // For type "QPictorial" the logo from getMatchLogoById is overwritten with
                // guesslogo, so this check must stay after the generic logo call.
                if (Main.qPictorialModelArray.get(0).getType().equals("QPictorial")){
                    iv_leagueSubject1.setImageResource(R.mipmap.guesslogo);
                }
                if (Main.qPictorialModelArray.get(0).getCurency().equals("دلار")) {
                    iv_leaguePrize1.setImageResource(R.mipmap.dolar);
                } else {
                    iv_leaguePrize1.setImageResource(R.mipmap.toman1);
                }
                // A league number of 0 is changed to 1 on the shared model before display. Every
                // later reader of this entry sees 1, not 0.
                if ( Main.qPictorialModelArray.get(0).getLeagueNo() == 0){
                    Main.qPictorialModelArray.get(0).setLeagueNo(1);
                }
                tv_productCount1.setText(String.valueOf(Main.qPictorialModelArray.get(0).getLeagueNo()));
                configTimer_league1();
                // The text button always starts the league. Only the surrounding layout checks the
                // enabled state before choosing.
                tv_startLeague1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague1, List.this);
                        startLeague1();
                    }
                });

                lay_startLeague1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_startLeague1, List.this);
                        // The enabled state of tv_startLeague1 decides what the card does. Enabled
                        // starts the league; otherwise the winner board opens. Whatever toggles
                        // that view's enabled state therefore switches this card between the two
                        // actions.
                        if (tv_startLeague1.isEnabled()) {
                            startLeague1();
                        } else {
                            Intent intent = null;
                            if (MainActivity.isTest){
                                // Test mode opens WinnerBoard0 and normal mode opens WinnerBoard.
                                // Both receive the same extras.
                                intent = new Intent(List.this, WinnerBoard0.class);
                            }else{
                                intent = new Intent(List.this, WinnerBoard.class);
                            }

                            // MatchNo is the index read from the slot's own array: 0 for slots one
                            // to three, and 3 for slot four, which reads leagueModelArray.get(3).
                            intent.putExtra("MatchType", Main.qPictorialModelArray.get(0).getType());
                            intent.putExtra("MatchNo", 0);
                            intent.putExtra("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());
                            intent.putExtra("MatchSubject", Main.qPictorialModelArray.get(0).getLeagueSubject());
                            intent.putExtra("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());

                            startActivity(intent);
                        }
                    }
                });
                // The give-prize button gets a listener only in test mode. In normal mode tapping
                // it does nothing here.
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
                String curency = "";
                if (Main.dPictorialModelArray.get(0).getCurency().equals("دلار")){
                    curency = " پازلی ";
                }

                tv_leagueSubject2.setText(StaticUtils.getMatchNameById(Main.dPictorialModelArray.get(0).getLeagueSubject()) + curency);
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
                            intent.putExtra("MatchTime", Main.dPictorialModelArray.get(0).getAnswerTime());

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

                String curency = "";
                if (Main.pictorialModelArray.get(0).getCurency().equals("دلار")){
                    curency = " پازلی ";
                }

                tv_leagueSubject3.setText(StaticUtils.getMatchNameById(Main.pictorialModelArray.get(0).getLeagueSubject()) + curency);

                // In card three, type "QPictorial" replaces the subject text, including any
                // suffix, with a fixed label.
                if (Main.pictorialModelArray.get(0).getType().equals("QPictorial")){
                    tv_leagueSubject3.setText("(حدس تصویر)");
                }
                iv_leagueSubject3.setImageResource(StaticUtils.getMatchLogoById(Main.pictorialModelArray.get(0).getLeagueSubject()));
                // This must stay after the getMatchLogoById call so the QPictorial icon wins.
                if (Main.pictorialModelArray.get(0).getType().equals("QPictorial")){
                    iv_leagueSubject3.setImageResource(R.mipmap.jem);
                }
                if (Main.pictorialModelArray.get(0).getCurency().equals("دلار")) {
                    iv_leaguePrize3.setImageResource(R.mipmap.dolar);
                } else {
                    iv_leaguePrize3.setImageResource(R.mipmap.toman1);
                }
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
                            intent.putExtra("MatchTime", Main.pictorialModelArray.get(0).getAnswerTime());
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
            // Slot four reads leagueModelArray at index 3, so it needs at least four entries. With
            // three or fewer the card stays hidden.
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
                String curency = "";
                if (Main.leagueModelArray.get(3).getCurency().equals("دلار")){
                    curency = " پازلی ";
                }

                tv_leagueSubject4.setText(StaticUtils.getMatchNameById(Main.leagueModelArray.get(3).getLeagueSubject()) + curency);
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
                            // Slot four reads index 3 of leagueModelArray, and MatchNo carries
                            // that same index.
                            intent.putExtra("MatchNo", 3);
                            intent.putExtra("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
                            intent.putExtra("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
                            intent.putExtra("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());                            startActivity(intent);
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

        // Zero entries hide the whole today section, one shows the first match, and two show both.
        // More than two matches neither branch, so the today views keep their layout-defined
        // visibility.
        if (Main.todayMatchArray.size() == 0) {
            lay_todayTitle.setVisibility(View.GONE);
            lay_match1.setVisibility(View.GONE);
            lay_match2.setVisibility(View.GONE);
        } else if (Main.todayMatchArray.size() == 1) {
            lay_todayTitle.setVisibility(View.VISIBLE);
            lay_match1.setVisibility(View.VISIBLE);
            // Each shown match card plays a 150 ms landing animation when it appears.
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match1);
            tv_matchToday_subject1.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchToday_prize1.setText(df.format(Main.todayMatchArray.get(0).getPrize()) + " " + Main.todayMatchArray.get(0).getCurency());
            iv_matchToday_logo1.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));
            lay_match2.setVisibility(View.GONE);
            configTimer_match1();
        }

        // This is a separate if, not an else-if. It cannot overlap the size-one branch, because
        // the size is not changed in between.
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

        // This listener for lay_onePlayer is replaced further down by a dedicated anonymous
        // listener, and the later one is what takes effect.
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

        // A view holds only one click listener. This call replaces the setOnClickListener(this)
        // made for lay_onePlayer above, so its clicks land here and never reach onClick(View).
        lay_onePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(lay_onePlayer, List.this);
                // Switching to the one-player panel hides the profile and bird animation and marks
                // the profile as closed, so other code reading isProfileOpened sees the panel
                // change.
                profile.setVisibility(View.GONE);
                birds.setVisibility(View.GONE);
                onePlayer.setVisibility(View.VISIBLE);
                isProfileOpened = false;
            }
        });

        // Receipts are requested for the current token. Nothing is done with the result in this
        // callback.
        getData("getRecyptByToken", new MethodFinished() {
            @Override
            public void onMethodFinished() {

            }

            @Override
            public void onTryFinished() {

            }
        } , false , false);

        // The requests below are nested so each starts only after the previous one reports
        // completion. The order is: date and time, then the client record, then the sign-out
        // check, then today's and tomorrow's matches, and last the UI refresh. Flattening them
        // would let later steps start before earlier results exist.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // The client record is fetched only inside the getDateTime callback. Everything
                // that depends on it, including the sign-out branch that builds keys from
                // Main.today and Main.yesterday, therefore runs after the date request has
                // finished.
                getData("getClient2ByToken", new MethodFinished() {

                    @Override
                    public void onMethodFinished() {
                     // check UserDevicePeroperty
                        {
                            // The device-description block runs only while the first client's
                            // phone field is empty. The field is filled before posting, so once
                            // the update is stored, later loads skip this block.
                            if (Main.clients2.get(0).getPhone().isEmpty()){
                                String androidVersion = "NotAvalable";
                                int sdk = 0;
                                String deviceName = "NotAvalable";
                                try {
                                    // Each property is read in its own try block, so one failing
                                    // read keeps its fallback ("NotAvalable" or 0) without losing
                                    // the others.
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
                                    // Example: market 2, device name "X", Android release 13, SDK
                                    // 33 and app version code 40 give "Sto.2 dev.X Ver.13 Sdk.33
                                    // AppVer.40".
                                    Main.userDevicePeroperty = "Sto." + MainActivity.market + " dev." + deviceName + " Ver." + androidVersion + " Sdk." + sdk + " AppVer." + MainActivity.appVersionCode;
                                } catch (Exception e) {
                                    Main.userDevicePeroperty = "NotEvalable";
                                }
                                // The device description is written into the phone field of the
                                // shared client model. That write is what the empty-phone check
                                // above depends on.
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

                        // When MainActivity.isTest is set, the flag is cleared here, so the forced
                        // sign-out branch below never runs in that mode.
                        if (MainActivity.isTest) {
                            Main.exitMatch = false;
                        }
                        // When exitMatch is set, the user goes back to MainActivity with the
                        // single-account notice. Stored authentication is then removed, progress
                        // values are reset to the MainActivity "AtFirst" values, and the match
                        // loading in the else branch is skipped.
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
                            // The ticket-counter date is set to Main.yesterday with both counts at
                            // zero, rather than being deleted.
                            Hawk.put("vforticket_date",Main.yesterday);
                            Hawk.put("vforticket_count",0);
                            Hawk.put("vforticket_limite_count",0);
                            // These per-day keys are built by appending Main.today, so only
                            // today's entries are removed. Keys from earlier days stay in Hawk.
                            Hawk.delete("goldenTicket"+Main.today);
                            Hawk.delete("ticket"+Main.today);
                            Hawk.delete("newChance"+Main.today);
                            Hawk.delete("AuthToken");
                            // The flag is cleared after the reset, so the sign-out runs once per
                            // time it is raised.
                            Main.exitMatch = false;

                        }else {

                            // Match loading happens only in the normal branch. After a forced
                            // sign-out no match data is requested.
                            getData("getMatchByDate", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    getData("getMatchTomorrow", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            if (fm == null) {
                                                fm = getSupportFragmentManager();
                                            }
                                            // Any dialog shown under the "Open" tag is closed
                                            // before the UI is rebuilt. dismissAllowingStateLoss
                                            // avoids the exception a plain dismiss raises when the
                                            // activity state has already been saved.
                                            Fragment prev = fm.findFragmentByTag("Open");
                                            if (prev != null) {
                                                // Inside this callback the local df is the dialog
                                                // found by tag. It hides the DecimalFormat field of
                                                // the same name, so the prize formatting elsewhere
                                                // in onCreate never sees this variable. Keep the two
                                                // apart when renaming.
                                                DialogFragment df = (DialogFragment) prev;
                                                df.dismissAllowingStateLoss();
                                            }


                                            // updateUI and updateMain run only after both the
                                            // today and the tomorrow match requests have
                                            // completed.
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

}
