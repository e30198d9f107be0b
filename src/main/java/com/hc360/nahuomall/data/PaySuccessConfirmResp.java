/*
 * Holds a payment confirmation reply; only the status code is kept.
 */
package com.hc360.nahuomall.data;

public class PaySuccessConfirmResp {

    private int code;

    public int getCode() {
        return code;
    }
}
