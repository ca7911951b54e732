/*
 * Fetches the current user's info off the UI thread, then on the UI thread either opens
 * BaseActivity with that info and the action's details or adds a user-info view to a container.
 * The constructor creates and shows a loading dialog, so the task must be built on the UI thread;
 * onPostExecute dismisses it on every path. type chooses the outcome: 0 starts the activity, 1
 * starts it for a result, and a negative value adds the view.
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
import cn.ralrotra.client3088934.view.WeShopUserInfoView;

public final class LoadUserInfoTask extends AsyncTask {
	
	private Context context;
	private ActionItem item;
	private int type;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String plusParams;
	private LoadingDialog dialog;
	
	/**
	 * Set by loadUserInfo and read again in onPostExecute, which builds the intent or view from
	 * this field rather than from the result argument.
	 */
	private ApiResult userInfo;
	private Intent intent;

	public LoadUserInfoTask(
			Context context,
			ActionItem item,
			String plusParams,
			int type,
			InnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		
		this.context = context;
		this.item = item;
		this.type = type;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		
		dialog = LoadingDialog.create(context);
        dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult loaded = (ApiResult) result;
		
		// 判断userInfo是否为空
		if (loaded != null) {
			if (loaded.result.success) {
				if (type >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("UserInfo", userInfo);
					intent.putExtra("PlusParams", plusParams);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the opened activity is not kept in the back stack.
					if (!item.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (type == 0) {
						context.startActivity(intent);
					} else if (type == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopUserInfoView view = new WeShopUserInfoView(context);
					view.setLayoutParams(layoutParams);
					view.setUserInfo(
							(BaseActivity) context, userInfo, plusParams);
					container.addView(view);
				}
			} else {
				ActionLauncher.showError(
						(Activity) context, loaded.result.message, loaded.result);
			}
		} else {
			ActionLauncher.showError((Activity) context, 
					context.getString(R.string.load_user_info_error), null);
		}
		
		dialog.dismiss();
		super.onPostExecute(loaded);
	}

	// 获取当前联系人信息
	private ApiResult loadUserInfo() {
		// Exceptions are printed and swallowed, so a failure reaches onPostExecute as a null
		// result.
		try {
			userInfo = ApiClient.getUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return userInfo;
	}
}
