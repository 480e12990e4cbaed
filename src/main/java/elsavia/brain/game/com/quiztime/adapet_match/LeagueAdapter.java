/*
 * Binds each MatchModel of the given list to a league_item row and reports taps on the row's
 * button to the caller, who finds the match by position in the same list. The prize is grouped in
 * thousands and followed by the currency, and StaticUtils.getMatchLogoById turns the subject
 * number into a logo image.
 */
package elsavia.brain.game.com.quiztime.adapet_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;

/**
 * The leagues of the day in the normal league mode, one row each: name, subject logo, prize and
 * players. A tap on a row's bt_disc button tells the listener the button and the row's position.
 */
public class LeagueAdapter extends RecyclerView.Adapter<LeagueAdapter.ViewHolder> {

    private Context context;
    private ArrayList<MatchModel> arrayList;
    private OnMatchClickListener listener;
    /**
     * One formatter shared by all rows; 1500000 formats as 1,500,000 and 500 as 500.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");

    public interface OnMatchClickListener {
        void onMatchButtonClick(View view, int position);
    }

    public LeagueAdapter(Context context, ArrayList<MatchModel> arrayList, OnMatchClickListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.league_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MatchModel model = arrayList.get(position);
        holder.tv_leagueName.setText(model.getLeagueName());
        holder.iv_leagueSubject.setImageResource(StaticUtils.getMatchLogoById(model.getLeagueSubject()));
        holder.tv_leaguePrize.setText(df.format(model.getPrize()) + " " + model.getCurency());
        holder.tv_nuOfPlayers.setText(String.valueOf(model.getNuOfPlayers()));
        // A new listener replaces the old one on every bind, so a recycled row never reports the
        // match it showed before.
        holder.bt_disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after rows move; it can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or the data set is being replaced.
                listener.onMatchButtonClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so its size is read afresh on each call.
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_leagueName, tv_leaguePrize, tv_nuOfPlayers;
        ImageView iv_leagueSubject;
        Button bt_disc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_leagueName = itemView.findViewById(R.id.tv_leagueName);
            iv_leagueSubject = itemView.findViewById(R.id.iv_leagueSubject);
            tv_leaguePrize = itemView.findViewById(R.id.tv_leaguePrize);
            tv_nuOfPlayers = itemView.findViewById(R.id.tv_nuOfPlayers);
            bt_disc = itemView.findViewById(R.id.bt_disc);
        }
    }
}
