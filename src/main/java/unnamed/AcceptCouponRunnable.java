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

	public AcceptCouponRunnable(MyCouponActivity paramMyCouponActivity,
			int paramInt) {
		this.activity = paramMyCouponActivity;
		this.logId = paramInt;
	}

	/**
	 * Runs off the main thread; on a successful StatusInfo it sends message 1 so the coupon list
	 * reloads via the handler.
	 */
	public final void run() {
		try {
			Context localContext = MyCouponActivity.getContext(this.activity);
			int i = this.logId;
			String str = UrlBuilder.getBaseUrl(localContext, "")
					+ "/weshop/coupon/WsAcceptCoupon.json?logId=" + i
					+ UrlBuilder.getCommonParams(localContext);
			// A failed status sends nothing; any exception, including network errors, is only
			// printed.
			if (new ActionResult(HttpClient.fetchJson(localContext, str, 0, true, false)
					.getObject("StatusInfo")).success) {
				Message localMessage = new Message();
				localMessage.what = 1;
				MyCouponActivity.getHandler(this.activity).sendMessage(localMessage);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
