/*
 * Holds one message record, set in full by its seven-argument constructor and read through getters
 * only; fromUser and isNew are int flags, not booleans.
 */
package elsavia.brain.game.com.quiztime.model_match;

/**
 * A message between a client and the operator. fromUser is 1 for a message the client
 * sends, 0 for one to the client.
 */
public class MessageModel {

    private int id;
    private int fromUser;
    private String token;
    private int subject;
    private String message;
    /**
     * isNew has no setter, so marking a message as read means building a new instance.
     */
    private int isNew;
    private String date;

    /**
     * fromUser comes second and isNew sixth; both are ints, like id and subject, so swapping them
     * still compiles.
     */
    public MessageModel(int id, int fromUser, String token, int subject, String message, int isNew,
            String date) {
        this.id = id;
        this.fromUser = fromUser;
        this.token = token;
        this.subject = subject;
        this.message = message;
        this.isNew = isNew;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public int getFromUser() {
        return fromUser;
    }

    public String getToken() {
        return token;
    }

    public int getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getDate() {
        return date;
    }
}
