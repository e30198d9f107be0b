package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The cloud shop a user runs inside the mall (`cloud_shops`, one a user, its id is the user's id as
 * the order lists take it): its info, its menu, the catalog goods it may stock (one-key stocking)
 * and the goods on its shelf (`cloud_shop_goods`: a catalog goods with one spec, the shop's price
 * and one of its categories), its own two-level categories beside the mall's shared ones
 * (`cloud_shop_categories`, shop_id null), its statistics from the orders placed in it, its
 * share posters and goods share pictures, its slides, and what a customer sees of it.
 */
public class CloudShopApi implements Api {

    /** Rows of a page when the app sends no page size. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer s) {
        // ---- the owner's screens ----
        s.on("/emall/customer-shop/gen-customer-shop/", r -> {
            JsonObject shop = ownShop(s, r);
            return obj("code", 1, "message", "", "data", obj("customer_shop", shopInfo(s, shop)));
        });
        s.on("/emall/customer-shop/save-customer-shop/", r -> {
            JsonObject shop = ownShop(s, r);
            String name = r.str("shop_name", "").trim();
            String contact = r.str("contact", "").trim();
            String mobile = r.str("mobile_no", "").trim();
            String address = r.str("address", "").trim();
            if (name.isEmpty() || contact.isEmpty() || address.isEmpty()) {
                return obj("code", 0, "message", "请填写完整的店铺信息");
            }
            if (!mobile.matches("1\\d{10}")) {
                return obj("code", 0, "message", "请填写正确的手机号码");
            }
            int province = r.num("province", 0);
            int city = r.num("city", 0);
            int district = r.num("district", 0);
            if (!RegionApi.valid(s, province, city, district)) {
                return obj("code", 0, "message", "请选择所在地区");
            }
            shop.addProperty("shop_name", name);
            shop.addProperty("contact", contact);
            shop.addProperty("mobile_no", mobile);
            shop.addProperty("phone", r.str("phone", mobile).trim());
            shop.addProperty("address", address);
            shop.addProperty("content", r.str("content", "").trim());
            shop.addProperty("shop_logo", r.str("shop_logo", ""));
            shop.addProperty("shop_photo", r.str("shop_photo", ""));
            shop.addProperty("province_id", province);
            shop.addProperty("city_id", city);
            shop.addProperty("district_id", district);
            shop.addProperty("shop_template", r.num("shop_template", Json.i(shop, "shop_template")));
            return obj("code", 1, "message", "保存成功");
        });
        s.on("/emall/customer-shop/gen-customer-nav/", r -> {
            int size = r.num("modular_size", 1);
            List<JsonObject> icons = new ArrayList<>();
            for (JsonObject n : Json.objects(s.store.list("cloud_shop_nav"))) {
                if (Json.i(n, "modular_size") == size) {
                    icons.add(n);
                }
            }
            icons.sort(Comparator.comparingInt(n -> Json.i(n, "idx")));
            JsonArray list = new JsonArray();
            for (JsonObject n : icons) {
                list.add(obj("icon_name", Json.s(n, "icon_name"), "icon", Json.s(n, "icon"), "idx", Json.i(n, "idx"),
                        "modular_size", size, "content", "", "android_link", "", "ios_link", "", "mp_link", "",
                        "wx_direct_url", ""));
            }
            JsonObject u = r.user();
            JsonObject shop = u == null ? null : shopOf(s, u);
            return obj("code", 1, "message", "", "data", obj("icon_list", list,
                    "has_customer_shop", shop != null, "customer_shop", shop == null ? 0 : Json.i(shop, "id"),
                    "shop_name", shop == null ? "" : Json.s(shop, "shop_name"),
                    "head_img_url", u == null ? "" : Json.s(u, "avatar")));
        });

        // ---- one-key stocking: the catalog goods the shop does not carry yet ----
        s.on("/emall/customer-shop/gen-nh-goods/", r -> {
            JsonObject shop = ownShop(s, r);
            Set<Integer> carried = new HashSet<>();
            for (JsonObject sg : shelf(s, Json.i(shop, "id"))) {
                carried.add(Json.i(sg, "goods_id"));
            }
            Set<Integer> tops = ids(r.str("category_id", ""));
            String search = r.str("search", "").trim();
            int order = r.num("order_by", 0);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : Json.objects(s.store.list("goods"))) {
                if (carried.contains(Json.i(g, "id")) || !Json.s(g, "name").contains(search)) {
                    continue;
                }
                if (!tops.isEmpty() && !tops.contains(topCategory(s, Json.i(g, "category_id")))) {
                    continue;
                }
                goods.add(g);
            }
            Comparator<JsonObject> byId = Comparator.comparingInt(g -> Json.i(g, "id"));
            if (order == 1) {
                goods.sort(Comparator.comparing((JsonObject g) -> Json.s(g, "created")).reversed().thenComparing(byId));
            } else if (order == 3 || order == -3) {
                goods.sort(Comparator.comparingDouble((JsonObject g) -> Json.d(g, "price") * Integer.signum(-order)).thenComparing(byId));
            } else if (order == 2 || order == -2) {
                goods.sort(Comparator.comparingInt((JsonObject g) -> Json.i(g, "sales") * Integer.signum(-order)).thenComparing(byId));
            } else {
                goods.sort(byId);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject g : goods) {
                JsonObject spec = g.getAsJsonArray("specs").get(0).getAsJsonObject();
                double cost = Json.d(spec, "price");
                double sale = salePrice(cost);
                rows.add(obj("id", Json.i(spec, "id"), "goods_info__biz_id", Json.i(g, "id"),
                        "goods_info__goods_name", Json.s(g, "name"), "goods_info__showcase_img_url", Json.s(g, "img"),
                        "da_normal_price", money(cost), "sale_price", money(sale), "profit", money(sale - cost),
                        "market_price", money(Json.d(g, "market_price"))));
            }
            JsonArray cates = new JsonArray();
            for (JsonObject c : Json.objects(s.store.list("categories"))) {
                if (Json.i(c, "parent_id") == 0) {
                    cates.add(obj("cate_id", Json.i(c, "id"), "cate_name", Json.s(c, "name")));
                }
            }
            JsonArray groups = Json.arr(group(1, "综合", option("综合排序", 0), option("最新上架", 1)),
                    group(2, "价格", option("价格从高到低", 3), option("价格从低到高", -3)),
                    group(3, "销量", option("销量从高到低", 2), option("销量从低到高", -2)));
            return obj("code", 1, "message", "", "data", obj("nh_cate_list", cates,
                    "nh_goods_list", r.page(rows, PAGE_SIZE),
                    "order_by_com", groups, "order_by_info", current(groups, order), "total_qty", rows.size()));
        });
        s.on("/emall/customer-shop/nh-goods-detail/", r -> {
            JsonObject shop = ownShop(s, r);
            JsonObject[] gs = CartApi.specOf(s, r.num("spec_price_id", 0));
            if (gs == null) {
                return obj("code", 0, "message", "商品不存在");
            }
            JsonObject g = gs[0];
            JsonObject spec = gs[1];
            JsonObject sg = shelfGoods(s, Json.i(shop, "id"), Json.i(g, "id"));
            double cost = Json.d(spec, "price");
            double sale = sg == null ? salePrice(cost) : Json.d(sg, "price");
            return obj("code", 1, "message", "", "data", obj(
                    "cust_goods_id", sg == null ? null : Json.i(sg, "id"),
                    "goods_img_list", Json.arr(Json.s(g, "img")),
                    "goods_info", obj("goods_name", Json.s(g, "name"), "sub_title", Json.s(g, "sub_name"),
                            "showcase_img_url", Json.s(g, "img"), "spec_name", Json.s(spec, "name"),
                            "market_price", money(sale), "goods_profit", money(sale - cost),
                            "content", Json.s(g, "content"), "feature", "", "ship_desc", "", "spec_desc", "",
                            "content_imgs", new JsonArray(), "feature_imgs", new JsonArray(),
                            "ship_desc_imgs", new JsonArray(), "spec_desc_imgs", new JsonArray())));
        });
        s.on("/emall/customer-shop/goods-onsale-save/", r -> {
            JsonObject shop = ownShop(s, r);
            int shopId = Json.i(shop, "id");
            JsonObject cate = Json.byId(s.store.list("cloud_shop_categories"), r.num("cate_id", 0));
            if (cate == null || !visible(cate, shopId) || Json.i(cate, "parent_id") == 0) {
                return obj("code", 0, "message", "请选择商品所属的二级分类");
            }
            List<JsonObject[]> specs = new ArrayList<>();
            for (int specId : ids(r.str("spec_ids", ""))) {
                JsonObject[] gs = CartApi.specOf(s, specId);
                if (gs == null) {
                    return obj("code", 0, "message", "商品不存在");
                }
                if (shelfGoods(s, shopId, Json.i(gs[0], "id")) == null) {
                    specs.add(gs);
                }
            }
            if (specs.isEmpty()) {
                return obj("code", 0, "message", "所选商品已在店铺中");
            }
            JsonArray list = s.store.list("cloud_shop_goods");
            String now = Json.now();
            for (JsonObject[] gs : specs) {
                list.add(obj("id", Json.nextId(list), "shop_id", shopId, "goods_id", Json.i(gs[0], "id"),
                        "spec_id", Json.i(gs[1], "id"), "price", salePrice(Json.d(gs[1], "price")),
                        "cate_id", Json.i(cate, "id"), "sell_num", 0, "created", now));
            }
            return obj("code", 1, "message", "上架成功");
        });

        // ---- the goods on the shelf ----
        s.on("/emall/customer-shop/gen-customer-goods/", r -> {
            JsonObject shop = ownShop(s, r);
            int shopId = Json.i(shop, "id");
            int order = r.num("order_by", 0);
            List<JsonObject> goods = shelfOf(s, shopId, r.num("category_id", 0), r.str("search", ""));
            Comparator<JsonObject> newest = Json.newestFirst("created");
            if (order == -5) {
                goods.sort(newest.reversed());
            } else if (order == 2 || order == -2) {
                goods.sort(Comparator.comparingInt((JsonObject g) -> Json.i(g, "sell_num") * Integer.signum(-order)).thenComparing(newest));
            } else {
                goods.sort(newest);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject sg : goods) {
                JsonObject[] gs = CartApi.specOf(s, Json.i(sg, "spec_id"));
                JsonObject cate = Json.byId(s.store.list("cloud_shop_categories"), Json.i(sg, "cate_id"));
                JsonObject parent = cate == null ? null : Json.byId(s.store.list("cloud_shop_categories"), Json.i(cate, "parent_id"));
                double cost = Json.d(gs[1], "price");
                rows.add(obj("biz_id", Json.i(sg, "id"), "goods__biz_id", Json.i(gs[0], "id"),
                        "goods__goods_name", Json.s(gs[0], "name"), "goods__showcase_img_url", Json.s(gs[0], "img"),
                        "goods_category__id", Json.i(sg, "cate_id"), "goods_category__category_name", cate == null ? "" : Json.s(cate, "name"),
                        "goods_category__parent__id", parent == null ? 0 : Json.i(parent, "id"),
                        "goods_category__parent__category_name", parent == null ? "" : Json.s(parent, "name"),
                        "spec_price__da_normal_price", money(cost), "spec_price__sale_price", money(Json.d(sg, "price")),
                        "spec_price__market_price", money(Json.d(gs[0], "market_price")),
                        "profit", money(Json.d(sg, "price") - cost)));
            }
            JsonArray groups = Json.arr(group(1, "全部", option("全部商品", 0)),
                    group(2, "上架时间", option("最新上架", 5), option("最早上架", -5)),
                    group(3, "销量", option("销量从高到低", 2), option("销量从低到高", -2)));
            int page = r.num("page", 1);
            return obj("code", 1, "message", "", "data", obj("cust_cate_list", level2Names(s, shopId),
                    "cust_goods_list", r.page(rows, PAGE_SIZE), "order_by_com", groups,
                    "order_by_info", current(groups, order), "page", page, "total_qty", rows.size()));
        });
        s.on("/emall/customer-shop/goods-off-sale/", r -> {
            JsonObject shop = ownShop(s, r);
            JsonObject sg = Json.byId(s.store.list("cloud_shop_goods"), r.num("cust_goods_ids", 0));
            if (sg == null || Json.i(sg, "shop_id") != Json.i(shop, "id")) {
                return obj("code", 0, "message", "商品不在您的店铺中");
            }
            s.store.list("cloud_shop_goods").remove(sg);
            return obj("code", 1, "message", "下架成功");
        });
        s.on("/vshop/mobile-customer-store-index/", r -> {
            JsonObject shop = shopById(s, r.num("customer_shop", 0));
            int shopId = Json.i(shop, "id");
            List<JsonObject> goods = shelfOf(s, shopId, r.num("category", 0), r.str("search_date", ""));
            goods.sort(Json.newestFirst("created"));
            JsonArray rows = new JsonArray();
            for (JsonObject sg : goods) {
                JsonObject[] gs = CartApi.specOf(s, Json.i(sg, "spec_id"));
                JsonObject brand = Json.byId(s.store.list("brands"), Json.i(gs[0], "brand_id"));
                rows.add(obj("customer_info__biz_id", Json.i(shop, "user_id"), "goods__biz_id", Json.i(gs[0], "id"),
                        "goods__goods_name", Json.s(gs[0], "name"), "goods__showcase_img_url", Json.s(gs[0], "img"),
                        "goods__brand_id", Json.i(gs[0], "brand_id"), "goods__brand__brand_name", brand == null ? "" : Json.s(brand, "name"),
                        "goods__sales", Json.i(sg, "sell_num"), "spec_price_id", Json.i(sg, "spec_id"),
                        "spec_price__market_price", money(Json.d(sg, "price"))));
            }
            int page = r.num("page", 1);
            return obj("code", 1, "message", "", "data", obj("code", 1, "draw", page,
                    "recordsTotal", shelf(s, shopId).size(), "recordsFiltered", rows.size(),
                    "data", Json.page(rows, page, PAGE_SIZE)));
        });

        // ---- the shop's categories ----
        s.on("/emall/customer-shop/st-customer-category/", r -> {
            JsonObject shop = ownShop(s, r);
            JsonArray rows = categoryRows(s, categories(s, Json.i(shop, "id"), c -> Json.i(c, "parent_id") == 0));
            return obj("code", 1, "message", "", "data", obj("goods_cate_list", rows, "page", 1, "total_qty", rows.size()));
        });
        s.on("/emall/customer-shop/sec-customer-category/", r -> {
            JsonObject shop = ownShop(s, r);
            JsonArray rows = categoryRows(s, categories(s, Json.i(shop, "id"), c -> Json.i(c, "parent_id") != 0));
            int page = r.num("page", 1);
            return obj("code", 1, "message", "", "data", obj("goods_cate_list",
                    r.params.containsKey("page_size") ? r.page(rows, PAGE_SIZE) : rows,
                    "page", page, "total_qty", rows.size()));
        });
        s.on("/emall/customer-shop/save-goods-category/", r -> {
            JsonObject shop = ownShop(s, r);
            int shopId = Json.i(shop, "id");
            JsonArray list = s.store.list("cloud_shop_categories");
            String name = r.str("category_name", "").trim();
            if (name.isEmpty()) {
                return obj("code", 0, "message", "请输入分类名称");
            }
            JsonObject c = null;
            if (r.params.containsKey("cate_id")) {
                c = Json.byId(list, r.num("cate_id", 0));
                if (c == null || c.get("shop_id").isJsonNull() || Json.i(c, "shop_id") != shopId) {
                    return obj("code", 0, "message", "只能编辑本店的分类");
                }
            }
            int parentId = r.params.containsKey("parent_id") ? r.num("parent_id", -1) : c == null ? 0 : Json.i(c, "parent_id");
            if (parentId != 0) {
                JsonObject parent = Json.byId(list, parentId);
                if (parent == null || !visible(parent, shopId) || Json.i(parent, "parent_id") != 0) {
                    return obj("code", 0, "message", "请选择所属一级分类");
                }
            }
            final JsonObject self = c;
            if (!categories(s, shopId, x -> x != self && Json.i(x, "parent_id") == parentId && Json.s(x, "name").equals(name)).isEmpty()) {
                return obj("code", 0, "message", "分类名称已存在");
            }
            if (c == null) {
                int idx = 0;
                for (JsonObject x : Json.objects(list)) {
                    idx = Math.max(idx, Json.i(x, "idx"));
                }
                c = obj("id", Json.nextId(list), "shop_id", shopId, "parent_id", parentId, "name", name, "icon", "", "idx", idx + 1);
                list.add(c);
            }
            c.addProperty("name", name);
            c.addProperty("parent_id", parentId);
            if (r.params.containsKey("cate_icon")) {
                c.addProperty("icon", r.str("cate_icon", ""));
            }
            return obj("code", 1, "message", "保存成功");
        });
        s.on("/emall/customer-shop/del-customer-category/", r -> {
            JsonObject shop = ownShop(s, r);
            int shopId = Json.i(shop, "id");
            JsonArray list = s.store.list("cloud_shop_categories");
            JsonObject c = Json.byId(list, r.num("cate_id", 0));
            if (c == null || c.get("shop_id").isJsonNull() || Json.i(c, "shop_id") != shopId) {
                return obj("code", 0, "message", "只能删除本店的分类");
            }
            if (!categories(s, shopId, x -> Json.i(x, "parent_id") == Json.i(c, "id")).isEmpty()) {
                return obj("code", 0, "message", "请先删除该分类下的二级分类");
            }
            for (JsonObject sg : shelf(s, shopId)) {
                if (Json.i(sg, "cate_id") == Json.i(c, "id")) {
                    return obj("code", 0, "message", "该分类下还有在售商品，不能删除");
                }
            }
            list.remove(c);
            return obj("code", 1, "message", "删除成功");
        });

        // ---- statistics, posters, slides ----
        s.on("/emall/customer-shop/gen-shop-static/", r -> {
            JsonObject shop = ownShop(s, r);
            int shopId = Json.i(shop, "id");
            LocalDate today = LocalDate.now();
            double total = 0;
            double settled = 0;
            double amount = 0;
            int count = 0;
            Set<Integer> buyers = new HashSet<>();
            double[] todayStat = new double[3];
            double[] yesterdayStat = new double[3];
            for (JsonObject o : Json.objects(s.store.list("orders"))) {
                int state = Json.i(o, "state");
                if (Json.i(o, "is_store") != 1 || Json.i(o, "customer_shop") != shopId || state < 2 || state > 4
                        || OrderListApi.deleted(o)) {
                    continue;
                }
                double bonus = bonus(s, shopId, o);
                total += bonus;
                settled += state == 4 ? bonus : 0;
                amount += Json.d(o, "total_price");
                count++;
                buyers.add(Json.i(o, "user_id"));
                String day = Json.s(o, "created").length() >= 10 ? Json.s(o, "created").substring(0, 10) : "";
                double[] stat = day.equals(today.toString()) ? todayStat : day.equals(today.minusDays(1).toString()) ? yesterdayStat : null;
                if (stat != null) {
                    stat[0]++;
                    stat[1] += Json.d(o, "total_price");
                    stat[2] += bonus;
                }
            }
            return obj("code", 1, "message", "", "data", obj(
                    "bonus_flow", obj("total_amount", money(total), "paid_amount", money(settled),
                            "unapply_amount", money(total - settled), "apply_amount", money(0)),
                    "today_order_bonus", obj("order_bonus", dayStat(todayStat)),
                    "yest_order_bonus", obj("order_bonus", dayStat(yesterdayStat)),
                    "sale_resume", obj("on_sales_qty", shelf(s, shopId).size(), "order_qty", count,
                            "order_amount", money(amount), "order_cust_qty", buyers.size())));
        });
        s.on("/emall/customer-shop/gen-shop-ad-tpl/", r -> {
            JsonObject shop = shopById(s, r.num("id", 0));
            JsonArray tpls = new JsonArray();
            for (JsonObject t : Json.objects(s.store.list("cloud_shop_ad_tpls"))) {
                JsonObject row = t.deepCopy();
                row.addProperty("ad_url", adUrl(shop, t));
                tpls.add(row);
            }
            return obj("code", 1, "message", "", "data", obj("shop_ad_tpl", tpls));
        });
        s.on("/emall/customer-shop/get-shop-ad/", r -> {
            JsonObject shop = Json.byId(s.store.list("cloud_shops"), r.num("id", 0));
            JsonObject t = Json.find(s.store.list("cloud_shop_ad_tpls"), x -> Json.s(x, "tpl_id").equals(r.str("tpl_id", "")));
            if (shop == null || t == null) {
                return obj("code", 0, "message", "海报模板不存在");
            }
            return obj("code", 1, "message", "", "shop_ad", obj("ad_url", adUrl(shop, t),
                    "tpl_id", Json.s(t, "tpl_id"), "tpl_name", Json.s(t, "tpl_name")));
        });
        s.on("/vshop/mobile-shop-detail-share/", r -> {
            // goods_id is the id the goods page was opened with, a spec's as nh-goods-detail takes it
            JsonObject shop = shopById(s, r.num("shop_id", 0));
            JsonObject[] gs = CartApi.specOf(s, r.num("goods_id", 0));
            if (gs == null) {
                return obj("code", 0, "message", "商品不存在");
            }
            return obj("code", 1, "message", "", "data",
                    "/media/cloudshop/goods_share/" + Json.i(shop, "id") + "_" + Json.i(gs[1], "id") + ".png");
        });
        s.on("/emall/customer-shop/get-slide/", r -> {
            JsonObject shop = ownShop(s, r);
            return obj("code", 1, "message", "", "data", slides(s, Json.i(shop, "id")));
        });

        // ---- what a customer sees of a shop ----
        s.on("/emall/customer-shop/shop-index/", r -> {
            JsonObject shop = shopById(s, r.num("shop_id", 0));
            int shopId = Json.i(shop, "id");
            JsonArray cates = new JsonArray();
            for (JsonObject c : categories(s, shopId, c -> Json.i(c, "parent_id") != 0)) {
                cates.add(obj("biz_id", Json.i(c, "id"), "id", Json.i(c, "id"), "category_name", Json.s(c, "name"),
                        "cate_icon", Json.s(c, "icon"), "idx", Json.i(c, "idx")));
            }
            List<JsonObject> goods = shelf(s, shopId);
            goods.sort(Json.newestFirst("created"));
            return obj("code", 1, "message", "", "data", obj("shop_name", Json.s(shop, "shop_name"),
                    "shop_template", Json.i(shop, "shop_template"), "shop_slides", slides(s, shopId),
                    "goods_category", cates, "customer_goods", customerGoods(s, goods, 6)));
        });
        s.on("/emall/customer-shop/recom-goods-category/", r -> {
            JsonObject shop = shopById(s, r.num("shop_id", 0));
            int shopId = Json.i(shop, "id");
            JsonArray list = new JsonArray();
            for (JsonObject top : categories(s, shopId, c -> Json.i(c, "parent_id") == 0)) {
                JsonArray subs = new JsonArray();
                for (JsonObject c : categories(s, shopId, c -> Json.i(c, "parent_id") == Json.i(top, "id"))) {
                    subs.add(obj("biz_id", Json.i(c, "id"), "id", Json.i(c, "id"), "category_name", Json.s(c, "name"),
                            "cate_icon", Json.s(c, "icon"), "idx", Json.i(c, "idx"), "attr_size", false));
                }
                list.add(obj("cate_name", Json.s(top, "name"), "sub_cate_list", subs));
            }
            return obj("code", 1, "message", "", "data", obj("category_list", list));
        });
        s.on("/emall/customer-shop/gen-shop-goods/", r -> {
            JsonObject shop = shopById(s, r.num("shop_id", 0));
            int shopId = Json.i(shop, "id");
            int order = r.num("order_by", 0);
            List<JsonObject> goods = shelfOf(s, shopId, r.num("category_id", 0), r.str("search", ""));
            Comparator<JsonObject> newest = Json.newestFirst("created");
            if (order == 3 || order == -3) {
                goods.sort(Comparator.comparingDouble((JsonObject g) -> Json.d(g, "price") * Integer.signum(-order)).thenComparing(newest));
            } else if (order == 2 || order == -2) {
                goods.sort(Comparator.comparingInt((JsonObject g) -> Json.i(g, "sell_num") * Integer.signum(-order)).thenComparing(newest));
            } else {
                goods.sort(newest);
            }
            JsonArray rows = customerGoods(s, goods, goods.size());
            JsonArray groups = Json.arr(group(1, "价格", option("价格从高到低", 3), option("价格从低到高", -3)),
                    group(2, "销量", option("销量从高到低", 2), option("销量从低到高", -2)));
            int page = r.num("page", 1);
            return obj("code", 1, "message", "", "data", obj("cust_cate_list", level2Names(s, shopId),
                    "customer_goods", Json.page(rows, page, PAGE_SIZE), "order_by_com", groups,
                    "order_by_info", current(groups, order), "page", page, "total_qty", rows.size()));
        });
        s.on("/emall/customer-shop/user-recomm-goods/", r -> {
            JsonObject shop = shopById(s, r.num("shop_id", 0));
            int shopId = Json.i(shop, "id");
            List<JsonObject> goods = shelf(s, shopId);
            goods.sort(Comparator.comparingInt((JsonObject g) -> -Json.i(g, "sell_num")).thenComparingInt(g -> Json.i(g, "id")));
            JsonArray rows = new JsonArray();
            for (JsonElement e : customerGoods(s, goods, 4)) {
                JsonObject row = e.getAsJsonObject();
                row.remove("goods__biz_id");
                rows.add(row);
            }
            return obj("code", 1, "message", "", "data", obj("customer_goods_list", rows,
                    "cust_cate_list", level2Names(s, shopId), "page", 1, "total_qty", rows.size()));
        });
        s.on("/emall/customer-shop/user-center/", r -> {
            JsonObject u = r.signedIn();
            shopById(s, r.num("shop_id", 0));
            return obj("code", 1, "message", "", "data", obj("user_info",
                    obj("user_name", Json.s(u, "name"), "user_logo", Json.s(u, "avatar"))));
        });
    }

    /** The cloud shop the signed-in user runs; without a user or a shop the handler ends with the refusal. */
    private static JsonObject ownShop(StubServer s, StubServer.Req r) {
        JsonObject shop = shopOf(s, r.signedIn());
        if (shop == null) {
            throw StubServer.Refusal.fail("您还没有开通云店");
        }
        return shop;
    }

