/*
 * Holds one bonus application's detail: a code, plus a Data object with a single Bonus_apply_info
 * record and a list of Bonus_apply_progress steps. There are no @SerializedName annotations, so
 * under a name-based mapper such as Gson's default the JSON keys must equal the field names
 * exactly, underscores included. Data and its nested types are non-static inner classes; each
 * instance holds a reference to its enclosing object, and direct construction needs the form
 * outer.new Data(). All methods are plain single-field accessors.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class EmployDetailResp {

    /**
     * There is no msg field in this type, so any message text in the response has no field to
     * receive it. code reads as 0 when its key is absent.
     */
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        private Bonus_apply_info bonus_apply_info;
        /**
         * Each progress entry repeats the apply_state, apply_state_name and create_time trio of
         * the main record. The list keeps whatever order the response gives, with no sorting done
         * here.
         */
        private List<Bonus_apply_progress> bonus_apply_progress;

        public Bonus_apply_info getBonus_apply_info() {
            return bonus_apply_info;
        }

        public List<Bonus_apply_progress> getBonus_apply_progress() {
            return bonus_apply_progress;
        }

        public void setBonus_apply_info(Bonus_apply_info bonus_apply_info) {
            this.bonus_apply_info = bonus_apply_info;
        }

        public void setBonus_apply_progress(List<Bonus_apply_progress> bonus_apply_progress) {
            this.bonus_apply_progress = bonus_apply_progress;
        }

        public class Bonus_apply_info {

            private String apply_explain;
            private String apply_no;
            /**
             * apply_state is a numeric code and apply_state_name is its display text. They are
             * stored separately, and nothing here keeps the two consistent.
             */
            private int apply_state;
            private String apply_state_name;
            private int apply_type;
            private String apply_type_name;
            /**
             * A float keeps only about seven significant digits. For example, 123456.78 is held as
             * 123456.78125, so round when formatting the value for display.
             */
            private float bonus_amount;
            private String create_time;
            /**
             * refuse_reason is plain text and stays null when its key is absent.
             */
            private String refuse_reason;

            public String getApply_explain() {
                return apply_explain;
            }

            public String getApply_no() {
                return apply_no;
            }

            public int getApply_state() {
                return apply_state;
            }

            public String getApply_state_name() {
                return apply_state_name;
            }

            public int getApply_type() {
                return apply_type;
            }

            public String getApply_type_name() {
                return apply_type_name;
            }

            public float getBonus_amount() {
                return bonus_amount;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public void setApply_explain(String apply_explain) {
                this.apply_explain = apply_explain;
            }

            public void setApply_no(String apply_no) {
                this.apply_no = apply_no;
            }

            public void setApply_state(int apply_state) {
                this.apply_state = apply_state;
            }

            public void setApply_state_name(String apply_state_name) {
                this.apply_state_name = apply_state_name;
            }

            public void setApply_type(int apply_type) {
                this.apply_type = apply_type;
            }

            public void setApply_type_name(String apply_type_name) {
                this.apply_type_name = apply_type_name;
            }

            public void setBonus_amount(float bonus_amount) {
                this.bonus_amount = bonus_amount;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setRefuse_reason(String refuse_reason) {
                this.refuse_reason = refuse_reason;
            }
        }

        public class Bonus_apply_progress {

            private int apply_state;
            private String apply_state_name;
            private String create_time;

            public int getApply_state() {
                return apply_state;
            }

            public String getApply_state_name() {
                return apply_state_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setApply_state(int apply_state) {
                this.apply_state = apply_state;
            }

            public void setApply_state_name(String apply_state_name) {
                this.apply_state_name = apply_state_name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
