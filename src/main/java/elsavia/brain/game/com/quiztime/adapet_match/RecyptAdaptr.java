/*
 * Shows a list of RecyptModel rows in a RecyclerView. Each holder inflates recypt_item once, and
 * each bind fills its subject, cost and date from the row at that position. The adapter keeps a
 * reference to the list it was given and reads it at every bind and count.
 */
package elsavia.brain.game.com.quiztime.adapet_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.model_match.RecyptModel;

/**
 * One row per receipt of the wallet: what was bought or paid out, its cost and its date, in the
 * order of the list it is given.
 */
public class RecyptAdaptr extends RecyclerView.Adapter<RecyptAdaptr.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, as passed in. getItemCount reports its size, so the positions handed to
     * onBindViewHolder always fall within it.
     */
    private ArrayList<RecyptModel> arrayList;

    public RecyptAdaptr(Context con, ArrayList<RecyptModel> al) {
        this.context = con;
        this.arrayList = al;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recypt_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecyptModel recyptModel = arrayList.get(position);
        // Groups the whole part by thousands with the locale's separator and rounds away any
        // fraction. For example, a cost of 1500000 shows as 1,500,000 in an English locale,
        // followed by the currency word.
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        holder.tv_subject.setText(recyptModel.getSubject());
        holder.tv_cost.setText(formatter.format(recyptModel.getCost()) + " تومان");
        holder.tv_date.setText(recyptModel.getDate());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding never searches the row's
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject, tv_cost, tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_cost = itemView.findViewById(R.id.tv_cost);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
