package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in server: buying (cart.json). Per login string it keeps the receiver
 * addresses. The city picker's areas come from the data file's tree (country 1, provinces,
 * cities, districts).
 */
public final class CartCalls {

    /** Receiver addresses by login string, the default first. */
    public static final Map<String, List<Map<String, Object>>> RECEIVERS = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(1000);

    private CartCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> data = (Map<String, Object>) s.load("cart.json");
        Map<String, String> text = (Map<String, String>) data.get("Messages");
        List<Object> cities = (List<Object>) data.get("Cities");

        s.on("weshop/user/wscitylist", params -> {
            List<Object> children = "1".equals(params.get("ParentID")) ? cities : children(cities, number(params.get("ParentID")));
            if (children == null) {
                return StandInServer.status(false, text.get("NoArea"));
            }
            List<Object> list = new ArrayList<>();
            for (Object child : children) {
                Map<String, Object> city = new LinkedHashMap<>();
                city.put("ID", ((Map<String, Object>) child).get("ID"));
                city.put("Name", ((Map<String, Object>) child).get("Name"));
                list.add(city);
            }
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("Cities", list);
            return answer;
        });
        s.on("weshop/user/wsreceiverlist", params -> {
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("Receivers", receivers(params));
            return answer;
        });
        s.on("weshop/user/wsreceiveradd", params -> {
            Map<String, Object> receiver = new LinkedHashMap<>();
            receiver.put("ID", ids.incrementAndGet());
            String refused = fill(receiver, params, cities, text);
            if (refused != null) {
                return StandInServer.status(false, refused);
            }
            List<Map<String, Object>> list = receivers(params);
            list.add(receiver);
            makeDefault(list, list.size() == 1 || "true".equals(params.get("IsDefault")) ? receiver : null);
            Map<String, Object> answer = StandInServer.status(true, text.get("Saved"));
            answer.put("ID", receiver.get("ID"));
            return answer;
        });
        s.on("weshop/user/wsreceiverupdate", params -> {
            List<Map<String, Object>> list = receivers(params);
            Map<String, Object> receiver = null;
            for (Map<String, Object> r : list) {
                if (String.valueOf(r.get("ID")).equals(params.get("ID"))) {
                    receiver = r;
                }
            }
            if (receiver == null) {
                return StandInServer.status(false, text.get("NoReceiver"));
            }
            if ("true".equals(params.get("IsDelete"))) {
                list.remove(receiver);
                makeDefault(list, null);
                return StandInServer.status(true, text.get("Deleted"));
            }
            Map<String, Object> changed = new LinkedHashMap<>(receiver);
            String refused = fill(changed, params, cities, text);
            if (refused != null) {
                return StandInServer.status(false, refused);
            }
            receiver.putAll(changed);
            makeDefault(list, "true".equals(params.get("IsDefault")) ? receiver : null);
            Map<String, Object> answer = StandInServer.status(true, text.get("Saved"));
            answer.put("Receiver", receiver);
            return answer;
        });
    }

    /** The user's addresses (the login string names the user). */
    static List<Map<String, Object>> receivers(Map<String, String> params) {
        return RECEIVERS.computeIfAbsent(params.getOrDefault("loginstr", ""), k -> new ArrayList<>());
    }

    /** The user's address by its id, or null. */
    static Map<String, Object> receiver(Map<String, String> params, String id) {
        for (Map<String, Object> r : receivers(params)) {
            if (String.valueOf(r.get("ID")).equals(id)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Takes an address form's fields; the reason for refusing them, or null.
     */
    @SuppressWarnings("unchecked")
    private static String fill(Map<String, Object> receiver, Map<String, String> params, List<Object> cities,
            Map<String, String> text) {
        String name = params.getOrDefault("receiverName", "").trim();
        String mobile = params.getOrDefault("mobileNumber", "").trim();
        String landline = params.getOrDefault("phoneNumber", "").trim();
        String address = params.getOrDefault("address", "").trim();
        if (name.isEmpty()) {
            return text.get("NoName");
        }
        if (mobile.isEmpty() && landline.isEmpty()) {
            return text.get("NoPhone");
        }
        if (address.isEmpty()) {
            return text.get("NoAddress");
        }
        Map<String, Object> province = find(cities, number(params.get("Province")));
        Map<String, Object> city = province == null ? null : find((List<Object>) province.get("Children"), number(params.get("City")));
        Map<String, Object> district = city == null ? null : find((List<Object>) city.get("Children"), number(params.get("District")));
        if (district == null) {
            return text.get("NoRegion");
        }
        String region = province.get("Name") + " " + city.get("Name") + " " + district.get("Name");
        receiver.put("Name", name);
        receiver.put("Mobile", mobile);
        receiver.put("Phone", landline.isEmpty() ? mobile : params.getOrDefault("areaCode", "") + "-" + landline
                + (params.getOrDefault("phoneExt", "").isEmpty() ? "" : "-" + params.get("phoneExt")));
        receiver.put("PostCode", params.getOrDefault("postCode", ""));
        receiver.put("Address", address);
        receiver.put("FullAddress", region + " " + address);
        receiver.put("Region", region + " " + district.get("Town"));
        receiver.put("ProvinceID", province.get("ID"));
        receiver.put("CityID", city.get("ID"));
        receiver.put("DistrictID", district.get("ID"));
        return null;
    }

    /** Makes the address the default one (or, with none given, keeps one default), first in the list. */
    private static void makeDefault(List<Map<String, Object>> list, Map<String, Object> receiver) {
        if (receiver == null) {
            for (Map<String, Object> r : list) {
                if (Boolean.TRUE.equals(r.get("IsDefault"))) {
                    return;
                }
            }
            if (list.isEmpty()) {
                return;
            }
            receiver = list.get(0);
        }
        for (Map<String, Object> r : list) {
            r.put("IsDefault", r == receiver);
        }
        list.remove(receiver);
        list.add(0, receiver);
    }

    /** The area with the id among the areas, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Object> areas, long id) {
        for (Object area : areas == null ? new ArrayList<>() : areas) {
            if (((Number) ((Map<String, Object>) area).get("ID")).longValue() == id) {
                return (Map<String, Object>) area;
            }
        }
        return null;
    }

    /** The areas under the area with the id, anywhere in the tree, or null. */
    @SuppressWarnings("unchecked")
    private static List<Object> children(List<Object> areas, long id) {
        for (Object area : areas == null ? new ArrayList<>() : areas) {
            Map<String, Object> a = (Map<String, Object>) area;
            if (((Number) a.get("ID")).longValue() == id) {
                return (List<Object>) a.get("Children");
            }
            List<Object> found = children((List<Object>) a.get("Children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
