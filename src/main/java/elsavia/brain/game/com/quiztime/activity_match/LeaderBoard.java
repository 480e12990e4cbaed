/*
 * Requests getLeaderBoard through a Progress_Dialog once in onCreate. On success, showLeaders
 * rebuilds the rows from Main.leaderBoardArray; on failure only a toast appears. Rank is list
 * position plus one, so the order comes entirely from the server's reply.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.model_match.Client2Model;

/**
 * The leaderboard: the players ranked by their points (getUserPoint), as getLeaderBoard returns
 * them, highest first. The user's own row is marked and its rank shown on top.
 */
public class LeaderBoard extends ActivityEnhanced {

    private LinearLayout lay_leaders;
    private TextView tv_userRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        lay_leaders = findViewById(R.id.lay_leaders);
        tv_userRank = findViewById(R.id.tv_userRank);

        Progress_Dialog progress_dialog = new Progress_Dialog("getLeaderBoard", 0, true);
        progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                showLeaders();
            }

            @Override
            public void onDataError() {
                Toast.makeText(LeaderBoard.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        });
        progress_dialog.show(getSupportFragmentManager(), "DIALOG FRAGMENT");
    }

    private void showLeaders() {
        DecimalFormat df = new DecimalFormat("###,###,###");
        // The empty-string fallback keeps get(0) off an empty Main.clients2.
        String token = Main.clients2.size() > 0 ? Main.clients2.get(0).getToken() : "";
        // Clearing first means a second delivery replaces the rows instead of appending a
        // duplicate list.
        lay_leaders.removeAllViews();
        for (int i = 0; i < Main.leaderBoardArray.size(); i++) {
            Client2Model client = Main.leaderBoardArray.get(i);
            // Rank is i + 1, so the first row shows 1; points are grouped by the locale separator,
            // for example 1250000 as 1,250,000.
            View row = LayoutInflater.from(this).inflate(R.layout.leader_item, lay_leaders, false);
            ((TextView) row.findViewById(R.id.tv_rank)).setText(String.valueOf(i + 1));
            ((TextView) row.findViewById(R.id.tv_name)).setText(client.getName());
            ((TextView) row.findViewById(R.id.tv_point)).setText(df.format(client.getUserPoint()));
            // If several rows matched the token, tv_userRank would end up with the last match's
            // rank.
            if (client.getToken().equals(token)) {
                row.setBackgroundResource(R.drawable.green301);
                tv_userRank.setText("رتبه شما: " + (i + 1));
            } else {
                row.setBackgroundResource(R.drawable.orange301);
            }
            lay_leaders.addView(row);
        }
    }
}
