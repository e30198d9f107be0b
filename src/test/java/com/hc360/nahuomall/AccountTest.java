/*
 * Drives the account screens under Robolectric against the StubServer that AppTest starts and
 * resets before each test. Each test opens an activity, types into fields, clicks, follows the
 * intents it starts with next or startNext, and runs the main looper until a toast or text
 * appears. It then checks both the app's side (App.isLoggedIn, App.sessionKey, the stored
 * "session_key") and the server's store records. The server is shared by all tests in the run, so
 * a test that swaps a handler puts the account handlers back in a finally block.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.login.FormAuthActivity;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.login.PrivacyPolicyActivity;
import com.hc360.nahuomall.ui.login.RegisterActivity;
import com.hc360.nahuomall.ui.login.ServerCatListActivity;
import com.hc360.nahuomall.ui.login.ServerRegResultActivity;
import com.hc360.nahuomall.ui.login.UserServiceAgreementActivity;
import com.hc360.nahuomall.ui.my.AboutActivity;
import com.hc360.nahuomall.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.AccountApi;
import stubserver.Json;

/** Account: SMS login, registration, agreement pages, certification, logout, about and update. */
public class AccountTest extends AppTest {

    /**
     * Phone of user 1, the only user in the seed data: the refused registration test still finds
     * exactly one user, and the rejection test edits user 1 before signing in with this phone.
     */
    private static final String SEED_PHONE = "13800000000";
    /**
     * Not registered in the seed data, so login treats it as unknown; the certification test adds
     * it itself as user 2.
     */
    private static final String NEW_PHONE = "13911112222";

