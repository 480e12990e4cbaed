/*
 * Merges six shared league lists into one new list and shows it as a single pretty-printed JSON
 * array. Copying into a fresh ArrayList leaves the Main lists untouched and makes the array order
 * follow the add order below.
 */
package elsavia.brain.game.com.quiztime.activity_is_test;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.GsonBuilder;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;

/**
 * Test-mode tool: shows today's leagues loaded by getMatchByDate.
 */
public class ActivityLeague_isTest extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_test);
        ((TextView) findViewById(R.id.tv_isTestTitle)).setText("لیگ های امروز");
        ArrayList<MatchModel> leagues = new ArrayList<>();
        // Order in the output: leagues, pictorial, DPictorial, QPictorial, chalesh, qMusical;
        // todayMatchArray and tomorrowMatchArray are not included.
        leagues.addAll(Main.leagueModelArray);
        leagues.addAll(Main.pictorialModelArray);
        leagues.addAll(Main.dPictorialModelArray);
        leagues.addAll(Main.qPictorialModelArray);
        leagues.addAll(Main.chaleshModelArray);
        leagues.addAll(Main.qMusicalModelArray);
        ((TextView) findViewById(R.id.tv_isTestText)).setText(new GsonBuilder().setPrettyPrinting().create().toJson(leagues));
    }
}
