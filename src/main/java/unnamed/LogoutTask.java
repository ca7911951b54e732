/*
 * Background logout request: it calls the logout endpoint, reads the StatusInfo field of the reply
 * into an ActionResult, and posts the success or failure task through the activity's handler.
 */
package unnamed;

import cn.ralrotra.client3088934.OptionListActivity;

final class LogoutTask implements Runnable {
	
	final LogoutClickListener listener;

	LogoutTask(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = this.listener.option.host.activity;
			String url = UrlBuilder.getServerUrl(activity, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
			ActionResult result = new ActionResult(HttpClient.get(activity, url, 0, true, false).getString("StatusInfo"));
			if (result.success) {
				listener.option.host.activity.handler.post(new LogoutSuccessTask(this));
			} else {
				listener.option.host.activity.handler.post(new LogoutFailureTask(this));
			}
		} catch (Exception e) {
			// Any exception also posts the failure task, so the user is told and the progress
			// dialog still closes.
			e.printStackTrace();
			listener.option.host.activity.handler.post(new LogoutFailureTask(this));
		}
	}
}
