/*
 * Shows one product's details: an image carousel, price, name, feature text and an HTML
 * description in a web view, plus the selling company's logo, badges, counts and address.
 * initViews sets up the toolbar and web view, then loadDetail fires up to three independent
 * requests keyed by the pid, type and cid intent extras. Their success handlers fill views and set
 * the shared productInfo, collected and phoneNumber fields. The collect and ask-price buttons read
 * that state, so they do nothing until the matching request has succeeded. Calling goes through a
 * confirm dialog, a runtime permission check and then the system dialer.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.ZhaoHuoCompanyInfoResp;
import com.hc360.nahuomall.data.ZhaoHuoProductInfoResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.home.ShopActivity;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import io.reactivex.functions.Consumer;

public class ZhaoHuoProductDetailActivity extends BaseActivity {
   @BindView(R.id.toolbar)
   Toolbar mToolbar;

   @BindView(R.id.carouselView)
   CarouselView carouselView;
   @BindView(R.id.act_zhaohuo_product_detail_tv_market_guide_price)
   TextView tvMarketGuidePrice;
   @BindView(R.id.act_zhaohuo_product_detail_tv_goods_name)
   TextView tvGoodsName;
   @BindView(R.id.act_zhaohuo_product_detail_tv_goods_feature)
   TextView tvGoodsFeature;
   @BindView(R.id.iv_zhaohuo_product_detail)
   ImageView imageView;
   @BindView(R.id.tv6_zhaohuo_product_detail)
   TextView textView5;
   /**
    * Holds an ImageView; the company's is_authentication value is loaded into it as an image.
    */
   @BindView(R.id.tv8_zhaohuo_product_detail)
   ImageView textView6;
   @BindView(R.id.iv2_zhaohuo_product_detail)
   ImageView imageView2;
   @BindView(R.id.tv9_zhaohuo_product_detail)
   TextView textView7;
   @BindView(R.id.tv10_zhaohuo_product_detail)
   TextView textView8;
   @BindView(R.id.tv11_zhaohuo_product_detail)
   TextView textView9;
   @BindView(R.id.tv7_zhaohuo_product_detail)
   TextView textView10;
   @BindView(R.id.webView)
   BridgeWebView webView;
   @BindView(R.id.act_zhaohuo_product_detail_ft_collection)
   FlexText ftCollection;

   /**
    * Set only by a successful product-info response; clickFav requires it to be non-null and reads
    * the product name from it.
    */
   private ZhaoHuoProductInfoResp productInfo;
   /**
    * Company phone from the company-info response; it stays null until then, which keeps
    * clickContact from showing its dialog.
    */
   private String phoneNumber;
   /**
    * Whether the product is collected, as last reported by the get-fav request or flipped by a
    * successful set-fav call; updateFavIcon draws it.
    */
   private boolean collected = false;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.act_zhaohuo_product_detail);
   }

   @Override
   protected void initViews() {
      mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
      // DOM storage lets description HTML that uses web storage run; on API 21 and up,
      // compatibility mode lets an HTTPS page load some HTTP content, such as images, instead of
      // blocking all of it.
      WebSettings webSettings = webView.getSettings();
      webSettings.setDomStorageEnabled(true);
      if (Build.VERSION.SDK_INT >= 21) {
         webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }
      // Loading starts only after the toolbar and web view are set up.
      loadDetail();
   }

   private void loadDetail() {
      // -1 is the default that marks an absent extra, so both product requests are skipped if
      // either pid or type is missing.
      if (getIntent().getIntExtra("pid", -1) != -1 && getIntent().getIntExtra("type", -1) != -1) {
         // The product-info and get-fav requests run independently; neither waits for the other,
         // so their callbacks can arrive in either order.
         ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoProductInfo(getIntent().getIntExtra("type", -1), getIntent().getIntExtra("pid", -1))
               .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<ZhaoHuoProductInfoResp>() {
            @Override
            public void accept(ZhaoHuoProductInfoResp responses) throws Exception {
               // Only code 1 counts as success; any other code leaves every view as laid out.
               if (responses != null&&responses.getCode()==1) {
                  productInfo = responses;
                  // The image listener is set before setPageCount, and each page position loads
                  // that entry of img_url_list; for example, a list of 3 gives pages 0 to 2.
                  carouselView.setImageListener(new ImageListener() {
                     @Override
                     public void setImageForPosition(int position, ImageView imageView) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setAdjustViewBounds(true);
                        Glide.with(ZhaoHuoProductDetailActivity.this)
                              .load(productInfo.getData().getImg_url_list().get(position).getImg())
                              .into(imageView);
                     }
                  });
                  carouselView.setPageCount(productInfo.getData().getImg_url_list().size());
                  tvMarketGuidePrice.setText(AppUtils.trimZeroDecimal(productInfo.getData().getRetail_price().toString()));
                  tvGoodsName.setText(productInfo.getData().getProduct_name());
                  if (TextUtils.isEmpty(productInfo.getData().getProduct_feature())) {
                     tvGoodsFeature.setVisibility(View.GONE);
                  } else {
                     tvGoodsFeature.setVisibility(View.VISIBLE);
                     // trim strips the ends, then replace removes every remaining space, inner
                     // ones too, so " soft  cotton " becomes "softcotton"; inner tabs stay.
                     tvGoodsFeature.setText(productInfo.getData().getProduct_feature().trim().replace(" ", ""));
                  }

                  // The description HTML is loaded against the API base URL, so relative links and
                  // images in it resolve against that host.
                  webView.loadDataWithBaseURL(ApiManager.getBaseUrl(), responses.getData().getDescription(), "text/html", "utf-8", null);
               }
            }
         }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
               // A failed request leaves productInfo null, so clickFav does nothing.
            }
         });

         ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoGetFav(getIntent().getIntExtra("type", -1), getIntent().getIntExtra("pid", -1)
         ).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<DummyResp>() {
            @Override
            public void accept(DummyResp responses) throws Exception {
               // Code 1 means the product is already collected, and any other code in a non-null
               // response means it is not; the icon is redrawn in both cases.
               if (responses != null) {
                  if (responses.getCode() == 1) {
                     collected = true;
                  }else {
                     collected = false;
                  }
                  updateFavIcon();
               }
            }
         }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
               // The icon keeps its layout state when the request fails.
            }
         });
      }

      // The company request depends only on cid, so it runs even when pid or type is missing.
      if (getIntent().getIntExtra("cid", -1) != -1) {
         ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoProductCompanyInfo(
               getIntent().getIntExtra("cid", -1)).compose(RxSchedulers.applySchedulers())
               .subscribe(new Consumer<ZhaoHuoCompanyInfoResp>() {
                  @Override
                  public void accept(ZhaoHuoCompanyInfoResp responses) throws Exception {
                     if (responses != null&&responses.getCode()==1) {
                        phoneNumber = responses.getData().getCompany_tel();
                        // Logo, authentication badge and the value from getResiger_time are all
                        // loaded as images through GlideHelper.
                        GlideHelper.with(ZhaoHuoProductDetailActivity.this).load(responses.getData().getLogo_url()).into(imageView);
                        GlideHelper.with(ZhaoHuoProductDetailActivity.this).load(responses.getData().getIs_authentication()).into(textView6);
                        textView5.setText(responses.getData().getCompany_name());
                        GlideHelper.with(ZhaoHuoProductDetailActivity.this).load(responses.getData().getResiger_time()).into(imageView2);
                        // Counts are shown with the 件 unit appended, so 12 becomes "12件".
                        textView7.setText(responses.getData().getProduct_number()+"件");
                        textView8.setText(responses.getData().getCollection_num()+"件");
                        textView9.setText(responses.getData().getAddress());
                        // This listener exists only after a successful company response; it opens
                        // ShopActivity with the company id and name as the id and name extras.
                        textView10.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                              Intent intent = new Intent(ZhaoHuoProductDetailActivity.this, ShopActivity.class);
                              intent.putExtra("id", responses.getData().getId());
                              intent.putExtra("name", responses.getData().getCompany_name());
                              startActivity(intent);
                           }
                        });
                     }
                  }
               }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                     // A failed request leaves phoneNumber null, so clickContact does nothing.
                  }
               });
      }
   }

   /**
    * Drawable and label always change together: orange with the collected string, grey with the
    * collect string.
    */
   private void updateFavIcon() {
      if (collected) {
         ftCollection.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_orange));
         ftCollection.setText(getString(R.string.collected));
      } else {
         ftCollection.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_grey));
         ftCollection.setText(getString(R.string.collect));
      }
   }

   @OnClick(R.id.act_zhaohuo_product_detail_tv_ask_floor_price)
   public void clickContact() {
      // Without a phone number, because the company request failed or never ran, the tap is
      // ignored.
      if (!TextUtils.isEmpty(phoneNumber)) {
         // Confirming only starts the permission check; the dial itself happens in callPhone,
         // either directly or after the permission result.
         new XPopup.Builder(this).asConfirm(getString(R.string.warm_prompt), "是否拨打电话？\n" + phoneNumber,
               new OnConfirmListener() {
                  @Override
                  public void onConfirm() {
                     checkCallPermission();
                  }
               }).show();
      }
   }

   @OnClick(R.id.act_zhaohuo_product_detail_ft_collection)
   public void clickFav() {
      // All three checks must pass: pid and type present and product info loaded. The product name
      // is sent with the request, and the last two arguments are null.
      if (getIntent().getIntExtra("pid", -1) != -1 && getIntent().getIntExtra("type", -1) != -1 && productInfo != null) {
         ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoSetFav(getIntent().getIntExtra("type", -1), getIntent().getIntExtra("pid", -1),
               productInfo.getData().getProduct_name(), null, null).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<DummyResp>() {
            @Override
            public void accept(DummyResp responses) throws Exception {
               // The server message is toasted for any non-null response; code -14 means the user
               // is not logged in, so the login screen opens.
               if (responses != null) {
                  ToastUtils.showShortToastReplacing(ZhaoHuoProductDetailActivity.this,responses.getMsg());
                  if (responses.getCode() == 1) {
                     // Success flips the local state rather than re-reading it from the server, so
                     // a collected product becomes uncollected and the grey icon shows.
                     collected = !collected;
                     updateFavIcon();
                  } else if (responses.getCode() == -14) {
                     ToastUtils.showShortToastReplacing(ZhaoHuoProductDetailActivity.this, "您还未登录，请登录");
                     IntentNavigator.startActivity(ZhaoHuoProductDetailActivity.this, LoginActivity.class);
                  }
               }
            }
         }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
               // Unlike the load requests, a failed set-fav call is reported to the user.
               NetworkErrorHandler.showError(ZhaoHuoProductDetailActivity.this, throwable);
            }
         });
      }
   }

   @OnClick(R.id.tv3_zhaohuo_product_detail)
   public void clickShare() {
   }


   private void callPhone() {
      // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
      // user; phoneNumber is appended to tel: as is.
      Intent intent = new Intent(Intent.ACTION_DIAL);
      Uri data = Uri.parse("tel:" + phoneNumber);
      intent.setData(data);
      startActivity(intent);
   }

   public void checkCallPermission() {
      // Runtime permissions exist from API 23 (M); below that, or when CALL_PHONE is already
      // granted, the dialer opens at once.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 is what onRequestPermissionsResult matches to continue to callPhone.
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 0);
         } else {
            callPhone();
         }
      } else {
         callPhone();
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Only request code 0, the code that checkCallPermission uses, is handled here.
      if (requestCode == 0) {
         // An empty grantResults means the request was interrupted. In that case nothing happens;
         // a denial still opens the dialer, which needs no permission.
         if (grantResults.length > 0) {
            callPhone();
         }
      }
   }
}
