/*
 * Binds a list of PrizeItemModel to prize_item rows; the rank shown comes from the row's position,
 * not the model, so the list must hold rank 1 first and skip no rank.
 */
package elsavia.brain.game.com.quiztime.adapet_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.model.PrizeItemModel;

/**
 * The prizes of a match, one row per paid rank (rank 1 first): the rank, the amount and a badge
 * for each kind the rank wins (gold for stars, blue for payes, heart for jons, gardone for
 * gardones).
 */
public class PrizeItemAdapter extends RecyclerView.Adapter<PrizeItemAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PrizeItemModel> arrayList;

    public PrizeItemAdapter(Context context, ArrayList<PrizeItemModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.prize_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrizeItemModel model = arrayList.get(position);
        // The amount is grouped in thousands: a prize of 250000 shows as 250,000.
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        // Positions start at 0, so the first row shows rank 1.
        holder.tv_rank.setText(String.valueOf(position + 1));
        holder.tv_prize.setText(formatter.format(model.getPrize()));
        // Every badge is set to shown or GONE on each bind, so a recycled row never keeps a badge
        // from the rank it showed before, and a hidden badge takes no space; the blue badge
        // follows getDailyNu.
        holder.gold.setVisibility(model.getStarNu() > 0 ? View.VISIBLE : View.GONE);
        holder.blue.setVisibility(model.getDailyNu() > 0 ? View.VISIBLE : View.GONE);
        holder.heart.setVisibility(model.getJonNu() > 0 ? View.VISIBLE : View.GONE);
        holder.gardone.setVisibility(model.getGardoneNu() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rank, tv_prize;
        ImageView gold, blue, heart, gardone;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_rank = itemView.findViewById(R.id.tv_rank);
            tv_prize = itemView.findViewById(R.id.tv_prize);
            gold = itemView.findViewById(R.id.gold);
            blue = itemView.findViewById(R.id.blue);
            heart = itemView.findViewById(R.id.heart);
            gardone = itemView.findViewById(R.id.gardone);
        }
    }
}
