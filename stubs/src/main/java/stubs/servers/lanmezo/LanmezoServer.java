// Stand-in for the video-call SDK's REST backend (references, invitations, case reports, media upload, annotation settings) on a free 127.0.0.1 port.
package stubs.servers.lanmezo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The services (use cases by hash, with the agent to call, and the annotation settings) are read from
 * stubs/lanmezo/services.json. Case reports are kept in memory: POST creates one, PATCH adds the body
 * to its history. Media uploads are kept as their byte counts. {@link #start()} sets the system
 * property lanmezo.api.url that the SDK's Environment reads.
 */
public final class LanmezoServer {

    public static final String PROPERTY = "lanmezo.api.url";

    private static LanmezoServer instance;

    private final HttpServer server;
    private final JsonObject services;
    private final Map<String, JsonObject> caseReports = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    private final List<Integer> uploads = Collections.synchronizedList(new ArrayList<Integer>());
    private final AtomicInteger ids = new AtomicInteger(1000);

    private LanmezoServer() throws IOException {
        try (InputStream in = LanmezoServer.class.getResourceAsStream("/stubs/lanmezo/services.json")) {
            services = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server once per JVM and points the SDK at it; answers the base URL. */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new LanmezoServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            instance.server.start();
            System.setProperty(PROPERTY, instance.baseUrl());
        }
        return instance.baseUrl();
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
            System.clearProperty(PROPERTY);
        }
    }

    public static synchronized LanmezoServer get() {
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The case reports received so far, by id: each with its "history" of updates. */
    public Map<String, JsonObject> caseReports() {
        synchronized (caseReports) {
            return new LinkedHashMap<>(caseReports);
        }
    }

    public List<Integer> uploads() {
        return new ArrayList<>(uploads);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String[] parts = path.split("/");
            byte[] body = read(exchange.getRequestBody());
            if (method.equals("GET") && parts.length == 2 && parts[0].equals("annotations")) {
                JsonElement settings = services.getAsJsonObject("annotations").get(parts[1].replaceAll("\\.json$", ""));
                if (settings == null) reply(exchange, 404, error("unknown settings"));
                else reply(exchange, 200, settings);
            } else if (method.equals("GET") && path.startsWith("v1.7/external/references/") && parts.length == 4) {
                reference(exchange, parts[3]);
            } else if (method.equals("GET") && path.startsWith("v1.7/external/invitations/") && parts.length == 4) {
                invitation(exchange, parts[3]);
            } else if (method.equals("POST") && path.equals("v1.7/external/case-reports")) {
                createCaseReport(exchange, body);
            } else if (method.equals("PATCH") && parts.length == 4 && parts[0].equals("v1.7") && parts[2].equals("case-reports")) {
                updateCaseReport(exchange, parts[3], body);
            } else if (method.equals("GET") && parts.length == 4 && parts[0].equals("v1.7") && parts[2].equals("case-reports")) {
                JsonObject report = caseReports.get(parts[3]);
                if (report == null) reply(exchange, 404, error("unknown case report"));
                else reply(exchange, 200, report);
            } else if (method.equals("POST") && path.equals("v3/offlineMediaSessions")) {
                JsonObject session = new JsonObject();
                JsonObject data = new JsonObject();
                data.addProperty("id", String.valueOf(ids.incrementAndGet()));
                data.addProperty("type", "offlineMediaSessions");
                session.add("data", data);
                reply(exchange, 201, session);
            } else if ((method.equals("POST") || method.equals("PUT")) && parts.length >= 1 && parts[0].equals("upload")) {
                uploads.add(body.length);
                reply(exchange, 201, new JsonObject());
            } else {
                reply(exchange, 404, error("no route " + method + " /" + path));
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, error(String.valueOf(e)));
        }
    }

    private boolean authorized(HttpExchange exchange, String hash) {
        String authorization = exchange.getRequestHeaders().getFirst("X-Authorization");
        return authorization != null && authorization.equals("Token " + hash);
    }

    private void reference(HttpExchange exchange, String hash) throws IOException {
        JsonObject service = services.getAsJsonObject("services").getAsJsonObject(hash);
        if (service == null) {
            reply(exchange, 404, error("unknown reference"));
        } else if (!authorized(exchange, hash)) {
            reply(exchange, 401, error("token reference required"));
        } else {
            JsonObject reference = service.deepCopy();
            reference.addProperty("reference", hash);
            // the annotation settings that the service names are served here
            if (reference.has("annotations")) {
                reference.addProperty("annotations_url", baseUrl() + "annotations/" + reference.remove("annotations").getAsString() + ".json");
            }
            reply(exchange, 200, reference);
        }
    }

    private void invitation(HttpExchange exchange, String id) throws IOException {
        JsonObject invitations = services.getAsJsonObject("invitations");
        JsonObject invitation = invitations != null ? invitations.getAsJsonObject(id) : null;
        if (invitation == null) reply(exchange, 404, error("unknown invitation"));
        else reply(exchange, 200, invitation);
    }

    private void createCaseReport(HttpExchange exchange, byte[] body) throws IOException {
        if (exchange.getRequestHeaders().getFirst("X-Authorization") == null) {
            reply(exchange, 401, error("token reference required"));
            return;
        }
        JsonObject request = parse(body);
        JsonObject data = request.has("case-report") ? request.getAsJsonObject("case-report").deepCopy() : new JsonObject();
        String id = String.valueOf(ids.incrementAndGet());
        data.addProperty("id", id);
        JsonObject report = new JsonObject();
        report.add("case-report", data);
        JsonArray history = new JsonArray();
        history.add(request);
        JsonObject stored = report.deepCopy();
        stored.add("history", history);
        caseReports.put(id, stored);
        reply(exchange, 201, report);
    }

    private void updateCaseReport(HttpExchange exchange, String id, byte[] body) throws IOException {
        boolean user = exchange.getRequestHeaders().getFirst("X-Authorization-Token") != null;
        if (!user && exchange.getRequestHeaders().getFirst("X-Authorization") == null) {
            reply(exchange, 401, error("authorization required"));
            return;
        }
        JsonObject stored = caseReports.get(id);
        if (stored == null) {
            reply(exchange, 404, error("unknown case report"));
            return;
        }
        synchronized (stored) {
            stored.getAsJsonArray("history").add(parse(body));
        }
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
