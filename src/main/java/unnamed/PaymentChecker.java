package unnamed;

import cn.ralrotra.client3088934.PaylistActivity;

/**
 * The bank card's payment: asks the billing service for the payment's result off the screen's
 * thread (its answer goes to the screen's PayResultHandler). 0 when asked, 1 when there is no
 * payment to ask about.
 */
public class PaymentChecker {

    public static int check(PaylistActivity activity, Object plugin, Object extra, String orderNo, String mode) {
        // Null or empty order numbers return 1 without starting a thread.
        if (orderNo == null || orderNo.length() == 0) {
            return 1;
        }
        // The call runs off the screen's thread with pay type 2, and its answer arrives later
        // through the handler.
        new Thread(new PaymentSubmitRunnable(activity, orderNo, 2)).start();
        return 0;
    }
}
