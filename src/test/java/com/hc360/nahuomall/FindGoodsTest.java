/*
 * Drives the find-goods screens under Robolectric against the stub server: the list reached from
 * the home screen with its type, category, condition and keyword filters and its paging, the
 * supplier map positioned by a set test location, the external goods' details, the sourcing
 * request form, and the web map's JavaScript bridge. Each test signs in or stays signed out,
 * starts an activity, waits for the server's answers to show, then checks the views, the intents
 * started next and the records the server stored. Tests that swap a route for a failing one put
 * every route back with FindGoodsApi().register in finally, so a failed assertion cannot leave the
 * broken route for later tests. The test location is static on LocationClient and is cleared after
 * every test.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.data.ZhaoHuoMapGoodsResp;
import com.hc360.nahuomall.ui.home.ShopActivity;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.zhaohuo.ZhaoHuoActivity;
import com.hc360.nahuomall.ui.zhaohuo.ZhaoHuoMapActivity;
import com.hc360.nahuomall.ui.zhaohuo.ZhaoHuoProductDetailActivity;
import com.hc360.nahuomall.ui.zhaohuo.ZhaoHuoSubmitActivity;
import com.hc360.nahuomall.ui.zhaohuo.ZhaoHuoWebActivity;

import io.apptik.widget.MultiSlider;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.FindGoodsApi;
import stubserver.Json;

/**
 * Find goods (search with type, category and condition filters, paging, to the goods'
 * details), the map of suppliers, an external goods' details, posting a sourcing request, and the
 * web map with its page bridge.
 */
public class FindGoodsTest extends AppTest {

    /**
     * The account passed to signIn; the posting test expects the server to record user_id 1 for
     * it.
     */
    private static final String USER = "13800000000";

    /**
     * Clears the location that map tests set through the static LocationClient.setTestFix, so a
     * later test that expects no location does not inherit one.
     */
    @After
    public void noFix() {
        LocationClient.setTestFix(null);
    }

