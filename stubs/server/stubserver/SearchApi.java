package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The goods search of the result list: goods filtered by category, keyword, brand, price range,
 * spec property, promotion, shop, coupon and activity, sorted and paged; and the spec properties of
 * a category for the filter panel. Price ranges and spec properties come from search.json.
 */
public class SearchApi implements Api {

    /** The app asks for pages without a size; the list is served ten goods a page. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer s) {
        s.on("/vshop/product-category-list/", r -> {
            JsonObject root = s.store.root;
            JsonObject user = r.user();
            int categoryId = r.num("category_id", 0);
            String keyword = r.str("search", "").trim();
            Set<Integer> brands = ids(r.str("brand_id", ""));
            Set<Integer> prices = ids(r.str("price_id", ""));
            Set<Integer> props = ids(r.str("spec_id", ""));
            int promotion = r.num("recomm", 0);
            int shopId = r.num("shopId", -1);
            int couponId = r.num("coupon_id", 0);
            int activeId = r.num("active_id", 0);
            int activeTitleId = r.num("active_title_id", 0);
            // The app sends the backend's id of its self-run shop; the catalog's self-run shop is 0.
            int selfShopId = Json.i(root, "search_self_shop_id");
            JsonObject coupon = couponId == 0 ? null : Json.byId(s.store.list("coupons"), couponId);
            JsonObject active = activeId == 0 ? null : Json.byId(s.store.list("actives"), activeId);
            // An activity's list holds the goods of its titles (or of the one title asked for).
            Map<Integer, JsonObject> activeGoods = new HashMap<>();
            if (active != null && active.has("titles")) {
                for (JsonObject title : Json.objects(active.getAsJsonArray("titles"))) {
                    if (activeTitleId == 0 || Json.i(title, "id") == activeTitleId) {
                        for (JsonObject ag : Json.objects(title.getAsJsonArray("goods"))) {
                            activeGoods.put(Json.i(ag, "goods_id"), ag);
                        }
                    }
                }
            }

            // The goods of the request before the filters the panel offers (brand, price, spec).
            List<JsonObject> base = new ArrayList<>();
            for (JsonObject g : Json.objects(s.store.list("goods"))) {
                if (categoryId != 0 && Json.i(g, "category_id") != categoryId
                        && parentOf(s, Json.i(g, "category_id")) != categoryId) {
                    continue;
                }
                if (!keyword.isEmpty() && !Json.s(g, "name").contains(keyword) && !Json.s(g, "sub_name").contains(keyword)) {
                    continue;
                }
                if (promotion == 1 && Json.i(g, "is_promotion") != 1) {
                    continue;
                }
                if (shopId == selfShopId) {
                    if (!HomeApi.selfShop(s, g)) {
                        continue;
                    }
                } else if (shopId != -1 && Json.i(g, "shop_id") != shopId) {
                    continue;
                }
                if (couponId != 0 && (coupon == null || !MarketingApi.couponFits(coupon, g))) {
                    continue;
                }
                if (activeId != 0 && !activeGoods.containsKey(Json.i(g, "id"))) {
                    continue;
                }
                base.add(g);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : base) {
                if (!brands.isEmpty() && !brands.contains(Json.i(g, "brand_id"))) {
                    continue;
                }
                if (!prices.isEmpty() && !inPriceRanges(s, prices, Json.d(g, "price"))) {
                    continue;
                }
                if (!props.isEmpty() && !hasProp(s, props, Json.i(g, "id"))) {
                    continue;
                }
                found.add(g);
            }
            int sort = r.num("sort", 0);
            found.sort(order(sort));

            JsonArray rows = new JsonArray();
            for (JsonObject g : found) {
                JsonArray specs = g.getAsJsonArray("specs");
                JsonObject ag = activeGoods.get(Json.i(g, "id"));
                int miniQty = specs != null && specs.size() > 0 ? Json.i(specs.get(0).getAsJsonObject(), "min_qty") : 1;
                rows.add(obj("id", Json.i(g, "id"), "goods_info_id", Json.i(g, "id"), "goods_info__biz_id", Json.i(g, "id"),
                        "act_goods_id", ag == null ? 0 : Json.i(ag, "id"), "goods_info__goods_name", Json.s(g, "name"),
                        "goods_info__sub_title", Json.s(g, "sub_name"), "goods_info__showcase_img_url", Json.s(g, "img"),
                        "goods_info__index_recomm_img_url", Json.s(g, "img"), "goods_info__sales", Json.i(g, "sales"),
                        "sale_price", money(ag == null ? g.get("price") : ag.get("price")), "market_price", money(g.get("market_price")),
                        "mini_qty", miniQty, "stock", Json.i(g, "stock"), "shop_ch", Json.i(g, "shop_id"),
                        "shop_ch_name", HomeApi.shopName(s, Json.i(g, "shop_id")),
                        "is_self", HomeApi.selfShop(s, g) ? 1 : 0, "is_customer", false,
                        "has_fav", FavoriteApi.isFavorite(s, user, Json.i(g, "id"))));
            }
            JsonArray favorites = new JsonArray();
            if (user != null) {
                for (JsonObject f : Json.objects(s.store.list("favorites"))) {
                    if (Json.i(f, "user_id") == Json.i(user, "id")) {
                        favorites.add(Json.i(f, "goods_id"));
                    }
                }
            }
            JsonObject category = categoryId == 0 ? null : Json.byId(s.store.list("categories"), categoryId);
            return obj("code", 1, "message", "", "data", obj(
                    "g_t_p_rel", Json.page(rows, r.num("page", 1), PAGE_SIZE), "goods_qty", rows.size(),
                    "goods_filter", filters(s, base), "goods_brand", brandsOf(s, base),
                    "goods_category", category == null ? null : obj("id", categoryId, "category_name", Json.s(category, "name")),
                    "favorite_list", favorites, "is_customer", false, "search", keyword,
                    "sort_type_name", sortName(sort)));
        });
        s.on("/vshop/get-category-properties/", r -> {
            int categoryId = r.num("category_id", 0);
            JsonObject group = Json.find(s.store.list("search_prop_groups"), p -> Json.i(p, "category_id") == categoryId);
            JsonArray filter = new JsonArray();
            if (group != null) {
                for (JsonElement e : group.getAsJsonArray("props")) {
                    JsonObject p = e.getAsJsonObject();
                    filter.add(obj("name", Json.s(p, "name"), "value", String.valueOf(Json.i(p, "id"))));
                }
            }
            return obj("code", 1, "data", obj("spec_group", obj("name", group == null ? "" : Json.s(group, "name"),
                    "filter", filter)));
        });
    }

    /** The ids of a comma-separated list ("12,34"); empty, 0 (an activity without a brand) or unreadable: none. */
    static Set<Integer> ids(String list) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String part : list.split(",")) {
            try {
                int id = Integer.parseInt(part.trim());
                if (id != 0) {
                    out.add(id);
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    static int parentOf(StubServer s, int categoryId) {
        JsonObject c = Json.byId(s.store.list("categories"), categoryId);
        return c == null ? -1 : Json.i(c, "parent_id");
    }

    /** Whether the price lies in one of the ranges (from min up to below max; max 0: no limit). */
    static boolean inPriceRanges(StubServer s, Set<Integer> rangeIds, double price) {
        for (int id : rangeIds) {
            JsonObject range = Json.byId(s.store.list("search_prices"), id);
            if (range != null && price >= Json.d(range, "min") && (Json.d(range, "max") == 0 || price < Json.d(range, "max"))) {
                return true;
            }
        }
        return false;
    }

    static boolean hasProp(StubServer s, Set<Integer> propIds, int goodsId) {
        JsonObject byGoods = s.store.root.getAsJsonObject("search_goods_props");
        if (byGoods == null || !byGoods.has(String.valueOf(goodsId))) {
            return false;
        }
        for (JsonElement e : byGoods.getAsJsonArray(String.valueOf(goodsId))) {
            if (propIds.contains(e.getAsInt())) {
                return true;
            }
        }
        return false;
    }

    /** Sort codes of the list: 1/2 sales down/up, 3/4 price down/up, 7/8 time up/down, else by id. */
    static Comparator<JsonObject> order(int sort) {
        Comparator<JsonObject> byId = Comparator.comparingInt(g -> Json.i(g, "id"));
        Comparator<JsonObject> key;
        switch (sort) {
            case 1:
                key = Comparator.comparingInt((JsonObject g) -> Json.i(g, "sales")).reversed();
                break;
            case 2:
                key = Comparator.comparingInt(g -> Json.i(g, "sales"));
                break;
            case 3:
                key = Comparator.comparingDouble((JsonObject g) -> Json.d(g, "price")).reversed();
                break;
            case 4:
                key = Comparator.comparingDouble(g -> Json.d(g, "price"));
                break;
            case 7:
                key = Comparator.comparing(g -> Json.s(g, "created"));
                break;
            case 8:
                key = Comparator.comparing((JsonObject g) -> Json.s(g, "created")).reversed();
                break;
            default:
                return byId;
        }
        return key.thenComparing(byId);
    }

    static String sortName(int sort) {
        switch (sort) {
            case 1:
            case 2:
                return "销量";
            case 3:
            case 4:
                return "价格";
            case 7:
            case 8:
                return "上新时间";
            default:
                return "综合";
        }
    }

    /** A price as the list shows it: 1299, 2499.9. */
    static String money(JsonElement price) {
        return price == null || price.isJsonNull() ? "" : new BigDecimal(price.getAsString()).stripTrailingZeros().toPlainString();
    }

    /** The filter panel's groups: the categories and brands of the goods found, and the price ranges. */
    static JsonArray filters(StubServer s, List<JsonObject> goods) {
        Set<Integer> categoryIds = new HashSet<>();
        for (JsonObject g : goods) {
            categoryIds.add(Json.i(g, "category_id"));
        }
        JsonArray categories = new JsonArray();
        for (JsonObject c : Json.objects(s.store.list("categories"))) {
            if (categoryIds.contains(Json.i(c, "id"))) {
                categories.add(obj("name", Json.s(c, "name"), "value", String.valueOf(Json.i(c, "id"))));
            }
        }
        JsonArray brands = new JsonArray();
        for (JsonElement e : brandsOf(s, goods)) {
            JsonObject b = e.getAsJsonObject();
            brands.add(obj("name", Json.s(b, "brand_name"), "value", String.valueOf(Json.i(b, "id"))));
        }
        JsonArray prices = new JsonArray();
        for (JsonObject p : Json.objects(s.store.list("search_prices"))) {
            prices.add(obj("name", Json.s(p, "name"), "value", String.valueOf(Json.i(p, "id"))));
        }
        return Json.arr(obj("name", "分类", "value", "category_id", "filter", categories),
                obj("name", "品牌", "value", "brand_id", "filter", brands),
                obj("name", "价格", "value", "price_id", "filter", prices));
    }

    static JsonArray brandsOf(StubServer s, List<JsonObject> goods) {
        Set<Integer> brandIds = new HashSet<>();
        for (JsonObject g : goods) {
            brandIds.add(Json.i(g, "brand_id"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : Json.objects(s.store.list("brands"))) {
            if (brandIds.contains(Json.i(b, "id"))) {
                out.add(obj("id", Json.i(b, "id"), "brand_name", Json.s(b, "name"), "img_url", Json.s(b, "logo")));
            }
        }
        return out;
    }
}
