/*
 * Maps a withdrawal balance reply: code, message, and data.can_apply_bonus, an int that reads 0
 * when the key is absent.
 */
package com.hc360.nahuomall.data;

public class WithdrawBalanceResp {

    private int code;
    private Data data;
    private String message;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public class Data {

        private int can_apply_bonus;

        public int getCan_apply_bonus() {
            return can_apply_bonus;
        }
    }
}
