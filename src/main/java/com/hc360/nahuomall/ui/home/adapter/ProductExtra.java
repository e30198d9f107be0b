package com.hc360.nahuomall.ui.home.adapter;

/**
 * Plain holder of the values for a group-buy goods cell. Numbers start at 0 and objects at
 * null.
 */
public class ProductExtra  {

    private float percent;

    private String goodsName;
    private String imgUrl;

    /**
     * The ints are stored without any range check, so zero and negatives pass through.
     */
    private int nowBuyerNum;
    private int bizId;
    private int goodsId;
    private int activeGoodsStatus;
    private int isSelf;


    /**
     * The two prices are untyped. Readers must cast them to whatever the writer stored.
     */
    private Object groupActivePrice;
    private Object salePrice;

    public Object getGroupActivePrice() {
        return groupActivePrice;
    }

    public int getBizId() {
        return bizId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsSelf() {
        return isSelf;
    }


    public String getGoodsName() {
        return goodsName;
    }

    public Object getSalePrice() {
        return salePrice;
    }

    public int getGoodsId() {
        return goodsId;
    }


    public float getPercent() {
        return percent;
    }

    public int getNowBuyerNum() {
        return nowBuyerNum;
    }

    public int getActiveGoodsStatus() {
        return activeGoodsStatus;
    }


    public void setGroupActivePrice(Object groupActivePrice) {
        this.groupActivePrice = groupActivePrice;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public void setStock(int stock) {
        // The value is not kept.
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setSalePrice(Object salePrice) {
        this.salePrice = salePrice;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }


    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setNowBuyerNum(int nowBuyerNum) {
        this.nowBuyerNum = nowBuyerNum;
    }

    public void setActiveGoodsStatus(int activeGoodsStatus) {
        this.activeGoodsStatus = activeGoodsStatus;
    }
}
