/*
 * Holds an IP address and its country as two read-only strings, with no setters.
 */
package elsavia.brain.game.com.quiztime.model;

/**
 * The address lookup of getGeo.
 */
public class IpModel {

    private String ip;
    private String country;

    public String getIp() {
        return ip;
    }

    public String getCountry() {
        return country;
    }
}
