/*
 * Shows a shop's company profile. onCreate reads the shop id from the hosting activity's intent.
 * The initData override then starts one request for the shop detail, and a code 1 response with
 * shop info is written into the bound views by bindShopInfo. The request is disposed in
 * onDestroyView, before the superclass teardown. The contact view opens the customer-service chat
 * for logged-in users and otherwise shows a login toast.
 */
package com.hc360.nahuomall.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.GetShopDetailResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShopInfoFragment extends BaseFragment {

    @BindView(R.id.fragment_shop_info_iv_company_img)
    ImageView ivCompanyImg;
    @BindView(R.id.fragment_shop_info_tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.fragment_shop_info_tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.fragment_shop_info_tv_company_registered_capital)
    TextView tvCompanyRegisteredCapital;
    @BindView(R.id.fragment_shop_info_tv_company_established_time)
    TextView tvCompanyEstablishedTime;
    @BindView(R.id.fragment_shop_info_tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.fragment_shop_info_tv_main_product)
    TextView tvMainProduct;
    @BindView(R.id.fragment_shop_info_tv_contact_customer_service)
    TextView tvContactCustomerService;


    /**
     * 0 until onCreate runs; becomes -1 when the intent has no "id" extra, and that value is sent
     * to the request unchanged.
     */
    private int shopId = 0;//店铺id

    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    private Disposable shopInfoDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_info;
    }

    @Override
    protected void initData() {

        loadShopInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getActivity().getIntent().getIntExtra("id", -1);
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a response that arrives after the view is torn down from reaching
        // bindShopInfo.
        if (shopInfoDisposable != null) {
            shopInfoDisposable.dispose();
            shopInfoDisposable = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.fragment_shop_info_tv_contact_customer_service})
    public void onViewClicked(View view) {
        // Only the contact view is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.fragment_shop_info_tv_contact_customer_service:
                openCustomerService();
                break;
        }
    }

    //打开在线客服
    private void openCustomerService() {
        // When not logged in, only a toast is shown and the chat is not opened.
        if (!App.isLoggedIn) {
            ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
            return;
        }
        //创建访客设置对象 , 用于创建对话时初始化对话中的用户信息
        Information info = new Information();
        //设置应用appkey
        info.setApp_key("YOUR_SOBOT_APP_KEY");
        info.setShowLeftBackPop(false);
        //是否显示满意度评价
        info.setShowSatisfaction(false);
        info.setTranReceptionistFlag(1);
        //选择某个客服ID进行接待
        info.setChoose_adminid("YOUR_SOBOT_ADMIN_ID");
        //打开智齿客服系统聊天
        ZCSobotApi.openZCChat(getContext(), info);
    }


    //加载店铺信息
    private void loadShopInfo() {
        shopInfoDisposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStoreDetail(shopId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetShopDetailResp>() {
                    @Override
                    public void accept(GetShopDetailResp resp) throws Exception {

                        // Only code 1 with non-null shop info updates the views; any other outcome
                        // leaves them as they are.
                        if (resp != null && resp.getCode() == 1) {

                            GetShopDetailResp.Shop_info shopInfo = resp.getData().getShop_info();
                            if (shopInfo != null) {
                                bindShopInfo(shopInfo);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed; the views keep their layout defaults.
                        throwable.printStackTrace();
                    }
                });
    }

    //显示 商铺信息
    public void bindShopInfo(GetShopDetailResp.Shop_info shopInfo) {

        // The banner path is combined with the API base by ApiManager.combineUrl before loading.
        ImageLoader.loadTransformedContextImage(getContext(), ApiManager.combineUrl(shopInfo.getShop_banner_url()), ivCompanyImg);
        tvCompanyName.setText(shopInfo.getShop_name());

        // The address is set only when province, city and district are all non-empty, and they are
        // joined with no separator: A, B and C show as "ABC". Otherwise the view keeps its current
        // text.
        if (!TextUtils.isEmpty(shopInfo.getMerchant__province__province_name())
                && !TextUtils.isEmpty(shopInfo.getMerchant__city__city_name())
                && !TextUtils.isEmpty(shopInfo.getMerchant__district__district_name())) {

            tvCompanyAddress.setText(shopInfo.getMerchant__province__province_name() +
                    shopInfo.getMerchant__city__city_name() + shopInfo.getMerchant__district__district_name());
        }
        // The capital is turned into a string, passed through AppUtils.trimZeroDecimal and
        // suffixed with the 万 (ten thousand) unit.
        tvCompanyRegisteredCapital.setText(AppUtils.trimZeroDecimal(String.valueOf(shopInfo.getReg_capital())) + "万");
        tvCompanyEstablishedTime.setText(shopInfo.getRegister_date());
        tvLegalPerson.setText(shopInfo.getLegal_person());
        tvMainProduct.setText(shopInfo.getBusiness_scope());
    }

}
