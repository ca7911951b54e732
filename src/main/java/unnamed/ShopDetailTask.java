/*
 * Loads a shop location's detail for locId in the background, then shows it in one of three ways
 * chosen by type. The constructor creates and shows a loading dialog at once, and doInBackground
 * fetches the wslocdetails URL. onPostExecute then shows an error alert, or starts BaseActivity
 * with the detail and the ActionItem's extras, or, for a negative type, adds a
 * WeShopAroundDetailView into the given layout. Type 0 starts the activity plainly and type 1
 * starts it for result with request code 60234; any type above 1 builds the intent but starts
 * nothing.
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
import cn.ralrotra.client3088934.view.WeShopAroundDetailView;

public final class ShopDetailTask extends AsyncTask {
	private ActionItem actionItem;
	/**
	 * Stays null when offline or when the request throws, and onPostExecute treats that as an
	 * error.
	 */
	private AroundShopDetailResult result;
	private Context context;
	private Intent intent;
	private int type;
	private InnerItem innerItem;
	private LoadingDialog loadingDialog;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private int locId;
	/**
	 * Set only on the background thread and read in onPostExecute to pick between the no-network
	 * and no-logo messages.
	 */
	private boolean noNetwork;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadShopDetail();
	}

	@Override
	protected final void onPostExecute(Object result) {
		AroundShopDetailResult shopDetail = (AroundShopDetailResult) result;
		// A null result, or a result without detail, covers both a failed load and a missing
		// network; the alert tells which.
		if ((shopDetail == null) || (shopDetail.detail == null)) {
			ActionLauncher.showError((Activity) this.context,
					this.context.getString(noNetwork ? R.string.qzone_msg_none_network : R.string.weshop_shop_nologo), null);
		} else if (type >= 0) {
			ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...."
					+ actionItem.type);
			ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...." + shopDetail);
			intent = new Intent(context, BaseActivity.class);
			intent.putExtra("AroundShopDetail", shopDetail.detail);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("ZID", actionItem.zid);
			intent.putExtra("ActionID", actionItem.actionId);
			intent.putExtra("SourceID", actionItem.sourceId);
			intent.putExtra("ActionParam", actionItem.actionParam);
			intent.putExtra("InnerItem", innerItem);
			// Without keepHistory the started activity gets FLAG_ACTIVITY_NO_HISTORY; setFlags
			// replaces any flags already on the intent.
			if (!actionItem.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (type == 0)
				context.startActivity(intent);
			else if (type == 1)
				((Activity) context).startActivityForResult(intent, 60234);
		} else {
			// For a negative type the detail is shown inline; layout and layoutParams are used
			// only here, and context is cast to BaseActivity for setData.
			WeShopAroundDetailView detailView = new WeShopAroundDetailView(
					context);
			detailView.setLayoutParams(layoutParams);
			detailView.setData((BaseActivity) context, shopDetail.detail);
			layout.addView(detailView);
		}
		// Reached after all three branches, so the dialog closes whichever way the result was
		// shown.
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * Creating the task shows the dialog immediately, before execute is called.
	 */
	public ShopDetailTask(Context context, ActionItem actionItem, int type,
			int locId, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.actionItem = actionItem;
		this.context = context;
		this.type = type;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.locId = locId;
		this.loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	private AroundShopDetailResult loadShopDetail() {
		try {
			// Network availability is checked first; when offline the request is skipped and
			// result stays null.
			if (BitmapUtil.isNetworkAvailable(this.context)) {
				Context context = this.context;
				String url = UrlBuilder.getServerUrl(context, "")
						+ "/weshop/shoploc/wslocdetails." + UrlBuilder.extension
						+ "?locId=" + this.locId + UrlBuilder.getCommonParams(context);
				result = new AroundShopDetailResult(HttpClient.request(context,
						url, 0, true, false));
			} else {
				// No dialog may be built on this background thread: onPostExecute tells of it.
				noNetwork = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// An exception leaves result null and noNetwork false, so onPostExecute shows the
			// weshop_shop_nologo message.
			loadingDialog.dismiss();
		}
		return result;
	}
}
