package stubserver;

import static stubserver.Json.bool;
import static stubserver.Json.mine;
import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Money and distribution: the deposit's records (`deposit_flows`, the balance is users[].balance),
 * commission (`commissions` earned, `bonus_applies` = withdrawal applications, state 1 applying,
 * 2 done, 5 refused), the distributors who applied under the user (`distributors`, state 0
 * applying, 1 agreed, 2 passed, 3 refused) and their approval, and the recruiting poster.
 */
public class MoneyApi implements Api {

    private static final int PAGE_SIZE = 10;
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> Json.s(o, "created")).reversed();

    @Override
    public void register(StubServer s) {
        // ---- deposit records: income_state 0 all, 1 spending, 2 income ----
        s.on("/vshop/min-goods-paragraph-list/", r -> {
            JsonObject u = r.signedIn(MoneyApi::notSignedIn);
            int kind = r.num("income_state", 0);
            List<JsonObject> flows = Json.objects(Json.filter(s.store.list("deposit_flows"), f -> mine(f, u)
                    && (kind == 0 || bool(f, "is_income") == (kind == 2))));
            flows.sort(NEWEST);
            JsonArray list = new JsonArray();
            for (JsonObject f : Json.page(flows, r.num("page", 1), PAGE_SIZE)) {
                boolean income = bool(f, "is_income");
                boolean canCharge = bool(f, "can_charge");
                list.add(obj("biz_id", Json.i(f, "id"), "is_income", income, "is_income_name", income ? "收入" : "支出",
                        "amount", Json.d(f, "amount"), "source", Json.s(f, "source"), "can_charge", canCharge,
                        "can_charge_name", canCharge ? "可提现" : "不可提现", "create_time", Json.s(f, "created")));
            }
            return obj("code", 1, "message", "", "data", obj("goods_balance", Json.d(u, "balance"),
                    "total_qty", flows.size(), "paragraph_list", list));
        });

        // ---- commission: withdrawal applications, apply_state 0 all, 1 applying, 2 done ----
        s.on("/vshop/min-distributor-bonus-mng/", r -> {
            JsonObject u = r.signedIn(MoneyApi::notSignedIn);
            int kind = r.num("apply_state", 0);
            List<JsonObject> applies = Json.objects(Json.filter(s.store.list("bonus_applies"), a -> mine(a, u)
                    && (kind == 0 || Json.i(a, "state") == kind)));
            applies.sort(NEWEST);
            JsonArray list = new JsonArray();
            for (JsonObject a : Json.page(applies, r.num("page", 1), PAGE_SIZE)) {
                list.add(obj("biz_id", Json.i(a, "id"), "apply_no", Json.s(a, "apply_no"),
                        "apply_explain", Json.s(a, "explain"), "collection_method", Json.s(a, "method"),
                        "collection_name", Json.s(a, "name"), "collection_account", Json.s(a, "account"),
                        "apply_state", Json.i(a, "state"), "apply_state_name", stateName(Json.i(a, "state")),
                        "apply_type", 1, "apply_type_name", "佣金提现", "bonus_amount", Json.d(a, "amount"),
                        "bonus_apply_time", Json.s(a, "created"), "refuse_reason", Json.s(a, "refuse_reason")));
            }
            return obj("code", 1, "message", "", "data", obj("can_use_amount", available(s, u),
                    "total_amount", sum(s, "commissions", u, c -> true),
                    "used_amount", sum(s, "bonus_applies", u, a -> Json.i(a, "state") == 2),
                    "bonus_apply_info", s.store.root.get("bonus_apply_rule").getAsString(),
                    "total_qty", applies.size(), "bonus_apply_list", list));
        });
        s.on("/vshop/min-distributor-bonus-detail/", r -> {
            JsonObject u = r.signedIn(MoneyApi::notSignedIn);
            JsonObject a = Json.byId(s.store.list("bonus_applies"), r.num("id", 0));
            if (a == null || !mine(a, u)) {
                return obj("code", 0, "message", "提现申请不存在", "data", null);
            }
            int state = Json.i(a, "state");
            JsonArray progress = Json.arr(obj("apply_state", 1, "apply_state_name", stateName(1), "create_time", Json.s(a, "created")));
            if (state != 1) {
                progress.add(obj("apply_state", state, "apply_state_name", stateName(state), "create_time", Json.s(a, "decided")));
            }
            return obj("code", 1, "message", "", "data", obj("bonus_apply_info", obj(
                    "apply_no", Json.s(a, "apply_no"), "apply_explain", Json.s(a, "explain"), "apply_state", state,
                    "apply_state_name", stateName(state), "apply_type", 1, "apply_type_name", "佣金提现",
                    "bonus_amount", Json.d(a, "amount"), "create_time", Json.s(a, "created"),
                    "refuse_reason", Json.s(a, "refuse_reason")), "bonus_apply_progress", progress));
        });
        s.on("/vshop/min-distributor-bonus-apply/", r -> {
            JsonObject u = r.signedIn(MoneyApi::notSignedIn);
            return obj("code", 1, "message", "", "data", obj("can_apply_bonus", (int) Math.floor(available(s, u))));
        });
        s.on("/vshop/min-distributor-bonus-save/", r -> {
            JsonObject u = r.signedIn(MoneyApi::notSignedIn);
            double amount;
            try {
                amount = Json.round(Double.parseDouble(r.str("apply_bonus_amount", "")));
            } catch (NumberFormatException e) {
                return obj("code", 0, "message", "请输入正确提取金额");
            }
            if (amount <= 0 || amount > available(s, u)) {
                return obj("code", 0, "message", "提现金额超出可提现佣金");
            }
            String[] fields = {"apply_explain", "collection_method", "collection_name", "collection_account"};
            for (String f : fields) {
                if (r.str(f, "").trim().isEmpty()) {
                    return obj("code", 0, "message", "请填写完整的提现信息");
                }
            }
            JsonArray applies = s.store.list("bonus_applies");
            int id = Json.nextId(applies);
            LocalDateTime now = LocalDateTime.now();
            applies.add(obj("id", id, "user_id", Json.i(u, "id"),
                    "apply_no", "TX" + now.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", id),
                    "amount", amount, "explain", r.str("apply_explain", "").trim(),
                    "method", r.str("collection_method", "").trim(), "name", r.str("collection_name", "").trim(),
                    "account", r.str("collection_account", "").trim(), "state", 1, "refuse_reason", "",
                    "created", now.format(Json.TIME), "decided", ""));
            return obj("code", 1, "message", "提现申请已提交");
        });

        // ---- distributors under the user: distributor_state 4 all, else that state ----
        s.on("/vshop/min-server-list/", r -> {
            JsonObject u = r.signedIn(MoneyApi::notSignedIn);
            int state = r.num("distributor_state", 4);
            List<JsonObject> mine = Json.objects(Json.filter(s.store.list("distributors"), d -> Json.i(d, "parent_id") == Json.i(u, "id")
                    && (state == 4 || Json.i(d, "state") == state)));
            mine.sort(NEWEST);
            JsonArray list = new JsonArray();
            for (JsonObject d : Json.page(mine, r.num("page", 1), PAGE_SIZE)) {
                list.add(obj("biz_id", Json.i(d, "id"), "distributor_name", Json.s(d, "name"),
                        "portrait", Json.s(d, "portrait"), "distributor_state", Json.i(d, "state"),
                        "state_str", distributorStateName(Json.i(d, "state")), "distributor_type", type(d),
                        "distributor_type_str", typeName(d), "parent__distributor_name", Json.s(u, "name"),
                        "create_time", Json.s(d, "created")));
            }
            return obj("code", 1, "message", "", "data", obj("server_qty", mine.size(), "distributor_list", list));
        });
        // Without is_judge: the applicant's details; with is_judge 1 agrees, 0 refuses an application.
        s.on("/vshop/min-server-detail/", r -> {
            JsonObject u = r.signedIn(MoneyApi::notSignedIn);
            JsonObject d = Json.byId(s.store.list("distributors"), r.num("biz_id", 0));
            if (d == null || Json.i(d, "parent_id") != Json.i(u, "id")) {
                return obj("code", 0, "message", "分销商不存在", "data", null);
            }
            if (r.params.containsKey("is_judge")) {
                if (Json.i(d, "state") != 0) {
                    return obj("code", 0, "message", "该申请已处理，不能重复审核", "data", null);
                }
                d.addProperty("state", r.num("is_judge", 0) == 1 ? 1 : 3);
            }
            int id = Json.i(d, "id");
            return obj("code", 1, "message", "", "data", obj("current_distributor", obj(
                    "biz_id", id, "distributor_name", Json.s(d, "name"), "distributor_state", Json.i(d, "state"),
                    "distributor_type", type(d), "customer_info_rel_id", id,
                    "customer_info_rel__mobile_no", Json.s(d, "phone"),
                    "customer_info_rel__province__province_name", Json.s(d, "province"),
                    "customer_info_rel__city__city_name", Json.s(d, "city"),
                    "customer_info_rel__district__district_name", Json.s(d, "district"),
                    "customer_info_rel__address", Json.s(d, "address"),
                    "customer_info_rel__business_license_img_url", "/media/distributor/" + id + "-license.png",
                    "customer_info_rel__id_card_img_url", "/media/distributor/" + id + "-idcard.png",
                    "customer_info_rel__id_card_img_url_before", "/media/distributor/" + id + "-idcard-back.png")));
        });

        // ---- the recruiting poster, with the user's own invitation ----
        s.on("/vshop/min-recruit-poster/", r -> {
            JsonObject u = r.signedIn(MoneyApi::notSignedIn);
            return obj("code", 1, "message", "", "data", obj("post_url",
                    "/media/poster/recruit-" + r.num("post_type", 0) + "-" + Json.i(u, "id") + ".png"));
        });
    }

    /** This area answers "data": null too when no user is signed in. */
    private static JsonObject notSignedIn() {
        return Json.notSignedIn("data", null);
    }

    private static double sum(StubServer s, String listName, JsonObject user, Predicate<JsonObject> p) {
        double total = 0;
        for (JsonObject o : Json.objects(s.store.list(listName))) {
            if (mine(o, user) && p.test(o)) {
                total += Json.d(o, "amount");
            }
        }
        return Json.round(total);
    }

    /** Commission earned less what was withdrawn or is being withdrawn (a refused application gives it back). */
    private static double available(StubServer s, JsonObject user) {
        return Json.round(sum(s, "commissions", user, c -> true)
                - sum(s, "bonus_applies", user, a -> Json.i(a, "state") != 5));
    }

    private static String stateName(int state) {
        switch (state) {
            case 1: return "申请中";
            case 2: return "已完成";
            case 5: return "已驳回";
            default: return "";
        }
    }

    private static String distributorStateName(int state) {
        switch (state) {
            case 0: return "申请中";
            case 1: return "已同意";
            case 2: return "已通过";
            case 3: return "已拒绝";
            default: return "";
        }
    }

    /** 0 while the application waits for the user's decision, else the distributor's level. */
    private static int type(JsonObject d) {
        return Json.i(d, "state") == 0 ? 0 : Json.i(d, "level");
    }

    private static String typeName(JsonObject d) {
        return type(d) == 0 ? "申请人" : type(d) == 1 ? "一级分销商" : "二级分销商";
    }
}
