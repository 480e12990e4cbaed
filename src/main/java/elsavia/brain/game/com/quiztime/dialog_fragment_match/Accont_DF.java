/*
 * Edits the signed-in client's profile in place. The fields start from the first entry of
 * Main.clients2, and save writes the trimmed texts back into that same object and posts it through
 * a Progress_Dialog. The shared MainActivity.tryCounter is passed and increased for each post, and
 * reset to zero when the request ends either way. The dialog closes only after the server accepts
 * the save; on an error it stays open, with the edits already applied to the client object.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.model_match.Client2Model;

/**
 * The user's account: name, e-mail and the bank details (account owner and sheba) that a
 * payout needs, from Main.clients2. Save posts the client with updateClient2. A changed name goes
 * back to review (det1 "1"). After the save the "Sign" broadcast lets the match list show it.
 */
public class Accont_DF extends DialogFragment {

    private EditText et_name, et_email, et_shebaOwnerName, et_sheba;
    private TextView tv_save;
    private ImageView iv_close;
    /**
     * Looked up on the first save and reused, so repeated saves show their progress through the
     * same fragment manager.
     */
    private FragmentManager fm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_accont_df, container, false);
        et_name = view.findViewById(R.id.et_name);
        et_email = view.findViewById(R.id.et_email);
        et_shebaOwnerName = view.findViewById(R.id.et_shebaOwnerName);
        et_sheba = view.findViewById(R.id.et_sheba);
        tv_save = view.findViewById(R.id.tv_save);
        iv_close = view.findViewById(R.id.iv_close);

        // The same Client2Model is read and written, so a save changes Main.clients2 immediately,
        // before the server answers. The list must hold at least one client, or get(0) throws.
        final Client2Model client = Main.clients2.get(0);
        et_name.setText(client.getName());
        et_email.setText(client.getEmail());
        et_shebaOwnerName.setText(client.getShebaOwnerName());
        et_sheba.setText(client.getSheba());

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_save, getActivity());
                String name = et_name.getText().toString().trim();
                // Only the name is required. Empty e-mail or bank fields are saved as empty
                // strings.
                if (name.isEmpty()) {
                    Toast.makeText(getContext(), "لطفا نام خود را وارد کنید.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new name has to be reviewed again before the list shows it.
                if (!name.equals(client.getName())) {
                    client.setName(name);
                    client.setDet1("1");
                }
                client.setEmail(et_email.getText().toString().trim());
                client.setShebaOwnerName(et_shebaOwnerName.getText().toString().trim());
                client.setSheba(et_sheba.getText().toString().trim());
                try {
                    if (fm == null)
                        fm = getParentFragmentManager();
                    // tryCounter is passed at its current value and then increased, so a second
                    // tap before the answer arrives sends the next number.
                    Progress_Dialog progress_dialog = new Progress_Dialog("updateClient2", client, MainActivity.tryCounter++);
                    progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                        @Override
                        public void onDataReceived() {
                            MainActivity.tryCounter = 0;
                            // The answer can arrive after the dialog is gone. Without a context,
                            // the toast, the broadcast and the dismiss are all skipped.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "اطلاعات حساب ذخیره شد.", Toast.LENGTH_SHORT).show();
                                // Sign is sent only within this package, to tell the match list
                                // that the client has changed.
                                Intent in = new Intent("Sign");
                                in.setPackage(getContext().getPackageName());
                                getContext().sendBroadcast(in);
                                dismissAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onDataError() {
                            // On error the dialog stays open so the user can tap save again, and
                            // the reset means the next try starts counting from zero.
                            MainActivity.tryCounter = 0;
                            if (getContext() != null)
                                Toast.makeText(getContext(), "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Any exception while showing the progress dialog is swallowed, leaving the
                    // edits only in memory.
                    progress_dialog.show(fm, "DIALOG FRAGMENT");
                } catch (Exception ignored) {
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
