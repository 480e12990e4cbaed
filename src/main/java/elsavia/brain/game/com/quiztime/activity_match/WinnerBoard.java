/*
 * Runs a full-screen winner board for one match. It shows the ranked list of players, the current
 * user's own rank and prize, and a countdown to the match's end time. onCreate picks the match
 * model from the static array named by the MatchType extra, and the matching updateWinnerFor…
 * method fetches play history through getData. When the fetch succeeds, the history is sorted, cut
 * down to one row per player, given ranks and prizes from the rank-prize lookups, and handed to
 * WinnerAdapter0. A second getData call syncs the clock, and only then does configTimer start a
 * one-second tick that counts down, syncs again once, and opens List when time runs out. The
 * board, the history and the clock are all shared statics on Main and MainActivity, so whatever
 * these calls write is what the adapter and other screens read.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.adapet_match.WinnerAdapter0;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quiztime.model.PrizeItemModel;
import elsavia.brain.game.com.quiztime.model.RoboJumpModel;
import elsavia.brain.game.com.quiztime.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;
import elsavia.brain.game.com.quiztime.model_match.WinnerModel;

/**
 * Listens to its own back button through onClick, and onBackPressed goes through the same path, so
 * both ways of leaving behave the same.
 */
public class WinnerBoard  extends ActivityEnhanced implements View.OnClickListener {
    /**
     * sec, min and hour are rebuilt from def on every tick and hold the countdown split into clock
     * parts. They are never kept across ticks.
     */
    private int sec;
    private int min;
    private int hour;
    /**
     * Seconds left until end, always recomputed as end - now. It goes negative once the end time
     * has passed.
     */
    private int def;
    /**
     * Current time of day in seconds, built from Main.hour, Main.minute and Main.secound. The tick
     * adds 1 each second and a server sync overwrites it.
     */
    private int now;
    /**
     * End time of the match in seconds since midnight, taken from the End extra, or from Det1 of
     * the first general-info row when the extra is absent.
     */
    private int end;
    /**
     * Posts the countdown runnable. It stays null until configTimer runs, which is why onDestroy
     * and the back path check it before removing callbacks.
     */
    Handler handler;
    Runnable runnable;
    TextView hourTens;
    TextView hourOnes;
    TextView minuteTens;
    TextView minuteOnes;
    TextView secondTens;
    TextView secondOnes;
    TextView twodot0;
    TextView twodot1;
    private int remainderSeconds;
    private boolean stopWhile;
    /**
     * Passed as both showDialog and connection to every history fetch, so while it is true the
     * progress dialog is shown for those loads.
     */
    private boolean roboDialog=true;
    /**
     * Guards each rebuild of the list adapter. The shown code only reads it, so it stays true and
     * every successful fetch replaces the adapter.
     */
    private boolean updateList=true;
    private boolean needShowRoboName=false;
    private int roboCouner;
    private ArrayList<RoboJumpModel> roboJumpModels;
    private ImageView up, down;
    private RecyclerView winnerList,userPlayList;
    /**
     * Cup count of the current user from the last Match refresh. It keeps its previous value (0 at
     * first) when the user is not on the board, and it gates the permission panel.
     */
    int userCup = 0;
    /**
     * True while a secondary list is open in place of the board. Back then restores the board
     * instead of closing the screen.
     */
    private boolean isOpenedLiv2 = false;
    private LinearLayoutCompat lay_robo1, lay_robo2;
    private ImageView add, addAll;
    private CheckBox ch_roboDialog, ch_purchase_Message_AutoGet, ch_evil, ch_updateList;
    private LinearLayoutCompat lay_setting_isTest;
    private ImageView iv_setting_isTest;
    private TextView isTest_sabt;
    private RadioButton sw_with, sw_without;
    private LinearLayoutCompat lay_notPermition;
    private TextView tv_cupPermition;
    private TextView tv_all, tv_clear;
    private TextView colNu, roboNu;
    private CheckBox ch_showLeagueNameInRoboMonitor;
    private int WinnerCounter = 0;
    private RadioButton sw1, sw2, sw3, sw4, sw5, sw6, sw7, sw8, rd_plan1, rd_plan2, rd_taki;
    private String subject = "...";

    String swich_selected = "right";
    private SeekBar seeker;
    private ProgressBar progress0, progress1, progress2, progress3, progress4, progress5, progress6, progress7, progress8, progress9;
    private TextView reset, set;
    private LinearLayoutCompat lay_givePrize, lay_switch_today, lay_switch_yesterday, lay_plan1Det, lay_time;
    /**
     * Set once the tick has sent the user to List. The finally block of the tick reads it and
     * stops rescheduling.
     */
    boolean isFinishDialogOpen = false;

    /**
     * Inner receiver, so getSystemService resolves against this activity. Its only effect is to
     * update the shared MainActivity.isConnected flag, which other code reads.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The system service is looked up again on each broadcast rather than cached. A null
            // active network means there is no connection at all.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // isConnectedOrConnecting counts a link that is still coming up as connected, so the
            // flag can read true a moment before traffic can pass.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting())
                MainActivity.isConnected = true;
            else
                MainActivity.isConnected = false;
        }
    }

    /**
     * A new instance is created on every onStart and is the same object that onStop unregisters,
     * so the two calls must stay paired.
     */
    public ConnectionInternetCheck connectionInternetCheck;

