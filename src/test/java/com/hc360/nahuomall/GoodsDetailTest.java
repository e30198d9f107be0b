/*
 * Opens the four kinds of goods pages (normal, flash-sale, group-buy and points goods) with the
 * extras their callers pass, waits for the stub server's answers to show, and checks prices,
 * stock, the login and certification gates, favourites and the intents to order confirmation, the
 * shop and similar goods. Spec and quantity are set in the purchase popup, whose "price * count"
 * line and total are checked as they change, and the server's cart, favourites, history and orders
 * lists are read back. Some tests change a route's answer through alter() or recreate an activity,
 * and they restore the routes with GoodsApi().register in finally.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.ui.category.CategorySearchResultActivity;
import com.hc360.nahuomall.ui.home.ShopActivity;
import com.hc360.nahuomall.ui.order.OrderConfirmActivity;
import com.hc360.nahuomall.ui.order.OrderPayActivity;
import com.hc360.nahuomall.ui.product.BonusProductDetailsActivity;
import com.hc360.nahuomall.ui.product.GroupProductDetailsActivity;
import com.hc360.nahuomall.ui.product.GroupProductDetailsFragment;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.product.ProductDetailsActivity;
import com.hc360.nahuomall.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Consumer;

import stubserver.GoodsApi;
import stubserver.Json;
import stubserver.StubServer;

/** Goods details: normal, flash-sale, group-buy and points goods; add to cart and buy now. */
public class GoodsDetailTest extends AppTest {

    // ---- helpers ----

