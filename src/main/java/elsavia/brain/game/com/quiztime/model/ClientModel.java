/*
 * Holds a client's token, level, start date text and reserved reward. The token is read-only; the
 * other three can be changed through setters.
 */
package elsavia.brain.game.com.quiztime.model;

/**
 * A client of the word game (getClientByToken).
 */
public class ClientModel {

    private String token;
    private int lvl;
    private String sDate;
    /**
     * An int, so an unset reward reads as 0.
     */
    private int rewardReserved;

    public String getToken() {
        return token;
    }

    public int getLvl() {
        return lvl;
    }

    public void setLvl(int lvl) {
        this.lvl = lvl;
    }

    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public int getRewardReserved() {
        return rewardReserved;
    }

    public void setRewardReserved(int rewardReserved) {
        this.rewardReserved = rewardReserved;
    }
}
