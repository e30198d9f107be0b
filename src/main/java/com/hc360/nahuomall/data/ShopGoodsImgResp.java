package com.hc360.nahuomall.data;

/**
 * The reply of apiGetStoreGoodsImg and apiGetStoreGoodsShareImg: data is the path of the share
 * picture made for the goods.
 */
public class ShopGoodsImgResp {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
