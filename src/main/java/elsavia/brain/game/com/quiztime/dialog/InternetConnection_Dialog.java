/*
 * Builds a plain AlertDialog with only a message and no buttons. It closes through the
 * DialogFragment's default cancel handling or when the code that shows it dismisses it.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Says that the internet connection is lost. List only declares a field of this type.
 */
public class InternetConnection_Dialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage("اتصال اینترنت قطع است.")
                .create();
    }
}
