package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: the M-list module's call, one page of a goods list (mlist.json),
 * the list named by the action's ListID, the page by CurrentPage and PageSize.
 */
final class MListCalls {

    private MListCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> lists = (Map<String, Object>) ((Map<String, Object>) s.load("mlist.json")).get("Lists");
        s.on("content/mlist", params -> page(lists, params));
    }

    @SuppressWarnings("unchecked")
    private static Object page(Map<String, Object> lists, Map<String, String> params) {
        List<Object> items = (List<Object>) lists.get(params.getOrDefault("ListID", ""));
        if (items == null) {
            return StandInServer.status(false, "No such list: " + params.getOrDefault("ListID", ""));
        }
        int page = Math.max(1, number(params.get("CurrentPage"), 1));
        int size = Math.max(1, number(params.get("PageSize"), 20));
        int pageCount = (items.size() + size - 1) / size;
        Map<String, Object> answer = StandInServer.status(true, "");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("PageIndex", page);
        info.put("PageSize", size);
        info.put("PageCount", pageCount);
        info.put("Total", items.size());
        answer.put("PageInfo", info);
        int from = Math.min(items.size(), (page - 1) * size);
        answer.put("Items", items.subList(from, Math.min(items.size(), from + size)));
        return answer;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
