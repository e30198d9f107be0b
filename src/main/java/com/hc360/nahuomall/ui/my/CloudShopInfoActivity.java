/*
 * Lets the user view and edit a cloud shop's profile: its name, contact, phone, area, detailed
 * address, introduction, one logo and up to three photos. initView builds a bottom area dialog and
 * an upload progress dialog, then loads the province list and the saved shop info. Picking a
 * province or city in the dialog fetches the next level's list and feeds it back into the dialog's
 * selector. Each picked image is compressed and uploaded at once, and its returned URL is kept in
 * one of four slot fields. Submit validates the form and sends those URLs with the area ids held
 * in shared fields that both the loaded info and the dialog write.
 */
package com.hc360.nahuomall.ui.my;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developers.imagezipper.ImageZipper;
import com.google.gson.Gson;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.GetCitiesResp;
import com.hc360.nahuomall.data.GetDistrictsResp;
import com.hc360.nahuomall.data.GetProvincesResp;
import com.hc360.nahuomall.data.GetStoreInfoResp;
import com.hc360.nahuomall.data.ImgUploadResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import io.reactivex.functions.Consumer;
import lib.common.log.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own listener for every callback of the area dialog, so all region requests and the
 * final selection come back into this class.
 */
public class CloudShopInfoActivity extends BaseActivity implements OnAddressSelectedListener,
        AddressSelector.onSelectorAreaPositionListener,
        AddressSelector.OnDialogCloseListener, AddressSelector.OnRegionRequestListener {

    @BindView(R.id.act_cloud_shop_info_iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.act_cloud_shop_info_iv_first_shop_picture)
    ImageView ivFirstShopPicture;
    @BindView(R.id.act_cloud_shop_info_iv_second_shop_picture)
    ImageView ivSecondShopPicture;
    @BindView(R.id.act_cloud_shop_info_iv_third_shop_picture)
    ImageView ivThirdShopPicture;
    @BindView(R.id.act_cloud_shop_info_edt_shop_name)
    EditText edtShopName;
    @BindView(R.id.act_cloud_shop_info_edt_shop_contact_name)
    EditText edtShopContactName;
    @BindView(R.id.act_cloud_shop_info_edt_shop_contact_phone)
    EditText edtShopContactPhone;
    @BindView(R.id.act_cloud_shop_info_edt_select_area)
    TextView edtSelectArea;
    @BindView(R.id.act_cloud_shop_info_edt_detail_address)
    EditText edtDetailAddress;
    @BindView(R.id.act_cloud_shop_info_edt_shop_brief_introduction)
    EditText edtShopBriefIntroduction;
    @BindView(R.id.act_cloud_shop_info_toolbar)
    Toolbar toolBar;
    /**
     * Created in initView. The store-info and region responses write into its selector, so it must
     * exist before those responses arrive.
     */
    private BottomDialog dialog;
    /**
     * The three area ids stay null until the loaded store info or a dialog selection sets them.
     * Submit refuses to send while any of them is still null.
     */
    private Integer provinceId;
    private Integer cityId;
    private Integer districtId;
    /**
     * Names matching the three ids above. They are handed back to the dialog when it is reopened.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * URL per image slot: index 0 is the logo and 1 to 3 are the photos. An empty string means the
     * slot has no image, and submit skips empty second and third photos.
     */
    private String shopLogoUrl = "";
    private String firstPictureUrl = "";
    private String secondPictureUrl = "";
    private String thirdPictureUrl = "";
    private ProgressDialog progressDialog;
    /**
     * Holds the compressed copy of the last picked image. It is replaced on every upload.
     */
    private File tempImageFile;//临时图片文件
    /**
     * Set to true only when the loaded store info has all three area ids above zero, and never
     * reset in this class. It picks the second argument passed to setCities and setCounties.
     */
    private boolean hasPresetArea = false;//是否有预设的地址
    /**
     * Shows a failed request's error. Used by every request here but the upload, which dismisses its
     * dialog instead.
     */
    private final Consumer<Throwable> showNetworkError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            NetworkErrorHandler.showError(CloudShopInfoActivity.this, throwable);
        }
    };


    /**
     * Binds the annotated view fields. Every method that touches those views depends on this bind
     * having run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cloud_shop_info);
        ButterKnife.bind(this);
    }

    /**
     * Compresses the file at path, sends it as a multipart upload under the user's session key and
     * the folder tradeId (pickImage always passes ""), and stores the result in slot index (0 to
     * 3). On code 1 the returned URL replaces the slot and is shown. On any other code the slot is
     * emptied and the camera placeholder is shown. A network error only closes the progress dialog
     * and leaves the slot as it was.
     */
    private void uploadImage(String path, String tradeId, int index) {
        RequestBody type = RequestBody.create(null, String.valueOf(3));
        RequestBody userId = RequestBody.create(null, App.sessionKey);
        RequestBody source = RequestBody.create(null, String.valueOf(1280393));

        RequestBody folder = RequestBody.create(null, tradeId);

        RequestBody imgsize = RequestBody.create(null, "10000,10000");
        // The upload name is the current time in milliseconds plus ".jpg". The server answer, not
        // this name, decides the stored URL.
        String imageName = System.currentTimeMillis() + ".jpg";
        // Compresses to JPEG at quality 80 and at most 4096 by 4096 pixels. If compression throws,
        // the method returns before the dialog is shown, so nothing is sent and the slot keeps its
        // value.
        try {
            ImageZipper imageZipper = new ImageZipper(this);
            imageZipper.setQuality(80);
            imageZipper.setMaxWidth(4096);
            imageZipper.setMaxHeight(4096);
            tempImageFile = imageZipper.compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        MultipartBody.Part file = MultipartBody.Part.createFormData("cloud_shop", imageName,
                RequestBody.create(MediaType.parse("image/jpeg"),
                        tempImageFile));

        // The dialog has to be built in initView before any pick reaches this point. It cannot be
        // dismissed by touching outside it, so it stays up until the request ends.
        progressDialog.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiUploadImg(type, userId, source, folder, file, imgsize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ImgUploadResp>() {
                    @Override
                    public void accept(ImgUploadResp imgUploadResp) throws Exception {
                        progressDialog.dismiss();
                        // A null response closes the dialog but changes no slot and shows no
                        // message.
                        if (imgUploadResp != null) {
                            // The server's message is toasted on success and on failure alike.
                            ToastUtils.showShortToastReplacing(CloudShopInfoActivity.this, imgUploadResp.getMessage());
                            if (imgUploadResp.getCode() == 1) {
                                switch (index) {
                                    case 0:
                                        shopLogoUrl = imgUploadResp.getData().getFile_info().getUrl();
                                        ImageLoader.loadTransformedActivityImage(CloudShopInfoActivity.this, ApiManager.combineUrl(shopLogoUrl), ivShopLogo);
                                        break;
                                    case 1:
                                        firstPictureUrl = imgUploadResp.getData().getFile_info().getUrl();
                                        ImageLoader.loadTransformedActivityImage(CloudShopInfoActivity.this, ApiManager.combineUrl(firstPictureUrl), ivFirstShopPicture);
                                        break;
                                    case 2:
                                        secondPictureUrl = imgUploadResp.getData().getFile_info().getUrl();
                                        ImageLoader.loadTransformedActivityImage(CloudShopInfoActivity.this, ApiManager.combineUrl(secondPictureUrl), ivSecondShopPicture);
                                        break;
                                    case 3:
                                        thirdPictureUrl = imgUploadResp.getData().getFile_info().getUrl();
                                        ImageLoader.loadTransformedActivityImage(CloudShopInfoActivity.this, ApiManager.combineUrl(thirdPictureUrl), ivThirdShopPicture);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // On a rejected upload the slot is cleared, so submit will not
                                // send an image the server refused. The camera icon, set as the
                                // error image, is put back in the view.
                                switch (index) {
                                    case 0:
                                        shopLogoUrl = "";
                                        GlideHelper.with(CloudShopInfoActivity.this).load("").error(R.mipmap.evaluation_camera).into(ivShopLogo);
                                        break;
                                    case 1:
                                        firstPictureUrl = "";
                                        GlideHelper.with(CloudShopInfoActivity.this).load("").error(R.mipmap.evaluation_camera).into(ivFirstShopPicture);
                                        break;
                                    case 2:
                                        secondPictureUrl = "";
                                        GlideHelper.with(CloudShopInfoActivity.this).load("").error(R.mipmap.evaluation_camera).into(ivSecondShopPicture);
                                        break;
                                    case 3:
                                        thirdPictureUrl = "";
                                        GlideHelper.with(CloudShopInfoActivity.this).load("").error(R.mipmap.evaluation_camera).into(ivThirdShopPicture);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a failed request only the dialog closes. No toast is shown and the
                        // slot keeps whatever it held before.
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the saved shop and fills the form. A null response or a code other than 1 leaves the
     * form blank, and a failed request goes to showNetworkError. Text fields are only overwritten
     * when the server value is non-empty.
     */
    private void loadStoreInfo() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStoreInfo(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreInfoResp>() {
                    @Override
                    public void accept(GetStoreInfoResp getStoreInfoResp) throws Exception {
                        // Logs the whole response as JSON.
                        Logger.log("CloudShopInfoActivity", "getCloudShopInfo=" + new Gson().toJson(getStoreInfoResp));
                        if (getStoreInfoResp == null || getStoreInfoResp.getCode() != 1) {
                            return;
                        }
                        if (!TextUtils.isEmpty(getStoreInfoResp.getData().getCustomer_shop().getShop_name())) {
                            edtShopName.setText(getStoreInfoResp.getData().getCustomer_shop().getShop_name());
                            // Moves the cursor to the end of the loaded name.
                            edtShopName.setSelection(getStoreInfoResp.getData().getCustomer_shop().getShop_name().length());
                        }
                        if (!TextUtils.isEmpty(getStoreInfoResp.getData().getCustomer_shop().getContact())) {
                            edtShopContactName.setText(getStoreInfoResp.getData().getCustomer_shop().getContact());
                        }
                        if (!TextUtils.isEmpty(getStoreInfoResp.getData().getCustomer_shop().getMobile_no())) {
                            edtShopContactPhone.setText(getStoreInfoResp.getData().getCustomer_shop().getMobile_no());
                        }
                        // The area label joins the three names with no separator. For example,
                        // province "A", city "B" and district "C" show as "ABC". The label is only
                        // written when the province name is non-empty.
                        if (!TextUtils.isEmpty(getStoreInfoResp.getData().getCustomer_shop().getProvince__province_name())) {
                            edtSelectArea.setText(getStoreInfoResp.getData().getCustomer_shop().getProvince__province_name() + getStoreInfoResp.getData().getCustomer_shop().getCity__city_name() + getStoreInfoResp.getData().getCustomer_shop().getDistrict__district_name());
                        }
                        // The ids and names are copied even when the label above was skipped. This
                        // means an empty area from the server still sets these fields.
                        provinceId = getStoreInfoResp.getData().getCustomer_shop().getProvince_id();
                        provinceName = getStoreInfoResp.getData().getCustomer_shop().getProvince__province_name();
                        cityId = getStoreInfoResp.getData().getCustomer_shop().getCity_id();
                        cityName = getStoreInfoResp.getData().getCustomer_shop().getCity__city_name();
                        districtId = getStoreInfoResp.getData().getCustomer_shop().getDistrict();
                        districtName = getStoreInfoResp.getData().getCustomer_shop().getDistrict__district_name();
                        // Only a full area (all three ids above zero) is preset on the selector
                        // and marks hasPresetArea. For example, ids 5, 12 and 0 leave the selector
                        // without a default.
                        if (provinceId > 0 && cityId > 0 && districtId > 0) {
                            dialog.getSelector().setDefaultArea(provinceId, cityId, districtId);
                            hasPresetArea = true;
                        }
                        if (!TextUtils.isEmpty(getStoreInfoResp.getData().getCustomer_shop().getAddress())) {
                            edtDetailAddress.setText(getStoreInfoResp.getData().getCustomer_shop().getAddress());
                        }
                        if (!TextUtils.isEmpty(getStoreInfoResp.getData().getCustomer_shop().getContent())) {
                            edtShopBriefIntroduction.setText(getStoreInfoResp.getData().getCustomer_shop().getContent());
                        }
                        if (!TextUtils.isEmpty(getStoreInfoResp.getData().getCustomer_shop().getShop_logo())) {
                            shopLogoUrl = getStoreInfoResp.getData().getCustomer_shop().getShop_logo();
                            ImageLoader.loadTransformedActivityImage(CloudShopInfoActivity.this, ApiManager.combineUrl(shopLogoUrl), ivShopLogo);
                        }
                        if (!TextUtils.isEmpty(getStoreInfoResp.getData().getCustomer_shop().getShop_photo())) {
                            // Splits on a literal pipe; it is escaped because a bare "|" in a
                            // regex means alternation. The same pipe is used when submit joins the
                            // photos. For example, "a.jpg|b.jpg" fills the first and second slots
                            // and leaves the third empty. The third slot is filled only when there
                            // are exactly three pieces.
                            String[] strings = getStoreInfoResp.getData().getCustomer_shop().getShop_photo().split("\\|");
                            if (strings.length >= 1) {
                                firstPictureUrl = strings[0];
                                ImageLoader.loadTransformedActivityImage(CloudShopInfoActivity.this, ApiManager.combineUrl(firstPictureUrl), ivFirstShopPicture);
                            }
                            if (strings.length >= 2) {
                                secondPictureUrl = strings[1];
                                ImageLoader.loadTransformedActivityImage(CloudShopInfoActivity.this, ApiManager.combineUrl(secondPictureUrl), ivSecondShopPicture);
                            }
                            if (strings.length == 3) {
                                thirdPictureUrl = strings[2];
                                ImageLoader.loadTransformedActivityImage(CloudShopInfoActivity.this, ApiManager.combineUrl(thirdPictureUrl), ivThirdShopPicture);
                            }
                        }
                    }
                }, showNetworkError);
    }

    /**
     * A null list or a code other than 1 leaves the dialog's list untouched. pk goes into field id
     * and the name into name, the same fields onAddressSelected() reads back.
     */
    private void showCities(GetCitiesResp getCitiesResp) {
        if (getCitiesResp == null || getCitiesResp.getCode() != 1) {
            return;
        }
        List<City> cities = new ArrayList<>();
        for (GetCitiesResp.Cities city : getCitiesResp.getCities()) {
            City city1 = new City();
            city1.name = city.getCity_name();
            city1.id = city.getPk();
            cities.add(city1);
        }
        // The second argument is 1 once a preset area was loaded, otherwise 0. Because
        // hasPresetArea is never cleared, it stays 1 for every later city list too.
        if (hasPresetArea) {
            dialog.getSelector().setCities(cities, 1);
        } else {
            dialog.getSelector().setCities(cities, 0);
        }
    }

    /**
     * Builds the county list for the dialog like showCities does, with the same null and code
     * guard and the same hasPresetArea switch.
     */
    private void showDistricts(GetDistrictsResp getDistrictsResp) {
        if (getDistrictsResp == null || getDistrictsResp.getCode() != 1) {
            return;
        }

        List<County> districts = new ArrayList<>();
        for (GetDistrictsResp.Districts district : getDistrictsResp.getDistricts()) {
            County district1 = new County();
            district1.id = district.getPk();
            district1.name = district.getDistrict_name();
            districts.add(district1);
        }
        if (hasPresetArea) {
            dialog.getSelector().setCounties(districts, 1);
        } else {
            dialog.getSelector().setCounties(districts, 0);
        }
    }

    /**
     * Has no null or code check of its own; it relies on loadProvinces having already rejected a
     * null response or a code other than 1. pk becomes the id that onProvinceSelected later
     * receives.
     */
    private void showProvinces(GetProvincesResp getProvincesResp) {
        List<Province> provinces = new ArrayList<>();
        for (GetProvincesResp.Provinces provinces1 : getProvincesResp.getProvinces()) {
            Province province = new Province();
            province.name = provinces1.getProvince_name();
            province.id = provinces1.getPk();
            provinces.add(province);
        }

        dialog.getSelector().setProvinces(provinces);
    }

    /**
     * Fetches the province list once. The city and district lists are fetched later, only as the
     * user picks in the dialog.
     */
    private void loadProvinces() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetProvinces()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetProvincesResp>() {
                    @Override
                    public void accept(GetProvincesResp getProvincesResp) throws Exception {
                        if (getProvincesResp == null || getProvincesResp.getCode() != 1) {
                            return;
                        }
                        showProvinces(getProvincesResp);

                    }
                }, showNetworkError);
    }

    /**
     * Order matters: the bottom dialog is created first because both requests started here write
     * into its selector when they answer. The progress dialog is created before any image can be
     * picked and uploaded.
     */
    @Override
    protected void initView() {
        dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.setOnRegionRequestListener(this);
        dialog.setDialogDismisListener(this);
        dialog.setSelectorAreaPositionListener(this);
        // Uses three levels: province, city and county. The town passed to onAddressSelected is
        // ignored by this class.
        dialog.getSelector().setThreeLevels(true);
        loadProvinces();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.uploading));
        progressDialog.setCanceledOnTouchOutside(false);
        loadStoreInfo();
        // The toolbar's back arrow closes the screen without saving anything.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens a single-choice picker (camera allowed, two columns, dark themed) and uploads the
     * chosen image into slot requestCode, using the same 0 to 3 numbering as uploadImage. A cancel
     * or an empty result does nothing.
     */
    private void pickImage(final int requestCode) {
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
                        // With single choice only the first item is used. A requestCode outside 0
                        // to 3 uploads nothing.
                        if (result.size() > 0) {
                            switch (requestCode) {
                                case 0:
                                    uploadImage(result.get(0).getPath(), "", 0);
                                    break;
                                case 1:
                                    uploadImage(result.get(0).getPath(), "", 1);
                                    break;
                                case 2:
                                    uploadImage(result.get(0).getPath(), "", 2);
                                    break;
                                case 3:
                                    uploadImage(result.get(0).getPath(), "", 3);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                    }
                })
                .start();

    }

    /**
     * The four image views open the picker for slots 0 to 3. The area row opens the region dialog.
     * The submit button validates the form and then saves.
     */
    @OnClick({R.id.act_cloud_shop_info_iv_shop_logo, R.id.act_cloud_shop_info_iv_first_shop_picture, R.id.act_cloud_shop_info_iv_second_shop_picture, R.id.act_cloud_shop_info_iv_third_shop_picture,
            R.id.act_cloud_shop_info_layout_select_area, R.id.act_cloud_shop_info_tv_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_cloud_shop_info_iv_shop_logo:
                pickImage(0);
                break;
            case R.id.act_cloud_shop_info_iv_first_shop_picture:
                pickImage(1);
                break;
            case R.id.act_cloud_shop_info_iv_second_shop_picture:
                pickImage(2);
                break;
            case R.id.act_cloud_shop_info_iv_third_shop_picture:
                pickImage(3);
                break;
            case R.id.act_cloud_shop_info_layout_select_area:
                if (dialog != null) {
                    // The currently held ids and names are handed to the dialog only when the
                    // selector's pick is complete and it is not loading.
                    if (dialog.getSelector().isComplete() && !dialog.getSelector().isLoading()) {
                        // The street level is filled with 0 and null, since only three levels are
                        // used.
                        dialog.getSelector().setSelectedArea(provinceId, provinceName, cityId, cityName, districtId, districtName, 0, null);
                    }
                    dialog.show();
                }

                break;
            case R.id.act_cloud_shop_info_tv_submit_btn:
                // Checks run in this order and stop at the first failure with a toast: name,
                // contact, phone present, phone format, province, city, district, detail address.
                // The introduction and the images are not required.
                if (TextUtils.isEmpty(edtShopName.getText().toString().trim())) {
                    ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_cloud_shop_name));
                } else if (TextUtils.isEmpty(edtShopContactName.getText().toString().trim())) {
                    ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_cloud_shop_contact_name));
                } else if (TextUtils.isEmpty(edtShopContactPhone.getText().toString().trim())) {
                    ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_cloud_shop_contact_phone));
                } else if (!NumberUtils.isMobileNumber(edtShopContactPhone.getText().toString().trim())) {
                    ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_valid_mobile_phone));
                } else if (provinceId == null) {
                    ToastUtils.showShortToastReplacing(this, "请选择省份");
                } else if (cityId == null) {
                    ToastUtils.showShortToastReplacing(this, "请选择城市");
                } else if (districtId == null) {
                    ToastUtils.showShortToastReplacing(this, "请选择地区");
                } else if (TextUtils.isEmpty(edtDetailAddress.getText().toString().trim())) {
                    ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_cloud_shop_detail_address));
                } else {
                    // Joins the photo URLs with "|", skipping an empty second or third. For
                    // example, "a", "" and "c" give "a|c". An empty first with second "b" gives
                    // "|b".
                    String shopPhotoUrl = firstPictureUrl;
                    if (!secondPictureUrl.isEmpty()) {
                        shopPhotoUrl += "|" + secondPictureUrl;
                    }
                    if (!thirdPictureUrl.isEmpty()) {
                        shopPhotoUrl += "|" + thirdPictureUrl;
                    }
                    // The text is sent as typed; the trim was used only for the emptiness checks.
                    // The phone text fills two parameters, and the last argument is the constant
                    // 1.
                    ApiManager.getInstance().getService(NaHuoApiService.class)
                            .apiSaveStoreInfo(edtShopName.getText().toString(), shopPhotoUrl, shopLogoUrl,
                                    edtShopContactName.getText().toString(), edtDetailAddress.getText().toString(),
                                    edtShopContactPhone.getText().toString(), edtShopContactPhone.getText().toString(),
                                    edtShopBriefIntroduction.getText().toString(), provinceId, cityId, districtId, 1)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new Consumer<DummyResp>() {
                                @Override
                                public void accept(DummyResp dummyResp) throws Exception {
                                    if (dummyResp != null) {
                                        if (dummyResp.getCode() == 1) {
                                            ToastUtils.showShortToastReplacing(CloudShopInfoActivity.this, getString(R.string.cloud_shop_info_setting_success));
                                            // Result code 14 is set only when the save succeeds,
                                            // just before the screen closes.
                                            setResult(14);
                                            CloudShopInfoActivity.this.finish();
                                        } else {
                                            // When the server rejects the save, its message is
                                            // shown and the form stays open for another try.
                                            ToastUtils.showShortToastReplacing(CloudShopInfoActivity.this, dummyResp.getMessage());
                                        }
                                    }
                                }
                            }, showNetworkError);
                }

                break;
            default:
                break;
        }
    }


    /**
     * Closing the selector's dialog only dismisses it; the held area fields keep their values.
     */
    @Override
    public void dialogclose() {
        dialog.dismiss();
    }

    /**
     * A missing level becomes an empty name and id 0. For example, a province-only pick shows just
     * the province name, with city and district ids set to 0. The preset area from the loaded info
     * is dropped once the user has chosen an area, and then the dialog closes.
     */
    @Override
    public void onAddressSelected(Province province, City city, County district, Street town) {
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        districtName = district == null ? "" : district.name;
        provinceId = province == null ? 0 : province.id;
        cityId = city == null ? 0 : city.id;
        districtId = district == null ? 0 : district.id;
        edtSelectArea.setText(provinceName + cityName + districtName);
        if (dialog != null) {
            dialog.getSelector().clearDefaultArea();
            dialog.dismiss();
        }
    }

    /**
     * Does nothing; the chosen area is taken only in onAddressSelected.
     */
    @Override
    public void onCountySelected(int id) {

    }

    /**
     * Does nothing; this class does not track selector positions.
     */
    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {

    }

    /**
     * Called with the id of the province the user picked, which is the pk set in showProvinces. It
     * fetches that province's cities, and showCities then fills the next level of the selector.
     */
    @Override
    public void onProvinceSelected(int id) {//市级
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetCities(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetCitiesResp>() {
                    @Override
                    public void accept(GetCitiesResp getCitiesResp) throws Exception {
                        showCities(getCitiesResp);
                    }
                }, showNetworkError);
    }

    /**
     * Called with the picked city's pk. It fetches that city's districts, which showDistricts then
     * loads as the county level.
     */
    @Override
    public void onCitySelected(int id) {//县级
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetDistricts(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetDistrictsResp>() {
                    @Override
                    public void accept(GetDistrictsResp getDistrictsResp) throws Exception {
                        showDistricts(getDistrictsResp);
                    }
                }, showNetworkError);
    }
}
