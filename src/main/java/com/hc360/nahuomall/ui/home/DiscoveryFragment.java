/*
 * Builds a screen with a search box, an advert carousel and a pager of news tabs, all filled from
 * DiscoveryApiManager requests. initData places the search bar below the status bar, wires the
 * search box, then starts loadCarousel and loadNewsTabs, which run independently. loadNewsTabs
 * creates one DiscoveryViewFragment per tab name in tabFragments, attaches them to the pager and
 * loads page 1 of the first tab; later tab selections and searches call loadNews, which hands each
 * result to the fragment at the same index as its type. Every request is added to disposables,
 * which onDestroyView clears.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.DiscoveryCarouselBean;
import com.hc360.nahuomall.data.DiscoveryNewsBean;
import com.hc360.nahuomall.data.NewsTabNameBean;
import com.hc360.nahuomall.data.source.remote.DiscoveryApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CustomScrollViewPager;
import com.hc360.nahuomall.ui.home.adapter.NewsPagerAdapter;
import com.hc360.nahuomall.ui.my.AboutActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.llRoot)
    CoordinatorLayout llRoot;
    @BindView(R.id.fragment_discovery_iv_app_logo)
    ImageView ivAppLogo;
    @BindView(R.id.ivSearchBg)
    ImageView ivSearchBg;
    @BindView(R.id.fragment_discovery_edt_search_input_box)
    EditText edtSearchInputBox;
    @BindView(R.id.search_layout_iv_clean_search_input_box)
    ImageView ivCleanSearchInputBox;
    @BindView(R.id.act_search_tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.carouselView)
    CarouselView carouselView;

    /**
     * Pages of the news pager; each one's index equals its tab position and the type passed to
     * loadNews, so loadNews can deliver results by index.
     */
    private List<DiscoveryViewFragment> tabFragments = new ArrayList<>();
    /**
     * Lets onTabSelected skip reloading the tab already shown and lets search target the current
     * tab.
     */
    private int lastTabPosition = 0;//上次点击的tab下标
    /**
     * Replaced by each successful carousel response; the click listener reads it by position at
     * click time.
     */
    List<DiscoveryCarouselBean.DataBean.RotaryBean> rotaryList = new ArrayList<>();
    /**
     * Empty means unfiltered; the value persists, so switching tabs after a search loads the new
     * tab with the same keyword.
     */
    private String searchKeyword = "";
    /**
     * clear, not dispose, is used in onDestroyView, so the container still accepts requests if the
     * view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private void loadCarousel(){
        disposables.add(DiscoveryApiManager.getInstance().getService(NaHuoApiService.class)
                .getNewsCarouselImgList("V4.0")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DiscoveryCarouselBean>() {
                    @Override
                    public void accept(DiscoveryCarouselBean discoveryCarouselBeans) throws Exception {
                        // Only a non-null response with code 1 is used; any other outcome leaves
                        // the carousel as it was.
                        if (discoveryCarouselBeans != null && discoveryCarouselBeans.getCode() == 1) {
                            // A null or empty rotary list hides the carousel altogether.
                            if(discoveryCarouselBeans.getData().getRotary() == null || discoveryCarouselBeans.getData().getRotary().size() <= 0){
                                carouselView.setVisibility(View.GONE);
                                return;
                            }
                            List<String> imageUrls = new ArrayList<>();
                            rotaryList = discoveryCarouselBeans.getData().getRotary();
                            for(DiscoveryCarouselBean.DataBean.RotaryBean rotaryBean : rotaryList){
                                imageUrls.add(rotaryBean.getAdImg());
                            }
                            carouselView.setVisibility(View.VISIBLE);
                            carouselView.setImageListener(new ImageListener() {
                                @Override
                                public void setImageForPosition(int position, ImageView imageView) {
                                    imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                                    // Corners are rounded with a radius of 20 pixels.
                                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners( 20));
                                    imageView.setAdjustViewBounds(true);//ImageView是否调整自己的边界来保持图片的纵横比（也就是说是否保持原图的比例）。
                                    // Height is capped at a quarter of the screen and
                                    // adjustViewBounds keeps the aspect ratio under that cap, e.g.
                                    // a 2000-pixel-tall screen allows at most 500 pixels.
                                    imageView.setMaxHeight((int) (ScreenUtils.getScreenHeight(getContext()) * 0.25));
                                    Glide.with(getContext()).load(imageUrls.get(position)).apply(options).into(imageView);
                                }
                            });
                            // The page count equals imageUrls.size(), so every position given to
                            // the image listener indexes imageUrls within range.
                            carouselView.setPageCount(imageUrls.size());
                            carouselView.setImageClickListener(new ImageClickListener() {
                                @Override
                                public void onClick(int position) {
                                    // Guards the index in case rotaryList was swapped for a
                                    // shorter list by a later response.
                                    if(rotaryList != null && rotaryList.size() > position){
                                        String adLink = rotaryList.get(position).getAdLink();
                                        if (!TextUtils.isEmpty(adLink)) {
                                            // DiscoveryCarouselDetailActivity reads the link back
                                            // from the htmlLink extra; blank links open nothing.
                                            IntentNavigator.startActivityWithString(getActivity(), DiscoveryCarouselDetailActivity.class, "htmlLink", adLink);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    private void loadNewsTabs() {
        disposables.add(DiscoveryApiManager.getInstance().getService(NaHuoApiService.class).getNewsTabNameList().compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<NewsTabNameBean>() {
            @Override
            public void accept(NewsTabNameBean newsTabNameBeans) throws Exception {
                if (newsTabNameBeans != null && newsTabNameBeans.getCode() == 1) {
                    List<String> tabNames = new ArrayList<>();
                    for (NewsTabNameBean.DataBean newsTabNameBean : newsTabNameBeans.getData()) {
                        // A page restored with this fragment is the one the pager shows, so it is reused.
                        Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewpager.getId() + ":" + tabFragments.size());
                        // The restored lookup uses position tabFragments.size(), the slot about to
                        // be filled, e.g. the third tab name checks position 2; when nothing
                        // matching is found a new page is created.
                        DiscoveryViewFragment discoveryViewFragment = restored instanceof DiscoveryViewFragment ? (DiscoveryViewFragment) restored : new DiscoveryViewFragment();
                        tabFragments.add(discoveryViewFragment);
                        tabNames.add(newsTabNameBean.getName());
                    }
                    // Pages and names are appended in the same loop, so position n of both lists
                    // belongs to the same tab.
                    NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), tabFragments, tabNames);
                    viewpager.setAdapter(newsPagerAdapter);
                    tabLayout.setupWithViewPager(viewpager);
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabUnselected(TabLayout.Tab xtabitem) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab xtabitem) {

                        }

                        @Override
                        public void onTabSelected(TabLayout.Tab xtabitem) {
                            // lastTabPosition starts at 0 to match the first tab loaded below, so
                            // selecting the tab already shown sends no request; on a change, page
                            // 1 of the new tab is loaded with the current keyword.
                            if (tabLayout.getSelectedTabPosition() != lastTabPosition) {
                                loadNews(1, tabLayout.getSelectedTabPosition(), searchKeyword);
                                lastTabPosition = tabLayout.getSelectedTabPosition();
                            }
                        }
                    });
                    // The first tab is loaded with an empty keyword rather than searchKeyword.
                    loadNews(1, 0, "");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    private void search() {
        // Surrounding spaces are trimmed, e.g. ' bag ' searches 'bag', and a blank box resets the
        // keyword to empty, which reloads the current tab unfiltered.
        String keyword = edtSearchInputBox.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            searchKeyword = "";
        } else {
            searchKeyword = keyword;
        }
        loadNews(1, lastTabPosition, searchKeyword);
    }

    //参数1：页码，2：类型（tab），3：关键字
    private void loadNews(int page, int type, String keyword) {
        // A result is applied only with code 1 and a non-empty data list whose first element has a
        // list; otherwise the tab keeps its content. type must be a valid tabFragments index,
        // since it picks the page to update.
        disposables.add(DiscoveryApiManager.getInstance().getService(NaHuoApiService.class).getNewsList(page, type, keyword).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<DiscoveryNewsBean>() {
            @Override
            public void accept(DiscoveryNewsBean discoveryNewsBeans) throws Exception {
                if (discoveryNewsBeans != null && discoveryNewsBeans.getCode() == 1) {
                    if (discoveryNewsBeans.getData() != null && discoveryNewsBeans.getData().size() > 0 && discoveryNewsBeans.getData().get(0).getList() != null) {
                        // Only the first data element is handed over, together with the tab index.
                        tabFragments.get(type).applyPageData(discoveryNewsBeans.getData().get(0), type);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }

    @Override
    protected void initData() {

        // Side padding is 8 dp, and the status bar height is added on top so the search bar sits
        // below it; e.g. 8 dp at 3x density is 24 px, and a 72 px status bar makes the top padding
        // 96 px.
        int paddingSmall = (int) ScreenUtils.dp2px(8);
        llSearch.setPadding(paddingSmall, paddingSmall + App.statusBarHeight, paddingSmall, 0);
        ivSearchBg.setPadding(0, App.statusBarHeight, 0, 0);
        edtSearchInputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search, but returning true consumes every editor
                // action, so none falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//EditorInfo.IME_ACTION_SEARCH IME:Input Method Editor输入法？
                    search();
                }
                return true;
            }
        });

        edtSearchInputBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds text.
                if (s.length() == 0) {
                    ivCleanSearchInputBox.setVisibility(View.GONE);
                } else {
                    ivCleanSearchInputBox.setVisibility(View.VISIBLE);
                }
            }
        });

        // The two requests are independent; the carousel can appear before or after the tabs.
        loadCarousel();
        loadNewsTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void onDestroyView() {
        // Clearing first disposes pending requests so their callbacks cannot touch views after
        // they are released.
        disposables.clear();
        super.onDestroyView();
    }

    @OnClick({R.id.fragment_discovery_iv_app_logo, R.id.act_search_tv_search_btn, R.id.search_layout_iv_clean_search_input_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_search_tv_search_btn:
                search();
                break;
            case R.id.fragment_discovery_iv_app_logo:
                Intent about = new Intent(getActivity(), AboutActivity.class);
                startActivity(about);
                break;
            case R.id.search_layout_iv_clean_search_input_box:
                // Emptying the box hides the clear button through the text watcher, but keeps
                // searchKeyword and the shown results until the next search.
                edtSearchInputBox.setText("");
                break;
        }
    }
}
