package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3088934.R;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.MediaPlayerActivity;
import cn.ralrotra.client3088934.main;

/**
 * Opens an action's screen: BaseActivity with the action (and the group it came from); the view
 * there is chosen by the action's type.
 */
public class ActionLauncher {

    /**
     * Opens the action: an action type whose screen needs the server's data first loads it with
     * its task, which then opens the screen; any other opens its screen at once.
     */
    public static void launch(Object context, Object item, InnerItem innerItem) {
        // The cast throws if item is not an ActionItem. Every branch also casts context to a
        // Context.
        ActionItem action = (ActionItem) item;
        switch (action.actionType) {
            // Types 10, 82 and 83 hand the action and its group to a task and run it. Nothing
            // opens here directly.
            case 10:
                new ContentOpenTask((Context) context, action, "", 0, innerItem, null, null).execute();
                break;
            case 82:
                new ItemOpenTask((Context) context, action, "", 0, innerItem, null, null).execute();
                break;
            case 83:
                new ActionLoadTask((Context) context, action, "", 0, 0, innerItem, null, null).execute();
                break;
            case 235:
                // the user's coupons
                ((Context) context).startActivity(new Intent((Context) context, cn.ralrotra.client3088934.MyCouponActivity.class));
                break;
            case 232:
                // a user's personal center, loaded before it opens
                new LoadPersonalCenterTask((Context) context, action, 0, innerItem, null, null).execute();
                break;
            case 233:
                // the logged-in user's information, loaded before it opens
                new LoadUserInfoTask((Context) context, action, "", 0, innerItem, null, null).execute();
                break;
            case 243:
                // an order's action that the server carries out (confirm receipt)
                new OrderConfirmTask((Context) context, action).execute();
                break;
            case 20:
                // a media file (its ActionParam) to play
                Intent media = new Intent((Context) context, MediaPlayerActivity.class);
                media.putExtra("ActionItem", action);
                ((Context) context).startActivity(media);
                break;
            case 271:
                new ItemDetailTask((Context) context, action, 0, innerItem, null, null).execute();
                break;
            case 272:
                // Starts on page 1 with an empty list.
                new ShopListLoadTask((Context) context, action, 0, new java.util.ArrayList(), 1, innerItem, null, null).execute();
                break;
            case 273:
                new FriendDynamicLoadTask((Context) context, action, 0, innerItem, null, null).execute();
                break;
            case 270:
                new ShopHomeLoadTask((Context) context, action, 0, innerItem, null, null).execute();
                break;
            default:
                // Any type not listed here opens BaseActivity, including 0 for an item made with
                // the no-arg constructor.
                Intent intent = new Intent((Context) context, BaseActivity.class);
                intent.putExtra("ActionItem", action);
                // innerItem may be null, and the extra then carries null.
                intent.putExtra("InnerItem", innerItem);
                ((Context) context).startActivity(intent);
                break;
        }
    }

    /**
     * Opens the action with a mode the screen reads ("1" or "0").
     */
    public static void openWithMode(main activity, ActionItem item, String mode, Object extra, Object innerItem) {
        // The mode goes as the "Mode" extra. The cast of innerItem throws unless it is an
        // InnerItem or null.
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("InnerItem", (InnerItem) innerItem);
        intent.putExtra("Mode", mode);
        activity.startActivity(intent);
    }

    /**
     * Tells an action's failure: the server's message, or the app's own where the server gave none.
     */
    public static void showError(Activity activity, Object message, Object status) {
        // String.valueOf shows a null message as the text "null".
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.error)
                .setMessage(String.valueOf(message)).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Tells what the server answered for an action that could not open.
     */
    public static void showMessage(Activity activity, Object message, Object status) {
        // Same as showError, under the alert title instead of the error title.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.error_alert_title)
                .setMessage(String.valueOf(message)).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Opens a link the server gives with a screen's data ("action:..." opens that action).
     */
    public static void launchLink(Context context, String link, InnerItem innerItem) {
        // A null or empty link does nothing.
        if (link != null && link.length() > 0) {
            ApiClient.handleUrl(context, link);
        }
    }

    /**
     * Opens the action from a view inside the screen's content area (the container); the action's
     * own screen or task shows its result.
     */
    public static void launch(Object context, Object item, Object container, Object innerItem, Object layoutParams) {
        // Delegates to the three-argument launch. The cast throws unless innerItem is an InnerItem
        // or null.
        launch(context, item, (InnerItem) innerItem);
    }
}
