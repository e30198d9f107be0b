/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface: Retrofit builds a proxy from
 * these annotations, and each method turns its arguments into one request and parses the response
 * body into the declared type. Paths that start with a slash resolve against the root of the
 * configured base URL's host, while the methods near the end carry absolute URLs and bypass the
 * base URL entirely. Reference-typed arguments (String, Object, Integer) may be null, which drops
 * that query or form key, while primitive int, float, double and boolean arguments are always
 * sent. The interface holds no state and enforces no call order; each method returns an Observable
 * that sends nothing until subscribed, and each subscription issues a fresh request.
 */
package com.hc360.nahuomall.data.source.remote;

import com.hc360.nahuomall.data.AbcPayResp;
import com.hc360.nahuomall.data.ActivePageBean;
import com.hc360.nahuomall.data.AddOrEditCheckTakerInfoBean;
import com.hc360.nahuomall.data.AgreementResp;
import com.hc360.nahuomall.data.AliPayResp;
import com.hc360.nahuomall.data.AreaInventoryBean;
import com.hc360.nahuomall.data.BonusFlowListResp;
import com.hc360.nahuomall.data.BonusProductListResp;
import com.hc360.nahuomall.data.BonusProductResp;
import com.hc360.nahuomall.data.BrowsingHistoryResp;
import com.hc360.nahuomall.data.BusinessPayInfoBean;
import com.hc360.nahuomall.data.BusinessPayInfoSubmitBean;
import com.hc360.nahuomall.data.BusinessPayPayBean;
import com.hc360.nahuomall.data.BusinessPayPayCallBackBean;
import com.hc360.nahuomall.data.BuyerDetailResp;
import com.hc360.nahuomall.data.BuyerListResp;
import com.hc360.nahuomall.data.CardInfoResp;
import com.hc360.nahuomall.data.CardListResp;
import com.hc360.nahuomall.data.CardReceiveResp;
import com.hc360.nahuomall.data.CardUserListResp;
import com.hc360.nahuomall.data.CatPropResp;
import com.hc360.nahuomall.data.CategoryResp;
import com.hc360.nahuomall.data.CategorySearchResp;
import com.hc360.nahuomall.data.CheckTakerInfoBean;
import com.hc360.nahuomall.data.CommonBean;
import com.hc360.nahuomall.data.ConfirmOrderBean;
import com.hc360.nahuomall.data.CustomerAddressResp;
import com.hc360.nahuomall.data.DelCartResp;
import com.hc360.nahuomall.data.DeleteAddressResp;
import com.hc360.nahuomall.data.DiscoverListResp;
import com.hc360.nahuomall.data.DiscoveryCarouselBean;
import com.hc360.nahuomall.data.DiscoveryNewsBean;
import com.hc360.nahuomall.data.DiscoveryNewsDetailBean;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.EmployDetailResp;
import com.hc360.nahuomall.data.EmployMoneyListResp;
import com.hc360.nahuomall.data.ExhCompanyInfoResp;
import com.hc360.nahuomall.data.ExhCountDownResp;
import com.hc360.nahuomall.data.ExhGetJoinResp;
import com.hc360.nahuomall.data.ExhGetVisitorJoinResp;
import com.hc360.nahuomall.data.ExhGoodsCatsResp;
import com.hc360.nahuomall.data.ExhGoodsResp;
import com.hc360.nahuomall.data.ExhHomeBannerResp;
import com.hc360.nahuomall.data.ExhHotelResp;
import com.hc360.nahuomall.data.ExhInfoResp;
import com.hc360.nahuomall.data.ExhInfoResp2;
import com.hc360.nahuomall.data.ExhJoinListResp;
import com.hc360.nahuomall.data.ExhJoinUploadPicResp;
import com.hc360.nahuomall.data.ExhListDateResp;
import com.hc360.nahuomall.data.ExhListResp;
import com.hc360.nahuomall.data.ExhListTypeResp;
import com.hc360.nahuomall.data.ExhModuleResp;
import com.hc360.nahuomall.data.ExhVisitorAreaResp;
import com.hc360.nahuomall.data.FaqArticleResp;
import com.hc360.nahuomall.data.FaqListResp;
import com.hc360.nahuomall.data.GetCartResp;
import com.hc360.nahuomall.data.GetCitiesResp;
import com.hc360.nahuomall.data.GetDistrictsResp;
import com.hc360.nahuomall.data.GetPopDetailResp;
import com.hc360.nahuomall.data.GetPriceResp;
import com.hc360.nahuomall.data.GetProvincesResp;
import com.hc360.nahuomall.data.GetShopDetailResp;
import com.hc360.nahuomall.data.GetShopGoodsDetailResp;
import com.hc360.nahuomall.data.GetShopGoodsDetailResp2;
import com.hc360.nahuomall.data.GetShopGoodsResp;
import com.hc360.nahuomall.data.GetShopListResp;
import com.hc360.nahuomall.data.GetStoreAllCatResp;
import com.hc360.nahuomall.data.GetStoreAllCatResp2;
import com.hc360.nahuomall.data.GetStoreAllCatResp3;
import com.hc360.nahuomall.data.GetStoreAllGoodsResp;
import com.hc360.nahuomall.data.GetStoreAllGoodsResp2;
import com.hc360.nahuomall.data.GetStoreAllIndexGoodsResp;
import com.hc360.nahuomall.data.GetStoreAllUpDownGoodsResp;
import com.hc360.nahuomall.data.GetStoreCatLevelResp;
import com.hc360.nahuomall.data.GetStoreCatResp;
import com.hc360.nahuomall.data.GetStoreGoodsDetailResp;
import com.hc360.nahuomall.data.GetStoreInfoResp;
import com.hc360.nahuomall.data.GetStoreInfoResp2;
import com.hc360.nahuomall.data.GetStoreSlideResp;
import com.hc360.nahuomall.data.GetTownsResp;
import com.hc360.nahuomall.data.GroupActiveResp;
import com.hc360.nahuomall.data.GroupProductResp;
import com.hc360.nahuomall.data.HomeInfoBean;
import com.hc360.nahuomall.data.HomeRecommendedForYouGoodsBean;
import com.hc360.nahuomall.data.HomeResp;
import com.hc360.nahuomall.data.HrCompanyBean;
import com.hc360.nahuomall.data.ImgUploadResp;
import com.hc360.nahuomall.data.InvoiceTitleBean;
import com.hc360.nahuomall.data.InvoiceTitleDetailBean;
import com.hc360.nahuomall.data.JoinListTypeResp;
import com.hc360.nahuomall.data.LikeGoodsListResp;
import com.hc360.nahuomall.data.LoginResp;
import com.hc360.nahuomall.data.MobileResp;
import com.hc360.nahuomall.data.MyCollectionsResp;
import com.hc360.nahuomall.data.NewsTabNameBean;
import com.hc360.nahuomall.data.OpenableInvoiceBean;
import com.hc360.nahuomall.data.OpenableInvoiceHistoryDetailBean;
import com.hc360.nahuomall.data.OpenableInvoiceOrderDetailBean;
import com.hc360.nahuomall.data.OpenedInvoiceHistoryBean;
import com.hc360.nahuomall.data.OrderCancelResp;
import com.hc360.nahuomall.data.OrderConfirmResp;
import com.hc360.nahuomall.data.OrderDeleteResp;
import com.hc360.nahuomall.data.OrderDetailResp;
import com.hc360.nahuomall.data.OrderPayResp;
import com.hc360.nahuomall.data.OrderResp;
import com.hc360.nahuomall.data.PaySuccessConfirmResp;
import com.hc360.nahuomall.data.PaymentGenResp;
import com.hc360.nahuomall.data.PerfectInfoResp;
import com.hc360.nahuomall.data.PerfectSaveResp;
import com.hc360.nahuomall.data.PlusPayResp;
import com.hc360.nahuomall.data.PosterResp;
import com.hc360.nahuomall.data.PreMoneyListResp;
import com.hc360.nahuomall.data.ProductResp;
import com.hc360.nahuomall.data.RefreshTokenResp;
import com.hc360.nahuomall.data.RepairDetailResp;
import com.hc360.nahuomall.data.RepairListResp;
import com.hc360.nahuomall.data.RightsApplyResp;
import com.hc360.nahuomall.data.SaveAddressResp;
import com.hc360.nahuomall.data.SecondKillResp;
import com.hc360.nahuomall.data.ServerDetailResp;
import com.hc360.nahuomall.data.ServerListResp;
import com.hc360.nahuomall.data.SetCartResp;
import com.hc360.nahuomall.data.SetFavorResp;
import com.hc360.nahuomall.data.SetHistoryResp;
import com.hc360.nahuomall.data.SettlementShopBean;
import com.hc360.nahuomall.data.ShopAnalysisResp;
import com.hc360.nahuomall.data.ShopCartResp;
import com.hc360.nahuomall.data.ShopCatListResp;
import com.hc360.nahuomall.data.ShopCategoriesResp;
import com.hc360.nahuomall.data.ShopCustomerHomeResp;
import com.hc360.nahuomall.data.ShopGoodsImgResp;
import com.hc360.nahuomall.data.ShopMainIconResp;
import com.hc360.nahuomall.data.ShopShareImgResp;
import com.hc360.nahuomall.data.StoreGoodsPicListResp;
import com.hc360.nahuomall.data.StoreGoodsPicResp;
import com.hc360.nahuomall.data.StoreInfoResp;
import com.hc360.nahuomall.data.StorePicListResp;
import com.hc360.nahuomall.data.StorePicResp;
import com.hc360.nahuomall.data.StoreUserRandomGoodsResp;
import com.hc360.nahuomall.data.SubmitOrderBean;
import com.hc360.nahuomall.data.UserCenterResp;
import com.hc360.nahuomall.data.UserCenterResp2;
import com.hc360.nahuomall.data.UserCenterResp3;
import com.hc360.nahuomall.data.VerCheckResp;
import com.hc360.nahuomall.data.VerificationCodeResp;
import com.hc360.nahuomall.data.WithdrawBalanceResp;
import com.hc360.nahuomall.data.WithdrawSaveResp;
import com.hc360.nahuomall.data.ZhaoHuoCompanyInfoResp;
import com.hc360.nahuomall.data.ZhaoHuoConditionResp;
import com.hc360.nahuomall.data.ZhaoHuoGoodsResp;
import com.hc360.nahuomall.data.ZhaoHuoMapCompanyGoodsResp;
import com.hc360.nahuomall.data.ZhaoHuoMapGoodsResp;
import com.hc360.nahuomall.data.ZhaoHuoNewCat1Resp;
import com.hc360.nahuomall.data.ZhaoHuoProductInfoResp;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit API service for the mall backend.
 */
