/*
 * Runs three kinds of flows for one quiz-game screen: a nine-step walkthrough of highlighted
 * views, an end-of-day notice whose cancellation reloads server data, and description dialogs for
 * three leagues. The walkthrough nests each step inside the previous step's listener and stores
 * ShowCase_Main as true in Hawk after the last step. The reload issues getData requests one at a
 * time, each from the previous success callback, so any failure ends the chain after a toast and a
 * reset of MainActivity.tryCounter. Every dialog goes through the shared fm field, filled lazily,
 * and reads the shared Main.generalInfoModels and Main.leagueModelArray lists.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.FinishTime_Dialog;
import elsavia.brain.game.com.quiztime.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;

import elsavia.brain.game.com.quiztime.Hawk;

/**
 * getData and updateUI are called on this activity itself. The view fields below must reference
 * views before showTutorialFromLearn runs, because each walkthrough step passes one of them to u.
 */
public class List_bk extends ActivityEnhanced implements View.OnClickListener {
    /**
     * Reassigned by each startLeague method, so it only ever refers to the league dialog created
     * most recently.
     */
    private MatchDisc_Dialog matchDisc_dialog;
    /**
     * Cleared at the end of a successful finish-time reload, after the dialog tagged Open is
     * dismissed and updateUI has run.
     */
    boolean isFinishDialogOpen = false;
    /**
     * Passed as the view of the fourth walkthrough step.
     */
    private LinearLayoutCompat l2;
    private int t;
    /**
     * Every method here checks this for null and fills it from getSupportFragmentManager before
     * showing or looking up a dialog, so it can still be null before the first such call.
     */
    FragmentManager fm;
    ImageView iv_chanceMashin, iv_avatar, iv_setting;
    /**
     * lay_froshgah and lay_yesterdayWinner are walkthrough views. lay_prizes is instead handed to
     * AppUtils.refreshPrizes once the finish-time reload succeeds.
     */
    LinearLayoutCompat lay_froshgah, lay_yesterdayWinner, lay_prizes;
    /**
     * Passed as the view of the first walkthrough step.
     */
    TextView tv_onePlayer;
    /**
     * Passed as the view of the sixth walkthrough step, which uses the TOP position.
     */
    private RelativeLayout lay_league1;

    // Result of a server request made through getData.
    interface DataCallback {
        /**
         * In the finish-time flow, each success handler either issues the next request or, after
         * the last request, refreshes the screen.
         */
        void onSuccess();

        /**
         * Each failure handler in the finish-time flow shows the same server-error toast and sets
         * MainActivity.tryCounter to 0, so the chain ends at the request that failed.
         */
        void onFailure();
    }

