package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The grids' call (content/GridList): a page of the grid the action names, from grid.json. A grid
 * shows the products (those of its category, sorted by price where its sort state says so) or the
 * pictures within the one selected; its tabs are the grids it lists.
 */
final class GridCalls {

    private GridCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> data = (Map<String, Object>) s.load("grid.json");
        s.on("content/gridlist", params -> page(data, params));
    }

    @SuppressWarnings("unchecked")
    private static Object page(Map<String, Object> data, Map<String, String> params) {
        Map<String, Object> grid = grid(data, params.getOrDefault("ActionID", ""));
        if (grid == null) {
            return StandInServer.status(false, "No grid for action " + params.get("ActionID"));
        }
        List<Object> items;
        String kind;
        if ("Images".equals(grid.get("Kind"))) {
            kind = "ImageItems";
            items = new ArrayList<>();
            for (Object image : (List<Object>) data.get("Images")) {
                if (params.getOrDefault("SelectedID", "").equals(((Map<String, Object>) image).get("Parent"))) {
                    items.add(image);
                }
            }
        } else {
            kind = "ContentItems";
            items = new ArrayList<>();
            for (Object product : (List<Object>) data.get("Products")) {
                if (!grid.containsKey("Category") || grid.get("Category").equals(((Map<String, Object>) product).get("Category"))) {
                    items.add(product);
                }
            }
            long sort = grid.containsKey("SortState") ? (Long) grid.get("SortState") : 0;
            if (sort == 10 || sort == 11) {
                Comparator<Object> byPrice = Comparator.comparingDouble(p -> ((Number) ((Map<String, Object>) p).get("Price")).doubleValue());
                items.sort(sort == 11 ? byPrice : byPrice.reversed());
            }
        }
        int size = number(params.get("PageSize"), 0);
        if (size <= 0) {
            size = ((Long) data.get("PageSize")).intValue();
        }
        int index = Math.max(1, number(params.get("PageIndex"), 1));
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("Title", grid.getOrDefault("Title", grid.get("Name")));
        List<Object> tabs = new ArrayList<>();
        for (Object id : (List<Object>) grid.getOrDefault("Tabs", new ArrayList<>())) {
            Map<String, Object> tab = new LinkedHashMap<>();
            Map<String, Object> tabGrid = grid(data, String.valueOf(id));
            tab.put("Name", tabGrid.get("Name"));
            tab.put("ActionID", id);
            tab.put("SortState", tabGrid.getOrDefault("SortState", 0L));
            tabs.add(tab);
        }
        answer.put("Tabs", tabs);
        answer.put(kind, items.subList(Math.min((index - 1) * size, items.size()), Math.min(index * size, items.size())));
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("PageIndex", index);
        pageInfo.put("PageCount", Math.max(1, (items.size() + size - 1) / size));
        pageInfo.put("Total", items.size());
        answer.put("PageInfo", pageInfo);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> grid(Map<String, Object> data, String actionId) {
        for (Object grid : (List<Object>) data.get("Grids")) {
            if (String.valueOf(((Map<String, Object>) grid).get("ActionID")).equals(actionId)) {
                return (Map<String, Object>) grid;
            }
        }
        return null;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
