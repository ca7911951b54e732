package unnamed;

/**
 * A form on its way to the server: the action it is sent with, and the values as a query.
 */
public class ActionRequest {

    public int actionType;
    public int actionId;
    public String actionParams;
    public String actionData;

    /**
     * The values are copied when the request is made, so later changes to the action are not seen.
     */
    public ActionRequest(ActionItem action, String data) {
        actionType = action.actionType;
        actionId = action.actionId;
        actionParams = action.actionParam;
        actionData = data;
    }
}
