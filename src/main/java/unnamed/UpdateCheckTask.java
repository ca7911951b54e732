/*
 * Checks the server for a newer app version and reports back through the option list activity's
 * handler. On success, it builds prompt text from the version and note and posts UpdatePromptTask
 * with the download URL. A failed status posts UpdateFailureTask, and any exception posts
 * UpdateErrorTask carrying that exception.
 */
package unnamed;

import cn.ralrotra.client3088934.OptionListActivity;
import cn.ralrotra.client3088934.R;

final class UpdateCheckTask implements Runnable {

	final UpdateCheckOptionClickListener option;

	UpdateCheckTask(UpdateCheckOptionClickListener option) {
		this.option = option;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = option.host.activity;
			String url = UrlBuilder.getServerUrl(activity, "") + "/utility/Update." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
			final UpdateResponse response = new UpdateResponse(HttpClient.get(activity, url, 0, true, true));
			if (response.status.success) {
				// The prompt has three lines (new-version prefix, version and note), each label
				// joined to its value by a full-width colon.
				final String message = option.host.activity.getString(R.string.newversion) + "："+
						option.host.activity.getString(R.string.updateprefix) + "\n"+
						option.host.activity.getString(R.string.updateversion) + "："+
						response.version + "\n" +
						option.host.activity.getString(R.string.updatenote) + "："+
						response.note;
				this.option.host.activity.handler.post(new UpdatePromptTask(this, message, response.downloadUrl));
			} else {
				this.option.host.activity.handler.post(new UpdateFailureTask(this, response));
			}
		} catch (final Exception e) {
			option.host.activity.handler.post(new UpdateErrorTask(this, e));
		}
	}
}
