/*
 * Holds the title and descp strings of an update notice, read through plain getters.
 */
package models;

/** The "UpdateMoviElite" node. */
public class UpdateInfo {

    public String title;
    public String descp;

    public String getTitle() {
        return title;
    }

    public String getDescp() {
        return descp;
    }
}
