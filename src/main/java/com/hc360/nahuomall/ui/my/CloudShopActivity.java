/*
 * Shows the user's cloud shop home screen. onCreate loads the store info and a server-defined icon
 * menu, shows the shop logo and name, and lays the icons out in a three-column grid; each tap is
 * dispatched by the icon's name. The loaded store info in storeInfoResp is shared state: the
 * customer and share actions do nothing until it arrives with code 1, and coming back from the
 * shop info screen with result 14 reloads it. The share action fetches ad templates and shows them
 * in a bottom popup as a scaled carousel that snaps to the centre. The popup's buttons fetch a
 * rendered image for the current template, then send it to WeChat or save it to storage, asking
 * for the storage permission first on Android 6.0 and later.
 */
package com.hc360.nahuomall.ui.my;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.GetStoreInfoResp;
import com.hc360.nahuomall.data.ShopMainIconResp;
import com.hc360.nahuomall.data.StorePicListResp;
import com.hc360.nahuomall.data.StorePicResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.order.OrderActivity;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;
import lib.common.log.util.Logger;

/**
 * Description    : 云小店
 */
public class CloudShopActivity extends BaseActivity {
    /**
     * Static handler on the main looper, so posted runnables run on the UI thread. Being static,
     * it is shared by every instance of this activity.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posted 200 ms after a carousel page is selected. Once it runs, popupView holds the item view
     * at the carousel's current position instead of the inflated popup root.
     */
    Runnable updateViewRunnable = new Runnable() {
        @Override
        public void run() {
            popupView = layoutManager.findViewByPosition(layoutManager.getCurrentPosition());
        }
    };


    /**
     * Filled in by CloudShopActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.act_cloud_shop_recyclerview)
    RecyclerView gridRecyclerview;
    @BindView(R.id.act_cloud_shop_iv_cloud_shop_logo)
    ImageView ivCloudShopLogo;
    @BindView(R.id.act_cloud_shop_tv_cloud_shop_name)
    TextView tvCloudShopName;


    /**
     * Last responses, kept for later clicks. storeInfoResp is replaced by every non-null response,
     * even one whose code is not 1, so readers test both null and code 1.
     */
    private ShopMainIconResp mainIconResp;
    private GetStoreInfoResp storeInfoResp;
    /**
     * Set only from a code-1 template list, and indexed by carousel position when sharing or
     * saving.
     */
    private StorePicListResp storePicListResp;


