/*
 * Maps the detail of one invoice: code, message, and a DataBean whose inv_info holds the invoice's
 * fields. These cover the buyer company and taxpayer id, title, invoice code, open time, state and
 * type, the amount, and the contact's email, mobile, name and address. The numbers stay as the
 * server's ints and the amount as a double, and text fields come back unparsed. A missing inv_info
 * leaves getInvInfo() null, so callers must check it before reading fields.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

public class OpenableInvoiceHistoryDetailBean {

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

        @SerializedName("inv_info")
        private InvInfoBean invInfo;

        public InvInfoBean getInvInfo() {
            return invInfo;
        }

        /**
         * Every field is read-only; no setters exist, so this object only reflects what the server
         * sent.
         */
        public static class InvInfoBean {

            @SerializedName("company_name")
            private String companyName;
            @SerializedName("email")
            private String email;
            /**
             * The open time stays as text from the reply; no date parsing happens here.
             */
            @SerializedName("inv_open_time")
            private String invOpenTime;
            /**
             * An int code whose meanings the server defines; a missing key also reads as 0, so 0
             * cannot tell absent from a real state 0.
             */
            @SerializedName("inv_state")
            private int invState;
            /**
             * Same rule as invState: an int code from the server, 0 when the key is absent.
             */
            @SerializedName("inv_type")
            private int invType;
            @SerializedName("invoice_code")
            private String invoiceCode;
            @SerializedName("mobile")
            private String mobile;
            /**
             * Held as double, so sums can show binary rounding such as 0.30000000000000004 for 0.1
             * + 0.2; round before display.
             */
            @SerializedName("naked_amount")
            private double nakedAmount;
            @SerializedName("rec_addr")
            private String recAddr;
            @SerializedName("rec_name")
            private String recName;
            /**
             * The taxpayer id is kept as a String so leading zeros and letters survive.
             */
            @SerializedName("taxpayer_identity")
            private String taxpayerIdentity;
            @SerializedName("title")
            private String title;

            public String getCompanyName() {
                return companyName;
            }

            public String getEmail() {
                return email;
            }

            public String getInvOpenTime() {
                return invOpenTime;
            }

            public int getInvState() {
                return invState;
            }

            public int getInvType() {
                return invType;
            }

            public String getInvoiceCode() {
                return invoiceCode;
            }

            public String getMobile() {
                return mobile;
            }

            public double getNakedAmount() {
                return nakedAmount;
            }

            public String getRecAddr() {
                return recAddr;
            }

            public String getRecName() {
                return recName;
            }

            public String getTaxpayerIdentity() {
                return taxpayerIdentity;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
