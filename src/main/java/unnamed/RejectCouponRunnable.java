/*
 * Rejects one coupon on the server through the reject endpoint, using the stored log id plus the
 * common query parameters. Only a successful StatusInfo sends message 1 to the activity's handler
 * to reload the coupons; a failed request or any exception is printed and otherwise ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3088934.MyCouponActivity;

/**
 * reject the coupon
 * 
 *
 */
public final class RejectCouponRunnable implements Runnable {
	private MyCouponActivity activity;
	private int logId;

	public RejectCouponRunnable(MyCouponActivity activity,
			int logId) {
		this.activity = activity;
		this.logId = logId;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = UrlBuilder.getServerUrl(context, "")
					+ "/weshop/coupon/WsRejectCoupon.json?logId=" + this.logId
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
