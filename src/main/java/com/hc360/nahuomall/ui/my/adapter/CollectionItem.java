/*
 * Holds one favourited product for MyCollectionsAdapter: id, status, image path, name, optional
 * tag, a fallback price text, the price levels and the minimum order quantity. The adapter opens
 * product details only when status is 1, shows a stop marker when it is 2, and labels the name
 * with the tag when the tag is non-empty.
 */
package com.hc360.nahuomall.ui.my.adapter;

import com.hc360.nahuomall.ui.product.ProductKeyHolder;

import java.util.List;

public class CollectionItem {

    private int id;
    private int status;
    private String imageUrl;
    private String name;
    private String priceText;
    /**
     * An empty list makes MyCollectionsAdapter display priceText instead of a level price.
     */
    private List<ProductKeyHolder> priceLevels;

    /**
     * Displayed with the suffix 台起, so 10 becomes "10台起".
     */
    private int minQuantity;


    // shop_ch is not kept.
    public void setShopCh(int shopCh) {

    }



    // is_favor is not kept.
    public void setFavor(boolean favor) {

    }


    public int getId() {

        return id;
    }


    public String getImageUrl() {

        return imageUrl;
    }


    public int getStatus() {

        return status;
    }

    public String getName() {

        return name;
    }


    /**
     * The adapter calls size() on this list, and the last element's price becomes the displayed
     * price.
     */
    public List<ProductKeyHolder> getPriceLevels() {

        return priceLevels;
    }


    public int getMinQuantity() {

        return minQuantity;
    }


    public void setId(int id) {

        this.id = id;
    }



    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
    }

    public void setStatus(int status) {

        this.status = status;
    }

    public void setName(String name) {

        this.name = name;
    }

    public void setPriceLevels(List<ProductKeyHolder> priceLevels) {

        this.priceLevels = priceLevels;
    }

    public void setMinQuantity(int minQuantity) {

        this.minQuantity = minQuantity;
    }






    public String getPriceText() {

        return priceText;
    }

    public void setPriceText(String priceText) {

        this.priceText = priceText;
    }

    public String getTag() {

        return tag;
    }

    public void setTag(String tag) {

        this.tag = tag;
    }

    /**
     * A null or empty tag shows the name as plain text; otherwise the name is drawn together with
     * this tag.
     */
    private String tag;
}
