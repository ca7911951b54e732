package standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's calls after buying, on the orders it keeps while it runs (ORDERS: seeded from
 * orders.json with the orders of a test user, filled by add() when an order is submitted): the
 * user's orders by state with paging, an order's detail, confirm receipt, logistics, picture upload
 * and evaluation, the personal center and the order counts by state. Texts are in orders.json.
 */
public final class OrderCalls {

    /** Each order: OrderID, UserName, ShopName, SellerUID, State (1..5), Time, Goods, History. */
    public static final List<Map<String, Object>> ORDERS = Collections.synchronizedList(new ArrayList<>());

    /** Uploaded pictures by id: ID, UserName, FileName, Bytes (byte[]). */
    public static final Map<String, Map<String, Object>> PICTURES = Collections.synchronizedMap(new LinkedHashMap<>());

    private static Map<String, Object> data;

    private OrderCalls() {
    }

    /**
     * A submitted order joins the store. It carries UserName (the buyer), ShopName, SellerUID and
     * Goods (each: ItemID, Title, Content, ImageUrl, Price as a number, Count, Promotion); State
     * (default 1, awaiting payment), OrderID and Time are filled where missing. Returns the order's
     * id.
     */
    @SuppressWarnings("unchecked")
    public static long add(Map<String, Object> order) {
        synchronized (ORDERS) {
            long id = 1000;
            for (Map<String, Object> o : ORDERS) {
                id = Math.max(id, num(o.get("OrderID")).longValue());
            }
            order.putIfAbsent("OrderID", id + 1);
            order.putIfAbsent("State", 1L);
            order.putIfAbsent("Time", now());
            if (!order.containsKey("History")) {
                order.put("History", new ArrayList<>());
                history(order, text("Submitted"));
            }
            ORDERS.add(order);
            return num(order.get("OrderID")).longValue();
        }
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        data = (Map<String, Object>) s.load("orders.json");
        ORDERS.clear();
        PICTURES.clear();
        for (Map<String, Object> order : (List<Map<String, Object>>) data.get("Orders")) {
            add(new LinkedHashMap<>(order));
        }
        Map<String, Object> account = (Map<String, Object>) data.get("Account");
        s.accounts.putIfAbsent((String) account.get("UserName"), new LinkedHashMap<>(account));

        s.on("weshop/order/wsorderlist", params -> {
            String user = user(s, params);
            if (user == null) {
                return StandInServer.status(false, text("NotLoggedIn"));
            }
            int state = (int) num(params.getOrDefault("State", "0")).longValue();
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (ORDERS) {
                for (Map<String, Object> order : ORDERS) {
                    if (user.equals(order.get("UserName")) && (state == 0 || state == state(order))) {
                        found.add(0, order);
                    }
                }
            }
            int size = Math.max(1, (int) num(params.getOrDefault("PageSize", "20")).longValue());
            int page = Math.max(1, (int) num(params.getOrDefault("PageIndex", "1")).longValue());
            List<Object> orders = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                orders.add(wire(found.get(i)));
            }
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("Orders", orders);
            answer.put("PageInfo", pageInfo(page, Math.max(1, (found.size() + size - 1) / size)));
            return answer;
        });
        s.on("weshop/order/wsorderreceive", params -> {
            Map<String, Object> order = order(s, params);
            if (order == null) {
                return StandInServer.status(false, text(user(s, params) == null ? "NotLoggedIn" : "NoOrder"));
            }
            if (state(order) != 3) {
                return StandInServer.status(false, text("NotShipped"));
            }
            order.put("State", 4L);
            history(order, text("Confirmed"));
            return StandInServer.status(true, text("Confirmed"));
        });
        s.on("weshop/order/wsorderdetail", params -> {
            Map<String, Object> order = order(s, params);
            if (order == null) {
                return StandInServer.status(false, text(user(s, params) == null ? "NotLoggedIn" : "NoOrder"));
            }
            return detail(order);
        });
        s.on("weshop/order/wslogistic", params -> {
            Map<String, Object> order = order(s, params);
            if (order == null) {
                return StandInServer.status(false, text(user(s, params) == null ? "NotLoggedIn" : "NoOrder"));
            }
            return logistics(order);
        });
        s.on("api/picupload", params -> {
            String user = user(s, params);
            if (user == null) {
                return StandInServer.status(false, text("NotLoggedIn"));
            }
            List<Object> items = new ArrayList<>();
            for (String key : new ArrayList<>(params.keySet())) {
                if (key.endsWith(".filename") && params.get(key.substring(0, key.length() - ".filename".length())).length() > 0) {
                    Map<String, Object> picture = new LinkedHashMap<>();
                    String id = "P" + (PICTURES.size() + 1);
                    picture.put("ID", id);
                    picture.put("UserName", user);
                    picture.put("FileName", params.get(key));
                    picture.put("Bytes", params.get(key.substring(0, key.length() - ".filename".length()))
                            .getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                    PICTURES.put(id, picture);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("ID", id);
                    item.put("Url", "/weshop/order/WsPicture.ashx?ID=" + id);
                    items.add(item);
                }
            }
            if (items.isEmpty()) {
                return StandInServer.status(false, text("NoPicture"));
            }
            Map<String, Object> answer = StandInServer.status(true, text("Uploaded"));
            answer.put("Items", items);
            return answer;
        });
        s.on("weshop/order/wspicture", params -> {
            Map<String, Object> picture = PICTURES.get(params.getOrDefault("ID", ""));
            return picture == null ? null : picture.get("Bytes");
        });
        s.on("weshop/order/wsorderfinish", params -> evaluate(s, params));
        s.on("weshop/user/wspersonalpage", params -> personalPage(s, params));
        s.on("weshop/order/wsordernumber", params -> {
            String user = user(s, params);
            if (user == null) {
                return StandInServer.status(false, text("NotLoggedIn"));
            }
            long[] counts = new long[5];
            synchronized (ORDERS) {
                for (Map<String, Object> order : ORDERS) {
                    if (user.equals(order.get("UserName")) && state(order) >= 1 && state(order) <= 5) {
                        counts[state(order) - 1]++;
                    }
                }
            }
            Map<String, Object> answer = StandInServer.status(true, "");
            List<Object> list = new ArrayList<>();
            for (long count : counts) {
                list.add(count);
            }
            answer.put("Counts", list);
            return answer;
        });
        s.on("weshop/user/wsuserinfo", params -> {
            Map<String, Object> holder = account(s, params);
            if (holder == null) {
                return StandInServer.status(false, text("NotLoggedIn"));
            }
            List<Object> details = new ArrayList<>();
            List<Object> states = (List<Object>) data.get("States");
            for (int state = 1; state < states.size(); state++) {
                Map<String, Object> open = new LinkedHashMap<>();
                open.put("Name", states.get(state));
                open.put("Type", 240);
                open.put("ActionParam", "State=" + state);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("Title", states.get(state));
                detail.put("Items", java.util.Arrays.asList(entry((String) states.get(state), "", null, open)));
                details.add(detail);
            }
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("Title", link("MyOrders"));
            section.put("Details", details);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("Nickname", holder.getOrDefault("Nickname", holder.get("UserName")));
            info.put("AvatarUrl", holder.getOrDefault("AvatarUrl", ""));
            info.put("Section", section);
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("UserInfo", info);
            return answer;
        });
        s.on("weshop/user/wspersonalinfo", params -> {
            Map<String, Object> holder = account(s, params);
            if (holder == null) {
                return StandInServer.status(false, text("NotLoggedIn"));
            }
            List<Object> days = (List<Object>) holder.computeIfAbsent("SignIns", k -> new ArrayList<>());
            String today = java.time.LocalDate.now().toString();
            Map<String, Object> answer = StandInServer.status(true, "");
            if ("1".equals(params.get("SignIn"))) {
                if (days.contains(today)) {
                    return StandInServer.status(false, text("AlreadySignedIn"));
                }
                days.add(today);
                answer = StandInServer.status(true, text("SignedIn"));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("Nickname", holder.getOrDefault("Nickname", holder.get("UserName")));
            info.put("Level", holder.getOrDefault("Level", ""));
            info.put("Points", num(holder.getOrDefault("Points", 0L)).longValue() + days.size() * num(data.get("SignInPoints")).longValue());
            info.put("SignInCount", days.size());
            info.put("SignedIn", days.contains(today));
            answer.put("Data", info);
            return answer;
        });
    }

    /**
     * The order's detail: its status row (number, state, total and time) and goods with the
     * buttons each offers, and the order's actions.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> detail(Map<String, Object> order) {
        Map<String, Object> answer = StandInServer.status(true, "");
        Map<String, Object> w = wire(order);
        Map<String, Object> tabs = new LinkedHashMap<>();
        tabs.put("First", text("OrderNo") + w.get("OrderID"));
        tabs.put("Second", w.get("StatusText"));
        tabs.put("Third", text("Total") + data.get("Currency") + String.format(java.util.Locale.US, "%.2f", total(order)));
        answer.put("Tabs", tabs);
        Map<String, Object> time = new LinkedHashMap<>();
        time.put("Label", text("TradeTime"));
        time.put("Time", order.get("Time"));
        answer.put("TransactionTime", time);
        List<Object> items = new ArrayList<>();
        items.add(new LinkedHashMap<>());
        long id = num(order.get("OrderID")).longValue();
        for (Object g : (List<Object>) w.get("Goods")) {
            Map<String, Object> goods = (Map<String, Object>) g;
            List<Object> actions = new ArrayList<>();
            if (state(order) >= 3) {
                actions.add(action(link("Logistics"), "Type", 244, id, ""));
            }
            if (state(order) == 4) {
                actions.add(action(link("Evaluate"), "Type", 242, id, "&ItemID=" + goods.get("ItemID")));
            }
            goods.put("Actions", actions);
            items.add(goods);
        }
        answer.put("Items", items);
        answer.put("Actions", w.get("Links"));
        return answer;
    }

    /**
     * The order's logistics: once shipped, the carrier, the parcel's tracking number and its tab;
     * the entries are the order's events, newest first.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> logistics(Map<String, Object> order) {
        Map<String, Object> answer = StandInServer.status(true, "");
        List<Object> tabs = new ArrayList<>();
        String tracking = "SE" + order.get("OrderID");
        if (state(order) >= 3) {
            answer.put("Company", text("Carrier"));
            answer.put("TrackingNo", tracking);
            tabs.add(action(text("Parcel") + tracking, "Type", 244, num(order.get("OrderID")).longValue(), ""));
        }
        answer.put("Tabs", tabs);
        List<Object> entries = new ArrayList<>((List<Object>) order.get("History"));
        Collections.reverse(entries);
        answer.put("Entries", entries);
        return answer;
    }

    /**
     * An evaluation of a received order (of its goods ItemID, or all): the text and the user's
     * uploaded pictures (PicIds "P1,P2,") are kept with the order, which is then evaluated.
     */
    @SuppressWarnings("unchecked")
    private static Object evaluate(StandInServer s, Map<String, String> params) {
        Map<String, Object> order = order(s, params);
        if (order == null) {
            return StandInServer.status(false, text(user(s, params) == null ? "NotLoggedIn" : "NoOrder"));
        }
        if (state(order) != 4) {
            return StandInServer.status(false, text("NotReceived"));
        }
        List<Object> pictures = new ArrayList<>();
        for (String id : params.getOrDefault("PicIds", "").split(",")) {
            Map<String, Object> picture = PICTURES.get(id.trim());
            if (picture != null && picture.get("UserName").equals(order.get("UserName"))) {
                pictures.add(picture);
            }
        }
        String text = params.getOrDefault("msg", "").trim();
        if (text.isEmpty() && pictures.isEmpty()) {
            return StandInServer.status(false, text("EmptyEvaluation"));
        }
        Map<String, Object> evaluation = new LinkedHashMap<>();
        evaluation.put("ItemID", params.getOrDefault("ItemID", params.getOrDefault("itemid", "")));
        evaluation.put("Text", text);
        evaluation.put("Time", now());
        evaluation.put("Pictures", pictures);
        ((List<Object>) order.computeIfAbsent("Evaluations", k -> new ArrayList<>())).add(evaluation);
        order.put("State", 5L);
        history(order, text("Evaluated"));
        return StandInServer.status(true, text("Evaluated"));
    }

    /**
     * A page of the user's personal center, with their profile: the goods they bought, or a tab
     * ("kid"): 2 the pictures of their evaluations, 3 their evaluations, 4 their orders.
     */
    @SuppressWarnings("unchecked")
    private static Object personalPage(StandInServer s, Map<String, String> params) {
        Map<String, Object> account = account(s, params);
        if (account == null) {
            return StandInServer.status(false, text("NotLoggedIn"));
        }
        String user = (String) account.get("UserName");
        List<Map<String, Object>> orders = new ArrayList<>();
        synchronized (ORDERS) {
            for (Map<String, Object> order : ORDERS) {
                if (user.equals(order.get("UserName"))) {
                    orders.add(0, order);
                }
            }
        }
        String kid = params.getOrDefault("kid", "");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            long id = num(order.get("OrderID")).longValue();
            Map<String, Object> open = action(link("Detail"), "Type", 241, id, "");
            if (kid.isEmpty()) {
                for (Map<String, Object> g : (List<Map<String, Object>>) order.get("Goods")) {
                    list.add(entry((String) g.get("Title"), (String) g.get("ImageUrl"), price(num(g.get("Price")).doubleValue()), open));
                }
            } else if (kid.equals("4")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("Title", order.get("ShopName"));
                item.put("Time", order.get("Time"));
                item.put("Data", wire(order).get("StatusText") + " · " + data.get("Currency")
                        + String.format(java.util.Locale.US, "%.2f", total(order)));
                item.put("Items", java.util.Arrays.asList(entry((String) order.get("ShopName"), "", null, open)));
                list.add(item);
            } else {
                for (Map<String, Object> e : (List<Map<String, Object>>) order.getOrDefault("Evaluations", new ArrayList<>())) {
                    List<Object> images = new ArrayList<>();
                    for (Map<String, Object> picture : (List<Map<String, Object>>) e.get("Pictures")) {
                        images.add(entry((String) order.get("ShopName"), "/weshop/order/WsPicture.ashx?ID=" + picture.get("ID"), null, open));
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("Title", order.get("ShopName"));
                    item.put("Time", e.get("Time"));
                    item.put("Data", e.get("Text"));
                    item.put("Items", java.util.Arrays.asList(entry((String) order.get("ShopName"), "", null, open)));
                    item.put("Images", images);
                    if (kid.equals("3") || !images.isEmpty()) {
                        list.add(item);
                    }
                }
            }
        }
        int size = Math.max(1, (int) num(params.getOrDefault("PageSize", "20")).longValue());
        int page = Math.max(1, (int) num(params.getOrDefault("PageIndex", "1")).longValue());
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put(kid.isEmpty() ? "Entries" : "Items", list.subList(Math.min(list.size(), (page - 1) * size),
                Math.min(list.size(), page * size)));
        answer.put("PageInfo", pageInfo(page, Math.max(1, (list.size() + size - 1) / size)));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("Nickname", account.getOrDefault("Nickname", user));
        info.put("AvatarUrl", account.getOrDefault("AvatarUrl", ""));
        info.put("FollowerCount", ((List<Object>) account.getOrDefault("Followers", new ArrayList<>())).size());
        info.put("Followed", false);
        info.put("DetailUrl", "UserID=" + user);
        answer.put("UserInfo", info);
        return answer;
    }

    private static Map<String, Object> entry(String title, String image, Object price, Map<String, Object> action) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("Title", title);
        e.put("Images", image.isEmpty() ? new ArrayList<>() : java.util.Arrays.asList(image));
        if (price != null) {
            e.put("Price", price);
        }
        e.put("Action", action);
        return e;
    }

