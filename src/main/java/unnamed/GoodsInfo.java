package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods item with its options: up to two kinds of option (e.g. colour and size) and a SKU for
 * each pair, kept row by row (first option times the number of second options plus the second);
 * a pair that is not sold has none.
 */
public class GoodsInfo implements Serializable {

    public long id;
    public String title;
    public String description;
    public GoodsPrice price;
    public String firstSpecName;
    public String secondSpecName;
    public List firstSpecs = new ArrayList();
    public List secondSpecs = new ArrayList();
    public boolean hasSecondSpec;
    public SkuInfo[] skus;

    public GoodsInfo(JSONObject json) {
        id = json.optLong("ID");
        title = json.optString("Title");
        description = json.optString("Description");
        // Price and currency are kept as the raw strings, and parsed only when a price is shown.
        price = new GoodsPrice(json.optString("Price"), json.optString("Currency"));
        firstSpecName = json.optString("FirstSpecName");
        secondSpecName = json.optString("SecondSpecName");
        JSONArray list = json.optJSONArray("FirstSpecs");
        for (int i = 0; list != null && i < list.length(); i++) {
            firstSpecs.add(list.optString(i));
        }
        list = json.optJSONArray("SecondSpecs");
        for (int i = 0; list != null && i < list.length(); i++) {
            secondSpecs.add(list.optString(i));
        }
        // A second spec exists only when SecondSpecs is non-empty.
        hasSecondSpec = secondSpecs.size() > 0;
        // Slots are first count times second count, with at least one column; e.g. 3 colours and 4
        // sizes give 12 slots, while 3 colours alone give 3.
        skus = new SkuInfo[firstSpecs.size() * Math.max(1, secondSpecs.size())];
        list = json.optJSONArray("Skus");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject sku = list.optJSONObject(i);
            // Each SKU goes to First * columns + Second; e.g. with 4 sizes, First 1 and Second 2
            // fill slot 6. Unfilled slots stay null, and an index outside the array throws.
            skus[sku.optInt("First") * Math.max(1, secondSpecs.size()) + sku.optInt("Second")] = new SkuInfo(sku);
        }
    }
}