    /**
     * Returns the prize for board index i, where index 0 is first place and maps to getRankPrize1.
     * For indexes 0 to 29 the match model's value always wins over the prize list. From index
     * 30 on, the value comes from prizeItemModels and stays 0 if that list is null or too short,
     * because the exception is swallowed. For example, i = 4 returns getRankPrize5 of the current
     * entry, and i = 35 returns prizeItemModels.get(35).getPrize() or 0.
     */
    private int getRankPrizeforLeague(int i) {
        int prize = 0;

        try {
            prize = prizeItemModels.get(i).getPrize();

        } catch (Exception e) {
        }
        switch (i) {
            case 0:
                prize = matchModel.getRankPrize1();
                break;
            case 1:
                prize = matchModel.getRankPrize2();
                break;
            case 2:
                prize = matchModel.getRankPrize3();
                break;
            case 3:
                prize = matchModel.getRankPrize4();
                break;
            case 4:
                prize = matchModel.getRankPrize5();
                break;
            case 5:
                prize = matchModel.getRankPrize6();
                break;
            case 6:
                prize = matchModel.getRankPrize7();
                break;
            case 7:
                prize = matchModel.getRankPrize8();
                break;
            case 8:
                prize = matchModel.getRankPrize9();
                break;
            case 9:
                prize = matchModel.getRankPrize10();
                break;
            case 10:
                prize = matchModel.getRankPrize11();
                break;
            case 11:
                prize = matchModel.getRankPrize12();
                break;
            case 12:
                prize = matchModel.getRankPrize13();
                break;
            case 13:
                prize = matchModel.getRankPrize14();
                break;
            case 14:
                prize = matchModel.getRankPrize15();
                break;
            case 15:
                prize = matchModel.getRankPrize16();
                break;
            case 16:
                prize = matchModel.getRankPrize17();
                break;
            case 17:
                prize = matchModel.getRankPrize18();
                break;
            case 18:
                prize = matchModel.getRankPrize19();
                break;
            case 19:
                prize = matchModel.getRankPrize20();
                break;
            case 20:
                prize = matchModel.getRankPrize21();
                break;
            case 21:
                prize = matchModel.getRankPrize22();
                break;
            case 22:
                prize = matchModel.getRankPrize23();
                break;
            case 23:
                prize = matchModel.getRankPrize24();
                break;
            case 24:
                prize = matchModel.getRankPrize25();
                break;
            case 25:
                prize = matchModel.getRankPrize26();
                break;
            case 26:
                prize = matchModel.getRankPrize27();
                break;
            case 27:
                prize = matchModel.getRankPrize28();
                break;
            case 28:
                prize = matchModel.getRankPrize29();
                break;
            case 29:
                prize = matchModel.getRankPrize30();
                break;
        }
        return prize;
    }
    /**
     * Same rule as the League lookup, but indexes 0 to 29 read Main.qPictorialModelArray at
     * matchNo directly, the same entry onCreate stores in matchModel for QPictorial. From index 30
     * on, the value comes from prizeItemModels or stays 0. For example, i = 2 gives getRankPrize3,
     * and i = 40 with a 35-entry list gives 0.
     */
    private int getRankPrizeforQPictorial(int i) {
        int prize = 0;

        // An IndexOutOfBounds or null-list exception here is swallowed, and that is what leaves
        // the default 0 for high ranks.
        try {
            prize = prizeItemModels.get(i).getPrize();

        } catch (Exception e) {
        }
        switch (i) {
            case 0:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize1();
                break;
            case 1:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize2();
                break;
            case 2:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize3();
                break;
            case 3:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize4();
                break;
            case 4:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize5();
                break;
            case 5:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize6();
                break;
            case 6:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize7();
                break;
            case 7:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize8();
                break;
            case 8:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize9();
                break;
            case 9:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize10();
                break;
            case 10:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize11();
                break;
            case 11:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize12();
                break;
            case 12:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize13();
                break;
            case 13:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize14();
                break;
            case 14:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize15();
                break;
            case 15:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize16();
                break;
            case 16:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize17();
                break;
            case 17:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize18();
                break;
            case 18:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize19();
                break;
            case 19:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize20();
                break;
            case 20:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize21();
                break;
            case 21:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize22();
                break;
            case 22:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize23();
                break;
            case 23:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize24();
                break;
            case 24:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize25();
                break;
            case 25:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize26();
                break;
            case 26:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize27();
                break;
            case 27:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize28();
                break;
            case 28:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize29();
                break;
            case 29:
                prize = Main.qPictorialModelArray.get(matchNo).getRankPrize30();
                break;
        }
        return prize;
    }
    /**
     * Mirror of the QPictorial lookup over Main.dPictorialModelArray at matchNo. Indexes 0 to 29
     * use the model's fixed getters, and later ones fall back to prizeItemModels or to 0.
     */
    private int getRankPrizeforDPictorial(int i) {
        int prize = 0;

        try {
            prize = prizeItemModels.get(i).getPrize();

        } catch (Exception e) {
        }
        switch (i) {
            case 0:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize1();
                break;
            case 1:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize2();
                break;
            case 2:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize3();
                break;
            case 3:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize4();
                break;
            case 4:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize5();
                break;
            case 5:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize6();
                break;
            case 6:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize7();
                break;
            case 7:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize8();
                break;
            case 8:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize9();
                break;
            case 9:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize10();
                break;
            case 10:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize11();
                break;
            case 11:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize12();
                break;
            case 12:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize13();
                break;
            case 13:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize14();
                break;
            case 14:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize15();
                break;
            case 15:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize16();
                break;
            case 16:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize17();
                break;
            case 17:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize18();
                break;
            case 18:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize19();
                break;
            case 19:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize20();
                break;
            case 20:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize21();
                break;
            case 21:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize22();
                break;
            case 22:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize23();
                break;
            case 23:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize24();
                break;
            case 24:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize25();
                break;
            case 25:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize26();
                break;
            case 26:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize27();
                break;
            case 27:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize28();
                break;
            case 28:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize29();
                break;
            case 29:
                prize = Main.dPictorialModelArray.get(matchNo).getRankPrize30();
                break;
        }
        return prize;
    }

