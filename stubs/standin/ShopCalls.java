package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in server: the micro-shop's browsing calls (shop.json): a shop's home page
 * and its goods by category and keyword, page by page; a goods' detail with its options; adding to
 * the account's cart (the one CartCalls keeps); favourite shops; the shops nearest to the app's
 * location; the friends' activity and the user's messages. The comments are DetailCalls'.
 */
final class ShopCalls {

    private final StandInServer server;
    private final Map<String, Object> data;
    /** Favourite shops by the account's login string. */
    private final Map<String, Set<Long>> favorites = new HashMap<>();

    @SuppressWarnings("unchecked")
    private ShopCalls(StandInServer server) {
        this.server = server;
        data = (Map<String, Object>) server.load("shop.json");
    }

    static void register(StandInServer s) {
        ShopCalls calls = new ShopCalls(s);
        s.on("weshop/shop/wsindex", calls::index);
        s.on("weshop/shop/wssearchitems", calls::searchItems);
        s.on("weshop/item/wsitemdetails", calls::itemDetails);
        s.on("weshop/order/wsshopcartadd", calls::addToCart);
        s.on("weshop/shop/wsshopfavorite", calls::favorite);
        s.on("weshop/shoploc/wsloclist", calls::nearbyShops);
        s.on("weshop/shoploc/wslocdetails", calls::nearbyShop);
        s.on("weshop/friend/wsfrienddynamics", calls::friendDynamics);
        s.on("weshop/message/wsmessagehistory", calls::messages);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    private Map<String, Object> shop(long id) {
        for (Map<String, Object> shop : list("Shops")) {
            if (number(shop.get("ID")) == id) {
                return shop;
            }
        }
        return null;
    }

    /** The shop's home page: the shop, its banner pictures and its catalogue. */
    private Object index(Map<String, String> params) {
        Map<String, Object> shop = shop(number(params.get("shopId")));
        if (shop == null) {
            return StandInServer.status(false, "There is no shop " + params.get("shopId"));
        }
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Shop", shop);
        answer.put("Banners", shop.get("Banners"));
        answer.put("Categories", shop.get("Categories"));
        return answer;
    }

    /**
     * A page (CurrentPage from 1, 0 being the first too) of the shop's goods in the category (cid,
     * 0 for all) whose title holds the keywords.
     */
    private Object searchItems(Map<String, String> params) {
        long shopId = number(params.get("shopId"));
        if (shop(shopId) == null) {
            return StandInServer.status(false, "There is no shop " + params.get("shopId"));
        }
        long category = number(params.get("cid"));
        String keywords = params.getOrDefault("keywords", "").trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> goods : list("Goods")) {
            if (number(goods.get("ShopID")) == shopId && (category == 0 || number(goods.get("CategoryID")) == category)
                    && String.valueOf(goods.get("Title")).toLowerCase(Locale.ROOT).contains(keywords)) {
                found.add(item(goods));
            }
        }
        int size = (int) Math.max(1, number(params.get("PageSize")));
        int page = (int) Math.max(1, number(params.get("CurrentPage")));
        int from = Math.min(found.size(), (page - 1) * size);
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("PageInfo", Map.of("CurrentPage", page, "PageSize", size,
                "PageCount", (found.size() + size - 1) / size, "Total", found.size()));
        answer.put("Items", found.subList(from, Math.min(found.size(), from + size)));
        return answer;
    }

