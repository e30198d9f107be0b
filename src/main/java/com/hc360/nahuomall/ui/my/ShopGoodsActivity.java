/*
 * Shows one shop goods item and lets the user put it on a shelf or share it. The detail is fetched
 * by the "Goods_Id" intent extra; a reply with code 1 fills the carousel, price, name and HTML
 * description, then requests a share image. The bottom button either closes the screen or opens a
 * category popup whose confirm button calls putOnShelf, and success reloads the detail. The
 * toolbar share icon opens a share popup only after the share image reply has been kept; it sends
 * a bitmap of the popup's list through WeChat or saves it to storage. Both popups dim the window
 * through setWindowAlpha and restore it on dismiss.
 */
package com.hc360.nahuomall.ui.my;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.GetShopGoodsDetailResp;
import com.hc360.nahuomall.data.GetStoreCatLevelResp;
import com.hc360.nahuomall.data.ShopGoodsImgResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ShopGoodsActivity_ViewBinding; everything else is filled in from network
 * replies on the main thread through RxSchedulers.
 */
public class ShopGoodsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.carouseView_details)
    CarouselView carouselView;
    @BindView(R.id.tv_shop_goods_price)
    TextView mTvPrice;
    @BindView(R.id.tv_shop_goods_name)
    TextView mTvName;
    @BindView(R.id.tv_shop_goods_sales)
    TextView mTvSales;
    @BindView(R.id.wv_shop_goods)
    BridgeWebView webView;
    @BindView(R.id.tv_shop_goods_oper)
    TextView mTvOper;
    @BindView(R.id.tv_shop_goods_share)
    TextView mTvShare;

    /**
     * shareView is inflated again on every doShare; onRequestPermissionsResult reads it later, so
     * it must be set before a permission result arrives.
     */
    private View shareView, filterView;
    /**
     * filterPopup is created on the first tap of the bottom button and reused after that;
     * sharePopup is built anew on each doShare.
     */
    private PopupWindow sharePopup, filterPopup;
    private GetShopGoodsDetailResp detailResp;
    /**
     * The same list object is handed to the popup adapter, so the selection flags set in the click
     * listener change the rows the adapter draws.
     */
    private ArrayList<GetStoreCatLevelResp.Goods_cate_list> cateList;
    /**
     * -1 means no category has been picked yet; putOnShelf sends nothing while it holds -1.
     */
    private Integer selectedCateId = -1;
    /**
     * Stays null until loadShareImg gets a reply with code 1, and doShare checks it before opening
     * anything.
     */
    private ShopGoodsImgResp imgResp;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_shop_goods);
        // The detail request only starts when an intent is present, because every request reads
        // its extras.
        if (getIntent() != null) {
            loadGoodsDetail();
        }
    }

    /**
     * 加载商品详情
     */
    private void loadGoodsDetail() {
        // A missing "Goods_Id" extra is sent as -1.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiGetShopGoodsDetail(getIntent().getIntExtra("Goods_Id", -1))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetShopGoodsDetailResp>() {
                    @Override
                    public void accept(GetShopGoodsDetailResp getShopGoodsDetailResp) throws Exception {
                        // A null reply or a code other than 1 leaves the screen empty and shows no
                        // message; only a thrown error reaches NetworkErrorHandler.
                        if (getShopGoodsDetailResp != null && getShopGoodsDetailResp.getCode() == 1) {
                            ShopGoodsActivity.this.detailResp = getShopGoodsDetailResp;
                            // Read from the "list" extra each time the detail loads, with an
                            // unchecked cast to the concrete ArrayList type.
                            cateList = (ArrayList<GetStoreCatLevelResp.Goods_cate_list>) getIntent().getSerializableExtra("list");
                            // Inflated with a null parent because the view becomes the content of
                            // a PopupWindow, not part of this layout.
                            filterView = LayoutInflater.from(ShopGoodsActivity.this).inflate(R.layout.pop_onekey_filter, null);
                            filterView.findViewById(R.id.tv_pop_onekey_filter_confirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The popup is dismissed whether or not putOnShelf actually
                                    // sent a request.
                                    putOnShelf(getIntent().getIntExtra("Goods_Id", -1));
                                    filterPopup.dismiss();
                                }
                            });
                            RecyclerView rv = filterView.findViewById(R.id.rv_pop_onekey_filter);
                            rv.setLayoutManager(new LinearLayoutManager(ShopGoodsActivity.this));
                            BaseQuickAdapter adapter = new BaseQuickAdapter<GetStoreCatLevelResp.Goods_cate_list, BaseViewHolder>(R.layout.item_pop_onekey_filter) {
                                @Override
                                protected void convert(BaseViewHolder helper, GetStoreCatLevelResp.Goods_cate_list item) {
                                    helper.setText(R.id.tv_item_pop_onekey, item.getCategory_name());
                                    ((ImageView) helper.getView(R.id.iv_item_pop_onekey)).setImageResource(item.isSelected() ? R.mipmap.corner_orange_right_arrow : R.mipmap.corner_grey_right_arrow);
                                }
                            };
                            adapter.setNewData(cateList);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                                    // Exactly the tapped row ends up selected and its biz id is
                                    // stored; with four rows and position 2, the flags become
                                    // false, false, true, false and selectedCateId takes the third
                                    // row's id.
                                    for (int i = 0; i < cateList.size(); i++) {
                                        cateList.get(i).setSelected(i == position);
                                        if (i == position)
                                            selectedCateId = cateList.get(i).getBiz_id();
                                        _adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            rv.setAdapter(adapter);

                            // A raw List: each entry is cast to String when its page is drawn.
                            final List images = detailResp.getData().getGoods_img_list();
                            carouselView.setImageListener(new ImageListener() {
                                @Override
                                public void setImageForPosition(int position, ImageView imageView) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    // Each image path is passed through ApiManager.combineUrl
                                    // before Glide loads it into the page's view.
                                    Glide.with(ShopGoodsActivity.this).load(ApiManager.combineUrl((String) images.get(position))).into(imageView);
                                }
                            });
                            // The listener must be set before the page count, because the carousel
                            // asks it for each page.
                            carouselView.setPageCount(images.size());
                            // The price is prefixed with the currency string from resources.
                            mTvPrice.setText(getResources().getString(R.string.rmb) + detailResp.getData().getGoods_info().getMarket_price());
                            mTvName.setText(detailResp.getData().getGoods_info().getGoods_name());
                            // Called only after detailResp has been stored, because loadShareImg
                            // reads the goods name, price and first image from it.
                            loadShareImg();
                            if (Build.VERSION.SDK_INT >= 21) {
                                WebSettings webSettings = webView.getSettings();
                                // Compatibility mode: http images in the page still show, but
                                // http scripts are blocked.
                                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                            }
                            // The web view is remeasured once the page has loaded, so its height
                            // follows the loaded content.
                            webView.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                    // 页面加载完成后重新测量
                                    int w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    // Zero with UNSPECIFIED places no limit on either side, so
                                    // measure reports the content's own size.
                                    int h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    webView.measure(w, h);
                                }
                            });
                            // The HTML is loaded with the API base URL so that relative links and
                            // images in the content resolve against it.
                            webView.loadDataWithBaseURL(ApiManager.getBaseUrl(), detailResp.getData().getGoods_info().getContent(), "text/html", "utf-8", null);
                            // With a cust goods id the button reads 返回 and closes the screen;
                            // without one it reads 上架 and opens the category popup.
                            if (detailResp.getData().getCust_goods_id() != null) {
                                mTvOper.setText("返回");
                                mTvOper.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                            } else {
                                mTvOper.setText("上架");
                                mTvOper.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (filterPopup == null) {
                                            // Full screen width, 30% of screen height (a 1920 px
                                            // screen gives 576 px), and focusable so it takes
                                            // input while shown.
                                            filterPopup = new PopupWindow(filterView, ScreenUtils.getScreenWidth(ShopGoodsActivity.this), (int) (ScreenUtils.getScreenHeight(ShopGoodsActivity.this) * 0.3), true);
                                            // Below API 23 a background drawable and
                                            // outside-touchable are set so that a tap outside the
                                            // popup dismisses it.
                                            if (Build.VERSION.SDK_INT < 23) {
                                                filterPopup.setBackgroundDrawable(new ColorDrawable());
                                                filterPopup.setOutsideTouchable(true);
                                            }
                                            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                                @Override
                                                public void onDismiss() {
                                                    setWindowAlpha(1.0f);
                                                }
                                            });
                                            filterPopup.setAnimationStyle(R.style.PopUpDownStyle);
                                            // The window is dimmed before showing; the dismiss
                                            // listener sets alpha back to 1.0.
                                            setWindowAlpha(0.5f);
                                            filterPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                        } else {
                                            setWindowAlpha(0.5f);
                                            filterPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures go to NetworkErrorHandler, which shows them in this
                        // activity.
                        NetworkErrorHandler.showError(ShopGoodsActivity.this, throwable);
                    }
                });
    }

    /**
     * 商品分享图: the reply is kept only when its code is 1; doShare does nothing until it is.
     */
    private void loadShareImg() {
        // With no images there is no first image to send, so imgResp stays null and the share
        // popup never opens.
        if (detailResp.getData().getGoods_img_list().isEmpty()) {
            return;
        }
        // Sends the goods id, the "shopId" extra (-1 if missing), price, name and the first image
        // path.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiGetStoreGoodsImg(getIntent().getIntExtra("Goods_Id", -1), getIntent().getIntExtra("shopId", -1),
                detailResp.getData().getGoods_info().getMarket_price(), detailResp.getData().getGoods_info().getGoods_name(), detailResp.getData().getGoods_img_list().get(0))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ShopGoodsImgResp>() {
                    @Override
                    public void accept(ShopGoodsImgResp shopGoodsImgResp) throws Exception {
                        if (shopGoodsImgResp != null && shopGoodsImgResp.getCode() == 1) {
                            imgResp = shopGoodsImgResp;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(ShopGoodsActivity.this, throwable);
                    }
                });
    }

    /**
     * 商品上架
     *
     * @param goodsId 商品ID
     */
    private void putOnShelf(int goodsId) {
        // With no category chosen the method returns quietly: no request and no toast.
        if (selectedCateId != -1) {
            ApiManager.getInstance().getService(NaHuoApiService.class).apiSetStoreGoodsUp(String.valueOf(goodsId), selectedCateId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<DummyResp>() {
                        @Override
                        public void accept(DummyResp dummyResp) throws Exception {
                            if (dummyResp != null) {
                                if (dummyResp.getCode() == 1) {
                                    ToastUtils.showShortToastReplacing(ShopGoodsActivity.this, "上架成功！");
                                    // Result 666 is set before reloading; the reload runs the cust
                                    // goods id check again and rebuilds the button.
                                    setResult(666);
                                    loadGoodsDetail();
                                } else {
                                    // A reply with any other code shows the server's message; a
                                    // null reply is ignored.
                                    ToastUtils.showShortToastReplacing(ShopGoodsActivity.this, dummyResp.getMessage());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            NetworkErrorHandler.showError(ShopGoodsActivity.this, throwable);
                        }
                    });
        }
    }

    @Override
    protected void initToolbar() {
        // The toolbar back arrow closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Wired to the share icon by ShopGoodsActivity_ViewBinding through a debouncing listener.
     */
    @OnClick({R.id.iv_toolbar_share})
    public void doShare() {
        // A tap does nothing until the share image reply has been kept and App.sessionKey is set.
        if (imgResp != null && App.sessionKey != null) {
            // Inflated against the decor view with attachToRoot false, so layout params resolve
            // without adding the view to the window.
            shareView = LayoutInflater.from(this).inflate(R.layout.pop_share, (ViewGroup) getWindow().getDecorView(), false);
            shareView.findViewById(R.id.fl_share_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed first; the bitmap is still taken from shareView,
                    // which stays in memory.
                    sharePopup.dismiss();
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(ShopGoodsActivity.this, "YOUR_WX_APP_ID");
                    if (wxapi.isWXAppInstalled()) {
                        // The image sent is a bitmap of the popup's rv_pop_share view.
                        WXImageObject imgObj = new WXImageObject(ScreenUtils.getViewBitmap(shareView.findViewById(R.id.rv_pop_share)));
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        msg.title = "拿货商城";
                        msg.description = "拿货商城";

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds keeps each request's transaction string
                        // distinct.
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;
                        // WXSceneSession sends to a single chat.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        wxapi.sendReq(req);
                    } else {
                        ToastUtils.showCustomToast(toolbar, "未安装微信，或当前版本不支持！");
                    }
                }
            });
            shareView.findViewById(R.id.fl_share_circle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePopup.dismiss();
                    /**
                     * 微信朋友圈
                     */
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(ShopGoodsActivity.this, "YOUR_WX_APP_ID");
                    if (wxapi.isWXAppInstalled()) {
                        WXImageObject imgObj = new WXImageObject(ScreenUtils.getViewBitmap(shareView.findViewById(R.id.rv_pop_share)));
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        msg.title = "拿货商城";
                        msg.description = "拿货商城";

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;
                        // WXSceneTimeline posts to the moments feed instead of a chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        wxapi.sendReq(req);
                    } else {
                        ToastUtils.showCustomToast(toolbar, "未安装微信，或当前版本不支持！");
                    }
                }
            });
            shareView.findViewById(R.id.fl_share_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From API 23 the storage permission must be granted at run time; request code
                    // 0 is handled in onRequestPermissionsResult, and the popup stays open while
                    // the user decides.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(ShopGoodsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        } else {
                            ScreenUtils.saveBitmap(ShopGoodsActivity.this, ScreenUtils.getViewBitmap(shareView.findViewById(R.id.rv_pop_share)), "nahuomall_share");
                            sharePopup.dismiss();
                        }
                    } else {
                        ScreenUtils.saveBitmap(ShopGoodsActivity.this, ScreenUtils.getViewBitmap(shareView.findViewById(R.id.rv_pop_share)), "nahuomall_share");
                        sharePopup.dismiss();
                    }
                }
            });
            shareView.findViewById(R.id.tv_pop_share_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharePopup.dismiss();
                }
            });

            // Full screen width and content height, focusable so that back and outside taps reach
            // it.
            sharePopup = new PopupWindow(shareView, ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            if (Build.VERSION.SDK_INT < 23) {
                sharePopup.setBackgroundDrawable(new ColorDrawable());
                sharePopup.setOutsideTouchable(true);
            }
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
            setWindowAlpha(0.5f);
            // The slide-in animation style is set before showAtLocation so it applies to this
            // showing.
            sharePopup.setAnimationStyle(R.style.PopUpDownStyle);
            sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 0.5 dims the activity while a popup is up and 1.0 restores it.
     */
    void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call and never cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Only the first result is checked; if it is denied, nothing is saved and the
                // popup stays open.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ScreenUtils.saveBitmap(ShopGoodsActivity.this, ScreenUtils.getViewBitmap(shareView.findViewById(R.id.rv_pop_share)), "nahuomall_share");
                    sharePopup.dismiss();
                }
                break;
        }
    }
}
