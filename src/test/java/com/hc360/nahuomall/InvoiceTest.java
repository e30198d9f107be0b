/*
 * Drives the invoice screens end to end under Robolectric against a stub server whose store the
 * tests seed and then read back. Each test starts an activity directly or from the intent the
 * previous screen started. It waits for stub data to show in the views, then acts by clicks and
 * typed text. Results between screens are passed by hand: the test takes the intent an activity
 * started for result and feeds the child's result code and intent back with receiveResult. The
 * private helpers find rows by their visible text, tick orders, flip ViewPager tabs and walk the
 * region picker, all through the view tree rather than adapter data.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.my.invoice.AddInvoiceTitleActivity;
import com.hc360.nahuomall.ui.my.invoice.EditInvoiceTitleActivity;
import com.hc360.nahuomall.ui.my.invoice.InvoiceManageActivity;
import com.hc360.nahuomall.ui.my.invoice.InvoiceTitleManageActivity;
import com.hc360.nahuomall.ui.my.invoice.InvoicingActivity;
import com.hc360.nahuomall.ui.my.invoice.OpenedInvoiceHistoryDetailActivity;
import com.smarttop.library.widget.BottomDialog;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.Json;

/** Invoices: orders to invoice and invoice history, applying for an invoice, invoice titles. */
public class InvoiceTest extends AppTest {

    /**
     * Store id of the first seeded order, priced 2999; tests compare it against the comma-joined
     * order id extra.
     */
    private int fridge;
    /**
     * Store id of the second seeded order, priced 159.5; startInvoicing and the paper-invoice test
     * apply for this order alone.
     */
    private int kettle;

    /** Two finished orders of the seed user and one still to receive. */
    @Before
    public void orders() {
        // Each call appends to the stub store's orders list, so the ids come from Json.nextId over
        // whatever orders the store already holds.
        fridge = order("INV0001", 4, 2999);
        kettle = order("INV0002", 4, 159.5);
        order("INV0003", 3, 88);
        // Signs in after seeding and before any screen is started, so the screens load this user's
        // orders and titles.
        signIn("13800000000");
    }