    @Test
    public void smsLoginStoresTheSessionAndTheMyTabShowsTheUser() {
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_my)).setChecked(true);
        // Checking the radio button only switches the tab, and the My fragment appears on a later
        // pass of the main looper, so the test waits before clicking its login row.
        waitFor(() -> main.findViewById(R.id.frag_my_tv_login_or_register).isShown());
        click(main, R.id.frag_my_tv_login_or_register);
        LoginActivity login = startNext(main, LoginActivity.class);

        type(login, R.id.act_login_edt_phone, SEED_PHONE);
        click(login, R.id.act_login_tv_get_verification_code);
        // The server holds a code for this phone only once it has answered the send request, which
        // the toast marks; reading sentCode earlier could find none.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.act_login_edt_sms_verification_code, AccountApi.sentCode(server, SEED_PHONE));
        click(login, R.id.act_login_tv_login_btn);
        // The login screen finishes itself on success, so isFinishing is the signal that the
        // server's answer has been handled.
        waitFor(login::isFinishing);

        assertTrue(App.isLoggedIn);
        // The session must also be stored in preferences, not only in App, so it survives a
        // restart of the app.
        assertEquals(App.sessionKey, PreferenceUtils.getString("session_key", ""));
        assertEquals(SEED_PHONE, Json.s(server.store.userOfSession(App.sessionKey), "phone"));
        // After finishing, login starts MainActivity; startNext asserts that class and starts it
        // so the My tab can be checked logged in.
        MainActivity after = startNext(login, MainActivity.class);
        ((RadioButton) after.findViewById(R.id.rdb_my)).setChecked(true);
        waitFor(() -> shows(after, "张三"));
        assertTrue(after.findViewById(R.id.frag_my_tv_logout).isShown());
        assertFalse(after.findViewById(R.id.frag_my_tv_login_or_register).isShown());
    }

    @Test
    public void loginRefusesAWrongCodeAndSendsAnUnknownPhoneToRegistration() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.act_login_tv_login_btn);
        // An empty phone is refused on the screen with the custom toast view before any request,
        // so the text is read at once without waiting.
        assertEquals("请输入手机号", customToast());

        type(login, R.id.act_login_edt_phone, SEED_PHONE);
        // The test asserts that the server rejects this code, so login neither logs in nor
        // finishes.
        type(login, R.id.act_login_edt_sms_verification_code, "000000");
        click(login, R.id.act_login_tv_login_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.isLoggedIn);
        assertFalse(login.isFinishing());

        LoginActivity other = start(LoginActivity.class);
        type(other, R.id.act_login_edt_phone, NEW_PHONE);
        click(other, R.id.act_login_tv_get_verification_code);
        waitFor(() -> "该手机号尚未注册，请先注册".equals(ShadowToast.getTextOfLatestToast()));
        // Asking for a code for an unregistered phone makes login start RegisterActivity and pass
        // the typed number in the "phone" extra.
        assertEquals(NEW_PHONE, next(other, RegisterActivity.class).getStringExtra("phone"));
    }

    @Test
    public void registrationCreatesTheUserLogsInAndOpensTheCertificationForm() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.act_login_tv_toolbar_right_register_btn);
        RegisterActivity register = startNext(login, RegisterActivity.class);

        type(register, R.id.act_register_edt_phone, NEW_PHONE);
        click(register, R.id.act_register_tv_get_verification_code);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.act_register_edt_sms_verification_code, AccountApi.sentCode(server, NEW_PHONE));
        type(register, R.id.act_register_edt_invite_code, "YQ2024");
        click(register, R.id.rb1);
        click(register, R.id.act_register_tv_register_btn);
        waitFor(register::isFinishing);

        // Read after the screen finishes, so the latest toast is the one shown on success, not the
        // earlier code toast.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.store.userOfSession(App.sessionKey);
        assertEquals(NEW_PHONE, Json.s(user, "phone"));
        // A fresh user has customer_type 0 and keeps the invite code typed on the form.
        assertEquals(0, Json.i(user, "customer_type"));
        assertEquals("YQ2024", Json.s(user, "invite_code"));
        // After registering, the app opens the certification form for the new, still unverified
        // user.
        FormAuthActivity form = startNext(register, FormAuthActivity.class);
        waitFor(() -> text(form, R.id.act_form_auth_tv_audit_status).equals("审核状态：未认证"));
    }

    @Test
    public void registrationRefusesARegisteredPhoneAndAnEmptyCode() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.act_register_edt_phone, SEED_PHONE);
        click(register, R.id.act_register_tv_get_verification_code);
        waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        // With an empty SMS code, register is refused on the screen through the custom toast,
        // without a request.
        click(register, R.id.act_register_tv_register_btn);
        assertEquals("请输入短信验证码", customToast());
        assertFalse(App.isLoggedIn);
        // Still one user, the seed user, so neither the code request nor the refused submit
        // created a record.
        assertEquals(1, server.store.list("users").size());
    }

    @Test
    public void agreementAndPrivacyLinksShowTheTextsThatShipWithTheApp() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        TextView links = login.findViewById(R.id.act_login_tv_user_service_agreement);
        // The agreement line carries two clickable spans: the first opens the user agreement, the
        // second the privacy policy.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);

        spans[0].onClick(links);
        // Both pages use the same layout style but are separate activities; the agreement page is
        // chosen by the "type" extra "agreement".
        Intent intent = next(login, UserServiceAgreementActivity.class);
        assertEquals("agreement", intent.getStringExtra("type"));
        UserServiceAgreementActivity agreement = start(intent, UserServiceAgreementActivity.class);
        assertEquals("用户服务协议", ((CompatToolbar) agreement.findViewById(
                R.id.activity_user_service_agreement_toolbar)).getTitle().toString());
        // html URL-decodes what was loaded into the WebView, so this check sees the heading
        // followed by a "</br>" break and the first numbered clause.
        assertTrue(html(agreement.findViewById(R.id.activity_user_service_agreement_web_view)).contains("示例集市用户服务协议</br>1. "));

        spans[1].onClick(links);
        PrivacyPolicyActivity privacy = startNext(login, PrivacyPolicyActivity.class);
        assertEquals("隐私政策", ((CompatToolbar) privacy.findViewById(
                R.id.activity_privacy_policy_toolbar)).getTitle().toString());
        assertTrue(html(privacy.findViewById(R.id.activity_privacy_policy_web_view)).contains("示例集市隐私政策</br>1. "));
    }

    @Test
    public void certificationFromMyUploadsThreePhotosPicksLabelsAndGoesToReview() throws Exception {
        // User 2 starts with apply_state 0 and empty company fields, which makes the My tab offer
        // the submit button; signIn then gives it a session without going through the login
        // screen.
        server.store.list("users").add(Json.obj("id", 2, "phone", NEW_PHONE, "name", "李四", "avatar", "",
                "customer_type", 0, "apply_state", 0, "bonus", 0, "balance", 0, "company_name", "", "is_agency", false));
        signIn(NEW_PHONE);
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_my)).setChecked(true);
        // The button text appears only after the My tab's profile request is answered, so waiting
        // for it ensures the button acts on this user.
        waitFor(() -> text(main, R.id.frag_my_tv_apply_state_name_btn).equals("马上提交"));
        click(main, R.id.frag_my_tv_apply_state_name_btn);
        FormAuthActivity form = startNext(main, FormAuthActivity.class);
        waitFor(() -> text(form, R.id.act_form_auth_tv_audit_status).equals("审核状态：未认证"));

        type(form, R.id.act_form_auth_edt_name, "李四");
        type(form, R.id.act_form_auth_edt_form_name, "李四家电城");
        type(form, R.id.act_form_auth_edt_business_address, "广东省佛山市顺德区大良街道新桂路1号");
        click(form, R.id.act_form_auth_iv_next);
        // Next is refused on the screen while any of the three photos is missing, even with the
        // text fields filled.
        assertEquals("请检查所需图片是否上传完成！", ShadowToast.getTextOfLatestToast());
        int[] slots = {R.id.act_form_auth_iv_business_license, R.id.act_form_auth_iv_id_card_front,
                R.id.act_form_auth_iv_id_card_behind};
        for (int slot : slots) {
            // Every upload shows the same toast text, so the wait compares the count of toasts
            // instead; matching text alone would pass on the previous photo's toast.
            int toasts = ShadowToast.shownToastCount();
            // pickPhoto writes a 64 by 48 JPEG and hands it to the album's result callback, which
            // starts the upload for this slot.
            pickPhoto(form, form.findViewById(slot));
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        }
        // Three uploads stored for user 2, one per slot.
        assertEquals(3, userUploads(2));

        click(form, R.id.act_form_auth_iv_next);
        // The intent is kept so the label screen's result can be handed back to the form below.
        Intent labels = next(form, ServerCatListActivity.class);
        ServerCatListActivity cat = start(labels, ServerCatListActivity.class);
        RecyclerView rows = cat.findViewById(R.id.rv_servercatlist);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(shows(cat, "家电门店"));
        // Tapping positions 0 and 4 selects those rows; the result list holds 1 and 5 for them.
        tapRow(rows, 0);
        tapRow(rows, 4);
        click(cat, R.id.iv_servercatlist_next);
        assertTrue(cat.isFinishing());
        Intent chosen = shadowOf(cat).getResultIntent();
        assertEquals(Arrays.asList(1, 5), chosen.getIntegerArrayListExtra("list"));

        // Robolectric does not send the label screen's result back by itself, so it is fed to the
        // form here; the form then submits and starts the result screen only after the server
        // answers, hence waitForStart.
        shadowOf(form).receiveResult(labels, shadowOf(cat).getResultCode(), chosen);
        ServerRegResultActivity result = start(waitForStart(form, ServerRegResultActivity.class), ServerRegResultActivity.class);
        assertTrue(shows(result, "资料提交成功"));
        assertTrue(shows(result, "资料已提交，请等待审核"));
        // The apply-again button stays hidden while the submission is under review.
        assertFalse(result.findViewById(R.id.act_server_reg_result_tv_apply_again).isShown());

        JsonObject user = Json.byId(server.store.list("users"), 2);
        // Submitting moves apply_state from 0 to 1 and saves the company name typed on the form.
        assertEquals(1, Json.i(user, "apply_state"));
        assertEquals("李四家电城", Json.s(user, "company_name"));
        click(result, R.id.act_server_reg_result_tv_back_to_home);
        MainActivity home = startNext(result, MainActivity.class);
        ((RadioButton) home.findViewById(R.id.rdb_my)).setChecked(true);
        waitFor(() -> text(home, R.id.frag_my_tv_apply_state_name).equals("您的认证审核中"));
    }

    @Test
    public void resubmittingARejectedCertificationChecksTheFieldsAndKeepsTheSavedLabels() {
        // apply_state 2 marks user 1's certification as rejected, and the refuse_reason on the
        // first profile is appended to the status line below.
        Json.byId(server.store.list("users"), 1).addProperty("apply_state", 2);
        server.store.list("cust_profiles").get(0).getAsJsonObject().addProperty("refuse_reason", "（营业执照不清晰）");
        signIn(SEED_PHONE);
        FormAuthActivity form = start(FormAuthActivity.class);
        waitFor(() -> text(form, R.id.act_form_auth_tv_audit_status).equals("审核状态：已驳回（营业执照不清晰）"));
        // The form is filled from the saved profile, so the address is already there when it
        // opens.
        assertEquals("广东省佛山市顺德区容桂街道示例路8号", text(form, R.id.act_form_auth_edt_business_address));

        click(form, R.id.act_form_auth_iv_next);
        // The name is the first field checked; it is empty here because the test has not typed it
        // yet.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.act_form_auth_edt_name, "张三");
        type(form, R.id.act_form_auth_edt_form_name, "示例电器商行");
        click(form, R.id.act_form_auth_iv_next);
        Intent labels = next(form, ServerCatListActivity.class);
        ServerCatListActivity cat = start(labels, ServerCatListActivity.class);
        // No row is tapped, yet the result still lists 1 and 3, the labels saved on the profile.
        click(cat, R.id.iv_servercatlist_next);
        assertEquals(Arrays.asList(1, 3), shadowOf(cat).getResultIntent().getIntegerArrayListExtra("list"));

        shadowOf(form).receiveResult(labels, 1, shadowOf(cat).getResultIntent());
        ServerRegResultActivity result = start(waitForStart(form, ServerRegResultActivity.class), ServerRegResultActivity.class);
        assertTrue(shows(result, "资料提交成功"));
        assertEquals(1, Json.i(Json.byId(server.store.list("users"), 1), "apply_state"));
    }

    @Test
    public void logoutFromMyClearsTheSessionAndShowsTheLoggedOutTab() {
        signIn(SEED_PHONE);
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_my)).setChecked(true);
        waitFor(() -> shows(main, "张三") && main.findViewById(R.id.frag_my_tv_logout).isShown());
        // All of the My tab's requests must be answered before the visibility check, or a late
        // answer could change the login bar afterwards.
        quiet();
        assertEquals(View.GONE, main.findViewById(R.id.cstl_main_login).getVisibility());
        click(main, R.id.frag_my_tv_logout);
        // Logout first asks for confirmation; the dialog's OK button is found by the platform's
        // own ok string.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否退出登录？"));
        clickText(confirm, RuntimeEnvironment.getApplication().getString(android.R.string.ok));

        assertFalse(App.isLoggedIn);
        assertEquals("", App.sessionKey);
        // The default "x" differs from the expected value, so the assertion cannot pass on the
        // default alone.
        assertEquals("", PreferenceUtils.getString("session_key", "x"));
        assertTrue(main.findViewById(R.id.frag_my_tv_login_or_register).isShown());
        assertTrue(shows(main, "快速登录  查看拿货价"));
        assertFalse(shows(main, "张三"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cstl_main_login).getVisibility());
    }

    @Test
    public void myTabLogsOutASessionTheBackendNoLongerKnows() {
        // Plants a session in both preferences and App that the server has no record of, as if the
        // app were already logged in.
        PreferenceUtils.putString("session_key", "expired-session");
        App.isLoggedIn = true;
        App.sessionKey = "expired-session";
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_my)).setChecked(true);
        // The My tab's request with this session is refused, and the app logs itself out and
        // clears the stored session.
        waitFor(() -> !App.isLoggedIn);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getString("session_key", "x"));
        assertTrue(main.findViewById(R.id.frag_my_tv_login_or_register).isShown());
    }

    @Test
    public void aboutOffersTheNewerVersionForDownloadOrSaysItIsTheLatest() {
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_my)).setChecked(true);
        // Lets the My tab appear before its about row is clicked.
        idle();
        click(main, R.id.frag_my_tv_about_us);
        AboutActivity about = startNext(main, AboutActivity.class);
        assertTrue(shows(about, "示例集市"));

        click(about, R.id.act_about_layout_check_new_version);
        // The check's answer arrives on a later looper pass; the wait also needs the version text,
        // not just any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("已有新的版本V3.00"));
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(popup).contains("发现新版本"));
        // Confirming opens the download link in a browser through an ACTION_VIEW intent.
        popup.findViewById(R.id.tv_confirm).performClick();
        idle();
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/download/nahuomall-3.00.apk"));

        // Giving the server the app's own version code means the next check finds no newer
        // version.
        server.store.root.getAsJsonObject("app_version").addProperty("version_code", BuildConfig.VERSION_CODE);
        click(about, R.id.act_about_layout_check_new_version);
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and this call
     * then throws, so only rows already on screen can be tapped.
     */
    private static void tapRow(RecyclerView rows, int position) {
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Counts the cust_uploads records whose user_id matches.
     */
    private static int userUploads(int userId) {
        return Json.filter(server.store.list("cust_uploads"), u -> Json.i(u, "user_id") == userId).size();
    }

    @Test
    public void loginThatFailsOnTheNetworkSaysSoAndStaysOnTheScreen() {
        // Every login request now throws on the server, so the app gets a failed call and shows
        // its network error toast.
        server.on("/vshop-pop/app-login/", r -> {
            throw new IllegalStateException("backend down");
        });
        try {
            LoginActivity login = start(LoginActivity.class);
            type(login, R.id.act_login_edt_phone, SEED_PHONE);
            type(login, R.id.act_login_edt_sms_verification_code, "123456");
            click(login, R.id.act_login_tv_login_btn);
            waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(App.isLoggedIn);
            assertFalse(login.isFinishing());
        } finally {
            // Put back even when an assertion fails, so later tests on the shared server get the
            // normal login handler again.
            new AccountApi().register(server);
        }
    }
}
