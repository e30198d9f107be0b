package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The category tab: the top categories (with "all" first) and the second level of one of them. */
public class CategoryApi implements Api {

    @Override
    public void register(StubServer s) {
        s.on("/vshop/shop-goods-category/", r -> {
            int id = r.num("categoryId", 0);
            JsonArray tops = Json.arr(obj("id", 0, "category_name", "全部", "category_icon", "/media/cat/all.png",
                    "category_icon_index", "/media/cat/all_hot.png", "parend_id", "0"));
            JsonArray secs = new JsonArray();
            for (JsonElement e : s.store.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                int parent = Json.i(c, "parent_id");
                if (parent == 0) {
                    tops.add(obj("id", Json.i(c, "id"), "category_name", Json.s(c, "name"),
                            "category_icon", Json.s(c, "icon"), "category_icon_index", Json.s(c, "icon_index"),
                            "parend_id", "0"));
                } else if (id == 0 || parent == id) {
                    secs.add(obj("id", Json.i(c, "id"), "category_name", Json.s(c, "name"),
                            "category_icon", Json.s(c, "icon"), "category_icon_index", Json.s(c, "icon_index"),
                            "idx", Json.i(c, "idx"), "parent_id", parent));
                }
            }
            return obj("code", 1, "data", obj("categoryId", String.valueOf(id), "category_st_list", tops,
                    "category_sec_list", secs));
        });
    }
}
