/*
 * Shows the user's invoice titles in a paged, pull-to-refresh list in which rows can be dragged to
 * reorder, swiped open to delete, tapped to pick, or opened in an edit screen. loadInvoiceTitles
 * fetches one page from the invoice-title API, replacing the adapter data on refresh or appending
 * it on load-more, and it shares the page and totalCount fields with the load-more listener.
 * Deletes and edit results are compared with invoiceTitleId, the title the caller passed in, and
 * recorded in flags. applyResult turns those flags into a result code when the user leaves by the
 * toolbar or back button, while picking a row returns the chosen bean directly.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.CommonBean;
import com.hc360.nahuomall.data.InvoiceTitleBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.my.adapter.InvoiceTitleAdapter;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvoiceTitleManageActivity extends BaseActivity {

    @BindView(R.id.activity_invoice_title_manage_tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.activity_invoice_title_manage_toolbar)
    CompatToolbar toolBar;

    @BindView(R.id.activity_invoice_title_manage_recyclerview)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.activity_invoice_title_manage_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.activity_invoice_title_manage_tv_add_invoice_title_btn)
    TextView tvAddInvoiceTitleBtn;

    /**
     * Built in initViews around invoiceTitles, and refreshed through replaceData and addData
     * rather than by touching the list directly.
     */
    private InvoiceTitleAdapter adapter;
    /**
     * The list given to the adapter; the swipe-menu and drag listeners index it by adapter
     * position, so it has to stay the list the adapter is showing.
     */
    private List<InvoiceTitleBean.DataBean.DataListBean> invoiceTitles = new ArrayList<>();
    /**
     * Assigned at the start of initViews and used by the swipe menu creator to build the delete
     * item and resolve its colors.
     */
    private Context context;
    /**
     * Page numbers start at 1. Every non-paged load resets this to 1, and it is only incremented
     * just before a load-more request, and put back if that request fails or comes back without
     * a page.
     */
    private int page = 1;
    /**
     * Total row count reported by the server, updated only on page-1 loads; load-more asks for
     * another page only while fewer rows than this are shown.
     */
    private int totalCount;
    /**
     * The deleted and edited flags are set only when the affected title's id equals
     * invoiceTitleId, and each one clears the other, so the later event wins; applyResult checks
     * deletion first.
     */
    private boolean invoiceTitleDeleted = false;
    /**
     * Id of the title the caller is using, from the "invoiceTitleId" extra; it stays 0 when the
     * extra is absent.
     */
    private int invoiceTitleId = 0;
    private boolean invoiceTitleEdited = false;
    /**
     * These edited values copy the edit screen's result for the passed-in title and are sent back
     * unchanged by applyResult; getStringExtra yields null for any extra the edit screen left out.
     */
    private String editedTitle = "";
    private String editedTaxpayerNumber = "";
    private String editedDepositBank = "";
    private String editedBankAccount = "";
    private String editedFormAddress = "";
    private String editedFormPhone = "";
    private int editedTitleType = 0;

    /**
     * Gives every row exactly one right-hand menu item, a delete button 80dp wide and 70dp high,
     * so menu position 0 always means delete.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            int height = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            deleteItem.setBackgroundColor(ContextCompat.getColor(context, R.color.orange1));
            deleteItem.setText(getResources().getString(R.string.delete));
            deleteItem.setTextColor(ContextCompat.getColor(context, R.color.white));
            deleteItem.setTextSize(15);
            deleteItem.setWidth(width);
            deleteItem.setHeight(height);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Closes the opened menu, then for the delete item asks for confirmation, naming the row's
     * company, before deleting by the row's biz id.
     */
    private OnItemMenuClickListener swipeMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            menuBridge.getDirection();
            int position = adapterPosition;
            if (menuBridge.getPosition() == 0) {
                new XPopup.Builder(InvoiceTitleManageActivity.this).asConfirm(getString(R.string.warm_prompt), "确定要删除(" + invoiceTitles.get(position).getCompanyName() + ")这个发票抬头吗？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteInvoiceTitle2(invoiceTitles.get(position).getBizId());
                    }
                }).show();
            }
        }
    };

    /**
     * Dragging swaps the two rows in invoiceTitles and moves them in the adapter; the new order
     * stays on this screen, since no request is sent for it.
     */
    private OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            Collections.swap(invoiceTitles, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;// 返回true，表示数据交换成功，ItemView可以交换位置。
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            int adapterPosition = srcHolder.getAdapterPosition();
        }
    };

    /**
     * Binds the views and reads the id of the title the caller currently holds, which later
     * decides whether deletes and edits are reported back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_title_manage);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            invoiceTitleId = getIntent().getIntExtra("invoiceTitleId", 0);
        }
    }

    /**
     * Sets up the toolbar, the refresh header and footer, the swipe and drag behavior and the
     * adapter, then loads page 1.
     */
    @Override
    protected void initViews() {
        context = this;
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result has to be set before finish so that the caller receives it.
                applyResult();
                finish();
            }
        });
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always starts again from page 1 and replaces the rows.
                loadInvoiceTitles(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalCount 25 and 20 rows shown, page goes from 2 to 3 before
                // the request; with 25 rows shown, the footer switches to no-more-data and nothing
                // is requested.
                if (invoiceTitles != null && invoiceTitles.size() < totalCount) {
                    page++;
                    loadInvoiceTitles(true);
                } else {
                    if (smartRefreshLayout !=null){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(layoutManager);// 布局管理器。
        // Swipe-to-dismiss is off so that a horizontal swipe opens the delete menu, and long press
        // starts a drag.
        recyclerView.setItemViewSwipeEnabled(false);
        recyclerView.setLongPressDragEnabled(true);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);//设置侧滑按钮
        recyclerView.setOnItemMenuClickListener(swipeMenuItemClickListener);//侧滑按钮的点击事件
        recyclerView.setOnItemMoveListener(onItemMoveListener);// 监听拖拽，更新UI。
        adapter = new InvoiceTitleAdapter(invoiceTitles);
        // Tapping the row body picks that title for the caller, and tapping the edit button opens
        // the edit screen.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                InvoiceTitleBean.DataBean.DataListBean bean = (InvoiceTitleBean.DataBean.DataListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_invoice_title_layout_invoice_title:
                        // A title whose getTitle() is 4 is refused with a toast when the "isForm"
                        // extra is true, and one whose getTitle() is 2 is refused when it is
                        // false.
                        boolean isForm = getIntent().getBooleanExtra("isForm", false);
                        if (isForm && bean.getTitle() == 4) {
                            ToastUtils.showShortToastReplacing(InvoiceTitleManageActivity.this, "请选择一个(企业)抬头");
                        } else if (!isForm && bean.getTitle() == 2) {
                            ToastUtils.showShortToastReplacing(InvoiceTitleManageActivity.this, "请选择一个(个人)抬头");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("invoiceTitle", bean);
                            // Tab 0 returns result code 2 and tab 1 returns code 4; any other tab
                            // index finishes without setting a result.
                            int tabIndex = getIntent().getIntExtra("tabIndex", 0);
                            if (tabIndex == 0) {
                                setResult(2, intent);
                            } else if (tabIndex == 1) {
                                setResult(4, intent);
                            }
                            finish();
                        }
                        break;
                    case R.id.item_invoice_title_tv_edit_invoice_title:
                        // The edit screen is opened with request code 7, and its reply is handled
                        // in onActivityResult.
                        Intent intent = new Intent(InvoiceTitleManageActivity.this, EditInvoiceTitleActivity.class);
                        intent.putExtra("invoiceTitleId", bean.getBizId());
                        startActivityForResult(intent, 7);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The empty layout is placed in the recycler's parent and shows whenever the adapter has
        // no rows.
        adapter.setEmptyView(R.layout.empty_content_view_invoice_title, (ViewGroup) recyclerView.getParent());
        loadInvoiceTitles(false);
    }

    /**
     * With loadMore false, it resets page to 1, stores the server's total and replaces the rows;
     * with loadMore true, it appends the current page. Either way it stops the matching refresh or
     * load-more spinner, on success and on error.
     */
    public void loadInvoiceTitles(boolean loadMore) {
        if (!loadMore) {
            page = 1;
        }
        ApiManager.getInstance().getService(NaHuoApiService.class).getInvoiceTitleList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<InvoiceTitleBean>() {
                    @Override
                    public void accept(InvoiceTitleBean bean) throws Exception {
                        if (bean != null) {
                            // Code 1 is success and code 0 shows the server's message; any other
                            // code shows nothing and leaves the rows unchanged.
                            if (bean.getCode() == 1) {
                                InvoiceTitleBean.DataBean data = bean.getData();
                                if (data != null) {
                                    List<InvoiceTitleBean.DataBean.DataListBean> dataList = data.getDataList();
                                    if (loadMore) {
                                        if (dataList != null) {
                                            adapter.addData(dataList);
                                        }
                                    } else {
                                        totalCount = data.getTotalQty();
                                        if (dataList != null) {
                                            // If page 1 comes back without a list, the rows
                                            // already shown stay in place and only totalCount
                                            // changes.
                                            adapter.replaceData(dataList);
                                        }
                                    }
                                }
                            } else if (bean.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(InvoiceTitleManageActivity.this, bean.getMessage());
                            }
                        }
                        // A next page refused or sent without its list is asked for again on the
                        // next pull-up.
                        if (loadMore && (bean == null || bean.getCode() != 1 || bean.getData() == null
                                || bean.getData().getDataList() == null)) {
                            page--;
                        }
                        if (smartRefreshLayout !=null){
                            if (loadMore) {
                                smartRefreshLayout.finishLoadMore();
                            } else {
                                smartRefreshLayout.finishRefresh();
                            }
                        }

                    }

                    @Override
                    protected void finalize() throws Throwable {
                        super.finalize();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // For example, if fetching page 3 fails, page goes back to 2, so the next
                        // pull-up requests page 3 again.
                        if (loadMore) {
                            page--;
                        }
                        if (smartRefreshLayout !=null){
                            if (loadMore) {
                                smartRefreshLayout.finishLoadMore();
                            } else {
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                        NetworkErrorHandler.showError(InvoiceTitleManageActivity.this, throwable);
                    }
                });
    }

    /**
     * Deletes on the server by biz id; on success it sets the deleted flag if the id is the
     * caller's title, then reloads from page 1 instead of removing the row locally. The parameter
     * shares the field's name, so the field is reached through the qualified this.
     */
    public void deleteInvoiceTitle2(int invoiceTitleId) {
        ApiManager.getInstance().getService(NaHuoApiService.class).deleteInvoiceTitle(invoiceTitleId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                if (InvoiceTitleManageActivity.this.invoiceTitleId == invoiceTitleId) {
                                    invoiceTitleDeleted = true;
                                    invoiceTitleEdited = false;
                                }
                                ToastUtils.showShortToastReplacing(InvoiceTitleManageActivity.this, getString(R.string.delete_success));
                                loadInvoiceTitles(false);
                            } else if (bean.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(InvoiceTitleManageActivity.this, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void finalize() throws Throwable {
                        super.finalize();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(InvoiceTitleManageActivity.this, throwable);
                    }
                });
    }

    /**
     * Opens the add screen with request code 5; a successful add triggers a reload in
     * onActivityResult.
     */
    @OnClick(R.id.activity_invoice_title_manage_tv_add_invoice_title_btn)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddInvoiceTitleActivity.class);
        startActivityForResult(intent, 5);
    }

    /**
     * Request 5 with result 6 and "isAddSuccess" true reloads the list. Request 7 with result 8
     * and "isEditSuccess" true records the edited values when the id matches the caller's title,
     * and reloads in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5:
                if (resultCode == 6) {
                    if (data != null) {
                        boolean isAddSuccess = data.getBooleanExtra("isAddSuccess", false);
                        if (isAddSuccess) {
                            loadInvoiceTitles(false);
                        }
                    }
                }

                break;
            case 7:
                if (resultCode == 8) {
                    if (data != null) {
                        boolean isEditSuccess = data.getBooleanExtra("isEditSuccess", false);
                        if (isEditSuccess) {
                            // A missing "editedInvoiceTitleId" reads as 0, so when the caller
                            // passed no id, which also leaves invoiceTitleId at 0, it counts as a
                            // match.
                            if (data.getIntExtra("editedInvoiceTitleId", 0) == invoiceTitleId) {
                                invoiceTitleEdited = true;
                                invoiceTitleDeleted = false;
                                editedTitle = data.getStringExtra("editedInvoiceTitle");
                                editedTitleType = data.getIntExtra("editedInvoiceTitleType", 0);
                                editedTaxpayerNumber = data.getStringExtra("editedTaxpayerRegistrationNumber");
                                editedDepositBank = data.getStringExtra("editedDepositBank");
                                editedBankAccount = data.getStringExtra("editedBankAccount");
                                editedFormAddress = data.getStringExtra("editedFormAddress");
                                editedFormPhone = data.getStringExtra("editedFormPhone");

                            }
                            loadInvoiceTitles(false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Back behaves like the toolbar's navigation button: the result is set first, then the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        applyResult();
        finish();
    }

    /**
     * Deletion sends code 9 for tab 0 or 10 for tab 1; an edit sends code 11 or 12 with the edited
     * fields. With neither flag set, or another tab index, no result is set.
     */
    private void applyResult() {
        Intent intent = new Intent();
        int tabIndex = getIntent().getIntExtra("tabIndex", 0);
        if (invoiceTitleDeleted) {//发票抬头被删除
            intent.putExtra("originInvoiceTitleIsDelete", true);
            if (tabIndex == 0) {
                setResult(9, intent);
            } else if (tabIndex == 1) {
                setResult(10, intent);
            }
        } else if (invoiceTitleEdited) {//发票抬头被编辑
            intent.putExtra("originInvoiceTitleIsEdited", true);
            intent.putExtra("editedInvoiceTitle", editedTitle);
            intent.putExtra("editedInvoiceTitleType", editedTitleType);
            intent.putExtra("editedTaxpayerRegistrationNumber", editedTaxpayerNumber);
            intent.putExtra("editedDepositBank", editedDepositBank);
            intent.putExtra("editedBankAccount", editedBankAccount);
            intent.putExtra("editedFormAddress", editedFormAddress);
            intent.putExtra("editedFormPhone", editedFormPhone);
            if (tabIndex == 0) {
                setResult(11, intent);
            } else if (tabIndex == 1) {
                setResult(12, intent);
            }
        }
    }
}
