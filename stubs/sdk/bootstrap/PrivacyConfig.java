// Stand-in for the GreedyGame SDK's privacy settings of the app.
package sdk.bootstrap;

public class PrivacyConfig {
    public boolean consent;
    public boolean coppa;
    public boolean dnt;
}
