package unnamed;

import cn.ralrotra.client3088934.OptionListActivity;
import cn.ralrotra.client3088934.R;

final class UpdateCheckTask implements Runnable {

	final UpdateCheckHolder holder;

	UpdateCheckTask(UpdateCheckHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = holder.host.activity;
			String url = UrlBuilder.buildBaseUrl(activity, "") + "/utility/Update." + UrlBuilder.extension + "?" + UrlBuilder.buildCommonParams(activity);
			final UpdateResponse response = new UpdateResponse(HttpClient.get(activity, url, 0, true, true));
			if (response.status.success) {
				final String message = holder.host.activity.getString(R.string.newversion) + "："+
						holder.host.activity.getString(R.string.updateprefix) + "\n"+
						holder.host.activity.getString(R.string.updateversion) + "："+
						response.version + "\n" +
						holder.host.activity.getString(R.string.updatenote) + "："+
						response.note;
				this.holder.host.activity.handler.post(new UpdatePromptTask(this, message, response.downloadUrl));
			} else {
				this.holder.host.activity.handler.post(new UpdateFailureTask(this, response));
			}
		} catch (final Exception e) {
			holder.host.activity.handler.post(new UpdateErrorTask(this, e));
		}
	}
}
