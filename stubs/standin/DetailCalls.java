package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: items' detail pages (detail.json). The content call gives a content
 * item's page (by ActionID; the page by Page or NavID; its original layout with NoOptimize=1), or a
 * commodity's title; the commodity call its detail; the detail call a person's page (by ActionID or
 * the user, hpUid) or a weibo's; the weibo call a page of one of a weibo's lists.
 */
final class DetailCalls {

    private DetailCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> detail = (Map<String, Object>) s.load("detail.json");
        List<Object> contents = (List<Object>) detail.get("Contents");
        List<Object> commodities = (List<Object>) detail.get("Commodities");
        List<Object> persons = (List<Object>) detail.get("Persons");
        List<Object> weibos = (List<Object>) detail.get("Weibos");
        s.on("content/contentshow", params -> find(contents, params.getOrDefault("ActionID", "")) == null
                ? head(find(commodities, params.getOrDefault("ActionID", "")), params) : content(s, contents, params));
        s.on("content/commoditydetail", params -> commodity(find(commodities, params.getOrDefault("ActionID", "")), params));
        s.on("content/detailshow", params -> head(params.containsKey("hpUid") ? person(persons, params.get("hpUid"))
                : find(persons, params.getOrDefault("ActionID", "")) != null ? find(persons, params.getOrDefault("ActionID", ""))
                : find(weibos, params.getOrDefault("ActionID", "")), params));
        s.on("content/weibodetail", params -> weiboList(find(weibos, params.getOrDefault("ID", "")), params));
    }

    /** The page of a commodity, person or weibo: its title and text. */
    private static Object head(Map<String, Object> item, Map<String, String> params) {
        if (item == null) {
            return StandInServer.status(false, "No such item: " + params.getOrDefault("ActionID", params.get("hpUid")));
        }
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Title", item.get("Title"));
        answer.put("Content", item.getOrDefault("Content", ""));
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> person(List<Object> persons, String userId) {
        for (Object person : persons) {
            if (String.valueOf(((Map<String, Object>) person).get("UserID")).equals(userId)) {
                return (Map<String, Object>) person;
            }
        }
        return null;
    }

    private static Object commodity(Map<String, Object> item, Map<String, String> params) {
        if (item == null) {
            return StandInServer.status(false, "No such commodity: " + params.getOrDefault("ActionID", ""));
        }
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Title", item.get("Title"));
        answer.put("Detail", item.get("Detail"));
        return answer;
    }

    /** A page of a weibo's list (1 comments, 2 reposts), three entries a page. */
    @SuppressWarnings("unchecked")
    private static Object weiboList(Map<String, Object> weibo, Map<String, String> params) {
        if (weibo == null) {
            return StandInServer.status(false, "No such weibo: " + params.getOrDefault("ID", ""));
        }
        List<Object> items = (List<Object>) ((Map<String, Object>) weibo.get("Lists")).get(params.getOrDefault("ListType", "1"));
        if (items == null) {
            return StandInServer.status(false, "No such list: " + params.get("ListType"));
        }
        int size = 3;
        int pageCount = Math.max(1, (items.size() + size - 1) / size);
        int page = Math.max(1, Math.min(pageCount, number(params.get("Page"), 1)));
        Map<String, Object> listPage = new LinkedHashMap<>();
        listPage.put("Items", items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size)));
        if (page < pageCount) {
            listPage.put("NextPage", page + 1);
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("ListPage", listPage);
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("CurrentPage", page);
        paging.put("PageCount", pageCount);
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Paging", paging);
        answer.put("Content", content);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Object> items, String id) {
        for (Object item : items) {
            if (String.valueOf(((Map<String, Object>) item).get("ID")).equals(id)) {
                return (Map<String, Object>) item;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object content(StandInServer s, List<Object> contents, Map<String, String> params) {
        Map<String, Object> item = find(contents, params.getOrDefault("ActionID", ""));
        if (item == null) {
            return StandInServer.status(false, "No such content: " + params.getOrDefault("ActionID", ""));
        }
        List<Object> pages = (List<Object>) item.get("Pages");
        String nav = params.getOrDefault("NavID", "");
        int page = Math.max(1, Math.min(pages.size(), number(nav.length() > 0 ? nav : params.get("Page"), 1)));
        boolean original = "1".equals(params.get("NoOptimize"));
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Title", item.get("Title"));
        answer.put("ImageUrl", item.get("ImageUrl"));
        answer.put("Url", s.url() + item.get("Url"));
        answer.put("CurrentPage", original ? 1 : page);
        answer.put("PageCount", original ? 1 : pages.size());
        String html = original ? (String) item.get("Original") : (String) pages.get(page - 1);
        // pictures come from this server, no wider than the screen the app gave
        answer.put("Content", html.replace("{server}", s.url()).replace("{width}", params.getOrDefault("Width", "280")));
        answer.put("Actions", item.getOrDefault("Actions", new ArrayList<>()));
        return answer;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