    /** The account whose login the request carries; null if none. */
    static Map<String, Object> account(StandInServer s, Map<String, String> params) {
        String user = user(s, params);
        return user == null ? null : s.accounts.get(user);
    }

    /** The user name of the account whose login the request carries; null if none. */
    static String user(StandInServer s, Map<String, String> params) {
        String login = params.getOrDefault("loginstr", "");
        for (Map<String, Object> account : s.accounts.values()) {
            if (!login.isEmpty() && login.equals(account.get("LoginString"))) {
                return (String) account.get("UserName");
            }
        }
        return null;
    }

    /** The user's order that the request names (OID); null if none. */
    static Map<String, Object> order(StandInServer s, Map<String, String> params) {
        String user = user(s, params);
        synchronized (ORDERS) {
            for (Map<String, Object> order : ORDERS) {
                if (order.get("OrderID").toString().equals(params.get("OID")) && order.get("UserName").equals(user)) {
                    return order;
                }
            }
        }
        return null;
    }

    /** The order as the app reads it: title, state, total, goods, links and its detail action. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> wire(Map<String, Object> order) {
        Map<String, Object> w = new LinkedHashMap<>();
        long id = num(order.get("OrderID")).longValue();
        w.put("OrderID", id);
        w.put("Title", order.get("ShopName"));
        w.put("State", state(order));
        w.put("StatusText", ((List<Object>) data.get("States")).get(state(order)));
        w.put("SellerUID", order.get("SellerUID"));
        w.put("Amount", price(total(order)));
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) order.get("Goods")) {
            goods.add(wireGoods(order, g));
        }
        w.put("Goods", goods);
        w.put("Links", links(order));
        w.put("Action", action(link("Detail"), "Type", 241, id, ""));
        return w;
    }

    private static Map<String, Object> wireGoods(Map<String, Object> order, Map<String, Object> g) {
        Map<String, Object> w = new LinkedHashMap<>(g);
        w.put("OrderID", order.get("OrderID").toString());
        w.put("Price", price(num(g.get("Price")).doubleValue()));
        return w;
    }

    /** What the order offers in its state: logistics once paid, confirm receipt once shipped, then evaluate. */
    private static List<Object> links(Map<String, Object> order) {
        long id = num(order.get("OrderID")).longValue();
        List<Object> links = new ArrayList<>();
        if (state(order) < 3) {
            links.add(action(link("Detail"), "Type", 241, id, ""));
            return links;
        }
        links.add(action(link("Logistics"), "Type", 244, id, ""));
        if (state(order) == 3) {
            Map<String, Object> confirm = action(link("Confirm"), "ActionType", 243, id, "");
            confirm.put("ConfirmRequired", true);
            links.add(confirm);
        } else if (state(order) == 4) {
            links.add(action(link("Evaluate"), "Type", 242, id, ""));
        }
        return links;
    }

