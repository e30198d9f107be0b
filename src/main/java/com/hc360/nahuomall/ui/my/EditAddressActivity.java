/*
 * Lets the user edit one saved delivery address and send it to the server. The screen reads the
 * address from the intent extras, fills the form, and builds a bottom dialog whose selector is fed
 * one level at a time: provinces are fetched up front, and each province, city or district the
 * user picks triggers a request for the next level, whose reply becomes selector beans. A
 * completed selection writes names and ids into fields, which saveAddress validates and posts, and
 * a success broadcasts change events and finishes the screen. A separate path copies a contact's
 * name and first phone number into the form, asking for the contacts permission first.
 */
package com.hc360.nahuomall.ui.my;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.CustomerAddressResp;
import com.hc360.nahuomall.data.GetCitiesResp;
import com.hc360.nahuomall.data.GetDistrictsResp;
import com.hc360.nahuomall.data.GetProvincesResp;
import com.hc360.nahuomall.data.GetTownsResp;
import com.hc360.nahuomall.data.SaveAddressResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NetworkUtils;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.AddressChangedEvent;
import com.hc360.nahuomall.util.event.AddressUpdateEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Edit an address.
 * 编辑地址
 */
public class EditAddressActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.onSelectorAreaPositionListener, AddressSelector.OnDialogCloseListener, AddressSelector.OnRegionRequestListener {

    /**
     * Set to this activity in onCreate, after loadAddressFromBundle has run, and used for toasts,
     * the network check and error display.
     */
    private Context context;
    @BindView(R.id.act_edit_address_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.act_edit_address_edt_contacts)
    EditText edtContacts;
    @BindView(R.id.act_edit_address_edt_phone)
    EditText edtPhone;
    @BindView(R.id.act_edit_address_edt_detail_address)
    EditText edtDetailAddress;
    @BindView(R.id.act_edit_address_tv_select_region)
    TextView tvSelectRegion;
    @BindView(R.id.act_edit_address_switch_setting_default_address) //默认地址
    Switch switchSettingDefaultAddress;
    @BindView(R.id.act_edit_address_iv_loading_icon)
    ImageView ivLoadingIcon;

    /**
     * Created in loadAddressFromBundle, with this activity registered as its selection,
     * region-request, close and position listener.
     */
    private BottomDialog addressDialog; //地址选择器

