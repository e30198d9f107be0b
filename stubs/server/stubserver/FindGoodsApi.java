package stubserver;

import static stubserver.Json.msgFail;
import static stubserver.Json.msgOk;
import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The expo service's find-goods group (paths /api/&lt;id&gt;/, which the app reaches through its
 * setting expo_service_url): the search conditions (`zh_conditions`, `zh_brands`), the search of
 * the goods that the expo's companies offer (`zh_goods`; the companies are ExhibitionApi's
 * `exh_exhibitors`, a goods with an nh_goods_id is the mall's own goods of that id), the map of
 * the suppliers (`zh_suppliers`: where a company is, by the cities, districts and towns of
 * `regions`; a city is also known by its administrative code, `zh_city_codes`, which the app takes
 * from a location fix), a company's goods, a goods' details and its company, and the sourcing
 * requests users post (`zh_requests`). The favourites, goods types, categories and areas these
 * screens also call are ExhibitionApi's. Answers carry their text under `msg`.
 */
public class FindGoodsApi implements Api {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer s) {
        s.on("/api/5dfacc263b666/", r -> { // apiZhaoHuoGetCondition
            JsonObject c = s.store.root.getAsJsonObject("zh_conditions");
            JsonArray brands = new JsonArray();
            for (JsonObject b : Json.objects(s.store.list("zh_brands"))) {
                brands.add(obj("id", Json.i(b, "id"), "brand_name", Json.s(b, "brand_name"),
                        "brand_img", s.url(Json.s(b, "brand_img"))));
            }
            return msgOk(obj("price_list", c.get("price_list"), "time_list", c.get("time_list"),
                    "patent_list", c.get("patent_list"), "brand_list", brands));
        });
        s.on("/api/5dfd9121a3aac/", r -> { // apiZhaoHuoGetGoods: the search, newest first
            JsonArray found = new JsonArray();
            for (JsonObject g : search(s, r, "sub_cate_ids", "keyword")) {
                JsonObject company = company(s, g);
                JsonObject city = city(s, Json.i(supplier(s, g), "city_id"));
                found.add(obj("id", Json.i(g, "id"), "company_id", Json.i(g, "company_id"),
                        "nh_goods_id", Json.i(g, "nh_goods_id"), "page_type", Json.i(g, "page_type"),
                        "product_name", name(s, g), "product_feature", Json.s(g, "product_feature"),
                        "img_url_list", s.url(img(s, g)), "province", province(s, city), "city", Json.s(city, "name"),
                        "read_num", Json.i(g, "read_num"), "retail_price", price(s, g),
                        "specification_remarks", g.get("specification_remarks"),
                        "company_name", Json.s(company, "company_name")));
            }
            int page = Math.max(1, r.num("page", 1));
            return msgOk(obj("page", page, "total_page", Json.pages(found.size(), PAGE_SIZE),
                    "list", Json.page(found, page, PAGE_SIZE)));
        });
        s.on("/api/5dfae3b00c799/", r -> { // apiZhaoHuoGetMapGoods: the suppliers of a city, by district, town and company
            int cityId = r.num("city_id", 0);
            JsonObject city = cityId == 0 ? null : cityOfCode(s, cityId);
            if (cityId != 0 && city == null) {
                return msgFail("该城市暂未开通找货");
            }
            Map<Integer, List<JsonObject>> byCompany = new LinkedHashMap<>();
            for (JsonObject g : search(s, r, "sub_cate_id", "wk")) {
                JsonObject sup = supplier(s, g);
                if (city == null || Json.i(sup, "city_id") == Json.i(city, "id")) {
                    byCompany.computeIfAbsent(Json.i(sup, "id"), k -> new ArrayList<>()).add(g);
                }
            }
            List<JsonObject> suppliers = new ArrayList<>();
            for (int id : byCompany.keySet()) {
                suppliers.add(Json.byId(s.store.list("zh_suppliers"), id));
            }
            suppliers.sort(Comparator.comparingInt(x -> Json.i(x, "id")));
            JsonObject regions = s.store.root.getAsJsonObject("regions");
            JsonArray companies = new JsonArray();
            for (JsonObject sup : suppliers) {
                companies.add(obj("company_id", Json.i(sup, "id"), "name", Json.s(exhibitor(s, Json.i(sup, "id")), "company_name"),
                        "latitude", sup.get("latitude"), "longitude", sup.get("longitude")));
            }
            return msgOk(obj("area", places(suppliers, regions.getAsJsonArray("districts"), "district_id"),
                    "town", places(suppliers, regions.getAsJsonArray("towns"), "town_id"), "company", companies));
        });
        s.on("/api/5e167db586227/", r -> { // apiZhaoHuoMapCompanyGoodsInfo: a company's goods, or (company 0) a city's
            int companyId = r.num("company_id", 0);
            JsonObject sup = companyId == 0 ? null : Json.byId(s.store.list("zh_suppliers"), companyId);
            if (companyId != 0 && sup == null) {
                return msgFail("企业不存在");
            }
            int cityId = r.num("city_id", 0);
            JsonObject city = cityId == 0 ? null : cityOfCode(s, cityId);
            if (sup == null && cityId != 0 && city == null) {
                return msgFail("该城市暂未开通找货");
            }
            JsonArray found = new JsonArray();
            for (JsonObject g : search(s, r, "sub_cate_id", "wk")) {
                JsonObject gs = supplier(s, g);
                if (sup != null ? Json.i(gs, "id") == companyId : city == null || Json.i(gs, "city_id") == Json.i(city, "id")) {
                    found.add(obj("id", Json.i(g, "id"), "nh_goods_id", Json.i(g, "nh_goods_id"),
                            "product_name", name(s, g), "product_feature", Json.s(g, "product_feature"),
                            "img_url", s.url(img(s, g)), "retail_price", price(s, g),
                            "city", Json.s(city(s, Json.i(gs, "city_id")), "name"), "area_id", Json.i(gs, "district_id"),
                            "town_id", Json.i(gs, "town_id"), "company_name", Json.s(company(s, g), "company_name"),
                            "specification_remarks", g.get("specification_remarks")));
                }
            }
            JsonObject company = null;
            if (sup != null) {
                JsonObject e = exhibitor(s, companyId);
                JsonObject c = city(s, Json.i(sup, "city_id"));
                company = obj("company_id", companyId, "company_name", Json.s(e, "company_name"),
                        "company_tel", Json.s(e, "company_tel"), "description", Json.s(e, "description"),
                        "logo_url", s.url(Json.s(sup, "logo")), "province", province(s, c), "city", Json.s(c, "name"),
                        "latitude", Json.s(sup, "latitude"), "longitude", Json.s(sup, "longitude"),
                        "collection_num", favorites(s, companyId));
            }
            return msgOk(obj("company", company, "count", found.size(),
                    "product_list", Json.page(found, Math.max(1, r.num("page", 1)), PAGE_SIZE)));
        });
        s.on("/api/5d380da202555/", r -> { // apiZhaoHuoProductInfo: a goods (page type 0: any type)
            JsonObject g = Json.byId(s.store.list("zh_goods"), r.num("pid", 0));
            int type = r.num("page_type", 0);
            if (g == null || company(s, g) == null || (type != 0 && Json.i(g, "page_type") != type)) {
                return msgFail("商品不存在");
            }
            JsonArray images = new JsonArray();
            for (int i = 1; i <= Math.max(1, Json.i(g, "images")); i++) {
                images.add(obj("position", i, "img", s.url("/media/findgoods/goods/" + Json.i(g, "id") + "-" + i + ".png")));
            }
            JsonObject t = ExhibitionApi.goodsType(s, Json.i(g, "page_type"));
            JsonObject city = city(s, Json.i(supplier(s, g), "city_id"));
            return msgOk(obj("product_name", name(s, g), "product_feature", Json.s(g, "product_feature"),
                    "retail_price", price(s, g), "img_url_list", images, "description", Json.s(g, "description"),
                    "company_id", Json.i(g, "company_id"), "product_type_id", Json.i(g, "page_type"),
                    "product_type_name", Json.s(t, "name"), "top_cate_id", Json.i(g, "top_cate_id"),
                    "sub_cate_id", Json.i(g, "sub_cate_id"), "province", province(s, city), "city", Json.s(city, "name"),
                    "read_num", Json.i(g, "read_num"), "platform", "找货", "share_title", name(s, g),
                    "share_desc", Json.s(g, "product_feature"), "share_img_url", images.get(0).getAsJsonObject().get("img")));
        });
        s.on("/api/5d85d0d5bcb3f/", r -> { // apiZhaoHuoProductCompanyInfo: the company of a goods
            int id = r.num("id", 0);
            JsonObject sup = Json.byId(s.store.list("zh_suppliers"), id);
            JsonObject e = exhibitor(s, id);
            if (sup == null || e == null) {
                return msgFail("企业不存在");
            }
            int products = Json.filter(s.store.list("zh_goods"), g -> Json.i(g, "company_id") == id).size();
            int years = LocalDate.now().getYear() - Json.i(sup, "since");
            return msgOk(obj("id", id, "company_name", Json.s(e, "company_name"), "company_tel", Json.s(e, "company_tel"),
                    "address", Json.s(sup, "address"), "logo_url", s.url(Json.s(sup, "logo")),
                    "is_authentication", sup.get("certified").getAsBoolean() ? s.url("/media/findgoods/certified.png") : "",
                    "resiger_time", s.url("/media/findgoods/years/" + years + ".png"),
                    "background_image", s.url("/media/findgoods/bg/" + id + ".png"),
                    "product_number", products, "collection_num", favorites(s, id),
                    "com_label_selection", sup.get("labels")));
        });
        s.on("/api/5dfb149681a1e/", r -> { // apiZhaoHuoSubmit: a sourcing request
            JsonObject u = r.signedIn(ExhibitionApi::notSignedIn);
            JsonArray cats = s.store.list("exh_goods_cats");
            JsonObject top = Json.find(cats, c -> Json.i(c, "id") == r.num("top_cate_id", 0) && Json.i(c, "pid") == 0);
            JsonObject sub = Json.find(cats, c -> Json.i(c, "id") == r.num("sub_cate_id", 0) && Json.i(c, "pid") != 0);
            int typeId = r.num("product_type_id", 0);
            if (top == null || sub == null || Json.i(sub, "pid") != Json.i(top, "id")) {
                return msgFail("请选择产品分类");
            }
            // Type 0 (all types) takes the type of the category chosen.
            if (typeId != 0 && Json.i(top, "type") != typeId) {
                return msgFail("产品分类不属于该类型");
            }
            JsonObject type = ExhibitionApi.goodsType(s, Json.i(top, "type"));
            JsonArray requests = s.store.list("zh_requests");
            requests.add(obj("id", Json.nextId(requests), "user_id", Json.i(u, "id"),
                    "product_type_id", Json.i(type, "value"), "product_type_name", Json.s(type, "name"),
                    "top_cate_id", Json.i(top, "id"), "top_cate_name", Json.s(top, "name"),
                    "sub_cate_id", Json.i(sub, "id"), "sub_cate_name", Json.s(sub, "name"),
                    "description", r.str("description", "").trim(), "purchase_num", r.str("purchase_num", ""),
                    "state", 0, "created", Json.now()));
            return obj("code", 1, "msg", "发布成功");
        });
    }

    /**
     * The goods that pass the request's filters, newest first: type (0 all), top category,
     * subcategories and brands (ids joined by commas), price range (an end of 0: no upper bound),
     * listing dates, patent (the digits sent, "10" meaning either) and a keyword in the name, the
     * feature or the company's name. Goods whose company is not a supplier are left out.
     */
    private static List<JsonObject> search(StubServer s, StubServer.Req r, String subKey, String keywordKey) {
        int type = r.num("page_type", 0);
        int top = r.num("top_cate_id", 0);
        Set<Integer> subs = ExhibitionApi.ids(r.str(subKey, ""));
        Set<Integer> brands = ExhibitionApi.ids(r.str("brand_ids", ""));
        int priceStart = r.num("price_start", 0);
        int priceEnd = r.num("price_end", 0);
        String from = r.str("start_time", "");
        String to = r.str("end_time", "");
        String patent = r.str("is_patent", "");
        String keyword = r.str(keywordKey, "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Json.objects(s.store.list("zh_goods"))) {
            JsonObject company = company(s, g);
            if (company == null || supplier(s, g) == null) {
                continue;
            }
            BigDecimal price = new BigDecimal(price(s, g));
            String listed = Json.s(g, "listed");
            if ((type == 0 || Json.i(g, "page_type") == type)
                    && (top == 0 || Json.i(g, "top_cate_id") == top)
                    && (subs.isEmpty() || subs.contains(Json.i(g, "sub_cate_id")))
                    && (brands.isEmpty() || brands.contains(Json.i(g, "brand_id")))
                    && price.compareTo(BigDecimal.valueOf(priceStart)) >= 0
                    && (priceEnd == 0 || price.compareTo(BigDecimal.valueOf(priceEnd)) <= 0)
                    && (from.isEmpty() || listed.compareTo(from) >= 0)
                    && (to.isEmpty() || listed.compareTo(to) <= 0)
                    && (patent.isEmpty() || patent.contains(String.valueOf(Json.i(g, "is_patent"))))
                    && (keyword.isEmpty() || name(s, g).contains(keyword) || Json.s(g, "product_feature").contains(keyword)
                    || Json.s(company, "company_name").contains(keyword))) {
                out.add(g);
            }
        }
        out.sort(Comparator.comparing((JsonObject g) -> Json.s(g, "listed")).reversed().thenComparingInt(g -> Json.i(g, "id")));
        return out;
    }

    /** Districts or towns with the number of these suppliers in each, placed at their middle. */
    private static JsonArray places(List<JsonObject> suppliers, JsonArray regions, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject place : Json.objects(regions)) {
            int count = 0;
            double lat = 0;
            double lng = 0;
            for (JsonObject sup : suppliers) {
                if (Json.i(sup, key) == Json.i(place, "id")) {
                    count++;
                    lat += Json.d(sup, "latitude");
                    lng += Json.d(sup, "longitude");
                }
            }
            if (count > 0) {
                out.add(obj("name", Json.s(place, "name"), "count", count,
                        "latitude", round(lat / count), "longitude", round(lng / count)));
            }
        }
        return out;
    }

    /** A city of `regions` by its id, or by its administrative code as a location fix gives it. */
    private static JsonObject cityOfCode(StubServer s, int id) {
        JsonObject city = city(s, id);
        if (city != null) {
            return city;
        }
        JsonObject code = Json.find(s.store.list("zh_city_codes"), c -> Json.i(c, "code") == id);
        return code == null ? null : city(s, Json.i(code, "city_id"));
    }

    private static JsonObject city(StubServer s, int id) {
        return RegionApi.region(s, "cities", id);
    }

    private static String province(StubServer s, JsonObject city) {
        return city == null ? "" : RegionApi.name(s, "provinces", Json.i(city, "province_id"));
    }

    private static JsonObject exhibitor(StubServer s, int id) {
        return Json.byId(s.store.list("exh_exhibitors"), id);
    }

    private static JsonObject company(StubServer s, JsonObject goods) {
        return exhibitor(s, Json.i(goods, "company_id"));
    }

    private static JsonObject supplier(StubServer s, JsonObject goods) {
        return Json.byId(s.store.list("zh_suppliers"), Json.i(goods, "company_id"));
    }

    /** The mall's own goods that a find-goods entry stands for, or null. */
    private static JsonObject mallGoods(StubServer s, JsonObject goods) {
        int id = Json.i(goods, "nh_goods_id");
        return id == 0 ? null : Json.byId(s.store.list("goods"), id);
    }

    private static String name(StubServer s, JsonObject goods) {
        JsonObject mall = mallGoods(s, goods);
        return mall != null ? Json.s(mall, "name") : Json.s(goods, "product_name");
    }

    /** The price as text without trailing zeros ("4680", "6450.5"). */
    private static String price(StubServer s, JsonObject goods) {
        JsonObject mall = mallGoods(s, goods);
        BigDecimal p = (mall != null ? mall : goods).get(mall != null ? "price" : "retail_price").getAsBigDecimal();
        return p.stripTrailingZeros().toPlainString();
    }

    private static String img(StubServer s, JsonObject goods) {
        JsonObject mall = mallGoods(s, goods);
        return mall != null ? Json.s(mall, "img") : "/media/findgoods/goods/" + Json.i(goods, "id") + "-1.png";
    }

    /** How many users keep this company among their favourites (ExhibitionApi's, object type 9). */
    private static int favorites(StubServer s, int companyId) {
        return Json.filter(s.store.list("expo_favorites"),
                f -> Json.i(f, "object_type") == 9 && Json.i(f, "object_id") == companyId).size();
    }

    private static double round(double v) {
        return Math.round(v * 10000) / 10000.0;
    }
}