public interface NaHuoApiService {
    @FormUrlEncoded
    @POST("/vshop-pop/map-login-verify/")
    Observable<VerificationCodeResp> apiVerifyCode(@Field("mobile_no") String no);


    /**
     * Registration counterpart of apiVerifyCode, with the same single mobile_no form field; a null
     * number yields an empty form body.
     */
    @FormUrlEncoded
    @POST("/vshop-pop/map-reg-verify/")
    Observable<VerificationCodeResp> apiVerifyCodeReg(@Field("mobile_no") String no);


    /**
     * First step of a four-level region lookup: provinces need no argument, and each later call
     * takes an id chosen from the level above it.
     */
    @GET("/md/query-ddl-province/")
    Observable<GetProvincesResp> apiGetProvinces();

    /**
     * provinceId is a primitive int, so it is always appended; passing 0 sends provinceId=0 rather
     * than leaving the key out.
     */
    @GET("/md/query-ddl-city/")
    Observable<GetCitiesResp> apiGetCities(@Query("provinceId") int id);

    /**
     * Second level of the lookup, keyed by cityId under the same always-sent int rule.
     */
    @GET("/md/query-ddl-district/")
    Observable<GetDistrictsResp> apiGetDistricts(@Query("cityId") int id);

    /**
     * Last level of the lookup, keyed by districtId.
     */
    @GET("/md/query-ddl-town/")
    Observable<GetTownsResp> apiGetTowns(@Query("districtId") int id);
    /**
     * No parameters; the body is parsed as VerCheckResp.
     */
    @GET("/vshop/check-app-version/")
    Observable<VerCheckResp> apiVerCheck();

    /**
     * Five form fields: mobile_no and verify are Strings, and the last three are Objects, so a
     * null drops the key and a non-null value is sent through its toString(). For example, passing
     * null for invite_code and customer_type sends only mobile_no, verify and registration_id.
     */
    @FormUrlEncoded
    @POST("/vshop-pop/app-register/")
    Observable<LoginResp> apiRegister(@Field("mobile_no") String no,
                                      @Field("verify") String verify,
                                      @Field("registration_id") Object registration_id,
                                      @Field("invite_code") Object invite_code,
                                      @Field("customer_type") Object customer_type);
    /**
     * Unlike apiRegister this is a GET, so mobile_no and verify go in the query string;
     * registration_id is appended only when non-null. Both calls parse into LoginResp, so one
     * response handler can serve either.
     */
    @GET("/vshop-pop/app-login/")
    Observable<LoginResp> apiLogin(@Query("mobile_no") String no,
                                      @Query("verify") String verify,
                                      @Query("registration_id") Object registration_id);

    /**
     * goods_list is a single String field, so any list must already be combined into that one
     * string by the caller; customer_id and cate_id are ints and always present.
     */
    @FormUrlEncoded
    @POST("/vshop/mobile-customer-get-goods-list/")
    Observable<DummyResp> apiSetStoreGoods(@Field("customer_id") int id,
                                           @Field("goods_list") String str,
                                           @Field("cate_id") int cateId);
    /**
     * Single-item form of apiSetStoreGoods: one int goods_id replaces the goods_list string, and
     * all three ints are always sent.
     */
    @FormUrlEncoded
    @POST("/vshop/mobile-customer-get-goods/")
    Observable<DummyResp> apiSetStoreSingleGoods(@Field("customer_id") int id,
                                                 @Field("cate_id") int cate_id,
                                                 @Field("goods_id") int goods_id);
    @FormUrlEncoded
    @POST("/vshop-pop/refresh-app-session/")
    Observable<RefreshTokenResp> apiRefreshToken(@Field("dummy") Object object);

    /**
     * modular_size is a primitive int, so it is always appended to the query.
     */
    @GET("/emall/customer-shop/gen-customer-nav/")
    Observable<ShopMainIconResp> apiShopMainIcon( @Query("modular_size") int size);
    /**
     * No parameters; the body is parsed as HomeResp.
     */
    @GET("/vshop/mall/")
    Observable<HomeResp> apiHome();

    /**
     * page and page_size are primitives, so both keys are always present, e.g.
     * apiBonusProductList(1, 10) requests page=1&page_size=10.
     */
    @GET("/vshop/bonus-product-list-api/")
    Observable<BonusProductListResp> apiBonusProductList(@Query("page") int page, @Query("page_size")int page_size);

    /**
     * All three query keys are ints, so goodsSpec and bonus_goods_id are sent even when the caller
     * passes 0.
     */
    @GET("/vshop/bonus-product-api/")
    Observable<BonusProductResp> apiBonusProductDetail(@Query("id") int id
            , @Query("goodsSpec")int goodsSpec, @Query("bonus_goods_id")int bonusGoodsId);

    /**
     * is_income is an Object: null leaves it out, while a non-null value such as 1 is sent as
     * is_income=1 through toString().
     */
    @GET("/vshop/integral-flow-api/")
    Observable<BonusFlowListResp> apiBonusFlowList(@Query("page") int page,
                                                   @Query("page_size")int page_size,
                                                   @Query("is_income") Object obj);

    /**
     * No parameters; the body is parsed as BusinessPayInfoBean.
     */
    @GET("/vshop/tenbuspay-index/")
    Observable<BusinessPayInfoBean> checkIsOpenBusinessPay();

    /**
     * Form POST of versionNo and orderId; orderId is always sent, versionNo only when non-null.
     */
    @FormUrlEncoded
    @POST("/vshop/order-tenbus-pay/")
    Observable<BusinessPayPayBean> businessPayOrder(@Field("versionNo") String versionNo
            , @Field("orderId") int orderId);

    /**
     * No parameters; the body is parsed as PerfectInfoResp.
     */
    @GET("/vshop-pop/cust-prf-info/")
    Observable<PerfectInfoResp> apiPerfectInfo();

    /**
     * Eight form fields, all Strings except invite_code; the three image fields are plain strings,
     * so this call carries no file data. Any null argument, including invite_code, is left out of
     * the body.
     */
    @FormUrlEncoded
    @POST("/vshop-pop/cust-prf-save/")
    Observable<PerfectSaveResp> apiPerfectSave(@Field("cust_label_ids") String labelStr,
                                               @Field("company_name") String companyName,
                                               @Field("contact") String contact,
                                               @Field("address") String address,
                                               @Field("business_license_img_url") String licenseImgUrl,
                                               @Field("id_card_img_url") String IdCardFrontImgUrl,
                                               @Field("id_card_img_url_before") String IdCardBackImgUrl,
                                               @Field("invite_code") Object inviteCode);

    /**
     * orderId travels in the query; the result type OrderCancelResp is shared with apiOrderOK.
     */
    @GET("/vshop/cancel-order/")
    Observable<OrderCancelResp> apiOrderCancel(@Query("orderId") int orderId);

    /**
     * Parses into OrderCancelResp like apiOrderCancel, so both results are handled the same way;
     * only the path differs.
     */
    @GET("/vshop/order-take-delivery/")
    Observable<OrderCancelResp> apiOrderOK(@Query("orderId") int orderId);


    /**
     * No parameters; the body is parsed as FaqListResp.
     */
    @GET("/vshop/faq-article-category/")
    Observable<FaqListResp> apiFaqList();
    
    /**
     * All three fields are ints, so category_id, page and page_size always appear in the form
     * body.
     */
    @FormUrlEncoded
    @POST("/vshop/faq-article-list/")
    Observable<FaqArticleResp> apiFaqArticle(@Field("category_id") int cat_id,
                                             @Field("page") int page,
                                             @Field("page_size") int pageSize);

    /**
     * Only page is sent; this call has no page size key.
     */
    @GET("/vshop/rights-list/")
    Observable<RepairListResp> apiRepairList(@Query("page") int page);

    /**
     * The query key is rightsId, filled from the parameter named want_id; only the annotation
     * string reaches the server.
     */
    @GET("/vshop/rights-detail/")
    Observable<RepairDetailResp> apiRepairDetail(@Query("rightsId") int want_id);

    /**
     * Uses the same rightsId key as apiRepairDetail and parses into DummyResp.
     */
    @GET("/vshop/rights-cancel/")
    Observable<DummyResp> apiRightsCancel(@Query("rightsId") int want_id);

    /**
     * Both ids are ints, so orderId and orderDetailId are always present in the query.
     */
    @GET("/vshop/rights-apply/")
    Observable<RightsApplyResp> apiRightsApply(@Query("orderId") int orderId,
                                  @Query("orderDetailId") int orderDetailId);


    /**
     * A single String field; a null mobile_no produces an empty form body.
     */
    @FormUrlEncoded
    @POST("/vshop/get-pay-verify/")
    Observable<DummyResp> apiGetAmountVeri(@Field("mobile_no") String mobile_no);

