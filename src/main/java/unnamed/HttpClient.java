/*
 * Fetches server answers over HttpURLConnection as text parsed into JSON, as a decoded bitmap, or
 * as a multipart upload with progress. Text answers pass through an in-memory cache shared by all
 * threads, keyed by the full URL and guarded by locking the map. read performs the plain GET or
 * form POST for text and bitmaps; upload builds its own body. Any status other than 200 becomes an
 * IOException, and connections are closed in finally blocks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP access to the server. A request takes the URL, a cache time in seconds (0 for none), whether
 * the cache may be used, and whether the query is sent as a POST body instead of in the URL.
 */
public class HttpClient {

    /**
     * Maps a URL to {expiry in millis as Long, body String}. Entries are overwritten but never
     * removed; an expired entry is only bypassed.
     */
    private static final Map cache = new HashMap();

    public static JSONObject get(Object context, String url, int cacheTime, boolean useCache, boolean post)
            throws Exception {
        return new JSONObject(fetchString((Context) context, url, cacheTime, useCache, post).toString());
    }

    public static Object fetchString(Context context, String url, int cacheTime, boolean useCache, boolean post)
            throws IOException {
        synchronized (cache) {
            // An absent or expired entry falls through to the network. The lock is released during
            // the request, so two threads can fetch the same URL at once.
            Object[] entry = (Object[]) cache.get(url);
            if (useCache && entry != null && System.currentTimeMillis() < (Long) entry[0]) {
                return entry[1];
            }
        }
        ApiClient.logDebug("HttpClient", url);
        String body = new String(read(url, post), "UTF-8");
        // The body is stored only when the caller allows the cache and gives a positive time; for
        // example, 60 seconds sets expiry to now plus 60000 ms. The long literal keeps the
        // multiply from overflowing int.
        if (useCache && cacheTime > 0) {
            synchronized (cache) {
                cache.put(url, new Object[] {System.currentTimeMillis() + cacheTime * 1000L, body});
            }
        }
        return body;
    }

    public static Bitmap fetchBitmap(Context context, String url) throws IOException {
        byte[] data = read(url, false);
        // BitmapFactory returns null for bytes it cannot decode.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    static byte[] read(String url, boolean post) throws IOException {
        // For a POST, the text after the first '?' becomes the form body and the URL is cut before
        // it. A POST URL with no '?' goes out as a GET with no body.
        int query = url.indexOf('?');
        HttpURLConnection connection = (HttpURLConnection) new URL(post && query >= 0 ? url.substring(0, query) : url)
                .openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        if (post && query >= 0) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(url.substring(query + 1).getBytes("UTF-8"));
            out.close();
        }
        try {
            // Any other status, including 201 or 204, throws.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } finally {
            // Runs after a thrown status error too, so a failed request still releases the
            // connection.
            connection.disconnect();
        }
    }

    /**
     * A request whose answer is a JSON object; its fields are read with getObject.
     */
    public static JsonData request(Object context, String url, int cacheTime, boolean useCache, boolean post)
            throws Exception {
        return new JsonData(fetchString((Context) context, url, cacheTime, useCache, post).toString());
    }

    /**
     * Sends the query's values and the files as a multipart POST; the item's progress follows the
     * bytes sent (the handler redraws the adapter's grid). The answer is a JSON object.
     */
    public static JSONObject upload(Context context, String url, String params, UploadFile[] files, Handler handler,
            android.widget.BaseAdapter adapter, UploadPicItem item) throws Exception {
        // The boundary comes from the clock; its text must not appear inside a parameter value or
        // the file bytes.
        String boundary = "----upload" + System.currentTimeMillis();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Each name=value pair of the URL-encoded query becomes a form-data part with its value
        // decoded. Pairs with no '=' or an empty name (eq 0) are dropped.
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.substring(0, eq)
                        + "\"\r\n\r\n" + java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8") + "\r\n").getBytes("UTF-8"));
            }
        }
        for (UploadFile file : files) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.fieldName + "\"; filename=\""
                    + file.fileName + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
            // A file with null data still sends its part headers with an empty body.
            if (file.data != null) {
                body.write(file.data);
            }
            body.write("\r\n".getBytes("UTF-8"));
        }
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        byte[] data = body.toByteArray();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        // Fixed-length mode streams the body rather than buffering it whole, so the progress below
        // tracks bytes as they are written.
        connection.setFixedLengthStreamingMode(data.length);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try {
            OutputStream out = connection.getOutputStream();
            for (int sent = 0; sent < data.length; sent += 8192) {
                out.write(data, sent, Math.min(8192, data.length - sent));
                // This value never exceeds 99. For example, with 20000 bytes the progress reads 40
                // after the first 8192-byte chunk, then 81, then 99.
                item.progress = (int) (Math.min(data.length, sent + 8192) * 99L / data.length);
                handler.post(new UploadProgressRunnable(adapter));
            }
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                answer.write(buffer, 0, n);
            }
            in.close();
            // The answer must be a JSON object, or the constructor throws.
            return new JSONObject(new String(answer.toByteArray(), "UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
