/*
 * Loads a module page for an action item in the background while a loading dialog is shown, then
 * opens it. A mode of 0 starts BaseActivity with the page, 1 starts it for a result, and a
 * negative mode builds a ModulePageView and adds it to the given container. The constructor shows
 * the dialog, and onPostExecute dismisses it after every outcome.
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
import cn.ralrotra.client3088934.view.ModulePageView;

public final class ItemOpenTask extends AsyncTask {
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Context context;
	private ActionItem action;
	private Intent intent;
	private int mode;
	private LoadingDialog progressDialog;
	private String path;
	private ModulePage modulePage;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchItem();
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (modulePage != null) {
			if (modulePage.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", modulePage);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, FLAG_ACTIVITY_NO_HISTORY keeps the opened activity off
					// the back stack once the user leaves it.
					if (!action.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

					// Initiate the new activity

					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					ModulePageView view = new ModulePageView(context);
					view.setLayoutParams(layoutParams);
					view.bind((BaseActivity) context, action, modulePage);
					container.addView(view);
				}
			} else {
				// A page that loaded but reports failure shows its own message along with its
				// result.
				ActionLauncher.showMessage((Activity) context, modulePage.result.message, modulePage.result);
			}
		} else {
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.load_data_failed), null);
		}

		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public ItemOpenTask(Context context, ActionItem action, String path, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = layout;
		this.layoutParams = layoutParams;
		this.path = path;

		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private ModulePage fetchItem() {
		try {
			// The request parameter is actionParam with path appended by plain string
			// concatenation. A failure leaves modulePage null, which onPostExecute reports with
			// the load-failed message.
			modulePage = ApiClient.loadModulePage(context, action.apiPath, action.actionParam + path);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return modulePage;
	}
}
