/*
 * Accepts one coupon on the server through the accept endpoint, using the stored log id plus the
 * common query parameters. Only a successful StatusInfo sends message 1 to the activity's handler,
 * which reloads the coupons; a failed request or any exception is printed and otherwise ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3088934.MyCouponActivity;

/**
 * accept the coupon
 *
 */
public final class AcceptCouponRunnable implements Runnable {
	private MyCouponActivity activity;
	private int logId;

	public AcceptCouponRunnable(MyCouponActivity activity,
			int logId) {
		this.activity = activity;
		this.logId = logId;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = UrlBuilder.getServerUrl(context, "")
					+ "/weshop/coupon/WsAcceptCoupon.json?logId=" + this.logId
					+ UrlBuilder.getCommonParams(context);
			if (new ActionResult(HttpClient.request(context, url, 0, true, false)
					.getObject("StatusInfo")).success) {
				Message message = new Message();
				message.what = 1;
				MyCouponActivity.getHandler(this.activity).sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
