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
 * Tells the user about a prize: a title, a message, a dialog icon and the picture of the prize.
 * okOnly shows the single OK button and yesNo the yes and no buttons. Each button first closes
 * the dialog and then tells the listener. With autoClose the dialog also closes itself after
 * closeTime milliseconds without calling the listener.
 */
public class Prize_Dialog extends DialogFragment {
    private String title, message;
    private int iconResId, prizeResId;
    private boolean autoClose;
    private int closeTime;
    private boolean okOnly, yesNo;
    private PublicNoticeListener listener;
    private ImageView iv_icon, iv_prize;
    private TextView tv_title, tv_message;
    private Button btn_yes, btn_no, btn_ok;

    public interface PublicNoticeListener {
        void onNoClicked();

        void onOkClicked();

        void onYesClicked();
    }

    public Prize_Dialog(String title, String message, int iconResId, int prizeResId, boolean autoClose,
                        int closeTime, boolean okOnly, boolean yesNo, PublicNoticeListener listener) {
        this.title = title;
        this.message = message;
        this.iconResId = iconResId;
        this.prizeResId = prizeResId;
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
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_prize_dialog, container, false);
        iv_icon = view.findViewById(R.id.iv_icon);
        iv_prize = view.findViewById(R.id.iv_prize);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        btn_yes = view.findViewById(R.id.btn_yes);
        btn_no = view.findViewById(R.id.btn_no);
        btn_ok = view.findViewById(R.id.btn_ok);

        if (iconResId != 0) {
            iv_icon.setImageResource(iconResId);
            iv_icon.setVisibility(View.VISIBLE);
        }
        if (prizeResId != 0) {
            iv_prize.setImageResource(prizeResId);
            iv_prize.setVisibility(View.VISIBLE);
        }
        if (title.isEmpty()) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        tv_message.setText(message);

        if (yesNo) {
            btn_yes.setText("بله");
            btn_no.setText("خیر");
            btn_yes.setVisibility(View.VISIBLE);
            btn_no.setVisibility(View.VISIBLE);
        }
        if (okOnly) {
            btn_ok.setText("تایید");
            btn_ok.setVisibility(View.VISIBLE);
        }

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
