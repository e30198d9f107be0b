package stubserver;

import static stubserver.Json.obj;
import static stubserver.Json.round;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Confirming and submitting an order: the goods of a request (goods_spec and qty, comma lists)
 * priced by shop, with the freight of checkout_freight and the user's best usable coupon of each
 * shop; submitting turns each shop into an unpaid order (state 1) and takes the goods out of the
 * cart. A goods is priced by the entry the request names: a flash sale (killGoodsId), a group
 * (groupGoodsId), a cloud shop's goods (cust_goods_id) or a points goods (bonus_goods_id, which
 * makes a points order: paid in points, with no freight), else by its spec.
 */
public class OrderApi implements Api {

    @Override
    public void register(StubServer s) {
        s.on("/vshop-pop/order-confirm/", r -> confirm(s, r));
        s.on("/vshop/order-save/", r -> save(s, r));
    }

    private static JsonObject confirm(StubServer s, StubServer.Req r) {
        JsonObject u = r.signedIn();
        List<Shop> shops = quote(s, u, r, null);
        JsonArray shopList = new JsonArray();
        double total = 0;
        double goodsTotal = 0;
        int freight = 0;
        int points = 0;
        List<String> cardIds = new ArrayList<>();
        for (Shop shop : shops) {
            JsonArray lines = new JsonArray();
            for (Line l : shop.lines) {
                JsonObject card = l.reduce > 0 ? obj("card_type", Json.s(shop.coupon, "card_type"),
                        "user_card_id", Json.i(shop.userCoupon, "id"), "reduce_cost", l.reduce,
                        "card_type_name", Json.s(shop.coupon, "name")) : null;
                lines.add(obj("goods_id", Json.i(l.goods, "id"), "goods_name", Json.s(l.goods, "name"),
                        "spec_names", Json.s(l.spec, "name"), "sale_price", l.price,
                        "goods_qty", l.qty, "goods_amount", l.amount, "showcase_img_url", Json.s(l.goods, "img"),
                        "shop_ch", shop.id, "shop_ch_name", "", "ship_cost_type", shop.freightType,
                        "ship_cost_fee", shop.freight, "card_user_info", card,
                        "cards_id", shop.userCoupon == null ? null : Json.i(shop.userCoupon, "id")));
            }
            shopList.add(obj("shop_id", shop.id, "shop_name", HomeApi.shopName(s, shop.id),
                    "goods_amount", shop.total(), "order_goods_list", lines, "ship_cost_amount", shop.freight,
                    "ship_cost_type", shop.freightType, "ship_cost_type_name", shop.freightType == 1 ? "包邮" : "不包邮",
                    "integral_amount", shop.points()));
            total += shop.total();
            goodsTotal += shop.goodsAmount();
            points += shop.points();
            freight += shop.freight;
            if (shop.userCoupon != null) {
                cardIds.add(String.valueOf(Json.i(shop.userCoupon, "id")));
            }
        }
        JsonObject address = address(s, u, r.num("addressId", 0));
        JsonObject customerAddress = address == null ? null : obj("id", Json.i(address, "id"),
                "customer_name", Json.s(address, "name"), "phone_no", Json.s(address, "phone"),
                "address", Json.s(address, "detail"),
                "da_address__sn_address__province_name", RegionApi.name(s, "provinces", Json.i(address, "province_id")),
                "da_address__sn_address__city_name", RegionApi.name(s, "cities", Json.i(address, "city_id")),
                "da_address__sn_address__county_name", RegionApi.name(s, "districts", Json.i(address, "district_id")),
                "da_address__sn_address__town_name", RegionApi.name(s, "towns", Json.i(address, "town_id")));
        return obj("code", 1, "message", "", "data", obj("total_amount", round(total),
                "total_goods_amount", round(goodsTotal), "total_integral_amount", points, "total_ship_cost", freight,
                "customer_address", customerAddress, "customer_invoice_list", invoices(s, u),
                "shop_order_goods", shopList, "user_card_ids", String.join(",", cardIds)));
    }

