/*
 * Stand-in for the catalogue's web API, which can't be reached here: it answers list_movies.json
 * and movie_details.json from stubs/server/movies.json, really filtering, sorting and paging it,
 * and serves placeholder.png for every image (/img/...) of the data.
 */
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;

/**
 * Loads the movie array once at start, with {server}/ in its urls set to this server's base url,
 * and serves list_movies.json (filter, sort, page) and movie_details.json (lookup by id) from it.
 */
public class ApiServer {

    static final Path DIR = Paths.get("stubs/server");
    static final Gson GSON = new Gson();

    /** Starts a server on a free port of 127.0.0.1 and returns its base URL. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(DIR.resolve("movies.json")), "UTF-8");
        JsonArray movies = GSON.fromJson(text.replace("{server}/", base), JsonArray.class);
        byte[] image = Files.readAllBytes(DIR.resolve("placeholder.png"));

        server.createContext("/img/", exchange -> send(exchange, 200, "image/png", image));
        server.createContext("/list_movies.json", exchange -> {
            Map<String, String> query = query(exchange);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement movie : movies) {
                if (matches(movie.getAsJsonObject(), query)) found.add(movie.getAsJsonObject());
            }
            // Pages of 20, highest first by the sort field, as the API's defaults.
            String sortBy = query.getOrDefault("sort_by", "date_added");
            if (movies.get(0).getAsJsonObject().has(sortBy)) {
                found.sort((a, b) -> b.get(sortBy).getAsJsonPrimitive().isNumber()
                        ? Double.compare(b.get(sortBy).getAsDouble(), a.get(sortBy).getAsDouble())
                        : b.get(sortBy).getAsString().compareTo(a.get(sortBy).getAsString()));
            }
            // Unlike the public API, which takes limit and order_by parameters, this stub ignores
            // both: pages always hold 20 movies, highest first.
            int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * 20;
            JsonObject data = new JsonObject();
            // The data object carries only movie_count and movies, without the limit and
            // page_number fields the public API returns.
            data.addProperty("movie_count", found.size());
            if (from < found.size()) {
                data.add("movies", GSON.toJsonTree(found.subList(from, Math.min(found.size(), from + 20))));
            }
            sendData(exchange, data);
        });
        server.createContext("/movie_details.json", exchange -> {
            Map<String, String> query = query(exchange);
            for (JsonElement element : movies) {
                if (element.getAsJsonObject().get("id").getAsString().equals(query.get("movie_id"))) {
                    JsonObject movie = element.getAsJsonObject().deepCopy();
                    if (!"true".equals(query.get("with_cast"))) movie.remove("cast");
                    if (!"true".equals(query.get("with_images"))) {
                        for (int i = 1; i <= 3; i++) movie.remove("large_screenshot_image" + i);
                    }
                    JsonObject data = new JsonObject();
                    data.add("movie", movie);
                    sendData(exchange, data);
                    return;
                }
            }
            send(exchange, 404, "text/plain", "No movie found".getBytes("UTF-8"));
        });
        server.start();
        return base;
    }

    static boolean matches(JsonObject movie, Map<String, String> query) {
        String term = query.get("query_term"), genre = query.get("genre"), quality = query.get("quality");
        return movie.get("rating").getAsDouble() >= Double.parseDouble(query.getOrDefault("minimum_rating", "0"))
                && (term == null || movie.get("title").getAsString().toLowerCase().contains(term.toLowerCase()))
                && (genre == null || movie.get("genres").toString().contains('"' + genre + '"'))
                && (quality == null || movie.get("torrents").toString().contains("\"quality\":\"" + quality + '"'));
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        return query;
    }

    static void sendData(HttpExchange exchange, JsonObject data) throws IOException {
        String body = "{\"status\":\"ok\",\"data\":" + data + "}";
        send(exchange, 200, "application/json", body.getBytes("UTF-8"));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
