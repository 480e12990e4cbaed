/*
 * Holds one row of a winners board, set by its eighteen-argument constructor. Only rank and prize
 * have setters, so a loaded board can be re-ranked or given prizes while the identity and score
 * fields stay fixed.
 */
package elsavia.brain.game.com.quiztime.model_match;

/**
 * A row of a winners board. nuOfCup is the number of right answers.
 */
public class WinnerModel {

    private String userToken;
    private int leagueId;
    private int rank;
    private String name;
    private int card;
    private int prize;
    /**
     * The name is spelled currecncy here and in getCurrecncy, and a by-name mapping needs that
     * exact spelling.
     */
    private String currecncy;
    private int nuOfPlay;
    private int nuOfCup;
    private String det1;
    private int avatar;
    private String det2;
    /**
     * The six int flags have no meaning fixed in this class; they are only stored and read back.
     */
    private int flag1;
    private int flag2;
    private int flag3;
    private int flag4;
    private int flag5;
    private int flag6;

    /**
     * The arguments end with eight ints in a row, avatar after det2 and then flag1 to flag6, so
     * only their position tells them apart.
     */
    public WinnerModel(String userToken, int leagueId, int rank, String name, int card, int prize,
            String currecncy, int nuOfPlay, int nuOfCup, String det1, int avatar, String det2,
            int flag1, int flag2, int flag3, int flag4, int flag5, int flag6) {
        this.userToken = userToken;
        this.leagueId = leagueId;
        this.rank = rank;
        this.name = name;
        this.card = card;
        this.prize = prize;
        this.currecncy = currecncy;
        this.nuOfPlay = nuOfPlay;
        this.nuOfCup = nuOfCup;
        this.det1 = det1;
        this.avatar = avatar;
        this.det2 = det2;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Any int is accepted; nothing here keeps ranks unique or contiguous across a board.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public int getCard() {
        return card;
    }

    public int getPrize() {
        return prize;
    }

    /**
     * Overwrites the constructor's prize; nothing here ties prize to rank.
     */
    public void setPrize(int prize) {
        this.prize = prize;
    }

    public String getCurrecncy() {
        return currecncy;
    }

    public int getNuOfPlay() {
        return nuOfPlay;
    }

    public int getNuOfCup() {
        return nuOfCup;
    }

    public String getDet1() {
        return det1;
    }

    public int getAvatar() {
        return avatar;
    }

    public String getDet2() {
        return det2;
    }

    public int getFlag1() {
        return flag1;
    }

    public int getFlag2() {
        return flag2;
    }

    public int getFlag3() {
        return flag3;
    }

    public int getFlag4() {
        return flag4;
    }

    public int getFlag5() {
        return flag5;
    }

    public int getFlag6() {
        return flag6;
    }
}
