/*
 * Holds a goods-category response as a fixed three-level tree. Data is the root node with a list
 * of Data2 children, and each Data2 has a list of Data3 entries. Data3 has no list, so any deeper
 * level in the response has no field to land in. Every level repeats Id, Name and Pid, and nothing
 * here checks that a child's Pid matches its parent's Id.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ExhGoodsCatsResp {

    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {

        /**
         * Field names start with capitals, so a name-based mapper looks for the keys Id, Name and
         * Pid exactly.
         */
        private int Id;
        private String Name;
        private int Pid;
        private List<Data2> data;

        public List<Data2> getData() {
            return data;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getPid() {
            return Pid;
        }

        public void setData(List<Data2> data) {
            this.data = data;
        }

        public void setId(int id) {
            // No this. prefix is needed because the field Id and the parameter id differ in case,
            // so the bare name refers to the field.
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPid(int pid) {
            Pid = pid;
        }
    }

    public class Data2 {

        private int Id;
        private String Name;
        private int Pid;
        private List<Data3> data;

        public List<Data3> getData() {
            return data;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getPid() {
            return Pid;
        }

        public void setData(List<Data3> data) {
            this.data = data;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPid(int pid) {
            Pid = pid;
        }
    }

    /**
     * Leaf level of the tree, with no children list.
     */
    public class Data3 {

        private int Id;
        private String Name;
        private int Pid;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getPid() {
            return Pid;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPid(int pid) {
            Pid = pid;
        }
    }
}
