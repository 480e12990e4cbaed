/*
 * Shows MainActivity.fcmToken on the first line and the needSendedFcm flag on the second, read
 * from static fields once when the screen opens. String concatenation prints an unset token as the
 * text null rather than failing.
 */
package elsavia.brain.game.com.quiztime.activity_is_test;

import android.os.Bundle;
import android.widget.TextView;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;

/**
 * Test-mode tool: shows this device's FCM token and whether it still has to be sent.
 */
public class ActivityFcm_isTest extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_test);
        ((TextView) findViewById(R.id.tv_isTestTitle)).setText("FCM");
        ((TextView) findViewById(R.id.tv_isTestText)).setText(MainActivity.fcmToken + "\nneedSendedFcm: " + MainActivity.needSendedFcm);
    }
}
