/*
 * Declares the view fields and abstract click handlers that concrete subclasses share, leaving all
 * behaviour to them. When a concrete subclass is bound with ButterKnife, each @BindView field is
 * filled from the layout, so that layout must contain every listed id. Each @OnClick id is wired
 * to the abstract method below it. initData and getLayoutId are overridden only to throw, which
 * forces a concrete subclass to supply both.
 */
package com.hc360.nahuomall.ui.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.base.ResultCallback;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.synnapps.carouselview.CarouselView;
import com.xiaozhiguang.views.TagTextView;

/**
 * Abstract, so it is never instantiated or bound on its own. Implementing ResultCallback lets a
 * subclass instance be passed wherever that callback type is expected.
 */
public abstract class ProductDetailsFragment extends BaseFragment implements ResultCallback {

    /**
     * These fields are package-private because ButterKnife requires bound fields not to be
     * private. They are null before binding and after unbinding.
     */
    @BindView(R.id.frag_pop_detail_nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.frag_pop_details_progressBar)
    ImageView progressBar;
    @BindView(R.id.frag_pop_details_constraint)
    ConstraintLayout mCstlParent;
    @BindView(R.id.carouseView_details)
    CarouselView carouselViewDetails;
    @BindView(R.id.tv_pd_goods_name)
    TagTextView mTvGoodsName;
    @BindView(R.id.tv_pd_goods_name_sub)
    TextView mTvGoodsNameSub;
    @BindView(R.id.frag_pop_details_ft_collect)
    FlexText mFtCollect;
    @BindView(R.id.frag_pop_detail_ft_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_pd_retail_price)
    TextView mTvEcPrice;
    @BindView(R.id.rcv_price_area)
    RecyclerView mRcvPriceArea;
    @BindView(R.id.rv_product_details_recommend)
    RecyclerView mRvRecommend;
    /**
     * Declared as BridgeWebView, so the view at this id must be that class or a subclass, or the
     * binding's cast throws.
     */
    @BindView(R.id.webv_pd_content)
    BridgeWebView mWebViewContent;
    @BindView(R.id.webv_pd_ship)
    BridgeWebView mWebViewShip;
    @BindView(R.id.webv_pd_spec)
    BridgeWebView mWebViewSpec;
    @BindView(R.id.tv_product_details_second_kill_price)
    TextView tvSecondKillEndBtn;
    @BindView(R.id.group)
    Group mGroupSk;
    @BindView(R.id.tv_pd_second_kill_price)
    TextView mTvSkNahuoPrice;
    @BindView(R.id.frag_pop_details_tv_immediate_login)
    TextView tvImmediateLogin;
    @BindView(R.id.ll_product_details_recommend)
    LinearLayout mLlRecommend;
    @BindView(R.id.frag_pop_details_layout_promotion)
    RelativeLayout mRlCard;
    @BindView(R.id.tv_product_detail_cardname)
    TextView mTvCardName;
    @BindView(R.id.pb_product_detail_sold_sk)
    ProgressBar mPbSk;
    @BindView(R.id.tv_item_sk_day)
    TextView mTvSkDay;
    @BindView(R.id.tv_item_sk_hour)
    TextView mTvSkHour;
    @BindView(R.id.tv_item_sk_minute)
    TextView mTvSkMinute;
    @BindView(R.id.tv_item_sk_second)
    TextView mTvSkSecond;
    @BindView(R.id.tv_product_detail_price_1)
    TextView mTvPrice1;
    @BindView(R.id.tv_product_detail_qty_1)
    TextView mTvQty1;
    @BindView(R.id.tv_product_detail_price_2)
    TextView mTvPrice2;
    @BindView(R.id.tv_product_detail_qty_2)
    TextView mTvQty2;
    @BindView(R.id.tv_product_detail_qty_3)
    TextView mTvQty3;
    @BindView(R.id.iv_product_detail_preload)
    ImageView mIvPreload;
    @BindView(R.id.frag_pop_detail_layout_water_mark)
    LinearLayout layoutWaterMark;


    /**
     * ButterKnife routes clicks on this id to the subclass's implementation, so every concrete
     * subclass must implement each of these handlers, even one it ignores.
     */
    @OnClick(R.id.frag_pop_details_iv_back)
    public abstract void onBackClick();

    @OnClick(R.id.frag_pop_details_ft_collect)
    public abstract void onCollect();

    @OnClick(R.id.frag_pop_detail_ft_customer_service)
    public abstract void onConsultClick();

    @OnClick(R.id.frag_pop_details_tv_see_more_second_kill)
    public abstract void onMoreSkClick();



    @OnClick(R.id.frag_pop_details_layout_delivery_to_logistics_address)
    public abstract void onSendToClick();

    /**
     * Bound like the fields above despite sitting after the methods; the annotation decides
     * binding, not the order of declaration.
     */
    @BindView(R.id.frag_pop_details_tv_who_will_pay_the_freight)
    TextView tvWhoWillPayTheFreight;

    //底部选规格按钮
    @BindView(R.id.frag_pop_details_layout_bottom_btn)
    LinearLayout layoutBottomBtn;

    //收货地址
    @BindView(R.id.frag_pop_details_tv_logistics_address)
    FlexText tvLogisticsAddress;
    //地区库存
    @BindView(R.id.frag_pop_details_tv_area_inventory_state)
    TextView tvAreaInventoryState;

    @Override
    protected void initData() {
        // Throwing AbstractMethodError makes a subclass that does not override this fail on its
        // first call instead of running with a default.
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
