package unnamed;

import cn.ralrotra.client3088934.PaylistActivity;

/**
 * Asks the billing service for a payment's result and passes the answer on (its failure as the
 * answer's text).
 */
final class PaymentSubmitRunnable implements Runnable {

    private PaylistActivity activity;
    private String orderNo;
    private int payType;

    PaymentSubmitRunnable(PaylistActivity activity, String orderNo, int payType) {
        this.activity = activity;
        this.orderNo = orderNo;
        this.payType = payType;
    }

    public final void run() {
        String result;
        // Every run sends exactly one answer: the result, or the failure's message.
        try {
            result = PaymentSubmitter.result(activity, orderNo, payType);
        } catch (Exception e) {
            // A failure without a message is sent as the text "null".
            result = String.valueOf(e.getMessage());
        }
        PaymentSubmitter.answer(activity, result);
    }
}
