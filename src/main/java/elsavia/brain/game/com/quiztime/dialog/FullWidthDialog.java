/*
 * Base for the app's custom dialogs. onCreate picks the no-title style and onStart widens the
 * window each time the dialog starts, so subclasses only need to supply their views.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog without a title bar that spans the screen's width, the form the app's small dialogs
 * share.
 */
public class FullWidthDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog window is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        // The size is applied again on every start, after the dialog's window exists.
        super.onStart();
        // The full screen width gives long texts room; with the window's own width, the text can
        // be measured for one width and laid out in another, which cuts its last lines.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
