/*
 * Robolectric tests drive the home screen and the marketing screens reached from it against a stub
 * server, checking what each screen shows and which activity it starts with which extras. A
 * typical test signs in, starts an activity, waits until its list has items, then taps rows, tiles
 * or popup buttons and reads the next started intent. Some tests edit the server's store before a
 * screen loads, such as removing goods, widening the discount-enterprise list or raising a
 * coupon's received count. Others read the store afterwards to check claims and likes. The private
 * helpers at the end find the shown page inside view pagers, read popup and like-icon state, and
 * look up coupon, claim and buyer records.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.ui.category.CategorySearchResultActivity;
import com.hc360.nahuomall.ui.home.ActivePageActivity;
import com.hc360.nahuomall.ui.home.BrandDetailActivity;
import com.hc360.nahuomall.ui.home.BuyerDetailActivity;
import com.hc360.nahuomall.ui.home.BuyerListActivity;
import com.hc360.nahuomall.ui.home.CouponCenterActivity;
import com.hc360.nahuomall.ui.home.CouponDetailActivity;
import com.hc360.nahuomall.ui.home.CouponListActivity;
import com.hc360.nahuomall.ui.home.DailyGoodShopActivity;
import com.hc360.nahuomall.ui.home.GroupListActivity;
import com.hc360.nahuomall.ui.home.SecondKillActivity;
import com.hc360.nahuomall.ui.home.ShopActivity;
import com.hc360.nahuomall.ui.home.hrc.HrCompanyActivity;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.my.PointMainActivity;
import com.hc360.nahuomall.ui.product.GroupProductDetailsActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.product.ProductDetailsActivity;
import com.hc360.nahuomall.ui.zhaohuo.ExhListActivity;
import com.hc360.nahuomall.ui.zhaohuo.ZhaoHuoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Json;

/**
 * The home carousel, nav icons and tiles, activity pages, flash sale, group
 * buy, good shops, shop pages, trading stars, discount enterprises, chat and the coupon centre.
 */
public class HomeMarketingTest extends AppTest {

    /**
     * Account signed in by tests that need a session; claims() filters store records on user id 1,
     * so the claims this account makes are expected under that id.
     */
    private static final String USER = "13800000000";

    /**
     * Carousel slide 0 opens goods detail 1003, slide 1 opens the activity page with both id and
     * activeTypeId 2, and slide 2 opens the flash-sale list.
     */
    @Test
    public void carouselSlidesOpenGoodsActivityPageAndFlashSale() {
        signIn(USER);
        MainActivity main = home();
        CarouselView carousel = main.findViewById(R.id.carouselView);
        slide(carousel, 0);
        Intent goods = next(main, PopDetailsActivity.class);
        assertEquals(1003, goods.getIntExtra("Goods_Id", 0));
        slide(carousel, 1);
        Intent active = next(main, ActivePageActivity.class);
        assertEquals(2, active.getIntExtra("id", 0));
        assertEquals(2, active.getIntExtra("activeTypeId", 0));
        slide(carousel, 2);
        next(main, SecondKillActivity.class);
    }

