package stubserver;

import static stubserver.Json.bool;
import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's own lists: delivery addresses, favourites, browsing history, the FAQ, the points mall
 * with its daily sign-in and points flows, and the coupons the user holds.
 */
public class MyApi implements Api {

    /** Points a daily sign-in earns. */
    static final int SIGN_IN_POINTS = 5;

    @Override
    public void register(StubServer s) {
        // ---- addresses ----
        s.on("/vshop/address-user-list/", r -> {
            JsonObject u = r.signedIn();
            List<JsonObject> mine = Json.mine(s.store.list("addresses"), u);
            mine.sort(Comparator.comparing((JsonObject a) -> !bool(a, "is_default"))
                    .thenComparingInt(a -> Json.i(a, "id")));
            JsonArray list = new JsonArray();
            for (JsonObject a : mine) {
                list.add(address(s, a));
            }
            return obj("code", 1, "message", "", "data", obj("for_select", false, "address_list", list));
        });
        s.on("/vshop/save-user-address/", r -> {
            JsonObject u = r.signedIn();
            String name = r.str("customer_name", "").trim();
            String phone = r.str("phone_no", "").trim();
            String detail = r.str("address", "").trim();
            int province = r.num("province", 0);
            int city = r.num("city", 0);
            int district = r.num("district", 0);
            if (name.isEmpty() || !phone.matches("1\\d{10}") || detail.isEmpty()) {
                return obj("code", 0, "message", "请填写完整的收货信息");
            }
            if (!RegionApi.valid(s, province, city, district)) {
                return obj("code", 0, "message", "请选择所在地区");
            }
            // A town outside the district (the app sends 1 when none was picked) means no town.
            JsonObject t = RegionApi.region(s, "towns", r.num("town", 0));
            int town = t != null && Json.i(t, "district_id") == district ? Json.i(t, "id") : 0;
            JsonArray addresses = s.store.list("addresses");
            JsonObject a;
            if (r.params.containsKey("id")) {
                a = Json.byId(addresses, r.num("id", 0));
                if (a == null || Json.i(a, "user_id") != Json.i(u, "id")) {
                    return obj("code", 0, "message", "地址不存在");
                }
            } else {
                a = obj("id", Json.nextId(addresses), "user_id", Json.i(u, "id"));
                addresses.add(a);
            }
            boolean isDefault = Boolean.parseBoolean(r.str("is_default", "false"));
            if (isDefault) {
                for (JsonObject other : Json.mine(s.store.list("addresses"), u)) {
                    other.addProperty("is_default", false);
                }
            }
            a.addProperty("name", name);
            a.addProperty("phone", phone);
            a.addProperty("province_id", province);
            a.addProperty("city_id", city);
            a.addProperty("district_id", district);
            a.addProperty("town_id", town);
            a.addProperty("detail", detail);
            a.addProperty("is_default", isDefault);
            return obj("code", 1, "message", "保存成功", "data", obj("id", Json.i(a, "id")));
        });
        s.on("/vshop/default-user-address/", r -> {
            JsonObject u = r.signedIn();
            JsonObject a = r.mine("addresses", "id", "地址不存在");
            for (JsonObject other : Json.mine(s.store.list("addresses"), u)) {
                other.addProperty("is_default", other == a);
            }
            return obj("code", 1, "message", "设置成功");
        });
        s.on("/vshop/delete-user-address/", r -> {
            JsonObject a = r.mine("addresses", "id", "地址不存在");
            s.store.list("addresses").remove(a);
            return obj("code", 1, "message", "删除成功");
        });

        // ---- favourites and browsing history (written by FavoriteApi) ----
        s.on("/vshop/user-favorite/", r -> {
            JsonObject u = r.signedIn();
            List<JsonObject> favs = Json.mine(s.store.list("favorites"), u);
            favs.sort(Json.newestFirst("created"));
            JsonArray list = new JsonArray();
            for (JsonObject f : favs) {
                JsonObject g = HomeApi.goods(s, Json.i(f, "goods_id"));
                if (g != null) {
                    list.add(obj("id", Json.i(g, "id"), "name", Json.s(g, "name"), "thumb_url", Json.s(g, "img"),
                            "is_favor", true, "is_self", HomeApi.selfShop(s, g) ? 1 : 0, "market_price", Json.s(g, "market_price"),
                            "sale_price", Json.d(g, "price"), "mini_qty", minQty(g), "mod_type", 1,
                            "shop_ch", Json.i(g, "shop_id"), "shop_ch_name", HomeApi.shopName(s, Json.i(g, "shop_id")),
                            "price", Json.arr()));
                }
            }
            // reqNum counts pages from 0.
            return obj("code", 1, "message", "", "data", obj("favorite_qty", list.size(),
                    "favorite_list", Json.page(list, r.num("reqNum", 0) + 1, 10)));
        });
        s.on("/vshop/user-trail/", r -> {
            JsonObject u = r.signedIn();
            List<JsonObject> trail = Json.mine(s.store.list("history"), u);
            trail.sort(Json.newestFirst("date"));
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonObject h : trail) {
                JsonObject g = HomeApi.goods(s, Json.i(h, "goods_id"));
                if (g != null) {
                    byDate.computeIfAbsent(Json.s(h, "date"), k -> new JsonArray()).add(obj(
                            "goods_id", Json.i(g, "id"), "goods__biz_id", Json.i(g, "id"),
                            "goods__goods_name", Json.s(g, "name"), "goods__showcase_img_url", Json.s(g, "img"),
                            "goods__mod_type", 1, "is_favor", FavoriteApi.isFavorite(s, u, Json.i(g, "id")),
                            "mini_qty", minQty(g), "sale_price", Json.d(g, "price"), "shop_ch", Json.i(g, "shop_id"),
                            "shop_ch_name", HomeApi.shopName(s, Json.i(g, "shop_id")), "price", Json.arr()));
                }
            }
            JsonArray days = new JsonArray();
            byDate.forEach((date, goods) -> days.add(obj("date", date, "data", goods)));
            return obj("code", 1, "message", "", "data", obj("user_trails_list", days));
        });
        s.on("/vshop/del-user-trail/", r -> {
            JsonObject u = r.signedIn();
            int goodsId = r.num("goods_id", 0);
            boolean found = false;
            for (JsonObject h : Json.mine(s.store.list("history"), u)) {
                if (Json.i(h, "goods_id") == goodsId) {
                    s.store.list("history").remove(h);
                    found = true;
                }
            }
            return found ? obj("code", 1, "message", "删除成功") : obj("code", 0, "message", "浏览记录不存在");
        });