    @FormUrlEncoded
    @POST("/vshop/customer-sign-api/")
    Observable<DummyResp> apiCustomerSign(@Field("dummy") Object dummy);

    /**
     * Paged GET with both page and page_size always sent.
     */
    @GET("/vshop/discover-list-api/")
    Observable<DiscoverListResp> apiDiscoverList(@Query("page") int page,
                                                 @Query("page_size") int page_size);

    /**
     * Uses the same goods_id and openid keys and the same SetHistoryResp type as apiSetHistory, on
     * a different path; openid is dropped when null.
     */
    @GET("/vshop/del-user-trail/")
    Observable<SetHistoryResp> apiDelHistory(@Query("goods_id") int pid, @Query("openid") String id);

    /**
     * id is a primitive int and always sent.
     */
    @GET("/vshop/discover-edit-pv/")
    Observable<DummyResp> apiDiscoverEdit(@Query("id") int pid);

    /**
     * Eight query keys: goods_spec and qty are Strings, so several items must be encoded by the
     * caller into one value each, and the five Objects drop out when null. For example, passing
     * null for killGoodsId, groupGoodsId and bonus_goods_id leaves only versionNo, goods_spec, qty
     * and any non-null addressId or hide_sale.
     */
    @GET("/vshop/confirm-order/")
    Observable<OrderConfirmResp> apiOrderConfirm(@Query("versionNo") String versionNo,
                                                 @Query("goods_spec") String goodsSpec,
                                                 @Query("qty") String qty,
                                                 @Query("addressId") Object addressId,
                                                 @Query("hide_sale") Object hide_sale,
                                                 @Query("killGoodsId") Object killGoodsId,
                                                 @Query("groupGoodsId") Object groupGoodsId,
                                                 @Query("bonus_goods_id") Object bonusGoodsId);

    @FormUrlEncoded
    @POST("/vshop/order-save/?from_customer_shop=1")
    Observable<SubmitOrderBean> apiOrderSave2(@Field("versionNo") String versionNo,
                                             @Field("payment_type") int payment_type,
                                             @Field("addressId") int address,
                                             @Field("transport") int transport,
                                             @Field("goods_spec") String goods_spec,
                                             @Field("shipCost") int remark,
                                             @Field("qty") String qty,
                                             @Field("killGoodsId") Object killGoodsId,
                                             @Field("groupGoodsId") Object groupGoodsId,
                                             @Field("bonus_goods_id") Object bonusGoodsId,
                                             @Field("user_card_id") Object cardCouId,
                                             @Field("cust_goods_id") Object custGoodsId,
                                              @Field("customer_shop") Object shopId,
                                               @Field("activeGoodsId") int couponId


    );


    /**
     * orderDetailId and qty are ints and always sent; the four String fields are each dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("/vshop/save-rights/")
    Observable<DummyResp> apiRightsSave(@Field("orderDetailId") int orderDetailId,
                                        @Field("qty") int qty,
                                        @Field("rights_explain") String rights_explain,
                                        @Field("collection_method") String collection_method,
                                        @Field("collection_name") String collection_name,
                                        @Field("collection_account") String collection_account);

    /**
     * The order is selected by the int query key id.
     */
    @GET("/vshop/order-detail/")
    Observable<OrderDetailResp> apiOrderDetail(@Query("id") int id);

    /**
     * First of three user-center calls, each on a different path and parsed into its own response
     * type; this one takes no parameters.
     */
    @GET("/vshop/user-center/")
    Observable<UserCenterResp> apiUserCenter();

    /**
     * Second user-center variant, on the vshop-pop path, also with no parameters.
     */
    @GET("/vshop-pop/user-center/")
    Observable<UserCenterResp2> apiUserCenter2();

    /**
     * Third user-center variant and the only one keyed by shop_id.
     */
    @GET("/emall/customer-shop/user-center/")
    Observable<UserCenterResp3> apiUserCenter3(@Query("shop_id") int shopId);

    /**
     * Keyed by spec_price_id, whereas apiGetShopGoodsDetail2 on the gen-goods-detail path is keyed
     * by id; the two parse into different types.
     */
    @GET("/emall/customer-shop/nh-goods-detail/")
    Observable<GetShopGoodsDetailResp> apiGetShopGoodsDetail(@Query("spec_price_id") int spec_price_id);

    /**
     * The goods are selected by int id rather than by spec_price_id.
     */
    @GET("/emall/customer-shop/gen-goods-detail/")
    Observable<GetShopGoodsDetailResp2> apiGetShopGoodsDetail2(@Query("id") int id);

    /**
     * GET with a dummy query key; passing null sends the request with no query string at all.
     */
    @GET("/emall/customer-shop/gen-customer-shop/")
    Observable<GetStoreInfoResp> apiGetStoreInfo(@Query("dummy") Object str);

    /**
     * Same dummy-query shape as apiGetStoreInfo on a different path, parsed into
     * GetStoreInfoResp2.
     */
    @GET("/emall/customer-shop/get-customer-shop/")
    Observable<GetStoreInfoResp2> apiGetStoreInfo2(@Query("dummy") Object str);

    /**
     * Only page and order_by are primitives; page_size, search and category_id drop out when null,
     * so apiGetStoreUpDownAllGoods(1, null, null, null, 0) requests page=1&order_by=0.
     */
    @GET("/emall/customer-shop/gen-customer-goods/")
    Observable<GetStoreAllUpDownGoodsResp> apiGetStoreUpDownAllGoods(@Query("page") int page
                                                                 , @Query("page_size") Object obj1
                                                                , @Query("search") Object obj2
                                                                , @Query("category_id") Object obj3
                                                                 , @Query("order_by") int order
                                                                 );
    /**
     * Carries the same keys as apiGetStoreUpDownAllGoods, but order_by is an Object here and can
     * also be omitted; the parameter order differs between the two methods, so arguments must
     * follow this signature.
     */
    @GET("/emall/customer-shop/gen-nh-goods/")
    Observable<GetStoreAllGoodsResp> apiGetStoreAllGoods(@Query("page") int page
                                                        , @Query("page_size") Object obj1
                                                        , @Query("order_by") Object obj2
                                                        , @Query("category_id") Object obj3
                                                         , @Query("search") Object obj4);

    /**
     * shop_id and order_by are required ints; search, page and category_id are optional Objects,
     * and page comes after search in this signature.
     */
    @GET("/emall/customer-shop/gen-shop-goods/")
    Observable<GetStoreAllGoodsResp2> apiGetStoreRandomGoods(@Query("shop_id") int obj1
            , @Query("order_by") int obj2
            , @Query("search") Object obj3
            ,@Query("page") Object obj4
            ,@Query("category_id") Object obj5
            );


    /**
     * Sends only shop_id; no paging keys exist on this call.
     */
    @GET("/emall/customer-shop/user-recomm-goods/")
    Observable<StoreUserRandomGoodsResp> apiGetStoreUserRandomGoods(@Query("shop_id") int obj1
    );

    /**
     * Parses into GetStoreAllGoodsResp2 like apiGetStoreRandomGoods but filters by sale_num,
     * spec_price and category, each omitted when null; page is always sent.
     */
    @GET("/emall/customer-shop/get-customer-shop-goods-list/")
    Observable<GetStoreAllGoodsResp2> apiGetStoreAllGoods2(@Query("page") int page
            , @Query("sale_num") Object saleNum
            , @Query("spec_price") Object obj2
            , @Query("category") Object obj3
    );

    /**
     * Same path as apiShopGetCustomerCatList, but sends no shop_id and parses into
     * GetStoreAllCatResp instead of ShopCatListResp.
     */
    @GET("/emall/customer-shop/recom-goods-category/")
    Observable<GetStoreAllCatResp> apiGetStoreAllCat();

    /**
     * post_type is an int and always sent.
     */
    @GET("/vshop/min-recruit-poster/")
    Observable<PosterResp> apiPoster(@Query("post_type") int post_type);

    /**
     * No parameters; the body is parsed as GetStoreAllCatResp2.
     */
    @GET("/vshop/mobile-goods-manage/")
    Observable<GetStoreAllCatResp2> apiGetStoreAllCat2();

    /**
     * A GET on the same path that apiGetStoreIndexAllGoods POSTs to; here shop_id goes in the
     * query and the body parses into GetStoreAllCatResp3.
     */
    @GET("/vshop/mobile-customer-store-index/")
    Observable<GetStoreAllCatResp3> apiGetStoreAllCat3(@Query("shop_id") int obj1);

    /**
     * No parameters; the body is parsed as HomeInfoBean.
     */
    @GET("/vshop/index/")
    Observable<HomeInfoBean> getHomeInfo();

    /**
     * The shop is selected by int shop_id in the query.
     */
    @GET("/vshop-pop/shop-info/")
    Observable<GetShopDetailResp> apiGetStoreDetail(@Query("shop_id") int shopId);

    /**
     * Both keys are ints and always sent, the first under the key string exactly as written; the
     * result parses into ProductResp, the same type apiProductDetails uses.
     */
    @GET("/emall/customer-shop/get-goods-info/")
    Observable<ProductResp> apiGetStoreGoodsDetail2(@Query("custoemr_shop") int obj1
            , @Query("id") int id);
    /**
     * shop_id and goods_id are both ints, so both keys are always present.
     */
    @GET("/vshop/mobile-customer-goods-detail/")
    Observable<GetStoreGoodsDetailResp> apiGetStoreGoodsDetail(@Query("shop_id") int obj1
                                                        , @Query("goods_id") int obj2);

    /**
     * Form POST of customer_shop and shop_name; shop_name is dropped when null.
     */
    @FormUrlEncoded
    @POST("/emall/customer-shop/customer-shop-share/")
    Observable<ShopShareImgResp> apiGetStoreShareImg(@Field("customer_shop") int obj1,@Field("shop_name") String shopName);

