package elsavia.brain.game.com.quiztime.activity_match;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.FinishTime_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;

/**
 * This screen counts down to the end of the day's leagues. It polls the server to refresh match
 * data and check the session, and it shows the finish-time dialog when the countdown ends.
 */
public class List extends ActivityEnhanced implements View.OnClickListener
{

    /**
     * onMethodFinished is the success path of getData. onTryFinished is the failure path. The
     * handlers in this class either leave it empty or show a connection-error toast and reset
     * MainActivity.tryCounter.
     */
    interface MethodFinished
    {
        void onMethodFinished();
        void onTryFinished();
    }

    TextView h0, m0, s0;
    TextView h1, m1, s1;
    TextView twodot0, twodot1;
    LinearLayoutCompat lay_prizes;
    LinearLayoutCompat lay_timer;

    private FragmentManager fm;

    private int now, def, end, t, hour, min, sec;
    private Handler handler;
    private Runnable runnable;
    private int counterUpdate;


    /**
     * This is true while the finish dialog is pending or shown. It also stops the tick loop from
     * reposting.
     */
    boolean isFinishDialogOpen = false;

    private void configTimer()
    {
        YoYo.with( Techniques.Landing ).duration(150).playOn( lay_timer );

        // now is seconds since midnight. For example, 13:05:20 gives 13*3600 + 5*60 + 20 = 47120.
        // end comes from det1 in the same unit, and def is the number of seconds left.
        now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        end = Integer.parseInt( Main.generalInfoModels.get( 0 ).getDet1() );

        def      = end - now;
        hour     = 0;
        t        = 0;
        min      = 0;
        sec      = 0;
        counterUpdate = 0;

        handler = new Handler();

        runnable = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // now advances by one per tick and is not read from the clock again in this
                    // method.
                    now++;
                    def = end - now;
                    // For example, def = 2880 gives hour 0, t 2880, min 48, sec 0. When def is
                    // between -3599 and -1, hour is 0 and min and sec are zero or negative.
                    hour = def / 3600;
                    t = def % 3600;
                    min = t / 60;
                    sec = t % 60;

                    // Only h1 stays visible. It carries the whole remaining-time text.
                    h0.setVisibility( View.GONE );
                    m1.setVisibility( View.GONE );
                    m0.setVisibility( View.GONE );
                    s1.setVisibility( View.GONE );
                    s0.setVisibility( View.GONE );

                    twodot0.setVisibility( View.GONE );
                    twodot1.setVisibility( View.GONE );

                    String timeText = "";

                    // With hours left, the text shows hours and minutes. With under an hour, it
                    // shows only minutes, or only seconds once minutes reach 0. Below -3599
                    // seconds neither branch runs and the text stays empty.
                    if(hour > 0)
                    {
                        h1.setTextColor( Color.BLACK );
                        timeText = String.valueOf(hour) + " ساعت و " + String.valueOf(min) + " دقیقه";
                    }
                    else if(hour == 0)
                    {
                        timeText = min == 0 ? String.valueOf(sec) + " ثانیه" : String.valueOf(min) + " دقیقه";

                        // blink the remaining time once per second
                        if(sec % 2 == 0)
                            h1.setTextColor( Color.BLACK );
                        else
                            h1.setTextColor( Color.YELLOW );

                    }

                    h1.setText( timeText );

                    counterUpdate++;

                    // Each of these parts is non-negative exactly when def is non-negative,
                    // because Java's / and % keep the sign of def. So this branch means time is
                    // still left, and the else branch means the countdown has passed end.
                    if( (hour/10 >= 0) && (hour%10 >= 0) && (min/10 >= 0) && (min%10 >= 0) && (sec/10 >= 0) && (sec%10 >= 0) )
                    {
                        // Opens the finish dialog once now is at or below det2. startFinishTime
                        // shows det2 / 60 as the minutes of the pause, so det2 is seconds counted
                        // from midnight. isFinishDialogOpen keeps the dialog from opening again
                        // while it is up. In test mode, with exitFinishTime set, the dialog is
                        // skipped.
                        if( now <= Integer.parseInt( Main.generalInfoModels.get( 0 ).getDet2() ) && !isFinishDialogOpen && !(MainActivity.isTest && MainActivity.exitFinishTime))
                        {
                            // The finally block would otherwise post the runnable again.
                            if (handler != null)
                                handler.removeCallbacks(runnable);//stop update timer!

                            // This must be set before startFinishTime. The finally block reads it
                            // and stops reposting the runnable.
                            isFinishDialogOpen = true;
                            // Clears the timer text while the finish dialog is up.
                            h0.setText( " " );
                            h1.setText( " " );
                            m0.setText( " " );
                            m1.setText( " " );
                            s0.setText( " " );
                            s1.setText( " " );
                            startFinishTime();
                        }
                    }
                    else
                    {
                        if( !(MainActivity.isTest && MainActivity.exitFinishTime) )
                        {
                            if (handler != null)
                                handler.removeCallbacks(runnable);//stop update timer!

                            isFinishDialogOpen = true;
                            h0.setText(" ");
                            h1.setText(" ");
                            m0.setText(" ");
                            m1.setText(" ");
                            s0.setText(" ");
                            s1.setText(" ");
                            startFinishTime();
                        }
                    }

                    // Every det3 ticks (one per second), the timer stops and the server data is
                    // refreshed. For example, det3 = 60 refreshes once a minute. counterUpdate is
                    // reset to 0, so the finally block does not repost. The empty onTryFinished
                    // handlers here do not restart the loop either.
                    if( counterUpdate == Integer.parseInt(Main.generalInfoModels.get(0).getDet3()) )
                    {
                        if (handler != null)
                            handler.removeCallbacks(runnable);//stop update

                        counterUpdate = 0;

                        // The order matters: date-time first, then the single-session check
                        // through getClient2ByToken, and match data only if the session is still
                        // valid.
                        getData( "getDateTime", new MethodFinished()
                        {
                            @Override
                            public void onMethodFinished()
                            {
                                getData( "getClient2ByToken", new MethodFinished()
                                {
                                    @Override
                                    public void onMethodFinished()
                                    {
                                        // In test mode the forced logout below never runs.
                                        if( MainActivity.isTest )
                                            Main.exitMatch = false;

                                        // The session is dropped. The app returns to MainActivity,
                                        // clears the auth token and user code, and restores coin,
                                        // season, book and level to the values MainActivity
                                        // recorded at start. The flag is cleared last, so this
                                        // runs once per detection.
                                        if( Main.exitMatch )
                                        {
                                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                            Toast.makeText( getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG ).show();
                                            Hawk.put( "HaveAuth", false );
                                            Hawk.delete( "USERCODE" );
                                            Hawk.put( "USER_COIN", MainActivity.userCoinAtFirst );
                                            Hawk.put( "USER_SEASON", MainActivity.userSeasonAtFirst );
                                            Hawk.put( "USER_BOOK", MainActivity.userBookAtFirst );
                                            Hawk.put( "USER_LEVEL", MainActivity.userLevelAtFirst );
                                            Hawk.put( "TOTAL_HIDEN_WORD_FINDED", 0 );
                                            Hawk.put( "EXTRA_PACK_COUNT_FINDED", 1 );
                                            // The ticket date is set to yesterday and the counters
                                            // are set to 0. Ticket keys are suffixed with
                                            // Main.today, so only today's entries are removed.
                                            Hawk.put( "vforticket_date", Main.yesterday );
                                            Hawk.put( "vforticket_count", 0 );
                                            Hawk.put( "vforticket_limite_count", 0 );
                                            Hawk.delete( "goldenTicket" + Main.today );
                                            Hawk.delete( "ticket" + Main.today );
                                            Hawk.delete( "newChance" + Main.today );
                                            Hawk.delete( "AuthToken" );
                                            Main.exitMatch = false;
                                        }
                                        else
                                        {
                                            getData( "getMatchByDate", new MethodFinished()
                                            {
                                                @Override
                                                public void onMethodFinished()
                                                {
                                                    getData( "getMatchTomorrow", new MethodFinished()
                                                    {
                                                        @Override
                                                        public void onMethodFinished()
                                                        {
                                                            // The UI is refreshed only after both match requests
                                                            // succeed. Then the landing animation is replayed.
                                                            updateUI();

                                                            YoYo.with( Techniques.Landing ).duration(150).playOn( lay_timer );
                                                        }

                                                        @Override
                                                        public void onTryFinished() { }

                                                    }, false, false );
                                                }

                                                @Override
                                                public void onTryFinished() { }

                                            }, false, false );
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() { }

                                }, false, false );
                            }

                            @Override
                            public void onTryFinished() { }

                        }, false, false );
                    }
                }
                catch(Exception e) { }
                finally
                {
                    // This runs even after an exception was swallowed, so a bad tick does not end
                    // the loop. Reposting stops in three cases: a server refresh reset
                    // counterUpdate to 0, the finish dialog is open, or an exception was thrown
                    // before counterUpdate was incremented on a tick where it was 0.
                    if( counterUpdate != 0 && !isFinishDialogOpen )
                    {
                        handler.postDelayed(runnable, 1000);//update timer
                    }
                }
            }
        };

