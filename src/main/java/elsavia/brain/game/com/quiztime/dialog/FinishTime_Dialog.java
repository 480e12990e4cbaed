/*
 * Adjusts the notice for the end of the day. The constructor forces the OK button on, onCreate
 * makes the notice uncancellable, and onViewCreated replaces the OK handler that Notice_Dialog
 * set, so that a click no longer dismisses the notice by itself.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;
import android.view.View;

import elsavia.brain.game.com.quiztime.R;

/**
 * The end-of-day notice: today's leagues are over and the prize ceremony runs. It cannot be
 * cancelled, and its OK button is always shown: it only tells the listener, whose onOkClicked
 * reloads the day and closes the notice once every request has succeeded, so after a failure OK
 * tries again. yesNo also shows the yes and no buttons (the caller passes false).
 */
public class FinishTime_Dialog extends Notice_Dialog {

    public FinishTime_Dialog(String title, String message, int iconResId, boolean autoClose, int closeTime,
                             boolean okOnly, boolean yesNo, PublicNoticeListener listener) {
        // okOnly is replaced by true, so the value the caller passes never reaches the base class.
        super(title, message, iconResId, autoClose, closeTime, true, yesNo, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after Notice_Dialog.onCreateView has already wired btn_ok, so this handler
        // takes the place of the one that closed the notice first.
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOkClicked();
            }
        });
    }
}
