/*
 * Carries fifteen values that are set once in the constructor and read back through getters; the
 * class has no setters.
 */
package elsavia.brain.game.com.quiztime.model;

/**
 * The push token of a client, posted as postFcm.
 */
public class FcmModel {

    private String name;
    private String token;
    private String fcmToken;
    private String firstDate;
    private String lastDate;
    /**
     * isActive and market are ints, while the text fields around them are strings.
     */
    private int isActive;
    private int market;
    /**
     * name and username are separate fields: the constructor takes name first and username eighth.
     */
    private String username;
    private int extra1;
    private int extra2;
    private int extra3;
    private int extra4;
    private String det1;
    private String det2;
    private String det3;

    /**
     * Arguments go in field order. Swapping two of the same type, such as the two dates or any of
     * extra1 to extra4, still compiles but stores the values in the wrong fields.
     */
    public FcmModel(String name, String token, String fcmToken, String firstDate, String lastDate,
            int isActive, int market, String username, int extra1, int extra2, int extra3,
            int extra4, String det1, String det2, String det3) {
        this.name = name;
        this.token = token;
        this.fcmToken = fcmToken;
        this.firstDate = firstDate;
        this.lastDate = lastDate;
        this.isActive = isActive;
        this.market = market;
        this.username = username;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public String getLastDate() {
        return lastDate;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getMarket() {
        return market;
    }

    public String getUsername() {
        return username;
    }

    public int getExtra1() {
        return extra1;
    }

    public int getExtra2() {
        return extra2;
    }

    public int getExtra3() {
        return extra3;
    }

    public int getExtra4() {
        return extra4;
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
}
