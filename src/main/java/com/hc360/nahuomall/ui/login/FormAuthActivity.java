/*
 * Runs a business-authentication form: on start it fetches the customer's saved record and fills
 * the address, three image slots and an audit-status line from it. The three image URLs are kept
 * in fields that start as empty strings, are filled from the record and are overwritten by
 * uploads. Tapping an image slot outside PLUS mode opens a single-choice album picker, compresses
 * the chosen photo and uploads it, and a successful upload replaces that slot's URL and preview.
 * goNext requires all three text fields to be filled and all three URLs to be non-empty, then
 * either opens label selection for a result under request 2333 or, in PLUS mode, opens the PLUS
 * payment screen. When label selection returns result code 1 the form is saved and a result screen
 * is opened under request 6666, and any return from that screen finishes this activity.
 */
package com.hc360.nahuomall.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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
import com.hc360.nahuomall.data.ImgUploadResp;
import com.hc360.nahuomall.data.PerfectInfoResp;
import com.hc360.nahuomall.data.PerfectSaveResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.NoUnderlineClickableSpan;
import com.hc360.nahuomall.ui.home.DiscoverDetailActivity;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import lib.common.log.util.Logger;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Business-authentication form. It loads the saved customer info, lets the user upload three
 * images (business license, ID front, ID back), then opens label selection and saves everything.
 * In PLUS mode the images cannot be re-picked and goNext opens the PLUS payment instead of the labels.
 */