    /**
     * Match boards take prizes only from the fixed getters of Main.todayMatchArray at matchNo. The
     * prize list is never read here, so only the first 30 places can earn anything.
     */
    private int getRankPrizeforMatch(int i) {

        switch (i) {
            case 0:
                return Main.todayMatchArray.get(matchNo).getRankPrize1();
            case 1:
                return Main.todayMatchArray.get(matchNo).getRankPrize2();
            case 2:
                return Main.todayMatchArray.get(matchNo).getRankPrize3();
            case 3:
                return Main.todayMatchArray.get(matchNo).getRankPrize4();
            case 4:
                return Main.todayMatchArray.get(matchNo).getRankPrize5();
            case 5:
                return Main.todayMatchArray.get(matchNo).getRankPrize6();
            case 6:
                return Main.todayMatchArray.get(matchNo).getRankPrize7();
            case 7:
                return Main.todayMatchArray.get(matchNo).getRankPrize8();
            case 8:
                return Main.todayMatchArray.get(matchNo).getRankPrize9();
            case 9:
                return Main.todayMatchArray.get(matchNo).getRankPrize10();
            case 10:
                return Main.todayMatchArray.get(matchNo).getRankPrize11();
            case 11:
                return Main.todayMatchArray.get(matchNo).getRankPrize12();
            case 12:
                return Main.todayMatchArray.get(matchNo).getRankPrize13();
            case 13:
                return Main.todayMatchArray.get(matchNo).getRankPrize14();
            case 14:
                return Main.todayMatchArray.get(matchNo).getRankPrize15();
            case 15:
                return Main.todayMatchArray.get(matchNo).getRankPrize16();
            case 16:
                return Main.todayMatchArray.get(matchNo).getRankPrize17();
            case 17:
                return Main.todayMatchArray.get(matchNo).getRankPrize18();
            case 18:
                return Main.todayMatchArray.get(matchNo).getRankPrize19();
            case 19:
                return Main.todayMatchArray.get(matchNo).getRankPrize20();
            case 20:
                return Main.todayMatchArray.get(matchNo).getRankPrize21();
            case 21:
                return Main.todayMatchArray.get(matchNo).getRankPrize22();
            case 22:
                return Main.todayMatchArray.get(matchNo).getRankPrize23();
            case 23:
                return Main.todayMatchArray.get(matchNo).getRankPrize24();
            case 24:
                return Main.todayMatchArray.get(matchNo).getRankPrize25();
            case 25:
                return Main.todayMatchArray.get(matchNo).getRankPrize26();
            case 26:
                return Main.todayMatchArray.get(matchNo).getRankPrize27();
            case 27:
                return Main.todayMatchArray.get(matchNo).getRankPrize28();
            case 28:
                return Main.todayMatchArray.get(matchNo).getRankPrize29();
            case 29:
                return Main.todayMatchArray.get(matchNo).getRankPrize30();


        }
        // Reached for any index outside 0 to 29, so for example the 31st row (i = 30) gets a prize
        // of 0.
        return 0;
    }

    /**
     * Chalesh boards use the same fixed 30-place scheme, read from Main.chaleshModelArray at
     * matchNo, and return 0 beyond index 29. No update method shown here calls this lookup.
     */
    private int getRankPrizeforChalesh(int i) {
        switch (i) {
            case 0:
                return Main.chaleshModelArray.get(matchNo).getRankPrize1();
            case 1:
                return Main.chaleshModelArray.get(matchNo).getRankPrize2();
            case 2:
                return Main.chaleshModelArray.get(matchNo).getRankPrize3();
            case 3:
                return Main.chaleshModelArray.get(matchNo).getRankPrize4();
            case 4:
                return Main.chaleshModelArray.get(matchNo).getRankPrize5();
            case 5:
                return Main.chaleshModelArray.get(matchNo).getRankPrize6();
            case 6:
                return Main.chaleshModelArray.get(matchNo).getRankPrize7();
            case 7:
                return Main.chaleshModelArray.get(matchNo).getRankPrize8();
            case 8:
                return Main.chaleshModelArray.get(matchNo).getRankPrize9();
            case 9:
                return Main.chaleshModelArray.get(matchNo).getRankPrize10();
            case 10:
                return Main.chaleshModelArray.get(matchNo).getRankPrize11();
            case 11:
                return Main.chaleshModelArray.get(matchNo).getRankPrize12();
            case 12:
                return Main.chaleshModelArray.get(matchNo).getRankPrize13();
            case 13:
                return Main.chaleshModelArray.get(matchNo).getRankPrize14();
            case 14:
                return Main.chaleshModelArray.get(matchNo).getRankPrize15();
            case 15:
                return Main.chaleshModelArray.get(matchNo).getRankPrize16();
            case 16:
                return Main.chaleshModelArray.get(matchNo).getRankPrize17();
            case 17:
                return Main.chaleshModelArray.get(matchNo).getRankPrize18();
            case 18:
                return Main.chaleshModelArray.get(matchNo).getRankPrize19();
            case 19:
                return Main.chaleshModelArray.get(matchNo).getRankPrize20();
            case 20:
                return Main.chaleshModelArray.get(matchNo).getRankPrize21();
            case 21:
                return Main.chaleshModelArray.get(matchNo).getRankPrize22();
            case 22:
                return Main.chaleshModelArray.get(matchNo).getRankPrize23();
            case 23:
                return Main.chaleshModelArray.get(matchNo).getRankPrize24();
            case 24:
                return Main.chaleshModelArray.get(matchNo).getRankPrize25();
            case 25:
                return Main.chaleshModelArray.get(matchNo).getRankPrize26();
            case 26:
                return Main.chaleshModelArray.get(matchNo).getRankPrize27();
            case 27:
                return Main.chaleshModelArray.get(matchNo).getRankPrize28();
            case 28:
                return Main.chaleshModelArray.get(matchNo).getRankPrize29();
            case 29:
                return Main.chaleshModelArray.get(matchNo).getRankPrize30();
        }
        return 0;
    }

    /**
     * The tv_userName, tv_rank and tv_prize views show the current user's own row, and every
     * refresh rewrites them. The other views are not touched in the code shown.
     */
    private TextView tv_name, tv_rank, tv_result, tv_subject,
            tv_prize, tv_userName, tv_today, tv_yesterday, tv_giftedDate, tv_updateTime,
            tv_min, tv_max, tv_roboNumber, tv_givePrize, tv_givePrizeToUser, tv_giftedCount, tv_giftedTime;
    private CheckBox rd_l0, rd_l1, rd_l2, rd_l3, rd_l4, rd_l5, rd_l6, rd_l7, rd_l8, rd_l9;
    private LinearLayoutCompat lay_l0, lay_l1, lay_l2, lay_l3, lay_l4, lay_l5, lay_l6, lay_l7, lay_l8, lay_l9;
    private ImageView iv_back, iv_subject;
    private TextView middleUpAction,
            slowUpAction1,
            slowUpAction2,
            slowUpAction3,
            slowUpAction4,
            slowUpAction5,
            slowUpAction6,
            slowUpAction7,
            slowUpAction8,
            slowUpAction9,
            slowUpAction10,
            slowUpAction11,
            slowUpAction12,
            slowUpAction13,
            slowUpAction14,
            slowUpAction15,
            slowUpAction16;
    private static String[] inThread = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    static boolean isSlowUpThread1Run,
            isSlowUpThread2Run,
            isSlowUpThread3Run,
            isSlowUpThread4Run,
            isSlowUpThread5Run,
            isSlowUpThread6Run,
            isSlowUpThread7Run,
            isSlowUpThread8Run,
            isSlowUpThread9Run,
            isSlowUpThread10Run,
            isSlowUpThread11Run,
            isSlowUpThread12Run,
            isSlowUpThread13Run,
            isSlowUpThread14Run,
            isSlowUpThread15Run,
            isSlowUpThread16Run;

