// Stand-in for the GreedyGame SDK's media content: its kind, address and asset provider.
package mediaview;

import media.AssetProvider;

public class MediaContent {
    public enum Type { GIF, IMAGE }

    public final Type type;
    public final String url;
    public final AssetProvider provider;
    public final Object extra;

    public MediaContent(Type type, String url, AssetProvider provider, Object extra) {
        this.type = type;
        this.url = url;
        this.provider = provider;
        this.extra = extra;
    }
}
