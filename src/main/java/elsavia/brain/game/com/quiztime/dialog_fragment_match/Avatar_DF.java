/*
 * Shows nine avatar images. A tap on one sets that index as the avatar of the first client in
 * Main.clients2 and posts the client to the server through a Progress_Dialog. The index is the
 * image's position in avatarIds, so the array's order ties each view to the code it saves. The
 * picker closes only after a successful answer; on error it stays open so the user can tap again.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;

/**
 * The avatar picker: avatar_default and avatar_lot1 to avatar_lot8, the codes 0 to 8 that the
 * match list shows. A tap saves the code to the client with updateClient2, then the "Sign"
 * broadcast refreshes the list and the picker closes.
 */
public class Avatar_DF extends DialogFragment {

    /**
     * Position i in this array is the avatar code saved for that view, so reordering the ids
     * changes what each image saves.
     */
    private int[] avatarIds = {R.id.avatar0, R.id.avatar1, R.id.avatar2, R.id.avatar3, R.id.avatar4,
            R.id.avatar5, R.id.avatar6, R.id.avatar7, R.id.avatar8};
    private FragmentManager fm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_avatar_df, container, false);
        for (int i = 0; i < avatarIds.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int avatar = i;
            final ImageView iv = view.findViewById(avatarIds[i]);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(iv, getActivity());
                    saveAvatar(avatar);
                }
            });
        }
        return view;
    }

    private void saveAvatar(int avatar) {
        // The avatar is set in memory before the post, so on a server error the client already
        // holds the new code.
        Main.clients2.get(0).setAvatar(avatar);
        try {
            if (fm == null)
                fm = getParentFragmentManager();
            // tryCounter is passed and then increased, and both callbacks below reset it to zero.
            Progress_Dialog progress_dialog = new Progress_Dialog("updateClient2", Main.clients2.get(0), MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    // Without a context, the broadcast and the dismiss are both skipped.
                    if (getContext() != null) {
                        Intent in = new Intent("Sign");
                        in.setPackage(getContext().getPackageName());
                        getContext().sendBroadcast(in);
                        dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onDataError() {
                    MainActivity.tryCounter = 0;
                    if (getContext() != null)
                        Toast.makeText(getContext(), "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
            });
            // Exceptions from showing are swallowed, leaving the in-memory avatar changed but
            // nothing posted.
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }
}
