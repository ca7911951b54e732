package unnamed;

import java.io.Serializable;

/**
 * What an action opened from a group carries along: the group, so its other items can be shown.
 */
public class InnerItem implements Serializable {

    public boolean fromGroup;
    public ActionGroup group;
    public Object extra;

    /**
     * extra is declared as Object, so serializing succeeds only when it is Serializable or null.
     */
    public InnerItem(boolean fromGroup, ActionGroup group, Object extra) {
        this.fromGroup = fromGroup;
        this.group = group;
        this.extra = extra;
    }
}
