// Stand-in for the jsbridge library's BridgeHandler (not served here): a native handler the page
// calls by name.
package com.github.lzyzsd.jsbridge;

/**
 * Registered on a {@link BridgeWebView} under a name. {@code data} is what the page passed;
 * {@code function} sends an answer back to the page's callback, now or later.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
