/*
 * Collects a merchant's name, registration number and subject type, submits them to the backend,
 * and on success opens the WeChat mini program the server names. On start, loadBusinessPayStatus
 * fetches the subject types configured on the server, fills orgTypes and the parallel orgTypeNames
 * array, and pre-fills the form from any saved application. onViewClicked uses orgTypeNames for
 * the picker and orgTypes to map the chosen name back to a numeric value for submitApplication.
 * showLoading brackets each request: it is shown before the call and hidden in both the success
 * and error callbacks.
 */
package com.hc360.nahuomall.ui.my;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.BusinessPayInfoBean;
import com.hc360.nahuomall.data.BusinessPayInfoSubmitBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.common.log.util.Logger;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入微信小程序预申请（本APP内部先填写简单的入驻信息，填完-->跳转到微信小程序的申请界面）
 */
public class BusinessPayPreApplyActivity extends BaseActivity {
  //返回
  @BindView(R.id.activity_business_pay_pre_apply_toolbar)
  CompatToolbar toolBar;
  //商家名称
  @BindView(R.id.activity_business_pay_pre_apply_edt_company_name)
  EditText edtCompanyName;
  //注册号
  @BindView(R.id.activity_business_pay_pre_apply_edt_registration_number)
  EditText edtRegistrationNumber;
  //主体类型
  @BindView(R.id.activity_business_pay_pre_apply_edt_subject_type)
  EditText edtSubjectType;
  //进行中时的加载动画
  @BindView(R.id.activity_business_pay_pre_apply_progressBar)
  ImageView progressBar;
  //选择主体类型旁边的向上或者向下指示符
  @BindView(R.id.activity_business_pay_pre_apply_iv_up_or_down_arrow)
  ImageView ivUpOrDownArrow;
  @BindView(R.id.activity_business_pay_pre_apply_layout_subject_type)
  LinearLayout layoutSubjectType;
  //选择主体类型
  @BindView(R.id.activity_business_pay_pre_apply_layout_select_subject_type)
  LinearLayout layoutSelectSubjectType;

  /**
   * Tapping it validates the three inputs and submits them.
   */
  @BindView(R.id.activity_business_pay_pre_apply_tv_next_step)
  TextView tvNextStep;
  //后台配置的主体类型
  List<BusinessPayInfoBean.DataBean.OrgTypeBean> orgTypes = new ArrayList<>();
  //用于点击选择主体类型列表弹框时显示的名称列表
  private String[] orgTypeNames;

