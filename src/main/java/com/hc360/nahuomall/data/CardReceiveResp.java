/*
 * Carries the outcome of a receive action as four plain values: an int code, a message and two
 * title strings, with no nested data object.
 */
package com.hc360.nahuomall.data;

public class CardReceiveResp {
    private int code;
    private String message;
    /**
     * titleName and btnTitleName default to null and are stored as given; neither is built from
     * code or message.
     */
    private String titleName;
    private String btnTitleName;
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
    public String getTitleName() {
        return titleName;
    }

    public void setBtnTitleName(String btnTitleName) {
        this.btnTitleName = btnTitleName;
    }
    public String getBtnTitleName() {
        return btnTitleName;
    }

}
