package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in server: buying (cart.json). Per login string it keeps the receiver
 * addresses and the cart (goods lines by shop, the receiver chosen for it); sending the cart makes
 * an order per shop (ORDERS), with its total worked out from the goods' prices and quantities, the
 * coupon chosen and the freight to the receiver's province. The city picker's areas come from the
 * data file's tree (country 1, provinces, cities, districts).
 */
public final class CartCalls {

    /** Receiver addresses by login string, the default first. */
    public static final Map<String, List<Map<String, Object>>> RECEIVERS = new ConcurrentHashMap<>();
    /** Carts by login string: CartID, Lines (LineID, ItemID, ShopID, SkuID, Num), ReceiverID. */
    public static final Map<String, Map<String, Object>> CARTS = new ConcurrentHashMap<>();
    /** Orders by login string, the newest last: TID, ShopID, Lines, GoodsTotal, Discount, Freight, Total, Paid, ... */
    public static final Map<String, List<Map<String, Object>>> ORDERS = new ConcurrentHashMap<>();
    /** Coupons by login string: LogID, CouponID, Status (0 offered, 1 held, 2 used). */
    public static final Map<String, List<Map<String, Object>>> USER_COUPONS = new ConcurrentHashMap<>();
    /** Payments by their number with the billing service: TIDs, Amount, Sign, Paid. */
    public static final Map<String, Map<String, Object>> PAYMENTS = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(1000);
    private static StandInServer server;

    private CartCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> data = (Map<String, Object>) s.load("cart.json");
        server = s;
        sellShopGoods(data, (Map<String, Object>) s.load("shop.json"));
        Map<String, String> text = (Map<String, String>) data.get("Messages");
        List<Object> cities = (List<Object>) data.get("Cities");

        registerCart(s, data, text);
        registerPay(s, text);
        registerBuyNow(s, data, text);
        registerCoupons(s, data, text);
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

