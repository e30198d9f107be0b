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
            JsonObject u = r.signedIn();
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
        s.on("/vshop/set-shopping-card/", r -> setCart(s, r, false));
        s.on("/vshop/set-shopping-card-app/", r -> setCart(s, r, true));
        s.on("/vshop/del-shopping-card/", r -> {
            JsonObject u = r.signedIn();
            java.util.Set<String> specs = new java.util.HashSet<>(java.util.Arrays.asList(r.str("goods_spec", "").split(",")));
            JsonArray cart = s.store.list("cart");
            for (JsonObject c : Json.objects(cart)) {
                if (Json.i(c, "user_id") == Json.i(u, "id") && specs.contains(String.valueOf(Json.i(c, "spec_id")))) {
                    cart.remove(c);
                }
            }
            return obj("code", 1, "message", "删除成功");
        });
        s.on("/vshop/user-cart-goods-total/", r -> settlement(s, r));
    }

    /**
     * The chosen cart goods (goods_info: [{shop_id, shop_name, goods_list: [{qty, spec_price_id}]}])
     * split by shop, each with its count, amount and the specs and quantities to confirm; the
     * quantities are those the cart holds.
     */
    private static JsonObject settlement(StubServer s, StubServer.Req r) {
        JsonObject u = r.signedIn();
        JsonArray info;
        try {
            info = com.google.gson.JsonParser.parseString(r.str("goods_info", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return obj("code", 0, "message", "请选择要结算的商品");
        }
        Map<Integer, JsonObject> byShop = new LinkedHashMap<>();
        for (JsonElement shopEntry : info) {
            JsonArray goodsList = shopEntry.getAsJsonObject().getAsJsonArray("goods_list");
            for (JsonElement ge : goodsList == null ? new JsonArray() : goodsList) {
                int specId = Json.i(ge.getAsJsonObject(), "spec_price_id");
                JsonObject item = itemOf(s, u, specId);
                JsonObject[] gs = specOf(s, specId);
                if (item == null || gs == null) {
                    return obj("code", 0, "message", "购物车已变化，请刷新后再试");
                }
                int shopId = Json.i(gs[0], "shop_id");
                int qty = Json.i(item, "qty");
                JsonObject row = byShop.computeIfAbsent(shopId, k -> obj("shop_id", k, "shop_name", HomeApi.shopName(s, k),
                        "goods_qty", 0, "amount", 0.0, "qty_list", "", "spec_price_ids", ""));
                row.addProperty("goods_qty", Json.i(row, "goods_qty") + qty);
                row.addProperty("amount", Json.d(row, "amount") + qty * Json.d(gs[1], "price"));
                row.addProperty("qty_list", (Json.s(row, "qty_list").isEmpty() ? "" : Json.s(row, "qty_list") + ",") + qty);
                row.addProperty("spec_price_ids", (Json.s(row, "spec_price_ids").isEmpty() ? "" : Json.s(row, "spec_price_ids") + ",") + specId);
            }
        }
        if (byShop.isEmpty()) {
            return obj("code", 0, "message", "请选择要结算的商品");
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : byShop.values()) {
            row.addProperty("goods_amount", Math.round(Json.d(row, "amount")));
            row.remove("amount");
            data.add(row);
        }
        return obj("code", 1, "message", "", "data", data);
    }

    /** Adds `quantity` (negative to take away) of a spec, or with `set` makes it the quantity. */
    private static JsonObject setCart(StubServer s, StubServer.Req r, boolean set) {
        JsonObject u = r.signedIn();
        int specId = r.num("goods_spec", 0);
        JsonObject[] gs = specOf(s, specId);
        if (gs == null) {
            return obj("code", 0, "message", "商品不存在");
        }
        JsonArray cart = s.store.list("cart");
        JsonObject item = itemOf(s, u, specId);
        int qty = (set ? 0 : item == null ? 0 : Json.i(item, "qty")) + r.num("quantity", 0);
        int stock = Json.i(gs[1], "stock");
        if (qty > stock) {
            return obj("code", 0, "message", "库存不足");
        }
        if (qty > 0 && qty < Json.i(gs[1], "min_qty")) {
            return obj("code", 0, "message", "最低预订" + Json.i(gs[1], "min_qty") + "件哦~");
        }
        if (qty > 0 && Json.i(gs[1], "multiple") > 1 && qty % Json.i(gs[1], "multiple") != 0) {
            return obj("code", 0, "message", "下单数不是本商品规格的" + Json.i(gs[1], "multiple") + "的倍数！");
        }
        if (qty <= 0) {
            if (item != null) {
                cart.remove(item);
            }
            qty = 0;
        } else if (item == null) {
            cart.add(obj("id", Json.nextId(cart), "user_id", Json.i(u, "id"), "spec_id", specId, "qty", qty));
        } else {
            item.addProperty("qty", qty);
        }
        return obj("code", 1, "message", "操作成功", "data", obj("nahuo_price", Json.d(gs[1], "price"), "qty", qty));
    }

    /** The user's cart entry of a spec, or null. */
    private static JsonObject itemOf(StubServer s, JsonObject u, int specId) {
        return Json.find(s.store.list("cart"), c -> Json.i(c, "user_id") == Json.i(u, "id") && Json.i(c, "spec_id") == specId);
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
