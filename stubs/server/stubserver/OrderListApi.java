package stubserver;

import static stubserver.Json.now;
import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The user's orders: the list by state (tabs, paging, points and cloud-shop orders), the detail,
 * cancel, confirm receipt, delete and the logistics page; and the after-sale requests (`rights`):
 * list, detail, cancel, apply and save.
 *
 * The app speaks of order states by its own codes: 1 to pay, 3 to ship, 4 to receive, 7 done,
 * 8 cancelled (the store keeps 1 to 5). An order line's id is order id * 100 + its index + 1.
 */
public class OrderListApi implements Api {

    static final int PAGE_SIZE = 10;
    /** The app's code of each stored state (index = state). */
    static final int[] CODE = {0, 1, 3, 4, 7, 8};
    static final String[] NAME = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};
    static final String[] RIGHTS_NAME = {"", "待商家审核", "商家已同意", "商家已拒绝", "退款完成", "已取消", "", "待买家退货"};

    @Override
    public void register(StubServer s) {
        s.on("/vshop/user-orders/", r -> {
            JsonObject u = r.signedIn();
            int code = r.num("order_state", 0);
            boolean integral = r.num("is_integral_order", 0) == 1;
            boolean store = r.num("customer_shop", 0) == 1;
            JsonArray list = new JsonArray();
            for (JsonObject o : newestFirst(s.store.list("orders"))) {
                boolean mine = store ? Json.i(o, "is_store") == 1 && Json.i(o, "customer_shop") == storeOf(u)
                        : Json.i(o, "user_id") == Json.i(u, "id");
                if (mine && !deleted(o) && (Json.i(o, "is_integral") == 1) == integral
                        && (code == 0 || CODE[Json.i(o, "state")] == code)) {
                    list.add(listRow(s, o));
                }
            }
            return obj("code", 1, "message", "", "redirect_url", "", "data", obj("orderQty", list.size(),
                    "user_orders", Json.page(list, r.num("page", 1), PAGE_SIZE)));
        });
        s.on("/vshop/order-detail/", r -> {
            JsonObject u = r.signedIn();
            JsonObject o = visibleOrder(s, u, r.num("id", 0));
            if (o == null) {
                return obj("code", 0, "message", "订单不存在");
            }
            return obj("code", 1, "message", "", "data", detail(s, o));
        });
        s.on("/vshop/cancel-order/", r -> action(s, r, new int[]{1, 2}, 5, "cancelled_at", "取消成功", "订单当前状态不能取消"));
        s.on("/vshop/order-take-delivery/", r -> action(s, r, new int[]{3}, 4, "finished_at", "已确认收货", "订单当前状态不能确认收货"));
        s.on("/vshop/delete-order/", r -> action(s, r, new int[]{4, 5}, 0, "deleted_at", "删除成功", "订单当前状态不能删除"));
        s.page("/vshop/order-logistic/", r -> logistics(s, r.num("id", 0)));

        s.on("/vshop/rights-list/", r -> {
            JsonObject u = r.signedIn();
            JsonArray list = new JsonArray();
            for (JsonObject x : newestFirst(s.store.list("rights"))) {
                if (Json.i(x, "user_id") != Json.i(u, "id")) {
                    continue;
                }
                JsonObject line = lineOf(s, x);
                list.add(obj("biz_id", Json.i(x, "id"), "apply_time", Json.s(x, "created"),
                        "rights_state", Json.i(x, "state"), "get_rights_state_display", RIGHTS_NAME[Json.i(x, "state")],
                        "order_goods_rel__goods__showcase_img_url", Json.s(line, "img"),
                        "order_goods_rel__goods_name", Json.s(line, "name"), "order_goods_rel__qty", Json.i(x, "qty"),
                        "order_goods_rel__spec_names", Json.s(line, "spec_name"),
                        "order_goods_rel__unit_price", Json.d(line, "price")));
            }
            return obj("code", 1, "message", "", "data", obj("rightQty", list.size(),
                    "rights_list", Json.page(list, r.num("page", 1), PAGE_SIZE)));
        });
        s.on("/vshop/rights-detail/", r -> {
            JsonObject x = r.mine("rights", "rightsId", "维权单不存在");
            JsonObject o = Json.byId(s.store.list("orders"), Json.i(x, "order_id"));
            JsonObject back = Json.find(s.store.list("return_addresses"), a -> Json.i(a, "shop_id") == Json.i(o, "shop_id"));
            JsonArray progress = new JsonArray();
            for (JsonElement e : x.getAsJsonArray("progress")) {
                progress.add(obj("create_time", Json.s(e.getAsJsonObject(), "time"),
                        "rights_content", Json.s(e.getAsJsonObject(), "content")));
            }
            int state = Json.i(x, "state");
            boolean latest = latestRights(s, Json.i(o, "id"), Json.i(x, "order_goods")) == x;
            return obj("code", 1, "message", "", "data", obj(
                    "can_reapply", latest && (state == 3 || state == 5) && rightsAllowed(o),
                    "rights_progress_list", progress,
                    "rights_info", obj("biz_id", Json.i(x, "id"), "rights_no", Json.s(x, "rights_no"),
                            "rights_state", state, "rights_state_name", RIGHTS_NAME[state],
                            "rights_explain", Json.s(x, "reason"), "refuse_reason", Json.s(x, "refuse_reason"),
                            "refund_amount", Json.d(lineOf(s, x), "price") * Json.i(x, "qty"),
                            "collection_method", Json.s(x, "collection_method"),
                            "collection_name", Json.s(x, "collection_name"),
                            "collection_account", Json.s(x, "collection_account"), "express", "", "express_no", "",
                            "order_goods_rel__biz_id", lineId(o, Json.i(x, "order_goods")),
                            "order_goods_rel__order_info__biz_id", Json.i(o, "id"),
                            "return_address_id", Json.i(o, "shop_id"), "return_address__district", 0,
                            "return_address__contact", back == null ? "" : Json.s(back, "contact"),
                            "return_address__phone", back == null ? "" : Json.s(back, "phone"),
                            "return_address__address", back == null ? "" : Json.s(back, "address"))));
        });
        s.on("/vshop/rights-cancel/", r -> {
            JsonObject x = r.mine("rights", "rightsId", "维权单不存在");
            if (Json.i(x, "state") != 1 && Json.i(x, "state") != 7) {
                return obj("code", 0, "message", "当前状态不能取消");
            }
            x.addProperty("state", 5);
            x.getAsJsonArray("progress").add(obj("time", now(), "content", "买家取消维权申请"));
            return obj("code", 1, "message", "取消成功");
        });
        s.on("/vshop/rights-apply/", r -> {
            JsonObject u = r.signedIn();
            JsonObject o = ownOrder(s, u, r.num("orderId", 0));
            int detailId = r.num("orderDetailId", 0);
            String refused = refuseRights(s, o, detailId);
            if (refused != null) {
                return obj("code", 0, "message", refused);
            }
            JsonObject line = o.getAsJsonArray("goods").get(detailId % 100 - 1).getAsJsonObject();
            return obj("code", 1, "message", "", "data", obj("order_detail_info", obj("biz_id", detailId,
                    "qty", Json.i(line, "qty"), "order_info__payment_type__payment_type", 1)));
        });
        s.on("/vshop/save-rights/", r -> {
            JsonObject u = r.signedIn();
            int detailId = r.num("orderDetailId", 0);
            JsonObject o = ownOrder(s, u, detailId / 100);
            String refused = refuseRights(s, o, detailId);
            if (refused != null) {
                return obj("code", 0, "message", refused);
            }
            int index = detailId % 100 - 1;
            int qty = r.num("qty", 0);
            if (qty < 1 || qty > Json.i(o.getAsJsonArray("goods").get(index).getAsJsonObject(), "qty")) {
                return obj("code", 0, "message", "申请数量有误");
            }
            String explain = r.str("rights_explain", "");
            String method = r.str("collection_method", "");
            String name = r.str("collection_name", "");
            String account = r.str("collection_account", "");
            if (explain.isEmpty() || method.isEmpty() || name.isEmpty() || account.isEmpty()) {
                return obj("code", 0, "message", "请填写好所有信息");
            }
            JsonArray rights = s.store.list("rights");
            int id = Json.nextId(rights);
            String time = now();
            rights.add(obj("id", id, "user_id", Json.i(u, "id"), "order_id", Json.i(o, "id"), "order_goods", index,
                    "state", 1, "qty", qty, "reason", explain, "refuse_reason", "",
                    "rights_no", "RT" + time.substring(0, 10).replace("-", "") + String.format("%05d", id),
                    "collection_method", method, "collection_name", name, "collection_account", account,
                    "created", time, "progress", Json.arr(obj("time", time, "content", "买家提交维权申请"))));
            return obj("code", 1, "message", "申请成功");
        });
    }

    /** Moves the user's own order from one of the states `from` to `to` (0: deleted), stamping `stamp`. */
    private static JsonObject action(StubServer s, StubServer.Req r, int[] from, int to, String stamp, String done, String refused) {
        JsonObject u = r.signedIn();
        JsonObject o = ownOrder(s, u, r.num("orderId", 0));
        if (o == null) {
            return obj("code", 0, "message", "订单不存在");
        }
        int state = Json.i(o, "state");
        if (state != from[0] && (from.length < 2 || state != from[1])) {
            return obj("code", 0, "message", refused);
        }
        if (to == 0) {
            o.addProperty("deleted", true);
        } else {
            o.addProperty("state", to);
        }
        o.addProperty(stamp, now());
        return obj("code", 1, "message", done);
    }

    /** One order of the list, as OrderResp.User_orders reads it. */
    private static JsonObject listRow(StubServer s, JsonObject o) {
        JsonArray goods = new JsonArray();
        int qty = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            qty += Json.i(g, "qty");
            goods.add(obj("goods_id", Json.i(g, "goods_id"), "goods__goods_name", Json.s(g, "name"),
                    "goods__showcase_img_url", Json.s(g, "img"), "thumb_url", Json.s(g, "img"),
                    "goods_spec__spec_names", Json.s(g, "spec_name"), "qty", Json.i(g, "qty"),
                    "unit_price", Json.d(g, "price"), "bonus_price", Json.i(g, "bonus_price"),
                    "is_self", HomeApi.selfShop(s, o) ? 1 : 0, "shop_ch", Json.i(o, "shop_id"), "shop_ch_name", tag(s, o)));
        }
        int state = Json.i(o, "state");
        return obj("id", Json.i(o, "id"), "biz_id", Json.i(o, "id"), "order_no", Json.s(o, "order_no"),
                "create_time", Json.s(o, "created"), "order_state", CODE[state],
                "order_state_name", obj("code", CODE[state], "name", NAME[state]),
                "shop__biz_id", Json.i(o, "shop_id"), "shop__shop_name", HomeApi.shopName(s, Json.i(o, "shop_id")),
                "show_goods", true, "goods_qty", qty, "goods_list", goods, "total_price", Json.d(o, "total_price"),
                "integral_amount", Json.i(o, "integral_amount"), "can_inv_state", invoiceState(o));
    }

    /** The order detail, as OrderDetailResp.Data reads it. */
    private static JsonObject detail(StubServer s, JsonObject o) {
        int state = Json.i(o, "state");
        JsonArray goods = new JsonArray();
        double count = 0;
        JsonArray lines = o.getAsJsonArray("goods");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject g = lines.get(i).getAsJsonObject();
            count += Json.d(g, "price") * Json.i(g, "qty");
            JsonObject open = latestRights(s, Json.i(o, "id"), i);
            goods.add(obj("biz_id", lineId(o, i), "goods__biz_id", Json.i(g, "goods_id"),
                    "goods__goods_name", Json.s(g, "name"), "goods_spec__spec_names", Json.s(g, "spec_name"),
                    "thumb_url", Json.s(g, "img"), "qty", Json.i(g, "qty"), "unit_price", Json.d(g, "price"),
                    "bonus_price", Json.i(g, "bonus_price"), "is_self", HomeApi.selfShop(s, o) ? 1 : 0,
                    "rightsinfo_biz_id", open == null ? 0 : Json.i(open, "id"),
                    "shop_ch", Json.i(o, "shop_id"), "shop_ch_name", tag(s, o)));
        }
        JsonObject address = o.getAsJsonObject("address");
        JsonObject info = obj("biz_id", Json.i(o, "id"), "order_no", Json.s(o, "order_no"),
                "order_state", CODE[state], "order_state_name", NAME[state],
                "create_time", Json.s(o, "created"), "payment_time", Json.s(o, "paid_at"),
                "deliver_time", nullable(o, "shipped_at"), "receipt_time", Json.s(o, "finished_at"),
                "finish_time", Json.s(o, "finished_at"),
                "address_id", 0, "address__customer_name", Json.s(address, "name"),
                "address__phone_no", Json.s(address, "phone"), "address__address", Json.s(address, "text"),
                "address__district__district_name", "", "shop__biz_id", Json.i(o, "shop_id"),
                "shop__shop_name", HomeApi.shopName(s, Json.i(o, "shop_id")), "goods_list", goods,
                "total_price", Json.d(o, "total_price"), "integral_amount", Json.i(o, "integral_amount"),
                "shipping_cost", Json.d(o, "freight"), "order_ship_cost_type", Json.d(o, "freight") > 0 ? 2 : 1,
                "payment_type__payment_type", 0, "payment_type_name", "", "remarks", Json.s(o, "remark"),
                "can_return", rightsAllowed(o));
        JsonArray recognition = o.has("recognition") ? o.getAsJsonArray("recognition") : new JsonArray();
        return obj("order_info", info, "invoice_info", null, "can_inv_state", invoiceState(o),
                "can_rights", rightsAllowed(o), "change_mark", false, "has_get", false,
                "goods_price_count", count, "bonus_amount", Json.d(o, "bonus_amount"),
                "payment_no", Json.s(o, "order_no"), "recognition", recognition,
                "offline_payments", Json.arr(obj("name", "开户名称", "value", "示例电器商城有限公司"),
                        obj("name", "银行账号", "value", "6222 0200 1234 5678"),
                        obj("name", "开户银行", "value", "示例银行深圳科技园支行")),
                "ten_pay_state", 0, "app_id", "", "wx_app_id", "", "jsapi_ticket", "", "nonce_str", "",
                "sha1_str", "", "share_link", "", "timestamp", "");
    }

    /** The logistics page of an order, from its state and times. */
    static String logistics(StubServer s, int id) {
        JsonObject o = Json.byId(s.store.list("orders"), id);
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>物流详情</title></head><body>");
        if (o == null || deleted(o)) {
            b.append("<p>订单不存在</p>");
        } else {
            int state = Json.i(o, "state");
            b.append("<h3>订单号：").append(Json.s(o, "order_no")).append("</h3><p>订单状态：").append(NAME[state]).append("</p>");
            JsonObject express = o.has("express") && o.get("express").isJsonObject() ? o.getAsJsonObject("express") : null;
            if (express == null || Json.s(o, "shipped_at").isEmpty()) {
                b.append("<p>").append(state == 5 ? "订单已取消，无物流信息" : "商家尚未发货").append("</p>");
            } else {
                b.append("<p>快递公司：").append(Json.s(express, "company")).append("</p><p>运单号：")
                        .append(Json.s(express, "no")).append("</p><ul>");
                if (!Json.s(o, "finished_at").isEmpty()) {
                    b.append("<li>").append(Json.s(o, "finished_at")).append(" 已签收</li>");
                }
                b.append("<li>").append(Json.s(o, "shipped_at")).append(" 商家已发货</li></ul>");
            }
        }
        return b.append("</body></html>").toString();
    }

    private static List<JsonObject> newestFirst(JsonArray list) {
        return Json.sorted(list, Json.newestFirst("created"));
    }

    /** Whether the user deleted the order from the lists (for the other areas too). */
    static boolean deleted(JsonObject o) {
        return Json.bool(o, "deleted");
    }

    /** The id of the user's cloud shop: users[].customer_shop, or the user's id. */
    static int storeOf(JsonObject u) {
        return Json.i(u, "customer_shop") != 0 ? Json.i(u, "customer_shop") : Json.i(u, "id");
    }

    /** An order the user placed, or one placed in the user's cloud shop; null if none. */
    private static JsonObject visibleOrder(StubServer s, JsonObject u, int id) {
        JsonObject o = Json.byId(s.store.list("orders"), id);
        if (o == null || deleted(o)) {
            return null;
        }
        boolean store = Json.i(o, "is_store") == 1 && Json.i(o, "customer_shop") == storeOf(u);
        return Json.i(o, "user_id") == Json.i(u, "id") || store ? o : null;
    }

    /** The user's own order of this id (not deleted), or null. */
    static JsonObject ownOrder(StubServer s, JsonObject u, int id) {
        JsonObject o = Json.byId(s.store.list("orders"), id);
        return o == null || deleted(o) || Json.i(o, "user_id") != Json.i(u, "id") ? null : o;
    }

    /** Paid cash orders (to ship, to receive, done) allow after-sale. */
    private static boolean rightsAllowed(JsonObject o) {
        int state = Json.i(o, "state");
        return Json.i(o, "is_integral") == 0 && state >= 2 && state <= 4;
    }

    /** Why an after-sale request for this order line can't be made, or null if it can. */
    private static String refuseRights(StubServer s, JsonObject o, int detailId) {
        if (o == null || detailId / 100 != Json.i(o, "id") || detailId % 100 < 1
                || detailId % 100 > o.getAsJsonArray("goods").size()) {
            return "订单商品不存在";
        }
        if (!rightsAllowed(o)) {
            return "该订单不能申请售后";
        }
        JsonObject last = latestRights(s, Json.i(o, "id"), detailId % 100 - 1);
        if (last != null && Json.i(last, "state") != 3 && Json.i(last, "state") != 5) {
            return Json.i(last, "state") == 4 ? "该商品已退款" : "该商品已有进行中的售后";
        }
        return null;
    }

    /** The newest after-sale request of an order line, or null. */
    private static JsonObject latestRights(StubServer s, int orderId, int index) {
        for (JsonObject x : newestFirst(s.store.list("rights"))) {
            if (Json.i(x, "order_id") == orderId && Json.i(x, "order_goods") == index) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject lineOf(StubServer s, JsonObject rights) {
        JsonObject o = Json.byId(s.store.list("orders"), Json.i(rights, "order_id"));
        return o.getAsJsonArray("goods").get(Json.i(rights, "order_goods")).getAsJsonObject();
    }

    private static int lineId(JsonObject o, int index) {
        return Json.i(o, "id") * 100 + index + 1;
    }

    /** -1 can't, 0 can, 1 in progress, 2 invoiced: an `inv_state` the invoice area set, else 0 once done. */
    private static int invoiceState(JsonObject o) {
        if (o.has("inv_state")) {
            return Json.i(o, "inv_state");
        }
        return Json.i(o, "is_integral") == 0 && Json.i(o, "state") == 4 ? 0 : -1;
    }

    /** The tag before a goods name: self-operated goods are marked. */
    private static String tag(StubServer s, JsonObject o) {
        return HomeApi.selfShop(s, o) ? "自营" : "";
    }

    private static Object nullable(JsonObject o, String key) {
        return Json.s(o, key).isEmpty() ? null : Json.s(o, key);
    }
}
