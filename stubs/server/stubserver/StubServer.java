package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's HTTP server (stubs/): the real one can't be had. It keeps users,
 * balances, bids and its settings in memory ({@link Store}) and computes each answer from the
 * request. It reads the multipart, url-encoded and JSON bodies that APIInterface sends and answers
 * with the keys of the app's models. Endpoints are registered by area (Account, ...).
 */
public class StubServer {

    /** One endpoint: the request in, the answer's JSON fields out. */
    public interface Endpoint {
        Map<String, Object> answer(Request request);
    }

    public final Store store = new Store();
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    /** Paths answered with an HTTP error (500), as a failing server would. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        Account.register(this);
        Lists.register(this);
        Info.register(this);
        Markets.register(this);
        Starline.register(this);
        Wallet.register(this);
        Bids.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to give the app's APIClient. */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Endpoint endpoint = endpoints.get(path);
        byte[] reply;
        int code = 200;
        if (endpoint == null && path.endsWith(".png")) {
            reply = placeholderImage(path);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(code, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
            return;
        } else if (failing.contains(path)) {
            code = 500;
            reply = "{\"status\":false,\"msg\":\"Server error\"}".getBytes(StandardCharsets.UTF_8);
        } else if (endpoint == null) {
            code = 404;
            reply = "{\"status\":false,\"msg\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            Request request = new Request(exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody().readAllBytes());
            Map<String, Object> answer;
            synchronized (store) {
                answer = endpoint.answer(request);
            }
            reply = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** An image the server hands out (a banner): a plain block of one colour, chosen by its name. */
    private static byte[] placeholderImage(String name) throws IOException {
        BufferedImage image = new BufferedImage(640, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, 640, 240);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** An answer with status and msg, to add fields to. */
    public static Map<String, Object> answer(boolean status, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    /** The fields of a request, from a multipart, url-encoded or JSON body. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<>();
        /** The body when it is JSON, else null. */
        public final JsonObject json;

        Request(String contentType, byte[] body) {
            String type = contentType == null ? "" : contentType;
            String text = new String(body, StandardCharsets.UTF_8);
            JsonObject parsed = null;
            if (type.startsWith("multipart/")) {
                readMultipart(type.substring(type.indexOf("boundary=") + 9), body);
            } else if (type.startsWith("application/json")) {
                parsed = new JsonParser().parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : parsed.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        fields.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            json = parsed;
        }

        private void readMultipart(String boundary, byte[] body) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        /** The field, or "" when the request has none. */
        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    /** Runs the server on this machine: {@code StubServer [port]} (8080 by default). */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Server stand-in at " + server.baseUrl());
    }
}
