/*
 * Shows the goods of one exhibition, fetched page by page for the id in the intent extra "id", and
 * lets the user narrow them by goods type, by category and by exhibition. onCreate fetches the
 * first page and both filter lists. Each filter choice writes its field (typeId, catId,
 * selectedCatIds, exhibitionId) and calls loadGoods, which restarts at page 1 and rebuilds the
 * adapter. Scrolling to the end appends further pages while page is below totalPages, with the
 * loading flag allowing one request at a time. Categories depend on the chosen type, so picking a
 * type clears them and fetches that type's categories. Each row's call button asks for
 * confirmation, then opens the dialer, requesting the call permission first where needed.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ExhGoodsCatsResp;
import com.hc360.nahuomall.data.ExhGoodsResp;
import com.hc360.nahuomall.data.ExhListTypeResp;
import com.hc360.nahuomall.data.JoinListTypeResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView2;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ExhGoodsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.status_textView1)
    StatusTextView2 statusTextView1;
    @BindView(R.id.status_textView2)
    StatusTextView2 statusTextView2;
    @BindView(R.id.tv_all_exhibition)
    TextView tvAllExhibition;

    /**
     * Goods types offered by the first filter menu. It is null until loadTypes gets a successful
     * reply, and until then click1 returns without showing anything.
     */
    private List<JoinListTypeResp.Data> joinTypes;
    /**
     * Exhibitions offered by the third filter menu; filled by loadTypes and read by click3.
     */
    private List<ExhListTypeResp.Data> exhListTypes;

    /**
     * Rows shown by goodsAdapter. The list is replaced on each first-page reply and grown in place
     * by loadMoreGoods.
     */
    List<ExhGoodsResp.Data2> goods;
    BaseQuickAdapter<ExhGoodsResp.Data2, BaseViewHolder> goodsAdapter;

    /**
     * Category tree for the chosen type, made of groups that each hold child categories. It is
     * null until loadCats succeeds and is set back to null when the type changes; click2 checks it
     * before opening the category popup.
     */
    private ExhGoodsCatsResp.Data goodsCats;

    /**
     * Filter arguments passed with every goods request. typeId is null for a type whose value is
     * 0. catId is the id of the category group last tapped in the popup.
     */
    private Integer typeId;
    private Integer catId;
    /**
     * Comma-joined ids of the checked child categories, built when the category popup is
     * confirmed; null again after a type change.
     */
    private String selectedCatIds;

    /**
     * Exhibition filter, null when the chosen entry's exhibition type is 0.
     */
    private Integer exhibitionId;
    /**
     * Number kept between callPhone and dialPhone, because dialing may have to wait for the
     * permission reply.
     */
    private String phone;

    /**
     * True while a next-page request is out, so further scroll events do not start a second one.
     */
    boolean loading = false;

    /**
     * Page last requested. loadGoods sets it to 1. loadMoreGoods raises it before its request and
     * lowers it again if that request fails, so the same page is tried next time.
     */
    Integer page = 1;

    // A failed request is silent, and the screen keeps what it showed before.
    private final Consumer<Throwable> ignoreError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };

    // Loads the next page once the list cannot scroll down any further.
    class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Checked only when the scroll state changes, and only while page is below totalPages
            // and no request is pending.
            if (!recyclerView.canScrollVertically(1) && page < totalPages && !loading) {
                loadMoreGoods();
            }
        }
    }

    /**
     * Fetches the page after the current one with the same filters and appends it. Example: with
     * totalPages 3 and page 1, the first scroll to the bottom asks for page 2 and the next for
     * page 3; after that the listener stops calling, since page is no longer below 3.
     */
    final void loadMoreGoods() {
        page++;
        loading = true;
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhGetGoods(getIntent().getIntExtra("id", -1), page, catId, selectedCatIds, exhibitionId, typeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhGoodsResp>() {
                    @Override
                    public void accept(ExhGoodsResp resp) throws Exception {
                        // Only a code of 1 counts as success. The new rows go to the end of the
                        // shared list, and the whole list is redrawn.
                        if (resp != null && resp.getCode() == 1) {
                            goods.addAll(resp.getData().getData());
                            goodsAdapter.notifyDataSetChanged();
                            loading = false;
                        } else {
                            // As on a failed request, the page is asked for again on the next
                            // scroll.
                            loading = false;
                            page--;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading = false;
                        page--;
                    }
                });
    }

    /**
     * Binds one goods row: picture, name, optional feature line, booth and company text, one tag
     * per exhibition type name, price, and a call button.
     */
    class GoodsAdapter extends BaseQuickAdapter<ExhGoodsResp.Data2, BaseViewHolder> {
        class CallClickListener implements View.OnClickListener {
            final ExhGoodsResp.Data2 data;

            CallClickListener(ExhGoodsResp.Data2 data) {
                this.data = data;
            }


            @Override
            public void onClick(View view) {
                // Shows a confirmation dialog with the company number; callPhone is reached only
                // on confirm.
                new XPopup.Builder(ExhGoodsActivity.this).asConfirm(ExhGoodsActivity.this.getString(R.string.warm_prompt), "是否拨打电话？\n" + data.getCompany_tel(), new CallConfirmCallback()).show();
            }

            class CallConfirmCallback implements OnConfirmListener {
                @Override
                public void onConfirm() {
                    callPhone(data.getCompany_tel());
                }
            }
        }

        GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExhGoodsResp.Data2 data) {
            GlideHelper.with(ExhGoodsActivity.this)
                    .load(data.getImg_url())
                    .into((ImageView) holder.getView(R.id.iv_exp_goods_list));
            holder.setText(R.id.tv1_exp_goods_list, data.getProduct_name());
            // The feature line is hidden when empty and shown again otherwise, because recycled
            // rows keep the visibility set for the item they showed before.
            if (TextUtils.isEmpty(data.getProduct_feature())) {
                holder.getView(R.id.tv2_exp_goods_list).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv2_exp_goods_list).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv2_exp_goods_list, data.getProduct_feature());
            }
            holder.setText(R.id.tv3_exp_goods_list, data.getExhibition_type_name() + "展位号：" + data.getBooth());
            holder.setText(R.id.tv6_exp_goods_list, "公司名称：" + data.getCompany_name());
            LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_exp_goods_list);
            // Tags are rebuilt on each bind; clearing first keeps a recycled row from still
            // holding the tags of its earlier item.
            layout.removeAllViews();
            for (String item : data.getExhibition_type_list()) {
                TextView textView = new TextView(ExhGoodsActivity.this);
                textView.setText(item);
                // The 5 margin is in pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 5;
                textView.setLayoutParams(params);
                textView.setTextSize(11);
                textView.setTextColor(ContextCompat.getColor(ExhGoodsActivity.this, R.color.colorGrey31));
                layout.addView(textView);

            }
            holder.setText(R.id.tv4_exp_goods_list, AppUtils.trimZeroDecimal(data.getRetail_price()));
            // A new listener on each bind ties the button to this row's data.
            holder.getView(R.id.tv5_exp_goods_list).setOnClickListener(new CallClickListener(data));
        }
    }

    /**
     * Opens the company page for the tapped row, using the company id at that position in the
     * reply's list.
     */
    class CompanyClickListener implements BaseQuickAdapter.OnItemClickListener {
        final ExhGoodsResp resp;

        CompanyClickListener(ExhGoodsResp resp) {
            this.resp = resp;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            IntentNavigator.startActivityWithInt(ExhGoodsActivity.this, ExhInfoActivity2.class, "id", resp.getData().getData().get(position).getCompany_id());
        }
    }

    /**
     * Handles a first-page reply. A null reply changes nothing. Otherwise a fresh layout manager
     * and adapter are set. On code 1 the reply's list becomes goods, totalPages is taken from it
     * and a scroll listener is added for paging. Any other code sets totalPages to 0 so no next
     * page is requested, empties goods and shows the empty view.
     */
    class GoodsResponseConsumer implements Consumer<ExhGoodsResp> {
        @Override
        public void accept(ExhGoodsResp resp) throws Exception {
            if (resp != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(ExhGoodsActivity.this));
                goodsAdapter = new GoodsAdapter(R.layout.item_exp_goods_list);
                if (resp.getCode() == 1) {
                    goods = resp.getData().getData();
                    totalPages = resp.getData().getTotal_page();
                    recyclerView.addOnScrollListener(new LoadMoreScrollListener());
                    goodsAdapter.setNewData(goods);
                    goodsAdapter.setOnItemClickListener(new CompanyClickListener(resp));
                    recyclerView.setAdapter(goodsAdapter);

                } else {
                    totalPages = 0;
                    if (goods != null)
                        goods.clear();
                    View view = LayoutInflater.from(ExhGoodsActivity.this).inflate(R.layout.empty_content_view, recyclerView, false);
                    goodsAdapter.setEmptyView(view);
                    recyclerView.setAdapter(goodsAdapter);
                    goodsAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Restarts at page 1 with the current filters; the reply goes to GoodsResponseConsumer, and a
     * failure leaves the list as it was.
     */
    private void loadGoods() {
        page = 1;
        if (getIntent() != null) {
            ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiExhGetGoods(getIntent().getIntExtra("id", -1), page, catId, selectedCatIds, exhibitionId, typeId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new GoodsResponseConsumer(), ignoreError);
        }
    }


    /**
     * Fetches both filter lists in parallel. Each lands in its field only on code 1, so until one
     * succeeds its menu does not open.
     */
    private void loadTypes() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhGetGoodsType()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<JoinListTypeResp>() {
                    @Override
                    public void accept(JoinListTypeResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            joinTypes = resp.getData();
                        }
                    }
                }, ignoreError);
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhListGetType()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhListTypeResp>() {
                    @Override
                    public void accept(ExhListTypeResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            exhListTypes = resp.getData();
                        }
                    }
                }, ignoreError);
    }

    /**
     * Fetches the category tree for a type, then resets checkedStates to one false entry per child
     * of the group at parentPosition, which a type change has just set to 0.
     */
    private void loadCats(int typeId) {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhGetGoodsCats(typeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhGoodsCatsResp>() {
                    @Override
                    public void accept(ExhGoodsCatsResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            goodsCats = resp.getData();
                            checkedStates = new ArrayList<>();
                            for (int i = 0; i < goodsCats.getData().get(parentPosition).getData().size(); i++) {
                                checkedStates.add(i, false);
                            }
                        }
                    }
                }, ignoreError);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The goods and filter requests start right after the layout is set, so their replies can
        // bind to the views.
        setContentView(R.layout.act_exp_goods_list);
        loadGoods();
        loadTypes();
    }

    @Override
    protected void initToolbar() {
        // The back arrow closes the screen.
        mToolbar.setNavigationOnClickListener(new NavigationOnClickListener());
    }

    class NavigationOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }


    int totalPages = 0;

    /**
     * Opens the type menu with the last picked index preselected; does nothing until the types
     * have loaded.
     */
    @OnClick(R.id.ll1_exp_join_goods)
    public void click1() {
        int size = 0;
        if (joinTypes != null) {
            size = joinTypes.size();
        }
        if (size <= 0) {
            return;
        }
        int listCounts = joinTypes.size();
        String[] list = new String[listCounts];
        for (int i = 0; i < size; i++) {
            list[i] = joinTypes.get(i).getName();
        }
        if (listCounts <= 0) {
            return;
        }
        new XPopup.Builder(this)
                .maxHeight((int) (ScreenUtils.getScreenHeight(this) * 0.5))
                .asCenterList("我要找货", list, null, typeIndex, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The index is kept so the menu reopens on it. Below, the value's text is
                        // parsed as a double and cut to an int, so 3.0 becomes 3.
                        typeIndex = position;
                        selectedTypeIndex = position;

                        // A value of 0 means no type filter.
                        typeId = Double.valueOf(joinTypes.get(position).getValue().toString()).intValue() != 0 ? Double.valueOf(joinTypes.get(position).getValue().toString()).intValue() : null;
                        // Categories belong to a type, so every category choice and the loaded
                        // tree are dropped; click2 refuses to open until loadCats for the new type
                        // answers.
                        catId = null;
                        checkedStates = null;
                        parentPosition = 0;
                        childPosition = 0;
                        selectedCatIds = null;
                        goodsCats = null;
                        statusTextView1.setText(joinTypes.get(position).getName());
                        // Entry 0 keeps the default colour; any other pick turns the label red to
                        // show that a filter is on.
                        if (position == 0) {
                            statusTextView1.setTextColor(ContextCompat.getColor(ExhGoodsActivity.this, R.color.colorDefTextColor));
                        } else {
                            statusTextView1.setTextColor(ContextCompat.getColor(ExhGoodsActivity.this, R.color.colorRed));
                        }
                        // With no type filter no categories are loaded, and goodsCats stays null.
                        if (typeId != null) {
                            loadCats(typeId);
                        }
                        loadGoods();
                    }
                }).show();
    }

    @OnClick(R.id.ll2_exp_join_goods)
    public void click2() {
        // The category popup needs the tree of a chosen type; otherwise a toast asks the user to
        // pick a type first.
        if (goodsCats != null) {
            showPopupWindow();
        } else {
            ToastUtils.showLongToastReplacing(ExhGoodsActivity.this, "请先在-我要找货-菜单下选择一个货物类别");
        }
    }

    /**
     * Opens the exhibition menu the same way as click1. A pick sets exhibitionId, relabels the bar
     * and reloads page 1; unlike a type change, it keeps the category choices.
     */
    @OnClick(R.id.ll3_exp_join_goods)
    public void click3() {
        int size = 0;
        if (exhListTypes != null) {
            size = exhListTypes.size();
        }
        if (size <= 0) {
            return;
        }
        int listCounts = exhListTypes.size();
        String[] list = new String[listCounts];
        for (int i = 0; i < size; i++) {
            list[i] = exhListTypes.get(i).getName();
        }
        if (listCounts <= 0) {
            return;
        }
        new XPopup.Builder(this)
                .maxHeight((int) (ScreenUtils.getScreenHeight(this) * 0.5))
                .asCenterList("请选择展会", list, null, exhibitionIndex, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        exhibitionIndex = position;
                        exhibitionId = exhListTypes.get(position).getExhibition_type() != 0 ? exhListTypes.get(position).getExhibition_type() : null;
                        tvAllExhibition.setText(exhListTypes.get(position).getName());
                        if (position == 0) {
                            tvAllExhibition.setTextColor(ContextCompat.getColor(ExhGoodsActivity.this, R.color.colorDefTextColor));
                        } else {
                            tvAllExhibition.setTextColor(ContextCompat.getColor(ExhGoodsActivity.this, R.color.colorRed));
                        }
                        loadGoods();
                    }
                }).show();
    }


    /**
     * The category popup currently open, kept so the cancel and confirm buttons can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Last picked indexes in the exhibition and type menus, passed back to preselect that entry.
     */
    private int exhibitionIndex = 0;
    private int typeIndex = 0;
    private Integer selectedTypeIndex;
    /**
     * Group and child rows last tapped in the category popup; each list scrolls back to them when
     * the popup opens.
     */
    private Integer parentPosition = 0;
    private Integer childPosition = 0;

    /**
     * Child list adapter. The group list's click handler only switches groups once this exists.
     */
    private BaseQuickAdapter<ExhGoodsCatsResp.Data3, BaseViewHolder> childAdapter;

    /**
     * One checked flag per child of the group at parentPosition, indexed like the child list;
     * reset whenever the group or the type changes.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    /**
     * Builds the category popup with a group list and a child list. It is 60% of the screen tall
     * and appears at the bottom while the activity window dims to half. Tapping a group makes it
     * catId and clears all child checks. Tapping a child toggles its check. Confirm turns the
     * checks into selectedCatIds and reloads the goods.
     */
    private void showPopupWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_exh_goods, (ViewGroup) getWindow().getDecorView(), false);
        popupWindow = new PopupWindow(popupView, getWindow().getDecorView().getWidth(), (int) (ScreenUtils.getScreenHeight(this) * 0.6), true);
        // Below API 23 a background and outside touch are set so that a touch outside the popup
        // closes it.
        if (Build.VERSION.SDK_INT < 23) {
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
        }

        popupView.findViewById(R.id.pop_exh_goods_tv_cancel).setOnClickListener(new TvCancelClickListener());
        popupView.findViewById(R.id.pop_exh_goods_tv_confirm).setOnClickListener(new TvConfirmClickListener());
        RecyclerView recyclerViewParent = (RecyclerView) popupView.findViewById(R.id.pop_exh_goods_recyclerview_parent);
        RecyclerView recyclerViewChild = (RecyclerView) popupView.findViewById(R.id.pop_exh_goods_recyclerview_child);

        recyclerViewParent.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<ExhGoodsCatsResp.Data2, BaseViewHolder> parentAdapter = new BaseQuickAdapter<ExhGoodsCatsResp.Data2, BaseViewHolder>(R.layout.item_pop_exh_goods) {
            @Override
            protected void convert(BaseViewHolder holder, ExhGoodsCatsResp.Data2 data) {
                holder.setText(R.id.tv_item_exh_goods, data.getName());
                // A group is highlighted when its id equals catId, or, while no group has been
                // tapped, when it is the first row.
                if ((catId == null && (holder.getLayoutPosition() == 0)) || ((catId != null) && catId.equals(data.getId()))) {
                    holder.setTextColor(R.id.tv_item_exh_goods, ExhGoodsActivity.this.getResources().getColor(R.color.orange1));
                    holder.setBackgroundColor(R.id.tv_item_exh_goods, ContextCompat.getColor(ExhGoodsActivity.this, R.color.colorWhite));
                } else {
                    holder.setTextColor(R.id.tv_item_exh_goods, ExhGoodsActivity.this.getResources().getColor(R.color.colorBlack3));
                    holder.setBackgroundColor(R.id.tv_item_exh_goods, ContextCompat.getColor(ExhGoodsActivity.this, R.color.item_search_history_record_tv_bg));
                }
            }
        };
        parentAdapter.setNewData(goodsCats.getData());
        parentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a group sets catId at once, before confirm, and swaps the child list to
                // that group's children.
                parentPosition = position;
                if (childAdapter != null) {
                    catId = goodsCats.getData().get(position).getId();
                    adapter.notifyDataSetChanged();
                    checkedStates = new ArrayList<>();
                    for (int i = 0; i < goodsCats.getData().get(parentPosition).getData().size(); i++) {
                        checkedStates.add(i, false);
                    }

                    childAdapter.setNewData(goodsCats.getData().get(position).getData());
                    childAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerViewParent.setAdapter(parentAdapter);
        recyclerViewParent.smoothScrollToPosition(parentPosition);


        recyclerViewChild.setLayoutManager(new LinearLayoutManager(this));
        childAdapter = new BaseQuickAdapter<ExhGoodsCatsResp.Data3, BaseViewHolder>(R.layout.item_pop_exh_goods) {
            @Override
            protected void convert(BaseViewHolder holder, ExhGoodsCatsResp.Data3 data) {
                holder.setText(R.id.tv_item_exh_goods, data.getName());
                if (checkedStates != null) {
                    // The flag at this row's adapter position selects the orange or the default
                    // text colour.
                    if (checkedStates.get(holder.getAdapterPosition())) {
                        holder.setTextColor(R.id.tv_item_exh_goods, ExhGoodsActivity.this.getResources().getColor(R.color.orange1));
                    } else {
                        holder.setTextColor(R.id.tv_item_exh_goods, ExhGoodsActivity.this.getResources().getColor(R.color.colorBlack3));
                    }
                } else {
                    holder.setTextColor(R.id.tv_item_exh_goods, ExhGoodsActivity.this.getResources().getColor(R.color.colorBlack3));
                }
                holder.getView(R.id.item_pop_exh_goods_iv_divider_line).setVisibility(View.VISIBLE);
            }
        };
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                childPosition = position;
                // Only the flag is toggled; nothing is requested until confirm.
                checkedStates.set(position, !checkedStates.get(position));
                childAdapter.notifyDataSetChanged();

            }
        });
        childAdapter.setNewData(goodsCats.getData().get(parentPosition).getData());
        recyclerViewChild.setAdapter(childAdapter);
        recyclerViewChild.smoothScrollToPosition(childPosition);


        // Dismissing the popup by any route restores full window alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        setWindowAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopUpDownStyle);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }


    /**
     * Sets the activity window's alpha with dimming behind enabled: 0.5 while the popup shows, 1
     * after it closes.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    class TvCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    class TvConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (popupWindow != null) {
                // Comma-separated ids of all checked child categories.
                selectedCatIds = "";
                for (int i = 0; i < checkedStates.size(); i++) {
                    if (checkedStates.get(i)) {
                        selectedCatIds += goodsCats.getData().get(parentPosition).getData().get(i).getId()+",";
                    }
                }
                // Drops the trailing comma. Checks on children with ids 11 and 13 give "11,13,"
                // which becomes "11,13".
                if (selectedCatIds.length()>1) selectedCatIds = selectedCatIds.substring(0,selectedCatIds.length() - 1);
                loadGoods();
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Stores the number, then dials at once if the call permission is held or the platform is
     * below API 23. Otherwise it requests the permission with request code 0, and dialing happens
     * in onRequestPermissionsResult.
     */
    public void callPhone(String phone) {
        this.phone = phone;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
            } else {
                dialPhone();
            }
        } else {
            dialPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Dials also on a denial, as the dialer needs no permission; an empty result does nothing.
        if (requestCode == 0 && grantResults.length > 0) {
            dialPhone();
        }
    }

    /**
     * Opens the dialer with the stored number filled in through a tel: URI; the user still has to
     * place the call.
     */
    private void dialPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}
