package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The galleries' call (content/GalleryList, data in media.json): a page of the pictures of the
 * gallery the action names, those whose title holds the keyword where one is sent. The media
 * player's sound file is served from media/ beside it.
 */
final class MediaCalls {

    private MediaCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> data = (Map<String, Object>) s.load("media.json");
        s.on("content/gallerylist", params -> page(data, params));
    }

    @SuppressWarnings("unchecked")
    private static Object page(Map<String, Object> data, Map<String, String> params) {
        Map<String, Object> gallery = null;
        for (Object g : (List<Object>) data.get("Galleries")) {
            if (String.valueOf(((Map<String, Object>) g).get("ActionID")).equals(params.get("ActionID"))) {
                gallery = (Map<String, Object>) g;
            }
        }
        if (gallery == null) {
            return StandInServer.status(false, "No gallery for action " + params.get("ActionID"));
        }
        String keyword = params.getOrDefault("Keyword", "");
        List<Object> items = new ArrayList<>();
        for (Object picture : (List<Object>) gallery.get("Pictures")) {
            if (String.valueOf(((Map<String, Object>) picture).get("Title")).contains(keyword)) {
                items.add(picture);
            }
        }
        int size = number(params.get("PageSize"), 0);
        if (size <= 0) {
            size = ((Long) data.get("PageSize")).intValue();
        }
        int index = Math.max(1, number(params.get("PageIndex"), 1));
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Title", gallery.get("Title"));
        answer.put("ContentItems", items.subList(Math.min((index - 1) * size, items.size()),
                Math.min(index * size, items.size())));
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("PageIndex", index);
        pageInfo.put("PageCount", Math.max(1, (items.size() + size - 1) / size));
        pageInfo.put("Total", items.size());
        answer.put("PageInfo", pageInfo);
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
