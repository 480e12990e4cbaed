/*
 * Runs part of an activity screen: a once-a-second countdown that shows the time left for match 2
 * in one text view and disables the match's start controls once the end has passed; a leaderboard
 * row whose visibility follows test mode or a value in Main.generalInfoModels; network posts
 * wrapped in a Progress_Dialog with a shared static retry counter; notices; a subject-id to
 * background mapping; and a first-run chain of nine steps over the screen's views. The countdown,
 * the dialogs and the tutorial all read view fields, so those views must be bound first, and the
 * countdown also needs now_6 and end_6 set before it starts. postData and showNotice share the fm
 * field. The tutorial runs its steps in a fixed order and records completion in Hawk only after
 * the last one.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import com.elconfidencial.bubbleshowcase.c_2;
import com.elconfidencial.bubbleshowcase.e_2;
import com.elconfidencial.bubbleshowcase.f_2;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;

import elsavia.brain.game.com.quiztime.Hawk;

/**
 * The fields below are shared by the timer Runnable, the dialog helpers and the tutorial chain;
 * only the tutorial looks up a view itself, for lay_leader, so every other view field must already
 * be bound before these methods run.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {
    LinearLayoutCompat lay_match2, lay_startMatch2;
    TextView tv_startMatch2;
    TextView tv_onePlayer;
    LinearLayoutCompat lay_timerMatch2;
    /**
     * Only h1_6 shows text during the countdown; the other digit and separator views are hidden or
     * blanked on each tick.
     */
    TextView h1_6, m1_6, s1_6, h0_6, m0_6, s0_6, twodot0_6, twodot1_6;
    /**
     * Countdown state in seconds: def_6 is the time left, hour_6, min_6 and sec_6 are its parts,
     * t_6 is the remainder below an hour, and counterUpdate_6 counts the ticks done so far.
     */
    private int def_6, counterUpdate_6, hour_6, t_6, min_6, sec_6;
    boolean isFinishedMatch1 = false;
    /**
     * Set true when the match-2 countdown locks the match; the Runnable's finally block reads it
     * to stop rescheduling.
     */
    boolean isFinishedMatch2 = false;
    private Runnable runnableMatch2;
    /**
     * Kept as fields so that removeCallbacks can cancel the exact Runnable that is pending on this
     * Handler.
     */
    private Handler handlerMatch2;
    private int t;
    /**
     * Current time in the same seconds unit as end_6; the countdown advances it itself rather than
     * rereading a clock.
     */
    private int now_6;
    private int end_6;
    ImageView iv_setting, iv_chanceMashin;
    ImageView iv_avatar;
    /**
     * Filled lazily by postData and replaced by showNotice when refreshFm is true; both show their
     * dialogs through it.
     */
    FragmentManager fm;
    LinearLayoutCompat lay_froshgah;
    LinearLayoutCompat lay_yesterdayWinner;
    /**
     * l2, lay_leader and wallet are views used by the tutorial chain; lay_leader's visibility is
     * also set by leaderboardSet.
     */
    private LinearLayoutCompat l2;
    private LinearLayoutCompat lay_leader;
    private LinearLayoutCompat wallet;

    // Counts down to the end of match 2 once a second and locks the match when time is up.
    private void itIsActiveMatch2() {
        // Precondition: now_6 and end_6 already hold the current and end times in seconds. def_6
        // is the time left and turns negative once now_6 passes end_6.
        def_6 = end_6 - now_6;
        hour_6 = 0;
        t_6 = 0;
        min_6 = 0;
        sec_6 = 0;
        // counterUpdate_6 starts at 0, and the finally block reposts only once it is nonzero. A
        // first tick that throws before reaching the increment therefore ends the countdown for
        // good.
        counterUpdate_6 = 0;
        // Handler() binds to the looper of the calling thread, so this must be called on a thread
        // with a looper, normally the UI thread. Every tick then runs on that thread, where
        // changing views is allowed.
        handlerMatch2 = new Handler();
        runnableMatch2 = new Runnable() {
            @Override
            public void run() {
                try {
                    // Time moves forward by one per tick instead of being read again, so each run
                    // counts as exactly one second, and any delay in delivering ticks makes the
                    // display fall behind real time.
                    now_6++;
                    def_6 = end_6 - now_6;
                    // Splits the seconds left into parts. For example def_6 = 3725 gives hour_6 =
                    // 1, t_6 = 125, min_6 = 2 and sec_6 = 5.
                    hour_6 = def_6 / 3600;
                    t_6 = def_6 % 3600;
                    min_6 = t_6 / 60;
                    sec_6 = t_6 % 60;
                    // h1_6 carries the whole formatted text, so the other digit and separator
                    // views are hidden on every tick.
                    h0_6.setVisibility(View.GONE);
                    m1_6.setVisibility(View.GONE);
                    m0_6.setVisibility(View.GONE);
                    s1_6.setVisibility(View.GONE);
                    s0_6.setVisibility(View.GONE);
                    twodot0_6.setVisibility(View.GONE);
                    twodot1_6.setVisibility(View.GONE);
                    String txt = "";
                    // With an hour or more left, only the hour and minute counts are shown, in
                    // white; for 3725 seconds that is 1 and 2, and the seconds are dropped.
                    if (hour_6 > 0) {
                        h1_6.setTextColor(Color.WHITE);
                        txt = String.valueOf(hour_6) + " ساعت و " + String.valueOf(min_6) + " دقیقه";
                    } else if (hour_6 == 0) {
                        if (min_6 == 0) {
                            txt = String.valueOf(sec_6) + " ثانیه";
                        } else {
                            txt = String.valueOf(min_6) + " دقیقه";
                        }
                        if ((sec_6 % 2) == 0) {
                            h1_6.setTextColor(Color.WHITE);
                        } else {
                            h1_6.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_6.setText(txt);
                    counterUpdate_6++;
                    // Every part is non-negative while def_6 >= 0. Once now_6 passes end_6, Java's
                    // truncating division and remainder give negative parts: def_6 = -1 yields
                    // sec_6 = -1, so sec_6 % 10 is -1 and control falls to the else branch, which
                    // locks the match.
                    if (hour_6 / 10 >= 0 && hour_6 % 10 >= 0 && min_6 / 10 >= 0 && min_6 % 10 >= 0 && sec_6 / 10 >= 0 && sec_6 % 10 >= 0) {
                        if (now_6 - end_6 > 0 && (now_6 - end_6) <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishedMatch1) {
                            if (MainActivity.isTest && MainActivity.exitFinishTime)
                                return;
                            AppUtils.markFinished(lay_match2, List_bk.this);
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
                            lay_startMatch2.setBackgroundResource(2131624087);
                        }

                    } else {
                        // Here markFinished runs before the test-mode check. In test mode with
                        // exitFinishTime, the layout is marked but the return skips the lock, and
                        // because isFinishedMatch2 is still false the finally block queues another
                        // tick, so the countdown keeps running.
                        AppUtils.markFinished(lay_match2, List_bk.this);
                        if (MainActivity.isTest && MainActivity.exitFinishTime)
                            return;
                        // Removing the pending post and setting isFinishedMatch2 together end the
                        // loop; without the flag the finally block would queue the Runnable again.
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
                        // INVISIBLE keeps the timer row's space in the layout. Disabling the three
                        // views stops the match from being started after the end.
                        lay_timerMatch2.setVisibility(View.INVISIBLE);
                        lay_match2.setEnabled(false);
                        tv_startMatch2.setEnabled(false);
                        lay_startMatch2.setEnabled(false);
                        tv_startMatch2.setText("قفل شــد");
                        // The background is set from a raw resource id, so it must match the
                        // resource table of the build.
                        lay_startMatch2.setBackgroundResource(2131624087);

                    }
                } catch (Exception ignored) {

                } finally {
                    // This also runs after the return statements above, because finally follows a
                    // return inside try. It therefore reschedules in test mode as long as
                    // isFinishedMatch2 stays false.
                    if (counterUpdate_6 != 0 && !isFinishedMatch2) {
                        handlerMatch2.postDelayed(runnableMatch2, 1000);
                    }
                }
            }
        };
        // The first tick comes one second after the call; every later tick is queued by the
        // finally block.
        handlerMatch2.postDelayed(runnableMatch2, 1000);
    }

    private void leaderboardSet() {
        // In test mode the leaderboard row is always visible. Otherwise only an
        // IsActiveLeaderBoard value of exactly 1 in the first entry of Main.generalInfoModels
        // shows it, and any other value hides it with GONE, which frees its space.
        if (MainActivity.isTest) {
            lay_leader.setVisibility(View.VISIBLE);
        } else {
            if (Main.generalInfoModels.get(0).getIsActiveLeaderBoard() == 1) {
                lay_leader.setVisibility(View.VISIBLE);
            } else {
                lay_leader.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Shows a Progress_Dialog for the request. A success resets the retry counter and calls
     * onSuccess. A failure goes to tryAgainMethod as a "post" with the same body, which retries it
     * and calls onFailure once the retries run out. Exceptions while building or showing the
     * dialog are swallowed.
     */
    final void postData(String method, Object obj, final DataCallback callback, final boolean open, final boolean close) {
        try {
            final Progress_Dialog progressDialog;
            // fm is fetched once and then reused, including by showNotice when that is called with
            // refreshFm false.
            if (fm == null)
                fm = getSupportFragmentManager();
            // The postfix increment hands each new dialog the counter's current value and then
            // raises the shared static; three dialogs built in a row with no success in between
            // receive 0, 1 and 2.
            progressDialog = new Progress_Dialog(method, obj, MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.DataReceiveListener() {
                @Override
                public void onStartDataCall() {
                }

                @Override
                public void onDataCall(final Object data) {
                    // A success zeroes the shared counter. The received data is not passed on, so
                    // callers learn only that the call succeeded.
                    MainActivity.tryCounter = 0;
                    if (callback != null) {
                        // The null check lets a caller pass no callback when it does not need to
                        // hear about success.
                        callback.onSuccess();
                    }
                }

                @Override
                public void onDataFailure(int code, String response) {
                    // open and close are passed on untouched; postData itself never reads them.
                    tryAgainMethod("post", method, obj, callback, open, close);
                }


            });
            // The dialog is added through fm under a fixed tag, whichever method is being posted.
            progressDialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }

    /**
     * onSuccess is called from postData's success path, and only when the callback is not null.
     */
    interface DataCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Shows a notice whose listener callbacks do nothing. With refreshFm false, the existing fm is
     * used as is, so a caller that has not set fm yet must pass true. Exceptions while showing are
     * swallowed.
     */
    private void showNotice(boolean refreshFm, String message, int closeTime, String tag) {
        try {
            // With refreshFm true, any manager already stored in fm is replaced, and postData
            // later reuses this one.
            if (refreshFm)
                fm = getSupportFragmentManager();
            // All three listener methods are empty, so the caller gets no signal when the notice
            // is confirmed, cancelled or shown.
            Notice_Dialog p = new Notice_Dialog("", message, 2131624108, false, closeTime, true, false, new Notice_Dialog.DialogListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShown() {

                }
            });
            // The caller's tag lets different notices be told apart in fm.
            p.show(fm, tag);
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps a subject id to a background. Codes not listed, such as 0, 32 or anything above 50,
     * leave the background unchanged. Codes 12, 31, 33 and 50 share one resource, and 26 and 30
     * share another.
     */
    private void setBack(int subjectId, View v) {
        // The cases use raw resource ids, so they must match the resource table of the build; the
        // switch has no default branch.
        switch (subjectId) {
            case 1:
                v.setBackgroundResource(2131624055);
                break;
            case 2:
                v.setBackgroundResource(2131624066);
                break;
            case 3:
                v.setBackgroundResource(2131624076);
                break;
            case 4:
                v.setBackgroundResource(2131624077);
                break;
            case 5:
                v.setBackgroundResource(2131624078);
                break;
            case 6:
                v.setBackgroundResource(2131624079);
                break;
            case 7:
                v.setBackgroundResource(2131624080);
                break;
            case 8:
                v.setBackgroundResource(2131624081);
                break;
            case 9:
                v.setBackgroundResource(2131624082);
                break;
            case 10:
                v.setBackgroundResource(2131624056);
                break;
            case 11:
                v.setBackgroundResource(2131624057);
                break;
            case 12:
                v.setBackgroundResource(2131623974);
                break;
            case 13:
                v.setBackgroundResource(2131624059);
                break;
            case 14:
                v.setBackgroundResource(2131624060);
                break;
            case 15:
                v.setBackgroundResource(2131624061);
                break;
            case 16:
                v.setBackgroundResource(2131624062);
                break;
            case 17:
                v.setBackgroundResource(2131624063);
                break;
            case 18:
                v.setBackgroundResource(2131624064);
                break;
            case 19:
                v.setBackgroundResource(2131624065);
                break;
            case 20:
                v.setBackgroundResource(2131624067);
                break;
            case 21:
                v.setBackgroundResource(2131624068);
                break;
            case 22:
                v.setBackgroundResource(2131624069);
                break;
            case 23:
                v.setBackgroundResource(2131624070);
                break;
            case 24:
                v.setBackgroundResource(2131624071);
                break;
            case 25:
                v.setBackgroundResource(2131624072);
                break;
            case 26:
                v.setBackgroundResource(2131624073);
                break;
            case 27:
                v.setBackgroundResource(2131624074);
                break;
            case 28:
                v.setBackgroundResource(2131624075);
                break;

            case 29:
                v.setBackgroundResource(2131624333);
                break;
            case 30:
                v.setBackgroundResource(2131624073);
                break;
            case 31:
                v.setBackgroundResource(2131623974);
                break;
            case 33:
                v.setBackgroundResource(2131623974);
                break;
            case 50:
                v.setBackgroundResource(2131623974);
                break;
        }
    }

    private void showTutorial() {
        // Runs only while the stored ShowCase_Main flag is false, which is also the result when
        // nothing has been stored, through the default argument. The flag is written true only at
        // the very end of the chain.
        if (!Hawk.get("ShowCase_Main", false)) {
            // Each step builds an e_2 on this activity, passes it a view, a string and a c_2.a_2
            // value, sets an f_2 whose methods start the next step, and ends with t(). The steps
            // use tv_onePlayer, lay_froshgah, lay_yesterdayWinner, l2, iv_setting, wallet,
            // lay_leader, iv_avatar and iv_chanceMashin, in that order.
            new e_2(this)
                    .u(tv_onePlayer)
                    .v("بازی تک نفره")
                    .b(c_2.a_2.BOTTOM)
                    .s(new f_2() {
                        @Override
                        public void a(@NonNull c_2 bubbleShowCase) {
                            // a simply forwards to b, so either method moves the chain to its next
                            // step; every nested f_2 below repeats this pattern.
                            b(bubbleShowCase);
                        }

                        @Override
                        public void b(@NonNull c_2 bubbleShowCase) {
                            new e_2(List_bk.this)
                                    .u(lay_froshgah)
                                    .v("تخفیف ها را در فروشگاه ببین")
                                    .b(c_2.a_2.BOTTOM)
                                    .s(new f_2() {
                                        @Override
                                        public void a(@NonNull c_2 bubbleShowCase) {
                                            b(bubbleShowCase);
                                        }

                                        @Override
                                        public void b(@NonNull c_2 bubbleShowCase) {
                                            new e_2(List_bk.this)
                                                    .u(lay_yesterdayWinner)
                                                    .v("نتایج لیگ های دیروز")
                                                    .b(c_2.a_2.BOTTOM)
                                                    .s(new f_2() {
                                                        @Override
                                                        public void a(@NonNull c_2 bubbleShowCase) {
                                                            b(bubbleShowCase);
                                                        }

                                                        @Override
                                                        public void b(@NonNull c_2 bubbleShowCase) {
                                                            new e_2(List_bk.this)
                                                                    .u(l2)
                                                                    .v("درآمد کل را اینجا ببین.")
                                                                    .b(c_2.a_2.BOTTOM)
                                                                    .s(new f_2() {
                                                                        @Override
                                                                        public void a(@NonNull c_2 bubbleShowCase) {
                                                                            b(bubbleShowCase);
                                                                        }

                                                                        @Override
                                                                        public void b(@NonNull c_2 bubbleShowCase) {
                                                                            new e_2(List_bk.this)
                                                                                    .u(iv_setting)
                                                                                    .v("اینجا تنظمیات، دریافت جوایز، قوانین، تکمیل حساب کاربری داره.")
                                                                                    .b(c_2.a_2.TOP)
                                                                                    .s(new f_2() {
                                                                                        @Override
                                                                                        public void a(@NonNull c_2 bubbleShowCase) {
                                                                                            b(bubbleShowCase);
                                                                                        }

                                                                                        @Override
                                                                                        public void b(@NonNull c_2 bubbleShowCase) {
                                                                                            new e_2(List_bk.this)
                                                                                                    .u(wallet)
                                                                                                    .v("مشاهده کیف پول")
                                                                                                    .b(c_2.a_2.BOTTOM)
                                                                                                    .s(new f_2() {
                                                                                                        @Override
                                                                                                        public void a(@NonNull c_2 bubbleShowCase) {
                                                                                                            b(bubbleShowCase);
                                                                                                        }

                                                                                                        @Override
                                                                                                        public void b(@NonNull c_2 bubbleShowCase) {
                                                                                                            // The row is looked up again by id into a local that
                                                                                                            // shadows the lay_leader field, so this step does
                                                                                                            // not depend on the field having been bound.
                                                                                                            LinearLayoutCompat lay_leader = findViewById(R.id.lay_leader);
                                                                                                            new e_2(List_bk.this)
                                                                                                                    .u(lay_leader)
                                                                                                                    .v("موجودی شما برای شرکت در لیگ ها اینجاست. عدد سمت راست فقط تا 12 شب اعتبار دارد. سعی کن امروز ازش استفاده کنید. هر روز می تونی هدیه ها را از گردونه دریافت کنی")
                                                                                                                    .b(c_2.a_2.TOP)
                                                                                                                    .s(new f_2() {
                                                                                                                        @Override
                                                                                                                        public void a(@NonNull c_2 bubbleShowCase) {
                                                                                                                            b(bubbleShowCase);
                                                                                                                        }

                                                                                                                        @Override
                                                                                                                        public void b(@NonNull c_2 bubbleShowCase) {
                                                                                                                            new e_2(List_bk.this)
                                                                                                                                    .u(iv_avatar)
                                                                                                                                    .v("آواتار را اینجا انتخاب کن")
                                                                                                                                    .b(c_2.a_2.TOP)
                                                                                                                                    .s(new f_2() {
                                                                                                                                        @Override
                                                                                                                                        public void a(@NonNull c_2 bubbleShowCase) {
                                                                                                                                            b(bubbleShowCase);
                                                                                                                                        }

                                                                                                                                        @Override
                                                                                                                                        public void b(@NonNull c_2 bubbleShowCase) {
                                                                                                                                            new e_2(List_bk.this)
                                                                                                                                                    .u(iv_chanceMashin)
                                                                                                                                                    .v("از ماشین شانس روزانه بلیط و شانس مجدد رایگان دریافت کن")
                                                                                                                                                    .b(c_2.a_2.TOP)
                                                                                                                                                    .s(new f_2() {
                                                                                                                                                        @Override
                                                                                                                                                        public void a(@NonNull c_2 bubbleShowCase) {
                                                                                                                                                            b(bubbleShowCase);
                                                                                                                                                        }

                                                                                                                                                        @Override
                                                                                                                                                        public void b(@NonNull c_2 bubbleShowCase) {
                                                                                                                                                            // This is reached only from the ninth step's b. If
                                                                                                                                                            // the chain stops earlier, the flag stays false and
                                                                                                                                                            // the whole sequence starts again on the next call.
                                                                                                                                                            Hawk.put("ShowCase_Main", true);

                                                                                                                                                        }
                                                                                                                                                    })
                                                                                                                                                    .t();
                                                                                                                                        }
                                                                                                                                    })
                                                                                                                                    .t();
                                                                                                                        }
                                                                                                                    })
                                                                                                                    .t();
                                                                                                        }
                                                                                                    })
                                                                                                    .t();
                                                                                        }
                                                                                    })
                                                                                    .t();
                                                                        }
                                                                    })
                                                                    .t();
                                                        }
                                                    })
                                                    .t();
                                        }
                                    })
                                    .t();
                        }
                    })
                    .t();
        }

    }
}
