package unnamed;

/**
 * One of a goods detail's actions (the links under its picture): the action it opens.
 */
public class DetailAction implements java.io.Serializable {

    /**
     * Kept as Object; it must itself be serializable for this object to serialize.
     */
    public Object action;

    public DetailAction(Object action) {
        this.action = action;
    }
}