    @Test
    public void myInvoiceManageShowsOrdersToInvoiceAndHistoryWithDetail() {
        // Reaches the invoice management screen from the main screen's my tab, so the entry path
        // is checked rather than started directly.
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_my)).setChecked(true);
        // Lets the tab switch show the my fragment before its invoice entry is clicked.
        idle();
        main.findViewById(R.id.frag_my_tv_invoice_manage).performClick();
        // Starts the screen from the intent the click started, which also proves the click opens
        // it.
        InvoiceManageActivity manage = start(shadowOf(main).getNextStartedActivity(), InvoiceManageActivity.class);
        RecyclerView open = manage.findViewById(R.id.fragment_openable_invoice_recyclerview);
        // The orders tab loads asynchronously; rowOf returns null until the row is bound, so
        // waitFor polls until the first order appears.
        waitFor(() -> rowOf(open, "INV0001") != null);
        // The row shows the payment time and the price formatted with two decimals, so 159.5
        // becomes 159.50.
        assertTrue(texts(rowOf(open, "INV0002")).containsAll(List.of("2024-01-05 10:05:00", "159.50")));
        // The third order has state 3 rather than 4 and is not offered for invoicing at all.
        assertEquals(-1, positionOf(open, "INV0003"));

        // Index 1 of the manage pager is the invoice history list.
        tab(manage, 1);
        RecyclerView history = manage.findViewById(R.id.fragment_opened_invoice_history_recyclerview);
        waitFor(() -> rowOf(history, "示例电器商行") != null);
        View row = rowOf(history, "示例电器商行");
        // The seeded invoice's row carries its number, its amount and its invoiced status.
        assertTrue(texts(row).containsAll(List.of("44001234", "3897", "已开票")));

        // The order detail link opens a dialog listing the invoice's orders; the wait needs it
        // showing and reporting two orders, so the next check reads a filled dialog.
        row.findViewById(R.id.item_opened_invoice_history_tv_open_invoice_order_detail).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("(共有2个订单)"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("NH202312180002"));

        // Tapping the top of the row instead opens the full invoice detail screen.
        row.findViewById(R.id.tem_opened_invoice_history_layout_top).performClick();
        Intent detailIntent = shadowOf(manage).getNextStartedActivity();
        OpenedInvoiceHistoryDetailActivity detail = start(detailIntent, OpenedInvoiceHistoryDetailActivity.class);
        // Waits until the detail screen shows the invoice type, a sign that its data has loaded.
        waitFor(() -> shows(detail, "增值税普通发票"));
        // Covers the status, title, taxpayer number, amount and the receiver's name, phone and
        // address.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("已开票", "示例电器商行",
                "91440106MA59C8XK3T", "3897", "张三", "13800000000", "广东省广州市天河区中心街道天河路100号")));
    }

    @Test
    public void applyForAnElectronicInvoiceOverTwoOrdersMovesThemToHistory() {
        // Started directly, with the first tab showing the orders open for invoicing.
        InvoiceManageActivity manage = start(InvoiceManageActivity.class);
        RecyclerView open = manage.findViewById(R.id.fragment_openable_invoice_recyclerview);
        waitFor(() -> rowOf(open, "INV0002") != null);
        // Ticking both orders updates the footer: total 2999 + 159.5 = 3158.50, and the button
        // counts two selected.
        tick(open, "INV0001");
        tick(open, "INV0002");
        assertEquals("3158.50", text(manage, R.id.fragment_openable_invoice_tv_total_amount));
        assertEquals("去开票(已选2个)", text(manage, R.id.fragment_openable_invoice_tv_go_to_open_invoice));
        manage.findViewById(R.id.fragment_openable_invoice_tv_go_to_open_invoice).performClick();
        Intent apply = shadowOf(manage).getNextStartedActivity();
        // The extra lists the ids comma-joined with the second order first, so the expected string
        // puts kettle before fridge.
        assertEquals(kettle + "," + fridge, apply.getStringExtra("orderIds"));

        InvoicingActivity invoicing = start(apply, InvoicingActivity.class);
        // The electronic tab starts with the user's default personal title and email filled in;
        // both are awaited before the email is overwritten.
        waitFor(() -> text(invoicing, R.id.fragment_electronic_invoice_tv_invoice_title).equals("张三")
                && text(invoicing, R.id.fragment_electronic_invoice_edt_email).equals("zhangsan@example.com"));
        ((EditText) invoicing.findViewById(R.id.fragment_electronic_invoice_edt_email)).setText("piao@example.com");
        // Submitting first opens a confirm dialog; nothing is sent until its affirm button is
        // tapped.
        invoicing.findViewById(R.id.fragment_electronic_invoice_tv_submit_btn).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog echoes the invoice kind, the personal title type, the title and the newly
        // typed email.
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(List.of("电子普通发票", "个人", "张三", "piao@example.com")));
        confirm.findViewById(R.id.invoicing_popup_tv_affirm_submit).performClick();
        // Once the stub server accepts the application, the invoicing screen starts the next
        // activity; peek leaves that intent for the following get.
        waitFor(() -> shadowOf(invoicing).peekNextStartedActivity() != null);
        Intent back = shadowOf(invoicing).getNextStartedActivity();
        // The returned intent asks for tab 1, the history list, as
        // invoiceManageOpensOnTheTabItIsStartedWith also checks.
        assertEquals(1, back.getIntExtra("currentItemIndex", 0));

        // InvoiceManageActivity is the task's (declared singleTask): the intent comes to it again.
        ReflectionHelpers.callInstanceMethod(Activity.class, manage, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, back));
        // After the new intent the manage screen shows history, with the new application still in
        // progress.
        RecyclerView history = manage.findViewById(R.id.fragment_opened_invoice_history_recyclerview);
        waitFor(() -> rowOf(history, "开票中") != null);
        // The in-progress row carries the title and the combined amount of both orders.
        assertTrue(texts(rowOf(history, "开票中")).containsAll(List.of("张三", "3158.50")));
        // The stub stored the application as the last entry of its invoices list, with type 3, the
        // typed email and both orders.
        JsonObject invoice = last("invoices");
        assertEquals(3, Json.i(invoice, "inv_type"));
        assertEquals("piao@example.com", Json.s(invoice, "email"));
        assertEquals(2, invoice.getAsJsonArray("orders").size());

        // Back on tab 0 the two invoiced orders must drop out of the open list; waitFor covers the
        // list reloading.
        tab(manage, 0);
        waitFor(() -> positionOf(open, "INV0001") == -1 && positionOf(open, "INV0002") == -1);
    }

    @Test
    public void applyForAPaperInvoiceFromOrderDetailWithANewReceiverRegion() {
        // Starts the invoicing screen as an order detail would, with one order id and no manage
        // screen before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoicingActivity.class);
        intent.putExtra("orderIds", String.valueOf(kettle));
        InvoicingActivity invoicing = start(intent, InvoicingActivity.class);
        // Tab 1 is the paper invoice form, which prefills the receiver region and detail address
        // from the user's address.
        tab(invoicing, 1);
        waitFor(() -> text(invoicing, R.id.fragment_paper_invoice_tv_contact_address).equals("广东省广州市天河区中心街道")
                && text(invoicing, R.id.fragment_paper_invoice_tv_invoice_title).equals("张三"));
        assertEquals("天河路100号", text(invoicing, R.id.fragment_paper_invoice_edt_detail_address));

        // Opening the region picker shows the selector at the stored region; the wait covers its
        // first load.
        invoicing.findViewById(R.id.fragment_paper_invoice_layout_contact_address).performClick();
        idle();
        BottomDialog regions = (BottomDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !regions.getSelector().isLoading());
        // Tapping the already selected province tab returns to the province level; the new
        // province, city, district and street are then picked from the lists in turn.
        pick(regions, "广东省");
        pick(regions, "浙江省");
        pick(regions, "杭州市");
        pick(regions, "西湖区");
        pick(regions, "新城街道");
        // After the street is picked, the form shows the joined names of all four levels.
        assertEquals("浙江省杭州市西湖区新城街道", text(invoicing, R.id.fragment_paper_invoice_tv_contact_address));
        ((EditText) invoicing.findViewById(R.id.fragment_paper_invoice_edt_contact)).setText("李四");
        ((EditText) invoicing.findViewById(R.id.fragment_paper_invoice_edt_detail_address)).setText("北山路8号");
        // The confirm dialog joins the region and the detail address into one receiver address.
        invoicing.findViewById(R.id.fragment_paper_invoice_tv_submit_btn).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(List.of("增值税普通发票", "李四", "浙江省杭州市西湖区新城街道北山路8号")));
        confirm.findViewById(R.id.invoicing_popup_tv_affirm_submit).performClick();
        waitFor(() -> shadowOf(invoicing).peekNextStartedActivity() != null);

        // The stored paper application has type 1, the typed receiver and address, and the single
        // order's price of 159.5 as its amount.
        JsonObject invoice = last("invoices");
        assertEquals(1, Json.i(invoice, "inv_type"));
        assertEquals("李四", Json.s(invoice, "rec_name"));
        assertEquals("浙江省杭州市西湖区新城街道北山路8号", Json.s(invoice, "rec_addr"));
        assertEquals(159.5, Json.d(invoice, "amount"), 0.001);
    }

    @Test
    public void invoiceTitlesAreListedAddedEditedAndDeleted() {
        // Tapping the title row of the electronic form opens the title list for result.
        InvoicingActivity invoicing = startInvoicing();
        invoicing.findViewById(R.id.fragment_electronic_invoice_layout_invoice_title).performClick();
        // The intent is kept so the list's result can be handed back to the invoicing screen at
        // the end.
        Intent manageIntent = shadowOf(invoicing).getNextStartedActivityForResult().intent;
        InvoiceTitleManageActivity titles = start(manageIntent, InvoiceTitleManageActivity.class);
        RecyclerView list = titles.findViewById(R.id.activity_invoice_title_manage_recyclerview);
        waitFor(() -> rowOf(list, "示例电器商行") != null);
        // Each row shows its title type: the seeded company title as 单位 and the personal one as
        // 个人.
        assertTrue(texts(rowOf(list, "示例电器商行")).contains("单位"));
        assertTrue(texts(rowOf(list, "张三")).contains("个人"));

        // Adding a title is another for-result screen; its result is fed back by hand below.
        titles.findViewById(R.id.activity_invoice_title_manage_tv_add_invoice_title_btn).performClick();
        Intent addIntent = shadowOf(titles).getNextStartedActivityForResult().intent;
        AddInvoiceTitleActivity add = start(addIntent, AddInvoiceTitleActivity.class);
        // Switches the add form to the company type, which shows the taxpayer and bank fields;
        // idle lets them appear before typing.
        add.findViewById(R.id.activity_add_invoice_title_tv_form).performClick();
        idle();
        type(add, R.id.activity_add_invoice_title_edt_invoice_title, "广州南方电器有限公司");
        type(add, R.id.activity_add_invoice_title_edt_taxpayer_registration_number, "91440101MA5CXXXX9Q");
        type(add, R.id.activity_add_invoice_title_edt_deposit_bank, "中国银行广州分行");
        type(add, R.id.activity_add_invoice_title_edt_bank_account, "6216610200001234");
        type(add, R.id.activity_add_invoice_title_edt_form_address, "广州市越秀区中山路1号");
        type(add, R.id.activity_add_invoice_title_edt_form_phone, "020-83330000");
        add.findViewById(R.id.activity_add_invoice_title_tv_submit_btn).performClick();
        waitFor(add::isFinishing);
        // The add screen finishes with result code 6, and handing that back to the list makes it
        // show the new title.
        assertEquals(6, shadowOf(add).getResultCode());
        shadowOf(titles).receiveResult(addIntent, 6, shadowOf(add).getResultIntent());
        waitFor(() -> rowOf(list, "广州南方电器有限公司") != null);

        // Editing the seeded company title opens a form prefilled from the server, awaited through
        // the bank field.
        rowOf(list, "示例电器商行").findViewById(R.id.item_invoice_title_tv_edit_invoice_title).performClick();
        Intent editIntent = shadowOf(titles).getNextStartedActivityForResult().intent;
        EditInvoiceTitleActivity edit = start(editIntent, EditInvoiceTitleActivity.class);
        waitFor(() -> text(edit, R.id.activity_edit_invoice_title_edt_deposit_bank).equals("中国工商银行广州天河支行"));
        assertEquals("91440106MA59C8XK3T", text(edit, R.id.activity_edit_invoice_title_edt_taxpayer_registration_number));
        type(edit, R.id.activity_edit_invoice_title_edt_deposit_bank, "招商银行广州分行");
        edit.findViewById(R.id.activity_edit_invoice_title_tv_submit_btn).performClick();
        waitFor(edit::isFinishing);
        // The edit screen finishes with result code 8; the change is checked on the stub store's
        // title with id 2, the seeded company title.
        assertEquals(8, shadowOf(edit).getResultCode());
        assertEquals("招商银行广州分行", Json.s(Json.byId(server.store.list("invoice_titles"), 2), "registered_bank"));

        // Deleting the title the form holds: the form is told when the list closes.
        swipeDelete(rowOf(list, "张三"));
        // The swipe menu's delete asks for confirmation naming the title.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要删除(张三)这个发票抬头吗？"));
        // The dialog's confirm button is found by the platform's OK string in the dialog's view
        // tree.
        find(confirm.getWindow().getDecorView(), TextView.class, titles.getString(android.R.string.ok)).performClick();
        // Success shows a toast and removes the row, while the newly added company title stays
        // listed.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && positionOf(list, "张三") == -1);
        assertNotNull(rowOf(list, "广州南方电器有限公司"));
        // Back sets result code 9; the invoicing screen, whose form held the deleted title,
        // empties its title field on receiving it.
        titles.onBackPressed();
        assertEquals(9, shadowOf(titles).getResultCode());
        shadowOf(invoicing).receiveResult(manageIntent, 9, shadowOf(titles).getResultIntent());
        assertEquals("", text(invoicing, R.id.fragment_electronic_invoice_tv_invoice_title));
    }

    @Test
    public void pickingATitleForAPaperCompanyInvoiceTakesOnlyCompanyTitles() {
        // startInvoicing leaves the electronic tab loaded, but the paper tab loads its own default
        // title after the tab switch.
        InvoicingActivity invoicing = startInvoicing();
        tab(invoicing, 1);
        waitFor(() -> text(invoicing, R.id.fragment_paper_invoice_tv_invoice_title).equals("张三"));
        // Switching the paper form to the company type clears the personal title it had.
        invoicing.findViewById(R.id.fragment_paper_invoice_tv_form).performClick();
        idle();
        assertEquals("", text(invoicing, R.id.fragment_paper_invoice_tv_invoice_title));
        invoicing.findViewById(R.id.fragment_paper_invoice_layout_invoice_title).performClick();
        Intent manageIntent = shadowOf(invoicing).getNextStartedActivityForResult().intent;
        InvoiceTitleManageActivity titles = start(manageIntent, InvoiceTitleManageActivity.class);
        RecyclerView list = titles.findViewById(R.id.activity_invoice_title_manage_recyclerview);
        waitFor(() -> rowOf(list, "示例电器商行") != null);

        // In company mode the list refuses a personal title with a toast and stays open.
        rowOf(list, "张三").findViewById(R.id.item_invoice_title_layout_invoice_title).performClick();
        idle();
        assertEquals("请选择一个(企业)抬头", ShadowToast.getTextOfLatestToast());
        assertFalse(titles.isFinishing());
        // A company title is accepted: the list finishes at once with result code 4, and the form
        // takes both the title and its taxpayer number.
        rowOf(list, "示例电器商行").findViewById(R.id.item_invoice_title_layout_invoice_title).performClick();
        assertTrue(titles.isFinishing());
        assertEquals(4, shadowOf(titles).getResultCode());
        shadowOf(invoicing).receiveResult(manageIntent, 4, shadowOf(titles).getResultIntent());
        assertEquals("示例电器商行", text(invoicing, R.id.fragment_paper_invoice_tv_invoice_title));
        assertEquals("91440106MA59C8XK3T", text(invoicing, R.id.fragment_paper_invoice_edt_taxpayer_registration_number));
    }

    @Test
    public void invoiceFormsRefuseAMissingTitleEmailOrPhone() {
        InvoicingActivity invoicing = startInvoicing();
        // With the company type chosen and no company title loaded, submitting stops at the title
        // check.
        invoicing.findViewById(R.id.fragment_electronic_invoice_tv_form).performClick();
        idle();
        click(invoicing, R.id.fragment_electronic_invoice_tv_submit_btn);
        assertEquals("请选择发票抬头", ShadowToast.getTextOfLatestToast());
        // Back in personal mode the default title returns, so the email checks are reached next.
        invoicing.findViewById(R.id.fragment_electronic_invoice_tv_personal).performClick();
        idle();
        // An empty email and one lacking a domain suffix after the at sign are each refused with
        // their own toast.
        type(invoicing, R.id.fragment_electronic_invoice_edt_email, "");
        click(invoicing, R.id.fragment_electronic_invoice_tv_submit_btn);
        assertEquals("请填写收票人邮箱", ShadowToast.getTextOfLatestToast());
        type(invoicing, R.id.fragment_electronic_invoice_edt_email, "piao@example");
        click(invoicing, R.id.fragment_electronic_invoice_tv_submit_btn);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());

        // The paper form prefills the contact phone; a seven-digit number is refused.
        tab(invoicing, 1);
        waitFor(() -> text(invoicing, R.id.fragment_paper_invoice_edt_contact_phone).equals("13800000000")
                && text(invoicing, R.id.fragment_paper_invoice_tv_invoice_title).equals("张三"));
        type(invoicing, R.id.fragment_paper_invoice_edt_contact_phone, "1380000");
        click(invoicing, R.id.fragment_paper_invoice_tv_submit_btn);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The store still holds only the one invoice it started with, so none of the refused forms
        // sent anything.
        assertEquals(1, server.store.list("invoices").size());
    }

    @Test
    public void addingATitleChecksCompanyNamesAndDuplicates() {
        // Started directly with no orders; only the title form is exercised.
        AddInvoiceTitleActivity add = start(AddInvoiceTitleActivity.class);
        add.findViewById(R.id.activity_add_invoice_title_tv_personal).performClick();
        idle();
        // A company-like name typed in personal mode is not saved: a toast asks to switch, and the
        // form shows the taxpayer number field.
        type(add, R.id.activity_add_invoice_title_edt_invoice_title, "广州南方电器有限公司");
        click(add, R.id.activity_add_invoice_title_tv_submit_btn);
        assertEquals(add.getString(R.string.switch_to_form), ShadowToast.getTextOfLatestToast());
        assertTrue(add.findViewById(R.id.activity_add_invoice_title_layout_taxpayer_registration_number).isShown());
        // A four-character taxpayer number is refused with its own toast.
        type(add, R.id.activity_add_invoice_title_edt_taxpayer_registration_number, "9144");
        click(add, R.id.activity_add_invoice_title_tv_submit_btn);
        assertEquals("请填写正确的纳税人识别号", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.activity_add_invoice_title_tv_personal).performClick();
        idle();
        // A personal title equal to the existing one gets past the form, but the server reports a
        // duplicate; the screen stays open and the store keeps its two titles.
        type(add, R.id.activity_add_invoice_title_edt_invoice_title, "张三");
        click(add, R.id.activity_add_invoice_title_tv_submit_btn);
        waitFor(() -> "该发票抬头已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(2, server.store.list("invoice_titles").size());
    }

    @Test
    public void ordersOver100000AskToCallServiceAndAnInvoicedOrderIsRefused() {
        // Adds a finished order priced 120000, above the 100000 limit the dialog names.
        order("INV0004", 4, 120000);
        InvoiceManageActivity manage = start(InvoiceManageActivity.class);
        RecyclerView open = manage.findViewById(R.id.fragment_openable_invoice_recyclerview);
        waitFor(() -> rowOf(open, "INV0004") != null);
        // Ticking only this order and tapping go-to-invoice shows the service dialog and starts no
        // activity.
        tick(open, "INV0004");
        manage.findViewById(R.id.fragment_openable_invoice_tv_go_to_open_invoice).performClick();
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("超过10万，请联系客服!"));
        assertNull(shadowOf(manage).getNextStartedActivity());

        // Two screens open for the same order: the second application is refused.
        InvoicingActivity first = startInvoicing();
        // Both screens load the same single order before either submits.
        InvoicingActivity second = startInvoicing();
        // The first submit goes through the confirm dialog and is accepted once the next activity
        // starts.
        click(first, R.id.fragment_electronic_invoice_tv_submit_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.invoicing_popup_tv_affirm_submit).performClick();
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        // The second screen, opened before the first submitted, still offers the order; its submit
        // is refused with a toast naming the order number.
        click(second, R.id.fragment_electronic_invoice_tv_submit_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.invoicing_popup_tv_affirm_submit).performClick();
        waitFor(() -> "订单INV0002不可开票".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first application is stored, beside the invoice the store started with.
        assertEquals(2, server.store.list("invoices").size());
    }

    @Test
    public void aTitlePickedOrEditedInThePickerBringsItsOwnDefaultFlagAndType() {
        // The default title 张三 is loaded; picking the company title instead does not make it the default.
        InvoicingActivity invoicing = startInvoicing();
        // The electronic form is put in company mode before the title list is opened from it.
        click(invoicing, R.id.fragment_electronic_invoice_tv_form);
        click(invoicing, R.id.fragment_electronic_invoice_layout_invoice_title);
        Intent manageIntent = shadowOf(invoicing).getNextStartedActivityForResult().intent;
        InvoiceTitleManageActivity titles = start(manageIntent, InvoiceTitleManageActivity.class);
        RecyclerView list = titles.findViewById(R.id.activity_invoice_title_manage_recyclerview);
        waitFor(() -> rowOf(list, "示例电器商行") != null);
        // Choosing the company title finishes the list; the test hands its result to the form with
        // code 2.
        rowOf(list, "示例电器商行").findViewById(R.id.item_invoice_title_layout_invoice_title).performClick();
        shadowOf(invoicing).receiveResult(manageIntent, 2, shadowOf(titles).getResultIntent());
        // The default checkbox follows the picked title's own flag, which is off for it.
        assertFalse(((android.widget.CheckBox) invoicing.findViewById(R.id.fragment_electronic_invoice_checkbox_default_invoice_title)).isChecked());
        click(invoicing, R.id.fragment_electronic_invoice_tv_submit_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.invoicing_popup_tv_affirm_submit).performClick();
        waitFor(() -> shadowOf(invoicing).peekNextStartedActivity() != null);
        // The application carries the company title's name, and neither stored title's default
        // flag changes: id 1 stays default, id 2 does not.
        assertEquals("示例电器商行", Json.s(last("invoices"), "company_name"));
        assertTrue(Json.byId(server.store.list("invoice_titles"), 1).get("is_default").getAsBoolean());
        assertFalse(Json.byId(server.store.list("invoice_titles"), 2).get("is_default").getAsBoolean());

        // The personal title in use is edited into a company one: the personal tab no longer offers it.
        InvoicingActivity again = startInvoicing();
        // A fresh form in personal mode opens the list for result again.
        click(again, R.id.fragment_electronic_invoice_layout_invoice_title);
        Intent pickIntent = shadowOf(again).getNextStartedActivityForResult().intent;
        InvoiceTitleManageActivity picker = start(pickIntent, InvoiceTitleManageActivity.class);
        RecyclerView rows = picker.findViewById(R.id.activity_invoice_title_manage_recyclerview);
        waitFor(() -> rowOf(rows, "张三") != null);
        // The personal title in use is edited into a company title, with every company field
        // filled.
        rowOf(rows, "张三").findViewById(R.id.item_invoice_title_tv_edit_invoice_title).performClick();
        Intent editIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        EditInvoiceTitleActivity edit = start(editIntent, EditInvoiceTitleActivity.class);
        click(edit, R.id.activity_edit_invoice_title_tv_form);
        type(edit, R.id.activity_edit_invoice_title_edt_taxpayer_registration_number, "91440101MA5CXXXX9Q");
        type(edit, R.id.activity_edit_invoice_title_edt_deposit_bank, "中国银行广州分行");
        type(edit, R.id.activity_edit_invoice_title_edt_bank_account, "6216610200001234");
        type(edit, R.id.activity_edit_invoice_title_edt_form_address, "广州市越秀区中山路1号");
        type(edit, R.id.activity_edit_invoice_title_edt_form_phone, "020-83330000");
        click(edit, R.id.activity_edit_invoice_title_tv_submit_btn);
        waitFor(edit::isFinishing);
        // The picker gets the edit screen's result 8 before back is pressed, so its own result
        // reflects the edit.
        shadowOf(picker).receiveResult(editIntent, 8, shadowOf(edit).getResultIntent());
        quiet();
        // Back now gives result code 11; handed to the form, it clears the personal title, which
        // is now a company one.
        picker.onBackPressed();
        assertEquals(11, shadowOf(picker).getResultCode());
        shadowOf(again).receiveResult(pickIntent, 11, shadowOf(picker).getResultIntent());
        assertEquals("", text(again, R.id.fragment_electronic_invoice_tv_invoice_title));
        // Switching the form to company mode shows the edited title again.
        click(again, R.id.fragment_electronic_invoice_tv_form);
        assertEquals("张三", text(again, R.id.fragment_electronic_invoice_tv_invoice_title));
    }

    @Test
    public void invoiceManageOpensOnTheTabItIsStartedWith() {
        // The extra picks the starting tab, here the history list at index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceManageActivity.class);
        intent.putExtra("currentItemIndex", 1);
        InvoiceManageActivity manage = start(intent, InvoiceManageActivity.class);
        // The pager is on tab 1 straight after start, and the history list then loads its row.
        assertEquals(1, ((ViewPager) manage.findViewById(R.id.activity_invoice_manage_viewpager)).getCurrentItem());
        RecyclerView history = manage.findViewById(R.id.fragment_opened_invoice_history_recyclerview);
        waitFor(() -> rowOf(history, "示例电器商行") != null);
    }

    @Test
    public void aRefusedNextPageOfTitlesIsAskedForAgain() {
        // Ten more company titles are appended to the two seeded ones, giving twelve, with ids
        // taken in turn from Json.nextId.
        JsonArray stored = server.store.list("invoice_titles");
        for (int i = 1; i <= 10; i++) {
            stored.add(Json.obj("id", Json.nextId(stored), "user_id", 1, "title", 4, "company_name", "抬头" + i,
                    "taxpayer_identity", "", "registered_bank", "", "registered_bank_account", "",
                    "registered_address", "", "registered_phone", "", "is_default", false));
        }
        InvoiceTitleManageActivity titles = start(InvoiceTitleManageActivity.class);
        RecyclerView list = titles.findViewById(R.id.activity_invoice_title_manage_recyclerview);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh =
                titles.findViewById(R.id.activity_invoice_title_manage_smart_refresh_layout);
        // The first load shows ten of the twelve titles, leaving a next page.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The stub's route under that path is overridden to answer with an error code and message;
        // the finally block registers the normal invoice handlers again even if the wait fails.
        server.on("/vshop-pop/cus-inv-mng/", r -> Json.obj("code", 0, "message", "系统繁忙"));
        try {
            // The refused load-more surfaces the server message as a toast.
            refresh.autoLoadMore();
            waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            new stubserver.InvoiceApi().register(server);
        }
        // Lets 2000 ms of scheduled time pass before the next load-more is triggered.
        idleFor(2000);
        // Asking again loads the remaining two titles, bringing the count to twelve, so the failed
        // page is requested anew rather than skipped.
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertNotNull(rowOf(list, "抬头1"));
    }

    // --- helpers

    private InvoicingActivity startInvoicing() {
        // Applies for the second order alone, as the tests that use this helper expect.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoicingActivity.class);
        intent.putExtra("orderIds", String.valueOf(kettle));
        InvoicingActivity invoicing = start(intent, InvoicingActivity.class);
        // Returns only after the default personal title has filled the electronic tab, so callers
        // start from a loaded form.
        waitFor(() -> text(invoicing, R.id.fragment_electronic_invoice_tv_invoice_title).equals("张三"));
        return invoicing;
    }

    /**
     * Appends one order for user 1 to the stub store with a single goods line of quantity 1, so
     * its total equals the price and freight is 0.
     */
    private int order(String no, int state, double price) {
        JsonArray orders = server.store.list("orders");
        // The new id comes from the current list; the orderIds extra and the assertions use it.
        int id = Json.nextId(orders);
        // invoice is null, so the order starts uninvoiced; state decides whether the invoice list
        // offers it, 4 being offered and 3 not.
        orders.add(Json.obj("id", id, "user_id", 1, "order_no", no, "shop_id", 0, "state", state,
                "is_integral", 0, "is_store", 0, "goods", Json.arr(Json.obj("goods_id", 1001, "spec_id", 1,
                        "name", "商品", "spec_name", "标准", "img", "/media/goods/1001.png", "qty", 1, "price", price,
                        "bonus_price", 0)),
                "total_price", price, "freight", 0, "invoice", null,
                "created", "2024-01-05 10:00:00", "paid_at", "2024-01-05 10:05:00"));
        return id;
    }

    /**
     * Returns the most recently appended entry of the named store list; on an empty list the get
     * at index -1 throws.
     */
    private static JsonObject last(String list) {
        JsonArray a = server.store.list(list);
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /** Opens a title row's swipe menu and taps its delete item. */
    private static void swipeDelete(View row) {
        // The row's root view must be the swipe menu layout, or the cast fails.
        SwipeMenuLayout swipe = (SwipeMenuLayout) row;
        // Opening with duration 0 and then calling computeScroll applies the open offset at once,
        // without animation frames.
        swipe.smoothOpenRightMenu(0);
        swipe.computeScroll();
        ((View) find(row, TextView.class, "删除").getParent()).performClick();
        idle();
    }

    private static void tab(Activity a, int index) {
        // Only the manage screen uses its own pager id; any other activity is taken to be the
        // invoicing screen.
        ViewPager pager = (ViewPager) a.findViewById(a instanceof InvoiceManageActivity
                ? R.id.activity_invoice_manage_viewpager : R.id.activity_invoicing_viewpager);
        pager.setCurrentItem(index);
        idle();
    }

    /** The position of the first row whose texts contain this text, or -1. */
    private static int positionOf(RecyclerView list, String text) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The adapter is null-checked on each pass, so a list with no adapter yields -1.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Scrolling to each position and idling binds its holder;
            // findViewHolderForAdapterPosition returns null for positions without a bound holder.
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Matches by substring on any text in the row, so a short text such as an order number
            // hits the first row containing it.
            if (holder != null && texts(holder.itemView).stream().anyMatch(t -> t.contains(text))) {
                return i;
            }
        }
        return -1;
    }

    /** The row view showing this text, scrolled into view, or null. */
    private static View rowOf(RecyclerView list, String text) {
        // positionOf has already scrolled to the found row; scrolling again and idling makes sure
        // its holder is bound before itemView is read.
        int i = positionOf(list, text);
        if (i < 0) {
            return null;
        }
        list.scrollToPosition(i);
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tick(RecyclerView list, String orderNo) {
        // Clicks the row's checkbox, which selects the order and updates the footer total.
        rowOf(list, orderNo).findViewById(R.id.item_openable_invoice_checkbox).performClick();
        idle();
    }

    /** Taps the tab or the row of this name in the region picker's shown level. */
    private static void pick(BottomDialog dialog, String name) {
        // Retries until a click happens, since the picker loads each level's names asynchronously
        // after the previous pick.
        waitFor(() -> {
            TextView tab = find(dialog.getSelector(), TextView.class, name);
            // A matching text outside a ListView is a level tab; tapping it returns the picker to
            // that level, as with the current province.
            if (tab != null && !(tab.getParent() instanceof ListView)) {
                tab.performClick();
                idle();
                return true;
            }
            // Otherwise the name is sought among the rows of the shown level's list; each row is
            // built with getView and read as a TextView.
            ListView levels = find(dialog.getSelector(), ListView.class);
            for (int i = 0; i < levels.getAdapter().getCount(); i++) {
                View row = levels.getAdapter().getView(i, null, levels);
                if (((TextView) row).getText().toString().equals(name)) {
                    // performItemClick runs the list's item listener with the row index as both
                    // position and id.
                    levels.performItemClick(row, i, i);
                    idle();
                    return true;
                }
            }
            // Returning false makes waitFor try again on its next poll.
            return false;
        });
    }

    /**
     * Searches depth-first from root, children in order, and returns the first view of the type
     * whose text equals the given text, or any view of the type when text is null.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // With non-null text the view is read as a TextView, so the type must be TextView or a
        // subclass.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
