/*
 * Loads a page of up to 10 shops in an AsyncTask. It then either opens an activity with the
 * results or adds a WeShopAroundView to a container. The constructor shows a loading dialog at
 * once. doInBackground checks the network and fetches by the first district's id, or by 0 when the
 * list is empty. onPostExecute, on the UI thread, acts on the result and dismisses the dialog. A
 * null result means either no network or a failed load, told apart by noNetwork.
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
import cn.ralrotra.client3088934.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask {
    private ArrayList districts;
    private LoadingDialog loadingDialog;
    private ShopListResult shopList;

    public ShopListLoadTask(Context parentContext, ActionItem actionItem, int panelMode, ArrayList districts, int currentPage, InnerItem blockItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.districts = new ArrayList();
        this.actionItem = actionItem;
        this.context = parentContext;
        this.mode = panelMode;
        this.container = container;
        this.layoutParams = layoutParams;
        this.districts = districts;
        this.page = currentPage;
        this.loadingDialog = LoadingDialog.create(parentContext);
        this.loadingDialog.show();
    }

    protected final Object doInBackground(Object[] params) {
        return loadShopList();
    }

    private ShopListResult loadShopList() {
        try {
            if (BitmapUtil.isNetworkAvailable(this.context)) {
                if (this.districts.size() > 0) {
                    shopList = ApiClient.fetchShopList(this.context, ((CityItem) this.districts.get(0)).id, "", this.page, 10);
                } else {
                    shopList = ApiClient.fetchShopList(this.context, 0, "", this.page, 10);
                }
            } else {
                // No dialog may be built on this background thread: shopList stays null, and
                // onPostExecute tells of the missing network.
                noNetwork = true;
            }
        } catch (Exception e) {
            // After an exception, shopList keeps its earlier value, null on a first run, so
            // onPostExecute reports a failed load rather than a missing network.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
        return shopList;
    }

    protected final void onPostExecute(Object resultObj) {
        ShopListResult shopListResult = (ShopListResult) resultObj;
        if (shopListResult != null) {
            if (shopListResult.result.success) {
                if (this.mode >= 0) {
                    intent = new Intent(this.context, BaseActivity.class);
                    // The results, districts, action item and its ids and parameter travel to the
                    // new BaseActivity as extras.
                    intent.putExtra("ShopList", shopListResult);
                    intent.putExtra("DistrictList", this.districts);
                    intent.putExtra("ActionItem", this.actionItem);
                    intent.putExtra("ZID", this.actionItem.zid);
                    intent.putExtra("ActionID", this.actionItem.actionId);
                    intent.putExtra("SourceID", this.actionItem.sourceId);
                    intent.putExtra("ActionParam", this.actionItem.actionParam);
                    if (this.mode == 0) {
                        this.context.startActivity(intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // A negative mode keeps the results on this screen, in a WeShopAroundView
                    // added to the given container with the given layout params.
                    WeShopAroundView view = new WeShopAroundView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.bind((BaseActivity) this.context, this.districts, this.actionItem, shopListResult);
                    container.addView(view);
                }
            } else {
                // A server-side failure shows the server's own message together with its result.
                ActionLauncher.showError((Activity) this.context, shopListResult.result.message, shopListResult.result);
            }
        } else {
            // noNetwork picks the text: the no-network message when the check failed, otherwise a
            // generic load failure.
            ActionLauncher.showError((Activity) this.context, this.context.getString(noNetwork ? R.string.no_network : R.string.load_data_failed), null);
        }
        // The dialog is dismissed after whichever branch ran, success or not.
        this.loadingDialog.dismiss();
        super.onPostExecute(shopListResult);
    }

    private Context context;
    private int page;
    private ActionItem actionItem;
    private Intent intent;
    /**
     * Selects the outcome in onPostExecute: 0 starts the activity, 1 starts it for a result with
     * request code 60234, and a negative value builds the inline view.
     */
    private int mode;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private boolean noNetwork;
}
