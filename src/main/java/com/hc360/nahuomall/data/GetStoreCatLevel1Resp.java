/*
 * Holds a parsed category response as an int code and an ArrayList of Data entries, each with a
 * category name, an int id and a boolean attr_size, all read and written through plain accessors
 * with no logic.
 */
package com.hc360.nahuomall.data;

import java.io.Serializable;
import java.util.ArrayList;

public class GetStoreCatLevel1Resp {
    private int code;
    private ArrayList<Data> data;
    
    public int getCode() {
        return code;
    }
    public ArrayList<Data> getData() {
        return data;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setData(ArrayList<Data> data) {
        this.data = data;
    }
    
    public class Data implements Serializable{
    	private String category_name;
    	private int id;
    	/**
    	 * Read through isAttr_size, the boolean getter form; it reads false when never set.
    	 */
    	private boolean attr_size;
    	
    	public String getCategory_name() {
    		return category_name;
    	}
    	public int getId() {
    		return id;
    	}
    	public boolean isAttr_size() {
    		return attr_size;
    	}
    	
    	public void setAttr_size(boolean attr_size) {
    		this.attr_size = attr_size;
    	}
    	public void setCategory_name(String category_name) {
    		this.category_name = category_name;
    	}
    	public void setId(int id) {
    		this.id = id;
    	}
    }
}
