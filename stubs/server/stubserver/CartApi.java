package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The cart: the signed-in user's goods, by shop. */
public class CartApi implements Api {

    @Override
    public void register(StubServer s) {
        s.on("/vshop/user-cart-goods/", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return obj("code", -1, "message", "请先登录");
            }
            Map<Integer, JsonArray> byShop = new LinkedHashMap<>();
            int total = 0;
            for (JsonElement e : s.store.list("cart")) {
                JsonObject item = e.getAsJsonObject();
                if (Json.i(item, "user_id") != Json.i(u, "id")) {
                    continue;
                }
                JsonObject[] gs = specOf(s, Json.i(item, "spec_id"));
                JsonObject g = gs[0];
                JsonObject spec = gs[1];
                int shopId = Json.i(g, "shop_id");
                byShop.computeIfAbsent(shopId, k -> new JsonArray()).add(obj(
                        "cart_qty", Json.i(item, "qty"), "goods_id", Json.i(g, "id"), "goods_name", Json.s(g, "name"),
                        "goods_spec_id", String.valueOf(Json.i(spec, "id")), "goods_spec_name", Json.s(spec, "name"),
                        "mini_qty", Json.i(spec, "min_qty"), "multiple_qty", Json.i(spec, "multiple"),
                        "on_sale", true, "original_price", Json.d(g, "market_price"), "sales_price", Json.d(spec, "price"),
                        "shop_ch_id", shopId, "shop_ch_name", HomeApi.shopName(s, shopId),
                        "showcase_img_url", Json.s(g, "img"), "spec_price_id", Json.i(spec, "id"),
                        "stock", Json.i(spec, "stock")));
                total += Json.i(item, "qty");
            }
            JsonArray shops = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : byShop.entrySet()) {
                shops.add(obj("shop_id", e.getKey(), "shop_name", HomeApi.shopName(s, e.getKey()),
                        "cart_goods_list", e.getValue()));
            }
            return obj("code", 1, "data", obj("total_qty", total, "cart_shop_goods", shops));
        });
    }

    /** The goods and the spec of a spec id. */
    static JsonObject[] specOf(StubServer s, int specId) {
        for (JsonElement e : s.store.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject spec = Json.byId(g.getAsJsonArray("specs"), specId);
            if (spec != null) {
                return new JsonObject[]{g, spec};
            }
        }
        return null;
    }
}