        // ---- FAQ ----
        s.on("/vshop/faq-article-category/", r -> {
            List<JsonObject> cats = Json.objects(s.store.list("faq_categories"));
            cats.sort(Comparator.comparingInt(c -> Json.i(c, "idx")));
            JsonArray list = new JsonArray();
            for (JsonObject c : cats) {
                list.add(obj("id", Json.i(c, "id"), "category_name", Json.s(c, "name")));
            }
            return obj("code", 1, "message", "", "data", obj("article_category", list));
        });
        s.on("/vshop/faq-article-list/", r -> {
            JsonObject cat = Json.byId(s.store.list("faq_categories"), r.num("category_id", 0));
            if (cat == null) {
                return obj("code", 0, "message", "分类不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject a : Json.objects(s.store.list("faq_articles"))) {
                if (Json.i(a, "category_id") == Json.i(cat, "id")) {
                    list.add(obj("biz_id", Json.i(a, "id"), "title", Json.s(a, "title"), "sub_title", "",
                            "content", Json.s(a, "content"), "content_html", Json.s(a, "content"),
                            "category__category_name", Json.s(cat, "name"), "img_url", "", "link_url", "", "edit_pv", 0));
                }
            }
            int size = Math.max(1, r.num("page_size", 10));
            return obj("code", 1, "message", "", "data", obj("active_list_qty", list.size(),
                    "total_pages", Json.pages(list.size(), size),
                    "active_list", Json.page(list, r.num("page", 1), size)));
        });

        // ---- points ----
        s.on("/vshop/bonus-product-list-api/", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : Json.objects(s.store.list("bonus_goods"))) {
                JsonObject g = HomeApi.goods(s, Json.i(b, "goods_id"));
                if (g != null) {
                    list.add(obj("biz_id", Json.i(b, "id"), "goods__biz_id", Json.i(g, "id"),
                            "goods_spec_time_id", Json.i(b, "spec_id"), "goods__goods_name", Json.s(g, "name"),
                            "goods__sub_title", Json.s(g, "sub_name"), "goods__showcase_img_url", Json.s(g, "img"),
                            "bonus_price", Json.i(b, "bonus_price"), "price", Json.d(g, "price"),
                            "is_self", HomeApi.selfShop(s, g) ? 1 : 0, "bonus_stock", Json.i(b, "stock")));
                }
            }
            return obj("code", 1, "message", "", "data", obj("count", list.size(),
                    "page_data", r.page(list, 10)));
        });
        s.on("/vshop/customer-sign-api/", r -> {
            JsonObject u = r.signedIn();
            String today = LocalDate.now().toString();
            JsonArray signIns = s.store.list("sign_ins");
            if (Json.find(signIns, x -> Json.i(x, "user_id") == Json.i(u, "id") && Json.s(x, "date").equals(today)) != null) {
                return obj("code", 0, "message", "今天已经签到过了");
            }
            signIns.add(obj("id", Json.nextId(signIns), "user_id", Json.i(u, "id"), "date", today));
            u.addProperty("bonus", Json.i(u, "bonus") + SIGN_IN_POINTS);
            JsonArray flows = s.store.list("bonus_flows");
            flows.add(obj("id", Json.nextId(flows), "user_id", Json.i(u, "id"), "num", SIGN_IN_POINTS, "is_income", true,
                    "flow_class", "sign", "desc", "每日签到",
                    "created", Json.now()));
            return obj("code", 1, "message", "签到成功，获得" + SIGN_IN_POINTS + "积分");
        });
        s.on("/vshop/integral-flow-api/", r -> {
            JsonObject u = r.signedIn();
            // No is_income: every flow; 1: income only; 0: spending only.
            String income = r.str("is_income", "");
            List<JsonObject> flows = new ArrayList<>();
            for (JsonObject f : Json.mine(s.store.list("bonus_flows"), u)) {
                if (income.isEmpty() || bool(f, "is_income") == income.equals("1")) {
                    flows.add(f);
                }
            }
            flows.sort(Json.newestFirst("created"));
            JsonArray list = new JsonArray();
            for (JsonObject f : flows) {
                list.add(obj("flow_class", Json.s(f, "flow_class"), "bonus_num", Json.i(f, "num"),
                        "create_time", Json.s(f, "created"), "desc", Json.s(f, "desc"),
                        "is_income", bool(f, "is_income")));
            }
            return obj("code", 1, "message", "", "data", obj("count", list.size(),
                    "customer_integral", Json.i(u, "bonus"),
                    "page_data", r.page(list, 10)));
        });

        // ---- my coupons ----
        s.on("/vshop/card-user-list/", r -> {
            JsonObject u = r.signedIn();
            // type 0: all, 1: usable, 2: used, 3: expired (and not used).
            int type = r.num("type", 0);
            List<JsonObject> held = Json.mine(s.store.list("user_coupons"), u);
            held.sort(Comparator.comparingInt((JsonObject c) -> Json.i(c, "id")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject uc : held) {
                JsonObject c = couponOf(s, Json.i(uc, "coupon_id"));
                if (c == null) {
                    continue;
                }
                boolean used = bool(uc, "used");
                boolean expired = MarketingApi.expired(c);
                int state = used ? 2 : expired ? 3 : 1;
                if (type == 0 || type == state) {
                    list.add(card(uc, c, used, expired, state));
                }
            }
            int size = Math.max(1, r.num("page_size", 10));
            return obj("code", 1, "message", "", "data", obj("card_qty", list.size(),
                    "total_pages", Json.pages(list.size(), size),
                    "card_list", Json.page(list, r.num("page", 1), size)));
        });
    }

    /** An address as the app's address list reads it. */
    static JsonObject address(StubServer s, JsonObject a) {
        return obj("id", Json.i(a, "id"), "customer_name", Json.s(a, "name"), "phone_no", Json.s(a, "phone"),
                "province_id", Json.i(a, "province_id"), "city_id", Json.i(a, "city_id"),
                "district_id", Json.i(a, "district_id"), "jd_address_id", Json.i(a, "town_id"),
                "province__province_name", RegionApi.name(s, "provinces", Json.i(a, "province_id")),
                "city__city_name", RegionApi.name(s, "cities", Json.i(a, "city_id")),
                "district__district_name", RegionApi.name(s, "districts", Json.i(a, "district_id")),
                "jd_address__town_name", RegionApi.name(s, "towns", Json.i(a, "town_id")),
                "address", Json.s(a, "detail"), "is_default", bool(a, "is_default"));
    }

    private static int minQty(JsonObject goods) {
        JsonArray specs = goods.getAsJsonArray("specs");
        return specs == null || specs.size() == 0 ? 1 : Math.max(1, Json.i(specs.get(0).getAsJsonObject(), "min_qty"));
    }

    /**
     * A coupon's definition: the coupon centre's `coupons` first, then the few this area seeds in
     * `my_coupon_defs` for the coupons the seed user holds.
     */
    static JsonObject couponOf(StubServer s, int id) {
        JsonObject c = s.store.root.has("coupons") ? Json.byId(s.store.list("coupons"), id) : null;
        return c != null ? c : Json.byId(s.store.list("my_coupon_defs"), id);
    }

    private static JsonObject card(JsonObject uc, JsonObject c, boolean used, boolean expired, int state) {
        boolean cash = MarketingApi.isCash(c);
        double min = Json.d(c, "min_amount");
        String text = cash ? "¥" + Json.plain(Json.d(c, "amount")) : Json.plain(Json.d(c, "discount")) + "折";
        return obj("biz_id", Json.i(uc, "id"), "card__biz_id", Json.i(c, "id"), "card__title", Json.s(c, "name"),
                "card__sub_title", "", "card__abstract", "", "card__card_type", Json.s(c, "card_type"),
                "card__description", min > 0 ? "满" + Json.plain(min) + "元可用" : "无门槛使用",
                "card_user_text", text, "can_receive", false, "is_receive", true, "is_used", used, "used", used,
                "is_expired", expired, "user_status", state,
                "user_status_text", state == 1 ? "可使用" : state == 2 ? "已使用" : "已过期",
                "card__date_type", 1, "card__begin_timestamp", Json.s(c, "valid_from"),
                "card__end_timestamp", Json.s(c, "valid_to"), "card__quantity", Json.i(c, "total"),
                "card__received_qty", Json.i(c, "received"), "card__used_qty", 0,
                "card__least_cost", (int) min, "card__reduce_cost", Json.d(c, "amount"), "create_time", "");
    }
}
