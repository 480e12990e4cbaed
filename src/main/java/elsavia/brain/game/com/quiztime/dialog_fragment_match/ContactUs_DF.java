/*
 * Shows the user's message thread as a vertical stack of text rows and lets the user post a new
 * message. Sending chains two Progress_Dialog requests: postMessage first, then, only if it
 * succeeds, getMessageByToken to reload Main.messageModelArray, after which the rows are rebuilt.
 * MainActivity.tryCounter is shared with the rest of the app: each request takes its current value
 * and raises it by one, and any reply, good or bad, sets it back to 0. Every request goes through
 * request, which owns the success and error handling.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.model_match.MessageModel;

/**
 * The messages between the user and the operator (Main.messageModelArray, from
 * getMessageByToken), and a box to send a new one with postMessage. The count seen is kept in
 * Hawk "MessageCount", so the list's message sign clears; the "Sign" broadcast on close tells the
 * list to look again.
 */
public class ContactUs_DF extends DialogFragment {

    /**
     * Container that showMessages empties and refills, holding one TextView per message.
     */
    private LinearLayout lay_messages;
    private EditText et_message;
    private TextView tv_send;
    private ImageView iv_close;
    /**
     * Looked up on the first request and reused for every later progress dialog.
     */
    private FragmentManager fm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, or the full-screen style does not
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_contactus_df, container, false);
        lay_messages = view.findViewById(R.id.lay_messages);
        et_message = view.findViewById(R.id.et_message);
        tv_send = view.findViewById(R.id.tv_send);
        iv_close = view.findViewById(R.id.iv_close);

        // Draws the messages already loaded, so the thread shows without waiting on the network.
        showMessages();

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_send, getActivity());
                // Trimmed, so a message of only spaces counts as empty and is refused with a toast
                // before any request is made.
                String text = et_message.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(getContext(), "لطفا متن پیام را بنویسید.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The message is built from the first entry of Main.clients2, which must exist
                // here. The text gets the client's name and a colon in front, so a user named A
                // typing hi sends A:hi. The other fields are passed as fixed values.
                MessageModel messageModel = new MessageModel(0, 1, Main.clients2.get(0).getToken(), 1, Main.clients2.get(0).getName() + ":" + text, 1, Main.today);
                // tryCounter++ hands the current count to the dialog and then raises it.
                request(new Progress_Dialog("postMessage", messageModel, MainActivity.tryCounter++), new Runnable() {
                    @Override
                    public void run() {
                        // The box is cleared only after postMessage succeeds, so on failure the
                        // typed text stays for another try.
                        et_message.setText("");
                        // The thread is fetched again instead of adding the row locally, so the
                        // rows match what the server stored; the toast and the redraw wait for
                        // this second reply.
                        request(new Progress_Dialog("getMessageByToken", MainActivity.tryCounter++, true), new Runnable() {
                            @Override
                            public void run() {
                                // getContext is null once the fragment is detached, and then the
                                // toast is skipped.
                                if (getContext() != null)
                                    Toast.makeText(getContext(), "پیام شما ارسال شد.", Toast.LENGTH_SHORT).show();
                                showMessages();
                            }
                        });
                    }
                });
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the close work even after the activity saved its state;
                // onDismiss still runs afterwards.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /** One row per message, the oldest first; the count shown is stored as seen. */
    private void showMessages() {
        // The rows are rebuilt from scratch on each call, so a redraw after a refresh never
        // duplicates earlier rows.
        lay_messages.removeAllViews();
        for (int i = 0; i < Main.messageModelArray.size(); i++) {
            MessageModel messageModel = Main.messageModelArray.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(messageModel.getMessage() + "\n" + messageModel.getDate());
            tv.setPadding(8, 8, 8, 8);
            // A getFromUser of 1 picks one background colour and any other value picks the second,
            // which tells the two sides of the thread apart.
            tv.setBackgroundColor(messageModel.getFromUser() == 1 ? 0xFFE3F2FD : 0xFFF1F8E9);
            lay_messages.addView(tv);
        }
        // The count is stored on every draw, including the one after a send, so a message the user
        // just posted is also counted as seen.
        Hawk.put("MessageCount", Main.messageModelArray.size());
    }

    /**
     * Shows a progress dialog that performs the request and routes its result. Success runs done;
     * failure shows a connection-error toast and never runs done. Both callbacks check getContext
     * first, so nothing touches a detached fragment.
     */
    private void request(Progress_Dialog progress_dialog, final Runnable done) {
        // Any exception while looking up the manager or showing the dialog is swallowed, and in
        // that case done never runs.
        try {
            if (fm == null)
                fm = getParentFragmentManager();
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Reset on either outcome, so the next request starts its count from 0.
                    MainActivity.tryCounter = 0;
                    if (getContext() != null)
                        done.run();
                }

                @Override
                public void onDataError() {
                    MainActivity.tryCounter = 0;
                    if (getContext() != null)
                        Toast.makeText(getContext(), "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
            });
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // If the fragment is already detached there is no context, and no broadcast is sent.
        if (getContext() != null) {
            Intent in = new Intent("Sign");
            // setPackage limits delivery to receivers inside this app.
            in.setPackage(getContext().getPackageName());
            getContext().sendBroadcast(in);
        }
    }
}
