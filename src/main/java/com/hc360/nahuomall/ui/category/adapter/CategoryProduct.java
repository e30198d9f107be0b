/*
 * Plain mutable data holder for one product row in the category search list. CategorySearchAdapter
 * reads its fields to bind a row, and FavorResultCallback writes favored back after a favorite
 * request succeeds, so later rebinds show the new state. No field is validated or given a default
 * beyond Java's zero, false and null.
 */
package com.hc360.nahuomall.ui.category.adapter;

import com.hc360.nahuomall.ui.product.ProductKeyHolder;

import java.util.List;

public class CategoryProduct {
    /**
     * Sent to apiSetFavor by FavorClickListener to name the product being favored or unfavored.
     */
    private int productId;

    private String imageUrl;

    /**
     * Kept as text. The adapter shows "****" when it equals "-1" and otherwise shows it unchanged.
     * It must be non-null when bound, because equals is called on it.
     */
    private String price;

    private int minOrderQty;

    private int salesCount;

    private boolean selfOperated;

    /**
     * Chooses the orange or grey favorite icon, and is updated in place from the server's is_favor
     * reply.
     */
    private boolean favored;

    /**
     * When this is null or empty the description is shown as plain text; otherwise it is drawn as
     * a single tag in front of the description.
     */
    private String tagText;

    /**
     * Read and written through getActiveGoodsId and setActiveGoodsId.
     */
    private int activeGoodsId;

    private String description;

    private List<ProductKeyHolder> priceLevels;

    public int getActiveGoodsId() {
        return activeGoodsId;
    }

    public String getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelfOperated() {
        return selfOperated;
    }

    public String getDescription() {
        return description;
    }

    public List<ProductKeyHolder> getPriceLevels() {
        return priceLevels;
    }

    public int getMinOrderQty() {
        return minOrderQty;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public String getTagText() {
        return tagText;
    }

    public boolean isFavored() {
        return favored;
    }

    public void setActiveGoodsId(int activeGoodsId) {
        this.activeGoodsId = activeGoodsId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setFavored(boolean favored) {
        this.favored = favored;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelfOperated(boolean selfOperated) {
        this.selfOperated = selfOperated;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPriceLevels(List<ProductKeyHolder> priceLevels) {
        this.priceLevels = priceLevels;
    }

    public void setMinOrderQty(int minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }
}
