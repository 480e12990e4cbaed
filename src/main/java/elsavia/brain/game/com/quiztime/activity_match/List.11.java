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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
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

/**
 * Home screen of the match section. Every tappable view shares this listener, and onClick routes
 * on the view id. Most branches fetch fresh server data through getData before they open a dialog
 * or activity.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {
    /**
     * Groups digits in threes, so 1234567 formats as "1,234,567", using the grouping separator of
     * the default locale.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");
    public static String thisToken;

    /**
     * Open or closed state of the history panel and of the profile view. The toggles in onClick
     * read and flip these flags.
     */
    boolean isHistoryOpened = false;
    boolean isProfileOpened = false;

    ImageView iv_arrow;
    TextView tv_history, tv_jem, tv_totalEarn, tv_delletAllHistory;
    public ArrayList<HistoryUserPlayModel> reverseArrayList;

    private FragmentManager fm;
    private LottieAnimationView birds;
    private ImageView iv_leader;
    private TextView tv_leader;


    private LinearLayoutCompat menuBottom;
    LinearLayoutCompat lay_startMatch1, lay_startMatch2, lay_barge, lay_coin, lay_diamond, lay_jem, lay_kif, lay_onePlayer, lay_pro;
    LinearLayoutCompat profile, onePlayer;
    private LinearLayoutCompat wallet, lay_goldenTicket, l2, lay_newChance, point, lay_leader;
    LinearLayoutCompat lay_froshgah;
    private LinearLayoutCompat lay_quizcraft;

    RelativeLayout lay_history;
    private RecyclerView liv1;
    private ImageView iv_froshgah;
    private ImageView iv_kif;
    ImageView iv_setting;
    ImageView iv_message;
    TextView tv_name, tv_startMatch1, tv_startMatch2, tv_coin, tv_kif, tv_newChance,tv_newChanceHawk, tv_goldenTicket, tv_goldenTicketHawk, tv_diamond;
    private ImageView iv_package;
    ImageView owl;
    ImageView iv_chanceMashin;
    ImageView iv_avatar;
    LinearLayoutCompat lay_yesterdayWinner;

    @Override
    public void onClick(View view) {
        // Every tap animates the tapped view first. Some branches also animate a related layout.
        StaticUtils.btnClickAnimate(view,this);
        if(view.getId()==R.id.owl ){
            try {
                // show() throws IllegalStateException once the activity has saved its state. The
                // catch then drops the tap without any message. The same pattern is used for every
                // dialog below.
                if(fm==null)fm=getSupportFragmentManager();
                Teach0_DF teach_df = new Teach0_DF();teach_df.show(fm,"");
            }catch (Exception e){}
        }else if(view.getId()==R.id.point ||view.getId()==R.id.tv_name ){
            try {
                if(fm==null)fm=getSupportFragmentManager();
                Accont_DF accont_df = new Accont_DF();accont_df.show(fm,"DIALOG FRAGMENT");
            }catch (Exception e){}
        }else if(view.getId()==R.id.wallet ||view.getId()==R.id.l2 ){
            // The receipts are fetched first so the wallet dialog opens with current data. It
            // opens only after the request succeeds.
            getData("getRecyptByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if(fm==null)fm=getSupportFragmentManager();
                        new Wallet_DF().show(fm, "DIALOG FRAGMENT");
                    }catch (Exception e){

                    }

                }
                @Override
                public void onTryFinished() {
                }
            }, true, true);
        }else if(view.getId()==R.id.lay_quizcraft){
            // MainActivity.market picks which store link from Main.generalInfoModels.get(0) is
            // opened, so that list must not be empty. Any other market value does nothing.
            if(MainActivity.market==1 ){
                //cafeBazar

                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore1()));
                try {
                    // startActivity throws ActivityNotFoundException when no installed app can
                    // handle the link. The catch turns that into a toast.
                    startActivity(viewIntent);
                } catch (Exception e) {

                    Toast.makeText(this,"جهت دیدن محصولات ، لطفا کافه بازار را نصب کنید",Toast.LENGTH_SHORT).show();
                }
            }else if(MainActivity.market==2 ){
                //myket
                Intent in = new Intent();
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore2()));
                try {
                    startActivity(viewIntent);
                } catch (Exception e) {

                    Toast.makeText(this,"جهت دیدن محصولات ، لطفا مایکت را نصب کنید",Toast.LENGTH_SHORT).show();
                }
            }else if(MainActivity.market==3 ){
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore3()));
                try {
                    startActivity(viewIntent);
                } catch (Exception e) {

                    Toast.makeText(this,"جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید",Toast.LENGTH_SHORT).show();
                }
            }else if(MainActivity.market==4 ){
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore4()));
                try {
                    startActivity(viewIntent);
                } catch (Exception e) {

                    Toast.makeText(this,"جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید",Toast.LENGTH_SHORT).show();
                }
            }

        }else if(view.getId()==R.id.lay_pro ){
            // Toggles between the profile and the single-player view. INVISIBLE keeps the
            // profile's space in the layout, while GONE frees it. The lay_onePlayer branch below
            // does exactly the same toggle.
            if(isProfileOpened){
                profile.setVisibility(View.INVISIBLE);birds.setVisibility(View.GONE);onePlayer.setVisibility(View.VISIBLE);isProfileOpened=false;
            }else{
                profile.setVisibility(View.VISIBLE);birds.setVisibility(View.VISIBLE);onePlayer.setVisibility(View.GONE);isProfileOpened=true;
            }
        }else if(view.getId()==R.id.lay_onePlayer ){
            if(isProfileOpened){
                profile.setVisibility(View.INVISIBLE);birds.setVisibility(View.GONE);onePlayer.setVisibility(View.VISIBLE);isProfileOpened=false;
            }else{
                profile.setVisibility(View.VISIBLE);birds.setVisibility(View.VISIBLE);onePlayer.setVisibility(View.GONE);isProfileOpened=true;
            }
        }else if(view.getId()==R.id.tv_delletAllHistory ){
            try {
                if(fm==null)fm=getSupportFragmentManager();
                new Notice_Dialog("کاربر عزیز", "آیا به درخواست شما تمام تاریخچه مسابقات (بجز امروز) حذف شوند؟", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                    @Override

                    public void onOkClicked(){}

                    @Override
                    public void onNoClicked(){}

                    @Override
                    public void onYesClicked() {
                        // Stored in a public static field before the delete request is sent, so it
                        // can be read from outside this listener. Main.clients2 must hold at least
                        // one client.
                        thisToken = Main.clients2.get(0).getToken();
                        getData("deleteHistoryByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                Toast.makeText(List.this, "تاریخچه با موفقیت حذف شد.", Toast.LENGTH_SHORT).show();
                                // After the history is deleted, a message is posted in the
                                // client's name. The per-day request flag is set only when that
                                // post succeeds.
                                MessageModel messageModel = new MessageModel(0, 0, Main.clients2.get(0).getToken(), 2, Main.clients2.get(0).getName() + ":" + "به درخواست شما تاریخچه رقابتهای شما حذف شد.", 1,Main.today);
                                postData("postMessage", messageModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        Toast.makeText(List.this, "درخواست حذف تاریخچه ارسال شد.", Toast.LENGTH_LONG).show();
                                        // The key includes Main.today, so the flag applies only to
                                        // the current day.
                                        Hawk.put("RequestHistoryDelete" + Main.today, true);
                                        StaticUtils.btnClickAnimate(tv_delletAllHistory,List.this);
                                        tv_delletAllHistory.setText("درخواست حذف");
                                        tv_delletAllHistory.setEnabled(false);
                                        // Empties the in-memory history. The delete button is only
                                        // visible while the history panel is open, so
                                        // isHistoryOpened is true here. The callOnClick that
                                        // follows therefore reaches closeBarge() instead of
                                        // reloading the panel.
                                        Main.historyUserPlayModelArray.clear();
                                        tv_history.callOnClick();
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
                }).show(fm,"DIALOG FRAGMENT");
            }catch (Exception e){}
        }else if(view.getId()==R.id.iv_kif || view.getId()==R.id.tv_kif || view.getId()==R.id.lay_kif ){
            getData("getRecyptByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if(fm==null)fm=getSupportFragmentManager();
                        new Wallet_DF().show(fm, "DIALOG FRAGMENT");
                    }catch (Exception e){

                    }

                }
                @Override
                public void onTryFinished() {

                }
            }, true, true);

        }else if(view.getId()==R.id.iv_arrow || view.getId()==R.id.tv_history || view.getId()==R.id.lay_barge ){
            // The same three views both open and close the history panel, depending on
            // isHistoryOpened.
            if(!isHistoryOpened){
                getData("getHistoryUserPlayByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    // With no history, a notice is shown and the panel stays closed.
                    if(Main.historyUserPlayModelArray.size()<=0){
                        roulleteUsedBefore(fm==null,"سابقه ای از مسابقات شما یافت نشد. با شرکت در مسابقات جوایز نقدی دریافت کنید.",2500,"DIALOG FRAGMENT");
                    }else{
                    YoYo.with(Techniques.FadeOut)
                                .duration(1000)
                                .onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                    }
                                })
                                .playOn(profile);
                    YoYo.with(Techniques.FadeOut)
                            .duration(500)
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                    // The bottom menu is removed only when its fade-out animation
                                    // ends, so the fade stays visible.
                                    menuBottom.setVisibility(View.GONE);
                                }
                            })
                            .playOn(menuBottom);
                    // The margins set on the layout params are raw pixel values, so they are not
                    // scaled by screen density.
                    final RelativeLayout.LayoutParams layoutParamBarge = (RelativeLayout.LayoutParams) lay_history.getLayoutParams();
                    layoutParamBarge.width= RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParamBarge.height= RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParamBarge.leftMargin=90;
                    layoutParamBarge.rightMargin=90;
                    layoutParamBarge.bottomMargin=150;
                    lay_history.setLayoutParams(layoutParamBarge);

                    iv_arrow.setRotation(360);
                    tv_history.setText("بستن");
                    reverseArrayList = new ArrayList<>();
                    // Copies the history in reverse order. The for-each only counts the passes,
                    // and i walks from the last index down to 0. For a size of 3 the reads are
                    // get(2), get(1), get(0). If another thread changed the list during the loop,
                    // the for-each would throw ConcurrentModificationException.
                    int i = Main.historyUserPlayModelArray.size() - 1;
                    for (HistoryUserPlayModel h : Main.historyUserPlayModelArray) {
                        reverseArrayList.add(Main.historyUserPlayModelArray.get(i));
                        i--;
                    }

                    HistoryMatchUserAdapter historyMatchUserAdapter = new HistoryMatchUserAdapter(List.this, reverseArrayList);
                        liv1.setLayoutManager(new LinearLayoutManager(List.this));
                        liv1.setAdapter(historyMatchUserAdapter);
                        tv_delletAllHistory.setVisibility(View.VISIBLE);
                        // Makes sure today's key exists, stored as false. Because of this, the
                        // true default in the Hawk.get below is never used. The key includes
                        // Main.today, so each new day starts with the button enabled again.
                        if(!Hawk.contains("RequestHistoryDelete" + Main.today))
                            Hawk.put("RequestHistoryDelete" + Main.today,false);

                        // The flag turns true only after the delete request has been posted (see
                        // the postData callback above). After that the button stays disabled with
                        // the pending-request label for the rest of that day.
                        if(Hawk.get("RequestHistoryDelete" + Main.today,true)) {
                            tv_delletAllHistory.setEnabled(false);
                            tv_delletAllHistory.setText("درخواست حذف");
                        }else{
                            tv_delletAllHistory.setEnabled(true);
                            tv_delletAllHistory.setText("حذف همه");
                        }

                        // The panel is marked open, and both mode tabs are hidden while it is
                        // showing.
                        lay_history.setVisibility(View.VISIBLE);
                        liv1.setVisibility(View.VISIBLE);
                        isHistoryOpened = true;
                        lay_onePlayer.setVisibility(View.GONE);
                        lay_pro.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTryFinished() {
                }
            }, true, true);

            }else
                closeBarge();

        }else if(view.getId()==R.id.iv_message){
            getData("getMessageByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if (fm == null)fm = getSupportFragmentManager();
                        ContactUs_DF contactUsDf = new ContactUs_DF();
                        contactUsDf.show(fm, "DIALOG Fragment");
                        // show() only schedules the fragment transaction, so getDialog() can still
                        // be null here. In that case no dismiss listener is set, and updateSigns()
                        // does not run when the dialog closes.
                        if (contactUsDf.getDialog()!=null){
                            contactUsDf.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    updateSigns();
                                }
                            });
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void onTryFinished() {
                    // Resetting tryCounter to 0 lets the next request start its retries from zero.
                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    MainActivity.tryCounter = 0;
                }
            }, true, true);
        }else if(view.getId()==R.id.iv_chanceMashin){
            // A det1 of "-2" blocks the chance machine before any server call is made.
            if(Main.clients2.get(0).getDet1().trim().equals("-2")){
                Toast.makeText(this,"شما امکان استفاده از گردونه شانس را ندارید", Toast.LENGTH_SHORT).show();
            }else {
                // The server date and time are fetched first and the client record second, so the
                // vip comparison uses current values for Main.today and the client.
                getData("getDateTime", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        getData("getClient2ByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                // Main.exitMatch means the account is active on another device.
                                // This branch sends the user to MainActivity, puts the saved coin,
                                // season, book and level values back to their first-launch values,
                                // and deletes the auth keys and today's ticket and chance keys.
                                // Then it clears the flag so this runs only once.
                                if(Main.exitMatch){
                                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                    Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                    Hawk.put("HaveAuth",false);
                                    Hawk.delete("USERCODE");
                                    Hawk.put("USER_COIN",MainActivity.userCoinAtFirst);
                                    Hawk.put("USER_SEASON",MainActivity.userSeasonAtFirst);
                                    Hawk.put("USER_BOOK",MainActivity.userBookAtFirst);
                                    Hawk.put("USER_LEVEL",MainActivity.userLevelAtFirst);
                                    Hawk.put("TOTAL_HIDEN_WORD_FINDED",0);
                                    Hawk.put("EXTRA_PACK_COUNT_FINDED",1);
                                    Hawk.put("vforticket_date",Main.yesterday);
                                    Hawk.put("vforticket_count",0);
                                    Hawk.put("vforticket_limite_count",0);
                                    Hawk.delete("goldenTicket"+Main.today);
                                    Hawk.delete("ticket"+Main.today);
                                    Hawk.delete("newChance"+Main.today);
                                    Hawk.delete("AuthToken");
                                    Main.exitMatch=false;

                                }else {
                                    // Order of the chance-machine checks. A positive getVip()
                                    // always allows entry. A Main.vip of "vip" plus today's date
                                    // means it was already used today. Any other "vip…" value
                                    // allows entry. Otherwise Main.vip is compared with today as a
                                    // number.
                                    if (Main.clients2.get(0).getVip() > 0) {
                                        Intent intent = new Intent(List.this, ChanceMashin.class);
                                        startActivity(intent);
                                    } else if (Main.vip.startsWith("vip")) {
                                        if (Main.vip.equals("vip" + Main.today))
                                            roulleteUsedBefore(fm != null, "ماشین شانس امروز را قبلا استفاده کرده اید.", 0, "");
                                        else {
                                            Intent intent = new Intent(List.this, ChanceMashin.class);
                                            startActivity(intent);
                                        }

                                    } else if (Main.vip.equals(Main.today) == false) {
                                        // If Main.vip does not parse, vipDay stays 0. That counts
                                        // as earlier than today, so entry is allowed. Main.today
                                        // itself must parse as an int, or parseInt throws here.
                                        int vipDay = 0;
                                        try {
                                            vipDay = Integer.parseInt(Main.vip);
                                        } catch (Exception e) {

                                        }

                                        // Reached only when the two strings differ. They can still
                                        // be numerically equal, for example "0106" against "106",
                                        // and then the "unknown state" toast is shown.
                                        if (vipDay > Integer.parseInt(Main.today))
                                            roulleteUsedBefore(fm != null, "ماشین شانس امروز را قبلا استفاده کرده اید.", 0, "");
                                        else if (vipDay < Integer.parseInt(Main.today)) {
                                            Intent intent = new Intent(List.this, ChanceMashin.class);
                                            startActivity(intent);
                                        } else
                                            Toast.makeText(List.this, "وضعیت نامشخص ... ", Toast.LENGTH_SHORT).show();

                                    } else {
                                        Intent intent = new Intent(List.this, ChanceMashin.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                            @Override
                            public void onTryFinished() {
                                Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                MainActivity.tryCounter = 0;
                            }
                        }, true, true);
                    }

                    @Override
                    public void onTryFinished() {
                        Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        MainActivity.tryCounter = 0;
                    }
                }, true, true);
            }
        }else if(view.getId()==R.id.iv_package){

        getData("getClient2ByToken", new MethodFinished() {
            @Override
            public void onMethodFinished() {

                // In test builds the other-device check is turned off.
                if(MainActivity.isTest)Main.exitMatch=false;

                if(Main.exitMatch){
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                    Hawk.put("HaveAuth",false);
                    Hawk.delete("USERCODE");
                    Hawk.put("USER_COIN",MainActivity.userCoinAtFirst);
                    Hawk.put("USER_SEASON",MainActivity.userSeasonAtFirst);
                    Hawk.put("USER_BOOK",MainActivity.userBookAtFirst);
                    Hawk.put("USER_LEVEL",MainActivity.userLevelAtFirst);
                    Hawk.put("TOTAL_HIDEN_WORD_FINDED",0);
                    Hawk.put("EXTRA_PACK_COUNT_FINDED",1);
                    Hawk.put("vforticket_date",Main.yesterday);
                    Hawk.put("vforticket_count",0);
                    Hawk.put("vforticket_limite_count",0);
                    Hawk.delete("goldenTicket"+Main.today);
                    Hawk.delete("ticket"+Main.today);
                    Hawk.delete("newChance"+Main.today);
                    Hawk.delete("AuthToken");
                    Main.exitMatch=false;
                }else {
                    // A Main.packagePrize equal to today means today's chance card was already
                    // claimed.
                    if (Main.packagePrize.compareTo(Main.today) == 0)
                        roulleteUsedBefore(fm == null, "کارت شانس امروز را قبلا دریافت کرده اید.", 0, "DIALOG FRAGMENT");
                    else {

                        // If packagePrize does not parse, packDate stays 0, so any positive today
                        // counts as later and the card is offered. A packDate on or after today is
                        // treated as already claimed.
                        int packDate = 0;

                        try {
                            packDate = Integer.parseInt(Main.packagePrize);
                        } catch (Exception e) {

                        }

                        if (packDate < Integer.parseInt(Main.today)) {

                            // The date and time are refreshed before the prizes are loaded, so the
                            // chance card dialog opens on current data.
                            getData("getDateTime", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    getData("getPackagePrizes", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            try {
                                                if (fm == null) fm = getSupportFragmentManager();

                                                ChanceCards_DF chanceCardsDf = new ChanceCards_DF();
                                                chanceCardsDf.show(fm, "Dialog Fragment");
                                            } catch (Exception e) {

                                            }
                                        }

                                        @Override
                                        public void onTryFinished() {
                                            Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                            MainActivity.tryCounter = 0;
                                        }
                                    }, false, false);
                                }
                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    MainActivity.tryCounter = 0;
                                }
                            }, true, true);
                        } else
                            roulleteUsedBefore(fm == null, "کارت شانس امروز را قبلا دریافت کرده اید.", 0, "DIALOG FRAGMENT");
                    }
                }
            }
            @Override
            public void onTryFinished() {
                Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                MainActivity.tryCounter = 0;
            }
        }, true, true);

        }else if(view.getId()==R.id.iv_leader || view.getId()==R.id.lay_leader || view.getId()==R.id.tv_leader){
            // The leader layout is animated whichever of its three views was tapped.
            StaticUtils.btnClickAnimate(lay_leader,this);
            startActivity(new Intent(this,LeaderBoard.class));

        }else if(view.getId()==R.id.iv_froshgah || view.getId()==R.id.lay_froshgah){

            // A det1 of "-2" blocks the shop. trim() lets a value padded with spaces still match.
            if(Main.clients2.get(0).getDet1().trim().equals("-2")){
                Toast.makeText(this,"شما امکان استفاده از فروشگاه را ندارید", Toast.LENGTH_SHORT).show();
            }else {
                // Only store 4 checks the version and, when getNeedCheckIpUrl() is 1, the user's
                // location before the shop opens. If MainActivity.isIr is false, a toast is shown
                // instead.
                if(MainActivity.market==4){
                    getData("getVersion", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (MainActivity.market == 4 && MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                getData("getGeo", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (MainActivity.isIr) {
                                            startActivity(new Intent(List.this, Froshgah.class));
                                        } else {
                                            Toast.makeText(List.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {
                                        Toast.makeText(List.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                    }
                                }, false, false);
                            }
                        }
                        @Override
                        public void onTryFinished() {

                        }
                    },true,true);
                }else{

                    // Other stores skip the location check, so isIr is forced to true before the
                    // shop opens.
                    MainActivity.isIr=true;
                    startActivity(new Intent(this, Froshgah.class));
                }
            }

        }else if(view.getId()==R.id.iv_avatar){
            StaticUtils.btnClickAnimate(iv_avatar,this);
            try {
                if(fm==null)fm=getSupportFragmentManager();
                Avatar_DF avatarDf = new Avatar_DF();avatarDf.show(fm,"Dialog Fragment");
            }catch (Exception e){

            }
        }
        else if(view.getId()==R.id.lay_yesterdayWinner){
            startActivity(new Intent(this,Yesterday.class));
        }else if(view.getId()==R.id.iv_setting){
            try {
                if(fm==null)fm=getSupportFragmentManager();
                Setting_DF settingDf = new Setting_DF();
                settingDf.show(fm,"Dialog Fragment");

                if (settingDf.getDialog()!=null){
                    settingDf.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            updateSigns();
                        }
                    });
                }

            }catch (Exception e){
            }
        }
        else if(view.getId()== R.id.lay_diamond || view.getId()==R.id.tv_diamond){
            try {
                if(fm==null)fm=getSupportFragmentManager();
                    // An information notice only. None of its buttons does anything.
                    new Notice_Dialog("کاربر عزیز","با حل مراحل بازی تک نفره 1200 الماس دریافت می کنید و می توانید در لیگ قهرمانان با جوایز دلاری شرکت کنید.", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {

                        @Override
                        public void onOkClicked() {

                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onYesClicked() {

                        }
                    }).show(fm,"DIALOG FRAGMENT");
            }catch (Exception e){}
        }
        else if(view.getId()== R.id.tv_goldenTicket || view.getId()==R.id.tv_goldenTicketHawk || view.getId()==R.id.lay_goldenTicket
                 || view.getId()== R.id.tv_coin || view.getId()==R.id.lay_coin
                || view.getId()==R.id.tv_newChance || view.getId()==R.id.tv_newChanceHawk || view.getId()==R.id.lay_newChance){


            if(Main.clients2.get(0).getDet1().trim().equals("-2")){
                Toast.makeText(this,"شما امکان استفاده از فروشگاه را ندارید", Toast.LENGTH_SHORT).show();
            }else {
                if(MainActivity.market==4){
                    getData("getVersion", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (MainActivity.market == 4 && MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                getData("getGeo", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (MainActivity.isIr) {
                                            startActivity(new Intent(List.this, Froshgah.class));
                                        } else {
                                            Toast.makeText(List.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {
                                        Toast.makeText(List.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                    }
                                }, false, false);
                            }
                        }
                        @Override
                        public void onTryFinished() {

                        }
                    },true,true);
                }else{

                    MainActivity.isIr=true;
                    startActivity(new Intent(this, Froshgah.class));
                }
            }




        }
        else if(view.getId()== R.id.lay_jem || view.getId()==R.id.tv_jem){
            StaticUtils.btnClickAnimate(lay_jem,this);
            StaticUtils.btnClickAnimate(tv_totalEarn,this);


            // The client is refreshed first and the receipts second, and only then does the wallet
            // open.
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    getData("getRecyptByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            try {
                                if(fm==null)fm=getSupportFragmentManager();
                                new Wallet_DF().show(fm, "DIALOG FRAGMENT");
                            }catch (Exception e){

                            }

                        }
                        @Override
                        public void onTryFinished() {
                        }
                    }, true, true);
                }
                @Override
                public void onTryFinished() {

                }
            },true,true);

        }
        else if(view.getId()== R.id.tv_startMatch1){
            StaticUtils.btnClickAnimate(lay_startMatch1,this);
            startMatch1();
        }
        else if(view.getId()== R.id.lay_startMatch1){
            StaticUtils.btnClickAnimate(lay_startMatch1,this);

            // The enabled state of the match text decides the tap: enabled starts the match,
            // disabled opens the results board. Main.todayMatchArray must hold index 0 here, and
            // index 1 in the second-match branch.
            if(tv_startMatch1.isEnabled())
                startMatch1();
            else{
                StaticUtils.btnClickAnimate(lay_startMatch1,this);
                Intent intent=new Intent(this,WinnerBoard.class);

                // Test builds open WinnerBoard0 instead of WinnerBoard.
                if(MainActivity.isTest)
                    intent=new Intent(this,WinnerBoard0.class);
                else
                    intent=new Intent(this,WinnerBoard.class);

                intent.putExtra("MatchType", "Match");
                intent.putExtra("MatchNo",0);
                intent.putExtra("MatchTime",Main.todayMatchArray.get(0).getAnswerTime());
                intent.putExtra("MatchSubject", Main.todayMatchArray.get(0).getLeagueSubject());
                intent.putExtra("MatchTime",Main.todayMatchArray.get(0).getAnswerTime());
                startActivity(intent);

            }
        }
        else if(view.getId()== R.id.tv_startMatch2){
            StaticUtils.btnClickAnimate(lay_startMatch2,this);
            startMatch2();
        }
        else if(view.getId()== R.id.lay_startMatch2){
            StaticUtils.btnClickAnimate(lay_startMatch2,this);
            if(tv_startMatch2.isEnabled())
                startMatch2();
            else{
                StaticUtils.btnClickAnimate(lay_startMatch2,this);
                Intent intent=new Intent(this,WinnerBoard.class);

                if(MainActivity.isTest)
                    intent=new Intent(this,WinnerBoard0.class);
                else
                    intent=new Intent(this,WinnerBoard.class);

                intent.putExtra("MatchType", "Match");
                intent.putExtra("MatchNo",1);
                intent.putExtra("MatchTime",Main.todayMatchArray.get(1).getAnswerTime());
                intent.putExtra("MatchSubject", Main.todayMatchArray.get(1).getLeagueSubject());
                intent.putExtra("MatchTime",Main.todayMatchArray.get(1).getAnswerTime());
                startActivity(intent);
            }
        }
    }

    /**
     * Callback for getData and postData. The handlers in this class use onMethodFinished as the
     * success path. onTryFinished is the failure path: where it is not empty, it shows a
     * server-error toast and resets MainActivity.tryCounter to 0.
     */
    interface MethodFinished {
        void onMethodFinished();
        void onTryFinished();
    }

}
