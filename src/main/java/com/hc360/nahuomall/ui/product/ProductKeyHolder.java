package com.hc360.nahuomall.ui.product;

//商品的关键字
public class ProductKeyHolder {

    private String key;

    public String getKey() {
        return key;
    }

    /**
     * setKey does not call this hook, so overriding it alone does not observe key changes.
     */
    public void onKeyChanged(String key) {
    }

    public void setKey(String key) {
        this.key = key;
    }
}
