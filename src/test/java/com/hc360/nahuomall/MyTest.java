/*
 * Robolectric tests for the My section: shipping addresses, collections, browsing history, FAQ,
 * the points mall with its daily sign-in and its record, and my coupons. Each test opens a screen,
 * either directly after signing in or through a My tab entry. It waits for asynchronous loads,
 * then checks row texts, toasts, result intents, dialogs and the server store. Address tests cover
 * the region picker dialog and validation before sending, and one test picks an address for an
 * order. One test registers the nested Contacts provider so that picking a contact can fill in the
 * new address. The row helper finds a laid-out list row by a substring of any of its texts.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.ui.my.AddAddressActivity;
import com.hc360.nahuomall.ui.my.AddressActivity;
import com.hc360.nahuomall.ui.my.EditAddressActivity;
import com.hc360.nahuomall.ui.my.FAQActivity;
import com.hc360.nahuomall.ui.my.FAQDetailActivity;
import com.hc360.nahuomall.ui.my.HistoryActivity;
import com.hc360.nahuomall.ui.my.MyCollectionsActivity;
import com.hc360.nahuomall.ui.my.PointMainActivity;
import com.hc360.nahuomall.ui.my.PointRecordActivity;
import com.hc360.nahuomall.ui.my.coupon.MyCouponActivity;
import com.hc360.nahuomall.ui.order.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Json;

/** My: addresses, collections, browsing history, FAQ, points and sign-in, my coupons. */
// a tall screen, so every row of the short seed lists is laid out
@Config(qualifiers = "w360dp-h2000dp")
public class MyTest extends AppTest {

    // ---- addresses ----

    @Test
    public void addressesFromMyTabSetDefaultAndDelete() {
        // The address list starts with the two seeded addresses.
        AddressActivity a = openFromMyTab(R.id.frag_my_tv_shipping_address, AddressActivity.class);
        RecyclerView list = a.findViewById(R.id.activity_address_recyclerview);
        waitFor(() -> rowTexts(list).size() == 2);
        // the default address comes first, with its tag and the joined region
        assertTrue(rowTexts(list).get(0).contains("默认广东省广州市天河区中心街道"));
        assertTrue(rowTexts(list).get(1).contains("李四"));

        // Tapping the label of the second address makes it the default, and the list moves that
        // address to the top.
        row(list, "李四").findViewById(R.id.tv_address_item_label).performClick();
        waitFor(() -> rowTexts(list).get(0).contains("李四"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The default tag now sits in front of the new default's joined region.
        assertTrue(rowTexts(list).get(0).contains("默认浙江省杭州市西湖区新城街道"));

        // Deleting asks for confirmation. Letting the looper idle shows the dialog, whose confirm
        // button is then clicked by its text.
        row(list, "张三").findViewById(R.id.tv_address_item_delete).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog(), "删除");
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rowTexts(list).size());
        // Both the list and the store are down to one address.
        assertEquals(1, server.store.list("addresses").size());
    }

    @Test
    public void addAddressPicksRegionAndShowsInTheList() {
        AddressActivity a = openFromMyTab(R.id.frag_my_tv_shipping_address, AddressActivity.class);
        RecyclerView list = a.findViewById(R.id.activity_address_recyclerview);
        waitFor(() -> rowTexts(list).size() == 2);
        a.findViewById(R.id.activity_address_tv_add_address).performClick();
        AddAddressActivity add = startNext(a, AddAddressActivity.class);

        add.findViewById(R.id.act_add_address_tv_select_region).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker dialog shows one level at a time in a single ListView. Items are picked in
        // order: province, city, district, street.
        ListView levels = find(dialog.getWindow().getDecorView(), ListView.class);
        pickItem(levels, "北京市");
        pickItem(levels, "北京市");
        pickItem(levels, "海淀区");
        pickItem(levels, "新城街道");
        // The municipality's name is picked both as province and as city. The label joins all four
        // levels with no separator.
        assertEquals("北京市北京市海淀区新城街道",
                ((TextView) add.findViewById(R.id.act_add_address_tv_select_region)).getText().toString());
        type(add, R.id.act_add_address_edt_contacts, "王五");
        type(add, R.id.act_add_address_edt_phone, "13700000002");
        type(add, R.id.act_add_address_edt_detail_address, "中关村大街1号");
        add.findViewById(R.id.act_add_address_tv_save).performClick();

        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving closes the form, and the list reloads with three addresses.
        waitFor(() -> rowTexts(list).size() == 3);
        assertTrue(row(list, "王五") != null);
        assertTrue(texts(row(list, "王五")).contains("北京市北京市海淀区新城街道"));
    }

