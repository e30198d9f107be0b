/*
 * Robolectric tests open the pay screen from the to-pay order list and try each payment method,
 * then check the toasts, dialogs and popup sheets that follow and the server store's orders, pay
 * requests and user fields. The tests check that the order stays at state 1 after each method they
 * try, and use PayApi.markPaid to reach the paid flow. WeChat's answer is fed in by calling
 * WXPayEntryActivity.onResp directly. The helpers payFromList, choose and pay fix the order of
 * steps the tests rely on: wait until the pay button is filled and clickable, idle after each tap,
 * then read the results. The business pay, recharge and PLUS upgrade tests check their form checks
 * and that these flows store no pay request.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hc360.nahuomall.ui.login.FormAuthActivity;
import com.hc360.nahuomall.ui.login.PlusPayConfirmActivity;
import com.hc360.nahuomall.ui.my.BusinessPayPreApplyActivity;
import com.hc360.nahuomall.ui.my.PreMoneyActivity;
import com.hc360.nahuomall.ui.my.ReChargeActivity;
import com.hc360.nahuomall.ui.order.OrderActivity;
import com.hc360.nahuomall.ui.order.OrderPayActivity;
import com.hc360.nahuomall.ui.order.OrderPayOnlineActivity;
import com.hc360.nahuomall.ui.order.OrderView;
import com.hc360.nahuomall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.PayApi;

/** Paying an order (every method, the SMS code, the paid flow), business pay, recharge and the PLUS upgrade. */
@Config(qualifiers = "w360dp-h1000dp")
public class PayTest extends AppTest {

    /**
     * The account each test signs in with; the balance sheet shows it in masked form.
     */
    private static final String PHONE = "13800000000";
    /**
     * The toast expected when a balance or points payment is confirmed with the right code.
     */
    private static final String UNPAID = "支付未完成：本环境不能收款，订单仍为待付款";

    @Test
    public void payScreenFromTheOrderListShowsTheOrdersMethodsAndWeChatIsMissing() {
        signIn(PHONE);
        OrderPayActivity pay = payFromList(false, "美的空调 A1"); // order 10, 1299 at shop 11
        assertTrue(shows(pay, "NH20240310000010"));
        // Order 10's shop offers these five methods, each checked by its label.
        for (String method : new String[]{"农行掌银支付", "微信支付", "支付宝支付", "财付通商企付", "线下转账"}) {
            assertTrue(method, shows(pay, method));
        }
        assertFalse(shows(pay, "余额支付")); // the balance of 1000 doesn't cover 1299
        // The bank app is preselected, and the label joins the method name with the price.
        assertEquals("农行支付¥1299", payButton(pay).getText().toString());

        // choose checks the radio and idles, so the label shows the chosen method before the tap.
        choose(pay, R.id.rdb_wxpay);
        assertEquals("微信支付¥1299", payButton(pay).getText().toString());
        pay(pay);
        assertEquals("未安装微信，或当前版本不支持！", ShadowToast.getTextOfLatestToast());
        // The failed launch makes the button clickable again, so the user can retry.
        assertTrue(payButton(pay).isClickable());
        weChatAnswers(-2); // cancelled in WeChat
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(popup()).contains("支付失败，请稍后重试"));
        // Dismissing the failure dialog closes the pay screen.
        clickText(popup(), "我知道了");
        assertTrue(pay.isFinishing());
        // The order is still unpaid after the cancelled WeChat attempt.
        assertEquals(1, Json.i(order(10), "state"));

