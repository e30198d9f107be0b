/*
 * Lists a shop's product categories at one of two levels, chosen by the "level" int extra, and
 * lets the user add, edit or delete the shop's own entries. loadCategories sends two requests: one
 * for the level-1 categories and one for a page of level-2 categories. The level-1 reply is kept
 * in level1Resp for the level-2 editor, and the reply that matches the screen's level builds a
 * fresh adapter. Level-1 entries are created and renamed in dialogs here. Level-2 entries go to
 * ShopCatLevel2SaveEditActivity under request code 2333 and are reloaded from page 1 on return,
 * while paging shares page, totalQty, goodsCateList and loadingMore between the scroll listener
 * and loadLevel2Page.
 */
package com.hc360.nahuomall.ui.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.GetStoreCatLevelResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.SwipeItemLayout;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShopCatActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_shop_cat)
    RecyclerView mRv;

    /**
     * Which category level this screen shows, read once in onCreate; 1 or 2 picks the branch in
     * loadCategories and shopAdd, and the -1 default for a missing extra shows no list and makes
     * the add button do nothing.
     */
    private int level;

    /**
     * Builder for the current add or edit dialog; a new one is assigned each time a dialog opens,
     * so it holds only the latest.
     */
    AlertDialog.Builder dialogBuilder;

    /**
     * Last successful level-1 reply. It stays null until that request succeeds, and the level-2
     * add and edit actions do nothing while it is null, because they pass its list to the editor
     * as parent choices.
     */
    private GetStoreCatLevelResp level1Resp;

    /**
     * 1-based number of the level-2 page last asked for, with 10 categories per page. It is
     * incremented before a next-page request and decremented when that request fails, so a later
     * scroll retries the same page; callers set it back to 1 before a full level-2 reload.
     */
    private int page = 1;
    /**
     * Total level-2 category count reported by the server; paging stops once goodsCateList holds
     * this many.
     */
    private int totalQty;
    /**
     * Level-2 categories loaded so far: replaced by the reply to the reload request and grown by
     * loadLevel2Page.
     */
    private List<GetStoreCatLevelResp.Goods_cate_list> goodsCateList;
    /**
     * Set while a next-page request is in flight, so repeated scroll-state changes at the bottom
     * don't send the same page twice.
     */
    private boolean loadingMore = false;
    /**
     * Guards one-time RecyclerView additions across reloads: the swipe touch listener in level 1,
     * and the divider and scroll listener in level 2. One flag serves both because level never
     * changes after onCreate.
     */
    private boolean rvListenersAdded = false;
    private BaseQuickAdapter<GetStoreCatLevelResp.Goods_cate_list, BaseViewHolder> level2Adapter;
    /**
     * Shows a failed request's error. Used by every request here but the next-page load, which
     * also undoes its paging step.
     */
    private final Consumer<Throwable> showNetworkError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            NetworkErrorHandler.showError(ShopCatActivity.this, throwable);
        }
    };

    // Appends the current page of level-2 categories to the list
    private void loadLevel2Page() {
        // Asks for the current page, which the scroll listener has already incremented; a reply
        // whose code is not 1 rolls the page back just like an error.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiGetStoreCatLevel2(page, 10)
                .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<GetStoreCatLevelResp>() {
            @Override
            public void accept(GetStoreCatLevelResp resp) throws Exception {
                loadingMore = false;
                if (resp == null || resp.getCode() != 1) {
                    page--;
                    return;
                }
                // Example: totalQty 25 with 10 per page; pages 1, 2 and 3 bring the list to 10, 20
                // and 25 entries, after which the scroll listener's size check stops further
                // requests.
                goodsCateList.addAll(resp.getData().getGoods_cate_list());
                level2Adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Undoes the page step and clears the flag, as for a rejected page above.
                loadingMore = false;
                page--;
                NetworkErrorHandler.showError(ShopCatActivity.this, throwable);
            }
        });
    }

    /**
     * Reloads both levels from the server. The two requests run independently and may finish in
     * either order, and each reply is ignored unless its code is 1, leaving the current list as it
     * is. Callers that want the level-2 list rebuilt set page to 1 first, since the second request
     * asks for the current page and replaces goodsCateList with it.
     */
    private void loadCategories() {
        ApiManager.getInstance().getService(NaHuoApiService.class).apiGetStoreCatLevel1(null)
                .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<GetStoreCatLevelResp>() {
            @Override
            public void accept(final GetStoreCatLevelResp resp) throws Exception {
                if (resp == null || resp.getCode() != 1) {
                    return;
                }
                level1Resp = resp;
                // Only the level-1 screen shows this reply; the level-2 screen just keeps it in
                // level1Resp for the editor.
                if (level == 1) {
                    // A new layout manager and adapter are made on every reload, so the list is
                    // fully redrawn from the fresh data.
                    mRv.setLayoutManager(new LinearLayoutManager(ShopCatActivity.this));
                    final BaseQuickAdapter<GetStoreCatLevelResp.Goods_cate_list, BaseViewHolder> level1Adapter =
                            new BaseQuickAdapter<GetStoreCatLevelResp.Goods_cate_list, BaseViewHolder>(R.layout.item_shop_cat) {
                                @Override
                                protected void convert(final BaseViewHolder helper, final GetStoreCatLevelResp.Goods_cate_list item) {
                                    helper.setText(R.id.tv_item_shop_cat, item.getCategory_name());
                                    // Only categories owned by the shop can be edited or deleted
                                    if (item.getCustomer_shop_id() == null) {
                                        helper.getView(R.id.ll).setVisibility(View.GONE);
                                        // Rows are recycled, so listeners that a shop-owned row
                                        // set earlier must be cleared here; otherwise a non-owned
                                        // row reusing that view would still delete or edit through
                                        // the old item.
                                        helper.getView(R.id.lly_delete_block).setOnClickListener(null);
                                        helper.getView(R.id.lly_edit_block).setOnClickListener(null);
                                        return;
                                    }
                                    helper.getView(R.id.ll).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.lly_delete_block)
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Deletes by biz id and reloads both lists on
                                                    // success; a failing reply shows its message, and a
                                                    // network error goes to showNetworkError.
                                                    ApiManager.getInstance().getService(NaHuoApiService.class)
                                                            .apiDelStoreCatLevel(item.getBiz_id())
                                                            .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<DummyResp>() {
                                                        @Override
                                                        public void accept(DummyResp resp) throws Exception {
                                                            if (resp == null) {
                                                                return;
                                                            }
                                                            if (resp.getCode() == 1) {
                                                                ToastUtils.showShortToastReplacing(
                                                                        ShopCatActivity.this, "删除成功");
                                                                loadCategories();
                                                            } else {
                                                                ToastUtils.showShortToastReplacing(
                                                                        ShopCatActivity.this, resp.getMessage());
                                                            }
                                                        }
                                                    }, showNetworkError);
                                                }
                                            });
                                    helper.getView(R.id.lly_edit_block).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens a rename dialog prefilled with the current
                                            // name; a name that is empty after trimming is refused
                                            // with a toast and the dialog stays open.
                                            dialogBuilder = new AlertDialog.Builder(ShopCatActivity.this);
                                            dialogBuilder.setTitle("编辑自定义分类");
                                            final EditText text = new EditText(ShopCatActivity.this);
                                            text.setText(item.getCategory_name());
                                            text.setBackgroundResource(0);
                                            text.setHint("请输入自定义名称");
                                            dialogBuilder.setNegativeButton("取消", null);
                                            final DialogInterface.OnClickListener onConfirm = new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(final DialogInterface dialog, int which) {
                                                    String name = text.getText().toString().trim();
                                                    if (name.isEmpty()) {
                                                        ToastUtils.showShortToastReplacing(
                                                                ShopCatActivity.this, "请输入名称");
                                                        return;
                                                    }
                                                    // Sends this entry's biz id, where shopAdd sends
                                                    // null, and no parent or icon.
                                                    ApiManager.getInstance().getService(NaHuoApiService.class)
                                                            .apiSaveEditStoreCatLevel1(name, item.getBiz_id(), null,
                                                                    null)
                                                            .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<DummyResp>() {
                                                        @Override
                                                        public void accept(DummyResp resp) throws Exception {
                                                            if (resp == null) {
                                                                return;
                                                            }
                                                            if (resp.getCode() == 1) {
                                                                ToastUtils.showShortToastReplacing(
                                                                        ShopCatActivity.this, "编辑成功");
                                                                loadCategories();
                                                                // Dismisses only on success, so a failing reply or a
                                                                // network error leaves the typed name in place for
                                                                // another try.
                                                                dialog.dismiss();
                                                            } else {
                                                                ToastUtils.showShortToastReplacing(
                                                                        ShopCatActivity.this, resp.getMessage());
                                                            }
                                                        }
                                                    }, showNetworkError);
                                                }
                                            };
                                            dialogBuilder.setPositiveButton("确定", onConfirm);
                                            dialogBuilder.setView(text);
                                            // keepOpenOnPositive must come after show(), because
                                            // the positive button exists only once the dialog is
                                            // shown; replacing that button's listener stops the
                                            // default dismiss on click.
                                            keepOpenOnPositive(dialogBuilder.show(), onConfirm);
                                        }
                                    });
                                }
                            };
                    level1Adapter.setNewData(resp.getData().getGoods_cate_list());
                    if (!rvListenersAdded) {
                        rvListenersAdded = true;
                        // Added once; the RecyclerView outlives each adapter, so adding this on
                        // every reload would stack duplicate touch listeners.
                        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSlideItemTouchListener(ShopCatActivity.this));
                    }
                    mRv.setAdapter(level1Adapter);
                }
            }
        }, showNetworkError);
        // Second request of the reload. Its reply resets goodsCateList and totalQty even on the
        // level-1 screen, where they are not shown.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiGetStoreCatLevel2(page, 10)
                .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<GetStoreCatLevelResp>() {
            @Override
            public void accept(final GetStoreCatLevelResp resp) throws Exception {
                if (resp == null || resp.getCode() != 1) {
                    return;
                }
                // Replaces rather than appends, treating the reply as the start of a new list.
                goodsCateList = resp.getData().getGoods_cate_list();
                totalQty = resp.getData().getTotal_qty();
                if (level == 2) {
                    mRv.setLayoutManager(new LinearLayoutManager(ShopCatActivity.this));
                    level2Adapter = new BaseQuickAdapter<GetStoreCatLevelResp.Goods_cate_list, BaseViewHolder>(R.layout
                            .item_shop_cat_2) {
                        @Override
                        protected void convert(BaseViewHolder helper, final GetStoreCatLevelResp.Goods_cate_list item) {
                            helper.setText(R.id.tv_item_shop_cat_2, item.getCategory_name());
                            GlideHelper.with(ShopCatActivity.this)
                                    .load(ApiManager.combineUrl(item.getCate_icon()))
                                    .into((ImageView) helper.getView(R.id.iv_item_shop_cat_2));
                            // Only categories owned by the shop can be edited or deleted
                            if (item.getCustomer_shop_id() == null) {
                                // Non-owned rows show the tv2 label instead of the edit/delete
                                // block and have their listeners cleared, since a recycled row may
                                // still carry a shop-owned item's listeners.
                                helper.getView(R.id.tv2_item_shop_cat_2).setVisibility(View.VISIBLE);
                                helper.getView(R.id.ll_item_shop_cat_2).setVisibility(View.GONE);
                                helper.getView(R.id.lly_delete_block).setOnClickListener(null);
                                helper.getView(R.id.lly_edit_block).setOnClickListener(null);
                                return;
                            }
                            helper.getView(R.id.tv2_item_shop_cat_2).setVisibility(View.GONE);
                            helper.getView(R.id.ll_item_shop_cat_2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.lly_delete_block)
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ApiManager.getInstance().getService(NaHuoApiService.class)
                                                    .apiDelStoreCatLevel(item.getBiz_id())
                                                    .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<DummyResp>() {
                                                @Override
                                                public void accept(DummyResp resp) throws Exception {
                                                    if (resp == null) {
                                                        return;
                                                    }
                                                    if (resp.getCode() == 1) {
                                                        ToastUtils.showShortToastReplacing(
                                                                ShopCatActivity.this, "删除成功");
                                                        // Reloads from the first page, so the level-2
                                                        // list is rebuilt from the start.
                                                        page = 1;
                                                        loadCategories();
                                                    } else {
                                                        ToastUtils.showShortToastReplacing(
                                                                ShopCatActivity.this, resp.getMessage());
                                                    }
                                                }
                                            }, showNetworkError);
                                        }
                                    });
                            helper.getView(R.id.lly_edit_block).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The editor needs the level-1 list for its parent choices, so
                                    // the tap does nothing until that reply has arrived.
                                    if (level1Resp == null) {
                                        return;
                                    }
                                    Intent intent = new Intent(ShopCatActivity.this, ShopCatLevel2SaveEditActivity.class);
                                    // These extra keys must match the ones
                                    // ShopCatLevel2SaveEditActivity.onCreate reads.
                                    intent.putExtra("level", level1Resp.getData().getGoods_cate_list());
                                    intent.putExtra("id", item.getBiz_id());
                                    intent.putExtra("parentId", item.getParent_id());
                                    intent.putExtra("icon", item.getCate_icon());
                                    intent.putExtra("name", item.getCategory_name());
                                    // onActivityResult checks this request code to reload the list
                                    // when the editor closes.
                                    startActivityForResult(intent, 2333);
                                }
                            });
                        }
                    };
                    level2Adapter.setNewData(goodsCateList);
                    mRv.setAdapter(level2Adapter);
                    // The divider and scroll listener are added once; later reloads reuse them.
                    if (rvListenersAdded) {
                        return;
                    }
                    rvListenersAdded = true;
                    mRv.addItemDecoration(new DividerItemDecoration(ShopCatActivity.this,
                            DividerItemDecoration.VERTICAL));
                    mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // Request the next page while more categories remain and none is loading
                            if (!mRv.canScrollVertically(1)) {
                                // canScrollVertically(1) is false at the bottom. For example, with
                                // 20 of 25 loaded and no load running, page goes from 2 to 3 and
                                // loadLevel2Page appends the last 5.
                                if (goodsCateList.size() < totalQty && !loadingMore) {
                                    loadingMore = true;
                                    page++;
                                    loadLevel2Page();
                                }
                            }
                        }
                    });
                }
            }
        }, showNetworkError);
    }

    // Positive button clicks go to the listener without closing the dialog; the listener dismisses it.
    private void keepOpenOnPositive(final AlertDialog dialog, final DialogInterface.OnClickListener listener) {
        // Replaces the button's own click handling, which would dismiss the dialog, and forwards
        // the click to the listener with BUTTON_POSITIVE as which.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_cat_2);
        level = getIntent().getIntExtra("level", -1);
        // First load, with page still at its initial 1.
        loadCategories();
    }

    @OnClick(R.id.tv_shop_cat)
    public void shopAdd() {
        // Level 1 adds through a name dialog here. Level 2 opens the editor with only the parent
        // choices and no id, name or icon, so it starts empty.
        if (level == 1) {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("新建自定义分类");
            final EditText text = new EditText(this);
            text.setBackgroundResource(0);
            text.setHint("请输入自定义名称");
            dialogBuilder.setNegativeButton("取消", null);
            final DialogInterface.OnClickListener onConfirm = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    String name = text.getText().toString().trim();
                    if (name.isEmpty()) {
                        ToastUtils.showShortToastReplacing(
                                ShopCatActivity.this, "请输入名称");
                        return;
                    }
                    // Unlike the edit dialog, no biz id is sent, only the name.
                    ApiManager.getInstance().getService(NaHuoApiService.class)
                            .apiSaveEditStoreCatLevel1(name, null, null, null)
                            .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<DummyResp>() {
                        @Override
                        public void accept(DummyResp resp) throws Exception {
                            if (resp == null) {
                                return;
                            }
                            if (resp.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(
                                        ShopCatActivity.this, "添加成功");
                                loadCategories();
                                dialog.dismiss();
                            } else {
                                ToastUtils.showShortToastReplacing(
                                        ShopCatActivity.this, resp.getMessage());
                            }
                        }
                    }, showNetworkError);
                }
            };
            dialogBuilder.setPositiveButton("确定", onConfirm);
            dialogBuilder.setView(text);
            // Called after show() for the same reason as in the edit dialog, so the dialog stays
            // open until the save succeeds.
            keepOpenOnPositive(dialogBuilder.show(), onConfirm);
        } else if (level == 2 && level1Resp != null) {
            Intent intent = new Intent(ShopCatActivity.this, ShopCatLevel2SaveEditActivity.class);
            intent.putExtra("level", level1Resp.getData().getGoods_cate_list());
            startActivityForResult(intent, 2333);
        }
    }

    @Override
    protected void initToolbar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reload from the first page after returning from the level-2 editor
        if (requestCode == 2333) {
            // resultCode is not checked, so leaving the editor by back or the toolbar also
            // triggers a full reload.
            page = 1;
            loadCategories();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
