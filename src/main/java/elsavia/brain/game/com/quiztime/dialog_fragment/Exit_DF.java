/*
 * Asks the user a yes-or-no question about leaving and answers through an app-local broadcast
 * instead of a callback, so the dialog holds no reference to whoever opened it. Each button sends
 * its answer and then dismisses, and onCancel covers the remaining ways to close.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import elsavia.brain.game.com.quiztime.dialog.FullWidthDialog;

import elsavia.brain.game.com.quiztime.R;

/**
 * Asks whether to leave the game. The answer goes out as the "EXIT" broadcast, only to this app,
 * with the String extra "RESPONCE": "yes" to leave, "no" to stay. Closing the dialog with back or
 * a tap outside counts as "no", so the receiver that opened it always hears an answer.
 */
public class Exit_DF extends FullWidthDialog {
    private Button btn_yes, btn_no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_exit_df, container, false);
        btn_yes = view.findViewById(R.id.btn_yes);
        btn_no = view.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast is sent before dismissing so that requireContext still finds the
                // fragment's context. After dismissal the fragment may be detached, and
                // requireContext would then throw.
                sendResponce("yes");
                dismissAllowingStateLoss();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResponce("no");
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * Button taps dismiss rather than cancel, so this runs only for back or an outside tap, and
     * each close sends exactly one answer.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        sendResponce("no");
    }

    private void sendResponce(String responce) {
        Intent intent = new Intent("EXIT");
        // Setting the package keeps the implicit broadcast inside this app, so receivers in other
        // apps do not get it.
        intent.setPackage(requireContext().getPackageName());
        intent.putExtra("RESPONCE", responce);
        requireContext().sendBroadcast(intent);
    }
}
