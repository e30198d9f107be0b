package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The home screen: slides, navigation icons, floors, and the goods recommended page by page. */
public class HomeApi implements Api {

    @Override
    public void register(StubServer s) {
        s.on("/vshop/index/", r -> {
            JsonObject home = s.store.root.getAsJsonObject("home");
            JsonArray goods = s.store.list("goods");
            List<JsonObject> bySales = sorted(goods, Comparator.comparingInt(g -> -Json.i(g, "sales")));
            List<JsonObject> byDate = sorted(goods, Comparator.comparing((JsonObject g) -> Json.s(g, "created")).reversed());
            JsonArray good = new JsonArray();
            JsonArray gs = new JsonArray();
            for (int i = 0; i < 2; i++) {
                good.add(obj("showcase_img_url", Json.s(byDate.get(i), "img")));
                gs.add(obj("showcase_img_url", Json.s(bySales.get(i), "img")));
            }
            JsonArray nav = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("nav")) {
                nav.add(e);
            }
            JsonArray watermark = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("watermark_nav")) {
                watermark.add(obj("android_link", e.getAsString()));
            }
            JsonArray groups = new JsonArray();
            for (JsonElement e : s.store.list("group_actives")) {
                JsonObject ga = e.getAsJsonObject();
                JsonObject g = Json.byId(goods, Json.i(ga, "goods_id"));
                groups.add(obj("biz_id", Json.i(ga, "id"), "goods__biz_id", Json.i(g, "id"),
                        "goods__goods_name", Json.s(g, "name"), "goods__showcase_img_url", Json.s(g, "img"),
                        "group_active_price", Json.d(ga, "price"), "now_buyer_num", Json.i(ga, "buyers")));
            }
            JsonObject active = null;
            JsonArray actives = s.store.list("actives");
            if (actives.size() > 0) {
                JsonObject a = actives.get(0).getAsJsonObject();
                active = obj("biz_id", Json.i(a, "id"), "icon", Json.s(a, "icon"), "type__type_unique", Json.i(a, "type"));
            }
            return obj("code", 1, "data", obj("active_info", active, "good_prod_list", good,
                    "group_active_goods", groups, "gs_prod_list", gs, "mall_nav_floor", home.get("floors"),
                    "nav_tab_com", nav, "shop_slide_list", home.get("slides"), "watermark_nav", watermark));
        });
        s.on("/vshop/your-rec-goods/", r -> {
            JsonArray goods = s.store.list("goods");
            List<JsonObject> bySales = sorted(goods, Comparator.comparingInt(g -> -Json.i(g, "sales")));
            JsonArray all = new JsonArray();
            for (JsonObject g : bySales) {
                all.add(obj("biz_id", Json.i(g, "id"), "goods_name", Json.s(g, "name"), "sales", Json.i(g, "sales"),
                        "sales_price", Json.d(g, "price"), "shop_ch", Json.i(g, "shop_id"),
                        "shop_ch_name", shopName(s, Json.i(g, "shop_id")), "showcase_img_url", Json.s(g, "img"),
                        "stock", Json.i(g, "stock") == 0 ? -1 : Json.i(g, "stock")));
            }
            return obj("code", 1, "data", obj("rec_foru_goods_list",
                    Json.page(all, r.num("page", 1), r.num("page_size", 10)), "total_qty", all.size()));
        });
    }

    static String shopName(StubServer s, int shopId) {
        JsonObject shop = Json.byId(s.store.list("shops"), shopId);
        return shop == null ? "" : Json.s(shop, "name");
    }

    static List<JsonObject> sorted(JsonArray list, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(e.getAsJsonObject());
        }
        out.sort(order);
        return out;
    }
}
