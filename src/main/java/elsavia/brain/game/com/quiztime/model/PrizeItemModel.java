/*
 * Carries one rank's prize amount and four badge counts as a plain value: the constructor sets
 * every field, and nothing in the class changes a field after that.
 */
package elsavia.brain.game.com.quiztime.model;

/**
 * The prize of one rank: the amount and the number of each badge (stars, payes, jons,
 * gardones).
 */
public class PrizeItemModel {

    private int prize;
    private int starNu;
    private int dailyNu;
    private int jonNu;
    private int gardoneNu;

    /**
     * The arguments go in the order prize, starNu, dailyNu, jonNu, gardoneNu; all five are ints,
     * so swapped arguments still compile and go unnoticed.
     */
    public PrizeItemModel(int prize, int starNu, int dailyNu, int jonNu, int gardoneNu) {
        this.prize = prize;
        this.starNu = starNu;
        this.dailyNu = dailyNu;
        this.jonNu = jonNu;
        this.gardoneNu = gardoneNu;
    }

    public int getPrize() {
        return prize;
    }

    public int getStarNu() {
        return starNu;
    }

    public int getDailyNu() {
        return dailyNu;
    }

    public int getJonNu() {
        return jonNu;
    }

    public int getGardoneNu() {
        return gardoneNu;
    }
}
