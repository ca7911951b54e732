package standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stand-in server's maps (map.json): a map module's items by its ActionID, each with its place
 * where it has one; and map pictures (PNG) drawn for the centre, size and zoom asked for, a grid
 * fixed to the map and a marker at the centre.
 */
final class MapCalls {

    private static final int GRID = 64;

    private MapCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> lists = (Map<String, Object>) ((Map<String, Object>) s.load("map.json")).get("Lists");
        s.on("action/maplist", params -> list(lists, params));
        s.on("map/staticimage", MapCalls::picture);
    }

    @SuppressWarnings("unchecked")
    static Object list(Map<String, Object> lists, Map<String, String> params) {
        List<Object> items = (List<Object>) lists.get(params.getOrDefault("ActionID", ""));
        if (items == null) {
            return StandInServer.status(false, "There is no map for action " + params.get("ActionID"));
        }
        Map<String, Object> answer = StandInServer.status(true, "");
        answer.put("ContentItems", items);
        return answer;
    }

    /** A map picture; a missing or unreadable centre, size or zoom gives the call's failure. */
    static Object picture(Map<String, String> params) {
        int width;
        int height;
        int zoom;
        double latitude;
        double longitude;
        try {
            width = Math.min(Integer.parseInt(params.get("width")), 2048);
            height = Math.min(Integer.parseInt(params.get("height")), 2048);
            zoom = Integer.parseInt(params.getOrDefault("zoom", "15"));
            String[] center = params.get("center").split(",");
            latitude = Double.parseDouble(center[0]);
            longitude = Double.parseDouble(center[1]);
        } catch (RuntimeException e) {
            return StandInServer.status(false, "A map picture needs center=lat,lng, width and height: " + e);
        }
        if (width <= 0 || height <= 0) {
            return StandInServer.status(false, "A map picture needs a width and a height");
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2EFE9));
        g.fillRect(0, 0, width, height);
        double pixelsPerDegree = 256 * Math.pow(2, zoom) / 360;
        int originX = (int) Math.round(width / 2.0 - longitude * pixelsPerDegree);
        int originY = (int) Math.round(height / 2.0 + latitude * pixelsPerDegree);
        g.setColor(new Color(0xD8D4CC));
        for (int x = Math.floorMod(originX, GRID); x < width; x += GRID) {
            g.drawLine(x, 0, x, height);
        }
        for (int y = Math.floorMod(originY, GRID); y < height; y += GRID) {
            g.drawLine(0, y, width, y);
        }
        g.setColor(new Color(0xD0402B));
        g.setStroke(new BasicStroke(3));
        g.fillOval(width / 2 - 8, height / 2 - 30, 16, 16);
        g.drawLine(width / 2, height / 2 - 16, width / 2, height / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
