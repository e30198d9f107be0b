/*
 * Shows the shop category screen: a row of top-level category radio buttons and a three-column
 * grid of sub-categories for the checked one, both filled from the same response. On load it
 * checks connectivity and asks the presenter for id 0. The presenter arrives through onResult,
 * which CategoryPresenterImpl calls from its constructor. Until then a load only shows the
 * spinner. Each showCategories call rebuilds the grid and the banner image, while the radio
 * buttons are built only on the first response. Checking a button records its position and
 * requests that category's id, which leads back into showCategories.
 */
package com.hc360.nahuomall.ui.category;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.ShopCategoriesResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.ui.custom.CompoundDrawableTarget;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkUtils;
import com.hc360.nahuomall.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment implements CategoryView {

    @BindView(R.id.rcv_all_classification)
    RecyclerView mRvCategory;

    @BindView(R.id.progressBar)
    ImageView mProgress;

    @BindView(R.id.rdg_main_categories)
    RadioGroup mRdgMain;

    @BindView(R.id.iv_category_hot)
    ImageView mIvCategoryHot;

    /**
     * Radio buttons in the order they were added, which is the order of the top-level category
     * list. indexOf on this list gives selectedIndex.
     */
    private List<RadioButton> radioButtons;
    private Context context;
    /**
     * Guards the one-time build of the radio buttons in showCategories. It is set false on the
     * first response and never reset here.
     */
    private boolean firstLoad = true;
    /**
     * Position of the checked top-level category, used to pick the banner icon. It stays 0 until a
     * button is checked, so the banner starts from the first entry.
     */
    private int selectedIndex;

    /**
     * Set through onResult; null until the presenter registers itself.
     */
    private CategoryPresenter presenter;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_category;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @OnClick(R.id.tv_category_search)
    public void onCategorySearchClick() {
        showSearchAct();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the network check and toasts in loadData.
        context = getContext();
    }

    public void showSearchAct() {
        IntentNavigator.startActivity(getContext(), SearchActivity.class);
    }

    public void loadData() {
        // A fresh list that showCategories fills as it creates the buttons.
        radioButtons = new ArrayList<>();
        // The spinner is an animated GIF from the app assets, loaded by Glide into a plain
        // ImageView.
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
        //网络断开
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mProgress.setImageResource(0);
            mProgress.setVisibility(View.GONE);
            ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
        } else {
            // Id 0 matches the entry that showCategories checks by default.
            if (presenter != null)
                presenter.requestCategories(0);
        }
        // Pads the root below the status bar. getView() must be non-null, so this has to run after
        // the view is created.
        getView().findViewById(R.id.constraint).setPadding(0, App.statusBarHeight, 0, 0);
    }

    @Override
    public void onResult(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Opens the result screen with the category id under "Category_Id" and the keyword under
     * "search_key". The grid passes an empty keyword.
     */
    public void openSearchResult(int categoryId, String key) {
        Intent intent = new Intent(getContext(), CategorySearchResultActivity.class);
        intent.putExtra("Category_Id", categoryId);
        intent.putExtra("search_key", key);
        startActivity(intent);
    }

    @Override
    public void showCategories(ShopCategoriesResp resp) {
        mProgress.setImageResource(0);
        mProgress.setVisibility(View.GONE);
        // Sub-categories of the requested top-level id. This same list backs the click handler, so
        // a grid position maps straight to its id.
        final List<ShopCategoriesResp.Category_sec_list> secList = resp.getData().getCategory_sec_list();
        // A new layout manager and adapter are set on every response, replacing the previous grid.
        mRvCategory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        com.chad.library.adapter.base.BaseQuickAdapter<ShopCategoriesResp.Category_sec_list, com.chad.library.adapter.base.BaseViewHolder> adapter = new com.chad.library.adapter.base.BaseQuickAdapter<ShopCategoriesResp.Category_sec_list, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_category) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ShopCategoriesResp.Category_sec_list category_sec_list) {
                helper.setText(R.id.tv_category_item, category_sec_list.getCategory_name());
                // Each icon path is made a full URL by ApiManager.combineUrl and drawn as a
                // compound drawable on the item's label.
                GlideHelper.with(CategoryFragment.this).load(ApiManager.combineUrl(category_sec_list.getCategory_icon())).into(new CompoundDrawableTarget((TextView) helper.getView(R.id.tv_category_item)));
            }
        };
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                openSearchResult(secList.get(i).getId(), "");
            }
        });
        adapter.setNewData(secList);
        mRvCategory.setAdapter(adapter);
        final List<ShopCategoriesResp.Category_st_list> category_st_list = resp.getData().getCategory_st_list();
        // The banner comes from the entry at selectedIndex, so the top-level list must have an
        // entry at that position.
        GlideHelper.with(this).load(ApiManager.combineUrl(category_st_list.get(selectedIndex).getCategory_icon_index())).into(mIvCategoryHot);
        if (firstLoad) {
            firstLoad = false;
            for (ShopCategoriesResp.Category_st_list categoryStItem : category_st_list) {
                // Inflated without attaching (false) so it can be configured before addView.
                RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.rdb_category_main, mRdgMain, false);
                button.setText(categoryStItem.getCategory_name());
                button.setTag(categoryStItem);
                // The listener is attached before the setChecked below. Checking the id-0 entry
                // therefore fires it at once: selectedIndex becomes that button's position and a
                // second request for id 0 goes out, refreshing the grid and banner.
                button.setOnCheckedChangeListener(checkedChangeListener);
                radioButtons.add(button);
                mRdgMain.addView(button);
                //默认选中全部
                if (categoryStItem.getId() == 0) {
                    button.setChecked(true);
                }
            }
        }
    }

    /**
     * The RadioGroup fires this for both the newly checked and the newly unchecked button, and
     * only the checked one acts. Its tag is the category entry stored when the button was built.
     */
    final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                selectedIndex = radioButtons.indexOf(buttonView);
                ShopCategoriesResp.Category_st_list tag = (ShopCategoriesResp.Category_st_list) buttonView.getTag();
                if (presenter != null) {
                    presenter.requestCategories(tag.getId());
                }
            }
        }
    };
}
