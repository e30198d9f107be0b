/*
 * Holds an address save reply; only the status code is kept.
 */
package com.hc360.nahuomall.data;

public class SaveAddressResp {

    private int code;

    public int getCode() {
        return code;
    }
}