    /**
     * Server id of the address being edited, sent as-is by saveAddress; it stays 0 when the intent
     * carries no address.
     */
    private int id;
    /**
     * Compared with id after a successful save, and only when both are equal and positive is an
     * AddressUpdateEvent posted.
     */
    private int orderAddressId;  //待确认订单中的地址id
    /**
     * The region ids and names below start from the passed address, are replaced by
     * onAddressSelected, seed the dialog in chooseDistrict, and (ids only) are sent by
     * saveAddress.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * Starts at 1 and is put back to 1 whenever no town is chosen in onAddressSelected().
     */
    private int jdAddressId = 1;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String townName;
    private boolean isDefaultAddress = false;
    /**
     * Blocks a second save request while one is in flight, and is cleared on a network error or a
     * reply code other than 1.
     */
    private boolean isSaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_address);
        loadAddressFromBundle(getIntent().getExtras());
        context = this;
    }

    /**
     * When b is true, shows the loading gif from the app's assets; otherwise clears the image with
     * resource 0 and hides the view.
     */
    private void showLoading(boolean b){
        if(b){
            ImageLoader.loadUriImage(this, Uri.parse("file:///android_asset/loading.gif"), ivLoadingIcon);
            ivLoadingIcon.setVisibility(View.VISIBLE);
        }else {
            ivLoadingIcon.setImageResource(0);
            ivLoadingIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from the serialized "address" extra if there is one, then builds the region
     * dialog and starts the province request. A missing confirmOrderOfAddressId defaults to 0,
     * which never passes the positive-id check in saveAddress. The loading indicator is shown and
     * hidden within this one call.
     */
    private void loadAddressFromBundle(Bundle bundle){
        showLoading(true);
        orderAddressId = bundle.getInt("confirmOrderOfAddressId", 0);
        CustomerAddressResp.Address_list address = (CustomerAddressResp.Address_list) bundle.getSerializable("address");
        if (address != null){
            edtContacts.setText(address.getCustomer_name());
            // Puts the cursor after the name so the user can keep typing at its end.
            edtContacts.setSelection(address.getCustomer_name().length());
            edtPhone.setText(address.getPhone_no());
            // The four names are joined with no separator, e.g. "A","B","C","D" gives "ABCD". This
            // matches the text onAddressSelected() builds after a new selection.
            String selectRegion = String.format(Locale.getDefault(), "%s%s%s%s", address.getProvince__province_name(), address.getCity__city_name(), address.getDistrict__district_name(), address.getJd_address__town_name());
            tvSelectRegion.setText(selectRegion);
            edtDetailAddress.setText(address.getAddress());
            //默认地址
            switchSettingDefaultAddress.setChecked(address.getIs_default());
            switchSettingDefaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    isDefaultAddress = b;
                }
            });
            //获取各种单位对应的ID
            id = address.getId();
            provinceId = address.getProvince_id();
            cityId = address.getCity_id();
            districtId = address.getDistrict_id();
            // The stored town id replaces the starting value of 1.
            jdAddressId = address.getJd_address_id();
            provinceName = address.getProvince__province_name();
            cityName = address.getCity__city_name();
            districtName = address.getDistrict__district_name();
            townName = address.getJd_address__town_name();
        }

        //加载地区
        addressDialog = new BottomDialog(this);
        addressDialog.setOnAddressSelectedListener(this);
        addressDialog.setOnRegionRequestListener(this);
        addressDialog.setDialogDismisListener(this);
        addressDialog.setSelectorAreaPositionListener(this);
        fetchProvinces();
        // Preselects only province, city and district here; the town is passed later, in
        // chooseDistrict, through setSelectedArea.
        addressDialog.getSelector().setDefaultArea(provinceId, cityId, districtId);
        showLoading(false);
    }

    /**
     * Maps each city to a selector City bean (name, with pk as id) and gives the list to the
     * selector with the argument 1. A null reply or any code other than 1 leaves the selector
     * unchanged.
     */
    private void onCitiesLoaded(GetCitiesResp resp){
        if (resp != null && resp.getCode() == 1) {
            List<City> list = new ArrayList<>();
            for (GetCitiesResp.Cities cities : resp.getCities()) {
                City city = new City();
                city.name = cities.getCity_name();
                city.id = cities.getPk();
                list.add(city);
            }
            addressDialog.getSelector().setCities(list, 1);
        }
    }

    /**
     * Same mapping as onCitiesLoaded, for the districts, which the selector calls counties.
     */
    private void onDistrictsLoaded(GetDistrictsResp resp){
        if (resp != null && resp.getCode() == 1) {
            List<County> list = new ArrayList<>();
            for (GetDistrictsResp.Districts districts : resp.getDistricts()) {
                County district = new County();
                district.id = districts.getPk();
                district.name = districts.getDistrict_name();
                list.add(district);
            }
            addressDialog.getSelector().setCounties(list, 1);
        }
    }

    /**
     * Unlike the other three handlers, this one does not check the reply itself, because
     * fetchProvinces calls it only for a non-null reply with code 1.
     */
    private void onProvincesLoaded(GetProvincesResp resp){
        List<Province> list = new ArrayList<>();
        for (GetProvincesResp.Provinces provinces : resp.getProvinces()) {
            Province province = new Province();
            province.name = provinces.getProvince_name();
            province.id = provinces.getPk();
            list.add(province);
        }
        addressDialog.getSelector().setProvinces(list);
    }

    /**
     * Towns are keyed by getId() rather than by pk, unlike the other levels.
     */
    private void onTownsLoaded(GetTownsResp resp){
        if (resp != null && resp.getCode() == 1) {
            List<Street> list = new ArrayList<>();
            for (GetTownsResp.Towns towns : resp.getTowns()) {
                Street town = new Street();
                town.id = towns.getId();
                // A town with an empty name gets the fixed label 全区 instead of a blank entry.
                town.name = towns.getTown_name().isEmpty() ? "全区" : towns.getTown_name();
                list.add(town);
            }
            addressDialog.getSelector().setStreets(list, 1);
        }
    }

    /**
     * Requests the province list once, and errors are shown through NetworkErrorHandler.
     * chooseDistrict refuses to open the dialog until the selector holds provinces.
     */
    private void fetchProvinces(){
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetProvinces()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetProvincesResp>() {
                    @Override
                    public void accept(GetProvincesResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            onProvincesLoaded(resp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(EditAddressActivity.this, throwable);
                    }
                });
    }

    @Override
    protected void initPage() {
        // The toolbar's navigation icon closes the screen without saving.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Called by the selector when a province is picked, it fetches that province's cities, which
     * reach the selector through onCitiesLoaded. The parameter shadows the provinceId field, which
     * this method leaves unchanged.
     */
    @Override
    public void onProvinceSelected(int provinceId) {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetCities(provinceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetCitiesResp>() {
                    @Override
                    public void accept(GetCitiesResp resp) throws Exception {
                        onCitiesLoaded(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(EditAddressActivity.this, throwable);
                    }
                });
    }

    /**
     * Next level down: fetches the picked city's districts and passes them to onDistrictsLoaded.
     */
    @Override
    public void onCitySelected(int cityId) {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetDistricts(cityId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetDistrictsResp>() {
                    @Override
                    public void accept(GetDistrictsResp resp) throws Exception {
                        onDistrictsLoaded(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(EditAddressActivity.this, throwable);
                    }
                });
    }

    /**
     * Last level: fetches the picked district's towns and passes them to onTownsLoaded.
     */
    @Override
    public void onCountySelected(int districtId) {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetTowns(districtId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetTownsResp>() {
                    @Override
                    public void accept(GetTownsResp resp) throws Exception {
                        onTownsLoaded(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(EditAddressActivity.this, throwable);
                    }
                });
    }

    /**
     * The positions are ignored, because the selection state comes only from onAddressSelected.
     */
    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {
    }

    @Override
    public void dialogclose() {
        // Closes the dialog and leaves the stored selection as it was.
        addressDialog.dismiss();
    }

    /**
     * Any level may be null. A null level gives an empty name and id 0, except the town, whose id
     * falls back to 1. Example: province A, city B, district C and no town give the label "ABC",
     * ids (A, B, C, 1) and an empty townName. This label is the text that saveAddress checks for
     * emptiness and puts before the detail address in the update event.
     */
    @Override
    public void onAddressSelected(Province province, City city, County area, Street street) {
        // 确认选择的数据，区级以下可能为空，需判空
        String address = (province == null ? "" : province.name) +
                (city == null ? "" : city.name) +
                (area == null ? "" : area.name) +
                (street == null ? "" : street.name);

        //保存省地区id等信息
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        districtName = area == null ? "" : area.name;
        townName = street == null ? "" : street.name;
        provinceId = province == null ? 0 : province.id;
        cityId = city == null ? 0 : city.id;
        districtId = area == null ? 0 : area.id;
        jdAddressId = street == null ? 1 : street.id;

        tvSelectRegion.setText(address);
        if (addressDialog != null) {
            // Clears the default area set in loadAddressFromBundle, then closes the dialog.
            addressDialog.getSelector().clearDefaultArea();
            addressDialog.dismiss();
        }
    }

    @OnClick(R.id.act_edit_address_btn_select_contacts)
    public void readContacts(){
        // Without the permission, it requests it with code 0, and onRequestPermissionsResult opens
        // the picker once it is granted; with the permission, the picker opens at once.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // 动态申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 0);
        } else {
            //打开联系人界面
            pickContact();
        }
    }

    /**
     * The chosen contact comes back in onActivityResult under request code 0.
     */
    private void pickContact(){
        //利用隐式intent打开联系人界面
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
    }

    //选择地区
    @OnClick(R.id.act_edit_address_tv_select_region)
    public void chooseDistrict(){
        // When offline, a toast is shown and the dialog stays closed.
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
            return;
        }
        // Also returns silently while the province list has not arrived or while the selector is
        // loading a level.
        if(addressDialog == null || !addressDialog.getSelector().hasProvinces() || addressDialog.getSelector().isLoading()){
            return;
        }
        // Seeds the selector with the current selection, town included, so reopening the dialog
        // shows the last choice.
        addressDialog.getSelector().setSelectedArea(provinceId, provinceName, cityId, cityName, districtId, districtName, jdAddressId, townName);
        addressDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant of the single requested permission opens the picker; a denial does nothing.
        if(requestCode == 0 && grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择联系人并被确定返回后回调此方法
        if(requestCode == 0 && resultCode == RESULT_OK) {
            Uri contactUri = data.getData(); //返回的uri
            @SuppressWarnings("ConstantConditions")
            ContentResolver contentResolver = getContentResolver();
            if (contentResolver == null) return;
            // Reads the picked contact's row. A non-empty display name goes into the contacts
            // field, and the row's _ID then selects that contact's phone rows.
            Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
            cursor.moveToFirst();
            //获取联系人的名字
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            if (!TextUtils.isEmpty(name)) {
                //获取到名字后赋值给edt_contacts
                edtContacts.setText(name);
                edtContacts.setSelection(name.length());
            }

            //获取结点id
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            cursor.close();

            //根据结点id获取电话信息
            //result是Cursor对象
            Cursor result = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            // Only the first phone row of the contact is used.
            if (result.moveToFirst()) {
                int phoneData = result.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                @SuppressWarnings("unused")
                int type = result.getInt(result.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                String phoneTitle = result.getString(phoneData);
                if(!TextUtils.isEmpty(phoneTitle)){
                    // Example: "+86 138 0013 8000" becomes "13800138000" once the prefix and every
                    // space are removed.
                    phoneTitle = phoneTitle.replace("+86", "").replace(" ", "");
                    edtPhone.setText(phoneTitle);
                }
            }
            if (!result.isClosed()) {
                result.close();
            }
        }
    }

    //保存地址
    @OnClick(R.id.act_edit_address_tv_save)
    public void saveAddress(){
        // Checks the form in a fixed order and stops at the first failure, showing its toast: a
        // name of 2 to 10 characters, a phone accepted by NumberUtils.isMobileNumber, a non-empty
        // region label, then a non-empty detail address. Example: a one-character name fails the
        // length check before the phone is read.
        String contacts = edtContacts.getText().toString();
        if(TextUtils.isEmpty(contacts)){
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_fill_in_name));
            return;
        }else if(contacts.length()<2){
            ToastUtils.showShortToastReplacing(context, getString(R.string.name_is_too_short));
            return;
        }else if(contacts.length()>10){
            ToastUtils.showShortToastReplacing(context, getString(R.string.name_is_too_long));
            return;
        }

        String phone = edtPhone.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_fill_in_phone));
            return;
        }else  if(!NumberUtils.isMobileNumber(phone)){
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_fill_in_valid_phone));
            return;
        }

        // Only the label text is checked here; the ids sent are whatever the region fields
        // currently hold.
        final String district = tvSelectRegion.getText().toString();
        if(TextUtils.isEmpty(district)){
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_select_region));
            return;
        }

        final String detailAddress = edtDetailAddress.getText().toString();
        if(TextUtils.isEmpty(detailAddress)){
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_fill_in_detailed_address));
            return;
        }
        // A tap while a save is in flight does nothing.
        if(!isSaving){
            isSaving = true;
            ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiEditSaveAddress(id, contacts, phone, provinceId, cityId, districtId, jdAddressId, detailAddress, switchSettingDefaultAddress.isChecked())
                    .compose(RxSchedulers.applySchedulers())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Runs before the error reaches subscribe, so the flag is reset and
                            // the error is shown here, and the subscribe error consumer only
                            // swallows it.
                            isSaving = false;
                            NetworkErrorHandler.showError(context, throwable);
                        }
                    })
                    .subscribe(new Consumer<SaveAddressResp>() {
                        @Override
                        public void accept(SaveAddressResp resp) throws Exception {
                            if (resp != null) {
                                if (resp.getCode() == 1) {
                                    //提示信息
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.edit_success));
                                    //通知所有页面 其中一个地址内容被修改了
                                    EventBus.getDefault().post(new AddressChangedEvent());
                                    //通知待确认订单中的地址
                                    if(id == orderAddressId && orderAddressId >0 && id>0){
                                        // The order-confirmation screen gets the new name, the
                                        // phone, and the region label joined directly to the
                                        // detail address.
                                        final AddressUpdateEvent event = new AddressUpdateEvent();
                                        event.setName(contacts);
                                        event.setPhone(phone);
                                        event.setAddress(district + detailAddress);
                                        EventBus.getDefault().post(event);
                                    }
                                    //返回前一个页面
                                    finish();
                                } else {
                                    // The server refused the save, so the flag is reset to let the
                                    // user retry.
                                    isSaving = false;
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.edit_failure));
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Already shown and reset in doOnError.
                        }
                    });
        }
    }
}
