/*
 * Holds a settlement response whose data field is a list of DataBean entries, one for each shop.
 * Gson's @SerializedName maps the snake_case JSON keys to camelCase fields, so renaming a field
 * leaves binding intact while the annotation value is unchanged. Every method is a plain getter or
 * setter.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettlementShopBean {

    /**
     * The annotation value, not the field name, is the JSON key Gson binds, so edit the value only
     * if the key changes.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Here data is a list rather than one object; it is null when the key is absent, so check it
     * before iterating.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson and callers can create it without a SettlementShopBean
     * instance.
     */
    public static class DataBean {
        @SerializedName("goods_amount")
        private int goodsAmount;
        @SerializedName("goods_qty")
        private int goodsQty;
        /**
         * Kept as a single string; no splitting happens here, so any pairing of its entries with
         * specPriceIds is left to callers.
         */
        @SerializedName("qty_list")
        private String qtyList;
        @SerializedName("shop_id")
        private int shopId;
        @SerializedName("shop_name")
        private String shopName;
        /**
         * Stored as one string, and goodsQty is a separate int not computed from it.
         */
        @SerializedName("spec_price_ids")
        private String specPriceIds;

        public int getGoodsAmount() {
            return goodsAmount;
        }

        public int getGoodsQty() {
            return goodsQty;
        }

        public String getQtyList() {
            return qtyList;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSpecPriceIds() {
            return specPriceIds;
        }

        public void setGoodsAmount(int goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public void setGoodsQty(int goodsQty) {
            this.goodsQty = goodsQty;
        }

        public void setQtyList(String qtyList) {
            this.qtyList = qtyList;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSpecPriceIds(String specPriceIds) {
            this.specPriceIds = specPriceIds;
        }
    }
}