    /**
     * price is an Object, so a number or a preformatted string is sent through toString(), e.g. a
     * Double 12.5 becomes price=12.5; goods_id and shop_id are always sent and the two String
     * fields drop when null.
     */
    @FormUrlEncoded
    @POST("/vshop/mobile-shop-detail-share/")
    Observable<ShopGoodsImgResp> apiGetStoreGoodsImg(@Field("goods_id") int goodsId
            , @Field("shop_id") int obj2,
                                                        @Field("price") Object price,
                                                        @Field("goods_name") String goodName,
                                                        @Field("slide_img") String slideImage
    );

    /**
     * All four fields are Strings and each is dropped when null; the result type ShopGoodsImgResp
     * is shared with apiGetStoreGoodsImg.
     */
    @FormUrlEncoded
    @POST("/vshop/mobile-commodity-detail-shares/")
    Observable<ShopGoodsImgResp> apiGetStoreGoodsShareImg(@Field("portrait_url") String portrait_url,
                                                          @Field("mp_qrcode") String mp_qrcode,
                                                          @Field("goods_name") String good_name,
                                                          @Field("slide_img") String slide_img);

    /**
     * Only shop_id is required; search_key, order_by, page_size and page are all omitted when
     * null, so apiGetStoreGoodsList(5, null, null, null, null) requests just shop_id=5.
     */
    @GET("/vshop-pop/shop-goods/")
    Observable<GetShopGoodsResp> apiGetStoreGoodsList(@Query("shop_id") int obj1
                                                        , @Query("search_key") Object obj2
                                                        , @Query("order_by") Object obj3
                                                        , @Query("page_size") Object obj4
                                                        , @Query("page") Object obj5);
    /**
     * category_id is an Object; passing null requests the list with no query string.
     */
    @GET("/vshop-pop/shop-list/")
    Observable<GetShopListResp> apiGetStoreList(@Query("category_id") Object category_id);

    /**
     * orderId is a String here, unlike the int most order calls use, so the caller passes it
     * already formatted.
     */
    @FormUrlEncoded
    @POST("/vshop/order-pay-change-time/")
    Observable<PaySuccessConfirmResp> apiPaySuccessConfirm(@Field("orderId") String orderId);

    /**
     * versionNo, openid and bonus_amount are each dropped when null, while orderId is an int and
     * always sent.
     */
    @FormUrlEncoded
    @POST("/vshop/order-wechat-pay/")
    Observable<OrderPayResp> apiOrderPay(@Field("versionNo") String versionNo,
                                         @Field("orderId") int orderId,
                                         @Field("openid") String openid,
                                         @Field("bonus_amount") Object bonus_amount);

    /**
     * Sends the order under order_id where apiOrderPay uses orderId; the verify String and
     * bonus_amount are dropped when null.
     */
    @FormUrlEncoded
    @POST("/vshop/biz-goods-balance-pay/")
    Observable<DummyResp> apiOrderAmountPay(@Field("versionNo") String versionNo,
                                         @Field("order_id") int orderId,
                                         @Field("verify") String verify,
                                            @Field("bonus_amount") Object bonus_amount);

    /**
     * The parameter named bonus_amount fills the integral_amount key; it and the two Strings are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("/vshop/biz-goods-integral-pay/")
    Observable<DummyResp> apiOrderPointPay(@Field("versionNo") String versionNo,
                                                @Field("orderId") int orderId,
                                                @Field("verify") String verify,
                                           @Field("integral_amount") Object bonus_amount);

    /**
     * Same shape as apiOrderPay without openid: versionNo, an always-sent orderId and an optional
     * bonus_amount.
     */
    @FormUrlEncoded
    @POST("/vshop/ali-pay-by-app/")
    Observable<AliPayResp> apiOrderAliPay(@Field("versionNo") String versionNo,
                                          @Field("orderId") int orderId,
                                          @Field("bonus_amount") Object bonus_amount);

    /**
     * order_no is a String filled from the parameter named orderId; payment_type and
     * payment_link_type are ints and always sent, while abc_payment_type and bonus_amount drop
     * when null.
     */
    @FormUrlEncoded
    @POST("/home/abc-pay/")
    Observable<AbcPayResp> apiABCPay(
                                          @Field("versionNo") String versionNo,
                                          @Field("order_no") String orderId,
                                          @Field("payment_type") int payment_type,
                                          @Field("abc_payment_type") String abc_payment_type,
                                          @Field("payment_link_type") int payment_link_type,
                                          @Field("bonus_amount") Object bonus_amount);

    /**
     * The order is selected by int orderId in the query.
     */
    @GET("/vshop/delete-order/")
    Observable<OrderDeleteResp> apiOrderDelete(@Query("orderId") int obj1);

    /**
     * order_state and page are required; is_integral_order and customer_shop are appended only
     * when non-null, so apiOrder(0, 1, null, null) sends order_state=0&page=1.
     */
    @GET("/vshop/user-orders/")
    Observable<OrderResp> apiOrder(@Query("order_state") int obj1
                                    , @Query("page") int obj2
                                     , @Query("is_integral_order") Object obj3
                                        , @Query("customer_shop") Object obj4);

    /**
     * Parses into the same OrderResp type as apiOrder but sends only customer_shop, with no page
     * key.
     */
    @GET("/emall/customer-shop/customer-shop-orders-list/")
    Observable<OrderResp> apiGetStoreOrders(@Query("customer_shop") int obj1
    );

    /**
     * No parameters; the body is parsed as BrowsingHistoryResp.
     */
    @GET("/vshop/user-trail/")
    Observable<BrowsingHistoryResp> apiBrowsingHistory();



    @FormUrlEncoded
    @POST("/vshop/mobile-customer-define-category/")
    Observable<GetStoreCatResp> apiGetStoreCat(@Field("dummy") Object obj);

    /**
     * GET with a dummy query key that is omitted when null.
     */
    @GET("/emall/customer-shop/st-customer-category/")
    Observable<GetStoreCatLevelResp> apiGetStoreCatLevel1(@Query("dummy") Object obj);

    /**
     * Both page and page_size are Objects, so either may be omitted; the result type
     * GetStoreCatLevelResp is shared with apiGetStoreCatLevel1.
     */
    @GET("/emall/customer-shop/sec-customer-category/")
    Observable<GetStoreCatLevelResp> apiGetStoreCatLevel2(@Query("page") Object obj1, @Query("page_size") Object page_size);

    /**
     * category_id is always sent; category_name is dropped when null.
     */
    @FormUrlEncoded
    @POST("/vshop/mobile-customer-edit-category/")
    Observable<DummyResp> apiEditStoreCat(@Field("category_id") int category_id,
                                               @Field("category_name") String category_name);

    /**
     * category_name is a String and cate_id, parent_id and cate_icon are Objects, all dropped when
     * null, so the same call can be made with or without cate_id and parent_id.
     */
    @FormUrlEncoded
    @POST("/emall/customer-shop/save-goods-category/")
    Observable<DummyResp> apiSaveEditStoreCatLevel1(@Field("category_name") String category_name,
                                          @Field("cate_id") Object cate_id,
                                                    @Field("parent_id") Object parent_id,
                                                    @Field("cate_icon") Object cate_icon);

    /**
     * Sends the id under category_id, whereas apiDelStoreCatLevel sends it under cate_id to a
     * different path.
     */
    @FormUrlEncoded
    @POST("/vshop/mobile-customer-del-category/")
    Observable<DummyResp> apiDelStoreCat(@Field("category_id") int category_id);

    /**
     * The parameter named category_id is sent under the key cate_id.
     */
    @FormUrlEncoded
    @POST("/emall/customer-shop/del-customer-category/")
    Observable<DummyResp> apiDelStoreCatLevel(@Field("cate_id") int category_id);

    /**
     * A single String field; null yields an empty form body.
     */
    @FormUrlEncoded
    @POST("/vshop/mobile-customer-create-category/")
    Observable<DummyResp> apiSaveStoreCat(@Field("category_name") String category_name);

    /**
     * page and customer_shop are required ints in the form body; category and search_date are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("/vshop/mobile-customer-store-index/")
    Observable<GetStoreAllIndexGoodsResp> apiGetStoreIndexAllGoods(@Field("page") int page
                                                , @Field("customer_shop") int customer_shop
                                                , @Field("category") Object category
                                                , @Field("search_date") Object search_date);

    /**
     * No parameters; the body is parsed as ShopCartResp.
     */
    @GET("/vshop/shopping-card/")
    Observable<ShopCartResp> apiShopCart();


    /**
     * goods_spec and quantity are ints and always sent; openid is dropped when null. apiSetCart2
     * sends the identical fields to a different path.
     */
    @FormUrlEncoded
    @POST("/vshop/set-shopping-card/")
    Observable<SetCartResp> apiSetCart(@Field("goods_spec") int goodsSpec
                                        ,@Field("quantity")int quantity
                                        ,@Field("openid") String openId);

    /**
     * Identical fields and result type to apiSetCart; only the path differs.
     */
    @FormUrlEncoded
    @POST("/vshop/set-shopping-card-app/")
    Observable<SetCartResp> apiSetCart2(@Field("goods_spec") int goodsSpec
            ,@Field("quantity")int quantity
            ,@Field("openid") String openId);

    /**
     * The parameter want_id fills the category_id key.
     */
    @GET("/vshop/get-category-properties/")
    Observable<CatPropResp> apiGetCatProp(@Query("category_id") int want_id);

    /**
     * Takes an int id, while the detail call apiGetStorePic takes id and tpl_id as Strings.
     */
    @GET("/emall/customer-shop/gen-shop-ad-tpl/")
    Observable<StorePicListResp> apiGetStorePicList(@Query("id") int obj1);

