/*
 * Runs the screen for entering a new delivery address: a contact name and phone (typed, or picked
 * from the device contacts), a region chosen in a bottom dialog, a detail line and a
 * default-address switch. The region dialog fills level by level. Opening it requests provinces,
 * and picks at the upper levels call back into onProvinceSelected, onCitySelected or
 * onCountySelected, which request the next level and feed it to the dialog's selector.
 * onAddressSelected stores the chosen ids in fields and writes the joined names to the region text
 * view. saveAddress validates the form and sends the stored ids and text to the server; on success
 * it posts an AddressChangedEvent and closes.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.GetCitiesResp;
import com.hc360.nahuomall.data.GetDistrictsResp;
import com.hc360.nahuomall.data.GetProvincesResp;
import com.hc360.nahuomall.data.GetTownsResp;
import com.hc360.nahuomall.data.SaveAddressResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NetworkUtils;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.AddressChangedEvent;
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

/**
 * Acts as every listener the address dialog needs, so all selector callbacks (final pick, close,
 * positions, next-level requests) land in this activity.
 */
public class AddAddressActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener, AddressSelector.OnRegionRequestListener {
    /**
     * Created on the first region tap and reused after that. The response handlers write into its
     * selector, so they depend on it having been created first.
     */
    private BottomDialog addressDialog;

    @BindView(R.id.act_add_address_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.act_add_address_edt_contacts)
    EditText edtContacts;
    @BindView(R.id.act_add_address_edt_phone)
    EditText edtPhone;
    @BindView(R.id.act_add_address_tv_select_region)
    TextView tvSelectRegion;
    @BindView(R.id.act_add_address_edt_detail_address)
    EditText edtDetailAddress;
    @BindView(R.id.act_add_address_switch_setting_default_address)
    Switch switchSettingDefaultAddress;

