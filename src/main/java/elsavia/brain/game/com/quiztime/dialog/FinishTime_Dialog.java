package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;

/**
 * The end-of-day notice: today's leagues are over and the prize ceremony runs. It cannot be
 * cancelled, and its OK button is always shown: it closes the notice and tells the listener,
 * whose onOkClicked reloads the day. yesNo also shows the yes and no buttons (the caller passes
 * false).
 */
public class FinishTime_Dialog extends Notice_Dialog {

    public FinishTime_Dialog(String title, String message, int iconResId, boolean autoClose, int closeTime,
                             boolean okOnly, boolean yesNo, PublicNoticeListener listener) {
        super(title, message, iconResId, autoClose, closeTime, true, yesNo, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }
}
