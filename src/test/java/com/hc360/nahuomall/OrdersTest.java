/*
 * Robolectric tests drive the order list, order detail and after-sale screens, then check both
 * what the screens show and what the server's store holds afterwards. Tests start activities
 * either from intents caught with shadowOf(...).getNextStartedActivity() or from intents built
 * here, and poll with waitFor until asynchronous loads land. The helpers page, rows and row find
 * the OrderView page the ViewPager has in view and its order rows, so every list query made
 * through them first idles and settles the pager. Tests that replace a server route put the normal
 * order routes back with OrderListApi in a finally block, so later tests get normal answers.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.ui.home.DiscoverDetailActivity;
import com.hc360.nahuomall.ui.my.AfterSaleActivity;
import com.hc360.nahuomall.ui.my.RepairDetailActivity;
import com.hc360.nahuomall.ui.my.invoice.InvoicingActivity;
import com.hc360.nahuomall.ui.order.AfterSaleSubmitActivity;
import com.hc360.nahuomall.ui.order.OrderActivity;
import com.hc360.nahuomall.ui.order.OrderDetailActivity;
import com.hc360.nahuomall.ui.order.OrderPayActivity;
import com.hc360.nahuomall.ui.order.OrderView;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.Json;
import stubserver.OrderListApi;

/** Orders (list by tab, its actions, detail, logistics) and after-sale (list, detail, cancel, re-apply). */
@Config(qualifiers = "w360dp-h1000dp")
public class OrdersTest extends AppTest {

    /**
     * The account each test signs in with; the order detail test expects this number in the shown
     * address line.
     */
    private static final String PHONE = "13800000000";

    @Test
    public void orderListFromMyBadgesShowsOrdersByTabAndPayOpensThePayScreen() {
        signIn(PHONE);
        // myTab waits with quiet until the user centre's counts are in, so the badges read below
        // are already filled.
        MainActivity main = myTab();
        // the badges: orders to pay, to ship, to receive, and open after-sale requests
        List<String> badges = List.of(text(main, R.id.tv_my_order_count_1), text(main, R.id.tv_my_order_count_2),
                text(main, R.id.tv_my_order_count_3), text(main, R.id.tv_my_order_count_4));
        // The first count matches the three rows the to-pay tab is expected to show below.
        assertEquals(List.of("3", "2", "2", "2"), badges);
        main.findViewById(R.id.frag_my_tv_wait_payment).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The "to pay" entry passes order_type 1, which the list opens on.
        assertEquals(1, intent.getIntExtra("order_type", -1));
        OrderActivity a = start(intent, OrderActivity.class);
        // The list loads asynchronously, and rows counts only views that have an order state text,
        // so this waits for real order rows.
        waitFor(() -> rows(a) == 3);
        List<String> shown = texts(page(a));
        assertTrue(shown.contains("待付款"));
        assertTrue(shown.contains("美的空调 A1"));
        assertTrue(shown.contains("小米授权店"));
        // An order in another state is absent, which shows the list is filtered by tab and not
        // just sorted.
        assertFalse(shown.contains("美的洗衣机 B8"));

        // clickText searches only inside this row, so the tap lands on this order's pay button and
        // not another row's.
        clickText(row(a, "格力洗衣机 C9"), "去支付");
        Intent pay = next(a, OrderPayActivity.class);
        assertEquals("NH20240311000011", pay.getStringExtra("order_number"));
        // The price travels as a double extra, so it is compared with a small tolerance.
        assertEquals(319, pay.getDoubleExtra("order_price", 0), 0.001);

        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(3).select();
        // Waiting for the confirm-receipt label as well as the count makes sure the rows counted
        // belong to the newly selected tab.
        waitFor(() -> rows(a) == 2 && texts(page(a)).contains("确认收货"));
        assertTrue(texts(page(a)).contains("小米电视 A10"));
        assertFalse(texts(page(a)).contains("美的空调 A1"));
    }

