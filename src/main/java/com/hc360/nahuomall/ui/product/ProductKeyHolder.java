package com.hc360.nahuomall.ui.product;

//商品的价格
public class ProductKeyHolder {

    private String price;

    public String getPrice() {
        return price;
    }

    /**
     * The area price name is not kept.
     */
    public void setAreaPriceName(String areaPriceName) {
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
