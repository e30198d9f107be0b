package stubserver;

import static stubserver.Json.now;
import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Paying: the methods an order may be paid with, the parameters of a WeChat, Alipay or bank
 * payment, balance and points payment behind an SMS code, business pay (its application and its
 * payment), the offline transfer's receipt photos, deposit recharge and the PLUS upgrade fee.
 *
 * Payment is billing and can't be done here: every method answers unpaid. An answer that hands
 * out payment parameters records a payment request (`pay_requests`, state "unpaid") and signs
 * nothing; balance and points payment check the code, the order and the funds, then refuse to
 * take the money. Only a test's own call, {@link #markPaid}, marks an order paid.
 */
public class PayApi implements Api {

    private static final String UNPAID = "支付未完成：本环境不能收款，订单仍为待付款";

    @Override
    public void register(StubServer s) {
        s.on("/vshop-pop/gen-order-payment/", r -> {
            JsonObject u = r.signedIn();
            JsonObject o = unpaid(s, u, r.num("orderId", 0));
            JsonArray methods = new JsonArray();
            if (Json.i(o, "is_integral") == 0) {
                for (JsonObject m : Json.objects(s.store.list("pay_methods"))) {
                    if (offered(m, o)) {
                        methods.add(obj("id", Json.i(m, "id"), "alias_name", Json.s(m, "alias_name")));
                    }
                }
            }
            return obj("code", 1, "message", "", "data", methods);
        });
        s.on("/vshop/order-wechat-pay/", r -> {
            JsonObject u = r.signedIn();
            JsonObject o = OrderListApi.ownOrder(s, u, r.num("orderId", 0));
            double amount = amount(o, r);
            JsonObject p = request(s, u, "wechat", o, amount);
            return obj("code", 1, "message", "", "parameters_dict", wechat(p));
        });
        s.on("/vshop/ali-pay-by-app/", r -> {
            JsonObject u = r.signedIn();
            JsonObject o = OrderListApi.ownOrder(s, u, r.num("orderId", 0));
            double amount = amount(o, r);
            JsonObject p = request(s, u, "alipay", o, amount);
            // The order string the app hands to the wallet, unsigned.
            String params = "out_trade_no=" + Json.s(p, "token") + "&order_no=" + Json.s(o, "order_no")
                    + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + Json.s(o, "order_no");
            return obj("code", 1, "message", "", "data", obj("url_encode_params", params));
        });
        s.on("/home/abc-pay/", r -> {
            JsonObject u = r.signedIn(() -> Json.notSignedIn("data", null));
            JsonObject o = Json.find(s.store.list("orders"), x -> Json.s(x, "order_no").equals(r.str("order_no", ""))
                    && Json.i(x, "user_id") == Json.i(u, "id"));
            double amount = amount(o, r, "data", null);
            String method = "6".equals(r.str("abc_payment_type", "")) ? "unionpay" : "abc";
            JsonObject p = request(s, u, method, o, amount);
            return obj("code", 1, "message", "", "data", obj(
                    "payment_url", s.base() + "/home/abc-pay-online/?TOKEN=" + Json.s(p, "token"),
                    "qs_dict", obj("TOKEN", Json.s(p, "token"))));
        });
        abcOnlinePage(s);
        s.on("/vshop/get-pay-verify/", r -> {
            JsonObject u = r.signedIn();
            if (!Json.s(u, "phone").equals(r.str("mobile_no", ""))) {
                return obj("code", 0, "message", "手机号与当前账户不符");
            }
            AccountApi.issueCode(s, codeKey(u), "payment code", Json.s(u, "phone"));
            return obj("code", 1, "message", "验证码已发送");
        });
        s.on("/vshop/biz-goods-balance-pay/", r -> {
            JsonObject u = r.signedIn();
            JsonObject o = OrderListApi.ownOrder(s, u, r.num("order_id", 0));
            double amount = amount(o, r);
            if (!AccountApi.checkCode(s, codeKey(u), r.str("verify", ""))) {
                return obj("code", 0, "message", "验证码错误");
            }
            if (Json.d(u, "balance") < amount) {
                return obj("code", 0, "message", "账户余额不足");
            }
            s.store.codes.remove(codeKey(u));
            request(s, u, "balance", o, amount);
            return obj("code", 0, "message", UNPAID);
        });
        s.on("/vshop/biz-goods-integral-pay/", r -> {
            JsonObject u = r.signedIn();
            JsonObject o = unpaid(s, u, r.num("orderId", 0));
            if (Json.i(o, "is_integral") != 1) {
                return obj("code", 0, "message", "该订单不是积分订单");
            }
            if (!AccountApi.checkCode(s, codeKey(u), r.str("verify", ""))) {
                return obj("code", 0, "message", "验证码错误");
            }
            if (Json.i(u, "bonus") < Json.i(o, "integral_amount")) {
                return obj("code", 0, "message", "积分不足");
            }
            s.store.codes.remove(codeKey(u));
            request(s, u, "points", o, Json.i(o, "integral_amount"));
            return obj("code", 0, "message", UNPAID);
        });
        s.on("/vshop/tenbuspay-save/", r -> {
            JsonObject u = r.signedIn();
            String name = r.str("merchant_name", "").trim();
            String number = r.str("business_license_number", "").trim();
            if (name.isEmpty() || number.isEmpty()) {
                return obj("code", 0, "message", "请填写商家名称和注册号");
            }
            if (r.num("organization_type", 0) <= 0) {
                return obj("code", 0, "message", "请选择主体类型");
            }
            JsonArray applies = s.store.list("tenbus_applies");
            JsonObject a = applicationOf(s, u);
            if (a == null) {
                a = obj("id", Json.nextId(applies), "user_id", Json.i(u, "id"));
                applies.add(a);
            }
            a.addProperty("merchant_name", name);
            a.addProperty("business_license_number", number);
            a.addProperty("organization_type", r.num("organization_type", 0));
            a.addProperty("state", "applied");
            a.addProperty("created", now());
            return obj("code", 1, "message", "提交成功，请在小程序中完成开户", "data", obj("redirect",
                    obj("mp_username", "mp-business-pay", "mp_path", "pages/apply/index?apply_id=" + Json.i(a, "id"))));
        });
        s.on("/vshop/order-tenbus-pay/", r -> {
            JsonObject u = r.signedIn();
            unpaid(s, u, r.num("orderId", 0));
            JsonObject a = applicationOf(s, u);
            return obj("code", 0, "message", a == null ? "您尚未开通商企付，请先开通"
                    : "商企付开户尚未完成，请在小程序中完成开户后再付款");
        });
        s.on("/vshop/order-pay-change-time/", r -> {
            JsonObject u = r.signedIn();
            JsonObject o = OrderListApi.ownOrder(s, u, r.num("orderId", 0));
            if (o == null) {
                return obj("code", 0, "message", "订单不存在");
            }
            if (Json.s(o, "paid_at").isEmpty()) {
                return obj("code", 0, "message", "订单尚未支付");
            }
            o.addProperty("pay_confirmed_at", now());
            return obj("code", 1, "message", "支付成功");
        });
        s.on("/vshop/recognition-upload-imgs/", r -> {
            JsonObject u = r.signedInBy("session_key");
            JsonObject o = unpaid(s, u, r.num("id", 0));
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) {
                return obj("code", 0, "message", "请选择转账凭证图片");
            }
            if (!o.has("recognition")) {
                o.add("recognition", new JsonArray());
            }
            JsonArray photos = o.getAsJsonArray("recognition");
            String url = "/media/recognition/" + Json.i(o, "id") + "/" + (photos.size() + 1) + ".png";
            photos.add(url);
            return obj("code", 1, "message", "上传成功，等待财务确认收款", "data", obj("file_info", obj("url", url)));
        });
        s.on("/vshop/customer-recharge-wechat-pay/", r -> {
            JsonObject u = r.signedIn();
            double amount;
            try {
                amount = Double.parseDouble(r.str("recharge_amount", ""));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount < 1000 || amount % 1000 != 0) {
                return obj("code", 0, "message", "充值金额须为1000元的整数倍");
            }
            return obj("code", 1, "message", "", "parameters_dict", wechat(request(s, u, "recharge", null, amount)));
        });
        s.on("/vshop/customer-recharge-wechat-time/", r -> confirm(s, r, "recharge", "充值未完成"));
        s.on("/vshop/customer-upgrade-wechat-pay/", r -> {
            JsonObject u = r.signedInBy("openid");
            if (Json.bool(u, "is_plus")) {
                return obj("code", 0, "message", "您已是PLUS会员");
            }
            if (Json.i(u, "apply_state") != 3) {
                return obj("code", 0, "message", "请先完成商户认证");
            }
            double fee = Json.d(s.store.root.getAsJsonObject("plus_upgrade"), "fee");
            return obj("code", 1, "message", "", "parameters_dict", wechat(request(s, u, "plus", null, fee)));
        });
        s.on("/vshop/customer-upgrade-wechat-time/", r -> confirm(s, r, "plus", "PLUS会员费未支付"));
    }

    /**
     * For a test: the order is paid (as the payment's notice would tell the backend): to ship, with
     * its payment time, and its payment requests paid.
     */
    public static void markPaid(StubServer server, int orderId) {
        synchronized (server) {
            JsonObject o = Json.byId(server.store.list("orders"), orderId);
            o.addProperty("state", 2);
            o.addProperty("paid_at", now());
            for (JsonObject p : Json.objects(server.store.list("pay_requests"))) {
                if (Json.i(p, "order_id") == orderId) {
                    p.addProperty("state", "paid");
                }
            }
        }
    }

    /** For a test: the payment code last sent to this user, as the user reads it from the SMS. */
    public static String sentCode(StubServer server, int userId) {
        return server.store.codes.get("pay:" + userId);
    }

    /** The user's business-pay application (`tenbus_applies`), or null (for the user's centre too). */
    static JsonObject applicationOf(StubServer s, JsonObject u) {
        return Json.find(s.store.list("tenbus_applies"), x -> Json.i(x, "user_id") == Json.i(u, "id"));
    }

    private static String codeKey(JsonObject u) {
        return "pay:" + Json.i(u, "id");
    }

    /** The user's own order of this id awaiting payment; else the handler ends with why it can't be paid. */
    private static JsonObject unpaid(StubServer s, JsonObject u, int id) {
        JsonObject o = OrderListApi.ownOrder(s, u, id);
        String refused = refuse(o);
        if (refused != null) {
            throw StubServer.Refusal.fail(refused);
        }
        return o;
    }

    /** Why this order can't be paid, or null if it awaits payment. */
    private static String refuse(JsonObject o) {
        if (o == null) {
            return "订单不存在";
        }
        int state = Json.i(o, "state");
        return state == 1 ? null : state == 5 ? "订单已取消" : "订单已支付";
    }

    /**
     * The amount a cash order is paid with (less the commission deducted); else the handler ends
     * with why it can't be paid (`more` pairs follow the message).
     */
    private static double amount(JsonObject o, StubServer.Req r, Object... more) {
        String refused = refuse(o);
        if (refused != null) {
            throw StubServer.Refusal.fail(refused, more);
        }
        if (Json.i(o, "is_integral") == 1) {
            throw StubServer.Refusal.fail("积分订单请使用积分支付", more);
        }
        double bonus;
        try {
            bonus = Double.parseDouble(r.str("bonus_amount", "0"));
        } catch (NumberFormatException e) {
            throw StubServer.Refusal.fail("佣金抵扣金额有误", more);
        }
        if (bonus < 0 || bonus > Json.d(o, "bonus_amount")) {
            throw StubServer.Refusal.fail("佣金抵扣金额有误", more);
        }
        return Json.d(o, "total_price") - bonus;
    }

    /** Whether a payment method is offered for this order: by its shop and its amount. */
    private static boolean offered(JsonObject m, JsonObject o) {
        if (m.has("shop_ids")) {
            boolean found = false;
            for (com.google.gson.JsonElement id : m.getAsJsonArray("shop_ids")) {
                found |= id.getAsInt() == Json.i(o, "shop_id");
            }
            if (!found) {
                return false;
            }
        }
        return Json.d(o, "total_price") >= Json.d(m, "min_amount");
    }

    /** A payment request, unpaid: what the payment parameters stand for. */
    private static JsonObject request(StubServer s, JsonObject u, String method, JsonObject o, double amount) {
        JsonArray list = s.store.list("pay_requests");
        JsonObject p = obj("id", Json.nextId(list), "user_id", Json.i(u, "id"), "method", method,
                "order_id", o == null ? 0 : Json.i(o, "id"), "amount", amount, "state", "unpaid",
                "token", UUID.randomUUID().toString().replace("-", ""), "created", now());
        list.add(p);
        return p;
    }

    /** WeChat's payment parameters for a request; nothing is signed here. */
    private static JsonObject wechat(JsonObject p) {
        return obj("partnerid", "stand-in", "prepayid", "prepay-" + Json.i(p, "id"),
                "noncestr", Json.s(p, "token"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "");
    }

    /** The confirmation after WeChat reports a recharge or upgrade paid: the user's latest request of that kind. */
    private static JsonObject confirm(StubServer s, StubServer.Req r, String method, String unpaid) {
        JsonObject u = r.signedIn();
        JsonObject last = null;
        for (JsonObject p : Json.objects(s.store.list("pay_requests"))) {
            if (Json.i(p, "user_id") == Json.i(u, "id") && Json.s(p, "method").equals(method)) {
                last = p;
            }
        }
        if (last == null || !Json.s(last, "state").equals("paid")) {
            return obj("code", 0, "message", unpaid);
        }
        return obj("code", 1, "message", "支付成功");
    }

    /** The bank's online payment page (payment_url): the order and its state; the bank can't be reached here. */
    private static void abcOnlinePage(StubServer s) {
        s.page("/home/abc-pay-online/", r -> {
            String token = r.str("TOKEN", "");
            JsonObject p = Json.find(s.store.list("pay_requests"), x -> Json.s(x, "token").equals(token));
            JsonObject o = p == null ? null : Json.byId(s.store.list("orders"), Json.i(p, "order_id"));
            String body = o == null ? "<p>支付信息已失效</p>"
                    : "<h3>农业银行在线支付</h3><p>订单号：" + Json.s(o, "order_no") + "</p><p>支付金额：¥"
                    + String.format("%.2f", Json.d(p, "amount")) + "</p><p>订单状态："
                    + (Json.s(o, "paid_at").isEmpty() ? "待付款" : "已支付")
                    + "</p><p>银行支付服务在本环境不可用，无法完成支付。</p>";
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>农业银行在线支付</title></head><body>"
                    + body + "</body></html>";
        });
    }
}
