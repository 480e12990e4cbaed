package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import elsavia.brain.game.com.quiztime.R;

/**
 * The end-of-day notice: today's leagues are over and the prize ceremony runs. It cannot be
 * cancelled; its OK button is always shown, closes the notice and tells the listener, whose
 * onOkClicked reloads the day. yesNo also shows the yes and no buttons (the caller passes false).
 * With autoClose the notice closes itself after closeTime milliseconds without calling the
 * listener.
 */
public class FinishTime_Dialog extends DialogFragment {
    private String title, message;
    private int iconResId;
    private boolean autoClose;
    private int closeTime;
    private boolean okOnly, yesNo;
    private PublicNoticeListener listener;
    private ImageView iv_icon;
    private TextView tv_title, tv_message;
    private Button btn_yes, btn_no, btn_ok;

    public interface PublicNoticeListener {
        void onOkClicked();

        void onNoClicked();

        void onYesClicked();
    }

    public FinishTime_Dialog(String title, String message, int iconResId, boolean autoClose, int closeTime,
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_finishtime_dialog, container, false);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        btn_yes = view.findViewById(R.id.btn_yes);
        btn_no = view.findViewById(R.id.btn_no);
        btn_ok = view.findViewById(R.id.btn_ok);

        if (iconResId != 0) {
            iv_icon.setImageResource(iconResId);
            iv_icon.setVisibility(View.VISIBLE);
        }
        tv_title.setText(title);
        tv_message.setText(message);

        if (yesNo) {
            btn_yes.setText("بله");
            btn_no.setText("خیر");
            btn_yes.setVisibility(View.VISIBLE);
            btn_no.setVisibility(View.VISIBLE);
        }
        btn_ok.setText("تایید");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                listener.onYesClicked();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                listener.onNoClicked();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                listener.onOkClicked();
            }
        });

        if (autoClose) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                }
            }, closeTime);
        }
        return view;
    }
}
