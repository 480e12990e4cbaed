/*
 * Description of one match or league as it reaches the app. There is only a no-arg constructor, so
 * every field except leagueNo is filled from outside the class's own code and then read through
 * getters, and setLeagueNo is the only mutator. The prize table is thirty flat fields, rankPrize1
 * to rankPrize30, with rankPrizeNu beside them instead of an array, so reading rank n means
 * picking the nth getter. Several det fields carry packed text values that callers must split or
 * parse themselves.
 */
package elsavia.brain.game.com.quiztime.model_match;

/**
 * A match or league of a day. type is "Match", "League", "Pictorial", "DPictorial",
 * "QPictorial", "Chalesh" or "QMusical". det1 holds the badge counts "stars payes jons", det2
 * the end (seconds since midnight), det3 "1" when the board is open to all, det4 "1" when the
 * prizes are paid.
 */
public class MatchModel {

    private int leagueId;
    private String leagueName;
    private int leagueSubject;
    private int leagueNo;
    private String type;
    /**
     * active is an int flag, not a boolean.
     */
    private int active;
    private int nuOfPlayers;
    private int nuOfQuestion;
    private int answerTime;
    private int prize;
    /**
     * The name is spelled curency here and in getCurency, and any mapping that matches by field
     * name needs that exact spelling.
     */
    private String curency;
    private String matchDisc;
    /**
     * The three counts sit in one space-separated string, so "3 2 1" splits into 3, 2 and 1; this
     * class does no splitting itself.
     */
    private String det1;
    /**
     * det2 is a string, so the end time must be parsed before any arithmetic; for example, 75600
     * seconds is 21 × 3600, which is 21:00.
     */
    private String det2;
    private String det3;
    private String det4;
    /**
     * Nothing in the class ties rankPrizeNu to how many rank fields are filled, and any rank field
     * left unfilled reads as 0.
     */
    private int rankPrizeNu;
    private int rankPrize1;
    private int rankPrize2;
    private int rankPrize3;
    private int rankPrize4;
    private int rankPrize5;
    private int rankPrize6;
    private int rankPrize7;
    private int rankPrize8;
    private int rankPrize9;
    private int rankPrize10;
    private int rankPrize11;
    private int rankPrize12;
    private int rankPrize13;
    private int rankPrize14;
    private int rankPrize15;
    private int rankPrize16;
    private int rankPrize17;
    private int rankPrize18;
    private int rankPrize19;
    private int rankPrize20;
    private int rankPrize21;
    private int rankPrize22;
    private int rankPrize23;
    private int rankPrize24;
    private int rankPrize25;
    private int rankPrize26;
    private int rankPrize27;
    private int rankPrize28;
    private int rankPrize29;
    private int rankPrize30;

    /**
     * A new instance has null strings and zero ints until its fields are filled.
     */
    public MatchModel() {
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLeagueSubject() {
        return leagueSubject;
    }

    public int getLeagueNo() {
        return leagueNo;
    }

    /**
     * leagueNo is the only field that can change after the instance is filled.
     */
    public void setLeagueNo(int leagueNo) {
        this.leagueNo = leagueNo;
    }

    public String getType() {
        return type;
    }

    public int getActive() {
        return active;
    }

    public int getNuOfPlayers() {
        return nuOfPlayers;
    }

    public int getNuOfQuestion() {
        return nuOfQuestion;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public int getPrize() {
        return prize;
    }

    public String getCurency() {
        return curency;
    }

    public String getMatchDisc() {
        return matchDisc;
    }

    public String getDet1() {
        return det1;
    }

    public String getDet2() {
        return det2;
    }

    public String getDet3() {
        return det3;
    }

    public String getDet4() {
        return det4;
    }

    public int getRankPrizeNu() {
        return rankPrizeNu;
    }

    /**
     * Ranks are 1-based: rankPrize1 is the first place, rankPrize30 is the last field, and there
     * is no rankPrize0.
     */
    public int getRankPrize1() {
        return rankPrize1;
    }

    public int getRankPrize2() {
        return rankPrize2;
    }

    public int getRankPrize3() {
        return rankPrize3;
    }

    public int getRankPrize4() {
        return rankPrize4;
    }

    public int getRankPrize5() {
        return rankPrize5;
    }

    public int getRankPrize6() {
        return rankPrize6;
    }

    public int getRankPrize7() {
        return rankPrize7;
    }

    public int getRankPrize8() {
        return rankPrize8;
    }

    public int getRankPrize9() {
        return rankPrize9;
    }

    public int getRankPrize10() {
        return rankPrize10;
    }

    public int getRankPrize11() {
        return rankPrize11;
    }

    public int getRankPrize12() {
        return rankPrize12;
    }

    public int getRankPrize13() {
        return rankPrize13;
    }

    public int getRankPrize14() {
        return rankPrize14;
    }

    public int getRankPrize15() {
        return rankPrize15;
    }

    public int getRankPrize16() {
        return rankPrize16;
    }

    public int getRankPrize17() {
        return rankPrize17;
    }

    public int getRankPrize18() {
        return rankPrize18;
    }

    public int getRankPrize19() {
        return rankPrize19;
    }

    public int getRankPrize20() {
        return rankPrize20;
    }

    public int getRankPrize21() {
        return rankPrize21;
    }

    public int getRankPrize22() {
        return rankPrize22;
    }

    public int getRankPrize23() {
        return rankPrize23;
    }

    public int getRankPrize24() {
        return rankPrize24;
    }

    public int getRankPrize25() {
        return rankPrize25;
    }

    public int getRankPrize26() {
        return rankPrize26;
    }

    public int getRankPrize27() {
        return rankPrize27;
    }

    public int getRankPrize28() {
        return rankPrize28;
    }

    public int getRankPrize29() {
        return rankPrize29;
    }

    public int getRankPrize30() {
        return rankPrize30;
    }
}