    /** The cloud shop of this id, as a customer opens it; without one the handler ends with the refusal. */
    private static JsonObject shopById(StubServer s, int id) {
        JsonObject shop = Json.byId(s.store.list("cloud_shops"), id);
        if (shop == null) {
            throw StubServer.Refusal.fail("店铺不存在");
        }
        return shop;
    }

    /** The cloud shop the user runs, or null. */
    static JsonObject shopOf(StubServer s, JsonObject user) {
        return Json.find(s.store.list("cloud_shops"), x -> Json.i(x, "user_id") == Json.i(user, "id"));
    }

    private static JsonObject shopInfo(StubServer s, JsonObject shop) {
        return obj("biz_id", Json.i(shop, "id"), "shop_name", Json.s(shop, "shop_name"),
                "shop_logo", Json.s(shop, "shop_logo"), "shop_photo", Json.s(shop, "shop_photo"),
                "contact", Json.s(shop, "contact"), "mobile_no", Json.s(shop, "mobile_no"), "phone", Json.s(shop, "phone"),
                "address", Json.s(shop, "address"), "content", Json.s(shop, "content"),
                "province_id", Json.i(shop, "province_id"), "province__province_name", RegionApi.name(s, "provinces", Json.i(shop, "province_id")),
                "city_id", Json.i(shop, "city_id"), "city__city_name", RegionApi.name(s, "cities", Json.i(shop, "city_id")),
                "district_id", Json.i(shop, "district_id"), "district__district_name", RegionApi.name(s, "districts", Json.i(shop, "district_id")),
                "add_friend_code", Json.s(shop, "add_friend_code"));
    }

