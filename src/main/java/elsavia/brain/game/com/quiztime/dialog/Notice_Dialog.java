/*
 * Shared base of the notice dialogs. onCreateView inflates the layout returned by layout(), fills
 * the icon, title and message, shows only the buttons the flags ask for, and wires all three
 * buttons to close the notice and then call the listener. Subclasses change the layout by
 * overriding layout(), or add views after calling super.onCreateView as Prize_Dialog does.
 * FinishTime_Dialog's onViewCreated runs after this method and replaces the OK handler.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import elsavia.brain.game.com.quiztime.R;

/**
 * A short notice with a title, a message and an icon. okOnly shows the single OK button and
 * yesNo the yes and no buttons, each only with a text. Each button first closes the notice and
 * then tells the listener (FinishTime_Dialog's OK leaves the closing to its listener).
 * TryAgain_Dialog, Prize_Dialog and FinishTime_Dialog are notices too.
 * With autoClose the notice also closes itself after closeTime milliseconds without calling the
 * listener; every caller passes false, so the time they pass has no effect.
 */
public class Notice_Dialog extends FullWidthDialog {
    private String title, message;
    private int iconResId;
    private boolean autoClose;
    private int closeTime;
    private boolean okOnly, yesNo;
    /**
     * Package-visible button labels, read in onCreateView, so a change must be made before the
     * view is built. An empty label keeps its button hidden even when its flag is set.
     */
    String yesText = "بله", noText = "خیر", okText = "تایید";
    /**
     * Package-visible so that FinishTime_Dialog's own OK handler can call it.
     */
    PublicNoticeListener listener;
    private ImageView iv_icon;
    private TextView tv_title, tv_message;
    private Button btn_yes, btn_no, btn_ok;

    public interface PublicNoticeListener {
        void onYesClicked();

        void onNoClicked();

        void onOkClicked();
    }

    public Notice_Dialog(String title, String message, int iconResId, boolean autoClose, int closeTime,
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
        View view = inflater.inflate(layout(), container, false);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        btn_yes = view.findViewById(R.id.btn_yes);
        btn_no = view.findViewById(R.id.btn_no);
        btn_ok = view.findViewById(R.id.btn_ok);

        // Zero leaves the icon view as the layout defines it.
        if (iconResId != 0) {
            iv_icon.setImageResource(iconResId);
            iv_icon.setVisibility(View.VISIBLE);
        }
        // An empty title leaves only the message.
        if (title.isEmpty()) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        tv_message.setText(message);

        // The buttons keep the layout's visibility unless they are shown here. With okOnly and
        // yesNo both true, all three buttons show.
        if (yesNo && !yesText.isEmpty()) {
            btn_yes.setText(yesText);
            btn_yes.setVisibility(View.VISIBLE);
        }
        if (yesNo && !noText.isEmpty()) {
            btn_no.setText(noText);
            btn_no.setVisibility(View.VISIBLE);
        }
        if (okOnly && !okText.isEmpty()) {
            btn_ok.setText(okText);
            btn_ok.setVisibility(View.VISIBLE);
        }

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes before the callback, so the listener does not have to close the
                // notice itself.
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

        // The delayed close is posted on the view, so it runs on the main thread. For example, a
        // closeTime of 3000 closes the notice three seconds after the view is built.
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

    /** The layout of the notice, which holds at least the views bound above. */
    int layout() {
        return R.layout.layout_notice_dialog;
    }
}
