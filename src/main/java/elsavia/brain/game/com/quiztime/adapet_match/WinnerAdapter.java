/*
 * Renders a ranked list of match players as RecyclerView rows: avatar, name, title, rank, play and
 * cup counts, cash prize and up to three reward icons. The constructor fixes two values that every
 * bind reads: the reward string `prize` and the count of prize-winning ranks `nuPrize`, taken
 * either from the static arrays in `Main` or from the caller. `onBindViewHolder` decodes each
 * player's comma-packed name field and styles the row by whether it is the signed-in user, whether
 * the ghost feature is on, and whether the app runs in test mode. The holder stores each player's
 * token in view tags so click handlers read the current row's token.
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

import androidx.annotation.NonNull;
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
import elsavia.brain.game.com.quiztime.model_match.WinnerModel;

/**
 * Adapter over a caller-supplied list of `WinnerModel` rows; `context` is cast to `Activity`
 * during binding, so it must be an `Activity`.
 */
public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.ViewHolder> {

    /**
     * Used to inflate rows, show toasts, start activities and send the test-mode broadcasts.
     */
    private Context context;
    /**
     * The caller's list reference is held as is, so changes to it show only after the adapter is
     * notified.
     */
    private ArrayList<WinnerModel> arrayList;
    /**
     * `matchType` picks the reward icon images; `prize` holds three space-separated counts, parsed
     * in each bind as gold, blue and heart rank limits.
     */
    public String matchType, prize = "4 4 4", gmail = "پرچم بالاست";
    /**
     * Ranks up to this value get the blue header and red rank; when it stays 0, no rank of 1 or
     * more is highlighted.
     */
    public int nuPrize = 0;

    /**
     * `when` and `matchType` must be non-null; `item` must be a valid index into the `Main` array
     * chosen by `matchType`.
     */
    public WinnerAdapter(Context context, ArrayList<WinnerModel> arrayList, String when, String prize, String matchType,int item) {
        this.context = context;
        this.arrayList = arrayList;
        this.matchType = matchType;
        // For "Today", both values come from the live match entry; the `prize` argument is ignored
        // on this path.
        if (when.equals("Today")) {
            // Three league-style types share `leagueModelArray`; an unmatched type keeps the
            // defaults "4 4 4" and 0, which shows all three icons for ranks 1 to 4.
            if (matchType.equals("League") || matchType.equals("Pictorial") || matchType.equals("DPictorial")) {
                this.prize = Main.leagueModelArray.get(item).getDet1();
                this.nuPrize = Main.leagueModelArray.get(item).getRankPrizeNu();
            } else if (matchType.equals("Chalesh")) {
                this.prize = Main.chaleshModelArray.get(item).getDet1();
                this.nuPrize = Main.chaleshModelArray.get(item).getRankPrizeNu();
            }else if (matchType.equals("Match")) {
                this.prize = Main.todayMatchArray.get(item).getDet1();
                this.nuPrize = Main.todayMatchArray.get(item).getRankPrizeNu();
            }else if (matchType.equals("QPictorial")) {
                this.prize = Main.qPictorialModelArray.get(item).getDet1();
                this.nuPrize = Main.qPictorialModelArray.get(item).getRankPrizeNu();
            }else if (matchType.equals("QMusical")) {
                this.prize = Main.qMusicalModelArray.get(item).getDet1();
                this.nuPrize = Main.qMusicalModelArray.get(item).getRankPrizeNu();
            }
        } else if (when.equals("Yesterday")) {
            this.prize = prize;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.winner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Each row's locals start fresh (empty title, avatar 0, ghost 0), so a name without extra
        // fields falls back to defaults.
        final WinnerModel winnerModel = arrayList.get(position);

        String name = winnerModel.getName();
        String onvan = "";
        int pic = 0, ghost = 0;
        // Example: "p,t,3,1" gives name "p", title "t", avatar 3, ghost 1. `String.split` drops
        // trailing empty parts, so "p,," gives one element and the raw text stays as the name.
        String[] splitter = name.split(",");

        // name format: name,title,avatar,ghost
        if (!name.isEmpty() && !name.equals(" ") && splitter.length != 1) {
            if (splitter.length > 0) {
                name = splitter[0];
            } else {
                name = "";
            }

            if (splitter.length > 1) {
                onvan = splitter[1];
            } else {
                onvan = "";
            }

            // A non-numeric avatar or ghost field falls back to 0 rather than failing the bind.
            if (splitter.length > 2) {
                try {
                    pic = Integer.parseInt(splitter[2]);
                } catch (Exception e) {
                    pic = 0;
                }
            }

            if (splitter.length > 3) {
                try {
                    ghost = Integer.parseInt(splitter[3]);
                } catch (Exception e) {
                    ghost = 0;
                }
            }
        }

        // The global ghost flag comes from the first general-info entry; when it is off, the ghost
        // layer is hidden and the normal layer shown.
        if (Main.generalInfoModels.get(0).getIsGhostActive() == 1) {
            // In test mode every ghost row is shown tinted cyan with both layers visible, whoever
            // owns it.
            if (MainActivity.isTest){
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
            }else {
                // Outside test mode, a ghost row is only visible as such to its own user; other
                // viewers get the normal layer hidden and the ghost image fully opaque.
                if (ghost == 1) {
                    if (winnerModel.getUserToken().equals(Main.clients2.get(0).getToken())) {
                        holder.layGhost.setVisibility(View.VISIBLE);
                        holder.layGhost.setBackgroundColor(Color.CYAN);
                        holder.layNotGhost.setVisibility(View.VISIBLE);
                        holder.iv_ghost.setAlpha(0.1f);
                    } else {
                        holder.layGhost.setVisibility(View.VISIBLE);
                        holder.layGhost.setBackgroundResource(R.drawable.backnull);
                        holder.layNotGhost.setVisibility(View.INVISIBLE);
                        holder.iv_ghost.setAlpha(1.0f);
                    }
                } else if (ghost == 0) {
                    holder.layGhost.setVisibility(View.VISIBLE);
                    holder.layGhost.setBackgroundResource(R.drawable.backnull);
                    holder.layNotGhost.setVisibility(View.VISIBLE);
                    holder.iv_ghost.setAlpha(0.1f);
                }
            }
        } else {
            // A ghost value other than 0 or 1 matches no branch above, so a recycled holder keeps
            // the ghost styling from its last bind.
            holder.layGhost.setVisibility(View.INVISIBLE);
            holder.layNotGhost.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(name);
        holder.tv_onvan.setText(onvan);
        holder.tv_rank.setText(String.valueOf(winnerModel.getRank()));
        // Groups thousands using the default locale's symbols, e.g. 1500000 becomes "1,500,000"
        // before the currency is appended; a prize of 0 or less leaves the cell blank.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
        if (winnerModel.getPrize() > 0) {
            String price = decimalFormat.format(winnerModel.getPrize()) + " " + winnerModel.getCurrecncy();
            holder.tv_userPrize.setText(price);
        } else {
            holder.tv_userPrize.setText("");
        }

        holder.tv_nuOfPlay.setText(String.valueOf(winnerModel.getNuOfPlay()));
        holder.tv_nuOfCup.setText(String.valueOf(winnerModel.getNuOfCup()));

        // Avatar codes 1 to 8 pick a matching image; 0, parse failures and out-of-range codes all
        // use the default avatar.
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

        holder.tv_name.setInputType(InputType.TYPE_NULL);
        holder.tv_userPrize.setTextColor(Color.RED);
        holder.tv_onvan.setTextColor(Color.rgb(46, 125, 50));

        // Compared against the first entry of `Main.clients2`, so that list must be non-empty and
        // each row's token non-null.
        if (winnerModel.getUserToken().equals(Main.clients2.get(0).getToken())) {
            holder.layHeader.setBackgroundResource(R.drawable.white71);
            holder.lay_main.setBackgroundResource(R.drawable.green301);
            holder.tv_name.setTextColor(Color.BLUE);
        } else {
            holder.lay_main.setBackgroundResource(R.drawable.orange301);
            // Example: with `nuPrize` 3, ranks 1 to 3 get the blue header and ranks 4 and up the
            // plain one.
            if (winnerModel.getRank() <= nuPrize) {
                holder.layHeader.setBackgroundResource(R.drawable.blue72);
            } else {
                holder.layHeader.setBackgroundResource(R.drawable.white70);
            }

            holder.tv_name.setTextColor(Color.BLACK);
        }

        // Test mode overrides the name colour set above: listed test users get red name and rank
        // and the three control buttons, others black and white with the buttons gone.
        if (MainActivity.isTest) {
            if (isUserIsTest(winnerModel.getUserToken())) {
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
            // Outside test mode the buttons are always gone and the rank turns red for
            // prize-winning ranks only.
            if (winnerModel.getRank() <= nuPrize) {
                holder.tv_rank.setTextColor(Color.RED);
            } else {
                holder.tv_rank.setTextColor(Color.WHITE);
            }

            holder.up.setVisibility(View.GONE);
            holder.slow_auto.setVisibility(View.GONE);
            holder.slow_up.setVisibility(View.GONE);
        }

        // Click listeners are attached once per holder, so the token is refreshed in tags on every
        // bind to keep clicks tied to the row currently shown.
        holder.up.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.slow_up.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.iv_pic.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.tv_name.setTag(String.valueOf(winnerModel.getUserToken()));
        holder.slow_auto.setTag(String.valueOf(winnerModel.getUserToken()));

        // This branch differs from the next only in swapping in its own images for the three icon
        // views; the visibility rules are the same.
        if (matchType.equals("Chalesh")) {
            holder.gold.setImageResource(R.mipmap.roulette_logo);
            holder.blue.setImageResource(R.mipmap.news);
            holder.heart.setImageResource(R.mipmap.newh);

            int gold = 0, blue = 0, heart = 0;
            // An empty or "0" prize string hides all icons, and the rank-1 row then shows a long
            // toast and starts `List` with a "VersionError" extra.
            if (prize.equals("") || prize.equals("0")) {
                holder.gold.setVisibility(View.GONE);
                holder.blue.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);
                if (winnerModel.getRank() == 1) {

                    Toast.makeText(context, "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات بازی از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, List.class);
                    intent.putExtra("VersionError","");
                    context.startActivity(intent);

                }
            } else {
                try {
                    // Needs exactly three parts. Example: "3 x 10" sets gold to 3, then fails on
                    // "x", leaving blue and heart at 0; a two-part string leaves all three at 0.
                    String[] split = prize.split(" ");
                    if (split.length == 3) {
                        gold = Integer.parseInt(split[0]);
                        blue = Integer.parseInt(split[1]);
                        heart = Integer.parseInt(split[2]);
                    }
                } catch (Exception ignored) {
                }
            }

            // Example with "3 5 10": rank 4 hides gold but shows blue and heart, rank 11 hides all
            // three.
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

        } else {
            // The gold, blue and heart views keep the images set in the layout here.
            int gold = 0, blue = 0, heart = 0;
            if (prize.equals("") || prize.equals("0")) {
                holder.gold.setVisibility(View.GONE);
                holder.blue.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);

                if (winnerModel.getRank() == 1) {

                    Toast.makeText(context, "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات بازی از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, List.class);
                    intent.putExtra("VersionError","");
                    context.startActivity(intent);

                }
            } else {
                try {
                    String[] split = prize.split(" ");
                    if (split.length == 3) {
                        gold = Integer.parseInt(split[0]);
                        blue = Integer.parseInt(split[1]);
                        heart = Integer.parseInt(split[2]);
                    }
                } catch (Exception ignored) {
                }
            }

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
        }

        // The cast throws `ClassCastException` if the adapter was built with a non-`Activity`
        // context.
        StaticUtils.btnClickAnimateNoSoundNoVib(holder.iv_pic, (Activity) context);
        StaticUtils.btnClickAnimateNoSoundNoVib(holder.tv_userPrize, (Activity) context);
    }


    /**
     * Linear scan of the static test-user list, run once per bound row in test mode; a null token
     * here would throw.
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
        // Row count tracks the held list directly.
        return arrayList.size();
    }

    /**
     * Inner class, so its listeners reach the adapter's `context`.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayoutCompat layGhost, layNotGhost;
        ImageView iv_ghost, up, slow_up, slow_auto, iv_pic, iv_rankBack, gold, blue, heart;
        TextView tv_rank, tv_name, tv_onvan, tv_userPrize, tv_nuOfPlay, tv_nuOfCup;
        RelativeLayout lay_main, layHeader;
        LinearLayoutCompat layBack;

        /**
         * Views are looked up once per holder and reused across binds.
         */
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

            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Listeners are attached only if test mode is on when the holder is created; holders
            // made outside test mode never get them.
            if (MainActivity.isTest) {

                iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the token from the tag set during binding, so a click before the
                        // first bind would find no tag.
                        Toast.makeText(context, iv_pic.getTag().toString(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, ActivityClients_isTest.class);
                        intent.putExtra("TOKEN", iv_pic.getTag().toString());
                        context.startActivity(intent);
                    }
                });

                // The three button handlers and the name handler each send an app-local broadcast
                // with the row's token, recheck test mode at click time, and differ only in the
                // action string.
                up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity.isTest) {
                            // `setPackage` keeps the broadcast inside this app, so only receivers
                            // in this package registered for "UpClicked" get it.
                            Intent intent = new Intent("UpClicked");
                            intent.putExtra("token", up.getTag().toString());
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                    }
                });

                slow_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity.isTest) {
                            Intent intent = new Intent("SlowUpClicked");
                            intent.putExtra("token", slow_up.getTag().toString());
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                    }
                });

                slow_auto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity.isTest) {
                            Intent intent = new Intent("SlowAutoClicked");
                            intent.putExtra("token", slow_auto.getTag().toString());
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                    }
                });

                // Replaces the empty name listener set above, so in test mode a name tap sends an
                // "EditClicked" broadcast with the row's token.
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity.isTest) {
                            Intent intent = new Intent("EditClicked");
                            intent.putExtra("token", tv_name.getTag().toString());
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                    }
                });

            }

        }
    }

    private void setPivot(final View target) {
        target.post(new Runnable() {
            @Override
            public void run() {
                target.setPivotX(target.getWidth() / 2);
                target.setPivotY(target.getHeight() / 2);
            }
        });
    }

}
