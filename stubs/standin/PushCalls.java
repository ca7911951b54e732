package standin;

import java.util.List;
import java.util.Map;

/**
 * The server's push calls (data in push.json): push/CheckNew gives the app's newest message
 * with an id above the LastID the app sends, and how many such messages there are.
 */
final class PushCalls {

    private PushCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        List<Map<String, Object>> messages = (List<Map<String, Object>>) ((Map<String, Object>) s.load("push.json")).get("Messages");
        s.on("push/checknew", params -> {
            long lastId = Long.parseLong(params.getOrDefault("LastID", "0"));
            Map<String, Object> newest = null;
            long count = 0;
            for (Map<String, Object> message : messages) {
                if (String.valueOf(message.get("SoftID")).equals(params.get("AppID"))
                        && ((Long) message.get("NewLastID")) > lastId) {
                    count++;
                    if (newest == null || (Long) message.get("NewLastID") > (Long) newest.get("NewLastID")) {
                        newest = message;
                    }
                }
            }
            Map<String, Object> answer = StandInServer.status(true, count + " new");
            answer.put("NewCount", count);
            answer.put("NewLastID", lastId);
            if (newest != null) {
                answer.putAll(newest);
            }
            return answer;
        });
    }
}