public class FormAuthActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_bar_center_title)
    TextView tvToolBarCenterTitle;
    @BindView(R.id.act_form_auth_edt_name)
    EditText edtName;
    @BindView(R.id.act_form_auth_edt_form_name)
    EditText edtFormName;
    @BindView(R.id.act_form_auth_edt_business_address)
    EditText edtBusinessAddress;
    @BindView(R.id.act_form_auth_iv_clean_business_address)
    ImageView ivCleanBusinessAddress;
    @BindView(R.id.act_form_auth_iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.act_form_auth_iv_2)
    ImageView mIv2;
    @BindView(R.id.act_form_auth_iv_3)
    ImageView mIv3;
    @BindView(R.id.act_form_auth_iv_clean_name)
    ImageView ivCleanName;
    @BindView(R.id.act_form_auth_iv_clean_form_name)
    ImageView ivCleanFormName;
    /**
     * Read from the "isPlus" extra in initViews. When true the three image slots ignore taps, the
     * title, next arrow and agreement text switch to the PLUS styling, and goNext opens payment
     * instead of label selection.
     */
    private boolean isPlus = false;
    @BindView(R.id.layout_next)
    ImageView ivNext;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.act_form_auth_tv_agreement)
    TextView mTvAgreement;
    /**
     * Filled from the fetched record and passed to the label screen as the preselected IDs; it
     * stays null if the fetch fails or returns a code other than 1.
     */
    private ArrayList<Integer> selectedLabelIds; // 用户已选标签列表
    /**
     * Passed as the "list" extra to the label screen; like the selected IDs it is only set on a
     * successful fetch.
     */
    private ArrayList<PerfectInfoResp.All_label_list> allLabelList; // 所有标签列表

    /**
     * Assigned only when the fetch returns code 1, and read only inside that same success path.
     */
    private PerfectInfoResp perfectInfo;

    /**
     * These URLs are the server paths that get saved, not local files; previews are built from
     * them with ApiManager.combineUrl.
     */
    private String businessLicenseImgUrl; // 营业执照图片地址
    private String idCardImgUrl; // 身份证图片地址
    /**
     * Back of the ID card, filled from the record's id_card_img_url_before field and by upload
     * slot 2.
     */
    private String idCardBackImgUrl;

    /**
     * Created in initViews; shown just before each upload request and dismissed in both the
     * success and the error callback of that upload.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds only the most recent compressed image; each upload overwrites it before the multipart
     * part is built from it.
     */
    private File zippedImageFile;
    /**
     * Taken from the "invite" string extra and sent unchanged as the last save parameter, so it is
     * null when the extra is absent.
     */
    private Object inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_form_auth);
        ButterKnife.bind(this);
        inviteCode = getIntent().getStringExtra("invite");
        // Starting the URLs as "" lets goNext's isEmpty checks run before any fetch or upload has
        // filled them.
        businessLicenseImgUrl = "";
        idCardImgUrl = "";
        idCardBackImgUrl = "";
        // The next button is wired here by hand, while the clear icons and image slots are wired
        // through @OnClick annotations.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    /**
     * Sets up the clear-icon watchers, the leave-confirmation dialog on the toolbar arrow and the
     * upload progress dialog, applies the PLUS styling when the extra asks for it, and finally
     * starts the info fetch.
     */
    @Override
    protected void initViews() {
        bindTextWatchers();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAbandonDialog();
            }
        });
        // Outside touches do not close this dialog, so it stays up until the upload callback
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中，请稍等");
        progressDialog.setCanceledOnTouchOutside(false);

        if (getIntent() != null) {
            isPlus = getIntent().getBooleanExtra("isPlus", false);
        }

        if (isPlus) {
            tvToolBarCenterTitle.setText("升级PLUS会员");
            ivNext.setImageResource(R.mipmap.corner_orange_right_arrow);
            tvNext.setTextColor(getResources().getColor(R.color.colorOrangeDark));
            tvNext.setText("下一步");

            // The clickable span starts at index 15, where the second "PLUS" begins, so only
            // "PLUS会员注册协议" acts as a link; it opens the detail page with type "agreement" and id
            // 1.
            String agreementStr = "注册PLUS会员时默认您已同意PLUS会员注册协议";
            SpannableString spannableString = new SpannableString(agreementStr);
            spannableString.setSpan(new NoUnderlineClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(FormAuthActivity.this, DiscoverDetailActivity.class);
                    intent.putExtra("type", "agreement");
                    intent.putExtra("id", 1);
                    startActivity(intent);
                }
            }, 15, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not pass taps to the span's onClick.
            mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            mTvAgreement.setHighlightColor(Color.parseColor("#303F9F"));
            mTvAgreement.setText(spannableString);
        }


        fetchPerfectInfo();
    }

    /**
     * 绑定输入框监听
     */
    private void bindTextWatchers() {
        // Each of the three watchers shows its clear icon only while the field has text; for
        // example, deleting the last character hides the icon. Only afterTextChanged does any
        // work.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanName.setVisibility(View.GONE);
                } else {
                    ivCleanName.setVisibility(View.VISIBLE);
                }
            }
        });

        edtFormName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanFormName.setVisibility(View.GONE);
                } else {
                    ivCleanFormName.setVisibility(View.VISIBLE);
                }
            }
        });

        edtBusinessAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanBusinessAddress.setVisibility(View.GONE);
                } else {
                    ivCleanBusinessAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取企业认证信息
     */
    private void fetchPerfectInfo() {
        Logger.log("FormAuthActivity", "调用接口去获取企业认证信息");
        // The request goes through RxSchedulers.applySchedulers before subscribing; a server reply
        // is handled by the first consumer and a network or parsing error by the second.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiPerfectInfo()
                .compose(RxSchedulers
                        .applySchedulers()).subscribe(new Consumer<PerfectInfoResp>() {
            @Override
            public void accept(PerfectInfoResp perfectInfoResp) {
                Logger.log("FormAuthActivity", "获取企业认证信息=" + new Gson().toJson(perfectInfoResp));
                // A null reply is dropped without any message. A code other than 1 only toasts the
                // server message and leaves the labels, URLs and fields untouched, so goNext will
                // still find the URLs empty.
                if (perfectInfoResp != null) {
                    if (perfectInfoResp.getCode() == 1) {
                        perfectInfo = perfectInfoResp;

                        allLabelList = perfectInfo.getData().getAll_label_list();
                        selectedLabelIds = perfectInfo.getData().getCustomer_info().getCustomer_label_ids();

                        // setText fires the address watcher, so the address clear icon appears
                        // when an address comes back.
                        edtBusinessAddress.setText(perfectInfo.getData().getCustomer_info().getAddress());

                        // A null URL is stored as "", so goNext treats a missing image exactly
                        // like one that was never uploaded.
                        businessLicenseImgUrl = perfectInfo.getData().getCustomer_info().getBusiness_license_img_url() == null ?
                                "" :
                                perfectInfo.getData().getCustomer_info().getBusiness_license_img_url();
                        idCardImgUrl = perfectInfo.getData().getCustomer_info().getId_card_img_url() == null ?
                                "" :
                                perfectInfo.getData().getCustomer_info().getId_card_img_url();
                        idCardBackImgUrl = perfectInfo.getData().getCustomer_info().getId_card_img_url_before() == null ? "" :
                                perfectInfo.getData().getCustomer_info().getId_card_img_url_before();

                        // 营业执照
                        GlideHelper.with(FormAuthActivity.this)
                                .load(ApiManager.combineUrl(perfectInfo.getData().getCustomer_info()
                                        .getBusiness_license_img_url()))
                                .error(R.mipmap.serverreg_license)
                                .into(ivBusinessLicense);

                        // 身份证正面
                        GlideHelper.with(FormAuthActivity.this)
                                .load(ApiManager.combineUrl(perfectInfo.getData().getCustomer_info()
                                        .getId_card_img_url()))
                                .error(R.mipmap.serverreg_idfront)
                                .into(mIv2);
                        // 身份证背面
                        GlideHelper.with(FormAuthActivity.this)
                                .load(ApiManager.combineUrl(perfectInfo.getData().getCustomer_info()
                                        .getId_card_img_url_before()))
                                .error(R.mipmap.serverreg_idback)
                                .into(mIv3);

                        // State name and refuse reason are joined with no separator, each null
                        // replaced by "". For example, state "未通过" with reason "照片模糊" shows
                        // "审核状态：未通过照片模糊", and both null shows just "审核状态：".
                        tvAuditStatus.setText("审核状态：" +
                                (perfectInfo.getData().getCustomer_info().getApply_state_name() !=
                                        null ? perfectInfo.getData().getCustomer_info().getApply_state_name() : "") +
                                (perfectInfo.getData().getCustomer_info().getRefuse_reason() != null ? perfectInfo.getData().getCustomer_info().getRefuse_reason() : ""));

                    } else {
                        // Only the server message is shown here; the form keeps its empty values.
                        ToastUtils.showShortToastReplacing(FormAuthActivity.this, perfectInfoResp.getMessage());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger.log("FormAuthActivity", "获取企业认证信息失败=" + throwable);
                ToastUtils.showShortToastReplacing(FormAuthActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Clearing a field with setText("") fires its watcher, which then hides the clear icon on its
     * own.
     */
    @OnClick({R.id.act_form_auth_iv_clean_name,
            R.id.act_form_auth_iv_clean_form_name, R.id.act_form_auth_iv_clean_business_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.act_form_auth_iv_clean_name:
                edtName.setText("");
                break;
            case R.id.act_form_auth_iv_clean_form_name:
                edtFormName.setText("");
                break;
            case R.id.act_form_auth_iv_clean_business_address:
                edtBusinessAddress.setText("");
                break;
        }
    }


    /**
     * In PLUS mode the image slots are read-only, so taps return before the picker opens. The
     * indexes 0, 1 and 2 mean license, ID front and ID back throughout pickImage and uploadImage.
     */
    @OnClick({R.id.act_form_auth_iv_business_license})
    public void clickIv1() {
        if (isPlus) return;
        pickImage(0);
    }

    @OnClick({R.id.act_form_auth_iv_2})
    public void clickIv2() {
        if (isPlus) return;
        pickImage(1);
    }

    @OnClick({R.id.act_form_auth_iv_3})
    public void clickIv3() {
        if (isPlus) return;
        pickImage(2);
    }

    /**
     * Builds a single-choice album with the camera enabled, two columns and a titled dark widget.
     * The result action maps the slot index to its upload folder name and passes the same index on
     * to uploadImage.
     */
    private void pickImage(int type) {
        ImageSingleWrapper albumWrapper = Album.image(this).singleChoice();
        albumWrapper.camera(true);
        albumWrapper.columnCount(2);

        Widget.Builder widgetBuilder = Widget.newDarkBuilder(this);
        widgetBuilder.statusBarColor(Color.WHITE);
        widgetBuilder.toolBarColor(getResources().getColor(R.color.colorLightGray1));
        widgetBuilder.title("图片选择");
        Widget widget = widgetBuilder.build();
        albumWrapper.widget(widget);
        albumWrapper.onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(ArrayList<AlbumFile> albumFiles) {
                // An empty selection uploads nothing. Only the first file's path is used, and
                // single choice means there is at most one.
                if (albumFiles.size() > 0) {
                    //先上传图片，再给予回调
                    switch (type) {
                        case 0:
                            uploadImage(albumFiles.get(0).getPath(), "business_license_img_url/", 0);
                            break;
                        case 1:
                            uploadImage(albumFiles.get(0).getPath(), "id_card_img_url/", 1);
                            break;
                        case 2:
                            uploadImage(albumFiles.get(0).getPath(), "id_card_img_url_before/", 2);
                            break;
                    }
                }
            }
        });
        // Cancelling the picker leaves the slot's current URL and preview as they were.
        albumWrapper.onCancel(new Action<String>() {
            @Override
            public void onAction(String s) {

            }
        });
        albumWrapper.start();
    }

    /**
     * The checks run in a fixed order: name, form name, address, then the three images. The first
     * one that fails shows its toast and returns, so only one problem is reported per tap.
     */
    public void goNext() {
        if (edtName.getText().toString().isEmpty()) {
            ToastUtils.showShortToastReplacing(this, getString(R.string.please_input_name));
            return;
        }
        if (edtFormName.getText().toString().isEmpty()) {
            ToastUtils.showShortToastReplacing(this, getString(R.string.please_input_form_name));
            return;
        }
        if (edtBusinessAddress.getText().toString().isEmpty()) {
            ToastUtils.showShortToastReplacing(this, getString(R.string.please_input_business_address));
            return;
        }
        // Both null and "" count as missing. A failed upload resets its slot to "", so that slot
        // fails here until a later upload succeeds.
        if (businessLicenseImgUrl == null || idCardImgUrl == null || idCardBackImgUrl == null ||
                businessLicenseImgUrl.isEmpty() ||
                idCardImgUrl.isEmpty() ||
                idCardBackImgUrl.isEmpty()) {
            ToastUtils.showShortToastReplacing(this, "请检查所需图片是否上传完成！");
            return;
        }

        // The label list and the preselected IDs go to the label screen as extras; both are null
        // if the info fetch never succeeded.
        if (!isPlus) {
            Intent intent = new Intent(this, ServerCatListActivity.class);
            intent.putExtra("list", allLabelList);
            Logger.log("FormAuthActivity", "label_list=" + new Gson().toJson
                    (allLabelList));
            Logger.log("FormAuthActivity", "selected_label_list=" + new Gson().toJson
                    (selectedLabelIds));
            intent.putExtra("select", selectedLabelIds);
            // Request code 2333 is matched in onActivityResult, together with result code 1, to
            // trigger the save.
            startActivityForResult(intent, 2333);
        } else {
            // The PLUS path saves nothing here and does not wait for a result.
            startActivity(new Intent(this, PlusPayConfirmActivity.class));
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the label screen leads to a save; any other result for 2333 does
        // nothing, and a null "list" extra also skips the save.
        if (requestCode == 2333 && resultCode == 1) {
            if (data.getIntegerArrayListExtra("list") != null) {
                // ArrayList.toString gives, for example, "[3, 7]"; stripping the brackets sends
                // "3, 7", the chosen IDs separated by a comma and a space.
                String labels = data.getIntegerArrayListExtra("list")
                        .toString().replace("[", "").replace("]", "");
                String name = edtFormName.getText().toString();
                String person = edtName.getText().toString();
                String address = edtBusinessAddress.getText().toString();
                String business_license_img_url = businessLicenseImgUrl;
                String id_card_img_url = idCardImgUrl;
                String id_card_img_url_before = idCardBackImgUrl;
                Object invite = inviteCode;
                ApiManager.getInstance().getService
                        (NaHuoApiService.class).apiPerfectSave(labels,
                        name,
                        person,
                        address,
                        business_license_img_url,
                        id_card_img_url,
                        id_card_img_url_before,
                        invite)
                        .compose(RxSchedulers
                                .applySchedulers()).subscribe(new Consumer<PerfectSaveResp>() {
                    @Override
                    public void accept(PerfectSaveResp perfectSaveResp) throws Exception {
                        if (perfectSaveResp != null) {
                            // A code other than 1 is toasted, yet the result screen still opens
                            // and receives that code and message.
                            if (perfectSaveResp.getCode() != 1) {
                                ToastUtils.showShortToastReplacing(FormAuthActivity.this, perfectSaveResp.getMessage());
                            }

                            // 进入结果页
                            Intent intent = new Intent(FormAuthActivity.this, ServerRegResultActivity.class);
                            intent.putExtra("code", perfectSaveResp.getCode());
                            intent.putExtra("message", perfectSaveResp.getMessage());
                            // It is opened for a result so that its return, whatever the result
                            // code, reaches the 6666 branch and closes this form.
                            startActivityForResult(intent, 6666);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.log("FormAuthActivity", "保存企业认证信息失败=" + throwable);
                        ToastUtils.showShortToastReplacing(FormAuthActivity.this, "网络异常，请稍后重试");
                    }
                });
            }
        } else if (requestCode == 6666) {
            // Any return from the result screen closes this form as well, so the user lands back
            // where the form was opened from.
            finish();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path, String order, final int type) {
        // These plain-text multipart fields are sent with every upload. order carries the slot's
        // folder name, and user_id is the current App.sessionKey.
        RequestBody position = RequestBody.create(null, String.valueOf(3));
        RequestBody user_id = RequestBody.create(null, App.sessionKey);
        RequestBody app_id = RequestBody.create(null, String.valueOf(1280393));
        RequestBody order_id = RequestBody.create(null, order);
        RequestBody thumbnail = RequestBody.create(null, "10000,10000");

        // The upload name is the current time in milliseconds plus ".jpg", so uploads made in
        // different milliseconds get different names.
        final String fileName = System.currentTimeMillis() + ".jpg";
        try {
            // The image is compressed to quality 80 within 4096 by 4096 before upload. On an
            // IOException the user is asked to pick again and no request is sent, so the slot
            // keeps its previous URL and preview.
            ImageZipper imageZipper = new ImageZipper(this);
            imageZipper.setQuality(80);
            imageZipper.setMaxWidth(4096);
            imageZipper.setMaxHeight(4096);
            zippedImageFile = imageZipper.compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShortToastReplacing(this, "图片处理失败，请重新选择");
            return;
        }

        // The part is named "file" and sends the compressed file as image/jpeg under the generated
        // name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                fileName,
                RequestBody.create(MediaType.parse
                        ("image/jpeg"),
                        zippedImageFile));
        // The dialog is shown only after a compressed file exists, so the early return above never
        // leaves it on screen.
        progressDialog.show();
        ApiManager.getInstance().getService(NaHuoApiService.class).apiUploadImg(
                position, user_id,
                app_id,
                order_id,
                part,
                thumbnail
        ).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ImgUploadResp>() {
                    @Override
                    public void accept(ImgUploadResp imgUploadResp) throws Exception {
                        progressDialog.dismiss();
                        if (imgUploadResp != null) {
                            // The server message is toasted on both success and failure codes.
                            ToastUtils.showShortToastReplacing(FormAuthActivity.this, imgUploadResp.getMessage());
                            // On code 1 the returned URL replaces that slot's URL and preview. On
                            // any other code the slot is reset to "" and load("") falls back to
                            // the slot's placeholder, so goNext rejects the form until a new
                            // upload succeeds.
                            if (imgUploadResp.getCode() == 1) {
                                // 上传成功
                                switch (type) {
                                    case 0:
                                        businessLicenseImgUrl = imgUploadResp.getData().getFile_info().getUrl();
                                        GlideHelper.with(FormAuthActivity.this)
                                                .load(ApiManager.combineUrl(businessLicenseImgUrl))
                                                .error(R.mipmap.serverreg_license)
                                                .into(ivBusinessLicense);
                                        break;
                                    case 1:
                                        idCardImgUrl = imgUploadResp.getData().getFile_info().getUrl();
                                        GlideHelper.with(FormAuthActivity.this)
                                                .load(ApiManager.combineUrl(idCardImgUrl))
                                                .error(R.mipmap.serverreg_idfront)
                                                .into(mIv2);
                                        break;
                                    case 2:
                                        idCardBackImgUrl = imgUploadResp.getData().getFile_info().getUrl();
                                        GlideHelper.with(FormAuthActivity.this)
                                                .load(ApiManager.combineUrl(idCardBackImgUrl))
                                                .error(R.mipmap.serverreg_idback)
                                                .into(mIv3);
                                        break;
                                }
                            } else {
                                // 上传失败
                                switch (type) {
                                    case 0:
                                        businessLicenseImgUrl = "";
                                        GlideHelper.with(FormAuthActivity.this)
                                                .load("")
                                                .error(R.mipmap.serverreg_license)
                                                .into(ivBusinessLicense);
                                        break;
                                    case 1:
                                        idCardImgUrl = "";
                                        GlideHelper.with(FormAuthActivity.this)
                                                .load("")
                                                .error(R.mipmap.serverreg_idfront)
                                                .into(mIv2);
                                        break;
                                    case 2:
                                        idCardBackImgUrl = "";
                                        GlideHelper.with(FormAuthActivity.this)
                                                .load("")
                                                .error(R.mipmap.serverreg_idback)
                                                .into(mIv3);
                                        break;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A network error leaves the slot's previous URL and image in place, while
                        // a reply with a code other than 1 clears them.
                        progressDialog.dismiss();
                        Logger.log("FormAuthActivity", "上传图片失败=" + throwable);
                        ToastUtils.showShortToastReplacing(FormAuthActivity.this, "上传失败，请稍后重试");
                    }
                });

    }

    /**
     * Back goes through the same confirmation dialog as the toolbar arrow instead of closing the
     * form directly.
     */
    @Override
    public void onBackPressed() {
        showAbandonDialog();
    }

    /**
     * The confirm button, labelled 继续添加, only closes the dialog and keeps the form open. The
     * cancel button, labelled 去意已决, finishes the activity without saving.
     */
    private void showAbandonDialog() {
        ConfirmPopupView dialog = new XPopup.Builder(this)
                .asConfirm(getString(R.string.warm_prompt), "您的资料尚未填写完成，可能导致您无法查看价格，是否放弃？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
        dialog.setCancelText("去意已决");
        dialog.setConfirmText("继续添加");
        dialog.show();
    }
}
