/*
 * Drives the cart tab, the split of a settlement by shop, the order confirm screen and order
 * submission against the stub server, then reads the server's stored lists to check what each
 * screen sent. Each test edits `server.store` before the screen loads, opens the screen through
 * `cart()` or `confirm()`, acts on views, and polls with `waitFor` until the server's answer
 * shows. Specs 5001, 5005 and 5007 are the cart's three goods at 2, 3 and 1 items. Setting the
 * `isFirstSubmitOrder` preference to false skips the countdown dialog that the first confirm
 * opens. `address()`, `noAddresses()` and `coupon()` all write user 1's rows.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.data.SubmitOrderBean;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.my.AddressActivity;
import com.hc360.nahuomall.ui.order.AfterTheRulesActivity;
import com.hc360.nahuomall.ui.order.InvoiceActivity;
import com.hc360.nahuomall.ui.order.OrderConfirmActivity;
import com.hc360.nahuomall.ui.order.OrderPayActivity;
import com.hc360.nahuomall.ui.order.OrderSubmitActivity;
import com.hc360.nahuomall.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.Json;

/** The cart (quantities, delete), settling it by shop, confirming and submitting. */
@Config(qualifiers = "w411dp-h891dp")
public class CartCheckoutTest extends AppTest {

    /** The totals below are without coupons unless a test gives the user one. */
    @Before
    public void userHoldsNoCoupons() {
        // Goes through every stored user coupon and drops those of user 1, the signed-in user, so
        // no confirm total is cut by a discount.
        for (JsonObject uc : Json.objects(server.store.list("user_coupons"))) {
            if (Json.i(uc, "user_id") == 1) {
                // Removal goes through the store's own list, while the loop walks what
                // `Json.objects` returned for it.
                server.store.list("user_coupons").remove(uc);
            }
        }
    }

    /**
     * The spec's `min_qty` and `multiple` are both 2, so plus moves the quantity 2 → 4, minus
     * moves it 4 → 2, and another minus below the minimum is refused with a toast.
     */
    @Test
    public void cartShowsGoodsByShopAndStepsQuantitiesByTheMultiple() {
        // 美的空调 A1 标准版 is sold in twos from 2 on; the cart holds 2 of it
        spec(5001).addProperty("min_qty", 2);
        // `spec()` returns the stored object, so these properties are what the server serves when
        // the cart loads.
        spec(5001).addProperty("multiple", 2);
        // The cart shows rows grouped under each goods' shop name, so both shop headers and a
        // goods of the second group must show.
        MainActivity main = cart();
        assertTrue(shows(main, "海信官方店"));
        assertTrue(shows(main, "示例自营"));
        assertTrue(shows(main, "美的空调C3"));

        // The server's cart count changes first, then the row's amount field is redrawn from it,
        // so each one is waited for.
        click(row(main, "美的空调A1"), R.id.tv_adder);
        waitFor(() -> cartQty(5001) == 4);
        waitFor(() -> amountIn(row(main, "美的空调A1")).equals("4"));

        click(row(main, "美的空调A1"), R.id.tv_subtractor);
        waitFor(() -> cartQty(5001) == 2);
        waitFor(() -> amountIn(row(main, "美的空调A1")).equals("2"));
        // Already at the minimum of 2: the toast explains and the stored quantity stays 2.
        click(row(main, "美的空调A1"), R.id.tv_subtractor);
        assertEquals("最低预定2件哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cartQty(5001));
        // only that row's minus is turned off
        RecyclerView rows = main.findViewById(R.id.frag_trolley_recyclerview);
        // Checks each laid-out row: its minus button is enabled exactly when the row is not the
        // spec-5001 goods, which sits at its minimum.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            assertEquals(!texts(r).toString().contains("美的空调A1"), r.findViewById(R.id.tv_subtractor).isEnabled());
        }
    }

    /**
     * A refresh the server refuses must still end the refresh state, or the spinner would keep
     * turning.
     */
    @Test
    public void aRefreshTheServerRefusesStopsTheSpinner() {
        MainActivity main = cart();
        SwipeRefreshLayout swipe = main.findViewById(R.id.cstl_trolley).findViewById(R.id.swipeRefresh);
        // This key does not match the signed-in session, so the refresh request is refused.
        App.sessionKey = "expired";
        swipe.setRefreshing(true);
        // Reads the layout's private `mListener` field and calls its `onRefresh` directly, in
        // place of a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> !swipe.isRefreshing());
    }

