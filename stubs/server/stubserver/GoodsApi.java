package stubserver;

import static stubserver.Json.obj;
import static stubserver.Json.seconds;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Goods details: a catalog goods with its specs, stock and price by delivery area (goods-info,
 * view-goods-stock, get-goods-spec-price), a cloud shop's goods (gen-goods-detail), a flash sale
 * (goods-info with killGoodsId: a goods of `seckills`), a group buy (group-active-goods-info: one of
 * `group_actives`) and a points goods (bonus-product-api: one of `bonus_goods`). Area stock, area
 * prices, cloud-shop goods and group members are the `goods_details` of goods.json.
 */
public class GoodsApi implements Api {

    /** Below this many pieces an area's stock counts as short. */
    static final int SHORT_STOCK = 10;

    @Override
    public void register(StubServer s) {
        s.on("/vshop-pop/goods-info/", r -> {
            JsonObject g = HomeApi.goods(s, r.num("id", 0));
            if (g == null) {
                return obj("code", 0, "message", "商品不存在");
            }
            if (extraInt(s, Json.i(g, "id"), "off_sale", 0) == 1) {
                return obj("code", 0, "message", "该商品已下架", "data", obj("other_category_id", Json.i(g, "category_id")));
            }
            JsonObject u = r.user();
            int killId = r.num("killGoodsId", 0);
            JsonObject kill = killId > 0 ? Json.byId(killGoods(s), killId)
                    : Json.find(killGoods(s), k -> Json.i(k, "goods_id") == Json.i(g, "id") && running(k));
            if (killId > 0 && (kill == null || Json.i(kill, "goods_id") != Json.i(g, "id"))) {
                return obj("code", 0, "message", "秒杀商品不存在");
            }
            int[] area = defaultArea(s, u);
            JsonArray specs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("specs")) {
                JsonObject spec = e.getAsJsonObject();
                if (killId > 0 && Json.i(spec, "id") != Json.i(kill, "spec_id")) {
                    continue;
                }
                int stock = areaStock(s, spec, area[0], area[1]);
                if (killId > 0) {
                    stock = Math.min(stock, Json.i(kill, "left"));
                }
                specs.add(obj("id", Json.i(spec, "id"), "goods_spec__spec_names", Json.s(spec, "name"),
                        "goods_spec__spec_ids", String.valueOf(Json.i(spec, "id")), "goods_spec__spec_img_url", Json.s(g, "img"),
                        "sale_price", Json.d(spec, "price"), "real_market_price", Json.d(g, "market_price"),
                        "stock", stock, "mini_qty", Json.i(spec, "min_qty"), "multiple_qty", Json.i(spec, "multiple")));
            }
            JsonObject first = killId > 0 ? CartApi.specOf(s, Json.i(kill, "spec_id"))[1]
                    : g.getAsJsonArray("specs").get(0).getAsJsonObject();
            return obj("code", 1, "message", "", "data", obj(
                    "customer_info", customerInfo(u),
                    "customer_shop", r.num("customer_shop", -1) < 0 ? null : obj("cust_goods_id", custGoodsId(s, r.num("customer_shop", -1), Json.i(g, "id"))),
                    "goods_img_list", images(g),
                    "goods_info", goodsInfo(s, g, u),
                    "logistics_area", areaStockInfo(s, first, area[0], area[1]),
                    "other_category_id", Json.i(g, "category_id"),
                    "sec_kill_goods_info", killInfo(s, kill),
                    "spec_price", specs));
        });
        s.on("/emall/customer-shop/gen-goods-detail/", r -> {
            JsonObject sg = shopGoods(s, r.num("id", 0));
            if (sg == null) {
                return obj("code", 0, "message", "商品不存在");
            }
            JsonObject[] gs = CartApi.specOf(s, Json.i(sg, "spec_id"));
            JsonObject g = gs[0];
            JsonObject spec = gs[1];
            JsonObject u = r.user();
            return obj("code", 1, "message", "", "data", obj(
                    "shop_customer", u != null,
                    "goods_slide_img", images(g),
                    "goods_info", obj("biz_id", Json.i(sg, "id"), "goods__biz_id", Json.i(g, "id"),
                            "goods__goods_name", Json.s(g, "name"), "goods__sub_title", Json.s(g, "sub_name"),
                            "goods_spec_id", Json.i(spec, "id"), "goods_spec__spec_names", Json.s(spec, "name"),
                            "goods_spec__spec_ids", String.valueOf(Json.i(spec, "id")), "goods_spec__spec_img_url", Json.s(g, "img"),
                            "goods_spec__goods_model_name", Json.s(g, "name"), "spec_price_id", Json.i(spec, "id"),
                            "spec_price__market_price", Json.d(g, "market_price"), "spec_price__sale_price", Json.d(sg, "price"),
                            "spec_price__stock", Json.i(spec, "stock"))));
        });
        s.on("/vshop-pop/view-goods-stock/", r -> {
            JsonObject[] gs = CartApi.specOf(s, r.num("price_spec_id", 0));
            if (gs == null) {
                return obj("code", 0, "message", "商品规格不存在");
            }
            int province = r.num("province_id", 0);
            int city = r.num("city_id", 0);
            JsonObject c = RegionApi.region(s, "cities", city);
            if (RegionApi.region(s, "provinces", province) == null
                    || city != 0 && (c == null || Json.i(c, "province_id") != province)) {
                return obj("code", 0, "message", "请选择正确的配送地区");
            }
            JsonObject info = areaStockInfo(s, gs[1], province, city);
            info.addProperty("goods_name", Json.s(gs[0], "name"));
            return obj("code", 1, "message", "", "data", info);
        });
        s.on("/emall/get-goods-spec-price/", r -> {
            JsonObject[] gs = CartApi.specOf(s, r.num("goods_spec", 0));
            if (gs == null) {
                return obj("code", 0, "message", "商品规格不存在");
            }
            JsonObject spec = gs[1];
            String[] code = r.str("area_code", "").split(",");
            int province = code.length > 0 ? parse(code[0]) : 0;
            int city = code.length > 1 ? parse(code[1]) : 0;
            // The quantity is raised to the spec's minimum and rounded up to its multiple.
            int min = Math.max(1, Json.i(spec, "min_qty"));
            int multiple = Math.max(1, Json.i(spec, "multiple"));
            int qty = Math.max(min, r.num("qty", min));
            qty = (qty + multiple - 1) / multiple * multiple;
            JsonObject info = areaStockInfo(s, spec, province, city);
            info.addProperty("goods_name", Json.s(gs[0], "name"));
            return obj("code", 1, "message", "", "data", obj("goods_spec", Json.i(spec, "id"), "qty", qty,
                    "sales_price", areaPrice(s, spec, province, city, qty), "stock", Json.i(info, "view_stock"),
                    "stock_info", info));
        });
        s.on("/vshop/group-active-goods-info/", r -> {
            JsonObject ga = Json.byId(s.store.list("group_actives"), r.num("id", 0));
            if (ga == null) {
                return obj("code", 0, "message", "拼团活动不存在");
            }
            JsonObject[] gs = CartApi.specOf(s, Json.i(ga, "spec_id"));
            JsonObject g = gs[0];
            JsonObject spec = gs[1];
            JsonObject u = r.user();
            JsonArray orders = new JsonArray();
            for (JsonElement e : details(s, "group_members")) {
                JsonObject m = e.getAsJsonObject();
                if (Json.i(m, "group_id") == Json.i(ga, "id")) {
                    orders.add(obj("order_goods__order_info__customer__portrait", Json.s(m, "avatar"),
                            "order_goods__order_info__customer_name", Json.s(m, "name"), "order_goods__qty", Json.i(m, "qty")));
                }
            }
            int total = Json.i(ga, "stock");
            int sold = Json.i(ga, "sold");
            long start = seconds(Json.s(ga, "start"));
            // The app reads the times as ints: a later end is sent as the last one an int holds.
            long end = Math.min(seconds(Json.s(ga, "end")), Integer.MAX_VALUE);
            JsonArray others = new JsonArray();
            for (JsonElement e : s.store.list("goods")) {
                JsonObject o = e.getAsJsonObject();
                if (Json.i(o, "category_id") == Json.i(g, "category_id") && Json.i(o, "id") != Json.i(g, "id")) {
                    others.add(obj("biz_id", Json.i(o, "id"), "goods_name", Json.s(o, "name"), "showcase_img_url", Json.s(o, "img"),
                            "sale_price", String.valueOf(Json.d(o, "price")), "is_self", HomeApi.selfShop(s, o) ? 1 : 0));
                }
            }
            return obj("code", 1, "message", "", "data", obj(
                    "customer_info", u == null ? null : customerInfo(u),
                    "customer_type", u == null ? -1 : Json.i(u, "customer_type"),
                    "has_fav", FavoriteApi.isFavorite(s, u, Json.i(g, "id")),
                    "integral", extraInt(s, Json.i(g, "id"), "integral", 0),
                    "product_info", productInfo(s, g),
                    "active_goods_info", obj("group_active__biz_id", Json.i(ga, "id"), "group_active_price", Json.d(ga, "price"),
                            "buyer_num", total, "now_buyer_num", sold, "stock", total, "now_stock", total - sold,
                            "limit_num", Json.i(ga, "limit"), "percent", total == 0 ? 0 : 100f * sold / total,
                            "start_time", start, "end_time", end, "can_submit_order", groupOpen(ga)),
                    "g_sp_info_list", obj("id", Json.i(spec, "id"), "goods_spec__spec_names", Json.s(spec, "name"),
                            "sale_price", Json.d(spec, "price"), "market_price", Json.d(g, "market_price"),
                            "mini_qty", Json.i(spec, "min_qty"), "multiple_qty", Json.i(spec, "multiple"),
                            "stock", Json.i(spec, "stock"), "card_user", null, "area_price_list", Json.arr()),
                    "slide_img_list", slides(g),
                    "goods_group_list", others,
                    "active_order_list", orders));
        });
        s.on("/vshop/bonus-product-api/", r -> {
            JsonObject b = Json.byId(s.store.list("bonus_goods"), r.num("bonus_goods_id", 0));
            if (b == null || Json.i(b, "goods_id") != r.num("id", 0)) {
                return obj("code", 0, "message", "积分商品不存在");
            }
            JsonObject[] gs = CartApi.specOf(s, Json.i(b, "spec_id"));
            JsonObject g = gs[0];
            JsonObject spec = gs[1];
            JsonObject u = r.user();
            return obj("code", 1, "message", "", "data", obj(
                    "customer_info", u == null ? null : customerInfo(u),
                    "is_customer", u != null,
                    "has_fav", FavoriteApi.isFavorite(s, u, Json.i(g, "id")),
                    "integral", 0,
                    "product_info", productInfo(s, g),
                    "bonus_goods_info", obj("goods_id", Json.i(g, "id"), "goods_spec_time_id", Json.i(spec, "id"),
                            "bonus_price", Json.i(b, "bonus_price"), "bonus_stock", Json.i(b, "stock"), "price", Json.d(spec, "price")),
                    "slide_img_list", slides(g),
                    "g_sp_info_list", Json.arr(obj("id", Json.i(spec, "id"), "goods_spec__spec_names", Json.s(spec, "name"),
                            "sale_price", String.valueOf(Json.d(spec, "price")), "market_price", Json.d(g, "market_price"),
                            "mini_qty", 1, "stock", Json.i(b, "stock"), "area_price_list", Json.arr()))));
        });
    }

    private static JsonArray details(StubServer s, String list) {
        return s.store.root.getAsJsonObject("goods_details").getAsJsonArray(list);
    }

    /** A goods' shipping, points and sale flags; an empty object for a goods without any. */
    private static JsonObject extra(StubServer s, int goodsId) {
        JsonObject e = Json.find(details(s, "extras"), x -> Json.i(x, "goods_id") == goodsId);
        return e == null ? new JsonObject() : e;
    }

    private static int extraInt(StubServer s, int goodsId, String key, int def) {
        JsonObject e = extra(s, goodsId);
        return e.has(key) ? Json.i(e, key) : def;
    }

    /** A cloud shop's goods of this id: of the shops' goods, else one a cloud shop has put on its shelf. */
    static JsonObject shopGoods(StubServer s, int id) {
        JsonObject sg = Json.byId(details(s, "shop_goods"), id);
        return sg != null ? sg : Json.byId(s.store.list("cloud_shop_goods"), id);
    }

    /** The goods of every flash sale of `seckills`. */
    static JsonArray killGoods(StubServer s) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.store.list("seckills")) {
            all.addAll(e.getAsJsonObject().getAsJsonArray("goods"));
        }
        return all;
    }

    static boolean running(JsonObject kill) {
        long now = System.currentTimeMillis() / 1000;
        return now >= seconds(Json.s(kill, "start")) && now < seconds(Json.s(kill, "end"));
    }

    /** Whether the group buy takes orders: it has started, not ended, and is not full. */
    static boolean groupOpen(JsonObject group) {
        long now = System.currentTimeMillis() / 1000;
        return now >= seconds(Json.s(group, "start")) && now < seconds(Json.s(group, "end"))
                && Json.i(group, "sold") < Json.i(group, "stock");
    }

    private static JsonObject killInfo(StubServer s, JsonObject kill) {
        if (kill == null) {
            return obj("is_kill", false, "kill_price", 0, "integral", 0, "kill_start_time", 0, "kill_end_time", 0,
                    "kill_stock", 0, "now_kill_stock", 0, "can_submit_order", false);
        }
        return obj("is_kill", running(kill), "goods_spec_time_id", Json.i(kill, "spec_id"),
                "kill_price", Json.d(kill, "price"), "integral", extraInt(s, Json.i(kill, "goods_id"), "integral", 0),
                "kill_start_time", seconds(Json.s(kill, "start")), "kill_end_time", Math.min(seconds(Json.s(kill, "end")), Integer.MAX_VALUE),
                "kill_stock", Json.i(kill, "stock"), "now_kill_stock", Json.i(kill, "left"), "kill_limit_num", Json.i(kill, "limit"),
                "can_submit_order", running(kill) && Json.i(kill, "left") > 0);
    }

    private static JsonObject customerInfo(JsonObject u) {
        int state = u == null ? -1 : Json.i(u, "apply_state");
        return obj("apply_state", state, "apply_state_name", u == null ? "未登录" : AccountApi.applyStateName(state),
                "vaild", u != null && u.get("is_agency").getAsBoolean(), "vaild_name", "");
    }

    private static JsonArray images(JsonObject g) {
        return Json.arr(Json.s(g, "img"), "/media/goods/" + Json.i(g, "id") + "_2.png");
    }

    private static JsonArray slides(JsonObject g) {
        JsonArray slides = new JsonArray();
        for (JsonElement e : images(g)) {
            slides.add(obj("thumb_url", e.getAsString()));
        }
        return slides;
    }

    private static JsonObject goodsInfo(StubServer s, JsonObject g, JsonObject u) {
        JsonObject shop = Json.byId(s.store.list("shops"), Json.i(g, "shop_id"));
        JsonObject cat = Json.byId(s.store.list("categories"), Json.i(g, "category_id"));
        return obj("biz_id", Json.i(g, "id"), "goods_name", Json.s(g, "name"), "sub_title", Json.s(g, "sub_name"),
                "market_price", Json.d(g, "market_price"), "is_fav", FavoriteApi.isFavorite(s, u, Json.i(g, "id")),
                "on_sale", true, "sales", Json.i(g, "sales"), "showcase_img_url", Json.s(g, "img"),
                "product_category_id", Json.i(g, "category_id"), "product_category__category_name", Json.s(cat, "name"),
                "content", Json.s(g, "content"), "ship_desc", shipDesc(extraInt(s, Json.i(g, "id"), "ship_cost_type", 1)), "spec_desc", "<p>" + Json.s(g, "name") + "</p>",
                "ship_cost_type", extraInt(s, Json.i(g, "id"), "ship_cost_type", 1),
                "integral", extraInt(s, Json.i(g, "id"), "integral", 0),
                "shop_ch", Json.i(g, "shop_id"), "shop_ch_name", HomeApi.selfShop(s, g) ? "自营" : "",
                "shop__biz_id", Json.i(shop, "id"), "shop__shop_name", Json.s(shop, "name"), "shop__shop_thumb_url", Json.s(shop, "logo"),
                "shop__category__category_name", HomeApi.selfShop(s, g) ? "自营店铺" : "品牌店铺");
    }

    private static JsonObject productInfo(StubServer s, JsonObject g) {
        return obj("biz_id", Json.i(g, "id"), "goods_name", Json.s(g, "name"), "sub_title", Json.s(g, "sub_name"),
                "is_self", HomeApi.selfShop(s, g) ? 1 : 0, "showcase_img_url", Json.s(g, "img"), "sales", Json.i(g, "sales"),
                "shop__shop_name", HomeApi.shopName(s, Json.i(g, "shop_id")), "content", Json.s(g, "content"),
                "ship_desc", shipDesc(extraInt(s, Json.i(g, "id"), "ship_cost_type", 1)), "spec_desc", "<p>" + Json.s(g, "name") + "</p>",
                "ship_cost_type", extraInt(s, Json.i(g, "id"), "ship_cost_type", 1));
    }

    private static String shipDesc(int type) {
        return type == 1 ? "<p>全国包邮</p>" : type == 2 ? "<p>运费由买家承担</p>" : "<p>运费请咨询商家</p>";
    }

    /** The customer's default address's province and city, or else the first city of the regions. */
    private static int[] defaultArea(StubServer s, JsonObject u) {
        if (u != null) {
            JsonObject a = Json.find(s.store.list("addresses"), x -> Json.i(x, "user_id") == Json.i(u, "id")
                    && Json.bool(x, "is_default"));
            if (a != null) {
                return new int[]{Json.i(a, "province_id"), Json.i(a, "city_id")};
            }
        }
        JsonObject city = s.store.root.getAsJsonObject("regions").getAsJsonArray("cities").get(0).getAsJsonObject();
        return new int[]{Json.i(city, "province_id"), Json.i(city, "id")};
    }

    /** A spec's stock in a province (city 0) or city: the most particular entry of area_stock, or the spec's stock. */
    private static int areaStock(StubServer s, JsonObject spec, int province, int city) {
        JsonObject best = null;
        for (JsonElement e : details(s, "area_stock")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.i(a, "spec_id") == Json.i(spec, "id") && Json.i(a, "province_id") == province
                    && (Json.i(a, "city_id") == 0 || Json.i(a, "city_id") == city)
                    && (best == null || Json.i(a, "city_id") != 0)) {
                best = a;
            }
        }
        return best == null ? Json.i(spec, "stock") : Json.i(best, "stock");
    }

    /** The stock of a spec in an area, as the details and the area picker show it. */
    private static JsonObject areaStockInfo(StubServer s, JsonObject spec, int province, int city) {
        int stock = areaStock(s, spec, province, city);
        int state = stock <= 0 ? -1 : stock < SHORT_STOCK ? 0 : 1;
        return obj("price_spec_id", Json.i(spec, "id"), "area_code", province + "," + city,
                "area_name", RegionApi.name(s, "provinces", province) + RegionApi.name(s, "cities", city),
                "state_name", state == -1 ? "无货" : state == 0 ? "库存紧张" : "有货", "stock_state", state, "view_stock", Math.max(stock, 0));
    }

    /**
     * The unit price of a spec for an area and quantity: of the area_prices entries of the spec
     * that the area falls in (province 0: everywhere) and the quantity reaches, the most particular
     * area, then the largest quantity; the spec's price when none.
     */
    private static double areaPrice(StubServer s, JsonObject spec, int province, int city, int qty) {
        JsonObject best = null;
        for (JsonElement e : details(s, "area_prices")) {
            JsonObject a = e.getAsJsonObject();
            boolean inArea = Json.i(a, "province_id") == 0
                    || Json.i(a, "province_id") == province && (Json.i(a, "city_id") == 0 || Json.i(a, "city_id") == city);
            if (Json.i(a, "spec_id") != Json.i(spec, "id") || !inArea || qty < Json.i(a, "min_qty")) {
                continue;
            }
            if (best == null || rank(a) > rank(best) || rank(a) == rank(best) && Json.i(a, "min_qty") > Json.i(best, "min_qty")) {
                best = a;
            }
        }
        return best == null ? Json.d(spec, "price") : Json.d(best, "price");
    }

    private static int rank(JsonObject areaPrice) {
        return Json.i(areaPrice, "city_id") != 0 ? 2 : Json.i(areaPrice, "province_id") != 0 ? 1 : 0;
    }

    private static int custGoodsId(StubServer s, int shopId, int goodsId) {
        JsonObject sg = Json.find(details(s, "shop_goods"), x -> Json.i(x, "shop_id") == shopId && Json.i(x, "goods_id") == goodsId);
        return sg == null ? 0 : Json.i(sg, "id");
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
