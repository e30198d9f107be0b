/*
 * Shows one shop's goods as a paged, searchable list and offers a share sheet that sends a WeChat
 * mini-program card. loadGoods requests the page held in page for the shop id from the intent, the
 * category and the search text. A first-page response rebuilds the adapter and installs the scroll
 * and item-click listeners, while later pages append to goodsList. The scroll listener, the text
 * watcher and onRequestFailed share page, loading and totalCount: scrolling to the end moves page
 * forward, editing the text resets it to 1 after a delay, and a failure steps it back. Pending
 * requests live in disposables and are dropped in onDestroy.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.GetStoreAllIndexGoodsResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ShopHomePageActivity extends BaseActivity {
    @BindView(R.id.tv_shop_homepage_des)
    TextView mTvDes;
    @BindView(R.id.et_shop_homepage)
    EditText mEt;
    @BindView(R.id.tv_shop_homepage_name)
    TextView mTvName;
    @BindView(R.id.iv_shop_homepage)
    ImageView imageView;
    @BindView(R.id.rv_shop_homepage)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created on the first share tap and reused afterwards; doShare toggles it between shown and
     * dismissed.
     */
    PopupWindow popupWindow;
    private BaseQuickAdapter<GetStoreAllIndexGoodsResp.Data2, BaseViewHolder> adapter;
    /**
     * Later pages are appended here before notifyDataSetChanged is called, and item clicks index
     * into it by adapter position.
     */
    private List<GetStoreAllIndexGoodsResp.Data2> goodsList;

    /**
     * 1-based page of the most recent request; the scroll listener raises it, the search box
     * resets it to 1 and onRequestFailed lowers it.
     */
    private int page = 1;
    /**
     * Filtered record count from the last successful response; no further page is requested once
     * goodsList holds this many items.
     */
    private int totalCount;
    /**
     * True while a scroll-triggered page is in flight, so stopping at the end again doesn't
     * request twice; cleared on success or on failure of the current page.
     */
    private boolean loading = false;
    /**
     * Category from the intent, -2 when the extra is absent, which loadGoods sends as no category.
     */
    private Integer category;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Requests one page of goods for the current value of page. categoryLevel1 is unboxed with
     * (int), so it must be null or an Integer; e.g. the default -2 is sent as null. An empty
     * search text is sent as null so that no condition is applied.
     */
    private void loadGoods(Object categoryLevel1, String condition) {
        // -1 和 -2 不作为分类条件
        if (categoryLevel1==null||(int) categoryLevel1==-2 || (int) categoryLevel1==-1) {
            categoryLevel1 = null;
        }
        // Captured so the callbacks can tell whether page moved while the request was pending;
        // e.g. page 2 is requested, a search resets page to 1, and the page 2 answer is then
        // dropped.
        final int requestPage = page;
        // The shop id comes from the customer_shop extra, -1 if absent; the subscription goes into
        // disposables so onDestroy can cancel it.
        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class).apiGetStoreIndexAllGoods(requestPage,
                getIntent().getIntExtra("customer_shop",-1), categoryLevel1, condition.isEmpty() ? null : condition)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreAllIndexGoodsResp>() {
                    @Override
                    public void accept(GetStoreAllIndexGoodsResp goodsListResp) throws Exception {
                        // A response for a page other than the current one is outdated and ignored.
                        if (requestPage != page) {
                            return;
                        }
                        // Responses with any code other than 1 only undo the page step here.
                        if (goodsListResp != null && goodsListResp.getCode() == 1) {
                            // Cleared only for the current page's successful response, which lets
                            // the next scroll to the end fetch another page.
                            loading = false;
                            totalCount = goodsListResp.getData().getRecordsFiltered();
                            // A first-page response replaces the list and builds a new adapter
                            // with its listeners; this happens on the initial load and after each
                            // search reset.
                            if (page == 1) {
                                goodsList = goodsListResp.getData().getData();
                                recyclerView.setLayoutManager(new LinearLayoutManager(ShopHomePageActivity.this));
                                adapter = new BaseQuickAdapter<GetStoreAllIndexGoodsResp.Data2, BaseViewHolder>(R.layout.item_shop_homepage) {
                                    @Override
                                    protected void convert(BaseViewHolder holder, GetStoreAllIndexGoodsResp.Data2 item) {
                                        // Each row shows the showcase image through combineUrl,
                                        // the goods name, the brand, the market price after the
                                        // rmb string, and the sales count followed by fixed text.
                                        GlideHelper.with(ShopHomePageActivity.this)
                                                .load(ApiManager.combineUrl(item.getGoods__showcase_img_url()))
                                                .into((ImageView) holder.getView(R.id.iv_item_shop_homepage));
                                        holder.setText(R.id.tv_item_shop_homepage_name, item.getGoods__goods_name())
                                                .setText(R.id.tv_item_shop_homepage_tag, item.getGoods__brand__brand_name())
                                                .setText(R.id.tv_item_shop_homepage_price, getResources().getString(R.string.rmb) + item.getSpec_price__market_price())
                                                .setText(R.id.tv_item_shop_homepage_sales, item.getGoods__sales() + "人付款");
                                    }
                                };
                                adapter.setNewData(goodsList);
                                recyclerView.setAdapter(adapter);
                                // 滑到底部时加载下一页
                                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        // Runs on each scroll state change. A request is made only
                                        // when the list can't scroll further down, fewer items are
                                        // shown than totalCount and no request is pending; e.g.
                                        // with 20 of 45 records shown, loading is set, page
                                        // becomes 2 and page 2 is requested with the current
                                        // category and search text.
                                        if (!recyclerView.canScrollVertically(1) && goodsList.size() < totalCount && !loading) {
                                            loading = true;
                                            page++;
                                            loadGoods(category, mEt.getText().toString());
                                        }
                                    }
                                });
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Opens the details screen for the tapped item with the
                                        // shop id and the item's biz id; its result comes back
                                        // through onActivityResult with request code 233.
                                        Intent intent = new Intent(ShopHomePageActivity.this, PopDetailsActivity.class);
                                        intent.putExtra("custoemr_shop", getIntent().getIntExtra("customer_shop",-1));
                                        intent.putExtra("Goods_Id", goodsList.get(position).getGoods__biz_id());
                                        startActivityForResult(intent,233);
                                    }
                                });
                            } else {
                                // Later pages are added to the end of the existing list, then the
                                // adapter redraws all rows.
                                for (GetStoreAllIndexGoodsResp.Data2 data : goodsListResp.getData().getData()) {
                                    goodsList.add(data);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A null response or any code other than 1 is handled the same way as
                            // a network error.
                            onRequestFailed(requestPage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRequestFailed(requestPage);
                    }
                }));
    }

    /**
     * Undoes the page step only if the failed request is still the current page, and never goes
     * below 1. For example, if page 3 fails, page drops back to 2 and loading is cleared, so the
     * next scroll to the end asks for page 3 again. A failure from an outdated request changes
     * nothing.
     */
    private void onRequestFailed(int requestPage) {
        if (requestPage == page) {
            if (page > 1) {
                page--;
            }
            loading = false;
        }
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon closes the screen.
                finish();
            }
        });
    }

    /**
     * Opens or closes the bottom share sheet. Each tap inflates pop_share and wires its buttons.
     * The first tap wraps that view in a focusable PopupWindow as wide as the screen; later taps
     * only show or dismiss the existing window.
     */
    @OnClick(R.id.iv_toolbar_share)
    public void doShare() {
        // The decor view supplies layout params only; false keeps the inflated view detached until
        // the popup shows it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share, (ViewGroup) getWindow().getDecorView(), false);
        view.findViewById(R.id.fl_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, which restores full window opacity
                // before the share request goes out.
                popupWindow.dismiss();
                String APP_ID = "YOUR_WECHAT_APP_ID";
                IWXAPI api = WXAPIFactory.createWXAPI(ShopHomePageActivity.this, APP_ID);
                if (api.isWXAppInstalled()) {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始ID
                    miniProgramObj.path = "/pages/user/user_shop/my_shop/myshop"; // 小程序页面路径
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = "拿货商城"; // 小程序消息title
                    msg.description = "拿货商城"; // 小程序消息desc
                    msg.thumbData = ScreenUtils.drawableToByteArray(getResources().getDrawable(R.mipmap.nahuologo1024)); // 小程序消息封面图片

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The timestamp suffix gives each request its own transaction string.
                    req.transaction = "miniProgram" + System.currentTimeMillis();
                    req.message = msg;
                    // WXSceneSession sends the card to a chat picked inside WeChat.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                } else {
                    // Shown instead of sharing when isWXAppInstalled reports false.
                    ToastUtils.showCustomToast(toolbar, "未安装微信，或当前版本不支持！");
                }


            }
        });
        // 取消按钮
        view.findViewById(R.id.tv_pop_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Before API 23 a PopupWindow closes on outside touches only if it has a background,
            // so an empty ColorDrawable is set together with outside touchability.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setOutsideTouchable(true);
            }
            // Every dismissal, whether from a button, a toggle tap or an outside touch, brings the
            // window back to alpha 1.0.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0F);
                }
            });
            // The activity window is dimmed to half opacity before the sheet appears at the
            // bottom.
            setWindowAlpha(0.5F);
            popupWindow.setAnimationStyle(R.style.PopUpDownStyle);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sets the alpha of the whole activity window and turns on FLAG_DIM_BEHIND. doShare passes 0.5
     * while the sheet is up, and the dismiss listener passes 1.0.
     */
    void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, before mEt is used further down.
        setContentView(R.layout.act_shop_homepage);
        category=getIntent().getIntExtra("category",-2);
        if (getIntent() != null) {
            // Each edit posts its own reload to run 500 ms later. Each reload resets page to 1 and
            // reads the box's text at that moment, so the first page is rebuilt for the latest
            // text.
            mEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(final Editable editable) {

                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            loadGoods(category, mEt.getText().toString());
                        }
                    }, 500);

                }
            });

            // The initial load uses the intent category and the box's current text; an empty box
            // sends no search condition.
            loadGoods(category, mEt.getText().toString());

        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending request callbacks from touching views after the screen is
        // destroyed.
        disposables.dispose();
        super.onDestroy();
    }


}
