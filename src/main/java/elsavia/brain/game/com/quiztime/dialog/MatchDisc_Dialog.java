/*
 * Shows the details of one chosen match in a full-screen dialog and, when the user taps start,
 * runs a chain of server requests and account and ticket checks before it opens a question
 * activity. updateUI2 picks the match model from one of Main's static arrays using the MatchType
 * and MatchNo arguments, then fills the header views and the prize list. onClick chains getData
 * requests, each wrapped in a Progress_Dialog and retried through tryAgainMethod, and then
 * branches on the client record, the end time and the tickets held. getQuestionAndStartGame fills
 * the shared List.questionRand with shuffled question ids, and a goTo* method starts the activity
 * and closes the dialog. The lockPage flag stops taps from starting the chain twice while requests
 * are pending.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Froshgah;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.activity_match.Question;
import elsavia.brain.game.com.quiztime.activity_match.QuestionBartar;
import elsavia.brain.game.com.quiztime.activity_match.QuestionDiscovery;
import elsavia.brain.game.com.quiztime.activity_match.WinnerBoard;
import elsavia.brain.game.com.quiztime.activity_match.WinnerBoard0;
import elsavia.brain.game.com.quiztime.activity_match.WinnerBoardP;
import elsavia.brain.game.com.quiztime.adapet_match.PrizeItemAdapter;
import elsavia.brain.game.com.quiztime.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Sentence_DF;
import elsavia.brain.game.com.quiztime.model.PrizeItemModel;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;

/**
 * Implements View.OnClickListener itself, so tv_start and tv_winnerTable share one onClick that
 * switches on the view id. The lay_barge and PRobo views use their own anonymous listeners
 * instead.
 */
public class MatchDisc_Dialog extends DialogFragment implements View.OnClickListener {
    /**
     * The prize list. Its layout manager and PrizeItemAdapter are set only in updateUI2, and only
     * when a MatchType argument is present, so without one the list has no adapter and shows
     * nothing.
     */
    private RecyclerView liv;
    /**
     * iv_subject and progress_wait take turns: the start flow hides the subject icon and shows the
     * spinner, and unlockPage swaps them back. iv_momey shows the currency image that updateUI2
     * chooses.
     */
    private ImageView iv_subject, iv_momey, iv_product, iv_arrow;
    /**
     * Filled lazily from getParentFragmentManager the first time a dialog needs it, then reused.
     * Every read in this class sits behind the same null check, so the first dialog shown does the
     * lookup. getParentFragmentManager throws IllegalStateException when the fragment is not
     * attached, and most call sites catch that inside their try blocks.
     */
    private FragmentManager fm;
    private TextView tv_nuOfPlayers, tv_subject, tv_message, tv_prize, tv_winnerTable, tv_start, tv_barge, tv_productCount, tv_product;
    /**
     * matchType, matchNo, matchTime, matchSubject and end are copied from the arguments in
     * updateUI2 and sent on as extras to each activity this dialog starts. matchSubject is also
     * replaced by the drawn subject in the subject-31 branch of getQuestionAndStartGame.
     */
    private String matchType;
    private int matchNo;
    /**
     * The default of 10 applies only when there are no arguments at all. When arguments exist,
     * updateUI2 overwrites it with getInt, which returns 0 for a missing key. The same holds for
     * matchSubject's default of 1.
     */
    private int matchTime = 10;
    private int matchSubject = 1;
    private int end;
    /**
     * Holds whatever Main's array returned for matchNo, or a fresh MatchModel when there is no
     * usable MatchType. getQuestionAndStartGame reads its leagueSubject to choose the game
     * activity. The League and Pictorial intents and their end-time check read answer time and
     * det2 from this field, not from the arrays.
     */
    private MatchModel matchModel;
    private View progress_wait;
    /**
     * Exclusive upper bound for the question ids shuffled in getQuestionAndStartGame, which uses
     * ids 1 to questionTableSize - 1. Every call site in onClick assigns it before calling that
     * method. Subjects 12, 33 and 50 then replace it with 1000, and the subject-31 draw replaces
     * it for subjects 25 to 28 and 32.
     */
    private int questionTableSize = 1426;
    /**
     * Recomputed on every start or winner table tap. It is false when MainActivity.isTest is set
     * or when isUpdateForce is 0; otherwise it is true only when serverVersionCode is greater than
     * appVersionCode.
     */
    private boolean updateForced = false;
    private LinearLayoutCompat PRobo, lay_prize, lay_barge;
    /**
     * Tells the lay_barge listener whether to expand lay_prize or call closeBarge. That listener
     * sets it and closeBarge clears it.
     */
    private boolean isBargeOpened = false;
    /**
     * Five groups of fifteen numbered views (rows, heart, blue and gold images, and prize texts).
     * onCreateView binds each one by its matching numbered id.
     */
    private LinearLayout row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, row14, row15;
    private ImageView heart1, heart2, heart3, heart4, heart5, heart6, heart7, heart8, heart9, heart10, heart11, heart12, heart13, heart14, heart15;
    private ImageView blue1, blue2, blue3, blue4, blue5, blue6, blue7, blue8, blue9, blue10, blue11, blue12, blue13, blue14, blue15;
    private ImageView gold1, gold2, gold3, gold4, gold5, gold6, gold7, gold8, gold9, gold10, gold11, gold12, gold13, gold14, gold15;
    private TextView tv_userPrize1, tv_userPrize2, tv_userPrize3, tv_userPrize4, tv_userPrize5, tv_userPrize6, tv_userPrize7, tv_userPrize8, tv_userPrize9, tv_userPrize10, tv_userPrize11, tv_userPrize12, tv_userPrize13, tv_userPrize14, tv_userPrize15;
    /**
     * Set on the first tap of start or the winner table and checked before either runs again, so
     * taps during the network round trips start nothing twice. In the start flow the goTo*
     * methods clear it when a game starts, and unlockPage when the flow stops without one; for the
     * winner table it is cleared after the board activity starts.
     */
    private boolean lockPage = false;

