/*
 * Reads the catalogue from res/raw/shop_items.json on each onCreate and inflates one row for each
 * item whose takhfif equals this screen's takhfif, so the base class and Froshgah_takhfif show
 * separate sets from one file. A buy tap hands the sku to StoreBilling. Only a paid result changes
 * Main.clients2.get(0), by the item's kind, and posts it with updateClient2. onBackPressed
 * broadcasts Sign before closing.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

import billing.StoreBilling;
import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.model_match.Client2Model;

/**
 * The shop: golden tickets, coins and chances with their prices from res/raw/shop_items.json.
 * Buying goes through the store's in-app billing; a paid purchase adds the item to the client
 * (updateClient2), an unpaid one adds nothing. Leaving the shop sends "Sign" with the
 * "FromFroshgah" extra, which arms List's discount offer.
 */
public class Froshgah extends ActivityEnhanced {

    /** One line of shop_items.json. kind is the client field the purchase adds to. */
    static class Item {
        /**
         * sku is what StoreBilling is asked to buy; title is shown on the row and in the success
         * text.
         */
        String sku, kind, title;
        /**
         * count is added to the client field named by kind; price and oldPrice are shown in toman;
         * takhfif (0 or 1) picks the screen that lists the line.
         */
        int count, price, oldPrice, takhfif;
    }

    // 1 lists the discount offers only (Froshgah_takhfif).
    protected int takhfif = 0;

    private TextView tv_result;
    /**
     * Created in onCreate with MainActivity.base64EncodedPublicKey; every purchase on this screen
     * goes through it.
     */
    private StoreBilling storeBilling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_froshgah);
        tv_result = findViewById(R.id.tv_result);
        LinearLayout lay_items = findViewById(R.id.lay_items);
        // The subclass constructor sets takhfif before onCreate runs, so both this title switch
        // and the row filter see its value.
        if (takhfif == 1) {
            ((TextView) findViewById(R.id.tv_title)).setText("تخفیف شگفت انگیز");
        }
        storeBilling = new StoreBilling(this, MainActivity.base64EncodedPublicKey);

        Item[] items = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.shop_items),
                StandardCharsets.UTF_8), Item[].class);
        // Groups thousands with the locale's separator; for example, 146000 appears as 146,000 in
        // an English locale.
        DecimalFormat df = new DecimalFormat("###,###,###");
        for (final Item item : items) {
            if (item.takhfif != takhfif) {
                continue;
            }
            View row = LayoutInflater.from(this).inflate(R.layout.shop_item, lay_items, false);
            ((TextView) row.findViewById(R.id.tv_itemTitle)).setText(item.title);
            ((TextView) row.findViewById(R.id.tv_itemPrice)).setText(df.format(item.price) + " تومان");
            TextView tv_itemOldPrice = row.findViewById(R.id.tv_itemOldPrice);
            // An oldPrice of 0 or less hides the struck-through price, so only discounted lines
            // show two prices.
            if (item.oldPrice > 0) {
                tv_itemOldPrice.setText(df.format(item.oldPrice) + " تومان");
                // OR-ing the flag keeps the paint flags the layout already set.
                tv_itemOldPrice.setPaintFlags(tv_itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_itemOldPrice.setVisibility(View.GONE);
            }
            final TextView tv_buy = row.findViewById(R.id.tv_buy);
            tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.btnClickAnimate(tv_buy, Froshgah.this);
                    // Each row's listener captures its own final item, so every button buys its
                    // own line.
                    buy(item);
                }
            });
            lay_items.addView(row);
        }

        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void buy(final Item item) {
        storeBilling.purchase(item.sku, new StoreBilling.PurchaseListener() {
            @Override
            public void onPurchaseFinished(boolean paid, String sku) {
                // An unpaid result leaves the client unchanged and sends nothing to the server.
                if (!paid) {
                    tv_result.setText("خرید انجام نشد.");
                    return;
                }
                Client2Model client = Main.clients2.get(0);
                // A kind other than these three adds nothing, but the client is still posted
                // below.
                if (item.kind.equals("goldenTicket")) {
                    client.setGoldenTicket(client.getGoldenTicket() + item.count);
                } else if (item.kind.equals("coin")) {
                    client.setCoin(client.getCoin() + item.count);
                } else if (item.kind.equals("newChance")) {
                    client.setNewChance(client.getNewChance() + item.count);
                }
                // The new totals are already in Main.clients2.get(0) when the post starts; the
                // callbacks only report the result.
                Progress_Dialog progress_dialog = new Progress_Dialog("updateClient2", client, 0);
                progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                    @Override
                    public void onDataReceived() {
                        tv_result.setText("خرید " + item.title + " انجام شد.");
                    }

                    @Override
                    public void onDataError() {
                        Toast.makeText(Froshgah.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    }
                });
                progress_dialog.show(getSupportFragmentManager(), "DIALOG FRAGMENT");
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent in = new Intent("Sign");
        // Only the plain shop adds FromFroshgah; Froshgah_takhfif, with takhfif 1, sends Sign
        // without it.
        if (takhfif == 0) {
            in.putExtra("FromFroshgah", "");
        }
        in.setPackage(getPackageName());
        sendBroadcast(in);
        // The broadcast goes out before super closes the screen.
        super.onBackPressed();
    }
}
