package com.hc360.nahuomall.base;

/***
 * result call back
 * @param <T> data type
 */
public interface ResultCallback<T> {

    /**
     * Receives a result as a value of type T.
     */
    public void onResult(T data);
}
