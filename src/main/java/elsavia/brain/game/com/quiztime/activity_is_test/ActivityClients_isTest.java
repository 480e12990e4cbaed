/*
 * Builds a plain-text dump for one user: the token from the intent extra comes first, then every
 * winner-board row whose user token matches it, then the first Main.clients2 entry if its token
 * matches. Each row and record is pretty-printed as JSON. Nothing is fetched, so the text reflects
 * whatever the shared Main lists hold when the screen opens.
 */
package elsavia.brain.game.com.quiztime.activity_is_test;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.GsonBuilder;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.model_match.WinnerModel;

/**
 * Test-mode tool: shows the client of the token in the extra "TOKEN": its row on the winner board
 * and, for this user, the client record.
 */
public class ActivityClients_isTest extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_test);
        ((TextView) findViewById(R.id.tv_isTestTitle)).setText("کاربر");
        String token = getIntent().getStringExtra("TOKEN");
        // String.valueOf keeps a missing extra from throwing in the StringBuilder constructor; it
        // shows as the text null instead.
        StringBuilder text = new StringBuilder(String.valueOf(token)).append("\n");
        for (WinnerModel w : Main.winnerModelArray) {
            if (w.getUserToken().equals(token)) {
                text.append(new GsonBuilder().setPrettyPrinting().create().toJson(w)).append("\n");
            }
        }
        // Only index 0 is checked, so the client record appears only when the token belongs to the
        // loaded user; the size check keeps get(0) off an empty list.
        if (Main.clients2.size() > 0 && Main.clients2.get(0).getToken().equals(token)) {
            text.append(new GsonBuilder().setPrettyPrinting().create().toJson(Main.clients2.get(0)));
        }
        ((TextView) findViewById(R.id.tv_isTestText)).setText(text.toString());
    }
}
