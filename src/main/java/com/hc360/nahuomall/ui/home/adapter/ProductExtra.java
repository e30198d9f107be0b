package com.hc360.nahuomall.ui.home.adapter;

/**
 * Plain holder of layout and tagging values for a product cell. Numbers start at 0 and objects at
 * null.
 */
public class ProductExtra  {

    private float ratio;

    private String code;
    private String label;

    /**
     * Width, height, column, row and spanCount are stored without any range check, so zero and
     * negatives pass through.
     */
    private int width;
    private int height;
    private int column;
    private int row;
    private int spanCount;


    /**
     * Extra and payload are untyped. Readers must cast them to whatever the writer stored.
     */
    private Object extra;
    private Object payload;

    public Object getExtra() {
        return extra;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    public int getSpanCount() {
        return spanCount;
    }


    public String getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }

    public int getColumn() {
        return column;
    }


    public float getRatio() {
        return ratio;
    }

    public int getWidth() {
        return width;
    }

    public int getRow() {
        return row;
    }


    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setMaxCount(int maxCount) {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setColumn(int column) {
        this.column = column;
    }


    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
