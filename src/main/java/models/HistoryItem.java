/*
 * Plain data holder for one movie entry, built by chained constructors. The four-string form sets
 * the shared fields, and the others delegate to it, adding either the isNative flag with difUnitId
 * or a playback time with totalTime. Fields a constructor does not set keep Java defaults (null,
 * false, 0), so an item built with time and totalTime reports isNative as false.
 */
package models;

/**
 * A movie as the config lists and the local history hold it; native rows carry only isNative and
 * difUnitId.
 */
public class HistoryItem {

    public String title;
    public String thumb;
    public String videoId;
    public String descp;
    public boolean isNative;
    public int difUnitId;
    public int time;
    public int totalTime;

    /**
     * Leaves every field at its default: null strings, false and 0.
     */
    public HistoryItem() {
    }

    public HistoryItem(String title, String thumb, String videoId, String descp) {
        this.title = title;
        this.thumb = thumb;
        this.videoId = videoId;
        this.descp = descp;
    }

    public HistoryItem(String title, String thumb, String videoId, String descp, boolean isNative) {
        this(title, thumb, videoId, descp);
        this.isNative = isNative;
    }

    /**
     * Chains through the five-argument form, so title to isNative are all set before difUnitId.
     */
    public HistoryItem(String title, String thumb, String videoId, String descp, boolean isNative, int difUnitId) {
        this(title, thumb, videoId, descp, isNative);
        this.difUnitId = difUnitId;
    }

    /**
     * Sets time and totalTime, while isNative and difUnitId stay false and 0.
     */
    public HistoryItem(String title, String thumb, String videoId, String descp, int time, int totalTime) {
        this(title, thumb, videoId, descp);
        this.time = time;
        this.totalTime = totalTime;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getDescp() {
        return descp;
    }

    public boolean isNative() {
        return isNative;
    }

    public int getDifUnitId() {
        return difUnitId;
    }

    public int getTime() {
        return time;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
