/*
 * One row of a user's play history, with getters only. An instance is either built in full by the
 * nine-argument constructor or left empty by the no-arg one, in which case every field keeps its
 * default until something fills it reflectively.
 */
package elsavia.brain.game.com.quiztime.model_match;

/**
 * One play of a user in a league (getHistoryUserPlayByToken).
 */
public class HistoryUserPlayModel {

    private String userToken;
    private int leagueId;
    private String leagueName;
    private String name;
    private int card;
    private String currency;
    private int nuOfPlay;
    private int rightAnswer;
    /**
     * date stays a raw string; the class neither parses nor checks its format.
     */
    private String date;

    /**
     * Leaves the strings null and the ints 0; nothing in the class fills them afterwards.
     */
    public HistoryUserPlayModel() {
    }

    /**
     * leagueId, card, nuOfPlay and rightAnswer are ints placed between strings; keep to the
     * declared order, because two swapped ints still compile.
     */
    public HistoryUserPlayModel(String userToken, int leagueId, String leagueName, String name, int card,
                                String currency, int nuOfPlay, int rightAnswer, String date) {
        this.userToken = userToken;
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.name = name;
        this.card = card;
        this.currency = currency;
        this.nuOfPlay = nuOfPlay;
        this.rightAnswer = rightAnswer;
        this.date = date;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getName() {
        return name;
    }

    public int getCard() {
        return card;
    }

    public String getCurrency() {
        return currency;
    }

    public int getNuOfPlay() {
        return nuOfPlay;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public String getDate() {
        return date;
    }
}