    /**
     * Both keys are Strings and each is omitted when null.
     */
    @GET("/emall/customer-shop/get-shop-ad/")
    Observable<StorePicResp> apiGetStorePic(@Query("id") String obj1, @Query("tpl_id") String tpl_id);

    /**
     * Goods counterpart of apiGetStorePicList, also keyed by an int id.
     */
    @GET("/emall/customer-shop/gen-goods-ad-tpl/")
    Observable<StoreGoodsPicListResp> apiGetStoreGoodsPicList(@Query("id") int obj1);

    /**
     * Goods counterpart of apiGetStorePic; both String keys are omitted when null.
     */
    @GET("/emall/customer-shop/get-sgl-goods-ad/")
    Observable<StoreGoodsPicResp> apiGetStoreGoodsPic(@Query("id") String obj1, @Query("tpl_id") String tpl_id);

    /**
     * GET with a dummy query key, omitted when null.
     */
    @GET("/emall/customer-shop/gen-shop-static/")
    Observable<ShopAnalysisResp> apiGetStoreAnalysis(@Query("dummy") Object obj);

    /**
     * A dummy form field again satisfies the form-encoding requirement; null sends an empty body.
     */
    @FormUrlEncoded
    @POST("/vshop/mobile-customer-store/")
    Observable<StoreInfoResp> apiStoreInfo(@Field("dummy") Object obj);

    /**
     * Twelve form fields: eight Strings dropped when null, three ints for province, city and
     * district that are always sent (0 is sent as 0), and shop_template as an Object omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("/emall/customer-shop/save-customer-shop/")
    Observable<DummyResp> apiSaveStoreInfo(@Field("shop_name") String obj1,
                                               @Field("shop_photo") String obj2,
                                               @Field("shop_logo") String obj3,
                                               @Field("contact") String obj4,
                                               @Field("address") String obj5,
                                               @Field("phone") String obj6,
                                               @Field("mobile_no") String obj7,
                                               @Field("content") String obj8,
                                               @Field("province") int obj9,
                                               @Field("city") int obj10,
                                               @Field("district") int obj11,
                                               @Field("shop_template") Object obj12);

    /**
     * id is an int and always sent.
     */
    @GET("/vshop/category-active-page/")
    Observable<ActivePageBean> getActivePageData(@Query("id") int id);

    /**
     * id is an int and always sent.
     */
    @GET("/vshop/sec-kill-active/")
    Observable<SecondKillResp> apiSecondKill(@Query("id") int obj);

    /**
     * Form POST in which page and page_size are both always sent.
     */
    @FormUrlEncoded
    @POST("/vshop/group-active/")
    Observable<GroupActiveResp> apiGroupActive(@Field("page") int page,@Field("page_size") int page_size);

    /**
     * A single int id field, always present.
     */
    @FormUrlEncoded
    @POST("/vshop/group-active-goods-info/")
    Observable<GroupProductResp> apiGroupProductDetails(@Field("id") int id);

    /**
     * killGoodsId is a primitive int, so it is always sent, even when the caller passes 0.
     */
    @GET("/vshop/goods-info/")
    Observable<ProductResp> apiProductDetails(@Query("id") int id
                                                , @Query("killGoodsId") int killGoodsId
                                                );

    /**
     * Overloaded with a three-argument form on the same path; this one sends only goods_spec and
     * qty.
     */
    @GET("/emall/get-goods-spec-price/")
    Observable<GetPriceResp> apiGetPrice(@Query("goods_spec") int obj, @Query("qty") int qty);

    /**
     * Adds area_code; a null areaCode drops the key, making the request identical to the
     * two-argument overload.
     */
    @GET("/emall/get-goods-spec-price/")
    Observable<GetPriceResp> apiGetPrice(@Query("goods_spec") int obj
                                            , @Query("qty") int qty
                                            , @Query("area_code") String areaCode);

    /**
     * No parameters; the body is parsed as GetCartResp.
     */
    @GET("/vshop/user-cart-goods/")
    Observable<GetCartResp> apiShopCart2();

    /**
     * The parameter want_id fills the categoryId key.
     */
    @GET("/vshop/shop-goods-category/")
    Observable<ShopCategoriesResp> apiShopCategories(@Query("categoryId") int want_id);

    /**
     * shop_id is an int and always sent.
     */
    @GET("/emall/customer-shop/shop-index/")
    Observable<ShopCustomerHomeResp> apiShopCustomerHome(@Query("shop_id") int obj);

    /**
     * GET with a dummy query key, omitted when null.
     */
    @GET("/emall/customer-shop/get-slide/")
    Observable<GetStoreSlideResp> apiGetStoreSlide(@Query("dummy") Object obj);

    /**
     * Same path as apiGetStoreAllCat, but sends shop_id and parses into ShopCatListResp.
     */
    @GET("/emall/customer-shop/recom-goods-category/")
    Observable<ShopCatListResp> apiShopGetCustomerCatList(@Query("shop_id") int obj1);

    /**
     * The parameter named id fills the customer_type key.
     */
    @FormUrlEncoded
    @POST("/vshop/customer-apply-distributor/")
    Observable<DummyResp> apiStoreReg(@Field("customer_type") int id);

    /**
     * mobile_no goes in the query string and is dropped when null.
     */
    @GET("/vshop/mall-customer-mobile/")
    Observable<MobileResp> apiMobileNew(@Query("mobile_no") String mobileNo);

    @Multipart
    @POST("/vshop/customer-upload-imgs/")
    Observable<ImgUploadResp> apiUploadImg(@Part("isApp") RequestBody isApp,
                                           @Part("session_key") RequestBody sessionKey,
                                           @Part("shopId") RequestBody shopId,
                                           @Part("save_path") RequestBody savePath,
                                           @Part MultipartBody.Part file,
                                           @Part("width_height") RequestBody width_height);

    /**
     * Same multipart layout as apiUploadImg except that an id part takes the place of save_path.
     */
    @Multipart
    @POST("/vshop/recognition-upload-imgs/")
    Observable<ImgUploadResp> apiUploadRecordImg(@Part("isApp") RequestBody isApp,
                                           @Part("session_key") RequestBody sessionKey,
                                           @Part("shopId") RequestBody shopId,
                                           @Part("id") RequestBody id,
                                           @Part MultipartBody.Part file,
                                           @Part("width_height") RequestBody width_height);

    /**
     * biz_id is always sent; is_judge is dropped when null.
     */
    @GET("/vshop/min-server-detail/")
    Observable<ServerDetailResp> apiServerDetail(@Query("biz_id") int biz_id, @Query("is_judge") Object is_judge) ;

    /**
     * goods_spec is a String here, taken from the parameter want_id, while apiSetCart sends
     * goods_spec as an int.
     */
    @GET("/vshop/del-shopping-card/")
    Observable<DelCartResp> apiDelCart(@Query("goods_spec") String want_id);


    /**
     * No parameters; the body is parsed as WithdrawBalanceResp.
     */
    @GET("/vshop/min-distributor-bonus-apply/")
    Observable<WithdrawBalanceResp> apiWithdrawBalance();

    /**
     * apply_bonus_amount is a float sent via its toString(), so 12.5f is sent as 12.5 and 10f as
     * 10.0; the four String fields drop when null.
     */
    @FormUrlEncoded
    @POST("/vshop/min-distributor-bonus-save/")
    Observable<WithdrawSaveResp> apiWithdrawSave(@Field("apply_bonus_amount") float apply_bonus_amount,
                                                 @Field("apply_explain") String apply_explain,
                                                 @Field("collection_method") String collection_method,
                                                 @Field("collection_name") String collection_name,
                                                 @Field("collection_account") String collection_account);

    /**
     * distributor_state and page are both ints and always sent.
     */
    @GET("/vshop/min-server-list/")
    Observable<ServerListResp> apiServerList(@Query("distributor_state") int obj, @Query("page") int obj2);

    /**
     * page is the only key and is always sent.
     */
    @GET("/vshop/trading-star-list/")
    Observable<BuyerListResp> apiGetBuyerList(@Query("page") int page);

    /**
     * biz_id is an int and always sent.
     */
    @GET("/vshop/trading-star-detail/")
    Observable<BuyerDetailResp> apiGetBuyerDetail(@Query("biz_id") int biz_id);

    /**
     * Same biz_id key and BuyerDetailResp type as apiGetBuyerDetail; only the path differs.
     */
    @GET("/vshop/trading-star-like/")
    Observable<BuyerDetailResp> apiGetBuyerDetailLike(@Query("biz_id") int biz_id);

    /**
     * id is an int and always sent.
     */
    @GET("/vshop/min-distributor-bonus-detail/")
    Observable<EmployDetailResp> apiEmployDetail(@Query("id") int obj);

    /**
     * Form POST with page and apply_state, both ints and always present.
     */
    @FormUrlEncoded
    @POST("/vshop/min-distributor-bonus-mng/")
    Observable<EmployMoneyListResp> apiEmployMoneyList(@Field("page") int obj1, @Field("apply_state") int obj2);

    /**
     * Form POST with page and income_state, both ints and always present.
     */
    @FormUrlEncoded
    @POST("/vshop/min-goods-paragraph-list/")
    Observable<PreMoneyListResp> apiPreMoneyList(@Field("page") int obj1, @Field("income_state") int obj2);

    /**
     * The page number is sent under the key reqNum.
     */
    @GET("/vshop/user-favorite/")
    Observable<MyCollectionsResp> apiMyCollections(@Query("reqNum") int page);

    /**
     * The parameter want_id fills the goodsId form field.
     */
    @FormUrlEncoded
    @POST("/vshop/set-user-favorite/")
    Observable<SetFavorResp> apiSetFavor(@Field("goodsId") int want_id);

