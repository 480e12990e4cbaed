/*
 * Shows a full-screen wallet dialog: it fetches the client's data, lists receipts, and computes a
 * balance as total earnings minus the sum of receipt costs. It lets the user post a one-per-day
 * tasviyeh request, or spend that balance (or golden tickets) on golden tickets, extra chances or
 * jem. Every network call goes through postData or getData, which show a Progress_Dialog, count
 * attempts in the static MainActivity.tryCounter, and on error hand off to tryAgainMethod. Each
 * purchase chains requests, each started only in the previous one's success callback: post
 * "tabdil", refresh receipts, refresh the client, redraw with updateUI, then broadcast a "Sign"
 * intent. Shared state lives in static fields of Main and MainActivity plus the stock, priceOff
 * and fm fields here.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.adapet_match.RecyptAdaptr;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Tabdil_Dialog;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quiztime.model_match.MessageModel;
import elsavia.brain.game.com.quiztime.model_match.RecyptModel;
import elsavia.brain.game.com.quiztime.model_match.TabdilModel;

/**
 * Handles clicks itself for the three conversion layouts; the close icon and the tasviyeh button
 * get their own anonymous listeners.
 */
public class Wallet_DF extends DialogFragment implements View.OnClickListener {

    /**
     * Clickable rows that start the golden-ticket, extra-chance and jem conversions, dispatched by
     * view id in onClick.
     */
    private LinearLayoutCompat lay_toGoldenTicket, lay_toExtraJon, lay_toJem;
    private ImageView iv_close;
    /**
     * tv_stock shows the balance that updateUI computes, and tv_tasviyeh is the tasviyeh button,
     * whose text changes once a request is sent; discount1 and discount2 are looked up but never
     * written in this class.
     */
    private TextView tv_stock, tv_totalEarn, tv_tasviyeh, discount1, discount2;
    private RecyclerView liv;
    /**
     * Rebuilt on each successful updateUI as the receipt list in the order the adapter shows it.
     */
    private ArrayList<RecyptModel> reverseArrayList;
    /**
     * True when any entry of Main.qPictorialModelArray has type "QPictorial"; it gates the jem
     * conversion and is computed once per view creation.
     */
    private boolean isQPictorialLeagueActive=false;

