package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Invoices: the finished orders a user may still invoice, applying for an invoice over some of
 * them, the invoices applied for (with the orders each covers), the user's invoice titles and the
 * user's invoice receiver (one record a user: name, phone, region and address for paper invoices,
 * email for electronic ones).
 * Lists: invoice_titles [{id, user_id, title (2 company, 4 personal), company_name,
 * taxpayer_identity, registered_bank, registered_bank_account, registered_address,
 * registered_phone, is_default}], invoice_addresses [{id, user_id, customer_name, phone_no,
 * province_id, city_id, district_id, town_id, address, inv_email}], invoices [{id, user_id,
 * inv_no, invoice_code, state (1 invoicing, 2 invoiced), inv_type (1 paper common, 2 paper
 * special, 3 electronic), title, company_name, taxpayer_identity, email, rec_name, mobile,
 * rec_addr, amount, orders [{id, order_no, total_price}], created}]. An order is invoiced when
 * an invoice's orders hold its id (the orders themselves are not changed).
 */
public class InvoiceApi implements Api {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer s) {
        s.on("/vshop-pop/can-inv-orders/", r -> {
            JsonObject u = r.signedIn();
            JsonArray open = new JsonArray();
            for (JsonObject o : newest(s.store.list("orders"))) {
                if (Json.i(o, "user_id") == Json.i(u, "id") && canInvoice(s, o)) {
                    JsonArray imgs = new JsonArray();
                    int qty = 0;
                    for (JsonElement e : o.getAsJsonArray("goods")) {
                        imgs.add(Json.s(e.getAsJsonObject(), "img"));
                        qty += Json.i(e.getAsJsonObject(), "qty");
                    }
                    open.add(obj("biz_id", Json.i(o, "id"), "order_no", Json.s(o, "order_no"),
                            "order_total_price", Json.d(o, "total_price"), "order_total_qty", qty,
                            "payment_time", Json.s(o, Json.s(o, "paid_at").isEmpty() ? "created" : "paid_at"),
                            "goods_spec__spec_img_url", imgs));
                }
            }
            return obj("code", 1, "message", "", "data", obj("total_qty", open.size(),
                    "data_list", Json.page(open, r.num("page", 1), PAGE_SIZE)));
        });
        s.on("/vshop-pop/inv-save/", r -> apply(s, r));
        s.on("/vshop-pop/his-order-inv/", r -> {
            JsonObject u = r.signedIn();
            JsonArray list = new JsonArray();
            for (JsonObject inv : newest(s.store.list("invoices"))) {
                if (Json.i(inv, "user_id") == Json.i(u, "id")) {
                    list.add(obj("biz_id", Json.i(inv, "id"), "company_name", Json.s(inv, "company_name"),
                            "inv_no", Json.s(inv, "inv_no"), "inv_open_time", Json.s(inv, "created"),
                            "inv_state", Json.i(inv, "state"), "naked_amount", Json.d(inv, "amount")));
                }
            }
            return obj("code", 1, "message", "", "data", obj("total_qty", list.size(),
                    "data_list", Json.page(list, r.num("page", 1), PAGE_SIZE)));
        });
        s.on("/vshop-pop/inv-info/", r -> {
            JsonObject inv = r.mine("invoices", "inv_id", "发票不存在");
            return obj("code", 1, "message", "", "data", obj("inv_info", obj(
                    "company_name", Json.s(inv, "company_name"), "email", Json.s(inv, "email"),
                    "inv_open_time", Json.s(inv, "created"), "inv_state", Json.i(inv, "state"),
                    "inv_type", Json.i(inv, "inv_type"), "invoice_code", Json.s(inv, "invoice_code"),
                    "mobile", Json.s(inv, "mobile"), "naked_amount", Json.d(inv, "amount"),
                    "rec_addr", Json.s(inv, "rec_addr"), "rec_name", Json.s(inv, "rec_name"),
                    "taxpayer_identity", Json.s(inv, "taxpayer_identity"),
                    "title", String.valueOf(Json.i(inv, "title")))));
        });
        s.on("/vshop-pop/his-inv-orders/", r -> {
            JsonObject inv = r.mine("invoices", "inv_id", "发票不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : inv.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                list.add(obj("order_info__order_no", Json.s(o, "order_no"),
                        "order_info__total_price", Json.d(o, "total_price")));
            }
            return obj("code", 1, "message", "", "data", obj("total_qty", list.size(),
                    "data_list", r.page(list, PAGE_SIZE)));
        });
        s.on("/vshop-pop/cus-inv-mng/", r -> {
            JsonObject u = r.signedIn();
            JsonArray list = new JsonArray();
            for (JsonObject t : titles(s, u)) {
                list.add(title(t));
            }
            int page = r.num("page", 1);
            return obj("code", 1, "message", "", "data", obj("page", String.valueOf(page),
                    "page_size", String.valueOf(PAGE_SIZE), "total_qty", list.size(),
                    "data_list", Json.page(list, page, PAGE_SIZE)));
        });
        s.on("/vshop-pop/cus-inv-info/", r -> {
            JsonObject u = r.signedIn();
            JsonObject t = r.mine("invoice_titles", "inv_id", "发票抬头不存在");
            JsonObject detail = title(t);
            detail.addProperty("phone_no", Json.s(u, "phone"));
            detail.addProperty("reg_address_id", 0);
            return obj("code", 1, "message", "", "data", obj("customer_invoice", detail,
                    "page", 1, "page_size", PAGE_SIZE));
        });
        s.on("/vshop-pop/cus-inv-save/", r -> saveTitle(s, r));
        s.on("/vshop-pop/cus-inv-del/", r -> {
            JsonObject t = r.mine("invoice_titles", "inv_id", "发票抬头不存在");
            s.store.list("invoice_titles").remove(t);
            return obj("code", 1, "message", "删除成功");
        });
        s.on("/vshop-pop/inv-addr-info/", r -> {
            JsonObject u = r.signedIn();
            JsonObject a = Json.find(s.store.list("invoice_addresses"), x -> Json.i(x, "user_id") == Json.i(u, "id"));
            return obj("code", 1, "message", "", "data", obj("customer_address", a == null ? null : address(s, a)));
        });
        s.on("/vshop-pop/inv-addr-save/", r -> saveAddress(s, r));
    }

    /** True for a finished order that no invoice covers yet (for the order screens too). */
    static boolean canInvoice(StubServer s, JsonObject order) {
        return Json.i(order, "state") == 4 && invoiceOf(s, Json.i(order, "id")) == null;
    }

    /** The invoice applied for over this order, or null. */
    static JsonObject invoiceOf(StubServer s, int orderId) {
        return Json.find(s.store.list("invoices"),
                inv -> Json.find(inv.getAsJsonArray("orders"), o -> Json.i(o, "id") == orderId) != null);
    }

    /** An application over the orders `ids` with a title and the user's receiver. */
    private static JsonObject apply(StubServer s, StubServer.Req r) {
        JsonObject u = r.signedIn();
        JsonArray covered = new JsonArray();
        double amount = 0;
        for (String id : r.str("ids", "").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject o = Json.byId(s.store.list("orders"), Integer.parseInt(id.trim()));
            if (o == null || Json.i(o, "user_id") != Json.i(u, "id") || !canInvoice(s, o)) {
                return obj("code", 0, "message", "订单" + (o == null ? id : Json.s(o, "order_no")) + "不可开票");
            }
            covered.add(obj("id", Json.i(o, "id"), "order_no", Json.s(o, "order_no"), "total_price", Json.d(o, "total_price")));
            amount += Json.d(o, "total_price");
        }
        if (covered.size() == 0) {
            return obj("code", 0, "message", "请选择要开票的订单");
        }
        JsonObject t = Json.mine(s.store.list("invoice_titles"), u, r.num("cust_inv_id", 0));
        if (t == null) {
            return obj("code", 0, "message", "请选择发票抬头");
        }
        int titleType = r.num("inv_title", 0);
        int type = r.num("inv_type", 0);
        if (titleType != Json.i(t, "title") || type == 2 && titleType != 2) {
            return obj("code", 0, "message", "发票抬头类型与发票类型不符");
        }
        JsonObject a = Json.mine(s.store.list("invoice_addresses"), u, r.num("addr_id", 0));
        if (a == null || type == 3 && Json.s(a, "inv_email").isEmpty()
                || type != 3 && (Json.s(a, "customer_name").isEmpty() || Json.s(a, "address").isEmpty())) {
            return obj("code", 0, "message", "请填写收票人信息");
        }
        setDefault(s, u, t, r.str("is_default", "false").equals("true"));
        JsonArray invoices = s.store.list("invoices");
        invoices.add(obj("id", Json.nextId(invoices), "user_id", Json.i(u, "id"), "inv_no", "", "invoice_code", "",
                "state", 1, "inv_type", type, "title", titleType, "company_name", Json.s(t, "company_name"),
                "taxpayer_identity", Json.s(t, "taxpayer_identity"),
                "email", type == 3 ? Json.s(a, "inv_email") : "",
                "rec_name", type == 3 ? "" : Json.s(a, "customer_name"),
                "mobile", type == 3 ? "" : Json.s(a, "phone_no"),
                "rec_addr", type == 3 ? "" : RegionApi.text(s, a) + Json.s(a, "address"),
                "amount", Json.round(amount), "orders", covered,
                "created", Json.now()));
        return obj("code", 1, "message", "提交成功");
    }

    /** Adds a title (inv_id empty) or changes one of the user's. */
    private static JsonObject saveTitle(StubServer s, StubServer.Req r) {
        JsonObject u = r.signedIn();
        JsonArray titles = s.store.list("invoice_titles");
        boolean add = r.str("inv_id", "").isEmpty();
        JsonObject t = add ? null : Json.mine(s.store.list("invoice_titles"), u, r.num("inv_id", 0));
        if (!add && t == null) {
            return obj("code", 0, "message", "发票抬头不存在");
        }
        int type = r.num("title", 0);
        String name = r.str("company_name", "").trim();
        String tax = r.str("taxpayer_identity", "").trim();
        if (type != 2 && type != 4) {
            return obj("code", 0, "message", "请选择抬头类型");
        }
        if (name.isEmpty()) {
            return obj("code", 0, "message", "请填写发票抬头");
        }
        if (type == 2 && tax.isEmpty()) {
            return obj("code", 0, "message", "请填写纳税人识别号");
        }
        JsonObject same = t;
        if (Json.find(titles, x -> x != same && Json.i(x, "user_id") == Json.i(u, "id")
                && Json.i(x, "title") == type && Json.s(x, "company_name").equals(name)) != null) {
            return obj("code", 0, "message", "该发票抬头已存在");
        }
        if (add) {
            t = obj("id", Json.nextId(titles), "user_id", Json.i(u, "id"), "is_default", false);
            titles.add(t);
        }
        t.addProperty("title", type);
        t.addProperty("company_name", name);
        String[] company = {"taxpayer_identity", "registered_bank", "registered_bank_account", "registered_address", "registered_phone"};
        for (String key : company) {
            t.addProperty(key, type == 2 ? r.str(key, "").trim() : "");
        }
        setDefault(s, u, t, r.str("is_default", "false").equals("true"));
        return obj("code", 1, "message", add ? "添加成功" : "修改成功");
    }

    /** Saves the user's receiver: the fields sent with a value replace the stored ones. */
    private static JsonObject saveAddress(StubServer s, StubServer.Req r) {
        JsonObject u = r.signedIn();
        int type = r.num("inv_type", 0);
        String email = r.str("inv_email", "").trim();
        if (type == 3 && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return obj("code", 0, "message", "请填写正确的收票人邮箱");
        }
        if (type != 3 && (r.str("customer_name", "").trim().isEmpty() || r.str("phone_no", "").trim().isEmpty()
                || r.num("province", 0) == 0 || r.str("address", "").trim().isEmpty())) {
            return obj("code", 0, "message", "请填写完整的收票人信息");
        }
        JsonArray list = s.store.list("invoice_addresses");
        JsonObject a = Json.find(list, x -> Json.i(x, "user_id") == Json.i(u, "id"));
        if (a == null) {
            a = obj("id", Json.nextId(list), "user_id", Json.i(u, "id"), "customer_name", "", "phone_no", "",
                    "province_id", 0, "city_id", 0, "district_id", 0, "town_id", 0, "address", "", "inv_email", "");
            list.add(a);
        }
        String[][] texts = {{"customer_name", "customer_name"}, {"phone_no", "phone_no"}, {"address", "address"}, {"inv_email", "inv_email"}};
        for (String[] k : texts) {
            if (!r.str(k[0], "").trim().isEmpty()) {
                a.addProperty(k[1], r.str(k[0], "").trim());
            }
        }
        if (r.num("province", 0) > 0) {
            String[][] ids = {{"province", "province_id"}, {"city", "city_id"}, {"district", "district_id"}, {"town", "town_id"}};
            for (String[] k : ids) {
                a.addProperty(k[1], r.num(k[0], 0));
            }
        }
        return obj("code", 1, "message", "保存成功", "data", obj("addr_id", Json.i(a, "id")));
    }

    /** Makes `t` the user's only default title, or takes the default from it. */
    private static void setDefault(StubServer s, JsonObject u, JsonObject t, boolean isDefault) {
        if (isDefault) {
            for (JsonElement e : s.store.list("invoice_titles")) {
                if (Json.i(e.getAsJsonObject(), "user_id") == Json.i(u, "id")) {
                    e.getAsJsonObject().addProperty("is_default", false);
                }
            }
        }
        t.addProperty("is_default", isDefault);
    }

    /** The user's titles, the default one first, then the newest first. */
    private static List<JsonObject> titles(StubServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : newest(s.store.list("invoice_titles"))) {
            if (Json.i(t, "user_id") == Json.i(u, "id")) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparing((JsonObject t) -> !t.get("is_default").getAsBoolean()));
        return out;
    }

    private static JsonObject title(JsonObject t) {
        return obj("biz_id", Json.i(t, "id"), "title", Json.i(t, "title"), "company_name", Json.s(t, "company_name"),
                "is_default", t.get("is_default").getAsBoolean(), "taxpayer_identity", Json.s(t, "taxpayer_identity"),
                "registered_bank", Json.s(t, "registered_bank"), "registered_bank_account", Json.s(t, "registered_bank_account"),
                "registered_address", Json.s(t, "registered_address"), "registered_phone", Json.s(t, "registered_phone"));
    }

    private static JsonObject address(StubServer s, JsonObject a) {
        return obj("id", Json.i(a, "id"), "customer_name", Json.s(a, "customer_name"), "phone_no", Json.s(a, "phone_no"),
                "province_id", Json.i(a, "province_id"), "city_id", Json.i(a, "city_id"),
                "district_id", Json.i(a, "district_id"), "da_address_id", Json.i(a, "town_id"),
                "address", Json.s(a, "address"), "inv_email", Json.s(a, "inv_email"), "is_default", true,
                "da_address__sn_address__province_name", RegionApi.name(s, "provinces", Json.i(a, "province_id")),
                "da_address__sn_address__city_name", RegionApi.name(s, "cities", Json.i(a, "city_id")),
                "da_address__sn_address__county_name", RegionApi.name(s, "districts", Json.i(a, "district_id")),
                "da_address__sn_address__town_name", RegionApi.name(s, "towns", Json.i(a, "town_id")));
    }

    /** The objects of a list, newest (highest id) first. */
    private static List<JsonObject> newest(JsonArray list) {
        return Json.sorted(list, Comparator.comparingInt((JsonObject o) -> Json.i(o, "id")).reversed());
    }
}
