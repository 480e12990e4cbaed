package elsavia.brain.game.com.quiztime.activity_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Teach0_DF;

/**
 * Activity listing today's and tomorrow's matches (at most two of each) with the player's coin,
 * jem, golden ticket and new-chance counts.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {
    private FragmentManager fm;
    private DecimalFormat df = new DecimalFormat("###,###,###");
    public ConnectionInternetCheck connectionInternetCheck;
    MyExitReceiver myExitReceiver;
    /**
     * now_5/now_6 and end_5/end_6 are seconds since midnight. For example, 14:30:15 gives 14*3600
     * + 30*60 + 15 = 52215.
     */
    private int hour, now_5, now_6, end_5, end_6;
    LinearLayoutCompat lay_onePlayer, lay_todayTitle, lay_tomorrowTitle;
    private LinearLayoutCompat lay_quizcraft;
    TextView tv_coin, tv_newChance, tv_jem, tv_goldenTicket, quizCraftAd1, quizCraftAd2,
            tv_today, tv_tomorrow, tv_totalTodayPrize, tv_totalTomorrowPrize;
    TextView tv_matchToday_subject1, tv_matchToday_prize1, tv_matchNOPlayer1,
            tv_matchToday_subject2, tv_matchToday_prize2, tv_matchNOPlayer2,
            tv_matchTomorrow_subject1, tv_matchTomorrow_prize1,
            tv_matchTomorrow_subject2, tv_matchTomorrow_prize2;
    ImageView iv_matchToday_logo1, iv_matchToday_logo2,
            iv_matchTomorrow_logo1, iv_matchTomorrow_logo2;
    LinearLayoutCompat lay_match1, lay_match2, lay_tomorrow1, lay_tomorrow2;
    LinearLayoutCompat lay_timerMatch1, lay_timerMatch2,
            lay_startMatch1, lay_startMatch2;
    TextView tv_startMatch1, tv_startMatch2;
    private Handler handlerMatch1, handlerMatch2;
    private Runnable runnableMatch1, runnableMatch2;

    private Handler handler1, handler2, handler3, handler4;
    private Runnable runnable1, runnable2, runnable3, runnable4;

    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Reads index 0 of Main.generalInfoModels and Main.clients2, so both lists must be non-empty
     * before this runs. Main.today must have at least 8 characters.
     */
    private void updateUI() {
        quizCraftAd1.setText(Main.generalInfoModels.get(0).getQuizCraftAd1());
        quizCraftAd2.setText(Main.generalInfoModels.get(0).getQuizCraftAd2());
        // Market 4 always hides the layout. A market value outside 1 to 4 leaves its visibility as
        // it was.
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
        // Each call replays a 150 ms Landing animation on the counters, so every refresh animates
        // them again.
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
        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
        tv_jem.setText(String.valueOf(Main.jem));
        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
        fillDailyRes();
        // Characters 4-5 and 6-7 of the date string are shown as "MM/DD". For example, "14030512"
        // becomes "05/12". A shorter string throws here, because this line has no try.
        tv_today.setText(Main.today.substring(4, 6)
                .concat("/").concat(Main.today.substring(6, 8)));
        // Prizes are summed into an int before formatting.
        int now = 0;
        for (int i = 0; i < Main.todayMatchArray.size(); i++) {
            now = now + Main.todayMatchArray.get(i).getPrize();
        }
        df = new DecimalFormat("###,###,###");
        // The "###,###,###" pattern groups digits by three, so 1500000 is shown as "1,500,000",
        // followed by a fixed currency label.
        tv_totalTodayPrize.setText(df.format(now) + " تومان");
        // A tomorrow string shorter than 8 characters only shows a toast. The old label text
        // stays.
        try {
            tv_tomorrow.setText(Main.tomorrow.substring(4, 6).concat("/")
                    .concat(Main.tomorrow.substring(6, 8)));
        } catch (Exception e) {
            Toast.makeText(this, "yesterday Date wrong format", Toast.LENGTH_SHORT).show();
        }
        now = 0;
        for (int i = 0; i < Main.tomorrowMatchArray.size(); i++) {
            now = now + Main.tomorrowMatchArray.get(i).getPrize();
        }
        df = new DecimalFormat("###,###,###");
        tv_totalTomorrowPrize.setText(df.format(now) + " تومان");

        // Only sizes 0, 1 and 2 are handled. A longer list matches no branch, and the today views
        // keep whatever state they had.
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

            // Det2 must be a decimal integer of seconds since midnight, or parseInt throws
            // NumberFormatException. Up to and including that second, the match can be started.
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
                    // A finished match keeps its start button enabled, while a locked one disables
                    // it.
                    lay_startMatch1.setEnabled(true);
                }
            }
        }

        // This is a plain if, not else-if, because sizes 0 and 1 were handled above. It repeats
        // the one-match setup for slot 1 and then fills slot 2.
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

            // This is the same clock as now_5, kept in a separate field for the second match's
            // timer.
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

        // Tomorrow's rows show only subject, prize and logo, with no player count or timer.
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

        // configTimer_ runs only after the getDateTime request reports success. The empty
        // onTryFinished ignores the retry path.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                configTimer_();

            }

            @Override
            public void onTryFinished() {

            }
        }, false, false);

        // On the first run, Teach_Main is false, so the tutorial is shown directly. Later runs ask
        // whether a tutorial is wanted until the user answers "no".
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
                            // Answering yes does not set ShowCase_Main, so the question comes back
                            // on the next refresh.
                            onClick(lay_onePlayer);
                            showCastMethod();
                        }

                        @Override
                        public void onNoClicked() {
                            // Only a "no" answer stops the question from being asked again.
                            Hawk.put("ShowCase_Main", true);
                        }

                        @Override
                        public void onOkClicked() {

                        }
                    });
                    // DialogFragment.show throws IllegalStateException once the activity state is
                    // saved. The catch drops the dialog silently in that case.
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
                // The flags are written only after show succeeds. If show throws, the first-run
                // tutorial is tried again next time.
                Hawk.put("Teach_Main", true);
                Hawk.put("VIB", false);
            } catch (Exception unused) {

            }

        }
    }

    /**
     * Shows the tutorial dialog. Any exception from show is swallowed, and no preference is
     * changed.
     */
    private void showCastMethod() {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            Teach0_DF teach0_DF = new Teach0_DF();
            teach0_DF.show(fm, "");
        } catch (Exception unused) {

        }
    }

    /**
     * Same behaviour as showCastMethod.
     */
    private void showCastMethod2() {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            Teach0_DF teach0_DF = new Teach0_DF();
            teach0_DF.show(fm, "");
        } catch (Exception unused) {

        }
    }

    private Handler handler;
    private Runnable runnable;


    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered from code because receivers declared in the manifest no
        // longer get CONNECTIVITY_CHANGE since API 24. A new instance is made on each start and
        // paired with the unregister in onStop.
        connectionInternetCheck = new ConnectionInternetCheck();
        ContextCompat.registerReceiver(this, connectionInternetCheck,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This must stay paired with the register in onStart. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectionInternetCheck);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending runnables are removed so they cannot update views after the activity is
        // destroyed.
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
        if (myExitReceiver != null)
            myExitReceiver.clearAbortBroadcast();
    }

    /**
     * Unregisters itself on its first broadcast, so it handles at most one. The RESPONCE extra
     * must be present, or compareTo is called on null.
     */
    public class MyExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            context.unregisterReceiver(this);
            String responcetoclickdialog = intent.getStringExtra("RESPONCE");
            if (responcetoclickdialog.compareTo("yes") == 0) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
            }
        }
    }

    /**
     * Keeps the static MainActivity.isConnected flag in step with the active network.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager CManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, which is treated
            // as disconnected.
            NetworkInfo networkInfo = CManager.getActiveNetworkInfo();
            // A network that is still connecting already counts as connected.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                MainActivity.isConnected = true;
            } else {
                MainActivity.isConnected = false;
            }
        }
    }

    /**
     * Sends a request through a progress dialog. On success it resets the retry counter and calls
     * onMethodFinished. On error it hands over to tryAgainMethod. If the dialog cannot be shown,
     * nothing is sent and no callback fires.
     */
    private void postData(String r, Object obj, final MethodFinished methodFinished, final boolean client, final boolean nav) {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            String url = r;
            Object post = obj;
            // The dialog gets the counter value before the increment. For example, with tryCounter
            // at 2 the dialog receives 2 and the counter becomes 3. Only a successful response
            // puts it back to 0.
            Progress_Dialog progress_dialog = new Progress_Dialog(url, post, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The retry is run on the main thread, whichever thread reported the error.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", url, new Object(), methodFinished, client, nav);
                        }
                    });
                }
            });
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception unused) {

        }
    }

}
