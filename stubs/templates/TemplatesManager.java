// Stand-in for the GreedyGame SDK's manager of v1 templates.
package templates;

import android.content.Context;

import com.greedygame.core.models.core.NativeMediatedAsset;

import java.util.HashMap;

import sdk.TemplateListener;

public class TemplatesManager {
    public static final String templatesPath = "templates";

    public final AssetInterface assetInterface;
    public final HashMap<String, String> unitPathMap;
    public final TemplateListener templateListener;

    public TemplatesManager(Builder builder) {
        this.assetInterface = builder.assetInterface;
        this.unitPathMap = builder.unitPathMap;
        this.templateListener = builder.templateListener;
    }

    public static class Builder {
        public final Context context;
        public AssetInterface assetInterface;
        public Object crashInterface;
        public HashMap<String, String> unitPathMap;
        public NativeMediatedAsset nativeAdAsset;
        public TemplateListener templateListener;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
