/*
 * Holds a price result: a code and message envelope around a Data object with a spec id, a
 * quantity, a sales price, a stock count and a nested StockInfo. getSales_price turns a stored
 * Double into a rounded Integer on each read, and every other getter returns its field as stored.
 * StockInfo uses Gson's SerializedName annotations to bind snake_case keys to camelCase fields.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

public class GetPriceResp {

    private int code;
    private Data data;
    private String message;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * An inner class of GetPriceResp, so each instance is tied to an enclosing GetPriceResp. Its
     * fields carry no SerializedName, so Gson matches them by their own snake_case names.
     */
    public class Data {
        private int goods_spec;
        private int qty;
        /**
         * Declared Object so it can hold a Double, an Integer, a String or null; only
         * getSales_price converts it.
         */
        private Object sales_price;

        private int stock;
        /**
         * stock and stock_info.viewStock are separate ints, and nothing here makes them agree.
         */
        private StockInfo stock_info;

        public int getGoods_spec() {
            return goods_spec;
        }

        public int getQty() {
            return qty;
        }

        /**
         * Rounds half up and boxes the result: a stored 12.5 returns Integer 13 and 12.49 returns
         * Integer 12. The field itself keeps the fraction.
         */
        public Object getSales_price() {

            if (sales_price instanceof Double) {
                return (int) Math.round((Double) sales_price);
            }
            // Any non-Double value, null included, is returned unchanged.
            return sales_price;
        }

        public int getStock() {
            return stock;
        }

        public StockInfo getStock_info() {
            return stock_info;
        }

        public void setGoods_spec(int goods_spec) {
            this.goods_spec = goods_spec;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setSales_price(Object sales_price) {
            this.sales_price = sales_price;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setStock_info(StockInfo stock_info) {
            this.stock_info = stock_info;
        }

        /**
         * Each SerializedName value must match the incoming key exactly. A Java field can be
         * renamed while its annotation value stays the same, but changing the annotation changes
         * which key fills the field.
         */
        public class StockInfo {


            @SerializedName("area_code")
            private String areaCode;

            @SerializedName("area_name")
            private String areaName;

            @SerializedName("goods_name")
            private String goodsName;

            @SerializedName("price_spec_id")
            private int priceSpecId;

            @SerializedName("state_name")
            private String stateName;

            @SerializedName("stock_state")
            private int stockState;

            @SerializedName("view_stock")
            private int viewStock;

            public String getAreaCode() {
                return areaCode;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getPriceSpecId() {
                return priceSpecId;
            }

            public String getStateName() {
                return stateName;
            }

            public int getStockState() {
                return stockState;
            }

            public int getViewStock() {
                return viewStock;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setPriceSpecId(int priceSpecId) {
                this.priceSpecId = priceSpecId;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setStockState(int stockState) {
                this.stockState = stockState;
            }

            public void setViewStock(int viewStock) {
                this.viewStock = viewStock;
            }
        }
    }
}