    /**
     * Base prices before the wallet discount; the golden-ticket and extra-chance prices are
     * discounted into priceOff, while ticketPrice is used undiscounted as the unit for jem.
     */
    private int goldenTicketPrice = 4000;
    private int ticketPrice = 2250;
    private int extraJonPrice = 2800;
    /**
     * stock stays 0 until the first successful updateUI, so before that every conversion shows its
     * minimum-balance toast and the tasviyeh threshold check fails; priceOff holds the discounted
     * price from the latest golden-ticket or extra-chance press.
     */
    private int priceOff, stock ;
    /**
     * Cached on first use from getParentFragmentManager and reused for every progress, retry and
     * conversion dialog.
     */
    private FragmentManager fm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.layout_wallet_df, container, false);
        tv_stock = inflatedView.findViewById(R.id.tv_stock);
        tv_totalEarn = inflatedView.findViewById(R.id.tv_totalEarn);
        liv = inflatedView.findViewById(R.id.liv);
        tv_tasviyeh = inflatedView.findViewById(R.id.tv_tasviyeh);
        lay_toGoldenTicket = inflatedView.findViewById(R.id.lay_toGoldenTicket);
        lay_toExtraJon = inflatedView.findViewById(R.id.lay_toExtraJon);
        lay_toJem = inflatedView.findViewById(R.id.lay_toJem);
        iv_close = inflatedView.findViewById(R.id.iv_close);

        // This registration for tv_tasviyeh is replaced by the anonymous listener set below, so
        // onClick never receives that view.
        tv_tasviyeh.setOnClickListener(this);
        lay_toGoldenTicket.setOnClickListener(this);
        lay_toExtraJon.setOnClickListener(this);
        lay_toJem.setOnClickListener(this);


        discount1= inflatedView.findViewById(R.id.discount1);
        discount2= inflatedView.findViewById(R.id.discount2);


        // The loop does not stop at the first match, but the flag only ever goes from false to
        // true; getType() must not be null because equals is called on it.
        for(int i=0;i<Main.qPictorialModelArray.size();i++)
        {
            if(Main.qPictorialModelArray.get(i).getType().equals("QPictorial"))
            {
               isQPictorialLeagueActive=true;
            }
        }
        // Runs three checks in order: no request already stored for today, a balance above the
        // minimum, and a complete profile. Only then does it post two messages, one after the
        // other.
        tv_tasviyeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtils.btnClickAnimate(tv_tasviyeh, getActivity());

                // The Hawk key joins "RequestTasviyeh" with Main.today, so the guard resets when
                // Main.today changes; it defaults to false when no key is stored.
                if (!Hawk.get("RequestTasviyeh" + Main.today, false)) {
                    // The comparison is strict: with getCreditAtFirst() at 5000 the limit is
                    // 25000, so a balance of exactly 25000 is rejected even though the toast names
                    // 25000 as the minimum.
                    if (stock > 20000+Main.generalInfoModels.get(0).getCreditAtFirst()) {
                        // Name, sheba owner name and sheba must all be non-empty; a null value
                        // would throw here instead of showing the profile toast.
                        if (Main.clients2.get(0).getName().length() > 0 &&
                                Main.clients2.get(0).getShebaOwnerName().length() > 0 &&
                                Main.clients2.get(0).getSheba().length() > 0) {
                            String tasviyehText = "درخواست تسویه: مبلغ موجودی: " + stock + "  " + "تومان";
                            // The two messages differ in the second constructor argument (1 here,
                            // 0 in the follow-up) and in their text; both carry the client token
                            // and Main.today.
                            MessageModel messageModel = new MessageModel(0, 1, Main.clients2.get(0).getToken(), 0, Main.clients2.get(0).getName() + ":" + tasviyehText, 1, Main.today);
                            // The second message is posted only from this success callback, so a
                            // failure in the first post (after retries) means neither the second
                            // post nor the day flag happens.
                            postData("postMessage", messageModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {

                                    // Uses the formatted text of tv_stock with its grouping
                                    // separators, while the first message used the raw stock
                                    // integer.
                                    String tasviyehTextToOperator = "درخواست تسویه شما دریافت شد.این اطمینان به شما داده می شود، کمتر از 24 ساعت تسویه حساب شماانجام شود. مبلغ تسویه: " + tv_stock.getText().toString() +" ";
                                    MessageModel messageModelToOperator = new MessageModel(0, 0, Main.clients2.get(0).getToken(), 0, Main.clients2.get(0).getName() + ":" + tasviyehTextToOperator, 1, Main.today);
                                    postData("postMessage", messageModelToOperator, new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            Toast.makeText(getContext(), "درخواست تسویه ارسال شد.", Toast.LENGTH_SHORT).show();
                                            // The per-day flag is stored only after both posts
                                            // succeed, so a request that failed partway can be
                                            // sent again the same day.
                                            Hawk.put("RequestTasviyeh" + Main.today, true);
                                            StaticUtils.btnClickAnimate(tv_tasviyeh, getActivity());
                                            tv_tasviyeh.setText("در حال تسویه");
                                        }

                                        @Override
                                        public void onTryFinished() {

                                        }

                                    }, true, true);
                                }

                                @Override
                                public void onTryFinished() {
                                }

                            }, true, true);

                        } else {
                            Toast.makeText(getContext(), "لطفا حساب کاربری خود را تکمیل کنید.", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        // The same threshold as the check above is recomputed for the toast text.
                        int requestTasviyehMinimum=20000+Main.generalInfoModels.get(0).getCreditAtFirst();

                        Toast.makeText(getContext(), "درخواست تسویه برای مبالغ بالای "+requestTasviyehMinimum+" تومان امکانپذیر است", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "درخواست تسویه شما قبلا ارسال شده است.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Closing first broadcasts a "Sign" intent, so listeners elsewhere in the app can refresh,
        // and then dismisses the wallet.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setPackage limits delivery to receivers in this app's own package; it is skipped
                // when the fragment has no context.
                Intent in = new Intent("Sign");
                if ( getContext() != null )
                in.setPackage(requireContext().getPackageName());
                if (getActivity() != null)
                    getActivity().sendBroadcast(in);
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // host's state has been saved.
                if ( getContext( )!=null)
                    dismissAllowingStateLoss();
            }
        });

        // Starts the first load with a visible progress dialog; the list and balances fill in only
        // when it succeeds.
        updateUI();
        return inflatedView;
    }

    /**
     * Posts an object to a route through a Progress_Dialog and calls onMethodFinished on success.
     * It always shows its dialog; the progress and close flags are only passed on to
     * tryAgainMethod. Any exception while building or showing the dialog, such as when the
     * fragment is detached, is swallowed, and then no callback runs.
     */
    private void postData(String route, Object object, MethodFinished methodFinished, boolean progress, boolean close) {
        try {
                if (fm == null)
                    fm = getParentFragmentManager();
                // The post-increment passes the current attempt number to the dialog and counts
                // this attempt in the shared counter.
                Progress_Dialog progress_dialog = new Progress_Dialog(route, object, MainActivity.tryCounter++);
                progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                    @Override
                    public void onDataReceived() {
                        // A success resets the shared counter, so the next failing call gets the
                        // full number of automatic retries.
                        MainActivity.tryCounter = 0;
                        methodFinished.onMethodFinished();
                    }

                    @Override
                    public void onDataError() {
                        // The error callback may arrive off the UI thread, so the retry is posted
                        // to it; with no activity attached the call ends silently.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tryAgainMethod("post", route, object, methodFinished, progress, close);
                                }
                            });
                        }
                    }
                });
                progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }
    /**
     * Below tryCounterLimit it retries straight away with no prompt, a post with its own object. At the limit it calls
     * onTryFinished and then asks the user. "Retry" resets the counter and repeats the call by
     * mode; "Exit" resets it and closes the wallet.
     */
    private void tryAgainMethod(String mode, String route, Object object, MethodFinished methodFinished, boolean progress, boolean close) {
        // Does nothing when no activity is attached; the posted Runnable decides on the UI thread
        // between a silent retry and the prompt.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each attempt increments the counter before it runs. With a tryCounterLimit
                    // of 3 and a counter starting at 0, attempts one to three leave it at 1, 2 and
                    // 3, and only the third failure reaches the prompt.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (mode.equals("post")) postData(route, object, methodFinished, progress, close);
                        else getData(route, methodFinished, progress, close);
                    } else {
                        // onTryFinished runs before the dialog is built; every caller in this
                        // class leaves it empty.
                        methodFinished.onTryFinished();

                        try {
                            if (fm == null)
                                fm = getParentFragmentManager();

                            // The dialog shows a message, the wifi icon, and two labelled buttons
                            // routed to onYesClicked and onNoClicked.
                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                    "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true,
                                    "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // The counter is reset first so the repeated call starts a
                                    // fresh round of automatic retries.
                                    MainActivity.tryCounter = 0;
                                    if (mode.equals("get")) {
                                        getData(route, methodFinished, progress, close);
                                    } else if (mode.equals("post")) {
                                        postData(route, object, methodFinished, progress, close);

                                    }
                                }

                                @Override
                                public void onOkClicked() {


                                }

                                @Override
                                public void onNoClicked() {
                                    // Choosing exit gives up on the pending call and closes the
                                    // whole wallet, not only the prompt.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null)
                                        dismissAllowingStateLoss();
                                }

                            });
                            tryAgain_dialog.show(fm, "");
                            // Made non-cancelable so back or outside touches cannot dismiss it
                            // without a choice.
                            tryAgain_dialog.setCancelable(false);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
    }
    /**
     * Fetches a route through a Progress_Dialog without a body and calls onMethodFinished on
     * success. The attempt counter and swallowed exceptions behave as in postData, but here the
     * progress flag decides whether the dialog is shown.
     */
    private void getData(String route, MethodFinished methodFinished, boolean progress, boolean close) {
        try {
            if (fm == null)
                fm = getParentFragmentManager();

            // Unlike the post form, this constructor takes the close flag and no body object.
            Progress_Dialog progress_dialog = new Progress_Dialog(route, MainActivity.tryCounter++,close);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The new Object() is ignored on this path, since tryAgainMethod calls getData
                    // without an object in "get" mode.
                    tryAgainMethod("get", route, new Object(), methodFinished, progress, close);
                }
            });
            // When progress is false the dialog is built and its listener set but it is never
            // shown.
            if (progress)
                progress_dialog.show(fm, "Open");
        } catch (Exception ignored) {
        }
    }
    /**
     * Loads "getClient2ByToken" and, on success, rebuilds the receipt list, the balance and the
     * earnings text from Main.recyptModelArray and Main.clients2.get(0). It is called at start and
     * after each jem, golden-ticket or extra-chance conversion.
     */
    private void updateUI() {
        getData("getClient2ByToken", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Newest receipts first
                reverseArrayList = new ArrayList<>();
                // The for-each variable is unused; the loop only runs once per element while
                // reverseIndex walks from the last index down to 0, so three receipts are added in
                // the order 2, 1, 0.
                int reverseIndex = Main.recyptModelArray.size() - 1;
                for (RecyptModel recyptModel : Main.recyptModelArray) {
                    reverseArrayList.add(Main.recyptModelArray.get(reverseIndex));
                    reverseIndex -= 1;
                }
                RecyptAdaptr recyptAdaptr = new RecyptAdaptr(getContext(), reverseArrayList);
                liv.setLayoutManager(new LinearLayoutManager(getContext()));
                liv.setAdapter(recyptAdaptr);

                // int sum of every receipt's cost, with no overflow check.
                int cost = 0;
                for (int i = 0; i < Main.recyptModelArray.size(); i++) {
                    cost += Main.recyptModelArray.get(i).getCost();
                }
                // The pattern groups digits in threes, so 1234567 prints as 1,234,567; a negative
                // balance prints with a leading minus sign.
                DecimalFormat formatter = new DecimalFormat("###,###,###");
                // For example, total earnings of 50000 and receipts costing 12000 and 8000 give a
                // stock of 30000, which the tasviyeh and conversion handlers then read.
                stock = Main.clients2.get(0).getTotalEarn() - cost;
                tv_stock.setText(formatter.format(stock) + " تومان");
                tv_totalEarn.setText("درآمد کل شما: " + formatter.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
            }

            @Override
            public void onTryFinished() {

            }
        }, true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);

    }

    @Override
    public void onClick(View view) {

        // The click animation is skipped when detached, but the branches below still run.
        if (getActivity() != null)
            StaticUtils.btnClickAnimate(view, requireActivity());

        int id = view.getId();
        if (id == R.id.lay_toGoldenTicket) {

                // Integer arithmetic: with a wallet discount of 10 the price is 4000 - 40000/100 =
                // 3600. The discount must stay below 100, since a priceOff of 0 would make the
                // next division throw outside the try block.
                priceOff=goldenTicketPrice-(goldenTicketPrice*Main.generalInfoModels.get(0).getValletDisscount()/100);

                // The balance must cover at least one discounted ticket; with a stock of 10000 and
                // a priceOff of 3600, maxCount is 2, and the remainder is dropped.
                if (stock >= priceOff) {

                    int maxCount=stock/priceOff;

                    try {
                        if (fm == null)
                            fm = Wallet_DF.this.getParentFragmentManager();
                        Tabdil_Dialog tabdil_dialog = new Tabdil_Dialog("تبدیل به بلیط طلایی", "خرید بلیط طلایی (4000 تومان)", maxCount, priceOff, R.mipmap.noche, false, 0, true, false, new Tabdil_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked(int price) {

                                // The dialog returns a total price; for example, 7200 / 3600 gives
                                // 2 tickets. The priceOff field is read at confirm time, so it
                                // holds the value set by the latest golden-ticket or extra-chance
                                // press.
                                int count=price/priceOff;

                                String message = Main.clients2.get(0).getName() + "(تبدیل) خرید " + count + " بلیط طلایی";
                                String subject = "(تبدیل) خرید " + count + " بلیط طلایی";
                                String market = "بازار";
                                // MainActivity.market values 1 to 4 each pick a label; any other
                                // value keeps the default, which equals the label for 1.
                                if (MainActivity.market == 1) {
                                    market = "بازار";
                                } else if (MainActivity.market == 2) {
                                    market = "مایکت";
                                } else if (MainActivity.market == 3) {
                                    market = "چارخونه";
                                }else if (MainActivity.market == 4) {
                                    market="گوگل";
                                }
                                // Carries the client token, the stored AuthToken (empty string
                                // when missing), the count, the total price, the item type, the
                                // market label, the date and the display texts.
                                TabdilModel tabdilModel = new TabdilModel(Main.clients2.get(0).getToken(), Hawk.get("AuthToken",""),count,price,"goldenTicket", market,Main.today,message,"کسر شد",subject,"",Main.clients2.get(0).getName()+" "+ Main.clients2.get(0).getUsername(),"");
                                postData("tabdil", tabdilModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        Toast.makeText(getContext(), "تبدیل انجام شد.", Toast.LENGTH_SHORT).show();
                                        if (getContext() != null)
                                            Toast.makeText(getContext(), "خرید شما به موجودی اضافه شد", Toast.LENGTH_SHORT).show();
                                        // The refreshes run in a fixed order, receipts and then
                                        // client, each started only from the previous success, so
                                        // updateUI later sees the new receipt in its cost sum.
                                        getData("getRecyptByToken", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                getData("getClientByToken", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {

                                                        // The golden-ticket count is also raised locally by
                                                        // count after the client refresh, before updateUI
                                                        // redraws and the "Sign" broadcast goes out.
                                                        Main.clients2.get(0).setGoldenTicket(Main.clients2.get(0).getGoldenTicket()+count);
                                                        updateUI();
                                                        Intent in = new Intent("Sign");
                                                        if (getContext() != null)
                                                            in.setPackage(getContext().getPackageName());
                                                        if (getContext() != null)
                                                            getContext().sendBroadcast(in);
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, true, true);
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, true, true);
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            }

                            @Override
                            public void onYesClicked() {
                            }

                            @Override
                            public void onNoClicked() {
                            }
                        });
                        tabdil_dialog.show(fm, "");
                    } catch (Exception ignored) {
                    }
                } else {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "حداقل موجودی برای خرید بلیط طلایی "+priceOff+" تومان است", Toast.LENGTH_SHORT).show();
                }

        } else if (id == R.id.lay_toJem) {
                // Jem conversion is allowed only when the flag computed in onCreateView is set,
                // and it spends golden tickets rather than the balance.
                if(isQPictorialLeagueActive)
                {
                int goldenTickets=Main.clients2.get(0).getGoldenTicket();
                if(goldenTickets>=3) {
                    // Three golden tickets per jem, rounded down: 7 tickets allow at most 2.
                    int maxCount=goldenTickets/3;
                    try {
                        if (fm == null)
                            fm = Wallet_DF.this.getParentFragmentManager();
                        Tabdil_Dialog tabdil_dialog = new Tabdil_Dialog("تبدیل بلیط طلایی به جم", "خرید بلیط روزانه (2250 تومان)", maxCount, ticketPrice, R.mipmap.noche, false, 0, true, false, new Tabdil_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked(int price) {

                                // The dialog returns the total at ticketPrice each, so the jem
                                // count is that total divided by ticketPrice.
                                int howMuchJam=price/ticketPrice;

                                String message = Main.clients2.get(0).getName() + " : (تبدیل) خرید " + howMuchJam + " جم";
                                String subject = "(تبدیل) خرید " + howMuchJam + " جم";
                                String market = "بازار";
                                if (MainActivity.market == 1) {
                                    market = "بازار";
                                } else if (MainActivity.market == 2) {
                                    market = "مایکت";
                                } else if (MainActivity.market == 3) {
                                    market = "چارخونه";
                                }else if (MainActivity.market == 4) {
                                    market="گوگل";
                                }
                                // Here the count and the price field both get howMuchJam, and the
                                // status text differs from the other two conversions.
                                TabdilModel tabdilModel = new TabdilModel(Main.clients2.get(0).getToken(), Hawk.get("AuthToken",""),howMuchJam,howMuchJam,"jem", market,Main.today,message,"تبدیل شد",subject,"",Main.clients2.get(0).getName()+" "+ Main.clients2.get(0).getUsername(),"");
                                postData("tabdil", tabdilModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        Toast.makeText(getContext(), "تبدیل انجام شد.", Toast.LENGTH_LONG).show();
                                        if (getContext() != null)
                                            Toast.makeText(getContext(), "خرید شما به موجودی اضافه شد", Toast.LENGTH_LONG).show();
                                        getData("getRecyptByToken", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                // This branch refreshes with getClient2ByToken and
                                                // does not adjust any local counter before updateUI.
                                                getData("getClient2ByToken", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {

                                                        updateUI();
                                                        Intent in = new Intent("Sign");
                                                        if (getContext() != null)
                                                            in.setPackage(getContext().getPackageName());
                                                        if (getContext() != null)
                                                            getContext().sendBroadcast(in);
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, true, true);
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, true, true);
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            }

                            @Override
                            public void onYesClicked() {
                            }

                            @Override
                            public void onNoClicked() {
                            }
                        });
                        tabdil_dialog.show(fm, "");
                    } catch (Exception ignored) {
                    }
                } else {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "بهای هر جم 3 بلیط طلایی است. دقت کنید فقط می توانید از بلیط های بدون تاریخ مصرف استفاده کنید." +
                                "در صورت نیاز می توانید بلیط طلایی را از فروشگاه تهیه کنید و سپس به جم تبدیل کنید.", Toast.LENGTH_LONG).show();
                }

                }
                else{
                    if (getContext() != null)
                        Toast.makeText(getContext(), "لیگ حدس تصویر فعال نیست و تبدیل مجاز نمی باشد.", Toast.LENGTH_LONG).show();
                }

        } else if (id == R.id.lay_toExtraJon) {

                // Same integer discount rule as the golden ticket: a discount of 15 gives 2800 -
                // 42000/100 = 2380.
                priceOff=extraJonPrice-(extraJonPrice*(Main.generalInfoModels.get(0).getValletDisscount())/100);

                if (stock >= priceOff) {
                    // With a stock of 5000 and a priceOff of 2380, maxCount is 2.
                    int maxCount=stock/priceOff;
                    try {
                        if (fm == null)
                            fm = Wallet_DF.this.getParentFragmentManager();
                        Tabdil_Dialog tabdil_dialog = new Tabdil_Dialog("تبدیل به شانس مجدد", "خرید شانس اضافه (2800 تومان)", maxCount, priceOff, R.mipmap.noche, false, 0, true, false, new Tabdil_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked(int price) {

                                // Same price-to-count rule as the golden-ticket branch, again
                                // using the priceOff field as it stands at confirm time.
                                int count=price/priceOff;

                                String message = Main.clients2.get(0).getName() + "(تبدیل) خرید " + count + " شانس مجدد";
                                String subject = "(تبدیل) خرید " + count + " شانس مجدد";

                                String market = "بازار";
                                if (MainActivity.market == 1) {
                                    market = "بازار";
                                } else if (MainActivity.market == 2) {
                                    market = "مایکت";
                                } else if (MainActivity.market == 3) {
                                    market = "چارخونه";
                                }else if (MainActivity.market == 4) {
                                    market="گوگل";
                                }
                                TabdilModel tabdilModel = new TabdilModel(Main.clients2.get(0).getToken(), Hawk.get("AuthToken",""),count,price,"newChance", market,Main.today,message,"کسر شد",subject,"",Main.clients2.get(0).getName()+" "+ Main.clients2.get(0).getUsername(),"");
                                postData("tabdil", tabdilModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        Toast.makeText(getContext(), "تبدیل انجام شد.", Toast.LENGTH_SHORT).show();
                                        if (getContext() != null)
                                            Toast.makeText(getContext(), "خرید شما به موجودی اضافه شد", Toast.LENGTH_SHORT).show();
                                        getData("getRecyptByToken", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                getData("getClientByToken", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {

                                                        // Adds the purchased extra chances to the local
                                                        // client object after the client refresh, then
                                                        // redraws and broadcasts "Sign".
                                                        Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance()+count);
                                                        updateUI();
                                                        Intent in = new Intent("Sign");
                                                        if (getContext() != null)
                                                            in.setPackage(getContext().getPackageName());
                                                        if (getContext() != null)
                                                            getContext().sendBroadcast(in);
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, true, true);
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, true, true);
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            }

                            @Override
                            public void onYesClicked() {
                            }

                            @Override
                            public void onNoClicked() {
                            }
                        });
                        tabdil_dialog.show(fm, "");
                    } catch (Exception ignored) {
                    }
                } else {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "حداقل موجودی برای خرید شانس مجدد "+priceOff+" تومان است", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Two-outcome callback for postData and getData: the first method runs after a successful
     * response, the second when automatic retries run out.
     */
    interface MethodFinished {
        /**
         * Runs after the counter is reset on a successful response; the nested chains in this
         * class start their next request from here.
         */
        void onMethodFinished();

        /**
         * Called once the retry limit is reached, just before the retry prompt is shown; a "Retry"
         * choice can still lead to onMethodFinished later.
         */
        void onTryFinished();
    }

}
