/*
 * Reply holding only the int code, which reads 0 when the key is absent.
 */
package com.hc360.nahuomall.data;

public class DelCartResp {

    private int code;

    public int getCode() {
        return code;
    }
}
