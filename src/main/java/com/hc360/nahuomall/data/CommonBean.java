/*
 * Reply holding only code and message, each bound by @SerializedName to the key of the same name.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

public class CommonBean {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
