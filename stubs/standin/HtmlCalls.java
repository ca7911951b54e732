package standin;

import java.util.Map;

/**
 * HTML mode: started with -Dstandin.mode=html, the server hands out a configuration that shows the
 * app as web pages (html.json: the first page and the advert). The pages are the files under html/.
 */
final class HtmlCalls {

    private HtmlCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        if ("html".equals(System.getProperty("standin.mode"))) {
            ((Map<String, Object>) s.data.get("AppConfig")).putAll((Map<String, Object>) s.load("html.json"));
        }
    }
}