        // The first tick runs one second after setup, not right away.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Shows the finish-time dialog. Tapping OK reloads date-time, client, session, general info,
     * play history, date-time again and the day's matches, in that order. Only when all of them
     * succeed does the dialog close, the UI refresh, and the daily message appear.
     */
    private void startFinishTime()
    {
        try
        {
            // The fragment manager is fetched lazily and cached for later dialogs.
            if(fm==null)
                fm = getSupportFragmentManager();

            Main.generalInfoModels.get( 0 ).getDet1().equals( "0" );
            // det2 is in seconds, and integer division turns it into whole minutes. For example,
            // 1800 gives "30" and 90 gives "1".
            String time = String.valueOf( Integer.parseInt( Main.generalInfoModels.get( 0 ).getDet2() ) / 60 );

            new FinishTime_Dialog( "اتمام لیگ های امروز", "همه لیگ ها ساعت 12 شب تمام می شوند. مراسم اهدا جوایز" + time + " دقیقه طول می کشد و لیگ های جدید شروع می شود.",
                                   R.mipmap.noche, false, 0, false, false, new FinishTime_Dialog.PublicNoticeListener()
            {
                @Override
                public void onOkClicked()
                {
                    // The same single-session check as in the timer runs before any league data is
                    // reloaded.
                    getData( "getDateTime", new MethodFinished()
                    {
                        @Override
                        public void onMethodFinished()
                        {
                            getData( "getClientByToken", new MethodFinished()
                            {
                                @Override
                                public void onMethodFinished()
                                {
                                    getData( "getClient2ByToken", new MethodFinished()
                                    {
                                        @Override
                                        public void onMethodFinished()
                                        {
                                            if( MainActivity.isTest )
                                                Main.exitMatch = false;

                                            if( Main.exitMatch )
                                            {
                                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                                Toast.makeText( getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG ).show();
                                                Hawk.put( "HaveAuth", false );
                                                Hawk.delete( "USERCODE" );
                                                Hawk.put( "USER_COIN", MainActivity.userCoinAtFirst );
                                                Hawk.put( "USER_SEASON", MainActivity.userSeasonAtFirst );
                                                Hawk.put( "USER_BOOK", MainActivity.userBookAtFirst );
                                                Hawk.put( "USER_LEVEL", MainActivity.userLevelAtFirst );
                                                Hawk.put( "TOTAL_HIDEN_WORD_FINDED", 0 );
                                                Hawk.put( "EXTRA_PACK_COUNT_FINDED", 1 );
                                                Hawk.put( "vforticket_date", Main.yesterday );
                                                Hawk.put( "vforticket_count", 0 );
                                                Hawk.put( "vforticket_limite_count", 0 );
                                                Hawk.delete( "goldenTicket" + Main.today );
                                                Hawk.delete( "ticket" + Main.today );
                                                Hawk.delete( "newChance" + Main.today );
                                                Hawk.delete( "AuthToken" );
                                                Main.exitMatch = false;
                                            }
                                            else
                                            {
                                                getData( "getGeneralInfo", new MethodFinished()
                                                {
                                                    @Override
                                                    public void onMethodFinished()
                                                    {
                                                        getData( "getHistoryUserPlayByToken", new MethodFinished()
                                                        {
                                                            @Override
                                                            public void onMethodFinished()
                                                            {
                                                                getData( "getDateTime", new MethodFinished()
                                                                {
                                                                    @Override
                                                                    public void onMethodFinished()
                                                                    {
                                                                        getData( "getMatchByDate", new MethodFinished()
                                                                        {
                                                                            @Override
                                                                            public void onMethodFinished()
                                                                            {
                                                                                StaticUtils.btnClickAnimate(lay_prizes, List.this);

                                                                                // close the dialog tagged "Open" if it is showing
                                                                                if(fm==null)
                                                                                    fm = getSupportFragmentManager();

                                                                                // This closes the dialog shown under the tag "Open",
                                                                                // if it is present.
                                                                                Fragment prev = fm.findFragmentByTag("Open");
                                                                                if (prev != null)
                                                                                    ((DialogFragment)prev).dismissAllowingStateLoss();

                                                                                updateUI();

                                                                                // This is cleared only on the fully successful path.
                                                                                // If any request fails, it stays true and the timer
                                                                                // tick will not open the dialog again.
                                                                                isFinishDialogOpen = false;

                                                                                //read daily message and show it if not showed previously
                                                                                if (!Hawk.get("DailyMessage" + Main.today, false) )
                                                                                {

                                                                                    try
                                                                                    {
                                                                                        if(fm==null)
                                                                                            fm = getSupportFragmentManager();
                                                                                        new Notice_Dialog( "", Main.generalInfoModels.get( 0 ).getDailyMessage(), R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener()
                                                                                        {
                                                                                            @Override
                                                                                            public void onOkClicked()
                                                                                            {
                                                                                                // The seen flag is set only here. Closing the dialog
                                                                                                // any other way leaves it unset.
                                                                                                Hawk.put( "DailyMessage" + Main.today, true );
                                                                                            }

                                                                                            @Override public void onYesClicked(){}
                                                                                            @Override public void onNoClicked(){}

                                                                                        }).show(fm, "DIALOG FRAGMENT");
                                                                                    }
                                                                                    catch(Exception e){}
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onTryFinished()
                                                                            {
                                                                                // A failure at any step stops the chain here, and
                                                                                // isFinishDialogOpen remains true.
                                                                                Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                                                                MainActivity.tryCounter = 0;
                                                                            }

                                                                        }, false, false );
                                                                    }

                                                                    @Override
                                                                    public void onTryFinished()
                                                                    {
                                                                        Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                                                        MainActivity.tryCounter = 0;
                                                                    }

                                                                }, false, false );
                                                            }

                                                            @Override
                                                            public void onTryFinished()
                                                            {
                                                                Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                                                MainActivity.tryCounter = 0;
                                                            }

                                                        }, false, false );
                                                    }

                                                    @Override
                                                    public void onTryFinished()
                                                    {
                                                        Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                                        MainActivity.tryCounter = 0;
                                                    }

                                                }, false, false );
                                            }
                                        }

                                        @Override
                                        public void onTryFinished()
                                        {
                                            Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                            MainActivity.tryCounter = 0;
                                        }

                                    }, false, false );
                                }

                                @Override
                                public void onTryFinished()
                                {
                                    Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                                    MainActivity.tryCounter = 0;
                                }

                            }, false, false );
                        }

                        @Override
                        public void onTryFinished()
                        {
                            Toast.makeText( List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT ).show();
                            MainActivity.tryCounter = 0;
                        }

                    }, false, false );
                }

                @Override
                public void onNoClicked() { }

                @Override
                public void onYesClicked() { }

            }).show(fm, "FinishTimeDialog");
        }
        catch (Exception e)
        {
            // Any failure while building or showing the dialog, such as showing it after the state
            // was saved, is only logged. isFinishDialogOpen stays true.
            e.printStackTrace();
        }
    }
}
