package com.hc360.nahuomall.util.event;

/**
 * Posted with the result WeChat Pay returned: errCode 0 is paid, -2 cancelled by the user, any
 * other value failed.
 */
public class WXPayResultEvent {
    private int errCode;

    public WXPayResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
