/*
 * Reads the server's answer for one level of areas: the status and the list of CityItems under it.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The areas under one area (the provinces under the country, the cities of a province, ...).
 */
public class CityListInfo implements Serializable {

    public ActionResult status;
    public List cities = new ArrayList();
    public boolean hasCities;

    public CityListInfo(JSONObject json) throws Exception {
        // A missing StatusInfo becomes an empty object, so status is always set.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        JSONArray list = json.optJSONArray("Cities");
        // A missing "Cities" array leaves the list empty, and then hasCities stays false.
        for (int i = 0; list != null && i < list.length(); i++) {
            cities.add(new CityItem(list.getJSONObject(i)));
        }
        hasCities = cities.size() > 0;
    }
}
