package unnamed;

/**
 * One push: the new content's text and last id, and the content it opens.
 */
public class PushMessage {

    public int scid;
    public int softId;
    /**
     * A long, unlike the other ids, matching NewLastID as it is broadcast.
     */
    public long newLastId;
    public String newContent;
    public int zhuiType;
    public int zhuiId;
}
