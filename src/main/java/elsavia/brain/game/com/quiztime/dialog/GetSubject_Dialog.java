/*
 * Builds one checkbox per entry of SUBJECTS. Each box is labelled with
 * StaticUtils.getMatchNameById and ticked from the Hawk flag named "Subject" followed by the id.
 * On OK, the dialog collects the ticked ids in SUBJECTS order and refuses an empty choice with a
 * toast. Only after that does it write every flag back and replace
 * MainActivity.userSubjectSelected, so after a close the stored flags and the list agree.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;

/**
 * Lets the user choose the picture subjects (25, 26, 27, 28, 32) that the all-subject league
 * draws from. The boxes start from the Hawk flags Subject25 ... Subject32; OK keeps the choice in
 * those flags and in MainActivity.userSubjectSelected, closes the dialog and tells the listener.
 * With no box ticked it stays open. The arguments are those of Notice_Dialog.
 */
public class GetSubject_Dialog extends FullWidthDialog {
    /**
     * This order fixes the order of the boxes, the flag keys and the ids in the saved list.
     * boxes[i] below must be bound to the view for SUBJECTS[i].
     */
    private static final int[] SUBJECTS = {25, 26, 27, 28, 32};
    private String title, message;
    private int iconResId;
    private boolean autoClose;
    private int closeTime;
    private boolean okOnly, yesNo;
    private PublicNoticeListener listener;
    private ImageView iv_icon;
    private TextView tv_title, tv_message;
    /**
     * Parallel to SUBJECTS: index i holds the box for SUBJECTS[i].
     */
    private CheckBox[] boxes = new CheckBox[SUBJECTS.length];
    private Button btn_ok;

    public interface PublicNoticeListener {
        void onYesClicked();

        void onNoClicked();

        void onOkClicked();
    }

    public GetSubject_Dialog(String title, String message, int iconResId, boolean autoClose, int closeTime,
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
        View view = inflater.inflate(R.layout.layout_get_subject_dialog, container, false);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        boxes[0] = view.findViewById(R.id.ch_subject25);
        boxes[1] = view.findViewById(R.id.ch_subject26);
        boxes[2] = view.findViewById(R.id.ch_subject27);
        boxes[3] = view.findViewById(R.id.ch_subject28);
        boxes[4] = view.findViewById(R.id.ch_subject32);
        btn_ok = view.findViewById(R.id.btn_ok);

        if (iconResId != 0) {
            iv_icon.setImageResource(iconResId);
        }
        tv_title.setText(title);
        tv_message.setText(message);
        for (int i = 0; i < SUBJECTS.length; i++) {
            boxes[i].setText(StaticUtils.getMatchNameById(SUBJECTS[i]));
            // A subject that was never saved starts unticked. For example, a missing Subject27 key
            // gives false.
            boxes[i].setChecked(Hawk.get("Subject" + SUBJECTS[i], false));
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> selected = new ArrayList<>();
                for (int i = 0; i < SUBJECTS.length; i++) {
                    if (boxes[i].isChecked()) {
                        selected.add(SUBJECTS[i]);
                    }
                }
                // This check comes before any write, so an empty choice leaves the earlier flags
                // and the earlier list untouched.
                if (selected.isEmpty()) {
                    Toast.makeText(getContext(), "حداقل یک موضوع را انتخاب کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every flag is written, ticked or not, so unticking a box clears a true that was
                // stored earlier.
                for (int i = 0; i < SUBJECTS.length; i++) {
                    Hawk.put("Subject" + SUBJECTS[i], boxes[i].isChecked());
                }
                // A new list is built on each OK. For example, ticking 26 and 32 gives [26, 32].
                MainActivity.userSubjectSelected = selected;
                dismissAllowingStateLoss();
                listener.onOkClicked();
            }
        });
        return view;
    }
}
