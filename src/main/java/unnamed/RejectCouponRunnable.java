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

	public RejectCouponRunnable(MyCouponActivity paramMyCouponActivity,
			int paramInt) {
		this.activity = paramMyCouponActivity;
		this.logId = paramInt;
	}

	/**
	 * Same flow as accepting, against the reject endpoint: success sends message 1 to reload the
	 * list, failures only print.
	 */
	public final void run() {
		try {
			Context localContext = MyCouponActivity.getContext(this.activity);
			int i = this.logId;
			String str = UrlBuilder.getBaseUrl(localContext, "")
					+ "/weshop/coupon/WsRejectCoupon.json?logId=" + i
					+ UrlBuilder.getCommonParams(localContext);
			// No message is sent unless StatusInfo reports success.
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