  @Override
  protected void initViews() {
    // The toolbar's navigation icon closes the screen without submitting anything.
    toolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The loading image stays up until the status request below answers or fails.
    showLoading(true);
    //检测客户是否开通了财付通商企付
    loadBusinessPayStatus();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_business_pay_pre_apply);
    // Binding has to follow setContentView so that the ids resolve in the inflated layout.
    ButterKnife.bind(this);
  }

  /**
   * Both bound views land here, and the branch is chosen by view id.
   */
  @OnClick({R.id.activity_business_pay_pre_apply_layout_select_subject_type, R.id.activity_business_pay_pre_apply_tv_next_step})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.activity_business_pay_pre_apply_layout_select_subject_type:
        //选择主体类型列表
        // The picker opens only once the status response has supplied at least one subject type
        // name.
        if (orgTypeNames != null && orgTypeNames.length > 0) {
          // The arrow flips up while the list is open.
          ivUpOrDownArrow.setImageResource(R.drawable.arrow_drop_up);
          XPopup.Builder builder = new XPopup.Builder(BusinessPayPreApplyActivity.this);
          builder.hasShadowBg(false);
          // Whichever way the popup closes, by back press or through onDismiss, the arrow is reset to
          // point down.
          builder.setPopupCallback(new SimpleCallback() {
            @Override
            public boolean onBackPressed(BasePopupView popupView) {
              ivUpOrDownArrow.setImageResource(R.drawable.arrow_drop_down);
              return super.onBackPressed(popupView);
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
              super.onDismiss(popupView);
              ivUpOrDownArrow.setImageResource(R.drawable.arrow_drop_down);
            }
          });
          builder.atView(layoutSelectSubjectType);
          // The list is anchored to the select row. The picked text goes into the subject type
          // field, which the next-step branch later validates and looks up.
          builder.asAttachList(orgTypeNames, null, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
              edtSubjectType.setText(text);
              // Selecting an item also resets the arrow, alongside the dismiss callback.
              ivUpOrDownArrow.setImageResource(R.drawable.arrow_drop_down);
            }
          }).show();
        }
        break;
      case R.id.activity_business_pay_pre_apply_tv_next_step:
        //校验输入是否合法
        //商家名称
        String companyName = edtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
          ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, getString(R.string.please_input_company_name));
          return;
        }

        //注册号
        String registrationNumber = edtRegistrationNumber.getText().toString().trim();
        if (TextUtils.isEmpty(registrationNumber)) {
          ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, getString(R.string.please_input_registration_number));
          return;
        }

        //主体类型
        String subjectTypeName = edtSubjectType.getText().toString().trim();
        if (TextUtils.isEmpty(subjectTypeName)) {
          ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, getString(R.string.please_select_subject_type));
          return;
        }

        //提交用户输入的信息
        //获取主体类型对应的value值
        int orgTypeValue = 0;
        if (orgTypes != null && orgTypes.size() > 0) {
          int size = orgTypes.size();
          for (int i = 0; i < size; i++) {
            if (subjectTypeName.equals(orgTypes.get(i).getName())) {
              orgTypeValue = orgTypes.get(i).getValue();
              break;
            }
          }
        }
        Logger.log("BusinessPayPreApplyActivity", "商家名称=" + companyName);
        Logger.log("BusinessPayPreApplyActivity", "注册号=" + registrationNumber);
        Logger.log("BusinessPayPreApplyActivity", "主体类型对应的name=" + subjectTypeName);
        Logger.log("BusinessPayPreApplyActivity", "主体类型对应的value=" + orgTypeValue);
        // Only the numeric value, not the display name, is sent to the server.
        submitApplication(companyName, registrationNumber, orgTypeValue);
        break;
    }
  }

  /**
   * 提交用户输入的信息，提交成功后跳转到对应的小程序
   */
  private void submitApplication(String companyName, String registrationNumber, int orgTypeValue) {
    // Shown here and hidden again in both callbacks below.
    showLoading(true);
    // The callbacks update views, show toasts and may finish the activity.
    ApiManager.getInstance().getService(NaHuoApiService.class)
            .submitBusinessPayApplyInfo(companyName, registrationNumber, orgTypeValue)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Consumer<BusinessPayInfoSubmitBean>() {
              @Override
              public void accept(BusinessPayInfoSubmitBean bean) throws Exception {
                Logger.log("BusinessPayPreApplyActivity", "客户提交财付通商企付申请信息=" + new Gson().toJson(bean));
                showLoading(false);
                // A null response body ends here, with only the loading image cleared.
                if (bean != null) {
                  int code = bean.getCode();
                  // Code 1 marks success. Any other code keeps the user on the form and shows the
                  // server message or a generic busy text.
                  if (code == 1) {
                    String message = bean.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                      ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, message);
                    } else {
                      ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, getString(R.string.submit_success));
                    }
                    //获取小程序id，小程序路径
                    BusinessPayInfoSubmitBean.DataBean data = bean.getData();
                    if (data != null) {
                      BusinessPayInfoSubmitBean.DataBean.RedirectBean redirect = data.getRedirect();
                      if (redirect != null) {
                        String mpUsername = redirect.getMpUsername();
                        String mpPath = redirect.getMpPath();
                        // The mini program opens only when both its id and path are non-empty, but
                        // the activity finishes after any success response either way.
                        if (!TextUtils.isEmpty(mpUsername) && !TextUtils.isEmpty(mpPath)) {
                          launchMiniProgram(mpUsername, mpPath);
                        }
                      }
                    }
                    // Because of this finish, the user does not come back to this form after the
                    // mini program.
                    finish();
                  } else {
                    String message = bean.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                      ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, message);
                    } else {
                      ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, getString(R.string.system_is_busy_try_again_later));
                    }
                  }
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // Any error from the request lands here and shows the generic busy message.
                showLoading(false);
                ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, getString(R.string.system_is_busy_try_again_later));
              }
            });
  }

  /**
   * 跳转到对应的小程序
   *
   * @param mpUsername 小程序id
   * @param mpPath     小程序路径
   */
  private void launchMiniProgram(String mpUsername, String mpPath) {
    String WXAppId = "YOUR_WECHAT_APP_ID";//微信开放平台的app id
    // sendReq passes the request to the WeChat client, which opens the release build of the mini
    // program at mpPath.
    IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, WXAppId);
    WXLaunchMiniProgram.Req wxreq = new WXLaunchMiniProgram.Req();
    wxreq.userName = mpUsername; //填小程序原始id
    wxreq.path = mpPath;   //填小程序路径
    wxreq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版本为0
    wxAPI.sendReq(wxreq);
  }

  /**
   * 获取入驻财付通商企付平台的申请状态及后台配置的主体类型，有申请信息时回填到输入框
   */
  private void loadBusinessPayStatus() {
    // Loads the server's subject type list and any saved application. It must complete before the
    // picker can open or the name-to-value lookup can find a match.
    ApiManager.getInstance().getService(NaHuoApiService.class)
            .checkIsOpenBusinessPay()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Consumer<BusinessPayInfoBean>() {
              @Override
              public void accept(BusinessPayInfoBean bean) throws Exception {
                Logger.log("BusinessPayPreApplyActivity", "检测客户是否开通了财付通商企付=" + new Gson().toJson(bean));
                // Hidden before the body is inspected, so the form becomes usable whatever the
                // response holds.
                showLoading(false);
                if (bean != null) {
                  int code = bean.getCode();
                  if (code == 1) {//返回成功
                    BusinessPayInfoBean.DataBean data = bean.getData();
                    if (data != null) {
                      //我们的后台配置的主体类型
                      List<BusinessPayInfoBean.DataBean.OrgTypeBean> orgType = data.getOrgType();
                      if (orgType != null) {
                        int size = orgType.size();
                        if (size > 0) {
                          // orgTypes is swapped for the server list only when that list is
                          // non-empty. The names array is rebuilt in the same order, so an index
                          // in one matches the other.
                          orgTypes = orgType;
                          orgTypeNames = new String[size];
                          for (int i = 0; i < size; i++) {
                            orgTypeNames[i] = orgType.get(i).getName();
                          }
                        }
                      }
                      // Pre-filling happens only when entType is 1.
                      int entType = data.getEntType();
                      if (entType == 1) {
                        BusinessPayInfoBean.DataBean.EntInfoBean entInfo = data.getEntInfo();
                        if (entInfo != null) {
                          //商户名称
                          String merchantName = entInfo.getMerchantName();
                          if (!TextUtils.isEmpty(merchantName)) {
                            edtCompanyName.setText(merchantName);
                          }
                          //注册号
                          String businessLicenseNumber = entInfo.getBusinessLicenseNumber();
                          if (!TextUtils.isEmpty(businessLicenseNumber)) {
                            edtRegistrationNumber.setText(businessLicenseNumber);
                          }
                          //主体类型
                          int organizationType = entInfo.getOrganizationType();
                          // This match runs after orgTypes was refreshed above, so the stored
                          // numeric type is shown by its current name. For example,
                          // organizationType 2 against [A=1, B=2] fills in B, and an unknown value
                          // leaves the field empty.
                          if (orgTypes != null && orgTypes.size() > 0) {
                            int size = orgTypes.size();
                            for (int i = 0; i < size; i++) {
                              if (organizationType == orgTypes.get(i).getValue()) {
                                edtSubjectType.setText(orgTypes.get(i).getName());
                                break;
                              }
                            }
                          }
                        }
                      }
                    }
                  } else {
                    String message = bean.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                      ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, message);
                    } else {
                      ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, getString(R.string.system_is_busy_try_again_later));
                    }
                  }
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                showLoading(false);
                ToastUtils.showShortToastReplacing(BusinessPayPreApplyActivity.this, getString(R.string.system_is_busy_try_again_later));
              }
            });
  }

  /**
   * Toggles the loading image. It is called with true before each request and with false in each
   * callback.
   */
  private void showLoading(boolean isLoading) {
    if (isLoading) {
      // The animated image is loaded from the app's assets into the image view each time loading
      // starts.
      GlideHelper.with(BusinessPayPreApplyActivity.this).load(Uri.parse("file:///android_asset/loading.gif")).into(progressBar);
      progressBar.setVisibility(View.VISIBLE);
    } else {
      // Resource id 0 clears the image before the view is hidden.
      progressBar.setImageResource(0);
      progressBar.setVisibility(View.GONE);
    }
  }
}
