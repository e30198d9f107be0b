package com.hc360.nahuomall.ui.home.adapter;

/**
 * Plain holder for a recommended goods entry. Ints default to 0, and strings and price to null.
 */
public class StatusInfo  {

    /**
     * Any int is stored as given.
     */
    private int bizId;
    private int sales;
    private int stock;
    private String imgUrl;
    private String goodsName;
    private String shopChName;

    /**
     * The sales price is untyped and returned as the same reference that was stored.
     */
    private Object salesPrice;

    public int getBizId() {
        return bizId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getSales() {
        return sales;
    }

    public Object getSalesPrice() {
        return salesPrice;
    }

    public String getShopChName() {
        return shopChName;
    }

    public int getStock() {
        return stock;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setSalesPrice(Object salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setShopChName(String shopChName) {
        this.shopChName = shopChName;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSelfOperated(boolean selfOperated) {
        // The value is not kept.
    }
}
