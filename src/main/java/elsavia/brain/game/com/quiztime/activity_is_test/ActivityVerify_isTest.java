/*
 * Shows the first client's name and det1, joined by " : ", from Main.clients2.
 */
package elsavia.brain.game.com.quiztime.activity_is_test;

import android.os.Bundle;
import android.widget.TextView;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity_match.Main;

/**
 * Test-mode tool: shows the user's name and its review state (det1) from Main.clients2.
 */
public class ActivityVerify_isTest extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_test);
        ((TextView) findViewById(R.id.tv_isTestTitle)).setText("تایید نام");
        // With no client loaded, the text view keeps its layout default, because get(0) on an
        // empty list would throw.
        if (Main.clients2.size() > 0) {
            ((TextView) findViewById(R.id.tv_isTestText)).setText(Main.clients2.get(0).getName() + " : " + Main.clients2.get(0).getDet1());
        }
    }
}
