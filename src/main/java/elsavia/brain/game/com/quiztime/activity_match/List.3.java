package elsavia.brain.game.com.quiztime.activity_match;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quiztime.model.FcmModel;

/**
 * Lists the leagues, shows the coin and ticket counters, and runs the custom ad and the exit
 * prompt. Each league start reads the first entry of its model list in Main, except startLeague4,
 * which reads index 3.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {

    TextView s1;
    TextView tv_coin,tv_diamond,tv_jem, tv_goldenTicket, tv_newChance, tv_goldenTicketHawk, tv_newChanceHawk;

    private Handler handler,handler1,handler2,handler3,handler4,handlerMatch1,handlerMatch2;
    private Runnable runnable,runnable1,runnable2,runnable3,runnable4, runnableMatch1,runnableMatch2;
    private FragmentManager fm;
    private MatchDisc_Dialog matchDisc_dialog;

    MyExitReceiver myExitReceiver;
    IntentFilter intentFilter1;



    private RelativeLayout lay_league1;

    private LinearLayoutCompat  lay_timer_league1, lay_startLeague1, lay_ads, lay_quizcraft;
    private TextView  tv_startLeague1;
    private TextView  tv_givePrize1;
    private int hour, end1, now1;

    private CountDownTimer countDownTimer;

    private ImageView ads;
    private TextView adsText;

    int backPress = 0;


    /**
     * Groups digits by thousands, so 1234567 becomes "1,234,567"; the separator follows the
     * default locale.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");

    private boolean needShowDiscountDialog = false;

    /**
     * Callbacks passed to getData and postData. The code here acts only in onMethodFinished;
     * onTryFinished is left empty or only toasts.
     */
    interface MethodFinished {
        void onMethodFinished();
        void onTryFinished();
    }

    //////////////////////////matches
    private void startLeague4() {
        // Any failure is swallowed, so a tap does nothing: an empty list, a non-numeric getDet2()
        // that parseInt rejects, or show() failing.
        try {

            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            // This league reads index 3 and passes MatchNo 3; the other three leagues read index 0
            // and pass MatchNo 0.
            bundle.putInt("MatchNo", 3);
            bundle.putString("MatchType", Main.leagueModelArray.get(3).getType());
            bundle.putInt("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
            bundle.putInt("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
            // "End" is the league end as seconds since midnight, the same value
            // configTimer_league1 compares the clock against.
            bundle.putInt("End", Integer.parseInt(Main.leagueModelArray.get(3).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }

    }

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

    private void setBack(int confId, View view) {
        // Ids 12, 31, 33 and 50 share backl2, 30 reuses league_back26 and 29 shows rank_null. Any
        // other id, such as 0 or 32, leaves the background unchanged.
        switch (confId) {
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

        leaderboardSet();
        // Market 4 never shows the custom ad, whatever the general info says.
        if (MainActivity.market == 4) {
            ads.setVisibility(View.GONE);
            lay_ads.setVisibility(View.INVISIBLE);
            lay_quizcraft.setVisibility(View.GONE);

        } else {
            if (Main.generalInfoModels.get(0).getIsActiveCustomAds() == 1) {
                ads.setVisibility(View.VISIBLE);
                adsText.setVisibility(View.VISIBLE);
                lay_ads.setVisibility(View.VISIBLE);

                Glide.with(this).load(Main.generalInfoModels.get(0).getCustomeAdsPictureLink()).into(ads);
                adsText.setText(Main.generalInfoModels.get(0).getCustomAdsText());
                lay_ads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(lay_ads, List.this);


                        StaticUtils.btnClickAnimate(lay_ads, List.this);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Each market uses its own link when that link is non-null. Otherwise, or
                        // for a market outside 1 to 4, the Uri is built from an empty string.
                        intent.setData(Uri.parse(
                                MainActivity.market == 1 && Main.generalInfoModels.get(0).getCustomeAdsLink1() != null? Main.generalInfoModels.get(0).getCustomeAdsLink1() :
                                        MainActivity.market == 2 && Main.generalInfoModels.get(0).getCustomeAdsLink2() != null? Main.generalInfoModels.get(0).getCustomeAdsLink2() :
                                                MainActivity.market == 3 && Main.generalInfoModels.get(0).getCustomeAdsLink3() != null? Main.generalInfoModels.get(0).getCustomeAdsLink3() :
                                                        MainActivity.market == 4 && Main.generalInfoModels.get(0).getCustomeAdsLink4() != null? Main.generalInfoModels.get(0).getCustomeAdsLink4() : ""));

                        // A failure to start the viewer, such as no app handling the Uri, is
                        // swallowed so the tap does nothing.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                });
                // Starts the bounce loop on the ad image.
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
            // Each field keeps its placeholder if reading it throws, for example when
            // Main.clients2 is empty.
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
            // The post is skipped entirely when getIsFullIR() is not 0, and the flag then stays
            // set.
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

        // If general info is not loaded yet, it is fetched first and updateSath runs from the
        // callback.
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

        Hawk.get("vforgticket_limite_count", Integer.valueOf(0)).intValue();
        // The flag is cleared on yes and on no, so the offer is not shown again on the next
        // onResume. The ok button leaves it set.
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
                        // On market 4, when the app model asks for an IP check, the store opens
                        // only after the geo lookup sets MainActivity.isIr. Otherwise a toast is
                        // shown.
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


    private void adsTimerAnimate() {

        // Runs 12 s with 1 s ticks, and the ticks do nothing. Only onFinish matters.
        countDownTimer = new CountDownTimer(12000, 1000) {
            @Override
            public void onTick(long leftTimeInMilliseconds) {

            }

            @Override
            public void onFinish() {
                // After each 12 s wait the ad bounces for 500 ms and a new timer is armed. The
                // loop repeats until countDownTimer is cancelled from outside.
                countDownTimer.cancel();
                YoYo.with(Techniques.Bounce).duration(500).playOn(ads);
                adsTimerAnimate();
            }

        }.start();

    }

    /**
     * Daily counters are zeroed and their date set to today whenever the stored date differs from
     * Main.today. The golden ticket and chance counters are then shown.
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

        super.onBackPressed();


        // Drops every pending runnable so none fires after the activity goes back. A null handler
        // means it was never started.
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backPress returns to 0 as soon as it reaches 1, so every back key press opens the
            // exit dialog.
            backPress = backPress + 1;
            if (backPress == 1) {
                backPress = 0;
                myExitReceiver = new MyExitReceiver();
                intentFilter1 = new IntentFilter("EXIT");
                // A new receiver is registered on every press. It is not exported, so only
                // broadcasts from this app reach it, and it unregisters itself on the first "EXIT"
                // it receives.
                ContextCompat.registerReceiver(this,myExitReceiver,intentFilter1,ContextCompat.RECEIVER_NOT_EXPORTED);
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
        // Returns false without calling super, so no default key handling runs here.
        return false;
    }

    public class MyExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters first, so each registration handles exactly one broadcast.
            context.unregisterReceiver(this);

            // The intent must carry a "RESPONCE" extra. "yes" closes this activity and every
            // activity below it in the task that shares its affinity.
            if (intent.getStringExtra("RESPONCE").compareTo("yes") == 0) {

                  finishAffinity();

            }
        }
    }



    private void configTimer_league1() {

        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league1);

        // Seconds since midnight: 14:30:05 gives 14*3600 + 30*60 + 5 = 52205.
        now1 = Main.hour * 3600 + Main.minute * 60 + Main.secound;

        // Unlike the start methods, this parse is not guarded, so a non-numeric getDet2() throws
        // here.
        end1 = Integer.parseInt(Main.qPictorialModelArray.get(0).getDet2());

        // The league stays open up to and including the end second, and a tap on the row opens its
        // start dialog.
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
            // Past the end time the row is disabled, so taps are ignored. The prize label shows
            // only in test mode.
            StaticUtils.btnClickAnimate(lay_league1, this);
            lay_league1.setEnabled(false);
            if (MainActivity.isTest) {
                tv_givePrize1.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize1.setVisibility(View.GONE);
            }

            // A getDet3() of "0" marks the league locked and disables the start button. "1" marks
            // it finished but leaves the button enabled. Any other value leaves the start button
            // as it was.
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
}