    /** The goods on a shop's shelf. */
    static List<JsonObject> shelf(StubServer s, int shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sg : Json.objects(s.store.list("cloud_shop_goods"))) {
            if (Json.i(sg, "shop_id") == shopId) {
                out.add(sg);
            }
        }
        return out;
    }

    private static JsonObject shelfGoods(StubServer s, int shopId, int goodsId) {
        return Json.find(s.store.list("cloud_shop_goods"), x -> Json.i(x, "shop_id") == shopId && Json.i(x, "goods_id") == goodsId);
    }

    /**
     * The shelf goods in a shop category (a first-level one takes in its second-level ones; 0 is
     * all) whose name has the search text.
     */
    private static List<JsonObject> shelfOf(StubServer s, int shopId, int categoryId, String search) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sg : shelf(s, shopId)) {
            JsonObject g = Json.byId(s.store.list("goods"), Json.i(sg, "goods_id"));
            JsonObject c = Json.byId(s.store.list("cloud_shop_categories"), Json.i(sg, "cate_id"));
            boolean inCategory = categoryId <= 0 || Json.i(sg, "cate_id") == categoryId
                    || c != null && Json.i(c, "parent_id") == categoryId;
            if (inCategory && Json.s(g, "name").contains(search.trim())) {
                out.add(sg);
            }
        }
        return out;
    }

    /** The shelf goods as a customer's list shows them, at most `max`. */
    private static JsonArray customerGoods(StubServer s, List<JsonObject> goods, int max) {
        JsonArray rows = new JsonArray();
        for (JsonObject sg : goods.subList(0, Math.min(max, goods.size()))) {
            JsonObject g = Json.byId(s.store.list("goods"), Json.i(sg, "goods_id"));
            rows.add(obj("biz_id", Json.i(sg, "id"), "goods__biz_id", Json.i(g, "id"),
                    "goods__goods_name", Json.s(g, "name"), "goods__showcase_img_url", Json.s(g, "img"),
                    "sell_num", Json.i(sg, "sell_num"), "spec_price__market_price", money(Json.d(sg, "price"))));
        }
        return rows;
    }

    /** A shop's own categories and the mall's shared ones that pass the test, in their order. */
    private static List<JsonObject> categories(StubServer s, int shopId, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.objects(s.store.list("cloud_shop_categories"))) {
            if (visible(c, shopId) && test.test(c)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject c) -> Json.i(c, "idx")).thenComparingInt(c -> Json.i(c, "id")));
        return out;
    }

    private static boolean visible(JsonObject category, int shopId) {
        return category.get("shop_id").isJsonNull() || Json.i(category, "shop_id") == shopId;
    }

    private static JsonArray categoryRows(StubServer s, List<JsonObject> cates) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : cates) {
            JsonObject parent = Json.byId(s.store.list("cloud_shop_categories"), Json.i(c, "parent_id"));
            rows.add(obj("id", Json.i(c, "id"), "customer_shop_id", c.get("shop_id"), "category_name", Json.s(c, "name"),
                    "idx", Json.i(c, "idx"), "parent_id", parent == null ? null : Json.i(parent, "id"),
                    "parent__category_name", parent == null ? null : Json.s(parent, "name"), "cate_icon", Json.s(c, "icon")));
        }
        return rows;
    }

    private static JsonArray level2Names(StubServer s, int shopId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : categories(s, shopId, c -> Json.i(c, "parent_id") != 0)) {
            out.add(obj("cate_id", Json.i(c, "id"), "cate_name", Json.s(c, "name")));
        }
        return out;
    }

    private static JsonArray slides(StubServer s, int shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : Json.objects(s.store.list("cloud_shop_slides"))) {
            if (Json.i(x, "shop_id") == shopId) {
                list.add(x);
            }
        }
        list.sort(Comparator.comparingInt(x -> Json.i(x, "idx")));
        JsonArray out = new JsonArray();
        for (JsonObject x : list) {
            out.add(obj("idx", Json.i(x, "idx"), "slide_name", Json.s(x, "slide_name"), "img_url", Json.s(x, "img_url")));
        }
        return out;
    }

    /** What the shop earns on an order: its price over the mall's for each goods it carries. */
    private static double bonus(StubServer s, int shopId, JsonObject order) {
        double sum = 0;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sg = shelfGoods(s, shopId, Json.i(line, "goods_id"));
            JsonObject[] gs = CartApi.specOf(s, Json.i(line, "spec_id"));
            if (sg != null && gs != null) {
                sum += Math.max(0, Json.d(sg, "price") - Json.d(gs[1], "price")) * Json.i(line, "qty");
            }
        }
        return sum;
    }

    private static JsonObject dayStat(double[] stat) {
        return obj("shop_order_qty", (int) stat[0], "shop_sales_amount", money(stat[1]), "shop_bonus_amount", money(stat[2]));
    }

    private static String adUrl(JsonObject shop, JsonObject tpl) {
        return "/media/cloudshop/ad/" + Json.i(shop, "id") + "_" + Json.s(tpl, "tpl_id") + ".png";
    }

    /** The price the mall suggests a shop sells a goods at: 8% over its own, rounded up to a yuan. */
    static double salePrice(double cost) {
        return Math.ceil(cost * 1.08 - 1e-9);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** The ids of a comma list such as "3,5," (empty parts left out). */
    private static Set<Integer> ids(String list) {
        Set<Integer> out = new java.util.LinkedHashSet<>();
        for (String part : list.split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    out.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    // not an id: left out
                }
            }
        }
        return out;
    }

    private static int topCategory(StubServer s, int categoryId) {
        JsonObject c = Json.byId(s.store.list("categories"), categoryId);
        return c == null || Json.i(c, "parent_id") == 0 ? categoryId : Json.i(c, "parent_id");
    }

    private static JsonObject group(int id, String name, JsonObject... options) {
        return obj("id", id, "name", name, "option", Json.arr((Object[]) options));
    }

    private static JsonObject option(String text, int val) {
        return obj("text", text, "val", val);
    }

    /** The option of the sort groups that is the order in force. */
    private static JsonObject current(JsonArray groups, int order) {
        for (JsonElement g : groups) {
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("option")) {
                if (Json.i(o.getAsJsonObject(), "val") == order) {
                    return o.getAsJsonObject();
                }
            }
        }
        return groups.get(0).getAsJsonObject().getAsJsonArray("option").get(0).getAsJsonObject();
    }
}
