// Stand-in for the comic-strip site: a small server on 127.0.0.1 for the WordPress REST routes that
// the source calls, /wp-json/wp/v2/<type> and /wp-json/wp/v2/<type>/<id>, where <type> is a key of
// the JSON data file ("comic", "strip"). Each answer is computed from the data and the query.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Serves the loaded data over the REST routes: a path with one segment gives a filtered, sorted
 * page of records with total headers, a second segment gives the record with that id, and an
 * unknown type gives 404.
 */
public final class ComicSite {
    /** The system property that names the data file. */
    public static final String DATA_PROPERTY = "site.data";
    private static final String ROOT = "/wp-json/wp/v2/";

    private ComicSite() {
    }

    /** Starts the site on 127.0.0.1 at port, 0 for a free one. */
    public static HttpServer start(int port) throws IOException {
        String path = System.getProperty(DATA_PROPERTY, "stubs/site/comics.json");
        JsonObject data = (JsonObject) Json.Default.parseToJsonElement(Files.readString(Path.of(path)));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(ROOT, exchange -> answer(data, exchange));
        server.start();
        return server;
    }

    private static void answer(JsonObject data, HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(ROOT.length()).split("/");
        JsonArray records = (JsonArray) data.get(path[0]);
        int status = 200;
        String body;
        if (records == null) {
            status = 404;
            body = "{\"code\":\"rest_no_route\"}";
        } else if (path.length > 1) {
            body = records.stream().filter(record -> text(record, "id").equals(path[1])).findFirst().map(JsonElement::toString).orElse(null);
            if (body == null) {
                status = 404;
                body = "{\"code\":\"rest_post_invalid_id\"}";
            }
        } else {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", StandardCharsets.UTF_8));
            }
            List<JsonElement> found = find(records, query);
            int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            exchange.getResponseHeaders().add("X-WP-Total", String.valueOf(found.size()));
            exchange.getResponseHeaders().add("X-WP-TotalPages", String.valueOf((found.size() + perPage - 1) / perPage));
            // A page past the end gives an empty array here, where WordPress answers 400
            // rest_post_invalid_page_number; per_page is also not capped at 100 as in WordPress.
            body = new JsonArray(found.subList(Math.min(found.size(), (page - 1) * perPage), Math.min(found.size(), page * perPage))).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static List<JsonElement> find(JsonArray records, Map<String, String> query) {
        Stream<JsonElement> found = records.stream();
        String search = query.getOrDefault("search", "").toLowerCase();
        found = found.filter(record -> (text(record, "title") + " " + text(record, "content")).toLowerCase().contains(search));
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            // Any other parameter is a field or taxonomy: a record holds any of its ids, or, as
            // <name>_exclude, none of them.
            String name = parameter.getKey();
            // Unlike WordPress, which reads order=asc or desc to set the sort direction, this stub
            // treats an order parameter as a field filter and sorts only descending.
            if (!List.of("page", "per_page", "search", "orderby").contains(name)) {
                boolean exclude = name.endsWith("_exclude");
                String field = exclude ? name.substring(0, name.length() - "_exclude".length()) : name;
                List<String> ids = Arrays.asList(parameter.getValue().split(","));
                found = found.filter(record -> exclude != ids(record, field).anyMatch(ids::contains));
            }
        }
        // WordPress orders by date by default, and always descending unless told otherwise.
        String orderby = query.getOrDefault("orderby", "date");
        if (orderby.equals("id")) {
            found = found.sorted(Comparator.comparingInt((JsonElement record) -> Integer.parseInt(text(record, "id"))).reversed());
        } else if (List.of("title", "date", "modified").contains(orderby)) {
            found = found.sorted(Comparator.comparing((JsonElement record) -> text(record, orderby)).reversed());
        }
        return found.collect(Collectors.toList());
    }

    /** A field's text: a plain value, or the "rendered" text of a title or a content. */
    private static String text(JsonElement record, String field) {
        JsonElement value = ((JsonObject) record).get(field);
        if (value instanceof JsonObject) {
            value = ((JsonObject) value).get("rendered");
        }
        return value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : "";
    }

    private static Stream<String> ids(JsonElement record, String field) {
        JsonElement value = ((JsonObject) record).get(field);
        if (value instanceof JsonArray) {
            return ((JsonArray) value).stream().map(id -> ((JsonPrimitive) id).getContent());
        }
        return value instanceof JsonPrimitive ? Stream.of(((JsonPrimitive) value).getContent()) : Stream.empty();
    }
}
