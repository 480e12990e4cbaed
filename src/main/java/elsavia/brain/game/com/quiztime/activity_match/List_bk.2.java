/*
 * Runs on-screen countdowns toward a match end time and sets the state of a league entry button.
 * Each of the two countdowns is a Handler that reposts a Runnable every 1000 ms. It counts seconds
 * from the current time of day up to det1 of the first general info model and shows the time left
 * as one sentence. It stops and calls startFinishTime once time runs out, or once now is at most
 * det2. Every det3 ticks it pauses and chains getData requests; failures reschedule it, and a set
 * exitMatch resets stored account data and opens MainActivity. The shared isFinishDialogOpen flag
 * stops both loops once either finishes, and configTimer_league1 compares the time of day with the
 * league's det2.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.AppUtils;

import elsavia.brain.game.com.quiztime.Hawk;

/**
 * Activity holding two countdown loops and the first league row. configTimer drives lay_timer and
 * the views without an underscore; configTimer_ drives lay_timer_ and the views ending in an
 * underscore.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {

    private LinearLayoutCompat lay_timer_league1, lay_startLeague1;
    LinearLayoutCompat lay_timer, lay_timer_;
    private TextView tv_givePrize1, tv_startLeague1;
    private RelativeLayout lay_league1;
    /**
     * Each handler and runnable pair is one ticking loop. The runnable reposts itself from its
     * finally block, and the failure callbacks post to the handler field directly, so that field
     * must stay set while the loop can still run.
     */
    private Handler handler, handler_;
    /**
     * Plain names belong to the first loop and underscore names to the second. now and end are
     * seconds of the day, def is the seconds left, and hour, min and sec are its split, with t the
     * remainder after whole hours. counterUpdate counts ticks since the last refresh; now1 and
     * end1 serve only the league check.
     */
    private int now, end, def, hour, min, sec, t, counterUpdate, now1, end1, now_, end_, def_, hour_, min_, sec_, t_, counterUpdate_;
    private Runnable runnable, runnable_;
    /**
     * Shared by both loops and set when either one finishes. Each finally block checks it, so once
     * it is set neither loop reposts, and the det2 finish branch cannot fire a second time.
     */
    boolean isFinishDialogOpen = false;
    /**
     * During ticking only h1 and h1_ show text; the other views are hidden on every tick and set
     * to a blank on finish.
     */
    TextView h0, h1, m0, m1, s0, s1, twodot0, twodot1, h0_, h1_, m0_, m1_, s0_, s1_, twodot0_, twodot1_;

    private void configTimer() {

        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(lay_timer);

        // Seconds of the day; for example 14:30:05 gives 14*3600 + 30*60 + 5 = 52205. The first
        // tick adds one before computing def, so the first value shown is one second less than end
        // - now.
        now = (Main.hour * 60 * 60) + (Main.minute * 60) + Main.secound;
        // det1 is read as the target second of the day. This parse sits outside the runnable's try
        // block, so a non-numeric value makes configTimer itself throw before anything is posted.
        end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        def = end - now;
        hour = 0;
        t = 0;
        min = 0;
        sec = 0;
        counterUpdate = 0;
        // A no-argument Handler posts to the calling thread's Looper, so every tick runs on the
        // thread that called configTimer.
        handler = new Handler();
        runnable = new Runnable() {

            @Override
            public void run() {
                try {

                    // now advances by one per tick instead of rereading the clock, so the count
                    // follows the 1000 ms posts rather than wall time.
                    now++;
                    def = end - now;
                    // For example def = 3725 gives hour 1, t 125, min 2 and sec 5. Java division
                    // truncates toward zero, so once def is negative the parts come out negative;
                    // def = -1 gives hour 0, min 0 and sec -1.
                    hour = def / 3600;
                    t = def % 3600;
                    min = t / 60;
                    sec = t % 60;

                    // Everything but h1 is hidden on every tick, so the whole remaining time
                    // appears as one Persian sentence in h1.
                    h0.setVisibility(View.GONE);
                    m1.setVisibility(View.GONE);
                    m0.setVisibility(View.GONE);
                    s1.setVisibility(View.GONE);
                    s0.setVisibility(View.GONE);
                    twodot0.setVisibility(View.GONE);
                    twodot1.setVisibility(View.GONE);
                    String string = "";
                    // With an hour or more left, the text shows hours and minutes in black and
                    // leaves seconds out; def 3725 shows 1 and 2 with the hour and minute words.
                    if (hour > 0) {
                        h1.setTextColor(Color.BLACK);
                        string = String.valueOf(hour) + " ساعت و " + String.valueOf(min) + " دقیقه";
                    } else if (hour == 0) {
                        // Under an hour only minutes are shown, or only seconds in the last
                        // minute: def 125 shows 2 minutes and def 45 shows 45 seconds. When hour
                        // is negative neither branch runs, so the text stays empty.
                        if (min == 0) {
                            string = String.valueOf(sec) + " ثانیه";
                        } else {
                            string = String.valueOf(min) + " دقیقه";
                        }
                        // The colour follows the parity of sec, so under an hour the text flashes
                        // between black and yellow once per second; def 125 has sec 5 and shows
                        // yellow.
                        if (sec % 2 == 0) {
                            h1.setTextColor(Color.BLACK);
                        } else {
                            h1.setTextColor(Color.YELLOW);
                        }
                    }
                    h1.setText(string);

                    // It is counted before the checks below, so the refresh test already includes
                    // this tick.
                    counterUpdate++;

                    // a negative part means the countdown has run out
                    if ((hour / 10) < 0 || (hour % 10) < 0 || (min / 10) < 0 || (min % 10) < 0 || (sec / 10) < 0 || (sec % 10) < 0) {
                        // Any negative def makes at least one of the six parts above negative, so
                        // this branch runs exactly when time has passed end. The finish is skipped
                        // only when isTest and exitFinishTime are both true; the loop then keeps
                        // ticking into negative values.
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                            if (handler != null)
                                handler.removeCallbacks(runnable);

                            // The flag is set before startFinishTime so this tick's finally block
                            // does not repost. The second loop also stops at its next tick.
                            isFinishDialogOpen = true;
                            h0.setText(" ");
                            h1.setText(" ");
                            m0.setText(" ");
                            m1.setText(" ");
                            s0.setText(" ");
                            s1.setText(" ");
                            startFinishTime();
                        }
                    } else if (now <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen && (!MainActivity.isTest || !MainActivity.exitFinishTime)) {

                        // This second finish path is taken while now is at or below det2, unless a
                        // finish already happened or test mode with exitFinishTime is set. It
                        // blanks the views the same way as the expiry branch.
                        if (handler != null)
                            handler.removeCallbacks(runnable);

                        isFinishDialogOpen = true;
                        h0.setText(" ");
                        h1.setText(" ");
                        m0.setText(" ");
                        m1.setText(" ");
                        s0.setText(" ");
                        s1.setText(" ");
                        startFinishTime();
                    }

                    // det3 is the refresh period in ticks; det3 = 60 refreshes after every 60
                    // counted seconds. It is parsed on every tick, so a non-numeric value throws
                    // into the catch: no refresh happens, but the finally block still reposts.
                    if (counterUpdate == Integer.parseInt(Main.generalInfoModels.get(0).getDet3())) {
                        if (handler != null)
                            handler.removeCallbacks(runnable);
                        // With counterUpdate at 0, the finally block does not repost, so ticking
                        // stops at this point; a step whose retries run out reposts it.
                        counterUpdate = 0;
                        // Requests are chained: date/time, then client, then today's match, then
                        // tomorrow's. Each step runs only if the previous one succeeded. A failed
                        // step ends the chain and lets the countdown go on, so the refresh is
                        // tried again after the next det3 ticks.
                        getData("getDateTime", new DataCallback() {
                            @Override
                            public void onSuccess() {
                                getData("getClient2ByToken", new DataCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // In test mode exitMatch is cleared before it is read, so
                                        // the sign-out branch is never taken there.
                                        if (MainActivity.isTest) {
                                            Main.exitMatch = false;
                                        }
                                        // When the client request leaves exitMatch set, the user
                                        // is sent to MainActivity with a toast saying the account
                                        // allows only one user, and the stored account state is
                                        // reset. Nothing reposts the tick on this path, so the
                                        // countdown stays stopped.
                                        if (Main.exitMatch) {
                                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                            Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                            // Stored progress goes back to the values MainActivity
                                            // kept in its AtFirst fields, and the found-word and
                                            // extra-pack counters go back to fixed starting
                                            // values.
                                            Hawk.put("HaveAuth", false);
                                            Hawk.delete("USERCODE");
                                            Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                                            Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                                            Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                                            Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);
                                            Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                                            Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                                            // The date is set to Main.yesterday and both counts to
                                            // zero. The three deletes below use keys built by
                                            // appending Main.today, so only today's entries are
                                            // removed.
                                            Hawk.put("vforticket_date", Main.yesterday);
                                            Hawk.put("vforticket_count", 0);
                                            Hawk.put("vforticket_limite_count", 0);
                                            Hawk.delete("goldenTicket" + Main.today);
                                            Hawk.delete("ticket" + Main.today);
                                            Hawk.delete("newChance" + Main.today);

                                            // exitMatch is cleared after AuthToken is removed, so
                                            // the flag does not carry over to its next read.
                                            Hawk.delete("AuthToken");
                                            Main.exitMatch = false;
                                        } else {
                                            getData("getMatchByDate", new DataCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    getData("getMatchTomorrow", new DataCallback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            // The UI is redrawn only after all four requests
                                                            // succeed; this path itself posts no tick.
                                                            updateUI();
                                                            YoYo.with(Techniques.Landing)
                                                                    .duration(150)
                                                                    .playOn(lay_timer);
                                                        }

                                                        @Override
                                                        public void onFailure() {
                                                            // Each failure reposts the same runnable after 1000
                                                            // ms. With counterUpdate at 0 it counts up again,
                                                            // and the refresh is retried det3 ticks later.
                                                            handler.postDelayed(runnable, 1_000);
                                                        }
                                                    }, false, false);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    handler.postDelayed(runnable, 1_000);
                                                }
                                            }, false, false);
                                        }
                                    }

                                    @Override
                                    public void onFailure() {
                                        handler.postDelayed(runnable, 1_000);
                                    }
                                }, false, false);
                            }

                            @Override
                            public void onFailure() {
                                handler.postDelayed(runnable, 1_000);
                            }
                        }, false, false);
                    }
                } catch (Exception e) {
                    // errors are ignored so the countdown keeps running
                } finally {
                    // Reposts only while the loop is counting between refreshes and not finished.
                    // It also runs after a caught exception, so one bad tick does not end the
                    // loop.
                    if (counterUpdate != 0 && !isFinishDialogOpen) {
                        handler.postDelayed(runnable, 1_000);
                    }
                }
            }
        };
        // The first tick comes after one second; the display is not updated until then.
        handler.postDelayed(runnable, 1_000);
    }

    /**
     * Every getData call here takes one of these. The onSuccess bodies start the next request of
     * the chain, and the onFailure bodies repost that loop's tick.
     */
    interface DataCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Same countdown as configTimer against the same det1 target, but drawn on lay_timer_ and the
     * underscore views, with white in place of black. It shares isFinishDialogOpen, so either loop
     * finishing stops both.
     */
    private void configTimer_() {

        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(lay_timer_);

        // Both loops read the same clock fields and det1, so when started in the same second they
        // count the same values.
        now_ = (Main.hour * 60 * 60) + (Main.minute * 60) + Main.secound;
        end_ = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        def_ = end_ - now_;
        hour_ = 0;
        t_ = 0;
        min_ = 0;
        sec_ = 0;
        counterUpdate_ = 0;
        // A loop restarted after a failed refresh stops here, so only the new one ticks.
        if (handler_ != null)
            handler_.removeCallbacks(runnable_);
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
                    String string = "";
                    // Over an hour the text is white; under an hour it alternates white and yellow
                    // with the parity of sec_, as in the first loop.
                    if (hour_ > 0) {
                        h1_.setTextColor(Color.WHITE);
                        string = String.valueOf(hour_) + " ساعت و " + String.valueOf(min_) + " دقیقه";
                    } else if (hour_ == 0) {
                        if (min_ == 0) {
                            string = String.valueOf(sec_) + " ثانیه";
                        } else {
                            string = String.valueOf(min_) + " دقیقه";
                        }
                        if (sec_ % 2 == 0) {
                            h1_.setTextColor(Color.WHITE);
                        } else {
                            h1_.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_.setText(string);

                    counterUpdate_++;

                    // a negative part means the countdown has run out
                    if ((hour_ / 10) < 0 || (hour_ % 10) < 0 || (min_ / 10) < 0 || (min_ % 10) < 0 || (sec_ / 10) < 0 || (sec_ % 10) < 0) {
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                            if (handler_ != null)
                                handler_.removeCallbacks(runnable_);

                            // This is the same shared flag as in the first loop, so it also stops
                            // configTimer's loop at its next tick.
                            isFinishDialogOpen = true;
                            h0_.setText(" ");
                            h1_.setText(" ");
                            m0_.setText(" ");
                            m1_.setText(" ");
                            s0_.setText(" ");
                            s1_.setText(" ");
                            startFinishTime();
                        }
                    } else if (now_ <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen && (!MainActivity.isTest || !MainActivity.exitFinishTime)) {

                        if (handler_ != null)
                            handler_.removeCallbacks(runnable_);

                        isFinishDialogOpen = true;
                        h0_.setText(" ");
                        h1_.setText(" ");
                        m0_.setText(" ");
                        m1_.setText(" ");
                        s0_.setText(" ");
                        s1_.setText(" ");
                        startFinishTime();
                    }

                    // Same det3 period as the first loop, but counterUpdate_ is a separate
                    // counter, so each loop runs its own refresh chain of requests.
                    if (counterUpdate_ == Integer.parseInt(Main.generalInfoModels.get(0).getDet3())) {

                        if (handler_ != null)
                            handler_.removeCallbacks(runnable_);

                        // With counterUpdate_ at 0, the finally block does not repost, so ticking
                        // stops at this point. Success restarts it through updateUI; a step whose
                        // retries run out reposts it, so the refresh is tried again later.
                        counterUpdate_ = 0;
                        getData("getDateTime", new DataCallback() {
                            @Override
                            public void onSuccess() {
                                getData("getClient2ByToken", new DataCallback() {
                                    @Override
                                    public void onSuccess() {
                                        if (MainActivity.isTest) {
                                            Main.exitMatch = false;
                                        }
                                        // Same sign-out path as in configTimer, reached here from
                                        // this loop's refresh; it resets the same stored keys.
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
                                            getData("getMatchByDate", new DataCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    getData("getMatchTomorrow", new DataCallback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            // On success the animation plays on lay_timer_
                                                            // instead of lay_timer.
                                                            updateUI();
                                                            YoYo.with(Techniques.Landing)
                                                                    .duration(150)
                                                                    .playOn(lay_timer_);
                                                        }

                                                        @Override
                                                        public void onFailure() {
                                                            // As in the first loop, each failed step reposts
                                                            // runnable_ after 1000 ms so counting and later
                                                            // retries go on.
                                                            handler_.postDelayed(runnable_, 1_000);
                                                        }
                                                    }, false, false);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    handler_.postDelayed(runnable_, 1_000);
                                                }
                                            }, false, false);
                                        }
                                    }

                                    @Override
                                    public void onFailure() {
                                        handler_.postDelayed(runnable_, 1_000);
                                    }
                                }, false, false);
                            }

                            @Override
                            public void onFailure() {
                                handler_.postDelayed(runnable_, 1_000);
                            }
                        }, false, false);
                    }
                } catch (Exception e) {
                    // errors are ignored so the countdown keeps running
                } finally {
                    // Same repost rule as configTimer's finally block, applied to this loop's
                    // counter.
                    if (counterUpdate_ != 0 && !isFinishDialogOpen) {
                        handler_.postDelayed(runnable_, 1_000);
                    }
                }
            }
        };
        handler_.postDelayed(runnable_, 1_000);
    }

    /**
     * Sets up the first league row from leagueModelArray[0]. Its det2 is the closing second of the
     * day, and its det3 picks the closed look once that time has passed. Unlike the countdowns, it
     * runs once per call and schedules nothing.
     */
    @SuppressLint("SetTextI18n")
    private void configTimer_league1() {

        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(lay_timer_league1);

        // Same seconds-of-day conversion as the countdowns; 09:00:00 gives 32400, and the row is
        // open while det2 is 32400 or more.
        now1 = (Main.hour * 60 * 60) + (Main.minute * 60) + Main.secound;
        end1 = Integer.parseInt(Main.leagueModelArray.get(0).getDet2());

        if (now1 <= end1) {

            // Open state: the timer is shown, the start label and green button are enabled, and
            // the prize text is hidden.
            lay_timer_league1.setVisibility(View.VISIBLE);
            tv_startLeague1.setEnabled(true);
            tv_startLeague1.setText("شروع");
            lay_startLeague1.setBackgroundResource(R.drawable.button_green);
            lay_startLeague1.setEnabled(true);
            tv_givePrize1.setVisibility(View.GONE);

            // Tapping the row animates it and starts the league; this listener is set only in the
            // open state.
            lay_league1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.animateView(lay_league1, List_bk.this);
                    startLeague1();
                }
            });

            itIsActiveLeague1();

        } else if (now1 > end1) {

            // After closing time the row is animated once and disabled. The prize text is shown
            // only in test mode.
            AppUtils.animateView(lay_league1, this);
            lay_league1.setEnabled(false);

            if (MainActivity.isTest)
                tv_givePrize1.setVisibility(View.VISIBLE);
            else
                tv_givePrize1.setVisibility(View.GONE);

            // det3 "0" hides the timer and disables both the label and the button, with the
            // disabled background and a fixed label.
            if (Main.leagueModelArray.get(0).getDet3().equals("0")) {

                lay_timer_league1.setVisibility(View.INVISIBLE);
                tv_startLeague1.setEnabled(false);
                tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague1.setBackgroundResource(R.drawable.button_disable);
                lay_startLeague1.setEnabled(false);

            } else if (Main.leagueModelArray.get(0).getDet3().equals("1")) {

                // det3 "1" also hides the timer but shows another fixed label on the red
                // background and leaves lay_startLeague1 enabled. Any other det3 value leaves
                // these four views as they were.
                lay_timer_league1.setVisibility(View.INVISIBLE);
                tv_startLeague1.setEnabled(false);
                tv_startLeague1.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague1.setBackgroundResource(R.drawable.red_button);
                lay_startLeague1.setEnabled(true);

                if (MainActivity.isTest)
                    tv_givePrize1.setVisibility(View.VISIBLE);
                else
                    tv_givePrize1.setVisibility(View.GONE);
            }
        }
    }

}
