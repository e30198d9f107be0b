/*
 * Reply of a category's properties: code and data.spec_group. That group has a name and a filter
 * list of name and value rows. Each Filter also carries a checked flag for its checkbox.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class CatPropResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private Spec_group spec_group;

        public Spec_group getSpec_group() {
            return spec_group;
        }
    }

    /**
     * The group's name, and the rows that can be picked within it.
     */
    public class Spec_group {

        private List<Filter> filter;
        private String name;

        public List<Filter> getFilter() {
            return filter;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * setChecked is the only setter in the class, so checked is the one field that changes after
     * parsing.
     */
    public class Filter {

        // Not in the reply: the checkbox state of this row.
        private boolean checked;
        private String name;
        private String value;

        /**
         * false on each new Filter until setChecked is called.
         */
        public boolean isChecked() {
            return checked;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
