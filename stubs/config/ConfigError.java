// Stand-in for Firebase Realtime Database's DatabaseError.
package config;

public class ConfigError {
    public final String message;

    public ConfigError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
