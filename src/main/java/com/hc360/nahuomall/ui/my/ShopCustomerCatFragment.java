/*
 * Shows a customer shop's categories as a column of radio buttons beside a three-column grid of
 * subcategories, loading them from the network when the fragment's data is initialised.
 * loadCategories resets the radio button list, shows a loading animation and requests the category
 * list for the shop id taken from the hosting activity's intent. A response with code 1 is stored
 * in catListResp and handed to initCategoryViews, which hides the animation, builds the grid
 * adapter and, on the first build only, inflates one radio button per top-level category. Checking
 * a radio button records its position in selectedIndex and swaps the grid's data, while tapping a
 * grid item opens the search result screen for that subcategory.
 */
package com.hc360.nahuomall.ui.my;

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
import com.hc360.nahuomall.data.ShopCatListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.SearchActivity;
import com.hc360.nahuomall.ui.custom.TextViewIconTarget;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ShopCustomerCatFragment extends BaseFragment {
    private BaseQuickAdapter<ShopCatListResp.Sub_category_list, BaseViewHolder> categoryAdapter;
    private ShopCatListResp catListResp;
    /**
     * Acts only when a button becomes checked. radioButtons.indexOf gives the button's position,
     * which matches the category list index because buttons are added in list order; for example,
     * checking the third button sets selectedIndex to 2 and shows category 2's subcategories.
     */
    final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            if (z) {
                ShopCustomerCatFragment.this.selectedIndex = ShopCustomerCatFragment.this.radioButtons.indexOf(compoundButton);
                ShopCustomerCatFragment.this.categoryAdapter.setNewData(ShopCustomerCatFragment.this.catListResp.getData().getCategory_list().get(ShopCustomerCatFragment.this.selectedIndex).getSub_category_list());
                ShopCustomerCatFragment.this.categoryAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * True until the radio buttons have been built once, so a later initCategoryViews call does
     * not add a second set to mRdgMain.
     */
    private boolean firstBuild = true;
    @BindView(R.id.iv_category_hot)
    ImageView mIvCategoryHot;
    @BindView(R.id.progressBar)
    ImageView mProgress;
    @BindView(R.id.rdg_main_categories)
    RadioGroup mRdgMain;
    @BindView(R.id.rcv_all_classification)
    RecyclerView mRvCategory;
    private List<RadioButton> radioButtons;
    /**
     * Index into the category list of the checked top-level category; it starts at 0, which is
     * also the button the first build checks.
     */
    private int selectedIndex;
    private Disposable catListDisposable;

    public static ShopCustomerCatFragment newInstance() {
        return new ShopCustomerCatFragment();
    }

    @OnClick(R.id.tv_category_search)
    public void onCategorySearchClick() {
        IntentNavigator.startActivity(getContext(), SearchActivity.class);
    }

    /**
     * The shop id is the activity's "id" extra, falling back to 20528620 when it is absent; every
     * read of the shop id in this file uses the same fallback.
     */
    public void openCategoryResult(int categoryId) {
        Intent intent = new Intent(getContext(), CustomerShopCategorySearchResultActivity.class);
        intent.putExtra("Category_Id", categoryId);
        intent.putExtra("customer_shop", getActivity().getIntent().getIntExtra("id", 20528620));
        startActivity(intent);
    }

    private void initCategoryViews() {
        // Clearing the drawable stops the loading animation that was drawn into the progress view
        // before the view is hidden.
        this.mProgress.setImageResource(0);
        this.mProgress.setVisibility(View.GONE);
        this.mRvCategory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        (this.categoryAdapter = new BaseQuickAdapter<ShopCatListResp.Sub_category_list, BaseViewHolder>(R.layout.item_category) {
            @Override
            protected void convert(BaseViewHolder holder, ShopCatListResp.Sub_category_list sub_category_list) {
                holder.setText(R.id.tv_category_item, sub_category_list.getCategory_name());
                GlideHelper.with(ShopCustomerCatFragment.this).load(ApiManager.combineUrl(sub_category_list.getCls_icon())).into(new TextViewIconTarget((TextView) holder.getView(R.id.tv_category_item)));
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes the subcategory list of the currently selected category,
                // which is the same list the adapter was given, so the two stay in step.
                ShopCustomerCatFragment.this.openCategoryResult(ShopCustomerCatFragment.this.catListResp.getData().getCategory_list().get(ShopCustomerCatFragment.this.selectedIndex).getSub_category_list().get(i).getId());
            }
        });
        // With an empty category list, get(selectedIndex) would throw, so in that case the grid is
        // left without data.
        if (!this.catListResp.getData().getCategory_list().isEmpty()) {
            this.categoryAdapter.setNewData(this.catListResp.getData().getCategory_list().get(this.selectedIndex).getSub_category_list());
        }
        this.mRvCategory.setAdapter(this.categoryAdapter);
        List<ShopCatListResp.Category_list> category_list = this.catListResp.getData().getCategory_list();
        if (this.firstBuild) {
            this.firstBuild = false;
            for (int i = 0; i < category_list.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.rdb_category_main, this.mRdgMain, false);
                radioButton.setText(category_list.get(i).getCategory_name());
                radioButton.setTag(category_list.get(i).getCategory_name());
                radioButton.setOnCheckedChangeListener(this.checkedListener);
                this.radioButtons.add(radioButton);
                this.mRdgMain.addView(radioButton);
                // Checking the first button fires checkedListener, which sets selectedIndex to 0
                // and refills the grid; the listener is attached above, so this fires.
                if (i == 0) {
                    radioButton.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        if (this.catListDisposable != null) {
            this.catListDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_category;
    }

    @Override
    protected void initData() {
        loadCategories();
    }

    public void loadCategories() {
        // A fresh list is created on each load; checkedListener looks buttons up in it by
        // identity.
        this.radioButtons = new ArrayList<>();
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(this.mProgress);
        this.mProgress.setVisibility(View.VISIBLE);
        // The disposable is kept so onDestroyView can cancel a pending response before it reaches
        // views that are being torn down.
        this.catListDisposable = ApiManager.getInstance().getService(NaHuoApiService.class).apiShopGetCustomerCatList(getActivity().getIntent().getIntExtra("id", 20528620)).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<ShopCatListResp>() {
            @Override
            public void accept(ShopCatListResp shopCatListResp) throws Exception {
                // A response that is null or has any code other than 1 is ignored, which leaves
                // the animation showing, just as an error does.
                if (shopCatListResp != null && shopCatListResp.getCode() == 1) {
                    ShopCustomerCatFragment.this.catListResp = shopCatListResp;
                    ShopCustomerCatFragment.this.initCategoryViews();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request leaves the animation showing and the category views unbuilt.
            }
        });
        // Pads the root's top by the status bar height so the content starts below the status bar;
        // this runs right after subscribing, not after the response arrives.
        getView().findViewById(R.id.constraint).setPadding(0, App.statusBarHeight, 0, 0);
    }
}
