package unnamed;

/**
 * One of a goods detail's actions (the links under its picture): the action it opens.
 */
public class DetailAction {

    public Object action;

    public DetailAction(Object action) {
        this.action = action;
    }
}
