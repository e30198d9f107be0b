package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Regions for the address pickers: provinces, the cities of a province, and so on down. */
public class RegionApi implements Api {

    @Override
    public void register(StubServer s) {
        s.on("/md/query-ddl-province/", r -> obj("code", 1, "message", "",
                "provinces", level(s, "provinces", null, 0, "pk", "province_name")));
        s.on("/md/query-ddl-city/", r -> obj("code", 1, "message", "",
                "cities", level(s, "cities", "province_id", r.num("provinceId", 0), "pk", "city_name")));
        s.on("/md/query-ddl-district/", r -> obj("code", 1, "message", "",
                "districts", level(s, "districts", "city_id", r.num("cityId", 0), "pk", "district_name")));
        s.on("/md/query-ddl-town/", r -> obj("code", 1, "message", "",
                "towns", level(s, "towns", "district_id", r.num("districtId", 0), "id", "town_name")));
    }

    private static JsonArray level(StubServer s, String list, String parentKey, int parent, String idKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.root.getAsJsonObject("regions").getAsJsonArray(list)) {
            JsonObject r = e.getAsJsonObject();
            if (parentKey == null || Json.i(r, parentKey) == parent) {
                out.add(obj(idKey, Json.i(r, "id"), nameKey, Json.s(r, "name")));
            }
        }
        return out;
    }

    /** "Province City District Town" of the given ids, for addresses and shops. */
    static String text(StubServer s, int province, int city, int district, int town) {
        StringBuilder sb = new StringBuilder();
        String[] lists = {"provinces", "cities", "districts", "towns"};
        int[] ids = {province, city, district, town};
        for (int i = 0; i < 4; i++) {
            sb.append(name(s, lists[i], ids[i]));
        }
        return sb.toString();
    }

    /** The text of an address's (or a receiver's) province_id, city_id, district_id and town_id. */
    static String text(StubServer s, JsonObject address) {
        return text(s, Json.i(address, "province_id"), Json.i(address, "city_id"), Json.i(address, "district_id"),
                Json.i(address, "town_id"));
    }

    /** A region of one level ("provinces", "cities", "districts" or "towns"), or null. */
    static JsonObject region(StubServer s, String list, int id) {
        return Json.byId(s.store.root.getAsJsonObject("regions").getAsJsonArray(list), id);
    }

    /** A region's name, or "" for none. */
    static String name(StubServer s, String list, int id) {
        JsonObject r = region(s, list, id);
        return r == null ? "" : Json.s(r, "name");
    }

    /** Whether the district lies in the city and the city in the province. */
    static boolean valid(StubServer s, int province, int city, int district) {
        JsonObject c = region(s, "cities", city);
        JsonObject d = region(s, "districts", district);
        return c != null && Json.i(c, "province_id") == province && d != null && Json.i(d, "city_id") == city;
    }
}
