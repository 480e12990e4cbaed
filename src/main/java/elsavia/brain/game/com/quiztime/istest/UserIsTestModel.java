/*
 * Holds one token, which is exposed only through its getter.
 */
package elsavia.brain.game.com.quiztime.istest;

/**
 * A tester's user code (getIsTest).
 */
public class UserIsTestModel {

    private String token;

    public String getToken() {
        return token;
    }
}
