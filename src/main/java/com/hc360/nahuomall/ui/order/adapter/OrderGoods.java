package com.hc360.nahuomall.ui.order.adapter;

/**
 * One goods line of an order. price is an Object. The list adapter shows its toString() and, in
 * point mode, parses that string as a number, so there it must be non-null and numeric. An empty
 * spec hides the spec view, and an empty tag drops the tag styling.
 */
public class OrderGoods  {

    private int returnCount;
    private int quantity;
    private String imageUrl;
    private String goodsName;
    private String tag;
    private String spec;
    private Object price;
    private int status;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    public void onReservedA(int i) {

    }

    public void onReservedB(int i) {

    }

    public void onReservedC(int i) {

    }

    public void onReservedD(int i) {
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
