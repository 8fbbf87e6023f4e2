// Stand-in for the GreedyGame SDK's S2S banner sizes, in pixels.
package banner;

public enum BannerSize {
    TYPE_1(320, 50), TYPE_2(300, 250), TYPE_3(728, 90), TYPE_4(468, 60), TYPE_5(320, 100), INVALID(0, 0);

    private final float width;
    private final float height;

    BannerSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
