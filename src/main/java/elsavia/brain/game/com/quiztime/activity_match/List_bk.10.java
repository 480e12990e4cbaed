/*
 * Fills the header and profile area of a screen from static state held in Main: avatar picture,
 * points, earnings, remaining stock, tickets, coins, gems, diamonds, a name or status line, and
 * the roulette, package and message badges. updateSigns does all of it in two independent halves,
 * each reading the first entry of Main.clients2. When that list, or Main.packagePrize, is empty,
 * it calls getData and does the same work inside a DataCallback's onSuccess. The view fields are
 * written without null checks, so they must be assigned before updateSigns runs.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;

import elsavia.brain.game.com.quiztime.Hawk;

/**
 * The view fields below are package-private and never assigned here, so whatever binds them must
 * do so before updateSigns is called.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {
    //header signs

    TextView
            tv_point,
            tv_totalEarn,
            tv_stock,
            tv_goldenTicket,
            tv_newChance,
            tv_coin,
            tv_jem,
            tv_diamond,
            tv_roulleteSign,
            tv_packageSign,
            tv_messageSign,
            tv_name;

    //profile
    ImageView iv_avatar;

    /**
     * Groups digits in threes with the default locale's grouping symbol, for example 1234567
     * becomes "1,234,567"; no fraction digits are printed.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");

    /**
     * Two separate checks run one after the other. The first covers the avatar, points, earnings
     * and stock; the second covers badges, counters and the name. Each check either renders at
     * once from cached Main state or fetches first and renders in the callback.
     */
    private void updateSigns() {
        AppUtils.prepareAvatar(iv_avatar, this);
        // Only the first client in Main.clients2 is ever read, so a non-empty list is enough to
        // render without fetching.
        if (Main.clients2.size() > 0) {
            // Avatar codes 0 to 8 each pick one drawable. Any other code leaves the image that
            // prepareAvatar just set.
            switch (Main.clients2.get(0).getAvatar()) {
                case 0:
                    iv_avatar.setImageResource(R.drawable.blue);
                    break;
                case 1:
                    iv_avatar.setImageResource(R.drawable.yellow);
                    break;
                case 2:
                    iv_avatar.setImageResource(R.drawable.p1);

                    break;
                case 3:
                    iv_avatar.setImageResource(R.drawable.p2);

                    break;
                case 4:
                    iv_avatar.setImageResource(R.drawable.p3);

                    break;
                case 5:
                    iv_avatar.setImageResource(R.drawable.p4);

                    break;
                case 6:
                    iv_avatar.setImageResource(R.drawable.p5);

                    break;
                case 7:
                    iv_avatar.setImageResource(R.drawable.p6);

                    break;
                case 8:
                    iv_avatar.setImageResource(R.drawable.p7);

                    break;
                default:
                    break;
            }

            tv_point.setText("امتیاز: " + (df.format(Main.clients2.get(0).getUserPoint())));
            tv_totalEarn.setText(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
            // Stock is total earnings minus the summed cost of every entry in
            // Main.recyptModelArray. With earnings 50000 and costs 10000 and 15000, it shows
            // "25,000". An empty array leaves stock equal to earnings, and costs above earnings
            // give a negative figure.
            int cost = 0;
            for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                cost += Main.recyptModelArray.get(i).getCost();
            }
            int stock = Main.clients2.get(0).getTotalEarn() - cost;
            tv_stock.setText(df.format(stock) + " تومان");

            // Counts are printed with a trailing plus sign, so 3 shows as "3+".
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");

            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_jem.setText(String.valueOf(Main.jem));
        } else {
            // onSuccess repeats the cached-path rendering. It calls get(0) without a size check,
            // so it relies on the fetch having filled Main.clients2.
            getData("getClient2ByToken", new DataCallback() {
                @Override
                public void onSuccess() {
                    switch (Main.clients2.get(0).getAvatar()) {
                        case 0:
                            iv_avatar.setImageResource(R.drawable.blue);
                            break;
                        case 1:
                            iv_avatar.setImageResource(R.drawable.yellow);
                            break;
                        case 2:
                            iv_avatar.setImageResource(R.drawable.p1);

                            break;
                        case 3:
                            iv_avatar.setImageResource(R.drawable.p2);

                            break;
                        case 4:
                            iv_avatar.setImageResource(R.drawable.p3);

                            break;
                        case 5:
                            iv_avatar.setImageResource(R.drawable.p4);

                            break;
                        case 6:
                            iv_avatar.setImageResource(R.drawable.p5);

                            break;
                        case 7:
                            iv_avatar.setImageResource(R.drawable.p6);

                            break;
                        case 8:
                            iv_avatar.setImageResource(R.drawable.p7);

                            break;
                        default:
                            break;
                    }

                    tv_point.setText("امتیاز: " + (df.format(Main.clients2.get(0).getUserPoint())));
                    tv_totalEarn.setText(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
                    int cost = 0;
                    for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                        cost += Main.recyptModelArray.get(i).getCost();
                    }
                    int stock = Main.clients2.get(0).getTotalEarn() - cost;
                    tv_stock.setText(df.format(stock) + " تومان");

                    tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                    tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");

                    tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                    tv_jem.setText(String.valueOf(Main.jem));
                }

                // On failure nothing is updated, so the views keep whatever they showed before.
                @Override
                public void onFailure() {

                }
            }, true, true);
        }


        // This check is independent of the one above, so one call can start two fetches for the
        // same client data.
        if (Main.packagePrize.isEmpty()) {
            getData("getClient2ByToken", new DataCallback() {
                @Override
                public void onSuccess() {
                    // A non-numeric or empty packagePrize leaves i at 0, and then only the string
                    // comparison can hide the badge.
                    int i = 0;
                    try {
                        i = Integer.parseInt(Main.packagePrize);
                    } catch (Exception ignored) {

                    }

                    // The package badge is hidden when packagePrize equals today as text or is
                    // numerically at or after today. With today "120", a packagePrize of "120" or
                    // "121" hides it and "119" shows it. Main.today must parse as an int, or
                    // NumberFormatException is thrown here.
                    if (Main.packagePrize.compareTo(Main.today) == 0 || i >= Integer.parseInt(Main.today)) {
                        tv_packageSign.setVisibility(View.GONE);
                    } else {
                        tv_packageSign.setVisibility(View.VISIBLE);
                    }

                    if (Main.clients2.size() > 0) {
                        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                        tv_jem.setText(String.valueOf(Main.jem));
                        // AppUtils.updateDiamond runs before Main.diamond is read on the next
                        // line; keep this order.
                        AppUtils.updateDiamond();
                        tv_diamond.setText(String.valueOf(Main.diamond));
                        fillDailyRes();
                        // The trimmed det1 value selects the name line. "0" shows the real name;
                        // "", "1", "-1" and "-2" each show a fixed status message. Any other value
                        // leaves tv_name unchanged.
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
                    }

                    if (Main.clients2.size() > 0) {
                        // A client vip value above 0 always gets the sign background. Otherwise
                        // the badge depends on the Main.vip string compared with today.
                        if (Main.clients2.get(0).getVip() <= 0) {
                            // With today "120": "vip120" hides the badge and "vip119" gives sign2.
                            // A plain "120" gives sign, "119" gives sign2, and "121" hides it.
                            // setBackgroundResource does not change visibility, so a badge hidden
                            // by an earlier call stays hidden.
                            if (Main.vip.startsWith("vip")) {
                                if (Main.vip.equals("vip" + Main.today)) {
                                    tv_roulleteSign.setVisibility(View.GONE);
                                } else {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.sign2);
                                }
                            } else {
                                if (Main.vip.equals(Main.today)) {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.sign);

                                } else {
                                    int j = 0;
                                    try {
                                        // An unparsable vip string leaves j at 0, which is below
                                        // any positive today and so gives sign2.
                                        j = Integer.parseInt(Main.vip);

                                    } catch (Exception ignored) {

                                    }

                                    // The combined test holds exactly when j is strictly below
                                    // today.
                                    if (j <= Integer.parseInt(Main.today) && j < Integer.parseInt(Main.today)) {
                                        tv_roulleteSign.setBackgroundResource(R.drawable.sign2);
                                    } else {
                                        tv_roulleteSign.setVisibility(View.GONE);
                                    }
                                }
                            }

                        } else {
                            tv_roulleteSign.setBackgroundResource(R.drawable.sign);

                        }
                    }


                    // The package badge test is repeated with the same inputs, so it sets the same
                    // visibility as before.
                    int i2 = 0;
                    try {
                        i2 = Integer.parseInt(Main.packagePrize);

                    } catch (Exception ignored) {

                    }

                    if (Main.packagePrize.compareTo(Main.today) == 0 || i2 >= Integer.parseInt(Main.today)) {
                        tv_packageSign.setVisibility(View.GONE);
                    } else {
                        tv_packageSign.setVisibility(View.VISIBLE);
                    }

                    // The message badge shows when more messages are loaded than the count stored
                    // under "MessageCount" in Hawk, which defaults to 0. Five messages against a
                    // stored 3 show it, and five against five hide it. Nothing here updates the
                    // stored count.
                    if (Main.messageModelArray.size() > Hawk.get("MessageCount", 0)) {
                        tv_messageSign.setVisibility(View.VISIBLE);
                    } else {
                        tv_messageSign.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure() {

                }
            }, false, false);
        } else {
            // packagePrize is already cached, so everything renders straight away from Main
            // without a fetch. Unlike the fetched branch, this path also sets tv_point.
            int i = 0;
            try {
                i = Integer.parseInt(Main.packagePrize);

            } catch (Exception ignored) {

            }


            if (Main.packagePrize.compareTo(Main.today) == 0 || i >= Integer.parseInt(Main.today)) {
                tv_packageSign.setVisibility(View.GONE);
            } else {
                tv_packageSign.setVisibility(View.VISIBLE);
            }

            // The counters, name and diamond text are only touched when a client is cached. An
            // empty list leaves them as they were.
            if (Main.clients2.size() > 0) {
                tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                tv_jem.setText(String.valueOf(Main.jem));

                AppUtils.updateDiamond();
                tv_diamond.setText(String.valueOf(Main.diamond));
                fillDailyRes();
                // Same labelled, grouped point text as the fetched branch.
                tv_point.setText("امتیاز: " + (df.format(Main.clients2.get(0).getUserPoint())));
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
            }

            // This repeats the vip decision used in the fetched branch, with the same outcomes for
            // the same Main.vip and today values.
            if (Main.clients2.size() > 0) {
                if (Main.clients2.get(0).getVip() <= 0) {
                    if (Main.vip.startsWith("vip")) {
                        if (Main.vip.equals("vip" + Main.today)) {
                            tv_roulleteSign.setVisibility(View.GONE);
                        } else {
                            tv_roulleteSign.setBackgroundResource(R.drawable.sign2);
                        }
                    } else {

                        if (Main.vip.equals(Main.today)) {
                            tv_roulleteSign.setBackgroundResource(R.drawable.sign);

                        } else {
                            int j = 0;
                            try {
                                j = Integer.parseInt(Main.vip);

                            } catch (Exception ignored) {

                            }
                            if (j <= Integer.parseInt(Main.today) && j < Integer.parseInt(Main.today)) {
                                tv_roulleteSign.setBackgroundResource(R.drawable.sign2);
                            } else {
                                tv_roulleteSign.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    tv_roulleteSign.setBackgroundResource(R.drawable.sign);

                }
            }

            // This repeats the package test made at the top of this branch, which is harmless
            // because it reads the same values.
            int i2 = 0;
            try {
                i2 = Integer.parseInt(Main.packagePrize);

            } catch (Exception ignored) {

            }

            if (Main.packagePrize.compareTo(Main.today) == 0 || i2 >= Integer.parseInt(Main.today)) {
                tv_packageSign.setVisibility(View.GONE);
            } else {
                tv_packageSign.setVisibility(View.VISIBLE);
            }

            // This uses the same unread-message comparison against the stored Hawk count as in the
            // fetched branch.
            if (Main.messageModelArray.size() > Hawk.get("MessageCount", 0)) {
                tv_messageSign.setVisibility(View.VISIBLE);
            } else {
                tv_messageSign.setVisibility(View.GONE);
            }

        }


    }

    // Result callback passed to getData
    interface DataCallback {
        /**
         * In this class every caller reads the freshly loaded Main state and updates views only
         * from inside this method.
         */
        void onSuccess();

        /**
         * Both implementations here leave this empty, so a failed load changes nothing on screen.
         */
        void onFailure();
    }

}