    @Test
    public void navIconsAndTilesOpenTheirScreens() {
        signIn(USER);
        MainActivity main = home();
        RecyclerView nav = main.findViewById(R.id.rv_home_cat);
        // Label-to-screen table for the nav grid; the loop taps the row carrying each label and
        // expects that activity to be started next.
        Object[][] icons = {{"展会", ExhListActivity.class}, {"找货", ZhaoHuoActivity.class},
                {"快抢", SecondKillActivity.class}, {"拼团", GroupListActivity.class},
                {"积分商城", PointMainActivity.class}, {"领券中心", CouponCenterActivity.class},
                {"交易之星", BuyerListActivity.class}, {"优惠企业", HrCompanyActivity.class}};
        for (Object[] icon : icons) {
            click(row(nav, (String) icon[0]));
            next(main, (Class<?>) icon[1]);
        }
        // The 特惠 icon has no screen of its own: it opens the category search result with
        // is_promotion set to 1.
        click(row(nav, "特惠"));
        assertEquals(1, next(main, CategorySearchResultActivity.class).getIntExtra("is_promotion", 0));
        click(main.findViewById(R.id.rl1_home_3));
        next(main, ZhaoHuoActivity.class);
        click(main.findViewById(R.id.rl2_home_3));
        next(main, DailyGoodShopActivity.class);
        click(main.findViewById(R.id.tv_home_group_more));
        next(main, GroupListActivity.class);
        // The home coupon banner opens activity page id 1 of type 1, the same pair the
        // activity-page test below starts directly.
        click(main.findViewById(R.id.iv_home_coupon));
        Intent active = next(main, ActivePageActivity.class);
        assertEquals(1, active.getIntExtra("id", 0));
        assertEquals(1, active.getIntExtra("activeTypeId", 0));

        // The home group-buy row shows its sold count and opens the group detail with goods id 401
        // and the related goods id 1008 passed as oriId.
        RecyclerView groups = main.findViewById(R.id.rv_home_group_goods);
        assertTrue(texts(item(groups, "美的洗衣机 B8")).contains("已拼35件"));
        click(item(groups, "美的洗衣机 B8"));
        Intent group = next(main, GroupProductDetailsActivity.class);
        assertEquals(401, group.getIntExtra("Goods_Id", 0));
        assertEquals(1008, group.getIntExtra("oriId", 0));
    }

    /**
     * Signed out, the flash-sale icon, a carousel slide and the coupon banner each start
     * LoginActivity instead of their screen, while 自营 still opens the search result with isSelf
     * true.
     */
    @Test
    public void signedOutHomeAsksToLogInExceptForSelfOperatedGoods() {
        MainActivity main = home();
        click(row(main.findViewById(R.id.rv_home_cat), "快抢"));
        next(main, LoginActivity.class);
        slide(main.findViewById(R.id.carouselView), 0);
        next(main, LoginActivity.class);
        click(main.findViewById(R.id.iv_home_coupon));
        next(main, LoginActivity.class);
        click(row(main.findViewById(R.id.rv_home_cat), "自营"));
        assertTrue(next(main, CategorySearchResultActivity.class).getBooleanExtra("isSelf", false));
    }

    @Test
    public void activityPageShowsItsSectionsClaimsACouponAndOpensGoods() {
        signIn(USER);
        ActivePageActivity page = start(new Intent(app(), ActivePageActivity.class)
                .putExtra("id", 1).putExtra("activeTypeId", 1), ActivePageActivity.class);
        RecyclerView sections = page.findViewById(R.id.act_active_page_recyclerview);
        // The wait covers the list, the page title and a known goods row, so the asserts below run
        // only after the sections have been filled.
        waitFor(() -> loaded(sections) && shows(page, "家电焕新节") && item(sections, "海信冰箱A4") != null);
        assertNull("a section that is not available shows nothing", item(sections, "美的洗衣机 B8"));

        // Section 0 holds coupon cards, and its two texts are the cards' buttons; after the first
        // card is claimed, only that button changes to 去使用 and the second still reads 立即领取.
        View cards = itemAt(sections, 0);
        assertEquals(2, texts(cards).size());
        click(findContaining(cards, "立即领取"));
        waitFor(() -> popup() != null);
        assertTrue(texts(popup().getContentView()).contains("领取成功，家电满减券已放入您的账户"));
        // The claim is checked in the store as well as on screen: exactly one user_coupons record
        // for coupon 1.
        assertEquals(1, claims(1).size());
        assertEquals(List.of("去使用", "立即领取"), texts(itemAt(sections, 0)));
        // The success popup's use button opens the detail of the coupon just claimed, id 1.
        click(findContaining(popup().getContentView(), "立即使用"));
        assertEquals(1, next(page, CouponDetailActivity.class).getIntExtra("id", 0));

        // Taps the row holding the goods title inside its section; the goods detail gets the
        // activity goods id 101 along with goods id 1001.
        click(row(findContaining(item(sections, "美的空调 A1"), "美的空调 A1")));
        Intent goods = next(page, PopDetailsActivity.class);
        assertEquals(1001, goods.getIntExtra("Goods_Id", 0));
        assertEquals(101, goods.getIntExtra("activeGoodsId", 0));
    }

