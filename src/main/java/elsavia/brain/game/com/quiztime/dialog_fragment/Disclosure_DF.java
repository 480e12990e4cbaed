/*
 * Shows a consent dialog with agree and disagree buttons and passes the choice to a listener
 * supplied in the constructor.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import elsavia.brain.game.com.quiztime.dialog.FullWidthDialog;

import elsavia.brain.game.com.quiztime.R;

/**
 * Tells the user what the app collects and asks for consent before the game starts. It cannot be
 * closed without an answer; each button closes it and then tells the listener.
 */
public class Disclosure_DF extends FullWidthDialog {
    /**
     * Set from the constructor and called from the click handlers, which run on the main thread.
     */
    private DisclosureListener listener;
    private Button btn_agree, btn_disagree;

    public interface DisclosureListener {
        void onAgreeClicked();

        void onDisAgreeClicked();
    }

    public Disclosure_DF(DisclosureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel turned off, back and outside taps do nothing, so the user can only leave
        // through one of the two buttons and the listener always hears which one.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_disclosure_df, container, false);
        btn_agree = view.findViewById(R.id.btn_agree);
        btn_disagree = view.findViewById(R.id.btn_disagree);

        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons follow the same order: dismiss first, then notify, so the dialog is
                // already closing when the listener acts.
                dismissAllowingStateLoss();
                listener.onAgreeClicked();
            }
        });
        btn_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                listener.onDisAgreeClicked();
            }
        });
        return view;
    }
}