    private static Map<String, Object> action(String name, String typeKey, int type, long orderId, String more) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("Name", name);
        a.put(typeKey, type);
        a.put("ActionParam", "OID=" + orderId + more);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static String link(String key) {
        return (String) ((Map<String, Object>) data.get("Links")).get(key);
    }

    @SuppressWarnings("unchecked")
    static String text(String key) {
        return (String) ((Map<String, Object>) data.get("Messages")).get(key);
    }

    @SuppressWarnings("unchecked")
    private static double total(Map<String, Object> order) {
        double total = 0;
        for (Map<String, Object> g : (List<Map<String, Object>>) order.get("Goods")) {
            total += num(g.get("Price")).doubleValue() * num(g.get("Count")).longValue();
        }
        return total;
    }

    static Map<String, Object> price(double value) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("Value", value);
        p.put("Currency", data.get("Currency"));
        return p;
    }

    static Map<String, Object> pageInfo(int page, int count) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("PageIndex", page);
        p.put("PageCount", count);
        return p;
    }

    static int state(Map<String, Object> order) {
        return (int) num(order.get("State")).longValue();
    }

    /** A state change or event kept with the order, at the server's time. */
    @SuppressWarnings("unchecked")
    static void history(Map<String, Object> order, String text) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("Time", now());
        entry.put("Text", text);
        ((List<Object>) order.get("History")).add(entry);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static Number num(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            return Double.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
