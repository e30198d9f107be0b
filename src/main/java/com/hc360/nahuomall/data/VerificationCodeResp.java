/*
 * Holds a verification code reply: a status code, a separate biz_code for the business result, and
 * the server's message.
 */
package com.hc360.nahuomall.data;

public class VerificationCodeResp {

    private int biz_code;
    private int code;
    private String message;

    public int getBiz_code() {
        return biz_code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
