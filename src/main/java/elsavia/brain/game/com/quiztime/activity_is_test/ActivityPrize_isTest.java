/*
 * For each of today's matches, leagues and pictorial leagues, writes the league name and, on the
 * next line, the JSON of the prize list that StaticUtils.getPrizeItemModels builds for that model.
 * A compact Gson is used instead of pretty printing, so each prize list stays on one line under
 * its name.
 */
package elsavia.brain.game.com.quiztime.activity_is_test;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.GsonBuilder;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;

/**
 * Test-mode tool: shows the prize of each rank of today's matches and leagues.
 */
public class ActivityPrize_isTest extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_test);
        ((TextView) findViewById(R.id.tv_isTestTitle)).setText("جوایز رتبه ها");
        // A merged copy keeps the three Main lists unchanged, and its add order sets the order of
        // the blocks.
        ArrayList<MatchModel> matches = new ArrayList<>();
        matches.addAll(Main.todayMatchArray);
        matches.addAll(Main.leagueModelArray);
        matches.addAll(Main.pictorialModelArray);
        StringBuilder text = new StringBuilder();
        for (MatchModel m : matches) {
            text.append(m.getLeagueName()).append("\n").append(new GsonBuilder().create().toJson(StaticUtils.getPrizeItemModels(m))).append("\n");
        }
        ((TextView) findViewById(R.id.tv_isTestText)).setText(text.toString());
    }
}
