/*
 * Renders a ranked winners list in a RecyclerView, one row per WinnerModel, with prizeItemModels
 * read at the same position to show each row's prize amount and prize icons. Each winner's name
 * field holds comma-separated parts: display name, title, avatar index and ghost flag.
 * onBindViewHolder parses these and styles the row from shared static state:
 * Main.generalInfoModels, Main.clients2 and the Main model arrays, plus MainActivity.isTest and
 * MainActivity.isTestList. Binding stores the row's user token as a tag on several views. In test
 * mode the ViewHolder's click listeners read those tags and send app-local broadcasts, so a
 * recycled holder always acts on the row it last bound.
 */
package elsavia.brain.game.com.quiztime.adapet_match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_is_test.ActivityClients_isTest;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.model.PrizeItemModel;
import elsavia.brain.game.com.quiztime.model_match.WinnerModel;

public class WinnerAdapter0 extends RecyclerView.Adapter<WinnerAdapter0.ViewHolder> {

    /**
     * Chooses the icon logic in onBindViewHolder. "Chalesh" reads icon thresholds from prize, and
     * any other value reads counts from prizeItemModels.
     */
    public String matchType;
    private ArrayList<WinnerModel> arrayList;
    private ArrayList<PrizeItemModel> prizeItemModels;
    /**
     * Space-separated rank thresholds read only in the Chalesh branch. With the default "4 4 4",
     * ranks 1 to 4 show the gold, blue and heart icons.
     */
    public String prize = "4 4 4";
    public String gmail = "پرچم بالاست";
    private Context context;
    /**
     * Rank threshold for prize styling: a rank at or below it gets the blue72 header, and outside
     * test mode red rank text. At 0, a rank of 1 or more never qualifies.
     */
    public int nuPrize = 0;

