/*
 * Holds one balance record row for PremoneyAdapter: an amount, a time, a source text and a flag
 * for the sign.
 */
package com.hc360.nahuomall.ui.my.adapter;

public class PremoneyRecord2 {
    private float amount;
    private String time;
    private String source;
    private boolean positive;

    public float getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }


    public String getSource() {
        return source;
    }

    /**
     * PremoneyAdapter writes + or - from this flag and prints amount after it, so amount is shown
     * as stored.
     */
    public boolean isPositive() {
        return positive;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    //备注不保存
    public void setRemark(String remark) {
    }

    public void setPositive(boolean positive) {
        this.positive = positive;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