    /**
     * Callback handed to getData and postData. onMethodFinished runs after Progress_Dialog reports
     * that data was received. onTryFinished runs when tryAgainMethod finds the retry limit
     * reached, just before it shows TryAgain_Dialog. The start flow uses onTryFinished to unlock
     * the page.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Binds every view before updateUI2 runs, because updateUI2 writes straight into them. The
     * tv_start and tv_winnerTable listeners are attached only after that, so a tap can reach
     * onClick only once matchType, matchNo and matchModel are set.
     */
    @Override // هنگامی که فایل XML باید به View تبدیل شود این متد اجرا می شود.
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // %%%%%%%%%%%% تعریف ، اتصال و کار با Views %%%%%%%%%%%%
        View view = inflater.inflate(R.layout.layout_match_disc_dialog, container, false);
        PRobo = view.findViewById(R.id.PRobo);
        // PRobo is a shortcut to a winner board that is made visible only when MainActivity.isTest
        // is set. Otherwise it is hidden and gets no listener.
        if (MainActivity.isTest) {
            PRobo.setVisibility(View.VISIBLE);
            PRobo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(PRobo, getActivity());
                    Intent intent;
                    // isTest is read again when the click happens, so the target class follows the
                    // flag's value at that moment: WinnerBoardP when it is set, WinnerBoard
                    // otherwise.
                    if (MainActivity.isTest) {
                        intent = new Intent(getActivity(), WinnerBoardP.class);
                    } else {
                        intent = new Intent(getActivity(), WinnerBoard.class);
                    }
                    // MatchTime can be written twice. A later putExtra under the same key replaces
                    // the earlier value, so the argument's matchTime survives only for a null or
                    // unlisted MatchType. The five known types all swap in their model's answer
                    // time below.
                    intent.putExtra("MatchType", matchType);
                    intent.putExtra("MatchNo", matchNo);
                    intent.putExtra("MatchTime", matchTime);
                    intent.putExtra("MatchSubject", matchSubject);
                    intent.putExtra("End", end);

                    // The null check matters because matchType stays null when there are no
                    // arguments; calling equals on it would then throw NullPointerException.
                    if (matchType != null) {
                        if (matchType.equals("Match")) {
                            intent.putExtra("MatchTime", Main.todayMatchArray.get(matchNo).getAnswerTime());
                        } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                            intent.putExtra("MatchTime", matchModel.getAnswerTime());
                        } else if (matchType.equals("QPictorial")) {
                            intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
                        } else if (matchType.equals("DPictorial")) {
                            intent.putExtra("MatchTime", Main.dPictorialModelArray.get(matchNo).getAnswerTime());
                        }
                    }
                    startActivity(intent);
                }
            });
        } else {
            PRobo.setVisibility(View.GONE);
        }
        liv = view.findViewById(R.id.liv);
        iv_subject = view.findViewById(R.id.iv_subject);
        progress_wait = view.findViewById(R.id.progress_wait);

        iv_momey = view.findViewById(R.id.iv_momey);
        tv_nuOfPlayers = view.findViewById(R.id.tv_nuOfPlayers);
        tv_subject = view.findViewById(R.id.tv_subject);
        tv_message = view.findViewById(R.id.tv_message);
        tv_prize = view.findViewById(R.id.tv_prize);
        tv_winnerTable = view.findViewById(R.id.tv_winnerTable);
        tv_start = view.findViewById(R.id.tv_start);
        lay_prize = view.findViewById(R.id.lay_prize);
        lay_barge = view.findViewById(R.id.lay_barge);
        tv_barge = view.findViewById(R.id.tv_barge);
        tv_product = view.findViewById(R.id.tv_product);
        tv_productCount = view.findViewById(R.id.tv_productCount);
        iv_product = view.findViewById(R.id.iv_product);
        iv_arrow = view.findViewById(R.id.iv_arrow);

        // Expands the prize panel. lay_prize fades in over 1000 ms while its width and height are
        // set to MATCH_PARENT with margins of 1, 1 and 10. The arrow turns and the label changes,
        // and lay_barge itself is hidden. The empty onEnd callback means nothing waits for the
        // fade to finish.
        lay_barge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBargeOpened == false) {
                    YoYo.with(Techniques.FadeIn)
                            .duration(1000)
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                }
                            }).playOn(lay_prize);
                    // The cast assumes lay_prize sits in a LinearLayoutCompat. Its layout params
                    // take their type from the parent, so any other parent makes this cast throw
                    // ClassCastException.
                    LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) lay_prize.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.leftMargin = 1;
                    params.rightMargin = 1;
                    params.bottomMargin = 10;
                    lay_prize.setLayoutParams(params);
                    lay_prize.setVisibility(View.VISIBLE);
                    // A rotation of 360 draws the same as 0, while closeBarge sets 180, so the
                    // arrow flips between the two states.
                    iv_arrow.setRotation(360);
                    tv_barge.setText("کمتــر");
                    lay_barge.setVisibility(View.GONE);
                    isBargeOpened = true;
                } else {
                    closeBarge();
                }
            }
        });

        // Each numbered field gets the view with the matching numbered id. findViewById returns
        // null for an id missing from the inflated layout, so that field would stay null.
        row1 = view.findViewById(R.id.row1);
        row2 = view.findViewById(R.id.row2);
        row3 = view.findViewById(R.id.row3);
        row4 = view.findViewById(R.id.row4);
        row5 = view.findViewById(R.id.row5);
        row6 = view.findViewById(R.id.row6);
        row7 = view.findViewById(R.id.row7);
        row8 = view.findViewById(R.id.row8);
        row9 = view.findViewById(R.id.row9);
        row10 = view.findViewById(R.id.row10);
        row11 = view.findViewById(R.id.row11);
        row12 = view.findViewById(R.id.row12);
        row13 = view.findViewById(R.id.row13);
        row14 = view.findViewById(R.id.row14);
        row15 = view.findViewById(R.id.row15);

        heart1 = view.findViewById(R.id.heart1);
        heart2 = view.findViewById(R.id.heart2);
        heart3 = view.findViewById(R.id.heart3);
        heart4 = view.findViewById(R.id.heart4);
        heart5 = view.findViewById(R.id.heart5);
        heart6 = view.findViewById(R.id.heart6);
        heart7 = view.findViewById(R.id.heart7);
        heart8 = view.findViewById(R.id.heart8);
        heart9 = view.findViewById(R.id.heart9);
        heart10 = view.findViewById(R.id.heart10);
        heart11 = view.findViewById(R.id.heart11);
        heart12 = view.findViewById(R.id.heart12);
        heart13 = view.findViewById(R.id.heart13);
        heart14 = view.findViewById(R.id.heart14);
        heart15 = view.findViewById(R.id.heart15);

        blue1 = view.findViewById(R.id.blue1);
        blue2 = view.findViewById(R.id.blue2);
        blue3 = view.findViewById(R.id.blue3);
        blue4 = view.findViewById(R.id.blue4);
        blue5 = view.findViewById(R.id.blue5);
        blue6 = view.findViewById(R.id.blue6);
        blue7 = view.findViewById(R.id.blue7);
        blue8 = view.findViewById(R.id.blue8);
        blue9 = view.findViewById(R.id.blue9);
        blue10 = view.findViewById(R.id.blue10);
        blue11 = view.findViewById(R.id.blue11);
        blue12 = view.findViewById(R.id.blue12);
        blue13 = view.findViewById(R.id.blue13);
        blue14 = view.findViewById(R.id.blue14);
        blue15 = view.findViewById(R.id.blue15);

        tv_userPrize1 = view.findViewById(R.id.tv_userPrize1);
        tv_userPrize2 = view.findViewById(R.id.tv_userPrize2);
        tv_userPrize3 = view.findViewById(R.id.tv_userPrize3);
        tv_userPrize4 = view.findViewById(R.id.tv_userPrize4);
        tv_userPrize5 = view.findViewById(R.id.tv_userPrize5);
        tv_userPrize6 = view.findViewById(R.id.tv_userPrize6);
        tv_userPrize7 = view.findViewById(R.id.tv_userPrize7);
        tv_userPrize8 = view.findViewById(R.id.tv_userPrize8);
        tv_userPrize9 = view.findViewById(R.id.tv_userPrize9);
        tv_userPrize10 = view.findViewById(R.id.tv_userPrize10);
        tv_userPrize11 = view.findViewById(R.id.tv_userPrize11);
        tv_userPrize12 = view.findViewById(R.id.tv_userPrize12);
        tv_userPrize13 = view.findViewById(R.id.tv_userPrize13);
        tv_userPrize14 = view.findViewById(R.id.tv_userPrize14);
        tv_userPrize15 = view.findViewById(R.id.tv_userPrize15);

        gold1 = view.findViewById(R.id.gold1);
        gold2 = view.findViewById(R.id.gold2);
        gold3 = view.findViewById(R.id.gold3);
        gold4 = view.findViewById(R.id.gold4);
        gold5 = view.findViewById(R.id.gold5);
        gold6 = view.findViewById(R.id.gold6);
        gold7 = view.findViewById(R.id.gold7);
        gold8 = view.findViewById(R.id.gold8);
        gold9 = view.findViewById(R.id.gold9);
        gold10 = view.findViewById(R.id.gold10);
        gold11 = view.findViewById(R.id.gold11);
        gold12 = view.findViewById(R.id.gold12);
        gold13 = view.findViewById(R.id.gold13);
        gold14 = view.findViewById(R.id.gold14);
        gold15 = view.findViewById(R.id.gold15);

        // Must run after all the bindings above, because it sets text and images on them and gives
        // the prize list its adapter.
        updateUI2();
        tv_start.setOnClickListener(this);
        tv_winnerTable.setOnClickListener(this);
        // getDialog is null when the fragment is not shown as a dialog, so the listener is only
        // attached when a dialog exists. A cancel, such as a back press, then closes through
        // dismissAllowingStateLoss, which does not throw if the host has already saved its state.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissAllowingStateLoss();
                }
            });
        }
        return view;
    }

    /**
     * Reverses the expansion. It starts a 1000 ms fade-out on lay_prize, shrinks the panel back to
     * WRAP_CONTENT with the same margins, hides it, turns the arrow to 180, and restores the label
     * and isBargeOpened. The same LinearLayoutCompat parent is assumed for the cast.
     */
    private void closeBarge() {
        YoYo.with(Techniques.FadeOut)
                .duration(1000)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {

                    }
                }).playOn(lay_prize);
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) lay_prize.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.leftMargin = 1;
        params.rightMargin = 1;
        params.bottomMargin = 10;
        lay_prize.setLayoutParams(params);
        lay_prize.setVisibility(View.GONE);
        iv_arrow.setRotation(180);
        tv_barge.setText("جــــوایز");
        isBargeOpened = false;
    }

    /**
     * Loads the selected match from the array that fits MatchType, fills the header views, and
     * sets Main.nuOfQuestionAtFirst from it. With no arguments or no MatchType, matchModel stays a
     * fresh MatchModel, the prize list is not set up, and only the product count is written. An
     * unknown MatchType also keeps the fresh MatchModel and fills no header view, but the prize
     * list is still built from it.
     */
    private void updateUI2() {
        // Starts from a fresh model, so the leagueNo check at the end always has an object to
        // read, even with no arguments or an unlisted MatchType.
        matchModel = new MatchModel();
        if (getArguments() != null) {
            // Bundle.getInt returns 0 and getString returns null for missing keys. A bundle
            // without MatchType therefore skips the whole lookup below, and matchNo falls back to
            // 0.
            matchNo = getArguments().getInt("MatchNo");
            matchType = getArguments().getString("MatchType");
            matchTime = getArguments().getInt("MatchTime");
            matchSubject = getArguments().getInt("MatchSubject");
            end = getArguments().getInt("End");

            // Groups digits in threes using the default locale's symbols. For example, a prize of
            // 1500000 prints as 1,500,000 in an English locale.
            DecimalFormat formatter = new DecimalFormat("###,###,###");

            // League reads leagueModelArray and Pictorial pictorialModelArray; their intents and
            // end-time check read the model chosen here.
            if (matchType != null) {
                // Match reads todayMatchArray at matchNo for each field and shows the daily ticket
                // label and the ticket icon. League, Pictorial and DPictorial use the golden label
                // and the news icon, and QPictorial uses its own label with the jem icon. get
                // throws IndexOutOfBoundsException if matchNo is outside the array.
                if (matchType.equals("Match")) {
                    matchModel = Main.todayMatchArray.get(matchNo);
                    tv_product.setText("بلیط روزانه");
                    //***************************************
                    iv_product.setImageResource(R.mipmap.ticket);
                    //***************************************
                    tv_nuOfPlayers.setText(String.valueOf(Main.todayMatchArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.todayMatchArray.get(matchNo).getMatchDisc());
                    tv_subject.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(matchNo).getLeagueSubject()));
                    // Joins the formatted prize and the currency text with two spaces. For
                    // example, 1500000 becomes "1,500,000", then two spaces, then the currency.
                    tv_prize.setText(String.format("%s  %s", formatter.format(Main.todayMatchArray.get(matchNo).getPrize()), Main.todayMatchArray.get(matchNo).getCurency()));
                    // Main.nuOfQuestionAtFirst is a static field shared with other classes. It is
                    // set for every known MatchType as soon as the dialog builds its view, before
                    // start is tapped.
                    Main.nuOfQuestionAtFirst = Main.todayMatchArray.get(matchNo).getNuOfQuestion();
                    // The currency text is compared with one fixed literal: a match shows the
                    // dolar image and any other text shows toman1. getCurency must not return null
                    // here, or equals throws NullPointerException.
                    if (Main.todayMatchArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(matchNo).getLeagueSubject()));

                } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                    // League and Pictorial share one branch by choosing the array with a
                    // conditional. After that the branch reads only matchModel, unlike the other
                    // branches, which index the array again for each field.
                    matchModel = (matchType.equals("League") ? Main.leagueModelArray : Main.pictorialModelArray).get(matchNo);
                    tv_product.setText("بلیط طلایی");
                    iv_product.setImageResource(R.mipmap.news);
                    tv_nuOfPlayers.setText(String.valueOf(matchModel.getNuOfPlayers()));
                    tv_message.setText(matchModel.getMatchDisc());
                    tv_subject.setText(StaticUtils.getMatchNameById(matchModel.getLeagueSubject()));
                    tv_prize.setText(String.format("%s  %s", formatter.format(matchModel.getPrize()), matchModel.getCurency()));
                    Main.nuOfQuestionAtFirst = matchModel.getNuOfQuestion();
                    if (matchModel.getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(matchModel.getLeagueSubject()));

                } else if (matchType.equals("DPictorial")) {
                    matchModel = Main.dPictorialModelArray.get(matchNo);
                    tv_product.setText("بلیط طلایی");
                    //***************************************
                    iv_product.setImageResource(R.mipmap.news);
                    //***************************************
                    tv_nuOfPlayers.setText(String.valueOf(Main.dPictorialModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.dPictorialModelArray.get(matchNo).getMatchDisc());
                    tv_subject.setText(StaticUtils.getMatchNameById(Main.dPictorialModelArray.get(matchNo).getLeagueSubject()));
                    tv_prize.setText(String.format("%s  %s", formatter.format(Main.dPictorialModelArray.get(matchNo).getPrize()), Main.dPictorialModelArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.dPictorialModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.dPictorialModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.dPictorialModelArray.get(matchNo).getLeagueSubject()));

                } else if (matchType.equals("QPictorial")) {
                    matchModel = Main.qPictorialModelArray.get(matchNo);
                    tv_product.setText(" جم ");
                    //***************************************
                    iv_product.setImageResource(R.mipmap.jem);
                    //***************************************
                    tv_nuOfPlayers.setText(String.valueOf(Main.qPictorialModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.qPictorialModelArray.get(matchNo).getMatchDisc());
                    tv_subject.setText(StaticUtils.getMatchNameById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()));
                    tv_prize.setText(String.format("%s  %s", formatter.format(Main.qPictorialModelArray.get(matchNo).getPrize()), Main.qPictorialModelArray.get(matchNo).getCurency()));
                    Main.nuOfQuestionAtFirst = Main.qPictorialModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.qPictorialModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()));
                }

                // Runs after the if chain for any non-null MatchType, so the prize items come from
                // whichever model was chosen, or from the fresh one. A new adapter and layout
                // manager replace any earlier ones on liv.
                ArrayList<PrizeItemModel> list = StaticUtils.getPrizeItemModels(matchModel);

                PrizeItemAdapter adapter = new PrizeItemAdapter(getContext(), list);
                liv.setLayoutManager(new LinearLayoutManager(getContext()));
                liv.setAdapter(adapter);
            }
        }


        // leagueNo is shown as the product count. A value of 0 is raised to 1 on the model itself
        // before display, so that model shows "1" and keeps 1 afterwards. Negative values are
        // shown unchanged.
        if (matchModel.getLeagueNo() == 0) {
            matchModel.setLeagueNo(1);
        }
        tv_productCount.setText(String.valueOf(matchModel.getLeagueNo()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * setStyle has to run before the dialog is created, which is why it sits in onCreate and not
     * in onCreateView. It applies FullScreenDialogStyle with STYLE_NORMAL.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }


    /**
     * Sends one request that carries object through a Progress_Dialog. MainActivity.tryCounter++
     * passes the current try number and then increments it. Success resets the shared counter to 0
     * and calls onMethodFinished; failure goes to tryAgainMethod on the UI thread. The dialog is
     * shown only when open is true. Unlike getData, this constructor takes the object instead of
     * close, so close only travels on to tryAgainMethod and its retries.
     */
    private void postData(String method, Object object,
                          MethodFinished methodFinished, boolean open, boolean close) {

        // Any exception in here, such as getParentFragmentManager throwing on a detached fragment,
        // is caught and ignored, and no callback of methodFinished is called from this block.
        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            Progress_Dialog df = new Progress_Dialog(method, object, MainActivity.tryCounter++);
            df.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // The counter is reset before the callback, so a follow-up request started
                    // from inside onMethodFinished begins its own count at 0.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // Back on the UI thread
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", method, object, methodFinished, open, close);
                            }
                        });
                    }
                }
            });
            if (open) {
                df.show(fm, "Open");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Below MainActivity.tryCounterLimit it retries the same request at once (a post with its own
     * object) with the same callbacks and flags. At the limit it calls onTryFinished and shows TryAgain_Dialog. On that
     * dialog, yes resets the counter and repeats the request as a get or a post according to
     * its kind; no resets the counter and closes this dialog; ok does nothing. With no activity
     * attached, nothing happens at all.
     */
    private void tryAgainMethod(String request, String method, Object obj,
                                MethodFinished methodFinished, boolean open, boolean close) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // MainActivity.tryCounter is static and shared, so the limit counts tries
                    // across requests until a success or a yes or no resets it. For example, with
                    // tryCounterLimit 3, the first try passes 0 and leaves 1. Two failed retries
                    // pass 1 and 2 and leave 3. The next failure finds 3 < 3 false, so three tries
                    // are made before giving up.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (request.equals("post")) postData(method, obj, methodFinished, open, close);
                        else getData(method, methodFinished, open, close);
                    } else {
                        // Called before the dialog is built, so the start flow can unlock its page
                        // while the user decides whether to retry.
                        methodFinished.onTryFinished();


                        try {
                            if (fm == null) {
                                fm = getParentFragmentManager();
                            }

                            // The constructor's positional flags and strings are passed as they
                            // stand. Only the yes, no and ok callbacks are handled here.
                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",
                                    R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "",
                                    new TryAgain_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onOkClicked() {
                                        }

                                        @Override
                                        public void onNoClicked() {
                                            // No ends the flow: the counter goes back to 0 and, if
                                            // still attached, this match dialog closes too.
                                            MainActivity.tryCounter = 0;
                                            if (getContext() != null) {
                                                dismissAllowingStateLoss();
                                            }
                                        }

                                        @Override
                                        public void onYesClicked() {
                                            // Yes restarts from a zero counter, so the user gets a
                                            // full new round of tries. A request kind other than
                                            // "get" or "post" would do nothing, and the callers
                                            // here pass only those two.
                                            MainActivity.tryCounter = 0;
                                            if (request.equals("get")
                                            ) {
                                                getData(method, methodFinished, open, close);
                                            } else {
                                                if (request.equals("post")) {
                                                    postData(method, obj, methodFinished, open, close);
                                                }
                                            }
                                        }
                                    });
                            tryAgain_dialog.show(fm, "");
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Same pattern as postData but without a body. The Progress_Dialog constructor takes method,
     * the try number and close. On error it calls tryAgainMethod directly, which moves to the UI
     * thread itself. The new Object fills the obj slot, which the get path never reads.
     */
    private void getData(String method, MethodFinished methodFinished, boolean open, boolean close) {
        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            Progress_Dialog df = new Progress_Dialog(method, MainActivity.tryCounter++, close);
            df.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, open, close);
                }
            });
            // As in postData, the Progress_Dialog is shown only when open is true. The start flow
            // passes false for both open and close, while the account reload and getVersion pass
            // true.
            if (open) {
                df.show(fm, "Open");
            }
        } catch (Exception e) {
        }
    }

    /**
     * One handler for tv_start and tv_winnerTable. The click animation plays only while the page
     * is unlocked. Each branch then checks lockPage on its own, so a locked tap does nothing
     * beyond that check.
     */
    @Override
    public void onClick(View view) {
        if (lockPage == false) {
            if (getActivity() != null) {
                StaticUtils.btnClickAnimate(view, getActivity());
            }
        }
        if (view.getId() == R.id.tv_start) {
            if (!lockPage) {
                // Decides whether an update is forced. It is never forced when MainActivity.isTest
                // is set or isUpdateForce is 0; otherwise only when serverVersionCode is greater
                // than appVersionCode. For example, isUpdateForce 1 with server 42 and app 40
                // forces it, while server 40 and app 40 does not.
                if (MainActivity.isTest) {
                    updateForced = false;
                } else {
                    if (Main.generalInfoModels.get(0).getIsUpdateForce() == 0) {
                        updateForced = false;
                    } else if (MainActivity.serverVersionCode > MainActivity.appVersionCode) {
                        updateForced = true;
                    } else {
                        updateForced = false;
                    }
                }
                if (updateForced == false) {
                    // The spinner shows and the page locks before any request, and lockPage stays
                    // true until a goTo* method runs or the flow stops without a game.
                    progress_wait.setVisibility(View.VISIBLE);
                    lockPage = true;
                    iv_subject.setVisibility(View.GONE);
                    //****************************
                    //****************************
                    getData("getDateTime", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            getData("getClient2ByToken", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    // When Main.exitMatch is set, the user is signed out locally.
                                    // MainActivity is opened and a long toast shown. The Hawk auth
                                    // and user keys are reset to MainActivity's *AtFirst values or
                                    // to fixed numbers, and USERCODE and AuthToken are deleted.
                                    // Clearing the flag last stops the next check from repeating
                                    // this.
                                    if (Main.exitMatch) {
                                        if (getContext() != null) {
                                            startActivity(new Intent(getContext(), MainActivity.class));
                                        }
                                        if (getContext() != null) {
                                            Toast.makeText(getContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                        }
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
                                        Hawk.delete("AuthToken");
                                        Main.exitMatch = false;
                                    } else {
                                        // The client checks on the first entry of Main.clients2
                                        // nest in three levels. det1 and det3 must be non-blank
                                        // after trimming, and det3 not "0", or GetName_Dialog
                                        // opens. Avatar must be non-zero and email non-empty, or
                                        // Sentence_DF opens. Finally det3 "1" with det1 "0" or "1"
                                        // lets the game start, while det1 "-1" or "-2" stops it.
                                        if (!Main.clients2.get(0).getDet1().trim().equals("") && !Main.clients2.get(0).getDet3().trim().equals("") && !Main.clients2.get(0).getDet3().trim().equals("0")) {
                                            if (Main.clients2.get(0).getAvatar() != 0 && !Main.clients2.get(0).getEmail().equals("")) {
                                                // The single & evaluates both operands. Both are
                                                // plain String tests without side effects, so the
                                                // result is the same as with &&.
                                                if (Main.clients2.get(0).getDet3().trim().equals("1") & (Main.clients2.get(0).getDet1().trim().equals("0") || Main.clients2.get(0).getDet1().trim().equals("1"))) {
                                                    // Combines Main's clock fields into one count of
                                                    // seconds. For example, hour 14, minute 30 and
                                                    // secound 15 give 14*3600 + 30*60 + 15 = 52215.
                                                    int sec = (Main.hour * 3600) + (Main.minute * 60) + Main.secound;
                                                    if (MainActivity.isTest) {
                                                        //dont check sec
                                                    } else {
                                                        // With LeagueTimeMode "1", each match carries its
                                                        // own end second in the det2 of its model; any other
                                                        // mode uses the single det1 of generalInfoModels.
                                                        // These fields must hold decimal integers, as
                                                        // parseInt throws NumberFormatException otherwise.
                                                        // An unlisted matchType leaves endTimeModel at 0, so
                                                        // any non-negative sec reaches the end notice.
                                                        int endTimeModel = 0;
                                                        if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                                                            if ((matchType.equals("League")) || (matchType.equals("Pictorial"))) {
                                                                endTimeModel = Integer.parseInt(matchModel.getDet2());
                                                            } else if (matchType.equals("DPictorial")) {
                                                                endTimeModel = Integer.parseInt(Main.dPictorialModelArray.get(matchNo).getDet2());
                                                            } else if (matchType.equals("QPictorial")) {
                                                                endTimeModel = Integer.parseInt(Main.qPictorialModelArray.get(matchNo).getDet2());
                                                            } else if (matchType.equals("Match")) {
                                                                endTimeModel = Integer.parseInt(Main.todayMatchArray.get(matchNo).getDet2());
                                                            }
                                                        } else {
                                                            endTimeModel = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
                                                        }
                                                        // At or past the end second, a notice is shown whose
                                                        // ok closes this dialog. The return then skips every
                                                        // ticket check. For example, det2 "79200" with sec
                                                        // 80000 takes this path.
                                                        if (sec >= endTimeModel) {
                                                            try {
                                                                if (fm == null) {
                                                                    fm = getParentFragmentManager();
                                                                }
                                                                Notice_Dialog nDialog = new Notice_Dialog("", "لیگ تمام شد.",
                                                                        R.mipmap.noche,
                                                                        false, 0,
                                                                        true, false, new Notice_Dialog.PublicNoticeListener() {
                                                                    @Override
                                                                    public void onOkClicked() {
                                                                        dismissAllowingStateLoss();
                                                                    }

                                                                    @Override
                                                                    public void onNoClicked() {
                                                                    }

                                                                    @Override
                                                                    public void onYesClicked() {
                                                                    }
                                                                });
                                                                nDialog.show(fm, "");
                                                            } catch (Exception e) {
                                                            }
                                                            return;
                                                        }
                                                    }

                                                    //--------------------------------
                                                    if (matchType.equals("League")) {
                                                        boolean golden = false;
                                                        if ((Main.goldenTicketD.compareTo(Main.today) == 0) && (Main.goldenTicket > 0)) {
                                                            golden = true;
                                                        } else {
                                                            golden = false;
                                                        }
                                                        if (Main.clients2.get(0).getGoldenTicket() > 0 || golden) {
                                                            // The League subject is read from leagueModelArray
                                                            // at matchNo, as matchModel was in updateUI2.
                                                            if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 1) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ1();
                                                                getQuestionAndStartGame("getPublicQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 2) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ2();
                                                                getQuestionAndStartGame("getIQQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 3) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ3();
                                                                getQuestionAndStartGame("getEnglishQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 4) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ4();
                                                                getQuestionAndStartGame("getElmiQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 5) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ5();
                                                                getQuestionAndStartGame("getHistoryQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 6) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ6();
                                                                getQuestionAndStartGame("getMaarefQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 7) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ7();
                                                                getQuestionAndStartGame("getFootballQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 8) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ8();
                                                                getQuestionAndStartGame("getSportQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 9) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ9();
                                                                getQuestionAndStartGame("getContryCityQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 10) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ10();
                                                                getQuestionAndStartGame("getPoemQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 11) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ11();
                                                                getQuestionAndStartGame("getDictationQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 12) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ12();
                                                                getQuestionAndStartGame("getGuessPictureQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 13) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ13();
                                                                getQuestionAndStartGame("getCinemaQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 14) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ14();
                                                                getQuestionAndStartGame("getCelebrityQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 15) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ15();
                                                                getQuestionAndStartGame("getCheckeredPhotoQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 16) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ16();
                                                                getQuestionAndStartGame("getDahe60QuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 17) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ17();
                                                                getQuestionAndStartGame("getFlagQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 18) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ18();
                                                                getQuestionAndStartGame("getDrivingQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 19) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ19();
                                                                getQuestionAndStartGame("getLogoQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 20) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ20();
                                                                getQuestionAndStartGame("getMashinQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 21) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ21();
                                                                getQuestionAndStartGame("getLiteratureQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 22) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ22();
                                                                getQuestionAndStartGame("getFootbalistNameQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 23) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ23();
                                                                getQuestionAndStartGame("getNameQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 31) {
                                                                // The size of 0 here and for 33 below is replaced in
                                                                // getQuestionAndStartGame: matchModel is this same
                                                                // league entry, so subject 31 takes the size of the
                                                                // subject drawn there, and 33 the fixed 1000.
                                                                questionTableSize = 0;
                                                                getQuestionAndStartGame("getDiscoveryQuestionById", "GoldenTicket");
                                                            } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 33) {
                                                                questionTableSize = 0;
                                                                getQuestionAndStartGame("getAllSubjectQuestionById", "GoldenTicket");
                                                            } else {
                                                                if (getContext() != null) {
                                                                    Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آپدیت کنید.", Toast.LENGTH_SHORT).show();
                                                                    unlockPage();
                                                                }
                                                            }
                                                            //----------
                                                        } else {
                                                            purchaseTicket("بلیط طلایی");
                                                        }
                                                        //---------------------------------
                                                    } else if (matchType.equals("Match")) {
                                                        boolean ticket = false;
                                                        if ((Main.ticketD.compareTo(Main.today) == 0) && (Main.ticket > 0)) {
                                                            ticket = true;
                                                        } else {
                                                            ticket = false;
                                                        }
                                                        if (Main.clients2.get(0).getTicket() > 0 || ticket) {
                                                            // Match uses the same table for subjects 1 to 23
                                                            // with the daily ticket. Its subject 31 reaches the
                                                            // subject-31 draw in getQuestionAndStartGame. Its
                                                            // subject 12 is sent there to
                                                            // goToQuestionGuessPicture with 1000 ids, which
                                                            // replaces the ValidQ12 size set here.
                                                            if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 1) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ1();
                                                                getQuestionAndStartGame("getPublicQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 2) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ2();
                                                                getQuestionAndStartGame("getIQQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 3) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ3();
                                                                getQuestionAndStartGame("getEnglishQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 4) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ4();
                                                                getQuestionAndStartGame("getElmiQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 5) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ5();
                                                                getQuestionAndStartGame("getHistoryQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 6) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ6();
                                                                getQuestionAndStartGame("getMaarefQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 7) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ7();
                                                                getQuestionAndStartGame("getFootballQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 8) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ8();
                                                                getQuestionAndStartGame("getSportQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 9) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ9();
                                                                getQuestionAndStartGame("getContryCityQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 10) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ10();
                                                                getQuestionAndStartGame("getPoemQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 11) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ11();
                                                                getQuestionAndStartGame("getDictationQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 12) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ12();
                                                                getQuestionAndStartGame("getGuessPictureQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 13) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ13();
                                                                getQuestionAndStartGame("getCinemaQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 14) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ14();
                                                                getQuestionAndStartGame("getCelebrityQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 15) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ15();
                                                                getQuestionAndStartGame("getCheckeredPhotoQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 16) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ16();
                                                                getQuestionAndStartGame("getDahe60QuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 17) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ17();
                                                                getQuestionAndStartGame("getFlagQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 18) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ18();
                                                                getQuestionAndStartGame("getDrivingQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 19) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ19();
                                                                getQuestionAndStartGame("getLogoQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 20) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ20();
                                                                getQuestionAndStartGame("getMashinQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 21) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ21();
                                                                getQuestionAndStartGame("getLiteratureQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 22) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ22();
                                                                getQuestionAndStartGame("getFootbalistNameQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 23) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ23();
                                                                getQuestionAndStartGame("getNameQuestionById", "Ticket");
                                                            } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 31) {
                                                                questionTableSize = 0;
                                                                getQuestionAndStartGame("getAllSubjectQuestionById", "Ticket");
                                                            } else {
                                                                if (getContext() != null) {
                                                                    Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آپدیت کنید.", Toast.LENGTH_SHORT).show();
                                                                    unlockPage();
                                                                }
                                                            }
                                                        } else {
                                                            purchaseTicket("بلیط روزانه");
                                                        }
                                                        //----------------------------------
                                                    } else if (matchType.equals("Pictorial")) {
                                                        boolean gold = false;
                                                        if ((Main.goldenTicketD.compareTo(Main.today) == 0) && (Main.goldenTicket > 0)) {
                                                            gold = true;
                                                        } else {
                                                            gold = false;
                                                        }
                                                        if (Main.clients2.get(0).getGoldenTicket() > 0 || gold) {
                                                            // Pictorial gives subjects 25 to 28 and 32 their own
                                                            // sizes. Subject 31 sets 0, and the picture-subject
                                                            // draw in getQuestionAndStartGame then resolves the
                                                            // size.
                                                            if (Main.pictorialModelArray.get(matchNo).getLeagueSubject() == 25) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ25();
                                                                getQuestionAndStartGame("getPicFootballQuestionById", "GoldenTicket");
                                                            } else if (Main.pictorialModelArray.get(matchNo).getLeagueSubject() == 28) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ28();
                                                                getQuestionAndStartGame("getPicEnglishQuestionById", "GoldenTicket");
                                                            } else if (Main.pictorialModelArray.get(matchNo).getLeagueSubject() == 26) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ26();
                                                                getQuestionAndStartGame("getPicCinemaQuestionById", "GoldenTicket");
                                                            } else if (Main.pictorialModelArray.get(matchNo).getLeagueSubject() == 27) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ27();
                                                                getQuestionAndStartGame("getPicTorismQuestionById", "GoldenTicket");
                                                            } else if (Main.pictorialModelArray.get(matchNo).getLeagueSubject() == 28) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ28();
                                                                getQuestionAndStartGame("getPicEnglishQuestionById", "GoldenTicket");
                                                            } else if (Main.pictorialModelArray.get(matchNo).getLeagueSubject() == 31) {
                                                                questionTableSize = 0;
                                                                getQuestionAndStartGame("getPicEnglishQuestionById", "GoldenTicket");
                                                            } else if (Main.pictorialModelArray.get(matchNo).getLeagueSubject() == 32) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ32();
                                                                getQuestionAndStartGame("getSathQuestionById", "GoldenTicket");
                                                            } else {
                                                                if (getContext() != null) {
                                                                    Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آپدیت کنید.", Toast.LENGTH_SHORT).show();
                                                                    unlockPage();
                                                                }
                                                            }
                                                        } else {
                                                            purchaseTicket("بلیط طلایی");
                                                        }
                                                    } else if (matchType.equals("DPictorial")) {
                                                        boolean gold = false;
                                                        if ((Main.goldenTicketD.compareTo(Main.today) == 0) && (Main.goldenTicket > 0)) {
                                                            gold = true;
                                                        } else {
                                                            gold = false;
                                                        }
                                                        if (Main.clients2.get(0).getGoldenTicket() > 0 || gold) {
                                                            // DPictorial accepts only subject 33.
                                                            // getQuestionAndStartGame turns that into 1000 ids
                                                            // and opens QuestionDiscovery, so the ValidQ33 size
                                                            // set here is replaced.
                                                            if (Main.dPictorialModelArray.get(matchNo).getLeagueSubject() == 33) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ33();
                                                                getQuestionAndStartGame("getSathQuestionById", "GoldenTicket");
                                                            } else {
                                                                if (getContext() != null) {
                                                                    Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آپدیت کنید.", Toast.LENGTH_SHORT).show();
                                                                    unlockPage();
                                                                }
                                                            }
                                                        } else {
                                                            purchaseTicket("بلیط طلایی");
                                                        }
                                                    } else if (matchType.equals("QPictorial")) {
                                                        // QPictorial checks Main.jem instead of a ticket and
                                                        // accepts only subject 12. getQuestionAndStartGame
                                                        // then uses 1000 ids and goToQuestionGuessPicture.
                                                        if (Main.jem > 0) {
                                                            if (Main.qPictorialModelArray.get(matchNo).getLeagueSubject() == 12) {
                                                                questionTableSize = Main.generalInfoModels.get(0).getValidQ33();
                                                                getQuestionAndStartGame("getSathQuestionById", "Jem");
                                                            } else {
                                                                if (getContext() != null) {
                                                                    Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آپدیت کنید.", Toast.LENGTH_SHORT).show();
                                                                    unlockPage();
                                                                }
                                                            }
                                                        } else {
                                                            purchaseTicket("جم");
                                                        }
                                                    }
                                                } else {
                                                    // det1 "-1" shows a notice. Its ok reloads the
                                                    // client with getClientByToken, with the progress
                                                    // dialog shown, and then opens Accont_DF, unless
                                                    // Main.clients2's det1 reads "1" by the time ok is
                                                    // tapped. The page is unlocked as soon as the notice
                                                    // is shown, not when the user answers.
                                                    if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
                                                        if (fm == null) {
                                                            fm = getParentFragmentManager();
                                                        }
                                                        Notice_Dialog nDialog = new Notice_Dialog("کاربر عزیز", "نام کاربری شما تایید نشد. لطفا با مراجعه به حساب کاربری خود، نسبت به تعیین نام مناسب اقدام کنید", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                                            @Override
                                                            public void onOkClicked() {
                                                                if (Main.clients2.get(0).getDet1().trim().equals("1")) {
                                                                    return;
                                                                } else {
                                                                    getData("getClientByToken", new MethodFinished() {
                                                                        @Override
                                                                        public void onMethodFinished() {
                                                                            try {
                                                                                if (fm == null) {
                                                                                    fm = getParentFragmentManager();
                                                                                }
                                                                                Accont_DF df = new Accont_DF();
                                                                                df.show(fm, "Dialog Fragment");
                                                                            } catch (Exception e) {
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onTryFinished() {

                                                                        }
                                                                    }, true, true);
                                                                }
                                                            }

                                                            @Override
                                                            public void onNoClicked() {
                                                            }

                                                            @Override
                                                            public void onYesClicked() {
                                                            }
                                                        });
                                                        nDialog.show(fm, "");
                                                        unlockPage();
                                                        return;

                                                    } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                                                        // اکانت مسدودشده
                                                        if (getActivity() != null) {
                                                            // The toast is guarded by getActivity but uses
                                                            // getContext; both are non-null together while the
                                                            // fragment is attached.
                                                            Toast.makeText(getContext(), "کاربر گرامی : حساب شما مسدود است!!", Toast.LENGTH_SHORT).show();
                                                        }
                                                        unlockPage();
                                                        return;
                                                    }
                                                }
                                            } else {
                                                // A missing avatar or email opens Sentence_DF, shows
                                                // a toast and closes this dialog. The try also
                                                // covers getParentFragmentManager failing on a
                                                // detached fragment.
                                                try {
                                                    if (fm == null) {
                                                        fm = getParentFragmentManager();
                                                    }
                                                    Sentence_DF sentence_df = new Sentence_DF();
                                                    sentence_df.show(fm, "");
                                                    Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
                                                    dismissAllowingStateLoss();
                                                } catch (Exception e) {
                                                }
                                            }
                                        } else {
                                            //---------------------
                                            try {

                                                if (fm == null) {
                                                    fm = getParentFragmentManager();
                                                }
                                                // Reached when det1 or det3 is blank or det3 is "0".
                                                // On ok, a "Sign" broadcast is sent, limited by
                                                // setPackage to this app's own package so only its
                                                // receivers get it. A toast follows and this dialog
                                                // closes.
                                                GetName_Dialog nameDialog = new GetName_Dialog("انتخاب نام", "لطفا نام کاربری خود را ثبت کنید",
                                                        R.mipmap.noche,
                                                        false, 0, true, false, new GetName_Dialog.PublicNoticeListener() {
                                                    @Override
                                                    public void onOkClicked() {


                                                        Intent intent1 = new Intent("Sign");
                                                        if (getContext() != null) {
                                                            intent1.setPackage(getContext().getPackageName());
                                                        }
                                                        if (getContext() != null) {
                                                            getContext().sendBroadcast(intent1);
                                                        }
                                                        Toast.makeText(getContext(), "نام کاربری تایید شد.", Toast.LENGTH_SHORT).show();

                                                        if (getContext() != null) {
                                                            dismissAllowingStateLoss();
                                                        }
                                                    }

                                                    @Override
                                                    public void onNoClicked() {

                                                    }

                                                    @Override
                                                    public void onYesClicked() {

                                                    }
                                                });
                                                nameDialog.show(fm, "");
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onTryFinished() {
                                    unlockPage();
                                }

                            }, false, false);
                        }

                        @Override
                        public void onTryFinished() {
                            unlockPage();
                        }
                    }, false, false);


                } else {
                    // A forced update shows a long toast and Version_DF. This path never sets
                    // lockPage.
                    Toast.makeText(getContext(), "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    try {
                        if (fm == null) {
                            fm = getParentFragmentManager();
                        }
                        Version_DF vdf = new Version_DF();
                        vdf.show(fm, "Dialog Fragment");
                    } catch (Exception e) {
                    }
                }
            }
        } else if (view.getId() == R.id.tv_winnerTable) {
            // The lock is set before the version check and cleared once the board activity has
            // been started or the update dialog shown.
            if (lockPage == false) {
                lockPage = true;
                if (MainActivity.isTest) {
                    updateForced = false;
                } else {
                    if (Main.generalInfoModels.get(0).getIsUpdateForce() == 0) {
                        updateForced = false;
                    } else if (MainActivity.serverVersionCode > MainActivity.appVersionCode) {
                        updateForced = true;
                    } else {
                        updateForced = false;
                    }
                }
                if (updateForced) {
                    Toast.makeText(getContext(), "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    try {
                        if (fm == null) {
                            fm = getParentFragmentManager();
                        }
                        Version_DF vdf = new Version_DF();
                        vdf.show(fm, "Dialog Fragment");
                    } catch (Exception e) {
                    }
                    lockPage = false;
                } else {
                    // In test mode WinnerBoard0 opens instead of WinnerBoard. MatchTime is
                    // replaced by the model's answer time for QPictorial, DPictorial, League and
                    // Pictorial. Match keeps the argument value here, unlike in the PRobo
                    // shortcut.
                    if (getActivity() != null) {
                        Intent intent;
                        if (MainActivity.isTest) {
                            intent = new Intent(getActivity(), WinnerBoard0.class);
                        } else {
                            intent = new Intent(getActivity(), WinnerBoard.class);
                        }
                        intent.putExtra("MatchType", matchType);
                        intent.putExtra("MatchNo", matchNo);
                        intent.putExtra("MatchTime", matchTime);
                        intent.putExtra("MatchSubject", matchSubject);
                        intent.putExtra("End", end);
                        if (matchType != null) {
                            if (matchType.equals("QPictorial")) {
                                intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
                            } else if (matchType.equals("DPictorial")) {
                                intent.putExtra("MatchTime", Main.dPictorialModelArray.get(matchNo).getAnswerTime());
                            } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                                intent.putExtra("MatchTime", matchModel.getAnswerTime());
                            }
                        }
                        startActivity(intent);
                        lockPage = false;
                    }
                }
            }
        }
    }

    /**
     * Frees the start button and the winner table again, and shows the subject icon instead of the
     * spinner, when the start flow stops without starting a game.
     */
    private void unlockPage() {
        lockPage = false;
        progress_wait.setVisibility(View.GONE);
        iv_subject.setVisibility(View.VISIBLE);
    }

    /**
     * Unlocks first, because the start flow ends here until the user buys. product is a display
     * label that chooses both the text and the icon: the label QPictorial passes gets the longer
     * store hint and the jem icon, and any other label gets the purchase question and the news
     * icon. The dialog title and message are built by joining product with fixed text. Ok closes
     * this dialog.
     */
    private void purchaseTicket(String product) {
        unlockPage();
        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            //---------------------
            String des = "";
            if (product.equals("جم")) {
                des = " ندارید! می توانید در فروشگاه بلیط طلایی تهیه کنید و بلیط طلایی را در کیف پول به جم تبدیل نمایید و در لیگ ویژه حدس تصویر شرکت نمایید.";
            } else {
                des = " ندارید! می توانید خرید کنید و به رقابت ادامه دهید. خرید می کنید ؟";
            }
            //---------------------
            int pro = 0;
            if (product.equals("جم")) {
                pro = R.mipmap.jem;
            } else {
                pro = R.mipmap.news;
            }
            Notice_Dialog nDialog = new Notice_Dialog(product + " ندارید ", product + des, pro,
                    false, 0,
                    false, true, new Notice_Dialog.PublicNoticeListener() {
                @Override
                public void onOkClicked() {
                    if (getContext() != null) {
                        dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onNoClicked() {
                }

                @Override
                public void onYesClicked() {
                    if (getContext() != null) {
                        // Market 4 checks before opening the store. It runs getVersion with the
                        // progress dialog, then getGeo only if NeedCheckIpUrl is 1, and opens
                        // Froshgah only when MainActivity.isIr is true. When NeedCheckIpUrl is not
                        // 1, Froshgah opens straight after getVersion.
                        if (MainActivity.market == 4) {
                            getData("getVersion", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (MainActivity.market == 4 && MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                        getData("getGeo", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                if (MainActivity.isIr) {
                                                    startActivity(new Intent(getContext(), Froshgah.class));
                                                } else {
                                                    Toast.makeText(getContext(), "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                }
                                            }

                                            @Override
                                            public void onTryFinished() {
                                                // Shown when the getGeo request runs out of retries;
                                                // no store is opened then.
                                                Toast.makeText(getContext(), "tryFinished", Toast.LENGTH_SHORT).show();
                                            }
                                        }, false, false);
                                    } else {
                                        startActivity(new Intent(getContext(), Froshgah.class));
                                    }
                                }

                                @Override
                                public void onTryFinished() {
                                }
                            }, true, true);
                        } else {
                            // Any other market, and the branch where the fragment has no context,
                            // set MainActivity.isIr to true before opening Froshgah, so later
                            // readers of that flag see it set.
                            MainActivity.isIr = true;
                            startActivity(new Intent(getContext(), Froshgah.class));
                        }
                    } else {
                        MainActivity.isIr = true;
                        startActivity(new Intent(getContext(), Froshgah.class));
                    }
                }
            });
            nDialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    /**
     * Chooses the activity from matchModel's leagueSubject. Subject 50 goes to QuestionBartar, 33
     * to QuestionDiscovery and 12 to goToQuestionGuessPicture, each with 1000 ids. Subject 31
     * draws a picture subject first. Every other subject uses the questionTableSize set by onClick
     * and goes to goToQuestion. In each case List.questionRand is rebuilt, both counters are reset
     * to 0, and the first shuffled id becomes List.questionNu.
     */
    private void getQuestionAndStartGame(String methodName, String payKind) {
        //تعیین سوال برای مسابقه
        List.questionRand = new ArrayList<>();
        if (matchModel.getLeagueSubject() == 50) {
            questionTableSize = 1000;
            // For example, questionTableSize 1000 adds ids 1 to 999, which is 999 entries; with
            // List.counter at 0, the first id in the shuffled order becomes questionNu. The list
            // must not be empty, because get(0) on an empty list throws IndexOutOfBoundsException.
            for (int i = 1; i < questionTableSize; i++) {
                List.questionRand.add(i);
            }
            Collections.shuffle(List.questionRand);
            List.counterQuestion = 0;
            List.counter = 0;
            List.questionNu = List.questionRand.get(List.counter);
            // The goTo* method already closes the dialog when an activity is attached. The toast
            // and dismiss that follow run whether or not it was called.
            if (getActivity() != null) {
                goToQuestionBartar();
            }
            Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();

            //###########################
        } else if (matchModel.getLeagueSubject() == 33) {
            questionTableSize = 1000;
            for (int i = 1; i < questionTableSize; i++) {
                List.questionRand.add(i);
            }
            Collections.shuffle(List.questionRand);
            List.counterQuestion = 0;
            List.counter = 0;
            List.questionNu = List.questionRand.get(List.counter);
            if (getActivity() != null) {
                goToQuestionDiscovery();
            }
            Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();
            //###########################
        } else if (matchModel.getLeagueSubject() == 12) {
            questionTableSize = 1000;
            for (int i = 1; i < questionTableSize; i++) {
                List.questionRand.add(i);
            }
            Collections.shuffle(List.questionRand);
            List.counterQuestion = 0;
            List.counter = 0;
            List.questionNu = List.questionRand.get(List.counter);
            if (getActivity() != null) {
                goToQuestionGuessPicture();
            }
            Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();


        } else if (matchModel.getLeagueSubject() == 31) {
            // When isAlowUserSellectSubjectInAllSubjectLeague is 1, the user picks subjects in
            // GetSubject_Dialog, and the draw runs in its ok callback using
            // MainActivity.userSubjectSelected as it stands then. Otherwise the picks are rebuilt
            // from the Subject25 to Subject32 Hawk flags and the draw runs at once.
            if (Main.generalInfoModels.get(0).getIsAlowUserSellectSubjectInAllSubjectLeague() == 1) {
                try {
                    if (fm == null) {
                        fm = getParentFragmentManager();
                    }
                    GetSubject_Dialog nDialog = new GetSubject_Dialog("انتخاب موضوع تصویری", "",
                            R.mipmap.noche,
                            false, 0, true, false, new GetSubject_Dialog.PublicNoticeListener() {
                        @Override
                        public void onOkClicked() {
                            Random rand = new Random();
                            // nextInt needs a positive bound, so userSubjectSelected must hold at
                            // least one subject; an empty list makes it throw
                            // IllegalArgumentException. For example, picks [25, 32] with randNum 1
                            // choose subject 32 and the ValidQ32 size.
                            int randNum = rand.nextInt(MainActivity.userSubjectSelected.size());
                            //###########################
                            switch (MainActivity.userSubjectSelected.get(randNum)) {
                                case 25:
                                    questionTableSize = Main.generalInfoModels.get(0).getValidQ25();
                                    break;
                                case 26:
                                    questionTableSize = Main.generalInfoModels.get(0).getValidQ26();
                                    break;
                                case 27:
                                    questionTableSize = Main.generalInfoModels.get(0).getValidQ27();
                                    break;
                                case 28:
                                    questionTableSize = Main.generalInfoModels.get(0).getValidQ28();
                                    break;
                                case 32:
                                    questionTableSize = Main.generalInfoModels.get(0).getValidQ32();
                                    break;
                                // A subject outside 25 to 28 and 32 leaves questionTableSize as
                                // onClick set it. Every subject-31 caller sets that to 0, which
                                // gives an empty id list.
                                default:
                                    break;
                            }
                            // The drawn subject replaces the argument value, so the Question
                            // activity receives it as MatchSubject.
                            matchSubject = MainActivity.userSubjectSelected.get(randNum);
                            //###########################
                            for (int i = 1; i < questionTableSize; i++) {
                                List.questionRand.add(i);
                            }
                            Collections.shuffle(List.questionRand);
                            List.counterQuestion = 0;
                            List.counter = 0;
                            List.questionNu = List.questionRand.get(List.counter);
                            if (getActivity() != null) {
                                goToQuestion();
                            }
                            Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onNoClicked() {
                        }

                        @Override
                        public void onYesClicked() {
                        }
                    });
                    nDialog.show(fm, "");
                } catch (Exception e) {
                }
            } else {
                // A new list is built from the five flags each time, so picks from an earlier draw
                // do not remain. Each flag is read with false as its default.
                MainActivity.userSubjectSelected = new ArrayList<>();
                if (Hawk.get("Subject25", false)) {
                    MainActivity.userSubjectSelected.add(25);
                }
                if (Hawk.get("Subject26", false)) {
                    MainActivity.userSubjectSelected.add(26);
                }
                if (Hawk.get("Subject27", false)) {
                    MainActivity.userSubjectSelected.add(27);
                }
                if (Hawk.get("Subject28", false)) {
                    MainActivity.userSubjectSelected.add(28);
                }
                if (Hawk.get("Subject32", false)) {
                    MainActivity.userSubjectSelected.add(32);
                }
                Random rand = new Random();
                int randNum = rand.nextInt(MainActivity.userSubjectSelected.size());
                //###########################
                switch (MainActivity.userSubjectSelected.get(randNum)) {
                    case 25:
                        questionTableSize = Main.generalInfoModels.get(0).getValidQ25();
                        break;
                    case 26:
                        questionTableSize = Main.generalInfoModels.get(0).getValidQ26();
                        break;
                    case 27:
                        questionTableSize = Main.generalInfoModels.get(0).getValidQ27();
                        break;
                    case 28:
                        questionTableSize = Main.generalInfoModels.get(0).getValidQ28();
                        break;
                    case 32:
                        questionTableSize = Main.generalInfoModels.get(0).getValidQ32();
                        break;
                    default:
                        break;
                }
                //###########################
                matchSubject = MainActivity.userSubjectSelected.get(randNum);
                //###########################
                for (int i = 1; i < questionTableSize; i++) {
                    List.questionRand.add(i);
                }
                Collections.shuffle(List.questionRand);
                List.counterQuestion = 0;
                List.counter = 0;
                List.questionNu = List.questionRand.get(List.counter);
                if (getActivity() != null) {
                    goToQuestion();
                }
                Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            }
            //#################
        } else {
            // Every other subject uses the size set in onClick. For example, a ValidQ4 of 500
            // gives ids 1 to 499. Unlike the other branches, this one shows no toast, and only
            // goToQuestion closes the dialog.
            for (int i = 1; i < questionTableSize; i++) {
                List.questionRand.add(i);
            }
            Collections.shuffle(List.questionRand);
            List.counterQuestion = 0;
            List.counter = 0;
            List.questionNu = List.questionRand.get(List.counter);
            if (getActivity() != null) {
                goToQuestion();
            }
        }
    }

    /**
     * Starts the same Question activity as goToQuestion. The difference is that Match also gets
     * its MatchTime from todayMatchArray's answer time here, whereas goToQuestion keeps the
     * argument value for Match.
     */
    private void goToQuestionGuessPicture() {
        Intent intent = new Intent(getActivity(), Question.class);
        intent.putExtra("MatchType", matchType);
        intent.putExtra("MatchNo", matchNo);
        intent.putExtra("MatchTime", matchTime);
        intent.putExtra("MatchSubject", matchSubject);
        if (matchType != null) {
            if (matchType.equals("Match")) {
                intent.putExtra("MatchTime", Main.todayMatchArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                intent.putExtra("MatchTime", matchModel.getAnswerTime());
            } else if (matchType.equals("QPictorial")) {
                intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("DPictorial")) {
                intent.putExtra("MatchTime", Main.dPictorialModelArray.get(matchNo).getAnswerTime());
            }
        }
        startActivity(intent);
        lockPage = false;
        dismissAllowingStateLoss();
    }

    private void goToQuestion() {
        Intent intent = new Intent(getActivity(), Question.class);
        intent.putExtra("MatchType", matchType);
        intent.putExtra("MatchNo", matchNo);
        intent.putExtra("MatchTime", matchTime);
        intent.putExtra("MatchSubject", matchSubject);
        if (matchType != null) {
            if (matchType.equals("QPictorial")) {
                intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("DPictorial")) {
                intent.putExtra("MatchTime", Main.dPictorialModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                intent.putExtra("MatchTime", matchModel.getAnswerTime());
            }
        }
        startActivity(intent);
        // The goTo* methods release lockPage when a game starts, and each one then closes this
        // dialog; unlockPage releases it when the flow stops without a game.
        lockPage = false;
        dismissAllowingStateLoss();
    }

    /**
     * Opens QuestionDiscovery with the same extras and MatchTime rules as goToQuestion, so Match
     * keeps the argument's MatchTime.
     */
    private void goToQuestionDiscovery() {
        Intent intent = new Intent(getActivity(), QuestionDiscovery.class);
        intent.putExtra("MatchType", matchType);
        intent.putExtra("MatchNo", matchNo);
        intent.putExtra("MatchTime", matchTime);
        intent.putExtra("MatchSubject", matchSubject);
        if (matchType != null) {
            if (matchType.equals("QPictorial")) {
                intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("DPictorial")) {
                intent.putExtra("MatchTime", Main.dPictorialModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                intent.putExtra("MatchTime", matchModel.getAnswerTime());
            }
        }
        startActivity(intent);
        lockPage = false;
        dismissAllowingStateLoss();
    }

    /**
     * Opens QuestionBartar with the same extras as goToQuestion. The DPictorial and QPictorial
     * tests come in the other order, which gives the same result because one string cannot equal
     * both.
     */
    private void goToQuestionBartar() {
        Intent intent = new Intent(getActivity(), QuestionBartar.class);
        intent.putExtra("MatchType", matchType);
        intent.putExtra("MatchNo", matchNo);
        intent.putExtra("MatchTime", matchTime);
        intent.putExtra("MatchSubject", matchSubject);
        if (matchType != null) {
            if (matchType.equals("DPictorial")) {
                intent.putExtra("MatchTime", Main.dPictorialModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("QPictorial")) {
                intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                intent.putExtra("MatchTime", matchModel.getAnswerTime());
            }
        }
        startActivity(intent);
        lockPage = false;
        dismissAllowingStateLoss();
    }
}
