/*
 * Models a Gson-deserialised stock-by-area response: a status code and message around one DataBean
 * that describes a price spec's stock in one area. @SerializedName ties each Java field to its
 * snake_case JSON key, so an "area_code" value lands in areaCode. Accessors pass values through
 * unchanged.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

public class AreaInventoryBean {
    /**
     * Renaming a Java field is harmless because the annotation fixes its key. Editing an
     * annotation string instead stops that key being read, and the field keeps its default.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no enclosing AreaInventoryBean instance to be constructed.
     */
    public static class DataBean {
        @SerializedName("price_spec_id")
        private int priceSpecId;
        @SerializedName("area_code")
        private String areaCode;
        @SerializedName("area_name")
        private String areaName;
        @SerializedName("state_name")
        private String stateName;
        /**
         * stock_state is a numeric code with state_name as its text, and view_stock is a count.
         * Any of them absent from the JSON stays 0 or null.
         */
        @SerializedName("stock_state")
        private int stockState;
        @SerializedName("view_stock")
        private int viewStock;
        @SerializedName("goods_name")
        private String goodsName;

        public int getPriceSpecId() {
            return priceSpecId;
        }

        public void setPriceSpecId(int priceSpecId) {
            this.priceSpecId = priceSpecId;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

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

        public int getStockState() {
            return stockState;
        }

        public void setStockState(int stockState) {
            this.stockState = stockState;
        }

        public int getViewStock() {
            return viewStock;
        }

        public void setViewStock(int viewStock) {
            this.viewStock = viewStock;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
