// Stand-in for the resource web API that the movie tab calls (stark.common.api.StkResApi).
// Run: java stubs/server/Server.java PORT [dataFile]   (PORT 0 = a free port; prints "PORT <n>")

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves, in the envelope {"code":0,"msg":"ok","data":...}:
 * GET /api/tag/getTagResourceList/<id>?page=&pageSize=        data: that id's items, paged
 * GET /api/tag/getTagResourceSetsList/<id>?keyword=&page=&pageSize=  data: {"articleList": items whose
 * name holds the keyword, paged}. Unknown id: no items.
 * The data file names the items of each id and a tag pool; item n (from 1) of an id gets
 * url http://api.example/page/<id>/<n>, thumbUrl http://api.example/thumb/<id>/<n>.png, tags
 * n%T and (n+2)%T of the pool, and no score when n is a multiple of 4, else count 10n and an
 * average of 5 + n%5 (+ 0.1).
 */
public class Server {
    static final Map<String, List<Map<String, Object>>> ITEMS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path data = args.length > 1 ? Path.of(args[1])
                : Path.of(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolveSibling("data.json");
        load(Files.readString(data));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api/tag/", Server::handle);
        server.start();
        System.out.println("PORT " + server.getAddress().getPort());
        System.out.flush();
    }

    @SuppressWarnings("unchecked")
    static void load(String json) {
        Map<String, Object> root = (Map<String, Object>) new Json(json).value();
        List<Object> tags = (List<Object>) root.get("tags");
        Map<String, Object> names = (Map<String, Object>) root.get("names");
        for (Map.Entry<String, Object> e : names.entrySet()) {
            String id = e.getKey();
            List<Map<String, Object>> list = new ArrayList<>();
            int n = 0;
            for (Object name : (List<Object>) e.getValue()) {
                n++;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", name);
                item.put("desc", "About " + name + ".");
                item.put("thumbUrl", "http://api.example/thumb/" + id + "/" + n + ".png");
                item.put("url", "http://api.example/page/" + id + "/" + n);
                item.put("tagNameList", List.of(tags.get(n % tags.size()), tags.get((n + 2) % tags.size())));
                int count = n % 4 == 0 ? 0 : 10 * n;
                item.put("score_total", count == 0 ? 0 : count * (5 + n % 5) + n);
                item.put("score_count", count);
                list.add(item);
            }
            ITEMS.put(id, list);
        }
    }

    static void handle(HttpExchange ex) throws java.io.IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");  // "", api, tag, <method>, <id>
        String method = parts.length == 5 ? parts[3] : "";
        boolean sets = method.equals("getTagResourceSetsList");
        String body = "{\"code\":1,\"msg\":\"not found\",\"data\":null}";
        if (sets || method.equals("getTagResourceList")) {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            List<Map<String, Object>> items = new ArrayList<>(ITEMS.getOrDefault(parts[4], List.of()));
            if (sets) {
                String keyword = q.getOrDefault("keyword", "").toLowerCase();
                items.removeIf(i -> !((String) i.get("name")).toLowerCase().contains(keyword));
            }
            int size = Integer.parseInt(q.getOrDefault("pageSize", "20"));
            int from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size;
            Object page = from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
            body = "{\"code\":0,\"msg\":\"ok\",\"data\":" + toJson(sets ? Map.of("articleList", page) : page) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static String toJson(Object o) {
        if (o instanceof String) {
            StringBuilder sb = new StringBuilder("\"");
            for (char c : ((String) o).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            return sb.append('"').toString();
        }
        if (o instanceof Map) {
            List<String> parts = new ArrayList<>();
            ((Map<?, ?>) o).forEach((k, v) -> parts.add(toJson(k) + ":" + toJson(v)));
            return "{" + String.join(",", parts) + "}";
        }
        if (o instanceof List) {
            List<String> parts = new ArrayList<>();
            for (Object v : (List<?>) o) parts.add(toJson(v));
            return "[" + String.join(",", parts) + "]";
        }
        return String.valueOf(o);
    }

    /** A small JSON reader for the data file: objects, arrays, strings, numbers, true/false/null. */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                while (next() != '}') {
                    i--;
                    String key = (String) value();
                    next(); // ':'
                    map.put(key, value());
                    if (next() != ',') i--;
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                while (next() != ']') {
                    i--;
                    list.add(value());
                    if (next() != ',') i--;
                }
                return list;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (ch == 'n') ch = '\n';
                        else if (ch == 't') ch = '\t';
                    }
                    sb.append(ch);
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("null") ? null : word.equals("true") || word.equals("false")
                    ? Boolean.valueOf(word) : (Object) Double.valueOf(word);
        }

        char next() {
            skip();
            return s.charAt(i++);
        }

        void skip() {
            while (Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
