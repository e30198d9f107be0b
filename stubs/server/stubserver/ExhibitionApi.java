/*
 * Answers the exhibition routes from JSON lists held in s.store, registering one handler per path
 * in register and building each answer with the shared Json helpers and the private row builders.
 * Reads filter and page those lists in memory, while the exhibitor application, picture upload,
 * favourite toggle and visitor registration add to or remove from the same lists, so later reads
 * see those changes. A visitor registration needs a code first issued by the code route through
 * AccountApi under "expo:" plus the mobile; postVisitor checks that code, records the visitor and
 * then removes the code. Whether an exhibition is over is judged against today's local date.
 */
package stubserver;

import static stubserver.Json.msgFail;
import static stubserver.Json.msgOk;
import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The expo service's exhibitions (paths /api/&lt;id&gt;/, which the app reaches through its setting
 * expo_service_url): the exhibition list and its filters (`exhibitions`, `exh_types`), an
 * exhibition's home (banner, modules, countdown, exhibits `exh_goods`), its pages (schedule,
 * traffic, introduction and floor plans kept on the exhibition, the venue `exh_venues`, hotels
 * `exh_hotels`), the exhibitors (`exh_exhibitors`: directory, company info, favourites
 * `expo_favorites`), the exhibitor application (`exh_join_applications`, with the card picture in
 * `exh_uploads`) and the visitor pre-registration (`exh_questions`, an SMS code, `exh_visitors`,
 * read back as the admission pass). Also the goods types and categories and the visitor areas
 * (from `regions`) that the find-goods screens share. Answers carry their text under `msg`.
 */
public class ExhibitionApi implements Api {

    static final int PAGE_SIZE = 10;
    static final int HOTEL_PAGE_SIZE = 5;

