package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop as the server gives it: its name, logo, address, phone, hours, introduction, remark, the
 * kind of discount it offers (0 none) and its web page.
 */
public class ShopInfo implements Serializable {

    public int id;
    public String name;
    public String logoUrl;
    public String address;
    public String phone;
    public String businessHours;
    public String intro;
    public String remark;
    public String url;
    public int discountType;

    public ShopInfo(JSONObject json) {
        // Every field falls back: 0 for a missing number, an empty string for missing text.
        id = json.optInt("ID");
        name = json.optString("Name");
        logoUrl = json.optString("LogoUrl");
        address = json.optString("Address");
        phone = json.optString("Phone");
        businessHours = json.optString("BusinessHours");
        intro = json.optString("Intro");
        remark = json.optString("Remark");
        url = json.optString("Url");
        // 0 means no discount; other values are not told apart here.
        discountType = json.optInt("DiscountType");
    }
}