    private static JsonObject save(StubServer s, StubServer.Req r) {
        JsonObject u = r.signedIn();
        JsonObject address = Json.find(s.store.list("addresses"),
                a -> Json.i(a, "id") == r.num("addressId", 0) && Json.i(a, "user_id") == Json.i(u, "id"));
        if (address == null) {
            return obj("code", 0, "message", "请选择收货地址");
        }
        Set<Integer> cards = new HashSet<>();
        for (String id : r.str("user_card_id", "").split(",")) {
            if (!id.trim().isEmpty()) {
                cards.add(Integer.parseInt(id.trim()));
            }
        }
        List<Shop> shops = quote(s, u, r, cards);
        JsonArray orders = s.store.list("orders");
        JsonArray cart = s.store.list("cart");
        boolean cloudShop = r.num("from_customer_shop", 0) == 1;
        String now = Json.now();
        JsonObject first = null;
        for (Shop shop : shops) {
            int id = Json.nextId(orders);
            JsonArray goods = new JsonArray();
            for (Line l : shop.lines) {
                goods.add(obj("goods_id", Json.i(l.goods, "id"), "spec_id", Json.i(l.spec, "id"),
                        "name", Json.s(l.goods, "name"), "spec_name", Json.s(l.spec, "name"), "img", Json.s(l.goods, "img"),
                        "qty", l.qty, "price", l.price, "bonus_price", l.points));
                for (JsonObject c : Json.objects(cart)) {
                    if (Json.i(c, "user_id") == Json.i(u, "id") && Json.i(c, "spec_id") == Json.i(l.spec, "id")) {
                        cart.remove(c);
                    }
                }
            }
            JsonObject order = obj("id", id, "user_id", Json.i(u, "id"),
                    "order_no", "NH" + now.replaceAll("\\D", "") + String.format("%04d", id), "shop_id", shop.id,
                    "state", 1, "is_integral", shop.points() > 0 ? 1 : 0, "is_store", cloudShop ? 1 : 0,
                    "customer_shop", cloudShop ? r.num("customer_shop", 0) : 0, "cust_goods_id", r.num("cust_goods_id", 0),
                    "address", obj("name", Json.s(address, "name"), "phone", Json.s(address, "phone"),
                            "text", RegionApi.text(s, address) + Json.s(address, "detail")),
                    "goods", goods, "total_price", shop.total(), "integral_amount", shop.points(), "freight", shop.freight,
                    "coupon_id", shop.coupon == null ? 0 : Json.i(shop.coupon, "id"), "coupon_amount", round(shop.reduce),
                    "payment_type", r.num("payment_type", 3), "remark", r.str("remark", ""), "invoice", null,
                    "created", now, "paid_at", null);
            orders.add(order);
            if (shop.userCoupon != null) {
                shop.userCoupon.addProperty("used", true);
                shop.userCoupon.addProperty("order_id", id);
            }
            if (first == null) {
                first = order;
            }
        }
        return obj("code", 1, "message", "下单成功", "order_id", Json.i(first, "id"), "order_no", Json.s(first, "order_no"),
                "payment_no", "", "payment_type", r.num("payment_type", 3), "is_pay_offline", false, "wx_app_id", "");
    }

    /**
     * One goods line of an order: its goods, spec, quantity, unit price in cash and in points,
     * amount and its share of the coupon.
     */
    static class Line {
        JsonObject goods;
        JsonObject spec;
        int qty;
        double price;
        int points;
        double amount;
        double reduce;
    }

    /** The goods of one shop, their freight and the coupon used on them. */
    static class Shop {
        int id;
        List<Line> lines = new ArrayList<>();
        int freight;
        int freightType;
        JsonObject userCoupon;
        JsonObject coupon;
        double reduce;

        double goodsAmount() {
            double sum = 0;
            for (Line l : lines) {
                sum += l.amount;
            }
            return round(sum);
        }

        double total() {
            return round(goodsAmount() - reduce + freight);
        }

        int points() {
            int sum = 0;
            for (Line l : lines) {
                sum += l.points * l.qty;
            }
            return sum;
        }
    }

