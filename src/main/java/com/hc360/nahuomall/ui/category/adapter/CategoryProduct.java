package com.hc360.nahuomall.ui.category.adapter;

import com.hc360.nahuomall.ui.product.ProductKeyHolder;

import java.util.List;

/**
 * Row model for the category search list, filled by setters.
 */
public class CategoryProduct {
    private int productId;

    private String imageUrl;

    /**
     * Kept as a string; "-1" makes the adapter show "****" instead of a price.
     */
    private String price;

    private int minOrderQty;

    private int salesCount;

    private boolean onSale;

    /**
     * Changed after a successful favour request, so rebinding shows the current icon.
     */
    private boolean favored;

    /**
     * Null or empty means the description is shown without a tag.
     */
    private String tagText;

    /**
     * Read and written through getShopType and setShopType.
     */
    private int shopType2;

    private String description;

    private List<ProductKeyHolder> tags;

    public int getShopType() {
        return shopType2;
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

    public boolean isOnSale() {
        return onSale;
    }

    public String getDescription() {
        return description;
    }

    public List<ProductKeyHolder> getTags() {
        return tags;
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

    public void setShopType(int shopType) {
        this.shopType2 = shopType;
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

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTags(List<ProductKeyHolder> tags) {
        this.tags = tags;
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
