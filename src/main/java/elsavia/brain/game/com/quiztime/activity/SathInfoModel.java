/*
 * Plain holder that Gson fills by field name through the no-argument constructor. It has no
 * setters, so its values come only from the parsed JSON.
 */
package elsavia.brain.game.com.quiztime.activity;

/**
 * One stage of the single-player game, read from the JSON in GeneralInfoModel.sathNInfo.
 * subject is a comma separated list of subject ids.
 */
public class SathInfoModel {

    private int isActiveSath;
    private int totalPrize;
    private String subject;

    public SathInfoModel() {
    }

    public int getIsActiveSath() {
        return isActiveSath;
    }

    public int getTotalPrize() {
        return totalPrize;
    }

    public String getSubject() {
        return subject;
    }
}
