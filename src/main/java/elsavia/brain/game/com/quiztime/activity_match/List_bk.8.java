/*
 * Drives the main screen of a quiz game. updateMain fills its counters, prize summary, name
 * status, card and avatar from the shared static state in Main, and redraws a five-icon daily-play
 * streak. When the streak count reaches five, it grants a golden ticket, records it under a
 * per-day key through Hawk and sends the updated client record with postData; only after that call
 * reports success does it show a prize dialog. The start methods each open a MatchDisc_Dialog
 * described by a Bundle built from one entry of Main's league or today-match lists. tryAgainMethod
 * hands a request back to the UI thread wrapped in a RetryRunnable, and updateMain expects
 * Main.clients2 to hold at least one client.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;

import java.text.DecimalFormat;

import anim.AnimationChain;
import anim.AnimationListener;
import anim.ViewResetAnimation;
import anim.ViewRevealAnimation;
import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Prize_Dialog;

import elsavia.brain.game.com.quiztime.Hawk;

/**
 * Activity that owns the screen's views; updateMain reads its view fields, so they must refer to
 * the screen's views before it runs.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {

    /**
     * Labels for gems, coins, combined prize text, points, name status, total earnings, remaining
     * stock, golden tickets and new chances, each written by updateMain.
     */
    TextView tv_jem, tv_coin, tv_tomanPrize, tv_point, tv_name, tv_totalEarn, tv_stock,
            tv_goldenTicket, tv_newChance;
    RelativeLayout lay_history;
    private LottieAnimationView birds;

    /**
     * Fetched lazily by each dialog-showing path and then reused for later dialogs.
     */
    FragmentManager fm;
    /**
     * Holds the last match description dialog; each start method replaces it with a new instance.
     */
    private MatchDisc_Dialog matchDisc_dialog;
    ImageView iv_avatar, iv_card;
    /**
     * The five streak icons, in the order the fire animations light them.
     */
    private View view1, view2, view3, view4, view5;

    /**
     * Refreshes every visible field from Main's static state, plays the streak animation and
     * settles a completed five-day streak.
     */
    private void updateMain() {

        // Every icon starts unlit, so a shorter streak than before leaves no stale fire showing.
        view1.setBackgroundResource(R.drawable.ic_fire_out);
        view2.setBackgroundResource(R.drawable.ic_fire_out);
        view3.setBackgroundResource(R.drawable.ic_fire_out);
        view4.setBackgroundResource(R.drawable.ic_fire_out);
        view5.setBackgroundResource(R.drawable.ic_fire_out);
        // Light up one fire icon per played day, each after the previous animation ends. The
        // callbacks read this copy, since a fifth day resets Main.dayPlay below before they run.
        final int dayPlay = Main.dayPlay;
        // The five reset animations run as one 200 ms chain, and the first reveal starts only when
        // it finishes. Example: dayPlay 3 lights view1, then view2, then view3, and the check for
        // view4 fails, ending the chain.
        new AnimationChain().add(
                new ViewResetAnimation(view1)).add(
                new ViewResetAnimation(view2)).add(
                new ViewResetAnimation(view3)).add(
                new ViewResetAnimation(view4)).add(
                new ViewResetAnimation(view5)).setDuration(200)
                .setListener(new AnimationListener() {
                    @Override
                    public void onFinished(AnimationChain chain) {
                        // Each nested step sets the lit drawable before its reveal and tests a
                        // higher threshold, so the number of lit icons equals dayPlay capped at
                        // five.
                        if (dayPlay > 0) {
                            view1.setBackgroundResource(R.drawable.ic_fire);
                            new AnimationChain().add(
                                    new ViewRevealAnimation(view1).setDuration(200)).setListener(new AnimationListener() {
                                @Override
                                public void onFinished(AnimationChain chain) {
                                    if (dayPlay > 1) {
                                        view2.setBackgroundResource(R.drawable.ic_fire);
                                        new AnimationChain().add(
                                                new ViewRevealAnimation(view2).setDuration(200)).setListener(new AnimationListener() {
                                            @Override
                                            public void onFinished(AnimationChain chain) {
                                                if (dayPlay > 2) {
                                                    view3.setBackgroundResource(R.drawable.ic_fire);
                                                    new AnimationChain().add(
                                                            new ViewRevealAnimation(view3).setDuration(200)).setListener(new AnimationListener() {
                                                        @Override
                                                        public void onFinished(AnimationChain chain) {
                                                            if (dayPlay > 3) {
                                                                view4.setBackgroundResource(R.drawable.ic_fire);
                                                                new AnimationChain().add(
                                                                        new ViewRevealAnimation(view4).setDuration(200)).setListener(new AnimationListener() {
                                                                    @Override
                                                                    public void onFinished(AnimationChain chain) {
                                                                        if (dayPlay > 4) {
                                                                            view5.setBackgroundResource(R.drawable.ic_fire);
                                                                            new AnimationChain().add(
                                                                                    new ViewRevealAnimation(view5).setDuration(200)).setListener(new AnimationListener() {
                                                                                // Last icon; no further step follows.
                                                                                @Override
                                                                                public void onFinished(AnimationChain chain) {

                                                                                }
                                                                            }).start();
                                                                        }
                                                                    }
                                                                }).start();
                                                            }
                                                        }
                                                    }).start();
                                                }
                                            }
                                        }).start();
                                    }
                                }
                            }).start();
                        }

                    }


                }).start();
        // When the streak reaches five days, the counter goes back to zero and one golden ticket
        // is granted. The fire chain above is only started, not finished, when this block runs;
        // its callbacks read the copy taken before the reset.
        if (Main.dayPlay >= 5) {
            Main.dayPlay = 0;
            // Today's stored ticket count is read with 0 as the fallback and written back plus
            // one, so each date keeps its own tally under its own key.
            Hawk.put("goldenTicket" + Main.today, Hawk.get("goldenTicket" + Main.today, 0) + 1);

            // Main.goldenTicket counts tickets for the date in goldenTicketD; a different date
            // zeroes it before the increment, so it never carries over from an earlier day.
            if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                Main.goldenTicket = 0;
                Main.goldenTicketD = Main.today;
            }
            Main.goldenTicket++;
            // Stamps the client record with the current date before it is sent.
            Main.clients2.get(0).setDet4(AppUtils.currentDate());
            // The local counters above change before the request; the dialog appears only from
            // onSuccess, and onFailure does nothing.
            postData("updateClient2", Main.clients2.get(0), new DataCallback() {
                @Override
                public void onSuccess() {
                    // An exception while building or showing the dialog is caught and ignored.
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        // The title and text announce the five-day play gift of one golden ticket.
                        Prize_Dialog prize_dialog = new Prize_Dialog("دریافت هدیه 5 روز بازی", "تعداد 1 بلیط طلایی",
                                R.mipmap.dialog_header, R.mipmap.prize, false, 0, true, false, new Prize_Dialog.PrizeListener() {
                            @Override
                            public void onShown() {

                            }

                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {


                                // Closing the prize dialog tells the user the gift was credited
                                // and is usable only today, in line with the per-day key used
                                // above.
                                Toast.makeText(List_bk.this, "هدیه 5 روز بازی شما واریز شد."
                                        + "(مهلت استفاده فقط امروز)", Toast.LENGTH_SHORT).show();


                            }
                        });
                        prize_dialog.show(fm, "");

                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure() {

                }
            }, true, true);
        }


        // Runs right after the streak step, before the prize totals and profile fields are filled.
        updateSigns();

        // The three currency totals are kept apart and joined only as text below.
        int tomanTotal = 0, dollarTotal = 0, euroTotal = 0;

        // League prizes are added by their currency text; an entry with any other currency string
        // adds nothing.
        for (int i = 0; i < Main.leagueModelArray.size(); i++) {
            switch (Main.leagueModelArray.get(i).getCurency()) {
                case "تومان":
                    tomanTotal = tomanTotal + Main.leagueModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    dollarTotal = dollarTotal + Main.leagueModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    euroTotal = euroTotal + Main.leagueModelArray.get(i).getPrize();
                    break;
            }

        }
        // Today's matches are all counted in toman, and only when the list has one or two entries;
        // at three or more none is added. Example: prizes 1000 and 2000 add 3000.
        if (Main.todayMatchArray.size() != 0) {
            if (Main.todayMatchArray.size() == 1) {
                tomanTotal = tomanTotal + Main.todayMatchArray.get(0).getPrize();
            } else if (Main.todayMatchArray.size() == 2) {
                tomanTotal = tomanTotal + Main.todayMatchArray.get(0).getPrize() + Main.todayMatchArray.get(1).getPrize();
            }
        }
        // A challenge prize is counted only when exactly one challenge exists, sorted by its
        // currency like the league entries.
        if (Main.chaleshModelArray.size() != 0) {
            if (Main.chaleshModelArray.size() == 1) {
                switch (Main.chaleshModelArray.get(0).getCurency()) {
                    case "تومان":
                        tomanTotal = tomanTotal + Main.chaleshModelArray.get(0).getPrize();
                        break;
                    case "دلار":
                        dollarTotal = dollarTotal + Main.chaleshModelArray.get(0).getPrize();
                        break;
                    case "یورو":
                        euroTotal = euroTotal + Main.chaleshModelArray.get(0).getPrize();
                        break;
                }

            } else {

            }
        }
        // Groups digits by thousands, e.g. 1234567 becomes 1,234,567, with the grouping symbol
        // taken from the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###");

        // Visible by default; hidden again below only when no currency total is positive.
        tv_tomanPrize.setVisibility(View.VISIBLE);
        if (tomanTotal > 0) {
            tv_tomanPrize.setText(decimalFormat.format(tomanTotal) + " تومان");
        } else {
            tv_tomanPrize.setText("");
        }
        // Euro and then dollar amounts follow the toman text, with " + " only between parts, e.g.
        // "50,000 toman + 20 euro + 10 dollar", or "20 euro" alone. The label is hidden only when
        // there is no prize at all.
        if (euroTotal > 0) {
            // tv_tomanPrize.length() is the current text length, so the separator appears only if
            // an earlier part was written.
            String pr2 = (tv_tomanPrize.length() > 0 ? " + " : "").concat(decimalFormat.format(euroTotal) + " یورو");
            tv_tomanPrize.setText(tv_tomanPrize.getText().toString().concat(pr2));

        }
        if (dollarTotal > 0) {
            String pr3 = (tv_tomanPrize.length() > 0 ? " + " : "").concat(decimalFormat.format(dollarTotal) + " دلار");
            tv_tomanPrize.setText(tv_tomanPrize.getText().toString().concat(pr3));
        }
        if (tv_tomanPrize.length() == 0) {
            tv_tomanPrize.setVisibility(View.GONE);
        }

        // det1 holds the account's review state as trimmed text: empty means the profile is
        // incomplete, 1 under review, 0 approved so the real name shows, -1 needs correction, -2
        // blocked. Any other value leaves the previous text in place.
        if (Main.clients2.get(0).getDet1().trim().equals("")) {
            tv_name.setText("نیاز به تکمیل حساب کاربری");

        } else if (Main.clients2.get(0).getDet1().trim().equals("1")) {
            tv_name.setText("درحال بررسی نام کاربر");
        } else if (Main.clients2.get(0).getDet1().trim().equals("0")) {
            tv_name.setText(Main.clients2.get(0).getName());
        } else if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
            tv_name.setText("نیاز به اصلاح حساب کاربری");
        } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
            tv_name.setText("حساب مسدود است!");
        }

        tv_point.setText("امتیاز: " + decimalFormat.format(Main.clients2.get(0).getUserPoint()));
        tv_totalEarn.setText(decimalFormat.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
        // Stock is total earnings minus the summed costs of all receipts, e.g. 50,000 earned with
        // receipts of 10,000 and 5,000 shows 35,000; it can go negative.
        int costs = 0;
        for (int k = 0; k < Main.recyptModelArray.size(); k++) {
            costs = costs + Main.recyptModelArray.get(k).getCost();
        }
        tv_stock.setText(decimalFormat.format((Main.clients2.get(0).getTotalEarn() - costs)) + " تومان");
        // Ticket and chance counts are shown with a trailing plus sign.
        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
        tv_jem.setText(String.valueOf(Main.jem));
        // Card values 1 to 9 map to card1 to card9; any other value keeps the current image.
        switch (Main.clients2.get(0).getCard()) {
            case 1:
                iv_card.setImageResource(R.mipmap.card1);
                break;
            case 2:
                iv_card.setImageResource(R.mipmap.card2);
                break;
            case 3:
                iv_card.setImageResource(R.mipmap.card3);
                break;
            case 4:
                iv_card.setImageResource(R.mipmap.card4);
                break;
            case 5:
                iv_card.setImageResource(R.mipmap.card5);
                break;
            case 6:
                iv_card.setImageResource(R.mipmap.card6);
                break;
            case 7:
                iv_card.setImageResource(R.mipmap.card7);
                break;
            case 8:
                iv_card.setImageResource(R.mipmap.card8);
                break;
            case 9:
                iv_card.setImageResource(R.mipmap.card9);
                break;
        }
        // Avatar indices are zero-based: 0 shows av1 up to 8 showing av9, and other values leave
        // the image as it was.
        switch (Main.clients2.get(0).getAvatar()) {
            case 0:
                iv_avatar.setImageResource(R.mipmap.av1);
                break;
            case 1:
                iv_avatar.setImageResource(R.mipmap.av2);
                break;
            case 2:
                iv_avatar.setImageResource(R.mipmap.av3);
                break;
            case 3:
                iv_avatar.setImageResource(R.mipmap.av4);
                break;
            case 4:
                iv_avatar.setImageResource(R.mipmap.av5);
                break;
            case 5:
                iv_avatar.setImageResource(R.mipmap.av6);
                break;
            case 6:
                iv_avatar.setImageResource(R.mipmap.av7);
                break;
            case 7:
                iv_avatar.setImageResource(R.mipmap.av8);
                break;
            case 8:
                iv_avatar.setImageResource(R.mipmap.av9);
                break;
        }
        // The birds animation view and the history layout are revealed only at the end, after all
        // fields are filled.
        birds.setVisibility(View.VISIBLE);
        lay_history.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the description dialog for the fourth league entry, index 3, passing its type, answer
     * time, subject and the End value parsed from det2. Any exception, such as a list shorter than
     * four or a non-numeric det2, is caught and ignored.
     */
    private void startLeague4() {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 3);
            bundle.putString("MatchType", Main.leagueModelArray.get(3).getType());
            bundle.putInt("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
            bundle.putInt("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.leagueModelArray.get(3).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    /**
     * Same dialog for the first of today's matches, with MatchNo 0 and MatchType fixed to Match;
     * exceptions are ignored as in startLeague4.
     */
    private void startMatch1() {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 0);
            bundle.putString("MatchType", "Match");
            bundle.putInt("MatchTime", Main.todayMatchArray.get(0).getAnswerTime());
            bundle.putInt("MatchSubject", Main.todayMatchArray.get(0).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.todayMatchArray.get(0).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    /**
     * Second of today's matches, MatchNo 1; unlike the other start methods, an exception here is
     * shown to the user as a toast with its text.
     */
    private void startMatch2() {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 1);
            bundle.putString("MatchType", "Match");
            bundle.putInt("MatchTime", Main.todayMatchArray.get(1).getAnswerTime());
            bundle.putInt("MatchSubject", Main.todayMatchArray.get(1).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.todayMatchArray.get(1).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posts a RetryRunnable carrying this activity, the method name, callback, open and close
     * flags, request and payload to the UI thread, so the retry runs on the main thread whichever
     * thread calls this.
     */
    final void tryAgainMethod(final String request, final String method, final Object obj,
                              final DataCallback callback, final boolean open, final boolean close) {
        runOnUiThread(new RetryRunnable(List_bk.this, method, callback,
                open, close, request, obj));
    }

    /**
     * Callback that updateMain passes to postData and that tryAgainMethod forwards to
     * RetryRunnable; updateMain shows its prize dialog only from onSuccess.
     */
    interface DataCallback {
        void onSuccess();

        void onFailure();
    }
}