    @SuppressWarnings("unchecked")
    private static void registerCart(StandInServer s, Map<String, Object> data, Map<String, String> text) {
        // goods of the shop's own data are added by the shop's call
        java.util.function.Function<Map<String, String>, Object> shopAdd = s.call("weshop/order/wsshopcartadd");
        s.on("weshop/order/wsshopcartadd", params -> {
            Map<String, Object> goods = goods(data, number(params.get("ItemID")));
            int num = (int) number(params.get("Num"));
            if ((goods == null || goods.containsKey("Stock")) && shopAdd != null) {
                return shopAdd.apply(params);
            }
            if (goods == null) {
                return StandInServer.status(false, text.get("NoGoods"));
            }
            if (num < 1 || num > ((Number) goods.get("MaxCount")).intValue()) {
                return StandInServer.status(false, text.get("BadCount"));
            }
            long sku = sku(goods, number(params.get("SkuId"))) == null ? -1 : number(params.get("SkuId"));
            List<Map<String, Object>> lines = lines(cart(params));
            Map<String, Object> line = null;
            for (Map<String, Object> l : lines) {
                if (l.get("ItemID").equals(goods.get("ItemID")) && ((Number) l.get("SkuID")).longValue() == sku) {
                    line = l;
                }
            }
            if (line == null) {
                line = new LinkedHashMap<>();
                line.put("LineID", ids.incrementAndGet());
                line.put("ItemID", goods.get("ItemID"));
                line.put("ShopID", goods.get("ShopID"));
                line.put("SkuID", sku);
                line.put("Num", 0);
                lines.add(line);
            }
            line.put("Num", Math.min(((Number) goods.get("MaxCount")).intValue(), ((Number) line.get("Num")).intValue() + num));
            Map<String, Object> answer = StandInServer.status(true, text.get("Added"));
            answer.put("CartCount", count(lines));
            return answer;
        });
        s.on("weshop/order/wsshopcartupdate", params -> {
            List<Map<String, Object>> lines = lines(cart(params));
            for (Map<String, Object> line : lines) {
                if (String.valueOf(line.get("LineID")).equals(params.get("LineID"))) {
                    int num = (int) number(params.get("Num"));
                    if (num < 0 || num > ((Number) goods(data, ((Number) line.get("ItemID")).longValue()).get("MaxCount")).intValue()) {
                        return StandInServer.status(false, text.get("BadCount"));
                    }
                    if (num == 0) {
                        lines.remove(line);
                    } else {
                        line.put("Num", num);
                    }
                    Map<String, Object> answer = StandInServer.status(true, "");
                    answer.put("CartCount", count(lines));
                    return answer;
                }
            }
            return StandInServer.status(false, text.get("NoLine"));
        });
        s.on("weshop/order/wsordercart", params -> {
            Map<String, Object> cart = cart(params);
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("CartID", cart.get("CartID"));
            answer.put("OrderIdentity", "O" + ids.incrementAndGet());
            answer.put("Link", "action:Name=My coupons&ActionType=235");
            answer.put("Currency", "¥");
            Map<String, Object> receiver = cartReceiver(params, cart);
            answer.put("HasDefaultReceiver", !receivers(params).isEmpty());
            if (receiver != null) {
                answer.put("Receiver", receiver);
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<Long, List<Map<String, Object>>> shop : byShop(lines(cart)).entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("ShopID", shop.getKey());
                group.put("ShopName", shop(data, shop.getKey()).get("Name"));
                List<Object> shown = new ArrayList<>();
                for (Map<String, Object> line : shop.getValue()) {
                    Map<String, Object> goods = goods(data, ((Number) line.get("ItemID")).longValue());
                    Map<String, Object> sku = sku(goods, ((Number) line.get("SkuID")).longValue());
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("LineID", line.get("LineID"));
                    row.put("ItemID", line.get("ItemID"));
                    row.put("Name", goods.get("Name") + (sku == null ? "" : " (" + sku.get("Name") + ")"));
                    row.put("Price", money(price(goods, sku)));
                    row.put("Num", line.get("Num"));
                    shown.add(row);
                }
                group.put("Lines", shown);
                group.put("Coupons", usableCoupons(data, params, shop.getKey()));
                groups.add(group);
            }
            answer.put("Groups", groups);
            return answer;
        });
        s.on("weshop/order/wsordercartyunfeicalculator", params -> {
            Map<String, Object> cart = cart(params);
            Map<String, Object> receiver = receiver(params, params.getOrDefault("receiverId", ""));
            if (receiver == null) {
                return StandInServer.status(false, text.get("NoOrderReceiver"));
            }
            cart.put("ReceiverID", receiver.get("ID"));
            List<Object> items = new ArrayList<>();
            double all = 0;
            for (Map.Entry<Long, List<Map<String, Object>>> shop : byShop(lines(cart)).entrySet()) {
                double fee = freight(shop(data, shop.getKey()), receiver, shipped(data, shop.getValue()));
                all += fee;
                items.add(quote(shop.getKey(), text.get("Express"), fee));
            }
            items.add(quote(0, text.get("AllFreight"), all));
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("Items", items);
            return answer;
        });
        s.on("weshop/order/wsordercartsubmit", params -> {
            Map<String, Object> cart = cart(params);
            List<Map<String, Object>> lines = lines(cart);
            Map<String, Object> receiver = receiver(params, params.getOrDefault("ReceiverId", ""));
            if (lines.isEmpty()) {
                return StandInServer.status(false, text.get("EmptyCart"));
            }
            if (receiver == null) {
                return StandInServer.status(false, text.get("NoOrderReceiver"));
            }
            if (placed(params)) {
                return StandInServer.status(false, text.get("Placed"));
            }
            List<String> tids = new ArrayList<>();
            boolean needPay = false;
            for (Map.Entry<Long, List<Map<String, Object>>> shop : byShop(lines).entrySet()) {
                Map<String, Object> order = order(data, params, shop.getKey(), shop.getValue(), receiver,
                        params.getOrDefault("counponId_" + shop.getKey(), ""), params.getOrDefault("sellerComment_" + shop.getKey(), ""));
                tids.add(String.valueOf(order.get("TID")));
                needPay |= ((Number) order.get("Total")).doubleValue() > 0;
            }
            lines.clear();
            Map<String, Object> answer = StandInServer.status(true, text.get("OrdersMade"));
            answer.put("NeedPay", needPay);
            answer.put("TIDs", String.join(",", tids));
            answer.put("PayTypeList", data.get("PayTypeList"));
            return answer;
        });
    }

