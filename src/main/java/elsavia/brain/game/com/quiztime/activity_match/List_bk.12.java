/*
 * Handles taps on a home screen that hosts the profile panel, the match-history panel, two daily
 * matches, the wallet, the shop, the chance features, messages, settings and store links. Each tap
 * goes through onClick, which switches on the view id and either opens an activity or dialog at
 * once or first runs one or more getData requests. Those requests are nested through DataCallback,
 * so each step runs only inside the previous request's onSuccess. The handlers share the lazily
 * fetched FragmentManager, the profile and history open flags, and static state held on Main and
 * MainActivity, such as the current client, today's value and the match lists.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.adapet_match.HistoryMatchUserAdapter;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Avatar_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.ChanceCards_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.ContactUs_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Setting_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Teach0_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Wallet_DF;
import elsavia.brain.game.com.quiztime.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quiztime.model_match.MessageModel;

import elsavia.brain.game.com.quiztime.Hawk;

/**
 * Dispatches every click itself, so any view given this activity as its listener lands in the one
 * switch in onClick.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {
    /**
     * Arrow icon next to the history button; it is rotated when the history panel opens.
     */
    ImageView iv_arrow;
    ImageView iv_avatar;
    /**
     * lay_onePlayer is hidden when history opens; lay_startMatch1 and lay_startMatch2 receive the
     * click effect when a match is tapped.
     */
    LinearLayoutCompat lay_onePlayer,lay_startMatch1,lay_startMatch2;
    /**
     * Container of the history list; its layout params are rewritten to fill the screen when
     * history opens.
     */
    RelativeLayout lay_history;
    /**
     * History list, given a fresh adapter over reverseArrayList each time the panel opens.
     */
    private RecyclerView liv1;
    /**
     * tv_startMatch1 and tv_startMatch2 are read only for their enabled state, which picks between
     * starting a match and showing its winner board.
     */
    TextView tv_history, tv_delletAllHistory,tv_startMatch1,tv_startMatch2;
    /**
     * Fetched from getSupportFragmentManager() on first use by any dialog case, then reused by
     * every later dialog.
     */
    FragmentManager fm;
    /**
     * isHistoryOpened makes a history tap either open or close the panel. isProfileOpened is
     * shared by both profile-toggle cases, so either view can close what the other opened.
     */
    boolean isHistoryOpened = false, isProfileOpened = false;
    /**
     * profile and onePlayer swap visibility when the profile toggles; lay_pro is hidden when
     * history opens.
     */
    LinearLayoutCompat profile,onePlayer,lay_pro,lay_jem;
    /**
     * menuBottom fades out and is then set to GONE when the history panel opens.
     */
    private LinearLayoutCompat lay_leader, menuBottom;
    /**
     * Animation view shown only while the profile panel is open.
     */
    private LottieAnimationView birds;
    TextView tv_totalEarn;
    /**
     * Continuation for the getData and postData requests: onSuccess runs the next step of a flow,
     * onFailure either shows an error toast and resets MainActivity.tryCounter or does nothing.
     */
    interface DataCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Set to the first client's token just before the deleteHistoryByToken request in the
     * delete-history flow.
     */
    public static String thisToken;
    /**
     * Copy of Main.historyUserPlayModelArray in reverse order, rebuilt each time history opens and
     * handed to the list adapter.
     */
    public ArrayList<HistoryUserPlayModel> reverseArrayList;
    /**
     * Several ids can share one case, and some cases are repeated under other ids with the same
     * body. Cases that need server data run their action only from the success callback of the
     * last request in their chain.
     */
    @Override
    public void onClick(View view) {
        // Runs for every tapped view before the switch. Some cases then play the effect again on a
        // related layout, so that layout animates as well.
        AppUtils.playClickEffect(view, this);
        switch (view.getId()) {
            // toggles the profile panel
            case 2131297149:
                // INVISIBLE keeps the profile's layout space while hidden, whereas onePlayer and
                // birds use GONE and free theirs.
                if (isProfileOpened) {
                    profile.setVisibility(View.INVISIBLE);
                    birds.setVisibility(View.GONE);
                    onePlayer.setVisibility(View.VISIBLE);
                    isProfileOpened = false;
                } else {

                    profile.setVisibility(View.VISIBLE);
                    birds.setVisibility(View.VISIBLE);
                    onePlayer.setVisibility(View.GONE);
                    isProfileOpened = true;
                }

                break;
            case R.id.lay_leveling:
            case R.id.tv_level:
            case R.id.sn_level:
                // The effect plays on the leaderboard layout whichever of the three level views
                // was tapped.
                AppUtils.playClickEffect(lay_leader, this);
                Intent intent = new Intent(List_bk.this, LeaderBoard.class);
                startActivity(intent);

                break;
            case R.id.lay_jem:
            case R.id.tv_jem:
                AppUtils.playClickEffect(lay_jem, this);
                AppUtils.playClickEffect(tv_totalEarn, this);
                // Refreshes client data first and receipts second; the wallet opens only when both
                // requests succeed, and a failure in either is ignored.
                getData("getClient2ByToken", new DataCallback() {
                    @Override
                    public void onSuccess() {
                        getData("getRecyptByToken", new DataCallback() {
                            @Override
                            public void onSuccess() {
                                try {
                                    // Lazily taken so every dialog case shares one manager,
                                    // whichever case runs first.
                                    if (fm == null) {
                                        fm = getSupportFragmentManager();
                                    }
                                    // Any exception while creating or showing the dialog is
                                    // caught, so the tap then shows nothing.
                                    Wallet_DF wallet_dialogFragment = new Wallet_DF();
                                    wallet_dialogFragment.show(fm, "DIALOG FRAGMENT");
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure() {

                            }
                        }, true, true);
                    }

                    @Override
                    public void onFailure() {

                    }
                }, true, true);
                break;
            // opens match 1, or its winner board when the match can no longer be started
            case 2131297183:
                AppUtils.playClickEffect(lay_startMatch1, this);
                // The button's enabled state decides the action: enabled starts the match,
                // disabled opens the results for match index 0 instead.
                if(tv_startMatch1.isEnabled()){
                    startMatch1();
                }else{
                    AppUtils.playClickEffect(lay_startMatch1, this);
                    Intent intent2 = new Intent(List_bk.this, WinnerBoard.class);
                    // In test mode the alternative winner board activity is opened with the same
                    // extras.
                    if(MainActivity.isTest){
                        intent2 = new Intent(List_bk.this, WinnerBoard0.class);
                    }
                    // MatchNo is the index into Main.todayMatchArray; the case needs that list to
                    // hold at least one entry, and the match 2 case at least two.
                    intent2.putExtra("MatchType", "Match");
                    intent2.putExtra("MatchNo", 0);
                    // The time and subject come from the same today's-match entry that MatchNo
                    // points to.
                    intent2.putExtra("MatchTime", Main.todayMatchArray.get(0).getAnswerTime());
                    intent2.putExtra("MatchSubject", Main.todayMatchArray.get(0).getLeagueSubject());
                    intent2.putExtra("MatchTime", Main.todayMatchArray.get(0).getAnswerTime());
                    startActivity(intent2);

                }

                break;
            // starts match 1 directly
            case 2131298131:
                AppUtils.playClickEffect(lay_startMatch1, this);
                startMatch1();
                break;
            // opens match 2, or its winner board when the match can no longer be started
            case 2131297184:
                AppUtils.playClickEffect(lay_startMatch2, this);
                // Same choice as match 1, using tv_startMatch2 and index 1 of
                // Main.todayMatchArray.
                if(tv_startMatch2.isEnabled()){
                    startMatch2();
                }else{
                    AppUtils.playClickEffect(lay_startMatch2, this);
                    Intent intent2 = new Intent(List_bk.this, WinnerBoard.class);
                    if(MainActivity.isTest){
                        intent2 = new Intent(List_bk.this, WinnerBoard0.class);
                    }
                    intent2.putExtra("MatchType", "Match");
                    intent2.putExtra("MatchNo", 1);
                    intent2.putExtra("MatchTime", Main.todayMatchArray.get(1).getAnswerTime());
                    intent2.putExtra("MatchSubject", Main.todayMatchArray.get(1).getLeagueSubject());
                    intent2.putExtra("MatchTime", Main.todayMatchArray.get(1).getAnswerTime());
                    startActivity(intent2);

                }
                break;
            // starts match 2 directly
            case 2131298132:
                AppUtils.playClickEffect(lay_startMatch2, this);
                startMatch2();
                break;
            // Opens yesterday's match screen with no request or extras.
            case R.id.lay_yesterdayMatch:
                Intent intent1 = new Intent(List_bk.this, Yesterday.class);
                startActivity(intent1);
                break;
            // toggles the profile panel
            case 2131297159:
                if (isProfileOpened) {
                    profile.setVisibility(View.INVISIBLE);
                    birds.setVisibility(View.GONE);
                    onePlayer.setVisibility(View.VISIBLE);
                    isProfileOpened = false;
                } else {

                    profile.setVisibility(View.VISIBLE);
                    birds.setVisibility(View.VISIBLE);
                    onePlayer.setVisibility(View.GONE);
                    isProfileOpened = true;
                }

                break;
            case R.id.btn_History:
            case R.id.iv_history:
            case R.id.tv_history:
                // A second tap while the panel is open closes it through closeBarge; the first tap
                // fetches history and opens the panel only if the result is non-empty.
                if (isHistoryOpened) {
                    closeBarge();
                } else {
                    DataCallback callback = new DataCallback(){
                        @Override
                        public void onSuccess() {
                            // An empty history shows a notice instead, and the panel state and
                            // isHistoryOpened stay unchanged.
                            if (Main.historyUserPlayModelArray.size() > 0) {
                                // Fades the profile over 1000 ms; its end callback is empty, so
                                // the profile keeps its visibility state after the fade.
                                YoYo.with(Techniques.FadeOut)
                                        .duration(1000)
                                        .onEnd(new YoYo.AnimatorCallback() {
                                            @Override
                                            public void call(Animator animator) {
                                            }
                                        }).playOn(profile);

                                // Fades the bottom menu over 500 ms and only then sets it to GONE,
                                // so it stops taking layout space after the fade ends.
                                YoYo.with(Techniques.FadeOut)
                                        .duration(500)
                                        .onEnd(new YoYo.AnimatorCallback() {
                                            @Override
                                            public void call(Animator animator) {
                                                menuBottom.setVisibility(View.GONE);
                                            }
                                        }).playOn(menuBottom);

                                // Margins are set in raw pixels, so the panel's on-screen gap
                                // varies with screen density.
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lay_history.getLayoutParams();
                                lp.leftMargin = 90;
                                lp.rightMargin = 90;
                                lp.bottomMargin = 150;
                                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                                lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                                lay_history.setLayoutParams(lp);
                                // A 360-degree rotation is one full turn.
                                iv_arrow.setRotation(1 * 360);

                                // The button now serves as the close control, which matches the
                                // closeBarge branch taken while isHistoryOpened is true.
                                tv_history.setText("بستن");
                                // A new list is built on each open, so the adapter never shares
                                // the list with an earlier open.
                                reverseArrayList = new ArrayList<>();
                                // The for-each serves only as a counter; x walks from the last
                                // index down. With three items, indices 2, 1 and 0 are added in
                                // that order.
                                int x = Main.historyUserPlayModelArray.size() - 1;
                                for (HistoryUserPlayModel model : Main.historyUserPlayModelArray) {
                                    reverseArrayList.add(Main.historyUserPlayModelArray.get(x));
                                    x--;
                                }
                                // A new adapter and layout manager are set on every open,
                                // replacing any previous ones.
                                HistoryMatchUserAdapter historyMatchAdapter = new HistoryMatchUserAdapter(List_bk.this, reverseArrayList);
                                liv1.setLayoutManager(new LinearLayoutManager(List_bk.this));
                                liv1.setAdapter(historyMatchAdapter);
                                tv_delletAllHistory.setVisibility(View.VISIBLE);

                                // The key carries today's value, so the flag starts at false for
                                // each new day. Once the key exists, the default true in the next
                                // get is never used.
                                if(!Hawk.contains("RequestHistoryDelete"+Main.today)){
                                    Hawk.put("RequestHistoryDelete"+Main.today, false);
                                }
                                // True means a delete request was already sent today; the button
                                // is then disabled and shows the request-pending label.
                                if (Hawk.get("RequestHistoryDelete"+Main.today, true)) {
                                    tv_delletAllHistory.setEnabled(false);
                                    tv_delletAllHistory.setText("درخواست حذف");

                                }else{
                                    tv_delletAllHistory.setEnabled(true);
                                    tv_delletAllHistory.setText("حذف همه");
                                }

                                // The panel, its list and the open flag are set together, so the
                                // next history tap takes the close branch.
                                lay_history.setVisibility(View.VISIBLE);

                                liv1.setVisibility(View.VISIBLE);

                                isHistoryOpened = true;
                                lay_onePlayer.setVisibility(View.GONE);
                                lay_pro.setVisibility(View.GONE);
                            } else {
                                // Shown when the fetched history is empty, with the same dialog
                                // tag used by other cases.
                                showNotice(fm == null, "سابقه ای از مسابقات شما یافت نشد. با شرکت در مسابقات جوایز نقدی دریافت کنید.", 2500, "DIALOG FRAGMENT");

                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    };

                    // The callback is built first and passed here, so the panel opens only after
                    // getHistoryUserPlayByToken succeeds.
                    getData("getHistoryUserPlayByToken",callback, true, true);

                }
                break;
            case R.id.iv_avatar:
                // Opens the avatar picker; any exception from showing it is caught and nothing
                // appears.
                AppUtils.playClickEffect(iv_avatar, this);
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    Avatar_DF dialog_fragment = new Avatar_DF();
                    dialog_fragment.show(fm, "Dialog Fragment");
                } catch (Exception e) {

                }
                break;
            // shop
            case 2131296957:
            case 2131297110:
                // A client whose det1 trims to "-2" gets only a toast and never reaches the shop.
                // The check reads clients2 index 0, so the list must not be empty.
                if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                    Toast.makeText(List_bk.this, "شما امکان استفاده از فروشگاه را ندارید", Toast.LENGTH_SHORT).show();
                } else {
                    // Market 4 must pass a version fetch and, when the version data asks for it, a
                    // geo check before the shop opens. If getNeedCheckIpUrl() is not 1, the shop
                    // opens right after getVersion.
                    if (MainActivity.market == 4) {
                        getData("getVersion", new DataCallback() {
                            @Override
                            public void onSuccess() {

                                // getNeedCheckIpUrl is read from the first app model only after
                                // getVersion has succeeded.
                                if (MainActivity.market == 4 && MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                    // With the flag at 1, the shop opens only when getGeo succeeds
                                    // and MainActivity.isIr is true; otherwise a toast is shown.
                                    getData("getGeo", new DataCallback() {
                                        @Override
                                        public void onSuccess() {
                                            if (MainActivity.isIr) {
                                                Intent intent2 = new Intent(List_bk.this, Froshgah.class);
                                                startActivity(intent2);
                                            } else {
                                                Toast.makeText(List_bk.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure() {
                                            // Failure of the geo request shows a fixed toast and
                                            // does not open the shop.
                                            Toast.makeText(List_bk.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                        }
                                    }, true, true);

                                } else {
                                    // Without a geo check the shop opens straight after getVersion
                                    // succeeds.
                                    startActivity(new Intent(List_bk.this, Froshgah.class));
                                }
                            }

                            @Override
                            public void onFailure() {
                            }
                        }, true, true);
                    } else {
                        // Markets other than 4 skip both requests, and MainActivity.isIr is forced
                        // to true before the shop opens.
                        MainActivity.isIr = true;
                        Intent intent2 = new Intent(List_bk.this, Froshgah.class);
                        startActivity(intent2);
                    }
                }
                break;
            case R.id.lay_wallet:
            case R.id.tv_wallet:
            case R.id.iv_wallet:
                // The wallet opens after receipts load; a failure of the request is ignored and
                // nothing opens.
                getData("getRecyptByToken", new DataCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            if (fm == null) {
                                fm = getSupportFragmentManager();
                            }
                            Wallet_DF wallet_dialogFragment = new Wallet_DF();
                            wallet_dialogFragment.show(fm, "DIALOG FRAGMENT");
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                }, true, true);

                break;
            // wallet
            case 2131297074:
            case 2131298290:
                // Same flow as the other wallet case, reached through these two ids.
                getData("getRecyptByToken", new DataCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            if (fm == null) {
                                fm = getSupportFragmentManager();
                            }
                            Wallet_DF wallet_dialogFragment = new Wallet_DF();
                            wallet_dialogFragment.show(fm, "DIALOG FRAGMENT");
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                }, true, true);

                break;
            // chance machine
            case 2131296949:
                // The same det1 "-2" block as the shop, with its own toast.
                if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                    Toast.makeText(List_bk.this, "شما امکان استفاده از گردونه شانس را ندارید", Toast.LENGTH_SHORT).show();
                } else {
                    // The date-time request runs before the client request, so the vip checks
                    // below run only after both succeed.
                    getData("getDateTime", new DataCallback() {
                        @Override
                        public void onSuccess() {
                            getData("getClient2ByToken", new DataCallback() {
                                @Override
                                public void onSuccess() {
                                    // When Main.exitMatch is set, the app returns to MainActivity,
                                    // the stored auth and token are removed, progress keys are
                                    // reset to the values MainActivity kept at first launch, and
                                    // today's ticket and chance keys are deleted. The flag is then
                                    // cleared so this reset runs once.
                                    if (Main.exitMatch) {
                                        // the account is in use elsewhere: sign out and reset local progress
                                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                        Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                        Hawk.put("HaveAuth", false);
                                        Hawk.delete("USERCODE");
                                        Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                                        Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                                        Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                                        Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);
                                        Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                                        Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                                        Hawk.put("vforticket_date", Main.yesterday);
                                        Hawk.put("vforticket_count", 0);
                                        Hawk.put("vforticket_limite_count", 0);
                                        Hawk.delete("goldenTicket" + Main.today);
                                        Hawk.delete("ticket" + Main.today);
                                        Hawk.delete("newChance" + Main.today);
                                        Hawk.delete("AuthToken");
                                        Main.exitMatch = false;
                                    } else if (Main.clients2.get(0).getVip() > 0) {
                                        Intent intent = new Intent(List_bk.this, ChanceMashin.class);
                                        startActivity(intent);
                                    } else {
                                        // A vip value of "vip" plus today's value means the
                                        // machine was used today; any other "vip" value allows a
                                        // use.
                                        if (Main.vip.startsWith("vip")) {
                                            if (Main.vip.equals("vip" + Main.today)) {
                                                showNotice(fm != null, "ماشین شانس امروز را قبلا استفاده کرده اید.", 0, "");

                                            } else {
                                                Intent intent = new Intent(List_bk.this, ChanceMashin.class);
                                                startActivity(intent);
                                            }
                                        } else {
                                            // For a plain value, equality with Main.today opens
                                            // the machine.
                                            if (Main.vip.equals(Main.today)) {
                                                Intent intent = new Intent(List_bk.this, ChanceMashin.class);
                                                startActivity(intent);
                                            } else {
                                                // A value that is not an integer leaves a at 0,
                                                // which is below any positive today, so the machine
                                                // opens. Main.today must parse as an integer or this
                                                // line throws.
                                                int a = 0;
                                                try{
                                                    a = Integer.parseInt(Main.vip);}catch (Exception e){}
                                                // Example: with today 105, a stored 106 shows the
                                                // used-today notice, while a stored 104 opens the
                                                // machine.
                                                if (a > Integer.parseInt(Main.today)) {
                                                    showNotice(fm != null, "ماشین شانس امروز را قبلا استفاده کرده اید.", 0, "");
                                                } else if (a >= Integer.parseInt(Main.today)) {
                                                    Toast.makeText(List_bk.this, "وضعیت نامشخص ... ", Toast.LENGTH_SHORT).show();

                                                } else {
                                                    Intent intent = new Intent(List_bk.this, ChanceMashin.class);
                                                    startActivity(intent);
                                                }

                                            }

                                        }

                                    }
                                }

                                @Override
                                public void onFailure() {
                                    // Failure of the client request shows a server-error toast and
                                    // resets MainActivity.tryCounter to 0.
                                    Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    MainActivity.tryCounter = 0;
                                }
                            }, true, true);


                        }

                        @Override
                        public void onFailure() {
                            Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                            MainActivity.tryCounter = 0;
                        }
                    }, true, true);
                }


                break;
            // chance cards
            case 2131296998:
                // Chance cards refresh the client first; in test mode exitMatch is cleared so the
                // sign-out reset below never runs.
                getData("getClient2ByToken", new DataCallback() {
                    @Override
                    public void onSuccess() {
                        if (MainActivity.isTest) {
                            Main.exitMatch = false;
                        }
                        // Same sign-out and local reset as the chance machine case when the
                        // account flag is set.
                        if (Main.exitMatch) {
                            // the account is in use elsewhere: sign out and reset local progress
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                            Hawk.put("HaveAuth", false);
                            Hawk.delete("USERCODE");
                            Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                            Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                            Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                            Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);
                            Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                            Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                            Hawk.put("vforticket_date", Main.yesterday);
                            Hawk.put("vforticket_count", 0);
                            Hawk.put("vforticket_limite_count", 0);
                            Hawk.delete("goldenTicket" + Main.today);
                            Hawk.delete("ticket" + Main.today);
                            Hawk.delete("newChance" + Main.today);
                            Hawk.delete("AuthToken");
                            Main.exitMatch = false;
                        } else if (Main.packagePrize.compareTo(Main.today) != 0) {
                            // A non-numeric packagePrize leaves a at 0, so it counts as earlier
                            // than today and the cards are fetched.
                            int a = 0;
                            try{
                                a = Integer.parseInt(Main.packagePrize);}catch (Exception e){
                            }
                            // Example: with today 105, a stored 104 fetches the date time, then
                            // the prizes, then opens the cards dialog; a stored 106 shows the
                            // already-received notice.
                            if (a < Integer.parseInt(Main.today)) {
                                getData("getDateTime", new DataCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // Unlike the other requests here, this one passes false
                                        // for both flags.
                                        getData("getPackagePrizes", new DataCallback() {
                                            @Override
                                            public void onSuccess() {
                                                try {
                                                    if (fm == null) {
                                                        fm = getSupportFragmentManager();
                                                    }
                                                    ChanceCards_DF dialog_fragment1 = new ChanceCards_DF();
                                                    dialog_fragment1.show(fm, "Dialog Fragment");
                                                } catch (Exception e) {

                                                }
                                            }

                                            @Override
                                            public void onFailure() {
                                                Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                MainActivity.tryCounter = 0;
                                            }
                                        }, false, false);
                                    }

                                    @Override
                                    public void onFailure() {
                                        Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                        MainActivity.tryCounter = 0;
                                    }
                                }, true, true);

                            } else {
                                // Shown when the stored prize value parses to a number later than
                                // today.
                                showNotice(fm == null, "کارت شانس امروز را قبلا دریافت کرده اید.", 0, "DIALOG FRAGMENT");

                            }
                        } else {
                            showNotice(fm == null, "کارت شانس امروز را قبلا دریافت کرده اید.", 0, "DIALOG FRAGMENT");

                        }
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        MainActivity.tryCounter = 0;
                    }
                }, true, true);

                break;
            case R.id.iv_story:
            case R.id.lay_story:
                // Shows a fixed notice whose three listener callbacks are empty, so closing it has
                // no further effect.
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    // 2131624108: dialog icon resource
                    Notice_Dialog dialog_fragment = new Notice_Dialog("کاربر عزیز", "با حل مراحل بازی تک نفره 1200 الماس دریافت می کنید و می توانید در لیگ قهرمانان با جوایز دلاری شرکت کنید.", 2131624108, false, 0, true, false, new Notice_Dialog.DialogListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onClose() {

                        }
                    });
                    dialog_fragment.show(fm, "DIALOG FRAGMENT");
                } catch (Exception e) {

                }
                break;
            // messages
            case 2131296985:

                // The messages dialog opens only after getMessageByToken succeeds; a failure shows
                // the server-error toast.
                getData("getMessageByToken", new DataCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            if (fm == null) {
                                fm = getSupportFragmentManager();
                            }
                            DialogFragment dialog_fragment1 = new ContactUs_DF();
                            dialog_fragment1.show(fm, "DIALOG Fragment");
                            // updateSigns runs on dismiss only if getDialog() already returns a
                            // dialog at this point, right after show().
                            if (dialog_fragment1.getDialog() != null) {
                                dialog_fragment1.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        updateSigns();
                                    }
                                });
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        MainActivity.tryCounter = 0;
                    }
                }, true, true);

                break;
            // settings
            case 2131297051:

                // Settings open with no request, and the same dismiss hook for updateSigns
                // applies.
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    Setting_DF dialog_fragment2 = new Setting_DF();
                    dialog_fragment2.show(fm, "Dialog Fragment");
                    // As with messages, the dismiss listener is attached only when the dialog
                    // already exists when this check runs.
                    if (dialog_fragment2.getDialog() != null) {
                        dialog_fragment2.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                updateSigns();
                            }
                        });
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.lay_accounts:
            case R.id.iv_accounts:
                // Opens the accounts dialog directly; any exception from showing it is caught.
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    Accont_DF dialog_fragment3 = new Accont_DF();
                    dialog_fragment3.show(fm, "DIALOG FRAGMENT");
                } catch (Exception e) {

                }
                break;
            case R.id.Btn_teaching:

                // Opens the teaching dialog with an empty tag.
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    Teach0_DF teach = new Teach0_DF();
                    teach.show(fm, "");
                } catch (Exception e) {

                }
                break;
            case R.id.btn_deletHistory:
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    // Only a confirm in this dialog starts the delete; cancel and close do
                    // nothing.
                    DialogFragment dialog = new Notice_Dialog("کاربر عزیز", "آیا به درخواست شما تمام تاریخچه مسابقات (بجز امروز) حذف شوند؟", 2131624108, false, 0, false, true, new Notice_Dialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            // Sets the static token from the first client before the request runs.
                            thisToken = Main.clients2.get(0).getToken();
                            // Deletion is followed by a message post; today's flag and the list
                            // are changed only when that post also succeeds.
                            getData("deleteHistoryByToken", new DataCallback() {
                                @Override
                                public void onSuccess() {
                                    Toast.makeText(List_bk.this, "تاریخچه با موفقیت حذف شد.", Toast.LENGTH_SHORT).show();
                                    MessageModel messageModel = new MessageModel(0, 0, Main.clients2.get(0).getToken(), 2, Main.clients2.get(0).getName() + ":" + "به درخواست شما تاریخچه رقابتهای شما حذف شد.", 1,Main.today);
                                    // The message carries the client's name and today's value;
                                    // failure of the post is ignored and the button stays enabled.
                                    postData("postMessage", messageModel, new DataCallback() {
                                        @Override
                                        public void onSuccess() {
                                            Toast.makeText(List_bk.this, "درخواست حذف تاریخچه ارسال شد.", Toast.LENGTH_LONG).show();
                                            // Marks today's request as sent, so the next open of
                                            // the panel disables the delete button.
                                            Hawk.put("RequestHistoryDelete"+Main.today, true);

                                            AppUtils.playClickEffect(tv_delletAllHistory,List_bk.this);
                                            tv_delletAllHistory.setText( "درخواست حذف");
                                            tv_delletAllHistory.setEnabled(false);
                                            // Empties the local history list so the next history
                                            // open finds no entries and shows the notice instead.
                                            Main.historyUserPlayModelArray.clear();
                                            // Because isHistoryOpened is still true here, this
                                            // simulated tap takes the closeBarge branch and closes
                                            // the panel.
                                            tv_history.callOnClick();


                                        }

                                        @Override
                                        public void onFailure() {

                                        }
                                    }, true, true);

                                }

                                @Override
                                public void onFailure() {

                                }
                            }, true, true);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onClose() {

                        }
                    });
                    dialog.show(fm, "DIALOG FRAGMENT");
                } catch (Exception e) {

                }
                break;
            // shop
            case 2131297103:
            case 2131297113:
            case 2131297142:
            case 2131297975:
            case 2131298006:
            case 2131298007:
            case 2131298060:
            case 2131298061:
                // Same det1 check and market 4 version and geo flow as the first shop case,
                // reached through these ids.
                if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                    Toast.makeText(List_bk.this, "شما امکان استفاده از فروشگاه را ندارید", Toast.LENGTH_SHORT).show();
                } else {
                    // Markets other than 4 open the shop at once after forcing MainActivity.isIr
                    // to true.
                    if (MainActivity.market == 4) {
                        getData("getVersion", new DataCallback() {
                            @Override
                            public void onSuccess() {
                                // The geo request runs only when the first app model's flag is 1;
                                // otherwise the shop opens after getVersion.
                                if (MainActivity.market == 4 && MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                    getData("getGeo", new DataCallback() {
                                        @Override
                                        public void onSuccess() {
                                            if (MainActivity.isIr) {
                                                Intent intent2 = new Intent(List_bk.this, Froshgah.class);
                                                startActivity(intent2);
                                            } else {
                                                Toast.makeText(List_bk.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure() {
                                            Toast.makeText(List_bk.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                        }
                                    }, true, true);

                                } else {
                                    startActivity(new Intent(List_bk.this, Froshgah.class));
                                }
                            }

                            @Override
                            public void onFailure() {
                            }
                        }, true, true);
                    } else {
                        // Sets the same flag as a passed geo check before opening the shop.
                        MainActivity.isIr = true;
                        Intent intent2 = new Intent(List_bk.this, Froshgah.class);
                        startActivity(intent2);
                    }
                }


                break;
            // opens the other app's page in the current market
            case 2131297164:
                // Each market value from 1 to 4 opens its own store link from the first
                // general-info entry; any other value does nothing.
                if (MainActivity.market == 1) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    // When no installed app can handle the link, startActivity throws, and the
                    // catch shows a toast asking to install the store.
                    intent2.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore1()));
                    try {
                        startActivity(intent2);
                    } catch (Exception e) {
                        Toast.makeText(this, "جهت دیدن محصولات ، لطفا کافه بازار را نصب کنید", Toast.LENGTH_SHORT).show();
                    }

                } else if (MainActivity.market == 2) {
                    // Market 2 uses the second store link with its own install toast.
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore2()));
                    try {
                        startActivity(intent2);
                    } catch (Exception e) {
                        Toast.makeText(this, "جهت دیدن محصولات ، لطفا مایکت را نصب کنید", Toast.LENGTH_SHORT).show();
                    }
                } else if (MainActivity.market == 3) {
                    // Markets 3 and 4 share the same install toast text.
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore3()));
                    try {
                        startActivity(intent2);
                    } catch (Exception e) {
                        Toast.makeText(this, "جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید", Toast.LENGTH_SHORT).show();
                    }
                } else if (MainActivity.market == 4) {
                    // Last branch: for market 4 the fourth link is opened under the same
                    // catch-and-toast rule.
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore4()));
                    try {
                        startActivity(intent2);
                    } catch (Exception e) {
                        Toast.makeText(this, "جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید", Toast.LENGTH_SHORT).show();
                    }
                }

        }

    }

}
