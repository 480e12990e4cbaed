/*
 * Shared helpers for the screens: tap feedback, subject names and logos by id, hashing, device
 * text and the packing of game state. Most of it is stateless. The det4 pair, however, moves state
 * between Main's static fields and the first client in Main.clients2: makeDet4forClients2
 * serialises it and extractDet4Params parses it back, so both must keep the same field order.
 * getPrizeItemModels turns a MatchModel's prize fields and det1 badge counts into one list row per
 * rank.
 */
package elsavia.brain.game.com.quiztime;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.model.PrizeItemModel;
import elsavia.brain.game.com.quiztime.model_match.Client2Model;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;

public class StaticUtils {

    /**
     * Tap feedback: the view shrinks to 90% and springs back. The click sound plays when the
     * SOUND setting is 1 (the default) and MainActivity has made its player; the phone vibrates
     * while VIB is true (the default until the first tutorial sets it false).
     */
    public static void btnClickAnimate(View view, Activity activity) {
        // SOUND must be stored as an Integer. Hawk.get returns the stored type, so a Boolean
        // stored there would throw ClassCastException at this comparison.
        if (Hawk.get("SOUND", 1) == 1 && MainActivity.s != null) {
            MainActivity.s.playShortResource(R.raw.click);
        }
        // VIB is read as a Boolean, so an Integer stored under it would throw ClassCastException
        // here.
        if (Hawk.get("VIB", true)) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // VibrationEffect exists from API 26, and older devices use the millisecond
                // overload; both vibrate for 40 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(40);
                }
            }
        }
        btnClickAnimateNoSoundNoVib(view, activity);
    }

    public static void btnClickAnimateNoSoundNoVib(final View view, Activity activity) {
        // The shrink takes 80 ms and its end action starts the 80 ms return, so one tap lasts 160
        // ms and leaves the view at full scale.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(80);
            }
        });
    }

    /**
     * Display name of a match subject. Unknown ids give "".
     */
    public static String getMatchNameById(int id) {
        // Ids of 0 and below, 24, 29, 30, 34 to 49 and above 50 have no name here.
        switch (id) {
            case 1:
                return "عمومی";
            case 2:
                return "هوش";
            case 3:
                return "زبان انگلیسی";
            case 4:
                return "علمی";
            case 5:
                return "تاریخ";
            case 6:
                return "معارف";
            case 7:
                return "فوتبال";
            case 8:
                return "ورزشی";
            case 9:
                return "کشورها و شهرها";
            case 10:
                return "شعر";
            case 11:
                return "املا";
            case 12:
                return "حدس تصویر";
            case 13:
                return "سینما";
            case 14:
                return "چهره ها";
            case 15:
                return "عکس شطرنجی";
            case 16:
                return "دهه شصت";
            case 17:
                return "پرچم";
            case 18:
                return "رانندگی";
            case 19:
                return "لوگو";
            case 20:
                return "ماشین";
            case 21:
                return "ادبیات";
            case 22:
                return "نام فوتبالیست";
            case 23:
                return "اسم ها";
            case 25:
                return "فوتبال تصویری";
            case 26:
                return "سینمای تصویری";
            case 27:
                return "گردشگری تصویری";
            case 28:
                return "انگلیسی تصویری";
            case 31:
                return "همه موضوعات";
            case 32:
                return "مراحل";
            case 33:
                return "اکتشاف";
            case 50:
                return "برترها";
            default:
                return "";
        }
    }

    /**
     * Logo of a match subject: mipmap "subject" + id. Unknown ids give the noche icon.
     */
    public static int getMatchLogoById(int id) {
        // Covers the same id set as getMatchNameById, so an id with no name also gets noche.
        switch (id) {
            case 1:
                return R.mipmap.subject1;
            case 2:
                return R.mipmap.subject2;
            case 3:
                return R.mipmap.subject3;
            case 4:
                return R.mipmap.subject4;
            case 5:
                return R.mipmap.subject5;
            case 6:
                return R.mipmap.subject6;
            case 7:
                return R.mipmap.subject7;
            case 8:
                return R.mipmap.subject8;
            case 9:
                return R.mipmap.subject9;
            case 10:
                return R.mipmap.subject10;
            case 11:
                return R.mipmap.subject11;
            case 12:
                return R.mipmap.subject12;
            case 13:
                return R.mipmap.subject13;
            case 14:
                return R.mipmap.subject14;
            case 15:
                return R.mipmap.subject15;
            case 16:
                return R.mipmap.subject16;
            case 17:
                return R.mipmap.subject17;
            case 18:
                return R.mipmap.subject18;
            case 19:
                return R.mipmap.subject19;
            case 20:
                return R.mipmap.subject20;
            case 21:
                return R.mipmap.subject21;
            case 22:
                return R.mipmap.subject22;
            case 23:
                return R.mipmap.subject23;
            case 25:
                return R.mipmap.subject25;
            case 26:
                return R.mipmap.subject26;
            case 27:
                return R.mipmap.subject27;
            case 28:
                return R.mipmap.subject28;
            case 31:
                return R.mipmap.subject31;
            case 32:
                return R.mipmap.subject32;
            case 33:
                return R.mipmap.subject33;
            case 50:
                return R.mipmap.subject50;
            default:
                return R.mipmap.noche;
        }
    }

    /**
     * The subject of a stage is a comma separated list of subject ids, e.g. "1,5,7", shown as
     * their names joined with "، ".
     */
    public static String getSathSubject(String subject) {
        StringBuilder names = new StringBuilder();
        // "1, 5,,7" gives three names, because pieces are trimmed and empty ones are skipped. An
        // empty subject gives "". A piece that is not a number throws NumberFormatException.
        for (String id : subject.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (names.length() > 0) {
                names.append("، ");
            }
            // An id with no name adds an empty name, still preceded by its separator.
            names.append(getMatchNameById(Integer.parseInt(id.trim())));
        }
        return names.toString();
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already begins with it. The test is
        // case-sensitive, so a model that repeats the maker with different capitals still gets the
        // prefix.
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 text.
     */
    public static String sha256(String text) {
        try {
            // The 32-byte digest becomes 64 hex characters, in the same form as SCRTKey.get.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Cards 1 to 9 split the levels evenly, 63 levels each: levels 1-63 give card 1, 64-126 card
     * 2, and level 505 on card 9.
     */
    public static int getCardByLevel(int level) {
        // Integer division truncates toward zero, so level 0 gives -1 / 63 = 0 and card 1. The
        // clamps act only for levels of -62 and below and of 568 and above. For example, 568 gives
        // 567 / 63 + 1 = 10, which is kept at 9.
        int card = (level - 1) / 63 + 1;
        if (card < 1) {
            card = 1;
        }
        if (card > 9) {
            card = 9;
        }
        return card;
    }

    /**
     * One prize item per paid rank, rank 1 first: its prize from getRankPrize1..30 and the badges
     * from det1. det1 holds the counts "stars payes jons [gardones]", e.g. "3 2 1": ranks 1-3 get
     * a star, 1-2 a pay badge, rank 1 a jon; a missing or non-numeric count gives no badge.
     */
    public static ArrayList<PrizeItemModel> getPrizeItemModels(MatchModel matchModel) {
        ArrayList<PrizeItemModel> list = new ArrayList<>();
        // Holds the counts of stars, payes, jons and gardones in that order; a count not given
        // stays 0, which gives every rank a 0 flag for it.
        int[] badges = new int[4];
        // Trimmed first so that leading spaces do not make an empty first part. An empty det1
        // splits into one empty part, whose parse fails and leaves every count 0.
        String det1 = matchModel.getDet1() == null ? "" : matchModel.getDet1().trim();
        String[] parts = det1.split("\\s+");
        // Only the first four counts are read; any extra parts are ignored.
        for (int i = 0; i < parts.length && i < 4; i++) {
            try {
                badges[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException ignored) {
            }
        }
        // At most 30 ranks, one for each prize field. A count of zero or less gives an empty list.
        int count = Math.min(matchModel.getRankPrizeNu(), 30);
        // Ranks start at 1 and the comparisons are inclusive, so a count of n flags exactly ranks
        // 1 to n.
        for (int rank = 1; rank <= count; rank++) {
            // With det1 "3 2 1", rank 2 gets getRankPrize2 and the flags 1, 1, 0, 0.
            list.add(new PrizeItemModel(getRankPrize(matchModel, rank),
                    rank <= badges[0] ? 1 : 0,
                    rank <= badges[1] ? 1 : 0,
                    rank <= badges[2] ? 1 : 0,
                    rank <= badges[3] ? 1 : 0));
        }
        return list;
    }

    /**
     * count never exceeds 30, so getPrizeItemModels never reaches the default of 0.
     */
    private static int getRankPrize(MatchModel m, int rank) {
        switch (rank) {
            case 1: return m.getRankPrize1();
            case 2: return m.getRankPrize2();
            case 3: return m.getRankPrize3();
            case 4: return m.getRankPrize4();
            case 5: return m.getRankPrize5();
            case 6: return m.getRankPrize6();
            case 7: return m.getRankPrize7();
            case 8: return m.getRankPrize8();
            case 9: return m.getRankPrize9();
            case 10: return m.getRankPrize10();
            case 11: return m.getRankPrize11();
            case 12: return m.getRankPrize12();
            case 13: return m.getRankPrize13();
            case 14: return m.getRankPrize14();
            case 15: return m.getRankPrize15();
            case 16: return m.getRankPrize16();
            case 17: return m.getRankPrize17();
            case 18: return m.getRankPrize18();
            case 19: return m.getRankPrize19();
            case 20: return m.getRankPrize20();
            case 21: return m.getRankPrize21();
            case 22: return m.getRankPrize22();
            case 23: return m.getRankPrize23();
            case 24: return m.getRankPrize24();
            case 25: return m.getRankPrize25();
            case 26: return m.getRankPrize26();
            case 27: return m.getRankPrize27();
            case 28: return m.getRankPrize28();
            case 29: return m.getRankPrize29();
            case 30: return m.getRankPrize30();
            default: return 0;
        }
    }

    // det4 of the client packs the daily counters of Main and the user's place in the
    // single-player levels as twelve fields separated by ':',
    // diamond:goldenTicket:goldenTicketD:ticket:ticketD:chance:chanceD:sath:lvl:subLevel:dayPlay:dayPlayD,
    // for example "14:1:14030512:0::0::1:5:2:3:14030512". The D fields are the day (yyyymmdd) each counter
    // belongs to. makeDet4forClients2 writes Main into this text and extractDet4Params reads it
    // back.

    public static String makeDet4forClients2() {
        // Writes twelve fields in the order extractDet4Params reads them by index; changing one
        // side means changing the other.
        return Main.diamond + ":" + Main.goldenTicket + ":" + Main.goldenTicketD
                + ":" + Main.ticket + ":" + Main.ticketD
                + ":" + Main.chance + ":" + Main.chanceD
                + ":" + Main.sath + ":" + Main.lvl + ":" + Main.subLevel
                + ":" + Main.dayPlay + ":" + Main.dayPlayD;
    }

    /**
     * Reads det4 of Main.clients2.get(0) into Main. An empty det4 (a new client) or a missing
     * field gives 0 and an empty day, which fillDailyRes in List then resets to today. Without
     * the level fields (no stage passed yet) Main keeps the sath and lvl of the client's own
     * fields, and subLevel is 0.
     */
    public static void extractDet4Params() {
        // Needs a client in Main.clients2; an empty list throws IndexOutOfBoundsException.
        Client2Model client = Main.clients2.get(0);
        // The -1 limit keeps trailing empty fields, so "5:1::0:::" splits into 7 parts rather than
        // 4 and every index lines up with what makeDet4forClients2 wrote.
        String[] fields = (client.getDet4() == null ? "" : client.getDet4()).split(":", -1);
        // det4Number throws NumberFormatException on a non-numeric field, after the earlier
        // assignments have already been made.
        Main.diamond = det4Number(fields, 0);
        Main.goldenTicket = det4Number(fields, 1);
        Main.goldenTicketD = det4Text(fields, 2);
        Main.ticket = det4Number(fields, 3);
        Main.ticketD = det4Text(fields, 4);
        Main.chance = det4Number(fields, 5);
        Main.chanceD = det4Text(fields, 6);
        // Needs at least ten fields, so that index 9 is present. A seven-field det4 such as
        // "5:1::0::0:" takes the else branch.
        if (fields.length > 9) {
            Main.sath = det4Number(fields, 7);
            Main.lvl = det4Number(fields, 8);
            Main.subLevel = det4Number(fields, 9);
        } else {
            Main.subLevel = 0;
        }
        // dayPlay and dayPlayD are read at fixed indices 10 and 11 in both branches, so a short
        // det4 gives 0 and "".
        Main.dayPlay = det4Number(fields, 10);
        Main.dayPlayD = det4Text(fields, 11);
    }

    private static int det4Number(String[] fields, int i) {
        // A missing or empty field reads as 0, and an index past the end never throws.
        return i < fields.length && !fields[i].isEmpty() ? Integer.parseInt(fields[i]) : 0;
    }

    private static String det4Text(String[] fields, int i) {
        // A field that is present but empty returns "", the same as a missing one.
        return i < fields.length ? fields[i] : "";
    }
}