    @SuppressWarnings("unchecked")
    private static void registerCoupons(StandInServer s, Map<String, Object> data, Map<String, String> text) {
        s.on("weshop/coupon/wsusercouponlist", params -> {
            int filter = (int) number(params.getOrDefault("ft", "-2"));
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> held = userCoupons(data, params);
            for (int i = held.size() - 1; i >= 0; i--) {
                if (filter == -2 || ((Number) held.get(i).get("Status")).intValue() == filter) {
                    list.add(shown(data, held.get(i)));
                }
            }
            int size = params.containsKey("PageSize") ? Math.max(1, (int) number(params.get("PageSize"))) : 20;
            int pages = Math.max(1, (list.size() + size - 1) / size);
            int page = Math.max(1, params.containsKey("CurrentPage") ? (int) number(params.get("CurrentPage")) : 1);
            Map<String, Object> answer = StandInServer.status(true, "");
            List<Object> shownPage = new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
            List<Object> featured = new ArrayList<>();
            for (Object c : (List<Object>) data.get("Coupons")) {
                if (page == 1 && Boolean.TRUE.equals(((Map<String, Object>) c).get("Featured")) && drawable(data, params, c)) {
                    featured.add(shown(data, Map.of("LogID", 0, "CouponID", ((Map<String, Object>) c).get("CouponID"), "Status", -1)));
                }
            }
            // all kinds at once (ft=-2): those on offer to draw follow the user's own
            if (params.containsKey("ft")) {
                shownPage.addAll(featured);
                featured.clear();
            }
            answer.put("Coupons", shownPage);
            answer.put("FeaturedCoupons", featured);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("PageIndex", page);
            info.put("PageSize", size);
            info.put("TotalPages", pages);
            info.put("Total", list.size());
            answer.put("PageInfo", info);
            return answer;
        });
        s.on("weshop/coupon/wsdrawcoupon", params -> {
            Object coupon = null;
            for (Object c : (List<Object>) data.get("Coupons")) {
                if (((Map<String, Object>) c).get("Key").equals(params.getOrDefault("key", "").trim().toUpperCase())) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                return StandInServer.status(false, text.get("NoCoupon"));
            }
            if (!drawable(data, params, coupon)) {
                return StandInServer.status(false, text.get("CouponHeld"));
            }
            Map<String, Object> held = userCoupon(coupon, 1);
            userCoupons(data, params).add(held);
            Map<String, Object> answer = StandInServer.status(true, text.get("CouponDrawn"));
            answer.put("Coupon", shown(data, held));
            return answer;
        });
        s.on("weshop/coupon/wsacceptcoupon", params -> offered(data, params, text, 1));
        s.on("weshop/coupon/wsrejectcoupon", params -> offered(data, params, text, -1));
    }

    /** Accepts (1) or rejects (-1) a coupon offered to the user. */
    private static Object offered(Map<String, Object> data, Map<String, String> params, Map<String, String> text, int status) {
        List<Map<String, Object>> list = userCoupons(data, params);
        for (Map<String, Object> held : list) {
            if (String.valueOf(held.get("LogID")).equals(params.get("logId")) && ((Number) held.get("Status")).intValue() == 0) {
                if (status < 0) {
                    list.remove(held);
                } else {
                    held.put("Status", status);
                }
                return StandInServer.status(true, "");
            }
        }
        return StandInServer.status(false, text.get("NoOffer"));
    }

    /** Whether the user may still draw the coupon (each as often as its PerUser, once by default). */
    @SuppressWarnings("unchecked")
    private static boolean drawable(Map<String, Object> data, Map<String, String> params, Object coupon) {
        int drawn = 0;
        for (Map<String, Object> held : userCoupons(data, params)) {
            if (held.get("CouponID").equals(((Map<String, Object>) coupon).get("CouponID"))) {
                drawn++;
            }
        }
        return drawn < ((Number) ((Map<String, Object>) coupon).getOrDefault("PerUser", 1)).intValue();
    }