    /**
     * when and matchType are compared with equals, so both must be non-null. For "Today", item
     * indexes the Main model array for matchType and must be in range.
     */
    public WinnerAdapter0(Context context, ArrayList<WinnerModel> arrayList, ArrayList<PrizeItemModel> prizeItemModels, String when, String prize, String matchType, int item) {

        this.context = context;
        this.arrayList = arrayList;
        this.prizeItemModels = prizeItemModels;
        this.matchType = matchType;

        // For "Today", prize and nuPrize come from the Main array for the three pictorial types.
        // "Yesterday" takes the prize passed in, and nuPrize stays 0. Any other when or match type
        // keeps the field defaults.
        if (when.equals("Today")) {
            if (matchType.equals("Pictorial")) {
                this.prize = Main.pictorialModelArray.get(item).getDet1();
                this.nuPrize = Main.pictorialModelArray.get(item).getRankPrizeNu();
            }
            if (matchType.equals("DPictorial")) {
                this.prize = Main.dPictorialModelArray.get(item).getDet1();
                this.nuPrize = Main.dPictorialModelArray.get(item).getRankPrizeNu();
            }
            if (matchType.equals("QPictorial")) {
                this.prize = Main.qPictorialModelArray.get(item).getDet1();
                this.nuPrize = Main.qPictorialModelArray.get(item).getRankPrizeNu();
            }
        } else if (when.equals("Yesterday")) {
            this.prize = prize;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.winner_item0, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The same position indexes arrayList and prizeItemModels, so the two lists must be in the
        // same rank order.
        WinnerModel winnerModel = arrayList.get(position);

        String fullName = winnerModel.getName();
        String name;
        String onvan;
        int pic = 0;
        int ghost = 0;

        // Example: "Player,Champ,3,1" gives name "Player", title "Champ", avatar 3 and ghost 1. A
        // null name throws here.
        String[] splitter = fullName.split(",");
        // A single part comes from a name with no comma or with only trailing commas, which split
        // drops. It becomes the whole name with no title, avatar 0 and ghost 0.
        if (fullName.isEmpty() || fullName.equals(" ") || splitter.length == 1) {

            if (isValidName(fullName)) {
                onvan = "";
                name = fullName;
            } else {
                onvan = "";
                // A name that fails isValidName is replaced by a fixed placeholder, so it is never
                // shown.
                name = "کاربر مهمان";
            }
        } else {

            if (splitter.length > 0) {

                name = splitter[0];
                if (!isValidName(name)) {
                    name = "کاربر مهمان";
                }
            } else {
                name = "";
            }

            if (splitter.length > 1) {
                onvan = splitter[1];
            } else {
                onvan = "";
            }

            if (splitter.length > 2) {
                try {
                    // A non-numeric avatar part leaves pic at 0, so the default avatar is shown.
                    pic = Integer.parseInt(splitter[2]);
                } catch (Exception ignored) {
                }
            } else {
                pic = 0;
            }

            if (splitter.length > 3) {
                try {
                    // A non-numeric ghost part leaves ghost at 0. A value other than 0 or 1
                    // matches no branch below, so the ghost views keep what the recycled holder
                    // last showed.
                    ghost = Integer.parseInt(splitter[3]);
                } catch (Exception ignored) {
                }
            } else {
                ghost = 0;
            }
        }

        // Ghost styling applies only when the first general-info entry has the flag set to 1, and
        // that list must not be empty. Otherwise the ghost layer is hidden and the normal layer
        // shown.
        if (Main.generalInfoModels.get(0).getIsGhostActive() == 1) {
            // In test mode a ghost row is marked with a cyan background but stays fully visible,
            // so testers can see every row.
            if (MainActivity.isTest) {

                if (ghost == 1) {
                    holder.layGhost.setVisibility(View.VISIBLE);
                    holder.layGhost.setBackgroundColor(Color.CYAN);
                    holder.layNotGhost.setVisibility(View.VISIBLE);
                    holder.iv_ghost.setAlpha(0.1f);
                } else if (ghost == 0) {
                    holder.layGhost.setVisibility(View.VISIBLE);
                    holder.layGhost.setBackgroundResource(R.drawable.backnull);
                    holder.layNotGhost.setVisibility(View.VISIBLE);
                    holder.iv_ghost.setAlpha(0.1f);
                }

            } else {
                if (ghost == 1) {

                    // A ghost row is shown normally only to its own user, matched against the
                    // first client's token. Other users get the normal layer hidden and the ghost
                    // image fully opaque.
                    if (winnerModel.getUserToken().equals(Main.clients2.get(0).getToken())) {
                        holder.layGhost.setVisibility(View.VISIBLE);
                        holder.layGhost.setBackgroundColor(Color.CYAN);
                        holder.layNotGhost.setVisibility(View.VISIBLE);
                        holder.iv_ghost.setAlpha(0.1f);
                    } else {
                        holder.layGhost.setVisibility(View.VISIBLE);
                        holder.layGhost.setBackgroundResource(R.drawable.backnull);
                        holder.layNotGhost.setVisibility(View.INVISIBLE);
                        holder.iv_ghost.setAlpha(1f);
                    }

                } else if (ghost == 0) {
                    holder.layGhost.setVisibility(View.VISIBLE);
                    holder.layGhost.setBackgroundResource(R.drawable.backnull);
                    holder.layNotGhost.setVisibility(View.VISIBLE);
                    holder.iv_ghost.setAlpha(0.1f);
                }
            }
        } else {
            holder.layGhost.setVisibility(View.INVISIBLE);
            holder.layNotGhost.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(name);
        holder.tv_onvan.setText(onvan);
        holder.tv_rank.setText(String.valueOf(winnerModel.getRank()));
        // Groups digits by thousands, e.g. 1500000 becomes "1,500,000", using the default locale's
        // separator. The currency is appended after a space.
        DecimalFormat formatter = new DecimalFormat("###,###,###");

        // A prize list shorter than the winner list leaves later rows with an empty prize, as does
        // a prize of 0 or less.
        if (prizeItemModels.size() > position) {

            if (prizeItemModels.get(position).getPrize() > 0) {
                String st = formatter.format(prizeItemModels.get(position).getPrize()) + " " + winnerModel.getCurrecncy();
                holder.tv_userPrize.setText(st);
            } else {
                holder.tv_userPrize.setText("");
            }

        } else {
            holder.tv_userPrize.setText("");
        }

        holder.tv_nuOfPlay.setText(String.valueOf(winnerModel.getNuOfPlay()));
        holder.tv_nuOfCup.setText(String.valueOf(winnerModel.getNuOfCup()));

        // Indexes 0 to 8 map to an avatar image; any other shows the default one.
        switch (pic) {
            case 0:
                holder.iv_pic.setImageResource(R.mipmap.avatar_default);
                break;

            case 1:
                holder.iv_pic.setImageResource(R.mipmap.avatar_lot1);
                break;
            case 2:
                holder.iv_pic.setImageResource(R.mipmap.avatar_lot2);
                break;
            case 3:
                holder.iv_pic.setImageResource(R.mipmap.avatar_lot3);
                break;
            case 4:
                holder.iv_pic.setImageResource(R.mipmap.avatar_lot4);
                break;

            case 5:
                holder.iv_pic.setImageResource(R.mipmap.avatar_lot5);
                break;
            case 6:
                holder.iv_pic.setImageResource(R.mipmap.avatar_lot6);
                break;
            case 7:
                holder.iv_pic.setImageResource(R.mipmap.avatar_lot7);

                break;
            case 8:
                holder.iv_pic.setImageResource(R.mipmap.avatar_lot8);
                break;
            default:
                holder.iv_pic.setImageResource(R.mipmap.avatar_default);
                break;
        }


        // TYPE_NULL stops the name field from taking keyboard input.
        holder.tv_name.setInputType(InputType.TYPE_NULL);
        holder.tv_userPrize.setTextColor(Color.RED);
        holder.tv_onvan.setTextColor(Color.rgb(46, 125, 50));


        // The current user's row is always green with a blue name, whatever its rank. Other rows
        // are orange, with the header colour set by the nuPrize threshold.
        if (winnerModel.getUserToken().equals(Main.clients2.get(0).getToken())) {
            holder.layHeader.setBackgroundResource(R.drawable.white71);
            holder.lay_main.setBackgroundResource(R.drawable.green301);
            holder.tv_name.setTextColor(Color.BLUE);
        } else {
            holder.lay_main.setBackgroundResource(R.drawable.orange301);
            if (winnerModel.getRank() <= nuPrize)
                holder.layHeader.setBackgroundResource(R.drawable.blue72);
            else
                holder.layHeader.setBackgroundResource(R.drawable.white70);

            holder.tv_name.setTextColor(Color.BLACK);
        }


        // Test mode overrides the name colour set above. Test users' rows turn red and show the
        // three control icons, and all other rows hide them.
        if (MainActivity.isTest) {

            if (isUserIsTest(winnerModel.getUserToken())) { // you are test
                holder.tv_name.setTextColor(Color.RED);
                holder.tv_rank.setTextColor(Color.RED);
                holder.up.setVisibility(View.VISIBLE);
                holder.slow_up.setVisibility(View.VISIBLE);
                holder.slow_auto.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(Color.BLACK);
                holder.tv_rank.setTextColor(Color.WHITE);
                holder.up.setVisibility(View.GONE);
                holder.slow_up.setVisibility(View.GONE);
                holder.slow_auto.setVisibility(View.GONE);
            }
        } else {
            if (winnerModel.getRank() <= nuPrize)
                holder.tv_rank.setTextColor(Color.RED);
            else
                holder.tv_rank.setTextColor(Color.WHITE);

            holder.up.setVisibility(View.GONE);
            holder.slow_auto.setVisibility(View.GONE);
            holder.slow_up.setVisibility(View.GONE);
        }


        // The token is rebound on every bind so that the ViewHolder listeners, which read these
        // tags at click time, act on the current row.
        holder.up.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.slow_up.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.iv_pic.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.tv_name.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.slow_auto.setTag(String.valueOf(winnerModel.getUserToken()));

        // Chalesh rows swap in their own icon images and show each icon when the rank is within
        // its threshold from prize. gardone has no part in the prize string and stays 0, so that
        // icon shows only for a rank of 0 or below.
        if (matchType.equals("Chalesh")) {

            holder.gold.setImageResource(R.mipmap.roulette_logo);
            holder.blue.setImageResource(R.mipmap.news);
            holder.heart.setImageResource(R.mipmap.newh);
            holder.gardone.setImageResource(R.mipmap.roulette_logo);

            int gold = 0, blue = 0, heart = 0, gardone = 0;

            // An empty or "0" prize hides every icon. Binding the rank-1 row also shows a long
            // fixed message and opens the List screen with a "VersionError" extra, and this
            // repeats whenever that row is bound again.
            if (prize.equals("") || prize.equals("0")) {
                holder.gold.setVisibility(View.GONE);
                holder.blue.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);
                holder.gardone.setVisibility(View.GONE);

                if (winnerModel.getRank() == 1) {
                    Toast.makeText(context, "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات بازی از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    Intent si = new Intent(context, List.class);
                    si.putExtra("VersionError", "");
                    context.startActivity(si);
                }

            } else {
                try {

                    // Example: "4 2 1" gives gold 4, blue 2 and heart 1. A rank-3 row then shows
                    // only gold, while a rank-1 row shows all three.
                    String[] split = prize.split(" ");
                    // Any count other than three parts leaves all counts at 0, so no icon is
                    // shown. A non-numeric part stops the parsing, leaving it and later counts 0.
                    if (split.length == 3) {
                        gold = Integer.parseInt(split[0]);
                        blue = Integer.parseInt(split[1]);
                        heart = Integer.parseInt(split[2]);
                    }

                } catch (Exception ignored) {
                }
            }

            // check prize

            if (winnerModel.getRank() <= gold) {
                holder.gold.setVisibility(View.VISIBLE);
            } else {
                holder.gold.setVisibility(View.GONE);
            }

            if (winnerModel.getRank() <= blue) {
                holder.blue.setVisibility(View.VISIBLE);
            } else {
                holder.blue.setVisibility(View.GONE);
            }

            if (winnerModel.getRank() <= heart) {
                holder.heart.setVisibility(View.VISIBLE);
            } else {
                holder.heart.setVisibility(View.GONE);
            }

            if (winnerModel.getRank() <= gardone) {
                holder.gardone.setVisibility(View.VISIBLE);
            } else {
                holder.gardone.setVisibility(View.GONE);
            }

        } else {


            // This runs the same empty-prize check as the Chalesh branch. The prizeItemModels
            // checks below then set the icons again, so they win whenever the list has an entry at
            // this position.
            if (prize.equals("") || prize.equals("0")) {
                holder.gold.setVisibility(View.GONE);
                holder.blue.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);
                holder.gardone.setVisibility(View.GONE);

                if (winnerModel.getRank() == 1) {
                    Toast.makeText(context, "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات بازی از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    Intent si = new Intent(context, List.class);
                    si.putExtra("VersionError", "");
                    context.startActivity(si);
                }

            }


            // Each icon is shown when its count at this position is positive. Rows past the end of
            // the prize list hide all four icons.
            if (prizeItemModels.size() > position) {
                //stars
                if (prizeItemModels.get(position).getStarNu() > 0) {
                    holder.gold.setVisibility(View.VISIBLE);
                } else {
                    holder.gold.setVisibility(View.GONE);
                }

                //payes
                if (prizeItemModels.get(position).getDailyNu() > 0) {
                    holder.blue.setVisibility(View.VISIBLE);
                } else {
                    holder.blue.setVisibility(View.GONE);

                }

                //jons
                if (prizeItemModels.get(position).getJonNu() > 0) {
                    holder.heart.setVisibility(View.VISIBLE);
                } else {
                    holder.heart.setVisibility(View.GONE);

                }

                //gardones
                if (prizeItemModels.get(position).getGardoneNu() > 0) {
                    holder.gardone.setVisibility(View.VISIBLE);
                } else {
                    holder.gardone.setVisibility(View.GONE);

                }
            } else {

                //stars
                holder.gold.setVisibility(View.GONE);
                //payes
                holder.blue.setVisibility(View.GONE);

                //jons
                holder.heart.setVisibility(View.GONE);

                //gardones
                holder.gardone.setVisibility(View.GONE);
            }

        }

        // Casting context to Activity throws unless the adapter was built with an Activity
        // context. The animation is applied again on every bind.
        StaticUtils.btnClickAnimateNoSoundNoVib(holder.iv_pic, (Activity) context);
        StaticUtils.btnClickAnimateNoSoundNoVib(holder.tv_userPrize, (Activity) context);

    }

    /**
     * Linear scan of the test list by token, returning at the first match. The token must be
     * non-null.
     */
    private boolean isUserIsTest(String token) {

        for (int i = 0; i < MainActivity.isTestList.size(); i++) {
            if (token.equals(MainActivity.isTestList.get(i).getToken())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        // The row count comes only from the winners list, and the prize list may be shorter.
        return arrayList.size();
    }

    /**
     * Posting defers the work until after layout, so width and height are measured. Integer
     * halving centres the pivot, e.g. a width of 101 gives a pivot of 50.
     */
    private void setPivot(final View view) {

        view.post(new Runnable() {
            @Override
            public void run() {
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);

            }
        });
    }

    /**
     * Rejects names that are blank, all digits after trimming, or that contain any listed
     * substring. The substrings include phone-like digit pairs and mail markers. Matching is
     * case-sensitive, which is why the mail words appear in several cases. Example: "12345" and
     * "Name09" both fail.
     */
    private static boolean isValidName(String word){
        if (word.trim().isEmpty() || word.trim().matches("\\d+")){
            return false;
        }

        if (
            word.contains("09")||
            word.contains("0 9")||
            word.contains("0_9")||
            word.contains("0-9")||
            word.contains("0,9")||
            word.contains("@")||
            word.contains("+98")||
            word.contains("کس")||
            word.contains("کیر")||
            word.contains("کون")||
            word.contains("kir")||
            word.contains("kon")||
            word.contains("kos")||
            word.contains("Ass")||
            word.contains("gmail")||
            word.contains("GMAIL")||
            word.contains("Gmail")||
            word.contains("mail")||
            word.contains("MAIL")||
            word.contains(".com")||
            word.contains("0.9")||
            word.contains("پول")||
            word.contains("دزد")||
            word.contains("کلاه")){
            return false;
        }

        return true;
    }

    /**
     * Views are looked up once per holder. The listeners are also set once here and read the view
     * tags at click time, so they follow whatever row was bound last.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_rank, tv_onvan, tv_name;
        TextView tv_userPrize, tv_nuOfPlay, tv_nuOfCup;
        ImageView iv_rankBack;
        ImageView iv_ghost;
        ImageView up;
        ImageView slow_auto;
        ImageView slow_up;
        ImageView iv_pic;
        RelativeLayout lay_main;
        LinearLayoutCompat layGhost, layNotGhost;
        RelativeLayout layHeader;
        LinearLayoutCompat layBack;
        ImageView gold, blue, heart, gardone;

        ViewHolder(View itemView) {
            super(itemView);

            layGhost = itemView.findViewById(R.id.layGhost);
            layNotGhost = itemView.findViewById(R.id.layNotGhost);
            iv_ghost = itemView.findViewById(R.id.iv_ghost);

            tv_rank = itemView.findViewById(R.id.tv_rank);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_onvan = itemView.findViewById(R.id.tv_onvan);
            tv_userPrize = itemView.findViewById(R.id.tv_userPrize);
            tv_nuOfPlay = itemView.findViewById(R.id.tv_nuOfPlay);
            tv_nuOfCup = itemView.findViewById(R.id.tv_nuOfCup);
            up = itemView.findViewById(R.id.up);
            slow_auto = itemView.findViewById(R.id.slow_auto);
            slow_up = itemView.findViewById(R.id.slow_up);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            lay_main = itemView.findViewById(R.id.lay_main);
            layBack = itemView.findViewById(R.id.layBack);
            layHeader = itemView.findViewById(R.id.layHeader);

            gold = itemView.findViewById(R.id.gold);
            blue = itemView.findViewById(R.id.blue);
            heart = itemView.findViewById(R.id.heart);
            gardone = itemView.findViewById(R.id.gardone);


            // A no-op click listener by default. In test mode it is replaced below by the edit
            // broadcast.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            // isTest is read when the holder is created, so holders made outside test mode never
            // get these listeners. Each handler checks the flag again when clicked.
            if (MainActivity.isTest) {
                iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Shows the row's token, then opens the test client screen with it as the
                        // "TOKEN" extra.
                        Toast.makeText(context, iv_pic.getTag().toString(), Toast.LENGTH_SHORT).show();


                        Intent i = new Intent(context, ActivityClients_isTest.class);
                        i.putExtra("TOKEN", iv_pic.getTag().toString());
                        context.startActivity(i);
                    }
                });

                up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (MainActivity.isTest == true) {

                            // setPackage limits delivery to this app's receivers, and the action
                            // string tells each receiver which control was tapped.
                            Intent ix = new Intent("UpClicked");
                            ix.putExtra("token", up.getTag().toString());
                            ix.setPackage(context.getPackageName());
                            context.sendBroadcast(ix);
                        }
                    }
                });

                slow_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity.isTest == true) {

                            // Same pattern with its own action name, carrying the token from the
                            // slow_up tag.
                            Intent ix = new Intent("SlowUpClicked");
                            ix.putExtra("token", slow_up.getTag().toString());
                            ix.setPackage(context.getPackageName());
                            context.sendBroadcast(ix);
                        }
                    }
                });

                slow_auto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity.isTest == true) {

                            // Same pattern with its own action name, carrying the token from the
                            // slow_auto tag.
                            Intent ix = new Intent("SlowAutoClicked");
                            ix.putExtra("token", slow_auto.getTag().toString());
                            ix.setPackage(context.getPackageName());
                            context.sendBroadcast(ix);
                        }
                    }
                });

                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity.isTest == true) {

                            // Sends the edit broadcast with the name's token, then shows the token
                            // to the tester.
                            Intent ix = new Intent("EditClicked");
                            ix.putExtra("token", tv_name.getTag().toString());
                            ix.setPackage(context.getPackageName());
                            context.sendBroadcast(ix);

                            Toast.makeText(context, "edit "+tv_name.getTag().toString(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });



                tv_name.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (MainActivity.isTest == true) {

                            // A long press on the name sends a separate action, so it does not
                            // fire the edit broadcast.
                            Intent ix = new Intent("BlockClicked");
                            ix.putExtra("token", tv_name.getTag().toString());
                            ix.setPackage(context.getPackageName());
                            context.sendBroadcast(ix);

                        }
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }
        }


    }


}
