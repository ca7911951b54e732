/*
 * Handles payment results delivered as messages. Only what == 1 is acted on, and the raw result
 * string comes in msg.obj. The handler closes the progress dialog, cuts the status out of the
 * string, and verifies the string's signature against the one in the stored PayResponse. It then
 * shows a message when verifySign returns 1, finishes the activity on status {9000}, or otherwise
 * shows an error string chosen by the status code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3088934.PaylistActivity;
import cn.ralrotra.client3088934.R;

public final class PayResultHandler extends Handler {

	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	/**
	 * 对返回的支付结果处理
	 */
	@Override
	public final void handleMessage(Message msg) {
		try {
			PayResultParser resultParser;
			String strRet = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgressDialog();
				try {
					// 提取resultStatus=和}之间的参数处理
					int start = strRet.indexOf("resultStatus=");
					// 13 is the length of "resultStatus=", so start moves to the first character
					// after the equals sign. For "resultStatus={1234};…", end finds the closing
					// brace and result becomes "{1234}", braces included.
					start += 13;
					int end = 0;
					end = strRet.indexOf("}", start);
					String result = strRet.substring(start, end + 1);
					resultParser = new PayResultParser(strRet);
					// 根据订单返回的签名信息对支付返回数据进行验证
					int ret = resultParser.verifySign(PaylistActivity
							.getPayResponse(activity).sign);
					if (ret == 1) {
						ApiClient
								.showMessage(
										activity,
										activity.getString(R.string.payresult),
										activity.getResources()
												.getString(
														R.string.alipay_py_success),
										android.R.drawable.ic_dialog_alert);
					} else {
						if (result.equals("{9000}")) {
							activity.setResult(activity.actionItem.uiControl);
							activity.finish();
						} else {
							// The braces are stripped, so "{1234}" looks up the string resource
							// named alpay_error_1234 by name. An unknown name makes getString
							// throw, which lands in the fallback below.
							ApiClient
									.showMessage(
											activity,
											activity.getString(R.string.payresult),
											activity.getString(activity
													.getResources()
													.getIdentifier(
															"alpay_error_"
																	+ result.substring(
																			1,
																			result.length() - 1),
															"string",
															activity.getPackageName())),
											R.drawable.warning);
						}
					}
				} catch (Exception e) {
					// If parsing or lookup fails, the raw result string is shown as the message.
					e.printStackTrace();
					ApiClient.showMessage(activity,
							activity.getString(R.string.payresult), strRet,
							R.drawable.warning);
				}
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
