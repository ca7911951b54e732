package unnamed;

import cn.ralrotra.client3088934.OptionListActivity;

final class LogoutTask implements Runnable {
	
	final LogoutClickListener holder;

	LogoutTask(LogoutClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = this.holder.holder.host.activity;
			String url = UrlBuilder.buildBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension + "?" + UrlBuilder.buildCommonParams(activity);
			ActionResult result = new ActionResult(HttpClient.get(activity, url, 0, true, false).getString("StatusInfo"));
			if (result.success) {
				holder.holder.host.activity.handler.post(new LogoutSuccessTask(this));
			} else {
				holder.holder.host.activity.handler.post(new LogoutFailureTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			holder.holder.host.activity.handler.post(new LogoutFailureTask(this));
		}
	}
}
