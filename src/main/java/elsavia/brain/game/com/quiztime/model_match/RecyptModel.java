/*
 * Holds one read-only receipt row; with no constructor or setter, its fields can only be filled
 * from outside.
 */
package elsavia.brain.game.com.quiztime.model_match;

/**
 * A receipt of the wallet: an amount taken from the client's earnings.
 */
public class RecyptModel {

    private String token;
    /**
     * cost is an int; subject and status are free strings that the class does not check.
     */
    private int cost;
    private String subject;
    private String status;
    private String date;

    public String getToken() {
        return token;
    }

    public int getCost() {
        return cost;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