    @Test
    public void findGoodsFromHomeNarrowsByTypeCategoryConditionsAndKeyword() {
        signIn(USER);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "找货"));
        // Enters through the row labelled 找货 in the home screen's category list; the paging test
        // enters through rl1_home_3 instead.
        click(row(main.findViewById(R.id.rv_home_cat), "找货"));
        ZhaoHuoActivity list = startNext(main, ZhaoHuoActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The first page holds 10 rows; the whole list has 15, as the paging test shows.
        waitFor(() -> count(rows) == 10);
        // A row's texts come in this order: name, two features, origin, two more labels, and the
        // price last.
        assertEquals(Arrays.asList("电动功能沙发", "USB充电零靠墙", "产地：广东省-佛山市", "单人位", "三人位", "6450.5"),
                texts(itemAt(rows, 0)));
        assertNotNull(item(rows, "仿古砖"));

        // Picking a type reloads the list, and the row named 仿古砖 drops out because it is not of
        // the type 家具.
        pick(list.findViewById(R.id.ft_zhaohuo), "家具");
        assertEquals("家具", text(list, R.id.ft_zhaohuo));
        waitFor(() -> count(rows) == 10 && item(rows, "仿古砖") == null);

        // The ready check accepts the popup only once it lists a furniture parent and no lighting
        // parent, so a popup still holding another type's categories is not used.
        PopupWindow cats = openPopup(list.findViewById(R.id.stv_price),
                p -> shows(p.getContentView(), "客厅家具") && !shows(p.getContentView(), "室内照明"));
        View catsView = cats.getContentView();
        click(item(catsView.findViewById(R.id.pop_exp_goods_list_recyclerview_parent), "客厅家具"));
        click(item(catsView.findViewById(R.id.pop_exp_goods_list_recyclerview_child), "沙发"));
        click(catsView.findViewById(R.id.pop_exp_goods_list_tv_finish));
        // Parent 客厅家具 with child 沙发 narrows the list to the four sofa rows checked next.
        waitFor(() -> count(rows) == 4);
        assertEquals(Arrays.asList("电动功能沙发", "实木布艺转角沙发", "头层牛皮沙发", "布艺休闲单椅"), names(rows));

        // The conditions popup needs no data of its own, so it is taken as soon as it shows.
        View filter = openPopup(list.findViewById(R.id.tv_filter), p -> true).getContentView();
        click(item(filter.findViewById(R.id.rv1_zhaohuo_filter), "5000元以上"));
        click(item(filter.findViewById(R.id.rv4_zhaohuo_filter), "金达"));
        click(filter.findViewById(R.id.tv2_pop_zhaohuo_filter));
        // The price range and the brand together leave 2 of the 4 sofas.
        waitFor(() -> count(rows) == 2);
        assertEquals(Arrays.asList("电动功能沙发", "头层牛皮沙发"), names(rows));

        ((EditText) list.findViewById(R.id.et_zhaohuo)).setText("牛皮");
        // No search action is sent for the typed keyword; the clock is only advanced 600 ms before
        // waiting for the single matching row.
        idleFor(600);
        waitFor(() -> count(rows) == 1);
        click(itemAt(rows, 0));
        Intent details = next(list, ZhaoHuoProductDetailActivity.class);
        // The type extra carries the chosen type, 1 here after picking 家具; the map test expects 0
        // when all types are shown.
        assertEquals(1, details.getIntExtra("type", -1));
        assertEquals(5, details.getIntExtra("pid", -1));
        assertEquals(1011, details.getIntExtra("cid", -1));

        // Going back to 全部 clears the type filter and brings back the whole first page, the tile
        // row included.
        pick(list.findViewById(R.id.ft_zhaohuo), "全部");
        waitFor(() -> count(rows) == 10 && item(rows, "仿古砖") != null);
    }

    @Test
    public void findGoodsListLoadsTheNextPageAtTheBottomAndOpensMallGoodsInTheMall() {
        signIn(USER);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "找货"));
        click(main.findViewById(R.id.rl1_home_3));
        ZhaoHuoActivity list = startNext(main, ZhaoHuoActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> count(rows) == 10);
        NestedScrollView scroll = list.findViewById(R.id.nsv);
        // Lets the screen settle before the first scroll.
        idleFor(100);
        // Scrolling far past the end reaches the bottom and asks for page 2, which adds 5 rows: 10
        // + 5 = 15.
        scroll.scrollTo(0, 100000);
        waitFor(() -> count(rows) == 15);
        assertEquals("布艺休闲单椅", names(rows).get(14));
        // Scrolling up and down again reaches the bottom a second time; the count must stay at 15
        // once the last page has loaded.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        idle();
        assertEquals("the last page was loaded: no more requests", 15, count(rows));

        // A mall goods row opens the mall's own goods page, PopDetailsActivity, with the goods id
        // instead of the find-goods details.
        click(item(rows, "海信电视 B11"));
        assertEquals(1011, next(list, PopDetailsActivity.class).getIntExtra("Goods_Id", 0));
    }

    @Test
    public void findGoodsAsksToLogInBeforeDetailsAndPosting() {
        // Nobody is signed in here.
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "找货"));
        click(row(main.findViewById(R.id.rv_home_cat), "找货"));
        // The category row asks for login first, while rl1_home_3 below still opens the list.
        next(main, LoginActivity.class);
        click(main.findViewById(R.id.rl1_home_3));
        ZhaoHuoActivity list = startNext(main, ZhaoHuoActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> count(rows) == 10);
        click(itemAt(rows, 0));
        // Both a row tap and the post button tv_zhaohuo lead to the login screen.
        next(list, LoginActivity.class);
        click(list.findViewById(R.id.tv_zhaohuo));
        next(list, LoginActivity.class);
    }

    @Test
    public void mapOfSuppliersDrillsDownToACompanyToFavouriteCallAndNavigate() {
        signIn(USER);
        // A Foshan location with its area code; the map's first markers are that city's districts
        // with their supplier counts.
        LocationClient.setTestFix(fix("440606", "佛山市", 22.80, 113.29));
        ZhaoHuoMapActivity map = openMap();
        waitFor(() -> markers(map).equals(Arrays.asList("顺德区 3家", "南海区 1家")));
        // The title shows the city from the test location.
        assertEquals("佛山市", text(map, R.id.tv_zhaohuo_map));

        // onMarkerClick is called on the activity as the map's listener would call it; a district
        // tap replaces the markers with its towns.
        map.onMarkerClick(marker(map, "顺德区 3家"));
        waitFor(() -> markers(map).equals(Arrays.asList("中心街道 2家", "新城街道 1家", "中心街道 1家")));
        map.onMarkerClick(marker(map, "中心街道 2家"));
        // A town tap leaves four markers, among them the companies tapped here and in the
        // failed-goods test.
        waitFor(() -> markers(map).size() == 4);
        map.onMarkerClick(marker(map, "佛山龙江金达沙发厂"));
        View popup = waitForPopup(p -> shows(p.getContentView(), "佛山龙江金达沙发厂")).getContentView();
        quiet(); // the goods and the favourite state too
        assertEquals("0", ((TextView) popup.findViewById(R.id.tv2_map_info)).getText().toString());
        assertEquals("广东省佛山市", ((TextView) popup.findViewById(R.id.tv3_map_info)).getText().toString());
        RecyclerView goods = popup.findViewById(R.id.rv_map_info);
        // A goods row reads name, price and region; the company has 2 goods.
        assertEquals(Arrays.asList("电动功能沙发", "¥6450.5", "地区：佛山市"), texts(item(goods, "电动功能沙发")));
        assertEquals(2, count(goods));

        // The favourite is stored in expo_favorites with object_type 9 and the company's id 1011
        // as object_id, and the star's top drawable switches to icon15.
        click(popup.findViewById(R.id.ft_map_info));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject fav = server.store.list("expo_favorites").get(0).getAsJsonObject();
        assertEquals(9, Json.i(fav, "object_type"));
        assertEquals(1011, Json.i(fav, "object_id"));
        TextView star = popup.findViewById(R.id.ft_map_info);
        assertEquals(R.mipmap.icon15, shadowOf(star.getCompoundDrawables()[1]).getCreatedFromResId());

        // The navigation intent uses the company's coordinates, 22.8121,113.3005, not the test
        // location's.
        click(popup.findViewById(R.id.tv5_map_info));
        Intent navigation = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("geo:22.8121,113.3005", navigation.getDataString());
        // CALL_PHONE is granted before the tap so that the call button starts a tel: intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(popup.findViewById(R.id.tv4_map_info));
        assertEquals("tel:0757-22881011", shadowOf(map).getNextStartedActivity().getDataString());

        click(item(goods, "头层牛皮沙发"));
        Intent details = next(map, ZhaoHuoProductDetailActivity.class);
        assertEquals(5, details.getIntExtra("pid", -1));
        assertEquals(1011, details.getIntExtra("cid", -1));
        // The goods tap carries the goods id, the company id and the map's current type.
        assertEquals("the map's type (all) goes along", 0, details.getIntExtra("type", -1));
    }

    @Test
    public void mapNarrowsToTheChosenCityTypeAndKeywordAndListsTheGoodsInRange() {
        signIn(USER);
        LocationClient.setTestFix(fix("440606", "佛山市", 22.80, 113.29));
        ZhaoHuoMapActivity map = openMap();
        waitFor(() -> markers(map).equals(Arrays.asList("顺德区 3家", "南海区 1家")));

        // On the map, the type picker narrows the districts to the one with lighting suppliers.
        pick(map.findViewById(R.id.ft_zhaohuo), "灯饰");
        waitFor(() -> markers(map).equals(Arrays.asList("南海区 1家")));
        pick(map.findViewById(R.id.ft_zhaohuo), "全部");
        waitFor(() -> markers(map).size() == 2);

        // The city popup is ready once its province list shows; choosing 广州市 and finishing moves
        // the markers to that city's districts.
        View cities = openPopup(map.findViewById(R.id.stv_price), p -> shows(p.getContentView(), "广东省")).getContentView();
        click(item(cities.findViewById(R.id.pop_exp_goods_list_recyclerview_child), "广州市"));
        click(cities.findViewById(R.id.pop_exp_goods_list_tv_finish));
        waitFor(() -> markers(map).equals(Arrays.asList("天河区 1家", "越秀区 1家")));

        EditText keyword = map.findViewById(R.id.et_zhaohuo);
        keyword.setText("衣柜");
        // On the map the keyword is sent by the IME search action.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> markers(map).equals(Arrays.asList("越秀区 1家")));

        // ft1 opens the popup of goods in the current range.
        click(map.findViewById(R.id.ft1_zhaohuo_map));
        View range = waitForPopup(p -> shows(p.getContentView(), "该范围内")).getContentView();
        // Gives the popup's goods time to load before its count is read.
        idleFor(100);
        assertEquals("the keyword also finds a company by its name", "该范围内共3款产品",
                ((TextView) range.findViewById(R.id.rl2_map_info)).getText().toString());
        assertEquals(Arrays.asList("推拉门衣柜", "E0级板材", "¥4200", "地区：广州市"), texts(item(range.findViewById(R.id.rv_map_info), "推拉门衣柜")));
    }

    @Test
    public void mapWithoutSuppliersInTheCitySaysSoAndWithoutAFixStillFilters() {
        signIn(USER);
        LocationClient.setTestFix(fix("320106", "南京市", 32.06, 118.80));
        // Nanjing has no suppliers: a toast says so and no markers are drawn.
        ZhaoHuoMapActivity nanjing = openMap();
        waitFor(() -> "该城市暂未开通找货".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(markers(nanjing).isEmpty());

        // With no location, the map is started directly and ends up listing all 15 goods, so no
        // city filter applies.
        LocationClient.setTestFix(null);
        ZhaoHuoMapActivity map = start(ZhaoHuoMapActivity.class);
        // The condition clicks ft1 each time it is evaluated, so the range popup is opened again
        // until it shows with its text.
        waitFor(() -> {
            click(map.findViewById(R.id.ft1_zhaohuo_map));
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && shows(p.getContentView(), "该范围内");
        });
        assertEquals("该范围内共15款产品",
                ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                        .findViewById(R.id.rl2_map_info)).getText().toString());
    }

    @Test
    public void externalGoodsDetailShowsGoodsAndCompanyKeepsTheFavouriteAndOpensTheShop() {
        signIn(USER);
        // Opened from the list's first page by the row's name.
        ZhaoHuoProductDetailActivity details = detailsOf("头层牛皮沙发");
        waitFor(() -> shows(details, "佛山龙江金达沙发厂") && shows(details, "头层牛皮沙发") && shows(details, "收藏"));
        assertEquals("8800", text(details, R.id.act_zhaohuo_product_detail_tv_market_guide_price));
        assertEquals("意式极简", text(details, R.id.act_zhaohuo_product_detail_tv_goods_feature));
        assertEquals("2件", text(details, R.id.tv9_zhaohuo_product_detail));
        assertEquals("0件", text(details, R.id.tv10_zhaohuo_product_detail));
        assertEquals("佛山市顺德区龙江镇金达工业园", text(details, R.id.tv11_zhaohuo_product_detail));
        WebView description = details.findViewById(R.id.webView);
        // The description is loaded into the WebView as data with a base URL, and its HTML
        // contains the goods' text.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("进口头层牛皮"));

        // Tapping favourite turns the label into 已收藏 and shows a toast.
        click(details.findViewById(R.id.act_zhaohuo_product_detail_ft_collection));
        waitFor(() -> "已收藏".equals(text(details, R.id.act_zhaohuo_product_detail_ft_collection)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A fresh details page must show the favourite again, as read from the server.
        ZhaoHuoProductDetailActivity again = detailsOf("头层牛皮沙发");
        // the phone and the shop link come with the company's info, a request of its own
        waitFor(() -> "已收藏".equals(text(again, R.id.act_zhaohuo_product_detail_ft_collection))
                && "2件".equals(text(again, R.id.tv9_zhaohuo_product_detail)));

        // Asking the floor price opens a dialog with the company's phone; its OK button places the
        // call.
        click(again.findViewById(R.id.act_zhaohuo_product_detail_tv_ask_floor_price));
        assertTrue(shows(ShadowDialog.getLatestDialog(), "0757-22881011"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickText(ShadowDialog.getLatestDialog(), RuntimeEnvironment.getApplication().getString(android.R.string.ok));
        assertEquals("tel:0757-22881011", shadowOf(again).getNextStartedActivity().getDataString());

        // tv7 opens the company's shop with its id and name, and that shop page loads its goods.
        click(again.findViewById(R.id.tv7_zhaohuo_product_detail));
        Intent shop = next(again, ShopActivity.class);
        assertEquals(1011, shop.getIntExtra("id", 0));
        assertEquals("佛山龙江金达沙发厂", shop.getStringExtra("name"));
        ShopActivity page = start(shop, ShopActivity.class);
        waitFor(() -> shows(page, "皮艺沙发"));
    }

    @Test
    public void postingASourcingRequestNeedsTypeAndCategoriesThenSendsIt() {
        signIn(USER);
        ZhaoHuoActivity list = list();
        click(list.findViewById(R.id.tv_zhaohuo));
        ZhaoHuoSubmitActivity form = startNext(list, ZhaoHuoSubmitActivity.class);
        // Submitting with nothing chosen is refused with a toast.
        click(form.findViewById(R.id.tv3_exh_task));
        assertEquals("请填好必要信息", ShadowToast.getTextOfLatestToast());

        // Each dialog's entries depend on the choice before, so they are chosen in order: type,
        // then top category, then sub category.
        choose(form.findViewById(R.id.ft1_exh_task), "灯饰");
        assertEquals("灯饰", text(form, R.id.ft1_exh_task));
        choose(form.findViewById(R.id.ft2_exh_task), "户外照明");
        choose(form.findViewById(R.id.ft3_exh_task), "庭院灯");
        assertEquals("庭院灯", text(form, R.id.ft3_exh_task));
        MultiSlider slider = form.findViewById(R.id.sl_exh_task);
        // The two labels follow the thumbs, and the stored purchase_num joins them as "20-150".
        slider.getThumb(1).setValue(150);
        slider.getThumb(0).setValue(20);
        assertEquals("20", text(form, R.id.tv1_exh_task));
        assertEquals("150", text(form, R.id.tv2_exh_task));
        ((EditText) form.findViewById(R.id.et1_exh_task)).setText("太阳能庭院灯200套，需防水");
        click(form.findViewById(R.id.tv3_exh_task));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A sent request closes the form.
        assertTrue(form.isFinishing());

        JsonObject request = server.store.list("zh_requests").get(0).getAsJsonObject();
        // The type 灯饰 is stored as product_type_id 2, with the category names stored as text.
        assertEquals(2, Json.i(request, "product_type_id"));
        assertEquals("户外照明", Json.s(request, "top_cate_name"));
        assertEquals("庭院灯", Json.s(request, "sub_cate_name"));
        assertEquals("20-150", Json.s(request, "purchase_num"));
        assertEquals("太阳能庭院灯200套，需防水", Json.s(request, "description"));
        assertEquals(1, Json.i(request, "user_id"));
    }

    @Test
    public void webMapLoadsItsPageAndAnswersThePagesBridgeCalls() throws Exception {
        ZhaoHuoWebActivity web = start(ZhaoHuoWebActivity.class);
        WebView page = web.findViewById(R.id.webView);
        // The page is loaded from a fixed URL.
        assertEquals("https://mall.example/map", shadowOf(page).getLastLoadedUrl());

        // Before sign-in, a favourite call answers with a toast and opens the login screen.
        bridge(page, "getOrSetCollectionStatus", "{\"type\":1,\"company_id\":1001,\"company_name\":\"顺德华美家具有限公司\"}", "cb_1");
        waitFor(() -> "您还未登录，请登录".equals(ShadowToast.getTextOfLatestToast()));
        next(web, LoginActivity.class);

        signIn(USER);
        // A type 0 call asks the status; the reply is evaluated JavaScript that names the callback
        // id and carries the JSON with escaped quotes, status 0 before the favourite is set.
        bridge(page, "getOrSetCollectionStatus", "{\"type\":0,\"company_id\":1001}", "cb_2");
        waitFor(() -> reply(page).contains("cb_2"));
        assertTrue(reply(page).contains("{\\\"type\\\":0,\\\"status\\\":0}"));
        // A type 1 call sets the favourite, replies code 1 and shows a toast; the next type 0 call
        // then replies status 1.
        bridge(page, "getOrSetCollectionStatus", "{\"type\":1,\"company_id\":1001,\"company_name\":\"顺德华美家具有限公司\"}", "cb_3");
        waitFor(() -> reply(page).contains("cb_3"));
        assertTrue(reply(page).contains("{\\\"type\\\":1,\\\"code\\\":1}"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        bridge(page, "getOrSetCollectionStatus", "{\"type\":0,\"company_id\":1001}", "cb_4");
        waitFor(() -> reply(page).contains("cb_4"));
        assertTrue(reply(page).contains("{\\\"type\\\":0,\\\"status\\\":1}"));

        // Calls with an empty callback id start an intent instead of replying: a geo: URI from the
        // coordinates, then a tel: URI once CALL_PHONE is granted.
        bridge(page, "getCoordinate", "{\"latitude\":\"22.8052\",\"longitude\":\"113.293\"}", "");
        assertEquals("geo:22.8052,113.293", shadowOf(web).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        bridge(page, "getPhone", "{\"phone\":\"0757-22881001\"}", "");
        assertEquals("tel:0757-22881001", shadowOf(web).getNextStartedActivity().getDataString());
    }

    @Test
    public void findGoodsCategoriesStillOpenAfterALaterParentIsResetOrTheTypeHasFewerParents() {
        ZhaoHuoActivity list = list();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        View trigger = list.findViewById(R.id.stv_price);
        View cats = openPopup(trigger, p -> shows(p.getContentView(), "卧室家具")).getContentView();
        // Choosing a later parent and then resetting must put the popup back on the first parent.
        click(item(cats.findViewById(R.id.pop_exp_goods_list_recyclerview_parent), "卧室家具"));
        click(cats.findViewById(R.id.pop_exp_goods_list_tv_reset));
        quiet();
        // back on the first parent, with its three children
        cats = openPopup(trigger, p -> shows(p.getContentView(), "电视柜")).getContentView();
        // The first parent has three children, 电视柜 among them.
        assertEquals(3, count(cats.findViewById(R.id.pop_exp_goods_list_recyclerview_child)));

        // The lighting parent belongs to the other type; after switching to 家具, the popup must
        // still open with that type's parents and let 沙发 be chosen.
        click(item(cats.findViewById(R.id.pop_exp_goods_list_recyclerview_parent), "室内照明"));
        click(cats.findViewById(R.id.pop_exp_goods_list_tv_finish));
        quiet();
        pick(list.findViewById(R.id.ft_zhaohuo), "家具");
        quiet();
        cats = openPopup(trigger, p -> shows(p.getContentView(), "卧室家具") && !shows(p.getContentView(), "室内照明"))
                .getContentView();
        click(item(cats.findViewById(R.id.pop_exp_goods_list_recyclerview_child), "沙发"));
        click(cats.findViewById(R.id.pop_exp_goods_list_tv_finish));
        // The same parent and child as in the first test give its four rows.
        waitFor(() -> count(rows) == 4);
    }

    @Test
    public void findGoodsAsksAgainForANextPageTheServerRefused() {
        ZhaoHuoActivity list = list();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        NestedScrollView scroll = list.findViewById(R.id.nsv);
        // Lets the screen settle before the scroll.
        idleFor(100);
        // The handler for this path is replaced with one that answers a failure message, so the
        // request made at the bottom of the list is refused.
        server.on("/api/5dfd9121a3aac/", r -> Json.msgFail("系统繁忙"));
        try {
            scroll.scrollTo(0, 100000);
            quiet();
            // A refused page adds no rows.
            assertEquals(10, count(rows));
        } finally {
            new FindGoodsApi().register(server);
        }
        // After the route is restored, reaching the bottom again must ask for page 2 again; its
        // last row shows that page 2 was not skipped.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        waitFor(() -> count(rows) == 15);
        assertEquals("the refused page 2, not page 3", "布艺休闲单椅", names(rows).get(14));
    }

    @Test
    public void mapCompanyWhoseGoodsFailedToLoadIsAskedForAgainOnTheNextTap() {
        signIn(USER);
        LocationClient.setTestFix(fix("440606", "佛山市", 22.80, 113.29));
        ZhaoHuoMapActivity map = openMap();
        waitFor(() -> markers(map).size() == 2);
        map.onMarkerClick(marker(map, "顺德区 3家"));
        waitFor(() -> markers(map).size() == 3);
        map.onMarkerClick(marker(map, "中心街道 2家"));
        waitFor(() -> markers(map).size() == 4);
        map.onMarkerClick(marker(map, "佛山龙江金达沙发厂"));
        // The first company's popup is dismissed so that the popup checked later can only be the
        // second company's.
        waitForPopup(p -> shows(p.getContentView(), "佛山龙江金达沙发厂")).dismiss();
        quiet();

        // The handler for this path now throws, so the request made by the second company's tap
        // fails.
        server.on("/api/5e167db586227/", r -> {
            throw new IllegalStateException("backend down");
        });
        try {
            map.onMarkerClick(marker(map, "顺德华美家具有限公司"));
            quiet();
        } finally {
            new FindGoodsApi().register(server);
        }
        // With the route restored, the same tap must ask again and show that company's popup
        // without the first company's content.
        map.onMarkerClick(marker(map, "顺德华美家具有限公司"));
        View popup = waitForPopup(p -> shows(p.getContentView(), "顺德华美家具有限公司")).getContentView();
        assertFalse(shows(popup, "佛山龙江金达沙发厂"));
    }

    // ---- helpers ----

    private ZhaoHuoMapActivity openMap() {
        // The map is reached from the list's ft_exp_find_goods button, so the list loads first.
        ZhaoHuoActivity list = list();
        click(list.findViewById(R.id.ft_exp_find_goods));
        return startNext(list, ZhaoHuoMapActivity.class);
    }

    /** The find-goods list, once its first page is shown. */
    private ZhaoHuoActivity list() {
        ZhaoHuoActivity list = start(ZhaoHuoActivity.class);
        // Returns only after the first page's 10 rows are shown.
        waitFor(() -> count(list.findViewById(R.id.recycler_view)) == 10);
        return list;
    }

    /**
     * The name must be on the list's first page.
     */
    private ZhaoHuoProductDetailActivity detailsOf(String name) {
        ZhaoHuoActivity list = list();
        click(item(list.findViewById(R.id.recycler_view), name));
        return startNext(list, ZhaoHuoProductDetailActivity.class);
    }

    /**
     * Builds the location that the map tests pass to LocationClient.setTestFix: area code, city
     * and coordinates.
     */
    private static BDLocation fix(String adCode, String city, double lat, double lng) {
        BDLocation fix = new BDLocation();
        fix.setAdCode(adCode);
        fix.setCity(city);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        return fix;
    }

    /** The markers on the map as their bubbles read: "name N家" for areas and towns, a company's name. */
    private static List<String> markers(ZhaoHuoMapActivity map) {
        // Reads the serializable "data" in each marker's extra info; Area and Town give "name N家",
        // and every other marker is read as a Company.
        List<String> out = new ArrayList<>();
        for (Marker m : ((MapView) map.findViewById(R.id.map)).getMap().getMarkers()) {
            Object data = m.getExtraInfo().getSerializable("data");
            if (data instanceof ZhaoHuoMapGoodsResp.Area) {
                out.add(((ZhaoHuoMapGoodsResp.Area) data).getName() + " " + ((ZhaoHuoMapGoodsResp.Area) data).getCount() + "家");
            } else if (data instanceof ZhaoHuoMapGoodsResp.Town) {
                out.add(((ZhaoHuoMapGoodsResp.Town) data).getName() + " " + ((ZhaoHuoMapGoodsResp.Town) data).getCount() + "家");
            } else {
                out.add(((ZhaoHuoMapGoodsResp.Company) data).getName());
            }
        }
        return out;
    }

    /**
     * markers() goes through getMarkers in the same order, so the label's index picks the matching
     * marker; a label not shown gives -1 and get throws.
     */
    private static Marker marker(ZhaoHuoMapActivity map, String label) {
        List<Marker> all = ((MapView) map.findViewById(R.id.map)).getMap().getMarkers();
        return all.get(markers(map).indexOf(label));
    }

    /** Calls a bridge handler as the page does, through the object the page reaches. */
    private static void bridge(WebView page, String name, String data, String callbackId) throws Exception {
        Object entry = shadowOf(page).getJavascriptInterface("nativeBridge");
        Method call = entry.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(entry, name, data, callbackId);
        // Runs the work the handler posted, so replies and started intents can be checked right
        // away.
        idle();
    }

    private static String reply(WebView page) {
        // Empty before any JavaScript has run, so contains() can be called on the reply at any
        // time.
        String js = shadowOf(page).getLastEvaluatedJavascript();
        return js == null ? "" : js;
    }

    private static PopupWindow openPopup(View trigger, java.util.function.Predicate<PopupWindow> ready) {
        // The trigger is clicked each time the condition is evaluated, so a popup that needs data
        // is reopened until ready accepts it; the latest popup is then returned.
        waitFor(() -> {
            click(trigger);
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && ready.test(p);
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Like openPopup but with no click, for popups that a marker tap or a button tap already
     * opened.
     */
    private static PopupWindow waitForPopup(java.util.function.Predicate<PopupWindow> ready) {
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && ready.test(p);
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the view's single-choice dialog (its entries may still be loading) and picks this entry. */
    private static void choose(View trigger, String entry) {
        // The entry only has to occur in the items' joined text; it is then clicked by its exact
        // index, so an entry that matches only as part of another item gets index -1.
        waitFor(() -> {
            click(trigger);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && shadowOf(d).getItems() != null
                    && Arrays.asList(shadowOf(d).getItems()).toString().contains(entry);
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<String> items = new ArrayList<>();
        for (CharSequence c : shadowOf(d).getItems()) {
            items.add(c.toString());
        }
        shadowOf(d).clickOnItem(items.indexOf(entry));
        idle();
    }

    /** The first text of every row. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int p = 0; p < count(list); p++) {
            out.add(texts(itemAt(list, p)).get(0));
        }
        return out;
    }
}
