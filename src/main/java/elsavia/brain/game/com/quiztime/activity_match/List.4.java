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
 * Screen listing the leagues. It shows each league's state and, while a league is open, a
 * countdown to its end.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {

    // region ---- Views ----


    TextView h1_0, h1_1, m1_0, m1_1, s1_0, s1_1, twodot1_0, twodot1_1;
    TextView h2_0, h2_1, m2_0, m2_1, s2_0, s2_1, twodot2_0, twodot2_1;



    //************ league_1
    private RelativeLayout lay_league1;



    private TextView tv_startLeague1;


    private LinearLayoutCompat lay_startLeague1;
    private LinearLayoutCompat lay_timer_league1;
    //*************league_2
    private RelativeLayout lay_league2;



    private TextView tv_startLeague2,tv_givePrize2;


    private LinearLayoutCompat lay_startLeague2;
    private LinearLayoutCompat lay_timer_league2;
    //***************league_3
    private RelativeLayout lay_league3;



    private TextView tv_startLeague3,tv_givePrize3;


    private LinearLayoutCompat lay_startLeague3;
    private LinearLayoutCompat lay_timer_league3;
    //***************league_4
    private RelativeLayout lay_league4;



    private TextView tv_startLeague4,tv_givePrize4;


    private LinearLayoutCompat lay_startLeague4;
    private LinearLayoutCompat lay_timer_league4;
    // endregion

    private int hour;

    /**
     * Time values are in seconds since midnight, and def1 is end1 minus now1. The h/m/s fields are
     * derived from def1 on each tick.
     */
    private int now1,end1,t1,counterUpdate1, def1, hour1, min1, sec1;


    /**
     * handler1 and runnable1 are created anew in itIsActiveLeague1 and referenced from inside the
     * runnable to repost and cancel it.
     */
    private Handler handler1;
    private Runnable runnable1;
    /**
     * Once set to true, the league 1 runnable stops reposting itself.
     */
    boolean isFinishedLeague1=false;
    //*************
    private int now2,end2,t2,counterUpdate2, def2,hour2,min2,sec2;


    private Handler handler2;
    private Runnable runnable2;
    boolean    isFinishedLeague2=false;
    //**************
    private int now3,end3;


    private int now4,end4;




    /**
     * Sets up league 2 from the current time against its end time. Before or at the end it is
     * startable and its countdown starts. After the end it is disabled and shown as locked or
     * finished, depending on getDet3().
     */
    private void configTimer_league2() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league2);

        // This gives seconds since midnight, e.g. 14:30:05 is 14*3600 + 30*60 + 5 = 52205. Both
        // now2 and end2 must use that scale.
        now2 = Main.hour*3600 + Main.minute*60 + Main.secound;
        // parseInt throws NumberFormatException if getDet2() is not a plain integer, and nothing
        // here catches it.
        end2 = Integer.parseInt(Main.dPictorialModelArray.get(0).getDet2());
        // now2 equal to end2 still counts as active, so the countdown starts at zero and locks on
        // the first tick.
        if (now2 <= end2) {
            lay_timer_league2.setVisibility(View.VISIBLE);
            tv_startLeague2.setEnabled(true);
            tv_startLeague2.setText("شروع");
            //START LEAGUE 2
            lay_startLeague2.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague2.setEnabled(true);
            tv_givePrize2.setVisibility(View.GONE);
            lay_league2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.btnClickAnimate(lay_league2,List.this);
                    startLeague2();
                }
            });
            itIsActiveLeague2();
        } else if (now2 > end2) {
            lay_league2.setEnabled(false);
            // The click animation plays here as a cue when the league is shown as closed, not in
            // response to a tap.
            StaticUtils.btnClickAnimate(lay_league2,this);
            // The prize view is shown only in test mode, both here and in the finished branch
            // below.
            if (MainActivity.isTest) {
                tv_givePrize2.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize2.setVisibility(View.GONE);
            }

            // Only "0" (locked) and "1" (finished) are handled. Any other getDet3() value leaves
            // the start views as they were, with only the league layout disabled.
            if (Main.dPictorialModelArray.get(0).getDet3().equals("0")) {
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("قفل شــد");
                //********  LOCK LEAGUE 2
                lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                lay_startLeague2.setEnabled(false);


            } else if (Main.dPictorialModelArray.get(0).getDet3().equals("1")) {
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("پــایان");


                //FINISHED LEAGUE 2
                lay_startLeague2.setBackgroundResource(R.mipmap.finished);

                // A finished league keeps its start layout enabled, unlike a locked one.
                lay_startLeague2.setEnabled(true);
                if (MainActivity.isTest) {
                    tv_givePrize2.setVisibility(View.VISIBLE);
                } else {
                    tv_givePrize2.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * This mirrors configTimer_league2 but reads pictorialModelArray instead of
     * dPictorialModelArray.
     */
    private void configTimer_league3() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league3);

        now3 = Main.hour*3600 + Main.minute*60 + Main.secound;
        end3 = Integer.parseInt(Main.pictorialModelArray.get(0).getDet2());
        if (now3 <= end3) {
            lay_timer_league3.setVisibility(View.VISIBLE);
            tv_startLeague3.setEnabled(true);
            tv_startLeague3.setText("شروع");
            //START LEAGUE 3
            lay_startLeague3.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague3.setEnabled(true);
            tv_givePrize3.setVisibility(View.GONE);
            lay_league3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.btnClickAnimate(lay_league3,List.this);
                    startLeague3();
                }
            });
            itIsActiveLeague3();
        } else if (now3 > end3) {
            lay_league3.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league3,this);
            if (MainActivity.isTest) {
                tv_givePrize3.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize3.setVisibility(View.GONE);
            }

            if (Main.pictorialModelArray.get(0).getDet3().equals("0")) {
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("قفل شــد");
                //********  LOCK LEAGUE 3
                lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                lay_startLeague3.setEnabled(false);
                tv_startLeague3.setEnabled(false);

            } else if (Main.pictorialModelArray.get(0).getDet3().equals("1")) {
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("پــایان");


                //FINISHED LEAGUE 3
                lay_startLeague3.setBackgroundResource(R.mipmap.finished);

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
     * This mirrors configTimer_league2 but reads the fourth entry of leagueModelArray, so that
     * list needs at least four items.
     */
    private void configTimer_league4() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league4);

        now4 = Main.hour*3600 + Main.minute*60 + Main.secound;
        end4 = Integer.parseInt(Main.leagueModelArray.get(3).getDet2());
        if (now4 <= end4) {
            lay_timer_league4.setVisibility(View.VISIBLE);
            tv_startLeague4.setEnabled(true);
            tv_startLeague4.setText("شروع");
            //START LEAGUE 4
            lay_startLeague4.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague4.setEnabled(true);
            tv_givePrize4.setVisibility(View.GONE);
            lay_league4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.btnClickAnimate(lay_league4,List.this);
                    startLeague4();
                }
            });
            itIsActiveLeague4();
        } else if (now4 > end4) {
            lay_league4.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league4,this);
            if (MainActivity.isTest) {
                tv_givePrize4.setVisibility(View.VISIBLE);
            } else {
                tv_givePrize4.setVisibility(View.GONE);
            }

            if (Main.leagueModelArray.get(3).getDet3().equals("0")) {
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("قفل شــد");
                //********  LOCK LEAGUE 4
                lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                lay_startLeague4.setEnabled(false);
                tv_startLeague4.setEnabled(false);

            } else if (Main.leagueModelArray.get(3).getDet3().equals("1")) {
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("پــایان");


                //FINISHED LEAGUE 4
                lay_startLeague4.setBackgroundResource(R.mipmap.finished);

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
     * Runs a one-second countdown for league 1 on the thread that calls it, which must own a
     * Looper and be the thread of the views. It expects now1 and end1 to already hold
     * seconds-of-day values. Each call replaces handler1 and runnable1.
     */
    private void itIsActiveLeague1(){

        def1 = end1 - now1;

        hour1 = 0;
        t1 = 0;
        min1 = 0;
        sec1 = 0;
        counterUpdate1 = 0;
        // The no-argument Handler binds to the current thread's Looper, so view updates in run()
        // stay on that thread.
        handler1 = new Handler();
        runnable1 = new Runnable() {


            @Override
            public void run() {
                try {

                    // Time advances by counting ticks from the snapshot instead of re-reading the
                    // clock, so any delay in the one-second posts makes the countdown drift.
                    ++now1;

                    // we have to set the time left
                    def1 = end1 - now1;
                    // This splits the remaining seconds, e.g. def1 = 3725 gives hour1 = 1, t1 =
                    // 125, min1 = 2, sec1 = 5.
                    hour1 = def1 / 3600;
                    t1 = def1 % 3600;
                    min1 = t1 / 60;
                    sec1 = t1 % 60;

                    // Only h1_1 shows the remaining time as one line of text, so the separate
                    // digit and colon views are hidden on every tick.
                    h1_0.setVisibility(View.GONE);
                    m1_1.setVisibility(View.GONE);
                    m1_0.setVisibility(View.GONE);
                    s1_1.setVisibility(View.GONE);
                    s1_0.setVisibility(View.GONE);
                    twodot1_0.setVisibility(View.GONE);
                    twodot1_1.setVisibility(View.GONE);


                    String timeLeft = "";

                    // Above an hour, the text shows hours and minutes and h1_1 pulses once per
                    // tick. Under an hour, it shows minutes, or seconds only when no whole minute
                    // remains.
                    if (hour1 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h1_1,List.this);
                        h1_1.setTextColor(Color.WHITE);
                        timeLeft = String.valueOf(hour1) + " ساعت و " + String.valueOf(min1) + " دقیقه";
                    } else if (hour1 == 0) {
                        if (min1 == 0) {
                            timeLeft = String.valueOf(sec1) + " ثانیه";
                        } else {
                            timeLeft = String.valueOf(min1) + " دقیقه";
                        }

                        // blink the last hour's countdown between red and yellow
                        if(sec1%2==0){
                            h1_1.setTextColor(Color.RED);
                        }else{
                            h1_1.setTextColor(Color.YELLOW);
                        }
                    }


                    h1_1.setText(timeLeft);

                    // update the counter for status
                    counterUpdate1++;


                    // Java's / and % truncate toward zero, so this holds exactly when def1 is
                    // negative. For example, def1 = -1 gives sec1 = -1, and def1 = -60 gives min1
                    // = -1. A def1 of 0 still shows "0 ثانیه" and only trips this check on the
                    // next tick.
                    if (hour1 / 10 < 0 || hour1 % 10 < 0 || min1 / 10 < 0 || min1 % 10 < 0 || sec1 / 10 < 0 || sec1 % 10 < 0) {
                        //FINISHED
                        StaticUtils.btnClickAnimate(lay_league1, List.this);


                        // Under test mode with exitFinishTime set, the lock is skipped and
                        // isFinishedLeague1 stays false, so the finally block keeps the countdown
                        // running past end1.
                        if (!MainActivity.isTest||!MainActivity.exitFinishTime) {

                            if(handler1!=null){
                                handler1.removeCallbacks(runnable1);
                            }
                            // This flag stops the repost in finally. removeCallbacks only drops
                            // posts already queued, not the run in progress.
                            isFinishedLeague1=true;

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
                            tv_startLeague1.setText("قفل شــد");
                            lay_startLeague1.setBackgroundResource(R.mipmap.locked);

                        }
                    } else if ((now1 - end1) > 0 && (now1 - end1) <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishedLeague1) {

                        if(!MainActivity.isTest||!MainActivity.exitFinishTime) {
                            StaticUtils.btnClickAnimate(lay_league1, List.this);
                            if (handler1 != null) {
                                handler1.removeCallbacks(runnable1);
                            }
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
                            tv_startLeague1.setText("قفل شــد");
                            lay_startLeague1.setBackgroundResource(R.mipmap.locked);
                        }

                    }

                } catch (Exception e) {
                    // ignored; the timer is rescheduled below
                } finally {
                    //also call the same runnable to call it at regular interval
                    if (counterUpdate1 != 0&&!isFinishedLeague1){
                        // The loop stops permanently if the first tick throws before
                        // counterUpdate1++, because the counter is still 0. After one good tick,
                        // an exception such as a failed parse still leads to a repost here.
                        handler1.postDelayed(runnable1, 1000);
                    }
                }

            }
        };

        // The first update comes one second after the call, so until then the timer shows whatever
        // text the layout already has.
        handler1.postDelayed(runnable1, 1000);

    }
    /**
     * Same countdown as itIsActiveLeague1, using the league 2 fields and views. now2 and end2 come
     * from configTimer_league2.
     */
    private void itIsActiveLeague2(){

        def2 = end2 - now2;

        hour2 = 0;
        t2 = 0;
        min2 = 0;
        sec2 = 0;
        counterUpdate2 = 0;
        handler2 = new Handler();
        runnable2 = new Runnable() {


            @Override
            public void run() {
                try {

                    ++now2;

                    // we have to set the time left
                    def2 = end2 - now2;
                    hour2 = def2 / 3600;
                    t2 = def2 % 3600;
                    min2 = t2 / 60;
                    sec2 = t2 % 60;

                    h2_0.setVisibility(View.GONE);
                    m2_1.setVisibility(View.GONE);
                    m2_0.setVisibility(View.GONE);
                    s2_1.setVisibility(View.GONE);
                    s2_0.setVisibility(View.GONE);
                    twodot2_0.setVisibility(View.GONE);
                    twodot2_1.setVisibility(View.GONE);


                    String timeLeft = "";

                    if (hour2 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h2_1,List.this);
                        h2_1.setTextColor(Color.WHITE);
                        timeLeft = String.valueOf(hour2) + " ساعت و " + String.valueOf(min2) + " دقیقه";
                    } else if (hour2 == 0) {
                        if (min2 == 0) {
                            timeLeft = String.valueOf(sec2) + " ثانیه";
                        } else {
                            timeLeft = String.valueOf(min2) + " دقیقه";
                        }

                        // blink the last hour's countdown between red and yellow
                        if(sec2%2==0){
                            h2_1.setTextColor(Color.RED);
                        }else{
                            h2_1.setTextColor(Color.YELLOW);
                        }
                    }


                    h2_1.setText(timeLeft);

                    // update the counter for status
                    counterUpdate2++;


                    // This holds exactly when def2 is negative, because / and % truncate toward
                    // zero.
                    if (hour2 / 10 < 0 || hour2 % 10 < 0 || min2 / 10 < 0 || min2 % 10 < 0 || sec2 / 10 < 0 || sec2 % 10 < 0) {
                        //FINISHED
                        StaticUtils.btnClickAnimate(lay_league2, List.this);


                        if (!MainActivity.isTest||!MainActivity.exitFinishTime) {

                            if(handler2!=null){
                                handler2.removeCallbacks(runnable2);
                            }
                            isFinishedLeague2=true;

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
                            tv_startLeague2.setText("قفل شــد");
                            lay_startLeague2.setBackgroundResource(R.mipmap.locked);

                            }
                    } else if ((now2 - end2) > 0 && (now2 - end2) <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishedLeague2) {

                        if(!MainActivity.isTest||!MainActivity.exitFinishTime) {
                            StaticUtils.btnClickAnimate(lay_league2, List.this);
                            if (handler2 != null) {
                                handler2.removeCallbacks(runnable2);
                            }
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
                            tv_startLeague2.setText("قفل شــد");
                            lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                        }

                    }

                } catch (Exception e) {
                    // ignored; the timer is rescheduled below
                } finally {
                    //also call the same runnable to call it at regular interval
                    if (counterUpdate2 != 0&&!isFinishedLeague2){
                        // If the first tick throws before counterUpdate2++, the loop stops here
                        // for good.
                        handler2.postDelayed(runnable2, 1000);
                    }
                }

            }
        };

        handler2.postDelayed(runnable2, 1000);

    }
}
