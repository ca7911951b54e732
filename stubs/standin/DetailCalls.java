package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: items' detail pages (detail.json). The content call gives a content
 * item's page (by ActionID; the page by Page or NavID; its original layout with NoOptimize=1), or a
 * commodity's title; the commodity call its detail; the detail call a person's page (by ActionID or
 * the user, hpUid) or a weibo's; the weibo call a page of one of a weibo's lists. Comments of a
 * shop or goods (by ShopID): listed, posted and replied to, approved and deleted, kept while the
 * server runs.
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
        Map<String, Object> comments = (Map<String, Object>) detail.get("Comments");
        s.on("weshop/item/wscommentlist", params -> commentList(s, comments, params));
        s.on("weshop/item/wscommentsubmit", params -> submitComment(s, comments, params));
        s.on("weshop/item/wscommentcheck", params -> changeComment(s, comments, params, "check"));
        s.on("weshop/item/wscommentapproval", params -> changeComment(s, comments, params, "approval"));
        s.on("weshop/item/wscommentdelete", params -> changeComment(s, comments, params, "delete"));
    }

    /** The user the login string names: their id and name (user id 1000 + their place). */
    private static Object[] user(StandInServer s, Map<String, String> params) {
        int place = 0;
        for (Map<String, Object> account : s.accounts.values()) {
            place++;
            if (account.get("LoginString").equals(params.get("loginstr"))) {
                return new Object[] {1000L + place, account.get("UserName")};
            }
        }
        return new Object[] {0L, ""};
    }

    /** A comment as the user sees it: approve where it awaits approval, delete where it is theirs. */
    private static Map<String, Object> shown(Map<String, Object> comment, Object userId) {
        Map<String, Object> copy = new LinkedHashMap<>(comment);
        copy.put("CanReply", !Boolean.TRUE.equals(comment.get("Approved")));
        copy.put("Deletable", String.valueOf(comment.get("UserID")).equals(String.valueOf(userId)));
        return copy;
    }

    /** A page of an item's comments, newest first; "self=1" keeps the user's own (once logged in). */
    @SuppressWarnings("unchecked")
    private static Object commentList(StandInServer s, Map<String, Object> comments, Map<String, String> params) {
        if ("1".equals(params.get("self")) && params.getOrDefault("loginstr", "").isEmpty()) {
            return StandInServer.status(false, "Please log in first");
        }
        List<Object> all = (List<Object>) comments.computeIfAbsent(params.getOrDefault("ShopID", ""), k -> new ArrayList<>());
        Object userId = user(s, params)[0];
        List<Object> list = new ArrayList<>();
        for (Object comment : all) {
            if (!"1".equals(params.get("self")) || String.valueOf(((Map<String, Object>) comment).get("UserID")).equals(String.valueOf(userId))) {
                list.add(shown((Map<String, Object>) comment, userId));
            }
        }
        int size = Math.max(1, number(params.get("PageSize"), 20));
        int pageCount = Math.max(1, (list.size() + size - 1) / size);
        int page = Math.max(1, Math.min(pageCount, number(params.get("Page"), 1)));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("PageIndex", page);
        info.put("PageCount", pageCount);
        info.put("Total", list.size());
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("PageInfo", info);
        answer.put("Comments", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
        return answer;
    }

    /** A new comment (a reply where it names the comment), kept first; an empty one is refused. */
    @SuppressWarnings("unchecked")
    private static Object submitComment(StandInServer s, Map<String, Object> comments, Map<String, String> params) {
        String content = params.getOrDefault("Content", "").trim();
        if (content.length() == 0) {
            return StandInServer.status(false, "Please write your comment first.");
        }
        List<Object> list = (List<Object>) comments.computeIfAbsent(params.getOrDefault("ShopID", ""), k -> new ArrayList<>());
        Object[] user = user(s, params);
        long id = 1;
        for (Object items : comments.values()) {
            for (Object comment : (List<Object>) items) {
                id = Math.max(id, ((Number) ((Map<String, Object>) comment).get("CommentID")).longValue() + 1);
            }
        }
        Map<String, Object> reply = findComment(comments, params.getOrDefault("ReplyCommentID", "0"));
        if (reply != null) {
            reply.put("ReplyCount", ((Number) reply.getOrDefault("ReplyCount", 0L)).longValue() + 1);
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("CommentID", id);
        comment.put("UserID", user[0]);
        comment.put("NickName", user[1]);
        comment.put("AvatarUrl", "");
        comment.put("Time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        comment.put("Content", content);
        comment.put("Type", 0L);
        comment.put("ReplyCount", 0L);
        comment.put("ReplyCommentID", reply == null ? 0L : reply.get("CommentID"));
        comment.put("OrderID", params.getOrDefault("OrderID", "0"));
        comment.put("Approved", false);
        list.add(0, comment);
        Map<String, Object> answer = StandInServer.status(true, "Comment posted");
        answer.put("Comment", shown(comment, user[0]));
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> findComment(Map<String, Object> comments, String id) {
        for (Object items : comments.values()) {
            for (Object comment : (List<Object>) items) {
                if (String.valueOf(((Map<String, Object>) comment).get("CommentID")).equals(id)) {
                    return (Map<String, Object>) comment;
                }
            }
        }
        return null;
    }

    /** Approves a comment (check), counts an approval on it, or deletes the user's own. */
    @SuppressWarnings("unchecked")
    private static Object changeComment(StandInServer s, Map<String, Object> comments, Map<String, String> params, String change) {
        Map<String, Object> comment = findComment(comments, params.getOrDefault("commentId", ""));
        if (comment == null) {
            return StandInServer.status(false, "No such comment: " + params.getOrDefault("commentId", ""));
        }
        if (change.equals("check")) {
            comment.put("Approved", true);
            return StandInServer.status(true, "Approved");
        }
        if (change.equals("approval")) {
            comment.put("ReplyCount", ((Number) comment.getOrDefault("ReplyCount", 0L)).longValue() + 1);
            return StandInServer.status(true, "Thanks for your approval");
        }
        if (!String.valueOf(comment.get("UserID")).equals(String.valueOf(user(s, params)[0]))) {
            return StandInServer.status(false, "Only your own comments can be deleted.");
        }
        for (Object items : comments.values()) {
            ((List<Object>) items).remove(comment);
        }
        return StandInServer.status(true, "Deleted");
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
