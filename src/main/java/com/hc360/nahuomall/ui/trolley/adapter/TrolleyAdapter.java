/*
 * Renders cart rows grouped by shop and keeps their check state, quantities and prices in line
 * with the server. Every row carries its shop's count and index, and only a row with a shop name
 * shows the shop checkbox. Checkbox clicks, quantity changes and deletions first change the
 * CartItems in mData, then recompute the checked total with getTotalCheckedAmount, push it to
 * totalAmountListener and call notifyDataSetChanged so every row rebinds. Plus and minus send a
 * signed multiple through apiSetCart, the amount dialog sends an absolute amount through
 * apiSetCart2, and each reply overwrites quantity and price.
 */
package com.hc360.nahuomall.ui.trolley.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.SetCartResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.AmountDialog;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.trolley.AmountsAdderSubtractorView;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.xiaozhiguang.views.TagTextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class TrolleyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CartItem, BaseViewHolder> {

  /**
   * Package-visible so DeleteSuccessConsumer can report totals too. It must be set through
   * setTotalAmountListener before any click, because every call site invokes it without a null
   * check.
   */
  TotalAmountListener totalAmountListener;

  private LinearLayout deleteMenuLayout;
  /**
   * 是否正在显示修改数量的窗口
   */
  private boolean amountDialogShowing = false;

  public TrolleyAdapter(List<CartItem> data, Activity activity) {
    super(R.layout.item_trolley, data);
  }

  /**
   * Null data counts as all checked and an empty list as not. Otherwise every row must be checked,
   * including rows not on sale, so one unchecked row of five gives false.
   */
  public boolean isAllChecked() {
    if (mData == null) {
      return true;
    }
    if (mData.size() > 0) {
      for (CartItem bean : mData) {
        if (!bean.isChecked()) {
          return false;
        }
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Counts this shop's rows and checked rows and returns true only when they match. Example: 3
   * rows with 2 checked gives false. A shopId with no rows gives 0 equals 0 and so true.
   */
  private boolean isShopAllChecked(int shopId) {
    int checkedCount = 0;
    int totalCount = 0;
    for (CartItem cartItem : getData()) {
      if (cartItem.getShopId() == shopId) {
        totalCount = totalCount + 1;
        if (cartItem.isChecked()) {
          checkedCount = checkedCount + 1;
        }
      }
    }
    if (checkedCount < totalCount) {
      return false;
    }
    if (checkedCount == totalCount) {
      return true;
    }
    return false;
  }

  /**
   * Also checks rows that are not on sale; getTotalCheckedAmount leaves those out anyway.
   */
  private void setShopChecked(boolean isChecked, int shopId) {
    for (CartItem cartItem : getData()) {
      if (cartItem.getShopId() == shopId) {
        cartItem.setChecked(isChecked);
      }
    }
  }

  /**
   * Gives every row of the shop the new count and renumbers shopIndex from 0 in list order, which
   * convert uses to choose the top, middle or bottom background. Callers pass the count left after
   * a removal.
   */
  final void updateShopPositions(int shopId, int count) {
    int shopCount = 0;
    for (int i = 0; i < getData().size(); i++) {
      if (getData().get(i).getShopId() == shopId) {
        getData().get(i).setShopGoodsCount(count);
        getData().get(i).setShopIndex(shopCount);
        shopCount++;
      }
    }
  }

  /**
   * Only the first row of the shop in list order gets the name, so the header checkbox shows once
   * per group; the break stops after that row.
   */
  final void updateShopName(int shopId, String newName) {
    for (CartItem cartItem : getData()) {
      if (cartItem.getShopId() == shopId) {
        cartItem.setShopName(newName);
        break;
      }
    }
  }

  public void setTotalAmountListener(TotalAmountListener listener) {
    this.totalAmountListener = listener;
  }

  /**
   * 获取被选中商品的总价
   *
   * @return 总价
   */
  final double getTotalCheckedAmount() {
    double total = 0;
    for (CartItem bean : mData) {
      if (bean.isOnSale() && bean.isChecked()) {
        total += Double.parseDouble(bean.getUnitPrice().toString()) * bean.getQuantity();
      }
    }
    return total;
  }

  /**
   * 全选全不选 去结算金额变动
   */
  public void selectAll(boolean isChecked) {
    for (CartItem cartItem : mData) {
      cartItem.setChecked(isChecked);
    }
    totalAmountListener.onTotalAmountChanged(getTotalCheckedAmount());
    notifyDataSetChanged();
  }

  /**
   * 总价变动回调接口
   */
  public interface TotalAmountListener {
    /**
     * Receives the sum of checked, on-sale rows as computed by getTotalCheckedAmount.
     */
    void onTotalAmountChanged(double i);
  }

  @SuppressLint("ResourceType")
  @Override
  protected void convert(final BaseViewHolder holder, final CartItem item) {
    // Shown only on a row that holds its shop's name; its state is recomputed from all rows of the
    // shop on every bind.
    final CheckBox shopCheckBox = holder.getView(R.id.item_trolley_checkbox_shop);
    if (!TextUtils.isEmpty(item.getShopName())) {
      shopCheckBox.setVisibility(View.VISIBLE);
      shopCheckBox.setText(item.getShopName());
    } else {
      shopCheckBox.setVisibility(View.GONE);
    }
    shopCheckBox.setChecked(isShopAllChecked(item.getShopId()));
    // The listener is replaced on each bind because rows are recycled. It reads the box after the
    // tap has toggled it and applies that state to the whole shop.
    shopCheckBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean checked = shopCheckBox.isChecked();
        setShopChecked(checked, item.getShopId());
        totalAmountListener.onTotalAmountChanged(getTotalCheckedAmount());
        notifyDataSetChanged();
      }
    });

    final CheckBox goodsCheckBox = holder.getView(R.id.item_trolley_checkbox_goods);
    // The state is set before the listener is replaced, so binding fires no click. A row not on
    // sale hides the box and shows the lost-efficacy label instead.
    goodsCheckBox.setChecked(item.isChecked());
    if (item.isOnSale()) {
      goodsCheckBox.setVisibility(View.VISIBLE);
      holder.getView(R.id.item_trolley_tv_lose_efficacy).setVisibility(View.INVISIBLE);
    } else {
      goodsCheckBox.setVisibility(View.INVISIBLE);
      holder.getView(R.id.item_trolley_tv_lose_efficacy).setVisibility(View.VISIBLE);
    }
    goodsCheckBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Toggles the item's flag rather than reading the box; the full rebind then brings the
        // shop checkbox in line.
        item.setChecked(!item.isChecked());
        totalAmountListener.onTotalAmountChanged(getTotalCheckedAmount());
        notifyDataSetChanged();
      }
    });

    holder.setText(R.id.item_trolley_tv_goods_unit_price,
            AppUtils.trimZeroDecimal(NumberUtils.formatPrice(item.getUnitPrice().toString())));
    // 商品控制器
    final AmountsAdderSubtractorView amountsView = holder.getView(R.id.item_trolley_amountController);
    if (item.isOnSale()) {
      amountsView.setVisibility(View.VISIBLE);
      holder.getView(R.id.item_trolley_tv_not_on_sale).setVisibility(View.INVISIBLE);
    } else {
      amountsView.setVisibility(View.INVISIBLE);
      holder.getView(R.id.item_trolley_tv_not_on_sale).setVisibility(View.VISIBLE);
    }

    // Shows the current quantity; the multiple is the step each button sends.
    amountsView.setAmounts(item.getQuantity());
    amountsView.setMulti(item.getMultiple());
    //此处直接跳入dialog控件直接编辑
    amountsView.setEditTextDisabled();
    amountsView.setAmountsChangeListener(
            new AmountsAdderSubtractorView.OnAmountsChangeListener() {
              @Override
              public void onAmountsChanged(int view, int differ) {
                // -1 为减少，1 为增加
                if (differ == -1) {
                  // At the minimum no request is made: the view is reset to the minimum, minus is
                  // disabled and a toast names the limit. Otherwise the server gets minus one
                  // multiple; for example quantity 6, multiple 3, minimum 3 sends -3.
                  if (item.getQuantity() == item.getMinAmount()) {
                    amountsView.setAmounts(item.getMinAmount());
                    amountsView.setSubtractorEnabled(false);
                    notifyDataSetChanged();
                    ToastUtils.showShortToastReplacing(mContext, "最低预定" + item.getMinAmount() + "件哦~");
                  } else {
                    // Re-enables minus when above the minimum; a quantity already below it skips
                    // this but still sends the request.
                    if (item.getQuantity() > item.getMinAmount()) {
                      amountsView.setSubtractorEnabled(true);
                      notifyDataSetChanged();
                    }
                    final ApiManager apiManager = ApiManager.getInstance();
                    NaHuoApiService apiService = apiManager.getService(NaHuoApiService.class);
                    apiService
                            .apiSetCart(item.getSpecPriceId(), -item.getMultiple(), App.sessionKey)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new io.reactivex.functions.Consumer<SetCartResp>() {
                              @Override
                              public void accept(SetCartResp setCartResp) throws Exception {
                                if (setCartResp != null && setCartResp.getCode() == 1) {
                                  // The reply's quantity and price are taken as they come,
                                  // replacing the local values.
                                  item.setQuantity(setCartResp.getData().getQty());
                                  double price = setCartResp.getData().getNahuo_price();
                                  // When the reply price differs from the current one, the row's
                                  // price text is rewritten with the currency prefix and the item
                                  // keeps the new price as a Double.
                                  if (price != Float.valueOf(item.getUnitPrice().toString())) {
                                    holder.setText(R.id.item_trolley_tv_goods_unit_price,
                                            String.format(Locale.getDefault(), "%s%s",
                                                    mContext.getResources().getString(R.string.rmb),
                                                    AppUtils.trimZeroDecimal(String.valueOf(price))));
                                    item.setUnitPrice(price);
                                  }

                                  // The total is reported only if the row's box is checked; the
                                  // rebind that follows redraws the row either way.
                                  if (goodsCheckBox.isChecked()) {
                                    totalAmountListener.onTotalAmountChanged(getTotalCheckedAmount());
                                  }
                                  notifyDataSetChanged();
                                } else {
                                  ToastUtils.showShortToastReplacing(mContext, setCartResp.getMessage());
                                }
                              }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                NetworkErrorHandler.showError(mContext, throwable);
                              }
                            });
                  }
                } else if (differ == 1) {
                  // At stock no request is made: the view is held at stock, plus is disabled and a
                  // toast names the stock. Example: stock 10 and quantity 10 stops here.
                  if (item.getQuantity() == item.getStock()) {
                    amountsView.setAmounts(item.getStock());
                    amountsView.setAddEnabled(false);
                    notifyDataSetChanged();
                    ToastUtils.showShortToastReplacing(mContext,
                            "库存只有" + item.getStock() + "件哦~");
                  } else {
                    // Otherwise one multiple is added on the server, after plus is re-enabled when
                    // below stock.
                    if (item.getQuantity() < item.getStock()) {
                      amountsView.setAddEnabled(true);
                      notifyDataSetChanged();
                    }
                    final ApiManager apiManager = ApiManager.getInstance();
                    NaHuoApiService apiService = apiManager.getService(NaHuoApiService.class);
                    apiService
                            .apiSetCart(item.getSpecPriceId(), item.getMultiple(), App.sessionKey)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new io.reactivex.functions.Consumer<SetCartResp>() {
                              @Override
                              public void accept(SetCartResp setCartResp) throws Exception {
                                if (setCartResp != null && setCartResp.getCode() == 1) {
                                  item.setQuantity(setCartResp.getData().getQty());
                                  double price = setCartResp.getData().getNahuo_price();
                                  if (price != Float.valueOf(item.getUnitPrice().toString())) {
                                    holder.setText(R.id.item_trolley_tv_goods_unit_price,
                                            String.format(Locale.getDefault(), "%s%s",
                                                    mContext.getResources().getString(R.string.rmb),
                                                    AppUtils.trimZeroDecimal(String.valueOf(price))));
                                    item.setUnitPrice(price);
                                  }
                                  if (goodsCheckBox.isChecked()) {
                                    totalAmountListener.onTotalAmountChanged(getTotalCheckedAmount());
                                  }
                                  notifyDataSetChanged();
                                } else {
                                  ToastUtils.showShortToastReplacing(mContext, setCartResp.getMessage());
                                }
                              }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                NetworkErrorHandler.showError(mContext, throwable);
                              }
                            });
                  }
                }
              }
            });
    amountsView.setOnEditTextClickListener(
            new AmountsAdderSubtractorView.OnEditTextClickListener() {
              @Override
              public void onClick(int view) {
                // Ignores taps while a dialog is already open.
                if (amountDialogShowing) {
                  return;
                }
                amountDialogShowing = true;
                // The dialog receives the minimum, stock and multiple as its bounds.
                AmountDialog dialog = new AmountDialog(mContext, view, item.getMinAmount(), item.getStock(), item.getMultiple());
                dialog.setOnConfirmListener(new AmountDialog.OnConfirmListener() {
                  @Override
                  public void onConfirm(int amount) {
                    ApiManager apiManager = ApiManager.getInstance();
                    NaHuoApiService apiService = apiManager.getService(NaHuoApiService.class);
                    // Unlike the buttons, this sends the chosen amount itself rather than a
                    // change.
                    apiService.apiSetCart2(item.getSpecPriceId(), amount, App.sessionKey)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new io.reactivex.functions.Consumer<SetCartResp>() {
                              @Override
                              public void accept(SetCartResp setCartResp) throws Exception {
                                if (setCartResp != null && setCartResp.getCode() == 1) {
                                  item.setQuantity(setCartResp.getData().getQty());
                                  double price = setCartResp.getData().getNahuo_price();
                                  if (price != Float.valueOf(item.getUnitPrice().toString())) {
                                    holder.setText(R.id.item_trolley_tv_goods_unit_price,
                                            String.format(Locale.getDefault(), "%s%s",
                                                    mContext.getResources().getString(R.string.rmb),
                                                    AppUtils.trimZeroDecimal(String.valueOf(price))));
                                    item.setUnitPrice(price);
                                  }
                                  if (goodsCheckBox.isChecked()) {
                                    totalAmountListener.onTotalAmountChanged(getTotalCheckedAmount());
                                    // Set only for checked rows, but the rebind that follows
                                    // redraws the quantity from the item in every case.
                                    amountsView.setAmounts(item.getQuantity());
                                  }
                                  notifyDataSetChanged();
                                } else {
                                  ToastUtils.showShortToastReplacing(mContext, setCartResp.getMessage());
                                }
                              }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                NetworkErrorHandler.showError(mContext, throwable);
                              }
                            });
                  }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public void onDismiss(DialogInterface dialog) {
                    // Cleared on any dismissal, confirmed or not, so the next tap can open a
                    // dialog.
                    amountDialogShowing = false;
                  }
                });
                dialog.show();
              }
            });

    // 商品图片
    Glide.with(mContext).load(ApiManager.combineUrl(item.getImageUrl())).into(
            (ImageView) holder.getView(R.id.item_trolley_iv_goods_image));
    // Both the image and the name open PopDetailsActivity with the row's goods id under the
    // Goods_Id key.
    holder.getView(R.id.item_trolley_iv_goods_image).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        IntentNavigator.startActivityWithInt(mContext, PopDetailsActivity.class, "Goods_Id", item.getGoodsId());
      }
    });
    // 商品名称
    if (TextUtils.isEmpty(item.getTag())) {
      // Without a tag the cleaned name is shown plainly, in black when on sale and grey otherwise.
      holder.setText(R.id.item_trolley_tv_goods_name, AppUtils.cleanString(item.getGoodsName()));
      if (item.isOnSale()) {
        ((TagTextView) holder.getView(R.id.item_trolley_tv_goods_name))
                .setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack3));
      } else {
        ((TagTextView) holder.getView(R.id.item_trolley_tv_goods_name))
                .setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey61));
      }
    } else {
      // With a tag, a white-on-red tag chip is placed before the cleaned name, and the same black
      // or grey rule applies.
      TagTextView tagTextView = holder.getView(R.id.item_trolley_tv_goods_name);
      tagTextView.setTagTextColor(mContext.getResources().getString(R.color.colorWhite));
      tagTextView.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
      tagTextView.setSingleTagAndContent(item.getTag(), AppUtils.cleanString(item.getGoodsName()));
      if (item.isOnSale()) {
        tagTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack3));
      } else {
        tagTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey61));
      }
    }

    holder.getView(R.id.item_trolley_tv_goods_name).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        IntentNavigator.startActivityWithInt(mContext, PopDetailsActivity.class, "Goods_Id", item.getGoodsId());
      }
    });

    // 商品规格
    holder.setText(R.id.tv_trolley_item_spec_desc, item.getSpecDesc());

    // Each bind gives the delete menu a new DeleteClickListener tied to this row's item; the field
    // only holds the most recently bound layout.
    deleteMenuLayout = (LinearLayout) holder.getView(R.id.item_trolley_layout_delete_menu);
    deleteMenuLayout.setOnClickListener(new DeleteClickListener(this, item));

    //设置背景
    if (item.getShopGoodsCount() == 1) {
      // A shop with one row gets the full card background and a 10 dp gap below it.
      holder.itemView.setBackgroundResource(R.drawable.my_bg_1);
      ((RecyclerView.LayoutParams) holder.itemView
              .getLayoutParams()).bottomMargin = (int) ScreenUtils.dp2px(10.0F);
    } else {
      // In a larger group the first row gets the top half and no gap, the last row the bottom half
      // and a 10 dp gap. Example: three rows with indexes 0, 1 and 2 get top, plain and bottom.
      if (item.getShopIndex() == 0) {
        holder.itemView.setBackgroundResource(R.drawable.home_cat_bg_half_up);
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = 0;
      } else if (item.getShopIndex() == item.getShopGoodsCount() - 1) {
        holder.itemView.setBackgroundResource(R.drawable.home_cat_bg_half_down);
        ((RecyclerView.LayoutParams) holder.itemView
                .getLayoutParams()).bottomMargin = (int) ScreenUtils.dp2px(10.0F);
      } else {
        // Middle rows get plain white with no gap. Margins are set in every branch because
        // recycled rows keep their old ones.
        holder.itemView.setBackgroundResource(0);
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = 0;
      }
    }
  }
}
