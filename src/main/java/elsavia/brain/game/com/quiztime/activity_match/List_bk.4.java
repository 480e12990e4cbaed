/*
 * Runs separate countdown timers for leagues 2 and 3 on an Android screen and locks each league
 * when its time runs out. Each itIsActiveLeague method takes the remaining seconds from its end
 * and now fields, then posts a runnable to a Handler that advances now by one every second. The
 * runnable splits the remainder into hours, minutes and seconds and writes a short text into one
 * text view while hiding the digit views. Once the remainder goes negative, the league's views are
 * disabled and relabelled and the runnable stops rescheduling itself, unless both MainActivity
 * test flags are set.
 */
package elsavia.brain.game.com.quiztime.activity_match;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.AppUtils;

/**
 * Every field ending in 2 has a twin ending in 3, so the two leagues never touch each other's
 * timer state, although both read MainActivity flags and Main.generalInfoModels.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {
    TextView h2_0;
    TextView h2_1;
    TextView h3_0;
    TextView h3_1;
    private Handler handler2;
    private Handler handler3;
    private RelativeLayout lay_league2;
    private RelativeLayout lay_league3;
    private LinearLayoutCompat lay_startLeague2;
    private LinearLayoutCompat lay_startLeague3;
    private LinearLayoutCompat lay_timer_league2;
    private LinearLayoutCompat lay_timer_league3;
    TextView m2_0;
    TextView m2_1;
    TextView m3_0;
    TextView m3_1;
    private Runnable runnable2;
    private Runnable runnable3;
    TextView s2_0;
    TextView s2_1;
    TextView s3_0;
    TextView s3_1;
    private TextView tv_startLeague2;
    private TextView tv_startLeague3;
    TextView twodot2_0;
    TextView twodot2_1;
    TextView twodot3_0;
    TextView twodot3_1;
    /**
     * Counts completed ticks; the finally block reschedules only while this is non-zero.
     */
    private int counterUpdate2;
    private int counterUpdate3;
    /**
     * Set when the league is locked; it stops rescheduling and guards the grace-period branch.
     */
    boolean isFinishedLeague2 = false;
    boolean isFinishedLeague3 = false;
    /**
     * end, now and def are in seconds, as the divisions by 3600 and 60 show; end and now must be
     * set before the matching itIsActive method is called.
     */
    private int end2;
    private int end3;
    private int now2;
    private int now3;
    private int def2;
    private int def3;
    private int hour2;
    private int hour3;
    /**
     * Holds the seconds left within the current hour (def % 3600), later split into minutes and
     * seconds.
     */
    private int t2;
    private int t3;
    private int min2;
    private int min3;
    private int sec2;
    private int sec3;


    /**
     * Starts a once-per-second countdown for league 2 and locks the league when its time is over.
     */
    private void itIsActiveLeague2() {
        def2 = end2 - now2;
        // With counterUpdate2 back at zero, a first tick that throws before the counter is
        // incremented ends the loop in the finally block.
        hour2 = t2 = min2 = sec2 = counterUpdate2 = 0;

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        handler2 = new Handler();
        runnable2 = new Runnable() {
            @Override
            public void run() {
                try {
                    // Time advances by counting ticks, not by reading the system clock, so each
                    // run of the runnable stands for one second.
                    now2++;
                    def2 = end2 - now2;
                    hour2 = def2 / 3600;
                    t2 = def2 % 3600;
                    min2 = t2 / 60;
                    sec2 = t2 % 60;


                    // Only h2_1 stays visible; it shows the whole remaining time as text.
                    h2_0.setVisibility(View.GONE);
                    m2_1.setVisibility(View.GONE);
                    m2_0.setVisibility(View.GONE);
                    s2_1.setVisibility(View.GONE);
                    s2_0.setVisibility(View.GONE);
                    twodot2_0.setVisibility(View.GONE);
                    twodot2_1.setVisibility(View.GONE);
                    String time = "";
                    // Example: def2 = 3725 gives hour2 1, t2 125, min2 2, sec2 5, so the
                    // hours-and-minutes text is shown.
                    if (hour2 > 0) {
                        AppUtils.styleTimerText(h2_1, List_bk.this);
                        h2_1.setTextColor(Color.WHITE);
                        time = String.valueOf(hour2) + " \u0633\u0627\u0639\u062a \u0648 " + String.valueOf(min2) + " \u062f\u0642\u06cc\u0642\u0647";

                    } else if (hour2 == 0) {
                        // Example: def2 = 45 gives min2 0 and sec2 45, so the seconds text is
                        // shown; def2 = 130 shows only the minutes (2).
                        if (min2 == 0)
                            time = String.valueOf(sec2) + " \u062b\u0627\u0646\u06cc\u0647";
                        else
                            time = String.valueOf(min2) + " \u062f\u0642\u06cc\u0642\u0647";

                        // blink the remaining time in the last hour
                        if (sec2 % 2 == 0)
                            h2_1.setTextColor(Color.RED);
                        else h2_1.setTextColor(Color.YELLOW);
                    }

                    // When hour2 is negative neither branch above runs, so the text is set to the
                    // empty string.
                    h2_1.setText(time);
                    counterUpdate2++;

                    // Java integer division truncates toward zero, so once def2 is negative at
                    // least one of hour2, min2 or sec2 is negative and this test fires. For
                    // example, def2 = -1 gives hour2 0, min2 0 and sec2 -1. At def2 = 0 all parts
                    // are zero, so the timer shows zero seconds for one more tick first.
                    // disableLeagueView runs here even when the test flags keep the timer alive.
                    if (!(hour2 / 10 >= 0 && hour2 % 10 >= 0 && min2 / 10 >= 0 && min2 % 10 >= 0 && sec2 / 10 >= 0 && sec2 % 10 >= 0)) {
                        AppUtils.disableLeagueView(lay_league2, List_bk.this);
                        // The lock-down and stop are skipped only when both MainActivity.isTest
                        // and MainActivity.exitFinishTime are true; then the runnable keeps
                        // counting into negative time.
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                            if (handler2 != null) handler2.removeCallbacks(runnable2);
                            // Setting this flag before the finally block runs is what keeps the
                            // runnable from being posted again.
                            isFinishedLeague2 = true;

                            h2_0.setText(" ");
                            h2_1.setText(" ");
                            m2_0.setText(" ");
                            m2_1.setText(" ");
                            s2_0.setText(" ");
                            s2_1.setText(" ");
                            // INVISIBLE keeps the timer's layout space while hiding it; the start
                            // button is disabled and relabelled so the league cannot be opened.
                            lay_timer_league2.setVisibility(View.INVISIBLE);
                            lay_league2.setEnabled(false);
                            tv_startLeague2.setEnabled(false);
                            lay_startLeague2.setEnabled(false);
                            tv_startLeague2.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague2.setBackgroundResource(2131624087);
                        }

                    } else if (now2 - end2 > 0 && now2 - end2 <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishedLeague2) {
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                            AppUtils.disableLeagueView(lay_league2, List_bk.this);
                            if (handler2 != null) handler2.removeCallbacks(runnable2);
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
                            tv_startLeague2.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague2.setBackgroundResource(2131624087);
                        }

                    }
                } catch (Exception ignored) {

                } finally {
                    // The runnable reschedules itself here, so a tick that throws after the first
                    // success still leads to another tick. The chain ends only when the league is
                    // finished or the counter never left zero.
                    if (counterUpdate2 != 0 && !isFinishedLeague2) handler2.postDelayed(runnable2, 1000);
                }
            }
        };
        // The first tick comes one second after the call, not immediately.
        handler2.postDelayed(runnable2, 1000);
    }

    /**
     * Starts a once-per-second countdown for league 3 and locks the league when its time is over.
     */
    private void itIsActiveLeague3() {
        // Same steps as league 2 with the league 3 fields; it blinks white and yellow instead of
        // red and yellow and reads its grace value from entry 2 of generalInfoModels.
        def3 = end3 - now3;
        hour3 = t3 = min3 = sec3 = counterUpdate3 = 0;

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
                    String time = "";
                    if (hour3 > 0) {
                        AppUtils.styleTimerText(h3_1, List_bk.this);
                        h3_1.setTextColor(Color.WHITE);
                        time = String.valueOf(hour3) + " \u0633\u0627\u0639\u062a \u0648 " + String.valueOf(min3) + " \u062f\u0642\u06cc\u0642\u0647";

                    } else if (hour3 == 0) {
                        if (min3 == 0)
                            time = String.valueOf(sec3) + " \u062b\u0627\u0646\u06cc\u0647";
                        else
                            time = String.valueOf(min3) + " \u062f\u0642\u06cc\u0642\u0647";

                        if (sec3 % 2 == 0)
                            h3_1.setTextColor(Color.WHITE);
                        else h3_1.setTextColor(Color.YELLOW);
                    }

                    h3_1.setText(time);
                    counterUpdate3++;

                    // As with league 2, truncating division makes some part negative as soon as
                    // def3 drops below zero, for example def3 = -60 gives min3 -1 and sec3 0.
                    if (!(hour3 / 10 >= 0 && hour3 % 10 >= 0 && min3 / 10 >= 0 && min3 % 10 >= 0 && sec3 / 10 >= 0 && sec3 % 10 >= 0)) {
                        AppUtils.disableLeagueView(lay_league3, List_bk.this);
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                            if (handler3 != null) handler3.removeCallbacks(runnable3);
                            isFinishedLeague3 = true;

                            h3_0.setText(" ");
                            h3_1.setText(" ");
                            m3_0.setText(" ");
                            m3_1.setText(" ");
                            s3_0.setText(" ");
                            s3_1.setText(" ");
                            lay_timer_league3.setVisibility(View.INVISIBLE);
                            lay_league3.setEnabled(false);
                            tv_startLeague3.setEnabled(false);
                            tv_startLeague3.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague3.setBackgroundResource(2131624087);
                            lay_startLeague3.setEnabled(false);
                            tv_startLeague3.setEnabled(false);
                        }

                    } else if (now3 - end3 > 0 && now3 - end3 <= Integer.parseInt(Main.generalInfoModels.get(2).getDet2()) && !isFinishedLeague3) {
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                            AppUtils.disableLeagueView(lay_league3, List_bk.this);
                            if (handler3 != null) handler3.removeCallbacks(runnable3);
                            isFinishedLeague3 = true;

                            h3_0.setText(" ");
                            h3_1.setText(" ");
                            m3_0.setText(" ");
                            m3_1.setText(" ");
                            s3_0.setText(" ");
                            s3_1.setText(" ");
                            lay_timer_league3.setVisibility(View.INVISIBLE);
                            lay_league3.setEnabled(false);
                            tv_startLeague3.setEnabled(false);
                            tv_startLeague3.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague3.setBackgroundResource(2131624087);
                            lay_startLeague3.setEnabled(false);
                            tv_startLeague3.setEnabled(false);

                        }
                    }
                } catch (Exception ignored) {

                } finally {
                    // The loop continues only after at least one completed tick and while the
                    // league is not locked.
                    if (counterUpdate3 != 0 && !isFinishedLeague3) handler3.postDelayed(runnable3, 1000);
                }
            }
        };
        handler3.postDelayed(runnable3, 1000);
    }


}
