/*
 * Registers request handlers on the StubServer. Each handler reads lists and objects from s.store,
 * looks up records by id through Json helpers, and returns a reply object with code 1 and data on
 * success or code 0 and a message on refusal. Only two routes change the store: coupon claims add
 * a user_coupons row and raise the coupon's received count, and trading-star likes add or remove a
 * buyer_likes row and move the buyer's likes count. The private helpers claimOf, canReceive and
 * card decide each coupon's state for the current user, who may be null.
 */
package stubserver;

import static stubserver.Json.obj;
import static stubserver.Json.seconds;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

/**
 * Home marketing: activity pages, flash sale, group buy, good shops and shop pages, trading stars,
 * discount enterprises, and the coupon centre (list, detail, claim). A claim adds a row to
 * `user_coupons` and counts the coupon as received.
 */
public class MarketingApi implements Api {

    @Override
    public void register(StubServer s) {
        s.on("/vshop/category-active-page/", r -> {
            JsonObject a = Json.byId(s.store.list("actives"), r.num("id", 0));
            if (a == null) {
                return obj("code", 0, "message", "活动不存在或已结束");
            }
            JsonObject user = r.user();
            JsonArray cards = new JsonArray();
            for (JsonElement id : a.getAsJsonArray("coupon_ids")) {
                JsonObject c = Json.byId(s.store.list("coupons"), id.getAsInt());
                JsonObject claim = claimOf(s, user, c);
                int state = claim != null && !claim.get("used").getAsBoolean() ? 1 : canReceive(s, user, c) ? 2 : 0;
                cards.add(obj("reduce_cost", Json.d(c, "amount"), "card_id", Json.i(c, "id"),
                        "user_card_id", claim == null ? 0 : Json.i(claim, "id"), "cover_img_url", "/media/coupon/" + Json.i(c, "id") + ".png",
                        "title", Json.s(c, "name"), "valid_info", Json.s(c, "valid_from") + "至" + Json.s(c, "valid_to"),
                        "card_state_name", state == 1 ? "去使用" : state == 2 ? "立即领取" : claim != null ? "已使用" : "已抢光",
                        "card_type_name", isCash(c) ? "满减券" : "折扣券", "card_state", state));
            }
            JsonArray titles = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("titles")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray goods = new JsonArray();
                JsonObject bannerGoods = null;
                for (JsonElement ge : t.getAsJsonArray("goods")) {
                    JsonObject ag = ge.getAsJsonObject();
                    JsonObject g = HomeApi.goods(s, Json.i(ag, "goods_id"));
                    if (Json.i(ag, "id") == Json.i(t, "banner_goods")) {
                        bannerGoods = ag;
                    }
                    goods.add(obj("act_goods_id", Json.i(ag, "id"), "salse_price", Json.d(ag, "price"),
                            "on_sale", Json.i(g, "stock") > 0, "goods_name", Json.s(g, "name"),
                            "minimum_price", Json.d(ag, "price"), "sub_title", Json.s(g, "sub_name"),
                            "showcase_img_url", Json.s(g, "img"), "biz_id", Json.i(g, "id"), "is_self", selfFlag(g)));
                }
                titles.add(obj("active_title_info", obj("idx", titles.size() + 1, "available", t.get("available").getAsBoolean(),
                        "name", Json.s(t, "name"), "bg_url", Json.s(t, "bg_url"), "biz_id", Json.i(t, "id"),
                        "act_goods_id", bannerGoods == null ? 0 : Json.i(bannerGoods, "id"),
                        "goods__biz_id", bannerGoods == null ? 0 : Json.i(bannerGoods, "goods_id"),
                        "goods_category", Json.i(t, "category_id"), "button_url", Json.s(t, "button_url"),
                        "banner_img", Json.s(t, "banner_img"), "title_url", Json.s(t, "title_url")),
                        "active_goods_list", goods));
            }
            return obj("code", 1, "message", "", "data", obj("goods_card_list", cards, "hot_goods_list", Json.arr(),
                    "brand_id", Json.i(a, "brand_id"), "active_page_info", obj("idx", 1, "icon", Json.s(a, "icon"),
                            "name", Json.s(a, "name"), "biz_id", Json.i(a, "id"), "type__type_unique", Json.i(a, "type"),
                            "banner_img", "", "banner_url", Json.s(a, "banner_url"), "bg_style", Json.s(a, "bg_style")),
                    "active_title_list", titles));
        });
        s.on("/vshop/sec-kill-active/", r -> {
            JsonArray kills = s.store.list("seckills");
            int id = r.num("id", 0);
            JsonObject k = id == 0 && kills.size() > 0 ? kills.get(0).getAsJsonObject() : Json.byId(kills, id);
            if (k == null) {
                return obj("code", 0, "message", "暂无快抢活动");
            }
            long now = System.currentTimeMillis() / 1000;
            JsonArray list = new JsonArray();
            JsonArray hot = new JsonArray();
            int idx = 0;
            for (JsonElement e : k.getAsJsonArray("goods")) {
                JsonObject kg = e.getAsJsonObject();
                JsonObject g = HomeApi.goods(s, Json.i(kg, "goods_id"));
                JsonObject spec = specOf(g, Json.i(kg, "spec_id"));
                long start = seconds(Json.s(kg, "start"));
                long end = seconds(Json.s(kg, "end"));
                JsonObject item = obj("biz_id", Json.i(kg, "id"), "goods__biz_id", Json.i(g, "id"),
                        "goods__goods_name", Json.s(g, "name"), "goods__showcase_img_url", Json.s(g, "img"),
                        "goods_spec_time__sale_price", Json.d(spec, "price"), "goods_spec_time_id", Json.i(spec, "id"),
                        "idx", ++idx, "is_kill", now >= start && now < end, "is_self", selfFlag(g),
                        "kill_end_time", end, "kill_limit_num", Json.i(kg, "limit"), "kill_price", Json.d(kg, "price"),
                        "kill_start_time", start, "kill_stock", Json.i(kg, "stock"), "name", Json.s(g, "name"),
                        "now_kill_stock", Json.i(kg, "left"));
                list.add(item);
                if (kg.has("hot") && kg.get("hot").getAsBoolean()) {
                    hot.add(item);
                }
            }
            return obj("code", 1, "message", "", "data", obj("s_k_active_info", obj("biz_id", Json.i(k, "id"), "id", Json.i(k, "id"),
                    "is_kill", true, "kill_img", Json.s(k, "kill_img"), "kill_name", Json.s(k, "name"),
                    "title_img", Json.s(k, "title_img")), "s_k_goods_hot_list", hot, "s_k_goods_list", list));
        });
        s.on("/vshop/group-active/", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.store.list("group_actives")) {
                JsonObject ga = e.getAsJsonObject();
                JsonObject g = HomeApi.goods(s, Json.i(ga, "goods_id"));
                JsonObject spec = specOf(g, Json.i(ga, "spec_id"));
                int left = Json.i(ga, "stock") - Json.i(ga, "sold");
                all.add(obj("active_goods_status", left > 0 ? 1 : 2, "biz_id", Json.i(ga, "id"),
                        "buyer_num", Json.i(ga, "group_size"), "end_time", Json.s(ga, "end"),
                        "goods__biz_id", Json.i(g, "id"), "goods__goods_name", Json.s(g, "name"),
                        "goods__showcase_img_url", Json.s(g, "img"), "goods_spec_time__sale_price", Json.d(spec, "price"),
                        "goods_spec_time_id", Json.i(spec, "id"), "group_active_price", Json.d(ga, "price"),
                        "is_self", selfFlag(g), "limit_num", Json.i(ga, "limit"), "name", Json.s(g, "name"),
                        "now_buyer_num", Json.i(ga, "buyers"), "now_stock", left,
                        "percent", Json.i(ga, "stock") == 0 ? 0 : 100f * Json.i(ga, "sold") / Json.i(ga, "stock"),
                        "start_time", Json.s(ga, "start"), "stock", Json.i(ga, "stock")));
            }
            int size = r.num("page_size", 10);
            JsonObject info = s.store.root.getAsJsonObject("group_buy");
            return obj("code", 1, "message", "", "data", obj("group_active_goods_list", Json.page(all, r.num("page", 1), size),
                    "group_active_goods_qty", all.size(), "total_pages", Json.pages(all.size(), size),
                    "group_active_info", obj("active_img", Json.s(info, "active_img"), "active_name", Json.s(info, "name"),
                            "biz_id", Json.i(info, "id"), "id", Json.i(info, "id"), "title_img", Json.s(info, "title_img"))));
        });
        s.on("/vshop-pop/shop-list/", r -> {
            int category = r.num("category_id", 0);
            JsonArray tabs = new JsonArray();
            JsonArray shops = new JsonArray();
            List<JsonObject> profiles = Json.sorted(s.store.list("shop_profiles"), Comparator.comparingInt(p -> Json.i(p, "id")));
            for (JsonObject c : Json.sorted(Json.filter(s.store.list("categories"), c -> Json.i(c, "parent_id") == 0),
                    Comparator.comparingInt(c -> Json.i(c, "idx")))) {
                if (profiles.stream().anyMatch(p -> p.get("good_shop").getAsBoolean() && Json.i(p, "category_id") == Json.i(c, "id"))) {
                    tabs.add(obj("product_category__category_name", Json.s(c, "name"), "product_category_id", Json.i(c, "id")));
                }
            }
            for (JsonObject p : profiles) {
                if (!p.get("good_shop").getAsBoolean() || category != 0 && Json.i(p, "category_id") != category) {
                    continue;
                }
                JsonObject shop = Json.byId(s.store.list("shops"), Json.i(p, "id"));
                JsonArray goods = new JsonArray();
                for (JsonObject g : shopGoods(s, Json.i(shop, "id"), HomeApi.BEST_SELLING)) {
                    if (goods.size() < 6) {
                        goods.add(obj("biz_id", Json.i(g, "id"), "shop__biz_id", Json.i(shop, "id"), "showcase_img_url", Json.s(g, "img")));
                    }
                }
                JsonObject cat = Json.byId(s.store.list("categories"), Json.i(p, "category_id"));
                shops.add(obj("shop_info", obj("biz_id", Json.i(shop, "id"), "business_scope", Json.s(p, "business_scope"),
                        "category__category_name", Json.s(cat, "name"), "shop_name", Json.s(shop, "name"),
                        "shop_thumb_url", Json.s(shop, "logo")), "shop_goods_list", goods));
            }
            JsonArray slides = new JsonArray();
            for (JsonElement e : s.store.root.getAsJsonObject("good_shops").getAsJsonArray("slides")) {
                JsonObject sl = e.getAsJsonObject();
                slides.add(obj("android_link", "", "img_url", Json.s(sl, "img_url"), "ios_link", "", "link_url", "",
                        "mp_link", "", "slide_name", Json.s(sl, "slide_name")));
            }
            return obj("code", 1, "message", "", "data", obj("nav_tab", tabs, "shop_info_list", shops, "shop_slide_list", slides));
        });
        s.on("/vshop-pop/shop-info/", r -> {
            JsonObject shop = Json.byId(s.store.list("shops"), r.num("shop_id", -1));
            JsonObject p = Json.byId(s.store.list("shop_profiles"), r.num("shop_id", -1));
            if (shop == null || p == null) {
                return obj("code", 0, "message", "店铺不存在");
            }
            return obj("code", 1, "message", "", "data", obj("shop_info", obj("biz_id", Json.i(shop, "id"),
                    "business_scope", Json.s(p, "business_scope"), "legal_person", Json.s(p, "legal_person"),
                    "merchant__province__province_name", RegionApi.text(s, Json.i(p, "province_id"), 0, 0, 0),
                    "merchant__city__city_name", RegionApi.text(s, 0, Json.i(p, "city_id"), 0, 0),
                    "merchant__district__district_name", RegionApi.text(s, 0, 0, Json.i(p, "district_id"), 0),
                    "phone", Json.s(p, "phone"), "reg_capital", Json.d(p, "reg_capital"),
                    "register_date", Json.s(p, "register_date"), "shop_banner_url", Json.s(p, "banner"),
                    "shop_name", Json.s(shop, "name"), "shop_thumb_url", Json.s(shop, "logo"))));
        });
        s.on("/vshop-pop/shop-goods/", r -> {
            int order = r.num("order_by", 0);
            Comparator<JsonObject> by = order == 1 || order == -1 ? Comparator.comparingInt(g -> Json.i(g, "sales"))
                    : order == 2 || order == -2 ? Comparator.comparingDouble(g -> Json.d(g, "price"))
                    : Comparator.comparingInt(g -> Json.i(g, "id"));
            String key = r.str("search_key", "");
            JsonArray all = new JsonArray();
            for (JsonObject g : shopGoods(s, r.num("shop_id", -1), order < 0 ? by.reversed() : by)) {
                if (Json.s(g, "name").contains(key)) {
                    all.add(obj("biz_id", Json.i(g, "id"), "goods_name", Json.s(g, "name"), "sales", Json.i(g, "sales"),
                            "sales_price", Json.d(g, "price"), "showcase_img_url", Json.s(g, "img")));
                }
            }
            return obj("code", 1, "message", "", "data", obj("order_by_com", Json.arr(
                    obj("name", "综合", "option", Json.arr(obj("text", "综合", "val", 0))),
                    obj("name", "销量", "option", Json.arr(obj("text", "销量从低到高", "val", 1), obj("text", "销量从高到低", "val", -1))),
                    obj("name", "价格", "option", Json.arr(obj("text", "价格从低到高", "val", 2), obj("text", "价格从高到低", "val", -2)))),
                    "order_by_info", obj("val", order), "shop_goods_list", r.page(all, 20),
                    "total_qty", all.size()));
        });
        s.on("/vshop/trading-star-list/", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject b : Json.sorted(s.store.list("buyers"), Comparator.comparingDouble(b -> -Json.d(b, "deal")))) {
                all.add(obj("biz_id", Json.i(b, "id"), "employee_name", Json.s(b, "name"), "online", b.get("online").getAsBoolean(),
                        "portrait", Json.s(b, "portrait"), "ts_deal", Json.d(b, "deal"), "ts_sign", Json.s(b, "sign"),
                        "ts_title", Json.s(b, "title")));
            }
            return obj("code", 1, "message", "", "data", obj("page_title", "交易之星", "total_qty", all.size(),
                    "trading_star", Json.page(all, r.num("page", 1), 10)));
        });
        s.on("/vshop/trading-star-detail/", r -> buyerDetail(s, r, false));
        s.on("/vshop/trading-star-like/", r -> buyerDetail(s, r, true));
        s.on("/vshop-pop/shop-top-list/", r -> {
            JsonObject hr = s.store.root.getAsJsonObject("hr_companies");
            JsonArray shops = new JsonArray();
            for (JsonElement id : hr.getAsJsonArray("shop_ids")) {
                JsonObject shop = Json.byId(s.store.list("shops"), id.getAsInt());
                JsonArray goods = new JsonArray();
                JsonArray cats = new JsonArray();
                for (JsonObject g : shopGoods(s, id.getAsInt(), HomeApi.BEST_SELLING)) {
                    if (goods.size() < 6) {
                        goods.add(obj("biz_id", Json.i(g, "id"), "goods_name", Json.s(g, "name"),
                                "sale_price", Json.d(g, "price"), "showcase_img_url", Json.s(g, "img")));
                    }
                    JsonElement cat = Json.byId(s.store.list("categories"), Json.i(g, "category_id")).get("name");
                    if (!cats.contains(cat) && cats.size() < 4) {
                        cats.add(cat);
                    }
                }
                shops.add(obj("shop_info", obj("biz_id", Json.i(shop, "id"), "shop_category", cats,
                        "shop_name", Json.s(shop, "name"), "shop_thumb_url", Json.s(shop, "logo")), "shop_goods_list", goods));
            }
            return obj("code", 1, "message", "", "data", obj("shop_info_list", Json.page(shops, r.num("page", 1), 10),
                    "shop_slide_list", hr.get("slides"), "total_qty", shops.size()));
        });
        s.on("/vshop/card-list/", r -> {
            JsonObject user = r.user();
            JsonArray all = new JsonArray();
            for (JsonElement e : s.store.list("coupons")) {
                if (!expired(e.getAsJsonObject())) {
                    all.add(card(s, user, e.getAsJsonObject()));
                }
            }
            int size = r.num("page_size", 10);
            return obj("code", 1, "message", "", "data", obj("total_pages", Json.pages(all.size(), size),
                    "card_qty", all.size(), "card_list", Json.page(all, r.num("page", 1), size)));
        });
        s.on("/vshop/card-info/", r -> {
            JsonObject user = r.user();
            // Coupons the seed user holds may be defined by the My area (MyApi.couponOf looks in both).
            JsonObject c = MyApi.couponOf(s, r.num("id", 0));
            if (c == null) {
                JsonObject claim = Json.byId(s.store.list("user_coupons"), r.num("user_card_id", 0));
                if (claim != null && user != null && Json.i(claim, "user_id") == Json.i(user, "id")) {
                    c = MyApi.couponOf(s, Json.i(claim, "coupon_id"));
                }
            }
            if (c == null) {
                return obj("code", 0, "message", "优惠券不存在");
            }
            JsonObject data = card(s, user, c);
            JsonArray goods = new JsonArray();
            for (JsonObject g : Json.sorted(s.store.list("goods"), HomeApi.BEST_SELLING)) {
                if (couponFits(c, g) && goods.size() < 10) {
                    goods.add(obj("goods_info__biz_id", Json.i(g, "id"), "goods_info__goods_name", Json.s(g, "name"),
                            "goods_info__sub_title", Json.s(g, "sub_name"), "goods_info__showcase_img_url", Json.s(g, "img"),
                            "is_self", selfFlag(g), "sale_price", Json.d(g, "price")));
                }
            }
            data.add("goods_list", goods);
            return obj("code", 1, "message", "", "data", data);
        });
        s.on("/vshop/card-receive/", r -> {
            JsonObject user = r.signedIn(() -> Json.notSignedIn("titleName", "领取失败", "btnTitleName", "知道了"));
            JsonObject c = Json.byId(s.store.list("coupons"), r.num("id", 0));
            String refused = c == null ? "优惠券不存在" : expired(c) ? "优惠券已过期"
                    : claimOf(s, user, c) != null ? "您已领取过该优惠券"
                    : Json.i(c, "received") >= Json.i(c, "total") ? "优惠券已被领完" : null;
            if (refused != null) {
                return obj("code", 0, "message", refused, "titleName", "领取失败", "btnTitleName", "知道了");
            }
            JsonArray claims = s.store.list("user_coupons");
            claims.add(obj("id", Json.nextId(claims), "user_id", Json.i(user, "id"), "coupon_id", Json.i(c, "id"),
                    "used", false, "order_id", null));
            c.addProperty("received", Json.i(c, "received") + 1);
            return obj("code", 1, "message", "领取成功，" + Json.s(c, "name") + "已放入您的账户", "titleName", "领取成功",
                    "btnTitleName", "立即使用");
        });
    }

    /** A trading star's detail; with like, the user's like is first turned on or off. */
    private static JsonElement buyerDetail(StubServer s, StubServer.Req r, boolean like) {
        JsonObject b = Json.byId(s.store.list("buyers"), r.num("biz_id", 0));
        if (b == null) {
            return obj("code", 0, "message", "该交易之星不存在");
        }
        JsonObject user = r.user();
        JsonArray likes = s.store.list("buyer_likes");
        JsonObject mine = user == null ? null : Json.find(likes, l -> Json.i(l, "buyer_id") == Json.i(b, "id")
                && Json.i(l, "user_id") == Json.i(user, "id"));
        if (like) {
            if (user == null) {
                return Json.notSignedIn();
            }
            if (mine == null) {
                mine = obj("id", Json.nextId(likes), "buyer_id", Json.i(b, "id"), "user_id", Json.i(user, "id"));
                likes.add(mine);
                b.addProperty("likes", Json.i(b, "likes") + 1);
            } else {
                likes.remove(mine);
                mine = null;
                b.addProperty("likes", Json.i(b, "likes") - 1);
            }
        }
        return obj("code", 1, "message", "", "data", obj("employee_detail", obj("employee_name", Json.s(b, "name"),
                "portrait", Json.s(b, "portrait"), "ts_cate", b.get("categories"), "ts_deal", Json.d(b, "deal"),
                "ts_exp", Json.s(b, "exp"), "ts_province", b.getAsJsonArray("regions").size(), "ts_region", b.get("regions"),
                "ts_sign", Json.s(b, "sign"), "ts_stories", Json.s(b, "stories"), "ts_title", Json.s(b, "title"),
                "ts_turnover", Json.s(b, "turnover")), "is_like", mine != null, "like_count", Json.i(b, "likes")));
    }

    /** A coupon as the centre and the detail show it to this user (null: not signed in). */
    private static JsonObject card(StubServer s, JsonObject user, JsonObject c) {
        JsonObject claim = claimOf(s, user, c);
        boolean used = claim != null && claim.get("used").getAsBoolean();
        boolean can = canReceive(s, user, c);
        int status = claim != null && !used && !expired(c) ? 2 : claim == null && can ? 1 : 0;
        String text = used ? "已使用" : status == 2 ? "去使用" : status == 1 ? "立即领取" : expired(c) ? "已过期" : "已领完";
        String value = isCash(c) ? "¥" + Json.plain(Json.d(c, "amount")) : Json.plain(Json.d(c, "discount") > 1 ? Json.d(c, "discount") : Json.d(c, "discount") * 10) + "折";
        String rule = "满" + Json.plain(Json.d(c, "min_amount")) + "元" + (isCash(c) ? "减" + Json.plain(Json.d(c, "amount")) + "元" : "享" + value);
        String scope = c.getAsJsonArray("goods_ids").size() > 0 ? "指定商品可用" : c.get("shop_id").isJsonNull() ? "全场通用"
                : HomeApi.shopName(s, Json.i(c, "shop_id")) + "可用";
        return obj("biz_id", Json.i(c, "id"), "card__biz_id", Json.i(c, "id"), "_abstract", scope,
                "card_type", Json.s(c, "card_type"), "title", Json.s(c, "name"), "sub_title", scope,
                "description", rule + "，" + scope, "received_qty", Json.i(c, "received"),
                "used_qty", Json.filter(s.store.list("user_coupons"), u -> Json.i(u, "coupon_id") == Json.i(c, "id")
                        && u.get("used").getAsBoolean()).size(),
                "is_receive", claim != null, "is_used", used, "user_status", status, "user_status_text", text,
                "can_receive", can, "card_user_text", value, "begin_timestamp", Json.s(c, "valid_from"),
                "end_timestamp", Json.s(c, "valid_to"), "quantity", Json.i(c, "total"),
                "least_cost", Json.d(c, "min_amount"), "reduce_cost", Json.d(c, "amount"), "is_expired", expired(c));
    }

    private static JsonObject claimOf(StubServer s, JsonObject user, JsonObject c) {
        return user == null ? null : Json.find(s.store.list("user_coupons"),
                u -> Json.i(u, "user_id") == Json.i(user, "id") && Json.i(u, "coupon_id") == Json.i(c, "id"));
    }

    private static boolean canReceive(StubServer s, JsonObject user, JsonObject c) {
        return !expired(c) && Json.i(c, "received") < Json.i(c, "total") && claimOf(s, user, c) == null;
    }

    /** Whether a coupon's validity (valid_to, "yyyy-MM-dd" and maybe a time) is over (for the My area's coupons too). */
    static boolean expired(JsonObject coupon) {
        String to = Json.s(coupon, "valid_to");
        return to.length() >= 10 && LocalDate.parse(to.substring(0, 10)).isBefore(LocalDate.now());
    }

    static boolean isCash(JsonObject c) {
        return Json.s(c, "card_type").equals("CASH");
    }

    /** A coupon for listed goods fits those; one without a list fits its shop's goods, or all (no shop). */
    static boolean couponFits(JsonObject coupon, JsonObject g) {
        JsonArray goodsIds = coupon.has("goods_ids") ? coupon.getAsJsonArray("goods_ids") : new JsonArray();
        if (goodsIds.size() > 0) {
            for (JsonElement e : goodsIds) {
                if (e.getAsInt() == Json.i(g, "id")) {
                    return true;
                }
            }
            return false;
        }
        return !coupon.has("shop_id") || coupon.get("shop_id").isJsonNull() || Json.i(coupon, "shop_id") == Json.i(g, "shop_id");
    }

    private static List<JsonObject> shopGoods(StubServer s, int shopId, Comparator<JsonObject> order) {
        return Json.sorted(Json.filter(s.store.list("goods"), g -> Json.i(g, "shop_id") == shopId), order);
    }

    private static JsonObject specOf(JsonObject g, int specId) {
        JsonObject spec = Json.byId(g.getAsJsonArray("specs"), specId);
        return spec != null ? spec : g.getAsJsonArray("specs").get(0).getAsJsonObject();
    }

    private static int selfFlag(JsonObject g) {
        return Json.i(g, "shop_id") == 0 ? 1 : 0;
    }
}
