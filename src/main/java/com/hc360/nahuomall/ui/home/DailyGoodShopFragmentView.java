/*
 * Displays one shop category: a carousel of slide images, a quarter of the screen height tall,
 * above a list of shops. bindShops takes a shop list response and feeds its slide list to the
 * carousel and its shop list to a new adapter. Each shop row shows the logo, name and category,
 * and its enter button opens the shop screen. Each row also fills a grid of goods images whose
 * layout alternates with the row's position. The id and name fields hold the category id and tab
 * label set by the fragment that creates this view.
 */
package com.hc360.nahuomall.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.GetShopListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.ScreenUtils;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class DailyGoodShopFragmentView extends FrameLayout {

  /**
   * Read and written through the overridden getId and setId, so getId returns this category id
   * rather than a view id.
   */
  private int id;
  private String name;
  private Activity activity;
  private RecyclerView recyclerView;
  private CarouselView carousel;

  public DailyGoodShopFragmentView(Context context) {
    this(context, null);
  }

  public DailyGoodShopFragmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  private void initViews(Context context) {
    inflate(context, R.layout.shop_list_view, this);

    carousel = findViewById(R.id.shop_list_view_carousel_view);
    // Example: a screen height of 1920 px gives a carousel 480 px tall.
    carousel.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.25);
    recyclerView = findViewById(R.id.shop_list_view_recyclerview);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  public void bindShops(final GetShopListResp shopListResp) {
    // For each position, loads that slide's URL joined by ApiManager.combineUrl. Corners are
    // rounded by 20 px and the height is capped at a quarter of the screen.
    carousel.setImageListener(new ImageListener() {
      @Override
      public void setImageForPosition(int position, ImageView imageView) {
        imageView.setLayoutParams( new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight((int) (ScreenUtils.getScreenHeight(getContext()) * 0.25));
        Glide.with(getContext()).load(ApiManager.combineUrl(shopListResp.getData().getShop_slide_list().get(position).getImg_url())).apply(requestOptions).into(imageView);
      }
    });
    carousel.setPageCount(shopListResp.getData().getShop_slide_list().size());
    carousel.setImageClickListener(new ImageClickListener() {
      @Override
      public void onClick(int position) {
      }
    });

    // A new adapter is built on every call, so binding again replaces the previous shop list.
    BaseQuickAdapter<GetShopListResp.Shop_info_list, com.chad.library.adapter.base.BaseViewHolder> adapter = new BaseQuickAdapter<GetShopListResp.Shop_info_list, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_shop_list) {
      @Override
      protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final GetShopListResp.Shop_info_list item) {
        ImageLoader.loadTransformedContextImage(getContext(), ApiManager.combineUrl(item.getShop_info().getShop_thumb_url()), (ImageView) helper.getView(R.id.item_shop_list_iv_shop_logo));
        helper.setText(R.id.item_shop_list_tv_shop_name, item.getShop_info().getShop_name());
        // The category name is shown after the proprietary products label.
        helper.setText(R.id.item_shop_list_tv_shop_category_name, getContext().getString(R.string.proprietary_products) + item.getShop_info().getCategory__category_name());
        helper.getView(R.id.item_shop_list_tv_enter_shop).setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            // Opens the shop with its biz id under id and its name under name.
            Intent intent = new Intent(getContext(), ShopActivity.class);
            intent.putExtra("id", item.getShop_info().getBiz_id());
            intent.putExtra("name", item.getShop_info().getShop_name());
            getContext().startActivity(intent);
          }
        });

        // The grid is cleared on every bind and refilled only when the shop has goods.
        GridLayout gl = (GridLayout) helper.getView(R.id.gl_item_shop_list);
        gl.removeAllViews();
        if (item.getShop_goods_list().size() > 0) {
          // Rows at even layout positions (0, 2, …) show every good at 23% of the screen width;
          // odd rows show at most five goods. Example: on a 1080 px wide screen the small images
          // are 248 px and the large first one is 432 px.
          if (helper.getLayoutPosition() % 2 == 0) {
            for (final GetShopListResp.Shop_goods_list shop_goods_list : item.getShop_goods_list()) {
              ImageView imageView = new ImageView(getContext());
              GridLayout.LayoutParams param = new GridLayout.LayoutParams();
              param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              param.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.23);
              imageView.setLayoutParams(param);
              GlideHelper.with(getContext())
                      .load(ApiManager.combineUrl(shop_goods_list.getShowcase_img_url()))
                      .into(imageView);
              imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                  Intent intent = new Intent(getContext(), PopDetailsActivity.class);
                  // Passes the good's biz id under Goods_Id to the details screen.
                  intent.putExtra("Goods_Id", shop_goods_list.getBiz_id());
                  getContext().startActivity(intent);
                }
              });
              gl.addView(imageView);
            }
          } else {
            // at most five goods; the first one spans two rows and two columns
            for (int i = 0; i < 5 && i < item.getShop_goods_list().size(); i++) {
              ImageView imageView = new ImageView(getContext());
              GridLayout.LayoutParams param = new GridLayout.LayoutParams();
              param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              param.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.23);
              imageView.setLayoutParams(param);
              GlideHelper.with(getContext())
                      .load(ApiManager.combineUrl(item.getShop_goods_list().get(i).getShowcase_img_url()))
                      .into(imageView);
              // Copies i into a final variable so the click listener can capture it. The listener
              // looks the good up again by that index when clicked.
              final int index = i;
              imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                  Intent intent = new Intent(getContext(), PopDetailsActivity.class);
                  intent.putExtra("Goods_Id", item.getShop_goods_list().get(index).getBiz_id());
                  getContext().startActivity(intent);
                }
              });
              // The first image's layout params are replaced with 40% width and a two-by-two span
              // from row 0, column 0. The remaining images take the cells the grid assigns after
              // it.
              if (i == 0) {
                GridLayout.LayoutParams param2 = new GridLayout.LayoutParams();
                param2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param2.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.4);
                param2.rowSpec = GridLayout.spec(0, 2);
                param2.columnSpec = GridLayout.spec(0, 2);
                imageView.setLayoutParams(param2);
              }
              gl.addView(imageView);
            }
          }
        }
      }
    };
    // The shop list from this response becomes the adapter's rows before the adapter is attached.
    adapter.setNewData(shopListResp.getData().getShop_info_list());
    recyclerView.setAdapter(adapter);
  }

  public Activity getActivity() {
    return activity;
  }

  public String getName() {
    return name;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public void setId(int id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }
}
