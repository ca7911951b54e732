package unnamed;

/**
 * Reads the billing service's answer ("resultStatus={9000};memo={...};result={...&sign=\"...\"}").
 */
public class PayResultParser {

    private String result;

    public PayResultParser(String result) {
        this.result = result;
    }

    /**
     * 1 when the answer carries the payment's signature (the service vouches for it), else 0.
     */
    public int verifySign(Object sign) {
        // Example: 'result={a=1&sign="abc"}' with sign "abc" gives 1.
        int start = result.indexOf("sign=\"");
        // No sign field in the answer, or no sign to compare with, gives 0.
        if (start < 0 || sign == null) {
            return 0;
        }
        // Skips the 6 characters of 'sign="' to the value's start.
        start += 6;
        int end = result.indexOf('"', start);
        // An empty or unterminated value gives 0; otherwise the value must match
        // String.valueOf(sign) exactly.
        return end > start && result.substring(start, end).equals(String.valueOf(sign)) ? 1 : 0;
    }
}
