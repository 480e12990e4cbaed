package elsavia.brain.game.com.quiztime.activity_match;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;

/**
 * Screen holding two league countdowns (3 and 4) and two match entries, each driven by per-second
 * Handler ticks or by comparing the current time against an end time in seconds.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {

    TextView h3_0, h3_1, m3_0, m3_1, s3_0, s3_1, twodot3_0, twodot3_1,
    h4_0, h4_1, m4_0, m4_1, s4_0, s4_1, twodot4_0, twodot4_1,
    tv_startMatch1 , tv_startMatch2;
    LinearLayoutCompat lay_timerMatch1, lay_startMatch1, lay_timerMatch2, lay_startMatch2;
    LinearLayoutCompat lay_match1, lay_match2;

    private RelativeLayout lay_league3, lay_league4;

    private LinearLayoutCompat lay_timer_league3, lay_startLeague3, lay_timer_league4, lay_startLeague4;
    private TextView tv_startLeague3, tv_startLeague4;

    /**
     * Once set, the matching tick loop stops rescheduling itself and the league stays locked.
     */
    boolean isFinishedLeague3, isFinishedLeague4;

    private Handler handler3;
    private Runnable runnable3;
    /**
     * Both values are in seconds; the countdown shown is end3 - now3.
     */
    private int now3, end3;
    private int hour3, min3, sec3, t3;
    private int def3;
    private int counterUpdate3;

    private Handler handler4;
    private Runnable runnable4;
    private int now4, end4;
    private int hour4, min4, sec4, t4;
    private int def4;
    private int counterUpdate4;

    private int hour;
    private int now_5, end_5;
    private int now_6, end_6;


    /**
     * Starts a one-second tick loop for league 3 on the Handler of the calling thread's looper, so
     * it must be called from a thread with a looper, normally the UI thread.
     */
    private void itIsActiveLeague3() {

        def3 = end3 - now3;
        hour3 = t3 = min3 = sec3 = 0;
        counterUpdate3 = 0;

        handler3 = new Handler();
        runnable3 = new Runnable() {
            @Override
            public void run() {
                try {
                    // now3 advances by one per tick instead of rereading the clock, so the
                    // countdown lags whenever a tick runs late.
                    now3++;
                    def3 = end3 - now3;
                    // Splits the remaining seconds, e.g. def3 = 3725 gives hour3 = 1, t3 = 125,
                    // min3 = 2, sec3 = 5.
                    hour3 = def3 / 3600;
                    t3 = def3 % 3600;
                    min3 = t3 / 60;
                    sec3 = t3 % 60;

                    // Only h3_1 stays visible; the whole countdown is written into it as text.
                    h3_0.setVisibility(View.GONE);
                    m3_1.setVisibility(View.GONE);
                    m3_0.setVisibility(View.GONE);
                    s3_1.setVisibility(View.GONE);
                    s3_0.setVisibility(View.GONE);
                    twodot3_0.setVisibility(View.GONE);
                    twodot3_1.setVisibility(View.GONE);

                    String timerLeague3 = "";
                    if ( hour3 > 0 ) {
                        StaticUtils.btnClickAnimateNoSoundNoVib( h3_1, List.this );
                        h3_1.setTextColor( Color.WHITE );
                        timerLeague3 = String.valueOf(hour3) + " ساعت و "
                                + String.valueOf(min3) + " دقیقه";
                    } else if (hour3 == 0) {

                        if (min3 == 0) {
                            timerLeague3 = String.valueOf(sec3) + " ثانیه";
                        } else {
                            timerLeague3 = String.valueOf(min3) + " دقیقه";
                        }

                        // Under an hour the text alternates white and yellow on even and odd
                        // seconds, so it flashes once per tick.
                        if ((sec3 % 2) == 0) {
                            h3_1.setTextColor( Color.WHITE );
                        } else {
                            h3_1.setTextColor( Color.YELLOW );
                        }
                    }
                    h3_1.setText( timerLeague3 );


                    counterUpdate3++;
                    // Holds only while def3 >= 0, because in Java a negative def3 makes at least
                    // one of these remainders negative (def3 = -1 gives sec3 = -1).
                    if (hour3 / 10 >= 0 && (hour3 % 10) >= 0 &&
                            min3 / 10 >= 0 && (min3 % 10) >= 0 &&
                            sec3 / 10 >= 0 && (sec3 % 10) >= 0){

                        // Locks only when the overshoot lies within the limit parsed from entry 2
                        // of generalInfoModels; a non-numeric value throws and is swallowed by the
                        // catch below.
                        if ( now3-end3>0 && now3-end3<=Integer.parseInt( Main.generalInfoModels.get(2).getDet2() ) && !isFinishedLeague3 ) {

                            // In this test mode nothing is locked and the loop keeps ticking past
                            // the end time.
                            if (MainActivity.isTest && MainActivity.exitFinishTime ){
                                // nothing ;)
                            } else {
                                StaticUtils.btnClickAnimate( lay_league3, List.this );
                                // Callbacks are removed before isFinishedLeague3 is set, and the
                                // finally block also checks the flag, so no further tick is
                                // posted.
                                if ( handler3 != null )
                                    handler3.removeCallbacks(runnable3);
                                isFinishedLeague3 = true;

                                h3_0.setText( " " );
                                h3_1.setText( " " );
                                m3_0.setText( " " );
                                m3_1.setText( " " );
                                s3_0.setText( " " );
                                s3_1.setText( " " );
                                lay_timer_league3.setVisibility( View.INVISIBLE );
                                lay_league3.setEnabled( false );
                                tv_startLeague3.setEnabled( false );
                                tv_startLeague3.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                                lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                                lay_startLeague3.setEnabled( false );
                                tv_startLeague3.setEnabled( false );
                            }
                        }

                    } else {
                        // Reached once the countdown has passed end3.
                        StaticUtils.btnClickAnimate( lay_league3, List.this );
                        if (MainActivity.isTest && MainActivity.exitFinishTime ){
                            // nothing ;)
                        } else {
                            if ( handler3 != null )
                                handler3.removeCallbacks( runnable3 );
                            isFinishedLeague3 = true;

                            h3_0.setText( " " );
                            h3_1.setText( " " );
                            m3_0.setText( " " );
                            m3_1.setText( " " );
                            s3_0.setText( " " );
                            s3_1.setText( " " );
                            lay_timer_league3.setVisibility( View.INVISIBLE );
                            lay_league3.setEnabled( false );
                            tv_startLeague3.setEnabled( false );
                            tv_startLeague3.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                            lay_startLeague3.setEnabled( false );
                            tv_startLeague3.setEnabled( false );
                        }
                    }

                } catch (Exception ignored) {

                } finally {
                    // If the first tick throws before counterUpdate3 is incremented, the counter
                    // is still 0 and the loop ends for good.
                    if ((counterUpdate3) != 0 && !isFinishedLeague3)
                        handler3.postDelayed( runnable3, 1000 );
                }
            }
        };
        handler3.postDelayed( runnable3, 1000 );
    }





    /**
     * Same loop as league 3, using entry 3 of generalInfoModels for the overshoot limit.
     */
    private void itIsActiveLeague4() {

        def4 = end4 - now4;
        hour4 = t4 = min4 = sec4 = 0;
        counterUpdate4 = 0;

        handler4 = new Handler();
        runnable4 = new Runnable() {
            @Override
            public void run() {
                try {
                    now4++;
                    def4 = end4 - now4;
                    hour4 = def4 / 3600;
                    t4 = def4 % 3600;
                    min4 = t4 / 60;
                    sec4 = t4 % 60;

                    h4_0.setVisibility(View.GONE);
                    m4_1.setVisibility(View.GONE);
                    m4_0.setVisibility(View.GONE);
                    s4_1.setVisibility(View.GONE);
                    s4_0.setVisibility(View.GONE);
                    twodot4_0.setVisibility(View.GONE);
                    twodot4_1.setVisibility(View.GONE);

                    String timerLeague4 = "";
                    if ( hour4 > 0 ) {
                        StaticUtils.btnClickAnimateNoSoundNoVib( h4_1, List.this );
                        h4_1.setTextColor( Color.WHITE );
                        timerLeague4 = String.valueOf(hour4) + " ساعت و "
                                + String.valueOf(min4) + " دقیقه";
                    } else if (hour4 == 0) {
                        if (min4 == 0) {
                            timerLeague4 = String.valueOf(sec4) + " ثانیه";
                        } else {
                            timerLeague4 = String.valueOf(min4) + " دقیقه";
                        }
                        if ((sec4 % 2) == 0) {
                            h4_1.setTextColor( Color.WHITE );
                        } else {
                            h4_1.setTextColor( Color.YELLOW );
                        }
                    }
                    h4_1.setText( timerLeague4 );


                    counterUpdate4++;
                    // True only while def4 >= 0; a negative def4 yields a negative remainder and
                    // falls to the else branch.
                    if (hour4 / 10 >= 0 && (hour4 % 10) >= 0 &&
                            min4 / 10 >= 0 && (min4 % 10) >= 0 &&
                            sec4 / 10 >= 0 && (sec4 % 10) >= 0){

                        if ( now4-end4>0 && now4-end4<=Integer.parseInt( Main.generalInfoModels.get(3).getDet2() ) && !isFinishedLeague4 ) {
                            if (MainActivity.isTest && MainActivity.exitFinishTime ){
                                // nothing ;)
                            } else {
                                StaticUtils.btnClickAnimate( lay_league4, List.this );
                                if ( handler4 != null )
                                    handler4.removeCallbacks(runnable4);
                                isFinishedLeague4 = true;

                                h4_0.setText( " " );
                                h4_1.setText( " " );
                                m4_0.setText( " " );
                                m4_1.setText( " " );
                                s4_0.setText( " " );
                                s4_1.setText( " " );
                                lay_timer_league4.setVisibility( View.INVISIBLE );
                                lay_league4.setEnabled( false );
                                tv_startLeague4.setEnabled( false );
                                // Here the start layout is disabled before the text and background
                                // change, unlike league 3, which also disables tv_startLeague3
                                // twice.
                                lay_startLeague4.setEnabled( false );
                                tv_startLeague4.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                                lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                            }
                        }

                    } else {
                        StaticUtils.btnClickAnimate( lay_league4, List.this );
                        if (MainActivity.isTest && MainActivity.exitFinishTime ){
                            // nothing ;)
                        } else {
                            if ( handler4 != null )
                                handler4.removeCallbacks(runnable4);
                            isFinishedLeague4 = true;

                            h4_0.setText( " " );
                            h4_1.setText( " " );
                            m4_0.setText( " " );
                            m4_1.setText( " " );
                            s4_0.setText( " " );
                            s4_1.setText( " " );
                            lay_timer_league4.setVisibility( View.INVISIBLE );
                            lay_league4.setEnabled( false );
                            tv_startLeague4.setEnabled( false );
                            lay_startLeague4.setEnabled( false );
                            tv_startLeague4.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception ignored) {

                } finally {
                    // The loop stops when finished or when the first tick threw before
                    // counterUpdate4 was incremented.
                    if ((counterUpdate4) != 0 && !isFinishedLeague4)
                        handler4.postDelayed( runnable4, 1000 );
                }
            }
        };
        handler4.postDelayed( runnable4, 1000 );
    }


    /**
     * Has no try block, so a non-numeric end time or an empty todayMatchArray throws to the
     * caller.
     */
    private void configTimer_match1() {

        YoYo.with( Techniques.Landing ).duration(150).playOn(lay_timerMatch1);

        // Seconds since midnight, e.g. 14:05:30 gives 14*3600 + 5*60 + 30 = 50730, matching the
        // unit of end_5.
        now_5 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        end_5 = Integer.parseInt( Main.todayMatchArray.get(0).getDet2() );

        // Equality still counts as active, so the match can be started in the very second it ends.
        if (now_5 <= end_5){
            lay_timerMatch1.setVisibility(View.VISIBLE);

            tv_startMatch1.setEnabled(true);
            tv_startMatch1.setText("شروع");
            lay_startMatch1.setBackgroundResource(R.mipmap.started);
            lay_startMatch1.setEnabled(true);

            // The click listener is attached only in the active state; the expired branch disables
            // lay_match1 instead.
            lay_match1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_match1, List.this);
                    startMatch1();
                }
            });

            itIsActiveMatch1();

        } else if (now_5 > end_5){
            StaticUtils.btnClickAnimate( lay_match1, List.this );
            lay_match1.setEnabled(false);

            // Any det3 value other than "0" or "1" leaves the start button in whatever state it
            // had, with only lay_match1 disabled.
            if (Main.todayMatchArray.get(0).getDet3().equals("0")){
                lay_timerMatch1.setVisibility( View.INVISIBLE );

                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                lay_startMatch1.setEnabled( false );
            } else if (Main.todayMatchArray.get(0).getDet3().equals("1")) {
                lay_timerMatch1.setVisibility( View.INVISIBLE );
                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startMatch1.setBackgroundResource(R.mipmap.finished);
                // Unlike the locked state, the finished state leaves lay_startMatch1 enabled.
                lay_startMatch1.setEnabled( true );
            }
        }
    }

    /**
     * Mirrors configTimer_match1 for the second entry of todayMatchArray, which must therefore
     * hold at least two items.
     */
    private void configTimer_match2() {

        YoYo.with( Techniques.Landing ).duration(150).playOn(lay_timerMatch2);

        now_6 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        // Throws NumberFormatException if det2 is not an integer number of seconds.
        end_6 = Integer.parseInt( Main.todayMatchArray.get(1).getDet2() );

        if (now_6 <= end_6){
            lay_timerMatch2.setVisibility(View.VISIBLE);

            tv_startMatch2.setEnabled(true);
            tv_startMatch2.setText("شروع");
            lay_startMatch2.setBackgroundResource(R.mipmap.started);
            lay_startMatch2.setEnabled(true);

            lay_match2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_match2, List.this);
                    startMatch2();
                }
            });

            itIsActiveMatch2();

        } else if (now_6 > end_6){
            StaticUtils.btnClickAnimate( lay_match2, List.this );
            lay_match2.setEnabled(false);

            if (Main.todayMatchArray.get(1).getDet3().equals("0")){
                lay_timerMatch2.setVisibility( View.INVISIBLE );

                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");

                lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                lay_startMatch2.setEnabled( false );
            } else if (Main.todayMatchArray.get(1).getDet3().equals("1")) {
                lay_timerMatch2.setVisibility( View.INVISIBLE );
                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startMatch2.setBackgroundResource(R.mipmap.finished);
                lay_startMatch2.setEnabled( true );
            }
        }
    }



}