    @Test
    public void editAddressSavesTheChangedName() {
        AddressActivity a = openFromMyTab(R.id.frag_my_tv_shipping_address, AddressActivity.class);
        RecyclerView list = a.findViewById(R.id.activity_address_recyclerview);
        waitFor(() -> rowTexts(list).size() == 2);
        row(list, "李四").findViewById(R.id.item_address_iv_edit_address).performClick();
        EditAddressActivity edit = startNext(a, EditAddressActivity.class);
        // The edit form opens already filled with the stored detail address.
        assertEquals("文三路88号", ((EditText) edit.findViewById(R.id.act_edit_address_edt_detail_address)).getText().toString());

        // the picker reopens at the stored region; another district is picked from its tab
        waitFor(() -> {
            edit.findViewById(R.id.act_edit_address_tv_select_region).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker reopens showing all four stored levels.
        waitFor(() -> texts(dialog.getWindow().getDecorView()).containsAll(List.of("浙江省", "杭州市", "西湖区", "新城街道")));
        // Clicking the district level takes the list back to districts. The next two picks then
        // replace the district and the street.
        clickText(dialog, "西湖区");
        ListView levels = find(dialog.getWindow().getDecorView(), ListView.class);
        pickItem(levels, "滨江区");
        pickItem(levels, "中心街道");
        type(edit, R.id.act_edit_address_edt_contacts, "李小四");
        edit.findViewById(R.id.act_edit_address_tv_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> row(list, "李小四") != null);
        assertEquals(2, rowTexts(list).size());
        // The row shows the new region joined with the unchanged province and city.
        assertTrue(texts(row(list, "李小四")).contains("浙江省杭州市滨江区中心街道"));
    }

    @Test
    public void addAddressFillsNameAndPhoneFromThePickedContact() {
        // The nested Contacts provider is registered under the contacts authority. The read
        // permission is granted so the screen may query it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        signIn("13800000000");
        AddAddressActivity add = start(AddAddressActivity.class);
        add.findViewById(R.id.act_add_address_btn_select_contacts).performClick();
        // The select-contacts button starts a pick intent for a result.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A contact URI ending in 7 is handed back. The provider answers it with the contact's
        // name and the phone row.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("赵六", ((EditText) add.findViewById(R.id.act_add_address_edt_contacts)).getText().toString());
        // The stored number "+86 136 1234 5678" shows as eleven digits, without the country code
        // or spaces.
        assertEquals("13612345678", ((EditText) add.findViewById(R.id.act_add_address_edt_phone)).getText().toString());
    }

    @Test
    public void addAddressRefusesAShortNameAndABadPhoneBeforeSending() {
        signIn("13800000000");
        AddAddressActivity add = start(AddAddressActivity.class);
        // A one-character name is refused before anything is sent.
        type(add, R.id.act_add_address_edt_contacts, "王");
        add.findViewById(R.id.act_add_address_tv_save).performClick();
        idle();
        assertEquals("姓名至少需要2个字", ShadowToast.getTextOfLatestToast());
        type(add, R.id.act_add_address_edt_contacts, "王五");
        // A seven-digit phone number is refused.
        type(add, R.id.act_add_address_edt_phone, "1370000");
        add.findViewById(R.id.act_add_address_tv_save).performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The store still holds only the two seeded addresses, so neither refused save reached the
        // server.
        assertEquals(2, server.store.list("addresses").size());
    }

    // ---- pick an address for an order ----

    @Test
    public void pickAddressForOrderReturnsTheTappedAddress() {
        signIn("13800000000");
        // as OrderConfirmActivity.openAddressPicker builds it, with address 2 chosen before
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("addressId", 2).putExtra("from", true);
        // With the from flag set, the list works as a picker rather than a manager.
        AddressActivity a = start(intent, AddressActivity.class);
        RecyclerView list = a.findViewById(R.id.activity_address_recyclerview);
        waitFor(() -> rowTexts(list).size() == 2);
        // the chosen address is moved to the top and marked
        assertTrue(rowTexts(list).get(0).contains("李四"));
        // The chosen row's checkbox is visible.
        assertEquals(View.VISIBLE, row(list, "李四").findViewById(R.id.item_address_cb_address).getVisibility());

        // Tapping another row's choice area finishes the screen at once. The result carries that
        // address's id, name, phone, joined address and district id.
        row(list, "张三").findViewById(R.id.view_address_choice).performClick();
        assertTrue(a.isFinishing());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals(1, data.getIntExtra("address_id", 0));
        assertEquals("张三", data.getStringExtra("customer_name"));
        assertEquals("13800000000", data.getStringExtra("phone_num"));
        // The address text joins the region with the detail address.
        assertEquals("广东省广州市天河区体育西路100号", data.getStringExtra("address_desc"));
        assertEquals(1, data.getIntExtra("districtId", 0));
    }

    // ---- my collections ----

    @Test
    public void collectionsFromMyTabAndUnfavourite() {
        MyCollectionsActivity c = openFromMyTab(R.id.frag_my_layout_collect, MyCollectionsActivity.class);
        RecyclerView list = c.findViewById(R.id.act_my_collection_recyclerview);
        // The list starts with three seeded favourites.
        waitFor(() -> rowTexts(list).size() == 3);
        // newest first, shop as tag, rounded price
        assertTrue(rowTexts(list).get(0).contains("小米授权店格力手机B26"));
        // The price shows rounded, with no decimals.
        assertTrue(rowTexts(list).get(0).contains("4000"));
        assertTrue(rowTexts(list).get(2).contains("海信官方店美的空调A1"));

        // The row's delete area removes the favourite. The list and the store both drop to two.
        row(list, "美的空调A1").findViewById(R.id.item_collection_layout_delete).performClick();
        waitFor(() -> rowTexts(list).size() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(row(list, "美的空调A1") == null);
        assertEquals(2, server.store.list("favorites").size());
    }

    // ---- browsing history ----

    @Test
    public void historyFromMyTabByDateWithFavouriteAndDelete() {
        HistoryActivity h = openFromMyTab(R.id.frag_my_layout_footprint, HistoryActivity.class);
        RecyclerView list = h.findViewById(R.id.activity_history_recyclerview);
        // The five rows are date headers mixed with goods rows; a header row holds only its date.
        waitFor(() -> rowTexts(list).size() == 5);
        List<List<String>> rows = rowTexts(list);
        assertEquals("[2026-12-12]", rows.get(0).toString());
        assertTrue(rows.get(1).contains("示例自营海信耳机A28"));
        assertEquals("[2026-12-10]", rows.get(2).toString());
        // 1010 is among the favourites, 1002 is not
        assertTrue(row(list, "小米电视A10").toString(), texts(row(list, "小米电视A10")).contains("取消\n收藏"));
        assertTrue(texts(row(list, "格力空调B2")).contains("添加\n收藏"));

        // Adding an item to favourites turns its button into remove.
        row(list, "格力空调B2").findViewById(R.id.item_my_track_tv_collect).performClick();
        waitFor(() -> texts(row(list, "格力空调B2")).contains("取消\n收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        row(list, "海信耳机A28").findViewById(R.id.item_my_track_tv_delete).performClick();
        waitFor(() -> row(list, "海信耳机A28") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting one goods row leaves two history records in the store.
        assertEquals(2, server.store.list("history").size());
    }

    // ---- FAQ ----

    @Test
    public void faqCategoriesThenArticlesExpandToTheirContent() {
        FAQActivity faq = start(FAQActivity.class);
        RecyclerView cats = faq.findViewById(R.id.rv_faq);
        // The first level lists the three FAQ categories, one text per row.
        waitFor(() -> rowTexts(cats).size() == 3);
        assertEquals("[账户与登录]", rowTexts(cats).get(0).toString());
        row(cats, "订单与支付").performClick();
        // A category opens a detail screen titled with its name, listing its articles.
        FAQDetailActivity detail = startNext(faq, FAQDetailActivity.class);
        assertTrue(shows(detail, "订单与支付"));
        RecyclerView articles = detail.findViewById(R.id.rv_faq);
        waitFor(() -> rowTexts(articles).size() == 2);
        assertEquals("[支持哪些付款方式？]", rowTexts(articles).get(0).toString());

        row(articles, "订单可以取消吗？").performClick();
        // Tapping an article inserts a content row after it, taking the child count from 2 to 3.
        // Index 2 is that content row.
        waitFor(() -> articles.getChildCount() == 3);
        WebView web = find(articles.getChildAt(2), WebView.class);
        // The content is loaded into a WebView as data with a base URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("未付款的订单可在订单列表中直接取消"));
        row(articles, "订单可以取消吗？").performClick();
        // Tapping the same article again removes its content row.
        waitFor(() -> articles.getChildCount() == 2);
    }

    // ---- points mall and sign-in ----

    @Test
    public void pointsMallFromMyTabSignsInOnceADay() {
        PointMainActivity p = openFromMyTab(R.id.frag_my_layout_integral_shopping_mall, PointMainActivity.class);
        RecyclerView grid = p.findViewById(R.id.act_point_main_recyclerview);
        // The grid shows three goods, with price and exchange button, or a sold-out mark.
        waitFor(() -> rowTexts(grid).size() == 3);
        assertTrue(texts(row(grid, "小米耳机 B29")).containsAll(List.of("200", "立即兑换")));
        assertTrue(texts(row(grid, "小米微波炉 B17")).contains("已兑完"));
        assertTrue(texts(row(grid, "海信热水器B23")).contains("自营海信热水器B23"));

        p.findViewById(R.id.act_point_main_tv_point_sign_in).performClick();
        // The first sign-in of the day adds 5 points: 500 + 5 = 505.
        waitFor(() -> "签到成功，获得5积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(505, Json.i(user(), "bonus"));
        p.findViewById(R.id.act_point_main_tv_point_sign_in).performClick();
        // A second sign-in on the same day is refused, and the balance stays at 505.
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(505, Json.i(user(), "bonus"));

        p.findViewById(R.id.act_point_main_tv_point_exchange_record).performClick();
        // The exchange record opens the order list flagged for points orders.
        Intent orders = next(p, OrderActivity.class);
        assertTrue(orders.getBooleanExtra("isPoint", false));
    }

    // ---- points record ----

    @Test
    public void pointsRecordShowsBalanceFlowsByTabAndRules() {
        signIn("13800000000");
        PointMainActivity p = start(PointMainActivity.class);
        p.findViewById(R.id.act_point_main_tv_my_point).performClick();
        PointRecordActivity r = startNext(p, PointRecordActivity.class);
        ViewPager pager = r.findViewById(R.id.vp_orderview);
        waitFor(() -> shows(r, "积分兑换商品"));
        // The record shows the balance of 500 on top.
        assertEquals("500", ((TextView) r.findViewById(R.id.tv_premoney_balance)).getText().toString());
        // The first tab mixes earnings (+527) and spending (−50).
        assertTrue(shows(r, "+527") && shows(r, "-50"));

        ((TabLayout) r.findViewById(R.id.tab_order)).getTabAt(2).select();
        // Once tab 2 is current, the pager's last child is waited on until it shows the spending
        // entry. That child is then taken as the spending page.
        waitFor(() -> pager.getCurrentItem() == 2 && texts(pager.getChildAt(pager.getChildCount() - 1)).contains("-50"));
        View spending = pager.getChildAt(pager.getChildCount() - 1);
        // The spending page must not show the earning entry.
        assertFalse(texts(spending).toString(), texts(spending).contains("+527"));

        r.findViewById(R.id.tv_rule).performClick();
        // The rule button shows a popup window whose text begins with how points are earned.
        TextView rule = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_point_rule);
        assertTrue(rule.getText().toString().startsWith("一、积分获取途径"));
    }

    // ---- my coupons ----

    @Test
    public void myCouponsFromMyTabByState() {
        MyCouponActivity c = openFromMyTab(R.id.frag_my_layout_coupons, MyCouponActivity.class);
        ViewPager pager = c.findViewById(R.id.activity_my_coupon_viewpager);
        waitFor(() -> shows(c, "满2000减100"));
        RecyclerView all = c.findViewById(R.id.fragment_all_coupon_recyclerview);
        // The all tab lists the four seeded coupons.
        assertEquals(4, rowTexts(all).size());
        // A full-reduction coupon shows its amount, its type, its threshold and its validity
        // range.
        assertTrue(texts(row(all, "满1000减50")).containsAll(List.of("50", "-满减券-", "满1000元可用", "有效期：2026-01-01~2099-12-31")));
        assertTrue(texts(row(all, "全场9折")).containsAll(List.of("9折", "-折扣券-")));

        // Each entry holds the tab title, the list's id name, then the coupon titles expected on
        // that tab. The row count is the entry length minus 2.
        String[][] tabs = {{"可使用", "fragment_usable_coupon_recyclerview", "全场9折", "满1000减50"},
                {"已使用", "fragment_used_coupon_recyclerview", "满2000减100"},
                {"已过期", "fragment_expired_coupon_recyclerview", "满500减20"}};
        TabLayout tabLayout = c.findViewById(R.id.activity_my_coupon_tab_layout);
        for (int i = 0; i < tabs.length; i++) {
            // Tab 0 is the all tab, so entry i belongs to tab i + 1.
            tabLayout.getTabAt(i + 1).select();
            // Each tab's fragment has its own list id, which is resolved from its name at run
            // time.
            int id = c.getResources().getIdentifier(tabs[i][1], "id", c.getPackageName());
            int rows = tabs[i].length - 2;
            // A tab's list may not exist until its tab is created, hence the null check before
            // counting rows.
            waitFor(() -> c.findViewById(id) != null && rowTexts(c.findViewById(id)).size() == rows);
            for (int k = 2; k < tabs[i].length; k++) {
                assertTrue(tabs[i][k], row(c.findViewById(id), tabs[i][k]) != null);
            }
        }
    }

    @Test
    public void myListsAskToSignInWhenTheSessionIsGone() {
        signIn("13800000000");
        App.sessionKey = "expired";
        AddressActivity a = start(AddressActivity.class);
        // With an unknown session key, the address list asks the user to sign in.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The list stays empty.
        assertEquals(0, rowTexts(a.findViewById(R.id.activity_address_recyclerview)).size());
    }

    // ---- helpers ----

    /** The row of a list that shows a text containing the given one, or null. */
    private static View row(RecyclerView list, String text) {
        // Only the children that are laid out are searched, and the first row with a matching text
        // wins. Null is returned when none matches, which tests use to assert that a row is gone.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : texts(list.getChildAt(i))) {
                if (t.contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The device's contacts: one contact, 赵六, with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Phone URIs get a cursor of number and type. It has a row only when the selection is
         * exactly the contact id equal to 7, and type 2 is a mobile number. Any other URI gets a
         * contact cursor of id and name, with a row only when the last path segment is 7. Every
         * other query gets an empty cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE});
                if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=7").equals(selection)) {
                    phones.addRow(new Object[]{"+86 136 1234 5678", 2});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME});
            if (uri.getLastPathSegment().equals("7")) {
                contact.addRow(new Object[]{"7", "赵六"});
            }
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The provider is only read in these tests. Writes change nothing and report nothing done.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void editingTheDefaultAddressKeepsItDefault() {
        AddressActivity a = openFromMyTab(R.id.frag_my_tv_shipping_address, AddressActivity.class);
        RecyclerView list = a.findViewById(R.id.activity_address_recyclerview);
        waitFor(() -> rowTexts(list).size() == 2);
        row(list, "张三").findViewById(R.id.item_address_iv_edit_address).performClick();
        EditAddressActivity edit = startNext(a, EditAddressActivity.class);
        // The edit form opens with the default switch on for the default address.
        assertTrue(((Switch) edit.findViewById(R.id.act_edit_address_switch_setting_default_address)).isChecked());
        type(edit, R.id.act_edit_address_edt_contacts, "张小三");
        edit.findViewById(R.id.act_edit_address_tv_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the name change, the stored address 1 is still marked as default.
        assertTrue(Json.byId(server.store.list("addresses"), 1).get("is_default").getAsBoolean());
    }
}
