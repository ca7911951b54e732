package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: reads JSON into maps, lists, strings, numbers and booleans, and
 * writes them back.
 */
final class Json {

    private final String text;
    private int pos;

    private Json(String text) {
        this.text = text;
    }

    static Object parse(String text) {
        Json json = new Json(text);
        Object value = json.value();
        json.space();
        if (json.pos != text.length()) {
            throw new IllegalArgumentException("JSON: trailing text at " + json.pos);
        }
        return value;
    }

    private void space() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private Object value() {
        space();
        char c = text.charAt(pos);
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            pos++;
            space();
            if (text.charAt(pos) == '}') {
                pos++;
                return map;
            }
            do {
                space();
                String key = (String) value();
                space();
                expect(':');
                map.put(key, value());
                space();
            } while (text.charAt(pos++) == ',');
            if (text.charAt(pos - 1) != '}') {
                throw new IllegalArgumentException("JSON: '}' expected at " + pos);
            }
            return map;
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            pos++;
            space();
            if (text.charAt(pos) == ']') {
                pos++;
                return list;
            }
            do {
                list.add(value());
                space();
            } while (text.charAt(pos++) == ',');
            if (text.charAt(pos - 1) != ']') {
                throw new IllegalArgumentException("JSON: ']' expected at " + pos);
            }
            return list;
        }
        if (c == '"') {
            StringBuilder s = new StringBuilder();
            pos++;
            for (char ch; (ch = text.charAt(pos++)) != '"';) {
                if (ch == '\\') {
                    ch = text.charAt(pos++);
                    switch (ch) {
                        case 'n': s.append('\n'); break;
                        case 't': s.append('\t'); break;
                        case 'r': s.append('\r'); break;
                        case 'b': s.append('\b'); break;
                        case 'f': s.append('\f'); break;
                        case 'u': s.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                        // Any other escaped character is kept as it stands, so \q gives q, while
                        // standard JSON allows only the escapes for quote, backslash, slash, b, f,
                        // n, r, t and u.
                        default: s.append(ch);
                    }
                } else {
                    s.append(ch);
                }
            }
            return s.toString();
        }
        for (String word : new String[] {"true", "false", "null"}) {
            if (text.startsWith(word, pos)) {
                pos += word.length();
                return word.equals("null") ? null : Boolean.valueOf(word);
            }
        }
        int start = pos;
        while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
        String number = text.substring(start, pos);
        if (number.isEmpty()) {
            throw new IllegalArgumentException("JSON: value expected at " + start);
        }
        // Only these parsers check the number text, so "+5" gives the Double 5.0 and "007" the
        // Long 7, both of which standard JSON rejects.
        return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
    }

    private void expect(char c) {
        if (text.charAt(pos++) != c) {
            throw new IllegalArgumentException("JSON: '" + c + "' expected at " + (pos - 1));
        }
    }

    static String write(Object value) {
        StringBuilder out = new StringBuilder();
        write(value, out);
        return out.toString();
    }

    private static void write(Object value, StringBuilder out) {
        if (value instanceof Map) {
            out.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(sep);
                write(String.valueOf(e.getKey()), out);
                out.append(':');
                write(e.getValue(), out);
                sep = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String sep = "";
            for (Object item : (List<?>) value) {
                out.append(sep);
                write(item, out);
                sep = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else {
            // A Double NaN or infinity goes out as NaN or Infinity, which standard JSON has no
            // form for.
            out.append(value);
        }
    }
}