    Handler __handlerSlowUp1,
            __handlerSlowUp2,
            __handlerSlowUp3,
            __handlerSlowUp4,
            __handlerSlowUp5,
            __handlerSlowUp6,
            __handlerSlowUp7,
            __handlerSlowUp8,
            __handlerSlowUp9,
            __handlerSlowUp10,
            __handlerSlowUp11,
            __handlerSlowUp12,
            __handlerSlowUp13,
            __handlerSlowUp14,
            __handlerSlowUp15,
            __handlerSlowUp16;
    Runnable __runnableSlowUp1,
            __runnableSlowUp2,
            __runnableSlowUp3,
            __runnableSlowUp4,
            __runnableSlowUp5,
            __runnableSlowUp6,
            __runnableSlowUp7,
            __runnableSlowUp8,
            __runnableSlowUp9,
            __runnableSlowUp10,
            __runnableSlowUp11,
            __runnableSlowUp12,
            __runnableSlowUp13,
            __runnableSlowUp14,
            __runnableSlowUp15,
            __runnableSlowUp16;

    /**
     * The MatchType extra as received. It selects the model array, the prize lookup and the update
     * method, and it is passed on to WinnerAdapter0.
     */
    private String matchType;

    /**
     * Built from matchModel in onCreate. It is the fallback prize source for ranks past 30 and is
     * handed to every adapter.
     */
    private ArrayList<PrizeItemModel> prizeItemModels;
    /**
     * Index into whichever static model array matchType selects. It defaults to 0 when the extra
     * is missing.
     */
    private int matchNo;
    /**
     * The same entry of the selected static array, kept so that currency and league id can be read
     * without indexing again.
     */
    private MatchModel matchModel;
    /**
     * Ticks since configTimer started. The clock is resynced when it equals Det3 of the first
     * general-info row.
     */
    private int counterUpdate;

