package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.main;

/**
 * Opens an action's screen: BaseActivity with the action (and the group it came from).
 */
public class ActionLauncher {

    public static void launch(Object context, Object item, InnerItem innerItem) {
        Intent intent = new Intent((Context) context, BaseActivity.class);
        intent.putExtra("ActionItem", (ActionItem) item);
        intent.putExtra("InnerItem", innerItem);
        ((Context) context).startActivity(intent);
    }

    public static void open(Context context, ActionItem item, InnerItem innerItem) {
        launch(context, item, innerItem);
    }

    /**
     * Opens the action with a mode the screen reads ("1" or "0").
     */
    public static void openWithMode(main activity, ActionItem item, String mode, Object extra, Object innerItem) {
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("InnerItem", (InnerItem) innerItem);
        intent.putExtra("Mode", mode);
        activity.startActivity(intent);
    }
}