    @Test
    public void cancelInToPayThenDeleteInAllTakesTheOrderOut() {
        signIn(PHONE);
        // Building the intent with order_type 1 opens the to-pay tab without going through the
        // main screen.
        OrderActivity a = start(orders().putExtra("order_type", 1), OrderActivity.class);
        waitFor(() -> rows(a) == 3);
        clickText(row(a, "美的空调 A1"), "取消订单");
        // confirmPopup taps the OK button of the confirmation dialog that the cancel action opens.
        confirmPopup();
        // The toast can appear before the list refreshes, so both conditions are awaited together.
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()) && rows(a) == 2);
        // order(...) reads the stored order by id; the cancel left order 10 with state 5.
        assertEquals(5, Json.i(order(10), "state"));

        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(0).select();
        // Tab 0 lists orders of every state, so the cancelled order shows up there again.
        waitFor(() -> row(a, "美的空调 A1") != null);
        assertTrue(texts(row(a, "美的空调 A1")).contains("已取消"));
        clickText(row(a, "美的空调 A1"), "删除订单");
        confirmPopup();
        waitFor(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()) && row(a, "美的空调 A1") == null);
        // The stored order still exists after deletion and only carries deleted = true.
        assertTrue(order(10).get("deleted").getAsBoolean());
    }

    @Test
    public void orderListLoadsTheNextPageAtTheEndAndPointsModeShowsOnlyPointsOrders() {
        signIn(PHONE);
        OrderActivity a = start(orders(), OrderActivity.class);
        RecyclerView list = page(a).findViewById(R.id.rcv_orders);
        // The first page holds 10 orders, so the item count starts at 10.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.smoothScrollToPosition(9);
        // Two seconds of idle lets the smooth scroll finish and the end-of-list load start.
        idleFor(2000);
        waitFor(() -> list.getAdapter().getItemCount() == 12); // 11 orders and the end footer
        // Scrolling to position 10 lays out the eleventh order, so its price text becomes visible
        // to texts.
        list.scrollToPosition(10);
        idle();
        assertTrue(texts(page(a)).contains("198"));

        // The isPoint extra switches the list to points orders, which show prices in points
        // instead of cash.
        OrderActivity points = start(orders().putExtra("isPoint", true), OrderActivity.class);
        waitFor(() -> rows(points) == 2);
        assertTrue(texts(page(points)).contains("300积分"));
        assertTrue(texts(page(points)).contains("200积分"));
        assertFalse(texts(page(points)).contains("198"));
    }

    @Test
    public void orderListWithoutSignInShowsTheServersMessage() {
        // Without signIn the server refuses the request, and the screen shows that refusal message
        // as a toast and lists no rows.
        OrderActivity a = start(orders(), OrderActivity.class);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(a));
    }

    @Test
    public void orderDetailFromTheListConfirmsReceiptAndOpensLogisticsAndInvoicing() throws Exception {
        signIn(PHONE);
        // fromMy taps the "to receive" entry, so this list opens on that tab.
        OrderActivity list = start(fromMy(R.id.frag_my_tv_wait_receiving), OrderActivity.class);
        waitFor(() -> rows(list) == 2);
        // The goods items form a nested RecyclerView inside the order row; tapping the first goods
        // item opens the detail.
        View goods = ((RecyclerView) row(list, "小米电视 A10").findViewById(R.id.rv_order_goods_item)).getChildAt(0);
        goods.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("order_id", 0));
        OrderDetailActivity d = start(intent, OrderDetailActivity.class);
        // The detail loads asynchronously, so the order number text marks that loading has
        // finished.
        waitFor(() -> shows(d, "订单号：NH20240304000004"));
        assertTrue(shows(d, "待收货"));
        assertTrue(shows(d, "张三    13800000000"));
        assertTrue(shows(d, "美的专卖店"));
        assertTrue(shows(d, "小米电视 A10"));
        assertTrue(shows(d, "2499"));
        // An order awaiting receipt offers neither payment nor invoicing.
        assertFalse(d.findViewById(R.id.act_order_detail_btn_go_to_pay).isShown());
        assertFalse(d.findViewById(R.id.act_order_detail_btn_apply_invoice).isShown());

        d.findViewById(R.id.act_order_detail_btn_check_logistics).performClick();
        Intent logistics = shadowOf(d).getNextStartedActivity();
        DiscoverDetailActivity web = start(logistics, DiscoverDetailActivity.class);
        // The logistics WebView must load exactly the app's combined URL for this order id.
        String url = ApiManager.combineUrl("/vshop/order-logistic/?id=4");
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_discover)).getLastLoadedUrl());
        // fetch reads the same page straight from the server, so the test checks the tracking
        // content that the WebView would show.
        assertTrue(fetch(url).contains("商家已发货"));
        assertFalse(fetch(url).contains("已签收"));

        d.findViewById(R.id.act_order_detail_btn_confirm_receipt).performClick();
        confirmPopup();
        // After confirming, the detail reloads and swaps in the delete button for a completed
        // order.
        waitFor(() -> shows(d, "已完成") && d.findViewById(R.id.act_order_detail_btn_delete_order).isShown());
        assertEquals(4, Json.i(order(4), "state"));
        // Confirming receipt also changes the logistics page, which now reports the goods as
        // signed for.
        assertTrue(fetch(url).contains("已签收"));

        d.findViewById(R.id.act_order_detail_btn_apply_invoice).performClick();
        Intent invoicing = next(d, InvoicingActivity.class);
        // The invoicing screen receives the order id as a string, not an int.
        assertEquals("4", invoicing.getStringExtra("orderIds"));
    }

    @Test
    public void afterSaleFromMyListsRequestsAndCancelsAPendingOne() {
        signIn(PHONE);
        Intent intent = fromMy(R.id.frag_my_tv_after_sale);
        AfterSaleActivity a = start(intent, AfterSaleActivity.class);
        RecyclerView list = a.findViewById(R.id.act_after_sale_recyclerview);
        // The after-sale list loads asynchronously, and four requests are expected for this
        // account.
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("退款完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_repair_state)).getText().toString());
        assertTrue(shows(a, "待买家退货"));
        assertTrue(shows(a, "商家已拒绝"));

        // The third row is a pending request, the one with id 1 checked below, so its detail
        // offers cancellation.
        list.getChildAt(2).performClick();
        RepairDetailActivity d = start(shadowOf(a).getNextStartedActivity(), RepairDetailActivity.class);
        waitFor(() -> shows(d, "维权单号：RT2024030600001"));
        assertTrue(shows(d, "退款说明：滚筒异响"));
        assertTrue(shows(d, "退款金额：299.0"));
        assertTrue(shows(d, "姓名：小米授权店售后"));
        // On a pending request this view cancels it; the re-apply test taps the same view on a
        // refused request.
        d.findViewById(R.id.tv_repair_detail_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A successful cancel shows a toast and closes the detail screen.
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && d.isFinishing());
        assertEquals(5, Json.i(rights(1), "state"));

        // A fresh list activity reloads from the server and shows the changed state.
        AfterSaleActivity again = start(AfterSaleActivity.class);
        waitFor(() -> shows(again, "已取消"));
        assertFalse(shows(again, "待商家审核"));
    }

    @Test
    public void reapplyAfterARefusalChecksTheFormAndSavesTheEnteredCount() {
        signIn(PHONE);
        // Request 2 was refused, so its detail offers re-application instead of cancellation.
        RepairDetailActivity d = start(new Intent(RuntimeEnvironment.getApplication(), RepairDetailActivity.class)
                .putExtra("id", 2), RepairDetailActivity.class);
        waitFor(() -> shows(d, "重新申请维权"));
        assertTrue(shows(d, "商家拒绝：超过退货期限"));
        d.findViewById(R.id.tv_repair_detail_cancel).performClick();
        Intent intent = shadowOf(d).getNextStartedActivity();
        AfterSaleSubmitActivity s = start(intent, AfterSaleSubmitActivity.class);
        EditText count = s.findViewById(R.id.et_aftersale_submit_count);
        // The count is prefilled with the maximum allowed, 2, once the request data has loaded.
        waitFor(() -> count.getText().toString().equals("2"));

        // Entering 3, which is over the maximum of 2, shows a toast and puts the field back to 2.
        count.setText("3");
        assertEquals("输入数量已超出最大数量！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", count.getText().toString());
        count.setText("1");
        // With only the count filled in, submitting is refused with the "fill in everything"
        // toast.
        s.findViewById(R.id.tv_aftersale_submit_submit).performClick();
        idle();
        assertEquals("请填写好所有信息", ShadowToast.getTextOfLatestToast());

        ((EditText) s.findViewById(R.id.et_aftersale_submit_des)).setText("屏幕仍有坏点");
        ((EditText) s.findViewById(R.id.et_aftersale_submit_1)).setText("支付宝");
        ((EditText) s.findViewById(R.id.et_aftersale_submit_2)).setText("张三");
        ((EditText) s.findViewById(R.id.et_aftersale_submit_3)).setText("13800000000");
        // Once all four text fields are filled, submitting asks for confirmation in a dialog.
        s.findViewById(R.id.tv_aftersale_submit_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()) && s.isFinishing());
        // The new request is stored with id 5 and keeps the count entered, not the prefilled
        // maximum.
        JsonObject saved = rights(5);
        assertEquals(1, Json.i(saved, "qty"));
        assertEquals(1, Json.i(saved, "order_id"));

        AfterSaleActivity list = start(AfterSaleActivity.class);
        RecyclerView rows = list.findViewById(R.id.act_after_sale_recyclerview);
        waitFor(() -> rows.getChildCount() == 5);
        // The new request comes first in the list, before the earlier ones.
        assertEquals(List.of("待商家审核", "海信电视 B11"), List.of(
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_repair_state)).getText().toString(),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_repair_name)).getText().toString()));
    }

    @Test
    public void aNextPageStillLoadingWhenTheListReloadsIsDroppedSoTheNextScrollBringsPageTwo() {
        signIn(PHONE);
        OrderActivity a = start(orders(), OrderActivity.class);
        RecyclerView list = page(a).findViewById(R.id.rcv_orders);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        idle();
        // the list reloads, and its answer is in before the end of the list asks for page 2, which fails
        EventBus.getDefault().post(new OrderDeleteEvent());
        answeredNotShown();
        // From here, any order-list request throws, so the page-2 request started by the next
        // scroll fails.
        server.on("/vshop/user-orders/", r -> {
            throw new IllegalStateException("backend down");
        });
        try {
            // A small scroll at the list's end asks for the next page.
            list.smoothScrollBy(0, 50);
            answeredNotShown();
            quiet();
        } finally {
            // The normal order routes come back even if the failing part throws.
            new OrderListApi().register(server);
        }
        // After the reload the list is back at its first page of 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        idle();
        list.smoothScrollBy(0, 50);
        quiet();
        // A fresh scroll to the end loads page 2, so the dropped request did not block later
        // loads.
        assertEquals(12, list.getAdapter().getItemCount()); // 11 orders and the end footer
    }

    @Test
    public void leavingAnOrderDetailBeforeItHasLoadedIsQuiet() {
        signIn(PHONE);
        // the detail answers late, after the user has left; an error no consumer takes is a crash
        List<Throwable> crashes = new ArrayList<>();
        // Rx errors that no subscriber takes go to this list instead of crashing, so the assertion
        // below can check for them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The detail answers after half a second with an error code, so the answer arrives only
        // after the screen is gone.
        server.on("/vshop/order-detail/", r -> {
            Thread.sleep(500);
            return Json.obj("code", 0, "message", "订单不存在");
        });
        try {
            ActivityController<OrderDetailActivity> d = Robolectric.buildActivity(
                    OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                            .putExtra("order_id", 4)).setup();
            // The screen is torn down before the delayed answer arrives.
            d.pause().stop().destroy();
            // quiet lets the delayed answer arrive and be handled.
            quiet();
            assertEquals(List.of(), crashes);
        } finally {
            // The global Rx handler is reset and the routes restored so that other tests are not
            // affected.
            RxJavaPlugins.setErrorHandler(null);
            new OrderListApi().register(server);
        }
    }

    // ---- helpers

    private static Intent orders() {
        return new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
    }

    /** Opens My in the main screen, taps one of its entries and gives the intent it starts. */
    private Intent fromMy(int entry) {
        MainActivity main = myTab();
        main.findViewById(entry).performClick();
        // The intent is returned unstarted, so callers can inspect its extras before starting it.
        return shadowOf(main).getNextStartedActivity();
    }

    private MainActivity myTab() {
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_my)).setChecked(true);
        // Checking the My radio switches the main screen to its user centre.
        quiet(); // the user centre's counts have come in
        return main;
    }

    /** The order page the pager shows (its page scroll runs to the end, as drawing frames would). */
    private static View page(Activity a) {
        // Idling first lets pending loads and page changes finish before the pager is read.
        idleFor(1000);
        ViewPager pager = a.findViewById(R.id.vp_orderview);
        // computeScroll moves the pager's scroller on, since no frames are drawn in tests.
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Pages are laid out side by side, and the page whose left edge equals the scroll
            // offset is the one fully in view.
            if (child instanceof OrderView && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no order page shown");
    }

    /** Order rows shown on the current page (the empty view is not a row). */
    private static int rows(Activity a) {
        RecyclerView list = page(a).findViewById(R.id.rcv_orders);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only order rows have the state text, so the empty view and the end footer are not
            // counted.
            if (list.getChildAt(i).findViewById(R.id.tv_item_order_state) != null) {
                n++;
            }
        }
        return n;
    }

    /** The shown order row holding this text, or null. */
    private static View row(Activity a, String text) {
        RecyclerView list = page(a).findViewById(R.id.rcv_orders);
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts gives a list of strings, so contains matches only a whole text, not part of
            // one.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the confirm button of the latest popup. */
    private static void confirmPopup() {
        // The button is found by the platform's OK label, read from resources rather than written
        // here.
        clickText(ShadowDialog.getLatestDialog(), RuntimeEnvironment.getApplication().getString(android.R.string.ok));
    }

    private static JsonObject rights(int id) {
        // Reads one stored after-sale request by id from the server's "rights" list.
        return Json.byId(server.store.list("rights"), id);
    }
}