    /**
     * The match model is picked from the static array named by MatchType, so MatchNo must be a
     * valid index into that array: "League" reads Main.leagueModelArray.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so that the layout is measured without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_winner_board);
        lay_notPermition = findViewById(R.id.lay_notPermition);
        tv_rank = findViewById(R.id.tv_rank);
        tv_userName = findViewById(R.id.tv_userName);
        tv_prize = findViewById(R.id.tv_prize);
        tv_result = findViewById(R.id.tv_result);
        iv_back = findViewById(R.id.iv_back);
        iv_subject = findViewById(R.id.iv_subject);
        tv_subject = findViewById(R.id.tv_subject);
        winnerList = findViewById(R.id.liv);
        hourTens = findViewById(R.id.hourTens);
        hourOnes = findViewById(R.id.hourOnes);
        minuteTens = findViewById(R.id.minuteTens);
        minuteOnes = findViewById(R.id.minuteOnes);
        secondTens = findViewById(R.id.secondTens);
        secondOnes = findViewById(R.id.secondOnes);
        twodot0 = findViewById(R.id.twodot0);
        twodot1 = findViewById(R.id.twodot1);
        tv_cupPermition = findViewById(R.id.tv_cupPermition);
        iv_back.setOnClickListener(this);
        // Both extras are read before any model lookup, because every branch below indexes a
        // static array with matchNo.
        matchType = getIntent().getStringExtra("MatchType");
        matchNo = getIntent().getIntExtra("MatchNo", 0);
        // Java evaluates the default argument even when End is present, so Det1 must parse as an
        // integer, or onCreate throws before any view is filled.
        end = getIntent().getIntExtra("End", Integer.parseInt(Main.generalInfoModels.get(0).getDet1()));
        // Each branch fills the header from its own array: the subject name and logo come from
        // getLeagueSubject via StaticUtils, and the result text depends on getDet4 being exactly
        // "1".
        if (matchType != null) {
            if (matchType.equals("Match")) {
                matchModel = Main.todayMatchArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.todayMatchArray.get(matchNo).getLeagueSubject());
                tv_subject.setText(Main.todayMatchArray.get(matchNo).getLeagueName() + " " + subject);
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(matchNo).getLeagueSubject()));
                // getDet4 is compared by equals on the returned value, so the model must return a
                // non-null string here.
                if (Main.todayMatchArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");

                }
            } else if (matchType.equals("Pictorial")) {
                matchModel = Main.pictorialModelArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.pictorialModelArray.get(matchNo).getLeagueSubject());
                tv_subject.setText(Main.pictorialModelArray.get(matchNo).getLeagueName() + " " + subject);
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.pictorialModelArray.get(matchNo).getLeagueSubject()));
                if (Main.pictorialModelArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");

                }
            } else if (matchType.equals("League")) {
                matchModel = Main.leagueModelArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.leagueModelArray.get(matchNo).getLeagueSubject());
                tv_subject.setText(Main.leagueModelArray.get(matchNo).getLeagueName() + " " + subject);
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));
                if (Main.leagueModelArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");

                }
            } else if (matchType.equals("QPictorial")) {
                matchModel = Main.qPictorialModelArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject());
                tv_subject.setText(Main.qPictorialModelArray.get(matchNo).getLeagueName() + " " + subject);
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()));
                if (Main.qPictorialModelArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");

                }
            } else if (matchType.equals("DPictorial")) {
                matchModel = Main.dPictorialModelArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.dPictorialModelArray.get(matchNo).getLeagueSubject());
                tv_subject.setText(Main.dPictorialModelArray.get(matchNo).getLeagueName() + " " + subject);
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.dPictorialModelArray.get(matchNo).getLeagueSubject()));
                if (Main.dPictorialModelArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");

                }
            } else if (matchType.equals("Chalesh")) {
                matchModel = Main.chaleshModelArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.chaleshModelArray.get(matchNo).getLeagueSubject());
                tv_subject.setText(Main.chaleshModelArray.get(matchNo).getLeagueName() + " " + subject);
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.chaleshModelArray.get(matchNo).getLeagueSubject()));
                if (Main.chaleshModelArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");

                }
            }
        }
        // Runs after the branch so that it sees the chosen model. The prize lookups and the
        // adapters then share this one list.
        prizeItemModels = StaticUtils.getPrizeItemModels(matchModel);

        // The first two checks are separate ifs, but only the last else-if is tied to the
        // DPictorial check, so each type reaches just one update. League and Pictorial share the
        // League path, Match goes only through the final branch, and Chalesh or any other type
        // starts no history fetch.
        if (this.matchType.equals("League") || this.matchType.equals("Pictorial")) {
            lay_notPermition.setVisibility(View.GONE);
            updateWinnerForLeague();
        }if (this.matchType.equals("QPictorial")) {
            lay_notPermition.setVisibility(View.GONE);
            updateWinnerForQPictorial();
        }if (this.matchType.equals("DPictorial")) {
            lay_notPermition.setVisibility(View.GONE);
            updateWinnerForDPictorial();
        } else if (this.matchType.equals("Match")) {
            updateWinnerForMatch();
        }
        // Fetches the server time without a dialog. configTimer runs only after it succeeds, so
        // the countdown starts from server time rather than device time.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                configTimer();
            }

            @Override
            public void onTryFinished() {

            }
        }, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tick posts itself every second, so a board closed any other way than back stops it
        // here.
        if (handler != null)
            handler.removeCallbacks(runnable);
    }

    /**
     * Builds the one-second countdown. It resets every derived field and counterUpdate, so calling
     * it again starts the sync count over.
     */
    private void configTimer() {
        // Main.hour, minute and secound are whatever the getDateTime fetch last stored, so this
        // only reads correctly after that fetch has finished.
        now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        def = end - now;
        hour = 0;
        remainderSeconds = 0;
        min = 0;
        sec = 0;
        counterUpdate = 0;
        // A Handler made with no Looper argument binds to the calling thread, here the main
        // thread, so the tick may touch views directly.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Time advances locally by one second per tick, and drift is corrected only by
                    // the single resync below.
                    now++;
                    def = end - now;
                    // Worked example: end = 86400 and now = 82800 before the tick gives now =
                    // 82801 and def = 3599. That yields hour 0, remainder 3599, min 59 and sec 59,
                    // so the digits read 00:59:59.
                    hour = def / 3600;
                    remainderSeconds = def % 3600;
                    min = remainderSeconds / 60;
                    sec = remainderSeconds % 60;
                    // Each field is split into tens and ones so that each digit can be drawn in
                    // its own TextView. Hours of 100 or more would give a tens digit above 9.
                    hourTens.setText(String.valueOf(hour / 10));
                    hourOnes.setText(String.valueOf(hour % 10));
                    minuteTens.setText(String.valueOf(min / 10));
                    minuteOnes.setText(String.valueOf(min % 10));
                    secondTens.setText(String.valueOf(sec / 10));
                    secondOnes.setText(String.valueOf(sec % 10));
                    counterUpdate++;
                    // time is up, unless a tester chose to stay after the finish time
                    if (((hour / 10) < 0 || (hour % 10 < 0) || (min / 10 < 0) || (min % 10 < 0) || (sec / 10 < 0) || (sec % 10 < 0)) &&
                            !(MainActivity.isTest && MainActivity.exitFinishTime)) {
                        // Marks the exit as deliberate and removes pending ticks before the new
                        // screen opens. The finally block still checks isFinishDialogOpen, because
                        // it runs after this removal.
                        backPressed = true;
                        if (handler != null)
                            handler.removeCallbacks(runnable);
                        isFinishDialogOpen = true;
                        // Opens List without finishing this activity, so the board stays on the
                        // back stack behind it.
                        startActivity(new Intent(WinnerBoard.this, List.class));
                    }
                    // Equality, not a modulo, so the resync happens once per configTimer call,
                    // after Det3 ticks. It is skipped for good if Det3 is 0 or smaller.
                    if (counterUpdate == Integer.parseInt(Main.generalInfoModels.get(0).getDet3())) {
                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                // Replaces the local count with fresh server time. The next tick
                                // then goes on counting from that value.
                                now = (Main.hour * 3600 + Main.minute * 60 + Main.secound);
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);
                    }

                } catch (Exception e) {

                } finally {
                    // Runs even when the body throws, so a failed tick still schedules the next
                    // one. The loop ends only once the finish flag is set.
                    if (!isFinishDialogOpen)
                        handler.postDelayed(runnable, 1000);
                }
            }
        };
        // The first tick fires one second after setup, so the digits keep their layout values
        // until then.
        handler.postDelayed(runnable, 1000);

    }

    /**
     * Reports whether the token of the isTestList entry at index is on the current board. Both
     * branches run the same scan, and any matchType not listed returns false. An index outside
     * isTestList throws.
     */
    private boolean isUserPlayBefore(int index) {
        if (matchType.equals("League") || matchType.equals("Pictorial") || matchType.equals("QPictorial") || matchType.equals("QMusical") || matchType.equals("Chalesh") || matchType.equals("DPictorial") || matchType.equals("BPictorial")) {
            for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                if (Main.winnerModelArray.get(i).getUserToken().equals(MainActivity.isTestList.get(index).getToken())) {
                    return true;
                }
            }
        }
        if (matchType.equals("Match")) {
            for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                if (Main.winnerModelArray.get(i).getUserToken().equals(MainActivity.isTestList.get(index).getToken())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides which history rows are left off the board. A token already added is skipped, so only
     * the first and best-sorted row per player stays. Outside test mode, a row whose play count
     * and right answers are both negative is also skipped.
     */
    private boolean isExistUserInWinnerBoard(HistoryUserPlayModel model) {
        for (int i = 0; i < Main.winnerModelArray.size(); i++) {
            if (Main.winnerModelArray.get(i).getUserToken().equals(model.getUserToken())) {
                return true;
            }
        }
        // Both values must be negative. A row with, say, -1 plays but 3 right answers still stays
        // on the board.
        if (!MainActivity.isTest && model.getNuOfPlay() < 0 && model.getRightAnswer() < 0)
            return true;
        return false;
    }

    /**
     * Rebuilds the board for League and Pictorial types. It sets the shared league id, fetches
     * history, sorts it, keeps one row per player, applies the card tie-break, gives ranks and
     * prizes, fills the user row and resets the adapter.
     */
    private void updateWinnerForLeague() {
        // Main.leagueId must be set before getData, which reads it to choose whose history to
        // fetch.
        Main.leagueId = matchModel.getLeagueId();
        getData("getHistoryUserPlayByLeagueIdnew", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Collections.sort is stable, so after play-count order the right-answer sort
                // keeps fewer plays first among equal scores. For example, scores 5/3 plays, 5/1
                // play and 7/4 plays end as 7/4, 5/1, 5/3.
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new RightAnswerSorter());
                // The shared board is cleared and refilled in place, so any adapter still holding
                // this list sees the new rows.
                Main.winnerModelArray.clear();
                int historySize = Main.historyUserPlayModelByLeagueId.size();
                for (int j = 0; j < historySize; j++) {
                    // Each new WinnerModel starts with prize 0 and placeholder values. The real
                    // prize and rank are written in the ranking loop below.
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(j)))
                        Main.winnerModelArray.add(new WinnerModel(Main.historyUserPlayModelByLeagueId.get(j).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(j).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(j).getName(),
                                Main.historyUserPlayModelByLeagueId.get(j).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(j).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(j).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(j).getRightAnswer(),
                                "",
                                0,
                                "0"
                                ,
                                1,
                                1, 1, 1, 1, 1));
                }
                // One forward pass over neighbours. It swaps when cups and plays match and the
                // lower row holds more cards. A row with fewer cards can sink several places in
                // one pass, but a row with more cards rises by at most one.
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup() &&
                            Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay() &&
                            Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                        WinnerModel model = Main.winnerModelArray.get(i);
                        Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                        Main.winnerModelArray.set(i + 1, model);
                    }
                }
                // rank is always i + 1, so equal scores still get distinct ranks. For example, a
                // three-row board gets ranks 1, 2 and 3.
                int rank = 0;
                boolean isWinner = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    rank++;
                    int prize = getRankPrizeforLeague(i);
                    WinnerModel model = Main.winnerModelArray.get(i);
                    model.setPrize(prize);
                    model.setRank(rank);
                    Main.winnerModelArray.set(i, model);
                    // The current user is matched by token against the first client. If the token
                    // appears more than once, the last match wins the header, although the filter
                    // above keeps one row per token.
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                        isWinner = true;
                    }
                }
                // The currency comes from the match, so an empty board works too. The rank is
                // shown as more than the board size, for example ">12".
                if (!isWinner) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    tv_rank.setText(">" + Main.winnerModelArray.size());
                    tv_prize.setText("0".concat(" ").concat(matchModel.getCurency()));
                }
                // The layout manager and adapter are replaced on every refresh, which also resets
                // the scroll position to the top.
                if (updateList) {
                    WinnerAdapter0 adapter = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                    winnerList.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                    winnerList.setAdapter(adapter);
                }
            }

            @Override
            public void onTryFinished() {

            }
        }, roboDialog, roboDialog);
    }


    /**
     * Same pipeline for a Match type, with prizes from getRankPrizeforMatch. It also records the
     * user's cups and decides whether the list may be shown at all.
     */
    private void updateWinnerForMatch() {
        // Reads the league id from todayMatchArray rather than matchModel. For Match these are the
        // same entry.
        Main.leagueId = Main.todayMatchArray.get(matchNo).getLeagueId();
        getData("getHistoryUserPlayByLeagueIdnew", new MethodFinished() {
            @Override
            public void onMethodFinished() {

                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new RightAnswerSorter());
                Main.winnerModelArray.clear();
                int historySize = Main.historyUserPlayModelByLeagueId.size();
                for (int j = 0; j < historySize; j++) {
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(j)))
                        Main.winnerModelArray.add(new WinnerModel(Main.historyUserPlayModelByLeagueId.get(j).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(j).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(j).getName(),
                                Main.historyUserPlayModelByLeagueId.get(j).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(j).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(j).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(j).getRightAnswer()
                                , "", 0, "0", 1, 1, 1, 1,
                                1, 1));
                }
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup() &&
                            Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay() &&
                            Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {
                        WinnerModel model = Main.winnerModelArray.get(i);
                        Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                        Main.winnerModelArray.set(i + 1, model);
                    }
                }
                boolean isWinner = false;
                int rank = 0;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    rank++;
                    int prize = getRankPrizeforMatch(i);
                    WinnerModel model = Main.winnerModelArray.get(i);
                    model.setPrize(prize);
                    model.setRank(rank);
                    Main.winnerModelArray.set(i, model);
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        // Only the user's own row sets userCup. If the user is absent, the value
                        // from an earlier refresh, or 0, is kept.
                        userCup = Main.winnerModelArray.get(i).getNuOfCup();
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                        isWinner = true;
                    }
                }
                if (!isWinner) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    // Unlike the League path, this uses the raw history size, so the count can be
                    // larger than the board after duplicate and negative rows are dropped.
                    tv_rank.setText(">" + historySize);
                    tv_prize.setText("0".concat(" ").concat(matchModel.getCurency()));
                }
                // Test mode always shows the list. Otherwise the list appears if the match's Det3
                // equals "1", or if the user has at least 12 cups.
                if (MainActivity.isTest) {
                    lay_notPermition.setVisibility(View.GONE);
                    if (updateList) {
                        WinnerAdapter0 adapter = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                        winnerList.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                        winnerList.setAdapter(adapter);
                    }
                } else {
                    if (Main.todayMatchArray.get(matchNo).getDet3().equals("1")) {
                        lay_notPermition.setVisibility(View.GONE);
                        if (updateList) {
                            WinnerAdapter0 adapter = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                            winnerList.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                            winnerList.setAdapter(adapter);
                        }
                    } else {
                        // Below 12 cups the list is left as it was and the panel shows the user's
                        // cup count. For example, 7 cups shows the panel with "7".
                        if (userCup < 12) {
                            lay_notPermition.setVisibility(View.VISIBLE);
                            tv_cupPermition.setText(String.valueOf(userCup));
                        } else {
                            lay_notPermition.setVisibility(View.GONE);
                            if (updateList) {
                                WinnerAdapter0 adapter = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                                winnerList.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                                winnerList.setAdapter(adapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTryFinished() {

            }
        }, roboDialog, roboDialog);
    }

    /**
     * QPictorial version of the pipeline, with prizes from getRankPrizeforQPictorial and the
     * league id from qPictorialModelArray at matchNo.
     */
    private void updateWinnerForQPictorial() {
        Main.leagueId = Main.qPictorialModelArray.get(matchNo).getLeagueId();
        getData("getHistoryUserPlayByLeagueIdnew", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new RightAnswerSorter());
                Main.winnerModelArray.clear();
                int historySize = Main.historyUserPlayModelByLeagueId.size();
                for (int j = 0; j < historySize; j++) {
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(j)))
                        Main.winnerModelArray.add(new WinnerModel(Main.historyUserPlayModelByLeagueId.get(j).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(j).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(j).getName(),
                                Main.historyUserPlayModelByLeagueId.get(j).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(j).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(j).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(j).getRightAnswer(),
                                "",
                                0,
                                "0"
                                ,
                                1,
                                1, 1, 1, 1, 1));
                }
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup() &&
                            Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay() &&
                            Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                        WinnerModel model = Main.winnerModelArray.get(i);
                        Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                        Main.winnerModelArray.set(i + 1, model);
                    }
                }
                int rank = 0;
                boolean isWinner = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    rank++;
                    int prize = getRankPrizeforQPictorial(i);
                    WinnerModel model = Main.winnerModelArray.get(i);
                    model.setPrize(prize);
                    model.setRank(rank);
                    Main.winnerModelArray.set(i, model);
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                        isWinner = true;
                    }
                }
                if (!isWinner) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    // As in the Match path, the rank shown to a user not on the board counts raw
                    // history rows, not board rows.
                    tv_rank.setText(">" + historySize);
                    tv_prize.setText("0".concat(" ").concat(matchModel.getCurency()));
                }
                if (updateList) {
                    WinnerAdapter0 adapter = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                    winnerList.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                    winnerList.setAdapter(adapter);
                }
            }

            @Override
            public void onTryFinished() {

            }
        }, roboDialog, roboDialog);
    }

    /**
     * DPictorial version of the pipeline, with prizes from getRankPrizeforDPictorial and the
     * league id from dPictorialModelArray at matchNo.
     */
    private void updateWinnerForDPictorial() {
        Main.leagueId = Main.dPictorialModelArray.get(matchNo).getLeagueId();
        getData("getHistoryUserPlayByLeagueIdnew", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new RightAnswerSorter());
                Main.winnerModelArray.clear();
                int historySize = Main.historyUserPlayModelByLeagueId.size();
                for (int j = 0; j < historySize; j++) {
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(j)))
                        Main.winnerModelArray.add(new WinnerModel(Main.historyUserPlayModelByLeagueId.get(j).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(j).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(j).getName(),
                                Main.historyUserPlayModelByLeagueId.get(j).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(j).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(j).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(j).getRightAnswer(),
                                "",
                                0,
                                "0"
                                ,
                                1,
                                1, 1, 1, 1, 1));
                }
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup() &&
                            Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay() &&
                            Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                        WinnerModel model = Main.winnerModelArray.get(i);
                        Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                        Main.winnerModelArray.set(i + 1, model);
                    }
                }
                int rank = 0;
                boolean isWinner = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    rank++;
                    int prize = getRankPrizeforDPictorial(i);
                    WinnerModel model = Main.winnerModelArray.get(i);
                    model.setPrize(prize);
                    model.setRank(rank);
                    Main.winnerModelArray.set(i, model);
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                        isWinner = true;
                    }
                }
                if (!isWinner) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    // Here the count is the board size after filtering, the same as the League
                    // path.
                    tv_rank.setText(">" + Main.winnerModelArray.size());
                    tv_prize.setText("0".concat(" ").concat(matchModel.getCurency()));
                }
                if (updateList) {
                    WinnerAdapter0 adapter = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                    winnerList.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                    winnerList.setAdapter(adapter);
                }
            }

            @Override
            public void onTryFinished() {

            }
        }, roboDialog, roboDialog);
    }

    /**
     * The receiver is registered on every start, so the connectivity flag is tracked only while
     * the board is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        connectionInternetCheck = new ConnectionInternetCheck();
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver. ContextCompat
        // applies the flag where the platform supports it.
        ContextCompat.registerReceiver(WinnerBoard.this, connectionInternetCheck, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Must match the instance from the most recent onStart. Unregistering one that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectionInternetCheck);
    }

    /**
     * Orders by right answers, most first, so it is the primary key of the board order. Equal
     * counts compare as 0, and the stable sort keeps the order PlaySorter left.
     */
    public static class RightAnswerSorter implements Comparator<HistoryUserPlayModel>
    {
        @Override
        public int compare(HistoryUserPlayModel lhs, HistoryUserPlayModel rhs) {
            if(lhs.getRightAnswer()<rhs.getRightAnswer())
                return 1;
            else if(lhs.getRightAnswer()>rhs.getRightAnswer())
                return -1;
            else if(lhs.getRightAnswer()==rhs.getRightAnswer())
                return 0;
            return 0;
        }
    }
    /**
     * Orders by play count, fewest first. It runs before RightAnswerSorter, so it only settles
     * ties in right answers.
     */
    public static class PlaySorter implements Comparator<HistoryUserPlayModel>
    {
        @Override
        public int compare(HistoryUserPlayModel lhs, HistoryUserPlayModel rhs) {
            if(lhs.getNuOfPlay()<rhs.getNuOfPlay())
                return -1;
            else if(lhs.getNuOfPlay()>rhs.getNuOfPlay())
                return 1;
            else if(lhs.getNuOfPlay()==rhs.getNuOfPlay())
                return 0;
            else return 0;
        }
    }

    /**
     * One pass over neighbours with equal cups. The row with more plays moves after its neighbour.
     * The list is changed in place and the same reference is returned. For example, cups 3/3 with
     * plays 4 and 2 become plays 2 and 4.
     */
    public ArrayList<WinnerModel> cupSorter(ArrayList<WinnerModel> chaleshWinnerModelList) {

        for (int i = 0; i < chaleshWinnerModelList.size(); i++) {
            // Stops at the last index, so i + 1 never runs past the end. An empty or one-item list
            // comes back unchanged.
            if (i != chaleshWinnerModelList.size() - 1)
                if (chaleshWinnerModelList.get(i).getNuOfCup() == chaleshWinnerModelList.get(i + 1).getNuOfCup())
                    if (chaleshWinnerModelList.get(i).getNuOfPlay() > chaleshWinnerModelList.get(i + 1).getNuOfPlay()) {
                        WinnerModel chaleshWinnerModel_2 = chaleshWinnerModelList.get(i + 1);
                        chaleshWinnerModelList.set(i + 1, chaleshWinnerModelList.get(i));
                        chaleshWinnerModelList.set(i, chaleshWinnerModel_2);
                    }
        }
        return chaleshWinnerModelList;
    }

    /**
     * Fetched lazily by each network helper and then reused for every progress and retry dialog.
     */
    private FragmentManager fm;

    /**
     * Starts a post request through Progress_Dialog. It calls onMethodFinished on success and
     * sends errors to tryAgainMethod with the post verb.
     */
    private void postData(String url, Object object, MethodFinished methodFinished, boolean showDialog, boolean connection) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The post-increment passes the attempt count from before this try, then raises the
            // shared counter that tryAgainMethod compares with its limit.
            Progress_Dialog progress_Dialog = new Progress_Dialog(url, object, MainActivity.tryCounter++);
            progress_Dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Success resets the shared counter, so the next request gets a full set of
                    // retries.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error is marshalled to the UI thread here, and tryAgainMethod posts
                    // again itself, so the retry runs a little later on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", url, object, methodFinished, showDialog, connection);
                        }
                    });
                }
            });
            // The dialog is only shown when asked. Either way the listener set above is where
            // results arrive.
            if (showDialog) {
                progress_Dialog.show(fm, "Open");
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Shared retry step for both verbs. It retries automatically while the shared counter is below
     * MainActivity.tryCounterLimit, and after that it reports failure and asks the user.
     */
    private void tryAgainMethod(String postOrGet, String url, Object object, MethodFinished methodFinished, boolean showDialog, boolean connection) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each automatic retry goes back through getData or postData, which raise the
                // counter again, so the number of tries is bounded by the limit.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    if (postOrGet.equals("post")) postData(url, object, methodFinished, showDialog, connection);
                    else getData(url, methodFinished, showDialog, connection);
                } else {
                    // onTryFinished runs before the dialog, so callers learn that the retries have
                    // run out even if the user then taps retry. Every caller shown here leaves it
                    // empty.
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Retry resets the counter before calling again, so a manual retry
                                // gets a full round of automatic retries.
                                MainActivity.tryCounter = 0;
                                if (postOrGet.equals("get")) {
                                    getData(url, methodFinished, showDialog, connection);
                                } else if (postOrGet.equals("post")) {
                                    postData(url, object, methodFinished, showDialog, connection);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                // Exit only resets the counter. The original callback is never
                                // run, so the screen stays as it was.
                                MainActivity.tryCounter = 0;
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        tryAgain_dialog.show(fm, "");
                    } catch (Exception ignored) {

                    }
                }
            }
        });
    }

    /**
     * Starts a get request for url through Progress_Dialog. connection is passed on to it, and
     * success runs onMethodFinished.
     */
    private void getData(String url, MethodFinished methodFinished, boolean showDialog, boolean connection) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The same post-increment rule as postData. The first call after a reset passes 0 and
            // leaves the counter at 1.
            Progress_Dialog progress_Dialog = new Progress_Dialog(url, MainActivity.tryCounter++, connection);
            progress_Dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // Resetting before the callback means that any fetch the callback starts
                    // begins with a fresh retry budget.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A fresh Object stands in for the body, because tryAgainMethod takes one for
                    // both verbs and the get path never reads it.
                    tryAgainMethod("get", url, new Object(), methodFinished, showDialog, connection);
                }
            });
            // Exceptions while building or showing the dialog are swallowed, so such a failure
            // shows nothing and runs neither callback.
            if (showDialog) {
                progress_Dialog.show(fm, "Open");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the back view is handled. Every click first plays the shared button animation, whatever
     * view it came from.
     */
    @Override
    public void onClick(View v) {
        StaticUtils.btnClickAnimate(v, this);
        if (v.getId() == R.id.iv_back) {
            // When a secondary list is open, back hides userPlayList, rebuilds the board adapter
            // from the shared board and clears the flag, so a second press is needed to leave.
            if (isOpenedLiv2) {
                userPlayList.setVisibility(View.GONE);
                WinnerAdapter0 adapter = new WinnerAdapter0(this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                winnerList.setLayoutManager(new LinearLayoutManager(this));
                winnerList.setAdapter(adapter);
                isOpenedLiv2 = false;
                // -1 clears the shared selection of the test user, so other code reading
                // Main.userIsTestSelected sees nothing selected.
                Main.userIsTestSelected =-1;
            } else {
                // Stops the tick before finish, so no further postDelayed call fires for a closed
                // screen.
                backPressed = true;
                if (handler != null)
                    handler.removeCallbacks(runnable);
                finish();
            }
        }
    }
    private boolean isOpenSetting = false;
    private boolean isOpenGivePrize = false;
    private boolean backPressed = false;

    /**
     * The system back button follows the same path as the on-screen one, including the two-step
     * exit while a secondary list is open.
     */
    @Override
    public void onBackPressed() {
        onClick(iv_back);
    }
    /**
     * Callback pair for the network helpers. onMethodFinished runs after data arrives, and
     * onTryFinished runs once automatic retries are used up.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }
}
