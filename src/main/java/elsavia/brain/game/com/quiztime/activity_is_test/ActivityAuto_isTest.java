/*
 * Displays the current test-mode flags on one screen. The values are read once in onCreate from
 * the static fields of MainActivity and Main, so a change made while the screen is open shows only
 * after the screen is created again.
 */
package elsavia.brain.game.com.quiztime.activity_is_test;

import android.os.Bundle;
import android.widget.TextView;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Main;

/**
 * Test-mode tool: shows the test-mode switches (isTest, exitFinishTime, dateIsTest).
 */
public class ActivityAuto_isTest extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_test);
        ((TextView) findViewById(R.id.tv_isTestTitle)).setText("حالت تست");
        ((TextView) findViewById(R.id.tv_isTestText)).setText("isTest: " + MainActivity.isTest + "\nexitFinishTime: " + MainActivity.exitFinishTime + "\ndateIsTest: " + Main.dateIsTest);
    }
}
