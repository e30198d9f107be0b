/*
 * Shows one shop's goods in a two-column grid, with three sort labels and a keyword search.
 * onCreate reads the shop id from the hosting activity's intent. initData shows a loading GIF and
 * sends a first request with only the shop id. showGoods then builds the adapter and wires the
 * sort labels and search box from the response's order groups. Later sort clicks and searches go
 * through refreshGoods, which resends the request with the current keyword, orderValue and page 1
 * and swaps the new list into the existing adapter. orderValue is shared by all three sort
 * listeners and decides which option the next click picks.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.GetShopGoodsResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView3;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ShopGoodsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_shop_goods_tv_comprehensive_filter)
    TextView tvComprehensiveFilter;
    @BindView(R.id.fragment_shop_goods_tv_sales_filter)
    StatusTextView3 tvSalesFilter;
    @BindView(R.id.fragment_shop_goods_tv_price_filter)
    StatusTextView3 tvPriceFilter;
    @BindView(R.id.fragment_shop_goods_tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.fragment_shop_goods_tv_back_btn)
    TextView tvBackBtn;
    @BindView(R.id.fragment_shop_goods_layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.fragment_shop_goods_ft_search)
    FlexText ftSearch;
    @BindView(R.id.fragment_shop_goods_iv_clean_search_input_box)
    ImageView ivCleanSearchInputBox;
    @BindView(R.id.fragment_shop_goods_edt_search_input_box)
    EditText edtSearchInputBox;
    @BindView(R.id.iv_loading_icon)
    ImageView ivLoadingIcon;
    @BindView(R.id.fragment_shop_goods_layout_water_mark)
    LinearLayout layoutWaterMark;

    /**
     * Stays 0 until onCreate reads the intent, and becomes -1 if the intent carries no id extra.
     */
    private int shopId = 0;
    private int totalQty;
    /**
     * Current sort option value sent by refreshGoods. It is taken from the response's
     * order_by_info in showGoods and changed by each sort label click.
     */
    private int orderValue = 0;
    /**
     * Search keyword, or null when no search is active. It is passed as-is to each refresh
     * request.
     */
    private String keyword;
    /**
     * Reset to 1 by refreshGoods before every request.
     */
    private int page = 1;

    /**
     * Created once in showGoods. While it is null, refreshGoods runs the full showGoods setup
     * instead of only swapping data.
     */
    private BaseQuickAdapter<GetShopGoodsResp.Shop_goods_list, com.chad.library.adapter.base.BaseViewHolder> adapter;
    /**
     * Backing list for item clicks, which index into it by position, so it has to be replaced
     * together with the adapter's data.
     */
    private List<GetShopGoodsResp.Shop_goods_list> goodsList;
    /**
     * Read as three groups in order: comprehensive, sales and price. Indices 0, 1 and 2 below rely
     * on that order.
     */
    private List<GetShopGoodsResp.Order_by_com> orderByList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    protected void initData() {
        // The loading indicator is shown before the first request; both result handlers in
        // loadGoods hide it again.
        showLoading(true);
        loadGoods();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is id, and -1 is used when the extra is missing.
        shopId = getActivity().getIntent().getIntExtra("id", -1);
    }


    /**
     * 加载商品信息
     */
    private void loadGoods() {
        // Sends only the shop id and leaves the other four arguments null. The response is handled
        // on the schedulers set up by RxSchedulers.applySchedulers.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiGetStoreGoodsList(shopId, null, null, null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<GetShopGoodsResp>() {
                    @Override
                    public void accept(GetShopGoodsResp resp) throws Exception {
                        showLoading(false);
                        // Only code 1 is treated as success. Any other code, or an error, just
                        // hides the loader and leaves the grid unbuilt, so adapter stays null.
                        if (resp != null && resp.getCode() == 1) {
                            showGoods(resp);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoading(false);
                    }
                });
    }

    /**
     * 分关键字进行商品搜索
     */
    private void refreshGoods() {
        showLoading(true);
        // Each refresh starts again from the first page, carrying the current keyword and
        // orderValue.
        page = 1;
        ApiManager.getInstance().getService(NaHuoApiService.class).apiGetStoreGoodsList(shopId, keyword, orderValue, null, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<GetShopGoodsResp>() {
                    @Override
                    public void accept(GetShopGoodsResp resp) throws Exception {
                        showLoading(false);
                        if (resp != null && resp.getCode() == 1) {
                            // The fields are updated before the adapter check, so item clicks on
                            // the new rows index the new list.
                            goodsList = resp.getData().getShop_goods_list();
                            orderByList = resp.getData().getOrder_by_com();
                            totalQty = resp.getData().getTotal_qty();
                            // If the first load failed, no adapter exists yet. In that case the
                            // full showGoods setup runs, which also wires the sort labels and
                            // search watcher.
                            if (adapter == null) {
                                showGoods(resp);
                                return;
                            }
                            // The existing adapter gets the new list, and every row is redrawn.
                            adapter.setNewData(goodsList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoading(false);
                    }
                });
    }

    /**
     * Showing loads the bundled loading.gif from assets into the icon. Hiding clears the image
     * with resource 0 and removes the icon from the layout.
     */
    private void showLoading(boolean isLoading) {
        if (isLoading) {
            ImageLoader.loadUriImage(getActivity(), Uri.parse("file:///android_asset/loading.gif"), ivLoadingIcon);
            ivLoadingIcon.setVisibility(View.VISIBLE);
        } else {
            ivLoadingIcon.setImageResource(0);
            ivLoadingIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the grid, the adapter and the item click handling from a response, then wires the
     * sort labels and the input watcher. Each call creates a new adapter and sets it on the
     * recycler view.
     */
    public void showGoods(GetShopGoodsResp resp) {

        goodsList = resp.getData().getShop_goods_list();
        orderByList = resp.getData().getOrder_by_com();


        resp.getData().getTotal_qty();

        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new BaseQuickAdapter<GetShopGoodsResp.Shop_goods_list, com.chad.library.adapter.base.BaseViewHolder>(R.layout.section_item_content) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, GetShopGoodsResp.Shop_goods_list shop_goods_list) {
                // Each row shows the showcase image, resolved to a full URL by
                // ApiManager.combineUrl. It also shows the name, the sales price passed through
                // AppUtils.trimZeroDecimal, and the sales count followed by a fixed label.
                Glide.with(ShopGoodsFragment.this.getContext()).load(ApiManager.combineUrl(shop_goods_list.getShowcase_img_url())).into((ImageView) holder.getView(R.id.iv_section));
                holder.setText(R.id.tv_section_name, shop_goods_list.getGoods_name());
                holder.setText(R.id.tv_section_nahuo_price, AppUtils.trimZeroDecimal(String.valueOf(shop_goods_list.getSales_price())));
                holder.setText(R.id.tv_section_population, shop_goods_list.getSales() + "人付款");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product detail screen with the clicked item's biz id under Goods_Id.
                // position indexes goodsList, which refreshGoods keeps in step with the adapter.
                Intent intent = new Intent(getContext(), PopDetailsActivity.class);
                intent.putExtra("Goods_Id", goodsList.get(position).getBiz_id());
                getContext().startActivity(intent);
            }
        });
        adapter.setNewData(goodsList);
        recyclerView.setAdapter(adapter);
        // The empty layout replaces the rows whenever the list has no items.
        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());

        // The sort labels get their text and listeners only when the response holds exactly three
        // order groups. Otherwise they keep their layout text and get no listeners here.
        if (orderByList.size() == 3) {
            for (GetShopGoodsResp.Option option : orderByList.get(0).getOption()) {
                // Selects the comprehensive option whose value matches the response's current
                // order and stores it in orderValue. If none matches, orderValue keeps its old
                // value, 0 on the first load.
                if (option.getVal() == resp.getData().getOrder_by_info().getVal()) {
                    tvComprehensiveFilter.setText(option.getText());
                    tvComprehensiveFilter.setSelected(true);
                    orderValue = option.getVal();
                }
            }
            tvSalesFilter.setText(orderByList.get(1).getName());
            tvPriceFilter.setText(orderByList.get(2).getName());

            tvComprehensiveFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvComprehensiveFilter.setSelected(true);
                    tvSalesFilter.setSelected(false);
                    tvPriceFilter.setSelected(false);
                    // A comprehensive click always picks the first comprehensive option rather
                    // than cycling through them.
                    orderValue = orderByList.get(0).getOption().get(0).getVal();

                    tvSalesFilter.setStatus(StatusTextView3.Status.ORIGIN);
                    tvPriceFilter.setStatus(StatusTextView3.Status.ORIGIN);

                    refreshGoods();
                }
            });
            tvSalesFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvComprehensiveFilter.setSelected(false);
                    tvSalesFilter.setSelected(true);
                    tvPriceFilter.setSelected(false);

                    // switch to the first sales order option that differs from the current one
                    for (GetShopGoodsResp.Option option : orderByList.get(1).getOption()) {
                        // If the options are listed as 1 then -1 and orderValue is 1, the 1 option
                        // is skipped and -1 is chosen, showing DESCEND. The next click skips -1
                        // and picks 1, showing ASCEND. When orderValue holds a comprehensive or
                        // price value, the first sales option is taken.
                        if (orderValue == option.getVal()) {
                            continue;
                        }
                        orderValue = option.getVal();
                        // Only the price arrow is reset, since the comprehensive label has no
                        // arrow status.
                        tvPriceFilter.setStatus(StatusTextView3.Status.ORIGIN);
                        // Values other than 1 and -1 leave the sales arrow unchanged.
                        if (orderValue == 1) {
                            tvSalesFilter.setStatus(StatusTextView3.Status.ASCEND);
                        } else if (orderValue == -1) {
                            tvSalesFilter.setStatus(StatusTextView3.Status.DESCEND);
                        }
                        // The break limits a click to one change and one request. If every option
                        // equals orderValue, the selection states still change but nothing is
                        // requested.
                        refreshGoods();
                        break;
                    }
                }
            });
            tvPriceFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvComprehensiveFilter.setSelected(false);
                    tvSalesFilter.setSelected(false);
                    tvPriceFilter.setSelected(true);

                    // switch to the first price order option that differs from the current one
                    for (GetShopGoodsResp.Option option : orderByList.get(2).getOption()) {
                        // With options listed as 2 then -2, a click from 2 picks -2 and shows
                        // DESCEND, and the next click goes back to 2 and shows ASCEND. Coming from
                        // a sales or comprehensive value, the first price option is taken.
                        if (orderValue == option.getVal()) {
                            continue;
                        }
                        orderValue = option.getVal();
                        tvSalesFilter.setStatus(StatusTextView3.Status.ORIGIN);
                        // Values other than 2 and -2 leave the price arrow unchanged.
                        if (orderValue == 2) {
                            tvPriceFilter.setStatus(StatusTextView3.Status.ASCEND);
                        } else if (orderValue == -2) {
                            tvPriceFilter.setStatus(StatusTextView3.Status.DESCEND);
                        }
                        refreshGoods();
                        break;
                    }
                }
            });
        }
        edtSearchInputBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the input holds text.
                if (s.length() == 0) {
                    ivCleanSearchInputBox.setVisibility(View.GONE);
                } else {
                    ivCleanSearchInputBox.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.fragment_shop_goods_tv_search_btn, R.id.fragment_shop_goods_tv_back_btn, R.id.fragment_shop_goods_iv_clean_search_input_box, R.id.fragment_shop_goods_ft_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_shop_goods_tv_search_btn:
                // Emptiness is checked before trimming, so input of only spaces becomes an empty
                // keyword string rather than null and still closes the panel.
                if (!edtSearchInputBox.getText().toString().isEmpty()) {
                    keyword = edtSearchInputBox.getText().toString().trim();
                    ScreenUtils.hideSoftInput(getContext(), layoutSearch);
                    layoutSearch.setVisibility(View.GONE);
                } else {
                    // An empty box clears the keyword and reloads the full list, but leaves the
                    // panel open.
                    keyword = null;
                }
                refreshGoods();
                break;
            case R.id.fragment_shop_goods_tv_back_btn:
                // Back clears the keyword and the input, closes the panel, and reloads the
                // unfiltered list in the current sort order.
                keyword = null;
                edtSearchInputBox.getText().clear();
                layoutSearch.setVisibility(View.GONE);
                refreshGoods();
                ScreenUtils.hideSoftInput(getContext(), layoutSearch);
                break;
            case R.id.fragment_shop_goods_iv_clean_search_input_box:
                // Setting empty text fires afterTextChanged, which hides the clear icon.
                edtSearchInputBox.setText("");
                break;
            case R.id.fragment_shop_goods_ft_search:
                // Tapping the search flex text only opens the panel; nothing is requested until
                // the search button is pressed.
                layoutSearch.setVisibility(View.VISIBLE);
                break;
        }

    }
}
