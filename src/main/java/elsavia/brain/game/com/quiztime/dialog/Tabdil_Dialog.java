/*
 * Shows a dialog where the user steps a count between 1 and maxCount with minus and plus buttons
 * and sees the count and its total price change as they go. The constructor only stores its
 * arguments; onCreateView binds the views, fills them and wires the buttons. Every answering
 * button dismisses first and then calls the listener. The count lives in the count field, and
 * showCount redraws both text views from it, so every change to count has to be followed by
 * showCount.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import java.text.DecimalFormat;

import elsavia.brain.game.com.quiztime.R;

/**
 * The conversion dialog of the wallet. The user picks how many items to take, from 1 up to
 * maxCount, and sees their total at unitPrice each. OK closes the dialog and hands the listener
 * that total price (count * unitPrice). The flags work as in Notice_Dialog: okOnly shows the OK
 * button, yesNo the yes and no buttons, and autoClose closes the dialog after closeTime
 * milliseconds without calling the listener.
 */
public class Tabdil_Dialog extends FullWidthDialog {
    private String title, message;
    private int maxCount, unitPrice, iconResId;
    private boolean autoClose;
    private int closeTime;
    private boolean okOnly, yesNo;
    private PublicNoticeListener listener;
    /**
     * Starts at 1 and is kept within 1..maxCount by the minus and plus guards. If maxCount is
     * below 1, plus never raises it, but the dialog still starts at 1.
     */
    private int count = 1;
    private ImageView iv_icon;
    private TextView tv_title, tv_message, tv_count, tv_price;
    private Button btn_minus, btn_plus, btn_yes, btn_no, btn_ok;

    /**
     * Only onOkClicked carries a value, the total count * unitPrice; yes and no carry nothing.
     */
    public interface PublicNoticeListener {
        void onOkClicked(int price);

        void onYesClicked();

        void onNoClicked();
    }

    public Tabdil_Dialog(String title, String message, int maxCount, int unitPrice, int iconResId,
                         boolean autoClose, int closeTime, boolean okOnly, boolean yesNo,
                         PublicNoticeListener listener) {
        this.title = title;
        this.message = message;
        this.maxCount = maxCount;
        this.unitPrice = unitPrice;
        this.iconResId = iconResId;
        this.autoClose = autoClose;
        this.closeTime = closeTime;
        this.okOnly = okOnly;
        this.yesNo = yesNo;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tabdil_dialog, container, false);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_count = view.findViewById(R.id.tv_count);
        tv_price = view.findViewById(R.id.tv_price);
        btn_minus = view.findViewById(R.id.btn_minus);
        btn_plus = view.findViewById(R.id.btn_plus);
        btn_yes = view.findViewById(R.id.btn_yes);
        btn_no = view.findViewById(R.id.btn_no);
        btn_ok = view.findViewById(R.id.btn_ok);

        // A zero resource id leaves whatever image the layout already sets.
        if (iconResId != 0) {
            iv_icon.setImageResource(iconResId);
        }
        tv_title.setText(title);
        tv_message.setText(message);
        // Draws the starting count before any click, so the price line is filled when the dialog
        // first appears.
        showCount();

        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count > 1) {
                    count--;
                    showCount();
                }
            }
        });
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound is checked before incrementing. With maxCount 3, a fourth press on
                // plus changes nothing.
                if (count < maxCount) {
                    count++;
                    showCount();
                }
            }
        });

        // Buttons are only made visible here and never hidden, so their default visibility comes
        // from the layout. If both flags are set, all three buttons show.
        if (yesNo) {
            btn_yes.setVisibility(View.VISIBLE);
            btn_no.setVisibility(View.VISIBLE);
        }
        if (okOnly) {
            btn_ok.setVisibility(View.VISIBLE);
        }
        // Click listeners are attached to all three buttons, whether or not they are visible.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before calling the listener means the dialog is already closing when
                // the listener acts. dismissAllowingStateLoss also works after the host's state
                // has been saved.
                dismissAllowingStateLoss();
                // For example, count 4 at unitPrice 500 hands 2000 to the listener.
                listener.onOkClicked(count * unitPrice);
            }
        });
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

        // The delayed dismiss is posted on the dialog's root view and calls no listener, so an
        // auto-closed dialog gives the caller no answer.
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

    private void showCount() {
        // The pattern groups digits by three, so 1234567 is formatted as 1,234,567, using the
        // default locale's separator.
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        tv_count.setText(String.valueOf(count));
        // The price line shows the formatted total followed by maxCount in parentheses. With count
        // 2 and unitPrice 1500, the number part is 3,000.
        tv_price.setText("مبلغ: " + formatter.format(count * unitPrice) + " (حداکثر " + maxCount + ")");
    }
}
