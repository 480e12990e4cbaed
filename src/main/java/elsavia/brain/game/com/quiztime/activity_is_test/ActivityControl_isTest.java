/*
 * Reads three shared Main lists in a fixed order (today's matches, then the leagues, then the
 * pictorial leagues) and writes one "league name : det4" line per entry into the test layout.
 * Nothing is fetched, so the lines show what getMatchByDate last stored.
 */
package elsavia.brain.game.com.quiztime.activity_is_test;

import android.os.Bundle;
import android.widget.TextView;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;

/**
 * Test-mode tool: shows today's matches and leagues with their prize state (det4 "1": prizes
 * paid).
 */
public class ActivityControl_isTest extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_test);
        ((TextView) findViewById(R.id.tv_isTestTitle)).setText("کنترل جوایز");
        // With all three lists empty the text view is left empty; there is no placeholder line.
        StringBuilder text = new StringBuilder();
        for (MatchModel m : Main.todayMatchArray) {
            text.append(m.getLeagueName()).append(" : ").append(m.getDet4()).append("\n");
        }
        for (MatchModel m : Main.leagueModelArray) {
            text.append(m.getLeagueName()).append(" : ").append(m.getDet4()).append("\n");
        }
        for (MatchModel m : Main.pictorialModelArray) {
            text.append(m.getLeagueName()).append(" : ").append(m.getDet4()).append("\n");
        }
        ((TextView) findViewById(R.id.tv_isTestText)).setText(text.toString());
    }
}
