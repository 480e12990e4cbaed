/*
 * Mutable data holder for one version row: an id, a version code and name, and four text fields
 * det1 to det4, each with a getter and a setter.
 */
package elsavia.brain.game.com.quiztime.model;

/**
 * A version row. versionCode is kept as text.
 */
public class AppModel {

    private int id;
    /**
     * Held as text, so two codes compared as strings order wrongly: 10 sorts before 9 unless both
     * are parsed first.
     */
    private String versionCode;
    private String versionName;
    private String det1;
    private String det2;
    private String det3;
    private String det4;

    /**
     * Leaves every field at its default: id 0 and all strings null.
     */
    public AppModel() {
    }

    /**
     * Sets every field except id, which stays 0 until setId is called.
     */
    public AppModel(String versionCode, String versionName, String det1, String det2, String det3,
            String det4) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDet1() {
        return det1;
    }

    public void setDet1(String det1) {
        this.det1 = det1;
    }

    public String getDet2() {
        return det2;
    }

    public void setDet2(String det2) {
        this.det2 = det2;
    }

    public String getDet3() {
        return det3;
    }

    public void setDet3(String det3) {
        this.det3 = det3;
    }

    public String getDet4() {
        return det4;
    }

    public void setDet4(String det4) {
        this.det4 = det4;
    }
}
