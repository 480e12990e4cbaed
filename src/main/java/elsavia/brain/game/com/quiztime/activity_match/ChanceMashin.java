/*
 * Allows one spin per screen: a tap disables the button, turns the image three full turns over 1.5
 * s and draws a random slot index for the two prize arrays. spin folds the prize into Main's daily
 * counters, marks the day in Main.vip, rebuilds det4 and posts the first client. Only the server's
 * answer triggers the message and the Sign broadcast.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;

/**
 * The daily chance machine. List lets the user in by its rules on getVip() and Main.vip; one
 * spin here draws a free golden ticket or chance prize, adds it to today's counters (det4),
 * records today's use as Main.vip = "vip" + today (which List reads as "used today"), saves the
 * client with updateClient2, says what was won and sends "Sign" so the list refreshes.
 */
public class ChanceMashin extends ActivityEnhanced {

    // The prizes of the machine, one slot each: golden tickets and chances.
    private final int[] slotGoldenTicket = {1, 0, 2, 0, 1, 0};
    /**
     * Both arrays must keep the same length, because the index is drawn from
     * slotGoldenTicket.length and used on both. Each slot has one non-zero prize; for example,
     * slot 3 gives 0 golden tickets and 2 chances.
     */
    private final int[] slotChance = {0, 1, 0, 2, 0, 3};

    private ImageView iv_mashin;
    private TextView tv_spin, tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chance_mashin);
        iv_mashin = findViewById(R.id.iv_mashin);
        tv_spin = findViewById(R.id.tv_spin);
        tv_result = findViewById(R.id.tv_result);

        tv_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(tv_spin, ChanceMashin.this);
                // The button is not enabled again anywhere here, so one opening of the screen
                // allows one spin.
                tv_spin.setEnabled(false);
                iv_mashin.animate().rotationBy(1080).setDuration(1500);
                // nextInt(6) returns 0 to 5, so each slot is equally likely.
                spin(new Random().nextInt(slotGoldenTicket.length));
            }
        });
    }

    private void spin(int slot) {
        final int goldenTicket = slotGoldenTicket[slot];
        final int chance = slotChance[slot];
        // The free prizes count for today only, as the list's other daily counters.
        if (Main.goldenTicketD.compareTo(Main.today) != 0) {
            Main.goldenTicket = 0;
            Main.goldenTicketD = Main.today;
        }
        if (Main.chanceD.compareTo(Main.today) != 0) {
            Main.chance = 0;
            Main.chanceD = Main.today;
        }
        Main.goldenTicket += goldenTicket;
        Main.chance += chance;
        // vip and the counters change in memory before the post, so the local state counts the day
        // as used whatever the server answers.
        Main.vip = "vip" + Main.today;
        Main.clients2.get(0).setVipDay(Main.vip);
        // det4 is rebuilt after the counters change, so the posted client carries the new totals
        // and their days.
        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());

        Progress_Dialog progress_dialog = new Progress_Dialog("updateClient2", Main.clients2.get(0), 0);
        progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                if (goldenTicket > 0) {
                    tv_result.setText("تبریک! " + goldenTicket + " بلیط طلایی رایگان برنده شدید. (فقط امروز)");
                } else {
                    // A goldenTicket of 0 means the slot's prize is chances, since every slot
                    // holds exactly one non-zero prize.
                    tv_result.setText("تبریک! " + chance + " شانس رایگان برنده شدید. (فقط امروز)");
                }
                Intent in = new Intent("Sign");
                // setPackage limits the broadcast to this app's own receivers.
                in.setPackage(getPackageName());
                sendBroadcast(in);
            }

            @Override
            public void onDataError() {
                Toast.makeText(ChanceMashin.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        });
        progress_dialog.show(getSupportFragmentManager(), "DIALOG FRAGMENT");
    }
}
