/*
 * Shows an update prompt whose message is built from the version name in the first entry of
 * MainActivity.appModel2Array, with one button that opens the store page and one that closes. The
 * store link uses the market scheme with this app's package name. Either button closes the dialog,
 * and the update path closes it whether or not a store app opened.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import elsavia.brain.game.com.quiztime.dialog.FullWidthDialog;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;

/**
 * Says that a newer version is out. Callers show it only after getVersion has filled
 * MainActivity.appModel2Array and serverVersionCode is above appVersionCode, so the version name
 * comes from the first entry. The update button opens this app's page in the store app on the
 * device; the other button only closes.
 */
public class Version_DF extends FullWidthDialog {
    private TextView tv_message;
    private Button btn_update, btn_close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_version_df, container, false);
        tv_message = view.findViewById(R.id.tv_message);
        btn_update = view.findViewById(R.id.btn_update);
        btn_close = view.findViewById(R.id.btn_close);

        // get(0) throws on an empty list, so the list must be filled before this dialog is shown.
        tv_message.setText("نسخه " + MainActivity.appModel2Array.get(0).getVersionName()
                + " بازی منتشر شده است. لطفا برای بهره برداری از همه امکانات، برنامه را به روز کنید.");

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                // The package name is read from the running context, so the link points at the
                // installed app's own id.
                viewIntent.setData(Uri.parse("market://details?id=" + requireContext().getPackageName()));
                try {
                    // startActivity throws ActivityNotFoundException when no store app on the
                    // device handles the link.
                    startActivity(viewIntent);
                } catch (Exception e) {
                    // getContext still returns the context here, because the dialog is dismissed
                    // only after this block.
                    Toast.makeText(getContext(), "جهت به روز رسانی، لطفا استور مورد نظر را نصب کنید", Toast.LENGTH_SHORT).show();
                }
                // Dismissal follows both outcomes, so the prompt never stays open after an update
                // tap.
                dismissAllowingStateLoss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
