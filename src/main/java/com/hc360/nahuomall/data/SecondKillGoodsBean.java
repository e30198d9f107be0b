/*
 * Maps a JSON reply with the top-level keys data, code and customer_shop onto a tree of plain Java
 * objects for Gson. Gson matches each JSON key to a field through @SerializedName, not through the
 * field's own name. It builds the outer object, descends into DataBean, and from there fills the
 * nested beans and lists by reflection without calling any setter. Instances share no state and no
 * call order is needed: each getter returns what Gson or a setter last stored, and a key missing
 * from the JSON leaves the Java default of 0, false or null.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Package-private, so only code in com.hc360.nahuomall.data can name this type directly, while
 * Gson still creates it reflectively. Neither this class nor any nested class declares a
 * constructor, so Gson uses the implicit no-argument one.
 */
class SecondKillGoodsBean {

    /**
     * Stays null when the reply has no data key or sends data as null, so callers must check it
     * before reaching into goods, spec or logistics values.
     */
    @SerializedName("data")
    private DataBean data;
    /**
     * A missing key gives 0, which cannot be told apart from an explicit 0. A fractional JSON
     * number such as 1.5 makes Gson throw rather than round, while 1.0 is accepted as 1.
     */
    @SerializedName("code")
    private int code;
    /**
     * The target type has no fields, so Gson reads any members inside customer_shop and discards
     * them. Only the presence of the object shows here: non-null when an object was sent, null
     * when the key is absent or null.
     */
    @SerializedName("customer_shop")
    private CustomerShopBean customerShop;

    /**
     * Returns the stored reference itself with no copy, so changes made through the returned
     * object are seen by every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CustomerShopBean getCustomerShop() {
        return customerShop;
    }

    public void setCustomerShop(CustomerShopBean customerShop) {
        this.customerShop = customerShop;
    }

    /**
     * Each child below is parsed from its own key and can be null independently of the others. For
     * example, a reply with goods_info but no spec_price yields a non-null goodsInfo and a null
     * specPrice.
     */
    public static class DataBean {

        @SerializedName("sec_kill_goods_info")
        private SecKillGoodsInfoBean secKillGoodsInfo;
        @SerializedName("goods_info")
        private GoodsInfoBean goodsInfo;
        @SerializedName("customer_info")
        private CustomerInfoBean customerInfo;
        @SerializedName("group_active_goods_info")
        private GroupActiveGoodsInfoBean groupActiveGoodsInfo;
        /**
         * Holds one SpecPriceBean per element of the spec_price array, in array order. An empty
         * JSON array gives an empty list while an absent key gives null, so the two cases need
         * different checks.
         */
        @SerializedName("spec_price")
        private List<SpecPriceBean> specPrice;
        @SerializedName("logistics_area")
        private LogisticsAreaBean logisticsArea;
        /**
         * Filled from group_goods_list in array order. Each element must be a JSON object, or a
         * JSON null, which is stored as a null entry.
         */
        @SerializedName("group_goods_list")
        private List<GroupGoodsListBean> groupGoodsList;

        /**
         * The wildcard gives Gson no element type, so each entry arrives in its generic JSON form:
         * an object becomes a map, text a String, and a number a Double, so JSON [3] yields 3.0.
         * Code reading entries must handle those types, and casting an entry to a bean class
         * fails.
         */
        @SerializedName("goods_cards_list")
        private List<?> goodsCardsList;
        /**
         * Each element is expected to be a JSON string. A JSON number is turned into its text, so
         * 5 becomes "5", but an object element makes Gson throw during parsing.
         */
        @SerializedName("goods_img_list")
        private List<String> goodsImgList;

        /**
         * Returns the list held by this bean, not a copy, so adding or removing items changes the
         * bean itself.
         */
        public List<GroupGoodsListBean> getGroupGoodsList() {
            return groupGoodsList;
        }

        public void setGroupGoodsList(List<GroupGoodsListBean> groupGoodsList) {
            this.groupGoodsList = groupGoodsList;
        }

        public List<?> getGoodsCardsList() {
            return goodsCardsList;
        }

        public void setGoodsCardsList(List<?> goodsCardsList) {
            this.goodsCardsList = goodsCardsList;
        }

        public List<String> getGoodsImgList() {
            return goodsImgList;
        }

        public void setGoodsImgList(List<String> goodsImgList) {
            this.goodsImgList = goodsImgList;
        }

