/*
 * Runs a screen of timed league and match cards. Each configTimer_* method builds a seconds count
 * from Main.hour, Main.minute and Main.secound and compares it with an end value parsed from det2
 * of the card's entry in Main.leagueModelArray or Main.todayMatchArray. Depending on the result,
 * the card either becomes a clickable running card or is closed in the way det3 picks. League 1
 * has its own countdown in itIsActiveLeague1, where a Handler reposts a Runnable every second and
 * writes the remaining time into h1_1 until the league is locked. fillDailyRes zeroes stale daily
 * counters in Main, and getData wraps a Progress_Dialog request that resets
 * MainActivity.tryCounter on success and hands failures to tryAgainMethod.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity.SathInfoModel;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;

/**
 * Each league and match card follows one pattern: a now/end pair of seconds fields, a timer
 * layout, a start label with its layout, and a card layout whose click listener is attached only
 * while the card is active.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {

    /**
     * Created in itIsActiveLeague1 with the no-argument constructor, so it posts to the looper of
     * the thread that calls that method; runnable1 is scheduled on it once per second.
     */
    private Handler handler1;
    /**
     * Current seconds value for league 1; each tick adds one to it rather than reading Main's
     * clock fields again.
     */
    private int now1;
    private int end1;
    /**
     * Remaining seconds, end1 minus now1; it turns negative once the end has passed.
     */
    private int def1;
    /**
     * Seconds left over after whole hours are taken out of def1; it is split into min1 and sec1.
     */
    private int t1;
    private int min1;
    private int sec1;
    /**
     * Count of ticks completed by runnable1. The finally block reposts only while it is nonzero,
     * so an exception before the first increment ends the countdown.
     */
    private int counterUpdate1;
    private Runnable runnable1;
    /**
     * Set when league 1 is locked; once it is true the runnable stops reposting itself.
     */
    boolean isFinishedLeague1 = false;
    /**
     * Per-card seconds pairs, filled by the matching configTimer method: now comes from Main's
     * clock fields and end from det2 of the card's entry.
     */
    private int now2;
    private int end2;
    private int now3;
    private int end3;
    private int now4;
    private int end4;
    private int now_5;
    private int end_5;
    private int now_6;
    private int end_6;
    private int hour;
    private TextView tv_startLeague2;
    private TextView tv_givePrize2;
    private LinearLayoutCompat lay_startLeague2;
    private TextView tv_startLeague3;
    private TextView tv_givePrize3;
    private LinearLayoutCompat lay_startLeague3;
    private TextView tv_startLeague4;
    private TextView tv_givePrize4;
    private LinearLayoutCompat lay_startLeague4;

    private LinearLayoutCompat lay_startLeague1;
    private TextView tv_startLeague1;
    private LinearLayoutCompat lay_timer_league1;
    private LinearLayoutCompat lay_timer_league2;
    private LinearLayoutCompat lay_timer_league3;
    private LinearLayoutCompat lay_timer_league4;
    private RelativeLayout lay_league1;
    private RelativeLayout lay_league2;
    private RelativeLayout lay_league3;
    private RelativeLayout lay_league4;
    private int hour1;

    /**
     * getData calls onSuccess after the dialog reports success; onFailure is never called directly
     * here, because the callback is passed on to tryAgainMethod.
     */
    interface DataCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * h1_1 is the only league 1 view that receives formatted countdown text; the other digit and
     * separator views are hidden on every tick.
     */
    TextView h1_1;
    TextView m1_1;
    TextView s1_1;
    TextView h1_0;
    TextView m1_0;
    TextView s1_0;
    TextView tv_newChanceHawk;
    TextView tv_goldenTicketHawk;
    TextView tv_startMatch1;
    TextView tv_startMatch2;
    TextView twodot1_0;
    TextView twodot1_1;
    LinearLayoutCompat lay_timerMatch2;
    LinearLayoutCompat lay_timerMatch1;
    LinearLayoutCompat lay_startMatch2;
    LinearLayoutCompat lay_startMatch1;
    LinearLayoutCompat lay_match1;
    LinearLayoutCompat lay_match2;
    /**
     * Cached by getData on first use.
     */
    FragmentManager fm;

    /**
     * Sets up the second league card from index 1 of Main.leagueModelArray. Example: with Main at
     * 10:00:00, now2 is 36000; an end of 36600 makes the card active, while an end of 35000 sends
     * it to the closed branch chosen by det3.
     */
    private void configTimer_league2() {

        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(lay_timer_league2);

        // Computes hour*3600 + minute*60 + second. end2 must be a decimal integer on the same
        // scale, or parseInt throws NumberFormatException.
        now2 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;
        end2 = Integer.parseInt(Main.leagueModelArray.get(1).getDet2());

        // Equality still counts as active, so the card stays open through its end second.
        if (now2 <= end2) {

            lay_timer_league2.setVisibility(View.VISIBLE);
            tv_startLeague2.setEnabled(true);
            tv_startLeague2.setText("شروع");
            lay_startLeague2.setBackgroundResource(R.drawable.gradiant_activebutton2);
            lay_startLeague2.setEnabled(true);
            tv_givePrize2.setVisibility(View.GONE);

            // The listener is attached only in this branch. A card that later reaches the closed
            // branch keeps any listener from an earlier call, but that card is disabled.
            lay_league2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils.animateView(lay_league2, List_bk.this);
                    startLeague2();
                }
            });
            // Hands over to the running state for league 2 once its views are set up.
            itIsActiveLeague2();
        } else if (now2 > end2) {
            lay_league2.setEnabled(false);
            AppUtils.animateView(lay_league2, this);
            if (MainActivity.isTest) {
                tv_givePrize2.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize2.setVisibility(View.GONE);
            }
            // det3 picks the closed look. "0" disables the start button and gives it the disabled
            // background. "1" shows the finished background and leaves the start layout enabled.
            // Any other value leaves the start controls as they were.
            if (Main.leagueModelArray.get(1).getDet3().equals("0")) {
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague2.setBackgroundResource(R.drawable.gradiant_dis);
                lay_startLeague2.setEnabled(false);
            } else if (Main.leagueModelArray.get(1).getDet3().equals("1")) {
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague2.setBackgroundResource(R.drawable.gradiant_finish_league);
                lay_startLeague2.setEnabled(true);
                // Repeats the test-mode prize check made above, so the outcome is the same.
                if (MainActivity.isTest) {
                    tv_givePrize2.setVisibility(View.VISIBLE);
                } else {
                    tv_givePrize2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same flow as configTimer_league2, for index 2 of Main.leagueModelArray and the third card's
     * views.
     */
    private void configTimer_league3() {

        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(lay_timer_league3);

        now3 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;
        end3 = Integer.parseInt(Main.leagueModelArray.get(2).getDet2());

        if (now3 <= end3) {

            lay_timer_league3.setVisibility(View.VISIBLE);
            tv_startLeague3.setEnabled(true);
            tv_startLeague3.setText("شروع");
            lay_startLeague3.setBackgroundResource(R.drawable.gradiant_activebutton2);
            lay_startLeague3.setEnabled(true);
            tv_givePrize3.setVisibility(View.GONE);

            lay_league3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils.animateView(lay_league3, List_bk.this);
                    startLeague3();
                }
            });
            itIsActiveLeague3();
        } else if (now3 > end3) {
            lay_league3.setEnabled(false);
            AppUtils.animateView(lay_league3, this);
            if (MainActivity.isTest) {
                tv_givePrize3.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize3.setVisibility(View.GONE);
            }
            if (Main.leagueModelArray.get(2).getDet3().equals("0")) {
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague3.setBackgroundResource(R.drawable.gradiant_dis);
                lay_startLeague3.setEnabled(false);
                tv_startLeague3.setEnabled(false);
            } else if (Main.leagueModelArray.get(2).getDet3().equals("1")) {
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague3.setBackgroundResource(R.drawable.gradiant_finish_league);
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
     * Same flow as configTimer_league2, for index 3 of Main.leagueModelArray and the fourth card's
     * views.
     */
    private void configTimer_league4() {

        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(lay_timer_league4);

        now4 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;
        end4 = Integer.parseInt(Main.leagueModelArray.get(3).getDet2());

        if (now4 <= end4) {

            lay_timer_league4.setVisibility(View.VISIBLE);
            tv_startLeague4.setEnabled(true);
            tv_startLeague4.setText("شروع");
            lay_startLeague4.setBackgroundResource(R.drawable.gradiant_activebutton2);
            lay_startLeague4.setEnabled(true);
            tv_givePrize4.setVisibility(View.GONE);

            lay_league4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils.animateView(lay_league4, List_bk.this);
                    startLeague4();
                }
            });
            itIsActiveLeague4();
        } else if (now4 > end4) {
            lay_league4.setEnabled(false);
            AppUtils.animateView(lay_league4, this);
            if (MainActivity.isTest) {
                tv_givePrize4.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize4.setVisibility(View.GONE);
            }
            if (Main.leagueModelArray.get(3).getDet3().equals("0")) {
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague4.setBackgroundResource(R.drawable.gradiant_dis);
                lay_startLeague4.setEnabled(false);
                tv_startLeague4.setEnabled(false);
            } else if (Main.leagueModelArray.get(3).getDet3().equals("1")) {
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague4.setBackgroundResource(R.drawable.gradiant_finish_league);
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
     * Same active/closed logic as the league cards, applied to entry 0 of Main.todayMatchArray.
     * This card uses the gradiant_activebutton background and has no prize label to toggle.
     */
    private void configTimer_match1() {

        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(lay_timerMatch1);

        now_5 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;
        end_5 = Integer.parseInt(Main.todayMatchArray.get(0).getDet2());
        if (now_5 <= end_5) {
            lay_timerMatch1.setVisibility(View.VISIBLE);
            tv_startMatch1.setEnabled(true);
            tv_startMatch1.setText("شروع");
            lay_startMatch1.setBackgroundResource(R.drawable.gradiant_activebutton);
            lay_startMatch1.setEnabled(true);
            lay_match1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils.animateView(lay_match1, List_bk.this);
                    startMatch1();
                }
            });
            itIsActiveMatch1();
        } else if (now_5 > end_5) {
            // Unlike the league cards, this card is animated before it is disabled.
            AppUtils.animateView(lay_match1, this);
            lay_match1.setEnabled(false);
            if (Main.todayMatchArray.get(0).getDet3().equals("0")) {
                lay_timerMatch1.setVisibility(View.INVISIBLE);
                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startMatch1.setBackgroundResource(R.drawable.gradiant_dis);
                lay_startMatch1.setEnabled(false);
            } else if (Main.todayMatchArray.get(0).getDet3().equals("1")) {
                lay_timerMatch1.setVisibility(View.INVISIBLE);
                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startMatch1.setBackgroundResource(R.drawable.gradiant_finish_league);
                lay_startMatch1.setEnabled(true);
            }
        }
    }

    /**
     * Same logic as configTimer_match1, applied to entry 1 of Main.todayMatchArray and the second
     * match card's views.
     */
    private void configTimer_match2() {

        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(lay_timerMatch2);

        now_6 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;
        end_6 = Integer.parseInt(Main.todayMatchArray.get(1).getDet2());

        if (now_6 <= end_6) {

            lay_timerMatch2.setVisibility(View.VISIBLE);
            tv_startMatch2.setEnabled(true);
            tv_startMatch2.setText("شروع");
            lay_startMatch2.setBackgroundResource(R.drawable.gradiant_activebutton);
            lay_startMatch2.setEnabled(true);

            lay_match2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils.animateView(lay_match2, List_bk.this);
                    startMatch2();
                }
            });
            itIsActiveMatch2();
        } else if (now_6 > end_6) {
            AppUtils.animateView(lay_match2, this);
            lay_match2.setEnabled(false);
            if (Main.todayMatchArray.get(1).getDet3().equals("0")) {
                lay_timerMatch2.setVisibility(View.INVISIBLE);
                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startMatch2.setBackgroundResource(R.drawable.gradiant_dis);
                lay_startMatch2.setEnabled(false);
            } else if (Main.todayMatchArray.get(1).getDet3().equals("1")) {
                lay_timerMatch2.setVisibility(View.INVISIBLE);
                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startMatch2.setBackgroundResource(R.drawable.gradiant_finish_league);
                lay_startMatch2.setEnabled(true);
            }
        }
    }

    private void fillDailyRes() {
        // Runs before the checks below because each of them compares a stored date with
        // Main.today.
        AppUtils.updateToday();

        // Reset the daily counters when their stored date is not today
        if (Main.goldenTicketD.compareTo(Main.today) != 0) {
            // Zeroing a count and restamping its date together means the reset happens once per
            // new day; later calls on the same day find the dates equal and keep the counts.
            Main.goldenTicket = 0;
            Main.goldenTicketD = Main.today;
        }
        if (Main.ticketD.compareTo(Main.today) != 0) {
            Main.ticket = 0;
            Main.ticketD = Main.today;
        }
        if (Main.chanceD.compareTo(Main.today) != 0) {
            Main.chance = 0;
            Main.chanceD = Main.today;
        }

        // Only the golden ticket and chance counts are shown; the ticket count is reset here but
        // not displayed.
        tv_goldenTicketHawk.setText(String.valueOf(Main.goldenTicket));
        tv_newChanceHawk.setText(String.valueOf(Main.chance));

    }

    /**
     * Opens a Progress_Dialog for method. The dialog is shown only when open is true. The fragment
     * manager is fetched once and then reused.
     */
    final void getData(String method, DataCallback callback, boolean open, boolean close) {

        // Exceptions from the fragment manager, the dialog constructor or show are caught with no
        // further action.
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            // The post-increment passes the current tryCounter to the dialog and then bumps it, so
            // consecutive attempts see 0, 1, 2 and so on until a success resets it to 0.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, close);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.DataReceiveListener() {
                @Override
                public void onSuccess() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    callback.onSuccess();
                }

                @Override
                public void onFailure() {
                    // A failure goes to tryAgainMethod with the same method name, callback and
                    // open/close flags, so the caller's callback is carried to the next attempt.
                    tryAgainMethod("get", method, new Object(), callback, open, close);
                }
            });
            if (open)
                progress_dialog.show(fm, "Open");
        } catch (Exception e) {
        }
    }

    /**
     * Gson maps the JSON text onto a new SathInfoModel by matching field names; malformed JSON
     * makes Gson throw JsonSyntaxException.
     */
    private SathInfoModel getSathInfoFromJson(String response) {
        return new Gson().fromJson(response, SathInfoModel.class);
    }

    /**
     * Starts league 1's countdown from now1 and end1, which must already be set. The derived
     * counters are reset before scheduling, and the first tick runs one second after this call.
     */
    private void itIsActiveLeague1() {
        def1 = end1 - now1;
        hour1 = 0;
        t1 = 0;
        min1 = 0;
        sec1 = 0;
        counterUpdate1 = 0;

        handler1 = new Handler();
        // Ticks once per second, counting down to the end of league 1
        runnable1 = new Runnable() {
            @Override
            public void run() {
                try {
                    // Each tick advances one second and derives the remaining time from that.
                    // Example: def1 = 3725 gives hour1 1, t1 125, min1 2 and sec1 5.
                    now1 += 1;
                    def1 = end1 - now1;
                    hour1 = def1 / 3600;
                    t1 = def1 % 3600;
                    min1 = t1 / 60;
                    sec1 = t1 % 60;
                    // Only h1_1 stays in play; the split digit and separator views are hidden
                    // again on every tick.
                    h1_0.setVisibility(View.GONE);
                    m1_1.setVisibility(View.GONE);
                    m1_0.setVisibility(View.GONE);
                    s1_1.setVisibility(View.GONE);
                    s1_0.setVisibility(View.GONE);
                    twodot1_0.setVisibility(View.GONE);
                    twodot1_1.setVisibility(View.GONE);
                    String output = "";

                    // With an hour or more left, hours and minutes are shown in white. Under an
                    // hour, minutes are shown, or seconds once min1 reaches zero, and the text
                    // flashes red on even seconds and yellow on odd ones. For def1 = 45 the
                    // seconds text is yellow.
                    if (hour1 > 0) {
                        AppUtils.styleText(h1_1, List_bk.this);
                        output = String.valueOf(hour1) + " \u0633\u0627\u0639\u062a \u0648 " + String.valueOf(min1) + " \u062f\u0642\u06cc\u0642\u0647";
                        h1_1.setTextColor(Color.WHITE);
                    } else if (hour1 == 0) {
                        if (min1 == 0) {
                            output = String.valueOf(sec1) + " \u062b\u0627\u0646\u06cc\u0647";
                        } else {
                            output = String.valueOf(min1) + " \u062f\u0642\u06cc\u0642\u0647";
                        }
                        if (sec1 % 2 == 0)
                            h1_1.setTextColor(Color.RED);
                        else
                            h1_1.setTextColor(Color.YELLOW);
                    }
                    h1_1.setText(output);
                    counterUpdate1++;

                    // Every quotient and remainder here is non-negative exactly when def1 is zero
                    // or more; once now1 passes end1, at least one of them is negative. Example:
                    // def1 = -1 gives hour1 0, min1 0 and sec1 -1, so the else branch runs.
                    if ((hour1 / 10 >= 0) && (hour1 % 10 >= 0) && (min1 / 10 >= 0) && (min1 % 10 >= 0) && (sec1 / 10 >= 0) && (sec1 % 10 >= 0)) {

                        // Locks the card only when now1 is past end1 by no more than the limit
                        // parsed from det2 of Main.generalInfoModels entry 0, and only if the
                        // league is not already finished.
                        if (now1 - end1 > 0) {
                            if (now1 - end1 <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2())) {
                                // The lock is skipped only when test mode and exitFinishTime are
                                // both on.
                                if (!isFinishedLeague1 && (!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                                    AppUtils.animateView(lay_league1, List_bk.this);
                                    if (handler1 != null)
                                        handler1.removeCallbacks(runnable1);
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
                                    tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                                    lay_startLeague1.setBackgroundResource(R.drawable.gradiant_dis);
                                }
                            }
                        }

                    } else {
                        // The end has passed, so the card is animated on every such tick. Unless
                        // test mode with exitFinishTime is on, the pending post is removed, the
                        // league is marked finished, the timer is cleared and the card is locked
                        // with the disabled background. In that test mode the countdown keeps
                        // running into negative values.
                        AppUtils.animateView(lay_league1, List_bk.this);
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                            if (handler1 != null)
                                handler1.removeCallbacks(runnable1);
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
                            tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague1.setBackgroundResource(R.drawable.gradiant_dis);
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // Reposts only after a tick that reached the counter increment and while the
                    // league is not finished. removeCallbacks above clears any pending post, and
                    // isFinishedLeague1 blocks this one.
                    if (counterUpdate1 != 0 && !isFinishedLeague1)
                        handler1.postDelayed(runnable1, 1000);
                }
            }
        };
        // The first tick is delayed one second, so the countdown text first appears one second
        // after this call.
        handler1.postDelayed(runnable1, 1000);
    }

}
