package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client3088934.MyCouponActivity;

/**
 * Draws a coupon by code off the UI thread. Results are posted to the content view, so dialogs and
 * toasts run on the main thread.
 */
public final class CouponDrawTask implements Runnable {
	
	final MyCouponActivity activity;
	private String couponCode;

	public CouponDrawTask(MyCouponActivity activity, String couponCode){
		this.activity = activity;
		this.couponCode = couponCode;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String key = this.couponCode;
			if (key != null) {
				// the code is typed by the user and must not add query parameters
				key = URLEncoder.encode(key, "UTF-8");
			}
			// The common parameters follow the encoded key.
			String requestUrl = UrlBuilder.getServerUrl(context, "")
					+ "/weshop/coupon/WsDrawCoupon.json?key=" + key
					+ UrlBuilder.getCommonParams(context);
			DrawCouponResponse response = new DrawCouponResponse(HttpClient.get(context, requestUrl, 0, true,
					false));
			// Every run posts exactly one follow-up task, including the exception path, so the
			// loading dialog is always closed.
			if (response.status.success) {
				MyCouponActivity.getContentView(this.activity).post(new CouponDrawSuccessTask(this, response));
			} else {
				MyCouponActivity.getContentView(this.activity).post(new CouponDrawFailureTask(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// No answer (a network failure): the failure task ends the wait and says so.
			MyCouponActivity.getContentView(this.activity).post(new CouponDrawFailureTask(this, null));
		}
	}
}