    /**
     * Only the C3 row (spec 5005, 3 items) is ticked, so the total is 3 × 59 = 177.
     */
    @Test
    public void aChangedPriceFromTheServerShowsInTheRowAndTheTotal() {
        MainActivity main = cart();
        click(row(main, "美的空调C3"), R.id.item_trolley_checkbox_goods);
        assertEquals("177", text(main, R.id.frag_trolley_tv_total_amount));
        // The stored price changes after the cart has loaded; the next quantity change brings it
        // back with the new count.
        spec(5005).addProperty("price", 55.35);

        click(row(main, "美的空调C3"), R.id.tv_adder);
        // 4 × 55.35 = 221.40, shown with two decimals once the new price is in.
        waitFor(() -> text(main, R.id.frag_trolley_tv_total_amount).equals("221.40"));
        assertTrue(texts(row(main, "美的空调C3")).contains("55.35"));
        assertEquals(4, cartQty(5005));
    }

    /**
     * A typed quantity above the stock is cut to the stock and the dialog stays open; a quantity
     * within it closes the dialog and is sent.
     */
    @Test
    public void typedQuantityIsCheckedAgainstTheStockThenSet() {
        MainActivity main = cart();
        click(row(main, "美的空调C3"), R.id.item_trolley_checkbox_goods);
        spec(5005).addProperty("price", 71.88);
        click(row(main, "美的空调C3"), R.id.edt_input);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edt_input);

        // 51 is one over this spec's stock, so the field is rewritten to 50 and nothing is sent.
        input.setText("51");
        dialog.findViewById(R.id.tv_amount_dialog_confirm).performClick();
        idle();
        assertEquals("50", input.getText().toString());
        assertTrue(dialog.isShowing());

