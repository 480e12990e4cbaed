package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;

/**
 * This screen runs one general countdown and two per-match countdowns, each updated every second
 * by its own Handler and Runnable.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {

    // */ general timer /* //
    LinearLayoutCompat lay_timer_;
    TextView h1_, m1_, s1_,
            h0_, m0_, s0_, twodot1_, twodot0_;
    /**
     * The time fields hold seconds of the day, and the derived fields hold the remaining hours,
     * minutes and seconds.
     */
    private int hour, min, sec,
            hour_, min_, sec_, t_, counterUpdate_,
            now_, def_, end_;
    private Handler handler_;
    private Runnable runnable_;
    /**
     * This guards the general countdown. Once it is true, startFinishTime is not called again and
     * ticks stop being posted.
     */
    boolean isFinishDialogOpen = false;

    // ------------------------------------


    // */ match timer /* //
    LinearLayoutCompat lay_startMatch1, lay_timerMatch1, lay_match1, lay_startMatch2, lay_timerMatch2, lay_match2;
    TextView tv_startMatch1, h1_5, m1_5, s1_5,
            h0_5, m0_5, s0_5, twodot1_5, twodot0_5,
            tv_startMatch2, h1_6, m1_6, s1_6,
            h0_6, m0_6, s0_6, twodot1_6, twodot0_6;
    private int hour_5, min_5, sec_5, t_5, counterUpdate_5,
            now_5, def_5, end_5,
            hour_6, min_6, sec_6, t_6, counterUpdate_6,
            now_6, def_6, end_6;
    private Handler handlerMatch1, handlerMatch2;
    private Runnable runnableMatch1, runnableMatch2;
    //--------------------------


    boolean isFinishedMatch1 = false, isFinishedMatch2 = false;

    private void itIsActiveMatch1() {
        // now_5 and end_5 must be set before this is called. This method only derives the
        // difference and clears the derived parts.
        def_5 = end_5 - now_5;
        hour_5 = 0;
        t_5 = 0;
        min_5 = 0;
        sec_5 = 0;
        counterUpdate_5 = 0;
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the UI thread.
        handlerMatch1 = new Handler();
        runnableMatch1 = new Runnable() {
            @Override
            public void run() {
                try {
                    now_5++;
                    def_5 = end_5 - now_5;
                    // This splits the remaining seconds into parts. For example, 3725 gives hour
                    // 1, t 125, min 2 and sec 5, and the label shows hours and minutes.
                    hour_5 = def_5 / 3600;
                    t_5 = def_5 % 3600;
                    min_5 = t_5 / 60;
                    sec_5 = t_5 % 60;
                    // All digit and separator views are hidden, and only h1_5 shows the combined
                    // text.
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
                        // In the last hour the label switches between white and yellow each
                        // second, so it blinks.
                        if (sec_5 % 2 == 0) {
                            h1_5.setTextColor(Color.WHITE);
                        } else {
                            h1_5.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_5.setText(jami);
                    counterUpdate_5++;
                    // The digit checks hold only while the remaining time is zero or more. Java
                    // division keeps the sign, so any negative remainder makes one part negative.
                    // For example, -60 gives min_5 = -1, and -3600 gives hour_5 = -1. Once the
                    // deadline has passed, the else branch runs instead.
                    if (hour_5 / 10 >= 0 && hour_5 % 10 >= 0 && min_5 / 10 >= 0 && min_5 % 10 >= 0 && sec_5 / 10 >= 0 && sec_5 % 10 >= 0) {
                        // The parse of det2 can throw on a bad or missing value. The catch absorbs
                        // it and the tick is still posted again.
                        if ((now_5 - end_5) > 0 && now_5 - end_5 <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishedMatch1) {
                            // Locking is skipped only when isTest and exitFinishTime are both
                            // true. In that case the countdown keeps ticking past zero.
                            if ((!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                                StaticUtils.btnClickAnimate(lay_match1, List.this);
                                if (handlerMatch1 != null) {
                                    // This drops any tick still queued, so none fires after the
                                    // match is locked.
                                    handlerMatch1.removeCallbacks(runnableMatch1);
                                }
                                // With this flag set, the finally block stops posting the next
                                // tick.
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
                        // The animation plays before the test-mode check. When locking is skipped
                        // in test mode, it therefore plays on every tick once time has run out.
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
                    if (counterUpdate_5 != 0) {
                        if (!isFinishedMatch1) {
                            handlerMatch1.postDelayed(runnableMatch1, 1000);
                        }
                    }
                }
            }
        };
        // The first update comes one second after the call. Until then the labels keep their
        // previous text.
        handlerMatch1.postDelayed(runnableMatch1, 1000);
    }

    /**
     * This mirrors itIsActiveMatch1 for the second match, using the _6 fields and lay_match2
     * views.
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

    private void configTimer_() {
        // This plays a 150 ms landing animation on the timer layout each time it is configured or
        // refreshed.
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_);
        // Times are seconds since midnight. For example, 14:30:15 gives 52215, and an end of 54000
        // leaves 1785 seconds, shown as 29 minutes.
        now_ = (Main.hour * 3600) + (Main.minute * 60) + Main.secound;
        end_ = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        def_ = end_ - now_;
        hour_ = 0;
        t_ = 0;
        min_ = 0;
        sec_ = 0;
        counterUpdate_ = 0;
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
                    if (hour_ > 0) {
                        h1_.setTextColor(Color.WHITE);
                        jami = String.valueOf(hour_) + " ساعت و " + String.valueOf(min_) + " دقیقه";
                    } else if (hour_ == 0) {
                        if (min_ == 0) {
                            jami = String.valueOf(sec) + " ثانیه";
                        } else {
                            jami = String.valueOf(min) + " دقیقه";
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
                        // While time remains, the finish step runs once now_ is at or below det2
                        // and no finish dialog is open yet.
                        if (now_ <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen) {
                            if ((!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                                if (handler_ != null) {
                                    handler_.removeCallbacks(runnable_);
                                }
                                // Setting this first stops the finally block from posting again,
                                // so startFinishTime runs once for this countdown.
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
                        // tick. The countdown stays stopped while the server calls run, and
                        // nothing in this runnable posts it again.
                        counterUpdate_ = 0;
                        // The calls are chained: server time, then account, then today's matches,
                        // then tomorrow's. Each one starts only from the previous one's finish
                        // callback, so the order is fixed.
                        getData("getDateTime", new MethodFinished() {

                            @Override
                            public void onMethodFinished() {
                                getData("getClient2ByToken", new MethodFinished() {

                                    @Override
                                    public void onMethodFinished() {
                                        // In test mode exitMatch is always cleared, so the forced
                                        // exit below never runs.
                                        if (MainActivity.isTest) {
                                            Main.exitMatch = false;
                                        }
                                        // On a forced exit, auth data is removed, and stored
                                        // progress is reset to the values MainActivity captured at
                                        // startup.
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
                                            // These entries are keyed by today's date, so only
                                            // today's ticket and chance records are removed.
                                            Hawk.delete("goldenTicket" + Main.today);
                                            Hawk.delete("ticket" + Main.today);
                                            Hawk.delete("newChance" + Main.today);
                                            Hawk.delete("AuthToken");
                                            // The flag is cleared so that a later check does not
                                            // repeat the exit.
                                            Main.exitMatch = false;
                                        } else {
                                            getData("getMatchByDate", new MethodFinished() {

                                                @Override
                                                public void onMethodFinished() {
                                                    getData("getMatchTomorrow", new MethodFinished() {

                                                        @Override
                                                        public void onMethodFinished() {
                                                            updateUI();
                                                            YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_);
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
                                }, false, false);
                            }

                            @Override
                            public void onTryFinished() {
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

    /**
     * This is the callback pair passed to getData. Every caller here leaves onTryFinished empty.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }
}
