// Stand-in for Firebase Realtime Database's ValueEventListener.
package config;

public interface ConfigCallback {
    void onSuccess(ConfigNode node);

    void onError(ConfigError error);
}
