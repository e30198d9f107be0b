/*
 * Maps the orders behind one invoice: code, message and a DataBean whose data_list rows each give
 * an order number and total price. The keys' order_info__ prefixes must match the reply exactly,
 * or the fields stay null and 0.0.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenableInvoiceOrderDetailBean {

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

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            @SerializedName("order_info__order_no")
            private String orderInfoOrderNo;
            /**
             * A double, so a missing key reads 0.0 rather than null; callers cannot tell an absent
             * price from a zero one.
             */
            @SerializedName("order_info__total_price")
            private double orderInfoTotalPrice;

            public String getOrderInfoOrderNo() {
                return orderInfoOrderNo;
            }

            public double getOrderInfoTotalPrice() {
                return orderInfoTotalPrice;
            }
        }
    }
}
