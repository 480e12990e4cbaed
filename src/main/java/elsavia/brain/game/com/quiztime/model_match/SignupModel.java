/*
 * Holds an immutable sign-up request built in full by its constructor. The caller supplies hash
 * already computed, and the class neither computes nor checks it.
 */
package elsavia.brain.game.com.quiztime.model_match;

/**
 * The request of signUpNew. hash is sha256("&" + deviceId + "&" + SCRT).
 */
public class SignupModel {

    private String type;
    private int id;
    private String token;
    private String email;
    private String deviceId;
    private String hash;
    private String appName;

    /**
     * id is the only int among the seven arguments, and the six strings can be swapped silently;
     * keep the order type, id, token, email, deviceId, hash, appName.
     */
    public SignupModel(String type, int id, String token, String email, String deviceId,
            String hash, String appName) {
        this.type = type;
        this.id = id;
        this.token = token;
        this.email = email;
        this.deviceId = deviceId;
        this.hash = hash;
        this.appName = appName;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHash() {
        return hash;
    }

    public String getAppName() {
        return appName;
    }
}
