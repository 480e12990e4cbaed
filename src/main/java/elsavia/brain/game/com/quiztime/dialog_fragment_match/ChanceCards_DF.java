/*
 * Shows up to five face-down cards, one for each entry of Main.packagePrizes, and lets the user
 * turn exactly one. turn builds the prize text, applies the prize to the shared counters and the
 * client in Main, and posts the client; the result line is filled only after the server accepts
 * it. Each daily counter in Main is reset to zero when its date is not today, before the prize is
 * added, so counts from an earlier day do not carry over.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.model.PrizeItemModel;

/**
 * The daily chance card. The cards of getPackagePrizes (Main.packagePrizes) lie face down; the
 * user turns one and gets its prize: starNu golden tickets, dailyNu tickets and jonNu chances,
 * added to today's counters (det4); gardoneNu opens the chance machine again today; prize toman
 * go to the wallet's earnings. Main.packagePrize becomes today, which List reads as "today's
 * card received", the client is saved with updateClient2 and "Sign" goes out.
 */
public class ChanceCards_DF extends DialogFragment {

    private TextView[] cards;
    private TextView tv_result, tv_close;
    /**
     * Set on the first tap of any card and never cleared, so further taps on any card do nothing
     * for the life of this view.
     */
    private boolean turned = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_chance_cards_df, container, false);
        cards = new TextView[]{view.findViewById(R.id.tv_card1), view.findViewById(R.id.tv_card2),
                view.findViewById(R.id.tv_card3), view.findViewById(R.id.tv_card4), view.findViewById(R.id.tv_card5)};
        tv_result = view.findViewById(R.id.tv_result);
        tv_close = view.findViewById(R.id.tv_close);

        for (int i = 0; i < cards.length; i++) {
            final int card = i;
            // Cards beyond the number of prizes are hidden. With three prizes, cards four and five
            // are gone; with more than five prizes, the extra prizes are never shown.
            if (i < Main.packagePrizes.size()) {
                cards[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!turned) {
                            turned = true;
                            turn(card);
                        }
                    }
                });
            } else {
                cards[i].setVisibility(View.GONE);
            }
        }
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    private void turn(int card) {
        PrizeItemModel prize = Main.packagePrizes.get(card);
        // Each nonzero part appends its amount and label in a fixed order: golden tickets,
        // tickets, chances, the machine, the today-only note, then toman.
        String text = "";
        if (prize.getStarNu() > 0) {
            text += prize.getStarNu() + " بلیط طلایی ";
        }
        if (prize.getDailyNu() > 0) {
            text += prize.getDailyNu() + " بلیط ";
        }
        if (prize.getJonNu() > 0) {
            text += prize.getJonNu() + " شانس ";
        }
        if (prize.getGardoneNu() > 0) {
            // Clearing vip in Main and the client's VipDay is how this prize reopens the chance
            // machine.
            text += "یک بار دیگر ماشین شانس ";
            Main.vip = "";
            Main.clients2.get(0).setVipDay("");
        }
        // The today-only note is added only when a ticket, chance or machine part is present, and
        // it always comes before the toman part.
        if (!text.isEmpty()) {
            text += "(فقط امروز) ";
        }
        if (prize.getPrize() > 0) {
            text += prize.getPrize() + " تومان ";
            // Money goes straight into totalEarn. With totalEarn 5000 and a prize of 2000, it
            // becomes 7000.
            Main.clients2.get(0).setTotalEarn(Main.clients2.get(0).getTotalEarn() + prize.getPrize());
        }
        cards[card].setText(text);
        final String won = text;

        // A nonzero compareTo means the stored day differs from today, so that counter starts over
        // before the prize is added. For example, ticket 3 dated yesterday plus dailyNu 2 gives 2,
        // not 5.
        if (Main.goldenTicketD.compareTo(Main.today) != 0) {
            Main.goldenTicket = 0;
            Main.goldenTicketD = Main.today;
        }
        if (Main.ticketD.compareTo(Main.today) != 0) {
            Main.ticket = 0;
            Main.ticketD = Main.today;
        }
        if (Main.chanceD.compareTo(Main.today) != 0) {
            Main.chance = 0;
            Main.chanceD = Main.today;
        }
        Main.goldenTicket += prize.getStarNu();
        Main.ticket += prize.getDailyNu();
        Main.chance += prize.getJonNu();
        // Setting packagePrize to today in both Main and the client marks the card as taken for
        // the day.
        Main.packagePrize = Main.today;
        Main.clients2.get(0).setPackagePrize(Main.today);
        // det4 is rebuilt after the counters change, so it carries the new values.
        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());

        new Progress_Dialog("updateClient2", Main.clients2.get(0), 0).setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                // The prize text appears only after the save succeeds; until then, only the turned
                // card shows it.
                tv_result.setText("جایزه کارت شانس امروز: " + won);
                if (getContext() != null) {
                    Intent in = new Intent("Sign");
                    // Reached only when getContext has returned a context.
                    in.setPackage(requireContext().getPackageName());
                    requireContext().sendBroadcast(in);
                }
            }

            @Override
            public void onDataError() {
                // On error the prize stays applied in Main and on the client object, and turned
                // keeps the cards locked.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