    @Override
    public void register(StubServer s) {
        // ---- the exhibition list ----
        s.on("/api/5d67785b8f156/", r -> { // apiExhList
            int type = r.num("exhibition_type", 0);
            String month = r.str("start_time", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : Json.objects(s.store.list("exhibitions"))) {
                if ((type == 0 || Json.i(e, "exhibition_type") == type) && Json.s(e, "start_time").startsWith(month)) {
                    found.add(e);
                }
            }
            // The coming ones first, soonest first; then those that are over, latest first.
            found.sort(Comparator.comparing((JsonObject e) -> ended(e))
                    .thenComparing(e -> ended(e) ? invert(Json.s(e, "start_time")) : Json.s(e, "start_time")));
            JsonArray list = new JsonArray();
            for (JsonObject e : found) {
                list.add(exhibitionRow(s, e));
            }
            return obj("code", 1, "message", "", "data", obj("page", 1, "total_page", 1, "list", list));
        });
        s.on("/api/5d54aecc8e403/", r -> { // apiExhListGetType
            JsonArray types = Json.arr(obj("exhibition_type", 0, "name", "全部展会"));
            for (JsonObject t : Json.objects(s.store.list("exh_types"))) {
                types.add(obj("exhibition_type", Json.i(t, "exhibition_type"), "name", Json.s(t, "name")));
            }
            return msgOk(types);
        });
        s.on("/api/5d6cc10e6a8af/", r -> { // apiExhListGetDate: the months that have exhibitions
            Set<String> months = new TreeSet<>();
            for (JsonObject e : Json.objects(s.store.list("exhibitions"))) {
                months.add(Json.s(e, "start_time").substring(0, 7));
            }
            JsonArray dates = Json.arr(obj("name", "全部时间", "start_time", ""));
            for (String m : months) {
                dates.add(obj("name", m.substring(0, 4) + "年" + m.substring(5) + "月", "start_time", m));
            }
            return msgOk(dates);
        });

        // ---- an exhibition's home ----
        s.on("/api/5d77196259d83/", r -> { // apiExhHomePageBanner
            JsonArray ads = new JsonArray();
            for (JsonObject b : sorted(s.store.list("exh_banners"))) {
                ads.add(obj("ad_img", s.url(Json.s(b, "ad_img"))));
            }
            return msgOk(obj("ad", ads));
        });
        s.on("/api/5d771714ee949/", r -> { // apiExhModule
            int place = r.num("place_id", 0);
            JsonArray modules = new JsonArray();
            for (JsonObject m : sorted(s.store.list("exh_modules"))) {
                if (place == 0 || Json.i(m, "place_id") == place) {
                    modules.add(obj("ad_title", Json.s(m, "ad_title"), "ad_img", s.url(Json.s(m, "ad_img"))));
                }
            }
            return msgOk(obj("modular", modules));
        });
        s.on("/api/5d70b3e137a2a/", r -> { // apiExhCountDown
            JsonObject e = Json.byId(s.store.list("exhibitions"), r.num("exhibition_id", 0));
            if (e == null) {
                return msgFail("展会不存在");
            }
            LocalDate today = LocalDate.now();
            LocalDate start = LocalDate.parse(Json.s(e, "start_time"));
            LocalDate end = LocalDate.parse(Json.s(e, "end_time"));
            if (today.isBefore(start)) {
                return msgOk(obj("text", "距开展还有", "date", ChronoUnit.DAYS.between(today, start)));
            }
            if (!today.isAfter(end)) {
                return msgOk(obj("text", "展会进行中，距闭幕还有", "date", ChronoUnit.DAYS.between(today, end)));
            }
            return msgOk(obj("text", "展会已结束", "date", 0));
        });
        s.on("/api/5e16d2c63d74c/", r -> { // apiExhGetGoods
            int exhibitionId = r.num("exhibition_id", 0);
            int top = r.num("top_cate_id", 0);
            Set<Integer> subs = ids(r.str("sub_cate_id", ""));
            int exhibitionType = r.num("exhibition_type", 0);
            int productType = r.num("product_type", 0);
            JsonArray found = new JsonArray();
            for (JsonObject g : Json.objects(s.store.list("exh_goods"))) {
                JsonObject company = Json.byId(s.store.list("exh_exhibitors"), Json.i(g, "exhibitor_id"));
                JsonObject e = Json.byId(s.store.list("exhibitions"), Json.i(company, "exhibition_id"));
                if ((exhibitionId <= 0 || Json.i(e, "id") == exhibitionId)
                        && (top == 0 || Json.i(g, "top_cate_id") == top)
                        && (subs.isEmpty() || subs.contains(Json.i(g, "sub_cate_id")))
                        && (exhibitionType == 0 || Json.i(e, "exhibition_type") == exhibitionType)
                        && (productType == 0 || Json.i(g, "product_type") == productType)) {
                    found.add(goodsRow(s, g, company, e));
                }
            }
            int page = Math.max(1, r.num("page", 1));
            return msgOk(obj("total_page", Json.pages(found.size(), PAGE_SIZE), "data", Json.page(found, page, PAGE_SIZE)));
        });

        // ---- an exhibition's pages ----
        s.on("/api/5d725bd8cc8c5/", r -> { // apiExhGetInfo: 1 schedule, 2 traffic, 6 introduction, 7 floor plans
            JsonObject e = Json.byId(s.store.list("exhibitions"), r.num("exhibition_id", 0));
            if (e == null) {
                return msgFail("展会不存在");
            }
            JsonObject data = new JsonObject();
            switch (r.num("type", 0)) {
                case 1:
                    data.addProperty("schedule", Json.s(e, "schedule"));
                    break;
                case 2:
                    data.addProperty("traffic", Json.s(e, "traffic"));
                    break;
                case 6:
                    data.addProperty("information", Json.s(e, "information"));
                    break;
                case 7:
                    JsonArray plans = new JsonArray();
                    for (JsonObject p : Json.objects(e.getAsJsonArray("plans"))) {
                        plans.add(obj("name", Json.s(p, "name"), "image_url", s.url(Json.s(p, "image_url"))));
                    }
                    data.add("list", plans);
                    break;
                default:
                    return msgFail("参数错误");
            }
            return msgOk(data);
        });
        s.on("/api/5d708498b4923/", r -> { // apiExhGetInfo2: the exhibition and its venue
            JsonObject e = Json.byId(s.store.list("exhibitions"), r.num("exhibition_id", 0));
            if (e == null) {
                return msgFail("展会不存在");
            }
            JsonObject venue = venueOf(s, e);
            return msgOk(obj("exhibition_theme", Json.s(e, "exhibition_theme"), "english_theme", Json.s(e, "english_theme"),
                    "time_tags", e.get("time_tags"), "name", Json.s(venue, "name"), "address", Json.s(venue, "address"),
                    "latitude", venue.get("latitude"), "longitude", venue.get("longitude"),
                    "telephone", venue.get("telephone"), "email", Json.s(venue, "email")));
        });
        s.on("/api/5d70a154110b3/", r -> { // apiExhGetHotelInfo: the hotels near the venue
            JsonObject e = Json.byId(s.store.list("exhibitions"), r.num("exhibition_id", 0));
            if (e == null) {
                return msgFail("展会不存在");
            }
            JsonArray found = new JsonArray();
            for (JsonObject h : Json.objects(s.store.list("exh_hotels"))) {
                if (Json.i(h, "venue_id") == Json.i(e, "hall_id")) {
                    found.add(obj("head", obj("hotel_name", Json.s(h, "hotel_name"), "landline", Json.s(h, "landline"),
                            "addr", Json.s(h, "addr")), "list", h.get("rooms")));
                }
            }
            int page = Math.max(1, r.num("page", 1));
            return msgOk(obj("page", page, "total_page", Json.pages(found.size(), HOTEL_PAGE_SIZE),
                    "list", Json.page(found, page, HOTEL_PAGE_SIZE)));
        });

        // ---- exhibitors ----
        s.on("/api/5d64c440dd2d5/", r -> { // apiExhGetJoinList: the directory
            int exhibitionId = r.num("exhibition_id", 0);
            String kw = r.str("kw", "").trim();
            JsonArray found = new JsonArray();
            for (JsonObject c : Json.objects(s.store.list("exh_exhibitors"))) {
                if ((exhibitionId <= 0 || Json.i(c, "exhibition_id") == exhibitionId)
                        && (kw.isEmpty() || Json.s(c, "company_name").contains(kw) || Json.s(c, "manage_product").contains(kw))) {
                    JsonObject e = Json.byId(s.store.list("exhibitions"), Json.i(c, "exhibition_id"));
                    found.add(obj("id", Json.i(c, "id"), "Name", Json.s(e, "Name"),
                            "exhibition_theme", Json.s(e, "exhibition_theme"), "company_name", Json.s(c, "company_name"),
                            "exhibition_hall", Json.s(c, "exhibition_hall"), "booth", Json.s(c, "booth"),
                            "good_type", typeNames(s, c), "is_due", Json.i(c, "is_due"),
                            "manage_product", Json.s(c, "manage_product")));
                }
            }
            int page = Math.max(1, r.num("page", 1));
            return msgOk(obj("page", page, "total_page", Json.pages(found.size(), PAGE_SIZE), "list", Json.page(found, page, PAGE_SIZE)));
        });
        s.on("/api/5d64c800ae09c/", r -> { // apiZhaoHuoGetCompanyInfo
            JsonObject c = Json.byId(s.store.list("exh_exhibitors"), r.num("exhibitor_id", 0));
            if (c == null) {
                return msgFail("展商不存在");
            }
            JsonObject e = Json.byId(s.store.list("exhibitions"), Json.i(c, "exhibition_id"));
            return msgOk(obj("company_name", Json.s(c, "company_name"), "Name", Json.s(e, "Name"),
                    "exhibition_hall", Json.s(c, "exhibition_hall"), "booth", Json.s(c, "booth"),
                    "description", Json.s(c, "description"), "company_tel", Json.s(c, "company_tel"),
                    "company_adress", Json.s(c, "company_adress"), "manage_product", Json.s(c, "manage_product"),
                    "sale_name", Json.s(c, "sale_name"), "good_type", typeNames(s, c)));
        });
        s.on("/api/5d36e600cf916/", r -> { // apiZhaoHuoGetFav
            JsonObject u = r.signedIn(ExhibitionApi::notSignedIn);
            return favoriteOf(s, u, r.num("object_type", 0), r.num("object_id", 0)) != null
                    ? obj("code", 1, "msg", "已收藏") : obj("code", 0, "msg", "未收藏");
        });
        s.on("/api/5d36c93133ba0/", r -> { // apiZhaoHuoSetFav: toggles
            JsonObject u = r.signedIn(ExhibitionApi::notSignedIn);
            int type = r.num("object_type", 0);
            int id = r.num("object_id", 0);
            JsonObject fav = favoriteOf(s, u, type, id);
            JsonArray favorites = s.store.list("expo_favorites");
            if (fav != null) {
                favorites.remove(fav);
                return obj("code", 1, "msg", "已取消收藏");
            }
            if (id <= 0) {
                return obj("code", 0, "msg", "收藏对象不存在");
            }
            favorites.add(obj("id", Json.nextId(favorites), "user_id", Json.i(u, "id"), "object_type", type,
                    "object_id", id, "object_title", r.str("object_title", ""), "object_img_url", r.str("object_img_url", ""),
                    "object_url", r.str("object_url", ""), "created", Json.now()));
            return obj("code", 1, "msg", "收藏成功");
        });

        // ---- the exhibitor application ----
        s.on("/api/5d47e3a6ae6ef/", r -> {
            if (!r.params.containsKey("company_name")) { // apiExhGetJoin: the form's choices
                JsonArray demand = new JsonArray();
                for (JsonObject d : Json.objects(s.store.list("exh_demand_types"))) {
                    demand.add(obj("name", Json.s(d, "name"), "value", Json.i(d, "value")));
                }
                return msgOk(obj("demand_type", demand));
            }
            // apiExhPostJoin
            JsonObject e = Json.byId(s.store.list("exhibitions"), r.num("exhibition_id", 0));
            String company = r.str("company_name", "").trim();
            String name = r.str("true_name", "").trim();
            String mobile = r.str("mobile", "").trim();
            int goodType = r.num("good_type_id", 0);
            int demandType = r.num("demand_type", 0);
            if (e == null) {
                return msgFail("请选择展会");
            }
            if (ended(e)) {
                return msgFail("展会已结束，无法申请参展");
            }
            if (company.isEmpty()) {
                return msgFail("请输入公司名称");
            }
            if (goodsType(s, goodType) == null) {
                return msgFail("请选择产品类型");
            }
            if (Json.find(s.store.list("exh_demand_types"), t -> Json.i(t, "value") == demandType) == null) {
                return msgFail("请选择需求类型");
            }
            if (name.isEmpty()) {
                return msgFail("请输入联系人");
            }
            if (!mobile.matches("1\\d{10}")) {
                return msgFail("手机号格式不正确");
            }
            JsonArray applications = s.store.list("exh_join_applications");
            if (Json.find(applications, a -> Json.i(a, "exhibition_id") == Json.i(e, "id")
                    && Json.s(a, "company_name").equals(company)) != null) {
                return msgFail("该公司已提交过本届展会的参展申请");
            }
            JsonObject u = r.user();
            applications.add(obj("id", Json.nextId(applications), "exhibition_id", Json.i(e, "id"), "company_name", company,
                    "good_type_id", goodType, "demand_type", demandType, "true_name", name, "mobile", mobile,
                    "cardimgurl", r.str("cardimgurl", ""), "user_id", u == null ? 0 : Json.i(u, "id"),
                    "state", 0, "created", Json.now()));
            return obj("code", 1, "msg", "提交成功，请等待审核");
        });
        s.on("/api/5d3befc5dc482/", r -> { // apiExhJoinUploadPic
            byte[] file = r.image();
            if (file == null) {
                return msgFail("请上传图片");
            }
            JsonArray uploads = s.store.list("exh_uploads");
            int id = Json.nextId(uploads);
            String path = "/media/expo/upload/" + id + ".png";
            uploads.add(obj("id", id, "size", file.length, "url", path));
            return msgOk(obj("url", path));
        });
        s.on("/api/5e183025b7741/", r -> { // apiExhGetJoinListType: an exhibitor's goods types
            return msgOk(goodsTypes(s));
        });

        // ---- the visitor pre-registration ----
        s.on("/api/5acd9f48bb275/", r -> { // apiExhGetCode
            String mobile = r.str("mobile", "").trim();
            if (!mobile.matches("1\\d{10}")) {
                return msgFail("手机号格式不正确");
            }
            AccountApi.issueCode(s, codeKey(mobile), "expo code", mobile);
            return obj("code", 1, "msg", "验证码已发送");
        });
        s.on("/api/5d5f98738baa4/", r -> {
            if (r.params.containsKey("code")) {
                return postVisitor(s, r);
            }
            // apiExhGetVisitorJoin: the form (exhibitions and questions), or with a name and a
            // mobile the registration made, as its pass.
            JsonObject e = Json.byId(s.store.list("exhibitions"), r.num("exhibition_id", 0));
            String name = r.str("true_name", "").trim();
            String mobile = r.str("mobile", "").trim();
            if (name.isEmpty() && mobile.isEmpty()) {
                JsonObject data = e == null ? new JsonObject() : exhibitionData(s, e);
                data.add("exhibition", openExhibitions(s));
                data.add("question", e == null ? new JsonArray() : questions(s, e));
                return msgOk(data);
            }
            JsonObject v = e == null ? null : Json.find(s.store.list("exh_visitors"), x -> Json.i(x, "exhibition_id") == Json.i(e, "id")
                    && Json.s(x, "mobile").equals(mobile) && Json.s(x, "true_name").equals(name));
            if (v == null) {
                return obj("code", 0, "msg", "未找到登记信息", "data", new JsonArray());
            }
            JsonObject data = exhibitionData(s, e);
            data.add("user", obj("true_name", Json.s(v, "true_name"), "mobile", Json.s(v, "mobile"),
                    "company_name", Json.s(v, "company_name"), "cardimgurl", Json.s(v, "headimgurl")));
            data.addProperty("status", Json.i(v, "status"));
            data.addProperty("IP", Json.s(v, "reg_no"));
            data.addProperty("qr_img", s.url("/media/expo/qr/" + Json.s(v, "reg_no") + ".png"));
            data.add("exhibition", openExhibitions(s));
            data.add("question", questions(s, e));
            return msgOk(data);
        });

        // ---- shared with the find-goods screens ----
        s.on("/api/5e1d1d0132ba2/", r -> { // apiExhGetGoodsType: 0 = all types
            JsonArray types = Json.arr(obj("name", "全部", "value", 0));
            types.addAll(goodsTypes(s));
            return msgOk(types);
        });
        s.on("/api/5d392133719d3/", r -> { // apiExhGetGoodsCats: the tree under a goods type (0 or none: all)
            int type = r.num("ProductTypeId", 0);
            JsonObject t = goodsType(s, type);
            if (type != 0 && t == null) {
                return msgFail("类别不存在");
            }
            JsonArray tops = new JsonArray();
            for (JsonObject c : Json.objects(s.store.list("exh_goods_cats"))) {
                if (Json.i(c, "pid") == 0 && (type == 0 || Json.i(c, "type") == type)) {
                    JsonArray children = new JsonArray();
                    for (JsonObject child : Json.objects(s.store.list("exh_goods_cats"))) {
                        if (Json.i(child, "pid") == Json.i(c, "id")) {
                            children.add(obj("Id", Json.i(child, "id"), "Name", Json.s(child, "name"), "Pid", Json.i(c, "id")));
                        }
                    }
                    tops.add(obj("Id", Json.i(c, "id"), "Name", Json.s(c, "name"), "Pid", type, "data", children));
                }
            }
            return msgOk(obj("Id", type, "Name", t == null ? "全部" : Json.s(t, "name"), "Pid", 0, "data", tops));
        });
        s.on("/api/5d3829a2a4e2f/", r -> { // apiExhGetVisitorArea: province > city > district
            JsonObject regions = s.store.root.getAsJsonObject("regions");
            JsonArray provinces = new JsonArray();
            for (JsonObject p : Json.objects(regions.getAsJsonArray("provinces"))) {
                JsonArray cities = new JsonArray();
                for (JsonObject c : Json.objects(regions.getAsJsonArray("cities"))) {
                    if (Json.i(c, "province_id") != Json.i(p, "id")) {
                        continue;
                    }
                    JsonArray districts = new JsonArray();
                    for (JsonObject d : Json.objects(regions.getAsJsonArray("districts"))) {
                        if (Json.i(d, "city_id") == Json.i(c, "id")) {
                            districts.add(obj("Id", Json.i(d, "id"), "Name", Json.s(d, "name"), "Pid", Json.i(c, "id")));
                        }
                    }
                    cities.add(obj("Id", Json.i(c, "id"), "Name", Json.s(c, "name"), "Pid", Json.i(p, "id"), "data", districts));
                }
                provinces.add(obj("Id", Json.i(p, "id"), "Name", Json.s(p, "name"), "Pid", 0, "data", cities));
            }
            return msgOk(provinces);
        });
    }

