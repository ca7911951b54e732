/*
 * Fetches an item's detail data from the server on a background thread, then acts on it on the UI
 * thread. The constructor shows a loading dialog at once. doInBackground builds the request URL
 * from the action's parameters and parses the reply. onPostExecute then opens a screen or shows
 * the item in place, chosen by openMode, and dismisses the dialog. A failed or unparsed fetch
 * leaves the info null, which ends in an error message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask
{
    
    private Context context;
    
    private InnerItem innerItem;
    
    private Intent intent;
    
    /**
     * Zero starts the screen with startActivity, and one starts it for a result. Other
     * non-negative values build the intent without starting it. Negative values add a detail view
     * to the parent layout.
     */
    private int openMode;
    
    private LoadingDialog progressDialog;
    
    private RelativeLayout.LayoutParams layoutParams;
    
    private LayoutRelative parentLayout;
    
    private ActionItem actionItem;
    
    /**
     * Set by loadItemInfo on the worker thread and read in onPostExecute; it stays null if the
     * request or parsing throws.
     */
    private DetailPageConfig itemInfo;

    @Override
    protected final Object doInBackground(Object[] params)
    {

        return loadItemInfo();
    }

    @Override
    protected final void onPostExecute(Object result)
    {

        if (this.itemInfo != null)
        {
            if (this.itemInfo.status.success)
            {
                if (this.openMode >= 0)
                {
                    this.intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", this.itemInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if ( ! actionItem.keepHistory)
                    {
                        // setFlags replaces all flags with FLAG_ACTIVITY_NO_HISTORY alone.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.openMode == 0)
                    {
                        this.context.startActivity(this.intent);
                    }
                    else if (this.openMode == 1)
                    {
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
                }
                else
                {
                    // Negative mode builds the detail view here and adds it to the given parent
                    // with the given layout parameters; the context must be a BaseActivity for
                    // bind.
                    WeShopDetailPageView view = new WeShopDetailPageView(context);
                    view.setLayoutParams(this.layoutParams);
                    view.bind((BaseActivity)this.context, actionItem, this.itemInfo);
                    parentLayout.addView(view);
                }
            }
            else
            {
                // The server answered but reported failure, so its own message and status are
                // shown.
                ActionLauncher.showMessage( (Activity)this.context, this.itemInfo.status.message, this.itemInfo.status);
            }
        }
        else
        {
            ActionLauncher.showMessage( (Activity)context, context.getString(R.string.get_item_err), null);
        }

        // Reached on every branch, so the loading dialog closes whatever the outcome.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public ItemDetailTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative parentLayout, RelativeLayout.LayoutParams layoutParams)
    {

        super();

        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.parentLayout = parentLayout;
        this.layoutParams = layoutParams;

        // Showing a dialog needs the UI thread, so the task has to be constructed there; only
        // onPostExecute dismisses it.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    private DetailPageConfig loadItemInfo()
    {

        
        try
        {
            // The action's parameter string is placed unchanged as the query after the question
            // mark, followed by the common parameters.
            String url = UrlBuilder.getServerUrl(context, "") + "/weshop/item/WsItemDetails." + UrlBuilder.extension + "?" + actionItem.actionParam + UrlBuilder.getCommonParams(context);
            this.itemInfo = new DetailPageConfig(HttpClient.request(context, url, 0, true, false));
        }
        catch (Exception e)
        {
            // Errors are only printed; the null itemInfo then sends onPostExecute to the generic
            // item error message.
            e.printStackTrace();
        }
        
        return itemInfo;
    }

}
