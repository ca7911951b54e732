/*
 * Requests payment details in the background, then acts on them on the UI thread, as AsyncTask
 * provides. doInBackground builds the PayGet request from the action item and pay type, stores the
 * parsed PayResponse on the activity and returns success as a Boolean. onPostExecute relies on
 * that stored response. For pay type 1, it submits the order through PaymentSubmitter and, on
 * success, replaces the progress dialog with a paying one. For type 2, it checks the order with
 * PaymentChecker and offers retry or cancel when the check returns nonzero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3088934.PaylistActivity;
import cn.ralrotra.client3088934.R;

public final class PayCheckTask extends AsyncTask {

	final PaylistActivity activity;
	private ActionItem request;
	private Context context;
	private int payType;
	
	public PayCheckTask(PaylistActivity activity, ActionItem request,Context context, int payType){
		this.activity = activity;
		this.request = request;
		this.context = context;
		this.payType = payType;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return this.requestPayment();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Boolean r = (Boolean)result;
		// A false result skips the switch, and so do pay types other than 1 and 2.
		if(r) {
			try {
				switch (payType) {
					case 1:
						PaymentSubmitter submitter = new PaymentSubmitter();
						if (submitter.submit(PaylistActivity.getPayResponse(activity).orderNo,
								PaylistActivity.getActionItem(activity), 1, this.activity)) {
							this.activity.dismissProgressDialog();
							PaylistActivity.setProgressDialog(activity, ApiClient
											.showProgress(
													activity,
													null,
													this.activity
															.getString(R.string.alpay_py_payingnetwork),
													false));
						}
						break;
					case 2:
						this.activity.dismissProgressDialog();
						String orderNo = PaylistActivity.getPayResponse(activity).orderNo;
						if (PaymentChecker.check(this.activity, null, null, orderNo, "00") != 0) {
							AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
							dialogBuilder.setIcon(2130837672)
								.setTitle(R.string.payresult)
								.setMessage(R.string.failedinfetchresulttip)
							    .setPositiveButton(
							    		R.string.retry,
							    		new PayRetryClickListener(this))
							    .setNegativeButton(
							    		R.string.cancel,
										new PayCancelClickListener(this));
							dialogBuilder.create().show();
						}
						break;
				}
			} catch (Exception e) {
				// Any exception thrown in either branch ends in a short payment-error toast.
				Toast.makeText(this.activity, R.string.paymenterror, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(r);
	}

	private Boolean requestPayment() {
		boolean result = true;
		try {
			String requestUrl = UrlBuilder.buildBaseUrl(this.context, this.request.baseUrlPath) + "/pay/PayGet."+
					UrlBuilder.extension + "?ActionID=" + this.request.actionId 
					+ "&SourceID=" + this.request.sourceId + "&ZID=" + this.request.zid + this.request.zidSuffix 
					+ "&PayType=" + this.payType +
					"&UIControl=" + this.request.uiControl + UrlBuilder.buildCommonParams(this.context);
			// cacheMode is passed on as the cache argument, and the next flag is true only when
			// cacheMode is 0 or more; for example, -1 gives false.
			PaylistActivity.setPayResponse(activity, new PayResponse(HttpClient.get(this.context, requestUrl, this.request.cacheMode, this.request.cacheMode >= 0, false)));
			// A non-success status makes the result false, while the response stays stored on the
			// activity.
			if(!PaylistActivity.getPayResponse(this.activity).status.success){
				result = false;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			result = false;
		}
		return result;
	}
}
