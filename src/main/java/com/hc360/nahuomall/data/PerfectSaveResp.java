/*
 * Holds a profile save reply: a status code and the server's message.
 */
package com.hc360.nahuomall.data;

public class PerfectSaveResp {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
