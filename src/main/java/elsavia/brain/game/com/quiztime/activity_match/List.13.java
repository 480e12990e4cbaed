package elsavia.brain.game.com.quiztime.activity_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.gson.Gson;

import ir.tapsell.sdk.Tapsell;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity.SathInfoModel;

public class List extends ActivityEnhanced implements View.OnClickListener {

    TextView tv_name, tv_point, tv_messageSign, tv_roulleteSign, tv_packageSign, tv_goldenTicket, tv_newChance,
            tv_coin, tv_diamond, tv_jem, tv_stock, tv_totalEarn;
    ImageView iv_avatar;
    private LinearLayoutCompat lay_leader;
    private Tapsell tapsell_Ticket;

    /**
     * Groups digits in threes, so 1234567 is shown as "1,234,567" using the default locale's
     * separator.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");
    private boolean needShowDiscountDialog = false;

    private void updateSigns() {
        StaticUtils.btnClickAnimate(iv_avatar, List.this);
        // With no cached client, the screen is filled only after getClient2ByToken returns. That
        // callback reads clients2.get(0), so the fetch must leave at least one client in the list.
        if (Main.clients2.size() > 0) {
            // Only avatar codes 0 to 8 map to an image. Any other code keeps whatever image was
            // already set.
            switch (Main.clients2.get(0).getAvatar()) {
                case 0:
                    iv_avatar.setImageResource(R.mipmap.avatar_default);
                    break;
                case 1:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                    break;
                case 2:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                    break;
                case 3:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                    break;
                case 4:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                    break;
                case 5:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                    break;
                case 6:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                    break;
                case 7:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                    break;
                case 8:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                    break;
            }
            tv_point.setText("امتیاز: ".concat(String.valueOf(df.format(Main.clients2.get(0).getUserPoint()))));
            tv_totalEarn.setText(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
            int cost = 0;
            for (int m = 0; m < Main.recyptModelArray.size(); m++) {
                cost += Main.recyptModelArray.get(m).getCost();
            }
            // Balance shown as stock is total earnings minus the summed cost of every entry in
            // Main.recyptModelArray. With earnings 50000 and costs 12000 and 8000, the stock is
            // 30000. It goes negative when costs exceed earnings, and the int sum wraps if it
            // overflows.
            int stockAmount = Main.clients2.get(0).getTotalEarn() - cost;
            tv_stock.setText(df.format(stockAmount) + " تومان");
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_jem.setText(String.valueOf(Main.jem));
        } else {
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    switch (Main.clients2.get(0).getAvatar()) {
                        case 0:
                            iv_avatar.setImageResource(R.mipmap.avatar_default);
                            break;
                        case 1:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                            break;
                        case 2:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                            break;
                        case 3:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                            break;
                        case 4:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                            break;
                        case 5:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                            break;
                        case 6:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                            break;
                        case 7:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                            break;
                        case 8:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                            break;
                    }
                    tv_point.setText("امتیاز: ".concat(String.valueOf(df.format(Main.clients2.get(0).getUserPoint()))));
                    tv_totalEarn.setText(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
                    int cost = 0;
                    for (int m = 0; m < Main.recyptModelArray.size(); m++) {
                        cost += Main.recyptModelArray.get(m).getCost();
                    }
                    int stockAmount = Main.clients2.get(0).getTotalEarn() - cost;
                    tv_stock.setText(df.format(stockAmount) + " تومان");
                    tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                    tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                    tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                    tv_jem.setText(String.valueOf(Main.jem));
                }

                @Override
                public void onTryFinished() {

                }
            }, true, true);
        }

        // An empty packagePrize means the client data has not been loaded yet, so the signs are
        // worked out in the fetch callback. Otherwise they are worked out at once from the cached
        // values.
        if (Main.packagePrize.isEmpty()) {
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    int packageNum_int = 0, vipNum_int = 0;
                    try {
                        packageNum_int = Integer.parseInt(Main.packagePrize);
                    } catch (Exception ignored) {
                    }

                    // The package sign is hidden when packagePrize equals today as text or parses
                    // to a number at or after today. A non-numeric packagePrize stays 0, so only
                    // exact text equality hides it. Main.today must parse as an int here, or
                    // NumberFormatException escapes.
                    if (Main.packagePrize.compareTo(Main.today) == 0 || packageNum_int >= Integer.parseInt(Main.today)) {
                        tv_packageSign.setVisibility(android.view.View.GONE);
                    } else {
                        tv_packageSign.setVisibility(android.view.View.VISIBLE);
                    }

                    if (Main.clients2.size() > 0) {
                        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                        tv_jem.setText(String.valueOf(Main.jem));

                        // Runs before Main.diamond is read and fillDailyRes is called on the next
                        // lines.
                        StaticUtils.extractDet4Params();
                        tv_diamond.setText(String.valueOf(Main.diamond));
                        fillDailyRes();

                        // Same det1 status mapping as the cached branch below.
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
                        // Same roulette rules as the cached branch below.
                        if (Main.clients2.get(0).getVip() > 0) {
                            tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                        } else {
                            if (Main.vip.startsWith("vip")) {
                                if (Main.vip.equals("vip" + Main.today)) {
                                    tv_roulleteSign.setVisibility(android.view.View.GONE);
                                } else {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                                }
                            } else {
                                if (Main.vip.equals(Main.today)) {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                                } else {
                                    try {
                                        vipNum_int = Integer.parseInt(Main.vip);
                                    } catch (Exception ignored) {
                                    }
                                    if (vipNum_int > Integer.parseInt(Main.today)) {
                                        tv_roulleteSign.setVisibility(android.view.View.GONE);
                                    } else {
                                        if (vipNum_int < Integer.parseInt(Main.today)) {
                                            tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                                        } else if (vipNum_int == Integer.parseInt(Main.today)) {
                                            tv_roulleteSign.setVisibility(android.view.View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    int packageNum_int1 = 0;
                    try {
                        packageNum_int1 = Integer.parseInt(Main.packagePrize);
                    } catch (Exception ignored) {
                    }
                    if (Main.packagePrize.compareTo(Main.today) == 0 || packageNum_int1 >= Integer.parseInt(Main.today)) {
                        tv_packageSign.setVisibility(android.view.View.GONE);
                    } else {
                        tv_packageSign.setVisibility(android.view.View.VISIBLE);
                    }

                    if (Main.messageModelArray.size() > Hawk.get("MessageCount", 0)) {
                        tv_messageSign.setVisibility(android.view.View.VISIBLE);
                    } else {
                        tv_messageSign.setVisibility(android.view.View.GONE);
                    }
                }

                @Override
                public void onTryFinished() {

                }
            }, false, false);
        } else {
            int packageNum_int = 0, vipNum_int = 0;
            try {
                packageNum_int = Integer.parseInt(Main.packagePrize);
            } catch (Exception ignored) {
            }

            if (Main.packagePrize.compareTo(Main.today) == 0 || packageNum_int >= Integer.parseInt(Main.today)) {
                tv_packageSign.setVisibility(android.view.View.GONE);
            } else {
                tv_packageSign.setVisibility(android.view.View.VISIBLE);
            }

            if (Main.clients2.size() > 0) {
                tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                tv_jem.setText(String.valueOf(Main.jem));

                StaticUtils.extractDet4Params();
                tv_diamond.setText(String.valueOf(Main.diamond));
                fillDailyRes();
                // This replaces the labelled, grouped point text set earlier in this method with
                // the bare number.
                tv_point.setText(String.valueOf(Main.clients2.get(0).getUserPoint()));

                // det1 is a status code after trimming. Only "0" shows the real name. "", "1",
                // "-1" and "-2" show fixed messages, and any other value leaves the previous text.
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
                // A positive client vip turns the roulette sign green. Otherwise Main.vip decides.
                // "vip" plus today hides the sign, and any other "vip" value shows red. Text equal
                // to today shows green. A number after today hides it, and one before today shows
                // red. A non-numeric value counts as 0.
                if (Main.clients2.get(0).getVip() > 0) {
                    tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                } else {
                    if (Main.vip.startsWith("vip")) {
                        if (Main.vip.equals("vip" + Main.today)) {
                            tv_roulleteSign.setVisibility(android.view.View.GONE);
                        } else {
                            tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                        }
                    } else {
                        if (Main.vip.equals(Main.today)) {
                            tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                        } else {
                            try {
                                vipNum_int = Integer.parseInt(Main.vip);
                            } catch (Exception ignored) {
                            }
                            if (vipNum_int > Integer.parseInt(Main.today)) {
                                tv_roulleteSign.setVisibility(android.view.View.GONE);
                            } else {
                                if (vipNum_int < Integer.parseInt(Main.today)) {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                                } else if (vipNum_int == Integer.parseInt(Main.today)) {
                                    tv_roulleteSign.setVisibility(android.view.View.GONE);
                                }
                            }
                        }
                    }
                }
            }

            int packageNum_int1 = 0;
            try {
                packageNum_int1 = Integer.parseInt(Main.packagePrize);
            } catch (Exception ignored) {
            }
            if (Main.packagePrize.compareTo(Main.today) == 0 || packageNum_int1 >= Integer.parseInt(Main.today)) {
                tv_packageSign.setVisibility(android.view.View.GONE);
            } else {
                tv_packageSign.setVisibility(android.view.View.VISIBLE);
            }

            // The message sign shows when there are more messages than the count stored under
            // "MessageCount". With no stored count the default is 0, so any message shows it.
            if (Main.messageModelArray.size() > Hawk.get("MessageCount", 0)) {
                tv_messageSign.setVisibility(android.view.View.VISIBLE);
            } else {
                tv_messageSign.setVisibility(android.view.View.GONE);
            }
        }
    }

    private SathInfoModel getSathInfoFromJson(String response) {
        SathInfoModel model;
        Gson gson = new Gson();
        // Gson returns null for a null or empty response and throws JsonSyntaxException on
        // malformed JSON.
        model = gson.fromJson(response, SathInfoModel.class);
        return model;
    }

    private void leaderboardSet() {
        // Test builds always show the leaderboard and skip the general info check.
        if (MainActivity.isTest) {
            lay_leader.setVisibility(android.view.View.VISIBLE);
            return;
        }
        // Needs at least one general info model. Only a flag of exactly 1 shows the leaderboard,
        // and any other value hides it.
        if (Main.generalInfoModels.get(0).getIsActiveLeaderBoard() == 1) {
            lay_leader.setVisibility(android.view.View.VISIBLE);
        } else {
            lay_leader.setVisibility(android.view.View.GONE);
        }
    }


    /**
     * Callback for getData. onMethodFinished runs once the requested data has been stored in Main.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    private class TapselVideoAdClass_GTicket {
        Context context;
        boolean showCompleteDialog = false;
        boolean completedd = false;
        boolean rewarded = false;
        String requestFrom = "";

        /**
         * Each construction replaces the activity's shared tapsell_Ticket with a new instance.
         */
        private TapselVideoAdClass_GTicket(Context context) {
            this.context = context;
            tapsell_Ticket = new Tapsell();
        }
    }

    public class MyExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver removes itself on its first broadcast, so it acts once per
            // registration. The "RESPONCE" extra must be present, because compareTo is called on
            // it directly.
            context.unregisterReceiver(this);
            String responce = intent.getStringExtra("RESPONCE");
            // Only the exact text "yes" closes this activity and those below it in the task with
            // the same affinity.
            if (responce.compareTo("yes") == 0) {
                finishAffinity();
            }
        }
    }

    public class SathReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Level info is refreshed right away when general info is cached, and only after
            // getGeneralInfo returns otherwise. updateSigns below runs immediately either way and
            // does not wait for that fetch.
            if (Main.generalInfoModels.size() > 0) {
                updateSath();
            } else {
                getData("getGeneralInfo", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        updateSath();
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            }
            updateSigns();
        }
    }

    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // A network that is still connecting already counts as connected. The result is
            // written to the shared static flag that other screens read.
            MainActivity.isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            boolean isConnected = MainActivity.isConnected;
        }
    }

    public class SignReceived extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            updateSigns();
            // Any value of "FromFroshgah", even an empty one, sets the flag. Nothing in this class
            // clears it.
            if (intent.getStringExtra("FromFroshgah") != null)
                needShowDiscountDialog = true;
        }
    }
}
