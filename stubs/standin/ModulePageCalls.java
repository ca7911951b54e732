package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's module pages (modulepage.json), by the PageID the action's parameters name.
 */
final class ModulePageCalls {

    private ModulePageCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> pages = (Map<String, Object>) ((Map<String, Object>) s.load("modulepage.json")).get("Pages");
        s.on("module/modulepage", params -> {
            Map<String, Object> page = (Map<String, Object>) pages.get(params.getOrDefault("PageID", ""));
            if (page == null) {
                return StandInServer.status(false, "There is no page " + params.getOrDefault("PageID", ""));
            }
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.putAll(new LinkedHashMap<>(page));
            return answer;
        });
    }
}
