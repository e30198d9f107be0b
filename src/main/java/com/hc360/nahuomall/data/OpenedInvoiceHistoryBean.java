/*
 * Maps a page of opened invoices: code, message, and a DataBean with rows and total_qty. Each row
 * gives the invoice's id, company, number, open time, state and amount. Rows are read-only; open
 * time stays as text and state as the server's int code.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenedInvoiceHistoryBean {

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
            @SerializedName("company_name")
            private String companyName;
            @SerializedName("inv_no")
            private String invNo;
            @SerializedName("inv_open_time")
            private String invOpenTime;
            /**
             * An int code set by the server; a missing key also gives 0, so 0 cannot mark absence.
             */
            @SerializedName("inv_state")
            private int invState;
            /**
             * Held as double; format before display, since binary rounding can show digits such as
             * 0.30000000000000004.
             */
            @SerializedName("naked_amount")
            private double nakedAmount;

            public int getBizId() {
                return bizId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getInvNo() {
                return invNo;
            }

            public String getInvOpenTime() {
                return invOpenTime;
            }

            public int getInvState() {
                return invState;
            }

            public double getNakedAmount() {
                return nakedAmount;
            }
        }
    }
}
