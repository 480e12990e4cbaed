package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.LevelsActivity;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity.SathInfoModel;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;

/**
 * This screen lists the four stages of the match mode. Each panel shows progress, prize total and
 * subject, and opens its levels only while it is the current stage given by Main.sath.
 */
public class List extends ActivityEnhanced implements View.OnClickListener {
    private ImageView ch_passingSath1;
    private ImageView ch_passingSath2;
    private ImageView ch_passingSath3;
    private ImageView ch_passingSath4;
    private FragmentManager fm;
    private ImageView iv_sathPic1;
    private ImageView iv_sathPic2;
    private ImageView iv_sathPic3;
    private ImageView iv_sathPic4;
    private LinearLayoutCompat lay_res1;
    private LinearLayoutCompat lay_res2;
    private LinearLayoutCompat lay_res3;
    private LinearLayoutCompat lay_res4;
    private TextView p1;
    private TextView p2;
    private TextView p3;
    private TextView p4;
    private RelativeLayout sath1;
    private RelativeLayout sath2;
    private RelativeLayout sath3;
    private RelativeLayout sath4;
    private TextView tv_levelDo1;
    private TextView tv_levelDo2;
    private TextView tv_levelDo3;
    private TextView tv_levelDo4;
    private TextView tv_sath1;
    private TextView tv_sath2;
    private TextView tv_sath3;
    private TextView tv_sath4;
    private TextView tv_subject1;
    private TextView tv_subject2;
    private TextView tv_subject3;
    private TextView tv_subject4;
    private TextView tv_totalPrizeSath1;
    private TextView tv_totalPrizeSath2;
    private TextView tv_totalPrizeSath3;
    private TextView tv_totalPrizeSath4;
    private int sath = 0;
    private int lvl = 0;
    private int subLevel = 0;
    private SathInfoModel sathInfoModel1 = new SathInfoModel();
    private SathInfoModel sathInfoModel2 = new SathInfoModel();
    private SathInfoModel sathInfoModel3 = new SathInfoModel();
    private SathInfoModel sathInfoModel4 = new SathInfoModel();
    /**
     * This is used only for the prize totals. The pattern sets a grouping size of three digits.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");

    // Refreshes the four stage panels from the stored stage data and wires their click handlers.
    private void updateSath() {

        // All four stage models come from the first entry of Main.generalInfoModels, so that list
        // needs at least one entry before this runs. Each call replaces the models created by the
        // field initializers.
        sathInfoModel1 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath1Info());
        sathInfoModel2 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath2Info());
        sathInfoModel3 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath3Info());
        sathInfoModel4 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath4Info());

        // This local shadows the field of the same name, so the field is never changed here. It
        // counts levels done in the current stage, at three sub-levels per level. For example,
        // Main.lvl 5 and Main.subLevel 2 give (5 - 1) * 3 + 2 = 14, shown as "14/300" on the
        // current stage's panel only.
        int lvl = ((Main.lvl - 1) * 3) + Main.subLevel;
        // Only the first panel's visibility follows its active flag. Panels two to four are not
        // hidden here, whatever their flag holds.
        if (sathInfoModel1.getIsActiveSath() == 1) {
            sath1.setVisibility(View.VISIBLE);
        } else {
            sath1.setVisibility(View.GONE);
        }

        // Main.sath sets the whole layout. The stage equal to it is blue, earlier stages are dark
        // gray on a gold background, and later ones are black. A value of 5 marks all four stages
        // as done. A value outside 1 to 5 matches no branch, so colors, icons, progress text and
        // backgrounds keep what they held before, and only the prize and subject text below are
        // set.
        if (Main.sath == 1) {
            tv_levelDo1.setTextColor(Color.BLUE);
            tv_totalPrizeSath1.setTextColor(Color.BLUE);
            tv_sath1.setTextColor(Color.BLUE);
            tv_subject1.setTextColor(Color.BLUE);
            p1.setTextColor(Color.BLUE);

            tv_levelDo2.setTextColor(Color.BLACK);
            tv_totalPrizeSath2.setTextColor(Color.BLACK);
            tv_sath2.setTextColor(Color.BLACK);
            tv_subject2.setTextColor(Color.BLACK);
            p2.setTextColor(Color.BLACK);

            tv_levelDo3.setTextColor(Color.BLACK);
            tv_totalPrizeSath3.setTextColor(Color.BLACK);
            tv_sath3.setTextColor(Color.BLACK);
            tv_subject3.setTextColor(Color.BLACK);
            p3.setTextColor(Color.BLACK);

            tv_levelDo4.setTextColor(Color.BLACK);
            tv_totalPrizeSath4.setTextColor(Color.BLACK);
            tv_sath4.setTextColor(Color.BLACK);
            tv_subject4.setTextColor(Color.BLACK);
            p4.setTextColor(Color.BLACK);

            ch_passingSath1.setImageResource(R.mipmap.ok1);
            ch_passingSath2.setImageResource(R.mipmap.ok4);
            ch_passingSath3.setImageResource(R.mipmap.ok4);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.book);
            iv_sathPic2.setImageResource(R.mipmap.lock2);
            iv_sathPic3.setImageResource(R.mipmap.lock2);
            iv_sathPic4.setImageResource(R.mipmap.lock2);

            // Only the current stage shows computed progress. Later stages show a fixed "0/300".
            tv_levelDo1.setText(String.valueOf(lvl) + "/300");
            tv_levelDo2.setText("0/300");
            tv_levelDo3.setText("0/300");
            tv_levelDo4.setText("0/300");

            sath1.setBackgroundResource(R.mipmap.withicon_);
            sath2.setBackgroundResource(R.mipmap.withicon_);
            sath3.setBackgroundResource(R.mipmap.withicon_);
            sath4.setBackgroundResource(R.mipmap.withicon_);

            // INVISIBLE rather than GONE keeps the row's space, so hiding it for a finished stage
            // does not shift the panel's contents.
            lay_res1.setVisibility(View.VISIBLE);
            lay_res2.setVisibility(View.VISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        } else if (Main.sath == 2) {
            tv_levelDo1.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath1.setTextColor(Color.DKGRAY);
            tv_sath1.setTextColor(Color.DKGRAY);
            tv_subject1.setTextColor(Color.DKGRAY);
            p1.setTextColor(Color.DKGRAY);

            tv_levelDo2.setTextColor(Color.BLUE);
            tv_totalPrizeSath2.setTextColor(Color.BLUE);
            tv_sath2.setTextColor(Color.BLUE);
            tv_subject2.setTextColor(Color.BLUE);
            p2.setTextColor(Color.BLUE);

            tv_levelDo3.setTextColor(Color.BLACK);
            tv_totalPrizeSath3.setTextColor(Color.BLACK);
            tv_sath3.setTextColor(Color.BLACK);
            tv_subject3.setTextColor(Color.BLACK);
            p3.setTextColor(Color.BLACK);

            tv_levelDo4.setTextColor(Color.BLACK);
            tv_totalPrizeSath4.setTextColor(Color.BLACK);
            tv_sath4.setTextColor(Color.BLACK);
            tv_subject4.setTextColor(Color.BLACK);
            p4.setTextColor(Color.BLACK);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok1);
            ch_passingSath3.setImageResource(R.mipmap.ok4);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.book);
            iv_sathPic3.setImageResource(R.mipmap.lock2);
            iv_sathPic4.setImageResource(R.mipmap.lock2);

            // Finished stages show a fixed "300/300", not a stored count.
            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText(String.valueOf(lvl) + "/300");
            tv_levelDo3.setText("0/300");
            tv_levelDo4.setText("0/300");

            sath1.setBackgroundResource(R.mipmap.gold_);
            sath2.setBackgroundResource(R.mipmap.withicon_);
            sath3.setBackgroundResource(R.mipmap.withicon_);
            sath4.setBackgroundResource(R.mipmap.withicon_);

            lay_res1.setVisibility(View.INVISIBLE);
            lay_res2.setVisibility(View.VISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        } else if (Main.sath == 3) {

            tv_levelDo1.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath1.setTextColor(Color.DKGRAY);
            tv_sath1.setTextColor(Color.DKGRAY);
            tv_subject1.setTextColor(Color.DKGRAY);
            p1.setTextColor(Color.DKGRAY);

            tv_levelDo2.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath2.setTextColor(Color.DKGRAY);
            tv_sath2.setTextColor(Color.DKGRAY);
            tv_subject2.setTextColor(Color.DKGRAY);
            p2.setTextColor(Color.DKGRAY);

            tv_levelDo3.setTextColor(Color.BLUE);
            tv_totalPrizeSath3.setTextColor(Color.BLUE);
            tv_sath3.setTextColor(Color.BLUE);
            tv_subject3.setTextColor(Color.BLUE);
            p3.setTextColor(Color.BLUE);

            tv_levelDo4.setTextColor(Color.BLACK);
            tv_totalPrizeSath4.setTextColor(Color.BLACK);
            tv_sath4.setTextColor(Color.BLACK);
            tv_subject4.setTextColor(Color.BLACK);
            p4.setTextColor(Color.BLACK);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok2);
            ch_passingSath3.setImageResource(R.mipmap.ok1);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.chek1);
            iv_sathPic3.setImageResource(R.mipmap.book);
            iv_sathPic4.setImageResource(R.mipmap.lock2);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText(String.valueOf(lvl) + "/300");
            tv_levelDo4.setText("0/300");

            sath1.setBackgroundResource(R.mipmap.gold_);
            sath2.setBackgroundResource(R.mipmap.gold_);
            sath3.setBackgroundResource(R.mipmap.withicon_);
            sath4.setBackgroundResource(R.mipmap.withicon_);

            lay_res1.setVisibility(View.INVISIBLE);
            lay_res2.setVisibility(View.INVISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        } else if (Main.sath == 4) {

            tv_levelDo1.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath1.setTextColor(Color.DKGRAY);
            tv_sath1.setTextColor(Color.DKGRAY);
            tv_subject1.setTextColor(Color.DKGRAY);
            p1.setTextColor(Color.DKGRAY);

            tv_levelDo2.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath2.setTextColor(Color.DKGRAY);
            tv_sath2.setTextColor(Color.DKGRAY);
            tv_subject2.setTextColor(Color.DKGRAY);
            p2.setTextColor(Color.DKGRAY);

            tv_levelDo3.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath3.setTextColor(Color.DKGRAY);
            tv_sath3.setTextColor(Color.DKGRAY);
            tv_subject3.setTextColor(Color.DKGRAY);
            p3.setTextColor(Color.DKGRAY);

            tv_levelDo4.setTextColor(Color.BLUE);
            tv_totalPrizeSath4.setTextColor(Color.BLUE);
            tv_sath4.setTextColor(Color.BLUE);
            tv_subject4.setTextColor(Color.BLUE);
            p4.setTextColor(Color.BLUE);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok2);
            ch_passingSath3.setImageResource(R.mipmap.ok2);
            ch_passingSath4.setImageResource(R.mipmap.ok1);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.chek1);
            iv_sathPic3.setImageResource(R.mipmap.chek1);
            iv_sathPic4.setImageResource(R.mipmap.book);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText("300/300");
            tv_levelDo4.setText(String.valueOf(lvl) + "/300");

            sath1.setBackgroundResource(R.mipmap.gold_);
            sath2.setBackgroundResource(R.mipmap.gold_);
            sath3.setBackgroundResource(R.mipmap.gold_);
            sath4.setBackgroundResource(R.mipmap.withicon_);

            lay_res1.setVisibility(View.INVISIBLE);
            lay_res2.setVisibility(View.INVISIBLE);
            lay_res3.setVisibility(View.INVISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        } else if (Main.sath == 5) {

            // In state 5 no panel is current, so no panel opens its levels. Every click handler
            // then takes its solved branch.
            tv_levelDo1.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath1.setTextColor(Color.DKGRAY);
            tv_sath1.setTextColor(Color.DKGRAY);
            tv_subject1.setTextColor(Color.DKGRAY);
            p1.setTextColor(Color.DKGRAY);

            tv_levelDo2.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath2.setTextColor(Color.DKGRAY);
            tv_sath2.setTextColor(Color.DKGRAY);
            tv_subject2.setTextColor(Color.DKGRAY);
            p2.setTextColor(Color.DKGRAY);

            tv_levelDo3.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath3.setTextColor(Color.DKGRAY);
            tv_sath3.setTextColor(Color.DKGRAY);
            tv_subject3.setTextColor(Color.DKGRAY);
            p3.setTextColor(Color.DKGRAY);

            tv_levelDo4.setTextColor(Color.DKGRAY);
            tv_totalPrizeSath4.setTextColor(Color.DKGRAY);
            tv_sath4.setTextColor(Color.DKGRAY);
            tv_subject4.setTextColor(Color.DKGRAY);
            p4.setTextColor(Color.DKGRAY);

            ch_passingSath1.setImageResource(R.mipmap.chek1);
            ch_passingSath2.setImageResource(R.mipmap.chek1);
            ch_passingSath3.setImageResource(R.mipmap.chek1);
            ch_passingSath4.setImageResource(R.mipmap.chek1);

            iv_sathPic1.setImageResource(R.mipmap.book);
            iv_sathPic2.setImageResource(R.mipmap.book);
            iv_sathPic3.setImageResource(R.mipmap.book);
            iv_sathPic4.setImageResource(R.mipmap.book);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText("300/300");
            tv_levelDo4.setText("300/300");

            sath1.setBackgroundResource(R.mipmap.gold_);
            sath2.setBackgroundResource(R.mipmap.gold_);
            sath3.setBackgroundResource(R.mipmap.gold_);
            sath4.setBackgroundResource(R.mipmap.gold_);

            lay_res1.setVisibility(View.INVISIBLE);
            lay_res2.setVisibility(View.INVISIBLE);
            lay_res3.setVisibility(View.INVISIBLE);
            lay_res4.setVisibility(View.INVISIBLE);

        }

        // df groups digits in threes, so 1500000 shows as "1,500,000" using the default locale's
        // grouping separator, followed by the fixed suffix.
        tv_totalPrizeSath1.setText(df.format(sathInfoModel1.getTotalPrize()) + " تومان");
        tv_totalPrizeSath2.setText(df.format(sathInfoModel2.getTotalPrize()) + " تومان");
        tv_totalPrizeSath3.setText(df.format(sathInfoModel3.getTotalPrize()) + " تومان");
        tv_totalPrizeSath4.setText(df.format(sathInfoModel4.getTotalPrize()) + " تومان");

        // Subject codes from the stored data are turned into display text by
        // StaticUtils.getSathSubject.
        tv_subject1.setText(StaticUtils.getSathSubject(sathInfoModel1.getSubject()));
        tv_subject2.setText(StaticUtils.getSathSubject(sathInfoModel2.getSubject()));
        tv_subject3.setText(StaticUtils.getSathSubject(sathInfoModel3.getSubject()));
        tv_subject4.setText(StaticUtils.getSathSubject(sathInfoModel4.getSubject()));

        sath1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the icon and the whole panel animate before any branch runs, so locked and
                // solved taps animate too.
                StaticUtils.btnClickAnimate(iv_sathPic1, List.this);
                StaticUtils.btnClickAnimate(sath1, List.this);

                // Stage 1 has no earlier stage, so any value other than 1 counts as already
                // solved, including values below 1.
                if (Main.sath == 1) {
                    // The stage number goes to LevelsActivity under the key "sath".
                    startActivity(new Intent(List.this, LevelsActivity.class).putExtra("sath", 1));
                } else {

                    // The toast repeats the dialog text and appears only when MainActivity.isTest
                    // is set.
                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
                    }
                    // The fragment manager is fetched once and kept in fm for later taps. Any
                    // exception thrown while building or showing the dialog is dropped, so such a
                    // tap ends with only the click animation.
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        // All three callbacks are empty, so the dialog only informs. Closing it in
                        // any way leaves this screen as it was.
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("حل شده!",
                                "این سطح را قبلا بازی کرده اید.",
                                R.mipmap.noche, false, 0, true, false, plistener);
                        // Every notice uses the same tag, whichever panel opened it.
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                }
            }
        });

        sath2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(iv_sathPic2, List.this);
                StaticUtils.btnClickAnimate(sath2, List.this);

                // Main.sath is read when the panel is tapped, not when the listener is set, so the
                // branch follows the current value. Equal opens the stage, lower shows the locked
                // notice, and higher shows the solved notice.
                if (Main.sath == 2) {
                    startActivity(new Intent(List.this, LevelsActivity.class).putExtra("sath", 2));
                } else if (Main.sath < 2) {
                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "ابتدا سطح 1 را کامل کنید!", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("قفل است!",
                                "ابتدا سطح 1 را کامل کنید!",
                                R.mipmap.lock2, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                } else if (Main.sath > 2) {

                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("حل شده!",
                                "این سطح را قبلا بازی کرده اید.",
                                R.mipmap.noche, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                }
            }
        });

        sath3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(iv_sathPic3, List.this);
                StaticUtils.btnClickAnimate(sath3, List.this);

                if (Main.sath == 3) {
                    startActivity(new Intent(List.this, LevelsActivity.class).putExtra("sath", 3));
                } else if (Main.sath < 3) {
                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "ابتدا سطح 2 را کامل کنید!", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("قفل است!",
                                "ابتدا سطح 2 را کامل کنید!",
                                R.mipmap.lock2, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                } else if (Main.sath > 3) {

                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("حل شده!",
                                "این سطح را قبلا بازی کرده اید.",
                                R.mipmap.noche, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                }
            }
        });

        sath4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                StaticUtils.btnClickAnimate(iv_sathPic4, List.this);
                StaticUtils.btnClickAnimate(sath4, List.this);

                if (Main.sath == 4) {
                    startActivity(new Intent(List.this, LevelsActivity.class).putExtra("sath", 4));
                } else if (Main.sath < 4) {
                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "ابتدا سطح 3 را کامل کنید!", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("قفل است!",
                                "ابتدا سطح 3 را کامل کنید!",
                                R.mipmap.lock2, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                } else if (Main.sath > 4) {

                    if (MainActivity.isTest) {
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        Notice_Dialog.PublicNoticeListener plistener = new Notice_Dialog.PublicNoticeListener() {

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        };
                        Notice_Dialog dialogFragment = new Notice_Dialog("حل شده!",
                                "این سطح را قبلا بازی کرده اید.",
                                R.mipmap.noche, false, 0, true, false, plistener);
                        dialogFragment.show(fm, "DIALOG FRAGMENT");
                    } catch (Exception e) {

                    }
                }
            }
        });

    }
}
