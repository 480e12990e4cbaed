/*
 * Draws the four sath panels of a progress screen from static progress in Main and per-sath data
 * in Main.generalInfoModels, and sets what a tap on each panel does. updateSath first turns the
 * four stored info values into SathInfoModel objects. It then styles the panels in one of five
 * branches chosen by Main.sath: panels before it look finished, the panel equal to it is current
 * and shows an x/300 count, and later panels look locked. Next it fills prize and subject text
 * from the models. Last, it installs one click listener per panel: the current panel opens
 * LevelsActivity, and any other panel shows a Notice_Dialog. All progress read here is static, so
 * the screen shows whatever Main holds at the moment updateSath runs.
 */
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
import elsavia.brain.game.com.quiztime.AppUtils;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.LevelsActivity;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity.SathInfoModel;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;

/**
 * Screen activity whose shown logic lives in updateSath; the view fields below must be bound
 * before that method runs, or the first setter call throws NullPointerException.
 */
public class List_bk extends ActivityEnhanced
    implements View.OnClickListener {
  /**
   * The four tappable panels; updateSath sets their backgrounds and replaces their click listeners
   * on every call.
   */
  private RelativeLayout sath1, sath2, sath3, sath4;
  /**
   * Result areas inside each panel: VISIBLE for the current and later panels, INVISIBLE for
   * finished ones, so they still take up space.
   */
  private LinearLayoutCompat lay_res1, lay_res2, lay_res3, lay_res4;
  /**
   * Progress text per panel in the form "done/300"; finished panels get a fixed "300/300" and
   * later panels "0/300".
   */
  private TextView tv_levelDo1, tv_levelDo2, tv_levelDo3, tv_levelDo4;
  private TextView tv_sath1, tv_sath2, tv_sath3, tv_sath4;
  /**
   * Status icon per panel: checked_sath_red2 marks finished, checked_sath_red1 marks current,
   * lock_sath_ble marks later.
   */
  private ImageView ch_passingSath1, ch_passingSath2, ch_passingSath3, ch_passingSath4;
  private TextView tv_totalPrizeSath1, tv_totalPrizeSath2, tv_totalPrizeSath3, tv_totalPrizeSath4;
  private TextView tv_subject1, tv_subject2, tv_subject3, tv_subject4;
  private TextView p1, p2, p3, p4;
  /**
   * Panel pictures (cube finished, notebook current, lock later); each is animated together with
   * its panel on a tap.
   */
  private ImageView iv_sathPic1, iv_sathPic2, iv_sathPic3, iv_sathPic4;
  private int sath = 0;
  private int lvl = 0;
  private int subLevel = 0;
  /**
   * Start as empty models and are replaced with parsed data each time updateSath runs; only
   * getTotalPrize and getSubject feed the text, and only model 1's isActiveSath flag is checked.
   */
  private SathInfoModel sathInfoModel1 = new SathInfoModel();
  private SathInfoModel sathInfoModel2 = new SathInfoModel();
  private SathInfoModel sathInfoModel3 = new SathInfoModel();
  private SathInfoModel sathInfoModel4 = new SathInfoModel();
  /**
   * Groups thousands with commas and drops decimals, e.g. 1500000 formats as "1,500,000".
   */
  private DecimalFormat df = new DecimalFormat("###,###,###");
  /**
   * Fetched lazily by the first dialog shown, then reused by all four listeners.
   */
  FragmentManager fm;

  /**
   * Rebuilds the whole panel state. Each of Main.sath 1 to 5 sets every color, icon, picture,
   * background and result visibility, so calling it again after progress changes fully restyles
   * the screen. Any other Main.sath value matches no branch, and those views keep their previous
   * state.
   */
  private void updateSath() {
    // Only element 0 of Main.generalInfoModels is read, so the list must not be empty or get(0)
    // throws.
    sathInfoModel1 = this.getSathInfoFromJson(Main.generalInfoModels.get(0).getSath1Info());
    sathInfoModel2 = this.getSathInfoFromJson(Main.generalInfoModels.get(0).getSath2Info());
    sathInfoModel3 = this.getSathInfoFromJson(Main.generalInfoModels.get(0).getSath3Info());
    sathInfoModel4 = this.getSathInfoFromJson(Main.generalInfoModels.get(0).getSath4Info());

    // levels completed inside the current sath
    int x = (Main.lvl - 1) * 3 + Main.subLevel;

    // Only the first panel's visibility depends on its model: 1 shows it, any other value removes
    // it from layout with GONE. Panels 2 to 4 are not hidden here.
    if(sathInfoModel1.getIsActiveSath() == 1) {
      sath1.setVisibility(View.VISIBLE);
    }else {
      sath1.setVisibility(View.GONE);
    }

    // Main.sath names the current panel: panels with a lower number are styled finished (DKGRAY
    // text, blue-bordered background), the matching one current (BLUE text), higher ones locked
    // (BLACK text). A value of 5 marks all four finished.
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

      // Nothing is finished yet, so panel 1 gets the current icon and the other three the lock
      // icon.
      ch_passingSath1.setImageResource(R.drawable.checked_sath_red1);
      ch_passingSath2.setImageResource(R.drawable.lock_sath_ble);
      ch_passingSath3.setImageResource(R.drawable.lock_sath_ble);
      ch_passingSath4.setImageResource(R.drawable.lock_sath_ble);

      // The notebook picture marks the current panel; lock marks panels not yet reached.
      iv_sathPic1.setImageResource(R.drawable.notebook);
      iv_sathPic2.setImageResource(R.drawable.lock);
      iv_sathPic3.setImageResource(R.drawable.lock);
      iv_sathPic4.setImageResource(R.drawable.lock);

      // The current panel shows x out of 300, where x comes from Main.lvl and Main.subLevel. For
      // example, Main.lvl 4 and subLevel 2 give (4-1)*3+2 = 11, shown as "11/300". Main.lvl 1 and
      // subLevel 0 give "0/300".
      tv_levelDo1.setText(String.valueOf(x) + "/300");
      tv_levelDo2.setText("0/300");
      tv_levelDo3.setText("0/300");
      tv_levelDo4.setText("0/300");

      // With no panel finished, all four keep the gray border.
      sath1.setBackgroundResource(R.drawable.rectangele_gray_bordered);
      sath2.setBackgroundResource(R.drawable.rectangele_gray_bordered);
      sath3.setBackgroundResource(R.drawable.rectangele_gray_bordered);
      sath4.setBackgroundResource(R.drawable.rectangele_gray_bordered);

      // No panel is finished, so every result area stays visible.
      lay_res1.setVisibility(View.VISIBLE);
      lay_res2.setVisibility(View.VISIBLE);
      lay_res3.setVisibility(View.VISIBLE);
      lay_res4.setVisibility(View.VISIBLE);
    } else if (Main.sath == 2) {
      // Panel 1 is finished here, so its five text views switch to DKGRAY while panel 2 takes
      // BLUE.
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

      // checked_sath_red2 is the finished-state icon, and red1 moves to panel 2.
      ch_passingSath1.setImageResource(R.drawable.checked_sath_red2);
      ch_passingSath2.setImageResource(R.drawable.checked_sath_red1);
      ch_passingSath3.setImageResource(R.drawable.lock_sath_ble);
      ch_passingSath4.setImageResource(R.drawable.lock_sath_ble);

      // The cube picture replaces the notebook once a panel is finished.
      iv_sathPic1.setImageResource(R.drawable.cube);
      iv_sathPic2.setImageResource(R.drawable.notebook);
      iv_sathPic3.setImageResource(R.drawable.lock);
      iv_sathPic4.setImageResource(R.drawable.lock);

      // A finished panel always reads "300/300" whatever Main.lvl holds; only the current panel
      // uses x.
      tv_levelDo1.setText("300/300");
      tv_levelDo2.setText(String.valueOf(x) + "/300");
      tv_levelDo3.setText("0/300");
      tv_levelDo4.setText("0/300");

      // The blue-bordered background marks finished panels; current and later ones stay gray.
      sath1.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);
      sath2.setBackgroundResource(R.drawable.rectangele_gray_bordered);
      sath3.setBackgroundResource(R.drawable.rectangele_gray_bordered);
      sath4.setBackgroundResource(R.drawable.rectangele_gray_bordered);

      // INVISIBLE rather than GONE hides the finished panel's results but keeps its space, so
      // panel height does not change.
      lay_res1.setVisibility(View.INVISIBLE);
      lay_res2.setVisibility(View.VISIBLE);
      lay_res3.setVisibility(View.VISIBLE);
      lay_res4.setVisibility(View.VISIBLE);
    } else if (Main.sath == 3) {
      // Panels 1 and 2 are finished, panel 3 is current, panel 4 is locked; same pattern shifted
      // by one.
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

      ch_passingSath1.setImageResource(R.drawable.checked_sath_red2);
      ch_passingSath2.setImageResource(R.drawable.checked_sath_red2);
      ch_passingSath3.setImageResource(R.drawable.checked_sath_red1);
      ch_passingSath4.setImageResource(R.drawable.lock_sath_ble);

      iv_sathPic1.setImageResource(R.drawable.cube);
      iv_sathPic2.setImageResource(R.drawable.cube);
      iv_sathPic3.setImageResource(R.drawable.notebook);
      iv_sathPic4.setImageResource(R.drawable.lock);

      tv_levelDo1.setText("300/300");
      tv_levelDo2.setText("300/300");
      tv_levelDo3.setText(String.valueOf(x) + "/300");
      tv_levelDo4.setText("0/300");


      // Both finished panels take the blue border, and the current one keeps gray.
      sath1.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);
      sath2.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);
      sath3.setBackgroundResource(R.drawable.rectangele_gray_bordered);
      sath4.setBackgroundResource(R.drawable.rectangele_gray_bordered);

      lay_res1.setVisibility(View.INVISIBLE);
      lay_res2.setVisibility(View.INVISIBLE);
      lay_res3.setVisibility(View.VISIBLE);
      lay_res4.setVisibility(View.VISIBLE);
    } else if (Main.sath == 4) {
      // Only panel 4 is left as current; panels 1 to 3 get the finished styling.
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


      ch_passingSath1.setImageResource(R.drawable.checked_sath_red2);
      ch_passingSath2.setImageResource(R.drawable.checked_sath_red2);
      ch_passingSath3.setImageResource(R.drawable.checked_sath_red2);
      ch_passingSath4.setImageResource(R.drawable.checked_sath_red1);

      iv_sathPic1.setImageResource(R.drawable.cube);
      iv_sathPic2.setImageResource(R.drawable.cube);
      iv_sathPic3.setImageResource(R.drawable.cube);
      iv_sathPic4.setImageResource(R.drawable.notebook);

      tv_levelDo1.setText("300/300");
      tv_levelDo2.setText("300/300");
      tv_levelDo3.setText("300/300");
      tv_levelDo4.setText(String.valueOf(x) + "/300");

      sath1.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);
      sath2.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);
      sath3.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);
      sath4.setBackgroundResource(R.drawable.rectangele_gray_bordered);

      lay_res1.setVisibility(View.INVISIBLE);
      lay_res2.setVisibility(View.INVISIBLE);
      lay_res3.setVisibility(View.INVISIBLE);
      lay_res4.setVisibility(View.VISIBLE);
    } else if (Main.sath == 5) {
      // Value 5 marks all four panels finished. No panel uses x, every count reads "300/300", and
      // every result area is hidden.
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

      ch_passingSath1.setImageResource(R.drawable.checked_sath_red2);
      ch_passingSath2.setImageResource(R.drawable.checked_sath_red2);
      ch_passingSath3.setImageResource(R.drawable.checked_sath_red2);
      ch_passingSath4.setImageResource(R.drawable.checked_sath_red2);

      iv_sathPic1.setImageResource(R.drawable.cube);
      iv_sathPic2.setImageResource(R.drawable.cube);
      iv_sathPic3.setImageResource(R.drawable.cube);
      iv_sathPic4.setImageResource(R.drawable.cube);

      tv_levelDo1.setText("300/300");
      tv_levelDo2.setText("300/300");
      tv_levelDo3.setText("300/300");
      tv_levelDo4.setText("300/300");

      sath1.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);
      sath2.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);
      sath3.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);
      sath4.setBackgroundResource(R.drawable.rectangele_blue_bordered_button);

      // With nothing current or locked, all result areas are hidden but keep their space.
      lay_res1.setVisibility(View.INVISIBLE);
      lay_res2.setVisibility(View.INVISIBLE);
      lay_res3.setVisibility(View.INVISIBLE);
      lay_res4.setVisibility(View.INVISIBLE);

    }
    // Prize and subject text are set after the branch, so they are filled for every Main.sath
    // value, including ones no branch matched. The formatted prize gets a currency suffix.
    tv_totalPrizeSath1.setText(df.format(sathInfoModel1.getTotalPrize()) + " تومان");
    tv_totalPrizeSath2.setText(df.format(sathInfoModel2.getTotalPrize()) + " تومان");
    tv_totalPrizeSath3.setText(df.format(sathInfoModel3.getTotalPrize()) + " تومان");
    tv_totalPrizeSath4.setText(df.format(sathInfoModel4.getTotalPrize()) + " تومان");
    // Subject strings pass through AppUtils.formatText before display.
    tv_subject1.setText(AppUtils.formatText(sathInfoModel1.getSubject()));
    tv_subject2.setText(AppUtils.formatText(sathInfoModel2.getSubject()));
    tv_subject3.setText(AppUtils.formatText(sathInfoModel3.getSubject()));
    tv_subject4.setText(AppUtils.formatText(sathInfoModel4.getSubject()));

    // setOnClickListener keeps one listener per view, so each call of updateSath replaces the
    // earlier listener. The listener reads Main.sath when tapped, not when installed.
    sath1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both the picture and the whole panel are animated before the decision, so every tap
        // shows feedback even when only a notice follows.
        AppUtils.animateClick(iv_sathPic1, List_bk.this);
        AppUtils.animateClick(sath1, List_bk.this);
        // Panel 1 has only two cases: value 1 opens it, and any other value, including 0 or
        // negatives, shows the solved notice.
        if (Main.sath == 1) {
          // The "sath" extra tells LevelsActivity which panel was opened, here 1.
          Intent intent = new Intent(List_bk.this, LevelsActivity.class).putExtra("sath", 1);
          startActivity(intent);
        } else {
          // The toast appears only when MainActivity.isTest is set, and then in addition to the
          // dialog below.
          if (MainActivity.isTest)
            Toast.makeText(List_bk.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
          // Any exception while getting the manager, building or showing the dialog is caught and
          // dropped, so the tap ends with only the animation.
          try {
            if (fm == null) {
              fm = getSupportFragmentManager();
            }
            // The solved notice uses the checked drawable, and its listener callbacks are empty,
            // so closing it triggers nothing more on this screen.
            Notice_Dialog f_m = new Notice_Dialog("حل شده!", "این سطح را قبلا بازی کرده اید.", R.drawable.checked, false, 0, true
                , false, new Notice_Dialog.DialogListener() {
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
            // All dialogs on this screen share this tag.
            f_m.show(fm, "DIALOG FRAGMENT");
          } catch (Exception e) {

          }
        }
      }
    });
    // Panel 2 splits three ways against Main.sath: equal opens LevelsActivity with extra 2, lower
    // shows a locked notice, higher shows the solved notice.
    sath2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppUtils.animateClick(iv_sathPic2, List_bk.this);
        AppUtils.animateClick(sath2, List_bk.this);
        if (Main.sath == 2) {
          Intent intent = new Intent(List_bk.this, LevelsActivity.class).putExtra("sath", 2);
          startActivity(intent);
        } else if (Main.sath < 2) {
          // Locked branch: Main.sath is still 1 or less, so panel 2 is not reachable yet.
          if (MainActivity.isTest)
            Toast.makeText(List_bk.this, "ابتدا سطح 1 را کامل کنید!", Toast.LENGTH_SHORT).show();
          try {
            if (fm == null) {
              fm = getSupportFragmentManager();
            }
            // The locked notice uses the lock drawable and the same empty callbacks as the solved
            // notice.
            Notice_Dialog f_m = new Notice_Dialog("قفل است!", "ابتدا سطح 1 را کامل کنید!", R.drawable.lock, false, 0, true
                , false, new Notice_Dialog.DialogListener() {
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
            f_m.show(fm, "DIALOG FRAGMENT");
          } catch (Exception e) {

          }
        } else if (Main.sath > 2) {
          // Solved branch: Main.sath of 3 or more means panel 2 is already finished.
          if (MainActivity.isTest)
            Toast.makeText(List_bk.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
          try {
            if (fm == null) {
              fm = getSupportFragmentManager();
            }
            Notice_Dialog f_m = new Notice_Dialog("حل شده!", "این سطح را قبلا بازی کرده اید.", R.drawable.checked, false, 0, true
                , false, new Notice_Dialog.DialogListener() {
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
            f_m.show(fm, "DIALOG FRAGMENT");
          } catch (Exception e) {

          }
        }
      }
    });
    // Same three-way split as panel 2, with 3 as the threshold.
    sath3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppUtils.animateClick(iv_sathPic3, List_bk.this);
        AppUtils.animateClick(sath3, List_bk.this);
        if (Main.sath == 3) {
          Intent intent = new Intent(List_bk.this, LevelsActivity.class).putExtra("sath", 3);
          startActivity(intent);
        } else if (Main.sath < 3) {
          // Main.sath below 3 means panel 3 is still locked.
          if (MainActivity.isTest)
            Toast.makeText(List_bk.this, "ابتدا سطح 2 را کامل کنید!", Toast.LENGTH_SHORT).show();
          try {
            if (fm == null) {
              fm = getSupportFragmentManager();
            }
            Notice_Dialog f_m = new Notice_Dialog("قفل است!", "ابتدا سطح 2 را کامل کنید!", R.drawable.lock, false, 0, true
                , false, new Notice_Dialog.DialogListener() {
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
            f_m.show(fm, "DIALOG FRAGMENT");
          } catch (Exception e) {

          }
        } else if (Main.sath > 3) {
          // Main.sath of 4 or 5 means panel 3 is finished.
          if (MainActivity.isTest)
            Toast.makeText(List_bk.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
          try {
            if (fm == null) {
              fm = getSupportFragmentManager();
            }
            Notice_Dialog f_m = new Notice_Dialog("حل شده!", "این سطح را قبلا بازی کرده اید.", R.drawable.checked, false, 0, true
                , false, new Notice_Dialog.DialogListener() {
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
            f_m.show(fm, "DIALOG FRAGMENT");
          } catch (Exception e) {

          }
        }
      }
    });
    // Same split with 4 as the threshold; 4 is the highest panel number that opens LevelsActivity.
    sath4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppUtils.animateClick(iv_sathPic4, List_bk.this);
        AppUtils.animateClick(sath4, List_bk.this);
        if (Main.sath == 4) {
          Intent intent = new Intent(List_bk.this, LevelsActivity.class).putExtra("sath", 4);
          startActivity(intent);
        } else if (Main.sath < 4) {
          // Main.sath below 4 means panel 4 is still locked.
          if (MainActivity.isTest)
            Toast.makeText(List_bk.this, "ابتدا سطح 3 را کامل کنید!", Toast.LENGTH_SHORT).show();
          try {
            if (fm == null) {
              fm = getSupportFragmentManager();
            }
            Notice_Dialog f_m = new Notice_Dialog("قفل است!", "ابتدا سطح 3 را کامل کنید!", R.drawable.lock, false, 0, true
                , false, new Notice_Dialog.DialogListener() {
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
            f_m.show(fm, "DIALOG FRAGMENT");
          } catch (Exception e) {

          }
        } else if (Main.sath > 4) {
          // Main.sath 5, the all-finished state, lands here, so every panel then answers with the
          // solved notice.
          if (MainActivity.isTest)
            Toast.makeText(List_bk.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();
          try {
            if (fm == null) {
              fm = getSupportFragmentManager();
            }
            Notice_Dialog f_m = new Notice_Dialog("حل شده!", "این سطح را قبلا بازی کرده اید.", R.drawable.checked, false, 0, true
                , false, new Notice_Dialog.DialogListener() {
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
            // Like the other notices, it is shown through the cached fm; a failure here is
            // absorbed by the surrounding catch.
            f_m.show(fm, "DIALOG FRAGMENT");
          } catch (Exception e) {

          }
        }
      }
    });
  }

}
