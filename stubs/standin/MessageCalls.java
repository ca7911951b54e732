package standin;

import java.util.Map;

/**
 * Part of the stand-in server: a message from the logged-in account to a user (toUID).
 */
final class MessageCalls {

    private final StandInServer server;

    private MessageCalls(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        s.on("weshop/message/wsmessagesend", new MessageCalls(s)::send);
    }

    private Object send(Map<String, String> params) {
        boolean loggedIn = false;
        for (Map<String, Object> account : server.accounts.values()) {
            loggedIn |= account.get("LoginString").equals(params.get("loginstr"));
        }
        if (!loggedIn) {
            return StandInServer.status(false, "Please log in first");
        }
        String content = params.getOrDefault("Content", "").trim();
        if (content.isEmpty()) {
            return StandInServer.status(false, "Please write a message");
        }
        return StandInServer.status(true, "Sent to user " + params.get("toUID") + ": " + content);
    }
}