        // Order 11's shop offers a different set of methods, and balance pay appears because 1000
        // covers 319.
        OrderPayActivity other = payFromList(false, "格力洗衣机 C9"); // order 11, 319 at shop 13
        assertTrue(shows(other, "微信支付"));
        assertFalse(shows(other, "支付宝支付"));
        assertFalse(shows(other, "财付通商企付"));
        assertTrue(shows(other, "余额支付(¥1000.0)"));
    }

    @Test
    public void alipayAndTheBankMethodsGetParametersButTheOrderStaysUnpaid() throws Exception {
        signIn(PHONE);
        // The list row is matched by its exact price text, 398, which only order 9 shows.
        OrderPayActivity pay = payFromList(false, "398"); // order 9, 398 at the self-operated shop
        choose(pay, R.id.rdb_alipay);
        pay(pay);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The Alipay attempt ends in the same failure dialog as the cancelled WeChat payment.
        assertTrue(texts(popup()).contains("支付失败，请稍后重试"));
        clickText(popup(), "我知道了");
        assertTrue(pay.isFinishing()); // back to the order list

        OrderPayActivity bank = payFromList(false, "398");
        choose(bank, R.id.rdb_abc);
        pay(bank);
        waitFor(() -> "未安装农行掌银，或当前版本不支持！".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so the next waitFor can't pass on the toast from the previous tap.
        ShadowToast.reset();
        choose(bank, R.id.rdb_unionpay);
        pay(bank);
        waitFor(() -> "未安装农行掌银，或当前版本不支持！".equals(ShadowToast.getTextOfLatestToast()));

        choose(bank, R.id.rdb_abc_online);
        pay(bank);
        // The online bank method opens another screen instead of an app, so this waits for its
        // intent.
        waitFor(() -> shadowOf(bank).peekNextStartedActivity() != null);
        OrderPayOnlineActivity online = start(shadowOf(bank).getNextStartedActivity(), OrderPayOnlineActivity.class);
        String url = shadowOf((WebView) online.findViewById(R.id.webv_pay_online)).getLastLoadedUrl();
        // fetch reads the page the WebView loaded straight from the server, to check the order
        // number, amount and state it shows.
        String page = fetch(url);
        assertTrue(page.contains("NH20240309000009"));
        assertTrue(page.contains("¥398.00"));
        assertTrue(page.contains("订单状态：待付款"));

        assertEquals(4, server.store.list("pay_requests").size()); // alipay, abc, unionpay, abc online
        assertEquals(1, Json.i(order(9), "state"));
        // An unpaid order keeps an empty paid_at.
        assertEquals("", Json.s(order(9), "paid_at"));
    }

    @Test
    public void bankPayRefusedForAnOrderPaidMeanwhileLetsThePayButtonBeTappedAgain() {
        signIn(PHONE);
        OrderPayActivity pay = payFromList(false, "398"); // order 9
        PayApi.markPaid(server, 9); // paid elsewhere while this screen is open
        choose(pay, R.id.rdb_abc_online);
        pay(pay);
        // The button becomes clickable again only once the refusal has come back.
        waitFor(() -> payButton(pay).isClickable());
        assertEquals(pay.getString(R.string.system_is_busy_try_again_later), ShadowToast.getTextOfLatestToast());
        // The pay screen stays open after a refusal, so the user can try again.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void balancePayChecksTheSmsCodeAndStaysUnpaid() {
        signIn(PHONE);
        OrderPayActivity pay = payFromList(false, "格力洗衣机 C9"); // order 11, 319
        choose(pay, R.id.rdb_balance);
        pay(pay);
        // sheet returns the latest popup window and asserts that it is showing.
        View sheet = sheet();
        assertTrue(texts(sheet).contains("支付验证码(138****0000)"));
        sheet.findViewById(R.id.tv_balance_pay_ok).performClick();
        idle();
        // Confirming before a code has been entered is refused with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        sheet.findViewById(R.id.tv_balance_pay_veri).performClick();
        // PayApi.sentCode reads the code the server recorded, or null until it has been sent.
        waitFor(() -> PayApi.sentCode(server, 1) != null);
        String code = PayApi.sentCode(server, 1);
        // The wrong code always differs from the real one: if the real code is 123456, 654321 is
        // used.
        String wrong = code.equals("123456") ? "654321" : "123456";
        ((EditText) sheet.findViewById(R.id.et_balance_pay_veri)).setText(wrong);
        sheet.findViewById(R.id.tv_balance_pay_ok).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Paying again reopens the sheet, so the sheet is looked up afresh for the next steps.
        pay(pay);
        ((EditText) sheet().findViewById(R.id.et_balance_pay_veri)).setText(code);
        sheet().findViewById(R.id.tv_balance_pay_ok).performClick();
        waitFor(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Json.i(order(11), "state"));
        // Balance pay leaves the user's balance at 1000, as before.
        assertEquals(1000.0, Json.d(user(), "balance"), 0);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void pointsOrderPaysWithPointsBehindTheSmsCodeAndStaysUnpaid() {
        signIn(PHONE);
        // None of the seed's points orders awaits payment and checkout makes no points orders yet.
        JsonObject points = order(13).deepCopy();
        // A new id and order number keep the copy apart from order 13, and state 1 with no paid_at
        // makes it a to-pay order.
        points.addProperty("id", 99);
        points.addProperty("order_no", "NH20240320000099");
        points.addProperty("state", 1);
        points.addProperty("paid_at", (String) null);
        server.store.list("orders").add(points);

        OrderPayActivity pay = payFromList(true, "200积分");
        // In points mode the screen shows the account's points balance of 500 next to the method.
        assertTrue(shows(pay, "积分支付(账户积分余额：500)"));
        // Points orders hide the method chooser, leaving points as the only way to pay.
        assertFalse(pay.findViewById(R.id.act_order_pay_layout_pay_mode).isShown());
        assertEquals("积分支付¥200", payButton(pay).getText().toString());
        pay(pay);
        sheet().findViewById(R.id.tv_balance_pay_veri).performClick();
        waitFor(() -> PayApi.sentCode(server, 1) != null);
        ((EditText) sheet().findViewById(R.id.et_balance_pay_veri)).setText(PayApi.sentCode(server, 1));
        sheet().findViewById(R.id.tv_balance_pay_ok).performClick();
        waitFor(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Json.i(order(99), "state"));
        // The points balance stays at 500 because the payment did not go through.
        assertEquals(500, Json.i(user(), "bonus"));
    }

    @Test
    public void offlineTransferShowsTheBankAccountAndUploadsTheReceiptWithoutPaying() throws Exception {
        signIn(PHONE);
        OrderPayActivity pay = payFromList(false, "398"); // order 9
        choose(pay, R.id.rdb_bank);
        // Offline transfer shows the bank account card, and the button turns into a contact link.
        assertTrue(pay.findViewById(R.id.cstl_bank).isShown());
        assertTrue(shows(pay, "示例电器商城有限公司"));
        assertTrue(shows(pay, "6222 0200 1234 5678"));
        assertEquals("联系客服", payButton(pay).getText().toString());
        pay(pay);
        // Tapping the button then opens a popup window offering a call to customer service.
        assertTrue(texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("拨打客服电话"));

        pickPhoto(pay, pay.findViewById(R.id.act_order_pay_iv_transfer_accounts_screenshot));
        waitFor(() -> "上传成功，等待财务确认收款".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded receipt is stored under a path that includes the order id.
        assertEquals("/media/recognition/9/1.png", order(9).getAsJsonArray("recognition").get(0).getAsString());
        assertEquals(1, Json.i(order(9), "state"));
    }

    @Test
    public void aTestMarkedPaymentRunsThePaidFlowToTheToShipTabAndCantBePaidAgain() {
        signIn(PHONE);
        OrderPayActivity pay = payFromList(false, "398"); // order 9
        // The original pay intent is kept to reopen the screen once the order is paid.
        Intent again = pay.getIntent();
        PayApi.markPaid(server, 9);
        // errCode 0 is WeChat's success code, which starts the paid flow.
        weChatAnswers(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        Intent next = next(pay, OrderActivity.class);
        // The paid flow opens the order list with order_type 2, the to-ship tab.
        assertEquals(2, next.getIntExtra("order_type", -1));
        // The paid flow also confirms the payment with the server, which fills pay_confirmed_at.
        waitFor(() -> !Json.s(order(9), "pay_confirmed_at").isEmpty());
        OrderActivity list = start(next, OrderActivity.class);
        waitFor(() -> row(list, "398") != null);
        assertTrue(texts(row(list, "398")).contains("待发货"));

        OrderPayActivity stale = start(again, OrderPayActivity.class);
        // Reopening pay for a paid order shows a toast and hides the pay button.
        waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payButton(stale).isShown());
    }

    @Test
    public void businessPayApplicationChecksTheFormAndSubmitsIt() {
        signIn(PHONE);
        BusinessPayPreApplyActivity apply = start(BusinessPayPreApplyActivity.class);
        apply.findViewById(R.id.activity_business_pay_pre_apply_tv_next_step).performClick();
        idle();
        // An empty form is refused at its first field, the company name.
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.activity_business_pay_pre_apply_edt_company_name)).setText("示例电器商行");
        ((EditText) apply.findViewById(R.id.activity_business_pay_pre_apply_edt_registration_number)).setText("91440606MA0000000X");
        // The subject-type options may not have loaded yet, so this taps, idles and checks again
        // until the dialog lists them.
        waitFor(() -> {
            apply.findViewById(R.id.activity_business_pay_pre_apply_layout_select_subject_type).performClick();
            idle();
            return ShadowDialog.getLatestDialog() != null && texts(popup()).contains("个体工商户");
        });
        clickText(popup(), "个体工商户");
        assertEquals("个体工商户", ((TextView) apply.findViewById(R.id.activity_business_pay_pre_apply_edt_subject_type)).getText().toString());

        apply.findViewById(R.id.activity_business_pay_pre_apply_tv_next_step).performClick();
        waitFor(apply::isFinishing);
        assertEquals("提交成功，请在小程序中完成开户", ShadowToast.getTextOfLatestToast());
        // The first stored application holds the entered name and the chosen subject type, stored
        // as 2.
        JsonObject saved = server.store.list("tenbus_applies").get(0).getAsJsonObject();
        assertEquals("示例电器商行", Json.s(saved, "merchant_name"));
        assertEquals(2, Json.i(saved, "organization_type"));
    }

    @Test
    public void rechargeFromTheDepositScreenChecksTheAmountAndWeChatIsMissing() {
        signIn(PHONE);
        PreMoneyActivity deposit = start(PreMoneyActivity.class);
        deposit.findViewById(R.id.act_in_advance_deposit_manage_tv_recharge).performClick();
        idle();
        Intent intent = next(deposit, ReChargeActivity.class);
        ReChargeActivity recharge = start(intent, ReChargeActivity.class);
        EditText amount = recharge.findViewById(R.id.act_recharge_edt_recharge_amount);
        // The amount field opens prefilled with 1000.
        assertEquals("1000", amount.getText().toString());

        amount.setText("500");
        recharge.findViewById(R.id.act_recharge_tv_immediate_pay).performClick();
        idle();
        // 500 is refused with the "wrong amount or below the minimum" toast.
        assertEquals("金额不正确或小于最小值，请重新输入", ShadowToast.getTextOfLatestToast());
        amount.setText("1500");
        recharge.findViewById(R.id.act_recharge_tv_immediate_pay).performClick();
        idle();
        assertEquals("金额不是100的倍数，请重新输入", ShadowToast.getTextOfLatestToast());
        amount.setText("2000");
        recharge.findViewById(R.id.act_recharge_tv_immediate_pay).performClick();
        idle();
        // 2000 passes the amount checks and reaches WeChat, which is missing; customToast reads
        // the app's own toast.
        assertEquals("未安装微信，或当前版本不支持！", customToast());
        // No pay request is stored when WeChat can't be launched.
        assertEquals(0, server.store.list("pay_requests").size());
    }

    @Test
    public void plusUpgradeFromTheCertificationFormOpensItsPaymentAndWeChatIsMissing() {
        signIn(PHONE);
        // The isPlus extra opens the certification form in PLUS upgrade mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormAuthActivity.class).putExtra("isPlus", true);
        FormAuthActivity form = start(intent, FormAuthActivity.class);
        // The certification status comes from the server, so its text marks that loading has
        // finished.
        waitFor(() -> shows(form, "审核状态：已认证"));
        assertTrue(shows(form, "升级PLUS会员"));
        ((EditText) form.findViewById(R.id.act_form_auth_edt_name)).setText("张三");
        ((EditText) form.findViewById(R.id.act_form_auth_edt_form_name)).setText("示例电器商行");
        form.findViewById(R.id.act_form_auth_iv_next).performClick();
        idle();
        // With the name and company filled in, "next" opens the PLUS payment screen.
        Intent next = next(form, PlusPayConfirmActivity.class);

        PlusPayConfirmActivity plus = start(next, PlusPayConfirmActivity.class);
        plus.findViewById(R.id.tv_pluspay_now).performClick();
        idle();
        assertEquals("未安装微信，或当前版本不支持！", customToast());
        assertEquals(0, server.store.list("pay_requests").size());
        // The back view closes the PLUS payment screen.
        plus.findViewById(R.id.tv_pluspay_back).performClick();
        assertTrue(plus.isFinishing());
    }

    // ---- helpers

    /** Opens the order list on "to pay" (points mode or not) and taps "去支付" on the row showing this text. */
    private OrderPayActivity payFromList(boolean points, String rowText) {
        // order_type 1 opens the to-pay tab, and isPoint picks the points list or the normal one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("order_type", 1).putExtra("isPoint", points);
        OrderActivity list = start(intent, OrderActivity.class);
        waitFor(() -> row(list, rowText) != null);
        clickText(row(list, rowText), "去支付");
        OrderPayActivity a = startNext(list, OrderPayActivity.class);
        // A filled pay label shows that the order and its methods have loaded.
        waitFor(() -> payButton(a).isShown() && !payButton(a).getText().toString().equals(""));
        return a;
    }

    private static TextView payButton(Activity pay) {
        // The same view is both the pay button and the label that shows method and price.
        return pay.findViewById(R.id.act_order_pay_tv_pay);
    }

    private static void choose(Activity pay, int radio) {
        ((RadioButton) pay.findViewById(radio)).setChecked(true);
        idle();
    }

    /** Taps the pay button once the previous tap has settled (the button blocks repeated taps). */
    private static void pay(Activity pay) {
        // The extra short idle after the button turns clickable keeps a new tap from being taken
        // as a repeat of the previous one.
        waitFor(() -> payButton(pay).isClickable());
        idleFor(100);
        payButton(pay).performClick();
        idle();
    }

    /** WeChat hands its pay result to the app's entry screen, which passes it on. */
    private void weChatAnswers(int errCode) {
        // Starting the entry screen and calling onResp passes the answer on as WeChat would; only
        // errCode is set.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        // The idle lets the pay screen handle the answer before the test checks it.
        idle();
    }

    /** The balance (or points) payment sheet. */
    private static View sheet() {
        // The balance and points sheet is a PopupWindow, not a Dialog, so it is found through the
        // application's shadow.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static View popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The decor view covers the whole dialog, so texts also reaches its title and buttons.
        return dialog.getWindow().getDecorView();
    }

    /** The shown order row holding this text, or null. */
    private static View row(Activity a, String text) {
        // Unlike OrdersTest's row, this searches every OrderView page the pager holds, not just
        // the one in view.
        idleFor(300);
        ViewPager pager = a.findViewById(R.id.vp_orderview);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page instanceof OrderView) {
                RecyclerView list = page.findViewById(R.id.rcv_orders);
                for (int j = 0; j < list.getChildCount(); j++) {
                    if (texts(list.getChildAt(j)).contains(text)) {
                        return list.getChildAt(j);
                    }
                }
            }
        }
        // Returns null when no row holds the text, so waitFor can keep polling.
        return null;
    }
}
