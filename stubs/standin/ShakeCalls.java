package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's shake page (shake.json): each shake gets the next of the action's items in
 * turn; an item without actions means nothing this time.
 */
final class ShakeCalls {

    private ShakeCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> shakes = (Map<String, Object>) ((Map<String, Object>) s.load("shake.json")).get("Shakes");
        Map<String, Integer> turns = new HashMap<>();
        s.on("content/shake", params -> {
            String action = params.getOrDefault("ActionID", "");
            List<Object> items = (List<Object>) shakes.get(action);
            if (items == null || items.isEmpty()) {
                return StandInServer.status(false, "There is no shake for action " + action);
            }
            int turn = turns.getOrDefault(action, 0);
            turns.put(action, turn + 1);
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("Item", items.get(turn % items.size()));
            return answer;
        });
    }
}
