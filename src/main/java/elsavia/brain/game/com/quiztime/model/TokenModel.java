/*
 * Wraps one token string, which is only read; there is no constructor or setter.
 */
package elsavia.brain.game.com.quiztime.model;

/**
 * The user code that getNewToken makes.
 */
public class TokenModel {

    private String token;

    public String getToken() {
        return token;
    }
}
