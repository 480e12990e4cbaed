/*
 * Runs a hub screen that shows the player's currencies, a custom ad banner and reminder dialogs,
 * and reacts to the back key and to broadcasts. onStart registers a connectivity receiver that
 * keeps MainActivity.isConnected current, and onStop unregisters it. Each onResume re-reads the
 * shared static state in Main and MainActivity. From that state it decides how to show the ad,
 * sends the FCM registration once, refreshes the counters and level, and may open the discount
 * dialog that SignReceived has flagged. Pressing back registers an ExitReceiver before opening the
 * exit dialog, and a "yes" reply on the "EXIT" broadcast closes the app's task.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.bumptech.glide.Glide;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quiztime.model.FcmModel;

import elsavia.brain.game.com.quiztime.Hawk;

public class List_bk extends ActivityEnhanced implements View.OnClickListener {
    private LinearLayoutCompat lay_ads, lay_quizcraft;
    /**
     * The counter goes up and is set back to 0 as soon as it reaches 1, so every back press takes
     * the exit-dialog path.
     */
    int backPress = 0;
    /**
     * Each handler is paired with the runnable of the same suffix, and onDestroy removes exactly
     * that pair from it.
     */
    private Handler handler, handler1, handler2, handler3, handler4, handlerMatch1, handlerMatch2, handler_;
    private Runnable runnable, runnable1, runnable2, runnable3, runnable4, runnableMatch1, runnableMatch2, runnable_;
    private CountDownTimer countDownTimer;
    public ConnectionCheckReceiver connectionInternetCheck;
    private ImageView ads;
    private TextView adsText;
    /**
     * SignReceived sets this when its broadcast carries a "FromFroshgah" extra. It is only acted
     * on in the next onResume, and the dialog's confirm or cancel clears it.
     */
    private boolean needShowDiscountDialog = false;

    TextView tv_coin, tv_diamond, tv_goldenTicket, tv_newChance, tv_jem;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, returns false without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress = backPress + 1;
            if (backPress == 1) {
                backPress = 0;
                // A new ExitReceiver is registered on each back press, before the dialog opens, so
                // that a later "EXIT" broadcast reaches this activity.
                myExitReceiver = new ExitReceiver();
                intentFilter1 = new IntentFilter("EXIT");
                registerReceiver(myExitReceiver, intentFilter1);
                MainActivity.isFirstInMain = 0;
                try {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    DialogFragment exit_df = new Exit_DF();
                    // Any exception while showing the dialog is swallowed, which leaves the
                    // activity as it was.
                    if (fragmentManager != null) {
                        exit_df.show(fragmentManager, "Dialof Fragment");
                    }
                } catch (Exception ex) {
                }
            }
        }
        return false;
    }

    /**
     * Unregisters itself before anything else, so one registration handles a single reply. A
     * RESPONCE extra equal to "yes" finishes this activity and every activity below it in the
     * task.
     */
    public class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.unregisterReceiver(this);
            if (intent.getStringExtra("RESPONCE").compareTo("yes") == 0) {
                finishAffinity();
            }
        }
    }

    IntentFilter intentFilter1;
    ExitReceiver myExitReceiver;

    /**
     * Refreshes the sign views at once, but only flags the discount dialog, which onResume shows
     * later.
     */
    public class SignReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateSigns();
            String haveInserted = intent.getStringExtra("FromFroshgah");
            if (haveInserted != null)
                needShowDiscountDialog = true;
        }
    }

    /**
     * Does nothing with any broadcast it receives.
     */
    public class EmptyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks skip any handler that was never assigned, and each call removes only its
        // own runnable.
        if (handler != null) handler.removeCallbacks(runnable);
        if (handler1 != null) handler1.removeCallbacks(runnable1);
        if (handler2 != null) handler2.removeCallbacks(runnable2);
        if (handler3 != null) handler3.removeCallbacks(runnable3);
        if (handler4 != null) handler4.removeCallbacks(runnable4);
        if (handlerMatch1 != null) handlerMatch1.removeCallbacks(runnableMatch1);
        if (handlerMatch2 != null) handlerMatch2.removeCallbacks(runnableMatch2);
        if (handler_ != null) handler_.removeCallbacks(runnable_);
        // The ad's bounce loop re-arms itself, so its timer is cancelled too.
        if (countDownTimer != null) countDownTimer.cancel();
        // The exit receiver unregisters itself on its broadcast, so it may be gone already.
        if (myExitReceiver != null)
            try { unregisterReceiver(myExitReceiver); } catch (IllegalArgumentException e) { }
    }

    /**
     * Cached the first time the discount dialog is needed, then reused.
     */
    FragmentManager fm;

    @Override
    protected void onResume() {
        super.onResume();
        leaderboardSet();
        // Market 4 hides the ad views. A custom-ad flag of 1 shows and loads them. Otherwise they
        // stay hidden, and INVISIBLE, unlike GONE, keeps their layout space.
        if (MainActivity.market == 4) {
            ads.setVisibility(View.GONE);
            lay_ads.setVisibility(View.INVISIBLE);
            lay_quizcraft.setVisibility(View.GONE);
        } else if (Main.generalInfoModels.get(0).getIsActiveCustomAds() == 1) {
            ads.setVisibility(View.VISIBLE);
            adsText.setVisibility(View.VISIBLE);
            lay_ads.setVisibility(View.VISIBLE);
            Glide.with(this).load(
                    Main.generalInfoModels.get(0).getCustomeAdsPictureLink()
            ).into(ads);
            adsText.setText(Main.generalInfoModels.get(0).getCustomAdsText());
            lay_ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.animateClick(lay_ads, List_bk.this);
                    AppUtils.animateClick(lay_ads, List_bk.this);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The link is chosen by market: for example, market 2 with a non-null link2
                    // uses link2. Any other market, or a null field, leaves the empty string, and
                    // a failure to start the viewer is ignored.
                    String link = "";
                    if (MainActivity.market == 1 && Main.generalInfoModels.get(0).getCustomeAdsLink1() != null) {
                        link = Main.generalInfoModels.get(0).getCustomeAdsLink1();
                    } else if (MainActivity.market == 2 && Main.generalInfoModels.get(0).getCustomeAdsLink2() != null) {
                        link = Main.generalInfoModels.get(0).getCustomeAdsLink2();
                    } else if (MainActivity.market == 3 && Main.generalInfoModels.get(0).getCustomeAdsLink3() != null) {
                        link = Main.generalInfoModels.get(0).getCustomeAdsLink3();
                    } else if (MainActivity.market == 4 && Main.generalInfoModels.get(0).getCustomeAdsLink4() != null) {
                        link = Main.generalInfoModels.get(0).getCustomeAdsLink4();
                    }
                    intent.setData(Uri.parse(link));
                    try {
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
            });
            adsTimerAnimate();
        } else {
            ads.setVisibility(View.INVISIBLE);
            adsText.setVisibility(View.INVISIBLE);
            lay_ads.setVisibility(View.INVISIBLE);
        }
        // Each field keeps its placeholder ("no name", "no token", "no username", market -1) if
        // the lookup throws, for example when clients2 is empty.
        if (MainActivity.needSendedFcm) {
            if (MainActivity.isTest) Toast.makeText(this, "send Fcm", Toast.LENGTH_SHORT).show();
            String name = "no name", token = "no token", username = "no username";
            int market = -1;
            try {
                name = Main.clients2.get(0).getName();
            } catch (Exception ex) {
            }
            try {
                token = Main.clients2.get(0).getToken();
            } catch (Exception ex) {
            }
            try {
                market = MainActivity.market;
            } catch (Exception ex) {
            }
            try {
                username = Main.clients2.get(0).getUsername();
            } catch (Exception ex) {
            }
            // The post is only made when getIsFullIR() is 0. needSendedFcm is cleared only on
            // success, so a failed or skipped send is tried again on a later resume.
            if (Main.generalInfoModels.get(0).getIsFullIR() == 0) {
                postData("postFcm", new FcmModel(name, token, MainActivity.fcmToken, Main.today, Main.today,
                        1, market, username, 0, 0, 0, 0, "0", "0", "0"), new DataCallback() {
                    @Override
                    public void onSuccess() {
                        MainActivity.needSendedFcm = false;
                    }

                    @Override
                    public void onFailure() {

                    }

                }, false, false);
            }
        }
        // The counters are filled only when a client record exists. The ticket and chance counts
        // get a "+" suffix, so 3 shows as "3+".
        if (Main.clients2.size() > 0) {
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_jem.setText(String.valueOf(Main.jem));
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
            AppUtils.updateDiamond();
            tv_diamond.setText(String.valueOf(Main.diamond));
            fillDailyRes();
        }
        // Uses the cached general info when it is present, and otherwise fetches it and refreshes
        // the level from the success callback.
        if (Main.generalInfoModels.size() > 0) {
            updateSath();
        } else {
            getData("getGeneralInfo", new DataCallback() {
                @Override
                public void onSuccess() {
                    updateSath();
                }

                @Override
                public void onFailure() {

                }
            }, true, true);
        }
        updateSigns();
        Hawk.get("vforgticket_limite_count", 0).intValue();
        // Confirm runs a "getGeo" request, and its success opens Froshgah_takhfif only when
        // MainActivity.isIr is true, else it shows a toast. Confirm and cancel clear the flag, but
        // close does not, so after a close the dialog returns on the next resume.
        if (needShowDiscountDialog) {
            try {
                if (fm == null) fm = getSupportFragmentManager();
                Notice_Dialog.DialogListener dialogListener = new Notice_Dialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        getData("getGeo", new DataCallback() {
                            @Override
                            public void onSuccess() {
                                if (MainActivity.isIr) {
                                    Intent froshgah = new Intent(List_bk.this, Froshgah_takhfif.class);
                                    startActivity(froshgah);
                                } else
                                    Toast.makeText(List_bk.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onFailure() {
                                Toast.makeText(List_bk.this, "tryFinished", Toast.LENGTH_SHORT).show();
                            }
                        }, true, true);
                        // Cleared as soon as the request is started, not in its callback, so a
                        // failed request does not bring the dialog back.
                        needShowDiscountDialog = false;
                    }

                    @Override
                    public void onCancel() {
                        needShowDiscountDialog = false;
                    }

                    @Override
                    public void onClose() {
                    }

                };
                Notice_Dialog dialog = new Notice_Dialog("تخفیف شگفت انگیز", "100 سکه \n225,000 تومان\nبا تخفیف 35 درصدی\n فقط (146,000 تومان)\n هدیه خرید گردونه شانس VIP\nاز دستش نده!", 2131624108, false, 0, false, true, dialogListener);
                dialog.show(fm, "DIALOG FRAGMENT");
            } catch (Exception ex) {
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new receiver is created on every start, and onStop unregisters that same instance,
        // keeping the two calls paired.
        connectionInternetCheck = new ConnectionCheckReceiver();
        registerReceiver(connectionInternetCheck, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public class ConnectionCheckReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent arg1) {
            // check Internet connection
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            // A null active network counts as disconnected. A network that is still connecting
            // already counts as connected.
            MainActivity.isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        unregisterReceiver(connectionInternetCheck);
    }

    /**
     * Passed to the getData and postData calls in this activity. The success handlers here clear
     * flags or refresh views, and most of the failure handlers do nothing.
     */
    interface DataCallback {
        void onSuccess();

        void onFailure();
    }

    private class EmptyHolder {
    }

}
