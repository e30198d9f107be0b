// Stand-in for the jsbridge library's CallBackFunction (not served here): answers a page's call.
package com.github.lzyzsd.jsbridge;

/**
 * Hands {@code data} to the page-side callback of the call it belongs to.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