    /**
     * Rebuilt on every successful clickShare. The share, save and permission callbacks read
     * popupWindow and layoutManager, so they depend on clickShare having run first.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private RecyclerView shareRecycler;
    private ScaleLayoutManager layoutManager;
    private BaseQuickAdapter<StorePicListResp.Shop_ad_tpl, BaseViewHolder> shareAdapter;

    /**
     * Menu entries are matched by substring of the server-supplied icon name, and the first branch
     * that matches wins. A name matching no branch does nothing. Entries that need the shop id
     * also do nothing until store info has loaded with code 1; the shelf list opens before that
     * with shop id 0.
     */
    private void handleMenuClick(String text) {
        // Uses request code 13. onActivityResult reloads the shop data when this screen returns
        // result 14.
        if (text.contains("店铺信息")) {
            Intent shopInfoIntent = new Intent(CloudShopActivity.this, CloudShopInfoActivity.class);
            startActivityForResult(shopInfoIntent, 13);
        } else if (text.contains("一键铺货")) {
            if (storeInfoResp != null && storeInfoResp.getCode() == 1) {
                IntentNavigator.startActivityWithInt(this, ShopOneKeyActivity.class, "shopId", storeInfoResp.getData().getCustomer_shop().getBiz_id());
            }
        } else if (text.contains("goods_manage")) {
            if (storeInfoResp != null && storeInfoResp.getCode() == 1) {
                IntentNavigator.startActivityWithInt(this, ShopHomePageActivity.class, "customer_shop", storeInfoResp.getData().getCustomer_shop().getBiz_id());
            }
        } else if (text.contains("订单管理")) {
            if (storeInfoResp != null && storeInfoResp.getCode() == 1) {
                Intent intent = new Intent(CloudShopActivity.this, OrderActivity.class);
                intent.putExtra("isStore", true);
                intent.putExtra("customer_shop", storeInfoResp.getData().getCustomer_shop().getBiz_id());
                startActivity(intent);
            }
        } else if (text.contains("数据统计")) {
            IntentNavigator.startActivity(this, ShopAnalysisActivity.class);
        } else if (text.contains("创建分类")) {
            // Index 0 opens ShopCatActivity with level 1, and any other index opens it with level
            // 2.
            String items[] = {"一级", "二级"};
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("请选择分类等级");
            dialog.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (i == 0) {
                        IntentNavigator.startActivityWithInt(CloudShopActivity.this, ShopCatActivity.class, "level", 1);
                    } else {
                        IntentNavigator.startActivityWithInt(CloudShopActivity.this, ShopCatActivity.class, "level", 2);
                    }
                    dialogInterface.dismiss();
                }
            });
            dialog.show();
        } else if (text.contains("上架产品")) {
            // Unlike the entries above, this opens even without store info, passing the biz id
            // when the info has code 1 and 0 otherwise.
            IntentNavigator.startActivityWithInt(CloudShopActivity.this, ShopUpDownActivity.class, "customer_shop", storeInfoResp != null && storeInfoResp.getCode() == 1 ? storeInfoResp.getData().getCustomer_shop().getBiz_id() : 0);
        }
    }


    /**
     * @param position 分享模板的位置
     * @param scene    0：微信好友 1：朋友圈
     */
    private void shareToWeChat(int position, final int scene) {
        // Asks the server for the ad image rendered for this shop's biz id and the template at
        // position. It is called only from the share popup, which exists only after store info
        // with code 1 and a template list have loaded.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStorePic(String.valueOf(storeInfoResp.getData().getCustomer_shop().getBiz_id()), storePicListResp.getData().getShop_ad_tpl().get(position).getTpl_id())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<StorePicResp>() {
                    @Override
                    public void accept(StorePicResp storePicResp) throws Exception {
                        // Any code other than 1, or a null response, ends here with no feedback to
                        // the user.
                        if (storePicResp != null && storePicResp.getCode() == 1) {
                            // The relative ad URL is joined to the API base. Glide decodes it to a
                            // Bitmap and calls onResourceReady on the main thread.
                            GlideHelper.with(CloudShopActivity.this)
                                    .asBitmap()
                                    .load(ApiManager.combineUrl(storePicResp.getShop_ad().getAd_url()))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            // The popup closes before the WeChat check, so it
                                            // closes even when WeChat turns out to be missing.
                                            popupWindow.dismiss();
                                            // If WeChat is not installed, a custom toast is shown
                                            // inside the view R.id.rl instead of sending.
                                            IWXAPI api = WXAPIFactory.createWXAPI(CloudShopActivity.this, "YOUR_WECHAT_APP_ID");
                                            if (api.isWXAppInstalled()) {
                                                WXImageObject imageObject = new WXImageObject(bitmap);
                                                WXMediaMessage mediaMessage = new WXMediaMessage();
                                                mediaMessage.mediaObject = imageObject;
                                                mediaMessage.title = "拿货商城";
                                                mediaMessage.description = "拿货商城";
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                // The timestamp makes each transaction tag distinct,
                                                // for example "img" followed by the current
                                                // millisecond count.
                                                req.transaction = "img" + System.currentTimeMillis();
                                                req.message = mediaMessage;
                                                // Scene 0 maps to WXSceneSession and any other value
                                                // to WXSceneTimeline, so scene 1 posts to the
                                                // timeline.
                                                req.scene = (scene == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                                                api.sendReq(req);
                                            } else
                                                ToastUtils.showCustomToast((ViewGroup) findViewById(R.id.rl), "未安装微信，或当前版本不支持！");

                                        }
                                    });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("CloudShopActivity", "apiGetStorePic failed");
                    }
                });
    }

    /**
     * Starts two independent requests whose responses can arrive in either order. A menu tap can
     * therefore run before the store info arrives, and the entries that need the shop id do
     * nothing then. Calling it again from onActivityResult installs a new grid layout manager and
     * adapter.
     */
    private void loadShopData() {
        //获取商城基本信息
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStoreInfo(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreInfoResp>() {
                    @Override
                    public void accept(GetStoreInfoResp resp) throws Exception {
                        if (resp != null) {
                            storeInfoResp = resp;
                            // Code 1 shows the circle-cropped logo and the shop name. Any other
                            // code shows the server message in a dialog with one confirm button.
                            if (storeInfoResp.getCode() == 1) {
                                GlideHelper.with(CloudShopActivity.this)
                                        .load(ApiManager.combineUrl(storeInfoResp.getData().getCustomer_shop().getShop_logo()))
                                        .circleCrop()
                                        .into(ivCloudShopLogo);

                                tvCloudShopName.setText(storeInfoResp.getData().getCustomer_shop().getShop_name());
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(CloudShopActivity.this);
                                builder.setMessage(storeInfoResp.getMessage());
                                builder.setPositiveButton(getString(R.string.confirm), null);
                                builder.show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, and the placeholder logo set in initView
                        // stays.
                        Logger.log("CloudShopActivity", "apiGetStoreInfo failed");
                    }
                });
        //获取商城主页menu
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiShopMainIcon(1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ShopMainIconResp>() {
                    @Override
                    public void accept(ShopMainIconResp resp) throws Exception {
                        if (resp != null) {
                            mainIconResp = resp;
                            // If the code is not 1, the grid is left without an adapter and the
                            // screen shows no menu.
                            if (mainIconResp.getCode() == 1) {
                                // Three columns, scrolling vertically, without reversed layout.
                                GridLayoutManager layoutManager = new GridLayoutManager(CloudShopActivity.this, 3, RecyclerView.VERTICAL, false);
                                gridRecyclerview.setLayoutManager(layoutManager);
                                BaseQuickAdapter<ShopMainIconResp.Icon_list, BaseViewHolder> mainIconAdapter = new BaseQuickAdapter<ShopMainIconResp.Icon_list, BaseViewHolder>(R.layout.item_cloud_shop) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, ShopMainIconResp.Icon_list item) {
                                        GlideHelper.with(CloudShopActivity.this)
                                                .load(ApiManager.combineUrl(item.getIcon()))
                                                .into((ImageView) helper.getView(R.id.item_cloud_shop_iv_icon));
                                        helper.setText(R.id.item_cloud_shop_tv_icon_name, item.getIcon_name());
                                    }
                                };
                                mainIconAdapter.setNewData(resp.getData().getIcon_list());
                                mainIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Reads the name from the response's icon list at the
                                        // clicked position, the same list that was given to the
                                        // adapter.
                                        String text = resp.getData().getIcon_list().get(position).getIcon_name();
                                        handleMenuClick(text);
                                    }
                                });
                                gridRecyclerview.setAdapter(mainIconAdapter);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("CloudShopActivity", "apiShopMainIcon failed");
                    }
                });
    }

    /**
     * Same render request as shareToWeChat, but the bitmap is saved through ScreenUtils.saveBitmap
     * under the name "nahuomall_share". The callers close the popup, not this method, and no
     * result is reported here.
     */
    private void saveShareImage(int position) {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStorePic(String.valueOf(storeInfoResp.getData().getCustomer_shop().getBiz_id()), storePicListResp.getData().getShop_ad_tpl().get(position).getTpl_id())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<StorePicResp>() {
                    @Override
                    public void accept(StorePicResp storePicResp) throws Exception {
                        if (storePicResp != null && storePicResp.getCode() == 1) {
                            GlideHelper.with(CloudShopActivity.this)
                                    .asBitmap()
                                    .load(ApiManager.combineUrl(storePicResp.getShop_ad().getAd_url()))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            ScreenUtils.saveBitmap(CloudShopActivity.this, bitmap, "nahuomall_share");

                                        }
                                    });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("CloudShopActivity", "apiGetStorePic failed");
                    }
                });
    }

    @Override
    protected void initView() {
        // The placeholder avatar shows until store info with code 1 replaces it.
        GlideHelper.with(this).load(R.mipmap.no_head).circleCrop().into(ivCloudShopLogo);
        // Moves the back button below the status bar. With a 72 px status bar at density 3, the
        // top margin is 72 + 48 = 120 px and the left margin is 24 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.act_cloud_shop_iv_back).getLayoutParams();
        layoutParams.setMargins((int) ScreenUtils.dp2px(8), (int) (App.statusBarHeight + ScreenUtils.dp2px(16)), 0, 0);
    }

    @OnClick(R.id.act_cloud_shop_iv_back)
    public void goBack() {
        finish();
    }

    /**
     * Opens the customer view with the biz id under the key "id". It does nothing until store info
     * has loaded with code 1.
     */
    @OnClick(R.id.act_cloud_shop_layout_my_cloud_shop)
    public void clickCust() {
        if (storeInfoResp != null && storeInfoResp.getCode() == 1) {
            IntentNavigator.startActivityWithInt(this, ShopCustomerMainActivity.class, "id", storeInfoResp.getData().getCustomer_shop().getBiz_id());
        }
    }

    /**
     * Fetches the template list for this shop. On code 1 it builds the whole popup again,
     * replacing popupView, layoutManager, shareAdapter and popupWindow.
     */
    @OnClick(R.id.act_cloud_shop_layout_share_shop)
    public void clickShare() {
        if (storeInfoResp != null && storeInfoResp.getCode() == 1) {
            ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiGetStorePicList(storeInfoResp.getData().getCustomer_shop().getBiz_id())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<StorePicListResp>() {
                        @Override
                        public void accept(StorePicListResp resp) throws Exception {
                            if (resp != null) {
                                if (resp.getCode() == 1) {
                                    storePicListResp = resp;
                                    // The decor view is passed only so the root's layout params
                                    // resolve. With attachToRoot false, the view is not added to
                                    // it.
                                    popupView = LayoutInflater.from(CloudShopActivity.this).inflate(R.layout.pop_share, (ViewGroup) CloudShopActivity.this.getWindow().getDecorView(), false);
                                    shareRecycler = popupView.findViewById(R.id.rv_pop_share);
                                    layoutManager = new ScaleLayoutManager(CloudShopActivity.this, 2);
                                    shareRecycler.setLayoutManager(layoutManager);
                                    shareAdapter = new BaseQuickAdapter<StorePicListResp.Shop_ad_tpl, BaseViewHolder>(R.layout.item_pop_share_image_6) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, StorePicListResp.Shop_ad_tpl item) {
                                            // Each card is sized from the screen. On a 1080 x 1920
                                            // screen it is 810 px wide and 1248 px high.
                                            helper.itemView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(CloudShopActivity.this) * 0.75);
                                            helper.itemView.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(CloudShopActivity.this) * 0.65);
                                            GlideHelper.with(CloudShopActivity.this)
                                                    .load(ApiManager.combineUrl("/" + item.getTpl_img()))
                                                    .into((ImageView) helper.getView(R.id.iv_pop_share));
                                        }
                                    };
                                    shareAdapter.setNewData(resp.getData().getShop_ad_tpl());
                                    shareRecycler.setAdapter(shareAdapter);
                                    layoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            // The 200 ms delay lets the carousel settle before the
                                            // current item view is looked up. Each selection posts
                                            // another run.
                                            mainHandler.postDelayed(updateViewRunnable, 200);
                                        }
                                    });

                                    // Snaps the nearest card to the centre after a scroll or
                                    // fling, so getCurrentPosition matches the card the user sees.
                                    com.leochuan.CenterSnapHelper snapHelper = new com.leochuan.CenterSnapHelper();
                                    snapHelper.attachToRecyclerView(shareRecycler);

                                    popupView.findViewById(R.id.fl_share_wx).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The position is read at click time, so the centred
                                            // card is the one shared.
                                            shareToWeChat(layoutManager.getCurrentPosition(), 0);
                                        }
                                    });
                                    popupView.findViewById(R.id.fl_share_circle).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            shareToWeChat(layoutManager.getCurrentPosition(), 1);
                                        }
                                    });
                                    popupView.findViewById(R.id.fl_share_pic).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // If the permission is missing, it is requested with
                                            // code 0 and the popup stays open.
                                            // onRequestPermissionsResult then does the save and
                                            // closes the popup.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                //Android 6.0以后这里需要动态申请权限
                                                if (ContextCompat.checkSelfPermission(CloudShopActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                                                else {
                                                    saveShareImage(layoutManager.getCurrentPosition());
                                                    popupWindow.dismiss();
                                                }
                                            } else {
                                                saveShareImage(layoutManager.getCurrentPosition());
                                                popupWindow.dismiss();
                                            }
                                        }
                                    });
                                    popupView.findViewById(R.id.tv_pop_share_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            popupWindow.dismiss();
                                        }
                                    });
                                    // Full screen width, height wrapped to content, and focusable
                                    // so the popup takes input.
                                    popupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(CloudShopActivity.this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                    // Below API 23, the popup gets a background drawable and is
                                    // made outside-touchable, so a tap outside closes it.
                                    if (Build.VERSION.SDK_INT < 23) {
                                        popupWindow.setBackgroundDrawable(new ColorDrawable());
                                        popupWindow.setOutsideTouchable(true);
                                    }
                                    // Dismissing the popup, by any path, brings the window back to
                                    // full alpha.
                                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            setWindowAlpha(1.0f);
                                        }
                                    });
                                    // Dims the screen at 0.5 while the popup is open, matching the
                                    // restore in the dismiss listener.
                                    setWindowAlpha(0.5f);
                                    popupWindow.setAnimationStyle(R.style.PopUpDownStyle);
                                    // Anchored to the bottom of the decor view, with the
                                    // PopUpDownStyle animation set just before.
                                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.log("CloudShopActivity", "apiGetStorePicList failed");
                        }
                    });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout before loadShopData starts its requests, so the views exist for the
        // responses to fill.
        setContentView(R.layout.act_cloud_shop);
        loadShopData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 0 with the first result granted goes on. A denial saves nothing and
        // leaves the popup open.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Uses the carousel position at the moment the result arrives, not at the time of the
            // request.
            saveShareImage(layoutManager.getCurrentPosition());
            popupWindow.dismiss();
        }
    }

    /**
     * 设置页面的透明度
     *
     * @param bgAlpha 1表示不透明
     */
    void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window and adds FLAG_DIM_BEHIND. Callers pass
        // 0.5 when opening the popup and 1.0 when it closes.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("CloudShopActivity", "onActivityResult");
        // Only request 13 with result 14 triggers a reload. Every other pair of codes is ignored.
        if (requestCode == 13) {
            if (resultCode == 14) {
                loadShopData();
            }
        }
    }
}
