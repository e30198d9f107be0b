/*
 * Holds one goods line inside an order, bound by the nested goods adapter in OrderListAdapter:
 * name, optional tag and spec, image path, quantity and price. An empty tag gives a plain name and
 * an empty spec hides the spec view. price is read through toString, and in point mode it is
 * parsed as a float, so it must be non-null with numeric text.
 */
package com.hc360.nahuomall.ui.order.adapter;

public class OrderGoods  {

    private int goodsId;
    /**
     * Shown as "x" followed by the number, so 3 is shown as x3.
     */
    private int quantity;
    /**
     * A path that ApiManager.combineUrl turns into the address Glide loads.
     */
    private String imageUrl;
    private String goodsName;
    private String tag;
    private String spec;
    private Object price;
    private int status;
    private boolean canReturn;

    public boolean isCanReturn() {
        return canReturn;
    }

    public void setCanReturn(boolean canReturn) {
        this.canReturn = canReturn;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    // The value is not kept.
    public void setShopCh(int shopCh) {

    }

    // The value is not kept.
    public void setLineBizId(int lineBizId) {

    }

    // The value is not kept.
    public void setRightsInfoBizId(int rightsInfoBizId) {

    }

    // The value is not kept.
    public void setOrderBizId(int orderBizId) {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Object getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTag() {
        return tag;
    }

    public String getSpec() {
        return spec;
    }

    public int getStatus() {
        return status;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
