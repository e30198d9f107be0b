package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** The home screen: slides, navigation icons, floors, and the goods recommended page by page. */
public class HomeApi implements Api {

    /** The best-selling goods first. */
    static final Comparator<JsonObject> BEST_SELLING = Comparator.comparingInt(g -> -Json.i(g, "sales"));

    @Override
    public void register(StubServer s) {
        s.on("/vshop/index/", r -> {
            JsonObject home = s.store.root.getAsJsonObject("home");
            JsonArray goods = s.store.list("goods");
            List<JsonObject> bySales = Json.sorted(goods, BEST_SELLING);
            List<JsonObject> byDate = Json.sorted(goods, Comparator.comparing((JsonObject g) -> Json.s(g, "created")).reversed());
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
                JsonObject g = goods(s, Json.i(ga, "goods_id"));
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
            JsonArray all = new JsonArray();
            for (JsonObject g : Json.sorted(s.store.list("goods"), BEST_SELLING)) {
                all.add(obj("biz_id", Json.i(g, "id"), "goods_name", Json.s(g, "name"), "sales", Json.i(g, "sales"),
                        "sales_price", Json.d(g, "price"), "shop_ch", Json.i(g, "shop_id"),
                        "shop_ch_name", shopName(s, Json.i(g, "shop_id")), "showcase_img_url", Json.s(g, "img"),
                        "stock", Json.i(g, "stock") == 0 ? -1 : Json.i(g, "stock")));
            }
            return obj("code", 1, "data", obj("rec_foru_goods_list", r.page(all, 10), "total_qty", all.size()));
        });
    }

    /** A goods of the catalog, or null. */
    static JsonObject goods(StubServer s, int id) {
        return Json.byId(s.store.list("goods"), id);
    }

    static String shopName(StubServer s, int shopId) {
        JsonObject shop = Json.byId(s.store.list("shops"), shopId);
        return shop == null ? "" : Json.s(shop, "name");
    }

    /** Whether the shop of a goods or an order (its shop_id) is self-operated. */
    static boolean selfShop(StubServer s, JsonObject goodsOrOrder) {
        JsonObject shop = Json.byId(s.store.list("shops"), Json.i(goodsOrOrder, "shop_id"));
        return shop != null && Json.i(shop, "self") == 1;
    }
}
