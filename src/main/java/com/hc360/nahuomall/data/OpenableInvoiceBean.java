/*
 * Maps a page of orders for which an invoice can be opened: code, message, and a DataBean with the
 * rows and total_qty. Each row gives an order's id, number, total price, quantity, payment time
 * and spec images. Each row also carries a client-side checked flag that the reply does not fill,
 * so the screen can track which orders the user picks. Because a new parse builds new rows, a
 * reload resets every checked flag to false.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenableInvoiceBean {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("data_list")
        private List<DataListBean> dataList;
        /**
         * Taken from the reply, not from the list size, so it can exceed one page's rows.
         */
        @SerializedName("total_qty")
        private int totalQty;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public static class DataListBean {

            @SerializedName("biz_id")
            private int bizId;
            /**
             * One image url per goods spec in the order; the key's double underscore must stay for
             * binding.
             */
            @SerializedName("goods_spec__spec_img_url")
            private List<String> goodsSpecSpecImgUrl;
            @SerializedName("order_no")
            private String orderNo;
            /**
             * Held as double, so adding prices can pick up binary rounding, for example 0.1 + 0.2
             * gives 0.30000000000000004; format to two places before display.
             */
            @SerializedName("order_total_price")
            private double orderTotalPrice;
            @SerializedName("order_total_qty")
            private int orderTotalQty;
            /**
             * Kept as the reply's text; nothing here parses it into a date.
             */
            @SerializedName("payment_time")
            private String paymentTime;
            // Not in the reply: the checkbox state of this row.
            private boolean checked;

            public int getBizId() {
                return bizId;
            }

            public List<String> getGoodsSpecSpecImgUrl() {
                return goodsSpecSpecImgUrl;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public double getOrderTotalPrice() {
                return orderTotalPrice;
            }

            public int getOrderTotalQty() {
                return orderTotalQty;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Flipped by client code only; Gson gives each new row false, since the reply has no
             * checked key.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