        public SecKillGoodsInfoBean getSecKillGoodsInfo() {
            return secKillGoodsInfo;
        }

        public void setSecKillGoodsInfo(SecKillGoodsInfoBean secKillGoodsInfo) {
            this.secKillGoodsInfo = secKillGoodsInfo;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public CustomerInfoBean getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(CustomerInfoBean customerInfo) {
            this.customerInfo = customerInfo;
        }

        public GroupActiveGoodsInfoBean getGroupActiveGoodsInfo() {
            return groupActiveGoodsInfo;
        }

        public void setGroupActiveGoodsInfo(GroupActiveGoodsInfoBean groupActiveGoodsInfo) {
            this.groupActiveGoodsInfo = groupActiveGoodsInfo;
        }

        public List<SpecPriceBean> getSpecPrice() {
            return specPrice;
        }

        public void setSpecPrice(List<SpecPriceBean> specPrice) {
            this.specPrice = specPrice;
        }

        public LogisticsAreaBean getLogisticsArea() {
            return logisticsArea;
        }

        public void setLogisticsArea(LogisticsAreaBean logisticsArea) {
            this.logisticsArea = logisticsArea;
        }

        /**
         * Prices here come in two types: goods_spec_time__sale_price arrives as an int while
         * kill_price arrives as a String, so comparing them needs the string parsed first.
         */
        public static class SecKillGoodsInfoBean {

            /**
             * A missing key reads as 0, which callers cannot tell apart from a stock sent as 0.
             */
            @SerializedName("now_kill_stock")
            private int nowKillStock;
            /**
             * The key contains a doubled underscore. Gson matches keys literally, so the
             * annotation must keep that exact spelling, while the Java field name can change
             * without affecting parsing.
             */
            @SerializedName("goods__shop_id")
            private int goodsShopId;
            @SerializedName("sub_name")
            private String subName;
            @SerializedName("goods_spec_time_id")
            private int goodsSpecTimeId;
            /**
             * Gson's int handling rejects a fractional value such as 12.5 with an exception, but
             * accepts 12.0 and stores 12.
             */
            @SerializedName("goods_spec_time__sale_price")
            private int goodsSpecTimeSalePrice;
            /**
             * An absent key leaves false, so a flag that was never sent reads the same as one sent
             * as false.
             */
            @SerializedName("is_kill")
            private boolean isKill;
            /**
             * Kept as raw text. Nothing in this class parses it, so format checks and any
             * comparison with the end time fall to whoever reads it.
             */
            @SerializedName("kill_start_time")
            private String killStartTime;
            @SerializedName("kill_end_time")
            private String killEndTime;
            /**
             * Stored as a String, unlike the int sale price above. A JSON number sent here is kept
             * as its text, so 9.9 becomes "9.9".
             */
            @SerializedName("kill_price")
            private String killPrice;
            /**
             * Read from this object's own integral key, independently of GoodsInfoBean's integral
             * field, so the two can hold different values in the same reply.
             */
            @SerializedName("integral")
            private int integral;
            /**
             * Defaults to false when the key is absent, so a reply that omits it reads as not
             * allowing submission.
             */
            @SerializedName("can_submit_order")
            private boolean canSubmitOrder;

            public int getNowKillStock() {
                return nowKillStock;
            }

            public void setNowKillStock(int nowKillStock) {
                this.nowKillStock = nowKillStock;
            }

            public int getGoodsShopId() {
                return goodsShopId;
            }

            public void setGoodsShopId(int goodsShopId) {
                this.goodsShopId = goodsShopId;
            }

            public String getSubName() {
                return subName;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public int getGoodsSpecTimeId() {
                return goodsSpecTimeId;
            }

            public void setGoodsSpecTimeId(int goodsSpecTimeId) {
                this.goodsSpecTimeId = goodsSpecTimeId;
            }

            public int getGoodsSpecTimeSalePrice() {
                return goodsSpecTimeSalePrice;
            }

            public void setGoodsSpecTimeSalePrice(int goodsSpecTimeSalePrice) {
                this.goodsSpecTimeSalePrice = goodsSpecTimeSalePrice;
            }

            /**
             * Gson reads and writes the field directly, so this getter's name has no effect on
             * which JSON key is used.
             */
            public boolean isIsKill() {
                return isKill;
            }

            public void setIsKill(boolean isKill) {
                this.isKill = isKill;
            }

            public String getKillStartTime() {
                return killStartTime;
            }

            public void setKillStartTime(String killStartTime) {
                this.killStartTime = killStartTime;
            }

            public String getKillEndTime() {
                return killEndTime;
            }

            public void setKillEndTime(String killEndTime) {
                this.killEndTime = killEndTime;
            }

            public String getKillPrice() {
                return killPrice;
            }

            public void setKillPrice(String killPrice) {
                this.killPrice = killPrice;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public boolean isCanSubmitOrder() {
                return canSubmitOrder;
            }

            public void setCanSubmitOrder(boolean canSubmitOrder) {
                this.canSubmitOrder = canSubmitOrder;
            }
        }

        /**
         * Mixes number and text for related values: market_price, express_cost, ems_cost and
         * ship_cost are ints, while da_normal_price and da_server_price are Strings. Code
         * combining them must convert the strings first.
         */
        public static class GoodsInfoBean {

            /**
             * A fractional JSON value here makes parsing of the whole reply fail, not just this
             * field.
             */
            @SerializedName("market_price")
            private int marketPrice;
            /**
             * Parsed from its own key, separate from product_category__parent_id and
             * product_category_id. A missing key gives 0 for each, so 0 does not prove the JSON
             * carried a value.
             */
            @SerializedName("product_category__parent__parent_id")
            private int productCategoryParentParentId;
            @SerializedName("shop__shop_thumb_url")
            private String shopShopThumbUrl;
            @SerializedName("express_type")
            private String expressType;
            @SerializedName("product_category__category_name")
            private String productCategoryCategoryName;
            /**
             * False when absent, the same as an explicit false.
             */
            @SerializedName("is_fav")
            private boolean isFav;
            /**
             * Holds whatever text the reply sends, unchanged. Image lists for the body are carried
             * separately in contentImgList.
             */
            @SerializedName("content")
            private String content;
            @SerializedName("integral")
            private int integral;
            @SerializedName("express_cost")
            private int expressCost;
            @SerializedName("sales")
            private int sales;
            @SerializedName("ship_desc")
            private String shipDesc;
            /**
             * An omitted on_sale key reads as false.
             */
            @SerializedName("on_sale")
            private boolean onSale;
            @SerializedName("da_normal_price")
            private String daNormalPrice;
            @SerializedName("goods_name")
            private String goodsName;
            @SerializedName("product_category_id")
            private int productCategoryId;
            /**
             * Filled from shop__biz_id, a different key from biz_id below. The two are parsed
             * independently and can differ.
             */
            @SerializedName("shop__biz_id")
            private int shopBizId;
            @SerializedName("shop__category__category_name")
            private String shopCategoryCategoryName;
            @SerializedName("biz_id")
            private int bizId;
            @SerializedName("showcase_img_url")
            private String showcaseImgUrl;
            @SerializedName("ems_cost")
            private int emsCost;
            @SerializedName("sub_title")
            private String subTitle;
            /**
             * Paired by key with shop_ch_name. Each is filled on its own, so one may be present
             * while the other keeps its default.
             */
            @SerializedName("shop_ch")
            private int shopCh;
            @SerializedName("product_category__parent_id")
            private int productCategoryParentId;
            @SerializedName("spec_desc")
            private String specDesc;
            @SerializedName("snail_post")
            private int snailPost;
            @SerializedName("da_server_price")
            private String daServerPrice;
            @SerializedName("feature")
            private String feature;
            @SerializedName("ship_cost")
            private int shipCost;
            /**
             * Text label sent alongside the numeric ship_cost_type. The class does not check that
             * the two agree.
             */
            @SerializedName("ship_cost_type_name")
            private String shipCostTypeName;
            @SerializedName("shop_ch_name")
            private String shopChName;
            @SerializedName("ship_cost_type")
            private int shipCostType;
            @SerializedName("is_jd_goods")
            private boolean isJdGoods;
            /**
             * Expects JSON strings. An absent key gives null while an empty array gives an empty
             * list.
             */
            @SerializedName("content_img_list")
            private List<String> contentImgList;
            @SerializedName("shop__shop_name")
            private String shopShopName;

            public String getShopShopName() {
                return shopShopName;
            }

            public void setShopShopName(String shopShopName) {
                this.shopShopName = shopShopName;
            }

            public int getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(int marketPrice) {
                this.marketPrice = marketPrice;
            }

            public int getProductCategoryParentParentId() {
                return productCategoryParentParentId;
            }

            public void setProductCategoryParentParentId(int productCategoryParentParentId) {
                this.productCategoryParentParentId = productCategoryParentParentId;
            }

            public String getShopShopThumbUrl() {
                return shopShopThumbUrl;
            }

            public void setShopShopThumbUrl(String shopShopThumbUrl) {
                this.shopShopThumbUrl = shopShopThumbUrl;
            }

            public String getExpressType() {
                return expressType;
            }

            public void setExpressType(String expressType) {
                this.expressType = expressType;
            }

            public String getProductCategoryCategoryName() {
                return productCategoryCategoryName;
            }

            public void setProductCategoryCategoryName(String productCategoryCategoryName) {
                this.productCategoryCategoryName = productCategoryCategoryName;
            }

            public boolean isIsFav() {
                return isFav;
            }

            public void setIsFav(boolean isFav) {
                this.isFav = isFav;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getExpressCost() {
                return expressCost;
            }

            public void setExpressCost(int expressCost) {
                this.expressCost = expressCost;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public String getShipDesc() {
                return shipDesc;
            }

            public void setShipDesc(String shipDesc) {
                this.shipDesc = shipDesc;
            }

            public boolean isOnSale() {
                return onSale;
            }

            public void setOnSale(boolean onSale) {
                this.onSale = onSale;
            }

            public String getDaNormalPrice() {
                return daNormalPrice;
            }

            public void setDaNormalPrice(String daNormalPrice) {
                this.daNormalPrice = daNormalPrice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getProductCategoryId() {
                return productCategoryId;
            }

            public void setProductCategoryId(int productCategoryId) {
                this.productCategoryId = productCategoryId;
            }

            public int getShopBizId() {
                return shopBizId;
            }

            public void setShopBizId(int shopBizId) {
                this.shopBizId = shopBizId;
            }

            public String getShopCategoryCategoryName() {
                return shopCategoryCategoryName;
            }

            public void setShopCategoryCategoryName(String shopCategoryCategoryName) {
                this.shopCategoryCategoryName = shopCategoryCategoryName;
            }

            public int getBizId() {
                return bizId;
            }

            public void setBizId(int bizId) {
                this.bizId = bizId;
            }

            public String getShowcaseImgUrl() {
                return showcaseImgUrl;
            }

            public void setShowcaseImgUrl(String showcaseImgUrl) {
                this.showcaseImgUrl = showcaseImgUrl;
            }

            public int getEmsCost() {
                return emsCost;
            }

            public void setEmsCost(int emsCost) {
                this.emsCost = emsCost;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public int getShopCh() {
                return shopCh;
            }

            public void setShopCh(int shopCh) {
                this.shopCh = shopCh;
            }

            public int getProductCategoryParentId() {
                return productCategoryParentId;
            }

            public void setProductCategoryParentId(int productCategoryParentId) {
                this.productCategoryParentId = productCategoryParentId;
            }

            public String getSpecDesc() {
                return specDesc;
            }

            public void setSpecDesc(String specDesc) {
                this.specDesc = specDesc;
            }

            public int getSnailPost() {
                return snailPost;
            }

            public void setSnailPost(int snailPost) {
                this.snailPost = snailPost;
            }

            public String getDaServerPrice() {
                return daServerPrice;
            }

            public void setDaServerPrice(String daServerPrice) {
                this.daServerPrice = daServerPrice;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public int getShipCost() {
                return shipCost;
            }

            public void setShipCost(int shipCost) {
                this.shipCost = shipCost;
            }

            public String getShipCostTypeName() {
                return shipCostTypeName;
            }

            public void setShipCostTypeName(String shipCostTypeName) {
                this.shipCostTypeName = shipCostTypeName;
            }

            public String getShopChName() {
                return shopChName;
            }

            public void setShopChName(String shopChName) {
                this.shopChName = shopChName;
            }

            public int getShipCostType() {
                return shipCostType;
            }

            public void setShipCostType(int shipCostType) {
                this.shipCostType = shipCostType;
            }

            public boolean isIsJdGoods() {
                return isJdGoods;
            }

            public void setIsJdGoods(boolean isJdGoods) {
                this.isJdGoods = isJdGoods;
            }

            /**
             * Returns a field declared further down this class. Java allows that inside a class
             * body, and Gson does not depend on field order.
             */
            public List<?> getFeatureImgList() {
                return featureImgList;
            }

            public void setFeatureImgList(List<?> featureImgList) {
                this.featureImgList = featureImgList;
            }

            public List<String> getContentImgList() {
                return contentImgList;
            }

            public void setContentImgList(List<String> contentImgList) {
                this.contentImgList = contentImgList;
            }

            public List<?> getShipDescImgList() {
                return shipDescImgList;
            }

            public void setShipDescImgList(List<?> shipDescImgList) {
                this.shipDescImgList = shipDescImgList;
            }

            public List<?> getSpecDescImgList() {
                return specDescImgList;
            }

            public void setSpecDescImgList(List<?> specDescImgList) {
                this.specDescImgList = specDescImgList;
            }

            /**
             * Like goodsCardsList in DataBean, these wildcard lists hold generic JSON values, such
             * as maps, Strings and Doubles, rather than typed beans.
             */
            @SerializedName("feature_img_list")
            private List<?> featureImgList;
            @SerializedName("ship_desc_img_list")
            private List<?> shipDescImgList;
            @SerializedName("spec_desc_img_list")
            private List<?> specDescImgList;
        }

        /**
         * The JSON keys are spelled vaild and vaild_name. The annotations must keep that spelling,
         * or Gson leaves the fields at false and null.
         */
        public static class CustomerInfoBean {

            @SerializedName("vaild_name")
            private String vaildName;
            /**
             * Numeric state with a separate text label in apply_state_name. Each falls back to its
             * own default (0 or null) when missing.
             */
            @SerializedName("apply_state")
            private int applyState;
            @SerializedName("vaild")
            private boolean vaild;
            @SerializedName("apply_state_name")
            private String applyStateName;

            public String getVaildName() {
                return vaildName;
            }

            public void setVaildName(String vaildName) {
                this.vaildName = vaildName;
            }

            public int getApplyState() {
                return applyState;
            }

            public void setApplyState(int applyState) {
                this.applyState = applyState;
            }

            public boolean isVaild() {
                return vaild;
            }

            public void setVaild(boolean vaild) {
                this.vaild = vaild;
            }

            public String getApplyStateName() {
                return applyStateName;
            }

            public void setApplyStateName(String applyStateName) {
                this.applyStateName = applyStateName;
            }
        }

        /**
         * Declares no fields, so Gson reads and discards the members of group_active_goods_info.
         * If the reply sends this key as an array or a string instead of an object, Gson throws
         * during parsing.
         */
        public static class GroupActiveGoodsInfoBean {
        }

        /**
         * Each instance comes from one element of the spec_price array. Its prices are Strings,
         * but market_price and real_market_price are ints.
         */
        public static class SpecPriceBean {

            @SerializedName("da_server_price")
            private String daServerPrice;
            /**
             * Defaults to 0 when missing, so 0 cannot be used to tell whether an id was sent.
             */
            @SerializedName("id")
            private int id;
            /**
             * Both the spec names and the spec ids are held as single strings, not lists.
             * Splitting them is left to the caller.
             */
            @SerializedName("goods_spec__spec_names")
            private String goodsSpecSpecNames;
            /**
             * A missing key yields 0 here and in multipleQty, so any arithmetic that steps or
             * divides by these values needs a zero check.
             */
            @SerializedName("mini_qty")
            private int miniQty;
            @SerializedName("multiple_qty")
            private int multipleQty;
            @SerializedName("stock")
            private int stock;
            @SerializedName("sales")
            private int sales;
            @SerializedName("goods_spec__spec_ids")
            private String goodsSpecSpecIds;
            @SerializedName("sale_price")
            private String salePrice;
            /**
             * Typed Object, so Gson picks the Java type from the JSON value: null stays null, text
             * becomes a String, a number a Double, true or false a Boolean, an object a map and an
             * array a list.
             */
            @SerializedName("price_date")
            private Object priceDate;
            @SerializedName("da_normal_price")
            private String daNormalPrice;
            @SerializedName("goods_spec__spec_img_url")
            private String goodsSpecSpecImgUrl;
            /**
             * Parsed from real_market_price independently of market_price below. Both are ints, so
             * a fractional value in either makes parsing fail.
             */
            @SerializedName("real_market_price")
            private int realMarketPrice;
            @SerializedName("goods_spec__goods_model_name")
            private String goodsSpecGoodsModelName;
            @SerializedName("market_price")
            private int marketPrice;

            public String getDaServerPrice() {
                return daServerPrice;
            }

            public void setDaServerPrice(String daServerPrice) {
                this.daServerPrice = daServerPrice;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodsSpecSpecNames() {
                return goodsSpecSpecNames;
            }

            public void setGoodsSpecSpecNames(String goodsSpecSpecNames) {
                this.goodsSpecSpecNames = goodsSpecSpecNames;
            }

            public int getMiniQty() {
                return miniQty;
            }

            public void setMiniQty(int miniQty) {
                this.miniQty = miniQty;
            }

            public int getMultipleQty() {
                return multipleQty;
            }

            public void setMultipleQty(int multipleQty) {
                this.multipleQty = multipleQty;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public String getGoodsSpecSpecIds() {
                return goodsSpecSpecIds;
            }

            public void setGoodsSpecSpecIds(String goodsSpecSpecIds) {
                this.goodsSpecSpecIds = goodsSpecSpecIds;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public Object getPriceDate() {
                return priceDate;
            }

            public void setPriceDate(Object priceDate) {
                this.priceDate = priceDate;
            }

            public String getDaNormalPrice() {
                return daNormalPrice;
            }

            public void setDaNormalPrice(String daNormalPrice) {
                this.daNormalPrice = daNormalPrice;
            }

            public String getGoodsSpecSpecImgUrl() {
                return goodsSpecSpecImgUrl;
            }

            public void setGoodsSpecSpecImgUrl(String goodsSpecSpecImgUrl) {
                this.goodsSpecSpecImgUrl = goodsSpecSpecImgUrl;
            }

            public int getRealMarketPrice() {
                return realMarketPrice;
            }

            public void setRealMarketPrice(int realMarketPrice) {
                this.realMarketPrice = realMarketPrice;
            }

            public String getGoodsSpecGoodsModelName() {
                return goodsSpecGoodsModelName;
            }

            public void setGoodsSpecGoodsModelName(String goodsSpecGoodsModelName) {
                this.goodsSpecGoodsModelName = goodsSpecGoodsModelName;
            }

            public int getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(int marketPrice) {
                this.marketPrice = marketPrice;
            }
        }

        /**
         * Each field is filled from the logistics_area object. The whole bean is null when that
         * key is absent.
         */
        public static class LogisticsAreaBean {

            @SerializedName("area_name")
            private String areaName;
            @SerializedName("state_name")
            private String stateName;
            /**
             * Kept as a String, so the code's exact text survives. For example, "010" stays "010",
             * whereas an int would drop the leading zero.
             */
            @SerializedName("area_code")
            private String areaCode;
            /**
             * Numeric state with its text label in state_name. A missing stock_state key reads as
             * 0.
             */
            @SerializedName("stock_state")
            private int stockState;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getStateName() {
                return stateName;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public int getStockState() {
                return stockState;
            }

            public void setStockState(int stockState) {
                this.stockState = stockState;
            }
        }

        /**
         * Reuses key names that GoodsInfoBean also has, such as goods_name, showcase_img_url and
         * da_server_price. Each list entry is parsed only from its own JSON object, so those
         * values are not shared with goodsInfo.
         */
        public static class GroupGoodsListBean {

            /**
             * A missing goods_id gives 0, which callers cannot tell apart from an id sent as 0.
             */
            @SerializedName("goods_id")
            private int goodsId;
            @SerializedName("showcase_img_url")
            private String showcaseImgUrl;
            @SerializedName("goods_name")
            private String goodsName;
            @SerializedName("da_server_price")
            private String daServerPrice;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getShowcaseImgUrl() {
                return showcaseImgUrl;
            }

            public void setShowcaseImgUrl(String showcaseImgUrl) {
                this.showcaseImgUrl = showcaseImgUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getDaServerPrice() {
                return daServerPrice;
            }

            public void setDaServerPrice(String daServerPrice) {
                this.daServerPrice = daServerPrice;
            }
        }
    }

    /**
     * Has no fields, so only whether customer_shop held an object is kept, and its contents are
     * dropped.
     */
    public static class CustomerShopBean {
    }
}
