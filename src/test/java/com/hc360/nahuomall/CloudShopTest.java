/*
 * Drives the cloud-shop screens against the stub server: shop info, stocking goods onto the shop's
 * shelf, taking them off, shop categories, statistics, share popups, slides and the customer's
 * view of the shop. Most tests open the shop page from the My tab with `openCloudShop()`, tap a
 * menu entry through `menuIntent()` or `menu()`, and run the screen that entry starts. Each then
 * acts on views and checks both the screen and `server.store`, mostly the `cloud_shop_goods` rows
 * that `shelf()` returns and the `cloud_shop_categories` rows. The list helpers at the bottom
 * scroll each row into view before reading it, since a list lays out only what fits.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.ui.my.AddressActivity;
import com.hc360.nahuomall.ui.my.CloudShopActivity;
import com.hc360.nahuomall.ui.my.CloudShopInfoActivity;
import com.hc360.nahuomall.ui.my.CustomerShopCategorySearchResultActivity;
import com.hc360.nahuomall.ui.my.ShopAnalysisActivity;
import com.hc360.nahuomall.ui.my.ShopCatActivity;
import com.hc360.nahuomall.ui.my.ShopCatLevel2SaveEditActivity;
import com.hc360.nahuomall.ui.my.ShopCustomerMainActivity;
import com.hc360.nahuomall.ui.my.ShopGoodsActivity;
import com.hc360.nahuomall.ui.my.ShopHomePageActivity;
import com.hc360.nahuomall.ui.my.ShopManageMainActivity;
import com.hc360.nahuomall.ui.my.ShopOneKeyActivity;
import com.hc360.nahuomall.ui.my.ShopSlideActivity;
import com.hc360.nahuomall.ui.my.ShopUpDownActivity;
import com.hc360.nahuomall.ui.order.OrderActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.CloudShopApi;
import stubserver.Json;

/** The cloud shop: info, stocking, shelf, categories, statistics, posters, slides, the customer's view. */
// a tall screen, so every row of the short lists is laid out
@Config(qualifiers = "w360dp-h2000dp")
public class CloudShopTest extends AppTest {

    // ---- shop info ----

    @Test
    public void shopInfoIsFilledCheckedSavedAndShownOnTheShopPage() {
        // The info form loads the shop's saved values, checks the name and then the phone, takes a
        // new area from a three-level picker, saves, and closes with result code 14.
        CloudShopActivity shop = openCloudShop();
        CloudShopInfoActivity info = menu(shop, "店铺信息", CloudShopInfoActivity.class);
        EditText name = info.findViewById(R.id.act_cloud_shop_info_edt_shop_name);
        waitFor(() -> name.getText().toString().equals("张三的电器小店"));
        assertEquals("广东省广州市天河区", text(info, R.id.act_cloud_shop_info_edt_select_area));
        assertEquals("体育西路100号", text(info, R.id.act_cloud_shop_info_edt_detail_address));

        // the form's own checks, in their order
        name.setText(" ");
        // A name of one space counts as empty, so the name check fails before the phone is looked
        // at.
        click(info, R.id.act_cloud_shop_info_tv_submit_btn);
        assertEquals("请填写云店名称", ShadowToast.getTextOfLatestToast());
        name.setText("张三家电旗舰店");
        // A seven-digit phone fails the phone check.
        type(info, R.id.act_cloud_shop_info_edt_shop_contact_phone, "1380000");
        click(info, R.id.act_cloud_shop_info_tv_submit_btn);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(info, R.id.act_cloud_shop_info_edt_shop_contact_phone, "13900000001");
        click(info, R.id.act_cloud_shop_info_layout_select_area);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(dialog.getWindow().getDecorView()).contains("天河区"));
        // Tapping the shown province returns the picker to its province level, and each pick then
        // lists the next level.
        clickText(dialog, "广东省");
        ListView levels = find(dialog.getWindow().getDecorView(), ListView.class);
        pickItem(levels, "浙江省");
        pickItem(levels, "杭州市");
        pickItem(levels, "西湖区");
        assertEquals("浙江省杭州市西湖区", text(info, R.id.act_cloud_shop_info_edt_select_area));
        click(info, R.id.act_cloud_shop_info_tv_submit_btn);
        waitFor(info::isFinishing);
        assertEquals("云店信息设置成功", ShadowToast.getTextOfLatestToast());
        // The info screen closes with result code 14 after saving.
        assertEquals(14, shadowOf(info).getResultCode());
        JsonObject saved = Json.byId(server.store.list("cloud_shops"), 1);
        assertEquals("13900000001", Json.s(saved, "mobile_no"));
        // The saved shop holds the new phone and the id of the district picked.
        assertEquals(5, Json.i(saved, "district_id"));

