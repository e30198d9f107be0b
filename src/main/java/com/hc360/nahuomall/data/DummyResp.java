/*
 * Reply with code plus both message and msg, so the text is kept whichever of the two keys carries
 * it.
 */
package com.hc360.nahuomall.data;

public class DummyResp {

    private int code;
    private String message;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }
}