    /**
     * No parameters; the body is parsed as CategoryResp.
     */
    @GET("/vshop/all-product-category/")
    Observable<CategoryResp> apiAllCategories();

    /**
     * Form POST with page and page_size, both always sent.
     */
    @FormUrlEncoded
    @POST("/vshop/like-goods-list/")
    Observable<LikeGoodsListResp> apiLikeGoodsList(@Field("page") int page, @Field("page_size") int page_size);



    /**
     * Thirteen query keys: category_id, sort, page, active_id and active_title_id are ints and
     * always sent, while the four Strings and four Objects are omitted when null. For example
     * apiCategorySearch(3, 0, null, null, null, null, 1, null, null, null, null, 0, 0) sends
     * category_id=3&sort=0&page=1&active_id=0&active_title_id=0, in parameter order.
     */
    @GET("/vshop/product-category-list/")
    Observable<CategorySearchResp> apiCategorySearch(@Query("category_id") int c_id
                                                     , @Query("sort") int sort
                                                     , @Query("search") String str
                                                     , @Query("brand_id") String ids
                                                     , @Query("price_id") String ids2
                                                     , @Query("spec_id") String ids3
                                                     , @Query("page") int page
                                                     , @Query("coupon_id") Object o1
                                                     , @Query("recomm") Object o21
                                                     , @Query("shopId") Object o2
                                                     , @Query("customer_shop") Object o3
                                                     ,@Query("active_id") int o4
                                                     , @Query("active_title_id") int o5
                                                     );

    /**
     * type, page and page_size are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/vshop/card-user-list/")
    Observable<CardUserListResp> apiCardUserList(@Field("type") int type, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * A single int id, always present.
     */
    @FormUrlEncoded
    @POST("/vshop/card-receive/")
    Observable<CardReceiveResp> apiCardReceive(@Field("id") int id);

    /**
     * id and user_card_id are both ints and always sent.
     */
    @FormUrlEncoded
    @POST("/vshop/card-info/")
    Observable<CardInfoResp> apiCardInfo(@Field("id") int id, @Field("user_card_id") int user_card_id);

    /**
     * Form POST with page and page_size, both always sent.
     */
    @FormUrlEncoded
    @POST("/vshop/card-list/")
    Observable<CardListResp> apiCardList(@Field("page") int page, @Field("page_size") int page_size);

    /**
     * No parameters; the body is parsed as CustomerAddressResp.
     */
    @GET("/vshop/address-user-list/")
    Observable<CustomerAddressResp> apiCustomerAddress();

    /**
     * is_default is a boolean, sent as the text true or false; the four region ints are always
     * present and the three Strings drop when null. apiEditSaveAddress posts the same fields plus
     * id to this path.
     */
    @FormUrlEncoded
    @POST("/vshop/save-user-address/")
    Observable<SaveAddressResp> apiSaveAddress(@Field("customer_name") String customer_name
                                                , @Field("phone_no") String phone_no
                                                , @Field("province") int province
                                                , @Field("city") int city
                                                , @Field("district") int district
                                               , @Field("town") int town
                                                , @Field("address") String address
                                                , @Field("is_default") boolean is_default);

    /**
     * Same path and fields as apiSaveAddress plus a leading int id; since id cannot be null here,
     * a request without id has to go through apiSaveAddress.
     */
    @FormUrlEncoded
    @POST("/vshop/save-user-address/")
    Observable<SaveAddressResp> apiEditSaveAddress(  @Field("id") int id
                                                , @Field("customer_name") String customer_name
                                                , @Field("phone_no") String phone_no
                                                , @Field("province") int province
                                                , @Field("city") int city
                                                , @Field("district") int district
                                                , @Field("town") int town
                                                , @Field("address") String address
                                                , @Field("is_default") boolean is_default);



    /**
     * Parses into DeleteAddressResp, the same type apiAddressDelete returns.
     */
    @FormUrlEncoded
    @POST("/vshop/default-user-address/")
    Observable<DeleteAddressResp> apiSetDefaultAddress(@Field("id") int id);

    /**
     * spec_ids is a single String field, so any list of ids must already be combined into that one
     * value; cate_id is always sent.
     */
    @FormUrlEncoded
    @POST("/emall/customer-shop/goods-onsale-save/")
    Observable<DummyResp> apiSetStoreGoodsUp(@Field("spec_ids") String str
                                             ,@Field("cate_id")int cateId);

    /**
     * Sends one int under the key cust_goods_ids.
     */
    @FormUrlEncoded
    @POST("/emall/customer-shop/goods-off-sale/")
    Observable<DummyResp> apiSetStoreGoodsDown(@Field("cust_goods_ids") int obj);

    /**
     * A single int id, always present.
     */
    @FormUrlEncoded
    @POST("/vshop/delete-user-address/")
    Observable<DeleteAddressResp> apiAddressDelete(@Field("id") int id);

    /**
     * Pairs with apiDelHistory: the same goods_id and openid keys and the same SetHistoryResp type
     * on a different path.
     */
    @GET("/vshop/set-user-trail/")
    Observable<SetHistoryResp> apiSetHistory(@Query("goods_id") int pid, @Query("openid") String str);

    @FormUrlEncoded
    @POST("/vshop/customer-upgrade-save/")
    Observable<PerfectSaveResp> apiPlusSave(@Field("current_customer_label_list") ArrayList<String> list
            , @Field("company_name") String name
            , @Field("contact") String contact
            , @Field("address") String address
            , @Field("business_license_img_url") String bl_url
            , @Field("id_card_img_url") String id_card_front_url
            , @Field("id_card_img_url_before") String id_card_back_url);

    /**
     * openid is dropped when null, leaving an empty form body.
     */
    @FormUrlEncoded
    @POST("/vshop/customer-upgrade-wechat-pay/")
    Observable<PlusPayResp> apiPlusPay(@Field("openid") String openId);

    /**
     * A dummy form field keeps this POST valid; null sends an empty body.
     */
    @FormUrlEncoded
    @POST("/vshop/customer-upgrade-wechat-time/")
    Observable<PaySuccessConfirmResp> apiPlusPaySuccessConfirm(@Field("dummy") Object dummy);

    /**
     * recharge_amount is a double sent via its toString(), so 100 is sent as 100.0 and 0.1 as 0.1.
     */
    @FormUrlEncoded
    @POST("/vshop/customer-recharge-wechat-pay/")
    Observable<PlusPayResp> apiRechargePay(@Field("recharge_amount") double amount);

    /**
     * A dummy form field keeps this POST valid; null sends an empty body.
     */
    @FormUrlEncoded
    @POST("/vshop/customer-recharge-wechat-time/")
    Observable<PaySuccessConfirmResp> apiRechargePaySuccessConfirm(@Field("dummy") Object dummy);

    /**
     * page and page_size are both ints and always sent.
     */
    @GET("/vshop/your-rec-goods/")
    Observable<HomeRecommendedForYouGoodsBean> getHomeRecommendedForYouGoodsList(@Query("page") int page, @Query("page_size") int page_size);


    /**
     * version is a String and dropped when null, which leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("/api/5d30223596c75")
    Observable<DiscoveryCarouselBean> getNewsCarouselImgList(@Field("version") String version);

    /**
     * article_id is an int and always sent.
     */
    @GET("/api/5d638bd884db2")
    Observable<DiscoveryNewsDetailBean> getNewsDetail(@Query("article_id") int article_id);

    /**
     * page and news_type are always sent; key_word is appended only when non-null.
     */
    @GET("/api/5d304e5d50e85")
    Observable<DiscoveryNewsBean> getNewsList(@Query("page") int page, @Query("news_type") int news_type, @Query("key_word") String key_word);

    /**
     * No parameters; the body is parsed as NewsTabNameBean.
     */
    @GET("/api/5d37aebdad99a")
    Observable<NewsTabNameBean> getNewsTabNameList();

    /**
     * Same base path as apiOrderSave2 but without the fixed from_customer_shop query and without
     * the cust_goods_id and customer_shop fields; here the shipCost key takes a parameter of the
     * same name.
     */
    @FormUrlEncoded
    @POST("/vshop/order-save/")
    Observable<SubmitOrderBean> submitOrder(@Field("versionNo") String versionNo,
                                            @Field("payment_type") int payment_type,
                                            @Field("addressId") int address,
                                            @Field("transport") int transport,
                                            @Field("goods_spec") String goods_spec,
                                            @Field("shipCost") int shipCost,
                                            @Field("qty") String qty,
                                            @Field("killGoodsId") Object killGoodsId,
                                            @Field("groupGoodsId") Object groupGoodsId,
                                            @Field("bonus_goods_id") Object bonusGoodsId,
                                            @Field("user_card_id") Object userCardId,
                                            @Field("activeGoodsId") int couponId
    );


    /**
     * page is an int and always sent.
     */
    @GET("/vshop-pop/shop-top-list/")
    Observable<HrCompanyBean> getHrCompanyList(@Query("page") int page);


    //提交开票申请
    @FormUrlEncoded
    @POST("/vshop-pop/inv-save/")
    Observable<CommonBean> submitInvoicingApply(@Field("ids") String ids,
                                                @Field("addr_id") String addr_id,
                                                @Field("cust_inv_id") int custInvId,
                                                @Field("inv_title") int invTitle,
                                                @Field("inv_type") int invType,
                                                @Field("is_default") String isDefault

                                                );


    //发票抬头列表页数据
    @GET("/vshop-pop/cus-inv-mng/")
    Observable<InvoiceTitleBean> getInvoiceTitleList(@Query("page") int page);


    //发票抬头详情
    @GET("/vshop-pop/cus-inv-info/")
    Observable<InvoiceTitleDetailBean> getInvoiceTitleDetail(@Query("inv_id") int invId);


