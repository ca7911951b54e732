package unnamed;

/**
 * The coupon chosen for one seller of the cart (couponId -1: none).
 */
public class CouponChoice {

    public String sellerId;
    /**
     * A new choice starts with no coupon.
     */
    public int couponId = -1;
    public boolean selected;

    public CouponChoice(String sellerId) {
        this.sellerId = sellerId;
    }
}
