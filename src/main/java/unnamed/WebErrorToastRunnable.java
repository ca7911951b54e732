/*
 * Shows a long toast made of the web load error text, ": " and the WebView's error description.
 * AroundDetailWebViewClient posts this to the UI handler from onReceivedError.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAroundDetailView;

final class WebErrorToastRunnable implements Runnable {
	private AroundDetailWebViewClient owner;
	private String message;
	
	WebErrorToastRunnable(AroundDetailWebViewClient client, String message) {
		this.owner = client;
		this.message = message;
	}

	@TargetApi(value=Build.VERSION_CODES.FROYO)
	@Override
	public final void run() {
		Toast.makeText(WeShopAroundDetailView.getActivity(this.owner.detailView),
				WeShopAroundDetailView.getActivity(this.owner.detailView).getString(R.string.web_load_error) + ": " + this.message, Toast.LENGTH_LONG).show();
	}
}
