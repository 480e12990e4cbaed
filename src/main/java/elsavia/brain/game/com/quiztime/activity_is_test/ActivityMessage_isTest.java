/*
 * Dumps Main.messageModelArray as pretty-printed JSON under a fixed title, reading the static list
 * once when the activity is created. Nothing is requested from the server here, so a list that is
 * empty or not yet loaded simply shows as [].
 */
package elsavia.brain.game.com.quiztime.activity_is_test;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.GsonBuilder;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity_match.Main;

/**
 * Test-mode tool: shows the messages loaded in Main.messageModelArray.
 */
public class ActivityMessage_isTest extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_test);
        ((TextView) findViewById(R.id.tv_isTestTitle)).setText("پیام ها");
        ((TextView) findViewById(R.id.tv_isTestText)).setText(new GsonBuilder().setPrettyPrinting().create().toJson(Main.messageModelArray));
    }
}
