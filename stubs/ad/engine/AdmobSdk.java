// Stand-in for the GreedyGame SDK's record of the AdMob SDK version: no AdMob SDK here.
package ad.engine;

public final class AdmobSdk {
    public static int version = 0;
}
