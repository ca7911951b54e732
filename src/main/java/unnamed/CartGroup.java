package unnamed;

/**
 * One row of the cart: a line of goods (name, price, count, the cart line's id) or, where the
 * name is null, a seller's summary (title, item count, subtitle, detail, coupons and note).
 */
public class CartGroup {

    public String name;
    public String price;
    public String count;
    public long lineId;
    public int groupId;
    public String title;
    public String subtitle;
    public PriceText detail;
    public boolean hasPromotion;
    public int noteType;
    /**
     * Note and discount text start empty rather than null.
     */
    public String note = "";
    public int discountType;
    public String discountText = "";
}