        input.setText("12");
        dialog.findViewById(R.id.tv_amount_dialog_confirm).performClick();
        idle();
        assertFalse(dialog.isShowing());
        waitFor(() -> cartQty(5005) == 12);
        // 12 at the changed price of 71.88 gives 12 × 71.88 = 862.56.
        waitFor(() -> text(main, R.id.frag_trolley_tv_total_amount).equals("862.56"));
    }

    /**
     * The dialog's plus and minus step from what is typed, not from the cart's 3: 12 → 13, then
     * two minuses give 11.
     */
    @Test
    public void plusInTheQuantityDialogStepsFromTheTypedQuantity() {
        MainActivity main = cart();
        click(row(main, "美的空调C3"), R.id.edt_input); // the cart holds 3
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edt_input);
        input.setText("12");
        dialog.findViewById(R.id.tv_adder).performClick();
        assertEquals("13", input.getText().toString());
        dialog.findViewById(R.id.tv_subtractor).performClick();
        dialog.findViewById(R.id.tv_subtractor).performClick();
        assertEquals("11", input.getText().toString());
        dialog.findViewById(R.id.tv_amount_dialog_confirm).performClick();
        waitFor(() -> cartQty(5005) == 11);
    }

    /**
     * The edit button shows the delete bar; deleting with nothing chosen only toasts, and a chosen
     * goods is deleted after the dialog is confirmed.
     */
    @Test
    public void deleteTakesTheChosenGoodsOutOfTheCart() {
        MainActivity main = cart();
        main.findViewById(R.id.frag_trolley_tv_edit_btn).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_trolley_layout_delete_btn).getVisibility());
        main.findViewById(R.id.frag_trolley_tv_delete_btn).performClick();
        idle();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        click(row(main, "美的空调C3"), R.id.item_trolley_checkbox_goods);
        main.findViewById(R.id.frag_trolley_tv_delete_btn).performClick();
        idle();
        // The confirm dialog's "删除" button sends the delete; the row goes and the server's
        // quantity becomes 0.
        clickText(ShadowDialog.getLatestDialog(), "删除");
        waitFor(() -> !shows(main, "美的空调C3"));
        assertEquals(0, cartQty(5005));

        // the row's own delete (swipe menu)
        click(row(main, "海信冰箱A4"), R.id.item_trolley_layout_delete_menu);
        // The swipe-menu delete takes out only its own row (spec 5007), so spec 5001 keeps its 2.
        waitFor(() -> !shows(main, "海信冰箱A4"));
        assertEquals(0, cartQty(5007));
        assertEquals(2, cartQty(5001));
    }

    /**
     * A signed-out user sees a sign-in prompt on the cart tab in place of rows, and its button
     * opens `LoginActivity`.
     */
    @Test
    public void cartAsksToSignInWhenSignedOut() {
        // Both the flag and the session key are cleared, so the cart tab shows the sign-in prompt
        // in place of rows.
        App.isLoggedIn = false;
        App.sessionKey = null;
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_trolley)).performClick();
        idle();
        assertTrue(shows(main, "登录后可查看购物车中的商品"));
        main.findViewById(R.id.btn_trolley_login).performClick();
        idle();
        next(main, LoginActivity.class);
    }

    /**
     * With everything ticked, goods of two shops can't be settled together, so a sheet lists each
     * shop's count and amount with its own settle button.
     */
    @Test
    public void settleSplitsTheChosenGoodsByShopAndOpensTheConfirmOfOne() {
        MainActivity main = cart();
        main.findViewById(R.id.frag_trolley_tv_settlement).performClick();
        idle();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.frag_trolley_checkbox_all).performClick();
        idle();
        // All three goods: 2 × 1299 + 3 × 59 + 99.50 = 2598 + 177 + 99.50 = 2874.50.
        assertEquals("2874.50", text(main, R.id.frag_trolley_tv_total_amount));
        main.findViewById(R.id.frag_trolley_tv_settlement).performClick();
        // The first shop's group is its 5 items (2 + 3) for 2775; the second shop's group has 1
        // item.
        Dialog sheet = waitForDialog("以下商品需分开结算");
        List<String> shown = texts(sheet.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("海信官方店", "5", "2775", "示例自营", "1", "100")));

        RecyclerView shops = sheet.findViewById(R.id.bottom_sheet_dialog_opened_invoice_order_detail_recyclerview);
        // The first shop row's settle button opens the confirm screen with just that shop's goods.
        shops.getChildAt(0).findViewById(R.id.item_opened_invoice_order_detail_tv_go_to_settlement).performClick();
        idle();
        Intent intent = next(main, OrderConfirmActivity.class);
        // Specs and quantities go as two comma lists in the same order: spec 5001 with 2, spec
        // 5005 with 3.
        assertEquals("5001,5005", intent.getStringExtra("goods_spec"));
        assertEquals("2,3", intent.getStringExtra("goods_quantity"));
    }

    /**
     * The first confirm shows the after-sale rules; once they are agreed to, the address, goods
     * and total show, and submitting creates the order and opens payment.
     */
    @Test
    public void confirmShowsAddressGoodsAndRulesThenSubmitLeavesAnUnpaidOrder() {
        address("李四", "13900000001", "体育西路1号", true);
        OrderConfirmActivity c = confirm("5001,5005", "2,3");
        // the first order: the after-sale rules count down 5 s before they can be agreed to
        Dialog rules = waitForDialog("售后规则");
        // During the countdown the agree button is not shown; after 5 s of clock it appears, and
        // tapping it ticks the rules box on the confirm screen.
        assertNull(find(rules.getWindow().getDecorView(), "我已阅读并同意"));
        idleFor(5000);
        clickText(rules, "我已阅读并同意");
        assertTrue(((CheckBox) c.findViewById(R.id.act_order_confirm_cb_after_the_rules)).isChecked());
        List<String> shown = texts(c.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("李四", "13900000001", "收货地址：广东省广州市天河区中心街道体育西路1号",
                "海信官方店", "美的空调 A1", "x2", "美的空调 C3", "x3", "包邮", "2775")));

        // Submit creates the order, removes its specs from the cart, opens payment with the
        // order's number, id and price, and closes the confirm.
        c.findViewById(R.id.act_order_confirm_tv_submit_order).performClick();
        Intent pay = waitForStart(c, OrderPayActivity.class);
        JsonObject order = Json.find(server.store.list("orders"), o -> Json.s(o, "order_no").equals(pay.getStringExtra("order_number")));
        assertEquals(Json.i(order, "id"), pay.getIntExtra("biz_id", 0));
        assertEquals(2775, pay.getDoubleExtra("order_price", 0), 0.001);
        // The stored order keeps state 1, the total of 2775 and one goods entry for each spec
        // submitted.
        assertEquals(1, Json.i(order, "state"));
        assertEquals(2775.0, Json.d(order, "total_price"), 0.001);
        assertEquals(2, order.getAsJsonArray("goods").size());
        // Only the submitted specs leave the cart; spec 5007, not in this order, stays at 1.
        assertEquals(0, cartQty(5001));
        assertEquals(0, cartQty(5005));
        assertEquals(1, cartQty(5007));
        assertTrue(c.isFinishing());
    }

    /**
     * Without an address, submit toasts and nothing is sent; an address picked from the list then
     * lets submit go on once the rules box is ticked.
     */
    @Test
    public void submitNeedsAnAddressAndTheRulesAgreed() {
        // User 1 has no address, so the confirm shows the prompt to choose one.
        noAddresses();
        OrderConfirmActivity c = confirm("5005", "1");
        waitForDialog("售后规则").dismiss();
        assertTrue(shows(c, "请选择收货地址"));
        // One item of spec 5005 at 59 plus a freight of 10 gives 69.
        assertTrue(shows(c, "不包邮"));
        assertEquals("69", text(c, R.id.tv_order_confirm_total_price));
        c.findViewById(R.id.act_order_confirm_tv_submit_order).performClick();
        idle();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        c.findViewById(R.id.act_order_confirm_view_choose_shipping_address).performClick();
        idle();
        Intent pick = next(c, AddressActivity.class);
        // The `from` extra is true when the address list is opened to pick an address for the
        // order.
        assertTrue(pick.getBooleanExtra("from", false));
        // there the user adds an address and picks it, which hands it back as the address list does
        JsonObject a = address("王五", "13900000002", "人民路8号", false);
        Intent picked = new Intent().putExtra("address_id", Json.i(a, "id")).putExtra("address_desc", "广东省广州市天河区人民路8号")
                .putExtra("customer_name", "王五").putExtra("phone_num", "13900000002");
        // The picked address is handed to the confirm screen's result handler as it would come
        // back from the address list.
        shadowOf(c).receiveResult(pick, 0, picked);
        assertTrue(shows(c, "王五"));

        // Dismissing the rules dialog left the box unticked, so submit now stops at the rules
        // toast.
        c.findViewById(R.id.act_order_confirm_tv_submit_order).performClick();
        idle();
        assertEquals("请阅读并勾选售后规则", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.act_order_confirm_cb_after_the_rules).performClick();
        c.findViewById(R.id.act_order_confirm_tv_submit_order).performClick();
        Intent pay = waitForStart(c, OrderPayActivity.class);
        JsonObject order = Json.find(server.store.list("orders"), o -> Json.s(o, "order_no").equals(pay.getStringExtra("order_number")));
        assertEquals("王五", Json.s(order.getAsJsonObject("address"), "name"));
        assertEquals(10, Json.i(order, "freight"));
        assertEquals(69.0, Json.d(order, "total_price"), 0.001);
    }

    /**
     * Spec 5007 costs 99.50, so the total keeps its cents on screen and the payment screen gets
     * 99.5, not a rounded amount.
     */
    @Test
    public void aTotalWithCentsIsShownAndPaidInFull() {
        // Skips the first-order rules dialog; with this flag false the rules box starts ticked.
        PreferenceUtils.putBoolean("isFirstSubmitOrder", false);
        address("李四", "13900000001", "体育西路1号", true);
        OrderConfirmActivity c = confirm("5007", "1");
        assertEquals("99.50", text(c, R.id.tv_order_confirm_total_price));
        c.findViewById(R.id.act_order_confirm_tv_submit_order).performClick();
        Intent pay = waitForStart(c, OrderPayActivity.class);
        assertEquals(99.5, pay.getDoubleExtra("order_price", 0), 0.001);
    }

    /**
     * A coupon of the goods' shop that the total reaches is applied and used up by the order; a
     * coupon of another shop is left unused.
     */
    @Test
    public void theShopsCouponIsTakenOffAndUsedUp() {
        // 2 × 1299 = 2598 reaches the 1000 minimum, so 100 comes off: 2598 − 100 = 2498.
        JsonObject mine = coupon("满1000减100", 100, 1000, 11);
        JsonObject otherShop = coupon("满100减50", 50, 100, 13);
        PreferenceUtils.putBoolean("isFirstSubmitOrder", false);
        address("李四", "13900000001", "体育西路1号", true);
        OrderConfirmActivity c = confirm("5001", "2");
        assertTrue(((CheckBox) c.findViewById(R.id.act_order_confirm_cb_after_the_rules)).isChecked());
        assertTrue(shows(c, "优惠券抵扣：-¥"));
        assertEquals("2498", text(c, R.id.tv_order_confirm_total_price));

        c.findViewById(R.id.act_order_confirm_tv_submit_order).performClick();
        Intent pay = waitForStart(c, OrderPayActivity.class);
        assertEquals(2498, pay.getDoubleExtra("order_price", 0), 0.001);
        JsonObject order = Json.find(server.store.list("orders"), o -> Json.s(o, "order_no").equals(pay.getStringExtra("order_number")));
        assertEquals(Json.i(mine, "coupon_id"), Json.i(order, "coupon_id"));
        // `mine` is the object stored in the list, so it shows what the server wrote on submit:
        // used, and tied to the new order's id.
        assertTrue(mine.get("used").getAsBoolean());
        assertEquals(Json.i(order, "id"), Json.i(mine, "order_id"));
        assertFalse(otherShop.get("used").getAsBoolean());
    }

    /**
     * The invoice screen offers invoices from the user's earlier orders, fills the form from the
     * one chosen, and won't save without a recipient email.
     */
    @Test
    public void invoiceFormOffersEarlierInvoicesAndChecksItsFields() {
        PreferenceUtils.putBoolean("isFirstSubmitOrder", false);
        // An earlier order of user 1 that carries an invoice; its company name is what the history
        // list shows.
        JsonObject earlier = Json.obj("id", Json.nextId(server.store.list("orders")), "user_id", 1, "order_no", "NH0001", "state", 4,
                "invoice", Json.obj("invoice_type", 1, "title", 2, "company_name", "示例电器商行", "taxpayer_identity", "91440101MA59000000",
                        "phone", "13800000000", "email", ""));
        server.store.list("orders").add(earlier);
        OrderConfirmActivity c = confirm("5005", "3");
        c.findViewById(R.id.rl_order_confirm_invoice).performClick();
        idle();
        Intent open = shadowOf(c).getNextStartedActivity();
        InvoiceActivity invoice = start(open, InvoiceActivity.class);
        // The history list opens as an alert dialog when the invoice screen starts.
        AlertDialog history = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(texts(history.getListView()).contains("公司名：示例电器商行"));
        // Choosing the first earlier invoice fills the form with its type, shown as "企业".
        shadowOf(history).clickOnItem(0);
        idle();
        assertEquals("企业", text(invoice, R.id.tv_invoice_2));

        // The chosen invoice's email is empty, so the first save stops at the email toast.
        invoice.findViewById(R.id.tv_invoice_save).performClick();
        idle();
        assertEquals("请填写收票人邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.et_invoice_8)).setText("buy@example.com");
        invoice.findViewById(R.id.tv_invoice_save).performClick();
        idle();
        assertTrue(invoice.isFinishing());
        // Hands the invoice screen's result code and intent back to the confirm screen, which then
        // shows the invoice as filled in.
        shadowOf(c).receiveResult(open, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        assertTrue(shows(c, "已填写开具发票所需的信息"));
    }

    /**
     * Paying another way submits the order and opens a screen with its number, its total of 2 ×
     * 1299 = 2598.00, and the payee's bank details.
     */
    @Test
    public void otherPaymentSubmitsAndShowsTheBankDetails() {
        PreferenceUtils.putBoolean("isFirstSubmitOrder", false);
        address("李四", "13900000001", "体育西路1号", true);
        OrderConfirmActivity c = confirm("5001", "2");
        c.findViewById(R.id.act_order_confirm_tv_offline_pay).performClick();
        Intent next = waitForStart(c, OrderSubmitActivity.class);
        OrderSubmitActivity submitted = start(next, OrderSubmitActivity.class);
        // The order screen receives the submitted order as a serialized `SubmitOrderBean` extra,
        // and its number finds the stored order.
        String orderNo = ((SubmitOrderBean) next.getSerializableExtra("order")).getOrder_no();
        JsonObject order = Json.find(server.store.list("orders"), o -> Json.s(o, "order_no").equals(orderNo));
        assertEquals(1, Json.i(order, "state"));
        List<String> shown = texts(submitted.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of(Json.s(order, "order_no"), "¥2598.00", "示例集市商贸有限公司",
                "1100 2233 4455 6677 889", "示例银行北京朝阳支行")));
        assertEquals(0, cartQty(5001));
    }

    /**
     * A second tap on the offline-pay button while the first submit waits for its answer must not
     * create a second order.
     */
    @Test
    public void otherPaymentTappedAgainBeforeItsAnswerMakesOneOrder() {
        PreferenceUtils.putBoolean("isFirstSubmitOrder", false);
        address("李四", "13900000001", "体育西路1号", true);
        OrderConfirmActivity c = confirm("5001", "2");
        quiet();
        // The count of stored orders before either tap; after both taps it may be only one higher.
        int before = server.store.list("orders").size();
        View other = c.findViewById(R.id.act_order_confirm_tv_offline_pay);
        // Real touch events, so the view's own handling decides whether the tap gets through.
        fingerTap(other);
        // Runs only the click posted by the first tap, so the submit is sent but its answer is not
        // yet handled when the second tap comes.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the tap's click: the order is being submitted
        fingerTap(other); // again, before the answer is in
        waitForStart(c, OrderSubmitActivity.class);
        quiet();
        assertEquals(before + 1, server.store.list("orders").size());
    }

    /** A finger's tap: it clicks only a view that takes taps, and the click runs from the looper. */
    private static void fingerTap(View v) {
        // Both events share a down time; the up event comes 50 ms later at the same point, which
        // the view takes as a tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /**
     * An order opened from a cloud shop's goods page is stored with `is_store` 1 and
     * `customer_shop` 1, and is priced at the shop's price: 2 × 108 = 216 instead of 2 × 99.5 =
     * 199.
     */
    @Test
    public void cloudShopGoodsAreOrderedThroughTheShop() {
        signIn("13800000000");
        PreferenceUtils.putBoolean("isFirstSubmitOrder", false);
        address("李四", "13900000001", "体育西路1号", true);
        // as the goods page of a cloud shop's goods builds it
        Bundle b = new Bundle();
        // The goods id and `cust_id` are the shop's goods id (9102), not the spec's goods;
        // `shop_id` 1 is the cloud shop.
        b.putInt("Goods_Id", 9102);
        b.putInt("activeGoodsId", 0);
        b.putString("goods_spec", "5007");
        b.putString("goods_quantity", "2");
        b.putInt("cust_id", 9102);
        b.putInt("shop_id", 1);
        OrderConfirmActivity c = start(new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtras(b),
                OrderConfirmActivity.class);
        waitFor(() -> shows(c, "海信冰箱 A4"));
        c.findViewById(R.id.act_order_confirm_tv_submit_order).performClick();
        Intent pay = waitForStart(c, OrderPayActivity.class);
        JsonObject order = Json.byId(server.store.list("orders"), pay.getIntExtra("biz_id", 0));
        assertEquals(1, Json.i(order, "is_store"));
        assertEquals(1, Json.i(order, "customer_shop"));
        assertEquals(2, Json.i(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "qty"));
        // at the cloud shop's price (108), not the mall's (99.5)
        assertEquals(216.0, Json.d(order, "total_price"), 0.001);
    }

    /**
     * Asking for 60 of spec 5005, more than its stock of 50, shows a stock dialog in place of the
     * submit button, and closing the dialog closes the confirm.
     */
    @Test
    public void confirmOfMoreThanTheStockShowsWhyAndCloses() {
        OrderConfirmActivity c = confirm("5005", "60");
        Dialog why = waitForDialog("美的空调 C3库存不足");
        assertEquals(View.GONE, c.findViewById(R.id.act_order_confirm_tv_submit_order).getVisibility());
        clickText(why, "我知道了");
        assertTrue(c.isFinishing());
    }

    @Test
    public void afterSaleRulesOpenFromTheConfirm() {
        PreferenceUtils.putBoolean("isFirstSubmitOrder", false);
        OrderConfirmActivity c = confirm("5005", "3");
        TextView link = c.findViewById(R.id.act_order_confirm_tv_after_the_rules);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // The rules link's span is clicked directly; the activity it starts is then run to check
        // the rules page's title and its web content.
        Intent open = shadowOf(c).getNextStartedActivity();
        AfterTheRulesActivity page = start(open, AfterTheRulesActivity.class);
        assertTrue(shows(page, "售后规则"));
        WebView web = page.findViewById(R.id.activity_after_the_rules_web_view);
        // `html()` reads what the page loaded into the web view, and its content must begin as an
        // HTML body.
        assertTrue(html(web).startsWith("<html><body>"));
    }

    // ---- helpers ----

    /** The confirm screen of these goods, as the cart's settlement opens it, once it has loaded. */
    private OrderConfirmActivity confirm(String specs, String qtys) {
        // Signs in first, since the confirm screen loads the goods, address and totals for the
        // signed-in user.
        signIn("13800000000");
        Bundle b = new Bundle();
        b.putString("goods_spec", specs);
        b.putString("goods_quantity", qtys);
        OrderConfirmActivity c = start(new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtras(b),
                OrderConfirmActivity.class);
        // The progress bar is hidden once the confirm data is in, so callers can read totals and
        // dialogs right away.
        waitFor(() -> c.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return c;
    }

    /**
     * Adds an address for user 1 with the next free id; a default one first clears user 1's other
     * addresses so it is the only one.
     */
    private static JsonObject address(String name, String phone, String detail, boolean isDefault) {
        JsonArray list = server.store.list("addresses");
        if (isDefault) {
            noAddresses();
        }
        // The address's region ids are all 1, and only the detail line differs between calls.
        JsonObject a = Json.obj("id", Json.nextId(list), "user_id", 1, "name", name, "phone", phone, "province_id", 1,
                "city_id", 1, "district_id", 1, "town_id", 1, "detail", detail, "is_default", isDefault);
        list.add(a);
        return a;
    }

    /** Takes user 1's addresses away. */
    private static void noAddresses() {
        for (JsonObject a : Json.objects(server.store.list("addresses"))) {
            if (Json.i(a, "user_id") == 1) {
                server.store.list("addresses").remove(a);
            }
        }
    }

    /** A full-reduction coupon of a shop that user 1 holds: the user's coupon. */
    private static JsonObject coupon(String name, int amount, int minAmount, int shopId) {
        // Adds a shop's cash coupon and a `user_coupons` row tying it to user 1, unused and with
        // `order_id` 0.
        JsonArray coupons = server.store.list("coupons");
        JsonObject c = Json.obj("id", Json.nextId(coupons), "name", name, "card_type", "CASH", "amount", amount,
                "min_amount", minAmount, "discount", 0, "shop_id", shopId, "goods_ids", Json.arr(),
                "valid_from", "2020-01-01", "valid_to", "2099-12-31", "total", 100, "received", 1);
        coupons.add(c);
        JsonArray mine = server.store.list("user_coupons");
        JsonObject uc = Json.obj("id", Json.nextId(mine), "user_id", 1, "coupon_id", Json.i(c, "id"), "used", false, "order_id", 0);
        mine.add(uc);
        // Returns the user-coupon row, not the coupon, since the order marks the user's row as
        // used and sets its `order_id`.
        return uc;
    }

    /** The cart tab of a signed-in user, once its rows show. */
    private MainActivity cart() {
        // Signs in, opens the main screen on the cart tab, and waits until the spec-5001 row
        // shows, so the cart has loaded.
        signIn("13800000000");
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_trolley)).performClick();
        idle();
        waitFor(() -> shows(main, "美的空调A1"));
        return main;
    }

    /**
     * Looks through every stored goods' `specs` array for the id and returns that stored object,
     * so changes to it are served from then on; an unknown id fails the test.
     */
    private static JsonObject spec(int specId) {
        for (JsonObject g : Json.objects(server.store.list("goods"))) {
            JsonObject s = Json.byId(g.getAsJsonArray("specs"), specId);
            if (s != null) {
                return s;
            }
        }
        throw new AssertionError("no spec " + specId);
    }

    /** The cart row of the goods. */
    private static View row(Activity a, String goodsName) {
        RecyclerView rv = a.findViewById(R.id.frag_trolley_recyclerview);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only rows laid out at this moment are searched; the first whose texts include the
            // name wins, and none fails with the texts seen.
            if (texts(rv.getChildAt(i)).toString().contains(goodsName)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + goodsName + " in " + texts(rv));
    }

    /**
     * The row's quantity field, as the cart last drew it.
     */
    private static String amountIn(View row) {
        return ((EditText) row.findViewById(R.id.edt_input)).getText().toString();
    }

    /**
     * Polls until the latest dialog is showing and one of its texts contains the given string,
     * then returns that dialog.
     */
    private static Dialog waitForDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(text));
        return ShadowDialog.getLatestDialog();
    }
}
