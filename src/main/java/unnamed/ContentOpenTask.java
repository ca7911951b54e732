/*
 * Loads a content page in the background, then either opens it in a new BaseActivity or embeds a
 * detail view into a given layout. Creating the task shows a loading dialog at once.
 * doInBackground calls loadContent, which picks the API call by item.contentType and stores the
 * outcome in the result field. onPostExecute reads that field to decide what to show, reports
 * failures through ActionLauncher.showError, and dismisses the dialog on every path. A mode of 0
 * starts the activity, 1 starts it for a result with request code 60234, and a negative mode
 * embeds a view in the layout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.view.CommodityDetailPageView;
import cn.ralrotra.client3088934.view.ContentShowView;
import cn.ralrotra.client3088934.view.PersonDetailPageView;
import cn.ralrotra.client3088934.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask {

    /**
     * Written on the background thread by loadContent and read on the UI thread in onPostExecute.
     * It stays null if the fetch throws.
     */
    private ActionHolder result;

    private Context context;

    private LoadingDialog dialog;

    private ActionItem item;

    private int mode;

    private InnerItem innerItem;

    private LayoutRelative layout;

    private RelativeLayout.LayoutParams params;

    private String url;

    /**
     * contentType 2 calls fetchContent and contentType 3 or 301 calls fetchDetail, both with width
     * 200 and a final flag of true. Every other type measures the screen first. Any exception is
     * printed and leaves result unchanged.
     */
    private ActionHolder loadContent() {
        try {
            switch (item.contentType) {
                case 2:
                    result = ApiClient.fetchContent(context, item.zid,
                            item.actionId, "", item.actionParam + url, 1, 0, "",
                            "", 200, item, true);
                    break;
                case 3:
                case 301:
                    result = ApiClient.fetchDetail(context, item.zid,
                            item.actionId, "", item.actionParam + url, 1, 0, "",
                            "", 200, item, true);
                    break;
                default:
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity)context).getWindowManager()
                            .getDefaultDisplay().getMetrics(dm);
                    // This is the screen width less a 40 px margin. If that comes out as exactly 0
                    // (a 40 px display), the width falls back to 280.
                    int screenWidth = dm.widthPixels - 40;
                    if (screenWidth == 0) {
                        screenWidth = 280;
                    }
                    // Reads the int "NoOptimize" from the private "htmlshow" preferences,
                    // defaulting to 0, and passes it as the optimisation argument.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(
                            "htmlshow", Context.MODE_PRIVATE);
                    int noOptimize = sharedPreferences.getInt(
                            "NoOptimize", 0);
                    // Only this branch passes item.sourceId; the other branches pass an empty
                    // string in that position.
                    result = ApiClient.fetchContent(context, item.zid,
                            item.actionId, item.sourceId, item.actionParam + url, 1, noOptimize,
                            "", "", screenWidth, item, false);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return loadContent();
    }

    //载入后
    @Override
    protected void onPostExecute(Object result) {

        // holder is only forwarded to super. The decisions below use this.result, which is the
        // object doInBackground returned.
        ActionHolder holder = (ActionHolder) result;
        if (this.result != null) {
            if (this.result.status.success) {
                if (mode >= 0) {
                    Intent intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", this.result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // When keepHistory is false, FLAG_ACTIVITY_NO_HISTORY keeps the opened
                    // activity out of the back stack once the user leaves it.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent,
                                60234);
                    }
                } else   {
                    // Embedded mode picks the view by contentType: 3 gives WeiboDetailPageView, 2
                    // gives CommodityDetailPageView, 301 gives PersonDetailPageView, and 0 or any
                    // other value gives ContentShowView. Each view gets params, is initialised
                    // with the context cast to BaseActivity, and is added to layout.
                    switch (item.contentType) {
                        case 3:
                            WeiboDetailPageView weiboPage = new WeiboDetailPageView(
                                    context);
                            weiboPage.setLayoutParams(params);
                            weiboPage.init((BaseActivity)context, item, this.result);
                            layout.addView(weiboPage);
                            break;
                        case 2:
                            CommodityDetailPageView commodityPage = new CommodityDetailPageView(
                                    context);
                            commodityPage.setLayoutParams(params);
                            commodityPage.init((BaseActivity)context, item, this.result);
                            layout.addView(commodityPage);
                            break;
                        case 301:
                            PersonDetailPageView personPage = new PersonDetailPageView(
                                    context);
                            personPage.setLayoutParams(params);
                            personPage.init((BaseActivity)context, item, this.result);
                            layout.addView(personPage);
                            break;
                        case 0:
                            ContentShowView cont = new ContentShowView(context);
                            cont.setLayoutParams(params);
                            cont.init((BaseActivity)context, item,
                                    this.result);
                            layout.addView(cont);
                            break;
                        default:
                            ContentShowView content = new ContentShowView(context);
                            content.setLayoutParams(params);
                            content.init((BaseActivity)context, item, this.result);
                            layout.addView(content);
                            break;
                    }

                }
            } else {
                // A failure reported by the server shows its own status message. A null result
                // shows the load_data_failed string with no status.
                ActionLauncher.showError((Activity)context, this.result.status.message,
                        this.result.status);
            }
        } else {
            ActionLauncher.showError((Activity)context, context.getString(
                    R.string.load_data_failed), null);
        }
        // Dismissed after success, server failure and null result alike, so the dialog never
        // outlives the task's completion.
        dialog.dismiss();
        super.onPostExecute(holder);
    }

    public ContentOpenTask(Context context, ActionItem item, String url, int mode,
            InnerItem innerItem, LayoutRelative layoutPage,
            RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        layout = layoutPage;
        this.params = params;
        this.url = url;
        // The dialog appears when the task is constructed, before execute is called.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

}
