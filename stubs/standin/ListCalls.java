package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: the plain list (type 1). An action's list (list.json, by action id)
 * page by page as the app asks for it, and deleting an item of it for a logged-in device; the
 * lists are kept in memory while the server runs.
 */
final class ListCalls {

    private ListCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> data = (Map<String, Object>) s.load("list.json");
        int defaultSize = ((Number) data.get("PageSize")).intValue();
        Map<String, Object> lists = (Map<String, Object>) data.get("Lists");
        s.on("action/list", params -> page(lists, defaultSize, params));
        s.on("action/listitemdelete", params -> delete(s, lists, params));
    }

    /** The page the app asks for (CurrentPage from 1, PageSize; 0 or less takes the default). */
    @SuppressWarnings("unchecked")
    private static Object page(Map<String, Object> lists, int defaultSize, Map<String, String> params) {
        Map<String, Object> list = (Map<String, Object>) lists.get(params.get("ActionID"));
        if (list == null) {
            return StandInServer.status(false, "Nothing has been published here yet");
        }
        List<Object> items = (List<Object>) list.get("Items");
        int size = number(params.get("PageSize"), 0);
        if (size <= 0) {
            size = defaultSize;
        }
        int page = Math.max(1, number(params.get("CurrentPage"), 1));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("CurrentPage", (long) page);
        pageInfo.put("PageSize", (long) size);
        pageInfo.put("PageCount", (long) ((items.size() + size - 1) / size));
        pageInfo.put("Total", (long) items.size());
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Title", list.get("Title"));
        answer.put("PageInfo", pageInfo);
        answer.put("ContentItems", new ArrayList<>(items.subList(from, to)));
        return answer;
    }

    /** Deletes the item with the given ID from the action's list. */
    @SuppressWarnings("unchecked")
    private static Object delete(StandInServer s, Map<String, Object> lists, Map<String, String> params) {
        boolean loggedIn = false;
        for (Map<String, Object> account : s.accounts.values()) {
            loggedIn |= String.valueOf(account.get("LoginString")).equals(params.get("loginstr"));
        }
        if (!loggedIn) {
            return StandInServer.status(false, "Please log in first");
        }
        Map<String, Object> list = (Map<String, Object>) lists.get(params.get("ActionID"));
        List<Object> items = list == null ? new ArrayList<>() : (List<Object>) list.get("Items");
        for (Object item : items) {
            if (String.valueOf(((Map<String, Object>) item).get("ID")).equals(params.get("ID"))) {
                items.remove(item);
                return StandInServer.status(true, "Deleted");
            }
        }
        return StandInServer.status(false, "No such item");
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
