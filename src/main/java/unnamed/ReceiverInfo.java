package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver address: who receives (name, mobile, phone), where (the province, city and district
 * chosen, the street address, the postcode) and whether it is the user's default. The form fills
 * the fields it sends (receiverName, mobileNumber, postCode); the server's copy fills both names.
 */
public class ReceiverInfo implements Serializable {

    public long id;
    /**
     * Fields start empty, not null, so a new address can be read before the form fills it.
     */
    public String name = "";
    public String receiverName = "";
    public String mobile = "";
    public String mobileNumber = "";
    /** The number to show: the landline where there is one, else the mobile. */
    public String phone = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public String postcode = "";
    public String postCode = "";
    public String address = "";
    public String fullAddress = "";
    /** Province, city, district and town, space-separated. */
    public String region = "";
    /** The district, which sets the freight. */
    public int regionId;
    public int provinceId;
    public int cityId;
    public int districtId;
    public boolean isDefault;
    /** Set to have the server delete the address with the next update. */
    public boolean isDeleted;

    /**
     * For a new address the form fills in.
     */
    public ReceiverInfo() {
    }

    public ReceiverInfo(JSONObject json) {
        read(json);
    }

    /**
     * Takes the server's copy of the address.
     */
    public void read(JSONObject json) {
        // Sets only the fields the server sends. areaCode, phoneNumber, phoneExt and isDeleted
        // keep their values.
        id = json.optLong("ID");
        name = json.optString("Name");
        // The form-side fields are copied from the server's, so a form opened on this address
        // shows them.
        receiverName = name;
        mobile = json.optString("Mobile");
        mobileNumber = mobile;
        phone = json.optString("Phone");
        postcode = json.optString("PostCode");
        postCode = postcode;
        address = json.optString("Address");
        fullAddress = json.optString("FullAddress");
        region = json.optString("Region");
        provinceId = json.optInt("ProvinceID");
        cityId = json.optInt("CityID");
        districtId = json.optInt("DistrictID");
        // regionId follows the district, because the district sets the freight.
        regionId = districtId;
        isDefault = json.optBoolean("IsDefault");
    }
}
