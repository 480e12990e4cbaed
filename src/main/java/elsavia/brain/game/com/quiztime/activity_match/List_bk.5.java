/*
 * Runs two independent once-a-second countdowns, one for league 4 and one for match 1, each
 * showing the time left in a single text view. Each tick advances its own now counter by one,
 * splits the remaining seconds into hours, minutes and seconds, and picks the text and colour from
 * them. Once the remaining time turns negative, the matching layout is marked finished, its start
 * button is disabled and relabelled, and the tick stops rescheduling unless MainActivity.isTest
 * and MainActivity.exitFinishTime are both true. The now and end values must be set before a start
 * method is called.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;

    /**
     * Keeps all countdown state in fields so the anonymous Runnables can read and update it from
     * one tick to the next; the league-4 and match-1 fields are separate and never cross.
     */
    public class List_bk extends ActivityEnhanced implements View.OnClickListener {
        /**
         * The counterUpdate fields count ticks and gate rescheduling, the def fields hold end
         * minus now in seconds, and the end fields are the times the now fields count toward.
         */
        private int counterUpdate4, counterUpdate_5, def4, def_5, end4, end_5;
        TextView h0_5, h1_5, h4_0, h4_1;
        /**
         * Each Handler is created by its start method, and the finally block uses it without a
         * null check, so a tick can only run after that method.
         */
        private Handler handler4, handlerMatch1;
        private int hour4, hour_5;
        private RelativeLayout lay_league4;
        LinearLayoutCompat lay_match1;
        private LinearLayoutCompat lay_startLeague4;
        LinearLayoutCompat lay_startMatch1, lay_timerMatch1;
        private LinearLayoutCompat lay_timer_league4;
        TextView m0_5, m1_5, m4_0, m4_1;
        /**
         * now4 and now_5 act as the current time in seconds and grow by one per tick.
         */
        private int min4, min_5, now4, now_5;
        private Runnable runnable4, runnableMatch1;
        TextView s0_5, s1_5, s4_0, s4_1;
        /**
         * t4 and t_5 hold the seconds left within the current hour, which are then split into
         * minutes and seconds.
         */
        private int sec4, sec_5, t4, t_5;
        private TextView tv_startLeague4;
        TextView tv_startMatch1;
        TextView twodot0_5, twodot1_5, twodot4_0, twodot4_1;
        /**
         * Set when a countdown locks; the finally blocks stop reposting once the matching flag is
         * true.
         */
        boolean isFinishedLeague4 = false , isFinishedMatch1 = false ;

        /**
         * Starts the league-4 countdown from the current now4 and end4, resetting the derived
         * fields and the tick counter first.
         */
        private void itIsActiveLeague4() {
            def4 = end4 - now4;
            hour4 = 0;
            t4 = 0;
            min4 = 0;
            sec4 = 0;
            counterUpdate4 = 0;

            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one, such as the UI thread.
            handler4 = new Handler();
            // Counts down once a second and locks the league once its end time has passed.
            runnable4 = new Runnable() {
                @Override
                public void run() {


                    try {

                        // now4 advances by one second per tick instead of reading a clock.
                        now4++;
                        def4 = end4 - now4;
                        // With def4 = 3725, hour4 = 1, t4 = 125, min4 = 2 and sec4 = 5, so the
                        // text reads 1 hour and 2 minutes and the seconds are not shown.
                        hour4 = def4 / 3600;
                        t4 = def4 % 3600;
                        min4 = t4 / 60;
                        sec4 = t4 % 60;

                        // Hides the separate digit and colon views on every tick, leaving h4_1 as
                        // the only visible timer text.
                        h4_0.setVisibility(View.GONE);
                        m4_1.setVisibility(View.GONE);
                        m4_0.setVisibility(View.GONE);
                        s4_1.setVisibility(View.GONE);
                        s4_0.setVisibility(View.GONE);
                        twodot4_0.setVisibility(View.GONE);
                        twodot4_1.setVisibility(View.GONE);

                        String remainingTimeText = "";

                        // With an hour or more left the text stays white; under an hour it shows
                        // only minutes, or only seconds once fewer than 60 are left.
                        if(hour4 > 0) {
                            AppUtils.styleTimerText(h4_1, List_bk.this);
                            h4_1.setTextColor(Color.WHITE);

                            remainingTimeText = hour4 + " ساعت و " + min4 + " دقیقه";
                        }
                        else if(hour4 == 0) {
                            if(min4 == 0) {
                                remainingTimeText = sec4 + " ثانیه";
                            } else {
                                remainingTimeText = min4 + " دقیقه";
                            }
                            // Alternates colour by the parity of sec4, so in the last hour the
                            // text flashes white and yellow every second; def4 = 45 gives an odd
                            // sec4 and yellow.
                            if(sec4 % 2 == 0) {
                                h4_1.setTextColor(Color.WHITE);
                            } else {
                                h4_1.setTextColor(Color.YELLOW);
                            }
                        }

                        // If hour4 is negative neither branch matched, so the view is set to an
                        // empty string.
                        h4_1.setText(remainingTimeText);

                        // Counted only after the views are updated, so if the first tick throws
                        // before this line the finally block does not repost and the countdown
                        // ends.
                        counterUpdate4++;

                        // Java's / and % keep the sign of a negative dividend, so these checks all
                        // hold only while def4 >= 0: def4 = -5 gives sec4 = -5, and def4 = -60
                        // gives min4 = -1.
                        if (hour4 / 10 >= 0 && hour4 % 10 >= 0 && min4 / 10 >= 0 && min4 % 10 >= 0 &&
                                sec4 / 10 >= 0 && sec4 % 10 >= 0) {

                            if (now4 - end4 > 0 && now4 - end4 <= Integer.parseInt(Main.generalInfoModels.get(3).getDet2())) {
                                if (!isFinishedLeague4) {
                                    if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                                        AppUtils.markLayoutFinished(lay_league4, List_bk.this);
                                        if (handler4 != null)
                                            handler4.removeCallbacks(runnable4);
                                        isFinishedLeague4 = true;
                                        h4_0.setText(" ");
                                        h4_1.setText(" ");
                                        m4_0.setText(" ");
                                        m4_1.setText(" ");
                                        s4_0.setText(" ");
                                        s4_1.setText(" ");
                                        // INVISIBLE hides the timer but keeps its space in the
                                        // layout, unlike GONE.
                                        lay_timer_league4.setVisibility(View.INVISIBLE);
                                        lay_league4.setEnabled(false);
                                        tv_startLeague4.setEnabled(false);
                                        lay_startLeague4.setEnabled(false);
                                        tv_startLeague4.setText("قفل شــد");
                                        lay_startLeague4.setBackgroundResource(R.drawable.levelfinished_bg);
                                    }
                                }

                            }
                        } else {
                            // Reached on the first tick where now4 passes end4, for example def4 =
                            // -1. The layout is marked finished here even when both MainActivity
                            // flags keep the countdown running, so it repeats on every later tick.
                            AppUtils.markLayoutFinished(lay_league4,List_bk.this);
                            if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                                if (handler4 != null)
                                    handler4.removeCallbacks(runnable4);
                                isFinishedLeague4 = true;
                                h4_0.setText(" ");
                                h4_1.setText(" ");
                                m4_0.setText(" ");
                                m4_1.setText(" ");
                                s4_0.setText(" ");
                                s4_1.setText(" ");
                                lay_timer_league4.setVisibility(View.INVISIBLE);
                                lay_league4.setEnabled(false);
                                tv_startLeague4.setEnabled(false);
                                lay_startLeague4.setEnabled(false);
                                // Relabels the start button with the Persian locked text and swaps
                                // its background to the finished drawable.
                                tv_startLeague4.setText("قفل شــد");
                                lay_startLeague4.setBackgroundResource(R.drawable.levelfinished_bg);
                            }
                        }

                    } catch (Exception ignored) {
                    } finally {
                        // Reposts one second later only while the league is unfinished; an
                        // exception after the tick counter was incremented is swallowed and the
                        // countdown keeps going.
                        if (counterUpdate4 != 0 && !isFinishedLeague4)
                            handler4.postDelayed(runnable4, 1000);
                    }
                }
            };
            // The first tick runs after one second, so the views keep their earlier state until
            // then.
            handler4.postDelayed(runnable4, 1000);
        }


        /**
         * Same countdown as itIsActiveLeague4, driven by now_5 and end_5 in seconds and the
         * match-1 views.
         */
        private void itIsActiveMatch1() {
            // Recomputed at the start of every tick before it is used.
            def_5 = end_5 - now_5;
            hour_5 = 0;
            t_5 = 0;
            min_5 = 0;
            sec_5 = 0;
            counterUpdate_5 = 0;

            // Like the league Handler, this binds to the calling thread's Looper.
            handlerMatch1 = new Handler();
            // Counts down once a second and locks the match once its end time has passed.
            runnableMatch1 = new Runnable() {
                @Override
                public void run() {


                    try {

                        now_5++;
                        def_5 = end_5 - now_5;
                        // With def_5 = 59, hour_5 and min_5 are 0 and sec_5 is 59, so the text
                        // shows 59 seconds in yellow.
                        hour_5 = def_5 / 3600;
                        t_5 = def_5 % 3600;
                        min_5 = t_5 / 60;
                        sec_5 = t_5 % 60;

                        // Keeps h1_5 as the only visible text for the match timer.
                        h0_5.setVisibility(View.GONE);
                        m1_5.setVisibility(View.GONE);
                        m0_5.setVisibility(View.GONE);
                        s1_5.setVisibility(View.GONE);
                        s0_5.setVisibility(View.GONE);
                        twodot0_5.setVisibility(View.GONE);
                        twodot1_5.setVisibility(View.GONE);

                        String remainingTimeText = "";

                        // A negative hour_5 matches neither branch and leaves the text empty.
                        if (hour_5 > 0) {
                            h1_5.setTextColor(Color.WHITE);

                            remainingTimeText = hour_5 + " ساعت و " + min_5 + " دقیقه";
                        } else if (hour_5 == 0) {
                            if (min_5 == 0) {
                                remainingTimeText = sec_5 + " ثانیه";
                            } else {
                                remainingTimeText = min_5 + " دقیقه";
                            }
                            if (sec_5 % 2 == 0) {
                                h1_5.setTextColor(Color.WHITE);
                            } else {
                                h1_5.setTextColor(Color.YELLOW);
                            }
                        }

                        // Writes the text chosen above; it is replaced by a blank once the match
                        // locks.
                        h1_5.setText(remainingTimeText);

                        counterUpdate_5++;

                        // Same test as in the league countdown: true exactly when def_5 >= 0.
                        if (hour_5 / 10 >= 0 && hour_5 % 10 >= 0 && min_5 / 10 >= 0 && min_5 % 10 >= 0 &&
                                sec_5 / 10 >= 0 && sec_5 % 10 >= 0) {

                            if (now_5 - end_5 > 0 && now_5 - end_5 <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2())) {
                                if (!isFinishedMatch1) {
                                    if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                                        AppUtils.markLayoutFinished(lay_match1, List_bk.this);
                                        if (handlerMatch1 != null)
                                            handlerMatch1.removeCallbacks(runnableMatch1);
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
                                        lay_startMatch1.setBackgroundResource(R.drawable.levelfinished_bg);
                                    }
                                }

                            }
                        } else {
                            // Reached once end_5 has passed. The layout is marked finished on
                            // every such tick, but with both MainActivity flags set the countdown
                            // is not stopped.
                            AppUtils.markLayoutFinished(lay_match1, List_bk.this);
                            // With both MainActivity flags true the tick keeps running, so the
                            // text keeps updating while the layout stays marked finished.
                            if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                                if (handlerMatch1 != null)
                                    handlerMatch1.removeCallbacks(runnableMatch1);
                                isFinishedMatch1 = true;
                                h1_5.setText(" ");
                                h1_5.setText(" ");
                                m1_5.setText(" ");
                                m1_5.setText(" ");
                                s1_5.setText(" ");
                                s1_5.setText(" ");
                                lay_timerMatch1.setVisibility(View.INVISIBLE);
                                // Disables the match layout and its start controls so they stop
                                // responding to clicks.
                                lay_match1.setEnabled(false);
                                tv_startMatch1.setEnabled(false);
                                lay_startMatch1.setEnabled(false);
                                tv_startMatch1.setText("قفل شــد");
                                lay_startMatch1.setBackgroundResource(R.drawable.levelfinished_bg);
                            }
                        }

                    } catch (Exception ignored) {
                    } finally {
                        // Reschedules only while the match is not finished; a throw on the first
                        // tick before counterUpdate_5 is incremented stops the countdown.
                        if (counterUpdate_5 != 0 && !isFinishedMatch1)
                            handlerMatch1.postDelayed(runnableMatch1, 1000);
                    }
                }
            };
            // Schedules the first match tick; later ticks are posted only from the finally block.
            handlerMatch1.postDelayed(runnableMatch1, 1000);
        }


    }
