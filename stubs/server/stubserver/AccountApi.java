package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.BuildConfig;

import java.util.UUID;

/**
 * Sign-in, registration, the merchant certification (profile, labels, uploaded photos), the
 * user's centre and the version check. Sign-in is a plain stand-in: a verification code is issued
 * per phone, printed, and only that code is accepted, once.
 */
public class AccountApi implements Api {

    @Override
    public void register(StubServer s) {
        s.on("/vshop-pop/map-login-verify/", r -> {
            String phone = r.str("mobile_no", "");
            if (s.store.userOfPhone(phone) == null) {
                return obj("code", 0, "biz_code", 102, "message", "该手机号尚未注册，请先注册");
            }
            issueCode(s, phone, "verification code", phone);
            return obj("code", 1, "biz_code", 0, "message", "验证码已发送");
        });
        s.on("/vshop-pop/map-reg-verify/", r -> {
            String phone = r.str("mobile_no", "");
            if (s.store.userOfPhone(phone) != null) {
                return obj("code", 0, "biz_code", 101, "message", "该手机号已注册，请直接登录");
            }
            issueCode(s, phone, "verification code", phone);
            return obj("code", 1, "biz_code", 0, "message", "验证码已发送");
        });
        s.on("/vshop-pop/app-login/", r -> {
            String phone = r.str("mobile_no", "");
            JsonObject user = s.store.userOfPhone(phone);
            if (user == null || !checkCode(s, phone, r.str("verify", ""))) {
                return obj("code", 0, "message", "验证码错误");
            }
            s.store.codes.remove(phone);
            return signIn(s, user);
        });
        s.on("/vshop-pop/app-register/", r -> {
            String phone = r.str("mobile_no", "");
            if (s.store.userOfPhone(phone) != null) {
                return obj("code", 0, "message", "该手机号已注册，请直接登录");
            }
            if (!checkCode(s, phone, r.str("verify", ""))) {
                return obj("code", 0, "message", "验证码错误");
            }
            s.store.codes.remove(phone);
            JsonObject user = obj("id", Json.nextId(s.store.list("users")), "phone", phone, "name", "",
                    "avatar", "", "customer_type", r.num("customer_type", 0), "apply_state", 0,
                    "bonus", 0, "balance", 0, "company_name", "", "is_agency", false,
                    "invite_code", r.str("invite_code", ""));
            s.store.list("users").add(user);
            return signIn(s, user);
        });
        s.on("/vshop-pop/cust-prf-info/", r -> {
            JsonObject u = r.signedIn();
            JsonObject p = profileOf(s, u);
            JsonArray labelIds = p == null ? Json.arr() : p.getAsJsonArray("label_ids");
            return obj("code", 1, "biz_code", 0, "message", "", "data", obj(
                    "all_label_list", s.store.list("cust_labels"),
                    "customer_info", obj("address", p == null ? null : Json.s(p, "address"),
                            "apply_state", Json.i(u, "apply_state"),
                            "apply_state_name", applyStateName(Json.i(u, "apply_state")),
                            "biz_id", Json.i(u, "id"),
                            "business_license_img_url", p == null ? null : Json.s(p, "business_license_img_url"),
                            "company_name", p == null ? null : Json.s(p, "company_name"),
                            "contact", p == null ? null : Json.s(p, "contact"),
                            "create_time", p == null ? null : Json.s(p, "created"),
                            "customer_label_ids", labelIds,
                            "da_member_type", Json.i(u, "customer_type"),
                            "da_member_type_name", customerTypeName(u),
                            "id_card_img_url", p == null ? null : Json.s(p, "id_card_img_url"),
                            "id_card_img_url_before", p == null ? null : Json.s(p, "id_card_img_url_before"),
                            "mobile_no", Json.s(u, "phone"),
                            "refuse_reason", p == null || !p.has("refuse_reason") ? null : p.get("refuse_reason"))));
        });
        s.on("/vshop-pop/cust-prf-save/", r -> {
            JsonObject u = r.signedIn();
            if (Json.i(u, "apply_state") == 1) {
                return obj("code", 0, "message", "您的认证资料正在审核中，请勿重复提交");
            }
            String[] fields = {"company_name", "contact", "address"};
            for (String f : fields) {
                if (r.str(f, "").trim().isEmpty()) {
                    return obj("code", 0, "message", "请填写完整的认证资料");
                }
            }
            String[] images = {"business_license_img_url", "id_card_img_url", "id_card_img_url_before"};
            for (String f : images) {
                String url = r.str(f, "");
                if (Json.find(s.store.list("cust_uploads"), up -> Json.i(up, "user_id") == Json.i(u, "id")
                        && Json.s(up, "url").equals(url)) == null) {
                    return obj("code", 0, "message", "请上传营业执照及身份证正反面照片");
                }
            }
            JsonArray labelIds = new JsonArray();
            for (String id : r.str("cust_label_ids", "").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                int labelId;
                try {
                    labelId = Integer.parseInt(id.trim());
                } catch (NumberFormatException e) {
                    return obj("code", 0, "message", "经营类别有误");
                }
                if (Json.byId(s.store.list("cust_labels"), labelId) == null) {
                    return obj("code", 0, "message", "经营类别有误");
                }
                labelIds.add(labelId);
            }
            if (labelIds.size() == 0) {
                return obj("code", 0, "message", "请选择经营类别");
            }
            JsonObject p = profileOf(s, u);
            if (p == null) {
                p = obj("user_id", Json.i(u, "id"));
                s.store.list("cust_profiles").add(p);
            }
            for (String f : fields) {
                p.addProperty(f, r.str(f, "").trim());
            }
            for (String f : images) {
                p.addProperty(f, r.str(f, ""));
            }
            p.add("label_ids", labelIds);
            p.addProperty("invite_code", r.str("invite_code", ""));
            p.addProperty("created", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            p.remove("refuse_reason");
            u.addProperty("apply_state", 1);
            u.addProperty("company_name", r.str("company_name", "").trim());
            if (Json.s(u, "name").isEmpty()) {
                u.addProperty("name", r.str("contact", "").trim());
            }
            return obj("code", 1, "message", "资料已提交，请等待审核");
        });
        s.on("/vshop/customer-upload-imgs/", r -> {
            JsonObject u = r.signedInBy("session_key");
            // the screens name the file part after what it is ("file", "cloud_shop" ...)
            byte[] file = r.image();
            if (file == null) {
                return obj("code", 0, "message", "请上传图片文件");
            }
            JsonArray uploads = s.store.list("cust_uploads");
            int id = Json.nextId(uploads);
            String url = "/media/upload/" + Json.i(u, "id") + "/" + r.str("save_path", "") + id + ".png";
            uploads.add(obj("id", id, "user_id", Json.i(u, "id"), "url", url, "size", file.length));
            return obj("code", 1, "message", "上传成功", "data", obj("file_info", obj("url", url)));
        });
        s.on("/vshop/check-app-version/", r -> {
            JsonObject latest = s.store.root.getAsJsonObject("app_version");
            if (Json.i(latest, "version_code") > BuildConfig.VERSION_CODE) {
                return obj("code", 0, "message", "最新版本号：" + Json.s(latest, "version_name"),
                        "update_force", latest.get("update_force"), "update_url", Json.s(latest, "update_url"));
            }
            return obj("code", 1, "message", "当前已是最新版本", "update_force", false, "update_url", null);
        });
        s.on("/vshop-pop/user-center/", r -> {
            JsonObject u = r.signedIn();
            // the badges count what the order lists they open show: the user's cash orders by state
            int[] orders = new int[OrderListApi.NAME.length];
            for (JsonObject o : Json.mine(s.store.list("orders"), u)) {
                if (!OrderListApi.deleted(o) && Json.i(o, "is_integral") == 0) {
                    orders[Json.i(o, "state")]++;
                }
            }
            // open after-sale requests: waiting for the shop, agreed, waiting for the goods back
            int rights = Json.filter(s.store.list("rights"), x -> Json.i(x, "user_id") == Json.i(u, "id")
                    && (Json.i(x, "state") == 1 || Json.i(x, "state") == 2 || Json.i(x, "state") == 7)).size();
            return obj("code", 1, "message", "", "data", obj(
                    "customer_info", obj("customer_state", 1, "mobile_no", Json.s(u, "phone"),
                            "head_img_url", Json.s(u, "avatar"), "customer_type", Json.i(u, "customer_type"),
                            "apply_state", Json.i(u, "apply_state"), "fav_qty", Json.filter(s.store.list("favorites"),
                                    f -> Json.i(f, "user_id") == Json.i(u, "id")).size(),
                            "nickname", Json.s(u, "name"), "customer_name", Json.s(u, "company_name"),
                            "customer_state_name", "正常", "apply_state_name", applyStateName(Json.i(u, "apply_state")),
                            "customer_type_name", customerTypeName(u),
                            "bonus", Json.i(u, "bonus"), "card_qty", 0, "behavior_qty", 0),
                    "my_wallet", obj("bonus", Json.i(u, "bonus"), "card_qty", 0, "expo_pass", 0, "balance", Json.d(u, "balance")),
                    "order_info", obj("order_submited_qty", orders[1], "order_receive_qty", orders[3], "order_deliver_qty", orders[2],
                            "rights_qty", rights),
                    "uc_floors_list", Json.arr()));
        });
        s.on("/vshop/tenbuspay-index/", r -> {
            JsonObject u = r.signedIn();
            // 1: not opened yet (the app offers the application); 2: applied, opened in the mini program
            JsonObject a = PayApi.applicationOf(s, u);
            return obj("code", 1, "message", a == null ? "您尚未开通商企付，请先开通" : "您已提交商企付开户申请，请在小程序中完成开户",
                    "data", obj("ent_type", a == null ? 1 : 2, "org_type", Json.arr(
                    obj("name", "企业", "value", 1), obj("name", "个体工商户", "value", 2)),
                    "ent_info", a == null ? null : obj("business_license_number", Json.s(a, "business_license_number"),
                            "merchant_name", Json.s(a, "merchant_name"), "organization_type", Json.i(a, "organization_type")),
                    "redirect", a == null ? null : obj("mp_username", "mp-business-pay",
                            "mp_path", "pages/apply/index?apply_id=" + Json.i(a, "id"))));
        });
    }

    static String applyStateName(int state) {
        switch (state) {
            case 1: return "审核中";
            case 2: return "已驳回";
            case 3: return "已认证";
            case 4: return "未通过";
            default: return "未认证";
        }
    }

    private static String customerTypeName(JsonObject u) {
        return Json.i(u, "customer_type") > 0 ? "会员店主" : "普通用户";
    }

    /** For a test: the code last sent to this phone, as the user reads it from the SMS. */
    public static String sentCode(StubServer s, String phone) {
        return s.store.codes.get(phone);
    }

    private static JsonObject profileOf(StubServer s, JsonObject user) {
        return Json.find(s.store.list("cust_profiles"), p -> Json.i(p, "user_id") == Json.i(user, "id"));
    }

    /**
     * A new six-digit code kept under `key` (sign-in codes under the phone, others under their own
     * keys), "sent" to `to`: printed as the `what` for that phone.
     */
    static void issueCode(StubServer s, String key, String what, String to) {
        String code = String.valueOf(100000 + (Math.abs(UUID.randomUUID().hashCode()) % 900000));
        s.store.codes.put(key, code);
        // The code is only printed to standard output here, where a real backend texts it to the
        // phone by SMS (the reply tells the app it was sent); a test reads it back through
        // sentCode.
        System.out.println("stand-in backend: " + what + " for " + to + " is " + code);
    }

    /** Whether the code is the one last issued under `key`. */
    static boolean checkCode(StubServer s, String key, String code) {
        return !code.isEmpty() && code.equals(s.store.codes.get(key));
    }

    private static JsonObject signIn(StubServer s, JsonObject user) {
        String session = s.store.newSession(Json.i(user, "id"));
        return obj("code", 1, "message", "登录成功", "data", obj("apply_state", Json.i(user, "apply_state"),
                "apply_state_name", applyStateName(Json.i(user, "apply_state")), "cjsq_ssid", "cs-" + session,
                "head_img_url", Json.s(user, "avatar"), "mobile_no", Json.s(user, "phone"),
                "nickname", Json.s(user, "name"), "session_key", session, "vaild", user.get("is_agency").getAsBoolean()));
    }
}