    //添加/修改发票抬头
    @FormUrlEncoded
    @POST("/vshop-pop/cus-inv-save/")
    Observable<CommonBean> addOrEditInvoiceTitle(@Field("inv_id") String invId,
                                                        @Field("title") String title,
                                                        @Field("company_name") String companyName,
                                                        @Field("taxpayer_identity") String taxpayerIdentity,
                                                        @Field("registered_bank") String registeredBank,
                                                        @Field("registered_bank_account") String registeredBankAccount,
                                                        @Field("registered_address") String registeredAddress,
                                                        @Field("registered_phone") String registeredPhone,
                                                        @Field("is_default") String isDefault

                                                );

    //删除发票
    @FormUrlEncoded
    @POST("/vshop-pop/cus-inv-del/")
    Observable<CommonBean> deleteInvoiceTitle(@Field("inv_id") int invId);



    //已开票历史记录列表
    @GET("/vshop-pop/his-order-inv/")
    Observable<OpenedInvoiceHistoryBean> getOpenableInvoiceHistoryList(@Query("page") int page);


    //已开票历史记录--收货人信息
    @GET("/vshop-pop/inv-info/")
    Observable<OpenableInvoiceHistoryDetailBean> getOpenableInvoiceHistoryDetail(@Query("inv_id") int invId);


    //已开票历史记录--发票详情，已开发票对应的订单列表
    @GET("/vshop-pop/his-inv-orders/")
    Observable<OpenableInvoiceOrderDetailBean> getOpenableInvoiceOrderDetail(@Query("page") int page, @Query("page_size")int pageSize, @Query("inv_id") int invId);


    //可开票记录表
    @GET("/vshop-pop/can-inv-orders/")
    Observable<OpenableInvoiceBean> getOpenableInvoiceOrderList(@Query("page") int page);

    //可开票记录表--申请开票--收货人信息
    @GET("/vshop-pop/inv-addr-info/")
    Observable<CheckTakerInfoBean> getCheckTakerInfo();

    //可开票记录表--申请开票--增加或保存收货人信息
    @FormUrlEncoded
    @POST("/vshop-pop/inv-addr-save/")
    Observable<AddOrEditCheckTakerInfoBean> addOrEditCheckTakerInfo(@Field("inv_type") int invType,
                                                                    @Field("addr_id") String addrId,
                                                                    @Field("customer_name") String customerName,
                                                                    @Field("phone_no") String phoneNo,
                                                                    @Field("province") int province,
                                                                    @Field("city") int city,
                                                                    @Field("district") int district,
                                                                    @Field("town") int town,
                                                                    @Field("address") String address,
                                                                    @Field("inv_email") String invEmail,
                                                                    @Field("is_default") String isDefault

                                                                    );



    /**
     * Three overloads share this path, and Java chooses by argument types: a primitive int second
     * argument selects the killGoodsId overload, while an Integer or other object selects the
     * customer_shop overload, because a boxed value matches Object without unboxing. So
     * apiGetPopGoodsDetail(9, 4) sends killGoodsId=4 but apiGetPopGoodsDetail(9,
     * Integer.valueOf(4)) sends customer_shop=4; this one-argument form sends only id.
     */
    @GET("/vshop-pop/goods-info/")
    Observable<GetPopDetailResp> apiGetPopGoodsDetail(@Query("id") int want_id);

    /**
     * killGoodsId is primitive, so it is always sent alongside id.
     */
    @GET("/vshop-pop/goods-info/")
    Observable<GetPopDetailResp> apiGetPopGoodsDetail(@Query("id") int want_id
                                                        ,@Query("killGoodsId") int killGoodsId);
    /**
     * A null shopId drops customer_shop, making the request the same as the one-argument overload.
     */
    @GET("/vshop-pop/goods-info/")
    Observable<GetPopDetailResp> apiGetPopGoodsDetail(@Query("id") int want_id
                                                        , @Query("customer_shop") Object shopId);


    /**
     * Two overloads share this path; this one sends price_spec_id and province_id, and the next
     * adds city_id.
     */
    @GET("/vshop-pop/view-goods-stock/")
    Observable<AreaInventoryBean> getAreaInventoryData(@Query("price_spec_id") int price_spec_id,
                                                       @Query("province_id") int province_id);

    /**
     * All three ints are always present, so city_id=0 is sent rather than omitted.
     */
    @GET("/vshop-pop/view-goods-stock/")
    Observable<AreaInventoryBean> getAreaInventoryData(@Query("price_spec_id") int price_spec_id,
                                                       @Query("province_id") int province_id,
                                          @Query("city_id") int city_id);

    /**
     * No parameters; the body is parsed as AgreementResp.
     */
    @GET("/vshop/get-upgrade-agreement/")
    Observable<AgreementResp> apiAgreement();

    /**
     * Sends the order id under the key id, not orderId as businessPayOrder does.
     */
    @GET("/vshop/order-state/")
    Observable<BusinessPayPayCallBackBean> businessPayCallBack(@Query("id") int orderId);


    /**
     * order_id is an int and always present in the form body.
     */
    @FormUrlEncoded
    @POST("/vshop-pop/inv-ord-can-do/")
    Observable<CommonBean> checkOrderIsCanInvoice(@Field("order_id") int order_id);


    /**
     * Carries the same query keys as apiOrderConfirm plus cust_goods_id, on the vshop-pop path,
     * and parses into ConfirmOrderBean; the seven Objects drop when null.
     */
    @GET("/vshop-pop/order-confirm/")
    Observable<ConfirmOrderBean> getConfirmOrderData(@Query("versionNo") String versionNo,
                                                     @Query("goods_spec") String goods_spec,
                                                     @Query("qty") String qty,
                                                     @Query("addressId") Object addressId,
                                                     @Query("hide_sale") Object hide_sale,
                                                     @Query("killGoodsId") Object killGoodsId,
                                                     @Query("groupGoodsId") Object groupGoodsId,
                                                     @Query("bonus_goods_id") Object bonusGoodsId,
                                                     @Query("cust_goods_id") Object custom_goods_id);


    /**
     * Both fields are Strings, so any per-item data must already be serialized by the caller into
     * these two values; each drops when null.
     */
    @FormUrlEncoded
    @POST("/vshop/user-cart-goods-total/")
    Observable<SettlementShopBean> getSettlementShopList(@Field("goods_info") String goodsInfo,
                                                         @Field("spec_price_ids") String specPriceIds);


    /**
     * organization_type is an int and always sent; the two Strings drop when null.
     */
    @FormUrlEncoded
    @POST("/vshop/tenbuspay-save/")
    Observable<BusinessPayInfoSubmitBean> submitBusinessPayApplyInfo(@Field("merchant_name") String merchantName,
                                                                     @Field("business_license_number")String businessLicenseNumber,
                                                                     @Field("organization_type") int organizationType
                                                                     );

    /**
     * orderId is an int and always present in the form body.
     */
    @FormUrlEncoded
    @POST("/vshop-pop/gen-order-payment/")
    Observable<PaymentGenResp> apiPaymentGen(@Field("orderId") int orderId);


    /**
     * From here on the methods use absolute URLs, so Retrofit sends them to that host and ignores
     * the base URL. Every field here is an Object, so each is optional and a non-null value is
     * sent through toString().
     */
    @FormUrlEncoded
    @POST("https://expo-service.example/api/5dfb149681a1e/")
    Observable<DummyResp> apiZhaoHuoSubmit(@Field("product_type_id") Object product_type_id,
                                           @Field("product_type_name") Object product_type_name,
                                           @Field("top_cate_id") Object top_cate_id,
                                           @Field("top_cate_name") Object top_cate_name,
                                           @Field("sub_cate_id") Object sub_cate_id,
                                           @Field("sub_cate_name") Object sub_cate_name,
                                           @Field("description") Object description,
                                           @Field("purchase_num") Object purchase_num);

    /**
     * Absolute-URL GET with no parameters.
     */
    @GET("https://expo-service.example/api/5dfacc263b666/")
    Observable<ZhaoHuoConditionResp> apiZhaoHuoGetCondition();

    /**
     * page and page_type are required; the nine Object filters are each appended only when
     * non-null, so with every filter null apiZhaoHuoGetGoods(1, 2, ...) sends page=1&page_type=2.
     */
    @GET("https://expo-service.example/api/5dfd9121a3aac/")
    Observable<ZhaoHuoGoodsResp> apiZhaoHuoGetGoods(@Query("page")int page,
                                                    @Query("page_type") int pageType,
                                                    @Query("top_cate_id")Object top_cate_id,
                                                    @Query("sub_cate_ids") Object sub_cate_ids,
                                                    @Query("brand_ids") Object brand_ids,
                                                    @Query("price_start") Object price_start,
                                                    @Query("price_end") Object price_end,
                                                    @Query("start_time") Object start_time,
                                                    @Query("end_time")Object end_time,
                                                    @Query("is_patent")Object is_patent,
                                                    @Query("keyword") Object keyword);

    /**
     * page_type and city_id are always sent, and page and the filters drop when null. Unlike
     * apiZhaoHuoGetGoods, the search text goes under wk and the subcategory key is the singular
     * sub_cate_id.
     */
    @FormUrlEncoded
    @POST("https://expo-service.example/api/5dfae3b00c799/")
    Observable<ZhaoHuoMapGoodsResp> apiZhaoHuoGetMapGoods(@Field("page_type") int page_type
            , @Field("city_id") int city_id
            , @Field("page") Object page
            , @Field("top_cate_id") Object top_cate_id
            , @Field("sub_cate_id") Object sub_cate_id
            , @Field("brand_ids") Object brand_ids
            , @Field("price_start") Object price_start
            , @Field("price_end") Object price_end
            , @Field("start_time") Object start_time
            , @Field("end_time") Object end_time
            , @Field("is_patent") Object is_patent
            , @Field("wk") Object wk);


