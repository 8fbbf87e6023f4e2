// Stand-in for the GreedyGame SDK's v2 template maker (Mystique).
package mystique;

import android.content.Context;

import sdk.TemplateListener;
import templates.AssetInterface;

public class Mystique {
    public static final String templatesPath = "mystique";

    public Context context;
    public AssetInterface assetInterface;
    public String templateUrl = "";
    public TemplateListener templateListener;

    public static final class Holder {
        public static final Mystique instance = new Mystique();
    }
}
