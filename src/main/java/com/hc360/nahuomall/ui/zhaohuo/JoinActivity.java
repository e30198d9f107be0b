/*
 * Collects an exhibitor application and sends it in one request. onCreate takes the exhibition id
 * from the intent, initView wires each field's picker and the submit button, and initData starts
 * three reads that fill the exhibitions, goodTypes and demandTypes lists. The choosers turn those
 * lists into centred pop-up lists. Choices are kept as the exhibition id and as indexes into the
 * two type lists. A picked picture is uploaded at once and only its returned url is kept. submit
 * checks the fields in screen order and stops at the first gap with a toast; otherwise it posts
 * everything and closes the screen when the reply code is 1.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.developers.imagezipper.ImageZipper;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.ExhGetJoinResp;
import com.hc360.nahuomall.data.ExhJoinUploadPicResp;
import com.hc360.nahuomall.data.ExhListResp;
import com.hc360.nahuomall.data.JoinListTypeResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Exhibitor application: the exhibition (the "id" extra, or picked from the exhibition list),
 * company, goods type, demand type, contact name, mobile and a business card picture.
 */
public class JoinActivity extends BaseActivity {

    /**
     * Views looked up by id in initView; the network callbacks and choosers write the chosen texts
     * into them.
     */
    private TextView tvExhibition;
    private EditText etCompany;
    private TextView tvGoodType;
    private TextView tvDemandType;
    private EditText etName;
    private EditText etMobile;
    private ImageView ivCard;

