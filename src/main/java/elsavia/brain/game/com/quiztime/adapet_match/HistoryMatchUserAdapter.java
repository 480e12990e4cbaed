/*
 * Binds each HistoryUserPlayModel of the given list to a history_match_user_item row, turning the
 * raw date string and the card number into display form; the list is held by reference and its
 * size is the item count.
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

import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.model_match.HistoryUserPlayModel;

/**
 * The user's past plays, one row each: the league, its date (yyyymmdd shown as yyyy/mm/dd), the
 * right answers, how many times it was played, the currency of its prize and the card the user
 * held.
 */
public class HistoryMatchUserAdapter extends RecyclerView.Adapter<HistoryMatchUserAdapter.ViewHolder> {

    private Context context;
    private ArrayList<HistoryUserPlayModel> arrayList;
    /**
     * Card images by card number: card n uses index n-1, so the array covers cards 1 to 9 and its
     * order must follow the card numbers.
     */
    private int[] cards = {R.mipmap.card1, R.mipmap.card2, R.mipmap.card3, R.mipmap.card4, R.mipmap.card5,
            R.mipmap.card6, R.mipmap.card7, R.mipmap.card8, R.mipmap.card9};

    public HistoryMatchUserAdapter(Context context, ArrayList<HistoryUserPlayModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_match_user_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoryUserPlayModel model = arrayList.get(position);
        holder.tv_leagueName.setText(model.getLeagueName());
        String date = model.getDate();
        // Only an eight-character date is split 4+2+2 with slashes between the parts; a date of
        // any other length, or null, goes to the TextView unchanged.
        if (date != null && date.length() == 8) {
            date = date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
        }
        holder.tv_date.setText(date);
        // Both counts are shown as plain integers after a fixed label.
        holder.tv_rightAnswer.setText("پاسخ درست: " + model.getRightAnswer());
        holder.tv_nuOfPlay.setText("تعداد بازی: " + model.getNuOfPlay());
        holder.tv_currency.setText(model.getCurrency());
        // A card outside 1 to 9 sets no image, so a recycled row keeps the image it already had,
        // or the layout's default.
        if (model.getCard() >= 1 && model.getCard() <= 9) {
            holder.iv_card.setImageResource(cards[model.getCard() - 1]);
        }
    }

    @Override
    public int getItemCount() {
        // The list is not copied, so changes to it show only after the owner notifies the adapter.
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_leagueName, tv_date, tv_rightAnswer, tv_nuOfPlay, tv_currency;
        ImageView iv_card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_leagueName = itemView.findViewById(R.id.tv_leagueName);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_rightAnswer = itemView.findViewById(R.id.tv_rightAnswer);
            tv_nuOfPlay = itemView.findViewById(R.id.tv_nuOfPlay);
            tv_currency = itemView.findViewById(R.id.tv_currency);
            iv_card = itemView.findViewById(R.id.iv_card);
        }
    }
}