    /** apiExhPostVisitorJoin: checks the form and the SMS code, then records the registration. */
    private static JsonElement postVisitor(StubServer s, StubServer.Req r) {
        JsonObject e = Json.byId(s.store.list("exhibitions"), r.num("exhibition_id", 0));
        String name = r.str("true_name", "").trim();
        String mobile = r.str("mobile", "").trim();
        if (e == null) {
            return msgFail("请选择展会");
        }
        if (ended(e)) {
            return msgFail("展会已结束，无法登记");
        }
        if (name.isEmpty()) {
            return msgFail("请输入姓名");
        }
        if (!mobile.matches("1\\d{10}")) {
            return msgFail("手机号格式不正确");
        }
        if (!AccountApi.checkCode(s, codeKey(mobile), r.str("code", ""))) {
            return msgFail("验证码错误");
        }
        // The answer is the questions as the app holds them, each option with its checked flag.
        JsonArray answered = new JsonArray();
        String answer = r.str("answer", "");
        JsonArray sent = answer.isEmpty() ? new JsonArray() : JsonParser.parseString(answer).getAsJsonArray();
        for (JsonObject q : Json.objects(s.store.list("exh_questions"))) {
            if (Json.i(q, "exhibition_id") != Json.i(e, "id")) {
                continue;
            }
            JsonObject a = Json.find(sent, x -> Json.i(x, "id") == Json.i(q, "id"));
            JsonArray chosen = new JsonArray();
            if (a != null && a.has("question_option_list")) {
                for (JsonObject o : Json.objects(a.getAsJsonArray("question_option_list"))) {
                    if (o.has("checked") && o.get("checked").getAsBoolean()) {
                        chosen.add(Json.s(o, "name"));
                    }
                }
            }
            if (Json.i(q, "required") == 1 && chosen.size() == 0) {
                return msgFail("请回答：" + Json.s(q, "question"));
            }
            answered.add(obj("question_id", Json.i(q, "id"), "options", chosen));
        }
        JsonArray visitors = s.store.list("exh_visitors");
        if (Json.find(visitors, x -> Json.i(x, "exhibition_id") == Json.i(e, "id") && Json.s(x, "mobile").equals(mobile)) != null) {
            return msgFail("该手机号已登记本届展会");
        }
        s.store.codes.remove(codeKey(mobile));
        int id = Json.nextId(visitors);
        JsonObject u = r.user();
        visitors.add(obj("id", id, "exhibition_id", Json.i(e, "id"), "true_name", name, "mobile", mobile,
                "company_name", r.str("company_name", "").trim(), "province_id", r.num("province_id", 0),
                "city_id", r.num("city_id", 0), "district_id", r.num("district_id", 0),
                "headimgurl", r.str("headimgurl", ""), "answers", answered, "user_id", u == null ? 0 : Json.i(u, "id"),
                "reg_no", String.format("E%02d%06d", Json.i(e, "id"), id), "status", 1,
                "created", Json.now()));
        return obj("code", 1, "msg", "登记成功");
    }

