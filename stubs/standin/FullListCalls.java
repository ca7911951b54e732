package standin;

import java.util.List;
import java.util.Map;

/**
 * The stand-in server's full lists (fulllist.json): an action's list, by its ActionID, cut into the
 * page the request asks for.
 */
final class FullListCalls {

    private FullListCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> lists = (Map<String, Object>) ((Map<String, Object>) s.load("fulllist.json")).get("Lists");
        s.on("action/fulllist", params -> page(lists, params));
    }

    /** The page CurrentPage (from 1) of PageSize items, the list's own page size where none is asked. */
    @SuppressWarnings("unchecked")
    static Object page(Map<String, Object> lists, Map<String, String> params) {
        Map<String, Object> list = (Map<String, Object>) lists.get(params.getOrDefault("ActionID", ""));
        if (list == null) {
            return StandInServer.status(false, "There is no list for action " + params.get("ActionID"));
        }
        List<Object> items = (List<Object>) list.get("Items");
        int size = number(params.get("PageSize"), 0);
        if (size <= 0) {
            size = ((Number) list.get("PageSize")).intValue();
        }
        int page = Math.max(1, number(params.get("CurrentPage"), 1));
        int from = Math.min((page - 1) * size, items.size());
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("PageInfo", Map.of("CurrentPage", page, "PageSize", size,
                "PageCount", (items.size() + size - 1) / size, "Total", items.size()));
        answer.put("Image".equals(list.get("Kind")) ? "ImageItems" : "ContentItems",
                items.subList(from, Math.min(from + size, items.size())));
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
