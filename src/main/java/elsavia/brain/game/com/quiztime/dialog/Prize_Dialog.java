/*
 * Adds a prize picture to a notice. layout() swaps in a layout that also holds iv_prize, and
 * onCreateView lets Notice_Dialog build and wire everything before filling that extra image.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import elsavia.brain.game.com.quiztime.R;

/**
 * Tells the user about a prize: a notice that also shows the picture of the prize.
 */
public class Prize_Dialog extends Notice_Dialog {
    /**
     * Zero means no prize picture, and iv_prize then keeps the layout's visibility.
     */
    private int prizeResId;

    public Prize_Dialog(String title, String message, int iconResId, int prizeResId, boolean autoClose,
                        int closeTime, boolean okOnly, boolean yesNo, PublicNoticeListener listener) {
        super(title, message, iconResId, autoClose, closeTime, okOnly, yesNo, listener);
        this.prizeResId = prizeResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (prizeResId != 0) {
            ImageView iv_prize = view.findViewById(R.id.iv_prize);
            iv_prize.setImageResource(prizeResId);
            iv_prize.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    int layout() {
        return R.layout.layout_prize_dialog;
    }
}