    /**
     * The goods of the request by shop, priced; else the handler ends with why they can't be
     * ordered. Coupons: the user's unused ones that apply, the best of each shop; with `cards`,
     * only those user coupons may be used.
     */
    private static List<Shop> quote(StubServer s, JsonObject u, StubServer.Req r, Set<Integer> cards) {
        String[] specs = r.str("goods_spec", "").split(",");
        String[] qtys = r.str("qty", "").split(",");
        if (specs[0].trim().isEmpty() || specs.length != qtys.length) {
            throw StubServer.Refusal.fail("请选择要购买的商品");
        }
        Map<Integer, Shop> byShop = new LinkedHashMap<>();
        for (int i = 0; i < specs.length; i++) {
            JsonObject[] gs;
            int qty;
            try {
                gs = CartApi.specOf(s, Integer.parseInt(specs[i].trim()));
                qty = Integer.parseInt(qtys[i].trim());
            } catch (NumberFormatException e) {
                gs = null;
                qty = 0;
            }
            if (gs == null) {
                throw StubServer.Refusal.fail("商品不存在");
            }
            String name = Json.s(gs[0], "name");
            if (qty < Math.max(1, Json.i(gs[1], "min_qty"))) {
                throw StubServer.Refusal.fail(name + "最低预订" + Math.max(1, Json.i(gs[1], "min_qty")) + "件");
            }
            if (Json.i(gs[1], "multiple") > 1 && qty % Json.i(gs[1], "multiple") != 0) {
                throw StubServer.Refusal.fail(name + "下单数须为" + Json.i(gs[1], "multiple") + "的倍数");
            }
            if (qty > Json.i(gs[1], "stock")) {
                throw StubServer.Refusal.fail(name + "库存不足");
            }
            Line l = new Line();
            l.goods = gs[0];
            l.spec = gs[1];
            l.qty = qty;
            price(s, r, l);
            l.amount = round(qty * l.price);
            Shop shop = byShop.computeIfAbsent(Json.i(gs[0], "shop_id"), k -> new Shop());
            shop.id = Json.i(gs[0], "shop_id");
            shop.lines.add(l);
        }
        JsonObject rules = s.store.root.has("checkout_freight") ? s.store.root.getAsJsonObject("checkout_freight") : new JsonObject();
        Set<Integer> taken = new HashSet<>();
        for (Shop shop : byShop.values()) {
            useBestCoupon(s, u, shop, cards, taken);
            boolean free = shop.goodsAmount() - shop.reduce >= Json.d(rules, "free_from");
            shop.freightType = free || shop.points() > 0 ? 1 : 2;
            shop.freight = shop.freightType == 1 ? 0 : Json.i(rules, "fee");
        }
        return new ArrayList<>(byShop.values());
    }

    /**
     * Prices the line by the entry the request names, as the goods page of that entry shows it;
     * else the handler ends with why the goods can't be had from it.
     */
    private static void price(StubServer s, StubServer.Req r, Line l) {
        String name = Json.s(l.goods, "name");
        int specId = Json.i(l.spec, "id");
        l.price = Json.d(l.spec, "price");
        if (r.num("killGoodsId", 0) > 0) {
            JsonObject kill = Json.byId(GoodsApi.killGoods(s), r.num("killGoodsId", 0));
            if (kill == null || Json.i(kill, "spec_id") != specId) {
                throw StubServer.Refusal.fail("秒杀商品不存在");
            }
            if (!GoodsApi.running(kill)) {
                throw StubServer.Refusal.fail(name + "不在秒杀时间内");
            }
            within(l, name + "秒杀库存不足", Json.i(kill, "left"), Json.i(kill, "limit"));
            l.price = Json.d(kill, "price");
        } else if (r.num("groupGoodsId", 0) > 0) {
            JsonObject group = Json.byId(s.store.list("group_actives"), r.num("groupGoodsId", 0));
            if (group == null || Json.i(group, "spec_id") != specId) {
                throw StubServer.Refusal.fail("拼团活动不存在");
            }
            if (!GoodsApi.groupOpen(group)) {
                throw StubServer.Refusal.fail("拼团已结束");
            }
            within(l, name + "拼团库存不足", Json.i(group, "stock") - Json.i(group, "sold"), Json.i(group, "limit"));
            l.price = Json.d(group, "price");
        } else if (r.num("bonus_goods_id", 0) > 0) {
            JsonObject bonus = Json.byId(s.store.list("bonus_goods"), r.num("bonus_goods_id", 0));
            if (bonus == null || Json.i(bonus, "spec_id") != specId) {
                throw StubServer.Refusal.fail("积分商品不存在");
            }
            if (l.qty > Json.i(bonus, "stock")) {
                throw StubServer.Refusal.fail(name + "库存不足");
            }
            l.price = 0;
            l.points = Json.i(bonus, "bonus_price");
        } else if (r.num("cust_goods_id", 0) > 0) {
            JsonObject sg = GoodsApi.shopGoods(s, r.num("cust_goods_id", 0));
            if (sg == null || Json.i(sg, "spec_id") != specId) {
                throw StubServer.Refusal.fail("商品不存在");
            }
            l.price = Json.d(sg, "price");
        }
    }

    /**
     * Refuses the line's quantity when it is over what the entry has left (refused with `shortOf`) or over
     * its limit per buyer (a limit of 0: none).
     */
    private static void within(Line l, String shortOf, int left, int limit) {
        if (l.qty > left) {
            throw StubServer.Refusal.fail(shortOf);
        }
        if (limit > 0 && l.qty > limit) {
            throw StubServer.Refusal.fail(Json.s(l.goods, "name") + "每人限购" + limit + "件");
        }
    }