    /**
     * Null until an exhibition is known: ExhListActivity starts this screen without an "id".
     */
    private Integer exhibitionId;
    /**
     * Filled by the exhibition read in initData and never reassigned after it; while null or
     * empty, chooseExh returns without showing anything.
     */
    private List<ExhListResp.List> exhibitions;
    /**
     * Product types from apiExhGetJoinListType, indexed by goodTypeIndex; submit reads the chosen
     * entry's value and sends it as the good type id.
     */
    private List<JoinListTypeResp.Data> goodTypes;
    /**
     * Demand types from the join form read; submit sends the value of the entry at
     * demandTypeIndex.
     */
    private List<ExhGetJoinResp.DemandType> demandTypes;
    /**
     * -1 means nothing chosen yet. Each index is also passed to the pop-up as its checked
     * position, and submit refuses to send while either is negative.
     */
    private int goodTypeIndex = -1;
    private int demandTypeIndex = -1;
    /**
     * Url returned by the upload and sent as is; it stays null until an upload succeeds, and
     * submit sends it even then because no picture is required.
     */
    private String cardImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exp_join);
        // -1 stands for an absent extra. An intent with id 12 gives exhibitionId 12, while one
        // without the extra gives null, and the exhibition must then be picked from the list.
        int id = getIntent().getIntExtra("id", -1);
        exhibitionId = id != -1 ? Integer.valueOf(id) : null;
    }

    @Override
    protected void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvExhibition = findViewById(R.id.tv1_exp_join);
        etCompany = findViewById(R.id.et1_exp_join);
        tvGoodType = findViewById(R.id.tv2_exp_join);
        tvDemandType = findViewById(R.id.tv3_exp_join);
        etName = findViewById(R.id.et2_exp_join);
        etMobile = findViewById(R.id.et3_exp_join);
        ivCard = findViewById(R.id.iv_exp_join);

        tvExhibition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseExh();
            }
        });
        tvGoodType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseGoodType();
            }
        });
        tvDemandType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDemandType();
            }
        });
        ivCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto();
            }
        });
        findViewById(R.id.tv_exp_join_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Three independent reads; each chooser does nothing until its list has arrived.
     */
    @Override
    protected void initData() {
        NaHuoApiService service = ApiManager.getInstance().getService(NaHuoApiService.class);
        // The list is stored only when the reply is ok and carries data; on any other reply the
        // field stays null and the exhibition chooser stays inert.
        service.apiExhList(null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhListResp>() {
                    @Override
                    public void accept(ExhListResp resp) throws Exception {
                        if (resp != null && resp.isOk() && resp.getData() != null) {
                            exhibitions = resp.getData().getList();
                            // When the screen was opened with an id, the matching exhibition's
                            // theme is shown as the current choice. An id missing from the list
                            // leaves the text as laid out, but exhibitionId stays set and submit
                            // still sends it.
                            if (exhibitionId != null && exhibitions != null) {
                                for (ExhListResp.List exhibition : exhibitions) {
                                    if (exhibition.getId() == exhibitionId) {
                                        tvExhibition.setText(exhibition.getExhibition_theme());
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(JoinActivity.this, throwable);
                    }
                });
        // Unlike the exhibition read, success here and in the demand read is judged by code 1
        // rather than isOk.
        service.apiExhGetJoinListType()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<JoinListTypeResp>() {
                    @Override
                    public void accept(JoinListTypeResp resp) throws Exception {
                        // Any other code leaves goodTypes null, so chooseGoodType keeps returning
                        // early and submit can never get past the product type check.
                        if (resp != null && resp.getCode() == 1) {
                            goodTypes = resp.getData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(JoinActivity.this, throwable);
                    }
                });
        service.apiExhGetJoin()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhGetJoinResp>() {
                    @Override
                    public void accept(ExhGetJoinResp resp) throws Exception {
                        // The demand types sit inside the data object, so a reply without data is
                        // skipped as well.
                        if (resp != null && resp.getCode() == 1 && resp.getData() != null) {
                            demandTypes = resp.getData().getDemand_type();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(JoinActivity.this, throwable);
                    }
                });
    }

    /**
     * Shared by the three choosers: a centred single-choice list whose height is capped at half of
     * ScreenUtils.getScreenHeight, for example 960 for a height of 1920. The listener receives the
     * picked position and its text.
     */
    private void showList(String title, String[] items, int checked, OnSelectListener listener) {
        new XPopup.Builder(this)
                .maxHeight((int) (ScreenUtils.getScreenHeight(this) * .5))
                .asCenterList(title, items, null, checked, listener)
                .show();
    }

    private void chooseExh() {
        if (exhibitions == null || exhibitions.isEmpty()) {
            return;
        }
        String[] names = new String[exhibitions.size()];
        // Stays -1 when exhibitionId is null or not in the list, so the pop-up is given no checked
        // position.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = exhibitions.get(i).getExhibition_theme();
            if (exhibitionId != null && exhibitions.get(i).getId() == exhibitionId) {
                checked = i;
            }
        }
        showList("请选择展会", names, checked, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Keeps the id rather than the position, the same form the intent extra gives, so
                // submit treats both sources alike.
                exhibitionId = exhibitions.get(position).getId();
                tvExhibition.setText(text);
            }
        });
    }

    private void chooseGoodType() {
        if (goodTypes == null || goodTypes.isEmpty()) {
            return;
        }
        String[] names = new String[goodTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = goodTypes.get(i).getName();
        }
        showList("请选择产品类型", names, goodTypeIndex, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // The position indexes goodTypes as shown in the pop-up; because goodTypes is
                // assigned only in the initData read, the index stays valid when submit uses it.
                goodTypeIndex = position;
                tvGoodType.setText(text);
            }
        });
    }

    private void chooseDemandType() {
        if (demandTypes == null || demandTypes.isEmpty()) {
            return;
        }
        String[] names = new String[demandTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = demandTypes.get(i).getName();
        }
        showList("请选择需求类型", names, demandTypeIndex, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Same scheme as the product type: the position is kept and later resolved against
                // demandTypes in submit.
                demandTypeIndex = position;
                tvDemandType.setText(text);
            }
        });
    }

    private void choosePhoto() {
        Album.image(this).singleChoice()
                .camera(true)
                .columnCount(2)
                .widget(Widget.newDarkBuilder(this)
                        .statusBarColor(Color.WHITE)
                        .toolBarColor(getResources().getColor(R.color.colorLightGray1))
                        .title(R.string.picture_select)
                        .build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // Only one file can be chosen; an empty result, as when the picker is left
                        // without choosing, uploads nothing.
                        if (result.size() > 0) {
                            uploadPhoto(result.get(0).getPath());
                        }
                    }
                })
                .start();
    }

    /**
     * Uploads the picked card picture, compressed when possible, and keeps its url for cardimgurl.
     */
    private void uploadPhoto(String path) {
        File file = new File(path);
        try {
            ImageZipper imageZipper = new ImageZipper(this);
            imageZipper.setQuality(80);
            imageZipper.setMaxWidth(4096);
            imageZipper.setMaxHeight(4096);
            // file is replaced only when compression succeeds, so on an IOException the original
            // picture is uploaded instead.
            file = imageZipper.compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The part is sent under the form field name file with a name made from the current time
        // in milliseconds, for example a time of 12345 gives 12345.jpg, and it is always labelled
        // image/jpeg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                System.currentTimeMillis() + ".jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), file));

        // The loading pop-up is dismissed first in both the success and the error callback, so it
        // does not outlive the request.
        final BasePopupView loading = new XPopup.Builder(this).asLoading(getString(R.string.data_loading));
        loading.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhJoinUploadPic(part)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhJoinUploadPicResp>() {
                    @Override
                    public void accept(ExhJoinUploadPicResp resp) throws Exception {
                        loading.dismiss();
                        if (resp == null) {
                            return;
                        }
                        if (resp.getCode() == 1 && resp.getData() != null) {
                            // A later upload overwrites the url, so only the most recent picture
                            // is submitted. combineUrl joins the returned path to the API host for
                            // the preview.
                            cardImgUrl = resp.getData().getUrl();
                            GlideHelper.with(JoinActivity.this).load(ApiManager.combineUrl(cardImgUrl)).into(ivCard);
                        } else {
                            // A failed upload keeps the previous url and preview and shows the
                            // server's message.
                            ToastUtils.showShortToastReplacing(JoinActivity.this, resp.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading.dismiss();
                        NetworkErrorHandler.showError(JoinActivity.this, throwable);
                    }
                });
    }

    private void submit() {
        // Text is trimmed, so a field holding only spaces counts as empty.
        String company = etCompany.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // The checks follow the form's order and each stops at the first gap, so only one toast
        // appears per tap.
        if (exhibitionId == null) {
            ToastUtils.showShortToastReplacing(this, "请选择展会");
            return;
        }
        if (TextUtils.isEmpty(company)) {
            ToastUtils.showShortToastReplacing(this, "请输入公司名称");
            return;
        }
        // good_type_id and demand_type are ints the endpoint always sends, so both must be chosen.
        if (goodTypeIndex < 0) {
            ToastUtils.showShortToastReplacing(this, "请选择产品类型");
            return;
        }
        if (demandTypeIndex < 0) {
            ToastUtils.showShortToastReplacing(this, "请选择需求类型");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToastReplacing(this, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToastReplacing(this, "请输入手机号");
            return;
        }
        // The type value arrives as an untyped number (a Double from Gson).
        int goodTypeId = Double.valueOf(goodTypes.get(goodTypeIndex).getValue().toString()).intValue();

        final BasePopupView loading = new XPopup.Builder(this).asLoading(getString(R.string.data_loading));
        loading.show();
        // The demand type's value is passed as given, and cardImgUrl may still be null here.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhPostJoin(company, exhibitionId, goodTypeId, demandTypes.get(demandTypeIndex).getValue(),
                        name, mobile, cardImgUrl)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp resp) throws Exception {
                        loading.dismiss();
                        if (resp == null) {
                            return;
                        }
                        // The server message is shown whatever the code; only code 1 closes the
                        // screen, so any other code leaves the form filled in for another try.
                        ToastUtils.showShortToastReplacing(JoinActivity.this, resp.getMsg());
                        if (resp.getCode() == 1) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading.dismiss();
                        NetworkErrorHandler.showError(JoinActivity.this, throwable);
                    }
                });
    }
}
