/*
 * Binds three switches to stored preferences. Each switch starts from the stored value and writes
 * back on every change. Music also takes effect at once through the application object G, which
 * starts or pauses its menu player; sound and vibration are only stored. The account row opens
 * Accont_DF on the parent fragment manager, on top of this dialog.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quiztime.G;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.dialog.FullWidthDialog;

/**
 * Settings: music, sound and vibration on and off (Hawk MUSIC and SOUND as 1 or 0, VIB as a
 * boolean, the values the app reads), and the way to the account. When it closes, by any way,
 * the "Sign" broadcast makes the match list refresh its signs.
 */
public class Setting_DF extends FullWidthDialog {

    private SwitchCompat sw_music, sw_sound, sw_vib;
    private TextView tv_account;
    private ImageView iv_close;
    /**
     * Looked up on the first account tap and kept for later taps.
     */
    private FragmentManager fm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_setting_df, container, false);
        sw_music = view.findViewById(R.id.sw_music);
        sw_sound = view.findViewById(R.id.sw_sound);
        sw_vib = view.findViewById(R.id.sw_vib);
        tv_account = view.findViewById(R.id.tv_account);
        iv_close = view.findViewById(R.id.iv_close);

        // A missing MUSIC or SOUND key defaults to 1 and a missing VIB to true, so all three
        // switches start on for a fresh install.
        sw_music.setChecked(Hawk.get("MUSIC", 1) == 1);
        sw_sound.setChecked(Hawk.get("SOUND", 1) == 1);
        sw_vib.setChecked(Hawk.get("VIB", true));

        // The listeners are attached after setChecked, so restoring the stored state does not fire
        // them and write the same value back.
        sw_music.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Hawk.put("MUSIC", isChecked ? 1 : 0);
                // The application context is cast to G, and both G and storage are updated so the
                // two agree.
                G g = (G) requireActivity().getApplicationContext();
                g.setIs_Enable_Music(isChecked);
                // Turning music on resumes the player from where pause left it.
                if (isChecked) {
                    g.getMp_Menu().start();
                } else {
                    g.getMp_Menu().pause();
                }
            }
        });
        sw_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only stored; nothing here stops a sound that is already playing.
                Hawk.put("SOUND", isChecked ? 1 : 0);
            }
        });
        sw_vib.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored as a boolean, unlike MUSIC and SOUND, so readers must ask for the same
                // type.
                Hawk.put("VIB", isChecked);
            }
        });

        tv_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_account, getActivity());
                // Any failure to open the account dialog is swallowed, and the tap then does
                // nothing.
                try {
                    if (fm == null)
                        fm = getParentFragmentManager();
                    Accont_DF accont_df = new Accont_DF();
                    accont_df.show(fm, "DIALOG FRAGMENT");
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for the close button and for every other way of dismissing the dialog, so the
        // broadcast goes out whenever the fragment is still attached.
        super.onDismiss(dialog);
        if (getContext() != null) {
            Intent in = new Intent("Sign");
            in.setPackage(getContext().getPackageName());
            getContext().sendBroadcast(in);
        }
    }
}
