/*
 * Collects a username, writes it into the shared Main.clients2 record and posts that record
 * through a Progress_Dialog. The OK button stays disabled while the post runs. Success closes the
 * dialog and calls the listener. Failure only re-enables OK and shows a toast, so the user can try
 * again with the same name or another one.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Main;

/**
 * Asks the user for a username and registers it: the name goes into Main.clients2.get(0) with
 * Det1 "1" (under review) and Det3 "1" (name given), and is posted with updateClient2. Only after
 * the server took it does the dialog close and tell the listener's onOkClicked. The arguments are
 * those of Notice_Dialog.
 */
public class GetName_Dialog extends FullWidthDialog {
    private String title, message;
    private int iconResId;
    private boolean autoClose;
    private int closeTime;
    private boolean okOnly, yesNo;
    private PublicNoticeListener listener;
    private ImageView iv_icon;
    private TextView tv_title, tv_message;
    private EditText et_name;
    private Button btn_ok;

    /**
     * Of these three methods, this dialog only ever calls onOkClicked.
     */
    public interface PublicNoticeListener {
        void onYesClicked();

        void onNoClicked();

        void onOkClicked();
    }

    public GetName_Dialog(String title, String message, int iconResId, boolean autoClose, int closeTime,
                          boolean okOnly, boolean yesNo, PublicNoticeListener listener) {
        this.title = title;
        this.message = message;
        this.iconResId = iconResId;
        this.autoClose = autoClose;
        this.closeTime = closeTime;
        this.okOnly = okOnly;
        this.yesNo = yesNo;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_get_name_dialog, container, false);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        et_name = view.findViewById(R.id.et_name);
        btn_ok = view.findViewById(R.id.btn_ok);

        // Zero means no icon, and the image view then stays as the layout defines it.
        if (iconResId != 0) {
            iv_icon.setImageResource(iconResId);
        }
        tv_title.setText(title);
        tv_message.setText(message);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are removed first. A name made only of spaces therefore
                // counts as empty, and the dialog stays open with a toast.
                String name = et_name.getText().toString().trim();
                if (name.equals("")) {
                    Toast.makeText(getContext(), "لطفا نام کاربری را وارد کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled before the request so that a second tap cannot post again while the
                // first post is in flight. Success closes the dialog, and failure re-enables the
                // button.
                btn_ok.setEnabled(false);
                // Main.clients2 must already hold the account record, or get(0) throws. The fields
                // are changed in place before the server answers, so after a failed post they stay
                // changed locally too.
                Main.clients2.get(0).setName(name);
                Main.clients2.get(0).setDet1("1");
                Main.clients2.get(0).setDet3("1");
                // tryCounter++ passes the current count and then raises it, and both outcomes
                // reset it to 0. The request itself starts only when the listener is set on the
                // next line.
                Progress_Dialog df = new Progress_Dialog("updateClient2", Main.clients2.get(0), MainActivity.tryCounter++);
                df.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                    @Override
                    public void onDataReceived() {
                        // Progress_Dialog.answer calls this on the main thread, so the dialog can
                        // be dismissed here directly.
                        MainActivity.tryCounter = 0;
                        dismissAllowingStateLoss();
                        listener.onOkClicked();
                    }

                    @Override
                    public void onDataError() {
                        // If the dialog is no longer attached to an activity, nothing runs here:
                        // the counter is not reset and the button stays disabled.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity.tryCounter = 0;
                                    btn_ok.setEnabled(true);
                                    Toast.makeText(getContext(), "ظاهراً به اینترنت وصل نیستید", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            }
        });
        return view;
    }
}
