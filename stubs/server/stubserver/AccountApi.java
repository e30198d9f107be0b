package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Sign-in and the user's centre. Sign-in is a plain stand-in: a verification code is issued per
 * phone, printed, and only that code is accepted.
 */
public class AccountApi implements Api {

    @Override
    public void register(StubServer s) {
        s.on("/vshop-pop/map-login-verify/", r -> {
            String phone = r.str("mobile_no", "");
            if (Json.find(s.store.list("users"), u -> Json.s(u, "phone").equals(phone)) == null) {
                return obj("code", 0, "biz_code", 102, "message", "该手机号尚未注册，请先注册");
            }
            issueCode(s, phone);
            return obj("code", 1, "biz_code", 0, "message", "验证码已发送");
        });
        s.on("/vshop-pop/map-reg-verify/", r -> {
            String phone = r.str("mobile_no", "");
            if (Json.find(s.store.list("users"), u -> Json.s(u, "phone").equals(phone)) != null) {
                return obj("code", 0, "biz_code", 101, "message", "该手机号已注册，请直接登录");
            }
            issueCode(s, phone);
            return obj("code", 1, "biz_code", 0, "message", "验证码已发送");
        });
        s.on("/vshop-pop/app-login/", r -> {
            String phone = r.str("mobile_no", "");
            JsonObject user = Json.find(s.store.list("users"), u -> Json.s(u, "phone").equals(phone));
            if (user == null || !checkCode(s, phone, r.str("verify", ""))) {
                return obj("code", 0, "message", "验证码错误");
            }
            return signIn(s, user);
        });
        s.on("/vshop-pop/app-register/", r -> {
            String phone = r.str("mobile_no", "");
            if (!checkCode(s, phone, r.str("verify", ""))) {
                return obj("code", 0, "message", "验证码错误");
            }
            JsonObject user = obj("id", Json.nextId(s.store.list("users")), "phone", phone, "name", "",
                    "avatar", "", "customer_type", r.num("customer_type", 0), "apply_state", 0,
                    "bonus", 0, "balance", 0, "company_name", "", "is_agency", false,
                    "invite_code", r.str("invite_code", ""));
            s.store.list("users").add(user);
            return signIn(s, user);
        });
        s.on("/vshop-pop/user-center/", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return obj("code", -1, "message", "请先登录");
            }
            int orders = s.store.list("orders").size();
            return obj("code", 1, "message", "", "data", obj(
                    "customer_info", obj("customer_state", 1, "mobile_no", Json.s(u, "phone"),
                            "head_img_url", Json.s(u, "avatar"), "customer_type", Json.i(u, "customer_type"),
                            "apply_state", Json.i(u, "apply_state"), "fav_qty", Json.filter(s.store.list("favorites"),
                                    f -> Json.i(f, "user_id") == Json.i(u, "id")).size(),
                            "nickname", Json.s(u, "name"), "customer_name", Json.s(u, "company_name"),
                            "customer_state_name", "正常", "apply_state_name", applyStateName(Json.i(u, "apply_state")),
                            "customer_type_name", Json.i(u, "customer_type") > 0 ? "会员店主" : "普通用户",
                            "bonus", Json.i(u, "bonus"), "card_qty", 0, "behavior_qty", 0),
                    "my_wallet", obj("bonus", Json.i(u, "bonus"), "card_qty", 0, "expo_pass", 0, "balance", Json.d(u, "balance")),
                    "order_info", obj("order_submited_qty", 0, "order_receive_qty", 0, "order_deliver_qty", 0, "rights_qty", 0),
                    "uc_floors_list", Json.arr()));
        });
        s.on("/vshop/tenbuspay-index/", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return obj("code", -1, "message", "请先登录");
            }
            return obj("code", 1, "message", "", "data", obj("ent_type", 0, "org_type", Json.arr(
                    obj("name", "企业", "value", 1), obj("name", "个体工商户", "value", 2)),
                    "ent_info", null, "redirect", null));
        });
    }

    static String applyStateName(int state) {
        switch (state) {
            case 1: return "审核中";
            case 3: return "已认证";
            case 4: return "未通过";
            default: return "未认证";
        }
    }

    private static String issueCode(StubServer s, String phone) {
        String code = String.valueOf(100000 + (Math.abs(UUID.randomUUID().hashCode()) % 900000));
        s.store.codes.put(phone, code);
        System.out.println("stand-in backend: verification code for " + phone + " is " + code);
        return code;
    }

    private static boolean checkCode(StubServer s, String phone, String code) {
        return !code.isEmpty() && code.equals(s.store.codes.get(phone));
    }

    private static JsonObject signIn(StubServer s, JsonObject user) {
        String session = UUID.randomUUID().toString();
        s.store.sessions.put(session, Json.i(user, "id"));
        return obj("code", 1, "message", "登录成功", "data", obj("apply_state", Json.i(user, "apply_state"),
                "apply_state_name", applyStateName(Json.i(user, "apply_state")), "cjsq_ssid", "cs-" + session,
                "head_img_url", Json.s(user, "avatar"), "mobile_no", Json.s(user, "phone"),
                "nickname", Json.s(user, "name"), "session_key", session, "vaild", user.get("is_agency").getAsBoolean()));
    }
}
