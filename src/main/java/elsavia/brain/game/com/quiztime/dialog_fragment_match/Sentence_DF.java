/*
 * Asks for whichever of two profile fields is missing on the first entry of Main.clients2: an
 * avatar picked from eight images, or an e-mail. It then sends the updated client to the server.
 * The two need flags are fixed when the view is built. They choose the prompt text and the visible
 * inputs, and they decide which checks the save button makes. On error the save button is
 * re-enabled so the user can try again.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import elsavia.brain.game.com.quiztime.dialog.FullWidthDialog;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;

/**
 * Completes the profile before a match: it asks only for what Main.clients2.get(0) lacks, the
 * avatar (code 0) and the e-mail (empty), and saves the answers with updateClient2. It closes once
 * the server took them.
 */
public class Sentence_DF extends FullWidthDialog {
    /**
     * View ids of the eight avatar images in order; position i stands for avatar code i + 1.
     */
    private int[] avatarIds = {R.id.iv_avatar1, R.id.iv_avatar2, R.id.iv_avatar3, R.id.iv_avatar4,
            R.id.iv_avatar5, R.id.iv_avatar6, R.id.iv_avatar7, R.id.iv_avatar8};
    /**
     * Filled in onCreateView from avatarIds, in the same order.
     */
    private ImageView[] avatars = new ImageView[8];
    /**
     * 0 means nothing chosen yet; a tap sets a value from 1 to 8.
     */
    private int selectedAvatar = 0;
    private boolean needAvatar, needEmail;
    private LinearLayout lay_avatar;
    private TextView tv_message;
    private EditText et_email;
    private Button btn_save;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sentence_df, container, false);
        lay_avatar = view.findViewById(R.id.lay_avatar);
        tv_message = view.findViewById(R.id.tv_message);
        et_email = view.findViewById(R.id.et_email);
        btn_save = view.findViewById(R.id.btn_save);

        needAvatar = Main.clients2.get(0).getAvatar() == 0;
        // Only an exact empty string counts as missing.
        needEmail = Main.clients2.get(0).getEmail().equals("");
        // The final branch runs whenever no avatar is needed.
        if (needAvatar && needEmail) {
            tv_message.setText("برای شرکت در مسابقه یک تصویر انتخاب کنید و ایمیل خود را وارد کنید");
        } else if (needAvatar) {
            tv_message.setText("برای شرکت در مسابقه یک تصویر انتخاب کنید");
        } else {
            tv_message.setText("برای شرکت در مسابقه ایمیل خود را وارد کنید");
        }
        // GONE rather than INVISIBLE, so a hidden input takes no space in the layout.
        lay_avatar.setVisibility(needAvatar ? View.VISIBLE : View.GONE);
        et_email.setVisibility(needEmail ? View.VISIBLE : View.GONE);

        for (int i = 0; i < avatarIds.length; i++) {
            // Copied into a final local so each listener keeps its own code, since i keeps
            // changing as the loop goes on.
            final int avatar = i + 1;
            avatars[i] = view.findViewById(avatarIds[i]);
            // Every image starts dimmed to 0.4; only the chosen one is drawn at full opacity.
            avatars[i].setAlpha(0.4f);
            avatars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedAvatar = avatar;
                    for (int j = 0; j < avatars.length; j++) {
                        // Every image is rewritten on each tap, so exactly one is bright: choosing
                        // avatar 3 sets index 2 to 1 and the other seven to 0.4.
                        avatars[j].setAlpha(j == avatar - 1 ? 1f : 0.4f);
                    }
                }
            });
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = et_email.getText().toString().trim();
                // Only what was asked for is checked. A missing avatar returns before the e-mail
                // is looked at, so only one toast shows at a time.
                if (needAvatar && selectedAvatar == 0) {
                    Toast.makeText(getContext(), "لطفا یک تصویر انتخاب کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (needEmail && email.equals("")) {
                    Toast.makeText(getContext(), "لطفا ایمیل خود را وارد کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new values are set on the shared client object itself, the same object
                // passed to the request below.
                if (needAvatar) {
                    Main.clients2.get(0).setAvatar(selectedAvatar);
                }
                if (needEmail) {
                    Main.clients2.get(0).setEmail(email);
                }
                // Disabled so a second tap cannot send the request twice; only the error path
                // turns it back on.
                btn_save.setEnabled(false);
                Progress_Dialog df = new Progress_Dialog("updateClient2", Main.clients2.get(0), MainActivity.tryCounter++);
                df.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                    @Override
                    public void onDataReceived() {
                        MainActivity.tryCounter = 0;
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "اطلاعات شما ثبت شد", Toast.LENGTH_SHORT).show();
                        }
                        // Closes whether or not the toast could be shown.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onDataError() {
                        MainActivity.tryCounter = 0;
                        btn_save.setEnabled(true);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        return view;
    }
}
