/*
 * Read-only version record. Every field has only a getter, so instances are filled from outside
 * and never changed by this class.
 */
package elsavia.brain.game.com.quiztime.model;

/**
 * A row of getVersion. det1 to det4 hold the flag and version of markets 1 to 4, p the
 * oldest version that keeps test mode, needCheckIpUrl 1 when the store needs the geo check.
 */
public class AppModel2 {

    /**
     * versionCode is text here too, so it needs parsing before any numeric comparison.
     */
    private String versionCode;
    private String versionName;
    private String det1;
    private String det2;
    private String det3;
    private String det4;
    /**
     * Both are ints, so an unset value reads as 0, which for needCheckIpUrl means no check.
     */
    private int p;
    private int needCheckIpUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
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

    public int getP() {
        return p;
    }

    public int getNeedCheckIpUrl() {
        return needCheckIpUrl;
    }
}
