// Stand-in for the app's scores API (not the real service): a small HTTP server on the loopback
// address that answers every request from one JSON data file:
//   {"keys": {"api_key": ..., "key": ...}, "route_keys": {"<path>": {"key": ...}, ...},
//    "routes": {"<path under the base URL>": {"<lookup key>": <answer object>, ...}, ...}}
// The lookup key is the request body's "url", "status" and "count" (those present, in that
// order, joined by one space; "" when none). Wrong keys answer 403, unknown paths or lookup keys 404.
package scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ScoresServer {

    private final JSONObject keys;
    // keys that one path expects instead of the common ones
    private final JSONObject routeKeys;
    private final JSONObject routes;
    private HttpServer server;

    public ScoresServer(File dataFile) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        keys = data.getJSONObject("keys");
        routeKeys = data.getJSONObject("route_keys");
        routes = data.getJSONObject("routes");
    }

    // starts on a free port; returns the base URL, e.g. "http://127.0.0.1:40123/"
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (JSONException e) {
                    send(exchange, 400, "{\"error\":\"bad request\"}");
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String bodyText = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JSONObject body = bodyText.isEmpty() ? new JSONObject() : new JSONObject(bodyText);

        JSONObject route = routes.optJSONObject(path);
        if (route == null) {
            send(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }

        JSONObject expected = routeKeys.has(path) ? routeKeys.getJSONObject(path) : keys;
        for (String name : new String[]{"api_key", "key"}) {
            if (body.has(name) && !body.getString(name).equals(expected.optString(name, keys.getString(name)))) {
                send(exchange, 403, "{\"error\":\"forbidden\"}");
                return;
            }
        }
        if (body.has("company_reg_key") && !body.getString("company_reg_key").equals(companyRegKey())) {
            send(exchange, 403, "{\"error\":\"forbidden\"}");
            return;
        }

        String lookupKey = "";
        for (String name : new String[]{"url", "status", "count"}) {
            if (body.has(name)) {
                lookupKey = lookupKey.isEmpty() ? body.getString(name) : lookupKey + " " + body.getString(name);
            }
        }
        JSONObject stored = route.optJSONObject(lookupKey);
        if (stored == null) {
            send(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        send(exchange, 200, stored.toString());
    }

    // the key that the settings answer hands out
    private String companyRegKey() throws JSONException {
        return routes.getJSONObject("app/api/v1/settings").getJSONObject("")
                .getJSONObject("settings").getString("company_reg_key");
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        exchange.close();
    }

    // java scores.ScoresServer <data file> [port]: prints the base URL and serves until killed
    public static void main(String[] args) throws Exception {
        ScoresServer scoresServer = new ScoresServer(new File(args[0]));
        System.out.println(scoresServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }
}
