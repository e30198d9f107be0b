/*
 * Holds one row of the premoney record list: id, time and source text, amount, a numeric withdraw
 * state and the text shown for that state.
 */
package com.hc360.nahuomall.ui.my.adapter;

public class PremoneyRecord {

    private int id;
    private String time;
    private String source;
    private float amount;
    /**
     * PremoneyRecordAdapter greys the state label only when this is 5; any other value gets the
     * orange background.
     */
    private int withdrawState;
    private String statusText;

    public float getAmount() {

        return amount;
    }

    public int getId() {

        return id;
    }

    public String getTime() {

        return time;
    }

    public String getSource() {

        return source;
    }

    public int getWithdrawState() {

        return withdrawState;
    }

    public String getStatusText() {

        return statusText;
    }

    public void setAmount(float amount) {

        this.amount = amount;
    }

    public void setId(int id) {

        this.id = id;
    }

    public void setTime(String time) {

        this.time = time;
    }

    public void setSource(String source) {

        this.source = source;
    }

    public void setWithdrawState(int withdrawState) {

        this.withdrawState = withdrawState;
    }

    public void setStatusText(String statusText) {

        this.statusText = statusText;
    }
}
