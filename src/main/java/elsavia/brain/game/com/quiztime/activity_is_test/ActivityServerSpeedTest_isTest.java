/*
 * Times a getDateTime request. The clock is read before the Progress_Dialog is built, and the
 * success callback prints MainActivity.baseUrl with the elapsed milliseconds, so the figure covers
 * everything from construction to the callback.
 */
package elsavia.brain.game.com.quiztime.activity_is_test;

import android.os.Bundle;
import android.widget.TextView;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;

/**
 * Test-mode tool: times one getDateTime request to the server and shows the milliseconds it took.
 */
public class ActivityServerSpeedTest_isTest extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_test);
        ((TextView) findViewById(R.id.tv_isTestTitle)).setText("سرعت سرور");
        final TextView tv_isTestText = findViewById(R.id.tv_isTestText);
        // Taken before the dialog exists, so its setup counts toward the measured time.
        final long start = System.currentTimeMillis();
        new Progress_Dialog("getDateTime", 0, true).setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                // Worked example: start 1000 and a callback at 1350 show 350 ms under the base
                // URL, so the time can be read against the server that answered.
                tv_isTestText.setText(MainActivity.baseUrl + "\n" + (System.currentTimeMillis() - start) + " ms");
            }

            @Override
            public void onDataError() {
                // On failure no time is shown; the text becomes MainActivity.t instead.
                tv_isTestText.setText(MainActivity.t);
            }
        });
    }
}