    /** A user's coupon as the coupon list shows it. */
    private static Map<String, Object> shown(Map<String, Object> data, Map<String, Object> held) {
        Map<String, Object> coupon = coupon(data, held.get("CouponID"));
        Map<String, Object> shown = new LinkedHashMap<>(coupon);
        shown.put("LogID", held.get("LogID"));
        shown.put("Status", held.get("Status"));
        shown.put("ShopName", shop(data, ((Number) coupon.get("ShopID")).longValue()).get("Name"));
        if (!Boolean.TRUE.equals(coupon.get("Featured"))) {
            shown.remove("Key");
        }
        if (((Number) held.get("Status")).intValue() == 1) {
            // a coupon held is used in the cart
            shown.put("Action", Map.of("Name", "Cart", "Type", 220));
        }
        return shown;
    }

    /**
     * The billing service: only this call (a test's own) makes a payment paid, with its orders.
     */
    @SuppressWarnings("unchecked")
    public static void setPaid(String orderNo) {
        Map<String, Object> payment = PAYMENTS.get(orderNo);
        payment.put("Paid", true);
        for (Map<String, Object> order : (List<Map<String, Object>>) payment.get("Orders")) {
            order.put("Paid", true);
            ((Map<String, Object>) order.get("MyOrder")).put("State", 2L);
            OrderCalls.history((Map<String, Object>) order.get("MyOrder"), OrderCalls.text("Paid"));
        }
    }

    @SuppressWarnings("unchecked")
    private static void registerPay(StandInServer s, Map<String, String> text) {
        s.on("pay/payget", params -> {
            for (Map.Entry<String, Map<String, Object>> made : PAYMENTS.entrySet()) {
                // the payment asked for again: the same one, paid or not
                if (made.getValue().get("SourceID").equals(params.get("SourceID")) && made.getValue().get("Login").equals(params.get("loginstr"))) {
                    return payment(made.getKey(), made.getValue());
                }
            }
            List<Map<String, Object>> orders = new ArrayList<>();
            double amount = 0;
            for (String tid : params.getOrDefault("SourceID", "").split(",")) {
                for (Map<String, Object> order : ORDERS.getOrDefault(params.getOrDefault("loginstr", ""), new ArrayList<>())) {
                    if (order.get("TID").equals(tid) && !Boolean.TRUE.equals(order.get("Paid"))) {
                        orders.add(order);
                        amount += ((Number) order.get("Total")).doubleValue();
                    }
                }
            }
            if (orders.isEmpty()) {
                return StandInServer.status(false, text.get("NothingToPay"));
            }
            Map<String, Object> payment = new LinkedHashMap<>();
            String orderNo = "P" + ids.incrementAndGet();
            payment.put("Orders", orders);
            payment.put("Amount", money(amount));
            payment.put("PayType", params.get("PayType"));
            payment.put("Sign", Integer.toHexString(java.util.Objects.hash(orderNo, money(amount), params.get("loginstr"))));
            payment.put("Paid", false);
            payment.put("SourceID", params.get("SourceID"));
            payment.put("Login", params.get("loginstr"));
            PAYMENTS.put(orderNo, payment);
            return payment(orderNo, payment);
        });
        s.on("pay/paysubmit", params -> {
            Map<String, Object> payment = PAYMENTS.get(params.getOrDefault("OrderNo", ""));
            Map<String, Object> answer = StandInServer.status(true, "");
            if (payment == null) {
                answer.put("Result", "resultStatus={4000};memo={" + text.get("NothingToPay") + "};result={}");
            } else if (Boolean.TRUE.equals(payment.get("Paid"))) {
                answer.put("Result", "resultStatus={9000};memo={};result={out_trade_no=\"" + params.get("OrderNo")
                        + "\"&total_fee=\"" + payment.get("Amount") + "\"&success=\"true\"&sign=\"" + payment.get("Sign") + "\"}");
            } else {
                answer.put("Result", "resultStatus={6001};memo={" + text.get("Unpaid") + "};result={}");
            }
            return answer;
        });
    }

