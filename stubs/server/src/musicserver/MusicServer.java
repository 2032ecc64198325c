/*
 * Stand-in for the app's online server (the real one's address is hidden in the app and can't be
 * had). A small program on the JDK's built-in HTTP server that answers every command the app's
 * api3 layer sends from the catalogue in stubs/server/catalogue.json.
 *
 * Wire protocol (the other side is com.google.android.api3.RequestSender):
 *   POST /api with a JSON object
 *     {"command": "...", "key": "<base64 of the worker id's key bytes, opaque>", "version": n,
 *      "extra": "..." or null, "params": {"arg": "..."}, "next": "<cursor>" (only for a next page)}
 *   200 answers a JSON object: "result" holds the command's result array, "next" the cursor of
 *   the following page while there is one; NOTICE and CSJ_PL_DETAIL_FROM_URL add their own members.
 *   An error answers 4xx with {"error": "<message>"}.
 *   CSJ_SEARCH            arg = query   -> tracks whose title or artist hold every word, in pages
 *   CSJ_SEARCH_SG         arg = prefix  -> titles and artists with a word starting with it
 *   CSJ_PL_DETAIL         arg = id      -> the playlist's tracks, in pages
 *   CSJ_PL_DETAIL_FROM_URL arg = link   -> "title" and all tracks of the playlist the link names
 *                                          (its "list" parameter or a path segment)
 *   TRENDING              -> countries {name, id} with the id of their trending playlist
 *   NOTICE                -> title, subTitle, badge, action {type: "alert", content: {...}}
 *   PHOTO_TAB             -> photos {id, url}
 *   GET /media/<track id>.wav  a tone as long as the track (the tracks' sourceUrl)
 *   GET /art/<id>.png          a one-colour picture (thumbUrl, photo url)
 *   Track and photo URLs are built from the request's Host header, so they work on any port.
 *
 * Run: java musicserver.MusicServer <port> [catalogue.json]; tests: new MusicServer().start(0).
 */
package musicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class MusicServer {
    private static final int SAMPLE_RATE = 8000;
    private static final int MAX_SUGGESTIONS = 8;

    private final Map<String, Object> catalogue;
    private HttpServer server;
    private ExecutorService executor;

    /** Serves the catalogue named by the system property musicserver.catalogue, else stubs/server/catalogue.json. */
    public MusicServer() throws IOException {
        this(Paths.get(System.getProperty("musicserver.catalogue", "stubs/server/catalogue.json")));
    }

    @SuppressWarnings("unchecked")
    public MusicServer(Path catalogueFile) throws IOException {
        catalogue = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(catalogueFile), StandardCharsets.UTF_8));
    }

    /** Starts on this machine's loopback address; port 0 picks a free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", this::handleApi);
        server.createContext("/media/", exchange -> handleFile(exchange, "/media/", ".wav"));
        server.createContext("/art/", exchange -> handleFile(exchange, "/art/", ".png"));
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "music-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        MusicServer musicServer = args.length > 1 ? new MusicServer(Paths.get(args[1])) : new MusicServer();
        System.out.println("Music server listening on http://127.0.0.1:" + musicServer.start(port) + "/");
    }

    // ---- /api ----

    private static final class RequestError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        RequestError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new RequestError(405, "POST only");
            Object request;
            try (InputStream in = exchange.getRequestBody()) {
                request = Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new RequestError(400, e.getMessage());
            }
            if (!(request instanceof Map)) throw new RequestError(400, "Expected a JSON object");
            answer = answer((Map<?, ?>) request, baseUrl(exchange));
        } catch (RequestError e) {
            status = e.status;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("error", e.getMessage());
            answer = error;
        }
        send(exchange, status, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(Map<?, ?> request, String baseUrl) throws RequestError {
        Object command = request.get("command");
        if (!(command instanceof String) || !(request.get("key") instanceof String)) {
            throw new RequestError(400, "A request needs a command and a key");
        }
        Object params = request.get("params");
        Object argValue = params instanceof Map ? ((Map<?, ?>) params).get("arg") : null;
        String arg = argValue == null ? "" : argValue.toString();
        Object next = request.get("next");
        int offset;
        try {
            offset = next == null ? 0 : Integer.parseInt(next.toString());
        } catch (NumberFormatException e) {
            throw new RequestError(400, "Bad cursor");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        switch ((String) command) {
            case "CSJ_SEARCH":
                page(body, search(arg), offset, baseUrl);
                break;
            case "CSJ_SEARCH_SG":
                body.put("result", suggestions(arg));
                break;
            case "CSJ_PL_DETAIL":
                page(body, playlist(arg).get("tracks"), offset, baseUrl);
                break;
            case "CSJ_PL_DETAIL_FROM_URL": {
                Map<?, ?> playlist = playlistFromLink(arg);
                body.put("title", playlist.get("title"));
                body.put("result", tracks((List<?>) playlist.get("tracks"), baseUrl));
                break;
            }
            case "TRENDING":
                body.put("result", catalogue.get("countries"));
                break;
            case "NOTICE":
                body.putAll((Map<String, Object>) catalogue.get("notice"));
                break;
            case "PHOTO_TAB": {
                List<Object> photos = new ArrayList<>();
                for (Object photo : list("photos")) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", ((Map<?, ?>) photo).get("id"));
                    item.put("url", baseUrl + "art/" + ((Map<?, ?>) photo).get("id") + ".png");
                    photos.add(item);
                }
                body.put("result", photos);
                break;
            }
            default:
                throw new RequestError(400, "Unknown command " + command);
        }
        return body;
    }

    private List<?> list(String name) {
        return (List<?>) catalogue.get(name);
    }

    private Map<?, ?> track(String id) {
        for (Object track : list("tracks")) {
            if (id.equals(((Map<?, ?>) track).get("id"))) return (Map<?, ?>) track;
        }
        return null;
    }

    private Map<?, ?> playlist(String id) throws RequestError {
        for (Object playlist : list("playlists")) {
            if (id.equals(((Map<?, ?>) playlist).get("id"))) return (Map<?, ?>) playlist;
        }
        throw new RequestError(404, "No playlist " + id);
    }

    /** The ids of the tracks whose title or artist holds every word of the query. */
    private List<Object> search(String query) {
        List<Object> ids = new ArrayList<>();
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        if (words[0].isEmpty()) return ids;
        for (Object item : list("tracks")) {
            Map<?, ?> track = (Map<?, ?>) item;
            String text = (track.get("title") + " " + track.get("artist")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) all &= text.contains(word);
            if (all) ids.add(track.get("id"));
        }
        return ids;
    }

    private List<String> suggestions(String prefix) {
        String start = prefix.toLowerCase(Locale.ROOT).trim();
        Set<String> found = new LinkedHashSet<>();
        if (start.isEmpty()) return new ArrayList<>(found);
        for (Object item : list("tracks")) {
            Map<?, ?> track = (Map<?, ?>) item;
            for (Object name : new Object[]{track.get("title"), track.get("artist")}) {
                String lower = name.toString().toLowerCase(Locale.ROOT);
                if ((lower.startsWith(start) || lower.contains(" " + start)) && found.size() < MAX_SUGGESTIONS) {
                    found.add(name.toString());
                }
            }
        }
        return new ArrayList<>(found);
    }

    private Map<?, ?> playlistFromLink(String link) throws RequestError {
        URI uri;
        try {
            uri = new URI(link.trim());
        } catch (Exception e) {
            throw new RequestError(400, "Not a link: " + link);
        }
        List<String> candidates = new ArrayList<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                if (pair.startsWith("list=")) candidates.add(pair.substring(5));
            }
        }
        if (uri.getPath() != null) {
            for (String segment : uri.getPath().split("/")) candidates.add(segment);
        }
        for (String candidate : candidates) {
            try {
                if (!candidate.isEmpty()) return playlist(candidate);
            } catch (RequestError ignored) {
                // try the next part of the link
            }
        }
        throw new RequestError(404, "No playlist at " + link);
    }

    /** Puts the page of tracks starting at offset, and the cursor of the next page if any. */
    private void page(Map<String, Object> body, Object trackIds, int offset, String baseUrl) {
        List<?> ids = (List<?>) trackIds;
        int size = ((Number) catalogue.get("pageSize")).intValue();
        int from = Math.min(Math.max(offset, 0), ids.size());
        int to = Math.min(from + size, ids.size());
        body.put("result", tracks(ids.subList(from, to), baseUrl));
        if (to < ids.size()) body.put("next", String.valueOf(to));
    }

    /** Tracks in the JSON shape the app parses (app.music.db.MediaItem). */
    private List<Object> tracks(List<?> ids, String baseUrl) {
        List<Object> result = new ArrayList<>();
        for (Object id : ids) {
            Map<?, ?> track = track(id.toString());
            if (track == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("title", track.get("title"));
            item.put("description", track.get("artist"));
            item.put("isAudio", true);
            item.put("date", track.get("date"));
            item.put("thumbUrl", baseUrl + "art/" + id + ".png");
            item.put("mimeType", "audio/wav");
            item.put("sourceUrl", baseUrl + "media/" + id + ".wav");
            // The app keeps track durations in seconds.
            item.put("duration", ((Number) track.get("duration")).longValue() / 1000);
            result.add(item);
        }
        return result;
    }

    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + server.getAddress().getPort();
        return "http://" + host + "/";
    }

    // ---- media files ----

    private void handleFile(HttpExchange exchange, String prefix, String suffix) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(prefix.length());
        String id = name.endsWith(suffix) ? name.substring(0, name.length() - suffix.length()) : "";
        Map<?, ?> track = track(id);
        if (suffix.equals(".wav") && track != null) {
            send(exchange, 200, "audio/wav", tone(list("tracks").indexOf(track), ((Number) track.get("duration")).longValue()));
        } else if (suffix.equals(".png") && !id.isEmpty()) {
            send(exchange, 200, "image/png", picture(id));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A mono 8-bit PCM WAV file holding a sine tone of the given length; each track has its own pitch. */
    private static byte[] tone(int index, long durationMs) {
        int samples = (int) (SAMPLE_RATE * durationMs / 1000);
        double frequency = 220 + 40 * index;
        byte[] wav = new byte[44 + samples];
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE)
                .putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav[44 + i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE));
        }
        return wav;
    }

    /** A small PNG filled with one colour chosen from the id. */
    private static byte[] picture(String id) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
