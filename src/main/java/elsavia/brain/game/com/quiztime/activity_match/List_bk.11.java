/*
 * Builds a match list screen from static data held in Main. It shows up to four fixed league
 * cards, a scrollable league list, today's and tomorrow's match cards with prize totals, the
 * player's balances and a store-dependent promo block. updateUI draws everything in one pass from
 * Main.leagueModelArray, todayMatchArray, tomorrowMatchArray, clients2 and generalInfoModels, so
 * those must be filled before it runs; clients2 and generalInfoModels must hold at least one
 * entry. Each league and today card compares the current seconds since midnight with its model's
 * deadline to pick an open, locked or ended state. After drawing, it requests the server time to
 * start the countdowns and then shows either the first-run tutorial or a one-time tutorial prompt.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.adapet_match.LeagueAdapter;
import elsavia.brain.game.com.quiztime.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Teach0_DF;

import elsavia.brain.game.com.quiztime.Hawk;

/**
 * The field groups mirror fixed on-screen slots: four league cards, two today-match cards and two
 * tomorrow-match cards. Entries past those counts get no card of their own; only the league list
 * shows every league.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {


    private int hour;

    /**
     * Both promo text lines are filled from the first general-info entry on every updateUI pass.
     */
    TextView quizCraftAd1;

    TextView quizCraftAd2;

    /**
     * Grouping formatter for prize amounts. With a locale that groups with commas, 1250000 formats
     * as 1,250,000. updateUI replaces it with an identical instance before writing the totals.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");


    /**
     * Lists every league in Main.leagueModelArray through LeagueAdapter, while the four fixed
     * league cards show only the first four.
     */
    private RecyclerView liv1;

    TextView tv_newChance;

    TextView tv_goldenTicket;

    TextView tv_coin;

    TextView tv_jem;

    LinearLayoutCompat lay_onePlayer;

    /**
     * Promo block whose visibility updateUI picks from MainActivity.market and that store's
     * activation flag.
     */
    private LinearLayoutCompat lay_quizcraft;

    /**
     * Sum of every today match prize, not only the two shown in cards.
     */
    TextView tv_totalTodayPrize;

    TextView tv_totalTomorrowPrize;

    TextView tv_today;

    TextView tv_tomorrow;

    /**
     * Hidden together with both today cards when there are no today matches.
     */
    LinearLayoutCompat lay_todayTitle;

    LinearLayoutCompat lay_tomorrowTitle;

    LinearLayoutCompat lay_match1;

    TextView tv_matchToday_subject1;

    TextView tv_matchToday_prize1;

    ImageView iv_matchToday_logo1;


    /**
     * Shown while today match 1 is still open. Once the deadline passes it is set INVISIBLE, so it
     * keeps its space in the layout.
     */
    LinearLayoutCompat lay_timerMatch1;

    TextView tv_matchNOPlayer1;


    LinearLayoutCompat lay_startMatch1;

    TextView tv_startMatch1;

    LinearLayoutCompat lay_match2;

    TextView tv_matchToday_subject2;

    TextView tv_matchToday_prize2;

    ImageView iv_matchToday_logo2;


    LinearLayoutCompat lay_timerMatch2;

    TextView tv_matchNOPlayer2;


    LinearLayoutCompat lay_startMatch2;

    TextView tv_startMatch2;


    /**
     * Tomorrow cards have no timer or start-button fields, unlike today's cards, because no
     * deadline state is computed for them.
     */
    LinearLayoutCompat lay_tomorrow1;

    TextView tv_matchTomorrow_subject1;

    TextView tv_matchTomorrow_prize1;

    ImageView iv_matchTomorrow_logo1;


    LinearLayoutCompat lay_tomorrow2;

    TextView tv_matchTomorrow_subject2;

    TextView tv_matchTomorrow_prize2;

    ImageView iv_matchTomorrow_logo2;


    /**
     * Countdown handlers for the two today-match cards; onBackPressed removes runnableMatch1 and
     * runnableMatch2 from them.
     */
    private Handler handlerMatch1;
    private Handler handlerMatch2;

    private Runnable runnableMatch1;
    private Runnable runnableMatch2;


    /**
     * now_5/end_5 hold today card 1's draw time in seconds since midnight and its parsed deadline;
     * now_6/end_6 hold the same for card 2.
     */
    private int now_5;
    private int end_5;
    private int now_6;
    private int end_6;


    /**
     * One handler per league card, paired by number with runnable1 to runnable4 and cleared in
     * onBackPressed.
     */
    private Handler handler1;
    private Handler handler2;
    private Handler handler3;
    private Handler handler4;


    private Runnable runnable1;
    private Runnable runnable2;
    private Runnable runnable3;
    private Runnable runnable4;

    /**
     * Per league card: seconds since midnight when the card was last drawn. end1 to end4 below
     * hold the deadline parsed from that league's det2.
     */
    private int now1;
    private int now2;
    private int now3;
    private int now4;

    private int end1;
    private int end2;
    private int end3;
    private int end4;

    /**
     * General timer pair, removed in onBackPressed. handler_ and runnable_ form the pair that is
     * reposted one second later when getDateTime fails.
     */
    private Handler handler;
    private Runnable runnable;
    private Handler handler_;
    private Runnable runnable_;


    private TextView tv_title1;

    private TextView tv_nuOfPlayers1;

    private TextView tv_leagueSubject1;

    private TextView tv_leaguePrize1;

    private ImageView iv_leagueSubject1;

    private TextView tv_startLeague1;

    private TextView tv_startLeague2;

    private TextView tv_startLeague3;

    private TextView tv_startLeague4;

    /**
     * League countdown areas: visible while a league is open and INVISIBLE after its deadline.
     */
    private LinearLayoutCompat lay_timer_league1;

    private LinearLayoutCompat lay_timer_league2;

    private LinearLayoutCompat lay_timer_league3;

    private LinearLayoutCompat lay_timer_league4;

    /**
     * Start-button containers whose background switches between the start, finish and end
     * drawables according to league state.
     */
    private LinearLayoutCompat lay_startLeague1;

    private LinearLayoutCompat lay_startLeague2;

    private LinearLayoutCompat lay_startLeague3;

    private LinearLayoutCompat lay_startLeague4;

    private TextView tv_title2;

    private TextView tv_nuOfPlayers2;

    private TextView tv_leagueSubject2;

    private TextView tv_leaguePrize2;

    private ImageView iv_leagueSubject2;

    private TextView tv_title3;

    private TextView tv_nuOfPlayers3;

    private TextView tv_leagueSubject3;

    private TextView tv_leaguePrize3;

    private ImageView iv_leagueSubject3;

    private TextView tv_title4;

    private TextView tv_nuOfPlayers4;

    private TextView tv_leagueSubject4;

    private TextView tv_leaguePrize4;

    private ImageView iv_leagueSubject4;

    private ImageView iv_leaguePrize1;

    private ImageView iv_leaguePrize2;

    private ImageView iv_leaguePrize3;

    private ImageView iv_leaguePrize4;


    private RelativeLayout lay_league1;

    private RelativeLayout lay_league2;

    private RelativeLayout lay_league3;

    private RelativeLayout lay_league4;

    /**
     * Holds the latest detail dialog opened from the league list; each tap replaces it with a new
     * instance.
     */
    private MatchDisc_Dialog matchDisc_dialog;

    /**
     * Fetched lazily the first time any dialog is shown, then reused for later dialogs.
     */
    FragmentManager fm;

    // Result callback of getData
    interface DataCallback {
        void onSuccess();

        void onFailure();
    }


    /**
     * Redraws the whole screen from the static lists in Main, touching views, so it must run on
     * the main thread. A runtime exception outside its try blocks, such as a non-numeric det2 or
     * an empty clients2, stops the pass and leaves the later sections undrawn.
     */
    private void updateUI() {
        // With no leagues, only the list is hidden and the four fixed cards are left as they were.
        // With any leagues, each card at index 0 to 3 is filled if that index exists and hidden
        // otherwise.
        if (Main.leagueModelArray.size() > 0) {

            // Each redraw replays a 150 ms Landing animation on the list, the balance texts and
            // every match card it shows.
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(liv1);
            // A new adapter is built on every call, so the list reflects the current
            // leagueModelArray contents.
            LeagueAdapter adapter = new LeagueAdapter(this, Main.leagueModelArray, new LeagueAdapter.OnMatchClickListener() {
                @Override
                public void onMatchButtonClick(View view, int position) {
                    // Only taps on the bt_disc view open the detail dialog; clicks reported with
                    // any other view id are ignored.
                    if (view.getId() == R.id.bt_disc) {
                        try {
                            if (fm == null)
                                fm = getSupportFragmentManager();
                            matchDisc_dialog = new MatchDisc_Dialog();
                            Bundle b = new Bundle();
                            // position is the adapter index, which is also the index into
                            // leagueModelArray used for MatchTime and MatchSubject.
                            b.putInt("MatchNo", position);
                            b.putString("MatchType", "League");
                            b.putInt("MatchTime", Main.leagueModelArray.get(position).getAnswerTime());
                            b.putInt("MatchSubject", Main.leagueModelArray.get(position).getLeagueSubject());
                            // End comes from det1 of the first general-info entry. If det1 is not
                            // a whole number, parseInt throws, the empty catch swallows it and no
                            // dialog appears.
                            b.putInt("End", Integer.parseInt(Main.generalInfoModels.get(0).getDet1()));
                            matchDisc_dialog.setArguments(b);
                            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
                        } catch (Exception e) {
                        }
                    }

                }
            });

            // reverseLayout is true, so index 0 is laid out at the bottom and later leagues stack
            // above it. The scroll to position 0 with a 20-pixel offset is stored before the
            // adapter is attached and applies on the first layout.
            LinearLayoutManager layoutManager = new LinearLayoutManager(List_bk.this,
                    RecyclerView.VERTICAL, true);
            layoutManager.scrollToPositionWithOffset(0, 20);

            liv1.setLayoutManager(layoutManager);
            liv1.setAdapter(adapter);

            // This local formatter shadows the df field for the four league cards only.
            DecimalFormat df = new DecimalFormat("###,###,###");

            // Cards 1 to 4 each check size > index, so a short list hides the unused cards. Inside
            // the outer branch this first check always passes.
            if (Main.leagueModelArray.size() > 0) {
                tv_title1.setText(Main.leagueModelArray.get(0).getLeagueName());
                tv_nuOfPlayers1.setText(String.valueOf(Main.leagueModelArray.get(0).getNuOfPlayers()));
                tv_leaguePrize1.setText(df.format(Main.leagueModelArray.get(0).getPrize()) + " " + Main.leagueModelArray.get(0).getCurency());
                tv_leagueSubject1.setText(AppUtils.getSubjectName(Main.leagueModelArray.get(0).getLeagueSubject()));
                iv_leagueSubject1.setImageResource(AppUtils.getSubjectIcon(Main.leagueModelArray.get(0).getLeagueSubject()));
                // Only an exact match of the currency text with this label selects the eur icon.
                // Any other value, including the same word spelled or spaced differently, gets the
                // dollar icon.
                if (Main.leagueModelArray.get(0).getCurency().equals("یورو"))
                    iv_leaguePrize1.setImageResource(R.drawable.eur);
                else
                    iv_leaguePrize1.setImageResource(R.drawable.dollar);

                // seconds since midnight
                now1 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;

                // det2 is parsed as an int and compared directly with now1, so it must use the
                // same seconds-since-midnight units. At 14:30:15, now1 is 14*3600 + 30*60 + 15 =
                // 52215, so a det2 of 52215 still counts as open and 52214 as closed.
                end1 = Integer.parseInt(Main.leagueModelArray.get(0).getDet2());

                // At equality the card stays open. The else-if below is the exact complement, so
                // exactly one of the two branches runs.
                if (now1 <= end1) {
                    lay_timer_league1.setVisibility(View.VISIBLE);
                    tv_startLeague1.setEnabled(true);
                    tv_startLeague1.setText("شروع");
                    lay_startLeague1.setBackgroundResource(R.drawable.start);
                    lay_startLeague1.setEnabled(true);
                } else if (now1 > end1) {
                    // Past the deadline the whole card is disabled first, then det3 picks the
                    // label. A det3 of "0" gives the finish state with the start layout disabled;
                    // "1" gives the end state but re-enables lay_startLeague1. Any other det3
                    // leaves the start views as they were.
                    lay_league1.setEnabled(false);
                    AppUtils.disableLayout(lay_league1, this);
                    if (Main.leagueModelArray.get(0).getDet3().equals("0")) {
                        lay_timer_league1.setVisibility(View.INVISIBLE);
                        tv_startLeague1.setEnabled(false);
                        tv_startLeague1.setText("قفل شــد");
                        lay_startLeague1.setBackgroundResource(R.drawable.finish);
                        lay_startLeague1.setEnabled(false);
                    } else if (Main.leagueModelArray.get(0).getDet3().equals("1")) {
                        lay_timer_league1.setVisibility(View.INVISIBLE);
                        tv_startLeague1.setEnabled(false);
                        tv_startLeague1.setText("پــایان");
                        lay_startLeague1.setBackgroundResource(R.drawable.end);
                        lay_startLeague1.setEnabled(true);
                    }
                }
            } else {
                lay_league1.setVisibility(View.GONE);
            }


            // Card 2 follows the same steps as card 1, using index 1.
            if (Main.leagueModelArray.size() > 1) {
                tv_title2.setText(Main.leagueModelArray.get(1).getLeagueName());
                tv_nuOfPlayers2.setText(String.valueOf(Main.leagueModelArray.get(1).getNuOfPlayers()));
                tv_leaguePrize2.setText(df.format(Main.leagueModelArray.get(1).getPrize()) + " " + Main.leagueModelArray.get(1).getCurency());
                tv_leagueSubject2.setText(AppUtils.getSubjectName(Main.leagueModelArray.get(1).getLeagueSubject()));

                iv_leagueSubject2.setImageResource(AppUtils.getSubjectIcon(Main.leagueModelArray.get(1).getLeagueSubject()));
                if (Main.leagueModelArray.get(1).getCurency().equals("یورو"))
                    iv_leaguePrize2.setImageResource(R.drawable.eur);
                else
                    iv_leaguePrize2.setImageResource(R.drawable.dollar);

                now2 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;

                end2 = Integer.parseInt(Main.leagueModelArray.get(1).getDet2());

                if (now2 <= end2) {
                    lay_timer_league2.setVisibility(View.VISIBLE);
                    tv_startLeague2.setEnabled(true);
                    tv_startLeague2.setText("شروع");
                    lay_startLeague2.setBackgroundResource(R.drawable.start);
                    lay_startLeague2.setEnabled(true);
                } else if (now2 > end2) {
                    lay_league2.setEnabled(false);
                    AppUtils.disableLayout(lay_league2, this);
                    if (Main.leagueModelArray.get(1).getDet3().equals("0")) {
                        lay_timer_league2.setVisibility(View.INVISIBLE);
                        tv_startLeague2.setEnabled(false);
                        tv_startLeague2.setText("قفل شــد");
                        lay_startLeague2.setBackgroundResource(R.drawable.finish);
                        lay_startLeague2.setEnabled(false);
                    } else if (Main.leagueModelArray.get(1).getDet3().equals("1")) {
                        lay_timer_league2.setVisibility(View.INVISIBLE);
                        tv_startLeague2.setEnabled(false);
                        tv_startLeague2.setText("پــایان");
                        lay_startLeague2.setBackgroundResource(R.drawable.end);
                        lay_startLeague2.setEnabled(true);
                    }
                }
            } else {
                lay_league2.setVisibility(View.GONE);
            }

            // Card 3 follows the same steps, using index 2.
            if (Main.leagueModelArray.size() > 2) {

                tv_title3.setText(Main.leagueModelArray.get(2).getLeagueName());
                tv_nuOfPlayers3.setText(String.valueOf(Main.leagueModelArray.get(2).getNuOfPlayers()));
                tv_leaguePrize3.setText(df.format(Main.leagueModelArray.get(2).getPrize()) + " " + Main.leagueModelArray.get(2).getCurency());
                tv_leagueSubject3.setText(AppUtils.getSubjectName(Main.leagueModelArray.get(2).getLeagueSubject()));
                iv_leagueSubject3.setImageResource(AppUtils.getSubjectIcon(Main.leagueModelArray.get(2).getLeagueSubject()));
                if (Main.leagueModelArray.get(2).getCurency().equals("یورو"))
                    iv_leaguePrize3.setImageResource(R.drawable.eur);
                else
                    iv_leaguePrize3.setImageResource(R.drawable.dollar);

                now3 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;

                end3 = Integer.parseInt(Main.leagueModelArray.get(2).getDet2());

                if (now3 <= end3) {
                    lay_timer_league3.setVisibility(View.VISIBLE);
                    tv_startLeague3.setEnabled(true);
                    tv_startLeague3.setText("شروع");
                    lay_startLeague3.setBackgroundResource(R.drawable.start);
                    lay_startLeague3.setEnabled(true);
                } else if (now3 > end3) {
                    lay_league3.setEnabled(false);
                    AppUtils.disableLayout(lay_league3, this);
                    if (Main.leagueModelArray.get(2).getDet3().equals("0")) {
                        lay_timer_league3.setVisibility(View.INVISIBLE);
                        tv_startLeague3.setEnabled(false);
                        tv_startLeague3.setText("قفل شــد");
                        lay_startLeague3.setBackgroundResource(R.drawable.finish);
                        lay_startLeague3.setEnabled(false);
                        tv_startLeague3.setEnabled(false);
                    } else if (Main.leagueModelArray.get(2).getDet3().equals("1")) {
                        lay_timer_league3.setVisibility(View.INVISIBLE);
                        tv_startLeague3.setEnabled(false);
                        tv_startLeague3.setText("پــایان");
                        lay_startLeague3.setBackgroundResource(R.drawable.end);
                        lay_startLeague3.setEnabled(true);
                    }
                }
            } else {
                lay_league3.setVisibility(View.GONE);
            }


            // Card 4 follows the same steps, using index 3; further leagues appear only in the
            // list.
            if (Main.leagueModelArray.size() > 3) {
                tv_title4.setText(Main.leagueModelArray.get(3).getLeagueName());
                tv_nuOfPlayers4.setText(String.valueOf(Main.leagueModelArray.get(3).getNuOfPlayers()));
                tv_leaguePrize4.setText(df.format(Main.leagueModelArray.get(3).getPrize()) + " " + Main.leagueModelArray.get(3).getCurency());
                tv_leagueSubject4.setText(AppUtils.getSubjectName(Main.leagueModelArray.get(3).getLeagueSubject()));
                iv_leagueSubject4.setImageResource(AppUtils.getSubjectIcon(Main.leagueModelArray.get(3).getLeagueSubject()));
                if (Main.leagueModelArray.get(3).getCurency().equals("یورو"))
                    iv_leaguePrize4.setImageResource(R.drawable.eur);
                else
                    iv_leaguePrize4.setImageResource(R.drawable.dollar);

                now4 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;

                end4 = Integer.parseInt(Main.leagueModelArray.get(3).getDet2());

                if (now4 <= end4) {
                    lay_timer_league4.setVisibility(View.VISIBLE);
                    tv_startLeague4.setEnabled(true);
                    tv_startLeague4.setText("شروع");
                    lay_startLeague4.setBackgroundResource(R.drawable.start);
                    lay_startLeague4.setEnabled(true);
                } else if (now4 > end4) {
                    lay_league4.setEnabled(false);
                    AppUtils.disableLayout(lay_league4, this);
                    if (Main.leagueModelArray.get(3).getDet3().equals("0")) {
                        lay_timer_league4.setVisibility(View.INVISIBLE);
                        tv_startLeague4.setEnabled(false);
                        tv_startLeague4.setText("قفل شــد");
                        lay_startLeague4.setBackgroundResource(R.drawable.finish);
                        lay_startLeague4.setEnabled(false);
                    } else if (Main.leagueModelArray.get(3).getDet3().equals("1")) {
                        lay_timer_league4.setVisibility(View.INVISIBLE);
                        tv_startLeague4.setEnabled(false);
                        tv_startLeague4.setText("پــایان");
                        lay_startLeague4.setBackgroundResource(R.drawable.end);
                        lay_startLeague4.setEnabled(true);
                    }
                }
            } else {
                lay_league4.setVisibility(View.GONE);
            }

        } else {
            // With no leagues, only the list is hidden; the fixed league cards are not touched.
            liv1.setVisibility(View.GONE);
        }
        // These lines and the market checks below read generalInfoModels.get(0) whether or not
        // leagues exist, so an empty general-info list throws IndexOutOfBoundsException here.
        quizCraftAd1.setText(Main.generalInfoModels.get(0).getQuizCraftAd1());
        quizCraftAd2.setText(Main.generalInfoModels.get(0).getQuizCraftAd2());

        // Markets 1 to 3 each check their own activation flag, and only a value of 1 shows the
        // promo. Market 4 always hides it, and any other market value leaves its visibility
        // unchanged.
        if (MainActivity.market == 1) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore1() == 1) {
                lay_quizcraft.setVisibility(View.VISIBLE);
            } else {
                lay_quizcraft.setVisibility(View.GONE);
            }


        } else if (MainActivity.market == 2) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore2() == 1) {
                lay_quizcraft.setVisibility(View.VISIBLE);
            } else {
                lay_quizcraft.setVisibility(View.GONE);
            }


        } else if (MainActivity.market == 3) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore3() == 1) {
                lay_quizcraft.setVisibility(View.VISIBLE);
            } else {
                lay_quizcraft.setVisibility(View.GONE);
            }

        } else if (MainActivity.market == 4) {
            lay_quizcraft.setVisibility(View.GONE);
        }

        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(tv_newChance);
        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(tv_coin);
        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(tv_jem);
        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(tv_goldenTicket);
        // Balances come from the first clients2 entry, except gems, which come from Main.jem.
        // Golden tickets and new chances get a "+" suffix, so a count of 3 shows as 3+.
        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
        tv_jem.setText(String.valueOf(Main.jem));
        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");

        fillDailyRes();

        // Joins characters 4–5 and 6–7 of Main.today with a slash. A string shorter than 8
        // characters throws here, because only the tomorrow line below is wrapped in a catch.
        tv_today.setText(Main.today.substring(4, 6).concat("/").concat(Main.today.substring(6, 8)));

        // The total covers every today match, not just the carded ones; prizes of 500000 and
        // 750000 give 1250000, shown as 1,250,000.
        int todayMatchPrize = 0;
        for (int i = 0; i < Main.todayMatchArray.size(); i++) {
            todayMatchPrize = todayMatchPrize + Main.todayMatchArray.get(i).getPrize();
        }

        df = new DecimalFormat("###,###,###");
        // The total line uses a fixed currency label, while each card shows its own model's
        // currency text.
        tv_totalTodayPrize.setText(df.format(todayMatchPrize) + " تومان");

        try {
            // A short or null tomorrow string is caught and reported with a toast, and the rest of
            // updateUI still runs.
            tv_tomorrow.setText(Main.tomorrow.substring(4, 6).concat("/").concat(Main.tomorrow.substring(6, 8)));

        } catch (Exception e) {
            Toast.makeText(this, "yesterday Date wrong format", Toast.LENGTH_SHORT).show();
        }

        int tomorrowMatchPrize = 0;
        for (int i = 0; i < Main.tomorrowMatchArray.size(); i++) {
            tomorrowMatchPrize = tomorrowMatchPrize + Main.tomorrowMatchArray.get(i).getPrize();
        }

        df = new DecimalFormat("###,###,###");
        tv_totalTomorrowPrize.setText(df.format(tomorrowMatchPrize) + " تومان");


        // Only counts of 0, 1 and 2 change the today section. For any larger count, the title and
        // cards keep their previous state.
        if (Main.todayMatchArray.size() == 0) {
            lay_todayTitle.setVisibility(View.GONE);
            lay_match1.setVisibility(View.GONE);
            lay_match2.setVisibility(View.GONE);
        } else if (Main.todayMatchArray.size() == 1) {
            lay_todayTitle.setVisibility(View.VISIBLE);
            lay_match1.setVisibility(View.VISIBLE);

            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match1);


            tv_matchToday_subject1.setText(AppUtils.getSubjectName(Main.todayMatchArray.get(0).getLeagueSubject()));
            // df here is the field instance set just above, so card prizes use the same grouping
            // as the totals.
            tv_matchToday_prize1.setText(df.format(Main.todayMatchArray.get(0).getPrize()) + " " + Main.todayMatchArray.get(0).getCurency());
            iv_matchToday_logo1.setImageResource(AppUtils.getSubjectIcon(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));
            lay_match2.setVisibility(View.GONE);

            // Applies the same open, locked and ended rule as the league cards, but an open today
            // card uses the start1 background.
            now_5 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;

            end_5 = Integer.parseInt(Main.todayMatchArray.get(0).getDet2());

            if (now_5 <= end_5) {
                lay_timerMatch1.setVisibility(View.VISIBLE);
                tv_startMatch1.setEnabled(true);
                tv_startMatch1.setText("شروع");
                lay_startMatch1.setBackgroundResource(R.drawable.start1);
                lay_startMatch1.setEnabled(true);
            } else if (now_5 > end_5) {
                lay_match1.setEnabled(false);
                AppUtils.disableLayout(lay_match1, this);
                if (Main.todayMatchArray.get(0).getDet3().equals("0")) {
                    lay_timerMatch1.setVisibility(View.INVISIBLE);
                    tv_startMatch1.setEnabled(false);
                    tv_startMatch1.setText("قفل شــد");
                    lay_startMatch1.setBackgroundResource(R.drawable.finish);
                    lay_startMatch1.setEnabled(false);
                } else if (Main.todayMatchArray.get(0).getDet3().equals("1")) {
                    lay_timerMatch1.setVisibility(View.INVISIBLE);
                    tv_startMatch1.setEnabled(false);
                    tv_startMatch1.setText("پــایان");
                    lay_startMatch1.setBackgroundResource(R.drawable.end);
                    lay_startMatch1.setEnabled(true);
                }
            }
        }

        // This is a separate if rather than an else-if. A size cannot be both 1 and 2, so at most
        // one of the two fill blocks runs.
        if (Main.todayMatchArray.size() == 2) {
            lay_todayTitle.setVisibility(View.VISIBLE);
            lay_match1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match1);
            tv_matchToday_subject1.setText(AppUtils.getSubjectName(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchToday_prize1.setText(df.format(Main.todayMatchArray.get(0).getPrize()) + " " + Main.todayMatchArray.get(0).getCurency());
            iv_matchToday_logo1.setImageResource(AppUtils.getSubjectIcon(Main.todayMatchArray.get(0).getLeagueSubject()));
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));

            now_5 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;

            end_5 = Integer.parseInt(Main.todayMatchArray.get(0).getDet2());

            if (now_5 <= end_5) {
                lay_timerMatch1.setVisibility(View.VISIBLE);
                tv_startMatch1.setEnabled(true);
                tv_startMatch1.setText("شروع");
                lay_startMatch1.setBackgroundResource(R.drawable.start1);
                lay_startMatch1.setEnabled(true);
            } else if (now_5 > end_5) {
                lay_match1.setEnabled(false);
                AppUtils.disableLayout(lay_match1, this);
                if (Main.todayMatchArray.get(0).getDet3().equals("0")) {
                    lay_timerMatch1.setVisibility(View.INVISIBLE);
                    tv_startMatch1.setEnabled(false);
                    tv_startMatch1.setText("قفل شــد");
                    lay_startMatch1.setBackgroundResource(R.drawable.finish);
                    lay_startMatch1.setEnabled(false);
                } else if (Main.todayMatchArray.get(0).getDet3().equals("1")) {
                    lay_timerMatch1.setVisibility(View.INVISIBLE);
                    tv_startMatch1.setEnabled(false);
                    tv_startMatch1.setText("پــایان");
                    lay_startMatch1.setBackgroundResource(R.drawable.end);
                    lay_startMatch1.setEnabled(true);
                }
            }


            lay_match2.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_match2);
            tv_matchToday_subject2.setText(AppUtils.getSubjectName(Main.todayMatchArray.get(1).getLeagueSubject()));
            tv_matchToday_prize2.setText(df.format(Main.todayMatchArray.get(1).getPrize()) + " " + Main.todayMatchArray.get(1).getCurency());
            iv_matchToday_logo2.setImageResource(AppUtils.getSubjectIcon(Main.todayMatchArray.get(1).getLeagueSubject()));
            tv_matchNOPlayer2.setText(String.valueOf(Main.todayMatchArray.get(1).getNuOfPlayers()));

            // Card 2 recomputes now from the same Main fields, so now_6 equals now_5 unless those
            // fields change in between.
            now_6 = Main.hour * 60 * 60 + Main.minute * 60 + Main.secound;

            end_6 = Integer.parseInt(Main.todayMatchArray.get(1).getDet2());

            if (now_6 <= end_6) {
                lay_timerMatch2.setVisibility(View.VISIBLE);
                tv_startMatch2.setEnabled(true);
                tv_startMatch2.setText("شروع");
                lay_startMatch2.setBackgroundResource(R.drawable.start1);
                lay_startMatch2.setEnabled(true);
            } else if (now_6 > end_6) {
                lay_match2.setEnabled(false);
                AppUtils.disableLayout(lay_match2, this);
                if (Main.todayMatchArray.get(1).getDet3().equals("0")) {
                    lay_timerMatch2.setVisibility(View.INVISIBLE);
                    tv_startMatch2.setEnabled(false);
                    tv_startMatch2.setText("قفل شــد");
                    lay_startMatch2.setBackgroundResource(R.drawable.finish);
                    lay_startMatch2.setEnabled(false);
                } else if (Main.todayMatchArray.get(1).getDet3().equals("1")) {
                    lay_timerMatch2.setVisibility(View.INVISIBLE);
                    tv_startMatch2.setEnabled(false);
                    tv_startMatch2.setText("پــایان");
                    lay_startMatch2.setBackgroundResource(R.drawable.end);
                    lay_startMatch2.setEnabled(true);
                }
            }
        }

        // Tomorrow cards show only subject, prize and icon, with no deadline or start state.
        // Counts above 2 leave the section as it was.
        if (Main.tomorrowMatchArray.size() == 0) {
            lay_tomorrowTitle.setVisibility(View.GONE);
            lay_tomorrow1.setVisibility(View.GONE);
            lay_tomorrow2.setVisibility(View.GONE);
        } else if (Main.tomorrowMatchArray.size() == 1) {
            lay_tomorrowTitle.setVisibility(View.VISIBLE);
            lay_tomorrow1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_tomorrow1);
            tv_matchTomorrow_subject1.setText(AppUtils.getSubjectName(Main.tomorrowMatchArray.get(0).getLeagueSubject()));
            tv_matchTomorrow_prize1.setText(df.format(Main.tomorrowMatchArray.get(0).getPrize()) + " " + Main.tomorrowMatchArray.get(0).getCurency());
            iv_matchTomorrow_logo1.setImageResource(AppUtils.getSubjectIcon(Main.tomorrowMatchArray.get(0).getLeagueSubject()));
            lay_tomorrow2.setVisibility(View.GONE);
        }

        if (Main.tomorrowMatchArray.size() == 2) {
            lay_tomorrowTitle.setVisibility(View.VISIBLE);
            lay_tomorrow1.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_tomorrow1);
            tv_matchTomorrow_subject1.setText(AppUtils.getSubjectName(Main.tomorrowMatchArray.get(0).getLeagueSubject()));
            tv_matchTomorrow_prize1.setText(df.format(Main.tomorrowMatchArray.get(0).getPrize()) + " " + Main.tomorrowMatchArray.get(0).getCurency());
            iv_matchTomorrow_logo1.setImageResource(AppUtils.getSubjectIcon(Main.tomorrowMatchArray.get(0).getLeagueSubject()));
            lay_tomorrow2.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing)
                    .duration(150)
                    .playOn(lay_tomorrow2);
            tv_matchTomorrow_subject2.setText(AppUtils.getSubjectName(Main.tomorrowMatchArray.get(1).getLeagueSubject()));
            tv_matchTomorrow_prize2.setText(df.format(Main.tomorrowMatchArray.get(1).getPrize()) + " " + Main.tomorrowMatchArray.get(1).getCurency());
            iv_matchTomorrow_logo2.setImageResource(AppUtils.getSubjectIcon(Main.tomorrowMatchArray.get(1).getLeagueSubject()));
        }

        // configTimer_ runs only when getDateTime succeeds. When its retries run out, a countdown
        // stopped for a refresh goes on with the time it has; on the first call the timer handlers
        // may still be null.
        getData("getDateTime", new DataCallback() {

                    @Override
                    public void onSuccess() {
                        configTimer_();
                    }

                    @Override
                    public void onFailure() {
                        if (handler_ != null)
                            handler_.postDelayed(runnable_, 1000);
                    }
                }, false,
                false);

        // On the first run, Teach0_DF is shown, then Teach_Main is stored TRUE and VIB stored
        // FALSE. Both writes come after show(), so if show throws, the catch skips them and the
        // tutorial is offered again on the next pass.
        if (!Hawk.get("Teach_Main", Boolean.FALSE)) {
            try {
                if (fm == null)
                    fm = getSupportFragmentManager();
                new Teach0_DF().show(fm, "");
                Hawk.put("Teach_Main", Boolean.TRUE);
                Hawk.put("VIB", Boolean.FALSE);
            } catch (Exception e) {

            }
        } else if (!Hawk.get("ShowCase_Main",
                Boolean.FALSE)) {
            try {
                if (fm == null)
                    fm = getSupportFragmentManager();
                // Runs only after the first-run tutorial has been recorded, and only until
                // ShowCase_Main is set.
                new Notice_Dialog("", "نیاز به آموزش داری؟", R.drawable.gray_btn_bg_red,
                        false, 0, false, true, new Notice_Dialog.DialogListener() {
                    @Override
                    public void onShown() {
                        // The flag is stored as soon as the prompt is displayed, so the prompt
                        // never reappears, whichever answer is given.
                        Hawk.put("ShowCase_Main",
                                Boolean.TRUE);
                    }

                    @Override
                    public void onConfirm() {
                        // Confirming first triggers the same handling as a tap on lay_onePlayer
                        // and then starts showTutorial, in that order.
                        List_bk.this.onClick(lay_onePlayer);
                        List_bk.this.showTutorial();
                    }

                    // Declining does nothing further; onShown has already stored the flag, so the
                    // prompt is not asked again.
                    @Override
                    public void onCancel() {

                    }
                }).show(fm, "");
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs the default back handling first, then removes pending callbacks for the general,
     * per-league and per-match timers. Each removal is skipped when its handler was never created.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (handler != null)
            handler.removeCallbacks(runnable);
        if (handler1 != null)
            handler1.removeCallbacks(runnable1);
        if (handler2 != null)
            handler2.removeCallbacks(runnable2);
        if (handler3 != null)
            handler3.removeCallbacks(runnable3);
        if (handler4 != null)
            handler4.removeCallbacks(runnable4);

        if (handlerMatch1 != null)
            handlerMatch1.removeCallbacks(runnableMatch1);
        if (handlerMatch2 != null)
            handlerMatch2.removeCallbacks(runnableMatch2);
    }

}
