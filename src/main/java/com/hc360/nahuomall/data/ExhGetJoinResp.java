package com.hc360.nahuomall.data;

import java.util.List;

/**
 * Reply of the exhibitor application read: the demand types the form offers, each a name and the
 * value sent as demand_type.
 */
public class ExhGetJoinResp {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private List<DemandType> demand_type;

        public List<DemandType> getDemand_type() {
            return demand_type;
        }
    }

    public class DemandType {

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