    /** Whether an order with the request's OrderIdentity is placed already. */
    private static boolean placed(Map<String, String> params) {
        for (Map<String, Object> order : ORDERS.getOrDefault(params.getOrDefault("loginstr", ""), new ArrayList<>())) {
            if (order.get("OrderIdentity").equals(params.getOrDefault("OrderIdentity", ""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Buying one goods at once: the order's page (the goods, SKU and count chosen, the default
     * receiver, the coupons), its price to a receiver, and the order.
     */
    @SuppressWarnings("unchecked")
    private static void registerBuyNow(StandInServer s, Map<String, Object> data, Map<String, String> text) {
        s.on("weshop/order/wsorderconfirm", params -> {
            Map<String, Object> goods = goods(data, number(params.get("ItemID")));
            if (goods == null) {
                return StandInServer.status(false, text.get("NoGoods"));
            }
            Map<String, Object> sku = sku(goods, number(params.get("SkuID")));
            if (sku == null) {
                sku = (Map<String, Object>) ((List<Object>) goods.get("Skus")).get(0);
            }
            long shopId = ((Number) goods.get("ShopID")).longValue();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ItemID", goods.get("ItemID"));
            item.put("SkuID", sku.get("SkuID"));
            item.put("ShopID", shopId);
            item.put("Name", goods.get("Name") + " (" + sku.get("Name") + ")");
            item.put("Price", money(price(goods, sku)));
            item.put("BuyCount", Math.max(1, Math.min(((Number) goods.get("MaxCount")).intValue(), (int) number(params.get("BuyCount")))));
            item.put("MaxCount", goods.get("MaxCount"));
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("OrderIdentity", "O" + ids.incrementAndGet());
            answer.put("Currency", "¥");
            answer.put("BuyItem", item);
            answer.put("HasReceiver", !receivers(params).isEmpty());
            if (!receivers(params).isEmpty()) {
                answer.put("Receiver", receivers(params).get(0));
            }
            List<Object> coupons = new ArrayList<>();
            coupons.add(Map.of("ID", -1, "Type", 0));
            coupons.addAll(usableCoupons(data, params, shopId));
            answer.put("Coupons", coupons);
            Map<String, Object> seller = new LinkedHashMap<>();
            seller.put("PayeeID", String.valueOf(shop(data, shopId).get("SellerID")));
            seller.put("SellerID", String.valueOf(shop(data, shopId).get("SellerID")));
            answer.put("Items", List.of(seller));
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("Name", shop(data, shopId).get("Name"));
            action.put("Type", 222);
            action.put("Params", "&ShopID=" + shopId + "&OrderID=0");
            answer.put("ShopAction", action);
            return answer;
        });
        s.on("weshop/order/wsorderprice", params -> {
            Map<String, Object> receiver = receiver(params, params.getOrDefault("ReceiverId", ""));
            Map<String, Object> shop = shop(data, number(params.get("ShopID")));
            if (receiver == null || shop == null) {
                return StandInServer.status(false, text.get(receiver == null ? "NoOrderReceiver" : "NoGoods"));
            }
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("Discount", Map.of("Count", 0, "Amount", Map.of("Value", "")));
            Map<String, Object> line = new LinkedHashMap<>();
            for (Object goods : (List<Object>) data.get("Goods")) {
                if (sku((Map<String, Object>) goods, number(params.get("SkuId"))) != null) {
                    line.put("ItemID", ((Map<String, Object>) goods).get("ItemID"));
                }
            }
            line.put("Num", number(params.get("BuyCount")));
            if (!line.containsKey("ItemID")) {
                return StandInServer.status(false, text.get("NoGoods"));
            }
            answer.put("Freight", Map.of("Fee", Map.of("Value", money(freight(shop, receiver, shipped(data, List.of(line)))))));
            answer.put("CouponInfo", Map.of("Count", usableCoupons(data, params, number(params.get("ShopID"))).size()));
            return answer;
        });
        s.on("weshop/order/wsordersubmit", params -> {
            Map<String, Object> goods = goods(data, number(params.get("ItemId")));
            Map<String, Object> receiver = receiver(params, params.getOrDefault("ReceiverId", ""));
            int count = (int) number(params.get("BuyCount"));
            if (goods == null || sku(goods, number(params.get("SkuId"))) == null) {
                return StandInServer.status(false, text.get("NoGoods"));
            }
            if (count < 1 || count > ((Number) goods.get("MaxCount")).intValue()) {
                return StandInServer.status(false, text.get("BadCount"));
            }
            if (receiver == null) {
                return StandInServer.status(false, text.get("NoOrderReceiver"));
            }
            if (placed(params)) {
                return StandInServer.status(false, text.get("Placed"));
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("ItemID", goods.get("ItemID"));
            line.put("ShopID", goods.get("ShopID"));
            line.put("SkuID", number(params.get("SkuId")));
            line.put("Num", count);
            Map<String, Object> order = order(data, params, ((Number) goods.get("ShopID")).longValue(), List.of(line), receiver,
                    params.getOrDefault("couponId", ""), params.getOrDefault("BuyComment", ""));
            order.put("Deliver", params.getOrDefault("deliver", ""));
            Map<String, Object> answer = StandInServer.status(true, text.get("OrdersMade"));
            answer.put("NeedPay", ((Number) order.get("Total")).doubleValue() > 0);
            answer.put("TradeID", order.get("TID"));
            answer.put("PayTypeList", data.get("PayTypeList"));
            return answer;
        });
    }

    private static Map<String, Object> payment(String orderNo, Map<String, Object> payment) {
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("OrderNo", orderNo);
        answer.put("Amount", payment.get("Amount"));
        answer.put("Sign", payment.get("Sign"));
        return answer;
    }

    /**
     * Makes an order of a shop's goods lines to the receiver: the goods' total, the coupon's
     * discount (where the user holds it and the goods reach its condition), the freight.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> order(Map<String, Object> data, Map<String, String> params, long shopId,
            List<Map<String, Object>> lines, Map<String, Object> receiver, String couponLogId, String note) {
        double goodsTotal = 0;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> goods = goods(data, ((Number) line.get("ItemID")).longValue());
            Map<String, Object> sku = sku(goods, ((Number) line.get("SkuID")).longValue());
            Map<String, Object> item = new LinkedHashMap<>(line);
            item.put("Name", goods.get("Name"));
            item.put("Price", price(goods, sku));
            goodsTotal += price(goods, sku) * ((Number) line.get("Num")).intValue();
            items.add(item);
        }
        double discount = useCoupon(data, params, shopId, couponLogId, goodsTotal);
        double freight = freight(shop(data, shopId), receiver, shipped(data, lines));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("TID", "T" + ids.incrementAndGet());
        order.put("ShopID", shopId);
        order.put("SellerID", shop(data, shopId).get("SellerID"));
        order.put("Lines", items);
        order.put("GoodsTotal", goodsTotal);
        order.put("Discount", discount);
        order.put("Freight", freight);
        order.put("Total", Math.max(0, goodsTotal - discount) + freight);
        order.put("Receiver", new LinkedHashMap<>(receiver));
        order.put("Note", note);
        order.put("OrderIdentity", params.getOrDefault("OrderIdentity", ""));
        order.put("Paid", false);
        order.put("Time", System.currentTimeMillis());
        ORDERS.computeIfAbsent(params.getOrDefault("loginstr", ""), k -> new ArrayList<>()).add(order);
        // the same order in my orders
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("UserName", OrderCalls.user(server, params));
        mine.put("ShopName", shop(data, shopId).get("Name"));
        mine.put("SellerUID", String.valueOf(shop(data, shopId).get("SellerID")));
        List<Object> bought = new ArrayList<>();
        for (Object o : items) {
            Map<String, Object> item = (Map<String, Object>) o;
            Map<String, Object> sku = sku(goods(data, ((Number) item.get("ItemID")).longValue()), ((Number) item.get("SkuID")).longValue());
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("ItemID", String.valueOf(item.get("ItemID")));
            g.put("Title", item.get("Name"));
            g.put("Content", sku == null ? "" : sku.get("Name"));
            g.put("ImageUrl", "/images/icon64x64.png");
            g.put("Price", item.get("Price"));
            g.put("Count", item.get("Num"));
            g.put("Promotion", "");
            bought.add(g);
        }
        mine.put("Goods", bought);
        OrderCalls.add(mine);
        order.put("MyOrder", mine);
        return order;
    }

    /** The freight of a number of goods from the shop to the receiver: its province's rate, more per extra item. */
    @SuppressWarnings("unchecked")
    static double freight(Map<String, Object> shop, Map<String, Object> receiver, int count) {
        if (count == 0) {
            return 0;
        }
        Map<String, Object> rates = (Map<String, Object>) shop.get("Freight");
        double base = ((Number) (shop.get("ProvinceID").equals(receiver.get("ProvinceID")) ? rates.get("Local") : rates.get("Remote"))).doubleValue();
        return base + ((Number) rates.get("PerExtraItem")).doubleValue() * Math.max(0, count - 1);
    }

    private static Map<String, Object> quote(long kind, String message, double fee) {
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("Value", money(fee));
        price.put("Currency", "¥");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Kind", kind);
        item.put("Status", 1);
        item.put("Message", message);
        item.put("Price", price);
        return item;
    }

    static long newId() {
        return ids.incrementAndGet();
    }

    /** The shop's shops and goods (shop.json) join the cart's, in the cart's terms. */
    @SuppressWarnings("unchecked")
    private static void sellShopGoods(Map<String, Object> data, Map<String, Object> shopData) {
        for (Map<String, Object> shop : (List<Map<String, Object>>) shopData.get("Shops")) {
            if (shop.containsKey("Freight")) {
                Map<String, Object> seller = new LinkedHashMap<>(shop);
                seller.put("ShopID", shop.get("ID"));
                ((List<Object>) data.get("Shops")).add(seller);
            }
        }
        for (Map<String, Object> goods : (List<Map<String, Object>>) shopData.get("Goods")) {
            Map<String, Object> sold = new LinkedHashMap<>(goods);
            sold.put("ItemID", goods.get("ID"));
            sold.put("Name", goods.get("Title"));
            sold.put("MaxCount", goods.get("Stock"));
            List<Object> skus = new ArrayList<>();
            for (Map<String, Object> sku : (List<Map<String, Object>>) goods.getOrDefault("Skus", new ArrayList<>())) {
                Map<String, Object> option = new LinkedHashMap<>(sku);
                option.put("SkuID", sku.get("ID"));
                option.put("Name", ((List<Object>) goods.get("FirstSpecs")).get(((Number) sku.get("First")).intValue())
                        + (sku.containsKey("Second") ? ", " + ((List<Object>) goods.get("SecondSpecs")).get(((Number) sku.get("Second")).intValue()) : ""));
                skus.add(option);
            }
            if (skus.isEmpty()) {
                skus.add(new LinkedHashMap<>(Map.of("SkuID", -1L, "Name", "", "Price", goods.get("Price"))));
            }
            sold.put("Skus", skus);
            ((List<Object>) data.get("Goods")).add(sold);
        }
    }

    /** The user's cart (the login string names the user). */
    static Map<String, Object> cart(Map<String, String> params) {
        return CARTS.computeIfAbsent(params.getOrDefault("loginstr", ""), k -> {
            Map<String, Object> cart = new LinkedHashMap<>();
            cart.put("CartID", "C" + ids.incrementAndGet());
            cart.put("Lines", new ArrayList<Map<String, Object>>());
            return cart;
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> cart) {
        return (List<Map<String, Object>>) cart.get("Lines");
    }

    /** The receiver chosen for the cart, or else the user's default one, or null. */
    private static Map<String, Object> cartReceiver(Map<String, String> params, Map<String, Object> cart) {
        Map<String, Object> chosen = receiver(params, String.valueOf(cart.get("ReceiverID")));
        return chosen != null ? chosen : receivers(params).isEmpty() ? null : receivers(params).get(0);
    }

    /** The lines by shop, in the order the shops were first added. */
    private static Map<Long, List<Map<String, Object>>> byShop(List<Map<String, Object>> lines) {
        Map<Long, List<Map<String, Object>>> shops = new LinkedHashMap<>();
        for (Map<String, Object> line : lines) {
            shops.computeIfAbsent(((Number) line.get("ShopID")).longValue(), k -> new ArrayList<>()).add(line);
        }
        return shops;
    }

    /** How many of the lines' goods pay freight (not those shipped free). */
    static int shipped(Map<String, Object> data, List<Map<String, Object>> lines) {
        int count = 0;
        for (Map<String, Object> line : lines) {
            if (!Boolean.TRUE.equals(goods(data, ((Number) line.get("ItemID")).longValue()).get("FreeShipping"))) {
                count += ((Number) line.get("Num")).intValue();
            }
        }
        return count;
    }

    static int count(List<Map<String, Object>> lines) {
        int count = 0;
        for (Map<String, Object> line : lines) {
            count += ((Number) line.get("Num")).intValue();
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> goods(Map<String, Object> data, long itemId) {
        return find((List<Object>) data.get("Goods"), "ItemID", itemId);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> shop(Map<String, Object> data, long shopId) {
        return find((List<Object>) data.get("Shops"), "ShopID", shopId);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> sku(Map<String, Object> goods, long skuId) {
        return goods == null ? null : find((List<Object>) goods.get("Skus"), "SkuID", skuId);
    }

    static double price(Map<String, Object> goods, Map<String, Object> sku) {
        return ((Number) (sku != null ? sku : goods).get("Price")).doubleValue();
    }

    static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Object> list, String key, long id) {
        for (Object o : list == null ? new ArrayList<>() : list) {
            if (((Number) ((Map<String, Object>) o).get(key)).longValue() == id) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }

    /**
     * The user's coupons (LogID, CouponID, Status: 0 offered, 1 held, 2 used); a new user is
     * offered the welcome coupons.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> userCoupons(Map<String, Object> data, Map<String, String> params) {
        return USER_COUPONS.computeIfAbsent(params.getOrDefault("loginstr", ""), k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object c : (List<Object>) data.get("Coupons")) {
                if (Boolean.TRUE.equals(((Map<String, Object>) c).get("Welcome"))) {
                    list.add(userCoupon(c, 0));
                }
            }
            return list;
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> userCoupon(Object coupon, int status) {
        Map<String, Object> held = new LinkedHashMap<>();
        held.put("LogID", ids.incrementAndGet());
        held.put("CouponID", ((Map<String, Object>) coupon).get("CouponID"));
        held.put("Status", status);
        return held;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> coupon(Map<String, Object> data, Object couponId) {
        return find((List<Object>) data.get("Coupons"), "CouponID", ((Number) couponId).longValue());
    }

    /** The coupons the user holds for the shop, as an order offers them. */
    private static List<Object> usableCoupons(Map<String, Object> data, Map<String, String> params, long shopId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> held : userCoupons(data, params)) {
            Map<String, Object> coupon = coupon(data, held.get("CouponID"));
            if (((Number) held.get("Status")).intValue() == 1 && ((Number) coupon.get("ShopID")).longValue() == shopId) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("ID", held.get("LogID"));
                line.put("Type", coupon.get("Type"));
                line.put("Condition", money(((Number) coupon.getOrDefault("Condition", 0)).doubleValue()));
                line.put("Benefit", money(((Number) coupon.get("Benefit")).doubleValue()));
                list.add(line);
            }
        }
        return list;
    }

    /**
     * Uses the user's coupon (by its LogID) on a shop's goods: the amount it takes off, 0 where
     * the user does not hold it, it is another shop's or the goods do not reach its condition.
     */
    private static double useCoupon(Map<String, Object> data, Map<String, String> params, long shopId, String logId,
            double goodsTotal) {
        for (Map<String, Object> held : userCoupons(data, params)) {
            Map<String, Object> coupon = coupon(data, held.get("CouponID"));
            if (String.valueOf(held.get("LogID")).equals(logId) && ((Number) held.get("Status")).intValue() == 1
                    && ((Number) coupon.get("ShopID")).longValue() == shopId
                    && goodsTotal >= ((Number) coupon.getOrDefault("Condition", 0)).doubleValue()) {
                held.put("Status", 2);
                return Math.min(goodsTotal, ((Number) coupon.get("Benefit")).doubleValue());
            }
        }
        return 0;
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