    /**
     * Each step builds an e_2 on this activity and passes it a view through u, a Persian text
     * through v, a c_2.a_2 position through b and an f_2 listener through s, then calls t(). The
     * next step is created only inside that listener, so steps appear strictly in this order:
     * tv_onePlayer, lay_froshgah, lay_yesterdayWinner, l2, iv_setting, lay_league1, the balance
     * layout, iv_avatar and iv_chanceMashin.
     */
    private void showTutorialFromLearn() {
        // Step one. Its listener builds step two, so moving or removing a nested block changes the
        // order of every step after it.
        new com.elconfidencial.bubbleshowcase.e_2(this)
                .u(tv_onePlayer)
                .v("بازی تک نفره")
                .b(com.elconfidencial.bubbleshowcase.c_2.a_2.BOTTOM)
                .s(new com.elconfidencial.bubbleshowcase.f_2() {
                    // The unqualified b here resolves to b of this same anonymous listener, not to
                    // the b call on the e_2 chain. Either callback therefore advances to the next
                    // step, and every later listener repeats this pattern.
                    @Override
                    public void a(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                        b(bubble);
                    }

                    // Creates step two. The inner steps pass List_bk.this, because a plain this at
                    // this depth would be the listener rather than the activity.
                    @Override
                    public void b(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                        new com.elconfidencial.bubbleshowcase.e_2(List_bk.this)
                                .u(lay_froshgah)
                                .v("تخفیف ها را در فروشگاه ببین")
                                .b(com.elconfidencial.bubbleshowcase.c_2.a_2.BOTTOM)
                                .s(new com.elconfidencial.bubbleshowcase.f_2() {
                                    @Override
                                    public void a(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                        b(bubble);
                                    }

                                    @Override
                                    public void b(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                        // Step three still uses the BOTTOM position, like the two
                                        // steps before it.
                                        new com.elconfidencial.bubbleshowcase.e_2(List_bk.this)
                                                .u(lay_yesterdayWinner)
                                                .v("نتایج لیگ های دیروز")
                                                .b(com.elconfidencial.bubbleshowcase.c_2.a_2.BOTTOM)
                                                .s(new com.elconfidencial.bubbleshowcase.f_2() {
                                                    @Override
                                                    public void a(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                        b(bubble);
                                                    }

                                                    @Override
                                                    public void b(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                        // Step four, on l2, is the last step to use BOTTOM.
                                                        // Later steps use TOP, except step seven, which uses
                                                        // RIGHT.
                                                        new com.elconfidencial.bubbleshowcase.e_2(List_bk.this)
                                                                .u(l2)
                                                                .v("درآمد کل را اینجا ببین.")
                                                                .b(com.elconfidencial.bubbleshowcase.c_2.a_2.BOTTOM)
                                                                .s(new com.elconfidencial.bubbleshowcase.f_2() {
                                                                    @Override
                                                                    public void a(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                        b(bubble);
                                                                    }

                                                                    @Override
                                                                    public void b(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                        // Step five, on iv_setting.
                                                                        new com.elconfidencial.bubbleshowcase.e_2(List_bk.this)
                                                                                .u(iv_setting)
                                                                                .v("اینجا تنظیمات، دریافت جوایز، قوانین، تکمیل حساب کاربری داره.")
                                                                                .b(com.elconfidencial.bubbleshowcase.c_2.a_2.TOP)
                                                                                .s(new com.elconfidencial.bubbleshowcase.f_2() {
                                                                                    @Override
                                                                                    public void a(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                        b(bubble);
                                                                                    }

                                                                                    @Override
                                                                                    public void b(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                        // Step six, on lay_league1.
                                                                                        new com.elconfidencial.bubbleshowcase.e_2(List_bk.this)

                                                                                                .u(lay_league1)

                                                                                                .v("لیگ های ویژه را بازی کن")
                                                                                                .b(com.elconfidencial.bubbleshowcase.c_2.a_2.TOP)
                                                                                                .s(new com.elconfidencial.bubbleshowcase.f_2() {
                                                                                                    @Override
                                                                                                    public void a(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                                        b(bubble);
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void b(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                                        // balance layout
                                                                                                        LinearLayoutCompat lay_balance = findViewById(2131297113);
                                                                                                        // The balance view is looked up only when this step
                                                                                                        // is reached, not held in a field. The assignment requires
                                                                                                        // that view to be a LinearLayoutCompat.
                                                                                                        new com.elconfidencial.bubbleshowcase.e_2(List_bk.this)

                                                                                                                .u(lay_balance)

                                                                                                                .v("موجودی شما برای شرکت در لیگ ها اینجاست. عدد سمت راست فقط تا 12 شب اعتبار دارد. سعی کن امروز ازش استفاده کنید. هر روز می تونی هدیه ها را از گردونه دریافت کنی")
                                                                                                                .b(com.elconfidencial.bubbleshowcase.c_2.a_2.RIGHT)
                                                                                                                .s(new com.elconfidencial.bubbleshowcase.f_2() {
                                                                                                                    @Override
                                                                                                                    public void a(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                                                        b(bubble);
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void b(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                                                        // Step eight, on iv_avatar, which returns to the TOP
                                                                                                                        // position after the RIGHT-placed balance step.
                                                                                                                        new com.elconfidencial.bubbleshowcase.e_2(List_bk.this)

                                                                                                                                .u(iv_avatar)

                                                                                                                                .v("آواتار را اینجا انتخاب کن")
                                                                                                                                .b(com.elconfidencial.bubbleshowcase.c_2.a_2.TOP)
                                                                                                                                .s(new com.elconfidencial.bubbleshowcase.f_2() {
                                                                                                                                    @Override
                                                                                                                                    public void a(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                                                                        b(bubble);
                                                                                                                                    }

                                                                                                                                    @Override
                                                                                                                                    public void b(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                                                                        // Step nine, on iv_chanceMashin. Its listener ends
                                                                                                                                        // the chain.
                                                                                                                                        new com.elconfidencial.bubbleshowcase.e_2(List_bk.this)

                                                                                                                                                .u(iv_chanceMashin)

                                                                                                                                                .v("از ماشین شانس روزانه بلیط و شانس مجدد رایگان دریافت کن")
                                                                                                                                                .b(com.elconfidencial.bubbleshowcase.c_2.a_2.TOP)
                                                                                                                                                .s(new com.elconfidencial.bubbleshowcase.f_2() {
                                                                                                                                                    @Override
                                                                                                                                                    public void a(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                                                                                        b(bubble);
                                                                                                                                                    }

                                                                                                                                                    // Only this last listener writes ShowCase_Main. If
                                                                                                                                                    // the chain stops before the ninth step's listener
                                                                                                                                                    // runs, that key is left untouched.
                                                                                                                                                    @Override
                                                                                                                                                    public void b(@NonNull com.elconfidencial.bubbleshowcase.c_2 bubble) {
                                                                                                                                                        Hawk.put("ShowCase_Main", true);
                                                                                                                                                    }
                                                                                                                                                })
                                                                                                                                                .t();
                                                                                                                                    }
                                                                                                                                })
                                                                                                                                .t();
                                                                                                                    }
                                                                                                                })
                                                                                                                .t();
                                                                                                    }
                                                                                                })
                                                                                                .t();
                                                                                    }
                                                                                })
                                                                                .t();
                                                                    }
                                                                })
                                                                .t();
                                                    }
                                                })
                                                .t();
                                    }
                                })
                                .t();
                    }

                })
                .t();
    }

    /**
     * Shows the end-of-day notice. Cancelling it starts up to seven getData requests in sequence,
     * which either reset the local session or reload data and refresh the screen. Any exception
     * while building or showing the notice is printed, and no dialog appears.
     */
    private void startFinishTime() {

        try {
            // fm may still be null on the first call, so it is fetched here before show uses it.
            if (fm == null)
                fm = getSupportFragmentManager();
            Main.generalInfoModels.get(0).getDet1().equals("0");
            // det2 of the first general-info record is parsed as an int and integer-divided by 60,
            // which truncates: "900" gives "15" and "130" gives "2". A null or non-numeric det2
            // throws, and the outer catch then skips showing the dialog.
            String tx2 = String.valueOf(Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) / 60);
            // tx2 goes into the message as a minute count. The dialog is shown under the tag
            // FinishTimeDialog, not under Open, which is the tag the reload later dismisses.
            FinishTime_Dialog dialogSuccess = new FinishTime_Dialog("اتمام لیگ های امروز", "همه لیگ ها ساعت 12 شب تمام می شوند. مراسم اهدا جوایز" + tx2 + " دقیقه طول می کشد و لیگ های جدید شروع می شود.", R.style.MyDialogThemeG,
                    false, 0, false, false,
                    new FinishTime_Dialog.DialogListener() {
                        @Override
                        public void onShown() {
                        }

                        // Only cancellation triggers work, since onShown and onConfirm are empty.
                        // getDateTime, getClientByToken and getClient2ByToken run first, each from
                        // the previous success. Then come either the session reset or four more
                        // requests.
                        @Override
                        public void onCancel() {
                            // Every request here passes false, false as its last two arguments. A
                            // failure at any depth shows the toast and resets the counter without
                            // running any later request.
                            List_bk.this.getData("getDateTime", new DataCallback() {
                                @Override
                                public void onSuccess() {
                                    List_bk.this.getData("getClientByToken", new DataCallback() {
                                        @Override
                                        public void onSuccess() {
                                            List_bk.this.getData("getClient2ByToken", new DataCallback() {
                                                @Override
                                                public void onSuccess() {

                                                    // In test mode exitMatch is forced false before the
                                                    // check, so the reset branch is never taken and the
                                                    // reload path always runs.
                                                    if (MainActivity.isTest)
                                                        Main.exitMatch = false;
                                                    // exitMatch is read only after getClient2ByToken
                                                    // succeeds. When it is true, MainActivity is
                                                    // started, a toast is shown, and the stored account
                                                    // values are overwritten or deleted.
                                                    if (Main.exitMatch) {
                                                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                                        Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                                        // HaveAuth is stored as false, and USERCODE is
                                                        // removed.
                                                        Hawk.put("HaveAuth", false);


                                                        Hawk.delete("USERCODE");
                                                        // Coin, season, book and level are not cleared. They
                                                        // are set back to the values held in MainActivity's
                                                        // AtFirst fields.
                                                        Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                                                        Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                                                        Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                                                        Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);
                                                        // The hidden-word count becomes 0, and the
                                                        // extra-pack count becomes 1, not 0.
                                                        Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);


                                                        Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                                                        // vforticket_date receives Main.yesterday, and both
                                                        // vforticket counters are set to 0.
                                                        Hawk.put("vforticket_date", Main.yesterday);
                                                        Hawk.put("vforticket_count", 0);
                                                        Hawk.put("vforticket_limite_count", 0);

                                                        // These keys carry the date as a suffix, for example
                                                        // goldenTicket followed by Main.today. Only today's
                                                        // entries are removed, and entries stored under
                                                        // other dates remain.
                                                        Hawk.delete("goldenTicket" + Main.today);
                                                        Hawk.delete("ticket" + Main.today);
                                                        Hawk.delete("newChance" + Main.today);
                                                        // AuthToken is deleted and exitMatch is cleared, so
                                                        // a later run of this chain takes the reload path
                                                        // unless the flag is set again.
                                                        Hawk.delete("AuthToken");
                                                        Main.exitMatch = false;
                                                    } else
                                                        List_bk.this.getData("getGeneralInfo", new DataCallback() {
                                                            @Override
                                                            public void onSuccess() {
                                                                List_bk.this.getData("getHistoryUserPlayByToken", new DataCallback() {
                                                                    @Override
                                                                    public void onSuccess() {
                                                                        // getDateTime runs a second time here, after the
                                                                        // general info and play history have loaded.
                                                                        List_bk.this.getData("getDateTime", new DataCallback() {
                                                                            @Override
                                                                            public void onSuccess() {
                                                                                List_bk.this.getData("getMatchByDate", new DataCallback() {
                                                                                    @Override
                                                                                    public void onSuccess() {
                                                                                        // Reached only after all seven requests succeed.
                                                                                        // Prizes are rebuilt into lay_prizes before anything
                                                                                        // else on screen is updated.
                                                                                        AppUtils.refreshPrizes(lay_prizes, List_bk.this);
                                                                                        if (fm == null)
                                                                                            fm = getSupportFragmentManager();
                                                                                        // The fragment tagged Open is dismissed with
                                                                                        // dismissAllowingStateLoss, which does not throw if
                                                                                        // the activity state has already been saved. The
                                                                                        // cast requires that fragment to be a
                                                                                        // DialogFragment.
                                                                                        Fragment fragment = fm.findFragmentByTag("Open");
                                                                                        if (fragment != null) {
                                                                                            DialogFragment dialogFragment = (DialogFragment) fragment;
                                                                                            dialogFragment.dismissAllowingStateLoss();
                                                                                        }
                                                                                        // updateUI runs after the dialog tagged Open is
                                                                                        // gone, and isFinishDialogOpen is cleared
                                                                                        // afterwards.
                                                                                        updateUI();
                                                                                        isFinishDialogOpen = false;
                                                                                        // The key is DailyMessage followed by Main.today and
                                                                                        // defaults to false. Only onCancel sets it to true,
                                                                                        // so closing the notice any other way lets it show
                                                                                        // again the next time this branch runs on the same
                                                                                        // day.
                                                                                        if (!Hawk.get("DailyMessage" + Main.today, false)) {
                                                                                            try {
                                                                                                if (fm == null)
                                                                                                    fm = getSupportFragmentManager();
                                                                                                // The text is the daily message of the first
                                                                                                // general-info record. The notice uses the tag
                                                                                                // DIALOG FRAGMENT, the same tag the league dialogs
                                                                                                // use, and any exception while building or showing
                                                                                                // it is ignored.
                                                                                                Notice_Dialog notice_dialogn = new Notice_Dialog("", Main.generalInfoModels.get(0).getDailyMessage(),
                                                                                                        R.style.MyDialogThemeG, false, 0, true, false,
                                                                                                        new Notice_Dialog.DialogListener() {
                                                                                                            @Override
                                                                                                            public void onShown() {
                                                                                                            }

                                                                                                            @Override
                                                                                                            public void onCancel() {
                                                                                                                Hawk.put("DailyMessage" + Main.today, true);

                                                                                                            }

                                                                                                            @Override
                                                                                                            public void onConfirm() {
                                                                                                            }
                                                                                                        });
                                                                                                notice_dialogn.show(fm, "DIALOG FRAGMENT");
                                                                                            } catch (Exception ignored) {
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    // Failure of getMatchByDate leaves the prizes, the
                                                                                    // open dialog and the UI as they were.
                                                                                    @Override
                                                                                    public void onFailure() {
                                                                                        Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                                        MainActivity.tryCounter = 0;
                                                                                    }
                                                                                }, false, false);
                                                                            }

                                                                            @Override
                                                                            public void onFailure() {
                                                                                // Failure of the second getDateTime, so
                                                                                // getMatchByDate is never sent.
                                                                                Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                                MainActivity.tryCounter = 0;
                                                                            }
                                                                        }, false, false);

                                                                    }

                                                                    @Override
                                                                    public void onFailure() {
                                                                        // Failure of getHistoryUserPlayByToken stops the
                                                                        // chain before either remaining request.
                                                                        Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                        MainActivity.tryCounter = 0;
                                                                    }
                                                                }, false, false);
                                                            }

                                                            @Override
                                                            public void onFailure() {
                                                                // Failure of getGeneralInfo, the first request on
                                                                // the reload path.
                                                                Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                MainActivity.tryCounter = 0;
                                                            }
                                                        }, false, false);


                                                }

                                                @Override
                                                public void onFailure() {
                                                    // Failure of getClient2ByToken means exitMatch is
                                                    // never read, so neither the session reset nor the
                                                    // reload runs.
                                                    Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                    MainActivity.tryCounter = 0;
                                                }
                                            }, false, false);
                                        }

                                        @Override
                                        public void onFailure() {
                                            // Failure of getClientByToken stops the chain before
                                            // getClient2ByToken is sent.
                                            Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                            MainActivity.tryCounter = 0;
                                        }
                                    }, false, false);
                                }

                                @Override
                                public void onFailure() {
                                    // Failure of the first getDateTime means no other request is
                                    // made.
                                    Toast.makeText(List_bk.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    MainActivity.tryCounter = 0;
                                }
                            }, false, false);
                        }

                        @Override
                        public void onConfirm() {
                        }
                    });
            // fm is non-null here because it was filled at the start of the try block.
            dialogSuccess.show(fm, "FinishTimeDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the description dialog for league 0. The arguments copy the type, answer time, subject
     * and parsed det2 of Main.leagueModelArray entry 0, with MatchNo equal to that index. An empty
     * list, a null entry or a non-numeric det2 throws before show, and the empty catch leaves no
     * dialog and no message.
     */
    private void startLeague1() {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();

            // Each call creates a new dialog and overwrites the field. The Bundle is attached with
            // setArguments before show is called.
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle args = new Bundle();
            args.putInt("MatchNo", 0);
            args.putString("MatchType", Main.leagueModelArray.get(0).getType());
            args.putInt("MatchTime", Main.leagueModelArray.get(0).getAnswerTime());
            args.putInt("MatchSubject", Main.leagueModelArray.get(0).getLeagueSubject());
            // End is parsed with Integer.parseInt, so "3600" becomes 3600. An empty or non-numeric
            // det2 throws and aborts the dialog.
            args.putInt("End", Integer.parseInt(Main.leagueModelArray.get(0).getDet2()));
            matchDisc_dialog.setArguments(args);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as startLeague1 but for index 1. MatchNo and the list index must stay equal, and the
     * list needs at least two entries, or get throws and nothing is shown.
     */
    private void startLeague2() {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();

            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle args = new Bundle();
            args.putInt("MatchNo", 1);
            args.putString("MatchType", Main.leagueModelArray.get(1).getType());
            args.putInt("MatchTime", Main.leagueModelArray.get(1).getAnswerTime());
            args.putInt("MatchSubject", Main.leagueModelArray.get(1).getLeagueSubject());
            args.putInt("End", Integer.parseInt(Main.leagueModelArray.get(1).getDet2()));
            matchDisc_dialog.setArguments(args);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }

    /**
     * Index 2 variant. It needs at least three league entries, or the dialog is silently skipped.
     */
    private void startLeague3() {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle args = new Bundle();
            args.putInt("MatchNo", 2);
            args.putString("MatchType", Main.leagueModelArray.get(2).getType());
            args.putInt("MatchTime", Main.leagueModelArray.get(2).getAnswerTime());
            args.putInt("MatchSubject", Main.leagueModelArray.get(2).getLeagueSubject());
            args.putInt("End", Integer.parseInt(Main.leagueModelArray.get(2).getDet2()));
            matchDisc_dialog.setArguments(args);
            // All three league dialogs and the daily notice share the tag DIALOG FRAGMENT, so that
            // tag alone does not tell which of them was shown.
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }

}
