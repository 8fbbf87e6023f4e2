package models;

/** The "MigrateMoviElite" node: the app the users are asked to move to. */
public class TransferInfo {

    /**
     * No constructor sets these fields; each stays null until assigned.
     */
    public String appHead;
    public String comment;
    public String appIcon;
    public String head;
    public String appLink;

    public String getAppHead() {
        return appHead;
    }

    public String getComment() {
        return comment;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getHead() {
        return head;
    }

    public String getAppLink() {
        return appLink;
    }
}