    /**
     * Activity id 99 is not in the store: the page shows the server's message in a dialog, and
     * tapping the dialog's i_know button finishes the page.
     */
    @Test
    public void activityPageOfAnUnknownActivityShowsTheMessageAndCloses() {
        signIn(USER);
        ActivePageActivity page = start(new Intent(app(), ActivePageActivity.class)
                .putExtra("id", 99).putExtra("activeTypeId", 1), ActivePageActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("活动不存在或已结束"));
        click(findContaining(dialog.getWindow().getDecorView(), app().getString(R.string.i_know)));
        assertTrue(page.isFinishing());
    }

    /**
     * Flash-sale rows differ by state: a running sale shows time to end and the sold share, a
     * coming one shows time to start, and an ended one hides its buy button.
     */
    @Test
    public void flashSaleListsRunningComingAndEndedGoodsAndOpensTheSaleDetail() {
        signIn(USER);
        SecondKillActivity sale = start(SecondKillActivity.class);
        RecyclerView list = sale.findViewById(R.id.rv_sec_kill_goods);
        waitFor(() -> loaded(list));
        List<String> running = texts(item(list, "小米电视A10"));
        assertTrue(running.contains("距结束"));
        assertTrue(running.contains("已抢60%"));
        assertTrue(texts(item(list, "小米电风扇B41")).contains("距开始"));
        View ended = item(list, "小米冰箱B5");
        assertEquals(View.GONE, ended.findViewById(R.id.btn_item_sk_buy_now).getVisibility());
        RecyclerView hot = sale.findViewById(R.id.act_second_kill_recycler_view_hot_goods);
        // The hot-goods list holds other goods and has no row for the ended fridge.
        assertNotNull(item(hot, "格力手机 B26"));
        assertNull(item(hot, "小米冰箱"));

        // A flash-sale row opens ProductDetailsActivity, not the pop detail, with product id 1010,
        // sale goods id 301 and the flash-sale flag set.
        click(item(list, "小米电视A10"));
        Intent detail = next(sale, ProductDetailsActivity.class);
        assertEquals(1010, detail.getIntExtra("Product_Id", 0));
        assertEquals(301, detail.getIntExtra("second_kill_goods_id", 0));
        assertTrue(detail.getBooleanExtra("is_second_kill_goods", false));
    }

    /**
     * Group list rows show the sold count or a sold-out label; a tapped row opens the group detail
     * with goods id 403 and oriId 1029.
     */
    @Test
    public void groupBuyListsGroupsWithSoldOutOnesAndOpensTheGroupDetail() {
        signIn(USER);
        GroupListActivity groups = start(GroupListActivity.class);
        RecyclerView list = groups.findViewById(R.id.rv_grouplist);
        waitFor(() -> loaded(list));
        assertTrue(texts(item(list, "美的洗衣机B8")).contains("已拼35件"));
        assertTrue(texts(item(list, "小米微波炉B17")).contains("已售罄"));
        click(item(list, "小米耳机B29"));
        Intent detail = next(groups, GroupProductDetailsActivity.class);
        assertEquals(403, detail.getIntExtra("Goods_Id", 0));
        assertEquals(1029, detail.getIntExtra("oriId", 0));
    }

