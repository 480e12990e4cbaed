/*
 * Builds a vertical list with one block per league of the previous day, each holding that league's
 * ranked players and prizes. onCreate borrows Main's match arrays for one getMatchByDate request,
 * moves the rows it returns into leagues and gives the arrays back today's rows. showWinners then
 * walks leagues one at a time: it sets Main.leagueId, waits for that league's plays, ranks them
 * with rank and adds a block before asking for the next league. Every step works through Main's
 * static fields, so the requests must not overlap.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.adapet_match.WinnerAdapter;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.model.PrizeItemModel;
import elsavia.brain.game.com.quiztime.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;
import elsavia.brain.game.com.quiztime.model_match.WinnerModel;

/**
 * Yesterday's leagues and their winners. getMatchByDate is asked for Main.yesterday, then each
 * league's plays come from getHistoryUserPlayByLeagueIdnew and are ranked as WinnerBoard ranks
 * them, shown with WinnerAdapter in its "Yesterday" mode.
 */
public class Yesterday extends ActivityEnhanced {

    private LinearLayout lay_leagues;
    private TextView tv_title;
    /**
     * Every league returned for yesterday, gathered from all seven arrays in the order they were
     * added; showWinners indexes into it.
     */
    private ArrayList<MatchModel> leagues = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yesterday);
        lay_leagues = findViewById(R.id.lay_leagues);
        tv_title = findViewById(R.id.tv_title);

        // getMatchByDate fills the arrays that List shows for today, so they are kept here and
        // put back once yesterday's rows are taken out of them.
        final ArrayList<ArrayList<MatchModel>> arrays = new ArrayList<>();
        // These are Main's own lists, not copies, so the request's results land in them and can be
        // read back through arrays.
        arrays.add(Main.todayMatchArray);
        arrays.add(Main.leagueModelArray);
        arrays.add(Main.pictorialModelArray);
        arrays.add(Main.dPictorialModelArray);
        arrays.add(Main.qPictorialModelArray);
        arrays.add(Main.chaleshModelArray);
        arrays.add(Main.qMusicalModelArray);
        final ArrayList<ArrayList<MatchModel>> todays = new ArrayList<>();
        for (ArrayList<MatchModel> array : arrays) {
            // Snapshots taken before the request; index i of todays matches index i of arrays.
            todays.add(new ArrayList<>(array));
        }

        Progress_Dialog progress_dialog = new Progress_Dialog("getMatchByDate", 0, true);
        // getMatchByDate asks for the day in Main.today, read when the request starts.
        String today = Main.today;
        Main.today = Main.yesterday;
        progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                for (int i = 0; i < arrays.size(); i++) {
                    // Yesterday's rows are copied out before clear, since clearing first would
                    // lose them; each array then gets today's rows back in their old order.
                    leagues.addAll(arrays.get(i));
                    arrays.get(i).clear();
                    arrays.get(i).addAll(todays.get(i));
                }
                if (leagues.isEmpty()) {
                    tv_title.setText("دیروز لیگی برگزار نشده است");
                } else {
                    showWinners(0);
                }
            }

            @Override
            public void onDataError() {
                Toast.makeText(Yesterday.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        });
        Main.today = today;
        progress_dialog.show(getSupportFragmentManager(), "DIALOG FRAGMENT");
    }

    /** Fetches, ranks and shows the winners of leagues.get(i), then of the next league. */
    private void showWinners(final int i) {
        if (i >= leagues.size()) {
            return;
        }
        final MatchModel league = leagues.get(i);
        // The history request reads the league from Main.leagueId, so it is set just before this
        // league's request.
        Main.leagueId = league.getLeagueId();
        new Progress_Dialog("getHistoryUserPlayByLeagueIdnew", 0, true).setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                // rank reads Main.historyUserPlayModelByLeagueId, which this request has just
                // filled for the league above.
                ArrayList<WinnerModel> winners = rank(league);
                // Inflated against lay_leagues for its layout params but not attached; addView
                // below attaches it, so blocks appear in the order of leagues.
                View block = LayoutInflater.from(Yesterday.this).inflate(R.layout.yesterday_item, lay_leagues, false);
                String name = league.getLeagueName();
                ((TextView) block.findViewById(R.id.tv_leagueName)).setText(winners.isEmpty() ? name + " (بدون شرکت کننده)" : name);
                RecyclerView liv_winners = block.findViewById(R.id.liv_winners);
                liv_winners.setLayoutManager(new LinearLayoutManager(Yesterday.this));
                liv_winners.setAdapter(new WinnerAdapter(Yesterday.this, winners, "Yesterday", league.getDet1(), league.getType(), 0));
                lay_leagues.addView(block);
                // The next league is asked for only after this block is added, so Main.leagueId
                // and the shared history list never serve two requests at once.
                showWinners(i + 1);
            }

            @Override
            public void onDataError() {
                // On failure the chain stops here and later leagues get no block.
                Toast.makeText(Yesterday.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * WinnerBoard's ranking: most right answers first, ties to fewer plays; one row per user;
     * then one pass where, on equal cups and plays, the higher card moves ahead. The rank is the
     * place, the prize that of the rank in the league's prize list.
     */
    private ArrayList<WinnerModel> rank(MatchModel league) {
        // Sorted as a copy so the shared history list keeps its order.
        ArrayList<HistoryUserPlayModel> plays = new ArrayList<>(Main.historyUserPlayModelByLeagueId);
        // Collections.sort is stable, so sorting by plays first and by right answers second leaves
        // plays deciding only among equal right answers.
        Collections.sort(plays, new WinnerBoard.PlaySorter());
        Collections.sort(plays, new WinnerBoard.RightAnswerSorter());
        ArrayList<WinnerModel> winners = new ArrayList<>();
        ArrayList<String> tokens = new ArrayList<>();
        for (HistoryUserPlayModel play : plays) {
            // After the sort the first row seen for a token is that user's best, so later rows for
            // the same user are dropped; rows with both counts negative are skipped too.
            if (tokens.contains(play.getUserToken()) || (play.getNuOfPlay() < 0 && play.getRightAnswer() < 0)) {
                continue;
            }
            tokens.add(play.getUserToken());
            winners.add(new WinnerModel(play.getUserToken(), play.getLeagueId(), 0, play.getName(), play.getCard(), 0,
                    play.getCurrency(), play.getNuOfPlay(), play.getRightAnswer(), "", 0, "0", 1, 1, 1, 1, 1, 1));
        }
        // One forward pass, not a full sort: three tied rows with cards 1, 2, 3 become 2, 1, 3 at
        // i=0 and 2, 3, 1 at i=1, so a lower card can fall several places while a higher one rises
        // one. The size-1 bound skips empty and one-row lists.
        for (int i = 0; i < winners.size() - 1; i++) {
            if (winners.get(i).getNuOfCup() == winners.get(i + 1).getNuOfCup()
                    && winners.get(i).getNuOfPlay() == winners.get(i + 1).getNuOfPlay()
                    && winners.get(i + 1).getCard() > winners.get(i).getCard()) {
                WinnerModel model = winners.get(i);
                winners.set(i, winners.get(i + 1));
                winners.set(i + 1, model);
            }
        }
        ArrayList<PrizeItemModel> prizes = StaticUtils.getPrizeItemModels(league);
        for (int i = 0; i < winners.size(); i++) {
            winners.get(i).setRank(i + 1);
            // Ranks past the end of the prize list win 0; with three prizes, rank 4 gets 0.
            winners.get(i).setPrize(i < prizes.size() ? prizes.get(i).getPrize() : 0);
        }
        return winners;
    }
}