    /** The goods as a list shows it: title, pictures, price and the action that opens its detail. */
    private Map<String, Object> item(Map<String, Object> goods) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Title", goods.get("Title"));
        item.put("Images", List.of("/images/icon64x64.png"));
        item.put("Price", Map.of("Value", goods.get("Price"), "Currency", data.get("Currency")));
        item.put("Action", Map.of("Name", goods.get("Title"), "ActionType", 271, "ActionParam", "ItemID=" + goods.get("ID")));
        return item;
    }

    private Map<String, Object> goods(long id) {
        for (Map<String, Object> goods : list("Goods")) {
            if (number(goods.get("ID")) == id) {
                return goods;
            }
        }
        return null;
    }

    /** The account the request's login string names, or none. */
    private Map<String, Object> account(Map<String, String> params) {
        for (Map<String, Object> account : server.accounts.values()) {
            if (account.get("LoginString").equals(params.get("loginstr"))) {
                return account;
            }
        }
        return null;
    }

    /** A goods' detail: the goods with its options, its pictures, its shop and whether that is a favourite. */
    @SuppressWarnings("unchecked")
    private Object itemDetails(Map<String, String> params) {
        Map<String, Object> goods = goods(number(params.get("ItemID")));
        if (goods == null) {
            return StandInServer.status(false, "There is no goods " + params.get("ItemID"));
        }
        Map<String, Object> shop = shop(number(goods.get("ShopID")));
        Map<String, Object> detail = new LinkedHashMap<>();
        Map<String, Object> info = new LinkedHashMap<>(goods);
        info.put("Currency", data.get("Currency"));
        info.put("Description", goods.get("Title") + " from " + shop.get("Name"));
        detail.put("Goods", info);
        detail.put("Pictures", List.of("/images/icon64x64.png", "/images/splash.png"));
        detail.put("Shop", profile(shop));
        // the pictures buyers posted with their comments on the goods (the comments DetailCalls keeps)
        Map<String, Object> comments = (Map<String, Object>) server.call("weshop/item/wscommentlist")
                .apply(Map.of("ShopID", String.valueOf(goods.get("ID")), "PageSize", "1000"));
        List<Object> userPictures = new ArrayList<>();
        for (Map<String, Object> comment : (List<Map<String, Object>>) comments.get("Comments")) {
            for (Object url : (List<Object>) comment.getOrDefault("Pictures", List.of())) {
                userPictures.add(Map.of("ImageUrl", url, "UserID", comment.get("UserID")));
            }
        }
        detail.put("UserPictures", userPictures);
        detail.put("MoreAction", Map.of("Name", "More from " + shop.get("Name"), "ActionType", 270, "ActionParam", "shopId=" + shop.get("ID")));
        detail.put("Actions", List.of(Map.of("Name", "Comments", "Type", 221, "Params", "&ShopID=" + goods.get("ID")),
                Map.of("Name", "Nearby", "ActionType", 272), Map.of("Name", "Friends", "ActionType", 273)));
        detail.put("Favorite", favoriteState(params, number(shop.get("ID"))));
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Detail", detail);
        // the page loads the goods' detail again with this parameter
        answer.put("Options", Map.of("DetailEnabled", true));
        answer.put("RequestParam", "ItemID=" + goods.get("ID"));
        return answer;
    }

    /** The shop as a goods detail links to it: its own page and the pages of its owner and contact. */
    private Map<String, Object> profile(Map<String, Object> shop) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("ID", shop.get("ID"));
        profile.put("Name", shop.get("Name"));
        if (!"".equals(shop.get("Url"))) {
            profile.put("ConnectedUrl", Map.of("Name", shop.get("Name"), "Type", 81, "Url", shop.get("Url")));
        }
        profile.put("HpUid", shop.getOrDefault("HpUid", ""));
        profile.put("AltHpUid", shop.getOrDefault("AltHpUid", ""));
        return profile;
    }

    /** Whether the shop is the account's favourite, and the calls that make it one or not. */
    private Map<String, Object> favoriteState(Map<String, String> params, long shopId) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("Favorited", favorites.getOrDefault(params.get("loginstr"), Set.of()).contains(shopId));
        state.put("FavoriteAction", Map.of("Params", "ShopID=" + shopId + "&Act=add"));
        state.put("UnfavoriteAction", Map.of("Params", "ShopID=" + shopId + "&Act=remove"));
        return state;
    }

    /** Makes the shop the account's favourite (Act=add) or no longer one (Act=remove). */
    private Object favorite(Map<String, String> params) {
        if (account(params) == null) {
            return StandInServer.status(false, "Please log in first");
        }
        long shopId = number(params.get("ShopID"));
        if (shop(shopId) == null) {
            return StandInServer.status(false, "There is no shop " + params.get("ShopID"));
        }
        Set<Long> mine = favorites.computeIfAbsent(params.get("loginstr"), k -> new HashSet<>());
        if ("remove".equals(params.get("Act"))) {
            mine.remove(shopId);
        } else {
            mine.add(shopId);
        }
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.putAll(favoriteState(params, shopId));
        return answer;
    }

    /**
     * Adds Num of the goods (ItemID) in the option SkuId to the account's cart, within the stock of
     * that option (of the goods where it has no options); answers how many goods the cart holds.
     */
    @SuppressWarnings("unchecked")
    private Object addToCart(Map<String, String> params) {
        if (account(params) == null) {
            return StandInServer.status(false, "Please log in first");
        }
        Map<String, Object> goods = goods(number(params.get("ItemID")));
        if (goods == null) {
            return StandInServer.status(false, "There is no goods " + params.get("ItemID"));
        }
        long skuId = number(params.get("SkuId"));
        long stock = number(goods.get("Stock"));
        if (goods.get("Skus") != null) {
            Map<String, Object> sku = null;
            for (Map<String, Object> s : (List<Map<String, Object>>) goods.get("Skus")) {
                if (number(s.get("ID")) == skuId) {
                    sku = s;
                }
            }
            if (sku == null) {
                return StandInServer.status(false, "Please choose the options");
            }
            stock = number(sku.get("Stock"));
        }
        long num = number(params.get("Num"));
        List<Map<String, Object>> cart = CartCalls.lines(CartCalls.cart(params));
        Map<String, Object> line = null;
        for (Map<String, Object> l : cart) {
            if (number(l.get("ItemID")) == number(goods.get("ID")) && number(l.get("SkuID")) == skuId) {
                line = l;
            }
        }
        long inCart = line == null ? 0 : number(line.get("Num"));
        if (stock <= 0) {
            return StandInServer.status(false, "Out of stock");
        }
        if (num < 1) {
            return StandInServer.status(false, "Please choose a quantity");
        }
        if (inCart + num > stock) {
            return StandInServer.status(false, "Only " + (stock - inCart) + " more in stock");
        }
        if (line == null) {
            line = new LinkedHashMap<>();
            line.put("LineID", CartCalls.newId());
            line.put("ItemID", goods.get("ID"));
            line.put("SkuID", skuId);
            line.put("ShopID", goods.get("ShopID"));
            line.put("Title", goods.get("Title"));
            line.put("Num", 0L);
            cart.add(line);
        }
        line.put("Num", inCart + num);
        long count = 0;
        for (Map<String, Object> l : cart) {
            count += number(l.get("Num"));
        }
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("CartCount", count);
        return answer;
    }

    /**
     * A page of the shops in the district (DistrictID, 0 for all) whose name holds the keywords,
     * nearest to the request's location ("latitude,longitude") first, with the distance in metres.
     */
    private Object nearbyShops(Map<String, String> params) {
        long district = number(params.get("DistrictID"));
        String keywords = params.getOrDefault("keywords", "").trim().toLowerCase(Locale.ROOT);
        String[] location = params.getOrDefault("location", "").split(",");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> shop : list("Shops")) {
            if ((district == 0 || number(shop.get("DistrictID")) == district)
                    && String.valueOf(shop.get("Name")).toLowerCase(Locale.ROOT).contains(keywords)) {
                Map<String, Object> near = new LinkedHashMap<>(shop);
                if (location.length == 2) {
                    near.put("Distance", Math.round(distance(Double.parseDouble(location[0]), Double.parseDouble(location[1]),
                            ((Number) shop.get("Lat")).doubleValue(), ((Number) shop.get("Lng")).doubleValue())));
                }
                found.add(near);
            }
        }
        if (location.length == 2) {
            found.sort((a, b) -> Long.compare(number(a.get("Distance")), number(b.get("Distance"))));
        }
        int size = (int) Math.max(1, number(params.get("PageSize")));
        int page = (int) Math.max(1, number(params.get("CurrentPage")));
        int from = Math.min(found.size(), (page - 1) * size);
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("PageInfo", Map.of("CurrentPage", page, "PageSize", size,
                "PageCount", (found.size() + size - 1) / size, "Total", found.size()));
        answer.put("Shops", found.subList(from, Math.min(found.size(), from + size)));
        answer.put("Districts", data.get("Districts"));
        answer.put("Navigation", "Shops nearby");
        return answer;
    }

    /** Metres between two points on the earth. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A nearby shop's page (locId), its web page's address made whole. */
    private Object nearbyShop(Map<String, String> params) {
        Map<String, Object> shop = shop(number(params.get("locId")));
        if (shop == null) {
            return StandInServer.status(false, "There is no shop " + params.get("locId"));
        }
        Map<String, Object> info = new LinkedHashMap<>(shop);
        if (String.valueOf(info.get("Url")).startsWith("/")) {
            info.put("Url", server.url() + info.get("Url"));
        }
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Shop", info);
        return answer;
    }

    /** A page of the friends' activity, for a logged-in account. */
    private Object friendDynamics(Map<String, String> params) {
        if (account(params) == null) {
            return StandInServer.status(false, "Please log in first");
        }
        List<Map<String, Object>> all = list("FriendDynamics");
        int size = (int) Math.max(1, number(params.get("PageSize")));
        int page = (int) Math.max(1, number(params.get("CurrentPage")));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("PageInfo", Map.of("CurrentPage", page, "PageSize", size,
                "PageCount", (all.size() + size - 1) / size, "Total", all.size()));
        answer.put("Dynamics", all.subList(from, Math.min(all.size(), from + size)));
        return answer;
    }

    /** The messages of a logged-in account. */
    private Object messages(Map<String, String> params) {
        if (account(params) == null) {
            return StandInServer.status(false, "Please log in first");
        }
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Messages", list("Messages"));
        return answer;
    }

    static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
