package models;

/** One entry of the "LangList" node. */
public class LangItem {

    /**
     * No constructor sets this; it stays null until assigned.
     */
    public String lang;

    public String getLang() {
        return lang;
    }
}
