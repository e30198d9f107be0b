/*
 * Reply of the add-or-edit call: code, message, and under data the addr_id. @SerializedName binds
 * each Java name to its key, so a field can be renamed while the key string stays.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

public class AddOrEditCheckTakerInfoBean {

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

        /**
         * An int, so an addr_id absent from the reply reads as 0.
         */
        @SerializedName("addr_id")
        private int addrId;

        public int getAddrId() {
            return addrId;
        }
    }
}
