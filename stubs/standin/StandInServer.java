package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's own server, which can't be had here: a plain-JDK HTTP server on this
 * machine that serves the calls the app makes (&lt;path&gt;/&lt;Name&gt;.&lt;extension&gt;?&lt;params&gt;), answering
 * JSON computed from its data file (data.json beside this file) and from what the app sends.
 * Pictures are served from images/ beside it, web pages from html/, sound files from media/.
 */
public class StandInServer {

    private final HttpServer server;
    private final File dataDir;
    final Map<String, Object> data;
    private final Map<String, Function<Map<String, String>, Object>> calls = new HashMap<>();
    /** Accounts by user name: password, login string, device. */
    final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        data = (Map<String, Object>) load("data.json");
        on("app/appconfig", this::appConfig);
        on("passport/userregauto", this::registerDevice);
        PushCalls.register(this);
        HtmlCalls.register(this);
        MListCalls.register(this);
        FullListCalls.register(this);
        GridCalls.register(this);
        ListCalls.register(this);
        AccountCalls.register(this);
        MapCalls.register(this);
        DetailCalls.register(this);
        ShakeCalls.register(this);
        ModulePageCalls.register(this);
        FormCalls.register(this);
        MediaCalls.register(this);
        ShopCalls.register(this);
        CartCalls.register(this);
        OrderCalls.register(this);
        MessageCalls.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Serves a call: its path without the extension, in lower case ("passport/userlogin"). */
    void on(String name, Function<Map<String, String>, Object> call) {
        calls.put(name, call);
    }

    /** The call served under that name, where there is one. */
    Function<Map<String, String>, Object> call(String name) {
        return calls.get(name);
    }

    /** A data file beside data.json. */
    Object load(String file) {
        try {
            return Json.parse(new String(Files.readAllBytes(new File(dataDir, file).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's "server" setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(port, new File(args.length > 1 ? args[1] : "stubs/standin")).start();
        System.out.println("stand-in server at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if ((path.startsWith("/images/") || path.startsWith("/html/") || path.startsWith("/media/"))
                && new File(dataDir, path).isFile()) {
            body = Files.readAllBytes(new File(dataDir, path).toPath());
            type = path.startsWith("/html/") ? "text/html; charset=utf-8" : path.startsWith("/media/") ? "audio/wav" : "image/png";
        } else {
            String name = path.substring(1).toLowerCase();
            if (name.lastIndexOf('.') > name.lastIndexOf('/')) {
                name = name.substring(0, name.lastIndexOf('.'));
            }
            Function<Map<String, String>, Object> call = calls.get(name);
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = exchange.getRequestBody().readAllBytes();
            params.putAll(contentType != null && contentType.startsWith("multipart/form-data")
                    ? Multipart.parse(raw, contentType) : params(new String(raw, StandardCharsets.UTF_8)));
            Object answer;
            synchronized (this) {
                answer = call == null ? null : call.apply(params);
            }
            if (answer == null) {
                code = 404;
                answer = status(false, "no such call: " + path);
            }
            if (answer instanceof byte[]) {
                // a picture the call drew (PNG)
                body = (byte[]) answer;
                type = "image/png";
            } else {
                body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static Map<String, Object> status(boolean success, String message) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("Success", success);
        info.put("Message", message);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("StatusInfo", info);
        return answer;
    }

    /** A new account for a device that has none: a generated user name and password. */
    private Object registerDevice(Map<String, String> params) {
        String device = params.getOrDefault("DevID", "");
        Map<String, Object> account = new LinkedHashMap<>();
        String name = "user" + (accounts.size() + 1);
        account.put("UserName", name);
        account.put("Password", String.format("%06d", Math.abs((name + device).hashCode()) % 1000000));
        account.put("LoginString", java.util.UUID.randomUUID().toString());
        account.put("Device", device);
        accounts.put(name, account);
        Map<String, Object> answer = status(true, "Registered");
        answer.put("LoginString", account.get("LoginString"));
        answer.put("UserName", name);
        answer.put("Password", account.get("Password"));
        return answer;
    }

    /** The app's configuration, for the app the request names. */
    @SuppressWarnings("unchecked")
    private Object appConfig(Map<String, String> params) {
        if (!String.valueOf(data.get("AppID")).equals(params.get("AppID"))) {
            return status(false, "Unknown app: " + params.get("AppID"));
        }
        Map<String, Object> answer = status(true, "");
        answer.putAll((Map<String, Object>) data.get("AppConfig"));
        return answer;
    }
}
