package elsavia.brain.game.com.quiztime.activity_match;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.easyandroidanimations.library.FlipHorizontalAnimation;
import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.ParallelAnimatorListener;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Prize_Dialog;

/**
 * Match screen that shows today's prize totals, the player's balances, card and avatar, and the
 * five-day play markers. It also opens the match and prize dialogs.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {

    TextView tv_tomanPrize, tv_name,
            tv_totalEarn, tv_goldenTicket, tv_newChance, tv_coin, tv_jem, tv_point, tv_stock;
    LinearLayoutCompat lay_onePlayer;
    LinearLayoutCompat lay_pro;
    private RecyclerView liv1;
    private LinearLayoutCompat menuBottom;

    private LottieAnimationView birds;

    private View view1, view2, view3, view4, view5;
    RelativeLayout lay_history;
    TextView tv_history;
    ImageView iv_avatar;
    ImageView iv_arrow;
    ImageView iv_card;
    TextView tv_delletAllHistory;
    LinearLayoutCompat profile;

    private FragmentManager fm;
    private MatchDisc_Dialog matchDisc_dialog;

    /**
     * False means the history list is collapsed. closeBarge always sets it back to false.
     */
    boolean isHistoryOpened = false;

    /**
     * Reads the second entry of today's matches, so it needs at least two. The "End" value is
     * parsed from Det2. A missing entry or a non-numeric Det2 throws, and the exception text is
     * shown as a toast.
     */
    private void startMatch2() {
        try {
            // The fragment manager is fetched once and reused by every dialog this screen opens.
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
            Toast.makeText(List.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as startMatch2, but for the first match. Any exception here is swallowed without
     * feedback.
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

    private void updateMain() {
        // All five markers are reset to green first, so markers from an earlier call never stay
        // blue.
        view1.setBackgroundResource(R.drawable.green100);
        view2.setBackgroundResource(R.drawable.green100);
        view3.setBackgroundResource(R.drawable.green100);
        view4.setBackgroundResource(R.drawable.green100);
        view5.setBackgroundResource(R.drawable.green100);
        // Flip the day markers one after another, one per day played
        ParallelAnimator parallelAnimator = new ParallelAnimator();
        parallelAnimator.add(new ScaleInAnimation(view1)).add(new ScaleInAnimation(view2))
                .add(new ScaleInAnimation(view3)).add(new ScaleInAnimation(view4))
                .add(new ScaleInAnimation(view5)).setDuration(200).setListener(new ParallelAnimatorListener() {
            @Override
            public void onAnimationEnd(ParallelAnimator animator) {
                // Each flip starts only after the previous animation ends and only while
                // Main.dayPlay exceeds the marker's index. For example, dayPlay 3 turns view1 to
                // view3 blue, one after another, and leaves view4 and view5 green.
                if (Main.dayPlay > 0) {
                    view1.setBackgroundResource(R.drawable.blue500);
                    ParallelAnimator parallelAnimator = new ParallelAnimator();
                    parallelAnimator.add(new FlipHorizontalAnimation(view1).setDuration(200)).setListener(new ParallelAnimatorListener() {
                        @Override
                        public void onAnimationEnd(ParallelAnimator animator1) {
                            if (Main.dayPlay > 1) {
                                view2.setBackgroundResource(R.drawable.blue500);
                                ParallelAnimator parallelAnimator = new ParallelAnimator();
                                parallelAnimator.add(new FlipHorizontalAnimation(view2).setDuration(200)).setListener(new ParallelAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(ParallelAnimator animator2) {
                                        if (Main.dayPlay > 2) {
                                            view3.setBackgroundResource(R.drawable.blue500);
                                            ParallelAnimator parallelAnimator = new ParallelAnimator();
                                            parallelAnimator.add(new FlipHorizontalAnimation(view3).setDuration(200)).setListener(new ParallelAnimatorListener() {
                                                @Override
                                                public void onAnimationEnd(ParallelAnimator animator3) {
                                                    if (Main.dayPlay > 3) {
                                                        view4.setBackgroundResource(R.drawable.blue500);
                                                        ParallelAnimator parallelAnimator = new ParallelAnimator();
                                                        parallelAnimator.add(new FlipHorizontalAnimation(view4).setDuration(200)).setListener(new ParallelAnimatorListener() {
                                                            @Override
                                                            public void onAnimationEnd(ParallelAnimator animator4) {
                                                                if (Main.dayPlay > 4) {
                                                                    view5.setBackgroundResource(R.drawable.blue500);
                                                                    ParallelAnimator parallelAnimator = new ParallelAnimator();
                                                                    parallelAnimator.add(new FlipHorizontalAnimation(view5).setDuration(200)).setListener(new ParallelAnimatorListener() {
                                                                        @Override
                                                                        public void onAnimationEnd(ParallelAnimator animator5) {

                                                                        }
                                                                    }).animate();
                                                                }
                                                            }
                                                        }).animate();
                                                    }
                                                }
                                            }).animate();
                                        }
                                    }
                                }).animate();
                            }
                        }
                    }).animate();
                }
            }
        }).animate();

        // The reset, the per-day counter and the server update below run straight after the
        // scale-in starts. The flip callbacks read Main.dayPlay only later, as each animation
        // ends.
        if (Main.dayPlay >= 5) {
            Main.dayPlay = 0;
            // Golden tickets granted for five days of play are kept per calendar day under
            // "goldenTicket" plus today's key. A missing entry counts as 0, so the first grant of
            // a day stores 1.
            Hawk.put("goldenTicket" + Main.today, Hawk.get("goldenTicket" + Main.today, 0) + 1);
            // Main.goldenTicket counts only today's grants. When its stored day differs from
            // today, the count restarts at 0 before this grant is added.
            if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                Main.goldenTicket = 0;
                Main.goldenTicketD = Main.today;
            }
            Main.goldenTicket += 1;
            // Det4 is rebuilt from the updated counters before postData, so the request carries
            // the new ticket state.
            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
            // The prize dialog is only shown from onMethodFinished, which postData calls after the
            // client update. onTryFinished does nothing here.
            MethodFinished finishedUpdateClients = new MethodFinished() {

                @Override
                public void onMethodFinished() {

                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        new Prize_Dialog("دریافت هدیه 5 روز بازی", "تعداد 1 بلیط طلایی", R.mipmap.noche, R.mipmap.news, false, 0, true, false, new Prize_Dialog.PublicNoticeListener() {
                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onOkClicked() {
                                Toast.makeText(List.this, "هدیه 5 روز بازی شما واریز شد.(مهلت استفاده فقط امروز)", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onYesClicked() {

                            }
                        }).show(fm, "");
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onTryFinished() {

                }
            };
            postData("updateClient2", Main.clients2.get(0), finishedUpdateClients, true, true);
        }

        updateSigns();
        // The three totals are toman, dollar and euro. An entry whose currency string matches none
        // of the three cases adds nothing.
        int tempTotal = 0;
        int tempTotal2 = 0;
        int tempTotal3 = 0;
        for (int i = 0; i < Main.dPictorialModelArray.size(); i++) {

            switch (Main.dPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    tempTotal += (Main.dPictorialModelArray.get(i).getPrize());
                    break;
                case "دلار":
                    tempTotal2 += (Main.dPictorialModelArray.get(i).getPrize());
                    break;
                case "یورو":
                    tempTotal3 += (Main.dPictorialModelArray.get(i).getPrize());
                    break;
            }
        }
        for (int i = 0; i < Main.qPictorialModelArray.size(); i++) {
            switch (Main.qPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    tempTotal += (Main.qPictorialModelArray.get(i).getPrize());
                    break;
                case "دلار":
                    tempTotal2 += (Main.qPictorialModelArray.get(i).getPrize());
                    break;
                case "یورو":
                    tempTotal3 += (Main.qPictorialModelArray.get(i).getPrize());
                    break;
            }
        }
        for (int i = 0; i < Main.pictorialModelArray.size(); i++) {

            switch (Main.pictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    tempTotal += (Main.pictorialModelArray.get(i).getPrize());
                    break;
                case "دلار":
                    tempTotal2 += (Main.pictorialModelArray.get(i).getPrize());
                    break;
                case "یورو":
                    tempTotal3 += (Main.pictorialModelArray.get(i).getPrize());
                    break;
            }

        }
        // Today's match prizes are always added as toman. They are only counted when the list
        // holds one or two entries; a longer list adds nothing.
        if (Main.todayMatchArray.size() != 0) {
            if (Main.todayMatchArray.size() == 1) {
                tempTotal += Main.todayMatchArray.get(0).getPrize();
            } else if (Main.todayMatchArray.size() == 2) {
                tempTotal += Main.todayMatchArray.get(0).getPrize();
                tempTotal += Main.todayMatchArray.get(1).getPrize();
            }
        }
        // A challenge prize is only counted when exactly one challenge is present.
        if (Main.chaleshModelArray.size() != 0) {
            if (Main.chaleshModelArray.size() == 1) {
                switch (Main.chaleshModelArray.get(0).getCurency()) {
                    case "تومان":
                        tempTotal += Main.chaleshModelArray.get(0).getPrize();
                        break;
                    case "دلار":
                        tempTotal2 += Main.chaleshModelArray.get(0).getPrize();
                        break;
                    case "یورو":
                        tempTotal3 += Main.chaleshModelArray.get(0).getPrize();
                        break;
                }

            }
        }
        // This pattern groups digits by thousands with the default locale's separator, so 1234567
        // becomes "1,234,567". Negative values keep their minus sign.
        DecimalFormat df = new DecimalFormat("###,###,###");
        // The label is built toman first, then euro, then dollar. For example, 5000 toman and 10
        // euro give "5,000 تومان + 10 یورو".
        if (tempTotal > 0) {
            tv_tomanPrize.setText(df.format(tempTotal) + " تومان");
        } else {
            tv_tomanPrize.setVisibility(View.GONE);
        }
        String tempS = " + " + df.format(tempTotal3) + " یورو";
        if (tempTotal3 > 0) {
            tv_tomanPrize.setText(tv_tomanPrize.getText().toString().concat(tempS));
        }
        tempS = " + " + df.format(tempTotal2) + " دلار";
        if (tempTotal2 > 0) {
            tv_tomanPrize.setText(tv_tomanPrize.getText().toString().concat(tempS));
        }

        // Det1 holds an account status code: empty, "1", "0", "-1" or "-2". Only "0" shows the
        // real name. Any other value leaves tv_name as it was.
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
        tv_point.setText(String.valueOf(Main.clients2.get(0).getUserPoint()));
        tv_totalEarn.setText(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان");
        int totalReceipt = 0;
        for (int i = 0; i < Main.recyptModelArray.size(); i++) {
            totalReceipt = totalReceipt + Main.recyptModelArray.get(i).getCost();
        }
        // The balance is lifetime earnings minus the sum of all receipt costs. For example, 50000
        // earned with receipts of 20000 and 10000 shows "20,000". It goes negative when the
        // receipts exceed the earnings.
        int stock = Main.clients2.get(0).getTotalEarn() - totalReceipt;
        tv_stock.setText(df.format(stock) + " تومان");
        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
        tv_jem.setText(String.valueOf(Main.jem));

        // Card values outside 1 to 9 leave the previous image in place.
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
        // Avatar values outside 0 to 8 leave the previous image in place.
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
        birds.setVisibility(View.VISIBLE);
        lay_history.setVisibility(View.VISIBLE);
    }

    /**
     * When refreshM is false, the dialog goes to the fm already held. If fm is still null, show
     * throws, and the catch drops the dialog silently.
     */
    private void roulleteUsedBefore(boolean refreshM, String mes, int imageId, String tag) {
        try {
            if (refreshM) {
                fm = getSupportFragmentManager();
            }
            new Notice_Dialog("", mes, R.mipmap.noche, false, imageId, true, false, new Notice_Dialog.PublicNoticeListener() {
                @Override
                public void onNoClicked() {

                }

                @Override
                public void onOkClicked() {

                }

                @Override
                public void onYesClicked() {

                }
            }).show(fm, tag);
        } catch (Exception e) {
        }
    }

    /**
     * Puts the history panel back in its collapsed state. It hides the list and the delete action,
     * restores the other sections, and clears isHistoryOpened.
     */
    private void closeBarge() {
        tv_delletAllHistory.setVisibility(View.GONE);
        YoYo.with(Techniques.FadeIn)
                .duration(1000).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
            }
        }).playOn(profile);
        YoYo.with(Techniques.FadeIn)
                .duration(500).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                menuBottom.setVisibility(View.VISIBLE);
            }
        }).playOn(menuBottom);
        // Layout params changed on the view take effect only once they are set back through
        // setLayoutParams. The margins here are raw pixels, not dp.
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) lay_history.getLayoutParams();
        layoutParams6.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams6.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams6.leftMargin = 45;
        layoutParams6.rightMargin = 45;
        layoutParams6.bottomMargin = 5;
        lay_history.setLayoutParams(layoutParams6);
        // A 180 degree arrow marks the panel as collapsed.
        iv_arrow.setRotation(180);
        tv_history.setText("تاریخچه بازی");
        liv1.setVisibility(View.GONE);
        isHistoryOpened = false;
        lay_onePlayer.setVisibility(View.VISIBLE);
        lay_pro.setVisibility(View.VISIBLE);
    }

    /**
     * Completion callback passed to postData. This screen only acts in onMethodFinished.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();

    }

}
