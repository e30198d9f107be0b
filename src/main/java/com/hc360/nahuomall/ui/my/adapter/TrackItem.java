/*
 * Holds one browsing-history entry as shown by TrackAdapter: goods id, name, image path, price,
 * optional price levels, minimum quantity, status, favor flag, history id and tag. Setters store
 * values as given, except setShopCh, which discards its argument. TrackAdapter reads every field
 * and writes back only favor, after a favorite toggle.
 */
package com.hc360.nahuomall.ui.my.adapter;

import com.hc360.nahuomall.ui.product.ProductKeyHolder;

import java.util.List;

public class TrackItem {

    /**
     * Sent when toggling the favorite and passed as "Goods_Id" to the details screen.
     */
    private int goodsId;

    private String goodsName;
    private String imageUrl;
    private double price;
    private int nahuoQty;
    /**
     * TrackAdapter opens details only for 1 and shows the stop image only for 2.
     */
    private int status;
    /**
     * When non-empty, the price of the first level is shown in place of price.
     */
    private List<ProductKeyHolder> priceLevels;
    private boolean favor;
    //历史足迹Id
    private int historyId;

    /**
     * When null or empty, the name is shown without a badge.
     */
    private String tag;


    public int getGoodsId() {
        return goodsId;
    }

    public int getHistoryId() {
        return historyId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public List<ProductKeyHolder> getPriceLevels() {
        return priceLevels;
    }

    public int getNahuoQty() {
        return nahuoQty;
    }

    public double getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }


    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    // shop_ch is not kept.
    public void setShopCh(int shopCh) {

    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPriceLevels(List<ProductKeyHolder> priceLevels) {
        this.priceLevels = priceLevels;
    }

    public void setNahuoQty(int nahuoQty) {
        this.nahuoQty = nahuoQty;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