    /**
     * Puts on the shop the user's coupon that takes the most off (one not `taken` by another shop
     * of the order), and spreads that over its lines.
     */
    private static void useBestCoupon(StubServer s, JsonObject u, Shop shop, Set<Integer> cards, Set<Integer> taken) {
        String today = LocalDate.now().toString();
        for (JsonObject uc : Json.objects(s.store.list("user_coupons"))) {
            if (Json.i(uc, "user_id") != Json.i(u, "id") || Json.bool(uc, "used")
                    || (cards != null && !cards.contains(Json.i(uc, "id"))) || taken.contains(Json.i(uc, "id"))) {
                continue;
            }
            JsonObject c = Json.byId(s.store.list("coupons"), Json.i(uc, "coupon_id"));
            if (c == null || (c.has("shop_id") && !c.get("shop_id").isJsonNull() && Json.i(c, "shop_id") != shop.id)
                    || (!Json.s(c, "valid_from").isEmpty() && Json.s(c, "valid_from").compareTo(today) > 0)
                    || (!Json.s(c, "valid_to").isEmpty() && Json.s(c, "valid_to").substring(0, Math.min(10, Json.s(c, "valid_to").length())).compareTo(today) < 0)) {
                continue;
            }
            Set<Integer> goodsIds = new HashSet<>();
            if (c.has("goods_ids") && c.get("goods_ids").isJsonArray()) {
                for (JsonElement g : c.getAsJsonArray("goods_ids")) {
                    goodsIds.add(g.getAsInt());
                }
            }
            double base = 0;
            for (Line l : shop.lines) {
                if (goodsIds.isEmpty() || goodsIds.contains(Json.i(l.goods, "id"))) {
                    base += l.amount;
                }
            }
            if (base <= 0 || base < Json.d(c, "min_amount")) {
                continue;
            }
            double reduce;
            if ("DISCOUNT".equals(Json.s(c, "card_type"))) {
                // discount is the part paid: 0.9 or, as it is often written, 9 (both 90 %)
                double rate = Json.d(c, "discount") > 1 ? Json.d(c, "discount") / 10 : Json.d(c, "discount");
                reduce = round(base * (1 - rate));
            } else {
                reduce = Math.min(Json.d(c, "amount"), base);
            }
            if (reduce > shop.reduce) {
                shop.reduce = reduce;
                shop.userCoupon = uc;
                shop.coupon = c;
            }
        }
        if (shop.coupon == null) {
            return;
        }
        taken.add(Json.i(shop.userCoupon, "id"));
        Set<Integer> goodsIds = new HashSet<>();
        if (shop.coupon.has("goods_ids") && shop.coupon.get("goods_ids").isJsonArray()) {
            for (JsonElement g : shop.coupon.getAsJsonArray("goods_ids")) {
                goodsIds.add(g.getAsInt());
            }
        }
        List<Line> using = new ArrayList<>();
        double base = 0;
        for (Line l : shop.lines) {
            if (goodsIds.isEmpty() || goodsIds.contains(Json.i(l.goods, "id"))) {
                using.add(l);
                base += l.amount;
            }
        }
        double left = shop.reduce;
        for (int i = 0; i < using.size(); i++) {
            Line l = using.get(i);
            l.reduce = i == using.size() - 1 ? round(left) : round(shop.reduce * l.amount / base);
            left -= l.reduce;
        }
    }

    /** The user's address of this id, else the default one, else the first; null when none. */
    private static JsonObject address(StubServer s, JsonObject u, int id) {
        JsonArray mine = Json.filter(s.store.list("addresses"), a -> Json.i(a, "user_id") == Json.i(u, "id"));
        JsonObject a = Json.byId(mine, id);
        if (a == null) {
            a = Json.find(mine, x -> x.has("is_default") && !x.get("is_default").isJsonNull()
                    && (x.get("is_default").getAsJsonPrimitive().isBoolean() ? x.get("is_default").getAsBoolean() : x.get("is_default").getAsInt() == 1));
        }
        return a != null || mine.size() == 0 ? a : mine.get(0).getAsJsonObject();
    }

    /** The invoices of the user's earlier orders, each once, as the invoice form offers them. */
    private static JsonArray invoices(StubServer s, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.i(o, "user_id") == Json.i(u, "id") && o.has("invoice") && o.get("invoice").isJsonObject()
                    && !out.contains(o.get("invoice"))) {
                out.add(o.get("invoice"));
            }
        }
        return out;
    }
}
