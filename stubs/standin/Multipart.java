package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in server: reads a multipart/form-data body (an upload). A text part gives its
 * value under its name; a file part gives its bytes (as ISO-8859-1 text) under its name, and its
 * file name under name + ".filename".
 */
final class Multipart {

    private Multipart() {
    }

    static Map<String, String> parse(byte[] body, String contentType) {
        Map<String, String> params = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        // All text after boundary= is kept, quotes included; standard multipart readers strip
        // quotes from a quoted boundary.
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                params.put(name, value);
                params.put(name + ".filename", fileName);
            } else {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
