// Stand-in for the app's backend (not to be had): the database's REST reads, the usage service and the
// video service, in one small HTTP server on this machine's loopback, over a data folder.
//   GET  /<file>   a file of the folder (All.json, wallpaper images)
//   POST /usage    records a usage report {name, count, ad_count, extra, type}; answers the name's totals
//   POST /videos   {page, count}: answers {"data": [...]}, that page of the folder's videos.json
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    public final List<JSONObject> usageReports = new CopyOnWriteArrayList<>();
    private final File dataDir;
    private final HttpServer server;

    public BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod())) {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (path.equals("/usage")) {
                    send(exchange, 200, "application/json", usage(body).toString().getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/videos")) {
                    send(exchange, 200, "application/json", videos(body).toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
                return;
            }
            File file = new File(dataDir, path.substring(1));
            if (!path.contains("..") && file.isFile()) {
                send(exchange, 200, path.endsWith(".json") ? "application/json" : "image/png", Files.readAllBytes(file.toPath()));
            } else {
                // A missing file gets a 404 in this stub, whereas the Firebase Realtime Database
                // REST API answers a read of an absent path with status 200 and the body null.
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject usage(JSONObject report) throws Exception {
        usageReports.add(report);
        String name = report.getString("name");
        int count = 0;
        int adCount = 0;
        for (JSONObject each : usageReports) {
            if (each.optString("name").equals(name)) {
                count += each.optInt("count");
                adCount += each.optInt("ad_count");
            }
        }
        return new JSONObject().put("name", name).put("count", count).put("ad_count", adCount);
    }

    private JSONObject videos(JSONObject query) throws Exception {
        JSONArray all = new JSONArray(new String(Files.readAllBytes(new File(dataDir, "videos.json").toPath()), StandardCharsets.UTF_8));
        int count = query.getInt("count");
        JSONArray page = new JSONArray();
        for (int i = query.getInt("page") * count; i < all.length() && page.length() < count; i++) {
            page.put(all.get(i));
        }
        return new JSONObject().put("data", page);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