    /** For a test: the code last sent to this mobile, as the visitor reads it from the SMS. */
    public static String sentCode(StubServer s, String mobile) {
        return s.store.codes.get(codeKey(mobile));
    }

    private static String codeKey(String mobile) {
        return "expo:" + mobile;
    }

    private static JsonObject exhibitionRow(StubServer s, JsonObject e) {
        JsonObject venue = venueOf(s, e);
        return obj("id", Json.i(e, "id"), "Name", Json.s(e, "Name"), "exhibition_theme", Json.s(e, "exhibition_theme"),
                "exhibition_type", Json.i(e, "exhibition_type"), "hall", Json.s(venue, "name"), "hall_id", Json.i(e, "hall_id"),
                "start_time", Json.s(e, "start_time"), "end_time", Json.s(e, "end_time"),
                "time_during", Json.s(e, "time_during"), "theme_image", s.url(Json.s(e, "theme_image")));
    }

    /** An exhibition as the visitor registration's data carries it. */
    private static JsonObject exhibitionData(StubServer s, JsonObject e) {
        JsonObject venue = venueOf(s, e);
        JsonObject type = typeOf(s, e);
        return obj("id", Json.i(e, "id"), "exhibition_theme", Json.s(e, "exhibition_theme"),
                "english_theme", Json.s(e, "english_theme"), "exhibition_type_name", Json.s(type, "name"),
                "start_time", Json.s(e, "start_time"), "end_time", Json.s(e, "end_time"),
                "time_during", Json.s(e, "time_during"), "hall", Json.s(venue, "name") + "（" + Json.s(venue, "address") + "）");
    }