        // the shop page reloads on the info screen's result
        shadowOf(shop).receiveResult(new Intent(shop, CloudShopInfoActivity.class), 14, null);
        // A result with code 14 makes the shop page reload, so it shows the new name.
        waitFor(() -> text(shop, R.id.act_cloud_shop_tv_cloud_shop_name).equals("张三家电旗舰店"));
    }

    @Test
    public void aUserWithoutACloudShopIsToldSo() {
        // Removes the first stored cloud shop, so the signed-in user has none.
        server.store.list("cloud_shops").remove(0);
        CloudShopActivity shop = openCloudShop();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您还没有开通云店", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the menu still shows, but the entries that need the shop do nothing
        RecyclerView menu = shop.findViewById(R.id.act_cloud_shop_recyclerview);
        // The shop page still shows its 7 menu entries; tapping one that needs the shop starts no
        // screen.
        waitFor(() -> rowTexts(menu).size() == 7);
        row(menu, "一键铺货").performClick();
        idle();
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    // ---- one-key stocking, goods detail and shelf ----

    @Test
    public void oneKeyStockingPutsTheFilteredGoodsOnTheShelf() {
        // The one-key list shows goods not yet on the shelf, 10 to a page; a catalog filter
        // changes which goods it lists, and stocking moves them onto the shelf under a
        // second-level category.
        CloudShopActivity shop = openCloudShop();
        ShopOneKeyActivity oneKey = menu(shop, "一键铺货", ShopOneKeyActivity.class);
        RecyclerView list = oneKey.findViewById(R.id.rv_shop_onekey);
        waitFor(() -> count(list) == 10);
        assertEquals(Arrays.asList("美的空调 C3", "¥64.00", "¥5.00", "销量："), rowTexts(list).get(0));
        assertEquals("综合排序", text(oneKey, R.id.tv_shop_onekey_1));

        // the catalog filter: one top category
        click(oneKey, R.id.tv_shop_onekey_filter);
        // The filter popup lists the catalog's top categories; choosing one and confirming reloads
        // the list with that category's goods.
        View filter = popup().getContentView();
        RecyclerView cates = filter.findViewById(R.id.rv_pop_onekey_filter);
        find(cates, "手机数码").performClick();
        click(filter, R.id.tv_pop_onekey_filter_confirm);
        waitFor(() -> row(list, "格力手机 B26") != null && row(list, "美的空调 C3") == null);
        // The filtered list shows a full page of 10 too.
        assertEquals(10, count(list));

        // everything shown, without a category first: the server asks for one
        ((CheckBox) oneKey.findViewById(R.id.cb)).setChecked(true);
        // With the select-all box ticked, the stock popup is confirmed before any category is
        // chosen, so the server refuses and the shelf keeps its 6 goods.
        click(oneKey, R.id.tv_shop_onekey);
        View stock = popup().getContentView();
        click(stock, R.id.tv_pop_onekey_filter_confirm);
        waitFor(() -> "请选择商品所属的二级分类".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, shelf().size());

        click(oneKey, R.id.tv_shop_onekey);
        RecyclerView targets = stock.findViewById(R.id.rv_pop_onekey_filter);
        find(targets, "手机平板").performClick();
        click(stock, R.id.tv_pop_onekey_filter_confirm);
        waitFor(() -> "铺货成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> count(list) == 0);
        // After a category is chosen, all 10 shown goods are stocked: 6 + 10 = 16 on the shelf,
        // and the one-key list is empty.
        assertEquals(16, shelf().size());

        // the shelf screen lists them in the new category
        ShopUpDownActivity upDown = start(new Intent(RuntimeEnvironment.getApplication(), ShopUpDownActivity.class), ShopUpDownActivity.class);
        // The shelf screen's first page holds 10 of the 16 goods, and a newly stocked one is among
        // them.
        RecyclerView onSale = upDown.findViewById(R.id.rv_shop_updown);
        waitFor(() -> count(onSale) == 10);
        assertTrue(find(onSale, "格力手机 B26") != null);
    }

    @Test
    public void goodsDetailPutsOneGoodsOnTheShelf() {
        // The goods screen offers "上架" for a goods not on the shelf; stocking it under a category
        // turns the button into "返回" and sets result code 666.
        CloudShopActivity shop = openCloudShop();
        ShopOneKeyActivity oneKey = menu(shop, "一键铺货", ShopOneKeyActivity.class);
        RecyclerView list = oneKey.findViewById(R.id.rv_shop_onekey);
        waitFor(() -> count(list) == 10);
        Intent open = goodsPage(oneKey, "美的空调 C3");
        ShopGoodsActivity goods = start(open, ShopGoodsActivity.class);
        TextView oper = goods.findViewById(R.id.tv_shop_goods_oper);
        waitFor(() -> oper.getText().toString().equals("上架"));
        assertEquals("美的空调 C3", text(goods, R.id.tv_shop_goods_name));
        assertEquals("¥64.00", text(goods, R.id.tv_shop_goods_price));

        oper.performClick();
        idle();
        View cates = popup().getContentView();
        RecyclerView targets = cates.findViewById(R.id.rv_pop_onekey_filter);
        find(targets, "空调冰箱").performClick();
        click(cates, R.id.tv_pop_onekey_filter_confirm);
        waitFor(() -> "上架成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> oper.getText().toString().equals("返回"));
        // Result code 666 is what the one-key list gets back from this screen.
        assertEquals(666, shadowOf(goods).getResultCode());
        assertEquals(7, shelf().size());

        // back on the list, the stocked goods is no longer offered
        shadowOf(oneKey).receiveResult(open, 666, null);
        waitFor(() -> firstTexts(list).get(0).equals("小米冰箱 B5"));
        assertFalse(firstTexts(list).contains("美的空调 C3"));
    }

    @Test
    public void goodsShareIconOpensTheSharePopupOnceTheDetailIsIn() {
        // The share icon opens the share popup once the goods detail has loaded.
        CloudShopActivity shop = openCloudShop();
        ShopOneKeyActivity oneKey = menu(shop, "一键铺货", ShopOneKeyActivity.class);
        ShopGoodsActivity goods = start(goodsPage(oneKey, "小米冰箱 B5"), ShopGoodsActivity.class);
        assertEquals("小米冰箱 B5", text(goods, R.id.tv_shop_goods_name));

        // The popup must show its share button for the icon tap to count.
        click(goods, R.id.iv_toolbar_share);
        assertTrue(popup().getContentView().findViewById(R.id.fl_share_wx) != null);
    }

    // ---- goods homepage ----

    @Test
    public void goodsHomepageListsTheShelfSearchesAndOpensAGoods() {
        // The goods homepage lists the shop's shelf, searches it by text, opens a goods detail in
        // shop mode, and shares the shop.
        CloudShopActivity shop = openCloudShop();
        Intent open = menuIntent(shop, "goods_manage", ShopHomePageActivity.class);
        // The homepage is opened with `customer_shop` 1, the user's shop.
        assertEquals(1, open.getIntExtra("customer_shop", -1));
        ShopHomePageActivity home = start(open, ShopHomePageActivity.class);
        RecyclerView list = home.findViewById(R.id.rv_shop_homepage);
        waitFor(() -> count(list) == 6);
        assertEquals(Arrays.asList("格力空调 B2", "格力", "¥2700.00", "3人付款"), rowTexts(list).get(0));

        type(home, R.id.et_shop_homepage, "手机");
        // Lets 600 ms of clock pass after typing before the list is checked for the search result.
        idleFor(600);
        waitFor(() -> count(list) == 1);
        assertEquals(Arrays.asList("美的手机 A25"), firstTexts(list));

        find(list, "美的手机 A25").performClick();
        idle();
        Intent detail = next(home, PopDetailsActivity.class);
        // The detail screen gets the shop under the `custoemr_shop` key and the goods' id under
        // `Goods_Id`.
        assertEquals(1, detail.getIntExtra("custoemr_shop", -1));
        assertEquals(1025, detail.getIntExtra("Goods_Id", -1));

        // the shop as a mini-program card: no WeChat here
        click(home, R.id.iv_toolbar_share);
        // With no WeChat in the test device, tapping the share button closes the popup and shows a
        // toast saying so.
        PopupWindow share = popup();
        click(share.getContentView(), R.id.fl_share_wx);
        assertFalse(share.isShowing());
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("未安装微信，或当前版本不支持！"));
    }

    // ---- goods on the shelf, taken off ----

    @Test
    public void shelfTakesAGoodsOffAndTheCustomerNoLongerSeesIt() {
        // The shelf screen lists the shop's goods; a row's tap opens its detail, and its "一键下架"
        // button takes it off the shelf, so the customer's view no longer lists it.
        CloudShopActivity shop = openCloudShop();
        ShopUpDownActivity upDown = menu(shop, "上架产品", ShopUpDownActivity.class);
        assertEquals("上架产品", text(upDown, R.id.tv_shop_updown_title));
        RecyclerView list = upDown.findViewById(R.id.rv_shop_updown);
        waitFor(() -> count(list) == 6);
        assertEquals(Arrays.asList("格力空调 B2", "¥2700.00", "一键下架"), rowTexts(list).get(0));
        find(list, "格力空调 B2").performClick();
        assertEquals(1, next(upDown, PopDetailsActivity.class).getIntExtra("custoemr_shop", -1));

        find(list, "美的手机 A25").findViewById(R.id.tv_item_updown_submit).performClick();
        waitFor(() -> "下架成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Taking off one goods leaves 5 rows, matching the 5 stored shelf rows.
        waitFor(() -> count(list) == 5);
        assertFalse(firstTexts(list).contains("美的手机 A25"));
        assertEquals(5, shelf().size());

        // The customer view of shop 1 also lists 5 goods and not the one taken off.
        ShopCustomerMainActivity customer = start(new Intent(RuntimeEnvironment.getApplication(), ShopCustomerMainActivity.class)
                .putExtra("id", 1), ShopCustomerMainActivity.class);
        RecyclerView goods = customer.findViewById(R.id.rcv_goods);
        waitFor(() -> count(goods) == 5);
        assertFalse(firstTexts(goods).contains("美的手机 A25"));
    }

    @Test
    public void shelfSortKeepsTheChosenCategory() {
        // A category chosen in the shelf filter stays when the list is sorted by sales.
        signIn("13800000000");
        ShopUpDownActivity upDown = start(new Intent(RuntimeEnvironment.getApplication(), ShopUpDownActivity.class), ShopUpDownActivity.class);
        RecyclerView list = upDown.findViewById(R.id.rv_shop_updown);
        waitFor(() -> count(list) == 6);
        click(upDown, R.id.tv_shop_updown_filter);
        View filter = popup().getContentView();
        RecyclerView cates = filter.findViewById(R.id.rv_pop_onekey_filter);
        // The chosen row's arrow changes to the orange one, which is how the filter marks a
        // choice.
        find(cates, "手机平板").performClick();
        idle();
        ImageView chosen = find(cates, "手机平板").findViewById(R.id.iv_item_pop_onekey);
        assertEquals(R.mipmap.corner_orange_right_arrow, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        click(filter, R.id.tv_pop_onekey_filter_confirm);
        // Only 2 shelf goods are in that category.
        waitFor(() -> count(list) == 2);
        assertEquals(Arrays.asList("小米平板 A34", "美的手机 A25"), firstTexts(list));

        // by sales, high to low, then low to high: still in the category
        assertEquals("销量", text(upDown, R.id.tv_shop_updown_sales));
        // The first tap sorts by sales one way, the second the other, and the last order must be
        // the reverse of the first; `settle()` runs between the two taps.
        click(upDown, R.id.tv_shop_updown_sales);
        settle();
        click(upDown, R.id.tv_shop_updown_sales);
        waitFor(() -> count(list) > 0 && firstTexts(list).get(0).equals("美的手机 A25"));
        assertEquals(Arrays.asList("美的手机 A25", "小米平板 A34"), firstTexts(list));
    }

    /**
     * 6 stored shelf goods are doubled to 12; the first page shows 10, and page 2 is refused once,
     * so the list stays at 10 until it is scrolled to the end again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a page of ten is taller than the list
    public void aShelfPageTheServerRefusesIsAskedForAgain() {
        JsonArray goods = server.store.list("cloud_shop_goods");
        for (JsonObject sg : Json.objects(goods)) {
            JsonObject copy = sg.deepCopy();
            // Each copy gets id + 100, so copies don't clash with the stored ids.
            copy.addProperty("id", Json.i(sg, "id") + 100);
            goods.add(copy);
        }
        signIn("13800000000");
        ShopUpDownActivity upDown = start(new Intent(RuntimeEnvironment.getApplication(), ShopUpDownActivity.class), ShopUpDownActivity.class);
        RecyclerView list = upDown.findViewById(R.id.rv_shop_updown);
        waitFor(() -> count(list) == 10);
        server.on("/emall/customer-shop/gen-customer-goods/", r -> { // page 2 is refused once
            new CloudShopApi().register(server);
            return Json.msgFail("系统繁忙");
        });
        try {
            // Scrolling to the end asks for page 2, which is refused; the list keeps its 10 rows.
            list.smoothScrollToPosition(9);
            idleFor(2000);
            quiet();
            assertEquals(10, count(list));
            // Scrolling away and back asks for page 2 again, which now brings the other 2 rows: 10
            // + 2 = 12.
            list.smoothScrollToPosition(0);
            idleFor(2000);
            list.smoothScrollToPosition(9);
            idleFor(2000);
            waitFor(() -> count(list) == 12);
        } finally {
            // Puts back the normal handlers even if the test failed before page 2 was asked for.
            new CloudShopApi().register(server);
        }
    }

    // ---- shop categories ----

    @Test
    public void firstLevelCategoriesAreAddedRenamedAndDeleted() {
        // Level 0 shows three categories; the first, the mall's shared one, shows no edit or
        // delete buttons.
        CloudShopActivity shop = openCloudShop();
        ShopCatActivity cat = categories(shop, 0);
        RecyclerView list = cat.findViewById(R.id.rv_shop_cat);
        waitFor(() -> count(list) == 3);
        // the mall's shared category can't be changed
        assertEquals(Arrays.asList("精选推荐"), rowsOf(list).get(0));
        assertEquals(Arrays.asList("家用电器", "编辑", "删除"), rowsOf(list).get(1));

        click(cat, R.id.tv_shop_cat);
        // Adding a category opens an input dialog; the new category is appended, making 4 rows.
        answer("厨房电器");
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && count(list) == 4);

        // Editing renames in place, so the order of the rows stays the same.
        find(list, "数码产品").findViewById(R.id.lly_edit_block).performClick();
        idle();
        answer("数码家电");
        waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()) && firstTexts(list).contains("数码家电"));
        assertEquals(Arrays.asList("精选推荐", "家用电器", "数码家电", "厨房电器"), firstTexts(list));

        // a category that still holds second-level ones stays
        find(list, "家用电器").findViewById(R.id.lly_delete_block).performClick();
        // A category with second-level categories under it can't be deleted; the server's message
        // is shown as a toast.
        waitFor(() -> "请先删除该分类下的二级分类".equals(ShadowToast.getTextOfLatestToast()));
        find(list, "厨房电器").findViewById(R.id.lly_delete_block).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && count(list) == 3);
        assertEquals(Arrays.asList("精选推荐", "家用电器", "数码家电"), firstTexts(list));
    }

    @Test
    public void secondLevelCategoryIsAddedUnderAParentWithAnIcon() {
        // The second-level screen starts with a header row, then each category with edit and
        // delete.
        CloudShopActivity shop = openCloudShop();
        ShopCatActivity cat = categories(shop, 1);
        RecyclerView list = cat.findViewById(R.id.rv_shop_cat);
        waitFor(() -> count(list) == 4);
        assertEquals(Arrays.asList("店长推荐", "系统分类"), rowsOf(list).get(0));
        assertEquals(Arrays.asList("空调冰箱", "编辑", "删除"), rowsOf(list).get(1));

        click(cat, R.id.tv_shop_cat);
        Intent open = shadowOf(cat).getNextStartedActivity();
        // Adding a second-level category opens the save/edit screen, where the parent and an icon
        // are picked.
        ShopCatLevel2SaveEditActivity edit = start(open, ShopCatLevel2SaveEditActivity.class);
        click(edit, R.id.ll_level2);
        // The parent list's third item is "数码产品".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals("数码产品", text(edit, R.id.tv_level1));
        type(edit, R.id.et_level2, "耳机音箱");
        // Taps the icon row on every poll until the alert dialog with its icon list is showing.
        waitFor(() -> {
            click(edit, R.id.ll2_level2);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class) != null;
        });
        RecyclerView icons = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // The icon list has 4 icons, and the 4th is chosen.
        waitFor(() -> icons.getChildCount() == 4);
        icons.getChildAt(3).performClick();
        idle();
        click(edit, R.id.tv_shop_cat);
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = Json.find(server.store.list("cloud_shop_categories"), c -> Json.s(c, "name").equals("耳机音箱"));
        // The saved row holds the picked parent and the chosen icon's path.
        assertEquals(4, Json.i(added, "parent_id"));
        assertEquals("/media/cloudshop/icon/phone.png", Json.s(added, "icon"));

        // Even a cancelled result reloads the list, which now ends with the added category: 5
        // rows.
        shadowOf(cat).receiveResult(open, Activity.RESULT_CANCELED, null);
        waitFor(() -> count(list) == 5);
        assertEquals("耳机音箱", firstTexts(list).get(4));
    }

    // ---- statistics ----

    @Test
    public void statisticsCountTheOrdersPlacedInTheShop() {
        // one of the shop's orders placed today
        Json.byId(server.store.list("orders"), 7).addProperty("created", java.time.LocalDate.now() + " 08:00:00");
        // Statistics count the shop's orders: order 7, set to today, is the one order placed
        // today.
        CloudShopActivity shop = openCloudShop();
        ShopAnalysisActivity stats = menu(shop, "数据统计", ShopAnalysisActivity.class);
        waitFor(() -> text(stats, R.id.tv10_shop_analysis).equals("6"));
        // earnings: (323 - 299) x 2 on the washing machines, not settled while the order ships
        assertEquals("48.00", text(stats, R.id.tv1_shop_analysis));
        assertEquals("0.00", text(stats, R.id.tv2_shop_analysis));
        assertEquals("48.00", text(stats, R.id.tv3_shop_analysis));
        // Today's figures: 1 order, 598.00, which is 2 × 299, and 48.00 earned.
        assertEquals(Arrays.asList("1", "598.00", "48.00"), Arrays.asList(text(stats, R.id.tv4_shop_analysis),
                text(stats, R.id.tv5_shop_analysis), text(stats, R.id.tv6_shop_analysis)));
        assertEquals("0", text(stats, R.id.tv7_shop_analysis));
        assertEquals(Arrays.asList("1", "598", "1.0"), Arrays.asList(text(stats, R.id.tv11_shop_analysis),
                text(stats, R.id.tv12_shop_analysis), text(stats, R.id.tv13_shop_analysis)));
    }

    // ---- share poster ----

    @Test
    public void sharePosterOffersTheTemplatesAndReportsWeChatMissing() {
        // The shop's share popup offers 2 poster templates; with no WeChat installed, sharing
        // closes the popup and shows a toast.
        CloudShopActivity shop = openCloudShop();
        waitFor(() -> text(shop, R.id.act_cloud_shop_tv_cloud_shop_name).equals("张三的电器小店"));
        click(shop, R.id.act_cloud_shop_layout_share_shop);
        // The popup opens only once the shop's details are in, so the test waits for it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow share = popup();
        RecyclerView posters = share.getContentView().findViewById(R.id.rv_pop_share);
        assertEquals(2, posters.getAdapter().getItemCount());

        click(share.getContentView(), R.id.fl_share_wx);
        waitFor(() -> !share.isShowing());
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("未安装微信，或当前版本不支持！"));
    }

    // ---- the shop's orders ----

    @Test
    public void shopOrdersOpenTheOrderListInShopMode() {
        // The shop menu opens the order list with `isStore` true and `customer_shop` 1.
        CloudShopActivity shop = openCloudShop();
        Intent orders = menuIntent(shop, "订单管理", OrderActivity.class);
        assertTrue(orders.getBooleanExtra("isStore", false));
        assertEquals(1, orders.getIntExtra("customer_shop", -1));
    }

    // ---- the customer's view of the shop ----

    @Test
    public void customerViewShowsHomeCategoriesAndMyPage() {
        // The customer's view of the shop has a home tab with categories and goods, a category tab
        // with top and second-level lists, and a My tab.
        CloudShopActivity shop = openCloudShop();
        waitFor(() -> text(shop, R.id.act_cloud_shop_tv_cloud_shop_name).equals("张三的电器小店"));
        click(shop, R.id.act_cloud_shop_layout_my_cloud_shop);
        ShopCustomerMainActivity customer = startNext(shop, ShopCustomerMainActivity.class);
        RecyclerView cates = customer.findViewById(R.id.rv_home_cat);
        RecyclerView goods = customer.findViewById(R.id.rcv_goods);
        waitFor(() -> count(goods) == 6);
        assertEquals(Arrays.asList("店长推荐", "空调冰箱", "洗衣机", "手机平板"), firstTexts(cates));
        assertEquals(Arrays.asList("格力空调 B2", "2700.00", "3人付款"), rowsOf(goods).get(0));

        find(cates, "手机平板").performClick();
        idle();
        Intent search = shadowOf(customer).getNextStartedActivity();
        // Tapping a home category opens the search results for category 7.
        assertEquals(7, search.getIntExtra("Category_Id", 0));
        CustomerShopCategorySearchResultActivity result = start(search, CustomerShopCategorySearchResultActivity.class);
        RecyclerView found = result.findViewById(R.id.rv_category_search_result);
        // The result list holds a header row, 2 goods and a footer row, so its count is 4.
        waitFor(() -> count(found) == 4); // the header, two goods and the end footer
        // (the result rows show names without spaces)
        assertEquals(Arrays.asList("小米平板A34", "美的手机A25"), firstTexts(found).subList(0, 2));
        find(found, "美的手机A25").performClick();
        idle();
        Intent detail = next(result, PopDetailsActivity.class);
        assertEquals(1, detail.getIntExtra("custoemr_shop", -1));
        // The detail gets the shop under `custoemr_shop` and the goods' id, 9104, under
        // `Goods_Id`.
        assertEquals(9104, detail.getIntExtra("Goods_Id", -1));

        ((RadioButton) customer.findViewById(R.id.rdb_category)).setChecked(true);
        // The category tab shows 3 top categories as radio buttons; choosing the second fills the
        // list with its 2 second-level categories.
        idle();
        RadioGroup tops = customer.findViewById(R.id.rdg_main_categories);
        RecyclerView subs = customer.findViewById(R.id.rcv_all_classification);
        waitFor(() -> tops.getChildCount() == 3);
        assertEquals(Arrays.asList("精选推荐", "家用电器", "数码产品"), texts(tops));
        ((RadioButton) tops.getChildAt(1)).setChecked(true);
        idle();
        waitFor(() -> firstTexts(subs).equals(Arrays.asList("空调冰箱", "洗衣机")));

        ((RadioButton) customer.findViewById(R.id.rdb_my)).setChecked(true);
        // The My tab shows 4 goods and the user's name.
        idle();
        RecyclerView mine = customer.findViewById(R.id.rv);
        // the name and the goods come by separate requests
        waitFor(() -> count(mine) == 4 && text(customer, R.id.tv_my_profile_name).equals("张三"));
        assertEquals(Arrays.asList("海信冰箱 A4", "108.00", "30人付款"), rowsOf(mine).get(0));
        click(customer, R.id.tv_my_address);
        next(customer, AddressActivity.class);
    }

    @Test
    public void customerCategoryResultsLoadTheNextPageAtTheEnd() {
        // twelve goods in one category: one more page than the first
        int[] phones = {1026, 1027, 1028, 1029, 1030, 1031, 1032, 1033, 1035, 1036};
        // Adds 10 goods to category 7: ids 9201 upward, price 100 + i, and `spec_id` 5051 + 2 ×
        // (goods id − 1026), e.g. goods 1030 gets 5059.
        for (int i = 0; i < phones.length; i++) {
            server.store.list("cloud_shop_goods").add(Json.obj("id", 9201 + i, "shop_id", 1, "goods_id", phones[i],
                    "spec_id", 5051 + 2 * (phones[i] - 1026), "price", 100 + i, "cate_id", 7, "sell_num", i,
                    "created", "2024-02-01 10:00:00"));
        }
        signIn("13800000000");
        // With the 2 goods already in category 7, the category has 12, and the first page shows
        // 10.
        CustomerShopCategorySearchResultActivity result = start(new Intent(RuntimeEnvironment.getApplication(),
                CustomerShopCategorySearchResultActivity.class).putExtra("Category_Id", 7).putExtra("customer_shop", 1),
                CustomerShopCategorySearchResultActivity.class);
        RecyclerView found = result.findViewById(R.id.rv_category_search_result);
        // The header plus 10 goods gives 11 items.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 11); // the header and 10 goods
        found.smoothScrollToPosition(10);
        idleFor(2000);
        // After the scroll the other 2 goods and a footer are appended: 1 + 12 + 1 = 14.
        waitFor(() -> found.getAdapter().getItemCount() == 14); // the header, 12 goods and the end footer
        idleFor(1000);
        // After a further 1000 ms the count is still 14, so no third page has been added.
        assertEquals(14, found.getAdapter().getItemCount());
    }

    // ---- slides ----

    @Test
    public void shopManagementOpensTheSlidesAndTheShopInfo() {
        // The management screen's first entry opens the shop info screen, and its fifth entry
        // opens the slides screen with 2 slides.
        signIn("13800000000");
        ShopManageMainActivity manage = start(ShopManageMainActivity.class);
        click(manage, R.id.rl_shop_manage_1);
        next(manage, CloudShopInfoActivity.class);
        click(manage, R.id.rl_shop_manage_5);
        ShopSlideActivity slides = startNext(manage, ShopSlideActivity.class);
        RecyclerView list = slides.findViewById(R.id.rv_shop_cat);
        waitFor(() -> count(list) == 2);
        assertEquals(Arrays.asList(Arrays.asList("春季家电节"), Arrays.asList("以旧换新")), rowsOf(list));
    }

    // ---- helpers ----

    private CloudShopActivity openCloudShop() {
        // Opens the shop page from the My tab's cloud-shop entry.
        return openFromMyTab(R.id.frag_my_tv_my_cloud_shop, CloudShopActivity.class);
    }

    /** Taps a menu entry of the shop page once the menu is shown; the intent it starts. */
    private Intent menuIntent(CloudShopActivity shop, String name, Class<?> cls) {
        // Waits for all 7 menu entries and for the shop's name, so the entry tapped has the shop
        // it needs.
        RecyclerView menu = shop.findViewById(R.id.act_cloud_shop_recyclerview);
        waitFor(() -> rowTexts(menu).size() == 7 && text(shop, R.id.act_cloud_shop_tv_cloud_shop_name).length() > 0);
        row(menu, name).performClick();
        idle();
        // Returns the intent the entry started, checked to be for `cls`.
        return next(shop, cls);
    }

    /**
     * Starts the screen `menuIntent` opened, so the test can drive it.
     */
    private <T extends Activity> T menu(CloudShopActivity shop, String name, Class<T> cls) {
        return start(menuIntent(shop, name, cls), cls);
    }

    /** The category screen of one level, through the shop menu's level choice (0 first, 1 second). */
    private ShopCatActivity categories(CloudShopActivity shop, int level) {
        // "创建分类" asks for a level in an alert dialog; its item `level` is chosen, and the category
        // screen that choice starts is run.
        RecyclerView menu = shop.findViewById(R.id.act_cloud_shop_recyclerview);
        waitFor(() -> rowTexts(menu).size() == 7);
        row(menu, "创建分类").performClick();
        idle();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择分类等级", shadowOf(choice).getTitle().toString());
        shadowOf(choice).clickOnItem(level);
        idle();
        return startNext(shop, ShopCatActivity.class);
    }

    /** Taps a goods of the one-key list once the shop's categories are in; the goods page it starts. */
    private static Intent goodsPage(ShopOneKeyActivity oneKey, String name) {
        // Taps the row again on every poll until some activity has started, then checks it is the
        // goods screen.
        RecyclerView list = oneKey.findViewById(R.id.rv_shop_onekey);
        Intent[] started = new Intent[1];
        waitFor(() -> {
            View row = row(list, name);
            if (row != null) {
                row.performClick();
            }
            // `getNextStartedActivity` consumes each started intent, so only the last poll's
            // intent is kept and returned.
            started[0] = shadowOf(oneKey).getNextStartedActivity();
            return started[0] != null;
        });
        assertEquals(ShopGoodsActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Types into the input dialog now shown and confirms it. */
    private static void answer(String text) {
        // The input dialog is an appcompat `AlertDialog`; its first text field gets the text, and
        // its positive button confirms.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * All stored shelf rows, each of which the count checks take as one goods on the shelf.
     */
    private static List<JsonObject> shelf() {
        return Json.objects(server.store.list("cloud_shop_goods"));
    }

    /**
     * The latest popup the app showed; the test fails if it is not showing.
     */
    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p;
    }

    /** The texts of every row of a list, each scrolled into view. */
    private static List<List<String>> rowsOf(RecyclerView list) {
        // For each adapter position, scrolls it into view and reads its holder's texts; a position
        // with no holder adds an empty list, so indexes still match positions.
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            rows.add(holder == null ? new ArrayList<>() : texts(holder.itemView));
        }
        return rows;
    }

    /** The first text of each row that shows text. */
    private static List<String> firstTexts(RecyclerView list) {
        // Rows with no text are left out, so indexes here may not match positions.
        List<String> out = new ArrayList<>();
        for (List<String> row : rowsOf(list)) {
            if (!row.isEmpty()) {
                out.add(row.get(0));
            }
        }
        return out;
    }

    /**
     * -1 when no adapter is set yet, so a wait for 0 rows does not pass before the list is set up.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row of a list that shows this text, scrolled into view. */
    private static View find(RecyclerView list, String text) {
        // Scrolls to each position in turn and searches the laid-out rows, so a row beyond the
        // screen is found; none fails the test with the texts seen.
        waitFor(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = row(list, text);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no " + text + " in " + rowTexts(list));
    }

    /**
     * Searches only laid-out rows for one whose texts contain this text exactly, and returns null
     * if none does.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A row's own stock button stocks only that goods: after a category is chosen, the shelf goes
     * from 6 to 7.
     */
    @Test
    public void aRowsTransferButtonStocksJustThatGoods() {
        CloudShopActivity shop = openCloudShop();
        ShopOneKeyActivity oneKey = menu(shop, "一键铺货", ShopOneKeyActivity.class);
        RecyclerView list = oneKey.findViewById(R.id.rv_shop_onekey);
        waitFor(() -> count(list) == 10);
        click(find(list, "美的空调 C3"), R.id.tv_item_onekey_submit);
        View stock = popup().getContentView();
        RecyclerView targets = stock.findViewById(R.id.rv_pop_onekey_filter);
        waitFor(() -> count(targets) > 0);
        find(targets, "空调冰箱").performClick();
        click(stock, R.id.tv_pop_onekey_filter_confirm);
        waitFor(() -> "铺货成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, shelf().size());
    }

    @Test
    public void secondLevelCategoriesLoadTheNextPageAtTheEnd() {
        // fourteen second-level categories: one page more than the first
        for (int i = 0; i < 10; i++) {
            // Adds 10 second-level categories under parent 3 to the 4 already there, making 14: a
            // page of 10 and 4 more.
            server.store.list("cloud_shop_categories").add(Json.obj("id", 20 + i, "shop_id", 1, "parent_id", 3,
                    "name", "小家电" + i, "icon", "", "idx", 10 + i));
        }
        CloudShopActivity shop = openCloudShop();
        ShopCatActivity cat = categories(shop, 1);
        RecyclerView list = cat.findViewById(R.id.rv_shop_cat);
        waitFor(() -> count(list) == 10);
        // the user swipes up at the end of the list
        list.fling(0, 5000);
        // The fling reaches the end of the list, which loads the other 4.
        idleFor(2000);
        waitFor(() -> count(list) == 14);
    }

    @Test
    public void customerCategoryTabOfAShopWithoutCategoriesStaysUp() {
        // a new shop: no categories and nothing on its shelf
        for (String name : new String[] {"cloud_shop_categories", "cloud_shop_goods"}) {
            // Removes every row from both lists, so the shop has no categories and no goods.
            JsonArray rows = server.store.list(name);
            while (rows.size() > 0) {
                rows.remove(0);
            }
        }
        signIn("13800000000");
        ShopCustomerMainActivity customer = start(new Intent(RuntimeEnvironment.getApplication(),
                ShopCustomerMainActivity.class).putExtra("id", 1), ShopCustomerMainActivity.class);
        ((RadioButton) customer.findViewById(R.id.rdb_category)).setChecked(true);
        // The test checks that the category tab shows 0 top categories and an empty second-level
        // list.
        quiet();
        RecyclerView subs = customer.findViewById(R.id.rcv_all_classification);
        waitFor(() -> subs.getAdapter() != null);
        assertEquals(0, ((RadioGroup) customer.findViewById(R.id.rdg_main_categories)).getChildCount());
        assertEquals(0, subs.getAdapter().getItemCount());
    }
}
