package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3088934.PaylistActivity;

/**
 * Hands a payment to the billing service (the server's stand-in for it) off the screen's thread;
 * the service's answer goes to the screen's PayResultHandler as message 1.
 */
public class PaymentSubmitter {

    public boolean submit(String orderNo, Object actionItem, int payType, PaylistActivity activity) {
        // Always returns true: failures reach the screen only through the handler's answer.
        new Thread(new PaymentSubmitRunnable(activity, orderNo, payType)).start();
        return true;
    }

    /**
     * Asks the billing service for the payment's result.
     */
    static String result(Context context, String orderNo, int payType) throws Exception {
        // The order number is URL-encoded. An answer without "Result" gives an empty string.
        return HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/pay/PaySubmit." + UrlBuilder.extension
                + "?OrderNo=" + UrlBuilder.encode(orderNo) + "&PayType=" + payType + UrlBuilder.getCommonParams(context),
                0, false, false).optString("Result");
    }

    static void answer(PaylistActivity activity, String result) {
        Message message = new Message();
        // PayResultHandler reads message 1 as the billing service's answer text.
        message.what = 1;
        message.obj = result;
        PaylistActivity.getResultHandler(activity).sendMessage(message);
    }
}
