package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Small helpers to build and search the JSON of the stand-in backend. */
public final class Json {

    /** The store's times: "yyyy-MM-dd HH:mm:ss". */
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Json() {
    }

    /** An object from alternating keys and values. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement el(Object v) {
        if (v == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    public static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    /** The pairs (alternating keys and values) added to an object, which is returned. */
    public static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    /** The mall's answer when no user is signed in: code -1; `more` pairs follow the message. */
    public static JsonObject notSignedIn(Object... more) {
        return with(obj("code", -1, "message", "请先登录"), more);
    }

    /** A success of the news and expo services, which carry their text under "msg". */
    public static JsonObject msgOk(JsonElement data) {
        return obj("code", 1, "msg", "", "data", data);
    }

    /** A refusal of the news and expo services. */
    public static JsonObject msgFail(String msg) {
        return obj("code", 0, "msg", msg);
    }

    /** The objects of a list, as a copy that may be changed while the list is. */
    public static List<JsonObject> objects(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The objects of a list in this order (a copy). */
    public static List<JsonObject> sorted(JsonArray list, Comparator<JsonObject> order) {
        List<JsonObject> out = objects(list);
        out.sort(order);
        return out;
    }

    /** Newest first by a time or date key, then the higher id first. */
    public static Comparator<JsonObject> newestFirst(String key) {
        return Comparator.comparing((JsonObject o) -> s(o, key)).thenComparingInt(o -> i(o, "id")).reversed();
    }

    /** Whether the object (by its user_id) is the user's. */
    public static boolean mine(JsonObject o, JsonObject user) {
        return i(o, "user_id") == i(user, "id");
    }

    /** The user's objects of a list (a copy, so entries may be removed while going through it). */
    public static List<JsonObject> mine(JsonArray list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(list)) {
            if (mine(o, user)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The object of this id if it is the user's, else null. */
    public static JsonObject mine(JsonArray list, JsonObject user, int id) {
        JsonObject o = byId(list, id);
        return o != null && mine(o, user) ? o : null;
    }

    public static JsonObject byId(JsonArray list, int id) {
        return find(list, o -> o.has("id") && o.get("id").getAsInt() == id);
    }

    public static JsonObject find(JsonArray list, Predicate<JsonObject> p) {
        for (JsonElement e : list) {
            if (p.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonArray filter(JsonArray list, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Page `page` (from 1) of `size` items. */
    public static JsonArray page(JsonArray list, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** Page `page` (from 1) of `size` items of a list. */
    public static List<JsonObject> page(List<JsonObject> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(list.subList(Math.min(list.size(), from), Math.min(list.size(), from + size)));
    }

    /** How many pages of `size` items `count` items fill. */
    public static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    public static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                max = Math.max(max, o.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    public static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static int i(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    public static double d(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    public static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    /** An amount to the cent. */
    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A number as text, without ".0" when it is whole: 50, 8.5. */
    public static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** Now, as the store writes times. */
    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Seconds of a "yyyy-MM-dd HH:mm:ss" time in China's time zone. */
    public static long seconds(String time) {
        return LocalDateTime.parse(time, TIME).toEpochSecond(ZoneOffset.ofHours(8));
    }
}