    private Context context;
    /**
     * Only townId has an initializer; the other three start at 0. A town id of 1 is also the
     * fallback in onAddressSelected when no town is picked. saveAddress sends all four values as
     * they are.
     */
    private int provinceId, cityId, districtId, townId = 1;
    /**
     * Mirrors the switch through the listener set in initListeners, and is read only when saving.
     */
    private boolean defaultAddress = false;
    /**
     * True while a save request is in flight, so repeated taps on save send nothing. It is reset
     * on a request error or a non-1 reply code, and stays true after success because the screen
     * finishes.
     */
    private boolean saving = false;
    /**
     * Set once the province list has filled the selector, so a later open can fetch it again if
     * the first request did not.
     */
    private boolean provincesLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_address);

        ButterKnife.bind(this);

        // Kept so the anonymous Rx callbacks below can show toasts and errors against this
        // activity.
        context = this;
    }

    @Override
    protected void initListeners() {
        // The back arrow closes the screen without saving anything.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switchSettingDefaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                defaultAddress = isChecked;
            }
        });
    }

    @OnClick(R.id.act_add_address_tv_select_region)
    public void chooseDistrict() {
        // Checked before the dialog is built or shown, so an offline tap only shows a toast and
        // leaves the dialog untouched.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
            return;
        }
        // The dialog is built once and reused. Provinces are requested on the first open, and
        // again on a later open only if they have not been loaded yet.
        if (addressDialog == null) {
            addressDialog = new BottomDialog(this); // 初始化地址选择器
            addressDialog.setOnAddressSelectedListener(this);
            addressDialog.setOnRegionRequestListener(this);
            addressDialog.setDialogDismisListener(this);
            addressDialog.setSelectorAreaPositionListener(this);
            loadProvinces();
        } else if (!provincesLoaded) {
            loadProvinces();
        }
        addressDialog.show(); // 显示地址选择器对话框
    }

    /**
     * Requests the province list through RxSchedulers.applySchedulers. Only a non-null reply with
     * code 1 reaches handleProvincesResponse. Any other reply, or an error shown by
     * NetworkErrorHandler, leaves provincesLoaded false.
     */
    private void loadProvinces() {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGetProvinces()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetProvincesResp>() {
                    @Override
                    public void accept(GetProvincesResp getProvincesResp) throws Exception {
                        if (getProvincesResp != null) {
                            if (getProvincesResp.getCode() == 1) {
                                handleProvincesResponse(getProvincesResp);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                });
    }

    /**
     * Maps each server entry to a selector Province in server order, with pk as id and
     * province_name as name. The flag is set only after the selector has the list.
     */
    private void handleProvincesResponse(GetProvincesResp data) {
        List<Province> provinces = new ArrayList<>();

        List<GetProvincesResp.Provinces> provinceList = data.getProvinces();

        for (GetProvincesResp.Provinces province : provinceList) {
            Province p = new Province();
            p.name = province.getProvince_name();
            p.id = province.getPk();
            provinces.add(p);
        }

        addressDialog.getSelector().setProvinces(provinces);
        provincesLoaded = true;
    }

    @Override
    public void onAddressSelected(Province province, City city, County district, Street town) {
        String provinceString = province == null ? "" : province.name;
        String cityString = city == null ? "" : city.name;
        String districtString = district == null ? "" : district.name;
        String townString = town == null ? "" : town.name;

        String result = new StringBuilder().append(provinceString)
                .append(cityString)
                .append(districtString)
                .append(townString)
                .toString();

        provinceId = province == null ? 0 : province.id;
        cityId = city == null ? 0 : city.id;
        districtId = district == null ? 0 : district.id;
        townId = town == null ? 1 : town.id;

        tvSelectRegion.setText(result);
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    /**
     * Positions are not kept; only the ids and names from onAddressSelected reach the saved
     * address.
     */
    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {
    }

    @Override
    public void onProvinceSelected(int provinceId) {
        // The reply goes unchecked to handleCitiesResponse, which ignores a null reply or any code
        // other than 1. Errors are shown and the city level is left as it was.
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGetCities(provinceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetCitiesResp>() {
                    @Override
                    public void accept(GetCitiesResp getCitiesResp) throws Exception {
                        handleCitiesResponse(getCitiesResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                });
    }

    /**
     * Builds City objects from pk and city_name and hands the whole list to the selector's city
     * level.
     */
    private void handleCitiesResponse(GetCitiesResp data) {
        if (data != null) {
            if (data.getCode() == 1) {
                List<City> cities = new ArrayList<>();

                List<GetCitiesResp.Cities> cityList = data.getCities();

                for (GetCitiesResp.Cities city : cityList) {
                    City c = new City();
                    c.name = city.getCity_name();
                    c.id = city.getPk();
                    cities.add(c);
                }

                addressDialog.getSelector().setCities(cities, 0);
            }
        }
    }

    /**
     * Called with the picked county's id. This level queries apiGetTowns, so the towns of that
     * county fill the street level.
     */
    @Override
    public void onCountySelected(int countyId) {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGetTowns(countyId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetTownsResp>() {
                    @Override
                    public void accept(GetTownsResp getTownsResp) throws Exception {
                        handleTownsResponse(getTownsResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                });
    }

    /**
     * Unlike the other levels, towns take their id from getId rather than getPk.
     */
    private void handleTownsResponse(GetTownsResp data) {
        if (data != null) {
            if (data.getCode() == 1) {
                List<Street> listBeans = new ArrayList<>();

                List<GetTownsResp.Towns> town_list = data.getTowns();

                for (GetTownsResp.Towns town : town_list) {
                    Street t = new Street();

                    t.id = town.getId();
                    // An entry with an empty name is shown with this label instead of a blank row.
                    t.name = town.getTown_name().isEmpty() ? "全区" : town.getTown_name();

                    listBeans.add(t);
                }

                addressDialog.getSelector().setStreets(listBeans, 0);
            }
        }
    }

    /**
     * Called with the picked city's id. This level queries apiGetDistricts, so the districts of
     * that city fill the county level.
     */
    @Override
    public void onCitySelected(int cityId) {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGetDistricts(cityId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetDistrictsResp>() {
                    @Override
                    public void accept(GetDistrictsResp getDistrictsResp) throws Exception {
                        handleDistrictsResponse(getDistrictsResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                });
    }

    /**
     * Builds County objects from pk and district_name for the selector's county level, which is
     * filled from the districts reply.
     */
    private void handleDistrictsResponse(GetDistrictsResp data) {
        if (data != null) {
            if (data.getCode() == 1) {
                List<County> districts = new ArrayList<>();

                List<GetDistrictsResp.Districts> districtList = data.getDistricts();

                for (GetDistrictsResp.Districts district : districtList) {
                    County d = new County();
                    d.id = district.getPk();
                    d.name = district.getDistrict_name();
                    districts.add(d);
                }

                addressDialog.getSelector().setCounties(districts, 0);
            }
        }
    }

    /**
     * The close callback only dismisses the dialog. The dialog object stays in addressDialog for
     * reuse, keeping any loaded provinces.
     */
    @Override
    public void dialogclose() {
        addressDialog.dismiss();
    }

    @OnClick(R.id.act_add_address_btn_select_contacts)
    public void readContacts() {
        // Without READ_CONTACTS this asks for it with request code 0 and continues in
        // onRequestPermissionsResult. With the permission it opens the picker at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 0);
        } else {
            pickContact();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // A denial, or an empty result from a cancelled prompt, does nothing, so the user must
            // tap the contacts button again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            }
        }
    }

    private void pickContact() {
        // Uses request code 0, which onActivityResult matches together with RESULT_OK. A cancelled
        // pick is therefore ignored.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == RESULT_OK) {
            Uri contactUri = data.getData();

            ContentResolver resolver = getContentResolver();
            if (resolver != null) {
                // The first query reads the picked contact's own row for its display name and _ID.
                // The _ID is needed because phone numbers are stored in a separate table.
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                cursor.moveToFirst();

                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                if (!TextUtils.isEmpty(name)) {
                    edtContacts.setText(name);
                    edtContacts.setSelection(name.length());
                }

                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                cursor.close();

                // The second query reads the phone table rows whose CONTACT_ID matches. Only the
                // first row is used, so a contact with several numbers contributes just one.
                cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                        null,
                        null);

                if (cursor.moveToFirst()) {
                    int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int phoneNumberTag = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                    String number = cursor.getString(phoneIndex);

                    // For example, "+86 138 0000 0000" becomes "13800000000". Other country
                    // prefixes are left in place.
                    if (!TextUtils.isEmpty(number)) {
                        // 去掉国家码和空格
                        edtPhone.setText(number.replace("+86", "").replace(" ", ""));
                    }
                }

                // Closes the phone-table cursor; the contact-row cursor was already closed above.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    @OnClick(R.id.act_add_address_tv_save)
    public void saveAddress() {
        // The checks run in order and the first failure shows a toast and returns. The name is
        // checked untrimmed, the phone after trimming.
        String contacts = edtContacts.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_fill_in_name));
            return;
        }

        // The length counts chars, spaces included, and must be 2 to 10. For example, a single
        // character is too short and an 11-character name is too long.
        if (contacts.length() < 2) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.name_is_too_short));
            return;
        }

        if (contacts.length() > 10) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.name_is_too_long));
            return;
        }

        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_fill_in_phone));
            return;
        }

        if (!NumberUtils.isMobileNumber(phone)) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_fill_in_valid_phone));
            return;
        }

        // Only the region text is checked, not the ids. Once onAddressSelected has run, the text
        // is non-empty whenever any level had a name.
        if (TextUtils.isEmpty(tvSelectRegion.getText().toString())) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_select_region));
            return;
        }

        String address = edtDetailAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_fill_in_detailed_address));
            return;
        }

        // The flag is set before the request is built, so a second tap during the request skips
        // the whole block.
        if (saving == false) {
            saving = true;
            // Sends the ids stored by onAddressSelected. Before any pick these are 0, 0, 0 and 1,
            // but the region text check above stops that case.
            ApiManager.getInstance()
                    .getService(NaHuoApiService.class)
                    .apiSaveAddress(
                            contacts,
                            phone,
                            provinceId,
                            cityId,
                            districtId,
                            townId,
                            address,
                            defaultAddress)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Clearing the flag here lets the user retry after a network or server
                            // error.
                            saving = false;
                            NetworkErrorHandler.showError(context, throwable);
                        }
                    })
                    .subscribe(new Consumer<SaveAddressResp>() {
                        @Override
                        public void accept(SaveAddressResp saveAddressResp) throws Exception {
                            if (saveAddressResp != null) {
                                if (saveAddressResp.getCode() == 1) {
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.save_success));

                                    // Lets any EventBus subscriber for AddressChangedEvent react
                                    // to the new address before this screen closes.
                                    EventBus.getDefault().post(new AddressChangedEvent());

                                    finish();
                                } else {
                                    // A reply with a code other than 1 re-enables saving so the
                                    // user can try again.
                                    saving = false;
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.save_failure));
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // An error consumer is still needed: in RxJava 2, subscribing without one
                        // sends the error to the global RxJavaPlugins handler as
                        // OnErrorNotImplementedException.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Already handled in doOnError.
                        }
                    });
        }
    }
}
