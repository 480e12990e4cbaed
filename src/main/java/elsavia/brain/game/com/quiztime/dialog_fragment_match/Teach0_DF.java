/*
 * Steps the user through five fixed tutorial pages, each with one title and one text, held in two
 * parallel arrays indexed by page. showPage draws the current index, the counter and the label of
 * the next button. The next button advances the index and redraws until the last page, where it
 * dismisses instead. The index only grows, so the user cannot go back to an earlier page.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import elsavia.brain.game.com.quiztime.dialog.FullWidthDialog;

import elsavia.brain.game.com.quiztime.R;

/**
 * The tutorial: one page for each part of the match list. Next turns the page and, on the last
 * page, closes the tutorial; close ends it at any page.
 */
public class Teach0_DF extends FullWidthDialog {
    /**
     * Must keep the same length and order as pages, because showPage reads both with the same
     * index.
     */
    private String[] titles = {
            "مسابقات روزانه",
            "لیگ ها",
            "بازی تک نفره",
            "کیف پول و فروشگاه",
            "شانس روزانه"
    };
    /**
     * One text per page; the length of this array sets the total in the counter and the point
     * where next stops.
     */
    private String[] pages = {
            "هر روز یک یا دو مسابقه برگزار می شود. روی کارت هر مسابقه موضوع، جایزه و تعداد شرکت کنندگان را می بینید و زمان سنج نشان می دهد مسابقه کی شروع می شود یا تا کی باز است. با دکمه شروع وارد مسابقه شوید. وقتی مسابقه بسته شد، با زدن روی کارت جدول برندگان را ببینید.",
            "کارت های لیگ جایزه، موضوع و تعداد بازیکنان هر لیگ را نشان می دهند. برای شرکت در بعضی لیگ ها بلیط، بلیط طلایی یا جم لازم است و در لیگ حدس تصویر باید تصویر را حدس بزنید. پس از پایان لیگ، با زدن روی کارت برندگان را ببینید.",
            "با زدن روی تک نفره، سطح های بازی را می بینید. هر سطح پس از کامل کردن سطح قبلی باز می شود. با حل مراحل بازی تک نفره 1200 الماس دریافت می کنید و می توانید در لیگ قهرمانان شرکت کنید.",
            "در کیف پول درآمد خود را می بینید، درخواست تسویه می دهید و بلیط طلایی را به جم تبدیل می کنید. در فروشگاه می توانید بلیط، بلیط طلایی، سکه و شانس دوباره بخرید.",
            "هر روز یک بار ماشین شانس را امتحان کنید و کارت شانس روزانه خود را بگیرید. جدول امتیازات، پیام ها، تنظیمات و سابقه مسابقات شما هم در همین صفحه است."
    };
    /**
     * Zero-based index into titles and pages, ranging from 0 to pages.length - 1.
     */
    private int page = 0;
    private TextView tv_title, tv_page, tv_counter;
    private Button btn_next, btn_close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_teach0_df, container, false);
        tv_title = view.findViewById(R.id.tv_title);
        tv_page = view.findViewById(R.id.tv_page);
        tv_counter = view.findViewById(R.id.tv_counter);
        btn_next = view.findViewById(R.id.btn_next);
        btn_close = view.findViewById(R.id.btn_close);

        // Drawn once before any tap, so the first page and its counter show straight away.
        showPage();

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From index 2 this moves to index 3; at index 4, the last of five, the same tap
                // closes the dialog instead.
                if (page < pages.length - 1) {
                    page++;
                    showPage();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    private void showPage() {
        tv_title.setText(titles[page]);
        tv_page.setText(pages[page]);
        // The counter is one-based, so index 0 reads as page 1 of 5.
        tv_counter.setText((page + 1) + " از " + pages.length);
        // The last page has nothing after it, so its next button ends the tutorial.
        if (page < pages.length - 1) {
            btn_next.setText("بعدی");
        } else {
            btn_next.setText("پایان");
        }
    }
}