    /** The exhibitions a visitor can still register for. */
    private static JsonArray openExhibitions(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonObject e : Json.objects(s.store.list("exhibitions"))) {
            if (!ended(e)) {
                out.add(obj("id", Json.i(e, "id"), "exhibition_theme", Json.s(e, "exhibition_theme")));
            }
        }
        return out;
    }

    private static JsonArray questions(StubServer s, JsonObject e) {
        JsonArray out = new JsonArray();
        for (JsonObject q : Json.objects(s.store.list("exh_questions"))) {
            if (Json.i(q, "exhibition_id") != Json.i(e, "id")) {
                continue;
            }
            JsonArray options = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonElement o : q.getAsJsonArray("options")) {
                names.add(o.getAsString());
                options.add(obj("name", o.getAsString(), "other", "", "checked", false));
            }
            out.add(obj("id", Json.i(q, "id"), "question", Json.s(q, "question"), "question_option", String.join(",", names),
                    "required", Json.i(q, "required"), "election", Json.i(q, "election"), "question_option_list", options));
        }
        return out;
    }

    private static JsonObject goodsRow(StubServer s, JsonObject g, JsonObject company, JsonObject e) {
        JsonObject type = typeOf(s, e);
        return obj("id", Json.i(g, "id"), "product_name", Json.s(g, "product_name"),
                "product_feature", Json.s(g, "product_feature"), "img_url", s.url(Json.s(g, "img_url")),
                "retail_price", Json.s(g, "retail_price"), "company_id", Json.i(company, "id"),
                "company_name", Json.s(company, "company_name"), "company_tel", Json.s(company, "company_tel"),
                "booth", Json.s(company, "booth"), "exhibition_type_name", Json.s(type, "name"),
                "exhibition_type_list", typeNames(s, company));
    }

    /** A goods type of `exh_goods_types` by its value (for the find-goods screens too), or null. */
    static JsonObject goodsType(StubServer s, int value) {
        return Json.find(s.store.list("exh_goods_types"), t -> Json.i(t, "value") == value);
    }

    private static JsonObject venueOf(StubServer s, JsonObject exhibition) {
        return Json.byId(s.store.list("exh_venues"), Json.i(exhibition, "hall_id"));
    }

    private static JsonObject typeOf(StubServer s, JsonObject exhibition) {
        return Json.find(s.store.list("exh_types"), t -> Json.i(t, "exhibition_type") == Json.i(exhibition, "exhibition_type"));
    }

    private static JsonArray goodsTypes(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonObject t : Json.objects(s.store.list("exh_goods_types"))) {
            out.add(obj("name", Json.s(t, "name"), "value", Json.i(t, "value")));
        }
        return out;
    }

    /** The names of an exhibitor's goods types. */
    private static JsonArray typeNames(StubServer s, JsonObject company) {
        JsonArray out = new JsonArray();
        for (JsonElement id : company.getAsJsonArray("good_type")) {
            JsonObject t = goodsType(s, id.getAsInt());
            if (t != null) {
                out.add(Json.s(t, "name"));
            }
        }
        return out;
    }

    private static JsonObject favoriteOf(StubServer s, JsonObject user, int type, int id) {
        return Json.find(s.store.list("expo_favorites"), f -> Json.i(f, "user_id") == Json.i(user, "id")
                && Json.i(f, "object_type") == type && Json.i(f, "object_id") == id);
    }

    private static boolean ended(JsonObject e) {
        return LocalDate.parse(Json.s(e, "end_time")).isBefore(LocalDate.now());
    }

    /** A date string that sorts the other way round. */
    private static String invert(String date) {
        StringBuilder out = new StringBuilder();
        for (char c : date.toCharArray()) {
            out.append(Character.isDigit(c) ? (char) ('9' - c + '0') : c);
        }
        return out.toString();
    }

    private static List<JsonObject> sorted(JsonArray list) {
        return Json.sorted(list, Comparator.comparingInt(o -> Json.i(o, "idx")));
    }

    /** Ids from a text such as "12,15" or "[12, 15]" (for the find-goods screens too). */
    static Set<Integer> ids(String text) {
        Set<Integer> out = new HashSet<>();
        for (String part : text.split("[^0-9]+")) {
            if (!part.isEmpty()) {
                out.add(Integer.parseInt(part));
            }
        }
        return out;
    }

    /** The expo service's answer when no user is signed in (for the find-goods screens too). */
    static JsonObject notSignedIn() {
        return obj("code", -14, "msg", "请先登录");
    }
}