    private static Intent intent(Class<?> cls) {
        // An explicit intent on the application context, to which the tests add the extras the
        // callers pass.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** A normal goods' page as the goods lists open it. */
    private PopDetailsActivity openGoods(int goodsId, String name) {
        // Returns only once the goods' name shows, so the page has loaded its detail.
        PopDetailsActivity a = start(intent(PopDetailsActivity.class).putExtra("Goods_Id", goodsId), PopDetailsActivity.class);
        waitFor(() -> shows(a, name));
        return a;
    }

    /** The content of the popup window that shows now, or null. */
    private static View popup() {
        // A popup that was dismissed counts as none, so a stale popup is never used.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The order confirmation that the goods page asked for, once it has loaded. */
    private OrderConfirmActivity confirm(Intent i) {
        OrderConfirmActivity c = start(i, OrderConfirmActivity.class);
        // The confirmation counts as loaded once its progress bar is GONE.
        waitFor(() -> c.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return c;
    }

    /** The goods of the signed-in user's latest visit in the stand-in's browsing history. */
    private static int lastVisit() {
        // Scans the whole history and keeps the last entry of user 1, so later visits win; without
        // one it gives 0.
        JsonObject last = null;
        for (JsonObject h : Json.objects(server.store.list("history"))) {
            if (Json.i(h, "user_id") == 1) {
                last = h;
            }
        }
        return last == null ? 0 : Json.i(last, "goods_id");
    }

    // ---- normal goods ----

    @Test
    public void normalGoodsShowsItsDetailAndTheVisitGoesToTheHistory() {
        signIn("13800000000");
        PopDetailsActivity a = openGoods(1001, "美的空调A1");
        assertTrue(shows(a, "1299"));
        assertTrue(shows(a, "海信官方店"));
        assertTrue(shows(a, "广东省广州市"));
        assertTrue(shows(a, "有货"));
        assertTrue(shows(a, "包邮"));
        // The visit reaches the history after the page shows, so the test waits for it.
        waitFor(() -> lastVisit() == 1001);
        // The shop link opens the shop with id 11.
        click(find(a.getWindow().getDecorView(), "店铺"));
        Intent shop = next(a, ShopActivity.class);
        assertEquals(11, shop.getIntExtra("id", 0));
    }

    @Test
    public void addToCartPutsTheChosenSpecAtItsQuantityPriceInTheCart() {
        signIn("13800000000");
        PopDetailsActivity a = openGoods(1001, "美的空调A1");
        click(a.findViewById(R.id.frag_pop_details_tv_add_shopping_cart));
        View pop = popup();
        // Choosing the spec 豪华版 sets its own price tiers.
        click(find(pop, "豪华版"));
        quiet();
        // The unit price depends on the quantity: 1559 for 2 to 4 pieces, 1499 at 5, so the total
        // is 1499 × 5 = 7495.
        for (int i = 2; i <= 5; i++) {
            click(pop.findViewById(R.id.tv_adder));
            String count = (i < 5 ? "1559 * " : "1499 * ") + i;
            waitFor(() -> text(pop, R.id.tv_pop_nahuo_count).equals(count));
        }
        assertEquals("7495", text(pop, R.id.tv_pop_nahuo_total));
        click(find(pop, "加入购物车"));
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart holds 5 of spec 5002, the one chosen.
        assertEquals(5, cartQty(5002));
    }

    @Test
    public void buyNowStartsOrderConfirmationWithTheSpecAndQuantity() {
        signIn("13800000000");
        PopDetailsActivity a = openGoods(1004, "海信冰箱A4");
        assertTrue(shows(a, "自营"));
        click(a.findViewById(R.id.frag_pop_details_tv_buy_now));
        click(find(popup(), "立即购买"));
        Intent i = next(a, OrderConfirmActivity.class);
        assertEquals("5007", i.getStringExtra("goods_spec"));
        assertEquals("1", i.getStringExtra("goods_quantity"));
        assertEquals(1004, i.getIntExtra("Goods_Id", 0));
    }

    @Test
    public void aQuantityOverTheStockIsRefused() {
        signIn("13800000000");
        PopDetailsActivity a = openGoods(1001, "美的空调A1");
        click(a.findViewById(R.id.frag_pop_details_tv_add_shopping_cart));
        View pop = popup();
        ((EditText) pop.findViewById(R.id.edt_input)).setText("81");
        waitFor(() -> text(pop, R.id.tv_pop_nahuo_count).equals("1249 * 81"));
        int before = cartQty(5001);
        click(find(pop, "加入购物车"));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, cartQty(5001));
    }

    @Test
    public void buyingNeedsLoginAndCertification() {
        // Signed out, the page shows the login prompt instead of the buy buttons, and favourite
        // asks for login.
        PopDetailsActivity a = openGoods(1001, "美的空调A1");
        assertTrue(shows(a, "立即登录"));
        assertFalse(a.findViewById(R.id.frag_pop_details_tv_add_shopping_cart).isShown());
        click(a.findViewById(R.id.frag_pop_details_ft_collect));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // apply_state 1 on user 1 makes the signed-in user's page show the pending-review notice,
        // and buy now stays hidden.
        Json.byId(server.store.list("users"), 1).addProperty("apply_state", 1);
        signIn("13800000000");
        PopDetailsActivity b = openGoods(1001, "美的空调A1");
        assertTrue(shows(b, "资料审核中，请耐心等待"));
        assertFalse(b.findViewById(R.id.frag_pop_details_tv_buy_now).isShown());
    }

    @Test
    public void theDeliveryAreaSetsTheStockAndThePrice() {
        signIn("13800000000");
        PopDetailsActivity a = openGoods(1001, "美的空调A1");
        // The area popup loads its provinces and then the chosen province's cities, hence the
        // waits.
        click(a.findViewById(R.id.frag_pop_details_layout_delivery_to_logistics_address));
        waitFor(() -> popup() != null && find(popup(), "浙江省") != null);
        click(find(popup(), "浙江省"));
        waitFor(() -> popup() != null && find(popup(), "杭州市") != null);
        click(find(popup(), "杭州市"));
        click(popup().findViewById(R.id.area_inventory_tv_confirm_btn));
        // Hangzhou is out of stock.
        waitFor(() -> shows(a, "浙江省杭州市") && shows(a, "无货"));

        click(a.findViewById(R.id.frag_pop_details_layout_delivery_to_logistics_address));
        // The popup reopens on the province chosen before, so Ningbo's entry can be clicked at
        // once.
        click(find(popup(), "宁波市"));
        click(popup().findViewById(R.id.area_inventory_tv_confirm_btn));
        waitFor(() -> shows(a, "浙江省宁波市") && shows(a, "有货"));
        click(a.findViewById(R.id.frag_pop_details_tv_add_shopping_cart));
        View pop = popup();
        click(pop.findViewById(R.id.tv_adder));
        // In Ningbo the spec's unit price at 2 pieces is 1349, and adding puts exactly 2 more in
        // the cart.
        waitFor(() -> text(pop, R.id.tv_pop_nahuo_count).equals("1349 * 2"));
        int before = cartQty(5001);
        click(find(pop, "加入购物车"));
        waitFor(() -> cartQty(5001) == before + 2);
    }

    @Test
    public void collectTogglesTheFavourite() {
        signIn("13800000000");
        PopDetailsActivity a = openGoods(1004, "海信冰箱A4");
        // The page's 收藏 toggles the favourite; the server records goods 1004, and a newly opened
        // page shows 已收藏.
        click(find(a.getWindow().getDecorView(), "收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> Json.find(server.store.list("favorites"), f -> Json.i(f, "goods_id") == 1004) != null);
        assertTrue(shows(openGoods(1004, "海信冰箱A4"), "已收藏"));
    }

    @Test
    public void cloudShopGoodsAreBoughtThroughTheShop() {
        signIn("13800000000");
        // The extra name custoemr_shop is used as it stands; with a shop id the page shows that
        // shop's price, 1399.
        PopDetailsActivity a = start(intent(PopDetailsActivity.class).putExtra("custoemr_shop", 20528620).putExtra("Goods_Id", 9001),
                PopDetailsActivity.class);
        waitFor(() -> shows(a, "1399"));
        assertTrue(shows(a, "美的空调A1"));
        click(a.findViewById(R.id.frag_pop_details_tv_buy_now));
        click(find(popup(), "立即购买"));
        Intent i = next(a, OrderConfirmActivity.class);
        // The goods id travels as cust_id, the shop as shop_id, and confirmation totals the shop's
        // price.
        assertEquals(9001, i.getIntExtra("cust_id", 0));
        assertEquals(20528620, i.getIntExtra("shop_id", 0));
        assertEquals("5001", i.getStringExtra("goods_spec"));
        assertEquals("1399", text(confirm(i), R.id.tv_order_confirm_total_price));
    }

    @Test
    public void goodsTakenOffSaleOfferSimilarGoods() {
        // Goods 1048 opens a dialog instead of the page; its similar-goods button searches
        // category 20.
        PopDetailsActivity a = start(intent(PopDetailsActivity.class).putExtra("Goods_Id", 1048), PopDetailsActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "该商品已下架"));
        click(find(dialog, "查看相似商品"));
        Intent i = next(a, CategorySearchResultActivity.class);
        assertEquals(20, i.getIntExtra("Category_Id", 0));
    }

    // ---- flash-sale goods ----

    /** The flash-sale page as the flash-sale list opens it. */
    private ProductDetailsActivity openFlashSale(int goodsId, int killId, String wait) {
        // The flag is_second_kill_goods and the flash-sale id go with the goods id; wait is a text
        // that shows once the sale has loaded.
        ProductDetailsActivity a = start(intent(ProductDetailsActivity.class).putExtra("Product_Id", goodsId)
                .putExtra("second_kill_goods_id", killId).putExtra("is_second_kill_goods", true), ProductDetailsActivity.class);
        waitFor(() -> shows(a, wait));
        return a;
    }

    @Test
    public void flashSaleShowsItsPriceAndCountdownAndBuysAtIt() {
        signIn("13800000000");
        ProductDetailsActivity a = openFlashSale(1026, 302, "立即抢购");
        assertTrue(shows(a, "3299"));
        assertTrue(shows(a, "已抢0件"));
        assertTrue(shows(a, "距秒杀结束"));
        // The purchase popup opens at one piece at the flash-sale price.
        click(find(a.getWindow().getDecorView(), "立即抢购"));
        View pop = popup();
        assertEquals("3299 * 1", text(pop, R.id.tv_pop_nahuo_count));
        click(find(pop, "立即购买"));
        Intent i = next(a, OrderConfirmActivity.class);
        // The flash-sale id goes to confirmation as skId.
        assertEquals(302, i.getIntExtra("skId", 0));
        assertEquals("5051", i.getStringExtra("goods_spec"));
        assertEquals("1", i.getStringExtra("goods_quantity"));
        assertEquals("3299", text(confirm(i), R.id.tv_order_confirm_total_price));
    }

    @Test
    public void flashSaleStockDependsOnTheDeliveryAreaAndWaitsForItsStart() {
        signIn("13800000000");
        ProductDetailsActivity a = openFlashSale(1010, 301, "立即抢购");
        click(a.findViewById(R.id.frag_product_details_layout_delivery_to_logistics_address));
        // In Beijing the flash-sale goods are out of stock.
        waitFor(() -> popup() != null && find(popup(), "北京市") != null);
        click(find(popup(), "北京市"));
        click(popup().findViewById(R.id.area_inventory_tv_confirm_btn));
        waitFor(() -> shows(a, "该地区无货"));

        // A sale that has not started shows the countdown to its start and its price.
        ProductDetailsActivity b = openFlashSale(1041, 303, "即将开始");
        assertTrue(shows(b, "距秒杀开始"));
        assertTrue(shows(b, "999"));
    }

    // ---- group-buy goods ----

    /** The group-buy page as the home screen opens it. */
    private GroupProductDetailsActivity openGroup(int groupId, int goodsId, String wait) {
        // Goods_Id carries the group id and oriId the goods' own id.
        GroupProductDetailsActivity a = start(intent(GroupProductDetailsActivity.class).putExtra("Goods_Id", groupId)
                .putExtra("oriId", goodsId), GroupProductDetailsActivity.class);
        waitFor(() -> shows(a, wait));
        return a;
    }

    @Test
    public void groupBuyShowsItsProgressAndMembersAndBuysAtTheGroupPrice() {
        signIn("13800000000");
        GroupProductDetailsActivity a = openGroup(401, 1008, "美的洗衣机B8");
        assertTrue(shows(a, "已拼35件"));
        assertTrue(shows(a, "2人正在拼单，可直接参与拼团"));
        assertTrue(shows(a, "2199"));
        // Joining the group opens the popup at one piece at the group price, 2199.
        click(a.findViewById(R.id.frag_product_detail_group_layout_immediate_group));
        View pop = popup();
        assertEquals("2199 * 1", text(pop, R.id.tv_pop_nahuo_count));
        click(find(pop, "立即购买"));
        Intent i = next(a, OrderConfirmActivity.class);
        // The group id goes to confirmation as groupGoodsId.
        assertEquals(401, i.getIntExtra("groupGoodsId", 0));
        assertEquals("5015", i.getStringExtra("goods_spec"));
        assertEquals("2199", text(confirm(i), R.id.tv_order_confirm_total_price));
    }

    @Test
    public void aFullGroupIsClosedAndItsGoodsOpenAsNormalGoods() {
        signIn("13800000000");
        GroupProductDetailsActivity a = openGroup(402, 1017, "拼团已结束");
        // A full group shows sold out and no button to buy alone.
        assertTrue(shows(a, "已售罄"));
        assertFalse(find(a.getWindow().getDecorView(), "单独购买") != null);

        RecyclerView recommended = a.findViewById(R.id.rv_product_details_recommend);
        // The list is measured and laid out by hand so that it has child views and getChildAt(0)
        // returns a row to click.
        recommended.measure(0, 0);
        recommended.layout(0, 0, 1000, 1000);
        click(recommended.getChildAt(0));
        Intent i = next(a, PopDetailsActivity.class);
        PopDetailsActivity p = start(i, PopDetailsActivity.class);
        waitFor(() -> shows(p, "海信微波炉A16"));
    }

    // ---- points goods ----

    /** The points goods' page as the points screen opens it. */
    private BonusProductDetailsActivity openPointsGoods(int goodsId, int specId, int bonusGoodsId) {
        // The id, spec id and points-goods id are passed as the points screen passes them; the
        // page has loaded once 积分兑换 shows.
        BonusProductDetailsActivity a = start(intent(BonusProductDetailsActivity.class).putExtra("id", goodsId)
                .putExtra("goodsSpec", specId).putExtra("bonus_goods_id", bonusGoodsId), BonusProductDetailsActivity.class);
        waitFor(() -> shows(a, "[积分兑换]"));
        return a;
    }

    @Test
    public void pointsGoodsAreExchangedThroughOrderConfirmation() {
        signIn("13800000000");
        BonusProductDetailsActivity a = openPointsGoods(1029, 5057, 1);
        assertTrue(shows(a, "小米耳机 B29"));
        assertTrue(shows(a, "200"));
        click(find(a.getWindow().getDecorView(), "立即兑换"));
        click(find(popup(), "确认兑换"));
        Intent i = next(a, OrderConfirmActivity.class);
        assertEquals(1, i.getIntExtra("bonusGoodsId", 0));
        assertEquals("5057", i.getStringExtra("goods_spec"));
        assertEquals("1", i.getStringExtra("goods_quantity"));

        // The flag is set to false before the confirmation opens, so it runs as for a user who has
        // submitted an order before.
        PreferenceUtils.putBoolean("isFirstSubmitOrder", false);
        OrderConfirmActivity c = confirm(i);
        assertEquals("200积分", text(c, R.id.tv_order_confirm_total_price));
        // Submitting creates the order and opens payment flagged isPoint.
        c.findViewById(R.id.act_order_confirm_tv_submit_order).performClick();
        Intent pay = waitForStart(c, OrderPayActivity.class);
        assertTrue(pay.getBooleanExtra("isPoint", false));
        // The stored order is found by the number passed to payment: 200 points, flagged as an
        // integral order, in state 1.
        JsonObject order = Json.find(server.store.list("orders"), o -> Json.s(o, "order_no").equals(pay.getStringExtra("order_number")));
        assertEquals(1, Json.i(order, "is_integral"));
        assertEquals(200, Json.i(order, "integral_amount"));
        assertEquals(1, Json.i(order, "state"));
    }

    @Test
    public void anExchangeOverTheUsersPointsIsRefused() {
        signIn("13800000000");
        BonusProductDetailsActivity a = openPointsGoods(1029, 5057, 1);
        click(find(a.getWindow().getDecorView(), "立即兑换"));
        View pop = popup();
        // Two adds make 3 pieces, 3 × 200 = 600 points, more than the user has, so nothing is
        // started.
        click(pop.findViewById(R.id.tv_adder));
        click(pop.findViewById(R.id.tv_adder));
        assertEquals("600", text(pop, R.id.tv_pop_bonus_total));
        click(find(pop, "确认兑换"));
        assertEquals("您的可用积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    // ---- answers with a part missing, a failed total, a recreated screen ----

    /** Has the stand-in answer this path as it does, changed by `change` (GoodsApi restores it). */
    @SuppressWarnings("unchecked")
    private static void alter(String path, Consumer<JsonObject> change) throws Exception {
        // Reads the server's private routes map by reflection to get the current handler for the
        // path; a path without a route gives null, and the wrapper then fails when called.
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StubServer.Handler given = ((Map<String, StubServer.Handler>) routes.get(server)).get(path);
        // The new handler answers as the old one and then lets change edit the answer's data
        // object in place.
        server.on(path, r -> {
            JsonObject answer = given.handle(r).getAsJsonObject();
            change.accept(answer.getAsJsonObject("data"));
            return answer;
        });
    }

    @Test
    public void flashSaleWithoutADeliveryAreaAndGroupBuyWithoutGoodsInfoStillShowAndSell() throws Exception {
        signIn("13800000000");
        // Removes the flash-sale goods' delivery area and the group-buy goods' info; both pages
        // must still show their state and sell.
        alter("/vshop-pop/goods-info", d -> d.add("logistics_area", JsonNull.INSTANCE));
        alter("/vshop/group-active-goods-info", d -> d.add("product_info", JsonNull.INSTANCE));
        try {
            ProductDetailsActivity a = openFlashSale(1026, 302, "距秒杀结束");
            assertTrue(shows(a, "已抢0件"));
            GroupProductDetailsActivity g = openGroup(401, 1008, "已拼35件");
            click(g.findViewById(R.id.frag_product_detail_group_layout_immediate_group));
            assertEquals("2199 * 1", text(popup(), R.id.tv_pop_nahuo_count));
        } finally {
            new GoodsApi().register(server);
        }
    }

    @Test
    public void flashSaleQuantityUnderTheMinimumIsResetAtTheFlashSalePrice() {
        signIn("13800000000");
        ProductDetailsActivity a = openFlashSale(1026, 302, "立即抢购");
        click(find(a.getWindow().getDecorView(), "立即抢购"));
        View pop = popup();
        ((EditText) pop.findViewById(R.id.edt_input)).setText("0");
        click(find(pop, "立即购买"));
        assertEquals("不能低于最低下单数", ShadowToast.getTextOfLatestToast());
        assertEquals("3299", text(pop, R.id.tv_pop_nahuo_total));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aRecreatedGroupBuyPageShowsTheGroupOnce() {
        signIn("13800000000");
        // Built with a controller so that the activity can be recreated; setup runs it up to
        // resumed.
        ActivityController<GroupProductDetailsActivity> c = Robolectric.buildActivity(GroupProductDetailsActivity.class,
                intent(GroupProductDetailsActivity.class).putExtra("Goods_Id", 401).putExtra("oriId", 1008)).setup();
        try {
            waitFor(() -> shows(c.get(), "已拼35件"));
            c.recreate();
            waitFor(() -> shows(c.get(), "已拼35件"));
            // After recreation exactly one group fragment must be attached, not one added again on
            // top of the restored one.
            assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof GroupProductDetailsFragment).count());
        } finally {
            // Lets pending work finish, then takes the activity down, so it is not left running
            // into other tests.
            quiet();
            c.pause().stop().destroy();
        }
    }
}
