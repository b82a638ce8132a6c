// Stands in for the app's PHP server (access_data/*.php), which can't be had: a small plain-Java
// server (com.sun.net.httpserver) answering the app's form POSTs from the data files it ships in
// stubs/standin/server/data, and serving the thumbnail images those files name.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints (POST, form-encoded; GET with a query string is accepted too):
 * access_data/get_date_modify.php name=ost, access_data/get_data.php name=ost|maintenance,
 * access_data/insert_token.php instance_id, token; and GET thumbnails/&lt;file&gt;.png.
 * The data files are read once at start; the setters replace this instance's copy only.
 */
public final class AccessDataServer {

    /** The name of the only video list the app asks for. */
    public static final String LIST_NAME = "ost";

    private static final Pattern RELATIVE_THUMBNAIL =
            Pattern.compile("(\"thumbnail\"\\s*:\\s*\")(?!https?://)/?");
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9_-]+\\.png");

    private final HttpServer server;
    private final File thumbnailDir;
    private String videosJson;
    private String dateModified;
    private String appUpdateJson;
    private String insertTokenStatus;
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();

    private AccessDataServer(HttpServer server, File dataDir) throws IOException {
        this.server = server;
        this.thumbnailDir = new File(dataDir, "thumbnails");
        this.videosJson = read(new File(dataDir, "videos.json"));
        this.appUpdateJson = read(new File(dataDir, "app_update.json"));
        this.dateModified = firstDataLine(read(new File(dataDir, "date_modified.txt")));
    }

    /** The shipped data dir, relative to the working directory (the repository root). */
    public static File defaultDataDir() {
        return new File("stubs/standin/server/data");
    }

    /** Starts on {@code port} (0 = any free port) with the shipped data. */
    public static AccessDataServer start(int port) {
        return start(port, defaultDataDir());
    }

    /** Starts on {@code port} (0 = any free port) with the data files in {@code dataDir}. */
    public static AccessDataServer start(int port, File dataDir) {
        try {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress(port), 0);
            final AccessDataServer instance = new AccessDataServer(httpServer, dataDir);
            httpServer.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    instance.handle(exchange);
                }
            });
            httpServer.start();
            return instance;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's config takes as its field 0, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Replaces the list get_data.php name=ost answers (a JSON array of videos). */
    public synchronized void setVideos(String json) {
        videosJson = json;
    }

    /** Replaces the date get_date_modify.php name=ost answers. */
    public synchronized void setDateModified(String date) {
        dateModified = date;
    }

    /** Replaces the row get_data.php name=maintenance answers (one JSON object). */
    public synchronized void setAppUpdate(String json) {
        appUpdateJson = json;
    }

    /**
     * Makes insert_token.php answer {"status":status} without storing anything; null restores the
     * normal answer.
     */
    public synchronized void setInsertTokenStatus(String status) {
        insertTokenStatus = status;
    }

    /** The pairs insert_token.php stored: instance_id to token. */
    public synchronized Map<String, String> tokens() {
        return new LinkedHashMap<>(tokens);
    }

    /** The calls received so far, e.g. "get_date_modify.php?name=ost", "insert_token.php". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            int thumbnails = path.lastIndexOf("/thumbnails/");
            int accessData = path.lastIndexOf("access_data/");
            if (thumbnails >= 0) {
                sendThumbnail(exchange, path.substring(thumbnails + "/thumbnails/".length()));
                return;
            }
            if (accessData < 0) {
                send(exchange, 404, "application/json; charset=utf-8", bytes("{}"));
                return;
            }
            String endpoint = path.substring(accessData + "access_data/".length());
            Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            String base = "http://" + host(exchange) + path.substring(0, accessData);
            int status = 200;
            String body;
            synchronized (this) {
                String name = form.get("name");
                if ("get_date_modify.php".equals(endpoint)) {
                    requests.add(endpoint + "?name=" + name);
                    if (LIST_NAME.equals(name)) {
                        body = "{\"name\":" + quote(name) + ",\"date_modified\":" + quote(dateModified) + "}";
                    } else {
                        status = 404;
                        body = "{}";
                    }
                } else if ("get_data.php".equals(endpoint)) {
                    requests.add(endpoint + "?name=" + name);
                    if (LIST_NAME.equals(name)) {
                        body = RELATIVE_THUMBNAIL.matcher(videosJson).replaceAll("$1" + Matcher.quoteReplacement(base));
                    } else if ("maintenance".equals(name)) {
                        body = appUpdateJson;
                    } else {
                        status = 404;
                        body = "{}";
                    }
                } else if ("insert_token.php".equals(endpoint)) {
                    requests.add(endpoint);
                    String instanceId = form.get("instance_id");
                    String token = form.get("token");
                    String answer = insertTokenStatus;
                    if (answer == null) {
                        if (instanceId == null || instanceId.isEmpty() || token == null || token.isEmpty()) {
                            answer = "failed";
                        } else {
                            tokens.put(instanceId, token);
                            answer = "success";
                        }
                    }
                    body = "{\"status\":" + quote(answer) + "}";
                } else {
                    status = 404;
                    body = "{}";
                }
            }
            send(exchange, status, "application/json; charset=utf-8", bytes(body));
        } finally {
            exchange.close();
        }
    }

    private void sendThumbnail(HttpExchange exchange, String name) throws IOException {
        File file = new File(thumbnailDir, name);
        if (!FILE_NAME.matcher(name).matches() || !file.isFile()) {
            send(exchange, 404, "application/json; charset=utf-8", bytes("{}"));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static Map<String, String> parseForm(String encoded) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static String quote(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static String firstDataLine(String text) {
        for (String line : text.split("\r?\n")) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                return trimmed;
            }
        }
        return "";
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Args: port [dataDir]. Runs until the process is stopped. */
    public static void main(String[] args) {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: AccessDataServer port [dataDir]");
            System.exit(2);
        }
        File dataDir = args.length > 1 ? new File(args[1]) : defaultDataDir();
        AccessDataServer instance = start(Integer.parseInt(args[0]), dataDir);
        System.out.println("AccessDataServer: " + instance.baseUrl() + " (data " + dataDir.getPath() + ")");
    }
}
