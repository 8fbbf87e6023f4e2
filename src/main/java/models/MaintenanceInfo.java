/*
 * Holds the head and comment strings of a maintenance notice, read through its two getters.
 */
package models;

/** The "MaintainMoviElite" node. */
public class MaintenanceInfo {

    public String head;
    public String comment;

    public String getHead() {
        return head;
    }

    public String getComment() {
        return comment;
    }
}
