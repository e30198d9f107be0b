/*
 * A form where the user picks a goods type, a category and a subcategory from single-choice
 * dialogs, sets a price range with a two-thumb slider, types a message and sends it all in one
 * request. onCreate starts the chain: loadGoodsTypes fills goodsTypes, takes the first entry's
 * value as goodsTypeId and calls loadGoodsCats, whose response fills goodsCats. click1 replaces
 * the type and restarts the category load, click2 picks a category inside goodsCats, and click3
 * picks a subcategory of the category at catIndex. Choosing a type resets category and
 * subcategory, and choosing a category resets the subcategory. click4 sends only when all three
 * ids are set.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.ExhGoodsCatsResp;
import com.hc360.nahuomall.data.JoinListTypeResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import io.apptik.widget.MultiSlider;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ZhaoHuoSubmitActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.ft1_exh_task)
  TextView ft1;
  @BindView(R.id.ft2_exh_task)
  TextView ft2;
  @BindView(R.id.ft3_exh_task)
  TextView ft3;
  @BindView(R.id.sl_exh_task)
  MultiSlider sl;
  @BindView(R.id.tv1_exh_task)
  TextView tv1;
  @BindView(R.id.tv2_exh_task)
  TextView tv2;
  @BindView(R.id.et1_exh_task)
  EditText editText;
  private List<JoinListTypeResp.Data> goodsTypes;
  private ExhGoodsCatsResp.Data goodsCats;
  /**
   * typeIndex and catIndex are dialog positions used to preselect the current choice. catIndex
   * also decides which category's subcategories click3 lists; it starts at 0, so click3 before any
   * category pick shows the first category's subcategories.
   */
  private Integer goodsTypeId, goodsCatId, goodsSubCatId, typeIndex = 0, catIndex = 0;
  private String goodsTypeName, goodsCatName, goodsSubCatName;
  /**
   * The category request in flight; a new one disposes it, so a late answer for an earlier type
   * never replaces goodsCats.
   */
  private Disposable goodsCatsDisposable;

  /**
   * 打开拨号界面
   */
  private void callPhone() {
    // Opens the dialer with the number filled in rather than placing the call; it is reached only
    // from onRequestPermissionsResult.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + "00000000000");
    intent.setData(data);
    startActivity(intent);
  }

  private void loadGoodsTypes() {
    ApiManager.getInstance().getService(NaHuoApiService.class).apiExhGetGoodsType().
      compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<JoinListTypeResp>() {
      @Override
      public void accept(JoinListTypeResp resp) throws Exception {
        if (resp != null && resp.getCode() == 1) {
          ZhaoHuoSubmitActivity.this.goodsTypes = resp.getData();
          // The type value arrives as an Object holding a Double, for example 3.0, which intValue
          // turns into 3.
          ZhaoHuoSubmitActivity.this.goodsTypeId = ((Double) ZhaoHuoSubmitActivity.this.goodsTypes.get(0).getValue()).intValue();
          // Categories are fetched right after types, so click2 has data for the default type
          // without the user opening the type dialog.
          loadGoodsCats();
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        // A failed request leaves goodsTypes null, so click1 does nothing.
      }
    });
  }

  private void loadGoodsCats() {
    if (goodsCatsDisposable != null) {
      goodsCatsDisposable.dispose();
    }
    // The request uses goodsTypeId as it is at subscription time; a response with code 1 replaces
    // goodsCats, and any other code keeps the old value.
    goodsCatsDisposable = ApiManager.getInstance().getService(NaHuoApiService.class).
      apiExhGetGoodsCats(ZhaoHuoSubmitActivity.this.goodsTypeId).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<ExhGoodsCatsResp>() {
      @Override
      public void accept(ExhGoodsCatsResp resp) throws Exception {
        if (resp != null && resp.getCode() == 1) {
          ZhaoHuoSubmitActivity.this.goodsCats = resp.getData();
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        // A failed request leaves goodsCats as it was.
      }
    });
  }

  @Override
  protected void setupViews() {
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ZhaoHuoSubmitActivity.this.finish();
      }
    });
    // The slider covers 1 to 500. Thumb 0 writes its value to tv1 and every other thumb writes to
    // tv2, and click4 joins these two texts into the price.
    sl.setMin(1);
    sl.setMax(500);
    sl.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
      @Override
      public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
        if (thumbIndex == 0) {
          ZhaoHuoSubmitActivity.this.tv1.setText(String.valueOf(value));
        } else {
          ZhaoHuoSubmitActivity.this.tv2.setText(String.valueOf(value));
        }
      }
    });
  }

  @OnClick(R.id.ft1_exh_task)
  public void click1() {
    if (goodsTypes != null) {
      AlertDialog.Builder builder;
      builder = new AlertDialog.Builder(ZhaoHuoSubmitActivity.this);
      List<String> items = new ArrayList<>();
      // Names are added in goodsTypes order, so the dialog position item indexes goodsTypes
      // directly.
      for(int i =0;i<goodsTypes.size();i++){
        items.add(goodsTypes.get(i).getName());
      }
      ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice,items);
      builder.setSingleChoiceItems(adapter, typeIndex, new DialogInterface.OnClickListener() {
        // The value is read through toString and Double.valueOf, so both 12 and 12.0 yield the id
        // 12.
        public void onClick(DialogInterface dialog, int item) {
          // 值为 0 时不记录类型 id
          goodsTypeId = Double.valueOf(goodsTypes.get(item).getValue().toString()).intValue() != 0 ? Double.valueOf(goodsTypes.get(item).getValue().toString()).intValue() : null;
          goodsTypeName = goodsTypes.get(item).getName();
          typeIndex = item;
          // A new type invalidates the category and subcategory picks, so their ids and catIndex
          // are reset and both labels go back to the placeholder text.
          goodsCatId = null;
          goodsSubCatId = null;
          catIndex = 0;
          ft1.setText(goodsTypes.get(item).getName());
          ft2.setText("产品分类");
          ft3.setText("产品分类");
          // goodsCats is cleared before the reload, so click2 and click3 stay inert until
          // categories for the new type arrive instead of offering the old type's list.
          goodsCats = null;
          loadGoodsCats();
          dialog.dismiss();
        }
      });
      builder.show();
    }
  }

  @OnClick(R.id.ft2_exh_task)
  public void click2() {
    if (goodsCats != null) {
      AlertDialog.Builder builder;
      builder = new AlertDialog.Builder(ZhaoHuoSubmitActivity.this);
      List<String> items = new ArrayList<>();
      for(int i =0;i<goodsCats.getData().size();i++){
        items.add(goodsCats.getData().get(i).getName());
      }
      ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice,items);
      builder.setSingleChoiceItems(adapter, catIndex, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int item) {
          // Choosing a category clears goodsSubCatId, so click4 refuses the form until click3 is
          // done again.
          goodsCatId = goodsCats.getData().get(item).getId();
          goodsCatName = goodsCats.getData().get(item).getName();
          catIndex = item;
          goodsSubCatId = null;
          ft2.setText(goodsCats.getData().get(item).getName());
          ft3.setText("产品分类");
          dialog.dismiss();
        }
      });
      builder.show();
    }
  }

  @OnClick(R.id.ft3_exh_task)
  public void click3() {
    if (goodsCats != null) {
      AlertDialog.Builder builder;
      builder = new AlertDialog.Builder(ZhaoHuoSubmitActivity.this);
      List<String> items = new ArrayList<>();
      int index = 0;
      // Walks the subcategories of the category at catIndex. The one whose id equals goodsSubCatId
      // becomes the preselected position, otherwise position 0; with ids 5, 8, 9 and goodsSubCatId
      // 8 the dialog opens on position 1.
      for(int i =0;i<goodsCats.getData().get(catIndex).getData().size();i++){
        if (goodsSubCatId != null && goodsSubCatId.equals(goodsCats.getData().get(catIndex).getData().get(i).getId())) {
          index = i;
        }
        items.add(goodsCats.getData().get(catIndex).getData().get(i).getName());
      }
      ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice,items);
      builder.setSingleChoiceItems(adapter, index, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int item) {
          // Only the subcategory is stored here; goodsCatId still comes from click2, so a
          // subcategory picked before any category leaves click4 refusing to send.
          goodsSubCatId = goodsCats.getData().get(catIndex).getData().get(item).getId();
          goodsSubCatName = goodsCats.getData().get(catIndex).getData().get(item).getName();
          ft3.setText(goodsCats.getData().get(catIndex).getData().get(item).getName());
          dialog.dismiss();
        }
      });
      builder.show();
    }
  }

  @OnClick({R.id.tv4_exh_task})
  public void click5() {
  }

  @OnClick(R.id.tv3_exh_task)
  public void click4() {
    // All three ids must be non-null; goodsTypeId is also null when the chosen type has value 0.
    if (goodsTypeId != null && goodsCatId != null && goodsSubCatId != null) {
      // Sent as the tv1 text, a dash and the tv2 text, for example 20-300, from the labels that
      // the slider updates.
      String price = tv1.getText().toString() + "-" + tv2.getText().toString();
      ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoSubmit(goodsTypeId, goodsTypeName, goodsCatId, goodsCatName, goodsSubCatId, goodsSubCatName, editText.getText().toString(), price).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<DummyResp>() {
        @Override
        public void accept(DummyResp resp) throws Exception {
          if (resp != null) {
            // Code 1 closes the form. Code -14 opens the login screen and keeps the form open with
            // its entries. Other codes show nothing.
            if (resp.getCode() == 1) {
              ToastUtils.showShortToastReplacing(ZhaoHuoSubmitActivity.this, "发送成功");
              finish();
            } else if (resp.getCode() == -14) {// 无登录信息
              ToastUtils.showShortToastReplacing(ZhaoHuoSubmitActivity.this, "您还未登录，请登录");
              IntentNavigator.startActivity(ZhaoHuoSubmitActivity.this, LoginActivity.class);
            }
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          NetworkErrorHandler.showError(ZhaoHuoSubmitActivity.this, throwable);
        }
      });
    } else {
      ToastUtils.showShortToastReplacing(this, "请填好必要信息");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_exp_task);
    // The type load starts here, so the type dialog is available only once its response has
    // arrived.
    loadGoodsTypes();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // For request code 0 the dialer opens only when the first result is a grant; an empty result,
    // as from an interrupted request, does nothing.
    if (requestCode == 0) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        callPhone();
      }
    }
  }
}