    /**
     * Same filter set as apiZhaoHuoGetMapGoods plus company_id, and here page is a required int.
     */
    @FormUrlEncoded
    @POST("https://expo-service.example/api/5e167db586227/")
    Observable<ZhaoHuoMapCompanyGoodsResp> apiZhaoHuoMapCompanyGoodsInfo(@Field("page_type") int page_type
            , @Field("city_id") int city_id
            , @Field("page") int page
            , @Field("company_id") int company_id
            , @Field("top_cate_id") Object top_cate_id
            , @Field("sub_cate_id") Object sub_cate_id
            , @Field("brand_ids") Object brand_ids
            , @Field("price_start") Object price_start
            , @Field("price_end") Object price_end
            , @Field("start_time") Object start_time
            , @Field("end_time") Object end_time
            , @Field("is_patent") Object is_patent
            , @Field("wk") Object wk);


    /**
     * page_type and pid are both ints and always sent.
     */
    @GET("https://expo-service.example/api/5d380da202555/")
    Observable<ZhaoHuoProductInfoResp> apiZhaoHuoProductInfo(@Query("page_type") int pageType
            , @Query("pid") int pid);

    /**
     * GET with object_type and object_id; apiZhaoHuoSetFav posts the same two keys plus title,
     * image and url to a different path.
     */
    @GET("https://expo-service.example/api/5d36e600cf916/")
    Observable<DummyResp> apiZhaoHuoGetFav(@Query("object_type") int objectType
            , @Query("object_id") int objectId);


    /**
     * object_type and object_id are always sent; object_title, object_img_url and object_url drop
     * when null.
     */
    @FormUrlEncoded
    @POST("https://expo-service.example/api/5d36c93133ba0/")
    Observable<DummyResp> apiZhaoHuoSetFav(@Field("object_type") int objectType,
                                           @Field("object_id") int objectId,
                                           @Field("object_title") String objectTitle,
                                           @Field("object_img_url") Object objectImgUrl,
                                           @Field("object_url") Object objectUrl);

    /**
     * id is an int and always sent.
     */
    @GET("https://expo-service.example/api/5d85d0d5bcb3f/")
    Observable<ZhaoHuoCompanyInfoResp> apiZhaoHuoProductCompanyInfo(@Query("id") int id);


    /**
     * exhibitor_id is an int and always sent.
     */
    @GET("https://expo-service.example/api/5d64c800ae09c/")
    Observable<ExhCompanyInfoResp> apiZhaoHuoGetCompanyInfo(@Query("exhibitor_id") int exhibitor_id);


    /**
     * is_who is an int and always present in the form body.
     */
    @FormUrlEncoded
    @POST("https://expo-service.example/api/5d43a8699e8a5/")
    Observable<ZhaoHuoNewCat1Resp> apiZhaoHuoNewCat1(
            @Field("is_who")int isWho);

   /**
    * Its path is the same as apiExhGetVisitorJoin's GET; only the HTTP method tells the two apart.
    * province_id, city_id and district_id are boxed Integers, so null leaves them out, while
    * exhibition_id and code are primitives and always sent.
    */
   @FormUrlEncoded
    @POST("https://expo-service.example/api/5d5f98738baa4/")
    Observable<DummyResp> apiExhPostVisitorJoin(
            @Field("true_name") String true_name,
            @Field("exhibition_id") int exhibition_id,
            @Field("mobile") String mobile,
            @Field("province_id") Integer  province_id,
            @Field("city_id") Integer  city_id,
            @Field("district_id") Integer  district_id,
            @Field("headimgurl") String  headimgurl,
            @Field("answer") String  answer,
            @Field("company_name") String  company_name,
            @Field("code") int  code);

    /**
     * mobile is dropped when null.
     */
    @GET("https://expo-service.example/api/5acd9f48bb275/")
    Observable<DummyResp> apiExhGetCode(@Query("mobile") String mobile);

    /**
     * Parses into JoinListTypeResp like apiExhGetJoinListType; the two differ only in path.
     */
    @GET("https://expo-service.example/api/5e1d1d0132ba2/")
    Observable<JoinListTypeResp> apiExhGetGoodsType();

    /**
     * No parameters; shares JoinListTypeResp with apiExhGetGoodsType.
     */
    @GET("https://expo-service.example/api/5e183025b7741/")
    Observable<JoinListTypeResp> apiExhGetJoinListType();

    /**
     * Both keys are Objects and optional; with both null the request has no query string.
     */
    @GET("https://expo-service.example/api/5d67785b8f156/")
    Observable<ExhListResp> apiExhList(@Query("exhibition_type") Object exhibition_type,
                                       @Query("start_time") Object start_time);

    /**
     * Both keys are Integers, so either can be dropped by passing null.
     */
    @GET("https://expo-service.example/api/5d70a154110b3/")
    Observable<ExhHotelResp> apiExhGetHotelInfo(@Query("exhibition_id") Integer exhibition_id,
                                                @Query("page") Integer page);

    /**
     * No parameters; the body is parsed as ExhVisitorAreaResp.
     */
    @GET("https://expo-service.example/api/5d3829a2a4e2f/")
    Observable<ExhVisitorAreaResp> apiExhGetVisitorArea();

    /**
     * exhibition_type and place_id are both optional Objects.
     */
    @GET("https://expo-service.example/api/5d771714ee949/")
    Observable<ExhModuleResp> apiExhModule(@Query("exhibition_type") Object exhibition_type
            ,@Query("place_id") Object place_id);

    /**
     * is_home and exhibition_id are both optional Objects.
     */
    @GET("https://expo-service.example/api/5d70b3e137a2a/")
    Observable<ExhCountDownResp> apiExhCountDown(@Query("is_home") Object is_home,
                                                 @Query("exhibition_id") Object exhibition_id);

    /**
     * exhibition_id is an Integer and page and kw are Objects, so any of the three can be omitted.
     */
    @GET("https://expo-service.example/api/5d64c440dd2d5/")
    Observable<ExhJoinListResp> apiExhGetJoinList(
            @Query("exhibition_id") Integer exhibition_id,
            @Query("page") Object page,
            @Query("kw") Object kw);

    /**
     * A GET on the same path that apiExhPostVisitorJoin POSTs to; all three keys are optional.
     */
    @GET("https://expo-service.example/api/5d5f98738baa4/")
    Observable<ExhGetVisitorJoinResp> apiExhGetVisitorJoin(@Query("true_name") Object true_name,
                                                           @Query("exhibition_id") Object exhibition_id,
                                                           @Query("mobile") Object mobile);

    /**
     * No parameters; the body is parsed as ExhHomeBannerResp.
     */
    @GET("https://expo-service.example/api/5d77196259d83/")
    Observable<ExhHomeBannerResp> apiExhHomePageBanner();

    /**
     * Same path as the GET in apiExhGetJoin; exhibition_id, good_type_id and demand_type are ints
     * and always sent, and cardimgurl is a plain String, not file data.
     */
    @FormUrlEncoded
    @POST("https://expo-service.example/api/5d47e3a6ae6ef/")
    Observable<DummyResp> apiExhPostJoin(@Field("company_name") String company_name,
                                         @Field("exhibition_id") int exhibition_id,
                                         @Field("good_type_id") int good_type_id,
                                         @Field("demand_type") int demand_type,
                                         @Field("true_name") String true_name,
                                         @Field("mobile") String mobile,
                                         @Field("cardimgurl") String cardimgurl);

    /**
     * No parameters; the body is parsed as ExhListDateResp.
     */
    @GET("https://expo-service.example/api/5d6cc10e6a8af/")
    Observable<ExhListDateResp> apiExhListGetDate();

    /**
     * GET counterpart on the apiExhPostJoin path, sent with no parameters.
     */
    @GET("https://expo-service.example/api/5d47e3a6ae6ef/")
    Observable<ExhGetJoinResp> apiExhGetJoin();

    @Multipart
    @POST("https://expo-service.example/api/5d3befc5dc482/")
    Observable<ExhJoinUploadPicResp> apiExhJoinUploadPic(@Part MultipartBody.Part file);

    /**
     * No parameters; the body is parsed as ExhListTypeResp.
     */
    @GET("https://expo-service.example/api/5d54aecc8e403/")
    Observable<ExhListTypeResp> apiExhListGetType();

    /**
     * Both keys are optional Integers; apiExhGetInfo2 uses a different path and takes only
     * exhibition_id.
     */
    @GET("https://expo-service.example/api/5d725bd8cc8c5/")
    Observable<ExhInfoResp> apiExhGetInfo(
            @Query("exhibition_id") Integer exhibition_id,
            @Query("type") Integer type);

    /**
     * exhibition_id is an Integer and dropped when null.
     */
    @GET("https://expo-service.example/api/5d708498b4923/")
    Observable<ExhInfoResp2> apiExhGetInfo2(
            @Query("exhibition_id") Integer exhibition_id);

    /**
     * All six keys are Objects and optional; with every argument null the request goes out with no
     * query string.
     */
    @GET("https://expo-service.example/api/5e16d2c63d74c/")
    Observable<ExhGoodsResp> apiExhGetGoods(@Query("exhibition_id") Object exhibition_id,
                                            @Query("page") Object page,
                                            @Query("top_cate_id") Object top_cate_id,
                                            @Query("sub_cate_id") Object sub_cate_id,
                                            @Query("exhibition_type") Object exhibition_type,
                                            @Query("product_type") Object product_type);

    /**
     * The key is sent as ProductTypeId, with the capitals as written, and is dropped when null.
     */
    @GET("https://expo-service.example/api/5d392133719d3/")
    Observable<ExhGoodsCatsResp> apiExhGetGoodsCats(@Query("ProductTypeId") Object ProductTypeId);

}