    /**
     * Signed out, tapping a flash-sale or group-buy row starts no activity and only shows the
     * login toast.
     */
    @Test
    public void signedOutFlashSaleAndGroupBuyRowsOnlyAskToLogIn() {
        SecondKillActivity sale = start(SecondKillActivity.class);
        RecyclerView kills = sale.findViewById(R.id.rv_sec_kill_goods);
        waitFor(() -> loaded(kills));
        click(item(kills, "小米电视A10"));
        assertNull(shadowOf(sale).getNextStartedActivity());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        GroupListActivity groups = start(GroupListActivity.class);
        RecyclerView list = groups.findViewById(R.id.rv_grouplist);
        waitFor(() -> loaded(list));
        // Clears the toast from the flash-sale tap, so the next assert can only pass on a toast
        // raised by the group-buy tap.
        ShadowToast.reset();
        click(item(list, "小米耳机B29"));
        assertNull(shadowOf(groups).getNextStartedActivity());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Good-shop pages are found by category id rather than by tab index: tab 0 shows page 0 with
     * all 3 shops, and tab 3, labelled 手机数码, shows page 11 with a single shop.
     */
    @Test
    public void goodShopsFilterByCategoryAndOpenAShopOrItsGoods() {
        DailyGoodShopActivity shops = start(DailyGoodShopActivity.class);
        ViewGroup pager = shops.findViewById(R.id.frag_daily_good_shop_vp_viewpager);
        waitFor(() -> page(pager, 0) != null && loaded(page(pager, 0).findViewById(R.id.shop_list_view_recyclerview)));
        RecyclerView all = page(pager, 0).findViewById(R.id.shop_list_view_recyclerview);
        assertEquals(3, all.getAdapter().getItemCount());
        assertTrue(texts(item(all, "小米授权店")).contains("主营：家用电器"));
        TabLayout tabs = shops.findViewById(R.id.frag_daily_good_shop_tab_order);
        assertEquals("手机数码", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        // Runs the main looper so the tab selection switches the pager before the wait looks for
        // page 11.
        idle();
        waitFor(() -> page(pager, 11) != null && loaded(page(pager, 11).findViewById(R.id.shop_list_view_recyclerview)));
        RecyclerView phones = page(pager, 11).findViewById(R.id.shop_list_view_recyclerview);
        assertEquals(1, phones.getAdapter().getItemCount());

        View shop = item(phones, "美的专卖店");
        // The enter button passes both the shop id 12 and its name; the first cell of the row's
        // goods grid opens goods 1012.
        click(shop.findViewById(R.id.item_shop_list_tv_enter_shop));
        Intent intent = next(shops, ShopActivity.class);
        assertEquals(12, intent.getIntExtra("id", 0));
        assertEquals("美的专卖店", intent.getStringExtra("name"));
        click(((ViewGroup) shop.findViewById(R.id.gl_item_shop_list)).getChildAt(0));
        assertEquals(1012, next(shops, PopDetailsActivity.class).getIntExtra("Goods_Id", 0));
    }

    @Test
    public void aGoodShopRowReusedForAShopWithoutGoodsShowsNone() {
        // Drops every goods record of shop 13 from the store, so that shop's row comes back with
        // no goods.
        for (JsonObject g : Json.objects(server.store.list("goods"))) {
            if (Json.i(g, "shop_id") == 13) {
                server.store.list("goods").remove(g);
            }
        }
        DailyGoodShopActivity shops = start(DailyGoodShopActivity.class);
        ViewGroup pager = shops.findViewById(R.id.frag_daily_good_shop_vp_viewpager);
        waitFor(() -> page(pager, 0) != null && loaded(page(pager, 0).findViewById(R.id.shop_list_view_recyclerview)));
        RecyclerView all = page(pager, 0).findViewById(R.id.shop_list_view_recyclerview);
        View withGoods = item(all, "美的专卖店");
        ViewGroup grid = withGoods.findViewById(R.id.gl_item_shop_list);
        assertTrue(grid.getChildCount() > 0);
        // Rebinds the holder that shows a shop with goods to the position of the shop without
        // goods, checking that the adapter empties the grid of a reused row rather than leaving
        // the old cells in place.
        int without = all.getChildAdapterPosition(item(all, "小米授权店"));
        ((RecyclerView.Adapter) all.getAdapter()).bindViewHolder(all.getChildViewHolder(withGoods), without);
        assertTrue(shows(withGoods, "小米授权店"));
        assertEquals(0, grid.getChildCount());
    }

    /**
     * Shop 12's header shows its address, capital and contact once loaded, and its goods list
     * holds 12 items.
     */
    @Test
    public void shopPageShowsTheShopAndSortsAndSearchesItsGoods() {
        signIn(USER);
        ShopActivity shop = start(new Intent(app(), ShopActivity.class).putExtra("id", 12)
                .putExtra("name", "美的专卖店"), ShopActivity.class);
        RecyclerView goods = shop.findViewById(R.id.fragment_shop_goods_recyclerview);
        waitFor(() -> shows(shop, "浙江省杭州市西湖区") && loaded(goods));
        assertTrue(shows(shop, "800万"));
        assertTrue(shows(shop, "张伟"));
        assertEquals(12, goods.getAdapter().getItemCount());

        // The price filter toggles: the first tap orders the fridge B5 ahead of the TV C12, and a
        // second tap puts the water purifier C48 first.
        click(shop.findViewById(R.id.fragment_shop_goods_tv_price_filter));
        waitFor(() -> shows(itemAt(goods, 0), "小米冰箱 B5") && shows(itemAt(goods, 1), "小米电视 C12"));
        click(shop.findViewById(R.id.fragment_shop_goods_tv_price_filter));
        waitFor(() -> shows(itemAt(goods, 0), "小米净水器 C48"));

        // Search needs three steps: open the search box, type the term, then tap the search
        // button; the term 电视 leaves 2 goods, without the fridge.
        click(shop.findViewById(R.id.fragment_shop_goods_ft_search));
        ((EditText) shop.findViewById(R.id.fragment_shop_goods_edt_search_input_box)).setText("电视");
        click(shop.findViewById(R.id.fragment_shop_goods_tv_search_btn));
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        assertNull(item(goods, "小米冰箱 B5"));
        click(item(goods, "小米电视 C12"));
        assertEquals(1012, next(shop, PopDetailsActivity.class).getIntExtra("Goods_Id", 0));
    }

    /**
     * Trading stars are listed by deal, with buyer 507 first; tapping its portrait passes the id
     * and the list position 0.
     */
    @Test
    public void tradingStarsRankByDealAndABuyerCanBeLikedAndUnliked() {
        signIn(USER);
        BuyerListActivity stars = start(BuyerListActivity.class);
        RecyclerView list = stars.findViewById(R.id.act_buyer_list_recycler_view);
        waitFor(() -> loaded(list));
        assertTrue(shows(stars, "交易之星"));
        assertTrue(shows(itemAt(list, 0), "郑涛"));
        assertTrue(shows(itemAt(list, 1), "陈晨"));
        click(itemAt(list, 0).findViewById(R.id.item_buyer_list_iv_portrait));
        Intent intent = next(stars, BuyerDetailActivity.class);
        assertEquals(507, intent.getIntExtra("id", 0));
        assertEquals(0, intent.getIntExtra("position", -1));

        // The detail is started from the captured intent, so it gets the same id and position
        // extras the list sent.
        BuyerDetailActivity buyer = start(intent, BuyerDetailActivity.class);
        waitFor(() -> shows(buyer, "郑涛"));
        assertTrue(shows(buyer, "累计服务门店62家"));
        assertEquals("3", ((TextView) buyer.findViewById(R.id.act_buyer_detail_tv_ts_province)).getText().toString());
        ImageView thumb = buyer.findViewById(R.id.act_buyer_detail_iv_bottom_thumb_up_for_him);
        // The like control toggles: the first tap shows praise_on and raises the stored likes from
        // 3 to 4, and the second shows praise and brings them back to 3.
        click(buyer.findViewById(R.id.tv7));
        waitFor(() -> likeIcon(thumb) == R.mipmap.praise_on);
        assertEquals(4, Json.i(buyer(507), "likes"));
        click(buyer.findViewById(R.id.tv7));
        waitFor(() -> likeIcon(thumb) == R.mipmap.praise);
        assertEquals(3, Json.i(buyer(507), "likes"));
    }

    /**
     * The first discount enterprise is shop 13 with its goods in a nested list; the enter button
     * passes id 13 with the name, and a goods root opens goods 1026.
     */
    @Test
    public void discountEnterprisesListShopsWithTheirGoodsAndOpenThem() {
        signIn(USER);
        HrCompanyActivity hr = start(HrCompanyActivity.class);
        RecyclerView list = hr.findViewById(R.id.activity_hr_company_recyclerview);
        waitFor(() -> loaded(list));
        View first = itemAt(list, 0);
        assertTrue(shows(first, "小米授权店"));
        assertTrue(shows(first, "洗衣机"));
        click(first.findViewById(R.id.item_hr_company_tv_enter_shop));
        Intent shop = next(hr, ShopActivity.class);
        assertEquals(13, shop.getIntExtra("id", 0));
        assertEquals("小米授权店", shop.getStringExtra("name"));
        View goods = item(first.findViewById(R.id.item_hr_company_recyclerview), "格力手机 B26");
        click(goods.findViewById(R.id.item_hr_company_goods_layout_root));
        assertEquals(1026, next(hr, PopDetailsActivity.class).getIntExtra("Goods_Id", 0));
    }

    @Test
    public void discountEnterprisesLoadTheNextPageOnce() {
        // Adds to hr_companies.shop_ids every store shop id not already there, so the list holds
        // more than one page of enterprises.
        JsonArray ids = server.store.root.getAsJsonObject("hr_companies").getAsJsonArray("shop_ids");
        for (JsonObject shop : Json.objects(server.store.list("shops"))) {
            if (!ids.contains(shop.get("id"))) {
                ids.add(shop.get("id"));
            }
        }
        signIn(USER);
        HrCompanyActivity hr = start(HrCompanyActivity.class);
        RecyclerView list = hr.findViewById(R.id.activity_hr_company_recyclerview);
        waitFor(() -> loaded(list));
        // The first page holds 10 rows; after autoLoadMore the count must equal ids.size(), for
        // example 10 and then 14 if the ids came to 14, so a page loaded twice would overshoot.
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) hr.findViewById(R.id.activity_hr_company_smart_refresh_layout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(ids.size(), list.getAdapter().getItemCount());
    }

    /**
     * Chat entries: the home icon shows the unavailable toast, the shop entry shows the login
     * toast when signed out, and after signIn the same shop screen, without being restarted, shows
     * the unavailable toast.
     */
    @Test
    public void customerServiceChatOpensFromHomeShopAndBuyer() {
        MainActivity main = home();
        click(main.findViewById(R.id.frag_home_3_iv_customer_service));
        assertEquals("在线客服在此不可用", ShadowToast.getTextOfLatestToast());
        ShopActivity shop = start(new Intent(app(), ShopActivity.class).putExtra("id", 11), ShopActivity.class);
        click(shop.findViewById(R.id.fragment_shop_info_tv_contact_customer_service));
        assertEquals("signed out, the shop's chat asks to log in", "请先登录", ShadowToast.getTextOfLatestToast());
        signIn(USER);
        click(shop.findViewById(R.id.fragment_shop_info_tv_contact_customer_service));
        assertEquals("在线客服在此不可用", ShadowToast.getTextOfLatestToast());
        BuyerDetailActivity buyer = start(new Intent(app(), BuyerDetailActivity.class).putExtra("id", 501),
                BuyerDetailActivity.class);
        waitFor(() -> shows(buyer, "刘洋"));
        click(buyer.findViewById(R.id.act_buyer_detail_tv_contact_buyer));
        assertEquals("在线客服在此不可用", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opened from the home nav, the coupon centre marks a used-up coupon 已领完, leaves out an
     * expired one and shows the 50 amount of 家电满减券.
     */
    @Test
    public void couponCentreClaimsACouponThatThenShowsAsReceived() {
        signIn(USER);
        MainActivity main = home();
        click(row(main.findViewById(R.id.rv_home_cat), "领券中心"));
        CouponCenterActivity centre = startNext(main, CouponCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.act_coupon_center_recyclerview);
        waitFor(() -> loaded(list));
        assertTrue(texts(item(list, "店铺满减券")).contains("已领完"));
        assertNull("an expired coupon is not offered", item(list, "往期满减券"));
        View coupon = item(list, "家电满减券");
        assertTrue(texts(coupon).contains("50"));
        click(findContaining(coupon, "立即领取"));
        waitFor(() -> popup() != null);
        assertTrue(texts(popup().getContentView()).contains("领取成功，家电满减券已放入您的账户"));
        assertTrue(texts(item(list, "家电满减券")).contains("去使用"));
        assertEquals(1, claims(1).size());
        // Claiming adds one to the coupon's stored received count, from 10 to 11.
        assertEquals(11, Json.i(coupon(1), "received"));
        click(findContaining(popup().getContentView(), "立即使用"));
        assertEquals(1, next(centre, CouponDetailActivity.class).getIntExtra("id", 0));

        // A fresh coupon centre still shows the claimed state, so it comes from the server and not
        // from the earlier screen; 去使用 there opens coupon detail 1.
        CouponCenterActivity again = start(CouponCenterActivity.class);
        RecyclerView list2 = again.findViewById(R.id.act_coupon_center_recyclerview);
        waitFor(() -> loaded(list2));
        View claimed = item(list2, "家电满减券");
        assertTrue(texts(claimed).contains("去使用"));
        click(findContaining(claimed, "去使用"));
        assertEquals(1, next(again, CouponDetailActivity.class).getIntExtra("id", 0));

        CouponListActivity mine = start(CouponListActivity.class);
        waitFor(() -> shows(mine, "家电满减券"));
    }

    @Test
    public void couponCentreClaimOfACouponTakenMeanwhileFails() {
        signIn(USER);
        CouponCenterActivity centre = start(CouponCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.act_coupon_center_recyclerview);
        waitFor(() -> loaded(list));
        // Sets received to 50 after the list has loaded, so the row still offers the claim while
        // the store now reports the coupon taken.
        coupon(2).addProperty("received", 50);
        click(findContaining(item(list, "空调专享券"), "立即领取"));
        waitFor(() -> popup() != null);
        // A refused claim shows the server's message, leaves the row's claim button and adds no
        // claim record.
        assertTrue(texts(popup().getContentView()).contains("优惠券已被领完"));
        assertTrue(texts(item(list, "空调专享券")).contains("立即领取"));
        assertTrue(claims(2).isEmpty());
    }

    /**
     * Coupon 3's detail shows its title, dates, rule and goods; its button reads 立即领取 until the
     * claim succeeds, then 去使用 and opens the search result filtered by couponId 3.
     */
    @Test
    public void couponDetailClaimsThenOffersItsGoodsAndUse() {
        signIn(USER);
        CouponDetailActivity detail = start(new Intent(app(), CouponDetailActivity.class).putExtra("id", 3),
                CouponDetailActivity.class);
        RecyclerView goods = detail.findViewById(R.id.act_coupon_detail_recyclerview);
        waitFor(() -> loaded(goods));
        assertTrue(shows(detail, "店铺9折券"));
        assertTrue(shows(detail, "2026-01-01~2099-12-31"));
        assertTrue(shows(detail, "满200元享9折，海信官方店可用"));
        assertTrue(shows(itemAt(goods, 0), "美的手机 C27"));
        TextView use = detail.findViewById(R.id.act_coupon_detail_tv_immediate_use);
        assertEquals("立即领取", use.getText().toString());
        click(use);
        waitFor(() -> use.getText().toString().equals("去使用"));
        assertEquals(1, claims(3).size());
        click(use);
        assertEquals(3, next(detail, CategorySearchResultActivity.class).getIntExtra("couponId", 0));
        click(itemAt(goods, 0));
        assertEquals(1027, next(detail, PopDetailsActivity.class).getIntExtra("Goods_Id", 0));
        click(detail.findViewById(R.id.act_coupon_detail_tv_more));
        assertEquals(3, next(detail, CategorySearchResultActivity.class).getIntExtra("couponId", 0));
        // Back returns result code 16; the getBooleanExtra default of true means the assert passes
        // only if is_used is present and false.
        detail.onBackPressed();
        assertEquals(16, shadowOf(detail).getResultCode());
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("is_used", true));
    }

    /**
     * My coupons by tab: tab 0 lists 4 coupons, tabs 2 and 3 one each, and tab 1 two; a tapped
     * coupon opens detail 901, which already offers 去使用.
     */
    @Test
    public void myCouponListShowsCouponsByStateAndOpensAUsableOne() {
        signIn(USER);
        CouponListActivity mine = start(CouponListActivity.class);
        // The shown page is looked up again on each poll because selecting a tab changes which
        // pager child is current.
        waitFor(() -> listed(couponPage(mine)).size() == 4);
        TabLayout tabs = mine.findViewById(R.id.tab_order);
        tabs.getTabAt(2).select();
        waitFor(() -> listed(couponPage(mine)).equals(List.of("满2000减100")));
        tabs.getTabAt(3).select();
        waitFor(() -> listed(couponPage(mine)).equals(List.of("满500减20")));
        tabs.getTabAt(1).select();
        waitFor(() -> listed(couponPage(mine)).equals(List.of("全场9折", "满1000减50")));
        click(item(couponPage(mine), "满1000减50"));
        Intent intent = next(mine, CouponDetailActivity.class);
        assertEquals(901, intent.getIntExtra("id", 0));
        CouponDetailActivity detail = start(intent, CouponDetailActivity.class);
        waitFor(() -> shows(detail, "满1000减50") && shows(detail, "去使用"));
    }

    /**
     * Brand 2 is passed as a string extra; its list has no 格力 row, and its 美的空调A1 row opens goods
     * 1001.
     */
    @Test
    public void brandPageListsTheBrandsGoodsAndOpensOne() {
        BrandDetailActivity brand = start(new Intent(app(), BrandDetailActivity.class).putExtra("brandId", "2"),
                BrandDetailActivity.class);
        RecyclerView list = brand.findViewById(R.id.rv_brand_detail);
        waitFor(() -> loaded(list));
        assertNull(item(list, "格力"));
        click(item(list, "美的空调A1"));
        assertEquals(1001, next(brand, PopDetailsActivity.class).getIntExtra("Goods_Id", 0));
    }

    // ---- helpers

    private MainActivity home() {
        // Waits for the nav label 领券中心 and the group row text 已拼35件, so callers can tap nav icons
        // and group rows right after it returns.
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "领券中心") && shows(main, "已拼35件"));
        return main;
    }

    /**
     * Robolectric's application, used as the context for explicit intents and to read string
     * resources.
     */
    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps the carousel's page at this position. */
    private static void slide(CarouselView carousel, int position) {
        // Takes the carousel's first child as its ViewPager and clicks the page view that
        // instantiateItem returns, so slides not on screen can be tapped without swiping.
        ViewPager pager = (ViewPager) carousel.getChildAt(0);
        click((View) pager.getAdapter().instantiateItem(pager, position));
    }

    /** The list of the coupon tab shown (the pager lays its pages side by side). */
    private static RecyclerView couponPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_orderview);
        // Measuring and laying out the pager at its current size gives each page its left edge,
        // and the shown page is the one whose left equals currentItem times width, for example 960
        // for tab 2 on a 480-wide pager.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i).findViewById(R.id.rcv_orders);
            }
        }
        throw new AssertionError("no coupon page shown");
    }

    /** The titles of the coupons a coupon list holds, in order. */
    private static List<String> listed(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The bound re-reads the adapter each step and gives an empty list when there is none;
        // rows with no view yet or no title view are skipped.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            View v = itemAt(list, p);
            if (v != null && v.findViewById(R.id.item_coupon_list_tv_title) != null) {
                out.add(((TextView) v.findViewById(R.id.item_coupon_list_tv_title)).getText().toString());
            }
        }
        return out;
    }

    /**
     * True only when an adapter is set and it has at least one item, so an empty result is treated
     * as still loading.
     */
    private static boolean loaded(RecyclerView list) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** The good-shop page of this category id (the page view reports the category as its id). */
    private static ViewGroup page(ViewGroup pager, int category) {
        // Returns null until a child with that id exists, which lets waitFor poll it while the
        // pager builds its pages.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getId() == category) {
                return (ViewGroup) pager.getChildAt(i);
            }
        }
        return null;
    }

    private static PopupWindow popup() {
        // Gives the latest popup only while it is still showing, so a dismissed popup counts as
        // none.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private static int likeIcon(ImageView view) {
        // 0 when the view has no drawable; otherwise the resource id the drawable was created
        // from, compared against praise and praise_on.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static List<JsonObject> claims(int couponId) {
        // Store claim records for this coupon held by user id 1, in store order; an empty list
        // means nothing was claimed.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.objects(server.store.list("user_coupons"))) {
            if (Json.i(c, "coupon_id") == couponId && Json.i(c, "user_id") == 1) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject coupon(int id) {
        // Store record of the coupon with this id; the claim-failure test edits it before claiming
        // to change what the server reports.
        return Json.byId(server.store.list("coupons"), id);
    }

    private static JsonObject buyer(int id) {
        // Store record of the buyer with this id, read to check its likes count after each toggle.
        return Json.byId(server.store.list("buyers"), id);
    }
}
