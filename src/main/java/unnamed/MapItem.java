package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A content item's place ("MapItem"): its latitude and longitude (empty where it has no place),
 * with the title, address, phone and description its map card shows; location is
 * "latitude,longitude".
 */
public class MapItem implements Serializable {

    public String latitude;
    public String longitude;
    public String title;
    public String address;
    public String phone;
    public String description;
    public String location;

    public MapItem(JSONObject json) {
        // A null object is read as empty, so every field is "" and location becomes ",".
        if (json == null) {
            json = new JSONObject();
        }
        latitude = json.optString("Latitude");
        longitude = json.optString("Longitude");
        title = json.optString("Title");
        address = json.optString("Address");
        phone = json.optString("Phone");
        description = json.optString("Description");
        // Built from the two strings as given, e.g. "31.2" and "121.5" give "31.2,121.5".
        location = latitude + "," + longitude;
    }
}
